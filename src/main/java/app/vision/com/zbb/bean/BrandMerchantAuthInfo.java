/*
 * Plain data holder for a merchant authorisation record: twenty-four private fields, each with one
 * getter and one setter that read or write it directly, with no checks, defaults or links between
 * fields. It implements Serializable but extends nothing, unlike the protocol response wrappers in
 * this package. Three fields are ints and the other twenty-one are Strings, so an unset int reads
 * as 0 while an unset String reads as null. Only toString does any work, building a debug text
 * from part of the fields.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java serialization computes one from the class structure, so
 * data serialized before a member is added or removed will not read back afterwards.
 */
public class BrandMerchantAuthInfo implements Serializable{

    /**
     * attachmentUrl : 高新企业证明URL
     * idCardFrontUrl : 法人身份证照片正面URL
     * idCardBackUrl : 法人身份证照片背面URL
     * bankAccountLicenseUrl : 银行开户许可证URL
     * citySubStationId : 入驻注册所属主站或分站ID
     * address : 所在地
     * id : 注册id
     * checkStatus : 审批状态 0未提交 1审批中 2已通过  3已驳回
     * rejectReason : 驳回原因
     * balanceSheetUrl : 资产负债表
     * bankCorporateAccount : 银行对公开户账号
     * brandAuthLetterUrl : 品牌授权书
     * companyAddress : 企业详细地址
     * companyIntroduce : 企业介绍
     * companyName : 企业简称
     * conformityCertificateUrl : 合格品质证书
     * dishonest : 1 是诚信企业  0 不是
     * greenTestCertificateUrl : 绿色测试证书
     * licenseNo : 营业执照号
     * licenseUrl : 营业执照
     * proveUrl : 品质报告证明
     * provideInvoice : 1 有发票  0没有
     * qualificationCertificateUrl : 相关检测有效证书
     * taxSituationUrl : 保税型仓库纳税证明
     */

    private String attachmentUrl;
    /**
     * The document image fields are plain strings; nothing in this class fetches, validates or
     * clears them.
     */
    private String idCardFrontUrl;
    private String idCardBackUrl;
    private String bankAccountLicenseUrl;
    private String citySubStationId;
    private String address;
    private String id;
    /**
     * No constant or enum here restricts the status, so any int passed to setCheckStatus, such as
     * -1 or 7, is stored as given, and an unset field reads 0.
     */
    private int checkStatus;
    /**
     * Independent of checkStatus in this class: nothing clears the reason when the status changes,
     * so an old reason survives a later setCheckStatus call.
     */
    private String rejectReason;
    private String balanceSheetUrl;
    /**
     * An account number kept as a String, so leading zeros and long digit runs stay intact where
     * an int or long could drop them or overflow.
     */
    private String bankCorporateAccount;
    private String brandAuthLetterUrl;
    private String companyAddress;
    private String companyIntroduce;
    private String companyName;
    private String conformityCertificateUrl;
    /**
     * A plain int rather than a boolean; any value is accepted, and 0 is both the unset default
     * and a real value, so the two cannot be told apart.
     */
    private int dishonest;
    private String greenTestCertificateUrl;
    /**
     * Kept as text for the same reason as the account number, so its exact characters are
     * preserved.
     */
    private String licenseNo;
    private String licenseUrl;
    private String proveUrl;
    /**
     * Same int convention as dishonest: an unset field and an explicit 0 look identical to
     * getProvideInvoice.
     */
    private int provideInvoice;
    private String qualificationCertificateUrl;
    private String taxSituationUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getBankAccountLicenseUrl() {
        return bankAccountLicenseUrl;
    }

    public void setBankAccountLicenseUrl(String bankAccountLicenseUrl) {
        this.bankAccountLicenseUrl = bankAccountLicenseUrl;
    }

    public String getCitySubStationId() {
        return citySubStationId;
    }

    public void setCitySubStationId(String citySubStationId) {
        this.citySubStationId = citySubStationId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getBalanceSheetUrl() {
        return balanceSheetUrl;
    }

    public void setBalanceSheetUrl(String balanceSheetUrl) {
        this.balanceSheetUrl = balanceSheetUrl;
    }

    public String getBankCorporateAccount() {
        return bankCorporateAccount;
    }

    public void setBankCorporateAccount(String bankCorporateAccount) {
        this.bankCorporateAccount = bankCorporateAccount;
    }

    public String getBrandAuthLetterUrl() {
        return brandAuthLetterUrl;
    }

    public void setBrandAuthLetterUrl(String brandAuthLetterUrl) {
        this.brandAuthLetterUrl = brandAuthLetterUrl;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getConformityCertificateUrl() {
        return conformityCertificateUrl;
    }

    public void setConformityCertificateUrl(String conformityCertificateUrl) {
        this.conformityCertificateUrl = conformityCertificateUrl;
    }

    public int getDishonest() {
        return dishonest;
    }

    public void setDishonest(int dishonest) {
        this.dishonest = dishonest;
    }

    public String getGreenTestCertificateUrl() {
        return greenTestCertificateUrl;
    }

    public void setGreenTestCertificateUrl(String greenTestCertificateUrl) {
        this.greenTestCertificateUrl = greenTestCertificateUrl;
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

    public String getProveUrl() {
        return proveUrl;
    }

    public void setProveUrl(String proveUrl) {
        this.proveUrl = proveUrl;
    }

    public int getProvideInvoice() {
        return provideInvoice;
    }

    public void setProvideInvoice(int provideInvoice) {
        this.provideInvoice = provideInvoice;
    }

    public String getQualificationCertificateUrl() {
        return qualificationCertificateUrl;
    }

    public void setQualificationCertificateUrl(String qualificationCertificateUrl) {
        this.qualificationCertificateUrl = qualificationCertificateUrl;
    }

    public String getTaxSituationUrl() {
        return taxSituationUrl;
    }

    public void setTaxSituationUrl(String taxSituationUrl) {
        this.taxSituationUrl = taxSituationUrl;
    }

    /**
     * Concatenates only the fifteen fields from balanceSheetUrl to taxSituationUrl, in that
     * alphabetical order; the nine fields declared first, from attachmentUrl to rejectReason, are
     * not printed. String values are wrapped in single quotes and a null one prints as 'null', for
     * example companyName='null', while the ints dishonest and provideInvoice print bare, for
     * example dishonest=0.
     */
    @Override
    public String toString() {
        return "BrandMerchantAuthInfo{" +
                 "balanceSheetUrl='" + balanceSheetUrl + '\'' +
                ", bankCorporateAccount='" + bankCorporateAccount + '\'' +
                ", brandAuthLetterUrl='" + brandAuthLetterUrl + '\'' +
                ", companyAddress='" + companyAddress + '\'' +
                ", companyIntroduce='" + companyIntroduce + '\'' +
                ", companyName='" + companyName + '\'' +
                ", conformityCertificateUrl='" + conformityCertificateUrl + '\'' +
                ", dishonest=" + dishonest +
                ", greenTestCertificateUrl='" + greenTestCertificateUrl + '\'' +
                ", licenseNo='" + licenseNo + '\'' +
                ", licenseUrl='" + licenseUrl + '\'' +
                ", proveUrl='" + proveUrl + '\'' +
                ", provideInvoice=" + provideInvoice +
                ", qualificationCertificateUrl='" + qualificationCertificateUrl + '\'' +
                ", taxSituationUrl='" + taxSituationUrl + '\'' +
                '}';
    }
}
