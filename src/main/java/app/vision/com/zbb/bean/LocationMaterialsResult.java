/*
 * Holds one material row with its category, image URL, name, price, remark, unit text and two int
 * positions, all through plain accessors with no checks.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class LocationMaterialsResult implements Serializable {

    private String categorya;
    private String imgUrl;
    /**
     * index and unitTypePosition are ints that read 0 when unset, the same as a real first
     * position.
     */
    private int index;
    private String materialName;
    /**
     * The price is kept as a String, so use as a number needs parsing: Double.parseDouble("99.9")
     * gives 99.9.
     */
    private String materialPrice;
    private String remark;
    /**
     * unitType here is a String, while unitTypePosition below is a separate int; setting one does
     * not update the other.
     */
    private String unitType;
    private int unitTypePosition;

    public String getCategorya() {
        return categorya;
    }

    public void setCategorya(String categorya) {
        this.categorya = categorya;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getUnitTypePosition() {
        return unitTypePosition;
    }

    public void setUnitTypePosition(int unitTypePosition) {
        this.unitTypePosition = unitTypePosition;
    }
}
