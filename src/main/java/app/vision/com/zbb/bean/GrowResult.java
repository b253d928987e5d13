package app.vision.com.zbb.bean;

import java.io.Serializable;

public class GrowResult implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
