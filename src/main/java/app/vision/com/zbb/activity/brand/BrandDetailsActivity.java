/*
 * Shows brand or craft content in a WebView, either loading a URL or rendering an HTML string
 * passed in the starting Intent, and lets the user leave, share the page or move on to the brand's
 * material list. onCreate reads the extras, sets the title and which controls are visible
 * according to fromType, then calls initWebView. That call must come after ButterKnife.bind,
 * because it uses the bound WebView and progress bar. Clicks on the bound back, share and ll_other
 * views all arrive in onViewClicked, and a static field exposes the live instance.
 */
package app.vision.com.zbb.activity.brand;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterialsBrand3Activity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.net.CommonUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class BrandDetailsActivity extends BaseActivity {

    ImageView ivFinishBrandDetails;
    WebView wvBrandDetails;
    TextView tvBrandDetailsTitle;
    ProgressBar webviewProgressbar;
    ImageView ivBrandDetailShare;

    /**
     * The starting Intent must carry a "content" extra, because getStringExtra replaces this
     * default and initWebView calls startsWith on the result.
     */
    private String content = "";
    /**
     * Chooses the screen variant in onCreate; when the Intent has no value, 1 is used.
     */
    private int fromType = 1;
    private String title = "";
    private String imgUrl = "";// 图片链接地址url
    /**
     * Holds the most recently created instance. It is set in onCreate and cleared in onDestroy.
     */
    public static BrandDetailsActivity bandDetailsActivity;
    LinearLayout ll_other;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_details);
        ButterKnife.bind(this);
        bandDetailsActivity = this;
        content = getIntent().getStringExtra("content");
        fromType = getIntent().getIntExtra("fromType", 1);
        title = getIntent().getStringExtra("title");// 标题
        imgUrl = getIntent().getStringExtra("imgUrl");// 图片链接地址
        // fromType 1 sets a fixed title and leaves the share and ll_other views as the layout has
        // them; 88 hides share; 89 also hides the brand-material entry; any other value shows
        // share and falls back to the 工艺展示 title when no title is given.
        if (fromType == 1) {
            tvBrandDetailsTitle.setText("品牌介绍");
        } else if (fromType == 88) {
            tvBrandDetailsTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            ivBrandDetailShare.setVisibility(View.GONE);
        } else if (fromType == 89) {
            ll_other.setVisibility(View.GONE);
            tvBrandDetailsTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            ivBrandDetailShare.setVisibility(View.GONE);
        } else {
            tvBrandDetailsTitle.setText(TextUtils.isEmpty(title) ? "工艺展示" : title);
            ivBrandDetailShare.setVisibility(View.VISIBLE);
        }
        initWebView();
    }

    @Override protected void onDestroy() {
        // Clears the static field only if it still points here, so that destroying an older
        // instance does not remove a newer one set by a later onCreate.
        if (bandDetailsActivity == this) {
            bandDetailsActivity = null;
        }
        super.onDestroy();
    }

    private void initWebView() {
        WebSettings webSettings = wvBrandDetails.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // LOAD_NO_CACHE makes the WebView ignore cached copies, so every load fetches from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Mixed content mode exists only from API 21. On those versions an https page may also
        // load http images and media, but no http scripts.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // content 以 http 开头时按链接加载，否则按 HTML 内容加载
        if (content.startsWith("http")) {
            wvBrandDetails.loadUrl(content);
            // Returning true stops the WebView from navigating on its own. Only http and https
            // links are reloaded into this same view; a link with any other scheme is dropped and
            // the current page stays.
            wvBrandDetails.setWebViewClient(new WebViewClient() {
                @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (isWebUrl(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });

            if (!TextUtils.isEmpty(content)) {

                // The progress bar is driven only on the URL branch: it shows the percentage while
                // the page loads and is hidden once progress reaches 100.
                wvBrandDetails.setWebChromeClient(new WebChromeClient() {
                    @Override public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            webviewProgressbar.setVisibility(View.GONE);
                        } else {
                            webviewProgressbar.setVisibility(View.VISIBLE);
                            webviewProgressbar.setProgress(newProgress);
                        }
                    }
                });
            }

        } else {
            // An HTML string is rendered directly, with no WebViewClient and no progress updates
            // attached.
            wvBrandDetails.loadData(content, "text/html", "UTF-8");
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Logs each share stage under its own tag and takes no further action, except in the one error
     * case below.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override public void onStart(SHARE_MEDIA share_media) {
            Log.e("umShareListener_onStart", share_media.getName());
        }

        @Override public void onResult(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Re", share_media.getName());
        }

        @Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("umShareListener_onError", share_media.getName());
            // The whole error message must match this text exactly to show the install prompt; any
            // other failure is only logged.
            if ("错误码：2008 错误信息：没有安装应用".equals(throwable.getMessage())) {
                ToastUtils.show("请安装应用");
            }
        }

        @Override public void onCancel(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Cancel", share_media.getName());
        }
    };

    /**
     * Dispatches on the clicked view's id; the three ids handled here are the ones the view binder
     * wires to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_finish_brand_details:
            finish();
            break;
        case R.id.ll_other:// 进入品牌馆材料列表
            // The jump happens only when the brandName extra is non-empty; otherwise the click
            // does nothing. This activity finishes afterwards, so Back from the material list does
            // not return here.
            if (!StringUtil.isEmpty(getIntent().getStringExtra("brandName"))) {
                Intent intent = new Intent(BrandDetailsActivity.this, NewMaterialsBrand3Activity.class);
                intent.putExtra("brandId", getIntent().getStringExtra("brandId"));//品牌id
                intent.putExtra("storeType", 0);
                intent.putExtra("brandName", getIntent().getStringExtra("brandName"));//品牌名称
                intent.putExtra("isBrandHall", true);//是否品牌馆
                intent.putExtra("brandType", getIntent().getStringExtra("brandType"));//品牌类型
                startActivity(intent);
                this.finish();
            }
            break;
        case R.id.iv_brand_detail_share:
            // The shared link is content itself, so sharing gives a usable link only when content
            // is a URL; fromType 88 and 89 hide the share button.
            UMWeb web = new UMWeb(content);
            web.setTitle(TextUtils.isEmpty(title) ? "工艺展示" : title);
            // Without imgUrl a bundled thumbnail is used; otherwise imgUrl is joined to
            // CommonUrl.IMGOSS with a slash, so "brand/1.png" becomes IMGOSS + "/brand/1.png".
            web.setThumb(TextUtils.isEmpty(imgUrl) ?
                    new UMImage(this, R.mipmap.img_thumbnail) :
                    new UMImage(this, CommonUrl.IMGOSS + "/" + imgUrl));
            web.setDescription("戳一下，查看详情！");
            // The share panel offers four platforms and reports each stage of the outcome to
            // umShareListener.
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .open();
            break;
        }
    }
}
