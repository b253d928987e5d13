/*
 * Reuses GetSiteListResult.DataBean as its data payload, so any change to that nested class
 * changes the shape of this result too.
 */
package app.vision.com.zbb.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class AddSiteResult extends GsonBaseProtocol implements Serializable{


    private GetSiteListResult.DataBean data;

    public GetSiteListResult.DataBean getData() {
        return data;
    }

    public void setData(GetSiteListResult.DataBean data) {
        this.data = data;
    }
}
