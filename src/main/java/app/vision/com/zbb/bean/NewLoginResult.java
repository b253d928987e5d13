/*
 * Carries a response whose data holds an access token, user and substation ids, and a
 * RegisterRDataBean that extends RegisterBean with contact, account-link and type fields. Callers
 * reach the token through getData().getAccessToken(), so a response whose data is null needs a
 * check before that call.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class NewLoginResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This nested DataBean shadows any package-level DataBean within this file.
     */
    public static class DataBean implements Serializable {

        /**
         * All four direct string fields stay null when unset; registerRData likewise stays null,
         * so nested reads need a null check.
         */
        private String accessToken;
        private RegisterRDataBean registerRData;
        private String substationId;
        private String userId;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public RegisterRDataBean getRegisterRData() {
            return registerRData;
        }

        public void setRegisterRData(RegisterRDataBean registerRData) {
            this.registerRData = registerRData;
        }

        public String getSubstationId() {
            return substationId;
        }

        public void setSubstationId(String substationId) {
            this.substationId = substationId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Fields declared here are added to whatever RegisterBean declares; a same-named field in
         * RegisterBean would be hidden, not replaced, for code using this type.
         */
        public static class RegisterRDataBean extends RegisterBean implements Serializable {

            private String mobile;
            private String openId;
            private String remarks;
            /**
             * type is a double, so a numeric 2 reads back as 2.0; comparing getType() == 2 still
             * holds because the int is widened to double.
             */
            private double type;
            private String zfbOpenId;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getOpenId() {
                return openId;
            }

            public void setOpenId(String openId) {
                this.openId = openId;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public double getType() {
                return type;
            }

            public void setType(double type) {
                this.type = type;
            }

            public String getZfbOpenId() {
                return zfbOpenId;
            }

            public void setZfbOpenId(String zfbOpenId) {
                this.zfbOpenId = zfbOpenId;
            }
        }
    }
}
