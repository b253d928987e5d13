/*
 * Holds one to-do or message entry tied to an order. Three constructors fill different subsets of
 * the same thirteen fields, and any String field a constructor does not take stays null until its
 * setter is called. A caller therefore has to know which constructor built an entry before relying
 * on message, createTime, content, time or subTitle.
 */
package supplier.bean;

import java.io.Serializable;

public class SupplierToDoBean implements Serializable {

    /**
     * message and createTime are filled by the first and third constructors, while the second
     * fills content and time instead; the pairs are separate fields and are never copied into each
     * other.
     */
    private String message;
    private String createTime;
    /**
     * An int flag whose values are not defined here; every constructor takes it.
     */
    private int isRead;
    private String orderId;
    private String id;
    private String orderNum;
    private String unit;
    private String purchaseOrderType;
    private String storeName;
    private String content;
    private String time;
    private String msgType;
    private String subTitle;

    /**
     * Fills only orderId, isRead, message and createTime; id, subTitle and the order-detail fields
     * stay null.
     */
    public SupplierToDoBean(String orderId, int isRead, String message, String createTime) {
        this.orderId = orderId;
        this.isRead = isRead;
        this.message = message;
        this.createTime = createTime;
    }

    /**
     * Takes ten values by position, and all of them except isRead are Strings, so swapping two of
     * those compiles without error and only shows up as wrong data. message, createTime and
     * subTitle stay null.
     */
    public SupplierToDoBean(String msgType, String id, String orderId, String orderNum, String unit, String content, String time, int isRead, String storeName, String purchaseOrderType) {
        this.msgType = msgType;
        this.id = id;
        this.orderId = orderId;
        this.orderNum = orderNum;
        this.unit = unit;
        this.content = content;
        this.time = time;
        this.isRead = isRead;
        this.storeName = storeName;
        this.purchaseOrderType = purchaseOrderType;
    }

    /**
     * Sets the same four fields as the first constructor plus id and subTitle, which are added at
     * both ends; the two constructors are told apart by argument count.
     */
    public SupplierToDoBean(String id, String orderId, int isRead, String message, String createTime, String subTitle) {
        this.id = id;
        this.orderId = orderId;
        this.isRead = isRead;
        this.message = message;
        this.createTime = createTime;
        this.subTitle = subTitle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPurchaseOrderType() {
        return purchaseOrderType;
    }

    public void setPurchaseOrderType(String purchaseOrderType) {
        this.purchaseOrderType = purchaseOrderType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
