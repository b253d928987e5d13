/*
 * Shows one material's detail page in a web view under a floating title bar, driven by the intent
 * extras url, position, materialName, formtype and imageUrl. onCreate sets the layout, binds the
 * views, calls init to read the extras and start loading the page, then calls initTitle to decide
 * whether the select button shows. Once a page finishes loading, a scroll listener fades the title
 * bar from transparent to opaque white over the first 750 units of vertical scroll. Taps go to
 * onViewClicked, which closes the page, returns the chosen position to the caller, or opens a
 * share panel. onDestroy detaches and destroys the web view.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.CodeMaterialsResult;
import app.vision.com.zbb.constant.Constant;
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
 * 素材详情页
 */
public class MaterialsPlusDetailsAct extends BaseActivity {
    /**
     * These view fields are package-private because the generated binder in the same package
     * assigns them directly.
     */
    ObservableWebView webView;
    ImageView ivTopBlack;
    LinearLayout llTitleLeft;
    TextView tvMaterialDetailsTitle;
    ImageView ivTopGoCard;
    LinearLayout ll_share;
    LinearLayout llTitleRight;
    ImageView iv_share;
    TextView tvMaterialDetailsTitleRight;
    View lineBottom;
    RelativeLayout reMaterialTitle;
    /**
     * A value of 1 hides the select button. Any other value shows it, including the default 0 when
     * the extra is absent.
     */
    private int formType = 0;
    /**
     * This is a path relative to CommonUrl.IMGOSS. It is used both to load the page and as the
     * shared link.
     */
    private String url;
    private String materialName;
    private CodeMaterialsResult codeMaterialsResult;
    /**
     * The list position the caller passed in. It is sent back unchanged when the user picks this
     * material.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.materials_plus_details);
        // Binding must come after setContentView so the required lookups find their views, and
        // before init, which uses them.
        ButterKnife.bind(this);
        init();
        initTitle();
    }

    public void init() {
        url = getIntent().getStringExtra("url");
        position = getIntent().getIntExtra("position", 0);
        materialName = getIntent().getStringExtra("materialName");
        formType = getIntent().getIntExtra("formtype", 0);

        initWebView();
        tvMaterialDetailsTitle.setText(materialName);
        // The title starts with alpha 0, so it stays invisible until the scroll listener fades it
        // in.
        tvMaterialDetailsTitle.setTextColor(Color.argb(00, 0, 0, 0));

    }


    public void initTitle() {
        // For example, formtype 2 or a missing extra shows the select button, while formtype 1
        // hides it.
        if (formType != 1) {
            tvMaterialDetailsTitleRight.setText("选择");
            tvMaterialDetailsTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        // A fixed user agent string replaces the web view's default one.
        String ua = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36";
        WebSettings settings = webView.getSettings();
        settings.setUserAgentString(ua);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        // With the app cache off and LOAD_NO_CACHE set, every load fetches the page from the
        // network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This setting only exists from API 21 onward, hence the version guard.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The base and the path are joined with no separator, so url must carry its own leading
        // separator. The thumbnail in onViewClicked adds a "/" itself.
        webView.loadUrl(CommonUrl.IMGOSS + url);
        //覆盖WebView默认使用第三方或系统默认浏览器打开网页的行为，使网页用WebView打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The scroll listener is attached only after a page finishes loading. Scrolling
                // before then leaves the title bar in its initial transparent state.
                webView.setScrollViewListener(new ObservableWebView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableWebView observableWebView, int x, int y, int oldX, int oldY) {
                        // At the top of the page the bar is see-through, the title is hidden and
                        // the select text is white.
                        if (y <= 0) {
                            reMaterialTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));
                            tvMaterialDetailsTitleRight.setTextColor(Color.WHITE);
                        } else if (y > 0 && y <= 750) {
                            // The fade is linear. For example, y = 375 gives a scale of 0.5, so
                            // alpha is (int)(127.5) = 127, and y = 750 gives a scale of 1.0, so
                            // alpha is 255.
                            float scale = (float) y / 750;
                            //按滚动距离渐变标题栏
                            reMaterialTitle.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
                            tvMaterialDetailsTitle.setTextColor(Color.argb((int) (255 * scale), 0, 0, 0));
                            // The three icons fade with the same scale as the bar's background.
                            ivTopBlack.setAlpha(scale);
                            ivTopGoCard.setAlpha(scale);
                            iv_share.setAlpha(scale);
                            tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) (255 * scale), 255, 255, 255));

                            // While scrolling down (oldY < y), the buttons lose their backgrounds
                            // and switch to black icons with black select text. Scrolling up or
                            // staying still restores white icons on their shaped backgrounds with
                            // white text. Both branches use the same alpha.
                            if (oldY < y) {
                                llTitleLeft.setBackground(null);
                                llTitleRight.setBackground(null);
                                ll_share.setBackground(null);
                                ivTopBlack.setImageResource(R.drawable.icon_return_black);
                                ivTopGoCard.setImageResource(R.drawable.icon_shop_black);
                                iv_share.setImageResource(R.drawable.icon_share_black);
                                tvMaterialDetailsTitleRight.setBackground(null);
                                tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) (255 * scale), 0, 0, 0));
                            } else {
                                llTitleLeft.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                                llTitleRight.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                                ll_share.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                                ivTopBlack.setImageResource(R.drawable.icon_return_white);
                                ivTopGoCard.setImageResource(R.drawable.icon_shop_white);
                                iv_share.setImageResource(R.drawable.share_img);
                                tvMaterialDetailsTitleRight.setBackground(getResources().getDrawable(R.drawable.material_details_title_right_shape));
                                tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) (255 * scale), 255, 255, 255));
                            }
                        } else {
                            // Past 750, only the background is set to opaque white. The icons and
                            // texts keep whatever the last in-range event gave them.
                            reMaterialTitle.setBackgroundColor(Color.WHITE);
                        }

                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The web view is removed from its parent before being destroyed, so the view tree no
        // longer holds a destroyed view.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.clearHistory();
            webView.clearMatches();
            webView.destroy();
        }
        // super.onDestroy runs last, so the web view is torn down while the activity is still
        // intact.
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Ids other than the three wired by the binder fall through with no effect.
        switch (view.getId()) {
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tv_material_details_title_right:
                // The launching intent is reused, so the caller gets back the original extras plus
                // "bundle". For example, a launch with position 3 returns result code 9 with
                // isChoice = true and position = 3.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChoice", true);
                bundle.putInt("position", position);
                intent.putExtra("bundle", bundle);
                setResult(9, intent);
                finish();
                break;
            case R.id.ll_share:
                UMWeb web = new UMWeb(CommonUrl.IMGOSS + url );
                // The fixed fallback title is used when materialName is null or empty.
                web.setTitle(!TextUtils.isEmpty(materialName) ? materialName : "分享主材");//标题
                // A missing or empty imageUrl uses the bundled thumbnail. Otherwise the image URL
                // is IMGOSS + "/" + imageUrl, so "a.jpg" becomes IMGOSS/a.jpg.
                UMImage thumb = TextUtils.isEmpty(getIntent().getStringExtra("imageUrl")) ? new UMImage(this, R.mipmap.img_thumbnail) : new UMImage(this,CommonUrl.IMGOSS+ "/"+getIntent().getStringExtra("imageUrl"));

                web.setThumb(thumb); //缩略图
                // The sharer's name comes from whichever login object matches loginType, and types
                // 1 and 4 both use the store name. Any other value leaves the description unset.
                // Each case expects its Constant object to be populated already.
                switch (Constant.loginType) {
                    case 1:
                        web.setDescription("来自 " + Constant.accountResult.getData().getStore().getName() + " 的分享");   //描述
                        break;
                    case 2:
                        web.setDescription("来自 " + Constant.gysLoginBean.getName() + " 的分享");   //描述
                        break;
                    case 3:
                        web.setDescription("来自 " + Constant.fzUserBean.getGroupName() + " 的分享");   //描述
                        break;
                    case 4:
                        web.setDescription("来自 " + Constant.accountResult.getData().getStore().getName() + " 的分享");   //描述
                        break;
                }
                // The panel offers four targets, and every outcome is reported to umShareListener.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();

                break;
        }
    }

    /**
     * The listener only logs the platform at each stage. onError is the only callback that also
     * tells the user something.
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
            Log.e("umShareListener_onError", share_media.getName());
            // Only this exact error message triggers the install prompt. Every other error is just
            // logged.
            if (throwable.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("umShareListener_Cancel", share_media.getName());
        }

    };
}
