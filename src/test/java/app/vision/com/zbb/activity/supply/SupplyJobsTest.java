/*
 * Robolectric tests of the supply-and-demand area. They cover the workbench, publishing and
 * browsing group buys, weekly promotions, clearance sales, new arrivals, a brand's own releases,
 * and the orders between buyer and seller. Tests switch user with login(n), sometimes twice in one
 * test. Screens are reached either with open(text, screen, …) or from the intent a tap started.
 * Orders are created and read back through CompanyHomeSupport.order and status, and the state
 * numbers line up as 2 waiting for confirmation, 3 waiting for payment, 5 shipped, 6 received and
 * 8 cancelled. Started intents are compared with the class names held in ReleaseOpens.
 */
package app.vision.com.zbb.activity.supply;

import static app.vision.com.zbb.CompanyHomeSupport.await;
import static app.vision.com.zbb.CompanyHomeSupport.login;
import static app.vision.com.zbb.CompanyHomeSupport.open;
import static app.vision.com.zbb.CompanyHomeSupport.opens;
import static app.vision.com.zbb.CompanyHomeSupport.row;
import static app.vision.com.zbb.CompanyHomeSupport.rows;
import static app.vision.com.zbb.CompanyHomeSupport.shows;
import static app.vision.com.zbb.CompanyHomeSupport.tab;
import static app.vision.com.zbb.TestSupport.click;
import static app.vision.com.zbb.TestSupport.lastToast;
import static app.vision.com.zbb.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.vision.com.zbb.CompanyHomeSupport;
import app.vision.com.zbb.MarketSupport;
import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.ClearanceSaleActivity;
import app.vision.com.zbb.activity.PromotionalActivity;
import app.vision.com.zbb.activity.SupplyAndDemandActivity;
import app.vision.com.zbb.activity.order.SupplyAndDemandOrderListAct;

