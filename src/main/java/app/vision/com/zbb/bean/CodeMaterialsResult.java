/*
 * Carries one item under body and then data: an id, a url and four category levels named a to d.
 * Each level is its own nested type holding only a name, so the four cannot be assigned to one
 * another even though they look alike. Reading a name takes four getters, such as
 * getBody().getData().getCategorya().getName(), and any of them can return null on an unfilled
 * instance.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class CodeMaterialsResult extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * This nested DataBean shadows the package's top-level DataBean and differs from it: its
         * category types hold only a name, while the top-level ones also hold an id.
         */
        public static class DataBean implements Serializable {

            /**
             * Each category field is null until set, and a missing level does not affect the
             * others.
             */
            private CategoryaBean categorya;
            private CategorybBean categoryb;
            private CategorycBean categoryc;
            private CategorydBean categoryd;
            private String id;
            private String url;

            public CategoryaBean getCategorya() {
                return categorya;
            }

            public void setCategorya(CategoryaBean categorya) {
                this.categorya = categorya;
            }

            public CategorybBean getCategoryb() {
                return categoryb;
            }

            public void setCategoryb(CategorybBean categoryb) {
                this.categoryb = categoryb;
            }

            public CategorycBean getCategoryc() {
                return categoryc;
            }

            public void setCategoryc(CategorycBean categoryc) {
                this.categoryc = categoryc;
            }

            public CategorydBean getCategoryd() {
                return categoryd;
            }

            public void setCategoryd(CategorydBean categoryd) {
                this.categoryd = categoryd;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Level a. Its shape matches levels b, c and d, yet a value of one type cannot go into
             * another's field without copying the name across.
             */
            public static class CategoryaBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Level b, with the same single-name shape as level a.
             */
            public static class CategorybBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Level c, which also holds only a name field.
             */
            public static class CategorycBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Level d, the last of the four; like the others it holds only a name.
             */
            public static class CategorydBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
