/*
 * Describes a version-check response. GsonBaseProtocol supplies the common protocol fields, and
 * the nested DataBean carries a download link, an info text, a version string and two int flags.
 * Callers call getData() and then read the DataBean getters; data is null until it is set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class VersionCodeResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String downloadurl;
        private String info;
        /**
         * As primitives, ischeck and isrequired read 0 until set, so an unset value cannot be told
         * apart from an explicit 0.
         */
        private int ischeck;
        private int isrequired;
        private String ver;

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public int getIsrequired() {
            return isrequired;
        }

        public void setIsrequired(int isrequired) {
            this.isrequired = isrequired;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
