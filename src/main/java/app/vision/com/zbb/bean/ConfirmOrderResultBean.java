/*
 * Carries the state of an order confirmation in four separate lists: company strings,
 * PurchaseOrderListEntity rows, selected ids and selected merchant ids.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderResultBean extends GsonBaseProtocol implements Serializable {

    /**
     * Each list field starts as an empty ArrayList, so its getter returns a non-null list unless a
     * setter stored null. Getters return the stored list itself, so changes a caller makes show up
     * in the bean.
     */
    private List<String> mCompanyDataList=new ArrayList<String>();

    private List<PurchaseOrderListEntity> mDataList = new ArrayList<>();


    public List<String> getCompanyDataList() {
        return mCompanyDataList;
    }

    public void setCompanyDataList(List<String> mCompanyDataList) {
        this.mCompanyDataList = mCompanyDataList;
    }

    public List<PurchaseOrderListEntity> getDataList() {
        return mDataList;
    }

    public void setDataList(List<PurchaseOrderListEntity> mDataList) {
        this.mDataList = mDataList;
    }

    private List<String> selectIds = new ArrayList<>();

    public List<String> getSelectIds() {
        return selectIds;
    }

    public void setSelectIds(List<String> selectIds) {
        this.selectIds = selectIds;
    }

    public List<String> getSelectMerchantIds() {
        return selectMerchantIds;
    }

    public void setSelectMerchantIds(List<String> selectMerchantIds) {
        this.selectMerchantIds = selectMerchantIds;
    }

    /**
     * Declared after its accessors, which in Java has no effect on them.
     */
    private List<String> selectMerchantIds = new ArrayList<>();

}
