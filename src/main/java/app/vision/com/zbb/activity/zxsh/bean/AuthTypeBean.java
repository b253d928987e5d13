package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class AuthTypeBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String authType;

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }
    }
}
