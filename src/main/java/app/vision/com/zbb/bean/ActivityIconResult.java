/*
 * Holds one nested DataBean payload in data, beside whatever GsonBaseProtocol supplies; DataBean
 * carries four independent strings with plain getters and setters and no logic linking them.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

public class ActivityIconResult extends GsonBaseProtocol {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ActivityIconResult instance;
     * every field starts null until set.
     */
    public static class DataBean {
        private String activeMyIconImg;
        private String activityIconImg;

        public String getHasNewActive() {
            return hasNewActive;
        }

        public void setHasNewActive(String hasNewActive) {
            this.hasNewActive = hasNewActive;
        }

        /**
         * Declared after its accessors, which is legal Java; it is a String rather than a boolean,
         * so it holds text, not a true or false value.
         */
        private String hasNewActive;

        private String myIconImg;

        public String getActiveMyIconImg() {
            return activeMyIconImg;
        }

        public void setActiveMyIconImg(String activeMyIconImg) {
            this.activeMyIconImg = activeMyIconImg;
        }

        public String getActivityIconImg() {
            return activityIconImg;
        }

        public void setActivityIconImg(String activityIconImg) {
            this.activityIconImg = activityIconImg;
        }

        public String getMyIconImg() {
            return myIconImg;
        }

        public void setMyIconImg(String myIconImg) {
            this.myIconImg = myIconImg;
        }
    }
}
