/*
 * Pairs a select-all flag with two lists, one of FreedomMaterialsResult package entries and one of
 * FreedomServiceResult service entries. Both lists start as null and are only stored and returned,
 * never copied or checked.
 */
package app.vision.com.zbb.bean;

import java.util.List;

public class ProductListEntity {
    /**
     * isSelectAll : 是否选中
     * packageLists : 材料包集合
     * serviceLists : 服务集合
     */

    private boolean isSelectAll;
    private List<FreedomMaterialsResult> packageLists;
    private List<FreedomServiceResult> serviceLists;

    public List<FreedomMaterialsResult> getPackageLists() {
        return packageLists;
    }

    @Override
    public String toString() {
        return "ProductListEntity{" +
                "isSelectAll=" + isSelectAll +
                ", packageLists=" + packageLists +
                ", serviceLists=" + serviceLists +
                '}';
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }



    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public void setPackageLists(List<FreedomMaterialsResult> packageLists) {
        this.packageLists = packageLists;
    }

    public List<FreedomServiceResult> getServiceLists() {
        return serviceLists;
    }

    public void setServiceLists(List<FreedomServiceResult> serviceLists) {
        this.serviceLists = serviceLists;
    }
}
