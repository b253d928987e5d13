/*
 * Models a membership response: a data object with a discount amount, total and remaining quota,
 * and a list of membership levels. Each LevelList entry describes one level with its fee, coupon
 * details, counts, store id, validity dates and vip type. Both nested types are static and
 * Serializable, neither contains logic, and dates stay as strings.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MembersInfoBean extends GsonBaseProtocol implements Serializable {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null until setData is called, so callers reading getData().getMemberLevelList() need both
     * levels to be non-null.
     */
    private DataBean data;
    public static class DataBean implements Serializable{
        /**
         * Money and quota amounts are doubles with no rounding, and a missing value reads as 0.0.
         */
        private double discountMoney;
        private double totalQuota;
        private double lastQuota;
        /**
         * Despite the indentation, LevelList is declared as a sibling of DataBean inside
         * MembersInfoBean, not inside DataBean.
         */
        private List<LevelList> memberLevelList;

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public double getTotalQuota() {
        return totalQuota;
    }

    public void setTotalQuota(double totalQuota) {
        this.totalQuota = totalQuota;
    }

    public double getLastQuota() {
        return lastQuota;
    }

    public void setLastQuota(double lastQuota) {
        this.lastQuota = lastQuota;
    }

    public List<LevelList> getMemberLevelList() {
        return memberLevelList;
    }

    public void setMemberLevelList(List<LevelList> memberLevelList) {
        this.memberLevelList = memberLevelList;
    }
}
    /**
     * Static, so it needs no MembersInfoBean instance; the fields declared below the accessors
     * also belong to it.
     */
    public static class LevelList implements Serializable{

    private String id;
    private String remarks;
    private String level;
    private String levelName;
    /**
     * Stored as a String rather than a boolean, so the set of allowed values is not fixed here.
     */
    private String isGive;
    private String couponId;
    /**
     * Fee and coupon amount are doubles. The counts below are ints that default to 0 and accept
     * negative values, since the setters do no checks.
     */
    private double memberFee;
    private double couponAmount;
    private int vipNum;
    private int commonNum;
    private int couponNum;
    /**
     * invalidDate, validStartDate and validEndDate are all plain strings. No date parsing or
     * comparison happens in this class, so their format is up to whoever produces them.
     */
    private String invalidDate;
    /**
     * count has no link to vipNum, commonNum or couponNum, so setting one never updates another.
     */
    private int count;



    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getValidStartDate() {
        return validStartDate;
    }

    public void setValidStartDate(String validStartDate) {
        this.validStartDate = validStartDate;
    }

    public String getValidEndDate() {
        return validEndDate;
    }

    public void setValidEndDate(String validEndDate) {
        this.validEndDate = validEndDate;
    }

    private String storeId;
    private String validStartDate;
    private String validEndDate;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    /**
     * Declared between accessor groups; it stays 0 until setVipType runs.
     */
    private int vipType;

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getIsGive() {
        return isGive;
    }

    public void setIsGive(String isGive) {
        this.isGive = isGive;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getMemberFee() {
        return memberFee;
    }

    public void setMemberFee(double memberFee) {
        this.memberFee = memberFee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getVipNum() {
        return vipNum;
    }

    public void setVipNum(int vipNum) {
        this.vipNum = vipNum;
    }

    public int getCommonNum() {
        return commonNum;
    }

    public void setCommonNum(int commonNum) {
        this.commonNum = commonNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }
}
}
