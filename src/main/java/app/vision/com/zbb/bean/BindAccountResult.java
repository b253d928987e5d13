/*
 * Wraps a data object whose only field is a nick name string.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class BindAccountResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable; data stays null until set, so getData may return null.
     */
    public static class DataBean implements Serializable {

        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
