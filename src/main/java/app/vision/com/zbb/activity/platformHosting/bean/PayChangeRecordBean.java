/*
 * Holds a response whose data wraps a list of HostingDetailBean.OrderNodes. Change records
 * therefore have exactly the same shape as the nodes of an order detail.
 */
package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PayChangeRecordBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Because the element type is borrowed, any change to HostingDetailBean.OrderNodes also
         * changes what this list holds.
         */
        private List<HostingDetailBean.OrderNodes> records;

        public List<HostingDetailBean.OrderNodes> getRecords() {
            return records;
        }

        public void setRecords(List<HostingDetailBean.OrderNodes> records) {
            this.records = records;
        }
    }
}
