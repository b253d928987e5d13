/*
 * Callbacks for reporting a payment and a vailPayCode check, each as a result bean on success or
 * as a message on failure.
 */
package app.vision.com.zbb.activity.buyer.view;

import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.VailPayBean;

import com.base.library.mvp.view.IView;

public interface PayOrderView extends IView {
    void paySuccuss(PaySuccussBean paySuccussBean);
    void payFail(String msg);
    void vailPayCodeSuccuss(VailPayBean paySuccussBean);
    void vailPayCodeFail(String msg);

}
