/*
 * Holds one material line of an order as a Serializable value object, with a getter and setter for
 * each merchant, brand, category, material, SKU and price field. Identifiers, prices and unit type
 * are kept as strings, while count, subsidy and the integer flags are ints that read as 0 when
 * never set. Only the custom price and show price getters add logic: when either field is null
 * they return the string "0", so callers that parse or show those prices get a number-shaped value
 * even for an unfilled bean.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object with no
 * nested types to check.
 */
public class OrderMaterialBean implements Serializable {

    /**
     * merchantName : 名字
     * brandName : 品牌
     * subsidy : 2
     * productTypeIdentification：商品类型区分 0= 自营packageCategory  销售价 1=自营materials  真采指导价
     * isSelfSupport : 0= 0供货价 1:供货价
     * materialsPriceSupply : 供货价不为0，物料是供货价
     * remarks : 备注
     * isOneSell :  0:不支持一件代发 1:支持一件代发
     * orderId : 1568269408773263467
     * orderDataId : 1568269408826450794
     * merchantId : 1568269408720429288
     * categoryAName : 大块类目合集
     * materialsId : 大块类目
     * materialsName : 大块类目
     * materialsCount : 7
     * materialsPriceCustom : 120
     * materialsPriceShow : 200
     * materialsSizeTypeName : 182412212
     * materialsUnitType : 25
     * materialsUnitTypeName : 个
     * skuId : 149458892990
     * skuAttr : 颜色：绿色
     */

    private String merchantName;
    private String brandName;
    /**
     * An int, so a subsidy that was never set reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    private int subsidy;
    private String categoryName;

    /**
     * Returns the flag as stored; per the field notes above, 0 and 1 choose which price applies to
     * this line, and no other value is rejected here.
     */
    public int getProductTypeIdentification() {
        return productTypeIdentification;
    }

    public void setProductTypeIdentification(int productTypeIdentification) {
        this.productTypeIdentification = productTypeIdentification;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    /**
     * Both flags are ints that default to 0, so a bean built without them behaves as the 0 case of
     * each flag.
     */
    private int productTypeIdentification;
    private int isSelfSupport;

    /**
     * Unlike the custom and show prices, this getter returns null unchanged when no supply price
     * was set, so callers must check for null before parsing it.
     */
    public String getMaterialsPriceSupply() {
        return materialsPriceSupply;
    }

    public void setMaterialsPriceSupply(String materialsPriceSupply) {
        this.materialsPriceSupply = materialsPriceSupply;
    }

    private String materialsPriceSupply;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Stored as an int rather than a boolean, so any value beyond the documented 0 and 1 passes
     * through unchecked.
     */
    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    private String remarks;
    private int isOneSell;
    /**
     * Identifiers are strings, so long numeric ids pass through exactly, with no numeric
     * conversion or loss of precision.
     */
    private String orderId;
    private String orderDataId;
    private String merchantId;
    private String categoryAName;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    private String materialsId;

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    private String materialsName;
    /**
     * Count is an int that defaults to 0 when absent.
     */
    private int materialsCount;
    private String materialsImageUrl;
    /**
     * Prices are kept as strings; turning them into numbers is left to callers, and the getters
     * below only guard against null.
     */
    private String materialsPriceCustom;
    private String materialsPriceShow;
    private String materialsSizeTypeName;
    private String materialsUnitType;
    private String materialsUnitTypeName;
    private String skuId;
    private String skuAttr;


    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderDataId() {
        return orderDataId;
    }

    public void setOrderDataId(String orderDataId) {
        this.orderDataId = orderDataId;
    }

    public String getCategoryAName() {
        return categoryAName;
    }

    public void setCategoryAName(String categoryAName) {
        this.categoryAName = categoryAName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public int getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(int materialsCount) {
        this.materialsCount = materialsCount;
    }

    public String getMaterialsImageUrl() {
        return materialsImageUrl;
    }

    public void setMaterialsImageUrl(String materialsImageUrl) {
        this.materialsImageUrl = materialsImageUrl;
    }

    /**
     * Falls back to "0" when the field is null, so for example
     * Double.parseDouble(getMaterialsPriceCustom()) yields 0.0 on an unfilled bean instead of
     * throwing a NullPointerException.
     */
    public String getMaterialsPriceCustom() {
        return null == materialsPriceCustom ? "0" : materialsPriceCustom;
    }

    /**
     * Accepts null; the getter then reports "0" rather than null.
     */
    public void setMaterialsPriceCustom(String materialsPriceCustom) {
        this.materialsPriceCustom = materialsPriceCustom;
    }

    /**
     * Same null-to-"0" fallback as the custom price, so both display prices can be parsed without
     * a null check.
     */
    public String getMaterialsPriceShow() {
        return null == materialsPriceShow ? "0" : materialsPriceShow;
    }

    public void setMaterialsPriceShow(String materialsPriceShow) {
        this.materialsPriceShow = materialsPriceShow;
    }

    public String getMaterialsSizeTypeName() {
        return materialsSizeTypeName;
    }

    public void setMaterialsSizeTypeName(String materialsSizeTypeName) {
        this.materialsSizeTypeName = materialsSizeTypeName;
    }

    /**
     * The unit type is kept as a string, separately from its display name below; the two setters
     * are independent, so nothing keeps them consistent.
     */
    public String getMaterialsUnitType() {
        return materialsUnitType;
    }

    public void setMaterialsUnitType(String materialsUnitType) {
        this.materialsUnitType = materialsUnitType;
    }

    public String getMaterialsUnitTypeName() {
        return materialsUnitTypeName;
    }

    public void setMaterialsUnitTypeName(String materialsUnitTypeName) {
        this.materialsUnitTypeName = materialsUnitTypeName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }
}
