/*
 * Models a response whose body holds a list of brand categories: each DataBean has an id, a name
 * and its list of CategoryBean entries from the grouprecycler library. Reaching the entries takes
 * getBody().getData(), then getCategoryList() on each item; any level is null when it was never
 * set.
 */
package app.vision.com.zbb.activity.brand.bean;

import com.base.library.net.GsonBaseProtocol;
import com.jarvis.grouprecycler.CategoryBean;

import java.io.Serializable;
import java.util.List;

public class BrandCategoryBean extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String id;
            private String name;
            /**
             * Entries are the grouprecycler library's own CategoryBean type, so they can be handed
             * to that library as they are.
             */
            private List<CategoryBean> categoryList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CategoryBean> getCategoryList() {
                return categoryList;
            }

            public void setCategoryList(List<CategoryBean> categoryList) {
                this.categoryList = categoryList;
            }
        }
    }
}
