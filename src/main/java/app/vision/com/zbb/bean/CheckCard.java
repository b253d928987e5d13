/*
 * Carries one boolean under body. getBody() returns null until body is set, and the flag itself
 * starts false.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class CheckCard extends GsonBaseProtocol implements Serializable {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean implements Serializable {

        private boolean isExist;

        /**
         * The doubled prefix comes from the field itself being named isExist, and Java
         * serialization records it under that name.
         */
        public boolean isIsExist() {
            return isExist;
        }

        public void setIsExist(boolean isExist) {
            this.isExist = isExist;
        }
    }
}
