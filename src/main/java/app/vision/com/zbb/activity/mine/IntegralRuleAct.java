/*
 * Shows the level rules page in a WebView, opening a loading dialog in onCreate and closing it
 * when the page finishes loading. The WebView is set to run JavaScript and DOM storage with
 * caching off, and to keep link navigation inside itself. onDestroy detaches and destroys the
 * WebView before the base class tears down the activity.
 */
package app.vision.com.zbb.activity.mine;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;

import butterknife.ButterKnife;

import com.base.library.net.CommonUrl;
import com.base.library.util.LoadingUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 等级规则
 */

public class IntegralRuleAct extends BaseActivity {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    WebView webView;

    private LoadingUtil loadingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integral_rule);
        ButterKnife.bind(this);
        // The dialog is created only when absent, and it is shown before init so it covers the
        // page while it loads.
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this, R.style.CustomDialog);
        }
        loadingUtil.show();
        init();
    }

    private void init() {
        tvTitle.setText("等级说明");
        initWebView();
    }

    /**
     * Bound to the back button; it simply closes the screen.
     */
    public void onViewClicked() {
        this.finish();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(true);
        //设置适应Html5的一些方法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        // With LOAD_NO_CACHE and the app cache off, each opening fetches the rules page from the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(CommonUrl.YzbVipRule);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode exists only from Lollipop, hence the version check; compatibility
            // mode lets the browser engine decide which mixed content to load.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog shown in onCreate once a page finishes loading.
                loadingUtil.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the WebView from its parent before destroy() lets it be destroyed while
        // detached; super.onDestroy runs last, after this cleanup.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.clearHistory();
            webView.clearMatches();
            webView.destroy();
        }
        super.onDestroy();
    }
}
