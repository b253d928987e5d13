/*
 * Holds one title string; being Serializable, it can be passed in an Intent or Bundle.
 */
package app.vision.com.zbb.activity.brand.bean;

import java.io.Serializable;

public class LeftBean implements Serializable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
