/*
 * Describes one advert: an image, a link and a share flag, all strings.
 * AreaAdvertResultBean.DataBean extends this class, so a field added here also appears there.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class AdvBean implements Serializable {

    private String advertImg;
    private String advertLink;
    /**
     * A string, not a boolean; its allowed values are not checked here.
     */
    private String whetherCanShare;

    public String getAdvertImg() {
        return advertImg;
    }

    public void setAdvertImg(String advertImg) {
        this.advertImg = advertImg;
    }

    public String getAdvertLink() {
        return advertLink;
    }

    public void setAdvertLink(String advertLink) {
        this.advertLink = advertLink;
    }

    public String getWhetherCanShare() {
        return whetherCanShare;
    }

    public void setWhetherCanShare(String whetherCanShare) {
        this.whetherCanShare = whetherCanShare;
    }
}
