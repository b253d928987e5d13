/*
 * Holds one downloadable entry as three strings: file name, size and URL. Unlike the result
 * classes, it does not extend GsonBaseProtocol.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class DataDownloadListEntity implements Serializable {

    private String fileName;
    /**
     * Size is a String, so any unit or formatting is carried as given rather than computed.
     */
    private String size;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
