/*
 * Holds a flat set of String values describing a business licence entry, each read and written
 * through a plain getter and setter with no checks, parsing or copying. Unlike
 * MerchantQualificationBean.DataBean it has no envelope base class and no int or Object fields, so
 * values taken from there must be turned into text before they fit here.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of this object cannot hit a
 * NotSerializableException; with no serialVersionUID, changing its fields still breaks reading
 * older serialized copies.
 */
public class MerchantQualificationEntity implements Serializable{
    private String merchantLicense;
    private String merchantName;
    private String merchantAddress;
    private String merchantLegalPerson;
    private String merchantMoney;
    /**
     * Start and end are kept as text and never compared, so an end before the start is accepted as
     * given.
     */
    private String merchantTimeStart;
    private String merchantTimeEnd;
    private String merchantScope;
    private String merchantHint;

    public String getMerchantLicense() {
        return merchantLicense;
    }

    public void setMerchantLicense(String merchantLicense) {
        this.merchantLicense = merchantLicense;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantLegalPerson() {
        return merchantLegalPerson;
    }

    public void setMerchantLegalPerson(String merchantLegalPerson) {
        this.merchantLegalPerson = merchantLegalPerson;
    }

    public String getMerchantMoney() {
        return merchantMoney;
    }

    public void setMerchantMoney(String merchantMoney) {
        this.merchantMoney = merchantMoney;
    }

    public String getMerchantTimeStart() {
        return merchantTimeStart;
    }

    public void setMerchantTimeStart(String merchantTimeStart) {
        this.merchantTimeStart = merchantTimeStart;
    }

    public String getMerchantTimeEnd() {
        return merchantTimeEnd;
    }

    public void setMerchantTimeEnd(String merchantTimeEnd) {
        this.merchantTimeEnd = merchantTimeEnd;
    }

    public String getMerchantScope() {
        return merchantScope;
    }

    public void setMerchantScope(String merchantScope) {
        this.merchantScope = merchantScope;
    }

    public String getMerchantHint() {
        return merchantHint;
    }

    public void setMerchantHint(String merchantHint) {
        this.merchantHint = merchantHint;
    }
}
