/*
 * Holds one product category record as thirteen plain fields with getters and setters and no
 * logic. Every field except sort is a String, so dates, flags and ids stay text and any parsing or
 * comparison is left to the caller. Being Serializable with no declared serialVersionUID, the
 * runtime computes one from the class layout, so adding or removing a field makes copies
 * serialized earlier unreadable.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class ProductCategoryEntity implements Serializable {

    private String createBy;
    /**
     * createDate and updateDate are raw strings with no format check, so comparing them with
     * String methods orders by characters, not by time.
     */
    private String createDate;
    private String delFlag;
    private String id;
    private String name;
    /**
     * parentId and parentIds are separate Strings with no link kept between them, so setting one
     * never updates the other.
     */
    private String parentId;
    private String parentIds;
    private String remark;
    /**
     * sort is a primitive int, so it reads 0 when never set, and that can't be told apart from an
     * explicit zero.
     */
    private int sort;
    private String specification;
    private String type;
    private String updateBy;
    private String updateDate;

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
