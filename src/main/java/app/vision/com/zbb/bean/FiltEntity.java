/*
 * Pairs a name with a selected flag and has no parsing or other behaviour.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class FiltEntity implements Serializable {

    private String name;
    private boolean select;

    public FiltEntity() {
    }

    /**
     * The parameter order is select then name; the no-arg constructor leaves name null and select
     * false.
     */
    public FiltEntity(boolean select, String name) {
        this.select = select;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
