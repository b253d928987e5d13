/*
 * Holds an id and name pair for one specification; both are strings that stay null until set and
 * are stored as given.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * A material's specification. DataBean.YzbSpecificationBean and StoreSpecBean's list hold it.
 */
public class YzbSpecificationBean implements Serializable {

    private String id;
    private String name;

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
