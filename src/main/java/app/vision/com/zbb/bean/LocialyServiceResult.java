/*
 * Holds one service row with a category code and name, a service name, price, remark, and a unit
 * code with its name, all through plain accessors.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class LocialyServiceResult implements Serializable {

    /**
     * catagory and catagoryName are independent Strings; setting one leaves the other as it was.
     */
    private String catagory;
    private String catagoryName;
    private String name;
    /**
     * The price is a String and must be parsed before arithmetic; null or non-numeric text makes
     * that parse throw.
     */
    private String price;
    private String remark;
    /**
     * unitType is an int code and unitTypeName is separate text; neither setter updates the other,
     * so both must be set to stay in step.
     */
    private int unitType;
    private String unitTypeName;

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }
}
