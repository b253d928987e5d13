/*
 * Describes a material-category response. getData() gives a list of DataBean entries, and each
 * entry carries an id, a name, a parentIds string, a logo URL and a list of CategoryBean from the
 * grouprecycler library. Each entry can therefore feed a grouped list directly. None of the lists
 * is defaulted, so callers null-check both levels.
 */
package app.vision.com.zbb.fragment.bean;

import com.base.library.net.GsonBaseProtocol;
import com.jarvis.grouprecycler.CategoryBean;

import java.io.Serializable;
import java.util.List;

public class MaterialCategoryBean extends GsonBaseProtocol implements Serializable {

    /**
     * Holds the list reference as given; an absent value reads as null, not as an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Typed with the grouprecycler library's CategoryBean, so these children can go straight
         * into that library's grouped views.
         */
        private List<CategoryBean> categoryList;
        private String id;
        private String name;
        /**
         * parentIds is one string, not a list; splitting it, if needed, is left to callers.
         */
        private String parentIds;
        private String logoUrl;

        public List<CategoryBean> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(List<CategoryBean> categoryList) {
            this.categoryList = categoryList;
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

        public String getParentIds() {
            return parentIds;
        }

        public void setParentIds(String parentIds) {
            this.parentIds = parentIds;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
