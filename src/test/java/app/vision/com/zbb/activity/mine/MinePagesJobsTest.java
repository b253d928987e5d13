/*
 * These tests cover the "mine" tab of the buyer and company homes, the settings screen and the
 * help centre. mineTab starts a home, clicks its mine radio button and returns the view of the
 * fragment of the requested class. opens and press find views by label or id, climb to a clickable
 * ancestor, click it and read the short class name of the intent started next. The buyer test adds
 * a paid purchase order to the Store and removes it in a finally block. The settings test switches
 * role twice and then to a guest inside one test, so those steps must run in that order.
 */
package app.vision.com.zbb.activity.mine;

import static app.vision.com.zbb.TestSupport.*;
import static app.vision.com.zbb.activity.mine.MineSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.NewMineCustomFragment;
import app.vision.com.zbb.fragment.NewMineFragment;
import zbbserver.Store;

/** H12, W1, W2, W4, W5: the mine tabs of the homes, settings and the help centre. */
@RunWith(RobolectricTestRunner.class)
public class MinePagesJobsTest {

    /** The view of the mine fragment of the home, with its "我的" tab chosen. */
    static View mineTab(Class<? extends FragmentActivity> home, Class<?> mine) {
        FragmentActivity h = start(home);
        click(h.findViewById(R.id.bottom_mine_rb));
        // The first fragment in the manager that is an instance of mine wins. If there is none,
        // the test fails and names the missing class.
        for (Fragment f : h.getSupportFragmentManager().getFragments()) {
            if (mine.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + mine.getSimpleName());
    }

    /** Taps each view (a label or an id) and checks the screen it opens (simple class name). */
    static void opens(View root, Object... viewAndScreen) {
        // The arguments come in pairs: a label or id, then the expected simple class name. An odd
        // count throws at i + 1.
        for (int i = 0; i < viewAndScreen.length; i += 2) {
            press(root, viewAndScreen[i]);
            // Everything up to the last dot is stripped, so ".activity.mine.MoreAct" and a fully
            // qualified name both give "MoreAct".
            assertEquals(viewAndScreen[i + 1], started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    /** Clicks the view showing the label, or with the id. */
    static void press(View root, Object labelOrId) {
        // A String is looked up as a label with byText, and anything else is cast to an Integer
        // id. A label that isn't found gives null, and the loop below then throws.
        View v = labelOrId instanceof String ? byText(root, (String) labelOrId) : root.findViewById((Integer) labelOrId);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    static Intent started() {
        return nextStarted(1000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void w1_h12_buyerMinePageRefreshesTheSubsidyAndOpensItsEntries() {
        login(4);
        View m = mineTab(HomeBuyerActivity.class, NewMineFragment.class);
        // the subsidy and the ads are separate requests, so wait for both
        assertTrue(waitFor(() -> text(m, R.id.tv_bt).matches("已获取补贴\\d+\\.\\d+元")
                && m.findViewById(R.id.rl_banner).getVisibility() == View.VISIBLE, 5000));
        assertEquals("王买家", text(m, R.id.tvName));
        // Everything except digits and dots is removed, so "已获取补贴12.5元" gives 12.5.
        double before = Double.parseDouble(text(m, R.id.tv_bt).replaceAll("[^0-9.]", ""));

        // a paid order of a subsidised line (10%, at most 200): 100 yuan of material gives 10 more
        JsonObject line = new JsonObject(), order = new JsonObject();
        line.addProperty("skuId", "5001");
        line.addProperty("moneyMaterials", 100);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.addProperty("userId", "1004");
        order.addProperty("payStatus", "1");
        order.add("orderData", lines);
        Store.get().insert("purchaseOrders", order);
        try {
            // The old account object is kept so the test can show that the refresh replaced it
            // with a new one.
            Object account = Constant.accountResult;
            SmartRefreshLayout refresh = (SmartRefreshLayout) m.findViewById(R.id.refresh);
            refresh.autoRefresh();
            // The expected text joins a double, so a before of 12.5 gives "已获取补贴22.5元", and 20.0
            // would give "30.0". The wait also requires the refresh to have finished.
            assertTrue(waitFor(() -> text(m, R.id.tv_bt).equals("已获取补贴" + (before + 10) + "元") && !refresh.isRefreshing(), 8000));
            assertNotSame(account, Constant.accountResult);
        } finally {
            // The order is removed even when an assertion fails, so later tests don't see a paid
            // order for user 1004.
            Store.get().table("purchaseOrders").remove(order);
        }

        // Each pair is the entry to press, then the screen it must open.
        opens(m, R.id.imgDesign, "MoreAct", R.id.imghead, "StaffInfoAct", "全部订单", "MyOrderListAct",
                "我的服务", "OrderServiceAct", "采购记录", "SupplierPurchaseAct", "邀请好友获取补贴", "MyInviteCodeAct",
                "我的邀请", "MyInviteAct", "会员中心", "NewVipCenterAct");
        // Address management opens the buyer site list in its address-managing mode.
        click(row(m, "地址管理"));
        Intent sites = started();
        assertTrue(sites.getComponent().getClassName().endsWith("BuyerConstructionActivity"));
        assertTrue(sites.getBooleanExtra("isAddressManage", false));

        // The loop follows first children down to the ViewPager and then clicks its first page,
        // which must open the H5 screen with sharing on.
        View b = m.findViewById(R.id.banner);
        while (!(b instanceof ViewPager)) b = ((ViewGroup) b).getChildAt(0);
        click(((ViewGroup) b).getChildAt(0));
        Intent h5 = started();
        assertEquals("https://h5.stand-in/my/1", h5.getStringExtra("url"));
        assertTrue(h5.getBooleanExtra("isShowShare", false));
    }

    @Test
    public void w2_companyMinePageShowsTheStaffAndOpensItsEntries() {
        login(1);
        View m = mineTab(HomeActivity.class, NewMineCustomFragment.class);
        // texts joins the labels with newlines, so the name, the role and the company must appear
        // in that order.
        assertTrue(texts(m).contains("赵工长\n工长\n赵氏装饰"));
        assertEquals(View.GONE, m.findViewById(R.id.layoutChangeUser).getVisibility());
        opens(m, "设置", "MoreAct", "消息", "ChatListActivity", R.id.imghead, "StaffInfoAct", "供需", "SupplyAndDemandActivity",
                "数据中心", "DataCenterAct", "会员中心", "NewVipCenterAct", "我的订单", "MyOrderListAct",
                "自购材料", "NewMaterialsBuyer3Activity");
        press(m, "我的工地");
        Intent sites = started();
        // From the company page, the site list is opened with fromType 2.
        assertEquals(2, sites.getIntExtra("fromType", 0));
        assertTrue(sites.getBooleanExtra("isAddressManage", false));
        press(m, "联系客服");
        // The hotline dialog must show the city substation's mobile from the account loaded at
        // login.
        String mobile = Constant.accountResult.getData().getCitySubstation().getMobile();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(mobile));
    }

    @Test
    public void w4_settingsRowsDependOnTheRole() {
        login(4);
        Activity a = start(MoreAct.class);
        assertTrue(texts(a).startsWith("设置"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutPassword).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layoutExitApp).getVisibility());
        opens(a.getWindow().getDecorView(), "帮助中心", "HelpCenterAct", "修改密码", "PassWordAct", "隐私政策", "YzbAgreementActivity");

        login(3);
        Activity s = start(MoreAct.class);
        assertEquals(View.GONE, s.findViewById(R.id.layoutPassword).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.layoutExitApp).getVisibility());

        Constant.loginType = 1; // a guest has no account to cancel
        // With no account loaded, the cancel-account row must be hidden.
        Constant.accountResult = null;
        Activity g = start(MoreAct.class);
        assertEquals(View.GONE, g.findViewById(R.id.layoutZx).getVisibility());

        // 检查更新 without a network says so and takes its loading dialog away
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) g.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The network was removed just above, so the version check must stop with the no-network
        // toast.
        click(g.findViewById(R.id.layoutVersionCode));
        assertEquals("没有网络", lastToast());
        // No window may still hold the rotating loading image, which shows the loading dialog was
        // dismissed.
        for (View w : app.vision.com.zbb.MarketSupport.windows()) assertNull(w.findViewById(R.id.imgRotate));
    }

    @Test
    public void w5_helpCentreOpensAnArticle() {
        login(4);
        Activity a = start(HelpCenterAct.class);
        // The list comes from a request, so the test waits for one known article before reading
        // the page.
        assertTrue(waitFor(() -> texts(a).contains("如何申请家装补贴"), 5000));
        assertTrue(texts(a).startsWith("帮助中心"));
        click(row(a, "如何下单采购"));
        Intent article = nextStarted(1000);
        assertEquals("H5ShareActivity", article.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The article URL must end with that row's id, and its title must be the row label.
        assertTrue(article.getStringExtra("url").endsWith("help-center?id=9401"));
        assertEquals("如何下单采购", article.getStringExtra("title"));
    }
}
