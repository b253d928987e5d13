// Stand-in for grouprecycler's com.jarvis.grouprecycler.CategoryBean: a category (or brand, or spec) tile of a
// section, with its sub-lists and whether it is chosen.
package com.jarvis.grouprecycler;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

    private String id;
    private String name;
    private String logoUrl;
    private String parentIds;
    private List<CategoryBean> categoryList;
    private List<CategoryBean> brandList;
    private List<CategoryBean> specList;
    private List<CategoryBean> specDataList;
    private boolean choice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public List<CategoryBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<CategoryBean> brandList) {
        this.brandList = brandList;
    }

    public List<CategoryBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<CategoryBean> specList) {
        this.specList = specList;
    }

    public List<CategoryBean> getSpecDataList() {
        return specDataList;
    }

    public void setSpecDataList(List<CategoryBean> specDataList) {
        this.specDataList = specDataList;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
