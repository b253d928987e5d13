/*
 * Holds a list of id/name category pairs in data; a CategoryBean can be built empty and filled
 * through setters, or created directly with both values.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PromotionalCategoryBean extends GsonBaseProtocol implements Serializable {

    private List<CategoryBean> data;

    public List<CategoryBean> getData() {
        return data;
    }

    public void setData(List<CategoryBean> data) {
        this.data = data;
    }

    public static class CategoryBean implements Serializable {

        private String id;
        private String name;

        /**
         * Declaring the two-argument constructor removes Java's implicit default, so this empty
         * one is what keeps new CategoryBean() and reflective no-argument creation working.
         */
        public CategoryBean() {
        }

        public CategoryBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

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
    }
}
