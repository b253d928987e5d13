package app.vision.com.zbb.bean;

import java.io.Serializable;

public class MerchantBean implements Serializable {
}
