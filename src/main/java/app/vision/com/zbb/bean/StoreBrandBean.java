/*
 * Holds four strings describing one brand, an image, a name, a type and an id, with a plain getter
 * and setter for each; all start null.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class StoreBrandBean implements Serializable {

    private String brandImg;
    private String brandName;
    /**
     * brandType is a String, not a number, so comparisons against it must use equals.
     */
    private String brandType;
    private String id;

    public String getBrandImg() {
        return brandImg;
    }

    public void setBrandImg(String brandImg) {
        this.brandImg = brandImg;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
