package app.vision.com.zbb.activity.decorationSubsidy.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

/**
 * Answer of the VAT invoice recognition: the invoice fields of SubsidyApplyInfo (payee, payer,
 * invoiceAmount, invoiceTime) that the server read from the picture.
 */
public class InvoiceInfoBean extends GsonBaseProtocol implements Serializable {

    private SubsidyApplyInfo data;

    public SubsidyApplyInfo getData() {
        return data;
    }

    public void setData(SubsidyApplyInfo data) {
        this.data = data;
    }
}
