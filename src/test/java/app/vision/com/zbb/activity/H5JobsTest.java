/*
 * Exercises the app's WebView screens under Robolectric, where no page script runs, so each test
 * raises the page's events itself: it fires the WebChromeClient title callback or calls the
 * JavaScript bridge object registered on the WebView. It then checks the text on screen, the Umeng
 * share that was recorded, or the Intent of the next screen started. The static helpers build
 * launch Intents, reach the WebView shadow, call bridge methods by name and run the share dialog,
 * and the tests share them. The contract tests wait for a real PDF download and then read the
 * platform's record back through get().
 */
package app.vision.com.zbb.activity;

import static app.vision.com.zbb.TestSupport.backend;
import static app.vision.com.zbb.TestSupport.click;
import static app.vision.com.zbb.TestSupport.lastToast;
import static app.vision.com.zbb.TestSupport.nextStarted;
import static app.vision.com.zbb.TestSupport.start;
import static app.vision.com.zbb.TestSupport.texts;
import static app.vision.com.zbb.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.Session;
import app.vision.com.zbb.TestSupport;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.activity.mine.IntegralRuleAct;
import app.vision.com.zbb.activity.mine.ShareActivity;
import app.vision.com.zbb.MarketSupport;

import com.base.library.net.CommonUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** Area T: the H5 / WebView pages (the pages themselves can't run under Robolectric: their events are raised by hand). */
@RunWith(RobolectricTestRunner.class)
public class H5JobsTest {
    /**
     * Base address from backend(), set again before every test; page URLs and get() paths are
     * appended to it.
     */
    private String root;

    @Before
    public void setUp() {
        root = backend();
    }

    /**
     * Extras come as alternating key and value pairs, e.g. ("url", u, "type", 1) gives a String
     * extra url and an int extra type. A value that is not Integer, Boolean or String fails the
     * String cast, and an odd count fails on extras[k + 1].
     */
    static Intent intent(Class<?> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            Object v = extras[k + 1];
            // The explicit unboxing selects putExtra(String, int) instead of the Serializable
            // overload Java would pick for a boxed Integer, so the screens' getIntExtra and
            // getBooleanExtra read the values as primitives.
            if (v instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) v);
            else if (v instanceof Boolean) i.putExtra((String) extras[k], (boolean) (Boolean) v);
            else i.putExtra((String) extras[k], (String) v);
        }
        return i;
    }

    /**
     * Every bridge and loaded-URL check goes through this shadow; the cast assumes the id belongs
     * to a WebView.
     */
    static ShadowWebView web(android.app.Activity a, int id) {
        return shadowOf((WebView) a.findViewById(id));
    }

    /** Calls the page's JS bridge method (the pages call it from their scripts) and returns the screen it opens. */
    static Intent js(android.app.Activity a, String bridge, String method, String... arg) throws Exception {
        // The bridge is looked up by the name it was registered under, and the method by name with
        // either no parameter or one String parameter. Any argument after arg[0] is ignored. The
        // result comes from nextStarted, which t1UnpaidMemberGetsTheMemberTip relies on being null
        // when nothing starts within 2000 ms.
        Object b = web(a, R.id.webView_h5_load).getJavascriptInterface(bridge);
        if (arg.length == 0) b.getClass().getMethod(method).invoke(b);
        else b.getClass().getMethod(method, String.class).invoke(b, arg[0]);
        return nextStarted(2000);
    }

    /** Taps share, picks WeChat on the Umeng board and confirms: returns what was shared. */
    static UMWeb share(android.app.Activity a) {
        // The size is taken before tapping, so the entry at index before is the one this tap
        // added, and the equality check fails if the tap shared nothing or shared twice.
        int before = ShareAction.getSharedList().size();
        click(a.findViewById(R.id.iv_share));
        // Item 2 is the third entry of the share board's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals(before + 1, ShareAction.getSharedList().size());
        return (UMWeb) ShareAction.getSharedList().get(before).getMedia();
    }

    /** T1: an advert page titled by the page shares its address (without the query); its links open the product, member payment and invitation screens. */
    @Test
    public void t1AdvertPageSharesAndOpensItsLinks() throws Exception {
        MarketSupport.guest();
        // The query "?from=app" is passed in so the share check below can show that it is dropped
        // from the shared address.
        H5ActiveActivity page = start(H5ActiveActivity.class, intent(H5ActiveActivity.class, "url", root + "other/active.html?from=app", "type", 1));
        WebView view = page.findViewById(R.id.webView_h5_load);
        // Stands in for the page reporting its title; the same title must then reach both the
        // title bar and the share.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "春季家装节");
        assertTrue(texts(page).contains("春季家装节"));
        UMWeb shared = share(page);
        assertEquals(root + "other/active.html", shared.getUrl());
        assertEquals("春季家装节", shared.getTitle());

        Intent product = js(page, "ActiveDetail", "openDetailById", "4001");
        assertEquals(MaterialsDetails3Activity.class.getName(), product.getComponent().getClassName());
        assertEquals("4001", product.getStringExtra("materialsId"));
        Intent market = js(page, "ActiveDetail", "openMarketDetailById", "4002");
        assertEquals(NewMaterialsDetails3Activity.class.getName(), market.getComponent().getClassName());
        // The screen reached from the market link must carry fromType 105.
        assertEquals(105, market.getIntExtra("fromType", 0));
        Intent pay = js(page, "ActiveDetail", "payActivity");
        assertEquals(MembersPaySelectAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, pay.getIntExtra("quickType", 0));
        assertEquals(ShareActivity.class.getName(), js(page, "ActiveDetail", "shareInvitation").getComponent().getClassName());
        // The close icon finishes the page instead of navigating back inside the WebView.
        click(page.findViewById(R.id.iv_finish_h5_load));
        assertTrue(page.isFinishing());
    }

    /** T1 rule: an unpaid member (VIP type 1) gets the member tip instead of the member product; 立即开通 opens the payment, 取 消 stays. */
    @Test
    public void t1UnpaidMemberGetsTheMemberTip() throws Exception {
        Session.login(4);
        // isShowShare false hides the share icon; with the extra left out it stays visible, as
        // t2PolicyButtonsOnlyOnThePolicyPage shows.
        H5ActiveActivity page = start(H5ActiveActivity.class, intent(H5ActiveActivity.class, "url", root + "other/active.html", "isShowShare", false));
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());
        // No screen starts within the wait; instead, the tip fragment checked next is added, and
        // it is read as fragment 0 of the support fragment manager.
        assertEquals(null, js(page, "ActiveDetail", "openMarketDetailById", "4002"));
        assertTrue(TestSupport.texts(page.getSupportFragmentManager().getFragments().get(0).getView()).contains("9.9元开通体验会员"));
        click(page.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_btn));
        Intent pay = nextStarted(2000);
        assertEquals(MembersPaySelectAct.class.getName(), pay.getComponent().getClassName());
        // The tip's button opens payment with isUpgrade set, unlike the payActivity bridge call in
        // t1AdvertPageSharesAndOpensItsLinks.
        assertTrue(pay.getBooleanExtra("isUpgrade", false));
    }

    /** T3: a notification page shows the title it was given; the invitation page shares the member's own invitation link; its product links open. */
    @Test
    public void t3SharePageSharesMyInvitation() throws Exception {
        Session.login(4);
        H5ShareActivity page = start(H5ShareActivity.class, intent(H5ShareActivity.class, "url", CommonUrl.invitationUrl, "title", "分享有礼"));
        assertTrue(texts(page).contains("分享有礼"));
        assertEquals(CommonUrl.invitationUrl, web(page, R.id.webView_h5_load).getLastLoadedUrl());
        UMWeb shared = share(page);
        // The expected address appends the worker id from the account loaded by Session.login
        // above, so without that login this line fails on null data.
        assertEquals(CommonUrl.invitationShareUrl + Constant.accountResult.getData().getWorker().getId(), shared.getUrl());
        assertEquals("下载住保保APP获代金券", shared.getTitle());
        // the page's own share button calls the bridge off the UI thread
        Object bridge = web(page, R.id.webView_h5_load).getJavascriptInterface("ActiveDetail");
        // Running the bridge call on a new thread reproduces a page script calling from a non-UI
        // thread. call.get() waits for it and rethrows any failure as an ExecutionException.
        FutureTask<Object> call = new FutureTask<>(() -> bridge.getClass().getMethod("appShareOpenOrDownload").invoke(bridge));
        new Thread(call).start();
        call.get();
        // Idling the main looper runs whatever the bridge posted to the UI thread, so the share
        // dialog exists before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        Intent product = js(page, "ActiveDetail", "openDetailById", "4001");
        assertEquals(MaterialsDetails3Activity.class.getName(), product.getComponent().getClassName());

        // The notification page gets no title extra, so the earlier title must not appear; its
        // address is the notify base plus the message id 9501.
        H5ShareActivity notice = start(H5ShareActivity.class, intent(H5ShareActivity.class, "url", CommonUrl.msgNotifyUrl_test + "9501", "isShowShare", false));
        assertEquals(View.GONE, notice.findViewById(R.id.iv_share).getVisibility());
        assertFalse(texts(notice).contains("分享有礼"));
    }

    /** T2: the safety-supervision page as the home icon opens it; its subsidy link opens a nested page whose policy buttons open the PDFs. */
    @Test
    public void t2SafetyPageOpensSubsidyPagesAndPolicies() throws Exception {
        H5JsActivity page = start(H5JsActivity.class, intent(H5JsActivity.class, "url", CommonUrl.H5Ym + "/tabs-safety-supervision", "isShowShare", false));
        ShadowWebView web = web(page, R.id.webView_h5_load);
        assertEquals(CommonUrl.H5Ym + "/tabs-safety-supervision", web.getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.iv_share).getVisibility());

        // This page registers its bridge as "home", not "ActiveDetail", so it is called directly
        // here instead of through js().
        Object bridge = web.getJavascriptInterface("home");
        bridge.getClass().getMethod("openDetailById", String.class).invoke(bridge, "/subsidy-policy");
        Intent nested = nextStarted(2000);
        assertEquals(H5JsActivity.class.getName(), nested.getComponent().getClassName());
        assertEquals("家装补贴", nested.getStringExtra("title"));
        // The nested URL is H5Ym followed by the path passed to the bridge, e.g. H5Ym +
        // "/subsidy-policy".
        assertEquals(CommonUrl.H5Ym + "/subsidy-policy", nested.getStringExtra("url"));

        // The captured Intent is started as-is, so the nested page gets exactly the title and url
        // extras checked above.
        H5JsActivity policy = start(H5JsActivity.class, nested);
        WebView view = policy.findViewById(R.id.webView_h5_load);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "补贴政策");
        assertTrue(texts(policy).contains("补贴政策"));
        // btzc2 leads to the PDF screen with type 2, and that screen shows the same title.
        click(policy.findViewById(R.id.btzc2));
        Intent pdf = nextStarted(2000);
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(2, pdf.getIntExtra("type", 0));
        assertTrue(texts(start(PdfActivity.class, pdf)).contains("补贴政策"));
    }

    /** T2 rule: the policy buttons show only on the page titled 补贴政策. */
    @Test
    public void t2PolicyButtonsOnlyOnThePolicyPage() {
        // With no isShowShare extra, the share icon stays visible.
        H5JsActivity page = start(H5JsActivity.class, intent(H5JsActivity.class, "url", CommonUrl.H5Ym + "/tabs-user-evaluate"));
        WebView view = page.findViewById(R.id.webView_h5_load);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "星级评价");
        assertEquals("星级评价", ((android.widget.TextView) page.findViewById(R.id.tv_h5_load_title)).getText().toString());
        // A title other than the policy page's keeps the policy buttons hidden.
        assertEquals(View.GONE, page.findViewById(R.id.btzc1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_share).getVisibility());
    }

    /** T4: the contract PDF is fetched and shown; ticking the agreement and signing opens the success page, and the platform records it. */
    @Test
    public void t4SignThePlatformContract() throws Exception {
        Session.login(1);
        // The url is relative and the id names the downloaded file, e.g. id "9301" gives 9301.pdf
        // in the app's Downloads directory.
        ContractSignActivity sign = start(ContractSignActivity.class, intent(ContractSignActivity.class, "type", 111, "url", "contract/9301.pdf", "id", "9301"));
        File pdf = new File(sign.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "9301.pdf");
        // The PDF view's first child holds one child per rendered page.
        ViewGroup pages = (ViewGroup) ((ViewGroup) sign.findViewById(R.id.pdfView)).getChildAt(0);
        // Polls for up to 5000 ms until the download has bytes and at least one page view has been
        // added.
        assertTrue(waitFor(() -> pdf.length() > 0 && pages.getChildCount() > 0, 5000));
        assertTrue(pages.getChildAt(0) instanceof ImageView && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
        assertFalse(texts(sign).contains("无法显示"));
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes compare exactly
        // with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // Tapping sign before ticking the agreement only shows the toast and starts nothing.
        click(sign.findViewById(R.id.tv_text));
        assertEquals("请先阅读并同意以上合同内容", lastToast());
        click(sign.findViewById(R.id.iv_click));
        click(sign.findViewById(R.id.tv_text));
        // The sign request goes to the backend, hence the longer 5000 ms wait.
        Intent done = nextStarted(5000);
        assertEquals(SigningStatusActivity.class.getName(), done.getComponent().getClassName());
        assertTrue(done.getBooleanExtra("isSuc", false));
        assertTrue(sign.isFinishing());
        assertTrue(texts(start(SigningStatusActivity.class, done)).contains("签约成功"));
        // Reads the platform's contract record back to prove the signing was stored, not just
        // shown.
        assertTrue(get("jcd-gys/contract/getInfo").contains("\"signStatus\":3"));
    }

    /** T4 error paths: an unknown contract is refused with the platform's message; no status means the rejection page. */
    @Test
    public void t4UnknownContractRefused() {
        Session.login(2);
        // No type extra is given, and id "0" is one the backend does not know.
        ContractSignActivity sign = start(ContractSignActivity.class, intent(ContractSignActivity.class, "url", "contract/0.pdf", "id", "0"));
        click(sign.findViewById(R.id.iv_click));
        click(sign.findViewById(R.id.tv_text));
        assertTrue(waitFor(() -> "合同不存在".equals(lastToast()), 5000));
        assertFalse(sign.isFinishing());
        // Started without extras, so isSuc is absent and the status page shows the rejection text.
        assertTrue(texts(start(SigningStatusActivity.class)).contains("身份信息错误"));
    }

    /**
     * Issues a GET to root + path with the accessToken header and returns the body decoded as
     * UTF-8. HttpURLConnection's getInputStream throws IOException on an error status, which fails
     * the calling test.
     */
    private String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(root + path).openConnection();
        c.setRequestProperty("accessToken", Constant.key);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** T5: the membership rights page (type 1), a banner link page titled by the page, and the level rules page. */
    @Test
    public void t5AgreementAndRulesPages() {
        // With type 1 the title is fixed, so it shows without any title callback.
        WebLoadAct rights = start(WebLoadAct.class, intent(WebLoadAct.class, "type", 1, "url", root + "other/memberEquities.html"));
        assertEquals(root + "other/memberEquities.html", web(rights, R.id.webView).getLastLoadedUrl());
        assertTrue(texts(rights).contains("会员权益"));

        // Without type, the title comes from the page, so it is raised by hand below.
        WebLoadAct banner = start(WebLoadAct.class, intent(WebLoadAct.class, "url", root + "other/banner.html"));
        WebView view = banner.findViewById(R.id.webView);
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "装修公司介绍");
        assertTrue(texts(banner).contains("装修公司介绍"));
        click(banner.findViewById(R.id.btn_left_back));
        assertTrue(banner.isFinishing());

        // Started with no extras, the rules page loads the fixed YzbVipRule address.
        IntegralRuleAct rules = start(IntegralRuleAct.class);
        assertTrue(texts(rules).contains("等级说明"));
        assertEquals(CommonUrl.YzbVipRule, web(rules, R.id.webView).getLastLoadedUrl());

        // EmptyActivity shows the title extra when given and falls back to its own title when
        // started without one.
        assertTrue(texts(start(EmptyActivity.class, intent(EmptyActivity.class, "title", "活动"))).contains("活动"));
        assertTrue(texts(start(EmptyActivity.class)).contains("标题"));
    }
}
