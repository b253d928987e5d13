/*
 * Response wrapper that adds one SubsidyApplyInfo payload, exposed through getData and setData, to
 * the fields inherited from GsonBaseProtocol, and is Serializable.
 */
package app.vision.com.zbb.activity.decorationSubsidy.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class SubsidyApplyInfoBean extends GsonBaseProtocol implements Serializable {

    private SubsidyApplyInfo data;

    public SubsidyApplyInfo getData() {
        return data;
    }

    public void setData(SubsidyApplyInfo data) {
        this.data = data;
    }
}
