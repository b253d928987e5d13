/*
 * Holds a response whose data object, of the type named DataBean1, wraps a list of records. Each
 * record carries a subsidy, a substationName, a name, an id and a list of materials typed as
 * app.vision.com.zbb.bean.DataBean. The nested DataBean here is a different class from that
 * top-level type.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MerchantPageBean extends GsonBaseProtocol implements Serializable {

    private DataBean1 data;

    public DataBean1 getData() {
        return data;
    }

    public void setData(DataBean1 data) {
        this.data = data;
    }

    public static class DataBean1 implements Serializable {

        /**
         * Null until set; each element is the nested DataBean declared just below.
         */
        private List<DataBean> records;

        public List<DataBean> getRecords() {
            return records;
        }

        public void setRecords(List<DataBean> records) {
            this.records = records;
        }

        public static class DataBean implements Serializable {

            /**
             * A primitive int, so a record with no subsidy set reads as 0.
             */
            private int subsidy;
            private String substationName;
            /**
             * The element type must be fully qualified, because inside this class the simple name
             * DataBean refers to the record class itself.
             */
            private List<app.vision.com.zbb.bean.DataBean> materials;
            private String name;
            private String id;

            public int getSubsidy() {
                return subsidy;
            }

            public void setSubsidy(int subsidy) {
                this.subsidy = subsidy;
            }

            public String getSubstationName() {
                return substationName;
            }

            public void setSubstationName(String substationName) {
                this.substationName = substationName;
            }

            public List<app.vision.com.zbb.bean.DataBean> getMaterials() {
                return materials;
            }

            public void setMaterials(List<app.vision.com.zbb.bean.DataBean> materials) {
                this.materials = materials;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
