/*
 * Holds one service entry: its id, name, price, remarks, room and unit codes, a check flag and two
 * float counts, each set and read through a plain getter and setter pair. Nothing is validated or
 * derived. Unset primitives read as 0 or false, so a missing count looks like a count of zero.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class FreedomServiceResult implements Serializable {

    /**
     * buyCount and serviceCount are separate floats; setting one leaves the other unchanged.
     */
    private float buyCount;
    /**
     * Here category is a plain int code, whereas FreedomMaterialsResult holds a CategoryBean
     * object under the same name.
     */
    private int category;
    private boolean checkType;
    private String id;
    private String name;
    private double price;
    private String remarks;
    private int roomType;
    private float serviceCount;
    private int serviceType;
    private int unitType;

    public float getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(float buyCount) {
        this.buyCount = buyCount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public float getServiceCount() {
        return serviceCount;
    }

    public void setServiceCount(float serviceCount) {
        this.serviceCount = serviceCount;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }
}
