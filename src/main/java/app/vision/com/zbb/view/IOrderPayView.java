/*
 * Extends IView with three success callbacks and no failure callback.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.OrderPaySuccussBean;

import com.base.library.mvp.view.IView;
import com.base.library.net.GsonBaseProtocol;

import supplier.bean.PurchaseOrderDetailsPerfectBean;

public interface IOrderPayView extends IView {
    void payPurchaseOrderSuccuss(OrderPaySuccussBean orderPaySuccussBean);
    void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean purchaseOrderDetailsPerfectBean);
    /**
     * Receives the library's GsonBaseProtocol directly rather than a bean type from this app.
     */
    void checkValidateCodeSuccess(GsonBaseProtocol result);
}
