/*
 * Holds a response in which data wraps a list of records. Each record carries a detail text, a
 * creation date and an id, all stored as raw strings with no parsing or checks.
 */
package app.vision.com.zbb.activity.platformHosting.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DynamicsBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        /**
         * The list stays null until set, and a null list differs from an empty one. Callers
         * iterating it need to handle both.
         */
        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        /**
         * This DataBean nests inside BodyBean, so outside code names it
         * DynamicsBean.BodyBean.DataBean.
         */
        public static class DataBean implements Serializable {

            private String detail;
            /**
             * The date is kept as the raw string given. Any formatting, comparison or sorting is
             * up to the caller.
             */
            private String createDate;
            private String id;

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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
