/*
 * Wraps a list of ReleaseBean items as data.records; a caller goes through getData().getRecords()
 * and must allow for null at both steps. The nested DataBean hides the package-level class of the
 * same name.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ReleaseListrBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ReleaseBean> records;

        public List<ReleaseBean> getRecords() {
            return records;
        }

        public void setRecords(List<ReleaseBean> records) {
            this.records = records;
        }
    }
}
