/*
 * Carries one contract reference under data: an id, a url and an int sign status.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class ContractInfoBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inside this class DataBean means this nested class, which shadows the package's top-level
     * DataBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * Starts at 0 on a new instance, so 0 also stands for a status that was never set.
         */
        private int signStatus;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
