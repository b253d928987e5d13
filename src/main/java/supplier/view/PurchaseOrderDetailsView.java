/*
 * Callbacks through which a purchase-order detail presenter reports to its screen. They carry
 * initial user data, order details, the status flow, service-fee rates and coupons. They also
 * report the outcome of edits: status changes, service-fee and order-money updates, cancellation,
 * deletion, node acceptance, and removing materials or products. Success callbacks mostly carry
 * the server's Active result. Only the status, service-fee, cancel and material or product removal
 * actions have a failure callback that takes a message.
 */
package supplier.view;

import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.PayRateBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.bean.WorkerResult;

import com.base.library.mvp.view.IView;

import supplier.bean.PurchaseOrderDetailsOtherBean;
import supplier.bean.PurchaseOrderDetailsPerfectBean;

public interface PurchaseOrderDetailsView extends IView {

    /**
     * 获取初始数据
     * @param bean
     */
    void getUserInfo(WorkerResult bean);

    void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean bean);

    /**
     * 获取订单状态流程
     */
    void getPurchaseDelaySuccuss(PurchaseOrderDetailsOtherBean bean);

    /**
     * 获取服务费相关数据
     */
    void getPurchaseOrderDetailsRateSuccuss(PayRateBean bean);

    /**
     * 批量加入购物车
     * @param result
     */
    void cartAddBatchSuccuss(Active result);


    void updateOrderStatusSuccuss(Active result);
    void updateOrderStatusFail(String msg);

    /**
     * The new amount is passed to the screen along with the result.
     */
    void updateServiceMoneySuccuss(Active result, String money);
    void updateServiceMoneyFail(String msg);

    void toDoDeleteSuccuss(Active result);

    /**
     * 节点验收
     * @param result
     */
    void nodeAcceptanceSuccuss(Active result);

    void cancleOrderSuccuss(Active result);
    void cancleOrderFail(String msg);

    /**
     * 获取优惠券
     * @param result
     */
    void getDiscountCouponsByIdsSuccuss(DiscountCouponsResult result);
    /**
     * This second coupon callback has the same parameter type, so two different coupon requests
     * can be routed to separate handlers.
     */
    void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult result);

    /**
     * discountMoney is passed along with the result in the same way.
     */
    void modifyOrderMoneySuccuss(Active body, String discountMoney);

    void getUsableCouponPlanSuccuss( PlanCouponsResult result);

    void delOrderMaterialsSuccuss(Active result);

    void delOrderProductSuccuss(Active result);

    void delOrderMaterialsFail(String msg);

    void delOrderProductFail(String msg);
}
