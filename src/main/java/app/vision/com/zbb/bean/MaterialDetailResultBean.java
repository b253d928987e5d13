/*
 * Response wrapper that adds one data field, typed as the package-level DataBean, to what
 * GsonBaseProtocol already declares.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class MaterialDetailResultBean extends GsonBaseProtocol implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
