/*
 * Extends GsonBaseProtocol with one DataBean holding a store's brand details: address, certificate
 * picture URL, brand content, management qualification, brand name and service phone, all as
 * strings.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class StoreDetailResultBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until setData runs, so callers reading getData().getAddress() and similar must check it
     * first to avoid a NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer StoreDetailResultBean; it implements
     * Serializable so that serializing the outer object can write this field too.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String brandCertpicUrl;
        private String brandContent;
        private String brandManageQualifi;
        private String brandName;
        /**
         * servicePhone is a plain string with no format checking here.
         */
        private String servicePhone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBrandCertpicUrl() {
            return brandCertpicUrl;
        }

        public void setBrandCertpicUrl(String brandCertpicUrl) {
            this.brandCertpicUrl = brandCertpicUrl;
        }

        public String getBrandContent() {
            return brandContent;
        }

        public void setBrandContent(String brandContent) {
            this.brandContent = brandContent;
        }

        public String getBrandManageQualifi() {
            return brandManageQualifi;
        }

        public void setBrandManageQualifi(String brandManageQualifi) {
            this.brandManageQualifi = brandManageQualifi;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }
    }
}
