/*
 * Flattens a title and its items into one indexed sequence: position 0 gives the title and
 * position n gives item n-1.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartListEntity implements Serializable{

    //0为标题
    private String title;
    private boolean isSelectAll;
    private List<DataBean> mList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public List<DataBean> getmList() {
        return mList;
    }

    public CartListEntity(String title) {
        this.title = title;
        mList = new ArrayList<>();
    }

    /**
     * Keeps the passed list itself, so addItem also changes the caller's list; a null list makes
     * size and addItem throw.
     */
    public CartListEntity(String title, List<DataBean> mList) {
        this.title = title;
        this.mList = mList;
    }

    public void addItem(DataBean entity){
        mList.add(entity);
    }

    /**
     *
     * 返回数组中对应位置的值
     * @param position
     * @return String or DataBean
     */
    public Object getItem(int position){
        // With three items, size() is 4 and getItem(3) returns mList.get(2); position -1 or 4
        // throws from List.get.
        if(position == 0){
            return title;
        }else{
            return  mList.get(position - 1);
        }
    }

    public int size(){
        return mList.size() + 1;
    }
}
