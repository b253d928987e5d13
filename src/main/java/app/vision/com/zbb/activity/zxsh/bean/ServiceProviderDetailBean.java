/*
 * Holds the detail response for one service merchant, reusing the list bean's
 * ServiceProviderBean.DataBean type for its single data record.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class ServiceProviderDetailBean extends GsonBaseProtocol implements Serializable {

    private ServiceProviderBean.DataBean data;

    public ServiceProviderBean.DataBean getData() {
        return data;
    }

    public void setData(ServiceProviderBean.DataBean data) {
        this.data = data;
    }
}
