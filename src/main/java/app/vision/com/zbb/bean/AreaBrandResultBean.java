/*
 * Wraps a data object whose records list holds BrandProductRecord entries; data and records stay
 * null until set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class AreaBrandResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it serializes along with the result.
     */
    public static class DataBean implements Serializable {

        private List<BrandProductRecord> records;

        public List<BrandProductRecord> getRecords() {
            return records;
        }

        public void setRecords(List<BrandProductRecord> records) {
            this.records = records;
        }
    }
}
