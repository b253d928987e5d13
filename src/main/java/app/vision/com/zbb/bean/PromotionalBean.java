/*
 * Models a result whose data field is a single DataBean wrapping a list of MaterialBean records,
 * so reaching an item means getData(), then getRecords(), then an index. Either level may be null
 * when unset, so both need checking before iterating.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PromotionalBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested DataBean hides the package-level class of the same name inside this file, so
     * DataBean here means PromotionalBean.DataBean.
     */
    public static class DataBean implements Serializable {

        private List<MaterialBean> records;

        public List<MaterialBean> getRecords() {
            return records;
        }

        public void setRecords(List<MaterialBean> records) {
            this.records = records;
        }
    }

    /**
     * Each record holds one activityId and one materialsId together with a name, an image and two
     * prices.
     */
    public static class MaterialBean implements Serializable {

        private String activityId;
        private String imageUrl;
        private String materialsId;
        private String materialsName;
        /**
         * Both prices are Strings, so any arithmetic or comparison needs parsing first, and a
         * non-numeric value fails at that parse, not here.
         */
        private String priceSupply;
        private String promotionPrice;
        /**
         * saleNum is an int and reads 0 until set.
         */
        private int saleNum;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public String getPriceSupply() {
            return priceSupply;
        }

        public void setPriceSupply(String priceSupply) {
            this.priceSupply = priceSupply;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }
    }
}
