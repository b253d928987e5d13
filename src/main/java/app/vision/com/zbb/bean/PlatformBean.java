/*
 * Carries three String fields (bindMobile, openId, type) behind plain accessors with no checks, so
 * each reads null until its setter runs and accepts any value, including null or empty.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class PlatformBean implements Serializable {

    private String bindMobile;
    private String openId;
    private String type;

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
