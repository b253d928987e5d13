package app.vision.com.zbb.activity.decorationSubsidy.bean;

import com.base.library.net.GsonBaseProtocol;

import java.io.Serializable;

public class InvoiceInfoBean extends GsonBaseProtocol implements Serializable {
}
