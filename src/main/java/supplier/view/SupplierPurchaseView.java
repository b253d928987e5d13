/*
 * Callbacks for a supplier purchase screen that covers several lists: purchase orders and release
 * lists by page, new arrivals, group invitations, and order details. They also report the outcome
 * of deleting a product, deleting an item, and changing an order's status.
 */
package supplier.view;

import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ReleaseListrBean;

import com.base.library.mvp.view.IView;

import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;

public interface SupplierPurchaseView extends IView {
  /**
   * 获取订单列表返回
   */
  void getPurchaseOrderSuccuss(PurchaseOrderBean bean, int currPage);

  void getDataSuccess(NewArrivalInfo result);

  void getDataFaild(String error);

  /**
   * This returns the list position of the deleted product rather than a server result, and the
   * failure form carries no message.
   */
  void delectProductSuccess(int position);

  void delectProductFail();

  void getReleaseListSuccuss(ReleaseListrBean releaseListrBean, int currPage);

  void getGroupInvitationListFail(String error);

  void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean data);

  void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean body);


  void updateOrderStatusFail(String msg);
  void updateOrderStatusSuccuss(Active result);

  void deleteSuccuss(Active result);
}
