/*
 * Shows the details of one material item. It reads fromType, id and storeId from the launching
 * intent, asks the presenter for the item, and when the presenter calls back with data it fills in
 * price labels and loads the item's web page into the ObservableWebView. fromType decides both
 * which presenter request is sent and which title-bar buttons, bottom bar and share entry are
 * visible. The answer is kept in resultBean or in codeResult depending on the request, and
 * onViewClicked reads those fields to post EventBus events, open the order screen or toggle
 * prices. Receiving either of two EventBus codes finishes the screen.
 */
package app.vision.com.zbb.activity;

import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.CodeMaterialsResult;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.FreeMaterialsResultBean;
import app.vision.com.zbb.presenter.QRMaterialsDetailsPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckStringIsEmpty;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ObservableWebView;
import app.vision.com.zbb.view.QRMaterialsDetailsView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**二维码材料详情界面
 *
 */
public class QRMaterialsDetailsActivity extends MvpActivity<QRMaterialsDetailsView, QRMaterialsDetailsPresenter> implements QRMaterialsDetailsView {


    // 控件由 QRMaterialsDetailsActivity$$ViewBinder 绑定
    ObservableWebView webView;
    ImageView ivTopBlack;
    LinearLayout llTitleLeft;
    TextView tvMaterialDetailsTitle;
    TextView tvMaterialDetailsTitleRight;
    LinearLayout llTitleRight;
    ImageView ivTopGoCard;
    View lineBottom;
    RelativeLayout reMaterialTitle;
    TextView priceShow;
    TextView tvPrice;
    TextView tvUnit;
    ImageView ivShowPwd;
    TextView tvCount;
    TextView tvOne;
    LinearLayout ll_share;
    ImageView iv_share;
    AutoLinearLayout layoutAddCar;
    TextView layouBuyNow;
    AutoLinearLayout layoutBottom;
    TextView tvCardContent;
    ProgressBar webViewProgressBar;
    ImageView iv_kefu;
    /*******************************/
    private String id;
    /**
     * Relative path of the item page, set in a success callback. initWebView and the share action
     * prefix it with CommonUrl.IMGOSS plus a slash, so it is only meaningful after that callback.
     */
    private String url;
    private String categoryName;
    private String categoryBName;
    private String categoryCName;
    private String categoryDName;
    private String storeId;
    /**
     * The default of 1 is replaced in onCreate by bundle.getInt, which returns 0 when the key is
     * absent; 0 then falls into the bill-request branch of initTitle.
     */
    private int fromType = 1;


    /**
     * Kept so that initTitle and the share click can read further keys later (packageId, name,
     * imageUrl). onCreate reads it without a null check, so the launching intent must carry this
     * extra.
     */
    private Bundle bundle;
    /**
     * Set only by getMaterialDetailSuccussForBill; the right-title click posts it unchanged for
     * fromType 2, 3 and 5.
     */
    private CodeMaterialsResult.BodyBean.DataBean codeResult;
    /**
     * Set by getMaterialDetailSuccuss. It stays null until then, or when the body has no data,
     * which most click branches check before using it.
     */
    private DataBean resultBean;
    /**
     * Tracks which price iv_show_pwd shows: false means the struck-through market price from
     * getPriceShow, true means the sale price from getPriceSellMin.
     */
    private boolean pwdIsShow = false;
    private List<DataBean> saveDataBeans = new ArrayList<>();




    @Override
    public QRMaterialsDetailsPresenter createPresenter() {
        return new QRMaterialsDetailsPresenter(this);
    }

