/*
 * Holds two int counts, itemNum and roomNum; both read 0 until set, so an unset entity looks like
 * zero of each.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class BillingDeleteEntity implements Serializable {

    private int itemNum;
    private int roomNum;

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }
}
