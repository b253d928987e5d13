/*
 * Describes one service provider record: identity and contact Strings, document image URLs, work
 * details and an int dishonest value. The outer class has no fields and, unlike its neighbours,
 * does not extend GsonBaseProtocol. Of the shown types, only ServiceProviderListBean uses its
 * nested DataBean, as the element type of its records.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import java.io.Serializable;

public class ServiceProviderBean implements Serializable {

    /**
     * Every field except dishonest is a String that starts as null, and the getters return values
     * unchanged, so null checks are up to the caller.
     */
    public static class DataBean implements Serializable {

        private String qualificationCertificateUrl;
        /**
         * idCardB and idCardF are separate Strings, so a record can carry one without the other;
         * nothing here requires both.
         */
        private String idCardB;
        private String idCardF;
        /**
         * workYears is a String, so a numeric test such as at least 3 years needs Integer.parseInt
         * first, which throws NumberFormatException for text like "3+".
         */
        private String workYears;
        private String phoneNumber;
        private String companyName;
        private String fullName;
        /**
         * workType and identityType are free Strings with no allowed values defined here, so any
         * check on them is plain, case-sensitive text equality.
         */
        private String workType;
        private String identityType;
        private String companyAddress;
        private String introduction;
        /**
         * The only primitive field: an unset dishonest reads as 0, so a record built without it
         * looks the same as one explicitly set to 0.
         */
        private int dishonest;
        /**
         * licenseUrl and qualificationCertificateUrl are plain Strings, and nothing here checks
         * that they hold a well-formed URL.
         */
        private String licenseUrl;

        public String getQualificationCertificateUrl() {
            return qualificationCertificateUrl;
        }

        public void setQualificationCertificateUrl(String qualificationCertificateUrl) {
            this.qualificationCertificateUrl = qualificationCertificateUrl;
        }

        public String getIdCardB() {
            return idCardB;
        }

        public void setIdCardB(String idCardB) {
            this.idCardB = idCardB;
        }

        public String getIdCardF() {
            return idCardF;
        }

        public void setIdCardF(String idCardF) {
            this.idCardF = idCardF;
        }

        public String getWorkYears() {
            return workYears;
        }

        public void setWorkYears(String workYears) {
            this.workYears = workYears;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public String getIdentityType() {
            return identityType;
        }

        public void setIdentityType(String identityType) {
            this.identityType = identityType;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getDishonest() {
            return dishonest;
        }

        public void setDishonest(int dishonest) {
            this.dishonest = dishonest;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }
    }
}
