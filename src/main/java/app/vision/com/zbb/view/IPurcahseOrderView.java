/*
 * Declares void callbacks on top of IView for a purchase order flow. Cart listing, cart deletion
 * and order commit each get a success method taking a result bean and a failure method taking a
 * String; auth type, payment, store, member and subsidy results have success methods only.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.bean.SubsidedInfoBean;

import com.base.library.mvp.view.IView;

public interface IPurcahseOrderView extends IView {
    void getCartListSuccuss(PurchaseOrderListResult purchaseOrderListResult);
    void getCartListFail(String msg);
    void getAuthTypeSuccuss(AuthTypeBean bean);

    void deleteCartListSuccuss(Active active);
    void deleteCartListFail(String msg);


    void commitOrderSuccuss(PaySuccessInfo active);
    void commitOrderFail(String msg);



    /**
     * Paying the purchase order reports only an Active and has no matching failure callback here.
     */
    void payPurchaseOrderSuccuss(Active active);
    void cusomerResuslt(StoreBeanResult result);
    void getMembersInfoSuccuss(MembersInfoBean membersInfoBean);
    void getSubsidyInfoSuccuss(SubsidedInfoBean subsidedInfoBean);
}
