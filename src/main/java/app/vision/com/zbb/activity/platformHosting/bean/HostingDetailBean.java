/*
 * Describes one order in full. DataBean holds the header fields and the order's amounts, together
 * with a list of OrderNodes entries, each entry carrying its own amounts. OrderNodes sits directly
 * under HostingDetailBean rather than inside DataBean, which lets PayChangeRecordBean reuse it for
 * its records. The beans only store values: no getter derives a figure, and no setter validates,
 * rounds or copies its input.
 */
package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class HostingDetailBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs; every detail read goes through this reference.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String id;
        /**
         * The status is a String here, unlike the numbered int counters in
         * CountPlatformHostingBean. Nothing in this class converts between the two forms.
         */
        private String orderStatus;
        /**
         * Stored as given. Nothing here ties its presence to any particular orderStatus value.
         */
        private String appealReason;
        private String orderNo;
        private String serviceMerchantName;
        private String businessType;
        private String customerName;
        /**
         * Kept as a string, so formatting and leading zeros survive as received.
         */
        private String phoneNumber;
        private String regionName;
        /**
         * The three amount fields are independent doubles that default to 0.0. Nothing here
         * computes totalAmount from contractAmount and totalAdditionalAmount, so setting
         * contractAmount to 1000 leaves totalAmount unchanged.
         */
        private double totalAmount;
        private String communityName;
        private String buildNo;
        private String createDate;
        /**
         * Stored as plain text; no URL parsing or checking happens here.
         */
        private String contractFileUrl;
        /**
         * Null until set. setOrderNodes keeps the caller's list reference rather than a copy, so
         * later changes to that list show through getOrderNodes.
         */
        private List<OrderNodes> orderNodes;
        private double contractAmount;
        private double totalAdditionalAmount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getAppealReason() {
            return appealReason;
        }

        public void setAppealReason(String appealReason) {
            this.appealReason = appealReason;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getServiceMerchantName() {
            return serviceMerchantName;
        }

        public void setServiceMerchantName(String serviceMerchantName) {
            this.serviceMerchantName = serviceMerchantName;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getContractFileUrl() {
            return contractFileUrl;
        }

        public void setContractFileUrl(String contractFileUrl) {
            this.contractFileUrl = contractFileUrl;
        }

        public List<OrderNodes> getOrderNodes() {
            return orderNodes;
        }

        public void setOrderNodes(List<OrderNodes> orderNodes) {
            this.orderNodes = orderNodes;
        }

        public double getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(double contractAmount) {
            this.contractAmount = contractAmount;
        }

        public double getTotalAdditionalAmount() {
            return totalAdditionalAmount;
        }

        public void setTotalAdditionalAmount(double totalAdditionalAmount) {
            this.totalAdditionalAmount = totalAdditionalAmount;
        }
    }

    /**
     * Shared with PayChangeRecordBean, so any field added or renamed here changes the shape of
     * both.
     */
    public static class OrderNodes implements Serializable {

        private String nodeName;
        private String nodeStatus;
        /**
         * The ratio is held as text while the amounts beside it are doubles, so it must be parsed
         * before any arithmetic.
         */
        private String nodeRatio;
        /**
         * nodeAmount, waitPayAmount, additionalAmount, paidAmount and totalAmount are stored
         * separately with no link between them. A node with paidAmount 300 keeps whatever
         * waitPayAmount it was given.
         */
        private double nodeAmount;
        private double waitPayAmount;
        private double additionalAmount;
        private String additionalRemarks;
        private double paidAmount;
        private double totalAmount;
        /**
         * Same name and type as DataBean.id, but a separate field on each node.
         */
        private String id;

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getNodeStatus() {
            return nodeStatus;
        }

        public void setNodeStatus(String nodeStatus) {
            this.nodeStatus = nodeStatus;
        }

        public String getNodeRatio() {
            return nodeRatio;
        }

        public void setNodeRatio(String nodeRatio) {
            this.nodeRatio = nodeRatio;
        }

        public double getNodeAmount() {
            return nodeAmount;
        }

        public void setNodeAmount(double nodeAmount) {
            this.nodeAmount = nodeAmount;
        }

        public double getWaitPayAmount() {
            return waitPayAmount;
        }

        public void setWaitPayAmount(double waitPayAmount) {
            this.waitPayAmount = waitPayAmount;
        }

        public double getAdditionalAmount() {
            return additionalAmount;
        }

        public void setAdditionalAmount(double additionalAmount) {
            this.additionalAmount = additionalAmount;
        }

        public String getAdditionalRemarks() {
            return additionalRemarks;
        }

        public void setAdditionalRemarks(String additionalRemarks) {
            this.additionalRemarks = additionalRemarks;
        }

        public double getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(double paidAmount) {
            this.paidAmount = paidAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
