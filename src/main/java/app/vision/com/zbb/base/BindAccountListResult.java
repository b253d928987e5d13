/*
 * Describes a list of bound accounts: a data list whose entries each hold a bind user name and a
 * type string.
 */
package app.vision.com.zbb.base;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class BindAccountListResult extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so a list of these can be serialized with the result; the
     * data list stays null until set.
     */
    public static class DataBean implements Serializable {

        private String bindUserName;
        private String type;

        public String getBindUserName() {
            return bindUserName;
        }

        public void setBindUserName(String bindUserName) {
            this.bindUserName = bindUserName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
