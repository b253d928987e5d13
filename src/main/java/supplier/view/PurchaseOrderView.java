/*
 * A callback that delivers a page of purchase orders with the page number that was requested.
 */
package supplier.view;

import com.base.library.mvp.view.IView;

import supplier.bean.PurchaseOrderBean;

public interface PurchaseOrderView extends IView {

    void getPurchaseOrderSuccuss(PurchaseOrderBean msgPushListBean,int currPage);
}
