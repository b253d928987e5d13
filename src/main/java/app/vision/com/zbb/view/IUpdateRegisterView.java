/*
 * Declares save and VIP money callbacks on top of IView.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.VipMoneyBean;

import com.base.library.mvp.view.IView;

public interface IUpdateRegisterView extends IView {
    void saveSuccuss();
    /**
     * Overloads saveSuccuss, so an implementation must handle both the no-argument and the
     * Active-carrying form.
     */
    void saveSuccuss(Active active);
    void saveFail(String msg);

    void getVipMoneySuccuss(VipMoneyBean vipMoneyBean);
}
