/*
 * Declares, on top of IView, void callbacks that each take one result bean or, for failures, a
 * String message. Payment, pay-code validation, member and account info, coupons, order status and
 * member payment each report through their own method, and nothing is returned to the caller.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.activity.buyer.bean.PayMemberSuccussBean;
import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.SandOrderBean;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PlanCouponsResult;

import com.base.library.mvp.view.IView;

public interface IPaySelectView  extends IView {

    void paySuccuss(PaySuccussBean paySuccussBean);
    void getSandorderStatus(SandOrderBean sandOrderBean);
    void payFail(String message);

    void vailPayCodeSuccuss(Active active);

    void vailPayCodeFail(String message);

    void getMembersInfoSuccuss(MembersInfoBean membersInfoBean);



    void getAccountInfoSuccuss(AccountBean accountBean);





    /**
     * Both discount callbacks take the same DiscountCouponsResult type, so an implementation can
     * tell the two results apart only by which method is invoked.
     */
    void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult discountCouponsResult);
    void getDiscountByIdsSuccuss(DiscountCouponsResult discountCouponsResult);


    void updateOrderStatusSuccuss(Active active);

    void updateOrderStatusFail(String message);
    void getUsableCouponPlanSuccuss(PlanCouponsResult giftCouponsResult);
    /**
     * Member payment delivers its own bean, while the free variant below receives only an Active.
     */
    void payMemberSuccuss(PayMemberSuccussBean paySuccussBean);
    void payMemberFreeSuccuss(Active active);

}
