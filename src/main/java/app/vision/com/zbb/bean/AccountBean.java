/*
 * Adds a single AccountInfo payload, data, to the GsonBaseProtocol base; the whole object is
 * Serializable.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class AccountBean extends GsonBaseProtocol implements Serializable{
    private AccountInfo data;

    public AccountInfo getData() {
        return data;
    }

    public void setData(AccountInfo data) {
        this.data = data;
    }
}
