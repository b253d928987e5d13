/*
 * Holds a response whose data is a list of entries, each carrying name, commName, area, coverPic
 * and designId values, exposed through getters and setters only.
 */
package app.vision.com.zbb.activity.vr.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class VRBean extends GsonBaseProtocol implements Serializable {

    /**
     * Here data is the list itself, with no intermediate object holding records, and it stays null
     * until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private String commName;
        /**
         * A primitive double, so an entry whose area was never set reads as 0.0, and an absent
         * area cannot be told apart from a real zero.
         */
        private double area;
        private String coverPic;
        private String designId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommName() {
            return commName;
        }

        public void setCommName(String commName) {
            this.commName = commName;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getDesignId() {
            return designId;
        }

        public void setDesignId(String designId) {
            this.designId = designId;
        }
    }
}
