/*
 * Wraps a list of area adverts; each entry is an AdvBean subtype carrying an image, a link and a
 * share flag.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class AreaAdvertResultBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An area advert: the same shape as AdvBean.
     */
    public static class DataBean extends AdvBean implements Serializable {
    }
}
