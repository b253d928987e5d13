/*
 * Holds a response whose data is a list of brand entries placed directly under data, with no
 * records wrapper. Each entry pairs a name and an id with a mutable selected flag.
 */
package app.vision.com.zbb.activity.supply.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BrandsResultBean extends GsonBaseProtocol implements Serializable {

    /**
     * A list straight under data, unlike the sibling beans that put records inside a data object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String brandName;
        /**
         * Defaults to false. setSelected changes the entry object itself, so every holder of the
         * same list sees the new flag.
         */
        private boolean selected;
        private String id;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
