/*
 * Wraps a list response: data holds a DataBean whose records list carries one RecordsBean per
 * entry, each with an id, an activityPriceMin and a MaterialsBean giving image, name and
 * priceShowMin. Reading a price therefore walks getData().getRecords().get(i), checking for null
 * at data, records and materials, since each stays null unless set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MemberProductListResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested DataBean shadows any package-level DataBean inside this file.
     */
    public static class DataBean implements Serializable {

        /**
         * The getter returns and the setter stores the same list reference, so callers changing
         * the returned list change this bean's contents.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            /**
             * activityPriceMin sits on the record while priceShowMin sits on its materials;
             * nothing here compares the two, and each reads 0.0 when unset.
             */
            private double activityPriceMin;
            private String id;
            private MaterialsBean materials;

            public double getActivityPriceMin() {
                return activityPriceMin;
            }

            public void setActivityPriceMin(double activityPriceMin) {
                this.activityPriceMin = activityPriceMin;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public MaterialsBean getMaterials() {
                return materials;
            }

            public void setMaterials(MaterialsBean materials) {
                this.materials = materials;
            }

            public static class MaterialsBean implements Serializable {

                private String imageUrl;
                private String name;
                private double priceShowMin;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getPriceShowMin() {
                    return priceShowMin;
                }

                public void setPriceShowMin(double priceShowMin) {
                    this.priceShowMin = priceShowMin;
                }
            }
        }
    }
}
