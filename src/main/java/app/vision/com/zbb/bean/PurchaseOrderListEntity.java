/*
 * Wraps a list of purchase order items between a header object and a footer object so that all
 * three can be read through one position index. getItem maps position 0 to the top entity,
 * position mList.size() + 1 to the bottom entity, and each position in between to
 * mList.get(position - 1), while size() counts the list plus those two extra rows. It also carries
 * a select-all flag for the whole list.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListEntity implements Serializable {
    //isSelectAll用来标记所有的是否全选
    private boolean isSelectAll;
    private TopEntity topEntity;
    private List<PurchaseOrderListResult.DataBean> mList;

    public BottomEntity getBottomEntity() {
        return bottomEntity;
    }

    public void setBottomEntity(BottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    private BottomEntity bottomEntity;

    public TopEntity getTopEntity() {
        return topEntity;
    }

    public void setTopEntity(TopEntity topEntity) {
        this.topEntity = topEntity;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public List<PurchaseOrderListResult.DataBean> getmList() {
        return mList;
    }

    public void setmList(List<PurchaseOrderListResult.DataBean> mList) {
        this.mList = mList;
    }

    /**
     * Starts with an empty ArrayList and no bottom entity, so addItem works at once, and getItem
     * returns null for the last position until setBottomEntity is called.
     */
    public PurchaseOrderListEntity(TopEntity topEntity) {
        this.topEntity = topEntity;
        mList = new ArrayList<>();
    }

    /**
     * Keeps the passed list reference, so addItem also changes the caller's list; a null list
     * makes addItem, getItem and size throw NullPointerException.
     */
    public PurchaseOrderListEntity(TopEntity topEntity, List<PurchaseOrderListResult.DataBean> mList, BottomEntity bottomEntity) {
        this.topEntity = topEntity;
        this.mList = mList;
        this.bottomEntity = bottomEntity;
    }

    public void addItem(PurchaseOrderListResult.DataBean entity) {
        mList.add(entity);
    }

    // position 0 is the top entity, the last one the bottom entity
    public Object getItem(int position) {
        // With three items, size() is 5: position 0 is the top, 1 to 3 map to items 0 to 2, and 4
        // is the bottom; a position below 0 or above 4 reaches mList.get and throws
        // IndexOutOfBoundsException.
        if (position == 0) {
            return topEntity;
        } else if (position == (mList.size() + 1)) {
            return bottomEntity;
        } else {
            return mList.get(position - 1);
        }
    }

    public int size() {
        return mList.size() + 2;
    }
}
