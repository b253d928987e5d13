/*
 * Describes a response whose data is a list of the app's shared DataBean entries; it is null until
 * set.
 */
package app.vision.com.zbb.fragment.bean;

import app.vision.com.zbb.bean.DataBean;
import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class MaterialsActiveResultBean extends GsonBaseProtocol implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
