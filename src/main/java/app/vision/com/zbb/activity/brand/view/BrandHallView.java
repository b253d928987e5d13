/*
 * Callbacks a brand hall screen implements to receive brand details, a details failure message,
 * and banner screening results.
 */
package app.vision.com.zbb.activity.brand.view;

import app.vision.com.zbb.activity.brand.bean.BannerResultBean;
import app.vision.com.zbb.bean.BrandDetailsBean;

import com.base.library.mvp.view.IView;

public interface BrandHallView extends IView {

    void getBrandDetailsSuccuss(BrandDetailsBean brandDetailsBean);

    void getBrandDetailsFail(String s);

    void getBrandScreenSuccuss(BannerResultBean bannerResultBean);

}
