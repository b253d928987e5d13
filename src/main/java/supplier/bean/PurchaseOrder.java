/*
 * Holds one purchase order as a flat set of values: the item's picture, name and count, the pay,
 * supply and service amounts, integer status and activity codes, and the store, merchant and
 * contact details. Each field has a plain getter and setter, and nothing is computed or checked,
 * so a value reads back exactly as it was last set. Java serialization works for the whole object
 * because every field is a primitive or a String.
 */
package supplier.bean;

import java.io.Serializable;

public class PurchaseOrder implements Serializable {

    /**
     * Integer code whose meaning is not defined here; when unset it reads 0, so a 0 cannot tell a
     * missing value from a real code 0.
     */
    private int activityType;
    private String imageUrl;
    private String name;
    /**
     * payMoney, supplyMoney and serviceMoney are doubles that read 0.0 when unset; nothing here
     * derives one from the others or checks that they agree.
     */
    private double payMoney;
    /**
     * Kept as text, not a number, so it is returned unparsed and may be null; any arithmetic on it
     * needs an explicit parse that handles null and non-numeric text.
     */
    private String count;
    /**
     * Integer code with no meaning defined in this class; reads 0 when unset.
     */
    private int orderStatus;
    private String id;
    private String orderNo;
    private String storeId;
    private String merchantName;
    private String address;
    /**
     * orderTime and createDate are plain strings with no parsed or enforced format, so comparing
     * two of them as strings compares characters, not points in time.
     */
    private String orderTime;
    private String tel;
    private String contact;
    private String storeName;
    private String createDate;
    private double supplyMoney;
    private double serviceMoney;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getSupplyMoney() {
        return supplyMoney;
    }

    public void setSupplyMoney(double supplyMoney) {
        this.supplyMoney = supplyMoney;
    }

    public double getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(double serviceMoney) {
        this.serviceMoney = serviceMoney;
    }
}
