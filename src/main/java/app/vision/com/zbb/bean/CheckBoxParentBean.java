/*
 * Describes one parent entry of a two-level checkbox structure: an id, a display name, text
 * styling and the list of CheckBoxChildBean children that belong under it. It is a plain
 * Serializable holder with no logic.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;
import java.util.List;

public class CheckBoxParentBean implements Serializable {
    private String parentId;
    private String parentName;
    /**
     * The colour is kept as a String and never parsed here, so its format is up to whoever reads
     * it.
     */
    private String parentTextColor;
    private int parentTextSize;
    /**
     * Null until setChildBeanList is called, and the getter hands back the same list object, not a
     * copy.
     */
    private List<CheckBoxChildBean> childBeanList;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentTextColor() {
        return parentTextColor;
    }

    public void setParentTextColor(String parentTextColor) {
        this.parentTextColor = parentTextColor;
    }

    public int getParentTextSize() {
        return parentTextSize;
    }

    public void setParentTextSize(int parentTextSize) {
        this.parentTextSize = parentTextSize;
    }

    public List<CheckBoxChildBean> getChildBeanList() {
        return childBeanList;
    }

    public void setChildBeanList(List<CheckBoxChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }
}
