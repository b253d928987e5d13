/*
 * Holds a response in which data wraps a list of records. Each record carries ids, merchant and
 * brand strings, an int status and a nested MaterialsBean that holds the image, name and a numeric
 * price. Values are stored as given, and nothing keeps the duplicated name fields in agreement.
 */
package app.vision.com.zbb.activity.supply.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class NewArrivalInfo extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; callers must handle null as well as an empty list.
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
             * materialsId and skuId are separate string ids with no check that they refer to each
             * other.
             */
            private String materialsId;
            private String skuId;
            private String merchantName;
            /**
             * May stay null when never set. Reading image, name or price through it needs a null
             * check first.
             */
            private MaterialsBean materials;
            private String brandImg;
            /**
             * A top-level name held apart from materials.name. Setting one leaves the other
             * unchanged, so they can differ.
             */
            private String materialsName;
            private String skuAttr;
            private String id;
            /**
             * An int status with no value mapping here; a status that is never set reads as 0.
             */
            private int status;

            public String getMaterialsId() {
                return materialsId;
            }

            public void setMaterialsId(String materialsId) {
                this.materialsId = materialsId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public MaterialsBean getMaterials() {
                return materials;
            }

            public void setMaterials(MaterialsBean materials) {
                this.materials = materials;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public void setBrandImg(String brandImg) {
                this.brandImg = brandImg;
            }

            public String getMaterialsName() {
                return materialsName;
            }

            public void setMaterialsName(String materialsName) {
                this.materialsName = materialsName;
            }

            public String getSkuAttr() {
                return skuAttr;
            }

            public void setSkuAttr(String skuAttr) {
                this.skuAttr = skuAttr;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * A class distinct from GroupInvitationListBean's MaterialsBean; this one adds
             * priceSupplyMin2.
             */
            public static class MaterialsBean implements Serializable {

                private String imageUrl;
                private String name;
                /**
                 * The only price held as a double in these supply beans, while group prices
                 * elsewhere are strings. It defaults to 0.0 when never set.
                 */
                private double priceSupplyMin2;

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

                public double getPriceSupplyMin2() {
                    return priceSupplyMin2;
                }

                public void setPriceSupplyMin2(double priceSupplyMin2) {
                    this.priceSupplyMin2 = priceSupplyMin2;
                }
            }
        }
    }
}
