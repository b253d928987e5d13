/*
 * Nests Data1Bean, which holds a brand's name, image and id, inside BodyBean; neither outer class
 * declares fields of its own, so the nesting only groups the type name. All three are Serializable
 * and can travel in an Intent or Bundle.
 */
package app.vision.com.zbb.activity.brand.bean;

import java.io.Serializable;

public class BannerResultCBean implements Serializable {

    public static class BodyBean implements Serializable {

        public static class Data1Bean implements Serializable {

            private String brandName;
            private String brandImg;
            private String id;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBrandImg() {
                return brandImg;
            }

            public void setBrandImg(String brandImg) {
                this.brandImg = brandImg;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
