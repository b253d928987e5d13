/*
 * Holds another registration record, this one with location ids, an address and company details,
 * all fifteen fields being Strings behind plain accessors. With no primitives, every field is null
 * until set, and nothing here trims, validates or cross-checks values.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable {

    /**
     * cityId, distId and provId are three independent strings; setting one never clears or checks
     * the others, so keeping them consistent is up to whoever fills them.
     */
    private String cityId;
    private String comAddress;
    private String comName;
    private String contacts;
    private String distId;
    /**
     * id is a String like the rest; an empty string and null stay distinct values here and nothing
     * turns one into the other.
     */
    private String id;
    private String idcardpicUrlB;
    private String idcardpicUrlF;
    private String licenseUrl;
    private String output;
    private String provId;
    /**
     * Any date or number kept in setUpTime, size or output stays text, so callers parse it and
     * handle bad formats themselves.
     */
    private String setUpTime;
    private String size;
    private String storeLogo;
    private String userName;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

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

    public String getDistId() {
        return distId;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getProvId() {
        return provId;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public String getSetUpTime() {
        return setUpTime;
    }

    public void setSetUpTime(String setUpTime) {
        this.setUpTime = setUpTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
