/*
 * Extends IView with three pairs of success and failure callbacks; the plan pair receives a
 * PlanOrderDetailsResult, and the commit and delete pairs receive an Active.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;

import com.base.library.mvp.view.IView;

public interface ICombineOrderView  extends IView {
    void planOrderSuccuss( PlanOrderDetailsResult activeIconResult);
    void planOrderFail(String msg);
    void commitOrderSuccuss( Active activeIconResult);
    void commitOrderFail(String msg);
    void deleteCartListSuccuss(Active active);
    void deleteCartListFail(String msg);
}
