/*
 * Models one section of a flattened list headed by a LeftBean: index 0 yields the header and
 * indexes 1 to size()-1 yield ProductEntity items, with getItem and size kept in step by the same
 * offset of one. The one-argument constructor starts an empty list; the two-argument one adopts
 * the given list without copying, so later changes to it show up here.
 */
package app.vision.com.zbb.bean;

import app.vision.com.zbb.adapter.LeftBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderEditorListEntity implements Serializable {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private LeftBean header;
    private List<ProductEntity> mList;

    public List<ProductEntity> getmList() {
        return mList;
    }


    /**
     * 仅设置 头 · 列表为空
     */
    public OrderEditorListEntity(LeftBean header) {
        this.header = header;
        mList = new ArrayList<ProductEntity>();
    }

    public OrderEditorListEntity(LeftBean header, List<ProductEntity> mList) {
        this.header = header;
        this.mList = mList;
    }

    public LeftBean getHeader() {
        return header;
    }

    public void setHeader(LeftBean header) {
        this.header = header;
    }

    public void setmList(List<ProductEntity> mList) {
        this.mList = mList;
    }

    public void addItem(ProductEntity entity) {
        mList.add(entity);
    }

    /**
     * 根据位置返回Object · 可能是Header也可能是Entity
     */
    public Object getItem(int i) {
        if (i == 0) {
            // 位置等于0一定是头
            return header;
        } else {
            // Example: with two products size() is 3 and getItem(2) is mList.get(1); getItem
            // returns Object, so callers test instanceof LeftBean before casting.
            return mList.get(i - 1);
        }
    }

    /**
     * 返回项数 · 总是在列表长度的基础上+1
     */
    public int size() {
        return mList.size() + 1;
    }


}
