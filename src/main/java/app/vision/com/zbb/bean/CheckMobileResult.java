/*
 * Carries one boolean result in data, which reads false both when it was set false and when it was
 * never set.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class CheckMobileResult extends GsonBaseProtocol implements Serializable {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
