/*
 * Hosts a web page in a WebView and bridges it to native screens. onCreate reads the url and share
 * flag from the intent, shows or hides the share button and calls initWebView, which configures
 * settings, hooks title and progress callbacks and registers two JavaScript objects before loading
 * the url. Page script calls the ActiveDetail object to open material details, the membership
 * payment screen or the share screen; a VIP type of 1 gets a dialog from showVipTip instead of a
 * detail screen. The share button shares the url without its query, and onDestroy tears the
 * WebView down.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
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
import app.vision.com.zbb.activity.mine.ShareActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ObservableWebView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.util.ThreadUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class H5ActiveActivity extends BaseActivity {
    ImageView ivFinishH5Load;
    TextView tvH5LoadTitle;
    ImageView iv_share;
    ProgressBar progressbarH5Load;
    ObservableWebView webViewH5Load;
    /**
     * Holds the latest page title for the share card; it stays empty until the page reports a
     * title.
     */
    private String actTitle = "";
    private boolean isShowShare;
    private int type;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_active);
        ButterKnife.bind(this);
        // Without this extra the share button is shown, since the default is true.
        isShowShare = getIntent().getBooleanExtra("isShowShare",true);
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");
        Log.d("url", "url=" + url);
        if (isShowShare) {
            iv_share.setVisibility(View.VISIBLE);
        } else {
            iv_share.setVisibility(View.GONE);
        }
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webViewH5Load.getSettings();
        // Pages see this fixed desktop browser user agent instead of the WebView default.
        String userAgentString = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36";
        webSettings.setUserAgentString(userAgentString);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        // 设置是否支持 JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // With the app cache off and LOAD_NO_CACHE, every load is fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上开启混合模式加载
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewH5Load.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("H5ActiveActivity", "shouldOverrideUrlLoading url:" + url);
                Uri.parse(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load whenever certificate validation fails, so such a page
                // stays unloaded.
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上开启混合模式加载
            webViewH5Load.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webViewH5Load.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title is kept for the share card as well as shown in the header.
                actTitle = title;
                tvH5LoadTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; any lower value shows it at that value, so 40 shows the
                // bar filled to 40.
                if (newProgress == 100) {
                    progressbarH5Load.setVisibility(View.GONE);
                } else {
                    progressbarH5Load.setVisibility(View.VISIBLE);
                    progressbarH5Load.setProgress(newProgress);
                }
            }
        });
        // Pages reach these objects as window.android and window.ActiveDetail; only methods marked
        // @JavascriptInterface are callable from script.
        webViewH5Load.addJavascriptInterface(new JsInteration(), "android");
        JavaScriptInterface jsi = new JavaScriptInterface(H5ActiveActivity.this);
        webViewH5Load.getSettings().setLightTouchEnabled(true);
        webViewH5Load.getSettings().setJavaScriptEnabled(true);
        webViewH5Load.addJavascriptInterface(jsi, "ActiveDetail");
        webViewH5Load.loadUrl(url);
    }

    public void click(View v) {
        Log.e("H5ActiveActivity", "click");
    }

    /**
     * Exposed to the page as the android object; its back call only logs.
     */
    public class JsInteration {
        @JavascriptInterface
        public void back() {
            Log.e("H5ActiveActivity", "windows.android.back");
        }
    }

    /**
     * Exposed as ActiveDetail; each method runs when page script calls it, with string arguments
     * passed from the page.
     */
    public class JavaScriptInterface {
        Context mContext;
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void openDetailById(String webMessage) {
            // A VIP type of 1 stops here with the dialog, and no detail screen opens.
            if (SpUtils.getInstance(mContext).getVipType() == 1) {
                showVipTip("很抱歉，会员专区仅限缴费会员使用，9.9元开通体验会员即可畅享",true);
                return;
            }
            Log.e("H5ActiveActivity", "webMessage:" + webMessage);
            BaseUtils.with(mContext).put("materialsId", webMessage).put("seeAllMaterial",true).into(MaterialsDetails3Activity.class);
        }

        @JavascriptInterface
        public void openMarketDetailById(String webMessage) {
            if (SpUtils.getInstance(mContext).getVipType() == 1) {
                showVipTip("很抱歉，会员专区仅限缴费会员使用，9.9元开通体验会员即可畅享",true);
                return;
            }
            Log.e("H5ActiveActivity", "webMessage:" + webMessage);
            // Unlike openDetailById this opens the newer detail screen and also passes an empty
            // BrandType and fromType 105.
            BaseUtils.with(mContext).put("materialsId", webMessage).put("seeAllMaterial",true).put("BrandType","").put("fromType",105).into(NewMaterialsDetails3Activity.class);
        }

        @JavascriptInterface
        public void appImmediatelyOpened() {
            // Opens the payment selection screen for an upgrade with quickType 2 and no members
            // bean; payActivity below does the same.
            BaseUtils.with(mContext).put("membersBean",null).put("quickType",2).put("isUpgrade",true).into(MembersPaySelectAct.class,
                    100 );
        }

        @JavascriptInterface
        public void payActivity() {
            BaseUtils.with(mContext).put("membersBean",null).put("quickType",2).put("isUpgrade",true).into(MembersPaySelectAct.class,
                    100 );
        }

        @JavascriptInterface
        public void shareInvitation() {
            // Bridge calls arrive on a background thread of the WebView, so the navigation is
            // posted to the main thread.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    BaseUtils.with(mContext).into(ShareActivity.class);
                }
            });
        }
    }

    /**
     * Receives share outcomes from the panel opened in onViewClicked; apart from the install toast
     * in onError it only logs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("umShareListener_onStart", share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Re", share_media.getName());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // 错误码：2008 错误信息：没有安装应用
            Log.e("umShareListener_onError", share_media.getName());
            // Only this exact message yields the install toast; any other error is only logged.
            if (throwable.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Cancel", share_media.getName());
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped and child views removed before destroy, and the field is cleared so
        // the destroyed view is no longer held.
        webViewH5Load.stopLoading();
        webViewH5Load.removeAllViews();
        webViewH5Load.destroy();
        webViewH5Load = null;
    }

    private void showVipTip(final String tip,final boolean isShowOpen) {
        NiceDialog.init().setLayoutId(R.layout.vip_tip).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                tvContent.setText(tip);
                TextView btnOk = (TextView) holder.getView(R.id.tv_btn);
                final TextView btnCancel = (TextView) holder.getView(R.id.btn_cancel);
                // With isShowOpen true the dialog offers open and cancel, and open leads to the
                // payment screen; otherwise it shows one acknowledge button that just closes it.
                if (isShowOpen) {
                    btnCancel.setVisibility(View.VISIBLE);
                    btnOk.setText("立即开通");
                    btnCancel.setText("取 消");
                } else {
                    btnOk.setText("我知道了");
                    btnCancel.setVisibility(View.GONE);
                }
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss comes first so the dialog is gone before the payment screen
                        // starts.
                        if (dialog != null) dialog.dismiss();
                        if (isShowOpen) {
                            BaseUtils.with(H5ActiveActivity.this).put("isUpgrade",true).into(MembersPaySelectAct.class);
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) dialog.dismiss();

                    }
                });
            }
        }).setOutCancel(false).setShowBottom(false).setWidthF(0.8).show(getSupportFragmentManager());
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_finish_h5_load:
            finish();
            break;
        case R.id.iv_share:
            String urlShare = url;
            // The query string is dropped from the shared link, so page?id=3 becomes page; a url
            // without ? is shared as it is.
            if (url.indexOf("?")>-1) {
                urlShare = url.substring(0,url.indexOf("?"));
            }
            UMWeb web = new UMWeb(urlShare);
            web.setTitle(actTitle);
            web.setDescription("戳一下，查看详情！");
            // The panel lists four share targets and reports each outcome back through
            // umShareListener.
            new ShareAction(H5ActiveActivity.this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener)
                    .open();
            break;
    }
    }
}
