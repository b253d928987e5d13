/*
 * Holds a name together with a checked flag; a new instance starts unchecked and with a null name
 * until the setters run.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class SalesVolume implements Serializable {

    private boolean checked;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
