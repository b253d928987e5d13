/*
 * Holds a response whose data object carries three Strings, authType, authStatus and rejectReason,
 * read through getters with no checks or conversions in between.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class AuthTypeBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * authType and authStatus are Strings rather than enums or ints, so any test on them is
         * case-sensitive text equality.
         */
        private String authType;
        private String authStatus;
        /**
         * Stays null unless set, so display code has to expect null.
         */
        private String rejectReason;

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(String authStatus) {
            this.authStatus = authStatus;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
    }
}
