/*
 * Holds a head image string and a name; TeamBean keeps a list of these as its workerData, and both
 * fields stay null until set.
 */
package app.vision.com.zbb.bean;

import java.io.Serializable;

public class ServiceWorkerBean implements Serializable {

    private String headImg;
    private String name;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
