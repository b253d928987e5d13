/*
 * Holds a single note string; the no-arg constructor leaves it null, and the other sets it at
 * once.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class BottomEntity implements Serializable {

    private String note;

    public BottomEntity() {
    }

    public BottomEntity(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
