/*
 * Robolectric tests of the company home's service market and the screens it leads to; each starts
 * from CompanyHomeSupport.home(). Most checks stop at the intent a tap starts (opens) and read its
 * extras. Only when a test goes deeper does it build the next screen from that intent with open,
 * naming a text to wait for. Two tests change shared state: one edits a merchant record in the
 * zbbserver store and restores it in finally, and another turns the network off. The tall
 * w400dp-h2000dp screen lets the recycler views lay out enough rows for row() to find them by
 * text.
 */
package app.vision.com.zbb.activity.serviceStore;

import static app.vision.com.zbb.CompanyHomeSupport.await;
import static app.vision.com.zbb.CompanyHomeSupport.open;
import static app.vision.com.zbb.CompanyHomeSupport.opens;
import static app.vision.com.zbb.CompanyHomeSupport.row;
import static app.vision.com.zbb.CompanyHomeSupport.shows;
import static app.vision.com.zbb.CompanyHomeSupport.tab;
import static app.vision.com.zbb.TestSupport.click;
import static app.vision.com.zbb.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import app.vision.com.zbb.CompanyHomeSupport;
import app.vision.com.zbb.MarketSupport;
import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.RoleActivity;
import app.vision.com.zbb.activity.RoleCompanyActivity;
import app.vision.com.zbb.activity.RoleCompanyDetailAct;
import app.vision.com.zbb.activity.TeamMembersAct;
import app.vision.com.zbb.activity.housecase.HouseCaseActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Area N: the service market of the company home (workers, designers, companies), as the company user runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ServiceMarketJobsTest {

    /** N1: the 服务 tab lists service merchants by kind; one is called, its number copied, a chat opened (counted); a row opens its profile. */
    @Test
    public void n1BrowseServiceMerchantsAndContactThem() {
        // The service tab is checked right after the home opens, so its merchant list loads.
        HomeActivity home = CompanyHomeSupport.home();
        ((RadioButton) home.findViewById(R.id.bottom_service_rb)).setChecked(true);
        // shows waits for the first merchant to appear before any row is looked up.
        shows(home, "赵工长施工队");
        // Granting CALL_PHONE up front keeps the call path free of a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The call icon first shows a dialog with the number, offering to copy it or dial it.
        click(row(home, "钱水电").findViewById(R.id.imgCall));
        assertTrue(MarketSupport.shows("13900006005"));
        MarketSupport.tap("复制");
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying must put exactly the number, and nothing else, on the clipboard.
        assertEquals("13900006005", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(row(home, "钱水电").findViewById(R.id.imgCall));
        MarketSupport.tap("拨打电话");
        assertEquals("13900006005", MarketSupport.next().getData().getSchemeSpecificPart().replace("//", ""));

        // The consult count is read before the chat opens, so the test can wait for it to rise by
        // exactly one.
        double consults = CompanyHomeSupport.consults("6005");

        Intent chat = opens(row(home, "钱水电").findViewById(R.id.imgChat));
        assertEquals("jiguang.chat.activity.ChatActivity", chat.getComponent().getClassName());
        assertEquals("钱水电", chat.getStringExtra("detailTitle"));
        // The count is a double, but whole numbers compare exactly with ==, so a count of 3.0 must
        // become 4.0 after one chat.
        assertTrue(await(() -> CompanyHomeSupport.consults("6005") == consults + 1));

        tab(home, R.id.tl_reflex, "设计师");
        // Waits for the previous tab's rows to go before row() searches, so a stale row from the
        // old list is not picked.
        await(() -> !texts(home).contains("钱水电"));
        Intent profile = opens(row(home, "陈设计"));
        assertEquals(WorkersDetailsAct.class.getName(), profile.getComponent().getClassName());
        assertEquals("6003", profile.getStringExtra("id"));
        // A profile opened from the designer tab carries workerType 2 along with the merchant id.
        assertEquals(2, profile.getIntExtra("workerType", 0));
        tab(home, R.id.tl_reflex, "装饰公司");
        // On the company tab, cv_home_baopin is shown while the hot list stays empty.
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.cv_home_baopin).getVisibility());
        assertEquals(0, CompanyHomeSupport.rows(home, R.id.rv_hot));
    }
    /** N2: the 工人 tile opens workers and teams; the worker list is filtered by trade; a team shows its members and cases. */
    @Test
    public void n2BrowseWorkersAndForemanTeams() {
        HomeActivity home = CompanyHomeSupport.home();
        ((RadioButton) home.findViewById(R.id.bottom_service_rb)).setChecked(true);
        shows(home, "赵工长施工队");
        // home_fragment_recycler is also used by other screens (see N4), so the lookup is limited
        // to the service fragment's own view.
        View service = supplier.SupplierSupport.fragment(home, app.vision.com.zbb.fragment.ServiceFragment.class).getView();
        Intent tile = opens(((RecyclerView) service.findViewById(R.id.home_fragment_recycler)).getChildAt(0));
        assertEquals(ResourcesWorkersAct.class.getName(), tile.getComponent().getClassName());
        // open waits for the given text, then returns the screen built from the intent.
        ResourcesWorkersAct res = open("赵工长施工队", ResourcesWorkersAct.class, tile);
        Intent more = opens(res.findViewById(R.id.tv_more));
        assertEquals(2, more.getIntExtra("workerType", 0));
        WorkersListAct workers = open("周泥瓦", WorkersListAct.class, more);
        assertTrue(texts(workers).contains("水暖工、电工、从业10年"));
        // The trade filter picks the tile-laying trade. The plumber must drop out before the
        // remaining worker's more link is used.
        click(workers.findViewById(R.id.ll_type));
        MarketSupport.tap("瓦工");
        await(() -> !texts(workers).contains("钱水电"));
        Intent worker = opens(row(workers, "周泥瓦").findViewById(R.id.tv_more));
        assertEquals("6006", worker.getStringExtra("id"));

        // The team row is found on the resources screen, which stays open beneath the worker list.
        Intent team = opens(row(res, "赵工长施工队"));
        WorkersTeamAct t = open("钱水电", WorkersTeamAct.class, team);
        assertTrue(texts(t).contains("2人"));
        assertTrue(texts(t).contains("周泥瓦"));
        Intent kase = opens(row(t, "现代简约"));
        assertEquals(HouseCaseDetailActivity.class.getName(), kase.getComponent().getClassName());
        // The case link on the resources screen opens the case gallery.
        assertEquals(MasterCaseActivity.class.getName(), opens(res.findViewById(R.id.tv_more_case)).getComponent().getClassName());
    }

    /** N3: a designer's profile with works; a call needs a number, a work opens its case. */
    @Test
    public void n3WorkerOrDesignerProfile() {
        CompanyHomeSupport.home();
        // Opened directly with its extras given as name-value pairs, without going through the
        // tile path.
        WorkersDetailsAct a = open("陈设计，从业8年", WorkersDetailsAct.class, "workerType", 2, "id", "6003");
        assertTrue(texts(a).contains("作品(2)"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a.findViewById(R.id.imgCall));
        assertTrue(MarketSupport.shows("13900006003"));
        MarketSupport.tap("拨打电话");
        assertEquals("13900006003", MarketSupport.next().getData().getSchemeSpecificPart().replace("//", ""));
        Intent kase = opens(row(a, "欧式"));
        assertEquals(HouseCaseDetailActivity.class.getName(), kase.getComponent().getClassName());
        // The case detail is handed a URL carrying a case id query rather than a bare id.
        assertTrue(kase.getStringExtra("houseCaseUrl").contains("case?id="));
    }

    /** N4: the 设计师 tile opens design resources; a design type lists its designers, soft design is still coming, design cases open. */
    @Test
    public void n4BrowseDesignResourcesAndDesigners() {
        CompanyHomeSupport.home();
        ResourcesDesignAct a = open("林设计", ResourcesDesignAct.class, "roleType", 1);
        // Toasts are cleared first, so lastToast can only be the one this tap raised.
        org.robolectric.shadows.ShadowToast.reset();
        click(a.findViewById(R.id.ll_design_soft));
        assertEquals("开发中，敬请期待~", app.vision.com.zbb.TestSupport.lastToast());
        // The design-case entry opens the gallery with caseType 2, whereas N5 opens
        // MasterCaseActivity with 1.
        assertEquals(2, opens(a.findViewById(R.id.ll_design_case)).getIntExtra("caseType", 0));
        Intent type = opens(((RecyclerView) a.findViewById(R.id.home_fragment_recycler)).getChildAt(0));
        assertEquals(1, type.getIntExtra("designType", 0));
        ResourcesDesignListActivity list = open("陈设计", ResourcesDesignListActivity.class, type);
        // The first design type lists only one of the two designers until its type filter is
        // widened to all.
        assertTrue(!texts(list).contains("林设计"));
        click(list.findViewById(R.id.ll_house_case_type));
        MarketSupport.tap("全部");
        shows(list, "林设计");
        // The default order puts one designer first. Choosing the most-consulted sort must swap
        // them, and the list then shows that sort's label.
        assertTrue(MarketSupport.before(list, "陈设计", "林设计"));
        click(list.findViewById(R.id.ll_house_case_style));
        assertTrue(MarketSupport.shows("案例最多"));
        MarketSupport.tap("咨询最多");
        assertTrue(await(() -> MarketSupport.before(list, "林设计", "陈设计")));
        assertTrue(texts(list).contains("咨询最多"));
        Intent designer = opens(row(list, "陈设计"));
        assertEquals("6003", designer.getStringExtra("id"));
    }

    /** N5: a case gallery filtered by style opens the case. */
    @Test
    public void n5BrowseCaseGalleries() {
        CompanyHomeSupport.home();
        // The gallery is opened with caseType 1 and starts with both cases listed.
        MasterCaseActivity a = open("锦绣花园 两室欧式", MasterCaseActivity.class, "caseType", 1);
        assertTrue(texts(a).contains("阳光小区 三室现代简约"));
        click(a.findViewById(R.id.ll_house_case_style));
        MarketSupport.tap("欧式");
        // Picking the European style must drop the modern case; the remaining row opens with its
        // houseCaseId.
        await(() -> !texts(a).contains("阳光小区 三室现代简约"));
        Intent kase = opens(row(a, "锦绣花园 两室欧式"));
        assertEquals("5103", kase.getStringExtra("houseCaseId"));
    }
    /** N6 (legacy directory, reached by no screen: started as its screens): designers by role; a company's page with its cases, team and certificates. */
    @Test
    public void n6LegacyDirectoryOfCompaniesAndDesigners() {
        CompanyHomeSupport.home();
        // These directory screens are started directly, since no screen leads to them.
        RoleActivity role = open("林设计", RoleActivity.class, "roleType", 1);
        assertTrue(texts(role).contains("陈设计"));
        RoleCompanyActivity companies = open("龙城装饰公司", RoleCompanyActivity.class);
        Intent detail = opens(row(companies, "龙城装饰公司"));
        assertEquals("6002", detail.getStringExtra("storeId"));
        RoleCompanyDetailAct company = open("龙城华府60-90㎡现代简约装修案例", RoleCompanyDetailAct.class, detail);
        // The company page's more-cases link opens a case list limited to that company's own
        // cases.
        Intent cases = opens(company.findViewById(R.id.tv_more_case));
        HouseCaseActivity own = open("龙城华府60-90㎡现代简约装修案例", HouseCaseActivity.class, cases);
        assertTrue(!texts(own).contains("阳光小区90-120㎡现代简约装修案例"));
        assertEquals(TeamMembersAct.class.getName(), opens(company.findViewById(R.id.tv_more_team)).getComponent().getClassName());
        Intent certs = opens(company.findViewById(R.id.tv_see_more));
        // The certificate link carries the same storeId as the company detail.
        assertEquals("6002", certs.getStringExtra("storeId"));
    }
    /** A chat while the IM session is gone shows the offline notice, whose 重新登录 opens the login. */
    @Test
    public void chatWhileOfflineAsksToLogInAgain() {
        CompanyHomeSupport.home();
        WorkersDetailsAct a = open("陈设计，从业8年", WorkersDetailsAct.class, "workerType", 2, "id", "6003");
        // Logs out of the IM client, so the chat tap finds no session.
        cn.jpush.im.android.api.JMessageClient.logout();
        // The static flag is cleared so that a value left by an earlier showing does not keep the
        // notice away.
        app.vision.com.zbb.utils.OffLineNoticeDialog.isShow = false;
        click(a.findViewById(R.id.imgChat));
        assertTrue(MarketSupport.shows("下线通知"));
        MarketSupport.tap("重新登录");
        assertEquals("app.vision.com.zbb.activity.NewLoginActivity", MarketSupport.next().getComponent().getClassName());
    }

    /** A merchant whose labels end in a comma is listed with its one label and no second one. */
    @Test
    public void labelsEndingInACommaShowOneLabel() {
        com.google.gson.JsonObject worker = zbbserver.Store.get().byId("serviceMerchants", "6005");
        // The old labels are kept so the finally block can restore the shared store record for the
        // tests that run after this one.
        String labels = worker.get("individualLabels").getAsString();
        worker.addProperty("individualLabels", "准时,");
        try {
            HomeActivity home = CompanyHomeSupport.home();
            ((RadioButton) home.findViewById(R.id.bottom_service_rb)).setChecked(true);
            View row = row(home, "钱水电");
            // Only the text before the comma is shown, and the second label view is hidden.
            assertEquals("准时", ((android.widget.TextView) row.findViewById(R.id.evaluation_1)).getText().toString());
            assertEquals(View.GONE, row.findViewById(R.id.evaluation_2).getVisibility());
        } finally {
            worker.addProperty("individualLabels", labels);
        }
    }

    /** N6: a company's team or certificates refreshed without a network stop the refresh and say why. */
    @Test
    public void failedRefreshOfTeamOrCertificatesStops() {
        CompanyHomeSupport.home();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline for both screens.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(TeamMembersAct.class, app.vision.com.zbb.activity.CertificateListAct.class)) {
            com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = MarketSupport.open(screen, "storeId", "6002").findViewById(R.id.home_srl);
            refresh.autoRefresh();
            // The screen's simple name is the failure message, telling which of the two screens
            // kept spinning or showed no toast.
            assertTrue(screen.getSimpleName(), await(() -> !refresh.isRefreshing() && "没有网络".equals(app.vision.com.zbb.TestSupport.lastToast())));
        }
    }
}
