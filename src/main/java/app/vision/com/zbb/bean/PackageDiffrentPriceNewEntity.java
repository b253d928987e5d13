/*
 * Holds the same four values as PackageDiffrentPriceEntity, namely a package name, an edit
 * position, a toType flag and a bean, but typed with the top-level DataBean instead of the nested
 * MaterialPlusResult one. All four are set in the constructor and exposed through plain getters
 * and setters.
 */
package app.vision.com.zbb.bean;

public class PackageDiffrentPriceNewEntity {
    private String curPackageName;
    private int position;
    private int toType;
    /**
     * The top-level DataBean, not MaterialPlusResult.BodyBean.DataBean, so this class and
     * PackageDiffrentPriceEntity cannot be swapped for each other.
     */
    private DataBean dataBean;


    public PackageDiffrentPriceNewEntity(String curPackageName, int position, int toType, DataBean dataBean) {
        this.curPackageName = curPackageName;
        this.position = position;
        this.toType = toType;
        this.dataBean = dataBean;
    }

    @Override
    public String toString() {
        return "PackageDiffrentPriceEntity{" +
                "curPackageName='" + curPackageName + '\'' +
                ", position=" + position +
                ", toType=" + toType +
                ", dataBean=" + dataBean +
                '}';
    }

    public String getCurPackageName() {
        return curPackageName;
    }

    public void setCurPackageName(String curPackageName) {
        this.curPackageName = curPackageName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
