/*
 * Models one titled section of a flattened list: index 0 yields the title String and indexes 1 to
 * size()-1 yield ProductEntity items, so an adapter can address header and rows with one index.
 * The one-argument constructor starts an empty ArrayList for addItem, while the two-argument one
 * adopts the caller's list without copying.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailListEntity implements Serializable {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private String title;
    private List<ProductEntity> mList;
    public List<ProductEntity> getmList() {
        return mList;
    }


    /**
     * 仅设置 头 · 列表为空
     */
    public OrderDetailListEntity(String title) {
        this.title = title;
        mList = new ArrayList<ProductEntity>();
    }

    /**
     * A null list here makes addItem, size and any getItem past 0 throw NullPointerException.
     */
    public OrderDetailListEntity(String title, List<ProductEntity> mList) {
        this.title = title;
        this.mList = mList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
        // Example: with three products size() is 4, getItem(0) is the title and getItem(3) is
        // mList.get(2); an index of 4 or below 0 throws from the list.
        if (i == 0) {
            // 位置等于0一定是头
            return title;
        } else {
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
