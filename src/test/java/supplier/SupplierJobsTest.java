/*
 * Robolectric tests walk the role-2 merchant's screens, with role-3 withdrawal and role-4 views of
 * the merchant card and the operator, using the helpers from TestSupport and SupplierSupport. Most
 * tests log in through home(role) or Session.login(role), seed orders with order(...) and change
 * server state with ZbbServer. They then assert on visible text, toasts and the Intents read back
 * with nextStarted. The private helper mine opens the merchant's mine tab and waits until it shows
 * the name from Constant.gysLoginBean; type fills an EditText. The searches in l5 and l7 are
 * driven by posting EventCenter events that carry a keyword to the default EventBus.
 */
package supplier;

import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;
import static supplier.SupplierSupport.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NetworkInformationActivity;
import app.vision.com.zbb.activity.NetworkInformationSubmitActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.NewMaterialsBrandFragment;

import com.base.library.Event.EventCenter;

import de.greenrobot.event.EventBus;

import message.fragment.SysMsgFragment;
import message.fragment.ToDoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import supplier.activity.AddPurchaseMaterailsActivity;
import supplier.activity.PurchaseOrderActivity;
import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.activity.SeePurchaseOrderMaterialsActivity;
import supplier.activity.SupplierChangePhoneActivity;
import supplier.activity.SupplierChangePhoneNewActivity;
import supplier.activity.SupplierCompanyActivity;
import supplier.activity.SupplierOperatorActivity;
import supplier.activity.SupplierQualificationActivity;
import supplier.activity.SupplierWithDrawalActivity;
import supplier.activity.WithorawHistoryActivity;
import supplier.fragment.SupplierMineFragment;
import supplier.fragment.SupplierPurchaseFragment;

import zbbserver.ZbbServer;

