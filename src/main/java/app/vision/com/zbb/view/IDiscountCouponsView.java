/*
 * Extends IView with one success callback taking a DiscountCouponsResult and no failure callback.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.DiscountCouponsResult;

import com.base.library.mvp.view.IView;

public interface IDiscountCouponsView  extends IView {
    void getListSuccuss(DiscountCouponsResult loginResult);


}
