/*
 * Holds one subsidy application as fourteen String fields with plain getters and setters: personal
 * details, six picture URLs and four invoice fields. InvoiceInfoBean also uses this type as its
 * data, so one instance can carry either a full application or only the invoice part, with the
 * other fields left null. The class is Serializable with no declared serialVersionUID, so adding,
 * removing or retyping a field changes the computed identifier, and instances serialized earlier
 * then fail to read back.
 */
package app.vision.com.zbb.activity.decorationSubsidy.bean;

import java.io.Serializable;

public class SubsidyApplyInfo implements Serializable {

    private String name;
    private String mobile;
    private String idCard;
    private String address;
    /**
     * The six fields ending in Url hold picture locations as text; nothing here checks their form
     * or whether they are set.
     */
    private String areaUrl;
    private String unitUrl;
    private String indoorUrl;
    private String invoiceUrl;
    private String outboundOrderUrl;
    private String toHouseUrl;
    private String payee;
    private String payer;
    /**
     * Amount and time are kept as Strings, so formatting and any numeric or date parsing are left
     * to the code that reads them.
     */
    private String invoiceAmount;
    private String invoiceTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaUrl() {
        return areaUrl;
    }

    public void setAreaUrl(String areaUrl) {
        this.areaUrl = areaUrl;
    }

    public String getUnitUrl() {
        return unitUrl;
    }

    public void setUnitUrl(String unitUrl) {
        this.unitUrl = unitUrl;
    }

    public String getIndoorUrl() {
        return indoorUrl;
    }

    public void setIndoorUrl(String indoorUrl) {
        this.indoorUrl = indoorUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getOutboundOrderUrl() {
        return outboundOrderUrl;
    }

    public void setOutboundOrderUrl(String outboundOrderUrl) {
        this.outboundOrderUrl = outboundOrderUrl;
    }

    public String getToHouseUrl() {
        return toHouseUrl;
    }

    public void setToHouseUrl(String toHouseUrl) {
        this.toHouseUrl = toHouseUrl;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }
}