    /**
     * Reacts only to these two codes, which are also among the events onViewClicked posts with the
     * chosen item; all other codes are ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if(eventCenter.getEventCode()==EventConstant.EVENT_QR_MATERIAL_RESULT||eventCenter.getEventCode()==EventConstant.EVENT_FREE_QR_MATERIALSDETAILS_TRUE){
            finish();
        }
    }

    @Override
    public void initData() {
        presenter.attachView(getMvpView());
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        // Content layout whose ids QRMaterialsDetailsActivity$$ViewBinder looks up; removing any
        // bound id makes bind throw.
        return R.layout.billing_materials_details_act;
    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initTitle, which immediately changes the visibility of
        // bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // All inputs arrive inside a nested Bundle under the key "bundle", not as top-level intent
        // extras.
        bundle = getIntent().getBundleExtra("bundle");
        fromType = bundle.getInt("fromType");
        storeId = bundle.getString("storeId");//当前商铺
        id=bundle.getString("id");

        initTitle();

    }

    /**
     * Chooses the request and the title-bar layout from fromType in three passes; later passes
     * override earlier visibility, so the order of the blocks matters. Example: fromType 11 sends
     * getQRMaterialsDetails, then the second pass hides the bottom bar and shows the right title
     * as "选择", and the third pass relabels it "添加".
     */
    public void initTitle() {
         // fromType 21 hides the service icon, the bottom bar, both right-side title controls and
         // the share entry, then sends the same request as the next group.
         if (fromType == 21) {
            iv_kefu.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            llTitleRight.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
             presenter.getQRMaterialsDetails(CheckStringIsEmpty.checkIsEmpty(bundle.getString("id")), fromType, storeId);
        } else if (fromType == 1 || fromType == 8 || fromType == 4 || fromType == 6 || fromType == 10 || fromType == 11 || fromType == 12) {
            // These values fetch with getQRMaterialsDetails; the answer comes back through
            // getMaterialDetailSuccuss and fills resultBean.
            presenter.getQRMaterialsDetails(CheckStringIsEmpty.checkIsEmpty(bundle.getString("id")), fromType, storeId);
        } else {
            // Any other value, including 0 for a missing key, uses the bill request with
            // packageId; its answer comes back through getMaterialDetailSuccussForBill and fills
            // codeResult instead of resultBean.
            presenter.getQRMaterialsDetailsForBill(CheckStringIsEmpty.checkIsEmpty(bundle.getString("id")), CheckStringIsEmpty.checkIsEmpty(bundle.getString("packageId")));
        }

        // Only 1 and 8 keep the bottom purchase bar, the service icon and the cart button; every
        // other value hides them and turns the right title text into a selection button.
        if (fromType == 1 || fromType == 8) {
            iv_kefu.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            llTitleRight.setVisibility(View.VISIBLE);
        } else {
            iv_kefu.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setText("选择");
            tvMaterialDetailsTitleRight.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.GONE);
        }


