/*
 * Extends GsonBaseProtocol with one DataBean that groups several kinds of content: clearance
 * activity items, new product materials, a promotion with its own materials list and time, and
 * order and publish counts. Each list entry links to a nested MaterialsBean that carries its image
 * URL. Every nested class is static and Serializable, so the whole tree can be written by Java
 * serialization along with the outer object. All fields start null or zero until their setters
 * run.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class SADHomeBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs, so a chained read such as getData().getPromotion() needs a null
     * check at each level, since promotion and the lists can also be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances exist without an outer SADHomeBean; it implements Serializable
     * because Java serialization of the outer object follows the data field into it and would fail
     * with NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {

        /**
         * Lists are declared as the List interface; for Java serialization to succeed, the
         * concrete list assigned must itself be serializable, as ArrayList is.
         */
        private List<ClearanceActivitiesBean> clearanceActivities;
        private List<NewProductsMaterialsBean> newProductsMaterials;
        /**
         * orderCount and publishCount are ints that default to 0, so a missing value reads the
         * same as a real zero.
         */
        private int orderCount;
        private PromotionBean promotion;
        private int publishCount;

        public List<ClearanceActivitiesBean> getClearanceActivities() {
            return clearanceActivities;
        }

        public void setClearanceActivities(List<ClearanceActivitiesBean> clearanceActivities) {
            this.clearanceActivities = clearanceActivities;
        }

        public List<NewProductsMaterialsBean> getNewProductsMaterials() {
            return newProductsMaterials;
        }

        public void setNewProductsMaterials(List<NewProductsMaterialsBean> newProductsMaterials) {
            this.newProductsMaterials = newProductsMaterials;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public PromotionBean getPromotion() {
            return promotion;
        }

        public void setPromotion(PromotionBean promotion) {
            this.promotion = promotion;
        }

        public int getPublishCount() {
            return publishCount;
        }

        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }

        /**
         * Each item stores its own materialsId, materialsName, price, skuId and count alongside
         * the nested materials object, which carries only the image.
         */
        public static class ClearanceActivitiesBean implements Serializable {

            private MaterialsBean materials;
            private int materialsCount;
            private String materialsId;
            private String materialsName;
            /**
             * price is a String here, while PromotionMaterialsBean keeps its prices as doubles, so
             * code comparing the two must convert one side.
             */
            private String price;
            private String skuId;

            public MaterialsBean getMaterials() {
                return materials;
            }

            public void setMaterials(MaterialsBean materials) {
                this.materials = materials;
            }

            public int getMaterialsCount() {
                return materialsCount;
            }

            public void setMaterialsCount(int materialsCount) {
                this.materialsCount = materialsCount;
            }

            public String getMaterialsId() {
                return materialsId;
            }

            public void setMaterialsId(String materialsId) {
                this.materialsId = materialsId;
            }

            public String getMaterialsName() {
                return materialsName;
            }

            public void setMaterialsName(String materialsName) {
                this.materialsName = materialsName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            /**
             * This MaterialsBean is a separate type from the two other MaterialsBean classes in
             * this file, even though all three hold an imageUrl; refer to it as
             * ClearanceActivitiesBean.MaterialsBean when importing.
             */
            public static class MaterialsBean implements Serializable {

                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }
            }
        }

        public static class NewProductsMaterialsBean implements Serializable {

            private MaterialsBean materials;

            public MaterialsBean getMaterials() {
                return materials;
            }

            public void setMaterials(MaterialsBean materials) {
                this.materials = materials;
            }

            /**
             * Holds both imageUrl and name, unlike the other two MaterialsBean classes, which hold
             * only imageUrl.
             */
            public static class MaterialsBean implements Serializable {

                private String imageUrl;
                private String name;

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
            }
        }

        public static class PromotionBean implements Serializable {

            private List<PromotionMaterialsBean> promotionMaterials;
            /**
             * Stored as a raw long with no unit or conversion applied here; it defaults to 0 when
             * never set.
             */
            private long promotionTime;

            public List<PromotionMaterialsBean> getPromotionMaterials() {
                return promotionMaterials;
            }

            public void setPromotionMaterials(List<PromotionMaterialsBean> promotionMaterials) {
                this.promotionMaterials = promotionMaterials;
            }

            public long getPromotionTime() {
                return promotionTime;
            }

            public void setPromotionTime(long promotionTime) {
                this.promotionTime = promotionTime;
            }

            public static class PromotionMaterialsBean implements Serializable {

                /**
                 * activityId and materialsId are both strings kept side by side; neither is
                 * derived from the other here.
                 */
                private String activityId;
                private MaterialsBean materials;
                private String materialsId;
                private String materialsName;
                /**
                 * priceSupply and promotionPrice are doubles, so sums of them can carry binary
                 * rounding error, and display formatting needs explicit rounding.
                 */
                private double priceSupply;
                private double promotionPrice;
                /**
                 * saleNum defaults to 0 when never set.
                 */
                private int saleNum;

                public String getActivityId() {
                    return activityId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public MaterialsBean getMaterials() {
                    return materials;
                }

                public void setMaterials(MaterialsBean materials) {
                    this.materials = materials;
                }

                public String getMaterialsId() {
                    return materialsId;
                }

                public void setMaterialsId(String materialsId) {
                    this.materialsId = materialsId;
                }

                public String getMaterialsName() {
                    return materialsName;
                }

                public void setMaterialsName(String materialsName) {
                    this.materialsName = materialsName;
                }

                public double getPriceSupply() {
                    return priceSupply;
                }

                public void setPriceSupply(double priceSupply) {
                    this.priceSupply = priceSupply;
                }

                public double getPromotionPrice() {
                    return promotionPrice;
                }

                public void setPromotionPrice(double promotionPrice) {
                    this.promotionPrice = promotionPrice;
                }

                public int getSaleNum() {
                    return saleNum;
                }

                public void setSaleNum(int saleNum) {
                    this.saleNum = saleNum;
                }

                /**
                 * Third MaterialsBean in this file, reached as
                 * PromotionBean.PromotionMaterialsBean.MaterialsBean; its imageUrl-only shape
                 * matches ClearanceActivitiesBean.MaterialsBean, but the two types cannot be
                 * assigned to each other.
                 */
                public static class MaterialsBean implements Serializable {

                    private String imageUrl;

                    public String getImageUrl() {
                        return imageUrl;
                    }

                    public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                    }
                }
            }
        }
    }
}
