/*
 * Drives the supplier-side screens end to end under Robolectric, using seeded roles. Each test
 * logs a role in through the launcher with home(), which opens ServiceHomeActivity for role 99 and
 * SupplierHomeActivity otherwise. Most tests first place a purchase order as the buyer with
 * order(), then click through the real screens and assert on toasts, shown texts or the intents
 * the app starts. Pushes are simulated by calling jpush.MyReceiver directly with the intents JPush
 * would deliver. Static state carries from step to step inside a test, namely
 * SupplierHomeActivity.isPause and the Session login, so the order of login calls and flags
 * matters.
 */
package supplier;

import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;
import static supplier.SupplierSupport.*;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vision.com.zbb.R;

import message.fragment.ToDoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import zbbserver.ZbbServer;

import supplier.activity.OrderServiceDetailsActivity;
import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.fragment.SupplierMineFragment;
import supplier.fragment.SupplierPurchaseFragment;

/** The rules the merchant and service jobs rest on: pushes and tabs, roles, the not-opened account, refusals. */
@RunWith(RobolectricTestRunner.class)
public class SupplierRulesTest {

    @Test
    public void pushesMarkTheMessageTabsAndATappedToDoOpensThatPage() {
        // home throws unless the launcher opens SupplierHomeActivity, so reaching the next line
        // already proves role 2 resumed into the supplier home.
        FragmentActivity home = home(2);
        // A custom message with no title, carrying the to-do marker in its extras, must raise the
        // to-do badge on the message tabs.
        jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", null, "{\"message extras key\":\"待办\"}");
        assertEquals(View.VISIBLE, view(home, R.id.tv_todo_badge).getVisibility());
        // A titled custom message with empty extras must appear as text on the home screen;
        // until() polls because it may only show after posted work runs.
        jpush("cn.jpush.android.intent.MESSAGE_RECEIVED", "春节放假通知", "{}");
        assertTrue(until(() -> texts(home).contains("春节放假通知")));
        // Tapping a to-do notification while the app is in front switches vp_message to page 1 and
        // clears the badge raised above, so the GONE check depends on the earlier push.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", null, "{\"messageType\":\"待办\"}");
        assertEquals(1, ((android.support.v4.view.ViewPager) view(home, R.id.vp_message)).getCurrentItem());
        assertEquals(View.GONE, view(home, R.id.tv_todo_badge).getVisibility());

        // With isPause set, the receiver is expected to start a fresh home carrying isBackground
        // instead of switching the page in place. Robolectric does not launch started activities
        // itself, so the test starts that intent by hand.
        SupplierHomeActivity.isPause = true; // the app went to the background
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", null, "{\"messageType\":\"待办\"}");
        Intent again = nextStarted(1000);
        assertTrue(again.getBooleanExtra("isBackground", false));
        FragmentActivity reopened = start(SupplierHomeActivity.class, again);
        assertEquals(1, ((android.support.v4.view.ViewPager) view(reopened, R.id.vp_message)).getCurrentItem());
        // isPause is still true here; an announcement ("公告") tap must open SystemNotifyAct rather
        // than the home.
        jpush("cn.jpush.android.intent.NOTIFICATION_OPENED", null, "{\"messageType\":\"公告\"}");
        assertEquals("app.vision.com.zbb.activity.SystemNotifyAct", nextStarted(1000).getComponent().getClassName());
    }

    /** What JPush hands jpush/MyReceiver for a custom message or a tapped notification. */
    private static void jpush(String action, String title, String extras) {
        Intent msg = new Intent(action).putExtra("cn.jpush.android.TITLE", title).putExtra("cn.jpush.android.EXTRA", extras);
        // Calling onReceive directly runs the receiver synchronously with the Application as
        // context, without a real broadcast.
        new jpush.MyReceiver().onReceive(org.robolectric.RuntimeEnvironment.getApplication(), msg);
        idle(200);
    }

