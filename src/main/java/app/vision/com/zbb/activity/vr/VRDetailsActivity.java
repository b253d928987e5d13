/*
 * Shows a VR panorama page in a WebView and lets the user close it, share its link, or turn the
 * panorama's material list into an order. onCreate reads url, vrName, vrLogo and listingId from
 * the launching intent before initWebView loads the page, so those extras drive both the page and
 * the share card. The order button asks the presenter for the material list, and the answer
 * returns through getVROrderInfoSuccuss or getVRORderInfoFail. A successful answer is repackaged
 * into cart groups and handed to CombineOrderAct.
 */
package app.vision.com.zbb.activity.vr;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.activity.vr.bean.VROutfitOrderBean;
import app.vision.com.zbb.activity.vr.presenter.VRDetailsPresenter;
import app.vision.com.zbb.activity.vr.view.VRDetailsView;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VRDetailsActivity extends MvpActivity<VRDetailsView, VRDetailsPresenter> implements VRDetailsView {

    /**
     * Package-private so the view binder can assign it; these four fields stay null until
     * ButterKnife.bind runs in onCreate.
     */
    ProgressBar webviewProgressbar;
    WebView webviewVrDetails;
    ImageView ivFinishVrDetails;
    ImageView tvShareVr;
    /**
     * Set once from intent extras in onCreate; each is null when its extra was not supplied.
     */
    private String url;
    private String vrName;
    private String vrLogo;
    private String listingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // Binding must come before initWebView, which dereferences webviewVrDetails and, through
        // the progress callback, webviewProgressbar.
        ButterKnife.bind(this);
        setStatusBarLightMode();
        /** 沉浸模式 白色背景黑色字迹*/
        StatusBarUtil.setStatusBarLightMode(getWindow());
        url = getIntent().getStringExtra("url");
        vrName = getIntent().getStringExtra("vrName");
        vrLogo = getIntent().getStringExtra("vrLogo");
        listingId = getIntent().getStringExtra("listingId");
        initWebView();
    }

    /**获取H5地址并打开链接*/
    private void initWebView() {
        // JavaScript, DOM storage and file access are switched on, while caching is off both for
        // the app cache and through LOAD_NO_CACHE, so each visit fetches the page from the
        // network.
        WebSettings webSettings = webviewVrDetails.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setAppCacheEnabled(false);//不保存缓存
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        // 不使用WebView内置的缩放组件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);   // 不加载缓存
        // Mixed content mode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// 安全页面中不加载不安全的脚本和框架
        }
        //加载URL
        webviewVrDetails.loadUrl(url);

        //  设置Web视图
        webviewVrDetails.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same view and returning true keeps navigation inside
                // this activity.
                view.loadUrl(url);// 在当前WebView中打开链接
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops loading any page whose certificate fails validation.
                handler.cancel();  // 证书无效时不继续加载
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewVrDetails.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置进度条
        webviewVrDetails.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides. Any lower value shows it again and sets its position, so a
                // later navigation brings it back.
                if (newProgress == 100) {
                    webviewProgressbar.setVisibility(View.GONE);
                } else {
                    webviewProgressbar.setVisibility(View.VISIBLE);
                    webviewProgressbar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_vr_details;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public VRDetailsPresenter createPresenter() {
        // The presenter receives this activity as its view here, and onResume attaches it again.
        return new VRDetailsPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**友盟分享*/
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
            // The match is on the exact message text, so any other wording is only logged and no
            // toast appears.
            if ("错误码：2008 错误信息：没有安装应用".equals(t.getMessage())) {
                ToastUtils.show("请安装应用");
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };

    /**
     * Dispatches by view id for the three views wired in the binder; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_vr_details:
                finish();
                break;
            case R.id.tv_share_vr:
                // The share card reuses the page url and name. When vrLogo is null or empty, a
                // bundled thumbnail image replaces the remote logo.
                UMWeb web = new UMWeb(url);
                web.setTitle(vrName);//标题
                if(TextUtils.isEmpty(vrLogo)){//缩略图
                    web.setThumb(new UMImage(this, R.mipmap.img_thumbnail));
                }else {
                    web.setThumb(new UMImage(this, vrLogo));
                }
                web.setDescription("戳一下，查看详情！");//描述
                // The share panel offers four platforms and reports every outcome to
                // umShareListener.
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener).open();
                break;
            case R.id.tv_vr_order:
                // The reply comes back through getVROrderInfoSuccuss or getVRORderInfoFail.
                presenter.getVROrder(listingId, vrName);
                break;
        }
    }

    @Override
    public void getVROrderInfoSuccuss(VROutfitOrderBean data) {
        // Only error code "0" with a non-null material list builds an order. "008" shows a
        // no-record toast, and any other code, including "0" with a null list, shows the generic
        // failure toast.
        if (data.getErrorCode().equals("0") && data.getData().getMaterList() != null) {
            List<CartListEntity> mDataList = new ArrayList<>();
            ArrayList<DataBean> cartListSubMain = new ArrayList<>();
            List<DataBean> cartListSubJob = new ArrayList<>();
            // 主材
            for (int i = 0; i < data.getData().getMaterList().size(); i++) {
                DataBean mainMaterialsBean = new DataBean();
                mainMaterialsBean.setMaterials(data.getData().getMaterList().get(i));
                mainMaterialsBean.setId(data.getData().getMaterList().get(i).getId());
                mainMaterialsBean.setImage(data.getData().getMaterList().get(i).getImage());
                mainMaterialsBean.setSkuAttr(data.getData().getMaterList().get(i).getSkuAttr());
                mainMaterialsBean.setPriceSell(data.getData().getMaterList().get(i).getPriceSell());
                mainMaterialsBean.setPriceShow(data.getData().getMaterList().get(i).getPriceShow());

                DataBean materialsBeans = data.getData().getMaterList().get(i).getMaterials();
                if (materialsBeans == null) {
                    materialsBeans = new DataBean();
                }
                materialsBeans.setId(data.getData().getMaterList().get(i).getMaterialsId());
                materialsBeans.setName(data.getData().getMaterList().get(i).getMaterialsName());
                materialsBeans.setMaterialsName(data.getData().getMaterList().get(i).getMaterialsName());
                materialsBeans.setNum(data.getData().getMaterList().get(i).getBuyCount());

                mainMaterialsBean.setMaterials(materialsBeans);

                cartListSubJob.add(mainMaterialsBean);
            }
            // Two groups are passed on: main materials with the converted list, and construction
            // with cartListSubMain, which nothing fills, so it is empty here.
            mDataList.add(new CartListEntity("主材", cartListSubJob));
            mDataList.add(new CartListEntity("施工", cartListSubMain));
            /*开启方案清单生成订单产品列表页*/
            BaseUtils.with(this).put("isModifyOrder", false)
                    .put("mDataList", (Serializable) mDataList).into(CombineOrderAct.class);
        } else if (data.getErrorCode().equals("008")) {
            ToastUtil.showToast(" 系统无对应记录~");
        } else {
            ToastUtil.showToast(" 获取方案清单主材列表失败~");
        }
    }

    @Override
    public void getVRORderInfoFail(String msg) {
        // Shows the same text as the failure branch above, and msg is not displayed.
        ToastUtil.showToast("获取方案清单主材列表失败~");
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*将view与presenter绑定*/
        presenter.attachView(getMvpView());
    }

}
