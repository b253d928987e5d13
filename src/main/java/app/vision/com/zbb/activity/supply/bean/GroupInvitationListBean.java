/*
 * Holds a response in which data wraps a list of records. Each record combines counters, price
 * strings, an int status and an int isMe flag with a nested MaterialsBean of name and image.
 * Counters and flags are ints, so absent values read as 0, while prices stay text. The beans only
 * store values and run no checks.
 */
package app.vision.com.zbb.activity.supply.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class GroupInvitationListBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set. Any loop over it must guard against null as well as an empty list.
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
             * isMe is an int, not a boolean, so callers compare it against a number. An unset
             * value reads as 0.
             */
            private int isMe;
            private String id;
            private String materialsId;
            /**
             * The SKU attribute text is kept raw; any splitting or parsing is up to the caller.
             */
            private String skuAttr;
            private MaterialsBean materials;
            /**
             * Both price fields are strings. Arithmetic requires parsing, and Double.parseDouble
             * throws on null or empty input.
             */
            private String groupPrice;
            /**
             * groupNum and alreadyGroupNum are separate ints. Nothing here checks that
             * alreadyGroupNum is at most groupNum; with 5 and 3 stored, a difference of 2 exists
             * only if a caller subtracts.
             */
            private int groupNum;
            /**
             * An int status whose values are not mapped here; unset reads as 0.
             */
            private int status;
            private String title;
            private int alreadyGroupNum;
            private String priceSupply;

            public int getIsMe() {
                return isMe;
            }

            public void setIsMe(int isMe) {
                this.isMe = isMe;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMaterialsId() {
                return materialsId;
            }

            public void setMaterialsId(String materialsId) {
                this.materialsId = materialsId;
            }

            public String getSkuAttr() {
                return skuAttr;
            }

            public void setSkuAttr(String skuAttr) {
                this.skuAttr = skuAttr;
            }

            public MaterialsBean getMaterials() {
                return materials;
            }

            public void setMaterials(MaterialsBean materials) {
                this.materials = materials;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getAlreadyGroupNum() {
                return alreadyGroupNum;
            }

            public void setAlreadyGroupNum(int alreadyGroupNum) {
                this.alreadyGroupNum = alreadyGroupNum;
            }

            public String getPriceSupply() {
                return priceSupply;
            }

            public void setPriceSupply(String priceSupply) {
                this.priceSupply = priceSupply;
            }

            /**
             * This MaterialsBean is a different class from NewArrivalInfo's MaterialsBean despite
             * the same simple name, and it lacks a price field. Imports must pick the right one.
             */
            public static class MaterialsBean implements Serializable {

                private String name;
                private String imageUrl;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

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
