/*
 * Holds one consumer verification record of five strings: status, full name, house address, ID
 * card number and phone number.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * No field is marked transient, so every field, the ID card number included, is part of the
 * default Java serialized form.
 */
public class ConsumerAuthInfo implements Serializable {

    /**
     * Status is a String, so callers compare text, and no set of allowed values is enforced here.
     */
    private String checkStatus;
    private String fullName;
    private String houseAddress;
    private String idCardNumber;
    private String phoneNumber;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
