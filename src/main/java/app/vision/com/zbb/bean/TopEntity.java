package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Head row of one merchant group in the purchase list: merchant id, merchant name and the
 * materials type of its first product.
 */
public class TopEntity implements Serializable {

    private String id;
    private Object materialsType;
    private String title;

    public TopEntity() {
    }

    public TopEntity(String id, String title, Object materialsType) {
        this.id = id;
        this.title = title;
        this.materialsType = materialsType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getMaterialsType() {
        return materialsType;
    }

    public void setMaterialsType(Object materialsType) {
        this.materialsType = materialsType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
