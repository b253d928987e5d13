/*
 * Holds the server's reply for a panorama's details. On top of the fields inherited from
 * GsonBaseProtocol, its data body carries the panorama id and the link that opens the panorama.
 */
package app.vision.com.zbb.activity.vr.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class VRDetailsUrlBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Plain getters and setters with no checks; both values stay null until set.
     */
    public static class BodyBean {

        /**
         * 全景id
         */
        private String listingId;
        /**
         * 全景跳转连接
         */
        private String panoLink;

        public String getPanoLink() {
            return panoLink;
        }

        public void setPanoLink(String panoLink) {
            this.panoLink = panoLink;
        }

        public String getListingId() {
            return listingId;
        }

        public void setListingId(String listingId) {
            this.listingId = listingId;
        }
    }
}
