/*
 * Pairs a file URL with a link URL, with no checks on either string. CompanyDetailBean uses it for
 * both its banner list and its certificate list.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class CompanyBannerBean implements Serializable {

    private String fileUrl;
    private String linkUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