/** Jobs L1-L14: the brand merchant's (role 2) and city substation's (role 3) side. */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {

    @Test
    public void l1_toDoOpensTheOrder() {
        String orderId = order("2001", "5001", 2);
        FragmentActivity home = home(2);
        click(view(home, R.id.tv_tab_todo));
        ToDoFragment todo = fragment(home, ToDoFragment.class);
        RecyclerView list = todo.getView().findViewById(R.id.rv_todo);
        assertTrue(texts(row(list, 0)).contains("您有新的采购订单待确认"));
        click(row(list, 0).findViewById(R.id.item_ll));
        Intent opened = nextStarted(5000);
        assertEquals(PurchaseOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getStringExtra("orderId"));
    }

    @Test
    public void l2_noticeOpensItsPage() {
        FragmentActivity home = home(2);
        // SysMsgFragment is read straight after home(2) with no tab click, so it must already be
        // attached to the home screen.
        RecyclerView list = fragment(home, SysMsgFragment.class).getView().findViewById(R.id.rv_coupons);
        assertTrue(texts(row(list, 0)).contains("春季家装节火热进行中"));
        click(row(list, 0));
        Intent opened = nextStarted(5000);
        assertEquals("app.vision.com.zbb.activity.H5ShareActivity", opened.getComponent().getClassName());
        // The notice must open the H5 screen with a "url" extra ending in the message-notification
        // page for id 9501.
        assertTrue(opened.getStringExtra("url").endsWith("other/active-h5/#/message-notification?id=9501"));
    }

    @Test
    public void l3_incomingOrdersByStatusAndSearch() {
        String orderId = order("2001", "5003", 1);
        FragmentActivity home = home(2);
        click(view(home, R.id.bottom_supplier_purchase_rb));
        SupplierPurchaseFragment purchases = fragment(home, SupplierPurchaseFragment.class);
        RecyclerView list = purchases.getView().findViewById(R.id.recyclerView_supplier_purchase);
        // The order number is the first line with the "订单号:" prefix dropped. Unlike the service
        // test there is no trim, so any whitespace stays part of it.
        String orderNo = texts(row(list, 0)).split("\n")[0].substring("订单号:".length());
        assertTrue(texts(row(list, 0)).contains("等待商家确认"));
        ((TabLayout) purchases.getView().findViewById(R.id.tab_supplier_purchase)).getTabAt(2).select();
        // The result of until is ignored here. The assertFalse that follows does the check after
        // the wait, so a timeout still fails the test.
        until(() -> !texts(list).contains(orderNo));
        assertFalse(texts(list).contains(orderNo));

        click(purchases.getView().findViewById(R.id.iv_search_purchase_order));
        // The search icon must start a screen with fromType 3. The results screen is then built
        // directly with the order number as "searchContent".
        assertEquals(3, nextStarted(1000).getIntExtra("fromType", 0));
        PurchaseOrderActivity found = start(PurchaseOrderActivity.class, new Intent().putExtra("searchContent", orderNo));
        RecyclerView hits = found.findViewById(R.id.recyclerView_supplier_purchase_order);
        click(row(hits, 0));
        // The search must return exactly one hit, and clicking that hit must pass the seeded
        // order's id.
        assertEquals(1, hits.getAdapter().getItemCount());
        assertEquals(orderId, nextStarted(1000).getStringExtra("orderId"));
    }

    @Test
    public void l4_sellerRepricesConfirmsAndShips() {
        String orderId = order("2001", "5017", 2);
        home(2);
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        assertTrue(shows(details, "确认订单"));
        click(view(details, R.id.tv_purchase_order_details_call_up));
        // The call prompt must show the buyer's number 13800000004; tvCance dismisses it before
        // the chat button is tried.
        assertTrue(texts(onTop(R.id.tvPhone).getRootView()).contains("13800000004"));
        click(onTop(R.id.tvCance));
        click(view(details, R.id.tv_purchase_order_details_contact_buyers));
        Intent chat = nextStarted(5000);
        assertEquals("buyer", chat.getStringExtra("targetId"));
        click(view(details, R.id.tv_purchase_order_details_modify_money));
        EditText money = onTop(R.id.et_update_service_money);
        // An empty amount must be refused with "请输入订单金额!" before 3999 is accepted and shown on the
        // page.
        money.setText("");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertEquals("请输入订单金额!", lastToast());
        money.setText("3999");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertTrue(shows(details, "3999"));

        click(view(details, R.id.tv_purchase_order_details_confirm_order));
        // Confirming takes three steps: the first date row in rv_date, then tv_goto_login, then
        // tv_tip_bottom. Only after all three must the page show "商家已确认".
        click(row(onTop(R.id.rv_date), 0));
        click(onTop(R.id.tv_goto_login));
        click(onTop(R.id.tv_tip_bottom));
        assertTrue(shows(details, "商家已确认"));

        ZbbServer.markPaid(orderId);
        // After the server marks the order paid, a fresh details screen must offer "确认发货".
        details = details(PurchaseOrderDetailsActivity.class, orderId);
        assertTrue(shows(details, "确认发货"));
        click(view(details, R.id.tv_purchase_order_details_confirm_order));
        click(onTop(R.id.tv_goto_login));
        // Submitting the shipping dialog empty must toast "请输入物流公司". After the company and
        // tracking number are filled in, the extra tv_tip_bottom step completes the shipment.
        assertEquals("请输入物流公司", lastToast());
        ((EditText) onTop(R.id.ed_delivery_company)).setText("顺丰速运");
        ((EditText) onTop(R.id.ed_delivery_num)).setText("SF100200300");
        click(onTop(R.id.tv_goto_login));
        click(onTop(R.id.tv_tip_bottom));
        assertTrue(shows(details, "SF100200300"));
        // A shipped order must show its tracking number and the "修改物流" action.
        assertTrue(shows(details, "修改物流"));
    }

    @Test
    public void l5_addMaterialsToTheOrder() {
        String orderId = order("2001", "5001", 1);
        home(2);
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        assertTrue(shows(details, "抛釉砖 金刚石系列"));
        click(view(details, R.id.tv_purchase_order_details_add_materils));
        Intent add = nextStarted(1000);
        assertEquals(orderId, add.getStringExtra("orderId"));
        // The add screen is built from the captured Intent through an ActivityController, so it
        // can be torn down step by step after the adds.
        ActivityController<AddPurchaseMaterailsActivity> screen = Robolectric.buildActivity(AddPurchaseMaterailsActivity.class, add).setup();
        AddPurchaseMaterailsActivity skus = screen.get();
        RecyclerView list = skus.findViewById(R.id.recycler_purchase_add_materials);
        click(row(list, 0).findViewById(R.id.iv_add_purchase_materials_add));
        assertTrue(waitFor(() -> "添加产品成功!".equals(lastToast()), 5000));
        // Posting event code 514 with "燃气灶" must narrow the list to two rows, the second being the
        // "嵌入式燃气灶 双眼" product.
        EventBus.getDefault().post(new EventCenter<>(514, "燃气灶"));
        until(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 1)).contains("嵌入式燃气灶 双眼"));
        // The toast count is saved before the second add, and the wait ends once any new toast
        // appears; that toast's text is not checked.
        int toasts = ShadowToast.shownToastCount();
        click(row(list, 1).findViewById(R.id.iv_add_purchase_materials_add));
        until(() -> ShadowToast.shownToastCount() > toasts);
        click(view(skus, R.id.iv_finish_add_purchase_materials));
        // The add screen is paused, stopped and destroyed before the details page is checked for
        // the newly added product.
        screen.pause().stop().destroy();
        assertTrue(shows(details, "嵌入式燃气灶 双眼"));
    }

    @Test
    public void l6_editAnOrderLine() {
        String orderId = order("2001", "5021", 2);
        home(2);
        PurchaseOrderDetailsActivity details = details(PurchaseOrderDetailsActivity.class, orderId);
        RecyclerView goods = details.findViewById(R.id.recycler_purchase_order_details_goods);
        click(row(goods, 0).findViewById(R.id.ll_remak));
        SeePurchaseOrderMaterialsActivity line = start(SeePurchaseOrderMaterialsActivity.class, nextStarted(1000));
        EditText count = view(line, R.id.et_see_purchase_order_materials_number);
        // A quantity of 0 must be refused with "产品数量不能为0!"; the save with 5 and a remark must then
        // finish the line screen.
        count.setText("0");
        click(view(line, R.id.tv_see_purchase_order_materials_save));
        assertEquals("产品数量不能为0!", lastToast());
        count.setText("5");
        ((EditText) view(line, R.id.tv_see_purchase_order_materials_remarks1)).setText("加厚款");
        click(view(line, R.id.tv_see_purchase_order_materials_save));
        assertTrue(waitFor(line::isFinishing, 5000));
        // After the edit, the details page must show the total "2295.00元".
        assertTrue(shows(details, "2295.00元"));
    }

    @Test
    public void l7_browseAndSearchMyProducts() {
        FragmentActivity home = home(2);
        click(view(home, R.id.bottom_material_rb));
        View tab = fragment(home, NewMaterialsBrandFragment.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        row(grid, 0);
        // The unfiltered grid must hold exactly six products, none of them "实木地板". The row 0
        // lookup just above runs before this count.
        assertEquals(6, grid.getAdapter().getItemCount());
        assertFalse(texts(grid).contains("实木地板"));
        // Posting event code 136 with "不锈钢" must narrow the grid to two products; imgCance later
        // must restore all six.
        EventBus.getDefault().post(new EventCenter<>(136, "不锈钢"));
        until(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(grid, 1)).contains("不锈钢双槽"));
        click(row(grid, 0));
        Intent opened = nextStarted(1000);
        assertEquals("app.vision.com.zbb.activity.MaterialsDetails3Activity", opened.getComponent().getClassName());
        click(tab.findViewById(R.id.imgCance));
        until(() -> grid.getAdapter().getItemCount() == 6);
        click(tab.findViewById(R.id.et_search_materials));
        // Tapping the search field must start a screen with fromType 101.
        assertEquals(101, nextStarted(1000).getIntExtra("fromType", 0));
    }

    /** The merchant's "mine" tab, once its header has loaded. */
    private static View mine(FragmentActivity home) {
        click(view(home, R.id.bottom_supplier_mine_rb));
        View mine = fragment(home, SupplierMineFragment.class).getView();
        // The wait compares against gysLoginBean's name, so a role must be logged in before
        // calling. If the header never shows the name, the calling test fails here.
        assertTrue(until(() -> texts(mine).contains(Constant.gysLoginBean.getName())));
        return mine;
    }

    @Test
    public void l8_profileRowsAndHeadImage() throws Exception {
        FragmentActivity home = home(2);
        View mine = mine(home);
        RecyclerView rows = mine.findViewById(R.id.recyclerView_fragment_supplier_mine);
        // Row 5 must read "商城系统"; rows 0 and 3 must start the password screen and the
        // supply-and-demand screen.
        assertTrue(texts(row(rows, 5)).contains("商城系统"));
        click(row(rows, 0));
        assertEquals("app.vision.com.zbb.activity.mine.PassWordAct", nextStarted(1000).getComponent().getClassName());
        click(row(rows, 3));
        assertEquals("app.vision.com.zbb.activity.SupplyAndDemandActivity", nextStarted(1000).getComponent().getClassName());
        click(mine.findViewById(R.id.imgDesign));
        assertEquals("app.vision.com.zbb.activity.mine.MoreAct", nextStarted(1000).getComponent().getClassName());

        // As in the service test, storage is granted before the head tap, and the test then waits
        // for gysLoginBean's head URL to change.
        grantStorage();
        String before = Constant.gysLoginBean.getHeadUrl();
        click(mine.findViewById(R.id.iv_fragment_supplier_mine_company_head));
        click(onTop(R.id.tvPicture));
        pickPicture("head-l8");
        assertTrue(until(() -> !before.equals(Constant.gysLoginBean.getHeadUrl())));
    }

    @Test
    public void l9_changeTheBoundMobile() {
        FragmentActivity home = home(2);
        RecyclerView rows = mine(home).findViewById(R.id.recyclerView_fragment_supplier_mine);
        click(row(rows, 1));
        SupplierChangePhoneActivity old = start(SupplierChangePhoneActivity.class, nextStarted(1000));
        // The current number is read from the screen, because ZbbServer.smsCode looks up codes by
        // mobile number.
        String oldMobile = ((android.widget.TextView) view(old, R.id.tvPhone)).getText().toString();
        click(view(old, R.id.tv_code));
        // The wait needs both a recorded code for the old number and the "发送成功，请查收" toast.
        assertTrue(until(() -> ZbbServer.smsCode(oldMobile) != null && "发送成功，请查收".equals(lastToast())));
        ((EditText) view(old, R.id.edCode)).setText("12345");
        click(view(old, R.id.tv_config));
        assertEquals("请输入原号码六位数验证码!", lastToast());
        ((EditText) view(old, R.id.edCode)).setText(ZbbServer.smsCode(oldMobile));
        // idle(1600) runs between entering the real code and confirming, on both the old-number
        // and new-number screens.
        idle(1600);
        click(view(old, R.id.tv_config));
        SupplierChangePhoneNewActivity next = start(SupplierChangePhoneNewActivity.class, nextStarted(5000));
        // Builds "139" plus the current milliseconds modulo 10^8, zero-padded to eight digits. For
        // example, 1700000012345 ms gives 00012345 and the number 13900012345, so runs at
        // different times usually bind different numbers.
        String mobile = String.format("139%08d", System.currentTimeMillis() % 100000000);
        ((EditText) view(next, R.id.edPhone)).setText(mobile);
        click(view(next, R.id.tv_code2));
        assertTrue(until(() -> ZbbServer.smsCode(mobile) != null));
        ((EditText) view(next, R.id.edCode2)).setText(ZbbServer.smsCode(mobile));
        idle(1600);
        click(view(next, R.id.tv_config));
        assertTrue(until(next::isFinishing));
        // Success must both finish the new-number screen and toast "修改手机号成功!".
        assertEquals("修改手机号成功!", lastToast());
    }

    @Test
    public void l10_editTheServicePhone() {
        FragmentActivity home = home(2);
        RecyclerView rows = mine(home).findViewById(R.id.recyclerView_fragment_supplier_mine);
        click(row(rows, 2));
        ((EditText) onTop(R.id.et_update_service_money)).setText(" ");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertEquals("请输入客服电话!", lastToast());
        ((EditText) onTop(R.id.et_update_service_money)).setText("4008123456");
        click(onTop(R.id.tv_confirm_update_service_money));
        assertTrue(until(() -> texts(row(rows, 2)).contains("4008123456")));
        // The saved phone must appear in row 2 and also in gysLoginBean's servicephone.
        assertEquals("4008123456", Constant.gysLoginBean.getServicephone());
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) view(a, id)).setText(text);
    }

    @Test
    public void l11_paymentAccountApplication() {
        FragmentActivity home = home(2);
        // The clock is advanced 1100 before tv_btn is looked up with onTop, so the prompt holding
        // it must be showing by then.
        advance(1100);
        click(onTop(R.id.tv_btn));
        NetworkInformationActivity company = start(NetworkInformationActivity.class, nextStarted(1000));
        type(company, R.id.et_company_name, "华美建材有限公司");
        type(company, R.id.et_code, "91140100MA02001");
        type(company, R.id.et_address, "太原市小店区建材城A区8号");
        type(company, R.id.et_contacts_name, "张华");
        // The seven-digit mobile "1380000" must be refused with "请输入正确的手机号". Only the full
        // 11-digit number lets the bank step start.
        type(company, R.id.et_mobile, "1380000");
        type(company, R.id.et_email, "hm@example.com");
        click(view(company, R.id.tv_submit));
        assertEquals("请输入正确的手机号", lastToast());
        type(company, R.id.et_mobile, "13800000002");
        click(view(company, R.id.tv_submit));
        NetworkInformationSubmitActivity bank = start(NetworkInformationSubmitActivity.class, nextStarted(1000));
        // ll_public switches the bank step to the public-account fields edit_1_public to
        // edit_4_public.
        click(view(bank, R.id.ll_public));
        type(bank, R.id.edit_1_public, "工商银行太原小店支行");
        type(bank, R.id.edit_2_public, "华美建材有限公司");
        type(bank, R.id.edit_3_public, "0502120009300012345");
        click(view(bank, R.id.tv_submit));
        // Leaving edit_4_public empty must toast "请输入联行行号" before the final submit.
        assertEquals("请输入联行行号", lastToast());
        type(bank, R.id.edit_4_public, "102161000123");
        click(view(bank, R.id.tv_submit));
        Intent done = nextStarted(5000);
        assertEquals("app.vision.com.zbb.activity.AuditingActivity", done.getComponent().getClassName());
        // A successful submission must start AuditingActivity with the content "入网申请提交成功！".
        assertEquals("入网申请提交成功！", done.getStringExtra("content"));
    }

    @Test
    public void l12_withdrawFromTheOpenedAccount() {
        // Role 3 is logged in without a home screen, and the withdrawal screen is started
        // directly.
        app.vision.com.zbb.Session.login(3);
        SupplierWithDrawalActivity withdraw = start(SupplierWithDrawalActivity.class);
        assertTrue(shows(withdraw, "可提现金额：￥1000.00"));
        // 99 is below the minimum and must toast "单笔最低提现100!". A bare "." must count as no amount.
        type(withdraw, R.id.ed_withdral, "99");
        click(view(withdraw, R.id.tv_config));
        assertEquals("单笔最低提现100!", lastToast());
        type(withdraw, R.id.ed_withdral, ".");
        click(view(withdraw, R.id.tv_config));
        assertEquals("请输入提现金额！", lastToast());
        type(withdraw, R.id.ed_withdral, "150");
        click(view(withdraw, R.id.tv_config));
        // Withdrawing 150 from 1000.00 must leave 850.00 available, and the history must show "¥
        // 150.00" as "已受理".
        assertTrue(shows(withdraw, "可提现金额：￥850.00"));
        click(view(withdraw, R.id.tv_title_right));
        WithorawHistoryActivity history = start(WithorawHistoryActivity.class, nextStarted(1000));
        assertTrue(shows(history, "¥ 150.00"));
        assertTrue(shows(history, "已受理"));
    }

    @Test
    public void l13_companyCardQualificationsAndReport() {
        launch(2); // the merchant's start leaves its card (chat profile)
        // The card is then viewed as role 4, opened with targetId "brand" and userId "2001", the
        // same id passed first to order(...) elsewhere in this class.
        launch(4);
        SupplierCompanyActivity card = start(SupplierCompanyActivity.class, new Intent().putExtra("targetId", "brand").putExtra("userId", "2001"));
        assertTrue(shows(card, "华美建材") && texts(card).contains("4008000002"));
        click(view(card, R.id.tv_supplier_company_qualification));
        Intent papers = nextStarted(3000);
        assertEquals(SupplierQualificationActivity.class.getName(), papers.getComponent().getClassName());
        // The qualification screen must receive a non-null "MerchantQualificationPicUrl" extra.
        assertNotNull(papers.getStringExtra("MerchantQualificationPicUrl"));
        click(view(card, R.id.tv_jb));
        click(onTop(R.id.ll_complete));
        // An empty report must toast "请输入举报信息"; after text is entered, the report must toast
        // "举报成功".
        assertEquals("请输入举报信息", lastToast());
        ((EditText) onTop(R.id.remark_input)).setText("虚假宣传");
        click(onTop(R.id.ll_complete));
        assertEquals("举报成功", lastToast());
    }

    @Test
    public void l14_myOperatorDetails() {
        // Role 4 is logged in and the operator screen is started directly, without a home screen.
        app.vision.com.zbb.Session.login(4);
        SupplierOperatorActivity operator = start(SupplierOperatorActivity.class);
        assertTrue(shows(operator, "太原分站"));
        click(view(operator, R.id.tv_substation_phone));
        // The call prompt must show the substation number 03518880002 before tvCance closes it.
        assertTrue(texts(onTop(R.id.tvPhone).getRootView()).contains("03518880002"));
        click(onTop(R.id.tvCance));
        click(view(operator, R.id.tv_substation_introduce));
        Intent intro = nextStarted(1000);
        assertEquals(88, intro.getIntExtra("fromType", 0));
        // The introduction must open with fromType 88 and a "content" URL ending in the city
        // detail page for id 2.
        assertTrue(intro.getStringExtra("content").endsWith("yzbProgram/cityDetailJsp?id=2"));
    }
}
