/*
 * A name with a selected flag, set through either constructor or the setters.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class BrandsBean implements Serializable {

    private String name;
    private boolean selected;

    /**
     * Declaring the two-argument constructor removes the implicit one, so this keeps creation
     * without arguments possible.
     */
    public BrandsBean() {
    }

    public BrandsBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
