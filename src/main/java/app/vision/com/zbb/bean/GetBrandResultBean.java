/*
 * Response wrapper that adds one list of StoreBrandBean entries, null until set, to the inherited
 * GsonBaseProtocol fields.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class GetBrandResultBean  extends GsonBaseProtocol implements Serializable {
private List<StoreBrandBean> data;

    public List<StoreBrandBean> getData() {
        return data;
    }

    public void setData(List<StoreBrandBean> data) {
        this.data = data;
    }
}
