/*
 * Holds a plain list of strings as its payload, with no structure beyond the list itself; data is
 * null until set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;
import java.util.List;

public class PaySuccessInfo extends GsonBaseProtocol implements Serializable {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
