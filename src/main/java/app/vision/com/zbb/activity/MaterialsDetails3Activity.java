/*
 * Shows a product's detail page. It asks MaterialsDetailsPresenter for the detail according to the
 * intent's fromType. getMaterialSuccuss then stores the result in mDataBean and calls init,
 * initTitle and initBanner, which fill in prices, service tags, categories, the HTML description
 * and the image carousel. One Handler drives two flows: message 0 ticks a promotion countdown once
 * per second, and message 10 brings back the spec and quantity chosen in BottomSelectPopup and
 * then either builds a one-item order for CombineOrderAct or asks the presenter to add to the
 * cart. Clicks go through onViewClicked, which gates purchase actions on login and account check
 * status, and most branches depend on fromType and the static Constant.loginType.
 */
package app.vision.com.zbb.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.AuditingFailNewActivity;
import app.vision.com.zbb.activity.login.AuthInfoActivity;
import app.vision.com.zbb.activity.order.CombineOrderAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.MaterialDetailResultBean;
import app.vision.com.zbb.bean.Register;
import app.vision.com.zbb.bean.SkuBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.presenter.MaterialsDetailsPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialsDetailsView;
import app.vision.com.zbb.widget.Banner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.DialogUtils;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ObservableScrollView;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupdemo.custom.BottomPopup;
import com.lxj.xpopupdemo.custom.BottomSelectPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

import message.Activity.ChatListActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Implements MaterialsDetailsView so the presenter can report back through getMaterialSuccuss,
 * addShopCardSuccuss, addShopCArdFail and the two cart-check callbacks. mDataBean stays null until
 * the first successful load, so init, the handler and nearly every click case depend on that load
 * having happened.
 */
