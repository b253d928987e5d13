/*
 * Ties a custom price string to a material id and a package id. The price stays as text and is
 * never parsed here.
 */
package app.vision.com.zbb.bean;

public class MaterialsCusPriceEntity {

    private String cusPrice;
    private String materialsId;
    private String packageId;

    /**
     * Wraps each value in single quotes, so a null field shows as 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "MaterialsCusPriceEntity{" +
                "cusPrice='" + cusPrice + '\'' +
                ", materialsId='" + materialsId + '\'' +
                ", packageId='" + packageId + '\'' +
                '}';
    }

    public String getCusPrice() {
        return cusPrice;
    }

    public void setCusPrice(String cusPrice) {
        this.cusPrice = cusPrice;
    }

    public String getMaterialsId() {
        return materialsId;
    }

    public void setMaterialsId(String materialsId) {
        this.materialsId = materialsId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
