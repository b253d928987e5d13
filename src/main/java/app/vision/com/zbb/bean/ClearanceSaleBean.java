/*
 * Wraps a list of records under data. The element type is borrowed from
 * SADHomeBean.DataBean.ClearanceActivitiesBean, so any change to that nested type changes what
 * these records hold.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class ClearanceSaleBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The simple name DataBean here means this nested class, not the package-level DataBean.
     */
    public static class DataBean implements Serializable {

        private List<SADHomeBean.DataBean.ClearanceActivitiesBean> records;

        public List<SADHomeBean.DataBean.ClearanceActivitiesBean> getRecords() {
            return records;
        }

        public void setRecords(List<SADHomeBean.DataBean.ClearanceActivitiesBean> records) {
            this.records = records;
        }
    }
}
