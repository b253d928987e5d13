/*
 * Bundles the current package name, the position being edited, a toType flag and one
 * MaterialPlusResult.BodyBean.DataBean into a single object so they can be handed over together.
 * The constructor sets all four fields, each has a getter and setter, and toString prints all
 * four, the data bean through its own toString.
 */
package app.vision.com.zbb.bean;

public class PackageDiffrentPriceEntity {

    /**
     * curPackageName : 当前套餐的名称
     * position : 当前编辑的位置
     * toType : 进入哪个页面  0:代表从第二部样品定样跳转  1:已选列表跳转
     * dataBean : 传进来的当前数据
     */

    private String curPackageName;
    /**
     * An index supplied by the caller; nothing here checks it against any list.
     */
    private int position;
    /**
     * Stored as given; per the note above, 0 and 1 pick the entry route, and other values are not
     * rejected.
     */
    private int toType;
    private MaterialPlusResult.BodyBean.DataBean dataBean;

    public PackageDiffrentPriceEntity(String curPackageName, int position, int toType, MaterialPlusResult.BodyBean.DataBean dataBean) {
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

    public MaterialPlusResult.BodyBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MaterialPlusResult.BodyBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
