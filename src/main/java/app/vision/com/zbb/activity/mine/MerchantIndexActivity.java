/*
 * Shows the merchant sign-up screen: a title bar, a WebView page, an agreement tick image and a
 * submit block. onCreate inflates the layout and binds the views, then initView sets the labels,
 * configures and loads the WebView, and wires the submit block to open(). Tapping the tick image
 * flips isRegister, and open() stops with a prompt while it is false. type starts at 1; it chooses
 * which message open() shows and is passed to the bind-account screen.
 */
package app.vision.com.zbb.activity.mine;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 入驻页面
 */
public class MerchantIndexActivity extends BaseActivity {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    WebView webview;
    ImageView imgRegister;
    TextView tvAgreement;
    TextView tvText;
    LinearLayout include_submit;

    /**
     * Starts false and changes only when imgRegister is tapped. open() refuses to continue while
     * it is false.
     */
    private boolean isRegister = false;

    /**
     * 1 makes open() show the brand-merchant message and any other value the service-provider
     * message. It is also sent as "type" when the title-right text is tapped.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_index);
        // bind must come after setContentView so the views exist, and initView must come after
        // bind because it dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The label inside the included submit block, looked up in initView.
     */
    TextView tv_btn;

    private void initView() {
        tvTitle.setText("开通商户系统");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setTextColor(Color.parseColor("#1DC597"));
        tvTitleRight.setText("绑定已有账户");
        // Searched within include_submit, so it finds the label of the submit block rather than
        // another view with the same id.
        tv_btn = (TextView) include_submit.findViewById(R.id.tv_text);
        tv_btn.setText("立即开通");

        // Settings are applied before loadWebUrl so the first page load already uses them.
        initWebView();
        loadWebUrl();
        // The listener sits on the whole include_submit container, so a tap anywhere in the block
        // calls open().
        include_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
    }


    /**
     * 立即开通
     */
    private void open() {
        // Example: with the tick image never tapped, isRegister is false, so only the agreement
        // prompt appears and nothing else runs.
        if (!isRegister) {
            ToastUtils.show("请同意并勾选《入驻协议》");
            return;
        }
        // With type left at 1, a confirmed tap shows the brand-merchant message.
        if (type == 1) {
            ToastUtil.showToast("开通品牌商");
        } else {
            ToastUtil.showToast("开通服务商");
        }
    }

    private void loadWebUrl() {
        String testUrl = "http://www.baidu.com";
        webview.loadUrl(testUrl);
    }

    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        // A desktop browser user agent string is sent, so the server sees these requests as coming
        // from a desktop browser.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        // With the app cache off and LOAD_NO_CACHE set below, each load comes from the network.
        webSettings.setAppCacheEnabled(false);
        // Wide viewport together with overview mode zooms pages out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setJavaScriptEnabled(true);//启用JavaScript
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //加载模式

        // setMixedContentMode exists only from API 21, hence the version check. The mode lets an
        // https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//混合模式(http和https可同时使用)
        }
        webview.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webview.setWebViewClient(new WebViewClient());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Receives the clicks routed by the view binder. The submit block is not handled here because
     * it has its own listener.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgRegister:
                // Each tap flips isRegister and swaps the image so it shows the new state.
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tvAgreement:
                // Hands YzbAgreementActivity and a "type" value of 2 to BaseUtils.
                BaseUtils
                        .with(this)
                        .put("type", 2)
                        .into(YzbAgreementActivity.class);
                break;
            case R.id.tv_title_right:
                // Passes this screen's current type on to BindMercheantActivity.
                BaseUtils
                        .with(this)
                        .put("type", type)
                        .into(BindMercheantActivity.class);
                break;
        }
    }
}
