/*
 * Holds one room choice as a type string, a label and a count, with no logic.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class ChoiceRoomBean implements Serializable {
    /**
     * With these defaults a fresh bean reads as type "0", label null and count 1 until the setters
     * change them.
     */
    private String roomType="0";
    private String roomLable;
    private int roomCounr=1;

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomLable() {
        return roomLable;
    }

    public void setRoomLable(String roomLable) {
        this.roomLable = roomLable;
    }

    public int getRoomCounr() {
        return roomCounr;
    }

    public void setRoomCounr(int roomCounr) {
        this.roomCounr = roomCounr;
    }
}