        if (fromType == 11 || fromType == 12) {
            ll_share.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.VISIBLE);
            tvMaterialDetailsTitleRight.setText("添加");
        }
        // Repeats the hiding from the first block because the else branch above has just made the
        // right title visible again for 21.
        if (fromType == 21) {
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
        }


    }



    /**
     * Configures the WebView, loads IMGOSS + "/" + url and installs three listeners. The client
     * keeps link navigation inside the view, the scroll listener fades the title bar in, and the
     * chrome client drives the progress bar. It is called only from the success callbacks, after
     * url has been assigned.
     */
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();//WebSettings对WebView进行配置和管理
        // A fixed desktop user-agent string replaces the device default; together with the wide
        // viewport and overview mode below, the page is scaled to fit the screen width.
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);//是否可访问本地文件

        // With the app cache off and LOAD_NO_CACHE below, every open fetches the page from the
        // network rather than from cache.
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setBuiltInZoomControls(false);//设置是否出现缩放工具
        webSettings.setJavaScriptEnabled(true);//是否允许执行js
        webSettings.setBlockNetworkImage(false);//是否显示网络图像

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.loadUrl(CommonUrl.IMGOSS+"/"+url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to a browser app.
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }
            /*证书校验失败时不继续加载*/
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // cancel() stops the load, so a page with a certificate error stays blank and the
                // user is not asked whether to proceed.
                handler.cancel();

            }
        });
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollViewListener(new ObservableWebView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableWebView scrollView,
                                        int x, int y,
                                        int oldx, int oldy) {
                // Despite its name this is the scroll distance in pixels over which the title bar
                // fades in, not an alpha value.
                float alpha = 750;
                // At or above the top, the bar background and the title text are fully transparent
                // and the right title text is white.
                if (y <= 0) {   //设置标题的背景颜色
                    reMaterialTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));
                    tvMaterialDetailsTitleRight.setTextColor(0xffffffff);

                } else if (y > 0 && y <= alpha) { //滑动距离在750以内时，设置背景和字体颜色透明度渐变
                    // Maps the offset linearly onto 0–255: y = 375 gives 375 / 750 * 255 = 127.5,
                    // so the colors use alpha 127 and the icon views get alpha 0.5.
                    float scale = (float) y / alpha*255;
                    reMaterialTitle.setBackgroundColor(Color.argb((int) scale, 255, 255, 255));
                    tvMaterialDetailsTitle.setTextColor(Color.argb((int) scale, 0, 0, 0));
                    ivTopBlack.setAlpha(scale / 255f);
                    ivTopGoCard.setAlpha(scale / 255f);
                    iv_share.setAlpha(scale / 255f);
                    tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) scale, 255, 255, 255));
                    // Direction comes from the previous offset. When the offset grows (oldy < y)
                    // the icons switch to black with no backgrounds; when it shrinks they switch
                    // back to white icons on material_back_shape backgrounds.
                    if(oldy<y){//向上滑动
                        llTitleLeft.setBackground(null);
                        llTitleRight.setBackground(null);
                        ll_share.setBackground(null);
                        ivTopBlack.setImageResource(R.drawable.icon_return_black);
                        ivTopGoCard.setImageResource(R.drawable.icon_shop_black);
                        iv_share.setImageResource(R.drawable.icon_share_black);
                        tvMaterialDetailsTitleRight.setBackground(null);
                        tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) scale,0, 0, 0));

                    }else{//向下滑动
                        llTitleLeft.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        llTitleRight.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        ll_share.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        ivTopBlack.setImageResource(R.drawable.icon_return_white);
                        ivTopGoCard.setImageResource(R.drawable.icon_shop_white);
                        iv_share.setImageResource(R.drawable.icon_share);
                        tvMaterialDetailsTitleRight.setBackground(getResources().getDrawable(R.drawable.material_details_title_right_shape));
                        tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) scale, 255, 255, 255));
                    }

                } else {
                    // Past 750 only the background is set to opaque white; text colors and icons
                    // keep whatever the last in-range event set.
                    reMaterialTitle.setBackgroundColor(Color.WHITE);
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden only at exactly 100; any lower value shows it again, so it
                // reappears for each new page loaded in the view.
                if (newProgress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    webViewProgressBar.setVisibility(View.VISIBLE);
                    webViewProgressBar.setProgress(newProgress);
                }
            }
        });
    }


    @Override
    public void initListener() {
    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Single handler for all eight click listeners the binder installs; it switches on the clicked
     * view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share:
               // Shares the same page URL the WebView shows. Title and thumbnail come from the
               // intent bundle, with a default title and a bundled image when those keys are
               // empty, and umShareListener receives the outcome.
               final UMWeb web = new UMWeb(CommonUrl.IMGOSS+"/"+url);
                web.setTitle(TextUtils.isEmpty(bundle.getString("name"))?"分享主材":bundle.getString("name")); //标题
                web.setThumb(TextUtils.isEmpty(bundle.getString("imageUrl"))? new UMImage(this, R.mipmap.img_thumbnail): new UMImage(this, CommonUrl.IMGOSS+"/"+bundle.getString("imageUrl")));
                web.setDescription("我发现个好东西推荐给你，赶快来看看吧。");//描述
                ShareAction shareAction = new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener);
                shareAction.open();
                break;
            case R.id.iv_kefu:
              showLoading(this);
                break;
            case R.id.ll_title_left://返回
                finish();
                break;
            case R.id.iv_top_go_card://去购物车
                EventBus.getDefault().post(new EventCenter<Integer>(EventConstant.EVENT_HOME_GOTO_SHOPCARD));
                finish();
                break;
            case R.id.iv_show_pwd://是否显示价格
            // Toggles between the struck-through market price and the sale price. Both branches
            // read resultBean, so this relies on getMaterialDetailSuccuss having stored data.
            if (pwdIsShow) {
                    pwdIsShow = false;
                    ivShowPwd.setImageResource(R.drawable.icon_showpw);
                    tvCount.setText("市场价");
                    tvPrice.getPaint().setAntiAlias(true);
                    // setFlags replaces all paint flags, so the strike-through is combined with
                    // ANTI_ALIAS_FLAG here, and setFlags(0) in the other branch clears both.
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceShow()), true) + "");
                } else {
                    pwdIsShow = true;
                    ivShowPwd.setImageResource(R.drawable.icon_showpw1);
                    tvCount.setText("销售价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceSellMin()), true) + "");
                }
                break;
            case R.id.layouBuyNow:
                if (resultBean == null) {
                    ToastUtils.show("系统无对应数据..");
                } else {
                    // Wraps this single item as a one-element "主材" group plus an empty "施工" group,
                    // and hands both to CombineOrderAct with isModifyOrder false.
                    List<DataBean> saveDataBeansLast=new ArrayList<>();
                    DataBean dataBean = new DataBean();
                    dataBean.setId(resultBean.getId());
                    dataBean.setMaterials(resultBean);
                    Date date = new Date();
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
                    saveDataBeansLast.add(dataBean);

                    ArrayList<DataBean> fixList=new ArrayList<>();//非主材
                    List<CartListEntity> cartListEntities=new ArrayList<>();
                    cartListEntities.add(new CartListEntity("主材",saveDataBeansLast));
                    cartListEntities.add(new CartListEntity("施工",fixList));
                    BaseUtils.with(this).put("isModifyOrder", false).put("mDataList",(Serializable)cartListEntities).into(CombineOrderAct.class);//"isModifyOrder",传递未修改状态
                }
                break;
            case R.id.tv_material_details_title_right:
                // What this button posts depends on fromType. Every branch, including an unmatched
                // fromType, reaches the finish() below, unless the category check returns early.
                if (fromType == 11) {
                    if (resultBean == null) {
                        ToastUtils.show("系统无对应数据..");
                    } else {
                        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_FREE_QR_MATERIALSDETAILS_TRUE, resultBean));
                    }
                } else if (fromType == 12) {
                    if (resultBean == null) {
                        ToastUtils.show("系统无对应数据..");
                    } else {
                        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_FREE_QR_MATERIALSDETAILS_TRUE_FOR_ORDER, resultBean));
                    }
                } else if (fromType == 4 || fromType == 6 || fromType == 10) {
                    if (resultBean == null) {
                        ToastUtils.show("系统无对应数据..");
                    } else {
                        // 不在可选主材列表中时提示并关闭
                        if (Constant.scarnCategryList == null || !Constant.scarnCategryList.contains(resultBean.getId())) {
                            TipDialogUtils.init(this, getSupportFragmentManager())
                                    .setTitle("", false)
                                    .setContest("该商品不属于\"" + Constant.scarnCategry + "\"可选主材")
                                    .setShowChoiceBtn(false)
                                    .setShowBottom(true)
                                    .setBottomtest("取消")
                                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                        @Override
                                        public void bottomListen(BaseNiceDialog dialog) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show(false);
                            return;
                        }
                        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_QR_MATERIAL_RESULT, resultBean));
                    }
                } else if (fromType == 2 || fromType == 3 || fromType == 5) {
                    // These values were fetched through the bill request, so they post codeResult
                    // rather than resultBean.
                    if (codeResult == null) {
                        ToastUtils.show("系统无对应数据..");
                    } else {
                        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_QR_CODE_RESULT, codeResult));
                    }
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the answer to getQRMaterialsDetails. It sets the service icon, the unit label and
     * the price display for the login type, stores the category names and then loads the page.
     */
    @Override
    public void getMaterialDetailSuccuss(FreeMaterialsResultBean result) {
        resultBean = result.getBody() == null ? null : result.getBody().getData();
        // Missing data closes the screen before any view or price work, so later code may assume
        // resultBean is non-null. A non-zero error code shows the message dialog first.
        if (resultBean == null) {
            if (!"0".equals(result.getErrorCode())) {
                showErrorDialog(result.getMsg());
                return;
            }
            ToastUtils.show(result.getMsg());
            finish();
            return;
        }
        Log.e("getMaterialDetail", "getMaterialDetailSuccuss Constant.loginType:" + Constant.loginType + ",resultBean.getType():" + resultBean.getType());
        // The check reads layoutBottom's visibility as set by initTitle, so the service icon can
        // appear only for fromType 1 or 8, with login type 1 or 4 and item type 1.
        if ((Constant.loginType == 1 || Constant.loginType == 4)&& (layoutBottom.getVisibility() == View.VISIBLE) && (resultBean.getType() == 1)) {
            iv_kefu.setVisibility(View.VISIBLE);
        } else {
            iv_kefu.setVisibility(View.GONE);
        }
        String unitTypeStr = "";
        // A unit type of 0 or less leaves the suffix empty, which gives the label "元/".
        if (resultBean.getUnitType() > 0) {
            unitTypeStr = MyUtil.getUnitTypeStr(resultBean.getUnitType() + "");
        }
        tvUnit.setText("元/" + unitTypeStr);
        // If data is present but the error code is non-zero, the price and page setup is skipped
        // and the error dialog closes the screen.
        if (result.getErrorCode().equals("0")) {
            url = resultBean.getUrl();
            // Login types 4, 2 and 99 show getPriceSupplyMin2 without strike-through and hide the
            // toggle; all other types branch on isOneSell.
            if (Constant.loginType == 4) {
                tvCount.setText("会员价");
                ivShowPwd.setVisibility(View.GONE);
                tvOne.setVisibility(View.GONE);
                layouBuyNow.setVisibility(View.VISIBLE);
                tvPrice.getPaint().setFlags(0);
                tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceSupplyMin2()), true) + "");
            } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                tvCount.setText("会员价");
                ivShowPwd.setVisibility(View.GONE);
                tvOne.setVisibility(View.GONE);
                layouBuyNow.setVisibility(View.VISIBLE);
                tvPrice.getPaint().setFlags(0);
                // getMerchantType is compared as text against both "2" and "2.0", so an integer or
                // a double 2 both match; other merchant types get the unit appended to the price.
                if (Constant.gysLoginBean.getMerchantType().toString().equals("2.0") || Constant.gysLoginBean.getMerchantType().toString().equals("2")) {
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceSupplyMin2()), true) + "元");
                } else {
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceSupplyMin2()), true) + "元/" + unitTypeStr);
                }
            } else {
                // With isOneSell 1 the sale price shows directly and the buy button appears.
                // Otherwise the struck-through market price shows with the toggle and the buy
                // button is hidden, a state that matches pwdIsShow's false default.
                if (resultBean.getIsOneSell() == 1) {//一口价展示销售价
                    tvCount.setText("销售价");
                    ivShowPwd.setVisibility(View.GONE);
                    tvOne.setVisibility(View.VISIBLE);
                    layouBuyNow.setVisibility(View.VISIBLE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceSellMin()), true) + "");
                } else {
                    tvCount.setText("市场价");
                    tvOne.setVisibility(View.GONE);
                    ivShowPwd.setVisibility(View.VISIBLE);
                    layouBuyNow.setVisibility(View.GONE);
                    tvPrice.getPaint().setAntiAlias(true);
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(resultBean.getPriceShow()), true) + "");
                }
            }

            if (resultBean.getCategorya() != null) {
                categoryName = resultBean.getCategorya().getName();
            }
            if (resultBean.getCategoryb() != null) {
                categoryBName = resultBean.getCategoryb().getName();
            }
            if (resultBean.getCategoryc() != null) {
                categoryCName = resultBean.getCategoryc().getName();
            }

            // Called last, after url has been assigned, because initWebView starts loading from
            // url at once.
            initWebView();
        } else {
            showErrorDialog(result.getMsg());

        }

    }

    /**
     * Handles the bill request. On success it stores codeResult, its url and up to four category
     * names, then loads the page; any other error code shows the closing dialog. Unlike the other
     * callback it sets no price views.
     */
    @Override
    public void getMaterialDetailSuccussForBill(CodeMaterialsResult result) {
        if (result.getErrorCode().equals("0")) {
            codeResult = result.getBody().getData();
            url = codeResult.getUrl();
            if (codeResult.getCategorya() != null) {
                categoryName = codeResult.getCategorya().getName();
                Log.e("scarnCategry==",codeResult.getId());
            }
            if (codeResult.getCategoryb() != null) {
                categoryBName = codeResult.getCategoryb().getName();
            }
            if (codeResult.getCategoryc() != null) {
                categoryCName = codeResult.getCategoryc().getName();
            }
            if (codeResult.getCategoryd() != null) {
                categoryDName = codeResult.getCategoryd().getName();
            }
            initWebView();
        } else {
            showErrorDialog(result.getMsg());
        }

    }

    /**
     * Shared failure dialog whose only button dismisses it and finishes the activity, so every
     * path that calls it ends the screen.
     */
    private void showErrorDialog(String msg) {
        TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest(msg)
                .setBottomtest("确定")
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                }).show(true);
    }

    /**
     * On success, marks the cart label as added. A non-zero code only shows the server message and
     * leaves the label unchanged.
     */
    @Override
    public void addShopCardSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
          SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(),"加入购物车成功");
            tvCardContent.setText("已加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_is));
        } else {
            ToastUtils.show(active.getMsg());
        }

    }

    @Override
    public void addShopCardFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Sets the cart label from whether the item is already in the cart, using the same text and
     * background as a successful add.
     */
    @Override
    public void checkSuccuss(CheckCard result) {
        boolean isExist = result.getBody().isIsExist();
        if (isExist) {
            tvCardContent.setText("已加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_is));
        } else {
            tvCardContent.setText("加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_notis));
        }

    }



    // 自定义的回调


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            Log.e("umShareListener_onStart", platform.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("umShareListener_Re", platform.getName());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("umShareListener_onError", platform.getName());
            // Only this exact message text produces the install-the-app toast; any other share
            // error is just logged.
            if(t.getMessage().equals("错误码：2008 错误信息：没有安装应用")){
                ToastUtils.show("请安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };

}
