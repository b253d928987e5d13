/*
 * Wraps a BodyBean payload in data; BodyBean holds three separate image strings with plain
 * accessors and no logic between them.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

public class BackImglListBean extends GsonBaseProtocol {


    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Static nested class; each of the three strings is null until set, so a reader of any getter
     * must allow for null.
     */
    public static class BodyBean {
        private String backImg;
        private String cityBackImg;
        private String storeBackImg;

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }

        public String getCityBackImg() {
            return cityBackImg;
        }

        public void setCityBackImg(String cityBackImg) {
            this.cityBackImg = cityBackImg;
        }

        public String getStoreBackImg() {
            return storeBackImg;
        }

        public void setStoreBackImg(String storeBackImg) {
            this.storeBackImg = storeBackImg;
        }
    }
}
