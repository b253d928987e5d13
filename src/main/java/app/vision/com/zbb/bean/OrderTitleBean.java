/*
 * Holds an id and a title with a choice flag that starts false; nothing here keeps the flag
 * exclusive across several instances.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class OrderTitleBean implements Serializable {

    private boolean choice;
    private String id;
    private String title;

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
