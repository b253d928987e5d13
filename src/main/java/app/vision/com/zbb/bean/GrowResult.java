/*
 * Adds a single String body on top of GsonBaseProtocol; it reads null until setBody is called.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class GrowResult extends GsonBaseProtocol implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
