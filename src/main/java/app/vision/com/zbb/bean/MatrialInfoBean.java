/*
 * Holds one material entry of an order. It keeps identifiers, name, count and unit as text, money
 * amounts as doubles, an activity type, a one-sell flag and up to three remark strings. Fields are
 * declared in scattered places between accessors, which has no effect in Java. The class has no
 * logic, and every setter stores what it is given, including null.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class MatrialInfoBean implements Serializable {

    /**
     * No field has an initializer, so unset doubles and ints read as 0 and unset strings as null.
     */
    private double payMoney;
    private int activityType;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getOrderDataId() {
        return orderDataId;
    }

    public void setOrderDataId(String orderDataId) {
        this.orderDataId = orderDataId;
    }

    private String orderDataId;
    /**
     * An int flag with no range check, as in MaterialsOrderResult.
     */
    private int isOneSell;


    public int getIsOneSell() {
        return isOneSell;
    }

    public void setIsOneSell(int isOneSell) {
        this.isOneSell = isOneSell;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMaterialsUnitType() {
        return materialsUnitType;
    }
    /**
     * Stored as a String, and this class never parses it into a number.
     */
    private String index;
    private String materialsUnitType;


    public void setMaterialsUnitType(String materialsUnitType) {
        this.materialsUnitType = materialsUnitType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }



    private String id;
    private String fileUrls;
    private String materialsName;
    /**
     * The count is kept as a String while the two money fields are doubles, and nothing here
     * converts between them.
     */
    private String materialsCount;


    public String getMaterialsName() {
        return materialsName;
    }

    public void setMaterialsName(String materialsName) {
        this.materialsName = materialsName;
    }

    public String getMaterialsCount() {
        return materialsCount;
    }

    public void setMaterialsCount(String materialsCount) {
        this.materialsCount = materialsCount;
    }

    public double getMaterialsMoney() {
        return materialsMoney;
    }

    public void setMaterialsMoney(double materialsMoney) {
        this.materialsMoney = materialsMoney;
    }

    public double getMoneyMaterialsCost() {
        return moneyMaterialsCost;
    }

    public void setMoneyMaterialsCost(double moneyMaterialsCost) {
        this.moneyMaterialsCost = moneyMaterialsCost;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks2() {
        return remarks2;
    }

    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }

    public String getRemarks3() {
        return remarks3;
    }

    public void setRemarks3(String remarks3) {
        this.remarks3 = remarks3;
    }

    /**
     * Doubles hold binary fractions, so amounts such as 0.1 are stored approximately; callers that
     * need exact sums must round themselves.
     */
    private double materialsMoney;
    private double moneyMaterialsCost;
    private String remarks;
    private String remarks2;
    private String remarks3;


}
