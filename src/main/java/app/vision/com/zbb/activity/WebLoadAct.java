/*
 * Configures a WebView for JavaScript, DOM storage and wide-viewport scaling and attaches clients
 * for in-view navigation and title tracking. Only then does it load the address from the intent,
 * so the first page already runs under these settings. The type field read in onCreate is shared
 * with the chrome client and decides whether the header keeps fixed text or follows page titles.
 * onDestroy detaches the WebView from its parent before destroying it.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;

/**
 * Shows the web page of the "url" extra. Type 1 is the membership rights page (会员权益); other
 * pages are titled with the title the page gives. Links open in the same view.
 */
public class WebLoadAct extends BaseActivity {
    private WebView webView;
    private TextView tvTitle;
    /**
     * Read from the intent extra "type", 0 when absent.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integral_rule);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.webView);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("会员权益");
        }
        findViewById(R.id.btn_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Loading each clicked url itself and returning true keeps navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Type 1 keeps the header set in onCreate; other types show each title as pages
                // load.
                if (type != 1) {
                    tvTitle.setText(title);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
