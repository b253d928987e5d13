/*
 * Shows the detail page for one product: it loads the product by the intent's materialsId through
 * the presenter, then fills the price header, the service tags, the category path, the image
 * banner and an HTML description WebView. Once the data has loaded it builds a spec-selection
 * popup and a parameters popup. The spec popup reports back by posting message 10 to this
 * activity's handler with a confirm flag and a quantity. The handler records the chosen SKU index
 * and price, then either packs a one-item order and opens CombineOrderAct or asks the presenter to
 * add the SKU to the cart. The fromType extra and the static Constant.loginType together decide
 * which buttons, panels and prices are shown, and the same handler also runs a one-second
 * promotion countdown. The customer-service button opens a JMessage chat and registers the
 * merchant's IM account first when it does not exist yet.
 */
package app.vision.com.zbb.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import butterknife.OnClick;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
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
import org.jsoup.select.Elements;

/**
 * 产品详情
 */
public class NewMaterialsDetails3Activity extends MvpActivity<MaterialsDetailsView, MaterialsDetailsPresenter> implements MaterialsDetailsView {

    /**
     * Quantity to order or add to the cart. It is set from msg.arg1 when the spec popup confirms,
     * and a pull-to-refresh resets it to 1. It is passed unchanged to addShopCard and to the built
     * order item.
     */
    private int productNum = 1;//商品数量
    /**
     * Index into getMarketingMaterialsSkuList() of the chosen SKU, where -1 means none is chosen.
     * It is set to 0 when the loaded product has exactly one SKU, and the handler sets it to the
     * first SKU flagged as selected. Refresh resets it to -1. Every cart or order path indexes the
     * SKU list with it, so it has to stay in step with the list currently held in mDataBean.
     */
    private int curIndexSku = -1;//当前所选择规格的索引
    private String skuId = "";
    /**
     * Product detail from the latest successful load. getMaterialSuccuss replaces it on every
     * load, and the handler also replaces it with the spec popup's bean so the SKU selection flags
     * are read from there. The click handlers, the share link, the chat registration and init all
     * read it.
     */
    private DataBean mDataBean;
    /**
     * Entry mode read from the "fromType" extra (default 1) in initData. It chooses how the detail
     * is requested and refreshed, which bottom buttons and panels are visible, and which
     * activityType and activityId go to the order page.
     */
    private int fromType;
    /**
     * Read from the "entranceType" extra only when fromType is 102 or 103, both on the first load
     * and on refresh.
     */
    private int entranceType;
    /**
     * Initialised to an empty string; no shown code reads it, because the order paths take
     * activityId from the intent or from mDataBean.
     */
    private String activityId = "";
    /**
     * Spec-selection popup and its XPopup wrapper. Both are rebuilt by init after each successful
     * load and stay null until then, which is why the spec row checks for null before showing it.
     */
    private BottomSelectPopup bottomSelectPopup;
    /**
     * Parameters popup and its wrapper, also created in init; the ll_params row shows it.
     */
    private BottomPopup bottomPopup;
    private BasePopupView bottomSelectPopupView;
    private BasePopupView bottomPopupView;
    /**
     * Records which button opened the spec popup: true for buy-now, false for add-to-cart. The
     * handler's local isBuyNow, which comes from msg.obj, only says whether the user confirmed.
     * This field then decides whether that confirmation places an order or adds to the cart.
     */
    private boolean isBuyNow;
    /**
     * Both flags come from intent extras in onCreate. seeAllMaterial shows the "see all materials"
     * entry. designSeePrice hides the bottom bar, the share button and the title buttons in
     * initTitle, and switches the price header to the activity price range in init.
     */
    private boolean seeAllMaterial;
    private boolean designSeePrice;


