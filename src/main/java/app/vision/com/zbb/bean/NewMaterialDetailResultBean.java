/*
 * Wraps a GsonBaseProtocol envelope around a single NewDataBean, which stays null until setData
 * stores one or a deserializer fills it.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class NewMaterialDetailResultBean extends GsonBaseProtocol implements Serializable{

    private NewDataBean data;

    public NewDataBean getData() {
        return data;
    }

    public void setData(NewDataBean data) {
        this.data = data;
    }
}
