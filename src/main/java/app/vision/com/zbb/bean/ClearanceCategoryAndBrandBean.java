/*
 * Returns two lists under data: brand names as plain strings, and categories as entries of id,
 * name and choice. The lists are independent, and no index ties a brand to a category.
 * CategoryBean has a mutable choice flag, so selection state lives on the received objects
 * themselves.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ClearanceCategoryAndBrandBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<String> brandName;
        private List<CategoryBean> category;

        public List<String> getBrandName() {
            return brandName;
        }

        public void setBrandName(List<String> brandName) {
            this.brandName = brandName;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean implements Serializable {

            /**
             * False on any instance built with the no-argument constructor until setChoice(true)
             * is called.
             */
            private boolean choice;
            private String id;
            private String name;

            public CategoryBean() {
            }

            /**
             * Takes id, name and choice in that order. Because this constructor is declared, the
             * class needs the explicit no-argument constructor above to allow creation without
             * arguments.
             */
            public CategoryBean(String id, String name, boolean choice) {
                this.id = id;
                this.name = name;
                this.choice = choice;
            }

            public boolean isChoice() {
                return choice;
            }

            public void setChoice(boolean choice) {
                this.choice = choice;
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
}
