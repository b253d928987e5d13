/*
 * Holds one service order line: an int catagory plus strings for count, id, name, price, remarks,
 * type and unitType, each with a plain getter and setter.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class ServiceOrderResult implements Serializable {

    /**
     * Defaults to 0 when never set; the name is spelled catagory throughout, accessors included.
     */
    private int catagory;
    /**
     * count and price are stored as strings, so any arithmetic on them needs parsing first, and a
     * null or non-numeric value has to be handled by the caller.
     */
    private String count;
    private String id;
    private String name;
    private String price;
    private String remarks;
    private String type;
    private String unitType;

    public int getCatagory() {
        return catagory;
    }

    public void setCatagory(int catagory) {
        this.catagory = catagory;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
