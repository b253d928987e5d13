/*
 * Represents one sellable variant of a material, with stock counts, images, ids and several price
 * fields. Most members are plain accessors. The two getPrice methods instead choose between price
 * and priceSell by reading the login type and VIP type from SpUtils for the application context on
 * every call. Their result can therefore change when those stored values change, even though the
 * bean itself is untouched.
 */
package app.vision.com.zbb.bean;

import app.vision.com.zbb.APP;
import app.vision.com.zbb.utils.SpUtils;

import java.io.Serializable;

public class SkuBean implements Serializable {

    private String id;
    private String skuCode;
    private String skuName;
    private double priceCost;
    private double price;
    private double priceSell;
    private double priceShow;
    private int stockNum;
    private int alertNum;
    private int saleNum;
    private String skuAttr;
    private String image;
    private String materialsId;
    private String images;
    private String remarks;
    /**
     * The getter is isSelect and the setter is setSelect, because the field name already starts
     * with is.
     */
    private boolean isSelect;
    private String marketingMaterialsSkuId;
    private String marketId;
    private String marketMaterialsId;
    /**
     * Boxed, so it stays null when no activity price is set; unboxing it into a double at a call
     * site would throw a NullPointerException in that case.
     */
    private Double activityPrice;
    private double price2;

    public Double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(Double activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getMarketMaterialsId() {
        return marketMaterialsId;
    }

    public void setMarketMaterialsId(String marketMaterialsId) {
        this.marketMaterialsId = marketMaterialsId;
    }

    public String getMarketingMaterialsSkuId() {
        return marketingMaterialsSkuId;
    }

    public void setMarketingMaterialsSkuId(String marketingMaterialsSkuId) {
        this.marketingMaterialsSkuId = marketingMaterialsSkuId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * priceCost is never chosen by either getPrice method; it is only returned here.
     */
    public double getPriceCost() {
        return priceCost;
    }

    /**
     * Checks only the VIP type, not the login type: vipType 1 returns priceSell, and vipType 0 or
     * any other value returns price.
     */
    public double getPrice() {
        if (SpUtils.getInstance(APP.getContext()).getVipType() == 1){
            return priceSell;
        }
        return price;
    }
    /**
     * sourceType 为103时始终返回price
     */
    public double getPrice(int sourceType) {
        // priceSell is returned only when all three conditions hold. For example, loginType 4,
        // vipType 1 and sourceType 5 gives priceSell, while loginType 2 gives price whatever the
        // other values are.
        if (SpUtils.getInstance(APP.getContext()).getLoginType() == 4 && SpUtils.getInstance(APP.getContext()).getVipType() == 1 && sourceType != 103) {
            return priceSell;
        }
        return price;
    }
    public void setPriceCost(double priceCost) {
        this.priceCost = priceCost;
    }

    /**
     * Writes price, but both getPrice methods may return priceSell instead, so a value set here is
     * not always what getPrice reads back.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceSell() {
        return priceSell;
    }

    public void setPriceSell(double priceSell) {
        this.priceSell = priceSell;
    }

    /**
     * priceShow is not consulted by either getPrice method.
     */
    public double getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(double priceShow) {
        this.priceShow = priceShow;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getAlertNum() {
        return alertNum;
    }

    public void setAlertNum(int alertNum) {
        this.alertNum = alertNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getSkuAttr() {
        return skuAttr;
    }

    public void setSkuAttr(String skuAttr) {
        this.skuAttr = skuAttr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
