/*
 * Opens one of four agreement pages in a WebView, chosen by the intent extra "type": the switch
 * sets the header text and picks the matching CommonUrl address before the page loads. Links stay
 * inside the WebView, the back key walks its history before closing the screen, and onDestroy
 * detaches and destroys the WebView.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;

import com.base.library.net.CommonUrl;

/**
 * 协议页：按 type 打开 CommonUrl 里的协议地址。
 * type 2 用户协议（Yzbaggreement），3 入驻协议（YzbaggreementEnter），4 隐私政策（ystkUrl），
 * 5 用户协议（userUrl，启动页与登录页用）。
 */
public class YzbAgreementActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzb_agreement);
        setLightStatusBar(this, false);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.btn_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes clicked links load here instead of in an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url;
        // Any value other than 2, 3 or 4, including a missing extra (default 5), falls to the user
        // agreement at userUrl.
        switch (getIntent().getIntExtra("type", 5)) {
            case 2:
                tvTitle.setText("用户协议");
                url = CommonUrl.Yzbaggreement;
                break;
            case 3:
                tvTitle.setText("入驻协议");
                url = CommonUrl.YzbaggreementEnter;
                break;
            case 4:
                tvTitle.setText("隐私政策");
                url = CommonUrl.ystkUrl;
                break;
            default:
                tvTitle.setText("用户协议");
                url = CommonUrl.userUrl;
                break;
        }
        webView.loadUrl(url);
    }

    /**
     * Back first steps through pages reached by links; only at the first page does it close the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
