/*
 * Carries one order's values as plain fields: customer, address, delivery contact, house and
 * location data, money, status codes and a nested list of OrderMaterialBean entries. It has no
 * logic, and each getter returns the field as last set. Because it implements Serializable, every
 * object reachable from its fields must also be serializable, or Java serialization fails with
 * NotSerializableException. That includes the runtime list behind orderDataDTOList and each of its
 * elements.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes bytes written with the older shape fail to deserialize with
 * InvalidClassException.
 */
public class OrderBean implements Serializable {

    private String address;
    private String createDate;
    private String customHeadUrl;
    private String customId;
    private String customName;
    private String customeMobile;
    private String expressAdd;
    private String expressName;
    private String expressTel;
    private String houseId;
    /**
     * A primitive double starts at 0.0, so an area that was never set reads as 0.0 and can't be
     * told apart from a real zero.
     */
    private double houseSpace;
    private String id;
    /**
     * Coordinates are kept as text, so numeric use needs parsing: Double.parseDouble("31.2") gives
     * 31.2, while null throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    private String lat;
    private String lon;
    private int mSize;
    /**
     * The caller's list reference is held directly, and neither accessor copies it, so changes
     * made through either end are shared with this bean.
     */
    private List<OrderMaterialBean> orderDataDTOList;
    private String orderNo;
    /**
     * Both codes are primitive ints defaulting to 0, so an order whose status was never set reads
     * as status 0.
     */
    private int orderStatus;
    private int orderType;
    /**
     * Stored as a binary double, so an amount such as 0.1 is held as the nearest double rather
     * than exactly one tenth; sums of several amounts can carry tiny differences.
     */
    private double payMoney;
    private String plotName;
    /**
     * Unlike the primitive fields, this Integer can be null, and unboxing it into an int while it
     * is null throws NullPointerException.
     */
    private Integer plusType;
    private String remarks;
    private String roomNo;
    /**
     * Defaults to 0 when never set.
     */
    private int sex;
    private String storeId;
    private String updateDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomHeadUrl() {
        return customHeadUrl;
    }

    public void setCustomHeadUrl(String customHeadUrl) {
        this.customHeadUrl = customHeadUrl;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomeMobile() {
        return customeMobile;
    }

    public void setCustomeMobile(String customeMobile) {
        this.customeMobile = customeMobile;
    }

    public String getExpressAdd() {
        return expressAdd;
    }

    public void setExpressAdd(String expressAdd) {
        this.expressAdd = expressAdd;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressTel() {
        return expressTel;
    }

    public void setExpressTel(String expressTel) {
        this.expressTel = expressTel;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public double getHouseSpace() {
        return houseSpace;
    }

    public void setHouseSpace(double houseSpace) {
        this.houseSpace = houseSpace;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getmSize() {
        return mSize;
    }

    public void setMSize(int mSize) {
        this.mSize = mSize;
    }

    public List<OrderMaterialBean> getOrderDataDTOList() {
        return orderDataDTOList;
    }

    public void setOrderDataDTOList(List<OrderMaterialBean> orderDataDTOList) {
        this.orderDataDTOList = orderDataDTOList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public Integer getPlusType() {
        return plusType;
    }

    public void setPlusType(Integer plusType) {
        this.plusType = plusType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
