/*
 * Extends GsonBaseProtocol with data as a list of DataBean entries, each carrying contacts, id and
 * name strings.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class StoreBeanResult extends GsonBaseProtocol implements Serializable {

    /**
     * Unlike results that wrap one DataBean, data here is the list itself; it is null until set,
     * and getData returns the same list object, so edits by callers change this result.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String contacts;
        private String id;
        private String name;

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
