/*
 * Holds a response whose data object wraps a list of records typed as DesignDrawrBean.DataBean, so
 * each record has the same fileName, fileUrl and createDate shape as a single DesignDrawrBean
 * response.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class DesignDrawingListBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Reuses the nested type from DesignDrawrBean, so any change to that class changes these
         * records too.
         */
        private List<DesignDrawrBean.DataBean> records;

        public List<DesignDrawrBean.DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DesignDrawrBean.DataBean> records) {
            this.records = records;
        }
    }
}
