/*
 * Pairs an id and a name with a check flag; check is a primitive boolean, so a new instance starts
 * unchecked until setCheck(true) is called.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class RadioButtonBean implements Serializable {

    private boolean check;
    private String id;
    private String name;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
