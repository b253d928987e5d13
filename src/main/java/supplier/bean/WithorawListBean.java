/*
 * Models a list response whose data body holds records of order number, creation time, operated
 * amount and status, all kept as strings. Access goes through getData(), then getRecords(), then
 * an index, and the first two steps can return null until they are set. Nothing is parsed, so an
 * amount or status arrives and leaves as raw text.
 */
package supplier.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class WithorawListBean extends GsonBaseProtocol implements Serializable {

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

            private String orderNo;
            private String createTime;
            /**
             * operAmount is text, so summing records means parsing each value and deciding how to
             * treat null or non-numeric entries.
             */
            private String operAmount;
            private String status;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOperAmount() {
                return operAmount;
            }

            public void setOperAmount(String operAmount) {
                this.operAmount = operAmount;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
