/*
 * Describes one material line of an order, with defaulted text fields so that unset values read as
 * "无" or "0" rather than null. Most setters guard their input, so a null argument leaves the
 * default in place. Apart from setPackageCategory, setPackagePrice and setCategory, the guarded
 * setters also require the stored category to be non-empty. Because that check reads the field and
 * not the argument, these setters act the same in any call order, as long as category only changes
 * through setCategory.
 */
package app.vision.com.zbb.bean;

public class MaterialsOrderResult {
    /**
     * These four fields have no defaults, so they start as null or 0, and their setters store any
     * value, null included.
     */
    private String skuAttr;
    private String skuCode;
    private int isOneSell;
    private String yzbSpecification;
    /**
     * "无" is the default for text fields, while price-like and count fields start as "0". All of
     * them are Strings, so this class does no arithmetic on them.
     */
    private String packageCategory = "无";
    private String packageId = "无";
    private String packageName = "无";
    private String packageType = "0";
    private String packagePrice = "0";
    private String category = "无";
    private String id = "无";
    private String name = "无";
    private String count = "0";
    private String remarks = "无";
    /**
     * Starts as "0" like the price fields, not "无".
     */
    private String imageUrl = "0";
    private String unitType = "0";
    private String priceShow = "0";
    private String priceSell = "0";
    private String priceCost = "0";
    private String priceCustom = "0";
    private String sizeType = "无";
    private String merchantId = "无";
    private String brandName = "无";

    /**
     * Returns priceCustom, the same field that getPriceSellMin returns.
     */
    public String getPriceCustom() {
        return priceCustom;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public String getYzbSpecification() {
        return yzbSpecification;
    }

    public void setYzbSpecification(String yzbSpecification) {
        this.yzbSpecification = yzbSpecification;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        // Checks only for null; unlike most setters here, it does not consult category.
        if (packageCategory != null) {
            this.packageCategory = packageCategory;
        }
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        // Checks the stored category, not the argument. Since category starts as "无" and
        // setCategory rejects null and empty values, this test passes whenever category was
        // changed only by setCategory. Example: setPackageId(null) keeps "无", while
        // setPackageId("") stores "".
        if (packageId != null && !category.isEmpty()) {
            this.packageId = packageId;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        if (packageName != null && !category.isEmpty()) {
            this.packageName = packageName;
        }
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        if (packageType != null && !category.isEmpty()) {
            this.packageType = packageType;
        }
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(String packagePrice) {
        // Guards only against null, so an empty string replaces the "0" default.
        if (packagePrice != null) {
            this.packagePrice = packagePrice;
        }
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        // The only setter that checks its own argument for emptiness. setCategory("") and
        // setCategory(null) both leave the current value, so category never becomes empty through
        // this method.
        if (category != null && !category.isEmpty()) {
            this.category = category;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        if (id != null && !category.isEmpty()) {
            this.id = id;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (name != null && !category.isEmpty()) {
            this.name = name;
        }
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        // Example: on a fresh object count is "0"; setCount(null) leaves it at "0", and
        // setCount("3") makes it "3".
        if (count != null && !category.isEmpty()) {
            this.count = count;
        }
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        if (remarks != null && !category.isEmpty()) {
            this.remarks = remarks;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        if (imageUrl != null && !category.isEmpty()) {
            this.imageUrl = imageUrl;
        }
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        if (unitType != null && !category.isEmpty()) {
            this.unitType = unitType;
        }
    }

    public String getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(String priceShow) {
        if (priceShow != null && !category.isEmpty()) {
            this.priceShow = priceShow;
        }
    }

    public String getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(String priceSell) {
        if (priceSell != null && !category.isEmpty()) {
            this.priceSell = priceSell;
        }
    }

    public String getPriceCost() {
        return priceCost;
    }

    public void setPriceCost(String priceCost) {
        if (priceCost != null && !category.isEmpty()) {
            this.priceCost = priceCost;
        }
    }

    /**
     * Reads priceCustom, so it always returns the same value as getPriceCustom.
     */
    public String getPriceSellMin() {
        return priceCustom;
    }

    public void setPriceCustom(String priceCustom) {
        if (priceCustom != null && !category.isEmpty()) {
            this.priceCustom = priceCustom;
        }
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        if (sizeType != null && !category.isEmpty()) {
            this.sizeType = sizeType;
        }
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        if (merchantId != null && !category.isEmpty()) {
            this.merchantId = merchantId;
        }
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        if (brandName != null && !category.isEmpty()) {
            this.brandName = brandName;
        }
    }

    /**
     * Defaults to 1, and its setter has no guard, unlike the string setters above.
     */
    private int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
