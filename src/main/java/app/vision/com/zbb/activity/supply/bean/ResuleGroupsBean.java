/*
 * Holds a response whose data object wraps a list of records, each with a name, a mobile number
 * and a purchase count, read back through getters and setters with no logic between them. Every
 * nested holder implements Serializable alongside the GsonBaseProtocol root.
 */
package app.vision.com.zbb.activity.supply.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ResuleGroupsBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * The field has no initializer, so records stays null until set, and callers need a null
         * check before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean implements Serializable {

            private String name;
            private String mobile;
            /**
             * Kept as a String, so any arithmetic needs a parse first, which fails on non-numeric
             * text.
             */
            private String purchaseNum;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPurchaseNum() {
                return purchaseNum;
            }

            public void setPurchaseNum(String purchaseNum) {
                this.purchaseNum = purchaseNum;
            }
        }
    }
}
