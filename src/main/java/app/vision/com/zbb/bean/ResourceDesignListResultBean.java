/*
 * Follows the same data.records shape as the other list results, but its records are TeamBean
 * objects from this package, reached with getData().getRecords(); both steps may return null when
 * unset.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ResourceDesignListResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<TeamBean> records;

        public List<TeamBean> getRecords() {
            return records;
        }

        public void setRecords(List<TeamBean> records) {
            this.records = records;
        }
    }
}
