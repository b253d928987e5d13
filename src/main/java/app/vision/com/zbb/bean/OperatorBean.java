/*
 * Holds a list of entries, each an id and an fzName string, as the payload of a GsonBaseProtocol
 * subclass; values are only stored and returned, with no checks or conversion.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class OperatorBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs; getData hands back this same list, not a copy, so a caller's edits
     * to it change the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String fzName;
        private String id;

        public String getFzName() {
            return fzName;
        }

        public void setFzName(String fzName) {
            this.fzName = fzName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