    @Test
    public void aReadToDoLosesItsDotAndADeletedOneGoes() {
        // The buyer places the order before home(2) logs the seller in, so the to-do already
        // exists when the tab loads.
        order("2001", "5002", 1);
        FragmentActivity home = home(2);
        click(view(home, R.id.tv_tab_todo));
        RecyclerView list = fragment(home, ToDoFragment.class).getView().findViewById(R.id.rv_todo);
        // The text of row 0 is kept so the deletion can be proven later: the list must no longer
        // start with it.
        String first = texts(row(list, 0));
        idle(1000); // the tab loads twice (on create and on resume): both answers in
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_supplier_message_untreated_point).getVisibility());
        // Opening the to-do marks it read; nextStarted only consumes the details intent, and that
        // screen is never started.
        click(row(list, 0).findViewById(R.id.item_ll));
        nextStarted(5000);
        assertTrue(until(() -> row(list, 0).findViewById(R.id.iv_supplier_message_untreated_point).getVisibility() == View.GONE));
        click(row(list, 0).findViewById(R.id.btnDelete));
        // Both conditions must hold together: the success toast and a list whose text no longer
        // begins with the deleted row's.
        assertTrue(until(() -> "删除成功".equals(lastToast()) && !texts(list).startsWith(first)));
    }

    @Test
    public void theSellerRefusesAnOrderWithAReason() {
        String orderId = order("2001", "5004", 1);
        home(2);
        // details() returns only once the order number ("PO…") shows, so the cancel button is
        // bound to a loaded order.
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        assertTrue(shows(details, "取消订单"));
        click(view(details, R.id.tv_purchase_order_details_cancle_order));
        // The first reason is picked, the reason dialog is confirmed, then the tip dialog is
        // confirmed. Each one is looked up in the topmost window because they stack over the
        // screen.
        click(row(onTop(R.id.rv_cancle_reason), 0));
        click(onTop(R.id.tv_comfirm));
        click(onTop(R.id.tv_tip_bottom));
        assertTrue(until(details::isFinishing));
    }

    @Test
    public void anOrderTheServerCannotFindShowsItsMessage() {
        home(2);
        // This is started directly because details() would fail while waiting for an order number
        // that never comes.
        PurchaseOrderDetailsActivity details = start(PurchaseOrderDetailsActivity.class, new Intent().putExtra("orderId", "no-such-order"));
        assertTrue(until(() -> "订单不存在".equals(lastToast())));
        // The store block stays hidden because no order data arrived.
        assertEquals(View.GONE, view(details, R.id.ll_store).getVisibility());
    }

    @Test
    public void theSellerKeepsOneLineAndSetsTheServiceFee() {
        String orderId = order("2001", "5007", 1);
        home(2);
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        RecyclerView goods = details.findViewById(R.id.recycler_purchase_order_details_goods);
        // The order holds one line of count 1, so deleting it must be refused at once; the toast
        // is read without waiting.
        click(row(goods, 0).findViewById(R.id.btn_pruchase_order_details_del_materials));
        assertEquals("主材数不能少于1", lastToast());
        click(view(details, R.id.tv_purchase_order_details_update_service_money));
        android.widget.EditText fee = onTop(R.id.et_update_service_money);
        // An empty fee is refused before any request, so the toast is checked synchronously. The
        // same dialog field is then reused for the valid fee.
        fee.setText("");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertEquals("请输入服务费!", lastToast());
        fee.setText("120");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertTrue(until(() -> "修改服务费成功!".equals(lastToast())));
        // The saved fee is shown with two decimals: 120 becomes "120.00元".
        assertTrue(shows(details, "120.00元"));
    }

    /** A fee typed as a keyboard types it: a point over the whole fee and a second point (a styled character) are refused, a selected digit is replaced. */
    @Test
    public void theSellerTypesTheServiceFeeAsAKeyboardDoes() {
        String orderId = order("2001", "5008", 1);
        home(2);
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        click(view(details, R.id.tv_purchase_order_details_update_service_money));
        android.widget.EditText fee = onTop(R.id.et_update_service_money);
        fee.setText("120");
        // This replaces all of "120" with a lone point; whatever the input filter keeps, the text
        // must not end up as just ".".
        fee.getText().replace(0, 3, ".");
        assertNotEquals(".", fee.getText().toString());
        fee.setText("120.5");
        // A SpannableString goes through the field's filters like a styled character from a
        // keyboard. "120.5" already has a point, so the second one must be dropped.
        fee.getText().append(new android.text.SpannableString("."));
        assertEquals("120.5", fee.getText().toString());
        // Swapping the selected first digit 1 for 3 must be allowed, which gives "320.5".
        fee.getText().replace(0, 1, "3");
        assertEquals("320.5", fee.getText().toString());
        click(onTop(R.id.tv_confirm_update_service_money));
        assertTrue(until(() -> "修改服务费成功!".equals(lastToast())));
        // 320.5 is saved and shown as "320.50元".
        assertTrue(shows(details, "320.50元"));
    }

    @Test
    public void theSubstationSeesItsOrdersFewerRowsAndChangesItsHead() throws Exception {
        String orderId = order("2002", "5005", 1);
        FragmentActivity home = home(3);
        // Moves the clock past the home's delayed user-info request, which fires 1 s after
        // opening, before the tabs are used.
        advance(1100);
        click(view(home, R.id.bottom_supplier_purchase_rb));
        RecyclerView orders = fragment(home, SupplierPurchaseFragment.class).getView().findViewById(R.id.recyclerView_supplier_purchase);
        click(row(orders, 0));
        // The purchase list row must pass the order's id to the details screen it opens.
        assertEquals(orderId, nextStarted(1000).getStringExtra("orderId"));
        click(view(home, R.id.bottom_supplier_mine_rb));
        RecyclerView rows = fragment(home, SupplierMineFragment.class).getView().findViewById(R.id.recyclerView_fragment_supplier_mine);
        // The substation's mine list must hold exactly 2 rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        assertEquals("app.vision.com.zbb.activity.mine.DataCenterAct", nextStarted(1000).getComponent().getClassName());
        // Granted before the head picker opens, because the picker asks for storage and camera
        // permissions.
        grantStorage();
        // String.valueOf turns a missing head URL into "null", so the later comparison works even
        // when no head was set.
        String before = String.valueOf(app.vision.com.zbb.constant.Constant.fzUserBean.getHeadUrl());
        click(fragment(home, SupplierMineFragment.class).getView().findViewById(R.id.iv_fragment_supplier_mine_company_head));
        click(onTop(R.id.tvPicture));
        pickPicture("head-station");
        assertTrue(until(() -> !before.equals(String.valueOf(app.vision.com.zbb.constant.Constant.fzUserBean.getHeadUrl()))));
    }

    @Test
    public void aServiceProviderIsAskedForItsAccountAndItsToDoOpensTheServiceOrder() {
        String orderId = order("2099", "5099", 1);
        FragmentActivity home = home(99);
        // onTop() waits in real time without moving the main-looper clock, so the clock is
        // advanced first, far enough for the account prompt to have been shown.
        advance(2100);
        assertTrue(texts(onTop(R.id.tv_btn).getRootView()).contains("您的服务商收款账户尚未开通"));
        click(onTop(R.id.tv_btn));
        assertEquals("app.vision.com.zbb.activity.NetworkInformationActivity", nextStarted(1000).getComponent().getClassName());
        click(view(home, R.id.tv_tab_todo));
        RecyclerView list = fragment(home, ToDoFragment.class).getView().findViewById(R.id.rv_todo);
        click(row(list, 0).findViewById(R.id.item_ll));
        Intent opened = nextStarted(5000);
        // A service provider's to-do must open the service-order screen, not the purchase details
        // screen.
        assertEquals(OrderServiceDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getStringExtra("orderId"));
    }

    @Test
    public void theBuyerAcceptsOrRefusesNodesAndTheWarrantyEndsTheService() throws Exception {
        String orderId = order("2099", "5099", 1);
        // The order is marked paid on the test server before any node work starts.
        ZbbServer.markPaid(orderId);
        home(99);
        // home(99) left the provider logged in, so the provider uploads a photo for node 0; the
        // buyer then refuses it.
        nodePhoto(details(OrderServiceDetailsActivity.class, orderId), 0, "node-refused");
        accept(orderId, 0, false);
        // accept() switched the session to the buyer (role 4), so the provider must log in again
        // before uploading.
        app.vision.com.zbb.Session.login(99);
        OrderServiceDetailsActivity provider = details(OrderServiceDetailsActivity.class, orderId);
        for (int i = 0; i < 5; i++) nodePhoto(provider, i, "node-" + i);
        OrderServiceDetailsActivity buyer = null;
        // After the fifth accepted node the order should show it is under warranty ("质保中").
        for (int i = 0; i < 5; i++) buyer = accept(orderId, i, true);
        assertTrue(shows(buyer, "质保中"));
        click(view(buyer, R.id.tv_quality_assurance));
        // tv_goto_login is the confirm button of the dialog that tv_quality_assurance opened;
        // confirming it must complete the service.
        click(onTop(R.id.tv_goto_login));
        assertTrue(shows(buyer, "服务已完成"));
    }

    /** The buyer opens the service order and passes or refuses node i (dialog_node_acceptance). */
    private static OrderServiceDetailsActivity accept(String orderId, int i, boolean pass) {
        // Each call logs in as the buyer and opens a fresh details screen, so the returned
        // activity shows the latest node states.
        app.vision.com.zbb.Session.login(4);
        OrderServiceDetailsActivity buyer = details(OrderServiceDetailsActivity.class, orderId);
        RecyclerView nodes = buyer.findViewById(R.id.recycler_order_details_list);
        // The node must first reach "状态:待验收" (awaiting acceptance), which the provider's photo
        // upload brings about.
        assertTrue(until(() -> texts(row(nodes, i)).contains("状态:待验收")));
        click(row(nodes, i).findViewById(R.id.tv_acceptance));
        // When refusing, iv_refuse is clicked first; a pass confirms the dialog as it opened.
        if (!pass) click(onTop(R.id.iv_refuse));
        click(onTop(R.id.tv_goto_login));
        assertTrue(until(() -> texts(row(nodes, i)).contains(pass ? "状态:已完成" : "状态:拒绝")));
        return buyer;
    }
}
