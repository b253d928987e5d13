/*
 * Extends IView; the success callback takes an Active plus goods id, name and image strings.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;

import com.base.library.mvp.view.IView;

public interface IExchangeGoodsView  extends IView {
    void getExchangeGoodsSuccuss(Active loginResult, String goodsId, String goodsName, String goodsImg);


    void getExchangeGoodsFail(String msg);

}
