/*
 * Describes one case entry: display strings, an id, two URLs and a nested price. CompanyDetailBean
 * uses it as the element type of houseCaseList. The price sits in its own CasePriceBean, so
 * reading the total takes getCasePrice().getTotalPrice(), which throws NullPointerException when
 * casePrice was never set.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class CaseBean implements Serializable {

    private CasePriceBean casePrice;
    private String caseRemarks;
    private String caseStyle;
    /**
     * Area is stored as text, so no unit or numeric check applies. Sorting by it compares
     * characters, which puts "100" before "90".
     */
    private String houseArea;
    private String houseType;
    private String id;
    private String mainImgUrl;
    private String url;
    private String userName;

    public CasePriceBean getCasePrice() {
        return casePrice;
    }

    public void setCasePrice(CasePriceBean casePrice) {
        this.casePrice = casePrice;
    }

    public String getCaseRemarks() {
        return caseRemarks;
    }

    public void setCaseRemarks(String caseRemarks) {
        this.caseRemarks = caseRemarks;
    }

    public String getCaseStyle() {
        return caseStyle;
    }

    public void setCaseStyle(String caseStyle) {
        this.caseStyle = caseStyle;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The total and its type travel together; a new instance has totalPrice 0.0 and type null.
     */
    public static class CasePriceBean implements Serializable {

        /**
         * A double, so decimal amounts are binary approximations: 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double totalPrice;
        private String type;

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
