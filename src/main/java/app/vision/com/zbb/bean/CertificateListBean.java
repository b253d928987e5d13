/*
 * Holds a certificate listing response: the inherited GsonBaseProtocol part plus one data object.
 * That object carries a licence image address and two lists of CompanyBannerBean entries, one for
 * qualification certificates and one for others. The bean does no checking or copying, so values
 * come back exactly as they were set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class CertificateListBean extends GsonBaseProtocol implements Serializable {

    private BodyBean data;

    public BodyBean getData() {
        return data;
    }

    public void setData(BodyBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer instance; all three fields stay null
     * until their setters run.
     */
    public static  class  BodyBean  implements  Serializable{
        private  String licenseUrl;
        private List<CompanyBannerBean> qualificationCertificate;
        private List<CompanyBannerBean> other;

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public List<CompanyBannerBean> getQualificationCertificate() {
            return qualificationCertificate;
        }

        public void setQualificationCertificate(List<CompanyBannerBean> qualificationCertificate) {
            this.qualificationCertificate = qualificationCertificate;
        }

        public List<CompanyBannerBean> getOther() {
            return other;
        }

        public void setOther(List<CompanyBannerBean> other) {
            this.other = other;
        }
    }
}
