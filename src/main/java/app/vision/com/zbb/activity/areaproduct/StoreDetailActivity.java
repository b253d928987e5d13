/*
 * Shows one store's details for the brandId passed in the intent. initView asks the presenter for
 * the store detail, and getStoreDetailSuccess keeps the returned data and calls setData to fill
 * the title, two images, the phone and address text and the WebView. The WebView renders the brand
 * content as an HTML string with JavaScript and file access switched off. Tapping either image
 * opens a dialog that loads it from CommonUrl.IMGOSS joined with the stored path.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.areaproduct.presenter.AreaProductPresenter;
import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺详情
 */

public class StoreDetailActivity extends MvpActivity<IAreaProductView, AreaProductPresenter> implements IAreaProductView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    WebView webView;
    ImageView ivLeft;
    ImageView ivRight;
    TextView tvServicePhone;
    TextView tvAddress;

    /**
     * Read from the intent in initData and sent as the only query parameter.
     */
    private String brandId;
    /**
     * Null until a successful detail response; setData, initWebView and both image click listeners
     * read it.
     */
    private StoreDetailResultBean.DataBean detailResultBean;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_store_detail;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public AreaProductPresenter createPresenter() {
        return new AreaProductPresenter(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            brandId = getIntent().getStringExtra("brandId");
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before initView so the views exist by the time a response reaches setData.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onToLogin() {

    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    private void initView() {
        Map<String, Object> map = new HashMap<>();
        // brandId goes into the map as is, null if the extra was absent.
        map.put("brandId", brandId);
        presenter.queryStoreDetail(map);
    }

    private void setData() {
        // Without data the views keep whatever the layout gave them.
        if (detailResultBean == null) return;
        tvTitle.setText(detailResultBean.getBrandName());
        initWebView();
        // GlideUtils gets the stored path unchanged, while the enlarge dialog builds its own URL
        // by prefixing CommonUrl.IMGOSS and "/".
        GlideUtils.load(this, detailResultBean.getBrandCertpicUrl(), ivLeft, 0, 0);
        GlideUtils.load(this, detailResultBean.getBrandManageQualifi(), ivRight, 0, 0);
        // fromatString turns null or empty into "", so the label then shows only its prefix.
        tvServicePhone.setText("客服电话：" + fromatString(detailResultBean.getServicePhone()));
        tvAddress.setText("店铺地址：" + fromatString(detailResultBean.getAddress()));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is built at click time; for example, a stored path "cert/a.png" gives
                // IMGOSS + "/cert/a.png".
                showDialigLookbig(CommonUrl.IMGOSS + "/" + detailResultBean.getBrandCertpicUrl());
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialigLookbig(CommonUrl.IMGOSS + "/" + detailResultBean.getBrandManageQualifi());
            }
        });
    }

    private void showDialigLookbig(final String imgHeadUrl) {

        // The dialog inflates look_big_img, loads the image with Glide into its img view and
        // dismisses when close_ox is tapped; width 3 and height 1 are passed to NiceDialog as is.
        NiceDialog.init()
                .setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.img);
                        ImageView close_ox = holder.getView(R.id.close_ox);
                        close_ox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        Glide.with(StoreDetailActivity.this).load(imgHeadUrl).into(img);
                    }

                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    private String fromatString(String str) {

        // Null or empty input gives "", and any other string comes back unchanged.
        return TextUtils.isEmpty(str) == true ? "" : str;
    }

    /**
     * Called only from setData after its null check, so detailResultBean is set here.
     */
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // Uses a desktop browser user agent for any requests the loaded HTML makes.
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(false); // 不允许访问文件数据
        settings.setAppCacheEnabled(false); // 不使用应用缓存
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false); // 不支持缩放
        settings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setJavaScriptEnabled(false);
        settings.setBlockNetworkImage(false);// 是否阻塞加载网络图片

        // LOAD_NO_CACHE makes resources referenced by the HTML load from the network rather than
        // the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, and compatibility mode lets some non-secure
        // content load inside a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String brandContent = detailResultBean.getBrandContent();
        // With a null base URL the page loads as about:blank, so relative links in brandContent do
        // not resolve against any site.
        webView.loadDataWithBaseURL(null, brandContent, "text/html", "utf-8", "");
    }

    /**
     * Click target of the back button, as wired by the ViewBinder.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getAdvertSuccess(AreaAdvertResultBean bean) {

    }

    @Override
    public void getAdvertFaild(String error) {

    }

    @Override
    public void getAreaBrandListSuccess(AreaBrandResultBean bean) {

    }

    @Override
    public void getAreaBrandListFaild(String error) {

    }

    @Override
    public void getBrandProductSuccess(BrandProductResultBean bean) {

    }

    @Override
    public void getBrandProductFaild(String error) {

    }

    @Override
    public void getBrandProductListSuccess(BrandProductListResultBean bean) {

    }

    @Override
    public void getBrandProductListFaild(String error) {

    }

    @Override
    public void getStoreDetailSuccess(StoreDetailResultBean bean) {
        // Only errorCode "0" fills the screen; any other code shows the same toast as a failed
        // request.
        if (bean.getErrorCode().equals("0")) {
            detailResultBean = bean.getData();
            setData();
        } else {
            ToastUtil.showToast("查看详情失败");
        }


    }

    @Override
    public void getStoreDetailFaild(String error) {
        // The error text is not shown; the user sees a fixed message.
        ToastUtil.showToast("查看详情失败");
    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean data) {

    }
}
