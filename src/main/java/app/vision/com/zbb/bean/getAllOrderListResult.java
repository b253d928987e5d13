/*
 * Describes an order-list response. getData() returns a BodyBean whose records list holds
 * OrderBean entries; both links are null until set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class getAllOrderListResult extends GsonBaseProtocol implements Serializable {

    /**
     * The field is named data but typed BodyBean, so the nesting is data then records.
     */
    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        private List<OrderBean> records;

        public List<OrderBean> getRecords() {
            return records;
        }

        public void setRecords(List<OrderBean> records) {
            this.records = records;
        }
    }
}
