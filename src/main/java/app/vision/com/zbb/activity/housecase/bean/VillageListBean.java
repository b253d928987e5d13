/*
 * Holds a list of DataBean entries, each a name and an id plus a boolean choice flag that callers
 * set to mark a selection. choice starts as false, so a fresh entry reads as not chosen until
 * setChoice(true) is called.
 */
package app.vision.com.zbb.activity.housecase.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class VillageListBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String name;
        private boolean choice;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
    }
}
