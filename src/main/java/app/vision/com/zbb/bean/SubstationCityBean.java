/*
 * Extends GsonBaseProtocol with a list of DataBean cities, each with an id, a shortName and a
 * boolean choice flag.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class SubstationCityBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData; getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private boolean choice;
        private String id;
        private String shortName;

        public DataBean() {
        }

        /**
         * Sets only id and shortName; choice stays false, so a city built this way starts unchosen
         * until setChoice(true).
         */
        public DataBean(String id, String shortName) {
            this.id = id;
            this.shortName = shortName;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }
    }
}
