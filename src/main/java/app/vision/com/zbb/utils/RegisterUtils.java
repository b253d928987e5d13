/*
 * Holds registration form data as a serializable bean with one getter and one setter per field;
 * none of them validate or transform values. The company, address, licence, ID photo and
 * work-history fields start as empty strings, so reading them before any set gives "" rather than
 * null. isCheck starts at 0 and sex at 1. No serialVersionUID is declared, so Java derives one
 * from the class shape: adding, removing or retyping a field makes earlier serialized copies
 * unreadable.
 */
package app.vision.com.zbb.utils;

import java.io.Serializable;

/*工长和设计师共用此实体类，（字段冗余）*/
public class RegisterUtils implements Serializable {

    private String comName = "";          //公司名称
    private String province = "";        //省
    private String city = "";            //市
    private String district = "";        //区
    private String comAddress = "";      //公司地址
    private String contacts = "";        //公司联系人
    private String licenseUrl = "";      //营业执照
    private String storeLogo = "";       //选用的门店logo
    private String setUpTime = "";       //成立时间
    private String size = "";            //公司规模
    private String output = "";          //年产值
    private String idcardpicUrlF = "";   //正面身份照片
    private String idcardpicUrlB = "";   //反面身份照片
    private String practitionersTime = "";//开始从业时间
    private String workCom = "";         //曾服务公司
    private String graduationSchool = "";//设计学校
    private String idcardNo = "";        //设计师身份证号
    /**
     * Unlike the fields above, this field and the next four have no initializer, so their getters
     * return null until set.
     */
    private String workType;             //工种
    private String designType;           //设计类型
    private String designStyle;          //擅长风格
    private String workingYears;         //从业年份
    private String individualLabels;     //个人标签
    /**
     * 0 until a setter stores something else.
     */
    private int isCheck;                 //全屋定制是否已选择门店
    /**
     * Defaults to 1; setSex accepts any int, so values other than 1 and 0 are kept unchecked.
     */
    private int sex = 1;                 //性别    1 男  0 女


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns null when never set, so callers that compare or print it must handle null.
     */
    public String getWorkingYears() {
        return workingYears;
    }

    public void setWorkingYears(String workingYears) {
        this.workingYears = workingYears;
    }

    public String getIndividualLabels() {
        return individualLabels;
    }

    public void setIndividualLabels(String individualLabels) {
        this.individualLabels = individualLabels;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getDesignType() {
        return designType;
    }

    public void setDesignType(String designType) {
        this.designType = designType;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getComName() {
        return comName;
    }

    /**
     * Stores the value as given; passing null replaces the empty-string default, so getComName can
     * then return null.
     */
    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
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

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getIdcardpicUrlF() {
        return idcardpicUrlF;
    }

    public void setIdcardpicUrlF(String idcardpicUrlF) {
        this.idcardpicUrlF = idcardpicUrlF;
    }

    public String getIdcardpicUrlB() {
        return idcardpicUrlB;
    }

    public void setIdcardpicUrlB(String idcardpicUrlB) {
        this.idcardpicUrlB = idcardpicUrlB;
    }

    public String getPractitionersTime() {
        return practitionersTime;
    }

    public void setPractitionersTime(String practitionersTime) {
        this.practitionersTime = practitionersTime;
    }

    public String getWorkCom() {
        return workCom;
    }

    public void setWorkCom(String workCom) {
        this.workCom = workCom;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
}
