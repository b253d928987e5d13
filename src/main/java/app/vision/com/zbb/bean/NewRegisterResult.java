/*
 * Wraps a GsonBaseProtocol envelope around a single RegisterBean; getData returns null until
 * setData stores one or a deserializer fills it.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class NewRegisterResult extends GsonBaseProtocol implements Serializable{

    private RegisterBean data;

    public RegisterBean getData() {
        return data;
    }

    public void setData(RegisterBean data) {
        this.data = data;
    }
}
