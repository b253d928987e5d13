/*
 * Holds a response whose data wraps a list of records, each made of a node name, amount,
 * settlement status and time. All four values are strings, unlike the double amounts in
 * HostingDetailBean.OrderNodes.
 */
package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PayRecordBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * Null until set. Callers must tell a null list apart from an empty one before iterating.
         */
        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public static class DataBean implements Serializable {

            private String nodeName;
            /**
             * The amount arrives as text. To do arithmetic a caller must parse it:
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * an empty or non-numeric string.
             */
            private String transactionAmount;
            /**
             * The settlement status is a free string; no mapping to fixed values exists in this
             * class.
             */
            private String settlementStatus;
            /**
             * Stored unparsed. Ordering by this field sorts text, not time, unless the caller
             * parses it first.
             */
            private String transactionTime;

            public String getNodeName() {
                return nodeName;
            }

            public void setNodeName(String nodeName) {
                this.nodeName = nodeName;
            }

            public String getTransactionAmount() {
                return transactionAmount;
            }

            public void setTransactionAmount(String transactionAmount) {
                this.transactionAmount = transactionAmount;
            }

            public String getSettlementStatus() {
                return settlementStatus;
            }

            public void setSettlementStatus(String settlementStatus) {
                this.settlementStatus = settlementStatus;
            }

            public String getTransactionTime() {
                return transactionTime;
            }

            public void setTransactionTime(String transactionTime) {
                this.transactionTime = transactionTime;
            }
        }
    }
}
