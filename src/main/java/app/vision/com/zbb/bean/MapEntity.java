/*
 * Serializable holder pairing a text key and a check flag with an optional value; the two-argument
 * constructor sets key and check but leaves value null until setValue is called.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class MapEntity implements Serializable {

    private boolean check;
    private String key;
    private String value;

    /**
     * Leaves check false and both strings null.
     */
    public MapEntity() {
    }

    public MapEntity(String key, boolean check) {
        this.key = key;
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
