/*
 * Holds one user's profile as eight strings: id, user and real names, group and district names, a
 * city id, a picture URL and a mobile number. Each field has a plain getter and setter, nothing is
 * validated or derived, and unset fields read as null. Because every field is a String, Java
 * serialization needs no further serializable types.
 */
package supplier.fz.bean;

import java.io.Serializable;

public class FzUserBean implements Serializable {

    private String id;
    private String groupName;
    /**
     * Kept as text, not a number, so comparisons use string equality and any leading zeros are
     * preserved.
     */
    private String cityId;
    private String userName;
    private String realName;
    private String headUrl;
    private String mobile;
    private String distName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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
}
