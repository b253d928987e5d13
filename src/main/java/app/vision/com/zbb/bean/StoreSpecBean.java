/*
 * Groups a store product's specification entries under one category string. The list is stored
 * exactly as set and may be null.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门店产品规格
 */
public class StoreSpecBean implements Serializable{

    private String category;

    /**
     * Serializing this bean also serializes the list, so its elements must be serializable.
     */
    private List<YzbSpecificationBean> specificationDatas;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<YzbSpecificationBean> getSpecificationDatas() {
        return specificationDatas;
    }

    public void setSpecificationDatas(List<YzbSpecificationBean> specificationDatas) {
        this.specificationDatas = specificationDatas;
    }
}