    Banner banner;
    View lineBottom;
    @BindView(R.id.tv_material_details_title_right)
    TextView tvMaterialDetailsTitleRight;
    @BindView(R.id.tvMaterialDetailsTitle)
    TextView tvMaterialDetailsTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvCategory)
    TextView tvCategory;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webViewProgressBar)
    ProgressBar webViewProgressBar;
    /**
     * Main bottom button. checkSuccuss and checkBuyerSuccuss toggle it between "加入购物车" and
     * "已加入购物车", and init relabels it "立即购买" for fromType 102 to 104.
     */
    @BindView(R.id.tv_card_content)
    TextView tvCardContent;
    @BindView(R.id.layouBuyNow)
    TextView layouBuyNow;
    @BindView(R.id.layoutAddCar)
    AutoLinearLayout layoutAddCar;
    @BindView(R.id.layoutBottom)
    AutoLinearLayout layoutBottom;
    @BindView(R.id.tvCombination)
    TextView tvCombination;
    @BindView(R.id.scroolView)
    ObservableScrollView scroolView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Its text doubles as selection state: the cart and buy handlers compare it with "未选择" to
     * decide whether a SKU has been chosen. It is moved off "未选择" only in the places that also set
     * curIndexSku.
     */
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.ll_selected)
    AutoRelativeLayout ll_selected;
    @BindView(R.id.tvSeeAllMaterial)
    TextView tvSeeAllMaterial;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.reMaterialTitle)
    RelativeLayout reMaterialTitle;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ivTopBlack)
    ImageView ivTopBlack;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ivTopGoMessage)
    ImageView ivTopGoMessage;
    @BindView(R.id.tv_top_go_card)
    TextView tv_top_go_card;
    @BindView(R.id.ll_params)
    LinearLayout ll_params;
    @BindView(R.id.ll_params_parent)
    LinearLayout ll_params_parent;
    @BindView(R.id.iv_kefu)
    TextView iv_kefu;
    @BindView(R.id.ll_th)
    LinearLayout ll_th;
    @BindView(R.id.ll_price)
    AutoLinearLayout ll_price;
    @BindView(R.id.tvNewPrice)
    TextView tvNewPrice;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    /**
     * Countdown panel used when fromType is 102. It is hidden again for 104, and rlClear replaces
     * it for 103.
     */
    @BindView(R.id.rl_mzth)
    RelativeLayout rlMzth;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_new_price)
    TextView tvNewPriceClear;
    @BindView(R.id.tv_leave_num)
    TextView tvLeaveNum;//剩余可购买
    @BindView(R.id.tv_limit_service_show)
    TextView tvLimit_service_show;//运输
    @BindView(R.id.ll_limit_service)
    LinearLayout ll_limit_service;
    @BindView(R.id.tv_limit_service1)
    TextView tvLimit_service1;
    @BindView(R.id.tv_limit_service2)
    TextView tvLimit_service2;
    @BindView(R.id.tv_limit_service3)
    TextView tvLimit_service3;
    @BindView(R.id.tv_limit_service4)
    TextView tvLimit_service4;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.ll_th_over)
    LinearLayout ll_th_over;


    /**
     * Absolute image URLs built by initBanner. The list is cleared on every load and also handed
     * to the full-screen image viewer when a banner page is tapped.
     */
    ArrayList<String> images = new ArrayList<>();

    /**
     * Handler created with the no-argument constructor, so it runs on the looper of the thread
     * that creates the activity. Message 0 drives the countdown, and message 10 is posted by
     * BottomSelectPopup, which receives this handler in init. onDestroy clears all pending
     * messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://活动倒计时
                    // Shows the current value before decrementing it and re-posts itself one
                    // second later while time remains. For example, starting at 3 it shows 3, 2
                    // and 1, then stops when the counter reaches 0 without posting again.
                    countDown(promotionTime);
                    promotionTime--;
                    if (promotionTime > 0) {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 10:
                    //选择规格后加入购物车或立即购买
                    mDataBean = bottomSelectPopup.getDataBean();
                    // msg.obj must hold a Boolean for this unboxing cast: true means the user
                    // confirmed in the popup. arg1 carries the chosen quantity.
                    boolean isBuyNow = (boolean) msg.obj;
                    productNum = msg.arg1;
                    List<SkuBean> list = mDataBean.getMarketingMaterialsSkuList();
                    // Takes the first SKU flagged as selected and stops there. If none is flagged,
                    // curIndexSku keeps its earlier value, which may be -1, and the label and
                    // price stay unchanged.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            curIndexSku = i;
                            String str = MyUtil.getSpecStr(list.get(i).getSkuAttr());
                            // A product with a single SKU and no spec text reads "默认"; with
                            // several SKUs an empty spec text falls back to "未选择", which the click
                            // handlers treat as no selection.
                            if (list.size() == 1) {
                                tvSelected.setText(StringUtil.isEmpty(str) ? "默认" : str);
                            } else {
                                tvSelected.setText(StringUtil.isEmpty(str) ? "未选择" : str);
                            }
                            // Price shown for the chosen SKU. For loginType 4 it is masked as
                            // "***" when isOneSell is 2, and otherwise it is the activity price
                            // for fromType 105 or the plain price. Login types other than 2, 99
                            // and 3 see a struck-through priceShow when isOneSell is 2, or
                            // priceSell otherwise. Types 2, 99 and 3 see the plain price.
                            if (Constant.loginType == 4) {
                                tvPrice.getPaint().setFlags(0);   //取消设置的的划线
                                if (mDataBean.getIsOneSell() == 2) {
                                    tvPrice.setText("***");
                                } else {
                                    if (fromType == 105) {
                                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(list.get(i).getActivityPrice(), true));
                                    } else {
                                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(list.get(i).getPrice(), true));
                                    }
                                }
                            } else if (Constant.loginType != 2 && Constant.loginType != 99 && Constant.loginType != 3) {
                                if (mDataBean.getIsOneSell() == 2) {
                                    tvPrice.getPaint().setAntiAlias(true);
                                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(list.get(i).getPriceShow(), true));
                                } else {
                                    tvPrice.getPaint().setFlags(0);   //取消设置的的划线
                                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(list.get(i).getPriceSell(), true));
                                }
                            } else {
                                tvPrice.getPaint().setFlags(0);   //取消设置的的划线
                                tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(list.get(i).getPrice(), true));
                            }
                            // Returns the updated bean to the popup so that it reopens with the
                            // same selection.
                            bottomSelectPopup.setDataBean(mDataBean);
                            break;
                        }
                    }
                    if (isBuyNow) {//确认
                        // Even when the user has confirmed, nothing happens without a chosen SKU.
                        if (curIndexSku < 0) {
                            ToastUtils.show("请选择规格");
                            return;
                        }
                        // Buy-now path: it wraps the chosen SKU as a single order item and skips
                        // the cart.
                        if (NewMaterialsDetails3Activity.this.isBuyNow) {
                            //立即购买，直接进入下单页
                            List<DataBean> mDataList = new ArrayList<>();
                            // The item's own id is the SKU id. Product id, name, unit, quantity
                            // and the SKU's activity price are written onto the object returned by
                            // getMaterials(), while spec, image and the sell and show prices are
                            // written onto the item itself.
                            DataBean bean = new DataBean();
                            bean.setId(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getId());
                            bean.setMaterials(mDataBean);
                            bean.getMaterials().setMaterialsId(mDataBean.getId());
                            bean.getMaterials().setMaterialsName(mDataBean.getName());
                            bean.getMaterials().setUnitType(mDataBean.getUnitType());
                            bean.getMaterials().setUnitTypeName(mDataBean.getUnitTypeName());
                            if (fromType == 103 || fromType == 104) {
                                bean.getMaterials().setNum(productNum);
                            } else {
                                bean.getMaterials().setNum(productNum);
                            }
                            bean.getMaterials().setPrice(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getActivityPrice());//价格
                            bean.setSkuAttr(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getSkuAttr());//规格
                            bean.setMaterialsId(mDataBean.getId());
                            bean.setImage(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getImage());//图片
                            bean.setPriceSell(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getPriceSell());
                            bean.setPriceShow(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getPriceShow());
                            Date dateToday = new Date();
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            formatter.format(dateToday);
                            mDataList.add(bean);
                            List<DataBean> array1 = new ArrayList<>();
                            List<CartListEntity> mDataList_ = new ArrayList<>();
                            // The order page expects two groups in this order: a main-material
                            // group holding the one item, and an empty construction group. Both
                            // are passed as a Serializable list.
                            mDataList_.add(new CartListEntity("主材", mDataList));
                            mDataList_.add(new CartListEntity("施工", array1));
                            // The activityType and the source of activityId depend on fromType.
                            // 102 sends 2 with the intent's activityId, 103 sends 1 and 104 sends
                            // 4, both with the bean's activityId. Any other fromType sends the
                            // bean's marketId and the fromType itself instead.
                            if (fromType == 102) {
                                BaseUtils.with(NewMaterialsDetails3Activity.this).put("isModifyOrder", false)
                                        .put("activityType", 2).put("activityId", getIntent().getStringExtra("activityId"))
                                        .put("mDataList", (Serializable) mDataList_)
                                        .into(CombineOrderAct.class);
                            } else if (fromType == 103) {

                                BaseUtils.with(NewMaterialsDetails3Activity.this).put("isModifyOrder", false)
                                        .put("activityType", 1).put("activityId", mDataBean.getActivityId())
                                        .put("mDataList", (Serializable) mDataList_)
                                        .into(CombineOrderAct.class);
                            } else if (fromType == 104) {

                                BaseUtils.with(NewMaterialsDetails3Activity.this).put("isModifyOrder", false)
                                        .put("activityType", 4).put("activityId", mDataBean.getActivityId())
                                        .put("mDataList", (Serializable) mDataList_)
                                        .into(CombineOrderAct.class);

                            } else {
                                BaseUtils.with(NewMaterialsDetails3Activity.this).put("isModifyOrder", false)
                                        .put("mDataList", (Serializable) mDataList_)
                                        .put("activityId", mDataBean.getMarketId())
                                        .put("fromType", fromType)
                                        .into(CombineOrderAct.class);
                            }
                            // The detail page closes once the order page has been launched.
                            NewMaterialsDetails3Activity.this.finish();

                        } else {
                            // Add-to-cart path. The merchant id comes from yzbMerchant when it has
                            // an id, otherwise from merchantId, and when neither is present only a
                            // toast is shown.
                            if (mDataBean.getYzbMerchant() != null && mDataBean.getYzbMerchant().getId() != null) {
                                presenter.addShopCard(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getYzbMerchant().getId());
                            } else {
                                if (mDataBean.getMerchantId() != null) {
                                    presenter.addShopCard(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getMerchantId());
                                } else {
                                    ToastUtils.show("获取供应商信息异常");
                                }
                            }

                        }
                    }
                    break;
            }
        }
    };


    @Override
    public MaterialsDetailsPresenter createPresenter() {
        return new MaterialsDetailsPresenter(this);
    }

    @Override
    public void getMaterialSuccuss(MaterialDetailResultBean bean) {
        tvSelected.setText("未选择");
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (bean.getErrorCode().equals("0")) {
            if (bean.getData() != null) {
                String status = bean.getData().getUpperFlag();
                // An upperFlag that is empty or anything other than "0" counts as off the shelf.
                // The dialog closes the page only when dismissed, so the rest of the UI is still
                // filled in behind it.
                if (TextUtils.isEmpty(status) || !TextUtils.equals("0", status)) {
                    DialogUtils.showDialog(this, "产品已经下架啦", "知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });

                }
                mDataBean = bean.getData();
                // When skuFlag is 2 the spec row and its divider are hidden, and the cart button
                // then opens the popup directly instead of checking the label.
                if (mDataBean.getSkuFlag() == 2) {
                    ll_selected.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                } else {
                    ll_selected.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.VISIBLE);
                }
                // Any exception here, for example from a null SKU list, is only printed. It also
                // skips whichever of init, initTitle and initBanner have not run yet, leaving the
                // page partly filled.
                try {
                    //设置默认选中第一个
                    if (mDataBean.getMarketingMaterialsSkuList().size() == 1) {
                        // With exactly one SKU it is preselected, so the buttons can proceed
                        // without the user opening the spec popup.
                        curIndexSku = 0;
                        String str = MyUtil.getSpecStr(mDataBean.getMarketingMaterialsSkuList().get(0).getSkuAttr());
                        tvSelected.setText(StringUtil.isEmpty(str) ? "默认" : str);
                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getMarketingMaterialsSkuList().get(0).getPrice(), true));
                    }
                    init();//初始化UI数据
                    initTitle();//初始化标题
                    initBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtil.showToast(bean.getMsg());
            finish();
        }
    }

    /**
     * Reads the account's review state from the static account result. It returns 4 when the
     * account data or register is missing or reading it throws. Callers accept only 1;
     * showAuthDialog gives 4 the "go verify" layout and 2 and 3 the status layout.
     */
    private int checkAuth() {
        int type = 4;
        try {
            if (null != Constant.accountResult && null != Constant.accountResult.getData()) {
                Register register = Constant.accountResult.getData().getRegister();
                if (null != register) {
                    type = register.getIsCheck();
                }
            }
        } catch (Exception e) {

        }
        return type;
    }

    @Override
    public void addShopCardSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            if (Constant.loginType == 1) {
                SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
            } else if (Constant.loginType == 4) {
                SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
            }
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void checkSuccuss(CheckCard bean) {
        if (bean.getBody().isIsExist()) {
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

    //用于验证采购商-- 当前商品是否已加入购物车的接口
    @Override
    public void checkBuyerSuccuss(CheckCard bean) {
        // Same display switch as checkSuccuss, used for the buyer-side existence check.
        if (bean.getBody().isIsExist()) {
            tvCardContent.setText("已加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_check_is_180));
        } else {
            tvCardContent.setText("加入购物车");
            tvCardContent.setBackground(getResources().getDrawable(R.drawable.shape_gradient_buy_180));

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ButterKnife.bind(this);
            StatusBarUtil.setStatusBarLightMode(getWindow());  //沉浸
            seeAllMaterial = getIntent().getBooleanExtra("seeAllMaterial", false);
            designSeePrice = getIntent().getBooleanExtra("designSeePrice", false);
            if (seeAllMaterial) {
                tvSeeAllMaterial.setVisibility(View.VISIBLE);
            } else {
                tvSeeAllMaterial.setVisibility(View.GONE);
            }
            // Detail requests for fromType 101 to 104 are issued by initData; every other value is
            // requested here. This split avoids a second request for those four values.
            if (fromType != 101 && fromType != 102 &&
                    fromType != 103 && fromType != 104) {
                if (getIntent().getStringExtra("materialsId") != null) {
                    presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.material_details3_act;
    }

    /**
     * initTitle calls this last, so the "isShopCard" extra overrides any earlier decision to show
     * the bottom bar.
     */
    private void initView() {
        if (getIntent().getBooleanExtra("isShopCard", false)) {
            layoutBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Constant.loginType == 1) {
            tvCardContent.setText("加入购物车");
            layouBuyNow.setVisibility(View.VISIBLE);
            if (fromType == 104) {
                layouBuyNow.setVisibility(View.VISIBLE);
                tvCardContent.setVisibility(View.GONE);
            }
        } else if (Constant.loginType == 2) {
            layouBuyNow.setVisibility(View.GONE);
            if (fromType == 104) {
                layouBuyNow.setVisibility(View.GONE);
                tvCardContent.setVisibility(View.GONE);
            }
        } else if (Constant.loginType == 4) {
            if (fromType == 104) {
                layouBuyNow.setVisibility(View.VISIBLE);
                tvCardContent.setVisibility(View.GONE);
            } else {
                tvCardContent.setText("加入购物车");
                layouBuyNow.setVisibility(View.GONE);
            }
            // For loginType 4, fromType 105 overrides the choice just made: buy-now only, with
            // both the cart button and the cart shortcut hidden.
            if (fromType == 105) {
                tvCardContent.setText("加入购物车");
                layouBuyNow.setVisibility(View.VISIBLE);
                tvCardContent.setVisibility(View.GONE);
                tv_top_go_card.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping every pending message stops the countdown and any late popup message from
        // updating views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESHUSERINGO));

        // When not in online mode, the name of each intent extra is logged for inspection.
        if (!CommonUrl.getIsOnLineFlag()) {

            Bundle extras = getIntent().getExtras();
            for (String key : extras.keySet()) {
                Log.d("parmars_key", key);
            }
        }

        fromType = getIntent().getIntExtra("fromType", 1);
        if (fromType == 101) {
            if (getIntent().getStringExtra("materialsId") != null) {
                presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
            }
        } else if (fromType == 102) {
            if (getIntent().getStringExtra("materialsId") != null) {
                entranceType = getIntent().getIntExtra("entranceType", 0);
                presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
            }
        } else if (fromType == 103) {
            if (getIntent().getStringExtra("materialsId") != null) {
                entranceType = getIntent().getIntExtra("entranceType", 0);
                presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
            }
        } else if (fromType == 104) {
            if (getIntent().getStringExtra("materialsId") != null) {
                presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
            }
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.ll_title_left, R.id.ll_title_right, R.id.tv_material_details_title_right, R.id.tv_card_content, R.id.layouBuyNow,
            R.id.ll_share, R.id.tvSeeAllMaterial, R.id.tv_top_go_card, R.id.ll_selected, R.id.ll_params, R.id.iv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_selected:
                // The popup exists only after a successful load. fromType 102 to 104 open it in
                // buy-now mode, so confirming there goes to the order page instead of the cart.
                if (bottomSelectPopup == null) {
                    Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                isBuyNow = fromType == 102 || fromType == 103 || fromType == 104;
                bottomSelectPopup.setIsBuyNow(isBuyNow);
                bottomSelectPopup.show();
                break;
            case R.id.ll_params:
                bottomPopupView.show();
                break;
            case R.id.iv_kefu:
                // A chat needs the merchant's IM user name. The loading indicator shown here is
                // dismissed by contactBuyer or registerJpushIm on every outcome.
                if (mDataBean.getMerchantUserName() == null) {
                    Toast.makeText(this, "未获取到供应商信息!", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading(this);
                contactBuyer(mDataBean.getMerchantUserName(), "2", mDataBean.getMerchantName());
                break;
            case R.id.ll_share:
                // The share link is the H5 base, the product-detail path and the product id joined
                // with no separator. The thumbnail uses the image URL under the OSS prefix, or a
                // bundled placeholder when no image URL exists.
                String str = CommonUrl.getBaseH5Url();
                String str1 = CommonUrl.getProductDetailUrl();
                String url = str + str1 + mDataBean.getId();
                UMWeb web = new UMWeb(url);
                web.setTitle(TextUtils.isEmpty(mDataBean.getName()) ? "" : mDataBean.getName());//标题
                web.setThumb(TextUtils.isEmpty(mDataBean.getImageUrl()) ? new UMImage(this, R.mipmap.img_thumbnail) : new UMImage(this, CommonUrl.IMGOSS + "/" + mDataBean.getImageUrl()));  //缩略图
                web.setDescription("我发现个好东西推荐给你，赶快来看看吧。");//描述
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .open();
                break;
            case R.id.layouBuyNow:
                // Identity gate for login types 4 and 1, read from SpUtils rather than from
                // Constant.loginType. Any review state other than 1 shows the auth dialog and
                // stops.
                if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                    int type = checkAuth();
                    if (type != 1) {
                        showAuthDialog(type);
                        return;
                    }
                }
                //单品加购/立即购买提示
                if (mDataBean.getIsOneSell() == 2 && fromType != 104) {
                    TipDialogUtils.init(NewMaterialsDetails3Activity.this, getActivity().getSupportFragmentManager())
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
                            }).show(false);
                    return;
                }
                // No SKUs means nothing can be bought. Without a selection a prompt is shown; in
                // both that case and the selected case the popup opens in buy-now mode, and the
                // handler then completes the order after confirmation.
                if (mDataBean.getMarketingMaterialsSkuList().size() == 0) {
                    ToastUtils.show("当前产品没有规格，不可加购");
                } else {
                    if (tvSelected.getText().toString().equals("未选择")) {
                        ToastUtils.show("请选择规格");
                        if (bottomSelectPopup == null) {
                            Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        isBuyNow = true;
                        bottomSelectPopup.setIsBuyNow(isBuyNow);
                        bottomSelectPopup.show();
                        return;
                    }
                    isBuyNow = true;
                    bottomSelectPopup.setIsBuyNow(isBuyNow);
                    bottomSelectPopup.show();
                }

                break;
            case R.id.ll_title_right:
                BaseUtils.with(getActivity()).into(ChatListActivity.class);
                break;
            case R.id.tv_card_content:
                // The cart button uses the same identity gate as buy-now. For fromType 102 and 103
                // it behaves as buy-now, since init relabels it "立即购买" there.
                if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                    int type = checkAuth();
                    if (type != 1) {
                        showAuthDialog(type);
                        return;
                    }
                }
                if (fromType == 102 || fromType == 103) {
                    //单品加购/立即购买提示
                    if (mDataBean.getIsOneSell() == 2) {
                        TipDialogUtils.init(NewMaterialsDetails3Activity.this, getActivity().getSupportFragmentManager())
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
                                }).show(false);
                        return;
                    }
                    if (mDataBean.getMarketingMaterialsSkuList().size() == 0) {
                        ToastUtils.show("当前产品没有规格，不可加购");
                    } else {
                        if (tvSelected.getText().toString().equals("未选择")) {
                            ToastUtils.show("请选择规格");
                            if (bottomSelectPopup == null) {
                                Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            isBuyNow = true;
                            bottomSelectPopup.setIsBuyNow(isBuyNow);
                            bottomSelectPopup.show();
                            return;
                        }
                        isBuyNow = true;
                        bottomSelectPopup.setIsBuyNow(isBuyNow);
                        bottomSelectPopup.show();
                    }
                } else {
                    // When skuFlag is 2 there is no spec row, so the popup always opens in cart
                    // mode and the quantity is chosen there.
                    if (mDataBean.getSkuFlag() == 2 && mDataBean.getMarketingMaterialsSkuList().size() > 0) {
                        isBuyNow = false;
                        bottomSelectPopup.setIsBuyNow(isBuyNow);
                        bottomSelectPopup.show();
                    } else {
                        if (mDataBean.getMarketingMaterialsSkuList().size() == 0) {
                            ToastUtils.show("当前产品没有规格，不可加购");
                        } else {
                            if (tvSelected.getText().toString().equals("未选择")) {
                                ToastUtils.show("请选择规格");
                                if (bottomSelectPopup == null) {
                                    Toast.makeText(this, "无可选规格", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                isBuyNow = false;
                                bottomSelectPopup.setIsBuyNow(isBuyNow);
                                bottomSelectPopup.show();
                                return;
                            }
                            // With a SKU already chosen, the item is added straight away, using
                            // the current curIndexSku and productNum (1 unless a popup
                            // confirmation changed it).
                            if (mDataBean.getYzbMerchant() != null && mDataBean.getYzbMerchant().getId() != null) {
                                presenter.addShopCard(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getYzbMerchant().getId());
                            } else {
                                if (mDataBean.getMerchantId() != null) {
                                    presenter.addShopCard(mDataBean.getMarketingMaterialsSkuList().get(curIndexSku).getId(), productNum, mDataBean.getMerchantId());
                                } else {
                                    ToastUtils.show("获取品牌商信息异常");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_top_go_card://进购物车
                // After the same identity gate, it posts an event telling the home screen which
                // cart tab to open: one event for loginType 1, another for 4. Result 201 is set
                // only when the "isFromScanner" extra is true, then the page closes.
                if (SpUtils.getInstance(this).getLoginType() == 4 || SpUtils.getInstance(this).getLoginType() == 1) {
                    int type = checkAuth();
                    if (type != 1) {
                        showAuthDialog(type);
                        return;
                    }
                }
                if (Constant.loginType == 1) {
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_HOME_GOTO_SHOPCARD));
                } else if (Constant.loginType == 4) {
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_HOME_GOTO_PURCHASE));
                }
                if (getIntent() != null && getIntent().getBooleanExtra("isFromScanner", false)) {

                    setResult(201);
                }
                finish();
                break;
            case R.id.tv_material_details_title_right:
                // The first tap marks the product saved, posts the event carrying true and closes
                // the page; later taps on the same bean only show "已添加".
                if (mDataBean.isSave()) {
                    ToastUtils.show("已添加");
                } else {
                    mDataBean.setSave(true);
                    ToastUtils.show("添加成功");
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_FREE_MATERIALSDETAILS_TRUE, true));
                    finish();
                }
                break;
            //            点击返回上一个界面
            case R.id.ll_title_left:
                finish();
                break;
            case R.id.tvSeeAllMaterial: //查看所有材料
                // Sets the global materialsType to 1 before the list page opens. The merchant id
                // is taken from merchantId first, then from yzbMerchant, and when neither exists
                // the page stays open.
                Constant.materialsType = 1;
                String merchantId = "";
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
                // Reached after any launch or the "not found" toast, so the detail page closes in
                // both cases.
                finish();
                break;
        }
    }


    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Runs after each successful load and rebuilds everything that depends on mDataBean. That
     * covers the refresh listener, both popups, unit and title, receiving term, service tags,
     * remark, category, price header, description WebView and the fromType-specific panels.
     */
    public void init() {
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        // Refresh clears the quantity, the SKU choice and the label before reloading. fromType 101
        // to 104 reload by the intent's materialsId, and any other value reloads by the id of the
        // bean already shown.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                productNum = 1;
                curIndexSku = -1;
                tvSelected.setText("未选择");
                if (fromType == 101) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
                    }
                } else if (fromType == 102) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        entranceType = getIntent().getIntExtra("entranceType", 0);
                        presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
                    }
                } else if (fromType == 103) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        entranceType = getIntent().getIntExtra("entranceType", 0);
                        presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
                    }
                } else if (fromType == 104) {
                    if (getIntent().getStringExtra("materialsId") != null) {
                        presenter.getMaterialDetailInfoNew(getIntent().getStringExtra("materialsId"));
                    }
                } else {
                    presenter.getMaterialDetailInfoNew(mDataBean.getId());
                }

            }
        });

        // The spec popup lists materialsSkuList; this page reads the choice back from the marketing SKUs.
        mDataBean.setMaterialsSkuList(mDataBean.getMarketingMaterialsSkuList());
        // The popup gets this activity's handler so it can post message 10 with the confirm flag
        // in obj and the quantity in arg1.
        bottomSelectPopup = new BottomSelectPopup(NewMaterialsDetails3Activity.this, mDataBean, 3, handler, fromType);
        bottomSelectPopup.setIslogin(SharedUtils.getBoolean("isLogin"));
        bottomSelectPopupView = new XPopup.Builder(NewMaterialsDetails3Activity.this).moveUpToKeyboard(false).asCustom(bottomSelectPopup);
        // The type is compared through toString against both "2.0" and "2", so a value that prints
        // as 2.0 is treated the same as 2. Either one hides the parameters row.
        if (mDataBean.getMaterialsType() != null && (mDataBean.getMaterialsType().toString().equals("2.0") || mDataBean.getMaterialsType().toString().equals("2"))) {
            ll_params_parent.setVisibility(View.GONE);
        } else {
            ll_params_parent.setVisibility(View.VISIBLE);

        }
        bottomPopup = new BottomPopup(NewMaterialsDetails3Activity.this, mDataBean);
        bottomPopupView = new XPopup.Builder(NewMaterialsDetails3Activity.this).moveUpToKeyboard(false).asCustom(bottomPopup);


        // The customer-service button appears only for loginType 1 or 4.
        if ((Constant.loginType == 1 || Constant.loginType == 4) && null != mDataBean) {
            iv_kefu.setVisibility(View.VISIBLE);
        } else {
            iv_kefu.setVisibility(View.GONE);
        }

        // With a unitType of 0 or below, tempStr stays empty and the unit label reads just "元/".
        String tempStr = "";
        if (mDataBean.getUnitType() > 0) {
            tempStr = MyUtil.getUnitTypeStr("" + mDataBean.getUnitType());  //例如： 个
        }
        tvUnit.setText("元/" + tempStr);

        tvMaterialDetailsTitle.setText(mDataBean.getName());
        // The title text starts fully transparent; the scroll listener fades it in.
        tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));

        //收货期限
        tvLimit.setText("未知");
        if (!StringUtil.isEmpty(mDataBean.getRecevingTerm())) {
            try {
                int day = Integer.parseInt(mDataBean.getRecevingTerm());
                if (Constant.baseInfo != null) {
                    for (int i = 0; i < Constant.baseInfo.getBody().getYzbSendTermList().size(); i++) {
                        if (Constant.baseInfo.getBody().getYzbSendTermList().get(i).getValue().equals("" + day)) {
                            tvLimit.setText(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getLabel());
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Each flag equal to "1" gives the negative wording and tag; any other value, including
        // null, gives the positive one. The full-box flag is the exception: "1" hides its tag and
        // adds nothing. For example, with only the freight flag set to "1", the summary reads
        // "整箱发货、不含运费、上楼服务、提供安装".
        StringBuffer Limit_service_show = new StringBuffer();
        ll_limit_service.setVisibility(View.GONE);
        if (mDataBean.getAllDeliverFlag() != null && mDataBean.getAllDeliverFlag().equals("1")) {
            tvLimit_service1.setVisibility(View.GONE);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service1.setText("整箱发货");
            Limit_service_show.append("整箱发货、");
        }

        if (mDataBean.getLogisticsFlag() != null && mDataBean.getLogisticsFlag().equals("1")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service2.setText("不含运费");
            Limit_service_show.append("不含运费、");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service2.setText("包运费");
            Limit_service_show.append("包运费、");
        }

        if (mDataBean.getUpstairsFlag() != null && mDataBean.getUpstairsFlag().equals("1")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service3.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service3.setText("不上楼");
            Limit_service_show.append("不上楼、");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service3.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service3.setText("上楼服务");
            Limit_service_show.append("上楼服务、");
        }

        if (mDataBean.getInstallationFlag() != null && mDataBean.getInstallationFlag().equals("1")) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_unallowed);
            tvLimit_service4.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service4.setText("不提供安装");
            Limit_service_show.append("不提供安装");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_tag_allow);
            tvLimit_service4.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLimit_service4.setText("提供安装");
            Limit_service_show.append("提供安装");
        }
        tvLimit_service_show.setText(Limit_service_show.toString());
        tv_remark.setText(TextUtils.isEmpty(mDataBean.getBuyRemarks()) ? "暂无数据" : mDataBean.getBuyRemarks());


        tvName.setText(mDataBean.getName());
        // The category levels are joined with "·". An empty first level still lets the next one
        // start with the separator: an empty a, b "X" and c "Y" give "·X·Y".
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.isEmpty(mDataBean.getCategoryaName())) {
            sb.append(mDataBean.getCategoryaName());
        }
        if (!StringUtil.isEmpty(mDataBean.getCategorybName())) {
            sb.append("·" + mDataBean.getCategorybName());
        }
        if (!StringUtil.isEmpty(mDataBean.getCategorycName())) {
            sb.append("·" + mDataBean.getCategorycName());
        }
        tvCategory.setText(sb.toString());
        // Price header for the whole product. For loginType 4 with isOneSell 2, buy-now is hidden,
        // the combination hint shows and the price is masked. Otherwise loginType 4 shows the
        // activity price, as a single value when min equals max or as "min-max" when they differ.
        if (Constant.loginType == 4) {
            tvPrice.getPaint().setFlags(0);   //取消设置的的划线
            if (mDataBean.getIsOneSell() == 2) {
                //单品销售直接隐藏立即购买
                layouBuyNow.setVisibility(View.GONE);
                tvCombination.setVisibility(View.VISIBLE);
                tvPrice.setText("***");
            } else {
                if (mDataBean.getActivityPriceMin() != mDataBean.getActivityPriceMax()) {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "-" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMax(), true));
                } else {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                }
            }
        } else if (Constant.loginType != 2 && Constant.loginType != 99 && Constant.loginType != 3) {
            // Login types other than 2, 99, 3 and 4: isOneSell 2 shows a struck-through show price
            // plus the combination hint. Otherwise the sell range is shown, or the activity range
            // when designSeePrice is set.
            if (mDataBean.getIsOneSell() == 2) {
                //单品销售直接隐藏立即购买
                layouBuyNow.setVisibility(View.GONE);
                tvPrice.getPaint().setAntiAlias(true);
                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceShow(), true));
                tvCombination.setVisibility(View.VISIBLE);
            } else if (!designSeePrice) {
                tvPrice.getPaint().setFlags(0);   //取消设置的的划线
                tvPrice.setText("¥" + MyUtil.getPriceStr(mDataBean.getPriceSellMin(), mDataBean.getPriceSellMax()));
            } else {
                tvPrice.getPaint().setFlags(0);   //取消设置的的划线
                if (mDataBean.getActivityPriceMin() != mDataBean.getActivityPriceMax()) {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "-" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMax(), true));
                } else {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                }
            }
        } else {
            tvPrice.getPaint().setFlags(0);   //取消设置的的划线
            // For loginType 3 the first branch always applies. For 2 and 99 it applies only when
            // the supplier's merchantType is not 2, and those prices carry "元/" plus the unit. For
            // example, min 10 and max 20 would read "¥10-20元/个", while merchantType 2 drops the
            // unit.
            if ((Constant.loginType != 2 && Constant.loginType != 99)
                    || (!Constant.gysLoginBean.getMerchantType().toString().equals("2.0")
                    && !Constant.gysLoginBean.getMerchantType().toString().equals("2"))) {
                if (mDataBean.getActivityPriceMin() != mDataBean.getActivityPriceMax()) {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "-" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMax(), true) + "元/" + tempStr);
                } else {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "元/" + tempStr);
                }
            } else {
                if (mDataBean.getActivityPriceMin() != mDataBean.getActivityPriceMax()) {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "-" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMax(), true) + "元");
                } else {
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true) + "元");
                }
            }
        }

        // A failure while preparing the description, such as missing content, is only printed, so
        // the panels below are still set up.
        try {
            initWebView();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // fromType 102 to 104 hide the see-all entry and the cart shortcut. loginType 1 loses the
        // main button, and other types see it as "立即购买".
        if (fromType == 102 || fromType == 103 || fromType == 104) {
            tvSeeAllMaterial.setVisibility(View.GONE);
            tv_top_go_card.setVisibility(View.GONE);
            if (Constant.loginType == 1) {
                tvCardContent.setVisibility(View.GONE);
            } else {
                tvCardContent.setText("立即购买");
                tvCardContent.setVisibility(View.VISIBLE);
            }
            // For 103 the panel shows the first SKU's price and the remaining purchasable count.
            // For 102 the countdown panel is used, and 104 then hides both panels in favour of the
            // plain price row.
            if (fromType != 102 && fromType != 104) {
                rlMzth.setVisibility(View.GONE);
                rlClear.setVisibility(View.VISIBLE);
                tvNewPriceClear.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getMarketingMaterialsSkuList().get(0).getPrice(), true));
                tvLeaveNum.setText(String.valueOf(mDataBean.getBuyCount()));
            } else {
                rlMzth.setVisibility(View.VISIBLE);
                rlClear.setVisibility(View.GONE);
                if (fromType == 104) {
                    ll_price.setVisibility(View.VISIBLE);
                    tvCardContent.setVisibility(View.GONE);
                    rlMzth.setVisibility(View.GONE);
                    rlClear.setVisibility(View.GONE);
                }
                // Status 3 switches the panel to its ended background and the "ended" block in
                // place of the countdown.
                if (mDataBean.getStatus() == 3) {//已结束
                    rlMzth.setBackgroundResource(R.drawable.img_mzth_background_yjs);
                    ll_th_over.setVisibility(View.VISIBLE);
                    ll_th.setVisibility(View.GONE);
                } else {
                    rlMzth.setBackgroundResource(R.drawable.img_mzth_background);
                    ll_th_over.setVisibility(View.GONE);
                    ll_th.setVisibility(View.VISIBLE);
                }
                //开始活动剩余时间
                promotionTime = mDataBean.getPromotionalTime() / 1000;
                if (promotionTime > 0) {
                    handler.removeMessages(0);
                    handler.sendEmptyMessage(0);
                }

                // The large price is the minimum sell price, and the struck-through price beside
                // it is the minimum activity price.
                tvNewPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getPriceSellMin(), true));
                tvOldPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(mDataBean.getActivityPriceMin(), true));
                tvOldPrice.getPaint().setAntiAlias(true);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        } else {
            rlClear.setVisibility(View.GONE);
            rlMzth.setVisibility(View.GONE);
            ll_price.setVisibility(View.VISIBLE);
        }
    }

    /**
     * fromType 7 hides the bottom bar and shows the title's add button. 100 and 101 hide both. Any
     * other value shows the bottom bar, the message entry and share. loginType 2, 99 or 3 and
     * designSeePrice then hide more, and initView gets the final word.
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
            llTitleRight.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);
        }
        if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
            layoutBottom.setVisibility(View.GONE);
        }
        if (designSeePrice) {
            llTitleRight.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);
            tvMaterialDetailsTitleRight.setVisibility(View.GONE);
        }
        initView();
    }


    //倒计时
    private long promotionTime;

    /**
     * Splits a second count into days, hours, minutes and seconds, padding every part except days
     * to two digits. For example 90061 gives 90061/3600 = 25 hours, so 1 day and 1 hour; (90061 −
     * 90000)/60 = 1 minute; 90061 % 60 = 1 second. It displays "1", "01", "01", "01".
     */
    private void countDown(long times) {
        long day = times / 3600 / 24;
        long hour = (times / 3600 - day * 24);
        long minute1 = (times - times / 3600 * 3600) / 60;
        long second = times % 60;

        String strHour = hour < 10 ? "0" + hour : hour + "";
        String strMinute = minute1 < 10 ? "0" + minute1 : minute1 + "";
        String strSecond = second < 10 ? "0" + second : second + "";

        tv_day.setText(day + "");
        tvHour.setText(strHour);
        tvMinute.setText(strMinute);
        tvSecond.setText(strSecond);
    }


    /**
     * The image string is split on "|" when it contains one, otherwise on ",", and empty pieces
     * are skipped. "|" takes precedence, so "a|b,c" yields "a" and "b,c". A string with neither
     * separator yields one URL, which is only the OSS prefix and "/" when the string is empty.
     */
    private void initBanner() {
        images.clear();
        if (mDataBean.getImages().contains("|")) {
            String[] strs = mDataBean.getImages().split("\\|");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtil.isEmpty(strs[i])) {
                    Log.e("initBanner", i + ":" + strs[i]);
                    images.add(CommonUrl.IMGOSS + "/" + strs[i]);
                }
            }
        } else if (mDataBean.getImages().contains(",")) {
            String[] strs = mDataBean.getImages().split(",");
            for (int i = 0; i < strs.length; i++) {
                if (!StringUtil.isEmpty(strs[i])) {
                    Log.e("initBanner", i + ":" + strs[i]);
                    images.add(CommonUrl.IMGOSS + "/" + strs[i]);
                }
            }
        } else {
            images.add(CommonUrl.IMGOSS + "/" + (StringUtil.isEmpty(mDataBean.getImages()) ? "" : mDataBean.getImages()));
        }
        Log.e("initBanner", images.size() + "");
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoaderUtils());
        banner.setImages(images);
        //设置banner切换动画
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置
        banner.setIndicatorGravity(7);
        // Tapping a page opens the full-screen viewer on the same image list at that position.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImgViewPagerActivity.startActivity(NewMaterialsDetails3Activity.this, mDataBean.getName(), images, position);

            }
        });
        banner.start();
    }

    /**
     * Configures the description WebView with a desktop user agent, JavaScript, DOM storage, no
     * caching and mixed content allowed from API 21. It then rewrites the product's HTML before
     * loading it, and finally wires the title fade and the progress bar.
     */
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();

        //设置为pc端的UserAgent
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/57.0.2987.110 Safari/537.36");

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //关闭应用缓存
        webSettings.setAppCacheEnabled(false);
        //启用或者禁用WebView类似于“宽视图”，支持wide viewport标记的HTML布局 //和缩放页
        webSettings.setUseWideViewPort(true);

        //本地自适应宽度.(这样WEB端再通过css适配就能在Android兼容了)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //设置支持DOM
        webSettings.setDomStorageEnabled(true);
        // 设置支持放缩
        webSettings.setSupportZoom(false);
        //设置显示缩放按钮
        webSettings.setBuiltInZoomControls(false);

        webSettings.setJavaScriptEnabled(true);

        //解决图片不显示
        webSettings.setBlockNetworkImage(false);

        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //解决http和https的兼容性问题
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // The content is parsed as a body fragment so that bare HTML snippets get a full document
        // around them.
        Document document = Jsoup.parseBodyFragment(mDataBean.getContent().toString());

        if (null != document) {

            Log.d("DocumentDocument", "onHtml: 解析document成功");
            Elements elements = document.select("img");

            Log.d("DocumentDocument", "onHtml: 解析document成功elements:" + elements);
            if (null != elements && !elements.isEmpty()) {
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    // Every image is forced to full width with automatic height so that wide
                    // pictures fit the screen.
                    element.attr("width", "100%");
                    element.attr("height", "auto");
                }
            }

            Elements elementsp = document.select("p");
            if (null != elementsp && !elementsp.isEmpty()) {
                for (int i = 0; i < elementsp.size(); i++) {
                    Element element = elementsp.get(i);
                    // Setting the attribute replaces any existing style on the paragraph, so
                    // inline paragraph styles from the content are dropped in favour of the fixed
                    // font size.
                    element.attr("style", "font-size:24px");
                }
            }
            Log.d("DocumentDocument", "onHtml: 解析document成功elements:" + elements);
            Log.d("DocumentDocument", "onHtml: 解析document成功document:" + document);
            Log.d("DocumentDocument", "onHtml: 解析xml成功:" + document.toString());
            // The rewritten HTML is loaded as a string with no base URL.
            webView.loadDataWithBaseURL(null, document.toString(), "text/html", "utf-8", "");
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        scroolView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The title bar fades in over the first 750 pixels of scroll. For example y = 300
                // gives scale 0.4 and alpha 102. Past 750 only the background is set to white, and
                // the icons keep their last alpha.
                if (y <= 0) {       //设置标题的背景颜色
                    reMaterialTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvMaterialDetailsTitle.setTextColor(Color.argb(0, 0, 0, 0));
                    tvMaterialDetailsTitleRight.setTextColor(Color.argb(255, 255, 255, 255));
                } else if (y > 0 && y <= 750) {    //滑动距离低于头部图片高度的时候，修改标题导航栏的透明度
                    float scale = (float) y / 750;
                    float alpha = (255 * scale);
                    reMaterialTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

                    tvMaterialDetailsTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));

                    ivTopBlack.setAlpha(alpha);
                    ivTopGoMessage.setAlpha(alpha);
                    iv_share.setAlpha(alpha);
                    tvMaterialDetailsTitleRight.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    // Scrolling down switches to dark icons without the round backgrounds;
                    // scrolling back up restores white icons on their backgrounds.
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
                } else {
                    reMaterialTitle.setBackgroundColor(Color.WHITE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100% and shown with the current value below that.
                if (newProgress == 100) {
                    //网页加载完成
                    webViewProgressBar.setVisibility(View.GONE);
                } else {
                    //加载中
                    webViewProgressBar.setVisibility(View.VISIBLE);
                    webViewProgressBar.setProgress(newProgress);
                }
            }
        });
    }


    private void selectSexDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_sex_dialog)    //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvMan = holder.getView(R.id.tvMan);
                        TextView tvWoman = holder.getView(R.id.tvWoman);
                        tvWoman.setTextColor(getResources().getColor(R.color.colorTheme));
                        tvMan.setTextColor(getResources().getColor(R.color.black));
                    }
                })
                .setDimAmount(0.3f)       //调节灰色背景透明度[0-1]
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }


    /**
     * Only logs each share stage. On error, a toast asking to install the app appears only when
     * the message matches the SDK's "app not installed" text exactly.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("umShareListener_onStart", platform.getName());
        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("umShareListener_Re", platform.getName());
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("umShareListener_onError", platform.getName());
            if (t.getMessage().equals("错误码：2008 错误信息：没有安装应用")) {
                ToastUtils.show("请安装应用");
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("umShareListener_Cancel", platform.getName());
        }
    };


    //建立本地会话
    private void contactBuyer(String targetId, String storeType, String detailTitle) {
        if (targetId == null) {
            dissLoading();
            Toast.makeText(this, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(targetId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                if (responseCode == 0) {
                    Intent intent = new Intent(NewMaterialsDetails3Activity.this, ChatActivity.class);
                    intent.putExtra("mDataBean", mDataBean);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    String notename = userInfo.getNotename();
                    String targetName;
                    // The chat title prefers the note name, then the nickname, then the user name.
                    if (TextUtils.isEmpty(notename)) {
                        targetName = userInfo.getNickname();
                        if (TextUtils.isEmpty(targetName)) {   //nickName
                            targetName = userInfo.getUserName();
                        }
                    } else {
                        targetName = notename;
                    }
                    intent.putExtra("conv_title", targetName);
                    // The chat screen gets storeType from the user's IM extras rather than from
                    // the parameter; the parameter reaches it only through the registration
                    // extras.
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    Conversation mConv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    // A missing conversation is created and announced on the chat library's own
                    // EventBus, so its conversation list picks it up.
                    if (mConv == null) {
                        mConv = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        cn.jpush.im.android.eventbus.EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(mConv).build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {
                    //未注册IM，先注册
                    registerJpushIm(targetId, storeType, detailTitle);
                } else if (responseCode == 871300) {
                    dissLoading();
                    OffLineNoticeDialog.getInstance(NewMaterialsDetails3Activity.this, getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }

    /**
     * Registers the merchant's IM account with a password derived from the user name. The
     * merchant's address, nickname, contact fields and storeType go into the profile, along with
     * the current user's id chosen by loginType, which stays empty for any other type. On success
     * the credentials are stored and contactBuyer is retried; on failure the error is handled and
     * the loading state ends.
     */
    private void registerJpushIm(String userName, String storeType, String detailTitle) {
        String sginPassWord = CreateSignUtils.passWord(userName);
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<>();
        String id = "";
        if (Constant.loginType == 1) {
            id = Constant.accountResult.getData().getWorker().getId();
        } else if (Constant.loginType == 3) {//分组
            id = Constant.fzUserBean.getId();
        } else if (Constant.loginType == 2) {//供应商
            id = Constant.gysLoginBean.getId();
        } else if (Constant.loginType == 4) {
            id = Constant.accountResult.getData().getWorker().getId();
        }
        info.setAddress(mDataBean.getMerchantAddress());
        info.setNickname(mDataBean.getMerchantRealName());
        map.put("detailTitle", mDataBean.getMerchantName());
        map.put("headUrl", mDataBean.getMerchantHeadUrl());
        map.put("tel1", mDataBean.getMerchantServicephone());
        map.put("tel2", mDataBean.getMerchantMobile());
        map.put("storeType", storeType);
        map.put("userId", id);
        info.setExtras(map);
        JMessageClient.register(userName, sginPassWord, info, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    SharePreferenceManager.setRegisterName(userName);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    contactBuyer(userName, storeType, detailTitle);
                } else {
                    HandleResponseCode.onHandle(NewMaterialsDetails3Activity.this, i, false);
                    dissLoading();
                }
            }
        });
    }

    /**
     * Type 4 shows the "go verify" layout, whose left button dismisses and whose right button
     * opens AuthInfoActivity. Other types show the status layout: 2 shows a red "查看" button that
     * opens AuditingFailNewActivity, and 3 shows an "确定" that only dismisses. Any other value
     * matches neither case, so the status layout keeps its default content and the button does
     * nothing.
     */
    private void showAuthDialog(int type) {
        NiceDialog.init().setLayoutId(R.layout.dialog_auth).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                LinearLayout layoutConfirm = holder.getView(R.id.ll_confirm);
                LinearLayout layoutAuth = holder.getView(R.id.ll_auth);
                ImageView logo = holder.getView(R.id.iv_logo);
                TextView content = holder.getView(R.id.tv_content);
                TextView tvBtn = holder.getView(R.id.tv_btn);
                if (type == 4) {
                    layoutAuth.setVisibility(View.VISIBLE);
                    layoutConfirm.setVisibility(View.GONE);
                } else {
                    layoutConfirm.setVisibility(View.VISIBLE);
                    layoutAuth.setVisibility(View.GONE);
                    switch (type) {
                        case 2:
                            tvBtn.setBackgroundResource(R.drawable.shape_auth_red_btn);
                            logo.setImageResource(R.mipmap.img_smrz_wtg);
                            content.setText("很抱歉！你认证信息审核未通过。");
                            tvBtn.setText("查看");
                            break;
                        case 3:
                            logo.setImageResource(R.mipmap.img_smrz_rzz);
                            content.setText("很抱歉！您的认证信息还在审核中，请稍后再试！");
                            tvBtn.setText("确定");
                            break;
                    }
                }
                tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case 2:
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                BaseUtils.with(NewMaterialsDetails3Activity.this).into(AuditingFailNewActivity.class);
                                break;
                            case 3:
                                if (null != dialog) {
                                    dialog.dismiss();
                                }
                                break;
                        }
                    }
                });
                holder.getView(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                    }
                });
                holder.getView(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != dialog) {
                            dialog.dismiss();
                        }
                        BaseUtils.with(NewMaterialsDetails3Activity.this).into(AuthInfoActivity.class);

                    }
                });
            }
        }).setDimAmount(0.3f).setWidthF(0.8).setShowBottom(false).show(getSupportFragmentManager());
    }

}
