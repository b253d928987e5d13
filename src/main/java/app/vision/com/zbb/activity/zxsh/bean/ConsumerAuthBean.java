/*
 * Holds the consumer certification response, keeping its ConsumerAuthInfo payload in data next to
 * the fields inherited from GsonBaseProtocol.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import app.vision.com.zbb.bean.ConsumerAuthInfo;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class ConsumerAuthBean extends GsonBaseProtocol implements Serializable {

    private ConsumerAuthInfo data;

    public ConsumerAuthInfo getData() {
        return data;
    }

    public void setData(ConsumerAuthInfo data) {
        this.data = data;
    }


}
