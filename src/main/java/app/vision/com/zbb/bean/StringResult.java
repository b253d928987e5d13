/*
 * Extends GsonBaseProtocol with a single String data field, null until setData is called.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class StringResult extends GsonBaseProtocol implements Serializable {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
