/*
 * Extends IView with three pairs of success and failure callbacks; the list pair receives a
 * NewCarListResult and the other two receive an Active.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.NewCarListResult;

import com.base.library.mvp.view.IView;

public interface ICarListView extends IView {
    void getCartListSuccuss(NewCarListResult active);

    void getCartListFail(String msg);
    void addShopCardSuccuss(Active active);
    void addShopCArdFail(String msg);

    void deleteCartListSuccuss(Active active);

    void deleteCartListFail(String msg);
}
