/*
 * Checks the subsidy H5 flow. The safety page's JavaScript bridge opens the subsidy sub-page. That
 * sub-page, once its WebView reports the title 补贴政策, offers two buttons, and each button opens the
 * picture viewer in its own layout.
 */
package app.vision.com.zbb.activity;

import static app.vision.com.zbb.BuyerServicesSupport.*;
import static app.vision.com.zbb.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.vision.com.zbb.R;

import com.base.library.net.CommonUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P5: the subsidy H5 pages and the bundled policy pictures. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyPagesTest {

    /** The page's JS opens a subsidy sub-page; a page titled 补贴政策 offers the two policy pictures. */
    @Test
    public void subsidyPageLeadsToPolicyPictures() throws Exception {
        backend();
        H5JsActivity safety = start(H5JsActivity.class, intent(H5JsActivity.class).putExtra("title", "安全监管")
                .putExtra("isShowShare", false).putExtra("url", CommonUrl.H5Ym + "/tabs-safety-supervision"));
        WebView web = safety.findViewById(R.id.webView_h5_load);
        // Fetches the object the activity registered under the JS name "home". It is called by
        // reflection because the test does not know its class.
        Object home = shadowOf(web).getJavascriptInterface("home");
        // Calling openDetailById as the page's script would starts another H5JsActivity with the
        // full URL and the title 家装补贴.
        home.getClass().getMethod("openDetailById", String.class).invoke(home, "/subsidy-policy");
        Intent sub = nextStarted(2000);
        assertEquals(CommonUrl.H5Ym + "/subsidy-policy", sub.getStringExtra("url"));
        assertEquals("家装补贴", sub.getStringExtra("title"));

        H5JsActivity page = start(H5JsActivity.class, sub);
        WebView pageWeb = page.findViewById(R.id.webView_h5_load);
        // Before any title arrives, the first policy button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.btzc1).getVisibility());
        // Delivering the title through the WebChromeClient stands in for the page finishing its
        // load.
        shadowOf(pageWeb).getWebChromeClient().onReceivedTitle(pageWeb, "补贴政策");
        assertEquals("补贴政策", texts(page.findViewById(R.id.tv_h5_load_title)).trim());
        click(page, R.id.btzc2);
        Intent pictures = nextStarted(2000);
        // The second button asks for type 2, a layout with iv1 shown and ll2 hidden.
        assertEquals(2, pictures.getIntExtra("type", 0));
        PdfActivity pdf = start(PdfActivity.class, pictures);
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.iv1).getVisibility());
        assertEquals(View.GONE, pdf.findViewById(R.id.ll2).getVisibility());
        // The first button opens the other layout, with ll2 visible and the 补贴政策 text.
        click(page, R.id.btzc1);
        PdfActivity first = start(PdfActivity.class, nextStarted(2000));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll2).getVisibility());
        assertTrue(texts(first).contains("补贴政策"));
    }
}
