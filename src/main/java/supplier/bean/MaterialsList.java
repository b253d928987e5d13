/*
 * Holds one line of material data in a mix of String, int and double fields, each reached through
 * a plain getter and setter that assign without validation or copying. Nothing in the class
 * relates the fields to each other: count and price are text, the two money fields are doubles,
 * and no method computes one from another. It implements Serializable so an instance can pass
 * through Java serialization.
 */
package supplier.bean;

import java.io.Serializable;

public class MaterialsList implements Serializable {

    private String materialsName;
    /**
     * The int fields here and below default to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    private int isOneSell;
    /**
     * Count and price are Strings; callers must parse them before any arithmetic, and parsing can
     * fail on null or non-numeric text.
     */
    private String materialsCount;
    private String price;
    /**
     * Stored separately from price and count; the class never recomputes it, so it can disagree
     * with them if either is changed.
     */
    private double moneyMaterials;
    private String image;
    private String materialsId;
    private int isSelfSupport;
    private int subsidy;
    private String brandName;
    private String skuAttr;
    private String id;
    private int materialsUnitType;
    /**
     * One String; nothing here splits or checks it.
     */
    private String fileUrls;
    /**
     * A double, so it reads 0.0 when unset, like moneyMaterials.
     */
    private double moneyMaterialsCost;
    private String remarks;
    /**
     * Three independent remark fields with no ordering or fallback between them.
     */
    private String remarks2;
    private String remarks3;

    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public String getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(String materialsCount) {
        this.materialsCount = materialsCount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getMoneyMaterials() {
        return moneyMaterials;
    }

    public void setMoneyMaterials(double moneyMaterials) {
        this.moneyMaterials = moneyMaterials;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public int getIsSelfSupport() {
        return isSelfSupport;
    }

    public void setIsSelfSupport(int isSelfSupport) {
        this.isSelfSupport = isSelfSupport;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public int getMaterialsUnitType() {
        return materialsUnitType;
    }

    public void setMaterialsUnitType(int materialsUnitType) {
        this.materialsUnitType = materialsUnitType;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public double getMoneyMaterialsCost() {
        return moneyMaterialsCost;
    }

    public void setMoneyMaterialsCost(double moneyMaterialsCost) {
        this.moneyMaterialsCost = moneyMaterialsCost;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public String getRemarks3() {
        return remarks3;
    }

    public void setRemarks3(String remarks3) {
        this.remarks3 = remarks3;
    }
}
