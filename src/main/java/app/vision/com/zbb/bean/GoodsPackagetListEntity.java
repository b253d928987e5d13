/*
 * Groups a select-all flag with a list of packageList items and a list of serviceList items. It
 * does not implement Serializable.
 */
package app.vision.com.zbb.bean;

import java.util.List;

public class GoodsPackagetListEntity {

    /**
     * Builds the text by string concatenation, which calls each list's toString, so a null list
     * prints as "null".
     */
    @Override
    public String toString() {
        return "GoodsPackagetListEntity{" +
                "isSelectAll=" + isSelectAll +
                ", packageLists=" + packageLists +
                ", serviceLists=" + serviceLists +
                '}';
    }

    private boolean isSelectAll;
    private List<packageList> packageLists;
    private List<serviceList> serviceLists;

    public boolean isSelectAll() {
        return isSelectAll;
    }

    /**
     * The setter name drops the "is" prefix while the field keeps it.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public List<packageList> getPackageLists() {
        return packageLists;
    }

    public void setPackageLists(List<packageList> packageLists) {
        this.packageLists = packageLists;
    }

    public List<serviceList> getServiceLists() {
        return serviceLists;
    }

    public void setServiceLists(List<serviceList> serviceLists) {
        this.serviceLists = serviceLists;
    }


}
