/*
 * Holds a response whose data object wraps a list of records typed as
 * ServiceProviderBean.DataBean, the only place among these files where that nested type is used.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ServiceProviderListBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; its elements share their class with ServiceProviderBean.DataBean, so
         * fields added there appear here too.
         */
        private List<ServiceProviderBean.DataBean> records;

        public List<ServiceProviderBean.DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<ServiceProviderBean.DataBean> records) {
            this.records = records;
        }
    }
}
