/*
 * Holds one left-menu tab: its title, a selected flag, a room type, a position and a checked
 * count, with toString listing all five for logging.
 */
package app.vision.com.zbb.adapter;

/**
 * 左边菜单栏的bean
 */
public class LeftBean {
    //设置 tab 选项名字
    private String title;
    //设置是否被选中
    private boolean isSelect;
    private int roomType;
    private int pos;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    /**
     * Number of checked entries; it stays 0 until set.
     */
    private int selectNum; //勾选的数量

    @Override
    public String toString() {
        return "LeftBean{" +
                "title='" + title + '\'' +
                ", isSelect=" + isSelect +
                ", roomType=" + roomType +
                ", pos=" + pos +
                ", selectNum=" + selectNum +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
