/*
 * Holds one child option with an id, a display name and two flags, checked and singleCheck.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class CheckBoxChildBean implements Serializable {

    private boolean checked;
    private String childId;
    private String childName;
    /**
     * Only a flag. Nothing in this class unchecks sibling options when checked is set, so
     * single-choice behaviour depends on the code that reads it.
     */
    private boolean singleCheck;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public boolean isSingleCheck() {
        return singleCheck;
    }

    public void setSingleCheck(boolean singleCheck) {
        this.singleCheck = singleCheck;
    }
}
