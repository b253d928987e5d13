package app.vision.com.zbb.bean;

import java.io.Serializable;

/**
 * The brand list that getBannerData answers, the same answer BrandHallPresenter reads as
 * activity.brand.bean.BannerResultBean.
 */
public class BannerResultBean extends app.vision.com.zbb.activity.brand.bean.BannerResultBean implements Serializable {
}
