/*
 * Carries a set of account and contact values as String fields plus one int, each exposed through
 * a plain getter and setter that assign without checks or copies. A static nested SubstationBean
 * carries a second, separate group of values. The outer class declares no field of that type, so
 * the two are filled and read independently. Both classes implement Serializable.
 */
package supplier.bean;

import java.io.Serializable;

/**
 * Every field starts as null except isCheck, which starts at 0, until a setter fills it.
 */
public class GYSLoginBean implements Serializable {

    private String merchantType;
    /**
     * Held as a String, so comparisons against it need equals rather than numeric checks.
     */
    private String id;
    private String name;
    private String substationId;
    private String cityId;
    private String userName;
    private String realName;
    private String headUrl;
    private String servicephone;
    private String mobile;
    private String address;
    /**
     * The only primitive field here: an absent value cannot be told apart from an explicit 0.
     */
    private int isCheck;
    private String legalRepresentative;
    private String serviceType;
    /**
     * Kept as a String, unlike isCheck, so any test against it is textual and must allow for null.
     */
    private String isComFlag;

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubstationId() {
        return substationId;
    }

    public void setSubstationId(String substationId) {
        this.substationId = substationId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Getter and setter spelling follows the field name letter for letter, including the lowercase
     * p; renaming one without the others changes the JavaBeans property name.
     */
    public String getServicephone() {
        return servicephone;
    }

    public void setServicephone(String servicephone) {
        this.servicephone = servicephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0 when never set, since an int cannot be null.
     */
    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIsComFlag() {
        return isComFlag;
    }

    public void setIsComFlag(String isComFlag) {
        this.isComFlag = isComFlag;
    }

    /**
     * Has its own id, mobile, headUrl and userName, separate from the outer fields of the same
     * names. No outer field holds an instance of this class.
     */
    public static class SubstationBean implements Serializable {

        private String cityName;
        private String fzName;
        private String mobile;
        private String distName;
        /**
         * Independent of the outer id; setting one does not touch the other.
         */
        private String id;
        private String headUrl;
        private String userName;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getFzName() {
            return fzName;
        }

        public void setFzName(String fzName) {
            this.fzName = fzName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDistName() {
            return distName;
        }

        public void setDistName(String distName) {
            this.distName = distName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
