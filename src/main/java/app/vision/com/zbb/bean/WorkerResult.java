/*
 * Response wrapper whose data payload is a single WorkerBean, exposed through a plain getter and
 * setter.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class WorkerResult extends GsonBaseProtocol implements Serializable{
    private WorkerBean data;

    public WorkerBean getData() {
        return data;
    }

    public void setData(WorkerBean data) {
        this.data = data;
    }
}
