package app.vision.com.zbb.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.NewMaterialsDetails3Activity;
import app.vision.com.zbb.activity.Coupons.DiscountCoupons2Activity;
import app.vision.com.zbb.activity.Coupons.DiscountCouponsAct;
import app.vision.com.zbb.fragment.coupon.DiscountFragment;
import app.vision.com.zbb.activity.memberbenefits.ActivityCenterActivity;
import app.vision.com.zbb.activity.memberbenefits.MemberProductActivity;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.activity.mine.IntegralRuleAct;
import app.vision.com.zbb.activity.mine.MembersRanklAct;
import app.vision.com.zbb.activity.mine.NewVipCenterAct;
import app.vision.com.zbb.activity.mine.OrderServiceAct;
import app.vision.com.zbb.activity.mine.TradingRecordAct;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import supplier.activity.OrderServiceDetailsActivity;
import zbbserver.Store;

/** The "mine" lists: service orders, trading records, coupons, member level, member products, activities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MineJobsTest {

    /** F12: a buyer orders a service; "我的服务" lists it and opens its details. */
    @Test
    public void followServiceOrders() {
        OrderKit.login(4);
        String id = OrderKit.purchaseOrder("2099", "5098", "1");
        OrderKit.start(OrderServiceAct.class);
        OrderKit.see("孙师傅装修队");
        OrderKit.tap("孙师傅装修队");
        assertEquals(id, OrderKit.next(OrderServiceDetailsActivity.class).getStringExtra("orderId"));
    }

    /** F16: the company's month shows what its customer orders add up to. */
    @Test
    public void monthlyTradingRecords() {
        OrderKit.login(1);
        OrderKit.customerOrder("5001", "1");
        OrderKit.start(TradingRecordAct.class);
        OrderKit.see("本月成交额：");
        OrderKit.see("自由组合");
    }

    /** I1: my vouchers, then the expired ones. */
    @Test
    public void myVouchersAndCoupons() {
        OrderKit.login(4);
        OrderKit.start(DiscountCoupons2Activity.class);
        OrderKit.see("新人现金券");
        OrderKit.tap("已失效(1)");
        OrderKit.see("过期现金券");
    }

    /** I1: once the last expired voucher is gone, a refresh drops its count from the tab. */
    @Test
    public void voucherCountGoneAfterRefresh() {
        OrderKit.login(4);
        DiscountCoupons2Activity a = OrderKit.start(DiscountCoupons2Activity.class);
        OrderKit.see("已失效(1)");
        List<JsonObject> coupons = Store.get().table("coupons");
        JsonObject expired = Store.get().byId("coupons", "8004");
        int at = coupons.indexOf(expired);
        coupons.remove(at);
        try {
            DiscountFragment vouchers = (DiscountFragment) a.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DiscountFragment).findFirst().get();
            ((SmartRefreshLayout) vouchers.getView().findViewById(R.id.refresh)).autoRefresh();
            assertTrue(OrderKit.until(() -> OrderKit.screen().contains("已失效") && !OrderKit.screen().contains("已失效("), 5000));
        } finally {
            coupons.add(at, expired);
        }
    }

    /** I2: the legacy single list of my coupons. */
    @Test
    public void myCouponsLegacy() {
        OrderKit.login(4);
        OrderKit.start(DiscountCouponsAct.class);
        OrderKit.see("天网券");
    }

    /** J2: my level and the ladder; the rules page. */
    @Test
    public void memberLevel() {
        OrderKit.login(4);
        OrderKit.start(NewVipCenterAct.class);
        OrderKit.see("当前等级：铜牌会员");
        OrderKit.tap("等级说明");
        OrderKit.next(IntegralRuleAct.class);
    }

    /** J3: the legacy level pager shows the ladder from the lowest level; upgrading opens the member payment with the levels. */
    @Test
    public void memberLevelPager() {
        OrderKit.login(4);
        OrderKit.start(MembersRanklAct.class);
        OrderKit.see("体验会员");
        OrderKit.tap("升级");
        assertEquals(3, ((MembersInfoBean.DataBean) OrderKit.next(MembersPaySelectAct.class).getSerializableExtra("membersBean")).getMemberLevelList().size());
    }

    /** J4: a member opens a member-only product; a buyer without paid membership is offered one. */
    @Test
    public void memberProducts() {
        OrderKit.login(4);
        Session.login(4, "member", Session.PASSWORD);
        OrderKit.start(MemberProductActivity.class);
        OrderKit.tap("强化复合地板 灰橡");
        assertEquals(105, OrderKit.next(NewMaterialsDetails3Activity.class).getIntExtra("fromType", 0));
        Session.login(4);
        OrderKit.start(MemberProductActivity.class);
        OrderKit.tap("强化复合地板 灰橡");
        OrderKit.tap("立即开通");
        OrderKit.next(MembersPaySelectAct.class);
    }

    /** J5: the activity centre lists the activities; one opens as an H5 page under its name. */
    @Test
    public void activityCentre() {
        OrderKit.login(4);
        ActivityCenterActivity centre = OrderKit.start(ActivityCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.rv_container);
        OrderKit.until(() -> list.getChildCount() == 2, 5000);
        TestSupport.click(list.getChildAt(1).findViewById(R.id.img_content));
        Intent h5 = OrderKit.next(H5ActiveActivity.class);
        assertEquals("卫浴焕新周", h5.getStringExtra("title"));
    }
}
