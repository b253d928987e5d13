/*
 * Extends GsonBaseProtocol with one DataBean whose records field is a list of WorkerBean.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class TeamMemberListResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * records is null until setRecords runs, and getRecords hands back that same list object,
         * so callers share it.
         */
        private List<WorkerBean> records;

        public List<WorkerBean> getRecords() {
            return records;
        }

        public void setRecords(List<WorkerBean> records) {
            this.records = records;
        }
    }
}
