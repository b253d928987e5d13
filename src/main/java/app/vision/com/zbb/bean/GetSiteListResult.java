/*
 * Carries a response whose single data field is a DataBean, and that one type serves three roles:
 * the wrapper holding records, each record in that list, and the house nested inside a record. A
 * reader walks getData().getRecords() to reach entries and may find a further DataBean under
 * getHouse(). Any field not filled at a given level stays null, or 0.0 for space. Accessors store
 * and return references as given, with no copying, validation or cross-field logic.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class GetSiteListResult extends GsonBaseProtocol implements Serializable {

    /**
     * Null until set; getData().getRecords() throws NullPointerException if either step is
     * missing, so callers check each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A self-referencing type: an instance may hold a list of further instances plus one more as
     * house, so data can nest as deep as it is given.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String areaName;
        private String cityName;
        /**
         * Dates are plain Strings and no format is enforced here, so ordering or comparing them
         * needs parsing in the caller.
         */
        private String createDate;
        private String customHeadUrl;
        private String customId;
        private String customMobile;
        private String customName;
        private String customSex;
        private String expressAdd;
        private String expressName;
        private String expressPhone;
        private String expressTel;
        /**
         * Another DataBean rather than its own class, so it exposes every field here, including
         * its own house and records.
         */
        private DataBean house;
        private String id;
        /**
         * lat and lon are Strings, so numeric use needs parsing: Double.parseDouble("30.5") gives
         * 30.5, while null throws NullPointerException and non-numeric text throws
         * NumberFormatException.
         */
        private String lat;
        private String lon;
        private String mobile;
        private String plotName;
        private String provinceName;
        private String realName;
        /**
         * getRecords returns this list itself, not a copy, so adding or removing through it
         * changes the bean. A null list makes a for-each loop throw NullPointerException, while an
         * empty list just runs zero times.
         */
        private List<DataBean> records;
        private String remarks;
        private String roomNo;
        private String shippingAddress;
        /**
         * The only numeric field in DataBean; it reads 0.0 when unset, which cannot be told apart
         * from a real zero.
         */
        private double space;
        private String storeId;
        private String updateDate;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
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

        public String getCustomMobile() {
            return customMobile;
        }

        public void setCustomMobile(String customMobile) {
            this.customMobile = customMobile;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public String getCustomSex() {
            return customSex;
        }

        public void setCustomSex(String customSex) {
            this.customSex = customSex;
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

        public String getExpressPhone() {
            return expressPhone;
        }

        public void setExpressPhone(String expressPhone) {
            this.expressPhone = expressPhone;
        }

        public String getExpressTel() {
            return expressTel;
        }

        public void setExpressTel(String expressTel) {
            this.expressTel = expressTel;
        }

        public DataBean getHouse() {
            return house;
        }

        public void setHouse(DataBean house) {
            this.house = house;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPlotName() {
            return plotName;
        }

        public void setPlotName(String plotName) {
            this.plotName = plotName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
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

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public double getSpace() {
            return space;
        }

        public void setSpace(double space) {
            this.space = space;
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
}
