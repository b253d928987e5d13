/*
 * Presents a header TopEntity and a list of Data1Bean rows as one flat sequence for list display.
 * getItem and size both count the header as an extra leading slot, so size() is always
 * mList.size() + 1.
 */
package app.vision.com.zbb.activity.brand.bean;

import app.vision.com.zbb.bean.TopEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DishesListEntity implements Serializable {

    private TopEntity topEntity;
    private List<BannerResultCBean.BodyBean.Data1Bean> mList;
    private boolean isSelectAll;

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

    public List<BannerResultCBean.BodyBean.Data1Bean> getmList() {
        return mList;
    }

    public DishesListEntity(TopEntity topEntity) {
        this.topEntity = topEntity;
        mList = new ArrayList<>();
    }


    /**
     * Stores the given list reference as is, so later addItem calls write into the caller's list,
     * and a null list makes addItem, getItem and size throw.
     */
    public DishesListEntity(TopEntity topEntity, List<BannerResultCBean.BodyBean.Data1Bean> mList) {
        this.topEntity = topEntity;
        this.mList = mList;
    }

    public void addItem(BannerResultCBean.BodyBean.Data1Bean t) {
        mList.add(t);
    }

    // Position 0 is the header entity, the rest map onto mList
    public Object getItem(int position) {
        if (position == 0) {
            return topEntity;
        } else {
            // Shifts by one for the header, so position 3 reads mList.get(2).
            return mList.get(position - 1);
        }

    }

    public int size() {
        // An empty list still gives 1, the header alone.
        return mList.size() + 1;
    }


}
