package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * Material detail payload of NewMaterialDetailResultBean: the same shape as DataBean.
 */
public class NewDataBean extends DataBean implements Serializable {
}
