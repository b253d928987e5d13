/*
 * Describes one item of a release list, mixing activity, material and SKU details with plain
 * accessors and no logic. It stores imageUrl directly and again inside the nested materials
 * object; the two are separate fields and nothing keeps them in step, so a reader must choose
 * which one to use and allow for a null materials.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class ReleaseBean implements Serializable {

    private String activityId;
    private String activityTitle;
    private String id;
    private String imageUrl;
    /**
     * isCheck and status are ints that read 0 until set; the class attaches no meaning to any
     * value.
     */
    private int isCheck;
    private MaterialsBean materials;
    /**
     * materialsCount is a plain int that is not derived from or checked against any other field.
     */
    private int materialsCount;
    private String materialsId;
    private String materialsName;
    /**
     * price and promotionPrice are Strings, so comparing them needs parsing; compared as text, "9"
     * sorts after "10".
     */
    private String price;
    private String promotionPrice;
    /**
     * skuAttr and skuId are kept exactly as given, with no link enforced between them.
     */
    private String skuAttr;
    private String skuId;
    private int status;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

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

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * MaterialsBean holds only an image URL; getMaterials() returns null when never set, so
     * getMaterials().getImageUrl() needs a null check first.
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
