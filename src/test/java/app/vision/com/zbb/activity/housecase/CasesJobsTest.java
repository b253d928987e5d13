/*
 * Robolectric tests of house cases and VR designs, reached from the company home. The tall
 * qualifier gives a tall screen, so more rows of each RecyclerView exist as child views and
 * getChildAt can reach them. Screens are reached either through the home shortcuts, via opens
 * (which clicks and returns the started intent) and open (which starts it and waits for a text),
 * or started directly with the extras a list row would send. Shares are checked by the growth of
 * ShareAction's shared list and by its last entry.
 */
package app.vision.com.zbb.activity.housecase;

import static app.vision.com.zbb.CompanyHomeSupport.await;
import static app.vision.com.zbb.CompanyHomeSupport.open;
import static app.vision.com.zbb.CompanyHomeSupport.opens;
import static app.vision.com.zbb.CompanyHomeSupport.row;
import static app.vision.com.zbb.TestSupport.click;
import static app.vision.com.zbb.TestSupport.lastToast;
import static app.vision.com.zbb.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import app.vision.com.zbb.CompanyHomeSupport;
import app.vision.com.zbb.MarketSupport;
import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.activity.vr.VRActivity;
import app.vision.com.zbb.activity.vr.VRDetailsActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Area O: house cases and VR designs from the company home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CasesJobsTest {

    /** O1: 示范案例 lists the cases; a search narrows them, clearing it brings them back, a style filter narrows them; a case opens with its page. */
    @Test
    public void o1BrowseHouseCasesWithFilters() {
        HomeActivity home = CompanyHomeSupport.home();
        // Shortcut position 1 leads to the case list, and open waits until the named case shows
        // there.
        Intent tile = opens(shortcut(home, 1));
        HouseCaseActivity a = open("锦绣花园60-90㎡欧式装修案例", HouseCaseActivity.class, tile);
        EditText search = a.findViewById(R.id.et_search_house_case);
        // Typing a search term filters the list; the test waits until the case that does not match
        // has gone.
        search.setText("幸福");
        await(() -> !texts(a).contains("锦绣花园60-90㎡欧式装修案例"));
        assertTrue(texts(a).contains("幸福家园120㎡以上新中式装修案例"));
        // Clearing the search must bring the full list back, checked through the case that was
        // filtered out.
        click(a.findViewById(R.id.iv_clear_house_case_search));
        CompanyHomeSupport.shows(a, "锦绣花园60-90㎡欧式装修案例");
        click(a.findViewById(R.id.ll_house_case_style));
        // Choosing a style in the picker that opens drops the case of the other style.
        MarketSupport.tap("欧式");
        await(() -> !texts(a).contains("幸福家园120㎡以上新中式装修案例"));
        Intent kase = opens(row(a, "锦绣花园60-90㎡欧式装修案例"));
        // A case row carries its id and its owner's user name as extras to the detail screen.
        assertEquals("5103", kase.getStringExtra("houseCaseId"));
        assertEquals("service", kase.getStringExtra("hoseCaseUserName"));
    }

    /** O2: a case shows its page, is shared as a poster to WeChat, and its owner is consulted in a chat. */
    @Test
    public void o2ViewShareAndConsultACase() {
        CompanyHomeSupport.home();
        // Started directly with the extras a case row sends, so the detail screen is tested on its
        // own.
        HouseCaseDetailActivity a = MarketSupport.open(HouseCaseDetailActivity.class, "houseCaseId", "5101", "houseCaseUrl", "other/active-h5/#/case?id=5101",
                "houseCaseName", "阳光小区90-120㎡现代简约装修案例", "hoseCaseThumb", "case/5101.png", "hoseCaseUserName", "service", "hoseCaseStyleName", "现代简约");
        // The WebView loads the houseCaseUrl extra exactly as given.
        assertEquals("other/active-h5/#/case?id=5101", shadowOf((WebView) a.findViewById(R.id.webview_house_case_detail)).getLastLoadedUrl());
        // The size is counted first because the shared list can already hold entries. The check is
        // then for exactly one new share.
        int shared = ShareAction.getSharedList().size();
        click(a.findViewById(R.id.ll_share_house_case_detials));
        MarketSupport.tap("微信");
        // Choosing the platform opens an alert whose positive button starts the share.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> ShareAction.getSharedList().size() == shared + 1));
        List<ShareAction> all = ShareAction.getSharedList();
        // The newest share must target WeChat.
        assertEquals(SHARE_MEDIA.WEIXIN, all.get(all.size() - 1).getPlatform());

        Intent chat = opens(a.findViewById(R.id.tv_consult));
        // Consulting opens a chat whose targetId is the case owner's user name from the extras.
        assertEquals("service", chat.getStringExtra("targetId"));
    }

    /** O3: VR designs list page by page; one without a rendering says so, one with it opens its walk-through. */
    @Test
    public void o3BrowseVrDesignsAndOpenOne() {
        HomeActivity home = CompanyHomeSupport.home();
        VRActivity a = open("北欧一居", VRActivity.class, opens(shortcut(home, 2)));
        // The list holds three designs on the pages loaded so far.
        assertEquals(3, CompanyHomeSupport.rows(a, R.id.rv_vr));
        // Toasts are reset so that waiting for a non-null toast catches only the one this tap
        // causes.
        ShadowToast.reset();
        click(row(a, "北欧一居"));
        await(() -> lastToast() != null);
        // The design without a rendering shows a toast and opens no screen.
        assertEquals("该方案没有可用渲染图哦~", lastToast());
        Intent vr = opens(row(a, "新中式两居"));
        // A design with a rendering opens its walk-through, carrying its listing id and a URL
        // ending in its page.
        assertEquals("listing-2", vr.getStringExtra("listingId"));
        assertTrue(vr.getStringExtra("url").endsWith("other/vr/2.html"));
    }

    /** O4: the walk-through is shared as a link and orders the design's main materials. */
    @Test
    public void o4WalkThroughShareAndOrderMaterials() {
        CompanyHomeSupport.home();
        // The walk-through is started directly with an empty logo extra.
        VRDetailsActivity a = MarketSupport.open(VRDetailsActivity.class, "url", "other/vr/1.html", "vrName", "现代简约三居", "vrLogo", "", "listingId", "listing-1");
        int shared = ShareAction.getSharedList().size();
        click(a.findViewById(R.id.tv_share_vr));
        // The list item at index 2 is picked in the share dialog, then the confirming alert's
        // positive button shares.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> ShareAction.getSharedList().size() == shared + 1));
        List<ShareAction> all = ShareAction.getSharedList();
        // The shared media is a web link whose URL is the walk-through's url extra.
        assertEquals("other/vr/1.html", ((UMWeb) all.get(all.size() - 1).getMedia()).getUrl());

        Intent order = opens(a.findViewById(R.id.tv_vr_order));
        assertEquals(CombineOrderAct.class.getName(), order.getComponent().getClassName());
        // The order opens a combined order screen, awaited by one material name; the other
        // materials of the design must also be listed.
        CombineOrderAct combine = open("落地浴室柜 80cm", CombineOrderAct.class, order);
        assertTrue(texts(combine).contains("抛釉砖 金刚石系列"));
        assertTrue(texts(combine).contains("侧吸油烟机 大吸力"));
    }

    /** Error paths: a case without an owner can't be consulted; a VR design the backend doesn't know gives no order. */
    @Test
    public void caseWithoutOwnerAndUnknownVrDesign() {
        CompanyHomeSupport.home();
        // No owner name extra is given, so consulting cannot open a chat and shows a toast
        // instead.
        HouseCaseDetailActivity a = MarketSupport.open(HouseCaseDetailActivity.class, "houseCaseId", "5106", "houseCaseUrl", "other/active-h5/#/case?id=5106");
        click(a.findViewById(R.id.tv_consult));
        assertEquals("未获取到联系人信息!", lastToast());

        VRDetailsActivity vr = MarketSupport.open(VRDetailsActivity.class, "url", "other/vr/9.html", "vrName", "旧方案", "listingId", "listing-9");
        // Toasts are reset so the wait below sees only the failure toast.
        ShadowToast.reset();
        click(vr.findViewById(R.id.tv_vr_order));
        assertTrue(await(() -> lastToast() != null));
        // The expected toast text begins with a space and must match exactly.
        assertEquals(" 获取方案清单主材列表失败~", lastToast());
        // When the material list fails, no screen is started.
        assertEquals(null, MarketSupport.next());
    }

    /** The home shortcut at the position (0 品牌馆, 1 示范案例, 2 VR设计, 3 工地管理). */
    private static android.view.View shortcut(HomeActivity home, int position) {
        // Waits until the home list has more rows than position, so getChildAt(position) returns a
        // view; for example, position 2 needs three rows.
        CompanyHomeSupport.await(() -> CompanyHomeSupport.rows(home, R.id.home_fragment_recycler) > position);
        return ((RecyclerView) home.findViewById(R.id.home_fragment_recycler)).getChildAt(position);
    }
}
