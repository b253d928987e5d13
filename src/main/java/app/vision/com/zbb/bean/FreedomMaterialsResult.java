/*
 * Holds one material entry with its category, counts, several separate price figures, display
 * flags and an optional template reference. Each value is read and written through a paired getter
 * and setter. The class keeps no logic of its own: each setter stores its argument as given, and
 * each getter hands back the stored value with no validation, copying or cross-field update.
 * Primitive fields read as 0, 0.0 or false until set, and object fields read as null, so an absent
 * value looks the same as a real zero or false. The nested CategoryBean and YzbFreeTemplateBean
 * are both declared Serializable, like the outer class.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class FreedomMaterialsResult implements Serializable {

    private boolean add;
    /**
     * A float, not an int, so fractional counts fit; float keeps about seven significant digits,
     * so 1.5 is stored exactly but 0.1 only approximately.
     */
    private float buyCount;
    private CategoryBean category;
    private boolean checkType;
    private boolean choiceMaterials;
    /**
     * Independent of priceCost below: setting one leaves the other unchanged, so callers must
     * write whichever field the reader uses.
     */
    private double costPrice;
    private int currentMaterialsChoice;
    /**
     * The spelling carries into the accessors isCustomMaterilas and setCustomMaterilas, so
     * renaming the field renames them too.
     */
    private boolean customMaterilas;
    private boolean existPackageList;
    private String id;
    /**
     * An int rather than a boolean, so its getter is getIsOneSell and not an is-prefixed one; any
     * int, not just 0 or 1, is stored unchanged.
     */
    private int isOneSell;
    private String materDatailsUrl;
    private String materialsBrandName;
    /**
     * Kept apart from buyCount; neither setter touches the other, so the two counts can differ
     * freely.
     */
    private float materialsCount;
    /**
     * Separate from id: an entry carries both, and setting one never fills the other.
     */
    private String materialsId;
    private String materialsImg;
    private String materialsName;
    private int materialsUnit;
    private String merchantId;
    /**
     * Separate from materialsName; both can hold text at the same time, and nothing keeps them
     * equal.
     */
    private String name;
    private String packageCategoryId;
    private String packageCategoryName;
    private String packageType;
    /**
     * This and the five price fields after it, plus costPrice, are independent doubles with no
     * checks between them; for example, priceSellMin is never compared with priceSell. As doubles
     * they carry binary rounding: 0.1 + 0.2 evaluates to 0.30000000000000004, so totals built from
     * them show such digits unless rounded before display.
     */
    private double price;
    private double priceCost;
    private double priceCustom;
    private double priceSell;
    private double priceSellMin;
    private double priceShow;
    private String remarks;
    private int roomType;
    private boolean showCheckImg;
    private String store;
    private int type;
    private int unitType;
    /**
     * Null until set, in which case getYzbFreeTemplate().getId() throws NullPointerException;
     * callers check the template before reading its id.
     */
    private YzbFreeTemplateBean yzbFreeTemplate;

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public float getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(float buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this entry.
     */
    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        // Stores the reference as passed, null included; later changes to that object are seen
        // through getCategory.
        this.category = category;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    public boolean isChoiceMaterials() {
        return choiceMaterials;
    }

    public void setChoiceMaterials(boolean choiceMaterials) {
        this.choiceMaterials = choiceMaterials;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public int getCurrentMaterialsChoice() {
        return currentMaterialsChoice;
    }

    public void setCurrentMaterialsChoice(int currentMaterialsChoice) {
        this.currentMaterialsChoice = currentMaterialsChoice;
    }

    public boolean isCustomMaterilas() {
        return customMaterilas;
    }

    public void setCustomMaterilas(boolean customMaterilas) {
        this.customMaterilas = customMaterilas;
    }

    public boolean isExistPackageList() {
        return existPackageList;
    }

    public void setExistPackageList(boolean existPackageList) {
        this.existPackageList = existPackageList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public String getMaterDatailsUrl() {
        return materDatailsUrl;
    }

    public void setMaterDatailsUrl(String materDatailsUrl) {
        this.materDatailsUrl = materDatailsUrl;
    }

    public String getMaterialsBrandName() {
        return materialsBrandName;
    }

    public void setMaterialsBrandName(String materialsBrandName) {
        this.materialsBrandName = materialsBrandName;
    }

    public float getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(float materialsCount) {
        this.materialsCount = materialsCount;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getMaterialsImg() {
        return materialsImg;
    }

    public void setMaterialsImg(String materialsImg) {
        this.materialsImg = materialsImg;
    }

    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public int getMaterialsUnit() {
        return materialsUnit;
    }

    public void setMaterialsUnit(int materialsUnit) {
        this.materialsUnit = materialsUnit;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageCategoryId() {
        return packageCategoryId;
    }

    public void setPackageCategoryId(String packageCategoryId) {
        this.packageCategoryId = packageCategoryId;
    }

    public String getPackageCategoryName() {
        return packageCategoryName;
    }

    public void setPackageCategoryName(String packageCategoryName) {
        this.packageCategoryName = packageCategoryName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(double priceCost) {
        this.priceCost = priceCost;
    }

    public double getPriceCustom() {
        return priceCustom;
    }

    public void setPriceCustom(double priceCustom) {
        this.priceCustom = priceCustom;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(double priceSell) {
        this.priceSell = priceSell;
    }

    public double getPriceSellMin() {
        return priceSellMin;
    }

    public void setPriceSellMin(double priceSellMin) {
        this.priceSellMin = priceSellMin;
    }

    public double getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(double priceShow) {
        this.priceShow = priceShow;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isShowCheckImg() {
        return showCheckImg;
    }

    public void setShowCheckImg(boolean showCheckImg) {
        this.showCheckImg = showCheckImg;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public YzbFreeTemplateBean getYzbFreeTemplate() {
        return yzbFreeTemplate;
    }

    public void setYzbFreeTemplate(YzbFreeTemplateBean yzbFreeTemplate) {
        this.yzbFreeTemplate = yzbFreeTemplate;
    }

    /**
     * The category of a free-order material: the same fields as ProductCategoryEntity.
     */
    public static class CategoryBean extends ProductCategoryEntity implements Serializable {
    }

    /**
     * Wraps only a template id, which reads as null until setId is called.
     */
    public static class YzbFreeTemplateBean implements Serializable {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
