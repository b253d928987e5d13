/*
 * Models a paged list of subsidy orders. The top object's data holds a BodyBean, whose records
 * list holds one DataBean per order; each DataBean keeps its amounts and dates as Strings and has
 * its own list of OrderMaterialBean lines. Readers go from data to records to each record, and any
 * level stays null until it is set, so callers check each level before iterating. Every level is
 * Serializable so a record can be passed whole, but writing a record fails unless the
 * OrderMaterialBean elements are serializable too.
 */
package app.vision.com.zbb.activity.decorationSubsidy.bean;

import app.vision.com.zbb.bean.OrderMaterialBean;
import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class SubsidyOrderBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public static class DataBean implements Serializable {

            private String merchantName;
            private String createDate;
            private String orderAmount;
            private String subsidyAmount;
            private List<OrderMaterialBean> orderDataList;
            /**
             * orderId and id are two separate fields with no link between them, so code that opens
             * or refers to an order must pick the one it needs.
             */
            private String orderId;
            private String id;

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getSubsidyAmount() {
                return subsidyAmount;
            }

            public void setSubsidyAmount(String subsidyAmount) {
                this.subsidyAmount = subsidyAmount;
            }

            public List<OrderMaterialBean> getOrderDataList() {
                return orderDataList;
            }

            public void setOrderDataList(List<OrderMaterialBean> orderDataList) {
                this.orderDataList = orderDataList;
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
        }
    }
}
