/*
 * Keeps a filter screen's state between visits: checked brands and attribute values, which brand
 * and attribute groups are expanded, and the typed price bounds. Every getter returns the stored
 * map object itself, so a caller that edits it changes the cached state directly.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 筛选临时存储的信息
 */
public class ScreenCacheInfo implements Serializable {

    /**
     * Null until set; for a brand key with no entry, get returns null rather than false, so
     * readers have to treat null as unchecked.
     */
    private Map<Integer, Boolean> brandCheckMap;

    //属性数据保存
    private Map<Integer, Map<Integer, Boolean>> attrCheckMap;

    /**
     * Keyed by String, while the attribute open-state map is keyed by Integer, so keys cannot be
     * shared between the two maps.
     */
    private Map<String, Boolean> brandMapOpenStatus;
    private Map<Integer, Boolean> attrMapOpenStatus;

    /**
     * Both bounds are raw strings, so nothing here checks that they parse as numbers or that min
     * is below max.
     */
    private String minPrice;
    private String maxPrice;



    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Map<Integer, Map<Integer, Boolean>> getAttrCheckMap() {
        return attrCheckMap;
    }

    public void setAttrCheckMap(Map<Integer, Map<Integer, Boolean>> attrCheckMap) {
        this.attrCheckMap = attrCheckMap;
    }

    public Map<String, Boolean> getBrandMapOpenStatus() {
        return brandMapOpenStatus;
    }

    public void setBrandMapOpenStatus(Map<String, Boolean> brandMapOpenStatus) {
        this.brandMapOpenStatus = brandMapOpenStatus;
    }

    public Map<Integer, Boolean> getAttrMapOpenStatus() {
        return attrMapOpenStatus;
    }

    public void setAttrMapOpenStatus(Map<Integer, Boolean> attrMapOpenStatus) {
        this.attrMapOpenStatus = attrMapOpenStatus;
    }

    public Map<Integer, Boolean> getBrandCheckMap() {
        return brandCheckMap;
    }

    public void setBrandCheckMap(Map<Integer, Boolean> brandCheckMap) {
        this.brandCheckMap = brandCheckMap;
    }
}
