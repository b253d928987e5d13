/*
 * Robolectric tests that walk the buyer through the purchase cart, the confirm screen, payment,
 * and the list and detail of purchase orders. Each test starts with OrderKit.login(4). A screen is
 * reached in one of two ways: by hosting a fragment, or by opening the intent the previous tap
 * started (OrderKit.next, then OrderKit.open). So each step needs the tap before it to have
 * launched that screen. ZbbServer is queried directly for the SMS code and for whether it is still
 * busy. The tall w400dp-h1600dp screen lets the cart list lay out its rows as children, which the
 * untick test walks.
 */
package app.vision.com.zbb.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.activity.ConfirmOrderActivity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.StoreListActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import supplier.activity.PurchaseOrderDetailsActivity;
import app.vision.com.zbb.fragment.PurchaseOrderFragment;

import org.junit.Test;
import zbbserver.ZbbServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The buyer's purchase cart, purchase orders and their payment: F3, F4, F5, F10, F11, F13. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PurchaseJobsTest {

    /** F3 + F4: two merchants' items in the purchase cart, checked out to the confirm screen and ordered. */
    @Test
    public void purchaseCartToOrder() {
        OrderKit.login(4);
        // The cart is set up on the server before the fragment is hosted, so the fragment's first
        // load already lists these items.
        OrderKit.cart("5002,5004,5008,5012,5016,5020", 0);
        OrderKit.cart("5004", 3);
        OrderKit.cart("5006", 2);
        PurchaseOrderFragment cart = OrderKit.host(new PurchaseOrderFragment());
        OrderKit.see("实木地板 橡木");
        // The first submit comes with nothing ticked. It must raise the 未选择产品 dialog, which is
        // closed with 确定 before anything is selected.
        OrderKit.tap("提交");
        OrderKit.see("未选择产品");
        OrderKit.tap("确定");
        // imgSelect is looked up through the hosting activity. After this tap, the same submit
        // goes through and starts the confirm screen.
        TestSupport.click(cart.getActivity().findViewById(R.id.imgSelect));
        OrderKit.tap("提交");
        // next() takes the intent the submit started and open() builds the screen from it, so a
        // submit that starts nothing fails here.
        ConfirmOrderActivity confirm = OrderKit.open(OrderKit.next(ConfirmOrderActivity.class));
        OrderKit.see("876.25");
        assertEquals("升级成为中级会员，订单付款时，可参与代金券抵扣活动", ((TextView) confirm.findViewById(R.id.tv_coupon_hint)).getText().toString());
        // Tapping the hint only has to start the membership pay screen; it is never opened, and
        // the confirm screen stays in use.
        TestSupport.click(confirm.findViewById(R.id.tv_coupon_hint));
        OrderKit.next(MembersPaySelectAct.class);
        TestSupport.click(confirm.findViewById(R.id.layoutChoiceSite));
        BuyerConstructionActivity sites = OrderKit.open(OrderKit.next(BuyerConstructionActivity.class));
        OrderKit.tap("王买家");
        // Hands the picked site from the picker back to the confirm screen. The store pick below
        // does the same, and the new store name is then checked.
        OrderKit.result(confirm, sites);
        TestSupport.click(confirm.findViewById(R.id.rl_store));
        StoreListActivity stores = OrderKit.open(OrderKit.next(StoreListActivity.class));
        OrderKit.see("华美建材迎泽店");
        TestSupport.click(stores.findViewById(R.id.layoutView));
        OrderKit.result(confirm, stores);
        OrderKit.see("华美建材小店区店");
        OrderKit.tap("提交订单");
        // Placing the order must start OrderPayActivity. Its own amount, not the confirm screen's
        // total, is what is checked next.
        OrderKit.open(OrderKit.next(OrderPayActivity.class));
        OrderKit.see("¥281.25");
    }

    /** F3: a second tap on a ticked purchase-cart item unticks it, so nothing is left to submit. */
    @Test
    public void purchaseCartItemUnticked() {
        OrderKit.login(4);
        OrderKit.cart("5002,5004,5008,5012,5016,5020", 0);
        OrderKit.cart("5004", 3);
        PurchaseOrderFragment cart = OrderKit.host(new PurchaseOrderFragment());
        OrderKit.see("木纹砖 橡木纹");
        // the cart loads twice (create and resume); a tap before the second answer would be undone by it
        TestSupport.waitFor(() -> !ZbbServer.busy(), 5000);
        // A short extra idle after the server goes quiet lets the second load's result reach the
        // list before the rows are read.
        TestSupport.idle(300);
        ListView rows = cart.getActivity().findViewById(R.id.purchaseListView);
        TextView selected = cart.getActivity().findViewById(R.id.tvSelectNum);
        // One tap per pass: the first ticks the row and the count must read 1, the second unticks
        // it and the count must fall back to 0.
        for (String count : new String[]{"1", "0"}) {
            View check = null;
            // Takes the first laid-out row that holds a check box; rows without imgCheck are
            // passed over.
            for (int i = 0; check == null && i < rows.getChildCount(); i++) {
                check = rows.getChildAt(i).findViewById(R.id.imgCheck);
            }
            TestSupport.click(check);
            // contentEquals compares the String with the CharSequence the TextView holds, without
            // converting it first.
            assertTrue(OrderKit.until(() -> count.contentEquals(selected.getText()), 5000));
        }
        OrderKit.tap("提交");
        OrderKit.see("未选择产品");
    }

    /** F5: pay a purchase order by WeChat, UnionPay and balance with SMS; every channel leaves it unpaid. */
    @Test
    public void payPurchaseOrder() {
        OrderKit.login(4);
        // Creates a purchase order and returns its id, which the pay screen then takes as its
        // orderId extra.
        String id = OrderKit.purchaseOrder("2002", "5014", "1", "5016", "2");
        OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderId", id));
        OrderKit.see("¥6347.50");
        // WeChat is the channel in use when the pay screen opens. With no WeChat client, the
        // payment stops at a toast.
        OrderKit.tap("确认支付");
        OrderKit.toast("请安装微信客户端");
        OrderKit.tap("云闪付");
        OrderKit.tap("确认支付");
        OrderKit.toast("用户取消支付");
        OrderKit.tap("余额支付");
        OrderKit.tap("确认支付");
        OrderSmsActivity sms = OrderKit.open(OrderKit.next(OrderSmsActivity.class));
        String code = ZbbServer.smsCode("13800000004");
        EditText[] boxes = {sms.etCode1, sms.etCode2, sms.etCode3, sms.etCode4, sms.etCode5, sms.etCode6};
        // The wrong code starts with a different digit from the real one, so it can never match. A
        // code 912345 gets 000000; any code not starting with 9 gets 999999.
        String wrong = code.startsWith("9") ? "000000" : "999999";
        for (String typed : new String[]{"123", wrong, code}) {
            // Puts one character in each box and blanks the rest. For 123, the first three boxes
            // get 1, 2 and 3 and the last three are empty, which raises the six-digit toast.
            for (int i = 0; i < 6; i++) boxes[i].setText(i < typed.length() ? typed.substring(i, i + 1) : "");
            OrderKit.tap("确定");
            if (typed.length() < 6) OrderKit.toast("请输入6位数验证码");
            else if (typed.equals(wrong)) OrderKit.toast("验证码错误");
        }
        // The right code passes the SMS step, and the payment is then refused for low balance, so
        // the order stays unpaid.
        OrderKit.toast("账户余额不足，支付未完成");
        // Runs a minute of virtual time on the main looper, so tasks posted within that span, such
        // as a countdown on the resend link, have run before the link is tapped.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        OrderKit.tap("重新获取验证码"); // the used code is gone; the link asks for a new one
        // The link is disabled once a new code has been requested, so the disabled state shows the
        // request went out.
        assertTrue(OrderKit.until(() -> !sms.tvGetCode.isEnabled(), 5000));
        String renewed = ZbbServer.smsCode("13800000004");
        for (int i = 0; i < 6; i++) boxes[i].setText(renewed.substring(i, i + 1));
        // Clears earlier toasts. The same balance toast was already shown and would otherwise pass
        // the next check on its own.
        org.robolectric.shadows.ShadowToast.reset();
        OrderKit.tap("确定");
        OrderKit.toast("账户余额不足，支付未完成");
    }

    /** F10 + F11: follow my purchases, open one, cancel it with a reason, order it again. */
    @Test
    public void followAndWorkOnPurchase() {
        OrderKit.login(4);
        OrderKit.cart("5022,5024", 0);
        String id = OrderKit.purchaseOrder("2001", "5022", "2", "5024", "1");
        OrderKit.start(SupplierPurchaseAct.class);
        OrderKit.see("2021.25元");
        OrderKit.tap("等待商家确认");
        PurchaseOrderDetailsActivity details = OrderKit.open(OrderKit.next(PurchaseOrderDetailsActivity.class));
        OrderKit.see("不锈钢双槽 手工");
        // The cancel flow: open it, pick a reason, confirm, then close the success dialog, after
        // which the detail screen must finish.
        OrderKit.tap("取消订单");
        OrderKit.tap("不想要了");
        OrderKit.tap("确定");
        OrderKit.see("操作成功！");
        OrderKit.tap("确定");
        assertTrue(OrderKit.until(details::isFinishing, 5000));
        // A new detail screen for the same id reloads from the server, so the cancelled status
        // comes from the backend and not from the finished screen.
        PurchaseOrderDetailsActivity again = OrderKit.open(new Intent(RuntimeEnvironment.getApplication(), PurchaseOrderDetailsActivity.class).putExtra("orderId", id));
        TextView status = again.findViewById(R.id.tv_order_details_order_status);
        assertTrue(OrderKit.until(() -> "订单取消".contentEquals(status.getText()), 5000));
        // Reordering closes the detail screen. The cart fragment is then hosted to check that an
        // item of the order is back in the cart.
        OrderKit.tap("重新下单");
        OrderKit.tap("确定");
        assertTrue(OrderKit.until(again::isFinishing, 5000));
        OrderKit.host(new PurchaseOrderFragment());
        OrderKit.see("不锈钢单槽 加厚");
    }
}
