/*
 * Wraps one image URL string, set by the only constructor and replaceable later through the
 * setter; a null argument is stored as is.
 */
package supplier.bean;

import java.io.Serializable;

public class SeeOrderMaterialsBean implements Serializable {

    private String imageUrl;

    public SeeOrderMaterialsBean(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
