/*
 * Carries the chosen filter values to be saved: price bounds, joined brand ids and attribute data.
 * All four are plain strings with no parsing or validation here.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * 筛选保存参数bean
 */
public class ScreenInfoRequest implements Serializable {

    /**
     * Prices stay strings like the cache bean's bounds, so an empty or non-numeric value passes
     * through unchanged.
     */
    private String priceMin;
    private String priceMax;
    private String brandIds;
    private String attrDataStr;

    public String getPriceMin() {
        return priceMin;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public String getAttrDataStr() {
        return attrDataStr;
    }

    public void setAttrDataStr(String attrDataStr) {
        this.attrDataStr = attrDataStr;
    }

    @Override
    public String toString() {
        // Prices are printed bare, while brandIds and attrDataStr are wrapped in single quotes;
        // any null field prints as null.
        return "ScreenInfoRequest{" +
                "priceMin=" + priceMin +
                ", priceMax=" + priceMax +
                ", brandIds='" + brandIds + '\'' +
                ", attrDataStr='" + attrDataStr + '\'' +
                '}';
    }
}
