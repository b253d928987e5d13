/*
 * Holds a profile made of a case list and count, city, design style, head URL, id, mobile, name,
 * qualifications, remarks, service type, user name, work type, a list of ServiceWorkerBean
 * workers, a list of worker type names and working years. Every field has a plain getter and
 * setter, and the list getters return the stored list itself.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

public class TeamBean implements Serializable {

    private List<CaseBean> caseList;
    /**
     * caseNum is kept apart from caseList; nothing in this class keeps it equal to
     * caseList.size(), so a count of 3 can sit beside a null or empty list.
     */
    private int caseNum;
    private String cityName;
    private String designStyle;
    private String headUrl;
    private String id;
    private String mobile;
    private String name;
    private String relatedQualifications;
    private String remarks;
    /**
     * serviceType and workingYears are ints that default to 0 when never set, so 0 cannot tell an
     * unset value from a real zero.
     */
    private int serviceType;
    private String userName;
    /**
     * workType is a single String while workerTypeNames is a list of strings; the two are stored
     * separately and are not derived from each other.
     */
    private String workType;
    /**
     * Each entry carries only a head image string and a name, as ServiceWorkerBean shows.
     */
    private List<ServiceWorkerBean> workerData;
    private List<String> workerTypeNames;
    private int workingYears;

    public List<CaseBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<CaseBean> caseList) {
        this.caseList = caseList;
    }

    public int getCaseNum() {
        return caseNum;
    }

    public void setCaseNum(int caseNum) {
        this.caseNum = caseNum;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public List<ServiceWorkerBean> getWorkerData() {
        return workerData;
    }

    public void setWorkerData(List<ServiceWorkerBean> workerData) {
        this.workerData = workerData;
    }

    public List<String> getWorkerTypeNames() {
        return workerTypeNames;
    }

    public void setWorkerTypeNames(List<String> workerTypeNames) {
        this.workerTypeNames = workerTypeNames;
    }

    public int getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(int workingYears) {
        this.workingYears = workingYears;
    }
}
