/*
 * Wraps a single OrderBean as the data payload of a GsonBaseProtocol subclass; data stays null
 * until setData runs.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class OrderDetailsResult extends GsonBaseProtocol implements Serializable {

    private OrderBean data;

    public OrderBean getData() {
        return data;
    }

    public void setData(OrderBean data) {
        this.data = data;
    }
}
