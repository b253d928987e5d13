/*
 * Shows an invitation page in a WebView and lets the user share an invite link through the Umeng
 * share board. onCreate reads the title, share flag, type and URL from the intent, binds the views
 * and calls initWebView. initWebView sets up the WebView much as H5JsActivity does, but the title
 * bar keeps the intent's title. The page can call ActiveDetail.openDetailById to open
 * MaterialsDetails3Activity, or ActiveDetail.appShareOpenOrDownload to open the same share board
 * as the share icon. shareFuction builds the invite link from the worker id in
 * Constant.accountResult, so that account data must be loaded before any share.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ObservableWebView;

import butterknife.ButterKnife;

import com.base.library.net.CommonUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 功能介绍： 邀请下载
 */

public class H5ShareActivity extends BaseActivity {
    /**
     * Fields without modifiers are assigned by the view binder during ButterKnife.bind in onCreate
     * and cleared by its unbind.
     */
    ImageView ivFinishH5Load;
    TextView tvH5LoadTitle;
    ImageView iv_share;
    ProgressBar progressbarH5Load;
    ObservableWebView webViewH5Load;
    private String url;
    private boolean isShowShare;
    private int type;

    /* *
   * 分享回调接口
   */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("umShareListener_onStart", platform.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("umShareListener_Re", platform.getName());

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("umShareListener_onError", platform.getName());
            // Only this exact error message produces the install toast; other share errors are
            // only logged.
            if (t.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_share);
        ButterKnife.bind(this);
        // Without the extra the share icon shows; a caller must pass false to hide it.
        isShowShare = getIntent().getBooleanExtra("isShowShare", true);
        if (isShowShare) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
        String title = getIntent().getStringExtra("title");
        // A null or empty title extra leaves the bar blank. Page titles never replace it, because
        // onReceivedTitle here only calls super.
        tvH5LoadTitle.setText(StringUtil.isEmpty(title) ? "" : title);
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        // The URL is logged only when Constant.isOnLineFlag is false.
        if (!Constant.isOnLineFlag) {
            Log.d("=======URL======", url);
        }
        initWebView();
    }

    private void initWebView() {
        final android.webkit.WebSettings settings = webViewH5Load.getSettings();
        // The same desktop user agent as H5JsActivity, so the server sees a desktop browser.
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setAllowFileAccess(true); // 设置可以访问文件
        settings.setAppCacheEnabled(false);

    /*
     * 页面适配
     */
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);// 开启DOM缓存，关闭的话H5自己的一些操作是无效的
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setBlockNetworkImage(false);// 解决图片不显示
        // With LOAD_NO_CACHE and the app cache off, each load comes from the network.
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) { // 5.0及以上系统
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewH5Load.setWebViewClient(new WebViewClient() {
            // 拦截页面内的所有跳转，只记录日志
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("H5ActiveActivity", "shouldOverrideUrlLoading url:" + url);
                Uri.parse(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than proceeding.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= 21) { // 5.0及以上系统
            webViewH5Load.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewH5Load.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and otherwise shows the current value; for example, 30
                // shows the bar at 30.
                if (newProgress == 100) {
                    progressbarH5Load.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressbarH5Load.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressbarH5Load.setProgress(newProgress);//设置进度值
                }
            }
        });
        // 添加桥接
        webViewH5Load.addJavascriptInterface(new JsInteration(), "android");

        JavaScriptInterface jsi = new JavaScriptInterface(this);
        webViewH5Load.getSettings().setLightTouchEnabled(true);
        WebSettings settings1 = webViewH5Load.getSettings();
        settings1.setJavaScriptEnabled(true);//可用JS
        webViewH5Load.addJavascriptInterface(jsi, "ActiveDetail");

        webViewH5Load.loadUrl(url);
    }

    public void click(View view) {
        Log.e("H5ActiveActivity", "click");
    }

    // js通信接口
    public class JsInteration {
        @JavascriptInterface
        public void back() {
            Log.e("H5ActiveActivity", "windows.android.back");
        }
    }

    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * This is not called on the UI thread.
         */
        @JavascriptInterface
        public void openDetailById(String webMessage) {
            Log.e("H5ActiveActivity", "webMessage:" + webMessage);
            // The page's string becomes the "materialsId" extra as is, and seeAllMaterial is
            // always true on this path.
            BaseUtils.with(mContext).put("materialsId", webMessage)
                    .put("seeAllMaterial", true)
                    .into(MaterialsDetails3Activity.class);
        }

        /**
         * 邀请好友注册分享
         */
        @JavascriptInterface
        public void appShareOpenOrDownload() {
            Log.e("H5ActiveActivity", "appShareOpenOrDownload");
            // The page calls this off the UI thread, and the share board must open on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    shareFuction();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webViewH5Load.stopLoading();
        webViewH5Load.removeAllViews();
        webViewH5Load.destroy();
        webViewH5Load = null;
    }

    /**
     * Close finishes the activity. The share icon calls the same shareFuction as the page bridge,
     * so both paths share an identical invitation.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_h5_load:
                finish();
                break;
            case R.id.iv_share:
                shareFuction();
                break;
        }
    }

    private void shareFuction() {
        //邀请注册路径
        String inviteUrl = CommonUrl.invitationShareUrl+ Constant.accountResult.getData().getWorker().getId() ;
        // When isOnLineFlag is true, the release base replaces the first assignment, so the first
        // base is used only when the flag is false.
        if(Constant.isOnLineFlag){
            inviteUrl =CommonUrl.invitationShareUrlRelease+ Constant.accountResult.getData().getWorker().getId() ;
        }
        UMWeb web = new UMWeb(inviteUrl);
        web.setTitle("下载住保保APP获代金券");
        //缩略图
        Bitmap btmap = BitmapFactory.decodeResource(getResources(),R.drawable.logo);

        Bitmap btmap2 = BaseUtils.changeColor(btmap);

        UMImage image = new UMImage(this, btmap2);
        web.setThumb(image);  //缩略图
        //描述
        web.setDescription(" 住保保APP，方便装饰公司、设计师、产业工人等会员使用的业务直接对接工具，立即下载注册为会员得代金券");
        // The board shows the same four platforms as H5JsActivity, and umShareListener receives
        // the start, result, error and cancel callbacks.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).open();
    }
}