public class MaterialsDetails3Activity extends MvpActivity<MaterialsDetailsView, MaterialsDetailsPresenter> implements MaterialsDetailsView {
    @BindView(R.id.iv_kefu)
    TextView iv_kefu;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.layouBuyNow)
    TextView layouBuyNow;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.tvPrice_unline)
    TextView tvPrice_unline;
    /**
     * Replaced on every successful load, and again on each message 10, where it is read back from
     * bottomSelectPopup. init, the click handlers, the chat registration and the order builder all
     * read from this one reference.
     */
    private DataBean mDataBean;//传递的原始视实体类
    private BasePopupView bottomPopupView;
    private BasePopupView bottomSelectPopupView;

    /**
     * Clearance-style price block. init shows it only when fromType is 103, filled with the first
     * SKU's price and the buy count.
     */
    RelativeLayout rlClear;
    TextView tvNewPriceClear;
    TextView tvOldPrice;
    /**
     * Promotion block holding the countdown. It is shown for fromType 102, and its background and
     * the ll_th / ll_th_over pair switch on whether the bean's status is 3.
     */
    RelativeLayout rlMzth;

    LinearLayout rlBt;
    TextView tvNewPrice;
    TextView tvLeaveNum, tv_top_go_card;
    /**
     * Filled by countDown: the day count is written unpadded, while hours, minutes and seconds are
     * zero-padded to two digits.
     */
    TextView tv_day, tvHour, tvMinute, tvSecond;
    /**
     * Exactly one of these is visible inside rlMzth: ll_th_over when the product status is 3,
     * otherwise ll_th.
     */
    LinearLayout ll_th, ll_th_over;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.scroolView)
    ObservableScrollView scroolView;
    @BindView(R.id.layoutBottom)
    AutoLinearLayout layoutBottom;
    @BindView(R.id.reMaterialTitle)
    RelativeLayout reMaterialTitle;
    @BindView(R.id.tvMaterialDetailsTitle)
    TextView tvMaterialDetailsTitle;
    @BindView(R.id.tvMaterialDetailsTitleRight)
    TextView tvMaterialDetailsTitleRight;
    @BindView(R.id.ivTopGoMessage)
    ImageView ivTopGoMessage;

    @BindView(R.id.llTitleRight)
    LinearLayout llTitleRight;

    @BindView(R.id.iv_top_black)
    ImageView ivTopBlack;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.tvCardContent)
    TextView tvCardContent;
    @BindView(R.id.layoutAddCar)
    AutoLinearLayout layoutAddCar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvMaterName)
    TextView tvMaterName;
    @BindView(R.id.ll_price)
    AutoLinearLayout ll_price;

    @BindView(R.id.ll_params)
    LinearLayout ll_params;
    @BindView(R.id.ll_selected)
    AutoRelativeLayout ll_selected;
    @BindView(R.id.tvSeeAllMaterial)
    TextView tvSeeAllMaterial;
    TextView tvCategory, tv_remark, tvNx;
    LinearLayout ll_params_parent;
    View xuzhi;
    /**
     * tvLimit shows the delivery-term label resolved in init, and tvLimit_service_show gets the
     * four service-tag words joined with 、.
     */
    TextView tvLimit, product_type, tvLimit_service_show;
    LinearLayout ll_limit_service;
    /**
     * The four service tags are filled in init from the bean's delivery, logistics, upstairs and
     * installation flags, each with an allow or unallowed icon.
     */
    TextView tvLimit_service1;
    TextView tvLimit_service2;
    TextView tvLimit_service3;
    TextView tvLimit_service4;
    //bottomPopupView 内使用
    private BottomPopup bottomPopup;

    /**
     * Driven by the WebChromeClient in initWebView: it is visible with the current percentage
     * while loading and hidden at 100.
     */
    ProgressBar webViewProgressBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.tvCombination)
    TextView tvCombination;
    @BindView(R.id.line_bottom)
    View lineBottom;
    @BindView(R.id.tv_line)
    TextView tv_line;
    /**
     * Read from intent extras in onCreate. seeAllMaterial shows the "see all" link, and
     * designSeePrice switches init to supply prices and makes initTitle hide the bottom bar, share
     * and title-right controls.
     */
    private boolean seeAllMaterial;
    /**
     * Stays 0 unless initData or a pull-to-refresh reads the entranceType extra for fromType 102
     * or 103. It is passed unchanged to every detail request.
     */
    private int entranceType;
    private boolean designSeePrice;


    /**
     * Quantity carried into the cart or order. A refresh resets it to 1, and message 10 overwrites
     * it with msg.arg1.
     */
    private int productNum = 1;

    /**
     * -1 means no spec chosen. It is set to 0 when the loaded product has exactly one SKU, set by
     * message 10 to the first selected SKU, and reset to -1 on refresh. It must index a real entry
     * of getMaterialsSkuList whenever an add-to-cart or order uses it.
     */
    private int curIndexSku = -1;//当前选中的规格index
    /**
     * Stays empty here, so requests that pass this field send an empty spec id. Only the fromType
     * 103 and 104 paths pass the skuId extra instead.
     */
    private String skuId = "";

    /**
     * Empty unless set elsewhere. fromType 102 sends the activityId extra instead, and the order
     * flows for 103 and 104 use the bean's own activity id.
     */
    private String activityId = "";//促销活动ID

    /**
     * Set just before the spec popup opens and read when message 10 confirms. true leads to the
     * order page, false to an add-to-cart call.
     */
    private boolean isBuyNow;//是否立即购买
    private boolean islogin;//是否登录
    private int fromType;
    /**
     * Seconds left on the promotion. init sets it from the bean's promotional time divided by
     * 1000, and message 0 decrements it once per tick.
     */
    private long promotionTime;
    private BottomSelectPopup bottomSelectPopup;
    /**
     * Created in the share case and dismissed straight after, without being shown.
     */
    private ProgressDialog mDialog;


    @Override
    public MaterialsDetailsPresenter createPresenter() {
        return new MaterialsDetailsPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.material_details3_act;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Loads the login flag and fromType, then requests the detail for the four fromType values
     * 101–104. The default fromType of 1 matches none of them, so an intent without fromType
     * triggers no request here; onCreate covers that case.
     */
    @Override
    public void initData() {
        islogin = SharedUtils.getBoolean("isLogin");
        // When CommonUrl reports the non-online flag, every extra key is logged. This calls
        // getExtras(), so it expects the intent to carry a Bundle.
        if (!CommonUrl.getIsOnLineFlag()) {
            for (String key : getIntent().getExtras().keySet()) {
                Log.d("parmars_key", key);
            }
        }
        // Asks listeners to refresh user info, so later auth checks read current account data.
        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESHUSERINGO));
        fromType = getIntent().getIntExtra("fromType", 1);
        if (fromType == 101) {
            if (getIntent().getStringExtra("materialsId") != null) {
                // fromType 101 sends the field values: entranceType 0, an empty skuId and an empty
                // activityId.
                presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, skuId, activityId);
            }
        } else if (fromType == 102) {
            if (getIntent().getStringExtra("materialsId") != null) {
                // fromType 102 reads entranceType with a default of 0 and sends the activityId
                // extra, which the 102 order flow also forwards to CombineOrderAct.
                entranceType = getIntent().getIntExtra("entranceType", 0);
                presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, skuId, getIntent().getStringExtra("activityId"));
            }
        } else if (fromType == 103) {
            if (getIntent().getStringExtra("materialsId") != null) {
                // fromType 103 reads entranceType with a default of 1 and sends the skuId extra.
                entranceType = getIntent().getIntExtra("entranceType", 1);
                presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, getIntent().getStringExtra("skuId"), activityId);
            }
        } else if (fromType == 104) {
            if (getIntent().getStringExtra("materialsId") != null) {
                // fromType 104 always sends entranceType 0, together with the skuId extra.
                presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), 0, getIntent().getStringExtra("skuId"), activityId);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets GotoLoginUtil's dialog state each time this page is created.
        GotoLoginUtil.resetDialg();
        try {
            ButterKnife.bind(this);
            StatusBarUtil.setStatusBarLightMode(this.getWindow());
            // Both flags default to false when the extras are absent.
            seeAllMaterial = getIntent().getBooleanExtra("seeAllMaterial", false);
            designSeePrice = getIntent().getBooleanExtra("designSeePrice", false);
            if (seeAllMaterial) {
                tvSeeAllMaterial.setVisibility(View.VISIBLE);
            } else {
                tvSeeAllMaterial.setVisibility(View.GONE);
            }
            // Any fromType outside 101–104 is requested here with the field defaults, because
            // initData only handles those four values. Any exception thrown in this block,
            // including from binding, is caught and printed, so the page can open unbound.
            if (fromType != 101 && fromType != 102 && fromType != 103 && fromType != 104) {
                if (getIntent().getStringExtra("materialsId") != null)
                    presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, skuId, activityId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the bottom action bar when the isShopCard extra is true. It runs at the end of
     * initTitle, so this hide is applied after initTitle's own visibility choices.
     */
    private void initView() {
        boolean shopCard = getIntent().getBooleanExtra("isShopCard", false);
        if (shopCard) {
            layoutBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the cart and buy-now buttons for Constant.loginType 1, 2 and 4; other values leave them
     * as they are. init, which runs after each detail load, changes some of the same views, so
     * whichever of the two runs last decides.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (Constant.loginType) {
            case 1:
                tvCardContent.setText("加入购物车");
                layouBuyNow.setVisibility(View.VISIBLE);
                if (fromType == 104) {
                    tvCardContent.setVisibility(View.GONE);
                    layouBuyNow.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                layouBuyNow.setVisibility(View.GONE);
                if (fromType == 104) {
                    layouBuyNow.setVisibility(View.GONE);
                    tvCardContent.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (fromType == 104) {
                    layouBuyNow.setVisibility(View.VISIBLE);
                    tvCardContent.setVisibility(View.GONE);
                } else {
                    tvCardContent.setText("加入购物车");
                    layouBuyNow.setVisibility(View.GONE);
                }
                break;
        }
    }


    TextView tv_kesheng;
    RelativeLayout layout_kesheng;

    /**
     * Shows a bottom dialog with the woman option in the theme colour and the man option in black.
     * The colours are fixed and nothing is wired to either option.
     */
    private void selectSexDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_sex_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvMan = (TextView) holder.getView(R.id.tvMan);
                        TextView tvWoman = (TextView) holder.getView(R.id.tvWoman);
                        tvWoman.setTextColor(getResources().getColor(R.color.colorTheme));
                        tvMan.setTextColor(getResources().getColor(R.color.black));
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Fills the page from mDataBean once a load succeeds. It handles the savings hint, refresh
     * handling, the two popups, service tags, remarks, the self-support tag, energy label,
     * category path, the price block for each login type, the web description and the
     * fromType-specific promotion or clearance blocks. It must run after mDataBean is set; if it
     * throws, getMaterialSuccuss skips initTitle and initBanner.
     */
    public void init() {
        //初始化view
        boolean vip = SpUtils.getInstance(this).getVipType() == 1;
        if (vip) {//会员
            //会员用户
            if (fromType != 102 && fromType != 103 && fromType != 104 && SpUtils.getInstance(this).getLoginType() == 4) {
                layout_kesheng.setVisibility(View.VISIBLE);
                // The saving is the minimum sell price minus the minimum supply price. For
                // example, 120 − 100 gives 20, formatted by getPrice2 and shown after "会员预计可省¥".
                String price = PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin() - mDataBean.getPriceSupplyMin(), true);
                tv_kesheng.setText("会员预计可省" + "¥" + price);
            }
        }

        // Only pull-to-refresh is used; load-more is disabled.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets quantity and spec before reloading, because the new data may have a
                // different SKU list.
                productNum = 1;
                curIndexSku = -1;
                if (fromType == 101) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, skuId, activityId);
                    }
                } else if (fromType == 102) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        entranceType = getIntent().getIntExtra("entranceType", 0);
                        presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, skuId, getIntent().getStringExtra("activityId"));
                    }
                } else if (fromType == 103) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        entranceType = getIntent().getIntExtra("entranceType", 0);
                        presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), entranceType, getIntent().getStringExtra("skuId"), activityId);
                    }
                } else if (fromType == 104) {
                    //集中采购
                    if (getIntent().getStringExtra("materialsId") != null) {
                        presenter.getMaterialDetailInfo(getIntent().getStringExtra("materialsId"), 0, "", activityId);
                    }
                } else {
                    // Any fromType outside 101–104 reloads by the loaded bean's id rather than the
                    // intent extra, so it depends on a previous successful load.
                    presenter.getMaterialDetailInfo(mDataBean.getId(), entranceType, skuId, activityId);
                }
            }
        });
        // Rebuilt on every load with the current bean, the value 3, this activity's handler and
        // fromType. The popup hands selections back through the handler's message 10.
        bottomSelectPopup = new BottomSelectPopup(this, mDataBean, 3, handler, fromType);
        bottomSelectPopupView = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(bottomSelectPopup);
        //判断设置 ll_params 是否隐藏
        if (mDataBean.getMaterialsType() != null && (mDataBean.getMaterialsType().toString().equals("2.0") || mDataBean.getMaterialsType().toString().equals("2"))) {
            ll_params_parent.setVisibility(View.GONE);
            xuzhi.setVisibility(View.GONE);
        } else {
            ll_params_parent.setVisibility(View.VISIBLE);
        }
        // Parameter popup opened by the ll_params click; it is rebuilt with each new bean.
        bottomPopup = new BottomPopup(this, mDataBean);
        bottomPopupView = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(bottomPopup);
        // The customer-service view ends up hidden in every branch.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            iv_kefu.setVisibility(View.GONE);
            if (mDataBean != null)
                iv_kefu.setVisibility(View.GONE);
        } else {
            iv_kefu.setVisibility(View.GONE);
        }
        String s = "";
        // A unit type of 0 or below leaves the unit empty, so the label reads "元/" alone.
        if (mDataBean.getUnitType() > 0) {
            s = MyUtil.getUnitTypeStr(mDataBean.getUnitType() + "");
        }
        tvUnit.setText("元/" + s);
        tvMaterialDetailsTitle.setText(mDataBean.getName());
        // The title starts fully transparent and is faded in by the scroll listener in
        // initWebView.
        tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));
        //设置限售...
        tvLimit.setText("未知");
        // tvLimit starts as "未知" and is replaced by the label of the entry in Constant.baseInfo's
        // send-term list whose value equals the parsed integer. For example, "07" parses to 7 and
        // is compared as "7". A non-numeric term is caught and the text stays "未知"; if several
        // entries match, the last one wins.
        if (!StringUtil.isEmpty(mDataBean.getRecevingTerm())) {
            try {
                int TreceivingTime = Integer.parseInt(mDataBean.getRecevingTerm());
                if (Constant.baseInfo != null) {
                    for (int i = 0; i < Constant.baseInfo.getBody().getYzbSendTermList().size(); i++) {
                        if (Constant.baseInfo.getBody().getYzbSendTermList().get(i).getValue().equals(TreceivingTime + "")) {
                            tvLimit.setText(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getLabel());
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Collects the visible service words in order and separates them with 、. With no flag
        // equal to "1", the result is 整箱发货、包运费、上楼服务、提供安装.
        StringBuffer stringBuffer = new StringBuffer();
        ll_limit_service.setVisibility(View.GONE);
        // An all-deliver flag of "1" hides the first tag and leaves its word out of the summary.
        // Any other value, including null, shows "整箱发货".
        if (mDataBean.getAllDeliverFlag() != null && mDataBean.getAllDeliverFlag().equals("1")) {
            tvLimit_service1.setVisibility(View.GONE);
        } else {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service1.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service1.setText("整箱发货");
            stringBuffer.append("整箱发货" + "、");
        }

        // For the logistics, upstairs and installation flags, "1" selects the negative wording
        // with the unallowed icon. Anything else, null included, selects the positive wording.
        if (mDataBean.getLogisticsFlag() != null && mDataBean.getLogisticsFlag().equals("1")) {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service2.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service2.setText("不含运费");
            stringBuffer.append("不含运费" + "、");
        } else {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service2.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service2.setText("包运费");
            stringBuffer.append("包运费" + "、");
        }
        if (mDataBean.getUpstairsFlag() != null && mDataBean.getUpstairsFlag().equals("1")) {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service3.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service3.setText("不上楼");
            stringBuffer.append("不上楼" + "、");
        } else {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service3.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service3.setText("上楼服务");
            stringBuffer.append("上楼服务" + "、");
        }
        if (mDataBean.getInstallationFlag() != null && mDataBean.getInstallationFlag().equals("1")) {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service4.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service4.setText("不提供安装");
            stringBuffer.append("不提供安装");
        } else {
            Drawable drawable_allow = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service4.setCompoundDrawablesWithIntrinsicBounds(drawable_allow, null, null, null);
            tvLimit_service4.setText("提供安装");
            stringBuffer.append("提供安装");
        }
        tvLimit_service_show.setText(stringBuffer.toString());


        //设置备注
        tv_remark.setText(TextUtils.isEmpty(mDataBean.getBuyRemarks()) ? "暂无数据" : mDataBean.getBuyRemarks());
        //设置自营
        product_type.setVisibility(View.GONE);
        // Self-supported products show the "自营" tag and prefix the name with spaces. Otherwise the
        // subsidy value alone decides whether rlBt is shown.
        if (mDataBean.getIsSelfSupport() == 1) {
            product_type.setVisibility(View.VISIBLE);
            product_type.setText("自营");
            product_type.setBackground(getResources().getDrawable(R.drawable.shape_ziying));
            String name = "        " + mDataBean.getName();
            tvName.setText(name);
            tvStoreName.setText(mDataBean.getMerchantName());
        } else {
            if (mDataBean.getSubsidy() == 1) {
                rlBt.setVisibility(View.VISIBLE);
                tvName.setText(mDataBean.getName());
                tvStoreName.setText(mDataBean.getMerchantName());
            } else {
                rlBt.setVisibility(View.GONE);
                tvName.setText(mDataBean.getName());
                tvStoreName.setText(mDataBean.getMerchantName());
            }
        }

        // Cleared first so a reload never keeps an old label. It is filled only for subsidised
        // products with an energy label from 1 to 4; other values leave it empty.
        tvNx.setText("");
        if (mDataBean.getSubsidy() == 1) {
            switch (mDataBean.getEnergyLabel()) {
                case 1:
                    tvNx.setText("一级能效 | ");
                    break;
                case 2:
                    tvNx.setText("二级能效 | ");
                    break;
                case 3:
                    tvNx.setText("三级能效 | ");
                    break;
                case 4:
                    tvNx.setText("无能效 | ");
                    break;
            }
        }
        // Joins the non-empty category names with "·", for example "A·B·C". If the first name is
        // empty but the second is not, the text starts with "·".
        StringBuilder cagegory = new StringBuilder();
        if (!StringUtil.isEmpty(mDataBean.getCategoryaName())) {
            cagegory.append(mDataBean.getCategoryaName());
        }
        if (!StringUtil.isEmpty(mDataBean.getCategorybName())) {
            cagegory.append("·" + mDataBean.getCategorybName());
        }
        if (!StringUtil.isEmpty(mDataBean.getCategorycName())) {
            cagegory.append("·" + mDataBean.getCategorycName());
        }
        tvCategory.setText(cagegory.toString());
        // Login type 4 shows the supply price, or a min–max range when the two differ. It also
        // shows the price after the subsidy and the struck-through show price. The ratio is
        // multiplied by 100 and printed as a double, so 0.5 appears as "50.0%".
        if (Constant.loginType == 4) {
            tvPrice.getPaint().setFlags(0);
            // One subsidy amount, computed from the minimum supply price, is subtracted from both
            // ends of the range to give the after-subsidy text.
            double priceBt = PriceNumberFormatUtils.getPriceBt(mDataBean.getPriceSupplyMin2(), mDataBean.getSubsidyRatio(), mDataBean.getMaxSubsidyAmount());
            if (mDataBean.getPriceSupplyMin2() != mDataBean.getPriceSupplyMax2()) {
                tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "-" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMax2()), true));
                tvMaterName.setText("国家补贴" + mDataBean.getSubsidyRatio() * 100
                        + "%，国补后到手价" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2() - priceBt), true) + "-"
                        + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMax2() - priceBt), true) + "元");
            } else {
                tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true));
                tvMaterName.setText("国家补贴" + mDataBean.getSubsidyRatio() * 100
                        + "%，国补后到手价" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2() - priceBt), true) + "元");
            }
            tvPrice_unline.setText("¥" + MyUtil.getPriceStr(mDataBean.getPriceShowMin(), mDataBean.getPriceShowMax()));
            tvPrice_unline.getPaint().setAntiAlias(true);//抗锯齿
            tvPrice_unline.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
            tvPrice.getPaint().setFlags(0);
            String price;
            // gysLoginBean is only read for login types 2 and 99, because the && stops evaluation
            // for type 3. Merchant type 2 gets the price without the unit suffix; everyone else
            // gets "元/" plus the unit.
            if ((Constant.loginType == 2 || Constant.loginType == 99) && (Constant.gysLoginBean.getMerchantType().toString().equals("2.0") || Constant.gysLoginBean.getMerchantType().toString().equals("2"))) {
                if (mDataBean.getPriceSupplyMin2() != mDataBean.getPriceSupplyMax2()) {
                    price = PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "-" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMax2()), true) + "元";
                } else {
                    price = PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "元";
                }
            } else {
                if (mDataBean.getPriceSupplyMin2() != mDataBean.getPriceSupplyMax2()) {
                    price = PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "-" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMax2()), true) + "元/" + s;
                } else {
                    price = PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "元/" + s;
                }
            }
            tvPrice.setText(price);
        } else {
            // The value 2 for isOneSell hides buy-now, strikes through the show price and reveals
            // the combination label. The same value blocks direct purchase in onViewClicked.
            if (mDataBean.getIsOneSell() == 2) {
                layouBuyNow.setVisibility(View.GONE);
                String price = PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceShow()), true);
                tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.setText("" + price);
                tvCombination.setVisibility(View.VISIBLE);
            } else {
                if (!designSeePrice) {//用户端展示sell价格，非设计端
                    tvPrice.getPaint().setFlags(0);
                    String price = MyUtil.getPriceStr(mDataBean.getPriceSellMin(), mDataBean.getPriceSellMax());
                    tvPrice.setText(price);
                } else {//设计端价格设置
                    // Clears any strike-through left from an earlier state before writing the
                    // supply price or range.
                    tvPrice.getPaint().setFlags(0);
                    if (mDataBean.getPriceSupplyMin2() != mDataBean.getPriceSupplyMax2()) {
                        tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true) + "-" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMax2()), true));
                    } else {
                        tvPrice.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true));
                    }
                }
            }
        }

        // A failure while building the description is printed and does not stop the rest of init.
        try {
            initWebView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any fromType outside 102–104 keeps the normal price row. Those three hide the "see all"
        // link and the top cart link, and login type 1 loses the cart/buy button, which is
        // otherwise relabelled "立即购买".
        if (fromType != 102 && fromType != 103 && fromType != 104) {
            rlClear.setVisibility(View.GONE);
            rlMzth.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
        } else {
            tvSeeAllMaterial.setVisibility(View.GONE);
            tv_top_go_card.setVisibility(View.GONE);
            if (Constant.loginType == 1) {
                tvCardContent.setVisibility(View.GONE);
            } else {
                tvCardContent.setText("立即购买");
                tvCardContent.setVisibility(View.VISIBLE);
            }
            // fromType 102 and 104 first show the promotion block. 104 then hides it again and
            // keeps the normal price row without the cart button, so only the status and countdown
            // setup below still affect it.
            if (fromType == 102 || fromType == 104) {
                rlMzth.setVisibility(View.VISIBLE);
                rlClear.setVisibility(View.GONE);
                if (fromType == 104) {
                    ll_price.setVisibility(View.VISIBLE);
                    tvCardContent.setVisibility(View.GONE);
                    rlMzth.setVisibility(View.GONE);
                    rlClear.setVisibility(View.GONE);
                }
                if (mDataBean.getStatus() == 3) {
                    rlMzth.setBackgroundResource(R.drawable.img_mzth_background_yjs);
                    ll_th_over.setVisibility(View.VISIBLE);
                    ll_th.setVisibility(View.GONE);
                } else {
                    rlMzth.setBackgroundResource(R.drawable.img_mzth_background);
                    ll_th_over.setVisibility(View.GONE);
                    ll_th.setVisibility(View.VISIBLE);
                }
                // The promotional time is divided by 1000. For example, 90061000 becomes 90061,
                // which message 0 then counts down by one each second.
                promotionTime = mDataBean.getPromotionalTime() / 1000;
                // Any pending tick is cleared first, so a refresh restarts the countdown rather
                // than running two chains at once.
                handler.removeMessages(0);
                if (promotionTime > 0) {
                    handler.sendEmptyMessage(0);
                }
                tvNewPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSellMin()), true));
                tvOldPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getPriceSupplyMin2()), true));
                tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                rlMzth.setVisibility(View.GONE);
                rlClear.setVisibility(View.VISIBLE);
                ll_price.setVisibility(View.GONE);
                // 103 shows the clearance block with the first SKU's price for this fromType. The
                // price is only filled when at least one SKU exists; the buy count is always
                // shown.
                if (mDataBean.getMaterialsSkuList().size() > 0) {
                    tvNewPriceClear.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getMaterialsSkuList().get(0).getPrice(fromType)), true));
                }
                tvLeaveNum.setText(mDataBean.getBuyCount() + "");
            }
        }
    }

    /**
     * Decides the bottom bar and title-right controls from fromType, login type and
     * designSeePrice, in that order. Each later rule can hide what an earlier one showed, and
     * initView's isShopCard check comes last.
     */
    public void initTitle() {
        if (fromType == 7) {
            layoutBottom.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.VISIBLE);
        } else if (fromType == 100 || fromType == 101) {
            layoutBottom.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            if (Constant.loginType == 4) {
                tv_top_go_card.setText("购物车");
            } else {
                tv_top_go_card.setText("购物车");
            }
            ll_share.setVisibility(View.GONE);
        }
        // Login types 2, 99 and 3 never get the bottom bar, whatever fromType is.
        if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
            layoutBottom.setVisibility(View.GONE);
        }
        if (designSeePrice) {
            llTitleRight.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
        }
        //初始化view
        initView();
    }

    ArrayList<String> images = new ArrayList<>();

    /**
     * 商品详情轮播
     */
    Banner banner;

    /**
     * Builds full image URLs from the bean's image string and starts the carousel with autoplay
     * off. A tap opens the image viewer at that position.
     */
    private void initBanner() {
        // 刷新后重新加载时避免图片重复
        images.clear();
        // "|" is checked before ",", so a string containing both is split only on "|". Empty
        // pieces are skipped; for example "a.jpg||b.jpg" yields two URLs, each CommonUrl.IMGOSSPro
        // + "/" + name.
        if (mDataBean.getImages().contains("|")) {
            String[] strArr = mDataBean.getImages().split("\\|");
            for (int i = 0; i < strArr.length; i++) {
                if (!StringUtil.isEmpty(strArr[i])) {
                    Log.e("initBanner", i + ":" + strArr[i]);
                    images.add(CommonUrl.IMGOSSPro + "/" + strArr[i]);
                }
            }
        } else if (mDataBean.getImages().contains(",")) {
            String[] strArr = mDataBean.getImages().split(",");
            for (int i = 0; i < strArr.length; i++) {
                if (!StringUtil.isEmpty(strArr[i])) {
                    Log.e("initBanner", i + ":" + strArr[i]);
                    images.add(CommonUrl.IMGOSSPro + "/" + strArr[i]);
                }
            }
        } else {
            // Without either separator a single URL is always added. An empty image string gives
            // just the prefix with a trailing slash.
            String s = StringUtil.isEmpty(mDataBean.getImages()) ? "" : mDataBean.getImages();
            images.add(CommonUrl.IMGOSSPro + "/" + s);
        }
        Log.e("initBanner", "" + images.size());
        // 设置内置样式。
        banner.setBannerStyle(2);
        // 设置图片加载器。
        banner.setImageLoader(new GlideImageLoaderUtils());
        // 设置图片集合。
        banner.setImages(images);
        // 设置切换动画。
        banner.setBannerAnimation(Transformer.DepthPage);
        // 关闭自动轮播。
        banner.isAutoPlay(false);
        // 设置指示器位置（当banner模式中有指示器时）。
        banner.setIndicatorGravity(7);
        // 设置监听。
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the same list the carousel shows, so the viewer opens on the tapped
                // image.
                ImgViewPagerActivity.startActivity(MaterialsDetails3Activity.this, mDataBean.getName(), images, position);
            }
        });
        // banner设置方法全部调用完毕时最后调用。
        banner.start();
    }

    /**
     * Runs on the main thread, so both messages may touch views directly. onDestroy clears it so
     * no queued tick runs after the page is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Shows the current remaining time, decrements it, and schedules the next tick one
                // second later only while time remains, so the chain stops by itself at zero.
                case 0:
                    countDown(promotionTime);
                    promotionTime--;
                    if (promotionTime > 0) {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                // Selection result: msg.arg1 is the quantity and msg.obj a boolean confirming the
                // action. A null obj would fail when unboxed. The bean is read back from the popup
                // so the SKU selection flags are current.
                case 10:
                    mDataBean = bottomSelectPopup.getDataBean();
                    boolean b = (boolean) msg.obj;
                    productNum = msg.arg1;
                    List<SkuBean> skuList = mDataBean.getMaterialsSkuList();
                    // Only the first selected SKU is used, and the loop then breaks. If none is
                    // selected, curIndexSku keeps whatever value it already had.
                    for (int i = 0; i < skuList.size(); i++) {
                        if (skuList.get(i).isSelect()) {
                            curIndexSku = i;//选中规格
                            String skuAttr = skuList.get(i).getSkuAttr();
                            String specStr = MyUtil.getSpecStr(skuAttr);
                            // A product with a single SKU and no readable spec shows "默认"; with
                            // several SKUs the same case shows "未选择", which the click handlers
                            // treat as nothing chosen.
                            if (skuList.size() == 1) {
                                tvSelected.setText(StringUtil.isEmpty(specStr) ? "默认" : specStr);
                            } else {
                                tvSelected.setText(StringUtil.isEmpty(specStr) ? "未选择" : specStr);
                            }

                            //设置价格
                            if (Constant.loginType == 4) {
                                // Login type 4 shows "***" for isOneSell 2. Otherwise it shows the
                                // SKU price and the after-subsidy price computed from that SKU,
                                // and in both cases the SKU's show price.
                                tvPrice.getPaint().setFlags(0);
                                if (mDataBean.getIsOneSell() == 2) {
                                    tvPrice.setText("***");
                                } else {
                                    tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPrice()), true));
                                    //设置补贴后价格
                                    double priceBt = PriceNumberFormatUtils.getPriceBt(skuList.get(i).getPrice(), mDataBean.getSubsidyRatio(), mDataBean.getMaxSubsidyAmount());
                                    tvMaterName.setText("国家补贴" + mDataBean.getSubsidyRatio() * 100
                                            + "%，国补后到手价" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPrice() - priceBt), true) + "元");
                                }
                                tvPrice_unline.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPriceShow()), true));
                            } else if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
                                tvPrice.getPaint().setFlags(0);
                                tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPrice()), true));
                            } else {
                                if (mDataBean.getIsOneSell() == 2) {
                                    tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                                    tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPriceShow()), true));
                                } else {
                                    tvPrice.getPaint().setFlags(0);
                                    tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(skuList.get(i).getPriceSell()), true));
                                }
                            }
                            // Writes the bean back so the popup keeps the same data on its next
                            // opening.
                            bottomSelectPopup.setDataBean(mDataBean);
                            break;
                        }
                    }
                    // With a false flag the message only updates the displayed spec and price;
                    // nothing is bought or added.
                    if (b) {
                        // Still -1 here means no SKU was ever picked, so the action is refused
                        // with a prompt.
                        if (curIndexSku < 0) {
                            ToastUtils.show("请选择规格");
                            return;
                        }
                        if (isBuyNow) {
                            //立即购买
                            List<DataBean> mBuyList = new ArrayList<>();
                            DataBean mBuy = new DataBean();
                            // The order item carries the chosen SKU's id, while the product fields
                            // go on the nested materials object. The price comes from
                            // getPrice(fromType), so it depends on the entry type.
                            mBuy.setId(mDataBean.getMaterialsSkuList().get(curIndexSku).getId());
                            mBuy.setMaterials(mDataBean);
                            mBuy.getMaterials().setMaterialsId(mDataBean.getId());
                            mBuy.getMaterials().setMaterialsName(mDataBean.getName());
                            mBuy.getMaterials().setUnitType(mDataBean.getUnitType());
                            mBuy.getMaterials().setUnitTypeName(mDataBean.getUnitTypeName());
                            if (fromType == 103 || fromType == 104) {
                                mBuy.getMaterials().setNum(productNum);
                            } else {
                                mBuy.getMaterials().setNum(productNum);
                            }
                            mBuy.getMaterials().setPrice(mDataBean.getMaterialsSkuList().get(curIndexSku).getPrice(fromType));
                            mBuy.setSkuAttr(mDataBean.getMaterialsSkuList().get(curIndexSku).getSkuAttr());
                            mBuy.setMaterialsId(mDataBean.getId());
                            mBuy.setImage(mDataBean.getMaterialsSkuList().get(curIndexSku).getImage());
                            mBuy.setPriceSell(mDataBean.getMaterialsSkuList().get(curIndexSku).getPriceSell());
                            mBuy.setPriceShow(mDataBean.getMaterialsSkuList().get(curIndexSku).getPriceShow());
                            Date now = new Date();
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String freightTitle = df.format(now);
                            mBuyList.add(mBuy);
                            // CombineOrderAct receives two groups: "主材" with this single item and
                            // an empty "施工" group.
                            List data = new ArrayList();
                            List<DataBean> data1 = new ArrayList<>();
                            data.add(new CartListEntity("主材", mBuyList));
                            data.add(new CartListEntity("施工", data1));

                            // The activityType sent per fromType is 102 → 2 with the intent's
                            // activityId, 103 → 1 and 104 → 4 with the bean's activity id. Other
                            // values send neither key.
                            if (fromType == 102) {
                                BaseUtils.with(MaterialsDetails3Activity.this)
                                        .put("isModifyOrder", false)
                                        .put("activityType", 2)
                                        .put("activityId", getIntent().getStringExtra("activityId"))
                                        .put("mDataList", (Serializable) data)
                                        .into(CombineOrderAct.class);
                            } else if (fromType == 103) {
                                BaseUtils.with(MaterialsDetails3Activity.this)
                                        .put("isModifyOrder", false)
                                        .put("activityType", 1)
                                        .put("activityId", mDataBean.getActivityId())
                                        .put("mDataList", (Serializable) data)
                                        .into(CombineOrderAct.class);
                            } else if (fromType == 104) {
                                BaseUtils.with(MaterialsDetails3Activity.this)
                                        .put("isModifyOrder", false)
                                        .put("activityType", 4)
                                        .put("activityId", mDataBean.getActivityId())
                                        .put("mDataList", (Serializable) data)
                                        .into(CombineOrderAct.class);

                            } else {
                                BaseUtils.with(MaterialsDetails3Activity.this)
                                        .put("isModifyOrder", false)
                                        .put("mDataList", (Serializable) data)
                                        .into(CombineOrderAct.class);
                            }
                            // Closes the detail page once the order page has been started.
                            finish();
                        } else {
                            //加入购物车
                            if (mDataBean.getYzbMerchant() != null && mDataBean.getYzbMerchant().getId() != null) {
                                // The merchant id comes from the nested merchant first and from
                                // merchantId second; with neither present a toast is shown and
                                // nothing is sent.
                                presenter.addShopCard(mDataBean.getMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getYzbMerchant().getId());
                            } else if (mDataBean.getMerchantId() != null) {
                                presenter.addShopCard(mDataBean.getMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getMerchantId());
                            } else {
                                ToastUtils.show("获取供应商信息异常");
                            }

                        }
                    }
                    break;
            }
        }
    };

    /**
     * Configures the WebView, sanitises and restyles the description HTML before loading it, and
     * installs the scroll listener that fades the title bar and the progress listener. Because it
     * is called from init, the listeners are replaced on every load.
     */
    private void initWebView() {
        WebSettings setting = webView.getSettings();

        // Sends a desktop browser user agent. Together with the wide viewport and overview mode
        // below, this lays the page out at desktop width and scales it to fit.
        setting.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setAllowFileAccess(false);

        setting.setAppCacheEnabled(false);
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setJavaScriptEnabled(true);
        setting.setBlockNetworkImage(false);
        // Caching is off, so each load fetches embedded resources again.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //mDataBean.getContent()解析jsoup并设置webview
        String content = Jsoup.clean(mDataBean.getContent().toString(),
                Whitelist.relaxed().addAttributes(":all", "style"));
        Document document = Jsoup.parseBodyFragment(content);

        if (document != null) {
            Log.d("DocumentDocument", "onHtml: 解析document成功");
            // Every image is given width 100% and height auto so it fits the view's width.
            Elements elements = document.select("img");
            Log.d("DocumentDocument", "onHtml: 解析document成功elements:" + elements);
            if (elements != null && !elements.isEmpty()) {
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    element.attr("width", "100%");
                    element.attr("height", "auto");
                }
            }
            Elements elementsp = document.select("p");
            if (elementsp != null && !elementsp.isEmpty()) {
                for (int i = 0; i < elementsp.size(); i++) {
                    Element element = elementsp.get(i);
                    // Every paragraph's style attribute is replaced outright with font-size:24px,
                    // so any inline style it had is dropped.
                    element.attr("style", "font-size:24px");
                }
            }
            Log.d("DocumentDocument", "onHtml: 解析document成功elements:" + elements);
            Log.d("DocumentDocument", "onHtml: 解析document成功document:" + document);
            Log.d("DocumentDocument", "onHtml: 解析xml成功:" + document.toString());
            String html = document.toString();
            // With a null base URL, relative links in the description have nothing to resolve
            // against; only absolute URLs load.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", "");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //监听页面滑动
        scroolView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                // At the top the title bar and title text are transparent and the right-hand title
                // text is white.
                if (y <= 0) {   //设置标题的背景颜色
                    reMaterialTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));
                    tvMaterialDetailsTitleRight.setTextColor(Color.argb(255, 255, 255, 255));
                } else if (y > 0 && y <= 750) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
                    // Within the first 750 pixels, alpha grows in step with the scroll. For
                    // example, y = 375 gives scale 0.5 and alpha 127, which is applied to the bar
                    // background, the title text and the three icons.
                    float scale = (float) y / 750;
                    float alpha = (255 * scale);
                    reMaterialTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvMaterialDetailsTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));//只修改字体颜色透明度
                    ivTopBlack.setAlpha(scale);
                    ivTopGoMessage.setAlpha(scale);
                    iv_share.setAlpha(scale);
                    tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    // Scrolling down switches to dark icons with no button backgrounds; scrolling
                    // up restores the white icons on round backgrounds.
                    if (oldy < y) {
                        llTitleLeft.setBackground(null);
                        llTitleRight.setBackground(null);
                        ll_share.setBackground(null);
                        ivTopBlack.setImageResource(R.drawable.icon_return_black);
                        ivTopGoMessage.setImageResource(R.drawable.icon_message_black);
                        iv_share.setImageResource(R.drawable.icon_share_black);
                        tvMaterialDetailsTitleRight.setBackground(null);
                        tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        llTitleLeft.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        llTitleRight.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        ll_share.setBackground(getResources().getDrawable(R.drawable.material_back_shape));
                        ivTopBlack.setImageResource(R.drawable.icon_return_white);
                        ivTopGoMessage.setImageResource(R.drawable.icon_message);
                        iv_share.setImageResource(R.drawable.icon_share);
                        tvMaterialDetailsTitleRight.setBackground(getResources().getDrawable(R.drawable.material_details_title_right_shape));
                        tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    }
                } else {  //大于banner图的高度时，背景白色
                    // Past 750 pixels only the bar background is forced opaque white. Icons and
                    // text keep whatever the last in-range event left.
                    reMaterialTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    webViewProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    webViewProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

    }

    /**
     * Routes every click by view id. Purchase actions check login first, then, for stored login
     * types 1 and 4, the account check status from checkAuth; any status other than 1 opens
     * showAuthDialog instead. Most cases read mDataBean, so they assume a successful load.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_share: {


                mDialog = new ProgressDialog(this);
                mDialog.setMessage("正在修改");

                // The shared link is the base H5 URL, then the product detail path, then the
                // product id.
                String webUrl = CommonUrl.getBaseH5Url() + CommonUrl.getProductDetailUrl() + mDataBean.getId();

                UMImage image = new UMImage(this, R.mipmap.img_thumbnail);
                mDialog.dismiss();

                Bitmap bitmap = image.asBitmap();
                // Shares a web page with the product name as title, a fixed message and the
                // thumbnail bitmap. An empty name becomes an empty title.
                WxShareUtils.shareWeb(getApplicationContext(), "YOUR_WECHAT_APP_ID", webUrl,
                        TextUtils.isEmpty(mDataBean.getName()) ? "" : mDataBean.getName(),
                        "我发现个好东西推荐给你，赶快来看看吧。", bitmap);


            }

            break;


            case R.id.iv_kefu:
                // Chat needs the merchant's user name. The loading indicator shown here is
                // dismissed in every path of contactBuyer and registerJpushIm.
                if (mDataBean.getMerchantUserName() == null) {
                    Toast.makeText(this, "未获取到供应商信息!", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading(this);
                    contactBuyer(mDataBean.getMerchantUserName(), "2", mDataBean.getMerchantName());
                }
                break;
            // Logged-out users go to login. Logged-in users, after the auth gate, trigger a switch
            // to the cart or purchase tab by event and close this page.
            case R.id.tv_top_go_card:
                if (!islogin) {
                    GotoLoginUtil.gotoLogin(this);
                } else {
                    if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                        int isAuth = checkAuth();
                        if (isAuth != 1) {
                            showAuthDialog(isAuth);
                            return;
                        }
                    }
                    switch (Constant.loginType) {
                        case 1:
                            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_HOME_GOTO_SHOPCARD));
                            break;
                        case 4:
                            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_HOME_GOTO_PURCHASE));
                            break;
                    }
                    // When opened from the scanner, result code 201 is returned before finishing
                    // so the caller can tell the cart was requested.
                    if (getIntent() != null) {
                        boolean isFromScanner = getIntent().getBooleanExtra("isFromScanner", false);
                        if (isFromScanner) {
                            setResult(201);
                        }
                    }
                    finish();
                }
                break;
            case R.id.tv_card_content:
                if (!islogin) {
                    GotoLoginUtil.gotoLogin(this);
                } else {
                    if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                        int isAuth = checkAuth();
                        if (isAuth != 1) {
                            showAuthDialog(isAuth);
                            return;
                        }
                    }
                    // fromType 102 and 103 always use buy-now mode through the spec popup. They
                    // are blocked first for combination-only products and for products without
                    // SKUs.
                    if (fromType == 102 || fromType == 103) {
                        if (mDataBean.getIsOneSell() == 2) {
                            TipDialogUtils.init(this, getActivity().getSupportFragmentManager())
                                    .setTitle("提示", true)
                                    .setShowChoiceBtn(false)
                                    .setContest("需选两个或以上同一品牌下组合购产品一同下单")
                                    .setBottomtest("确定")
                                    .setShowBottom(true)
                                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                        @Override
                                        public void bottomListen(BaseNiceDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show(false);
                            return;
                        }
                        if (mDataBean.getMaterialsSkuList().size() == 0) {
                            ToastUtils.show("当前产品没有规格，不可加购");
                            return;
                        }
                        if (tvSelected.getText().toString().equals("未选择")) {
                            ToastUtils.show("请选择规格");
                            if (bottomSelectPopup == null) {
                                Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            isBuyNow = true;
                            bottomSelectPopup.setIsBuyNow(true);
                            bottomSelectPopup.setIslogin(islogin);
                            bottomSelectPopup.show();
                        } else {
                            isBuyNow = true;
                            bottomSelectPopup.setIsBuyNow(true);
                            bottomSelectPopup.setIslogin(islogin);
                            bottomSelectPopup.show();
                        }
                    } else {
                        // A SKU flag of 2 with at least one SKU always opens the popup in cart
                        // mode. Otherwise, an already chosen spec is added straight to the cart
                        // using curIndexSku and productNum.
                        if (mDataBean.getSkuFlag() == 2 && mDataBean.getMaterialsSkuList().size() > 0) {
                            isBuyNow = false;
                            bottomSelectPopup.setIsBuyNow(false);
                            bottomSelectPopup.setIslogin(islogin);
                            bottomSelectPopup.show();
                        } else {
                            if (mDataBean.getMaterialsSkuList().size() == 0) {
                                ToastUtils.show("当前产品没有规格，不可加购");
                                return;
                            }
                            if (tvSelected.getText().toString().equals("未选择")) {
                                ToastUtils.show("请选择规格");
                                if (bottomSelectPopup == null) {
                                    Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                isBuyNow = false;
                                bottomSelectPopup.setIsBuyNow(false);
                                bottomSelectPopup.setIslogin(islogin);
                                bottomSelectPopup.show();
                            } else {
                                //加入购物车
                                if (mDataBean.getYzbMerchant() != null && mDataBean.getYzbMerchant().getId() != null) {
                                    // Relies on curIndexSku pointing at the shown spec. That holds
                                    // after a single-SKU load or a popup selection, since the
                                    // label only leaves "未选择" in those cases.
                                    presenter.addShopCard(mDataBean.getMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getYzbMerchant().getId());
                                } else if (mDataBean.getMerchantId() != null) {
                                    presenter.addShopCard(mDataBean.getMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getMerchantId());
                                } else {
                                    ToastUtils.show("获取品牌商信息异常");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.ll_selected:
                // bottomSelectPopup is only created in init, so it is null until a load has
                // succeeded.
                if (bottomSelectPopup == null) {
                    Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opening the spec row puts the popup in buy-now mode for fromType 102–104 and
                // cart mode otherwise.
                isBuyNow = (fromType == 102 || fromType == 103 || fromType == 104);
                bottomSelectPopup.setIsBuyNow(isBuyNow);
                bottomSelectPopup.setIslogin(islogin);
                bottomSelectPopup.show();
                break;
            case R.id.ll_params:
                // Opens the parameter popup that init built from the current bean.
                bottomPopupView.show();
                break;
            case R.id.tv_material_details_title_right://收藏
                // Marks the bean as saved, posts the saved event with true and closes the page. A
                // bean already marked saved only gets a toast.
                if (mDataBean.isSave()) {
                    ToastUtils.show("已添加");
                } else {
                    mDataBean.setSave(true);
                    ToastUtils.show("添加成功");
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_FREE_MATERIALSDETAILS_TRUE, true));
                    finish();
                }
                break;
            case R.id.tvSeeAllMaterial:
                //查看品牌商所有商品
                Constant.materialsType = 1;
                String merchantId;
                // merchantId is preferred here, with the nested merchant as fallback; the cart
                // calls use the opposite order.
                if (mDataBean.getMerchantId() != null) {
                    merchantId = mDataBean.getMerchantId();
                } else if (mDataBean.getYzbMerchant() != null) {
                    merchantId = mDataBean.getYzbMerchant().getId();
                } else {
                    ToastUtils.show("获取品牌商信息异常");
                    return;
                }
                if (!StringUtil.isEmpty(merchantId)) {
                    Intent intent = new Intent(this, NewMaterialsActivity.class);
                    intent.putExtra("storeType", 0);
                    intent.putExtra("brandName", mDataBean.getBrandName());
                    startActivity(intent);
                } else if (!StringUtil.isEmpty(merchantId)) {
                    Intent intent = new Intent(this, NewMaterialsActivity.class);
                    intent.putExtra("storeType", 0);
                    intent.putExtra("brandName", mDataBean.getBrandName());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "未找到该品牌!", Toast.LENGTH_SHORT).show();
                }
                finish();//关闭销毁本页面
                break;

            case R.id.ll_title_left:
                finish();
                break;
            // No login check here, only the auth gate. isOneSell 2 is refused unless fromType is
            // 104, and products without SKUs are refused; otherwise the popup opens in buy-now
            // mode.
            case R.id.layouBuyNow://立即购买
                if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                    int isAuth = checkAuth();
                    if (isAuth != 1) {
                        showAuthDialog(isAuth);
                        return;
                    }
                }
                if (mDataBean.getIsOneSell() == 2 && fromType != 104) {
                    TipDialogUtils.init(this, getActivity().getSupportFragmentManager())
                            .setTitle("提示", true)
                            .setShowChoiceBtn(false)
                            .setContest("需选两个或以上同一品牌下组合购产品一同下单")
                            .setBottomtest("确定")
                            .setShowBottom(true)
                            .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                @Override
                                public void bottomListen(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show(false);
                    return;
                }
                if (mDataBean.getMaterialsSkuList().size() == 0) {
                    ToastUtils.show("当前产品没有规格，不可加购");
                    return;
                }
                if (tvSelected.getText().toString().equals("未选择")) {
                    ToastUtils.show("请选择规格");
                    if (bottomSelectPopup == null) {
                        Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isBuyNow = true;
                    bottomSelectPopup.setIsBuyNow(true);
                    bottomSelectPopup.setIslogin(islogin);
                    bottomSelectPopup.show();
                } else {
                    isBuyNow = true;
                    bottomSelectPopup.setIsBuyNow(true);
                    bottomSelectPopup.setIslogin(islogin);
                    bottomSelectPopup.show();
                }
                break;
            case R.id.ll_title_right:
                // Opens the conversation list screen.
                BaseUtils.with(getActivity()).into(ChatListActivity.class);
                break;
            case R.id.layout_kesheng:
                // Opens the membership payment screen in upgrade mode.
                BaseUtils.with(this).put("isUpgrade", true).into(MembersPaySelectAct.class);

                break;
        }
    }

    /**
     * Returns the register's check status from Constant.accountResult. The default of 4 is
     * returned when the result, its data or its register is missing, or when reading them throws.
     * Callers treat 1 as allowed and pass every other value to showAuthDialog.
     */
    private int checkAuth() {
        int isAuth = 4;
        try {
            if (Constant.accountResult != null) {
                if (Constant.accountResult.getData() != null) {
                    Register register = Constant.accountResult.getData().getRegister();
                    if (register != null) {
                        isAuth = register.getIsCheck();
                    }
                }
            }
        } catch (Exception e) {

        }
        return isAuth;
    }

    /**
     * Presenter callback for a detail load. It ends any pull-to-refresh, warns when the product is
     * not listed, stores the bean, sets up the spec row, then runs init, initTitle and initBanner
     * in that order. An error code other than "0" shows the server message and closes the page.
     */
    @Override
    public void getMaterialSuccuss(MaterialDetailResultBean mData) {
        // Reset first so the click handlers treat the spec as unchosen. The single-SKU branch
        // below is the only one that overrides it during load.
        tvSelected.setText("未选择");
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (mData.getErrorCode().equals("0")) {
            if (mData.getData() != null) {
                // 判断物料是否还处于上架状态
                String upperFlag = mData.getData().getUpperFlag();
                // Any upper flag other than exactly "0", empty or null included, shows the
                // delisted dialog, whose button closes the page. The rest of the page is still
                // filled in behind it.
                if (TextUtils.isEmpty(upperFlag) || !TextUtils.equals("0", upperFlag)) {
                    DialogUtils.showDialog(this,"产品已经下架啦","知道了",
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }

                // 获取商品数据
                mDataBean = mData.getData();
                // A SKU flag of 2 hides the spec row and its divider; any other value shows them.
                if (mDataBean.getSkuFlag() == 2) {
                    ll_selected.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                } else {
                    ll_selected.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.VISIBLE);
                }
                // A single SKU is preselected at index 0, with its spec text, its price for this
                // fromType and its struck show price. init may overwrite these prices afterwards.
                if (mDataBean.getMaterialsSkuList().size() == 1) {
                    curIndexSku = 0;//选中规格
                    String skuAttr = mDataBean.getMaterialsSkuList().get(0).getSkuAttr();
                    String specStr = MyUtil.getSpecStr(skuAttr);
                    tvSelected.setText(StringUtil.isEmpty(specStr) ? "默认" : specStr);
                    tvPrice.setText("" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getMaterialsSkuList().get(0).getPrice(fromType)), true));
                    tvPrice_unline.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(mDataBean.getMaterialsSkuList().get(0).getPriceShow()), true));
                }
                // init, initTitle and initBanner share one try, so an exception in init also skips
                // the title and banner setup.
                try {
                    //初始化顶部view
                    init();
                    initTitle();
                    //初始化banner
                    initBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        } else {
            ToastUtil.showToast(mData.getMsg());
            finish();
        }
    }

    /**
     * Opens a chat with the merchant's IM account. A successful lookup starts ChatActivity with
     * the bean and a display title. An unregistered account (898002) is registered and then
     * retried. 871300 shows the offline notice, and any other code just hides the loading
     * indicator.
     */
    private void contactBuyer(final String storeId, final String storeType, final String detailTitle) {
        if (storeId == null) {
            dissLoading();
            Toast.makeText(this, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The lookup result arrives in a callback, so the loading indicator stays up until one of
        // its branches hides it.
        JMessageClient.getUserInfo(storeId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                if (responseCode == 0) {
                    Intent intent = null;
                    intent = new Intent(MaterialsDetails3Activity.this, ChatActivity.class);

                    intent.putExtra("mDataBean", mDataBean);
                    intent.putExtra("targetId", info.getUserName());
                    intent.putExtra("targetAppKey", info.getAppKey());
                    // The chat title falls back from the note name to the nickname to the user
                    // name, whichever is first non-empty.
                    String title = info.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = info.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = info.getUserName();
                        }
                    }

                    intent.putExtra("conv_title", title);
                    intent.putExtra("storeType", info.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    // When no single conversation with this user exists yet, one is created and
                    // announced on the IM library's own EventBus before the chat screen opens.
                    Conversation mSingleConversation = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());
                    if (mSingleConversation == null) {
                        Conversation conversation = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conversation).build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else {
                    if (responseCode == 898002) {
                        // Registration calls contactBuyer again on success, so the lookup runs a
                        // second time against the new account.
                        registerJpushIm(storeId, storeType, detailTitle);
                    } else if (responseCode == 871300) {
                        dissLoading();
                        OffLineNoticeDialog.getInstance(MaterialsDetails3Activity.this, getSupportFragmentManager());
                    } else {
                        dissLoading();
                    }
                }
            }
        });
    }

    /**
     * Registers the merchant's IM account with a password derived from the store id. The profile
     * is filled with the merchant's address, real name and extras holding the display name, avatar
     * URL, both phone numbers, storeType and the current user's id. On success the credentials are
     * saved and contactBuyer is retried; on failure the code is handled and loading is hidden.
     */
    private void registerJpushIm(final String storeId, final String storeType, final String detailTitle) {
        final String signPassWord = CreateSignUtils.passWord(storeId);
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        Map<String, String> extras = new HashMap<>();
        String userId = "";
        // Login types 1 and 4 read the worker id and types 2 and 3 read their own login beans; any
        // other type leaves userId empty.
        switch (Constant.loginType) {
            case 1:
                userId = Constant.accountResult.getData().getWorker().getId();
                break;
            case 2:
                userId = Constant.gysLoginBean.getId();
                break;
            case 3:
                userId = Constant.fzUserBean.getId();
                break;
            case 4:
                userId = Constant.accountResult.getData().getWorker().getId();
                break;
        }
        info.setAddress(mDataBean.getMerchantAddress());
        info.setNickname(mDataBean.getMerchantRealName());
        extras.put("detailTitle", mDataBean.getMerchantName());
        extras.put("headUrl", mDataBean.getMerchantHeadUrl());
        extras.put("tel1", mDataBean.getMerchantServicephone());
        extras.put("tel2", mDataBean.getMerchantMobile());
        extras.put("storeType", storeType);
        extras.put("userId", userId);
        info.setExtras(extras);
        JMessageClient.register(storeId, signPassWord, info, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    SharePreferenceManager.setRegisterName(storeId);
                    SharePreferenceManager.setRegistePass(signPassWord);
                    contactBuyer(storeId, storeType, detailTitle);
                } else {
                    HandleResponseCode.onHandle(MaterialsDetails3Activity.this, responseCode, false);
                    dissLoading();
                }
            }
        });
    }


    /**
     * On error code "0", a confirmation dialog appears only for login types 1 and 4; other types
     * see nothing. Any other code shows the server message.
     */
    @Override
    public void addShopCardSuccuss(Active mActive) {
        if (mActive.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
                    break;
            }
        } else {
            ToastUtils.show(mActive.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String errorMessage) {
        ToastUtils.show(errorMessage);
    }

    /**
     * Reflects whether the product is already in the cart by swapping the button's label and
     * gradient background; both login-type branches use the same text.
     */
    @Override
    public void checkSuccuss(CheckCard mCheckCard) {
        if (mCheckCard.getBody().isIsExist()) {
            //已经添加到购物车
            if (Constant.loginType == 4) {
                tvCardContent.setText("已加入购物车");
            } else {
                tvCardContent.setText("已加入购物车");
            }
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_is_180));
        } else {
            if (Constant.loginType == 4) {
                tvCardContent.setText("加入购物车");
            } else {
                tvCardContent.setText("加入购物车");
            }
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_buy_180));
        }
    }

    /**
     * Same toggle as checkSuccuss, used for the buyer-side check.
     */
    @Override
    public void checkBuyerSuccuss(CheckCard mCheckCard) {
        if (mCheckCard.getBody().isIsExist()) {
            //已经添加到购物车
            tvCardContent.setText("已加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_is_180));
        } else {
            tvCardContent.setText("加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_buy_180));
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // Drops every queued message, including the pending countdown tick, so nothing updates the
        // views after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Splits a number of seconds into days, hours within the day, minutes and seconds. For
     * example, 90061 gives hour 25, day 1, hour2 1, min (90061 − 90000) / 60 = 1 and second 1,
     * shown as 1, 01, 01, 01.
     */
    private void countDown(long daoJiShi) {
        long temp = daoJiShi;

        long hour = temp / 3600;
        //天
        long day = hour / 24;
        //小时
        long hour2 = hour - (day * 24);
        //分
        long min = (temp - (hour * 3600)) / 60;
        //秒
        long second = temp % 60;

        // Values below 10 get a leading zero; the day count is never padded.
        String second_dao = second >= 10 ? (second + "") : ("0" + second);
        String last_hour = hour2 >= 10 ? (hour2 + "") : ("0" + hour2);
        String last_min = min >= 10 ? (min + "") : ("0" + min);

        tv_day.setText(day + "");
        tvHour.setText(last_hour);
        tvMinute.setText(last_min);
        tvSecond.setText(second_dao);
    }

    /**
     * Shows the auth dialog for a check status that is not 1. 4 shows the layout that leads to
     * AuthInfoActivity. 3 shows "under review" with a dismiss button. 2 shows "not passed" with a
     * button opening AuditingFailNewActivity. Any other value shows the confirm layout with its
     * text left as in the layout.
     */
    private void showAuthDialog(final int isAuth) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_auth)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout llConfirm = (LinearLayout) holder.getView(R.id.ll_confirm);
                        LinearLayout llAuth = (LinearLayout) holder.getView(R.id.ll_auth);
                        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
                        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                        TextView tvBtn = (TextView) holder.getView(R.id.tv_btn);
                        // Only status 4 uses the left/right button pair; every other status uses
                        // the single-button confirm layout.
                        if (isAuth == 4) {
                            llAuth.setVisibility(View.VISIBLE);
                            llConfirm.setVisibility(View.GONE);
                        } else {
                            llConfirm.setVisibility(View.VISIBLE);
                            llAuth.setVisibility(View.GONE);
                            switch (isAuth) {
                                case 3:
                                    ivLogo.setImageResource(R.mipmap.img_smrz_rzz);
                                    tvContent.setText("很抱歉！您的认证信息还在审核中，请稍后再试！");
                                    tvBtn.setText("确定");
                                    break;
                                case 2:
                                    tvBtn.setBackgroundResource(R.drawable.shape_auth_red_btn);
                                    ivLogo.setImageResource(R.mipmap.img_smrz_wtg);
                                    tvContent.setText("很抱歉！你认证信息审核未通过。");
                                    tvBtn.setText("查看");

                                    break;
                                default:
                                    break;
                            }
                        }

                        // The single button acts only for statuses 2 and 3; for other values a tap
                        // does nothing.
                        tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isAuth == 2) {
                                    //查看未通过原因
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    BaseUtils.with(MaterialsDetails3Activity.this).into(AuditingFailNewActivity.class);
                                } else if (isAuth == 3) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
                        holder.getView(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        // The right button closes the dialog and opens the auth info screen.
                        holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                BaseUtils.with(MaterialsDetails3Activity.this).into(AuthInfoActivity.class);
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setWidthF(0.8)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Logs each share stage with the platform name. The only user-facing step is on error.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("umShareListener_onStart", platform.getName());
        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.e("umShareListener_Re", platform.getName());
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("umShareListener_onError", platform.getName());

            // Shows an install prompt only when the error text matches this message exactly; other
            // share errors are just logged.
            if (t.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                ToastUtils.show("请安装应用");
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };

}
