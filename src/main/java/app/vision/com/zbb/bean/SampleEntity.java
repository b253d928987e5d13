/*
 * Holds an id, a name, a logo URL string and an int pic, filled either through the four-argument
 * constructor or through the no-argument constructor plus setters.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class SampleEntity implements Serializable {

    private String id;
    private String logoUrl;
    private String name;
    private int pic;

    public SampleEntity() {
    }

    /**
     * Arguments come in the order id, name, logoUrl, pic, which differs from the field declaration
     * order, so pass name before logoUrl.
     */
    public SampleEntity(String id, String name, String logoUrl, int pic) {
        this.id = id;
        this.name = name;
        this.logoUrl = logoUrl;
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
