package app.vision.com.zbb.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.PaySuccessActivity;
import app.vision.com.zbb.presenter.OrderPayPresenter;
import app.vision.com.zbb.view.IOrderPayView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import supplier.bean.PurchaseOrderDetailsPerfectBean;
import zbbserver.ZbbServer;

/** The cashier with vouchers and coupons, the paid page, and paid membership: F6, I3, F13, J1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayJobsTest {

    /** F6 + I3: a member pays a purchase order at the cashier with a voucher; the cashier leaves it unpaid. */
    @Test
    public void payAtCashierWithVoucher() {
        OrderKit.login(4);
        Session.login(4, "member", Session.PASSWORD);
        String id = OrderKit.purchaseOrder("2001", "5018", "1", "5020", "1");
        PaySelectAct pay = cashier(id, false);
        OrderKit.see("确认支付 ¥3822.88");
        TestSupport.click(pay.findViewById(R.id.ll_voucher));
        OrderKit.tap("100.0");
        OrderKit.tap("20.0");
        OrderKit.see("已选中2张代金券,金额￥120");
        OrderKit.tap("确定");
        OrderKit.see("已选择2张(抵扣120.00元）");
        OrderKit.tap("确认支付 ¥3702.88");
        OrderKit.toast("请安装支付宝客户端");
        // F13: back from the cashier the screen asks for the order's state; once paid it says so and closes.
        backFromCashier(pay);
        TestSupport.idle(500);
        assertFalse(OrderKit.screen().contains("该订单已付款成功"));
        ZbbServer.markPaid(id);
        backFromCashier(pay);
        OrderKit.tap("好的");
        assertTrue(pay.isFinishing());
    }

    /** F6: vouchers picked by hand, then "推荐" for an order with no recommended plan says there is none. */
    @Test
    public void voucherRecommendationWithoutPlan() {
        OrderKit.login(4);
        Session.login(4, "member", Session.PASSWORD);
        PaySelectAct pay = cashier(OrderKit.purchaseOrder("2001", "5018", "1", "5020", "1"), false);
        TestSupport.click(pay.findViewById(R.id.ll_voucher));
        OrderKit.tap("20.0");
        OrderKit.see("已选中1张代金券,金额￥20");
        OrderKit.tap("推荐");
        OrderKit.see("未匹配到合适的优惠方案");
    }

    /** F13: the payment-success page the old pay flow opens; "完成" closes it. */
    @Test
    public void paySuccessPage() {
        OrderKit.login(4);
        PaySuccessActivity done = OrderKit.start(PaySuccessActivity.class);
        OrderKit.tap("完成");
        assertTrue(done.isFinishing());
    }

    /** The cashier's voucher rules: none for a buyer without paid membership, none for a service order. */
    @Test
    public void cashierVoucherRules() {
        OrderKit.login(4);
        PaySelectAct pay = cashier(OrderKit.purchaseOrder("2001", "5001", "1"), false);
        TestSupport.click(pay.findViewById(R.id.ll_voucher));
        OrderKit.toast("升级成为缴费会员，享受代金券抵扣");
        Session.login(4, "member", Session.PASSWORD);
        pay = cashier(OrderKit.purchaseOrder("2099", "5098", "1"), true);
        TestSupport.click(pay.findViewById(R.id.ll_voucher));
        OrderKit.toast("服务订单不支持优惠券抵扣");
    }

    /** J1: the buyer home's 会员升级 opens the membership purchase; a paid level is picked and paid; the cashier leaves it unpaid. */
    @Test
    public void openPaidMembership() {
        OrderKit.login(4);
        OrderKit.start(HomeBuyerActivity.class);
        OrderKit.tap("会员升级");
        OrderKit.open(OrderKit.next(MembersPaySelectAct.class));
        OrderKit.tap("VIP会员");
        OrderKit.tap("确认支付  ¥299");
        OrderKit.toast("请安装支付宝客户端");
    }

    private static void backFromCashier(Activity screen) {
        new Instrumentation().callActivityOnPause(screen);
        new Instrumentation().callActivityOnResume(screen);
    }

    /** J1 upgrade rule: a VIP member can't pay for a level at or below the own one, only for a higher one. */
    @Test
    public void upgradeOnlyUpwards() {
        OrderKit.login(4);
        Session.login(4, "member", Session.PASSWORD);
        MembersPaySelectAct members = OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), MembersPaySelectAct.class)
                .putExtra("quickType", 2).putExtra("isUpgrade", true));
        OrderKit.tap("VIP会员");
        assertFalse(members.findViewById(R.id.ll_pay).isEnabled());
        OrderKit.tap("企业会员");
        assertTrue(members.findViewById(R.id.ll_pay).isEnabled());
    }

    /** The cashier as the order details open it for the order. */
    private static PaySelectAct cashier(String id, boolean service) {
        OrderPayPresenter p = new OrderPayPresenter(RuntimeEnvironment.getApplication());
        PurchaseOrderDetailsPerfectBean details = (PurchaseOrderDetailsPerfectBean) OrderKit.call(p, IOrderPayView.class, () -> p.getPurchaseOrderDetails(id));
        double money = details.getData().getOrder().getPayMoney();
        return OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), PaySelectAct.class)
                .putExtra("payOrderMoney", money).putExtra("orderId", id).putExtra("storeId", details.getData().getOrder().getStoreId())
                .putExtra("mobile", "").putExtra("idsStr", "4009,4010").putExtra("detailsBean", details).putExtra("isServiceOrder", service)
                .putExtra("mPlanList", new ArrayList<>()).putExtra("payOrderMoneyPro", money).putExtra("payOrderMoneySer", 0d));
    }
}
