/*
 * Wraps a DataBean whose records list holds more DataBeans, each with an id and a title, so one
 * type serves as both the wrapper and the list entry.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class HelpListResult extends GsonBaseProtocol implements Serializable {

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
         * Returned by reference; a null list makes a for-each over getRecords() throw
         * NullPointerException, while an empty list just yields no entries.
         */
        private List<DataBean> records;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
