/*
 * Holds a left-menu tab title and its checked count, which starts at 0.
 */
package app.vision.com.zbb.adapter;

/**
 * 左边菜单栏的bean
 */
public class LeftCombineBean {
    //设置 tab 选项名字
    private String title;
    private int selectNum;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
