/*
 * Holds one worker's profile: identifiers, contact and name fields, avatar link, intro, job type,
 * sex, points and working years. Unlike the result classes beside it, it does not extend
 * GsonBaseProtocol, so it carries no protocol fields of its own. It serves as a value inside other
 * beans or screens. Each field has only a plain getter and setter with no checks.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class WorkerBean implements Serializable {

    private String appUid;
    /**
     * A String flag rather than a boolean, so callers compare its text.
     */
    private String costMoneyLookFlag;
    private String headUrl;
    private String id;
    /**
     * integration, jobType and sex are primitives and read 0 until set; a missing value is
     * indistinguishable from 0.
     */
    private int integration;
    private String intro;
    private int jobType;
    private String mobile;
    private String realName;
    private int sex;
    private String userName;
    /**
     * Stored as text, so arithmetic on it needs the caller to parse it and handle non-numeric
     * values.
     */
    private String workingYear;

    public String getAppUid() {
        return appUid;
    }

    public void setAppUid(String appUid) {
        this.appUid = appUid;
    }

    public String getCostMoneyLookFlag() {
        return costMoneyLookFlag;
    }

    public void setCostMoneyLookFlag(String costMoneyLookFlag) {
        this.costMoneyLookFlag = costMoneyLookFlag;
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

    public int getIntegration() {
        return integration;
    }

    public void setIntegration(int integration) {
        this.integration = integration;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWorkingYear() {
        return workingYear;
    }

    public void setWorkingYear(String workingYear) {
        this.workingYear = workingYear;
    }
}
