/*
 * Carries a response whose data holds one flat profile: access token and ids, identity and
 * certificate image addresses, design and work descriptions, location, and a few numeric fields.
 * Every field is a getter and setter pair with no logic, so values are exactly what was last set,
 * and unset fields read null for strings, 0 for ints and 0.0 for type. Nothing nested here
 * references other beans, so the whole DataBean serializes through its own String and primitive
 * fields.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class NewLoginServiceResult extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This DataBean shadows any package-level DataBean within this file; because no
     * serialVersionUID is declared, changing its fields changes the computed one and copies
     * serialized earlier no longer read back.
     */
    public static class DataBean implements Serializable {

        /**
         * accessToken, id, userId and substationId are separate strings with no link kept among
         * them; compare them with equals, not ==.
         */
        private String accessToken;
        private String certCode;
        /**
         * certpicUrl, headUrl, logoUrl, idcardpicUrlB and idcardpicUrlF are plain strings; nothing
         * here checks that they hold valid addresses.
         */
        private String certpicUrl;
        private String designStyle;
        private String designType;
        private String headUrl;
        private String id;
        /**
         * idCard is kept as a string, so leading zeros and non-digit characters are preserved as
         * set.
         */
        private String idCard;
        private String idcardpicUrlB;
        private String idcardpicUrlF;
        /**
         * individualLabels, designStyle, designType and workType are single strings; this class
         * does not split them into lists.
         */
        private String individualLabels;
        /**
         * latitude and longitude are strings, so numeric use needs parsing, for example
         * Double.parseDouble("30.5") gives 30.5, and a null value throws NullPointerException
         * there.
         */
        private String latitude;
        private String legalRepresentative;
        private String logoUrl;
        private String longitude;
        private String name;
        private String relatedQualifications;
        private String remarks;
        /**
         * serviceType and sex are ints with no range check; unset reads 0, the same as an explicit
         * 0.
         */
        private int serviceType;
        private int sex;
        private String substationId;
        /**
         * type is a double unlike serviceType; a numeric 1 reads back as 1.0, and getType() == 1
         * still holds because the int widens to double.
         */
        private double type;
        private String userId;
        private String userName;
        private String workType;
        /**
         * workingYears is an int with no bounds, so negative or very large counts are kept as
         * given.
         */
        private int workingYears;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCertCode() {
            return certCode;
        }

        public void setCertCode(String certCode) {
            this.certCode = certCode;
        }

        public String getCertpicUrl() {
            return certpicUrl;
        }

        public void setCertpicUrl(String certpicUrl) {
            this.certpicUrl = certpicUrl;
        }

        public String getDesignStyle() {
            return designStyle;
        }

        public void setDesignStyle(String designStyle) {
            this.designStyle = designStyle;
        }

        public String getDesignType() {
            return designType;
        }

        public void setDesignType(String designType) {
            this.designType = designType;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdcardpicUrlB() {
            return idcardpicUrlB;
        }

        public void setIdcardpicUrlB(String idcardpicUrlB) {
            this.idcardpicUrlB = idcardpicUrlB;
        }

        public String getIdcardpicUrlF() {
            return idcardpicUrlF;
        }

        public void setIdcardpicUrlF(String idcardpicUrlF) {
            this.idcardpicUrlF = idcardpicUrlF;
        }

        public String getIndividualLabels() {
            return individualLabels;
        }

        public void setIndividualLabels(String individualLabels) {
            this.individualLabels = individualLabels;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLegalRepresentative() {
            return legalRepresentative;
        }

        public void setLegalRepresentative(String legalRepresentative) {
            this.legalRepresentative = legalRepresentative;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRelatedQualifications() {
            return relatedQualifications;
        }

        public void setRelatedQualifications(String relatedQualifications) {
            this.relatedQualifications = relatedQualifications;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSubstationId() {
            return substationId;
        }

        public void setSubstationId(String substationId) {
            this.substationId = substationId;
        }

        public double getType() {
            return type;
        }

        public void setType(double type) {
            this.type = type;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getWorkType() {
            return workType;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public int getWorkingYears() {
            return workingYears;
        }

        public void setWorkingYears(int workingYears) {
            this.workingYears = workingYears;
        }
    }
}
