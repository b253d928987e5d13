/*
 * Holds a response whose data is a single object with fileName, fileUrl and createDate. Its nested
 * DataBean is also the record type of DesignDrawingListBean.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class DesignDrawrBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String fileName;
        private String fileUrl;
        /**
         * createDate is kept as a String, so sorting by it compares text, which matches date order
         * only when every value uses the same fixed-width format.
         */
        private String createDate;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
