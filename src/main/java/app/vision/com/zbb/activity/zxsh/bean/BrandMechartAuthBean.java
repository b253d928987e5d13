/*
 * Holds the brand merchant certification response, keeping its BrandMerchantAuthInfo payload in
 * data beside the fields GsonBaseProtocol supplies.
 */
package app.vision.com.zbb.activity.zxsh.bean;

import app.vision.com.zbb.bean.BrandMerchantAuthInfo;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class BrandMechartAuthBean extends GsonBaseProtocol implements Serializable {

    private BrandMerchantAuthInfo data;

    public BrandMerchantAuthInfo getData() {
        return data;
    }

    public void setData(BrandMerchantAuthInfo data) {
        this.data = data;
    }

}