import com.base.library.net.CommonUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Area S: the supply-and-demand market, as company, buyer and brand users run it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SupplyJobsTest {

    /** S1: the workbench shows my counts, the week's promotions with their countdown and the newest product; its entries open their lists. */
    @Test
    public void s1WorkbenchShowsCountsPromotionsAndOpensTheLists() {
        login(1);
        SupplyAndDemandActivity a = open("落地浴室柜 80cm", SupplyAndDemandActivity.class);
        // (?s) lets .* span line breaks in the joined texts. The release count must start with a
        // digit from 1 to 9, so "我的发布：3\n我的订单：0" matches but a release count of 0 fails.
        assertTrue(texts(a).matches("(?s).*我的发布：[1-9]\\d*\n我的订单：\\d+.*"));
        assertTrue(texts(a).contains("¥1299.00"));
        assertTrue(texts(a).contains("不锈钢单槽 加厚"));
        // At least two rows in the list, so more than the newest product is shown.
        assertTrue(rows(a, R.id.recycler_view) >= 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_time).getVisibility());

        Intent detail = opens(row(a, "落地浴室柜 80cm"));
        assertEquals(MaterialsDetails3Activity.class.getName(), detail.getComponent().getClassName());
        // fromType 102 marks a detail opened from a weekly promotion. Clearance sales use 103 and
        // new arrivals 104, as the S5 to S8 tests check.
        assertEquals(102, detail.getIntExtra("fromType", 0));
        // Each workbench entry is checked only by the class name of the screen it starts.
        assertEquals(ReleaseOpens.PROMOTIONAL, opens(a.findViewById(R.id.tv_see_more)).getComponent().getClassName());
        assertEquals(ReleaseOpens.RELEASES, opens(a.findViewById(R.id.tv_release_num)).getComponent().getClassName());
        assertEquals(ReleaseOpens.ORDERS, opens(a.findViewById(R.id.tv_my_order_num)).getComponent().getClassName());
        assertEquals(ReleaseOpens.GROUPS, opens(a.findViewById(R.id.tv_group_invite)).getComponent().getClassName());

        // The release button is tapped first. The group-invitation entry is then tapped and must
        // start the form.
        click(a.findViewById(R.id.tv_release));
        assertEquals(ReleaseOpens.FORM, opens(a.findViewById(R.id.tv_release_group)).getComponent().getClassName());
    }

    /** S1: the workbench shows the two newest clearance sales and hides the empty promotion placeholder. */
    @Test
    public void s1WorkbenchShowsTheClearanceSales() {
        login(1);
        SupplyAndDemandActivity a = open("落地浴室柜 80cm", SupplyAndDemandActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_top1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_top2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_th_prepare).getVisibility());
    }

    /** S10: the services still in development only say so. */
    @Test
    public void s10PlaceholderServicesSayTheyAreComing() {
        login(1);
        SupplyAndDemandActivity a = open("我的发布：", SupplyAndDemandActivity.class);
        // Each placeholder entry is tapped in turn with the toast record cleared first, so every
        // entry has to raise the notice itself.
        for (int id : new int[]{R.id.tv_project, R.id.tv_bidding_info, R.id.tv_sad_info, R.id.tv_new_technique, R.id.tv_activity_organization, R.id.iv_buy_together}) {
            org.robolectric.shadows.ShadowToast.reset();
            click(a.findViewById(id));
            assertEquals("开发中，敬请期待~", lastToast());
        }
    }

    /** S2: a buyer picks a material through the category tree, fills the form (a too high group price is refused) and publishes. */
    @Test
    public void s2PublishGroupBuyInvitation() {
        login(4);
        TeamInvitationActivity form = MarketSupport.open(TeamInvitationActivity.class);
        // An empty form is refused at its first rule, the title. rulesOfReleasesAndOrders checks
        // that the product rule comes next.
        click(form.findViewById(R.id.tv_release));
        assertEquals("请输入团购标题", lastToast());
        ((EditText) form.findViewById(R.id.et_title)).setText("周末拼单：抛釉砖");

        Intent pick = opens(form.findViewById(R.id.tv_select_materials));
        // The picker is told it was started from the invitation form, so picking a material leads
        // back to the form.
        assertTrue(pick.getBooleanExtra("isFromTeamInvitation", false));
        MaterialsActivty tree = MarketSupport.open(MaterialsActivty.class, pick);
        shows(tree, "抛釉砖");
        // The category is entered through the img_avatar beside its label, found via the label's
        // parent view.
        Intent list = opens(((View) MarketSupport.text("抛釉砖").getParent()).findViewById(R.id.img_avatar));
        NewMaterials3Activity materials = MarketSupport.open(NewMaterials3Activity.class, list);
        Intent back = opens(row(materials, "抛釉砖 金刚石系列"));
        assertEquals(ReleaseOpens.FORM, back.getComponent().getClassName());
        // After the pick, both the category tree and the material list are finishing, leaving only
        // the form.
        assertTrue(tree.isFinishing() && materials.isFinishing());
        shows(form, "抛釉砖 金刚石系列");

        ((EditText) form.findViewById(R.id.et_groupNum)).setText("20");
        ((EditText) form.findViewById(R.id.et_groupPrice)).setText("9999");
        ((EditText) form.findViewById(R.id.et_remarks)).setText("满20箱成团，送货上门");
        // A group price of 9999 is refused by the rule in the toast; the price of 60 then passes.
        click(form.findViewById(R.id.tv_release));
        assertEquals("团购价应大于0元且低于原价", lastToast());
        ((EditText) form.findViewById(R.id.et_groupPrice)).setText("60");
        click(form.findViewById(R.id.tv_release));
        assertTrue(MarketSupport.shows("发布成功啦，赶紧去分享吧！"));

        MarketSupport.tap("我要分享");
        // Picks the third entry in the share list dialog and confirms it. The form finishes once
        // sharing has started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> form.isFinishing());
        java.util.List<ShareAction> shared = ShareAction.getSharedList();
        // The most recent share is the last entry in the list.
        UMWeb link = (UMWeb) shared.get(shared.size() - 1).getMedia();
        // Pattern.quote keeps the dots and other signs in the base URL literal. The base plus
        // ?id=9652 matches; a URL with a further parameter does not.
        assertTrue(link.getUrl(), link.getUrl().matches(java.util.regex.Pattern.quote(CommonUrl.groupInvatationDetail_test_url) + "\\?id=\\d+"));
        assertEquals("抛釉砖 金刚石系列", link.getTitle());
    }

    /** S3: the group buys list by category and by brand; one opens as its H5 page, for this user. */
    @Test
    public void s3BrowseGroupBuysByCategoryAndBrand() {
        login(4);
        GroupInvitationListActivity list = open("阳光小区瓷砖团购", GroupInvitationListActivity.class);
        assertTrue(texts(list).contains("智能马桶拼团"));
        assertTrue(texts(list).contains("10件成团"));
        // The category tab must drop the tile group buy and keep the toilet one. The await first
        // lets the list reload.
        tab(list, R.id.tlTabTitle, "卫浴洁具");
        await(() -> !texts(list).contains("阳光小区瓷砖团购"));
        assertTrue(texts(list).contains("智能马桶拼团"));

        tab(list, R.id.tlTabTitle, "全部");
        shows(list, "阳光小区瓷砖团购");
        click(list.findViewById(R.id.ll_filter));
        MarketSupport.tap("华美");
        MarketSupport.tap("确定");
        await(() -> !texts(list).contains("智能马桶拼团"));
        assertTrue(texts(list).contains("阳光小区瓷砖团购"));

        Intent open = opens(row(list, "阳光小区瓷砖团购"));
        GroupInvitationDetailActivity detail = MarketSupport.open(GroupInvitationDetailActivity.class, open);
        // The page URL carries the group buy's id and the userId parameter that ties the page to
        // the logged-in user.
        assertEquals(CommonUrl.groupInvatationDetail_test_url + "?id=9651&userId=1004",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        // The members link in the title bar stays invisible for this buyer; s4 shows it to the
        // user who started the group buy.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_title_right).getVisibility());
        // Takes the object the screen registered for the page's script under the name
        // ActiveDetail.
        Object page = shadowOf((WebView) detail.findViewById(R.id.webView)).getJavascriptInterface("ActiveDetail");
        new Thread(() -> call(page, "enterMaterialDetail")).start(); // the page's button, as its script calls it
        // The material screen must start within three seconds, carrying the material id.
        Intent material = app.vision.com.zbb.TestSupport.nextStarted(3000);
        assertEquals(MaterialsDetails3Activity.class.getName(), material.getComponent().getClassName());
        assertEquals("4001", material.getStringExtra("materialsId"));
    }

    /** S3: after scrolling to the end of all group buys, another category still lists from its first page, with only its own group buys. */
    @Test
    public void s3CategoryAfterLoadMoreStartsAtItsFirstPage() {
        login(4);
        GroupInvitationListActivity list = open("阳光小区瓷砖团购", GroupInvitationListActivity.class);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // Loads more on the full list first. The tab switch after it must list the new category
        // from page one, since a page number left over from the load-more would skip its items.
        refresh.autoLoadMore();
        assertTrue(await(() -> !refresh.isLoading()));
        tab(list, R.id.tlTabTitle, "卫浴洁具");
        assertTrue(await(() -> !texts(list).contains("阳光小区瓷砖团购")));
        assertTrue(texts(list).contains("智能马桶拼团"));
    }

    /**
     * Invokes a public no-argument method by name. Any lookup or invocation failure is rethrown as
     * an AssertionError, so the calling test fails with the cause.
     */
    private static void call(Object target, String method) {
        try {
            target.getClass().getMethod(method).invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** S4: who started a group buy sees who joined it, with masked numbers, and calls one of them. */
    @Test
    public void s4MembersOfMyGroupBuyAndCallOne() {
        login(1);
        GroupInvitationListActivity list = open("阳光小区瓷砖团购", GroupInvitationListActivity.class);
        GroupInvitationDetailActivity detail = MarketSupport.open(GroupInvitationDetailActivity.class, opens(row(list, "阳光小区瓷砖团购")));
        // The starter of the group buy sees the members link that s3's buyer does not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title_right).getVisibility());
        Intent members = opens(detail.findViewById(R.id.tv_title_right));
        // The members screen gets the same group buy id that appears in the page URL in s3.
        assertEquals("9651", members.getStringExtra("id"));
        GroupsActivity groups = open("王买家", GroupsActivity.class, members);
        // Member numbers are shown masked, with the middle four digits replaced by asterisks.
        assertTrue(texts(groups).contains("138****0004"));
        assertTrue(texts(groups).contains("数量:3"));
        assertTrue(texts(groups).contains("赵工长"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent call = opens(row(groups, "王买家").findViewById(R.id.iv_call_phone));
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel://13800000004", call.getDataString());
    }

    /** S5: the week's promotions by category and brand; one opens its detail as an activity item. */
    @Test
    public void s5BrowseWeeklyPromotions() {
        login(1);
        PromotionalActivity a = open("侧吸油烟机 大吸力", PromotionalActivity.class);
        assertTrue(texts(a).contains("落地浴室柜 80cm"));
        tab(a, R.id.tlTabTitle, "卫浴洁具");
        await(() -> !texts(a).contains("侧吸油烟机 大吸力"));
        assertTrue(texts(a).contains("落地浴室柜 80cm"));
        tab(a, R.id.tlTabTitle, "全部");
        shows(a, "侧吸油烟机 大吸力");
        click(a.findViewById(R.id.ll_filter));
        MarketSupport.tap("厨艺");
        MarketSupport.tap("确定");
        // Filtering by one brand must drop the bathroom cabinet, leaving the range hood to open
        // with fromType 102 and its activity id.
        await(() -> !texts(a).contains("落地浴室柜 80cm"));
        Intent detail = opens(row(a, "侧吸油烟机 大吸力"));
        assertEquals(102, detail.getIntExtra("fromType", 0));
        assertEquals("9802", detail.getStringExtra("activityId"));
    }

    /** S6: clearance sales sorted by price both ways and searched by name; one opens its SKU. */
    @Test
    public void s6BrowseClearanceSales() {
        login(1);
        ClearanceSaleActivity a = open("虹吸马桶 节水款", ClearanceSaleActivity.class);
        // The list starts with the higher price first, and one tap on the price header turns the
        // order around.
        assertTrue(MarketSupport.before(a, "¥899.00", "¥59.00"));
        click(a.findViewById(R.id.tv_price));
        // The result of this await is not asserted; the next line checks the order itself.
        await(() -> MarketSupport.before(a, "¥59.00", "¥899.00"));
        assertTrue(MarketSupport.before(a, "¥59.00", "¥899.00"));
        EditText search = a.findViewById(R.id.et_search_materials);
        search.setText("马桶");
        // Sends the keyboard's search action, which is how the search box submits its text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> !texts(a).contains("抛釉砖 金刚石系列"));
        assertTrue(texts(a).contains("数量8件"));
        Intent detail = opens(row(a, "虹吸马桶 节水款"));
        assertEquals(103, detail.getIntExtra("fromType", 0));
        assertEquals("5016", detail.getStringExtra("skuId"));
    }

    /** S7: new arrivals in stock open their SKU; the coming-soon tab has nothing yet. */
    @Test
    public void s7BrowseNewArrivals() {
        login(1);
        NewArrivalActivity a = open("不锈钢单槽 加厚", NewArrivalActivity.class);
        assertTrue(texts(a).contains("不锈钢双槽 手工"));
        Intent detail = opens(row(a, "不锈钢单槽 加厚"));
        assertEquals(104, detail.getIntExtra("fromType", 0));
        assertEquals("5021", detail.getStringExtra("skuId"));
        click(a.findViewById(R.id.tv_xpyg));
        // The coming-soon tab swaps the list for the no-data view.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_show_not_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_list).getVisibility());
    }

    /** S8: a brand deletes one of its clearance releases and sees its specials and new products; a buyer sees the group buys it joined. */
    @Test
    public void s8ManageMyReleases() {
        login(2);
        // Adds another clearance record for SKU 5003, so the brand has a release to delete while a
        // second one stays listed.
        zbbserver.Store.get().insert("clearances", CompanyHomeSupport.json("{skuId:'5003',materialsCount:6,price:45.0,isCheck:'1',status:1}"));
        NewReleaseListAct a = open("木纹砖 橡木纹", NewReleaseListAct.class);
        assertTrue(texts(a).contains("已发布"));
        // Deleting must remove that row while the other clearance release stays.
        click(row(a, "木纹砖 橡木纹").findViewById(R.id.tv_release_delete));
        await(() -> !texts(a).contains("木纹砖 橡木纹"));
        assertTrue(texts(a).contains("抛釉砖 金刚石系列"));
        tab(a, R.id.tab_supplier_purchase, "每周特惠");
        shows(a, "侧吸油烟机 大吸力");
        assertEquals(102, opens(row(a, "侧吸油烟机 大吸力")).getIntExtra("fromType", 0));
        tab(a, R.id.tab_supplier_purchase, "新品现货");
        shows(a, "不锈钢单槽 加厚");

        // A second login in the same test switches to the buyer. The buyer's release list offers
        // the group buys it joined, which open the invitation detail.
        login(4);
        NewReleaseListAct mine = open("我参与的", NewReleaseListAct.class);
        assertTrue(texts(mine).contains("团购邀请"));
        Intent detail = opens(row(mine, "我参与的"));
        assertEquals(ReleaseOpens.DETAIL, detail.getComponent().getClassName());
    }

    /** S9: the buyer cancels an activity order waiting for confirmation, opens the unpaid one and confirms receipt of a shipped one; the seller confirms another with a delivery term. */
    @Test
    public void s9ManageSupplyAndDemandOrders() {
        CompanyHomeSupport.home();
        // Each order is created in a set state: 2 for the two waiting for confirmation, 3 for the
        // unpaid one and 5 for the shipped one.
        String cancel = CompanyHomeSupport.order(2, "木纹砖 橡木纹"), unpaid = CompanyHomeSupport.order(3, "抛釉砖 金刚石系列"), confirm = CompanyHomeSupport.order(2, "不锈钢双槽 手工");
        String shipped = CompanyHomeSupport.order(5, "嵌入式燃气灶 双眼");
        SupplyAndDemandOrderListAct a = open("木纹砖 橡木纹", SupplyAndDemandOrderListAct.class);
        View row = row(a, "木纹砖 橡木纹");
        assertTrue(texts(row).contains("待确认"));
        click(row.findViewById(R.id.tv_order_cancle));
        assertTrue(MarketSupport.shows("是否取消订单?"));
        MarketSupport.tap("确认");
        // Cancelling moves the order to 8 on the server, which the list then shows as cancelled.
        await(() -> CompanyHomeSupport.status(cancel) == 8);
        shows(a, "订单取消");
        tab(a, R.id.tab_supplier_purchase, "待付款");
        await(() -> !texts(a).contains("木纹砖 橡木纹"));
        Intent pay = opens(row(a, "抛釉砖 金刚石系列").findViewById(R.id.tv_order_pay));
        assertEquals(unpaid, pay.getStringExtra("orderId"));
        tab(a, R.id.tab_supplier_purchase, "待收货");
        // The shipped row reuses the tv_order_cancle view as its 确认收货 button, and the seller's
        // confirm below taps the same view id.
        View receipt = row(a, "嵌入式燃气灶 双眼").findViewById(R.id.tv_order_cancle);
        assertTrue(receipt.isShown());
        assertEquals("确认收货", ((android.widget.TextView) receipt).getText().toString());
        click(receipt);
        MarketSupport.tap("确认");
        // Confirming receipt moves the order from 5 to 6.
        assertTrue(await(() -> CompanyHomeSupport.status(shipped) == 6));

        login(2);
        SupplyAndDemandOrderListAct seller = open("不锈钢双槽 手工", SupplyAndDemandOrderListAct.class);
        click(row(seller, "不锈钢双槽 手工").findViewById(R.id.tv_order_cancle));
        // The seller must choose a delivery term before confirming. The order then moves from 2 to
        // 3, waiting for payment.
        MarketSupport.tap("7天内");
        MarketSupport.tap("确定");
        assertTrue(await(() -> CompanyHomeSupport.status(confirm) == 3));
    }

    /** Rules the jobs rest on: the form wants a material after the title; a company without a shop has no release tabs; the seller gets no pay button; a confirmation the backend refuses (the buyer cancelled meanwhile) is told. */
    @Test
    public void rulesOfReleasesAndOrders() {
        login(4);
        TeamInvitationActivity form = MarketSupport.open(TeamInvitationActivity.class);
        ((EditText) form.findViewById(R.id.et_title)).setText("拼单");
        click(form.findViewById(R.id.tv_release));
        // With a title but no material, the form is refused at the product rule.
        assertEquals("请选择产品", lastToast());

        CompanyHomeSupport.home();
        // After home(), this company user has no shop, so the release list hides its tabs.
        NewReleaseListAct mine = MarketSupport.open(NewReleaseListAct.class);
        assertEquals(View.GONE, mine.findViewById(R.id.tab_supplier_purchase).getVisibility());

        String unpaid = CompanyHomeSupport.order(3, "实木地板 橡木"), stale = CompanyHomeSupport.order(2, "强化复合地板 灰橡");
        login(2);
        SupplyAndDemandOrderListAct seller = open("实木地板 橡木", SupplyAndDemandOrderListAct.class);
        // The seller's row for an unpaid order shows no action bar at all, so it has no pay
        // button.
        assertEquals(View.GONE, row(seller, "实木地板 橡木").findViewById(R.id.rl_order_deal).getVisibility());
        // The order is cancelled on the server after the seller's list has loaded. The row
        // therefore still offers confirm, and the backend has to refuse it.
        zbbserver.Store.get().byId("purchaseOrders", stale).addProperty("orderStatus", 8);
        click(row(seller, "强化复合地板 灰橡").findViewById(R.id.tv_order_cancle));
        MarketSupport.tap("3天内");
        MarketSupport.tap("确定");
        assertTrue(await(() -> "当前订单状态不能进行此操作".equals(lastToast())));
        // Neither order changes: the stale one stays at 8 and the unpaid one stays at 3.
        assertEquals(8, CompanyHomeSupport.status(stale));
        assertEquals(3, CompanyHomeSupport.status(unpaid));
        // Dropping the active network makes the next tab load fail.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CompanyHomeSupport.tab(seller, R.id.tab_supplier_purchase, "待付款"); // offline: the tab's spinner still closes
        // After the failed load, no window may still hold the imgRotate loading view.
        for (View w : MarketSupport.windows()) assertNull(w.findViewById(R.id.imgRotate));
    }

    /** Class names of the screens the workbench opens. */
    private static final class ReleaseOpens {
        static final String PROMOTIONAL = "app.vision.com.zbb.activity.PromotionalActivity";
        /**
         * Names are kept as strings and compared with an intent's component class name. FORM is
         * also the screen a picked material returns to.
         */
        static final String RELEASES = "app.vision.com.zbb.activity.supply.NewReleaseListAct";
        static final String ORDERS = "app.vision.com.zbb.activity.order.SupplyAndDemandOrderListAct";
        static final String GROUPS = "app.vision.com.zbb.activity.supply.GroupInvitationListActivity";
        static final String DETAIL = "app.vision.com.zbb.activity.supply.GroupInvitationDetailActivity";
        static final String FORM = "app.vision.com.zbb.activity.supply.TeamInvitationActivity";
    }
}
