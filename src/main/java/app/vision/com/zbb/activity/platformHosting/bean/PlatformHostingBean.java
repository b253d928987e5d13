/*
 * Holds a response whose data wraps a list of order summaries. Each of the summary's nine fields
 * also appears, with the same name and type, in HostingDetailBean.DataBean, so a summary row
 * carries a subset of the detail view. The beans only store values: no field is derived and no
 * input is checked.
 */
package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PlatformHostingBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs, so reading records needs a check on data first.
     */
    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * setRecords keeps the list reference as passed, not a copy, so later changes to that list
         * are visible through getRecords.
         */
        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }
    }

    /**
     * This DataBean is a sibling of BodyBean, not nested in it, so outside code names it
     * PlatformHostingBean.DataBean. Be careful, because the nesting differs from that of
     * DynamicsBean and PayRecordBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String orderNo;
        /**
         * A String status, with no conversion here to the numbered counters of
         * CountPlatformHostingBean.
         */
        private String orderStatus;
        private String serviceMerchantName;
        private String customerName;
        private String communityName;
        private String buildNo;
        /**
         * The only numeric field; it defaults to 0.0 when never set, which looks the same as a
         * real zero amount.
         */
        private double totalAmount;
        private String createDate;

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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getServiceMerchantName() {
            return serviceMerchantName;
        }

        public void setServiceMerchantName(String serviceMerchantName) {
            this.serviceMerchantName = serviceMerchantName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getBuildNo() {
            return buildNo;
        }

        public void setBuildNo(String buildNo) {
            this.buildNo = buildNo;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
