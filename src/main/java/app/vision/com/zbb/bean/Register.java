/*
 * Holds a set of registration fields as plain properties with getters and setters and no
 * validation. Ten fields are Strings and two, isCheck and type, are ints, so the ints read 0 when
 * never set while the Strings read null.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class Register implements Serializable {

    private String comName;
    private String contacts;
    private String idcardNo;
    /**
     * idcardpicUrlB and idcardpicUrlF are two separate image URL strings, and nothing requires
     * both to be set together.
     */
    private String idcardpicUrlB;
    private String idcardpicUrlF;
    /**
     * isCheck is an int, not a boolean, so any number is accepted; this class gives no meaning to
     * particular values.
     */
    private int isCheck;
    private String licenseNo;
    private String licenseUrl;
    private String remarks;
    private String storeLogo;
    /**
     * storeType is a String while type is an int; the two are unrelated in this class and neither
     * constrains the other.
     */
    private String storeType;
    private int type;

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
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

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
