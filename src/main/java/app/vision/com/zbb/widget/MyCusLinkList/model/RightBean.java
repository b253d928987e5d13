package app.vision.com.zbb.widget.MyCusLinkList.model;

/**
 * Row of the right list: a group title, or an entry with a picture. tag is the index of the group
 * (the left row) the row belongs to; titleName is that group's title.
 */
public class RightBean {

    private String name;
    private String titleName;
    private String tag;
    private String imgUrl;
    private boolean isTitle;

    public RightBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }
}
