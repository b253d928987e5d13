/*
 * Models a response of records reached as data.records, each with a creation date, file URLs and a
 * title, all kept as strings. The outer class holds one DataBean, whose list element type is
 * BodyBean.DataBean. BodyBean has no fields and only serves as the enclosing type of that record
 * class.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DataCenterResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class BodyBean implements Serializable {

        public static class DataBean implements Serializable {

            private String createDate;
            /**
             * Held as a single String; this class does no splitting or parsing of it.
             */
            private String fileUrls;
            private String title;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getFileUrls() {
                return fileUrls;
            }

            public void setFileUrls(String fileUrls) {
                this.fileUrls = fileUrls;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class DataBean implements Serializable {

        /**
         * The qualified name is required here: inside this class a bare DataBean resolves to the
         * nested DataCenterResult.DataBean, not to the record type.
         */
        private List<DataCenterResult.BodyBean.DataBean> records;

        public List<DataCenterResult.BodyBean.DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataCenterResult.BodyBean.DataBean> records) {
            this.records = records;
        }
    }
}
