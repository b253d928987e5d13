/*
 * Holds a list of brand entries from a response built on GsonBaseProtocol; each entry carries an
 * id, name, type, image and url. Entries implement IndexableEntity so an indexable list can group
 * them by the value that getFieldIndexBy returns.
 */
package app.vision.com.zbb.activity.brand.bean;

import com.base.library.net.GsonBaseProtocol;
import me.yokeyword.indexablerv.IndexableEntity;

import java.io.Serializable;
import java.util.List;

public class BannerResultBean extends GsonBaseProtocol implements Serializable {

    /**
     * Null until set or filled from the response; callers should check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable, IndexableEntity {

        private String url;
        private String id;
        private String brandName;
        private String brandType;
        private String brandImg;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getBrandImg() {
            return brandImg;
        }

        public void setBrandImg(String brandImg) {
            this.brandImg = brandImg;
        }

        /**
         * The brand name is the value the indexable list indexes by; a null brandName is returned
         * as null.
         */
        @Override
        public String getFieldIndexBy() {
            return brandName;
        }
    }
}
