package supplier.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import app.vision.com.zbb.activity.order.OrderPayActivity;
import app.vision.com.zbb.activity.order.PaySelectAct;
import app.vision.com.zbb.activity.order.SupplyAndDemandOrderListAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MapEntity;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.PayRateBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.bean.WorkerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.CashierInputFilter;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.customerview.swipMenu.SwipeMenuLayout;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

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
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupdemo.custom.BottomCouponsPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

import message.fragment.ToDoFragment;

import supplier.bean.CusMaterialsList;
import supplier.bean.MaterialsList;
import supplier.bean.PurchaseOrderDetailsOtherBean;
import supplier.bean.PurchaseOrderDetailsPerfectBean;
import supplier.presenter.PurchaseOrderDetailsPresenter;
import supplier.view.PurchaseOrderDetailsView;

/**
 * 采购订单详情
 */
public class PurchaseOrderDetailsActivity extends MvpActivity<PurchaseOrderDetailsView, PurchaseOrderDetailsPresenter> implements PurchaseOrderDetailsView {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_purchase_order_details_new;
    }

    @Override
    public PurchaseOrderDetailsPresenter createPresenter() {
        // The presenter is built with this activity; the view callbacks it reports to are the
        // PurchaseOrderDetailsView methods implemented further down, such as
        // getPurchaseOrderDetailsSuccuss and updateOrderStatusSuccuss.
        return new PurchaseOrderDetailsPresenter(this);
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

    /**
     * Every event that reaches this screen reloads the order, whatever its code. The code only
     * picks refreshType: 819 gives 2, the materials-refresh constant and 1282 give 1, and any
     * other code leaves the previous value in place.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 819) {
            refreshType = 2;
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_REFRESH_MATERILS_FOR_PRUCHASE) {
            refreshType = 1;
        } else if (eventCenter.getEventCode() == 1282) {
            refreshType = 1;
        }
        // Both list screens get their static hasEditOrder flag set before the reload starts, so
        // the flag is set even if the reload itself later fails.
        SupplierPurchaseAct.hasEditOrder = true;
        SupplyAndDemandOrderListAct.hasEditOrder = true;
        // The id is read from the loaded detailsBean rather than from the orderId extra, so this
        // handler needs a details reply to have been stored already.
        presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initListener() {

    }

    TextView tvOrderDetailsOrderNumber; //订单编号
    TextView tv_order_details_delivery_time; //交货时限
    TextView tv_order_details_failure_time; //失效时间
    LinearLayout ll_order_details_failure_time;
    TextView tvOrderDetailsOrderTime, tvOrderDetailsOrderPayTime; //下单时间和支付时间
    LinearLayout llOrderDetailsOrderPayTime, ll_cancle_reason, ll_cancle_time; //取消原因和时间
    TextView tvOrderDetailsOrderRemarks; //备注
    TextView tvOrderDetailsConsignee, tvOrderDetailsOrderPhone; //收货人
    TextView tvOrderDetailsOrderAddress; //收货地址

    TextView tv_order_details_order_money_tradservice, tvOrderDetailsOrderMoney, tv_order_details_money_remark;

    TextView tv_order_details_cancle_time, tv_order_details_cancle_reason; //取消原因，取消时间

    TextView tvPurchaseOrderDetailsContactBuyers, tvPurchaseOrderDetailsContactSeller;/*联系买家,卖家*/
    TextView tvPurchaseOrderDetailsCallUp, tvPurchaseOrderDetailsUpdateServiceMoney;/*买家电话，修改服务费*/
    TextView tvPurchaseOrderDetailsSellerCallUp, tvPurchaseOrderDetailsConfirmOrder;/*卖家电话，确认下单*/
    TextView tvPurchaseOrderDetailsAddSpreadProduct, tvPurchaseOrderDetailsCancleOrder; /*添加推广商品，取消订单*/
    TextView tvPurchaseOrderDetailsAddMaterils;/*添加主材*/
    TextView tv_purchase_order_details_delivery_delay;/* 延长收货*/

    RelativeLayout tv_purchase_order_details_cancle_order_rl, tv_purchase_order_details_redo_order_rl;/*取消订单，重新下单*/
    TextView tv_purchase_order_details_redo_order;

    TextView tvOrderDetailsOrderStatus;

    /**
     * The first list shows the order's items from materialsBeanList; the second, inside
     * rlPurchaseOrderDetailsChajia, is bound to tempListBeans, and that container is hidden on
     * every successful details reply.
     */
    RecyclerView recyclerPurchaseOrderDetailsGoods, recyclerPurchaseOrderDetailsChajiaGoods;
    RelativeLayout rlPurchaseOrderDetailsChajia;
    private SingleReAdpt goodsAdapter, chajiaGoodsAdapter;
    /**
     * Items of the current order, backing goodsAdapter. Each successful details reply clears it
     * and adds getOrderData() in the same order, so an adapter position i also indexes
     * getOrderData() in the remark click handler; it also supplies the materials ids joined into
     * idsStr.
     */
    private List<MaterialsList> materialsBeanList = new ArrayList<>();
    /**
     * Backing list for chajiaGoodsAdapter; every successful details reply clears it.
     */
    private List<CusMaterialsList> tempListBeans = new ArrayList<>();
    /**
     * Last successful details reply. It stays null until the first one arrives and is replaced,
     * not merged, by each later one; a reply with an error code leaves the previous one in place.
     */
    private PurchaseOrderDetailsPerfectBean detailsBean;

    /**
     * Phone number kept across an asynchronous permission request, so onRequestPermissionsResult
     * can still dial or save it after callPhone or saveAddressBook has returned.
     */
    private String phone;
    /**
     * Contact name kept together with phone for the save-contact permission request.
     */
    private String saveName;
    /**
     * From the isSupply extra; when true, the cancel dialog calls orderUpdateSupply with only the
     * order id instead of orderUpdate with the chosen reason text.
     */
    private boolean isSupply;
    SmartRefreshLayout refresh;
    /**
     * From the id extra. When it is non-empty and a reply shows status 6, it is passed to
     * deleteToDoMsg.
     */
    private String id;
    /**
     * From the orderId extra; used for every details load and for pay, shipping, delay, plan and
     * reorder requests, while edits, cancels and deletes use the id inside detailsBean.
     */
    private String orderId;
    /**
     * Comma-joined materials ids of the current items, rebuilt by loadPlanList and initPay and
     * reused by the coupon paging request. Items with an empty id are skipped, so ids a, empty and
     * b give "a,b".
     */
    String idsStr;
    /**
     * Set to 1 after a materials change (the materials event, event 1282 or a materials deletion)
     * and to 2 after event 819 or a product deletion; starts at 0.
     */
    private int refreshType = 0;
    AutoFrameLayout svPurchaseOrderDetails;
    LinearLayout llPurchaseOrderDetailsBottom, ll_order_details_money1;
    ImageView ivFinishPurchaseOrderDetails;

    TextView tvOrderDetailsMoney1, tvOrderDetailsMoney, tv_order_details_order_money_service, tv_order_details_order_money_pay;
    LinearLayout ll_order_details_order_money_tradservice, ll_order_money_coupons, ll_order_money_pay; //在线支付手续费  优惠券优惠  待支付
    TextView tv_order_details_order_money_coupons; //优惠券

    LinearLayout ll_order_details_delivery_1, ll_order_details_delivery_2, ll_order_details_delivery_3;
    TextView tv_order_details_delivery_1, tv_order_details_delivery_2, tv_order_details_delivery_3;
    TextView tvOrderDetailsOrderMoneyName;
    TextView tv_hint;
    AutoLinearLayout ll_store;
    TextView tvStore;


    RelativeLayout rl_copy2;

    /**
     * Set just before the cancel-reason dialog opens. When a later details reply shows status 8
     * while it is set, the flag is cleared and the screen closes.
     */
    private boolean hasCancle;

    /**
     * Coupons handed to the popup. getDiscountCouponsByIdsSuccuss2 and initPay refill it before
     * showing the popup, and handler message 10 replaces it with the popup's own data to sum the
     * selected ones.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> mCouponsList = new ArrayList<>();
    /**
     * Coupon plans from getUsableCouponPlanSuccuss. filterData drops fetched coupons whose id
     * matches a plan, the plans are listed first with isPlan set to 1, and the new-pay path passes
     * this list to PaySelectAct.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> mPlanList = new ArrayList<>();
    private BottomCouponsPopup bottomSelectPopup;
    private BasePopupView bottomSelectPopupView;

    /**
     * Selected coupon ids joined by commas, built by handler message 10 and sent to PaySelectAct
     * as couponIds.
     */
    private String couponsId = "";//优惠券ID
    /**
     * Holds the popup's list and page under the two keys below once message 11 reports at least
     * one selected coupon; initPay's older path reopens the popup from it instead of fetching
     * again.
     */
    private Map<String, Object> cacheMap = new HashMap<>();
    private String map_key_cache_data = "cache_select_data";
    private String map_key_cache_currentPage = "cache_select_curren_page";

    /**
     * Starts true; while true, initPay sends users whose VIP type is not 1 straight to
     * PaySelectAct with mPlanList, and the coupon popup path runs only when it is false.
     */
    private boolean isUseNewPay = true;
    /**
     * Service fee of the order last drawn by initViewData. A pull-to-refresh reply compares its
     * fee with this before initViewData overwrites it, e.g. 20 before and 25 now marks both list
     * screens as edited.
     */
    private double serviceMoney;//初始服务费金额
    TextView tv_purchase_order_details_modify_money;//修改总金额

    public static boolean requestDetails;

    /**
     * Reads the isSupply, id and orderId extras, builds the coupon popup once and sets up pull to
     * refresh; the first details load is left to onResume, which runs after onCreate. The handler
     * passed to the popup is a field initialised during construction, so it already exists here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        isSupply = getIntent().getBooleanExtra("isSupply", false);
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");

        // Messages the popup sends through handler are dealt with in its handleMessage under 10,
        // 11 and 100. The keyboard does not push the popup up.
        bottomSelectPopup = new BottomCouponsPopup(this, mCouponsList, handler);
        bottomSelectPopupView = new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(false)//点击外部不关闭
                .asCustom(bottomSelectPopup);


        // Only pull-down refresh is used; load-more is switched off in both forms. Each pull
        // reattaches the view before requesting, the same pair of calls onResume makes.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.attachView(getMvpView());
                presenter.getPurchaseOrderDetails(orderId);
            }
        });

    }


    /**
     * Reloads the order on every return to the screen, including the first start, so the page
     * reflects whatever changed while another screen opened from here was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is cleared before the hint is shown, so one true value produces a single
        // hint rather than one on every later resume.
        if (PaySelectAct.isPaySuccess) {
            PaySelectAct.isPaySuccess = false;
            showDialogHint();
        }
        presenter.attachView(getMvpView());
        presenter.getPurchaseOrderDetails(orderId);
    }


    /**
     * Fills the order rows from detailsBean and ends by choosing buttons in initOrderStatusText.
     * The coupon and to-pay rows are hidden first on every call; a missing order number,
     * consignee, phone or address reads 未知, missing remarks read 无 and a missing receiving term
     * reads 未设置.
     */
    private void initViewData() {

        ll_order_money_coupons.setVisibility(View.GONE);
        ll_order_money_pay.setVisibility(View.GONE);


        PurchaseOrderDetailsPerfectBean.BodyBean.PurchaseOrderDataRespBean order = detailsBean.getData().getOrder();

        // activityType 2 hides the add-materials button outright; for other types it is made
        // visible here and initOrderStatusText may still hide it by role and status.
        if (detailsBean.getData().getOrder().getActivityType() == 2) {
            tvPurchaseOrderDetailsAddMaterils.setVisibility(View.GONE);
        } else {
            tvPurchaseOrderDetailsAddMaterils.setVisibility(View.VISIBLE);
        }

        if (order != null && order.getOrderNo() != null) {
            tvOrderDetailsOrderNumber.setText(order.getOrderNo());
        } else {
            tvOrderDetailsOrderNumber.setText("未知");
        }

        if (order.getRecevingTerm() != null) {
            tv_order_details_delivery_time.setText(order.getRecevingTerm());
        } else {
            tv_order_details_delivery_time.setText("未设置");
        }

        //失效时间
        tv_order_details_failure_time.setText(order.getOrderUneffectiveTime());

        // For activity types 2 and 3 the remark shown is the first item's remark, not the order's;
        // an empty item list shows 无.
        if (order.getActivityType() == 2 || order.getActivityType() == 3) {
            if (detailsBean.getData().getOrderData().size() > 0 &&
                    detailsBean.getData().getOrderData().get(0).getRemarks() != null) {
                tvOrderDetailsOrderRemarks.setText(detailsBean.getData().getOrderData().get(0).getRemarks().toString());
            } else {
                tvOrderDetailsOrderRemarks.setText("无");
            }
        } else {
            if (order != null && order.getRemarks() != null) {
                tvOrderDetailsOrderRemarks.setText(order.getRemarks());
            } else {
                tvOrderDetailsOrderRemarks.setText("无");
            }
        }

        tvOrderDetailsOrderTime.setText(order.getOrderTime());

        if (order != null && order.getContact() != null) {
            tvOrderDetailsConsignee.setText(order.getContact());
        } else {
            tvOrderDetailsConsignee.setText("未知");
        }

        if (order != null && order.getTel() != null) {
            tvOrderDetailsOrderPhone.setText(order.getTel());
        } else {
            tvOrderDetailsOrderPhone.setText("未知");
        }

        if (order != null && order.getAddress() != null) {
            tvOrderDetailsOrderAddress.setText(order.getAddress());
        } else {
            tvOrderDetailsOrderAddress.setText("未知");
        }

        // The fee is remembered before the role switch, so the next pull-refresh reply can compare
        // against it.
        serviceMoney = order.getServiceMoney();
        // Roles 1 and 4 see the order amount plus fee, coupon and to-pay figures; roles 2 and 3
        // also get tvOrderDetailsMoney and have the trade-service row hidden. Any other loginType
        // leaves all amount texts as the previous draw left them.
        switch (Constant.loginType) {
            case 1:
            case 4:
                ll_order_details_money1.setVisibility(View.GONE);
                tvOrderDetailsMoney.setVisibility(View.GONE);
                tvOrderDetailsMoney1.setVisibility(View.GONE);

                tvOrderDetailsOrderMoneyName.setText("订单金额：");
                double serviceMoney1 = 0;
                if (order.getPlatformTradServiceMoney() != null) {
                    serviceMoney1 = Double.parseDouble(order.getPlatformTradServiceMoney().toString());
                }

                // The trade-service fee text is written only for statuses 4, 5 and 6: status 5
                // fails both 5 <= 3 and 5 >= 7, so the negation is true, while 3 or 7 skip it. The
                // coloured amount line is the same in both branches.
                if (!(order.getOrderStatus() <= 3 || order.getOrderStatus() >= 7)) {

                    tv_order_details_order_money_tradservice.setText(serviceMoney1 + "元");

                    // Only the number is coloured: if getPrice2 returned "120.50", the text is
                    // "120.50元", indexOf gives 6 and the span covers characters 0 to 5, leaving 元
                    // in the default colour.
                    String finaMoney = PriceNumberFormatUtils.getPrice2(order.getPayMoney(), true) + "元";
                    int endIndex = finaMoney.indexOf("元");
                    SpannableString sp = new SpannableString(finaMoney);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvOrderDetailsOrderMoney.setText(sp);

                } else {
                    String price2 = PriceNumberFormatUtils.getPrice2(order.getPayMoney(), true);
                    String finaMoney = price2 + "元";
                    int endIndex = finaMoney.indexOf("元");
                    SpannableString sp = new SpannableString(finaMoney);
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvOrderDetailsOrderMoney.setText(sp);
                }

                tv_order_details_money_remark.setVisibility(View.GONE);
                tv_order_details_order_money_service.setText(PriceNumberFormatUtils.getPrice2(order.getServiceMoney(), true) + "元");
                tv_order_details_order_money_coupons.setText(PriceNumberFormatUtils.getPrice2(order.getDiscountMoney(), true) + "元");
                // To-pay is the pay amount minus the coupon discount, e.g. 200 and 15 give 185
                // before formatting.
                tv_order_details_order_money_pay.setText(PriceNumberFormatUtils.getPrice2(order.getPayMoney() - order.getDiscountMoney(), true) + "元");
                break;
            case 2:
            case 3:
                ll_order_details_money1.setVisibility(View.GONE);
                tvOrderDetailsMoney.setVisibility(View.VISIBLE);
                tvOrderDetailsOrderMoneyName.setText("订单金额：");

                // The seller view shows the raw pay amount in both the coloured line and
                // tvOrderDetailsMoney; a null platform trade fee counts as 0.
                double showPaymoney = order.getPayMoney();
                String price2 = PriceNumberFormatUtils.getPrice2(showPaymoney, true);
                String finaMoney = price2 + "元";
                int endIndex = finaMoney.indexOf("元");
                SpannableString sp = new SpannableString(finaMoney);
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvOrderDetailsOrderMoney.setText(sp);

                double platformTradServiceMoney = 0;
                if (order.getPlatformTradServiceMoney() != null) {
                    platformTradServiceMoney = Double.parseDouble(order.getPlatformTradServiceMoney().toString());
                }
                tvOrderDetailsMoney.setText(PriceNumberFormatUtils.getPrice2(showPaymoney, true) + "元");


                tv_order_details_money_remark.setVisibility(View.GONE);

                // The subtotal is pay amount minus service fee, e.g. 300 and 20 give a subtotal of
                // 280 beside a fee of 20.
                tv_order_details_money_remark.setText("(小计:" + PriceNumberFormatUtils.getPrice2(order.getPayMoney() - order.getServiceMoney(), true) + "+服务费:" + PriceNumberFormatUtils.getPrice2(order.getServiceMoney(), true) + "元)");
                tv_order_details_order_money_service.setText(PriceNumberFormatUtils.getPrice2(order.getServiceMoney(), true) + "元");
                tv_order_details_order_money_coupons.setText(PriceNumberFormatUtils.getPrice2(order.getDiscountMoney(), true) + "元");
                tv_order_details_order_money_pay.setText(PriceNumberFormatUtils.getPrice2(order.getPayMoney() - order.getDiscountMoney(), true) + "元");

                ll_order_details_order_money_tradservice.setVisibility(View.GONE);
                break;
        }

        // The pay-time row appears only once the order has a non-empty pay time.
        if (TextUtils.isEmpty(order.getOrderPayTime())) {
            llOrderDetailsOrderPayTime.setVisibility(View.GONE);
        } else {
            llOrderDetailsOrderPayTime.setVisibility(View.VISIBLE);
            tvOrderDetailsOrderPayTime.setText(order.getOrderPayTime());
        }

        // The failure-time row is reset to hidden on each draw and shown again only for status 3
        // and status 11 in the switch below.
        ll_order_details_failure_time.setVisibility(View.GONE);

        if (order.getOrderStatus() == 4 || order.getOrderStatus() == 5 ||
                order.getOrderStatus() == 6) {
        } else if (order.getOrderStatus() == 5) {
        }
        // Statuses 1 and 2 share one label; values outside 1 to 11 show 未知.
        switch (order.getOrderStatus()) {
            case 1:
                tvOrderDetailsOrderStatus.setText("等待商家确认");
                break;
            case 2:
                tvOrderDetailsOrderStatus.setText("等待商家确认");
                break;
            case 3:
                tvOrderDetailsOrderStatus.setText("商家已确认");
                ll_order_details_failure_time.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvOrderDetailsOrderStatus.setText("完成付款");
                break;
            case 5:
                tvOrderDetailsOrderStatus.setText("商家发货");
                break;
            case 6:
                tvOrderDetailsOrderStatus.setText("已确认收货");
                break;
            case 7:
                tvOrderDetailsOrderStatus.setText("已评价");
                break;
            case 8:
                tvOrderDetailsOrderStatus.setText("订单取消");
                break;
            case 9:
                tvOrderDetailsOrderStatus.setText("已付款待审核");
                break;
            case 10:
                tvOrderDetailsOrderStatus.setText("付款审核拒绝");
                break;
            case 11:
                tvOrderDetailsOrderStatus.setText("已失效");
                ll_order_details_failure_time.setVisibility(View.VISIBLE);
                break;
            default:
                tvOrderDetailsOrderStatus.setText("未知");
                break;
        }
        // Runs last, after the activityType rule above has set the add-materials button, so its
        // role and status rules can override that choice.
        initOrderStatusText(detailsBean.getData().getOrder().getOrderStatus());


    }


    /**
     * Shows what fits the status and the role. The seller (2, 3) calls the buyer, edits and
     * confirms an order at 1/2, ships at 4 and, as brand merchant, edits the logistics at 5. The
     * buyer (1, 4) calls the seller, cancels at 1/2/3/10, pays at 3/10, confirms or extends the
     * receipt at 5, orders again from 6 on and deletes a cancelled or lapsed order (8/11).
     */
    private void initOrderStatusText(int status) {
        PurchaseOrderDetailsPerfectBean.BodyBean.PurchaseOrderDataRespBean order = detailsBean.getData().getOrder();
        boolean seller = Constant.loginType == 2 || Constant.loginType == 3;
        // Only statuses 1 and 2 count as editable; the same two statuses enable swipe-delete in
        // the goods rows.
        boolean editable = status == 1 || status == 2;
        tvPurchaseOrderDetailsContactBuyers.setVisibility(seller ? View.VISIBLE : View.GONE);
        tvPurchaseOrderDetailsCallUp.setVisibility(seller ? View.VISIBLE : View.GONE);
        tvPurchaseOrderDetailsContactSeller.setVisibility(seller ? View.GONE : View.VISIBLE);
        tvPurchaseOrderDetailsSellerCallUp.setVisibility(seller ? View.GONE : View.VISIBLE);
        // This never shows the add-materials button; for a seller on an editable order it keeps
        // whatever initViewData chose from activityType.
        if (!seller || !editable) {
            tvPurchaseOrderDetailsAddMaterils.setVisibility(View.GONE);
        }
        tvPurchaseOrderDetailsAddSpreadProduct.setVisibility(View.GONE);
        ll_cancle_reason.setVisibility(View.GONE);
        ll_cancle_time.setVisibility(View.GONE);
        tv_hint.setVisibility(View.GONE);
        // Each logistics row shows only when its value is non-empty, so an order without logistics
        // data shows none of the three rows.
        showRow(ll_order_details_delivery_1, tv_order_details_delivery_1, order.getLogisticsCompany());
        showRow(ll_order_details_delivery_2, tv_order_details_delivery_2, order.getLogisticsNo());
        showRow(ll_order_details_delivery_3, tv_order_details_delivery_3, order.getLogisticsRemarks());

        // A null confirm label hides the confirm button. The label is only shown: onViewClicked
        // picks the action from status and loginType again, not from this text.
        String confirm = null;
        boolean cancel = false, redo = false, delay = false;
        if (seller) {
            if (editable) {
                confirm = "确认订单";
                cancel = true;
            } else if (status == 4) {
                confirm = "确认发货";
            } else if (status == 5 && Constant.loginType == 2) {
                confirm = "修改物流";
            }
        } else {
            if (status == 3 || status == 10) {
                confirm = "付款";
            } else if (status == 5) {
                confirm = "确认收货";
                delay = true;
            }
            // A buyer's cancel slot also covers statuses 8 and 11, where it is relabelled below as
            // a delete.
            cancel = editable || status == 3 || status == 10 || status == 8 || status == 11;
            // Reorder is offered from status 6 upward except 9 and 10, e.g. 6, 7, 8 and 11 show it
            // and 9 does not.
            redo = status >= 6 && status != 9 && status != 10;
        }
        tv_purchase_order_details_modify_money.setVisibility(seller && editable ? View.VISIBLE : View.GONE);
        tvPurchaseOrderDetailsUpdateServiceMoney.setVisibility(seller && editable ? View.VISIBLE : View.GONE);
        tvPurchaseOrderDetailsConfirmOrder.setVisibility(confirm != null ? View.VISIBLE : View.GONE);
        tvPurchaseOrderDetailsConfirmOrder.setText(confirm);
        tv_purchase_order_details_cancle_order_rl.setVisibility(cancel ? View.VISIBLE : View.GONE);
        // onViewClicked compares this text with 取消订单 to choose between the cancel-reason dialog
        // and the delete confirmation, so the two strings must stay in step.
        tvPurchaseOrderDetailsCancleOrder.setText(status == 8 || status == 11 ? "删除订单" : "取消订单");
        tv_purchase_order_details_redo_order_rl.setVisibility(redo ? View.VISIBLE : View.GONE);
        tv_purchase_order_details_delivery_delay.setVisibility(delay ? View.VISIBLE : View.GONE);
        // The bottom bar stays visible whenever any action is offered; the delay button needs no
        // term of its own, since delay is only set together with a confirm label.
        llPurchaseOrderDetailsBottom.setVisibility(seller && editable || confirm != null || cancel || redo ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the row when value is null or empty; the text is still set, so a null value leaves an
     * empty label that rl_copy2 would copy as an empty string.
     */
    private void showRow(View row, TextView text, String value) {
        row.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        text.setText(value);
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest: 10 dp at density 2.75 gives 27.5, plus
     * 0.5 is 28.0, cast to 28.
     */
    private int dp2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a new adapter over materialsBeanList on every successful reply. Each row shows name,
     * brand, count and spec, with 无 for an empty brand or count, a 自营 badge for self-run items and
     * a subsidy mark otherwise; tapping picture or name opens the material page, swipe-delete
     * works only at statuses 1 and 2, and the remark area opens SeePurchaseOrderMaterialsActivity.
     */
    private void initGoodsAdapter() {
        recyclerPurchaseOrderDetailsGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new SingleReAdpt<MaterialsList>(this, materialsBeanList, R.layout.purchase_order_details_goods_item_new) {

            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int i, MaterialsList materialsBean) {
                TextView tvPurchaseOrderDetailsItemGoodsName = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_goods_name);
                TextView tvPurchaseOrderDetailsItemBrandName = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_name);
                TextView tvPurchaseOrderDetailsItemBrandSum = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_sum);
                TextView tvPurchaseOrderDetailsItemBrandSpec = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_spec);
                ImageView ivPurchaseOrderDetailsItemGoodsLogo = (ImageView) baseReHolder.getView(R.id.iv_purchase_order_details_item_goods_logo);
                ImageView ivBt = (ImageView) baseReHolder.getView(R.id.ivBt);
                TextView product_type = (TextView) baseReHolder.getView(R.id.product_type);
                product_type.setVisibility(View.GONE);
                // isSelfSupport 1 shows the text badge; only items that are not self-run can show
                // the subsidy image, when subsidy is 1.
                if (materialsBean.getIsSelfSupport() == 1) {
                    product_type.setVisibility(View.VISIBLE);
                    product_type.setText("自营");
                    product_type.setBackground(getResources().getDrawable(R.drawable.shape_ziying));

                } else {
                    if (materialsBean.getSubsidy() == 1) {
                        ivBt.setVisibility(View.VISIBLE);
                    }
                }
                TextView tvPurchaseOrderDetailsItemPrice = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_price);

                LinearLayout ll_remak = (LinearLayout) baseReHolder.getView(R.id.ll_remak);

                PurchaseOrderDetailsPerfectBean.BodyBean.PurchaseOrderDataRespBean order = detailsBean.getData().getOrder();

                // A user with VIP type 1 or an order with payType 2 sees moneyMaterials; everyone
                // else sees the item's price.
                if (SpUtils.getInstance(getActivity()).getVipType() == 1) {
                    tvPurchaseOrderDetailsItemPrice.setText("￥" + materialsBean.getMoneyMaterials());
                } else if (order.getPayType() == 2){
                    tvPurchaseOrderDetailsItemPrice.setText("￥" + materialsBean.getMoneyMaterials());
                }else {
                    tvPurchaseOrderDetailsItemPrice.setText("￥" + materialsBean.getPrice());
                }

                Button btnPruchaseOrderDetailsDelMaterials = (Button) baseReHolder.getView(R.id.btn_pruchase_order_details_del_materials);

                SwipeMenuLayout sml_purchase_order_item = (SwipeMenuLayout) baseReHolder.getView(R.id.sml_purchase_order_item);
                if (TextUtils.isEmpty(materialsBean.getMaterialsName())) {
                    tvPurchaseOrderDetailsItemGoodsName.setText("");
                } else {
                    tvPurchaseOrderDetailsItemGoodsName.setText(materialsBean.getMaterialsName()
                    );
                }
                if (!TextUtils.isEmpty(materialsBean.getBrandName())) {
                    tvPurchaseOrderDetailsItemBrandName.setText(materialsBean.getBrandName());
                } else {
                    tvPurchaseOrderDetailsItemBrandName.setText("无");
                }
                if (!TextUtils.isEmpty(materialsBean.getMaterialsCount())) {
                    tvPurchaseOrderDetailsItemBrandSum.setText(materialsBean.getMaterialsCount());
                } else {
                    tvPurchaseOrderDetailsItemBrandSum.setText("无");
                }

                tvPurchaseOrderDetailsItemBrandSpec.setText(MyUtil.getSpecStr(materialsBean.getSkuAttr()));

                String materialsCount = materialsBean.getMaterialsCount();
                if (StringUtil.isEmpty(materialsCount)) {
                    materialsCount = "1";
                }

                switch (Constant.loginType) {
                    case 1:
                    case 4:
                        if (materialsBean.getIsOneSell() == 2) {

                        } else {
                            if (detailsBean.getData().getOrder().getActivityType() == 2) {

                            } else if (detailsBean.getData().getOrder().getActivityType() == 3) {

                            } else {

                            }
                        }
                        break;
                    case 2:
                    case 3:

                        if (detailsBean.getData().getOrder().getActivityType() == 2) {

                        } else if (detailsBean.getData().getOrder().getActivityType() == 3) {

                        }

                        break;
                }
                // Images load from the OSS base address joined to the item's image path by a
                // slash, with default_img on a failed load.
                Glide.with(PurchaseOrderDetailsActivity.this).load(CommonUrl.IMGOSSPro + "/" + materialsBean.getImage())
                        .error(R.drawable.default_img)
                        .into(ivPurchaseOrderDetailsItemGoodsLogo);

                // Picture and name open the same material page with fromType 100 and both price
                // and see-all flags off.
                ivPurchaseOrderDetailsItemGoodsLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseUtils
                                .with(getActivity())
                                .put("fromType", 100)
                                .put("materialsId", materialsBean.getMaterialsId())
                                .put("seeAllMaterial", false)
                                .put("designSeePrice", false)
                                .into(MaterialsDetails3Activity.class);
                    }
                });
                tvPurchaseOrderDetailsItemGoodsName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseUtils
                                .with(getActivity())
                                .put("fromType", 100)
                                .put("materialsId", materialsBean.getMaterialsId())
                                .put("seeAllMaterial", false)
                                .put("designSeePrice", false)
                                .into(MaterialsDetails3Activity.class);
                    }
                });


                btnPruchaseOrderDetailsDelMaterials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An order must keep at least one item: deletion is sent only when two or
                        // more remain, e.g. with one item left the toast appears and nothing is
                        // requested. The item id and moneyMaterials go to delOrderMaterials, whose
                        // success reloads the order.
                        if (materialsBeanList.size() >= 2) {
                            presenter.delOrderMaterials(materialsBean.getId(), materialsBean.getMoneyMaterials() + "");
                        } else {
                            ToastUtil.showToast("主材数不能少于1");
                        }

                    }
                });

                int orderStatus = detailsBean.getData().getOrder().getOrderStatus();

                // Swipe-to-delete is possible only while the order is still editable at status 1
                // or 2.
                if (orderStatus == 1 || orderStatus == 2) {
                    sml_purchase_order_item.setSwipeEnable(true);
                } else {
                    sml_purchase_order_item.setSwipeEnable(false);
                }

                LinearLayout rl_purchase_order_item = (LinearLayout) baseReHolder.getView(R.id.rl_purchase_order_item);

                //展示材料备注信息
                ll_remak.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean is filled from getOrderData().get(i), which matches this row
                        // because materialsBeanList is filled from that same list in the same
                        // order; the unit type falls back to 无 when it is zero or below.
                        MatrialInfoBean matrialInfoBean = new MatrialInfoBean();
                        matrialInfoBean.setFileUrls(detailsBean.getData().getOrderData().get(i).getFileUrls());
                        matrialInfoBean.setMaterialsCount(detailsBean.getData().getOrderData().get(i).getMaterialsCount());
                        matrialInfoBean.setId(detailsBean.getData().getOrder().getId());
                        matrialInfoBean.setMaterialsMoney(detailsBean.getData().getOrderData().get(i).getMoneyMaterials());
                        matrialInfoBean.setMaterialsName(detailsBean.getData().getOrderData().get(i).getMaterialsName());
                        matrialInfoBean.setMoneyMaterialsCost(detailsBean.getData().getOrderData().get(i).getMoneyMaterialsCost());
                        matrialInfoBean.setRemarks(detailsBean.getData().getOrderData().get(i).getRemarks());
                        matrialInfoBean.setRemarks2(detailsBean.getData().getOrderData().get(i).getRemarks2());
                        matrialInfoBean.setRemarks3(detailsBean.getData().getOrderData().get(i).getRemarks3());
                        matrialInfoBean.setMaterialsUnitType(materialsBean.getMaterialsUnitType() > 0 ? MyUtil.getUnitTypeStr(materialsBean.getMaterialsUnitType() + "") : "无");
                        matrialInfoBean.setOrderDataId(detailsBean.getData().getOrderData().get(i).getId());
                        matrialInfoBean.setActivityType(detailsBean.getData().getOrder().getActivityType());
                        matrialInfoBean.setPayMoney(detailsBean.getData().getOrder().getPayMoney());
                        // Role 4 passes the string 999 as the status; other roles pass the real
                        // integer status.
                        if (Constant.loginType == 4) {
                            BaseUtils.with(PurchaseOrderDetailsActivity.this)
                                    .put("materialsBean", matrialInfoBean)
                                    .put("orderStatus", "999")
                                    .into(SeePurchaseOrderMaterialsActivity.class);
                        } else {
                            BaseUtils.with(PurchaseOrderDetailsActivity.this)
                                    .put("materialsBean", matrialInfoBean)
                                    .put("orderStatus", detailsBean.getData().getOrder().getOrderStatus())
                                    .into(SeePurchaseOrderMaterialsActivity.class);
                        }
                    }
                });

            }
        };
        recyclerPurchaseOrderDetailsGoods.setNestedScrollingEnabled(false);
        recyclerPurchaseOrderDetailsGoods.setAdapter(goodsAdapter);
    }

    /**
     * Binds the price-difference items in tempListBeans. Name, count, unit and spec come from
     * getOrderTemp() with 无 for empties, brand is always 无, the picture is a fixed drawable, and
     * the price lines depend on role and activity type.
     */
    private void initChajiaGoodsAdapter() {
        recyclerPurchaseOrderDetailsChajiaGoods.setLayoutManager(new LinearLayoutManager(this));
        chajiaGoodsAdapter = new SingleReAdpt<CusMaterialsList>(this,
                tempListBeans, R.layout.purchase_order_details_goods_item) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int i, CusMaterialsList cusMaterialsList) {
                TextView tvPurchaseOrderDetailsItemGoodsName = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_goods_name);
                TextView tvPurchaseOrderDetailsItemBrandName = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_name);
                TextView tvPurchaseOrderDetailsItemBrandSum = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_sum);
                TextView tvPurchaseOrderDetailsItemBrandUnit = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_unit);
                TextView tvPurchaseOrderDetailsItemBrandSpec = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_brand_spec);
                TextView tvPurchaseOrderDetailsItemSettlementPrice = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_settlement_price);
                TextView tvPurchaseOrderDetailsItemSalesPrice = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_sales_price);
                TextView tvPurchaseOrderDetailsItemTotalPrice1 = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_total_price1);
                TextView tvPurchaseOrderDetailsItemTotalPrice = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_total_price);
                TextView tvPurchaseOrderDetailsItemPlatformTotalPrice = (TextView) baseReHolder.getView(R.id.tv_purchase_order_details_item_platform_total_price);
                ImageView ivPurchaseOrderDetailsItemGoodsLogo = (ImageView) baseReHolder.getView(R.id.iv_purchase_order_details_item_goods_logo);
                Button btnPruchaseOrderDetailsDelMaterials = (Button) baseReHolder.getView(R.id.btn_pruchase_order_details_del_materials);
                SwipeMenuLayout sml_purchase_order_item = (SwipeMenuLayout) baseReHolder.getView(R.id.sml_purchase_order_item);
                RelativeLayout rl_purchase_order_item = (RelativeLayout) baseReHolder.getView(R.id.rl_purchase_order_item);


                if (TextUtils.isEmpty(cusMaterialsList.getOrderTemp().getName())) {
                    tvPurchaseOrderDetailsItemGoodsName.setText("");
                } else {
                    tvPurchaseOrderDetailsItemGoodsName.setText(cusMaterialsList.getOrderTemp().getName());
                }
                tvPurchaseOrderDetailsItemBrandName.setText("无");

                if (!TextUtils.isEmpty(cusMaterialsList.getMaterialsCount())) {
                    tvPurchaseOrderDetailsItemBrandSum.setText(cusMaterialsList.getMaterialsCount());
                } else {
                    tvPurchaseOrderDetailsItemBrandSum.setText("无");
                }
                if (!TextUtils.isEmpty(cusMaterialsList.getOrderTemp().getUnitType())) {
                    tvPurchaseOrderDetailsItemBrandUnit.setText(cusMaterialsList.getOrderTemp().getUnitType());
                } else {
                    tvPurchaseOrderDetailsItemBrandUnit.setText("无");
                }
                if (!TextUtils.isEmpty(cusMaterialsList.getOrderTemp().getSpec())) {
                    tvPurchaseOrderDetailsItemBrandSpec.setText(cusMaterialsList.getOrderTemp().getSpec());
                } else {
                    tvPurchaseOrderDetailsItemBrandSpec.setText("无");
                }

                // An empty count is treated as 1 for the total, so a cost of 12.5 with no count
                // totals 12.5 and with count 4 totals 50.
                String materialsCount = cusMaterialsList.getMaterialsCount();
                if (StringUtil.isEmpty(materialsCount)) {
                    materialsCount = "1";
                }

                switch (Constant.loginType) {
                    case 1:
                    case 4:

                        tvPurchaseOrderDetailsItemSalesPrice.setVisibility(View.GONE);//销售单价
                        tvPurchaseOrderDetailsItemPlatformTotalPrice.setVisibility(View.GONE);//平台补贴总价

                        // For buyers, type 2 shows the whole order pay amount both as 一口价 and as
                        // the total; type 3 (特惠价) and other types (会员价) show the unit cost and
                        // cost times count. A count that does not parse as a number is caught and
                        // reported in a toast with the price.
                        if (detailsBean.getData().getOrder().getActivityType() == 2) {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("一口价:" + PriceNumberFormatUtils.getPrice2(PriceNumberFormatUtils.getPrice2(detailsBean.getData().getOrder().getPayMoney(), false), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("总价:");
                            try {
                                tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(detailsBean.getData().getOrder().getPayMoney(), true) + "");
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                Toast.makeText(PurchaseOrderDetailsActivity.this, "Price:" + cusMaterialsList.getOrderTemp().getCostPrice() + ",count:" + materialsCount, Toast.LENGTH_SHORT).show();
                            }
                        } else if (detailsBean.getData().getOrder().getActivityType() == 3) {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("特惠价:" + PriceNumberFormatUtils.getPrice2(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice(), false), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("总价:");
                            try {
                                tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice() * Double.parseDouble(materialsCount), true) + "");
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                Toast.makeText(PurchaseOrderDetailsActivity.this, "Price:" + cusMaterialsList.getOrderTemp().getCostPrice() + ",count:" + materialsCount, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("会员价:" + PriceNumberFormatUtils.getPrice2(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice(), false), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("总价:");
                            try {
                                tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice() * Double.parseDouble(materialsCount), true) + "");
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                Toast.makeText(PurchaseOrderDetailsActivity.this, "Price:" + cusMaterialsList.getOrderTemp().getCostPrice() + ",count:" + materialsCount, Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case 2:
                    case 3:
                        tvPurchaseOrderDetailsItemSalesPrice.setVisibility(View.GONE);
                        tvPurchaseOrderDetailsItemPlatformTotalPrice.setVisibility(View.GONE);
                        // Sellers get the same three price choices, with the total labelled 小计.
                        if (detailsBean.getData().getOrder().getActivityType() == 2) {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("一口价:" + PriceNumberFormatUtils.getPrice2(detailsBean.getData().getOrder().getPayMoney(), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("小计:");
                            tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(detailsBean.getData().getOrder().getPayMoney(), true) + "");
                        } else if (detailsBean.getData().getOrder().getActivityType() == 3) {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("特惠价:" + PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice(), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("小计:");
                            tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice() * Double.parseDouble(materialsCount), true) + "");
                        } else {
                            tvPurchaseOrderDetailsItemSettlementPrice.setText("会员价:" + PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice(), true));
                            tvPurchaseOrderDetailsItemTotalPrice1.setText("小计:");
                            tvPurchaseOrderDetailsItemTotalPrice.setText(PriceNumberFormatUtils.getPrice2(cusMaterialsList.getOrderTemp().getCostPrice() * Double.parseDouble(materialsCount), true) + "");
                        }
                        break;
                }
                ivPurchaseOrderDetailsItemGoodsLogo.setImageResource(R.drawable.pruchase_chajia_def);
                btnPruchaseOrderDetailsDelMaterials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                int orderStatus = detailsBean.getData().getOrder().getOrderStatus();
                if (orderStatus == 1 || orderStatus == 2) {
                    sml_purchase_order_item.setSwipeEnable(true);
                } else {
                    sml_purchase_order_item.setSwipeEnable(false);
                }

                rl_purchase_order_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        recyclerPurchaseOrderDetailsChajiaGoods.setNestedScrollingEnabled(false);
        recyclerPurchaseOrderDetailsChajiaGoods.setAdapter(chajiaGoodsAdapter);
    }

    /**
     * Handles every clickable view of the screen by id. Apart from the back button and the two
     * copy rows, each branch reads detailsBean, so these actions depend on a stored details reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Copies the text as shown, so 未知 is copied when the order number was missing.
            case R.id.rl_copy1:
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm2.setText(tvOrderDetailsOrderNumber.getText().toString().trim());
                ToastUtils.show("订单号已复制");
                break;
            case R.id.rl_copy2:
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tv_order_details_delivery_2.getText().toString().trim());
                ToastUtils.show("物流单号已复制");
                break;
            case R.id.iv_finish_purchase_order_details:
                finish();
                break;
            case R.id.tv_purchase_order_details_add_materils://添加主材
                BaseUtils.with(this)
                        .put("storeId", detailsBean.getData().getOrder().getStoreId())
                        .put("orderId", detailsBean.getData().getOrder().getId())
                        .put("merchantId", detailsBean.getData().getOrder().getMerchantId())
                        .into(AddPurchaseMaterailsActivity.class);
                break;
            // Buyer contact is two steps: the worker's user info is fetched first, and getUserInfo
            // then opens the chat with storeType 1. The loading indicator is dismissed by that
            // callback or later in the chat flow.
            case R.id.tv_purchase_order_details_contact_buyers:
                showLoading(this);
                presenter.getUserInfo(detailsBean.getData().getOrder().getWorkerId());
                break;
            // Seller contact skips the lookup and opens chat with the merchant's user name and
            // storeType 2.
            case R.id.tv_purchase_order_details_contact_seller:
                showLoading(this);
                contactBuyer(detailsBean.getData().getMerchant().getUserName(), "2", detailsBean.getData().getMerchant().getName());
                break;
            // The worker's mobile must be non-null and non-empty; the name falls back to an empty
            // string.
            case R.id.tv_purchase_order_details_call_up:
                if (detailsBean.getData().getWorker() != null
                        && detailsBean.getData().getWorker().getMobile() != null
                        && !detailsBean.getData().getWorker().getMobile().equals("")) {
                    showCallDialog(detailsBean.getData().getWorker().getMobile(),
                            StringUtil.isEmpty(detailsBean.getData().getOrder().getWorkerName()) ? "" : detailsBean.getData().getOrder().getWorkerName());
                } else {
                    Toast.makeText(this, "电话未填", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_purchase_order_details_modify_money:
                showUpdateMoneyDialog();
                break;
            case R.id.tv_purchase_order_details_update_service_money:
                showUpdateServiceMoneyDialog();
                break;
            case R.id.tv_purchase_order_details_seller_call_up:
                if (!StringUtil.isEmpty(detailsBean.getData().getMerchant().getServicephone())) {
                    showCallDialog(detailsBean.getData().getMerchant().getServicephone(), detailsBean.getData().getMerchant().getName());
                } else {
                    Toast.makeText(this, "电话未填", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_purchase_order_details_confirm_order:
                // The action follows status and role, not the button label: 1 or 2 opens the term
                // picker, 4 the shipping form, 5 for loginType 2 the logistics edit, and every
                // other case, such as a buyer at 3, 5 or 10, the generic confirm dialog.
                if (detailsBean.getData().getOrder().getOrderStatus() == 1 || detailsBean.getData().getOrder().getOrderStatus() == 2) {
                    showDateDialog();
                } else if (detailsBean.getData().getOrder().getOrderStatus() == 4) {
                    showDeliveryDialog();
                } else if (detailsBean.getData().getOrder().getOrderStatus() == 5 && Constant.loginType == 2) {
                    showEditDeliveryDialog();
                } else {
                    showUpdateOrderStatusDialog(detailsBean.getData().getOrder().getOrderStatus());
                }
                break;
            case R.id.tv_purchase_order_details_cancle_order:
                // The label set by initOrderStatusText decides the action. hasCancle is set before
                // the dialog so that the reply following a cancel closes the screen.
                if (tvPurchaseOrderDetailsCancleOrder.getText().equals("取消订单")) {
                    hasCancle = true;
                    showCancleDialog();
                } else {
                    showTipDialog();
                }

                break;
            case R.id.tv_purchase_order_details_redo_order://重新下单
                showReOrderDialog();
                break;
            // The delay first asks the server for the allowed extension; getPurchaseDelaySuccuss
            // shows it in a dialog whose confirm performs the delay.
            case R.id.tv_purchase_order_details_delivery_delay:
                presenter.getPurchaseOrderDeliveryDelay();
                break;
            default:
                break;
        }
    }

    /**
     * Confirm calls cartAddBatch with orderId; cartAddBatchSuccuss then posts a home event for
     * roles 1 and 4 and closes this screen.
     */
    private void showReOrderDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_reorder)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final TextView tv_confirm = holder.getView(R.id.tv_confirm);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.cartAddBatch(orderId);
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }


    /**
     * Shows the permitted extension and sends orderDeliveryDelay with orderId on confirm; cancel
     * only closes the dialog.
     */
    private void showDelivertDelayDialog(final String orderExtendedType, final String orderExtendedValue) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_delivery_delay)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = holder.getView(R.id.tv_content);
                        final TextView tv_confirm = holder.getView(R.id.tv_confirm);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        String unitStr = "";
                        // Type 1 is days, 2 hours and 3 minutes, e.g. type 1 with value 3 reads
                        // 3天; any other type leaves the unit blank.
                        switch (orderExtendedType) {
                            case "1":
                                unitStr = "天";
                                break;
                            case "2":
                                unitStr = "小时";
                                break;
                            case "3":
                                unitStr = "分钟";
                                break;
                            default:
                                break;
                        }

                        textView.setText("注意：每笔订单只能进行一次延长收货操作，可延长为" + orderExtendedValue + unitStr + "，是否确认延迟收货？");
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.orderDeliveryDelay(orderId);
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * One-button notice asking for the price of price-difference items; pressing the button only
     * closes it.
     */
    private void showPriceTipDialog() {
        TipDialogUtils.
                init(this, getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("请填写补差价产品的价格")
                .setBottomtest("确定")
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog basePop) {
                        basePop.dismiss();
                    }
                })
                .show(true);
    }

    /**
     * Delete confirmation for cancelled or lapsed orders. The right button calls cancleOrder, and
     * cancleOrderSuccuss closes the screen on success.
     */
    private void showTipDialog() {
        TipDialogUtils.
                init(this, getSupportFragmentManager())
                .setTitle("提示", false)
                .setContest("是否删除订单？")
                .setLeftContest("取消")
                .setRightContest("确定")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog basePop) {
                        basePop.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog basePop) {
                        basePop.dismiss();
                        presenter.cancleOrder(detailsBean.getData().getOrder().getId());
                    }
                })
                .show(true);
    }

    /**
     * Bottom sheet for one contact: call goes through callPhone's permission check, copy hands the
     * number to ClipDataUtils, save goes through saveAddressBook, and each choice also closes the
     * sheet.
     */
    private void showCallDialog(final String phone, final String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipDataUtils cl = ClipDataUtils.getInstance(PurchaseOrderDetailsActivity.this);
                                cl.copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveAddressBook(phone, name);
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void saveAddressBook(String phone, String name) {
        // Saving needs all three permissions. Without them the permissions are requested with code
        // 10, and the contact is saved once they are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        } else {
            // The permission answer arrives later in onRequestPermissionsResult, so the number and
            // name are stored in fields for it to use.
            this.phone = phone;
            saveName = name;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        }
    }


    /**
     * Cancel-reason dialog with nine fixed reasons. Confirm sends at most one request because the
     * click handler keeps a single reason checked; with nothing chosen it just closes.
     */
    private void showCancleDialog() {
        BaseNiceDialog baseNiceDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_order_cancle)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final RecyclerView cancle_reason = holder.getView(R.id.rv_cancle_reason);
                        final TextView tv_comfirm = holder.getView(R.id.tv_comfirm);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel);
                        final List<MapEntity> dataBean = new ArrayList<>();

                        dataBean.add(new MapEntity("商品无货", false));
                        dataBean.add(new MapEntity("配送时间问题", false));
                        dataBean.add(new MapEntity("不想要了", false));
                        dataBean.add(new MapEntity("商品信息填写错误", false));
                        dataBean.add(new MapEntity("地址信息填写错误", false));
                        dataBean.add(new MapEntity("商品降价", false));
                        dataBean.add(new MapEntity("商品错选/多选", false));
                        dataBean.add(new MapEntity("重新下单", false));
                        dataBean.add(new MapEntity("其他", false));

                        cancle_reason.setLayoutManager(new LinearLayoutManager(PurchaseOrderDetailsActivity.this));
                        final SingleReAdpt reason_adapt = new SingleReAdpt<MapEntity>(PurchaseOrderDetailsActivity.this, dataBean, R.layout.dialog_order_cancle_item) {

                            @Override
                            public void BindAdapterData(BaseReHolder baseReHolder, int i, MapEntity mapEntity) {
                                TextView tv_name = (TextView) baseReHolder.getView(R.id.tv_name);
                                ImageView iv_select = (ImageView) baseReHolder.getView(R.id.iv_select);
                                tv_name.setText(mapEntity.getKey());
                                if (dataBean.get(i).isCheck()) {
                                    tv_name.setTextColor(getResources().getColor(R.color.oranange_color));
                                    iv_select.setImageResource(R.drawable.yhq_icon_select_green);
                                } else {
                                    tv_name.setTextColor(getResources().getColor(R.color.textColor6));
                                    iv_select.setImageResource(R.drawable.yhq_icon_unselect);
                                }
                            }
                        };
                        cancle_reason.setAdapter(reason_adapt);
                        reason_adapt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                                // Single choice: every flag is cleared before the tapped one is
                                // set, then the whole list is redrawn.
                                for (int j = 0; j < dataBean.size(); j++) {
                                    dataBean.get(j).setCheck(false);
                                }
                                dataBean.get(i).setCheck(true);
                                reason_adapt.notifyDataSetChanged();

                            }
                        });
                        tv_comfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int i = 0; i < dataBean.size(); i++) {
                                    if (dataBean.get(i).isCheck()) {
                                        String id = detailsBean.getData().getOrder().getId();
                                        String orderNo = detailsBean.getData().getOrder().getOrderNo();
                                        String merchantId = detailsBean.getData().getOrder().getMerchantId();
                                        // Supply orders cancel by id alone; other orders send the
                                        // chosen reason text with orderNo, id, merchantId and
                                        // target status 8.
                                        if (isSupply) {
                                            presenter.orderUpdateSupply(id);
                                        } else {
                                            presenter.orderUpdate(dataBean.get(i).getKey(), orderNo, id, merchantId, 8, "");
                                        }
                                    }
                                }
                                dialog.dismiss();

                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        baseNiceDialog.setOutCancel(false);
        baseNiceDialog.setCancelable(false);

    }

    //发货
    private void showDeliveryDialog() {
        // Shipping form for status 4. Company and number are required and the remark may be empty;
        // orderDeliveryMsgSave receives all three with orderId, and the dialog closes once the
        // request is sent or on cancel.
        BaseNiceDialog deliveryDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_delivery)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText ed_delivery_company = holder.getView(R.id.ed_delivery_company);
                        final EditText ed_delivery_num = holder.getView(R.id.ed_delivery_num);
                        final EditText ed_delivery_remark = holder.getView(R.id.ed_delivery_remark);
                        final TextView tv_confirm = holder.getView(R.id.tv_goto_login);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel_login);

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Fields are checked in order, so only the first missing one is
                                // reported.
                                if (ed_delivery_company.getText().toString().equals("")) {
                                    Toast.makeText(PurchaseOrderDetailsActivity.this, "请输入物流公司", Toast.LENGTH_SHORT).show();
                                } else if (ed_delivery_num.getText().toString().equals("")) {
                                    Toast.makeText(PurchaseOrderDetailsActivity.this, "请输入物流单号", Toast.LENGTH_SHORT).show();
                                } else {
                                    presenter.orderDeliveryMsgSave(ed_delivery_company.getText().toString(), ed_delivery_num.getText().toString(), ed_delivery_remark.getText().toString(), orderId);
                                    dialog.dismiss();
                                }
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        deliveryDialog.setOutCancel(false);
        deliveryDialog.setCancelable(false);

    }

    //修改物流信息
    private void showEditDeliveryDialog() {
        // Same form as shipping, retitled and prefilled with the current logistics values so they
        // are edited rather than retyped; confirm calls orderEditDeliveryMsgSave.
        BaseNiceDialog deliveryDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_delivery)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        TextView tv_title = holder.getView(R.id.tv_title);
                        tv_title.setText("修改物流信息");

                        final EditText ed_delivery_company = holder.getView(R.id.ed_delivery_company);
                        final EditText ed_delivery_num = holder.getView(R.id.ed_delivery_num);
                        final EditText ed_delivery_remark = holder.getView(R.id.ed_delivery_remark);


                        // Each level is checked for null before the logistics fields are read.
                        if (detailsBean != null) {
                            if (detailsBean.getData() != null) {
                                if (detailsBean.getData().getOrder() != null) {
                                    ed_delivery_company.setText(detailsBean.getData().getOrder().getLogisticsCompany());
                                    ed_delivery_num.setText(detailsBean.getData().getOrder().getLogisticsNo());
                                    ed_delivery_remark.setText(detailsBean.getData().getOrder().getLogisticsRemarks());
                                }
                            }
                        }


                        final TextView tv_confirm = holder.getView(R.id.tv_goto_login);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel_login);

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ed_delivery_company.getText().toString().equals("")) {
                                    Toast.makeText(PurchaseOrderDetailsActivity.this, "请输入物流公司", Toast.LENGTH_SHORT).show();
                                } else if (ed_delivery_num.getText().toString().equals("")) {
                                    Toast.makeText(PurchaseOrderDetailsActivity.this, "请输入物流单号", Toast.LENGTH_SHORT).show();
                                } else {
                                    presenter.orderEditDeliveryMsgSave(ed_delivery_company.getText().toString(), ed_delivery_num.getText().toString(), ed_delivery_remark.getText().toString(), orderId);
                                    dialog.dismiss();
                                }
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        deliveryDialog.setOutCancel(false);
        deliveryDialog.setCancelable(false);

    }

    //确认订单选择时间弹窗
    private void showDateDialog() {
        // Term picker shown when a seller confirms an order at status 1 or 2; choosing a term and
        // confirming sends orderConfirm with target status 3.
        BaseNiceDialog dateDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_date)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        final RecyclerView rv_date = holder.getView(R.id.rv_date);

                        final TextView tv_confirm = holder.getView(R.id.tv_goto_login);
                        final TextView tv_cancel = holder.getView(R.id.tv_cancel_login);
                        final List<MapEntity> dataBean = new ArrayList<>();
                        // Options come from Constant.baseInfo's send-term list; the null checks
                        // sit in the loop condition, so a null baseInfo or list yields an empty
                        // picker instead of an exception.
                        for (int i = 0; Constant.baseInfo != null && Constant.baseInfo.getBody().getYzbSendTermList() != null && i < Constant.baseInfo.getBody().getYzbSendTermList().size(); i++) {
                            MapEntity mapEntity = new MapEntity();
                            mapEntity.setCheck(false);
                            mapEntity.setKey(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getLabel());
                            mapEntity.setValue(Constant.baseInfo.getBody().getYzbSendTermList().get(i).getValue());
                            dataBean.add(mapEntity);
                        }

                        rv_date.setLayoutManager(new LinearLayoutManager(PurchaseOrderDetailsActivity.this));
                        final SingleReAdpt date_adapt = new SingleReAdpt<MapEntity>(PurchaseOrderDetailsActivity.this, dataBean, R.layout.dialog_date_item) {

                            @Override
                            public void BindAdapterData(BaseReHolder baseReHolder, int i, MapEntity mapEntity) {
                                TextView tv_date = (TextView) baseReHolder.getView(R.id.tv_date);
                                tv_date.setText(mapEntity.getKey());
                                if (dataBean.get(i).isCheck()) {
                                    tv_date.setTextColor(getResources().getColor(R.color.oranange_color));
                                } else {
                                    tv_date.setTextColor(getResources().getColor(R.color.textColor6));
                                }
                            }
                        };
                        rv_date.setAdapter(date_adapt);
                        date_adapt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView recyclerView, View view, int i) {
                                for (int j = 0; j < dataBean.size(); j++) {
                                    dataBean.get(j).setCheck(false);
                                }
                                dataBean.get(i).setCheck(true);
                                date_adapt.notifyDataSetChanged();

                            }
                        });
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                for (int i = 0; i < dataBean.size(); i++) {
                                    if (dataBean.get(i).isCheck()) {
                                        String id = detailsBean.getData().getOrder().getId();
                                        String orderNo = detailsBean.getData().getOrder().getOrderNo();
                                        String merchantId = detailsBean.getData().getOrder().getMerchantId();
                                        // The chosen entry's key, the label shown in the list, is
                                        // what orderConfirm receives as the term; an empty key is
                                        // sent as 1.
                                        String value = dataBean.get(i).getKey();
                                        if (StringUtil.isEmpty(value)) {
                                            value = "1";
                                        }
                                        presenter.orderConfirm(orderNo, id, merchantId, 3, value);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        dateDialog.setOutCancel(false);
        dateDialog.setCancelable(false);
    }

    /**
     * Generic confirm dialog whose message and action follow the status passed in. For statuses
     * without a case the message stays as the layout defines it.
     */
    private void showUpdateOrderStatusDialog(final int orderStatus) {
        NiceDialog.init()
                .setLayoutId(R.layout.login_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_content = holder.getView(R.id.tv_login_dialog_content);
                        TextView tv_confirm = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel = holder.getView(R.id.tv_cancel_login);
                        tv_confirm.setText("确认");
                        // Messages follow the status: 1 or 2 warn that a confirmed order can no
                        // longer be edited, 3 or 10 ask about payment, 4 about shipping, 5 or 6
                        // about receipt and 8 about cancelling.
                        switch (orderStatus) {
                            case 1:
                            case 2:
                                tv_content.setText("订单确认后不可再编辑,是否继续?");
                                break;
                            case 3:
                            case 10:
                                tv_content.setText("是否确认付款?");
                                break;
                            case 4:
                                tv_content.setText("是否确认发货?");
                                break;
                            case 5:
                            case 6:
                                tv_content.setText("是否确认收货?");
                                break;
                            case 8:
                                tv_content.setText("是否取消订单?");
                                break;
                        }
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String id = detailsBean.getData().getOrder().getId();
                                String orderNo = detailsBean.getData().getOrder().getOrderNo();
                                String merchantId = detailsBean.getData().getOrder().getMerchantId();
                                // Status 1 or 2 confirms with term 1, 3 or 10 opens
                                // OrderPayActivity with the order id, 4 moves the order to 5, 5
                                // calls orderReceiveUpdate, 6 sends status 6, and 8 does nothing
                                // beyond closing.
                                if (orderStatus == 1 || orderStatus == 2) {
                                    presenter.orderConfirm(orderNo, id, merchantId, 3, "1");
                                } else if (orderStatus == 3 || orderStatus == 10) {
                                    BaseUtils.with(PurchaseOrderDetailsActivity.this)
                                            .put("orderId", id)
                                            .into(OrderPayActivity.class);
                                } else if (orderStatus == 4) {
                                    presenter.orderUpdate(orderNo, id, merchantId, 5, "");
                                } else if (orderStatus == 5 || orderStatus == 6) {
                                    if (orderStatus == 5) {
                                        presenter.orderReceiveUpdate(id);
                                    } else {
                                        presenter.orderUpdate(orderNo, id, merchantId, 6, "");
                                    }
                                } else if (orderStatus == 8) {

                                }

                                dialog.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Starts payment from the current items. Both branches first join the non-empty materials ids
     * into idsStr and show 没有可支付产品 when there are none. VIP type 1 goes straight to PaySelectAct
     * with amounts and detailsBean; others go there with mPlanList while isUseNewPay holds, or
     * else through the coupon popup.
     */
    private void initPay() {
        // Reads the VIP type from the account result, so this path needs Constant.accountResult to
        // be loaded.
        if (Constant.accountResult.getData().getYzbVip().getVipType() == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < materialsBeanList.size(); i++) {
                if (!StringUtil.isEmpty(materialsBeanList.get(i).getMaterialsId())) {
                    stringBuilder.append(materialsBeanList.get(i).getMaterialsId() + ",");
                }
            }
            if (stringBuilder.length() > 0) {
                // substring drops the final comma the loop appended, e.g. "a,b," becomes "a,b".
                idsStr = stringBuilder.substring(0, stringBuilder.length() - 1);
                BaseUtils.with(PurchaseOrderDetailsActivity.this)
                        .put("payOrderMoney", detailsBean.getData().getOrder().getPayMoney())
                        .put("orderId", orderId)
                        .put("idsStr", idsStr)
                        .put("storeId", detailsBean.getData().getOrder().getStoreId())
                        .put("mobile", TextUtils.isEmpty(detailsBean.getData().getStore().getTel3()) ? "" : detailsBean.getData().getStore().getTel3())
                        .put("payOrderMoneyPro", detailsBean.getData().getOrder().getPayMoney())
                        .put("payOrderMoneySer", detailsBean.getData().getOrder().getServiceMoney())
                        .put("detailsBean", detailsBean)
                        .into(PaySelectAct.class);
            } else {
                ToastUtil.showToast("没有可支付产品!");
            }
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < materialsBeanList.size(); i++) {
                if (!StringUtil.isEmpty(materialsBeanList.get(i).getMaterialsId())) {
                    stringBuilder.append(materialsBeanList.get(i).getMaterialsId() + ",");
                }
            }

            if (stringBuilder.length() > 0) {
                idsStr = stringBuilder.substring(0, stringBuilder.length() - 1);

                // The new-pay path sends the pay amount as both payOrderMoney and
                // payOrderMoneyPro, plus the service fee, the plans and the whole detailsBean.
                if (isUseNewPay) {
                    BaseUtils.with(PurchaseOrderDetailsActivity.this)
                            .put("payOrderMoney", detailsBean.getData().getOrder().getPayMoney())
                            .put("orderId", orderId)
                            .put("storeId", detailsBean.getData().getOrder().getStoreId())
                            .put("mobile", TextUtils.isEmpty(detailsBean.getData().getStore().getTel3()) ? "" : detailsBean.getData().getStore().getTel3())
                            .put("idsStr", idsStr)
                            .put("detailsBean", detailsBean)
                            .put("mPlanList", (Serializable) mPlanList)
                            .put("payOrderMoneyPro", detailsBean.getData().getOrder().getPayMoney())
                            .put("payOrderMoneySer", detailsBean.getData().getOrder().getServiceMoney())
                            .into(PaySelectAct.class);
                } else {
                    // The older path reuses the cached coupon list and page when a non-empty cache
                    // exists and the popup is not already showing; otherwise it fetches page 1
                    // with 50 per page, and getDiscountCouponsByIdsSuccuss2 shows the popup.
                    if (cacheMap.get(map_key_cache_data) != null) {
                        List<DiscountCouponsResult.DiscountCouponsBean> data = (List<DiscountCouponsResult.DiscountCouponsBean>) cacheMap.get(map_key_cache_data);
                        if (data.size() > 0) {
                            mCouponsList.clear();
                            mCouponsList.addAll(data);
                            if (bottomSelectPopup != null && !bottomSelectPopup.isShow()) {
                                bottomSelectPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getSupplyMoney());
                                bottomSelectPopup.setCurrentPage((int) cacheMap.get(map_key_cache_currentPage));
                                bottomSelectPopup.show();
                            }
                        } else {
                            presenter.getDiscountCouponsByIds2(orderId, idsStr, 1, 50);
                        }
                    } else {
                        presenter.getDiscountCouponsByIds2(orderId, idsStr, 1, 50);
                    }
                }
            } else {
                ToastUtil.showToast("没有可支付产品!");
            }
        }
    }

    /**
     * Public entry used by handler message 100 to fetch another page of coupons.
     */
    public void getDiscountCouponsByIds2(String orderId, String idsStr, int currentPage, int pageSize) {
        presenter.getDiscountCouponsByIds2(orderId, idsStr, currentPage, pageSize);
    }

    /**
     * Dialog for editing the whole order amount. The window is centred, a live preview shows the
     * formatted amount, and confirm sends modifyOrderMoney unless the amount is empty or negative.
     */
    private void showUpdateMoneyDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_money_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(PurchaseOrderDetailsActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is the display width minus 80 raw pixels, not dp, so the side margin looks
        // narrower on denser screens.
        p.width = d.getWidth() - 80;
        dialogWindow.setAttributes(p);
        final EditText money = (EditText) dialogView.findViewById(R.id.et_update_service_money);

        final TextView tv_update_service_money = (TextView) dialogView.findViewById(R.id.tv_update_service_money);
        tv_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setFocusable(true);               // = true 才可以输入
                money.requestFocus();
                InputMethodManager imm = (InputMethodManager) money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        InputFilter[] filter = {new CashierInputFilter()};
        money.setFilters(filter);
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied field clears the preview; otherwise the text is parsed and formatted,
                // and a trailing dot is kept so the preview still ends in a dot while the decimals
                // are being typed.
                if (s == null || s.toString().equals("")) {
                    tv_update_service_money.setText("");
                    return;
                }
                Double first = Double.parseDouble(s.toString());
                String getPrice = s.toString();
                if (first != null) {

                    try {
                        Log.e("", "price:" + first);
                        getPrice = StringUtil.formatPrice(first, false);
                        if (s.toString().endsWith(".")) {
                            getPrice += ".";
                        }

                    } catch (Exception ex) {
                        getPrice = first.toString();
                        Log.e("getPrice", "异常");
                    }
                }


                // The text size switches to 16 when the formatted amount has one or two commas and
                // to 17 with three or four; other counts keep the current size.
                int size = StringUtil.countStr(getPrice, ",");


                if (size == 1 || size == 2) {
                    money.setTextSize(16);
                }

                if (size == 3 || size == 4) {
                    money.setTextSize(17);
                }
                tv_update_service_money.setText(getPrice);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        // The start value is the shown amount up to 元, with a trailing .0 dropped: 120.0元 becomes
        // 120, while 120.50元 stays 120.50.
        String textMoney = tvOrderDetailsOrderMoney.getText().toString();
        textMoney = textMoney.substring(0, textMoney.indexOf("元"));
        if (textMoney.endsWith(".0")) {
            textMoney = textMoney.substring(0, textMoney.indexOf("."));
        }
        money.setText(textMoney);
        money.setSelection(money.getText().toString().length());
        TextView confirm = (TextView) dialogView.findViewById(R.id.tv_confirm_update_service_money);
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel_update_service_money);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String modifyMoney = money.getText().toString().trim();
                if (TextUtils.isEmpty(modifyMoney)) {
                    ToastUtils.show("请输入订单金额!");
                    return;
                }

                // Zero is accepted; only negative amounts are refused.
                if (0 > Double.parseDouble(modifyMoney)) {
                    ToastUtils.show("订单金额不得小于0!");
                    return;
                }
                presenter.modifyOrderMoney(detailsBean.getData().getOrder().getId(), modifyMoney);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Dialog for the service fee and its remark, built like the amount dialog; the remark is
     * prefilled from serviceRemarks or left empty.
     */
    private void showUpdateServiceMoneyDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.update_service_money_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(PurchaseOrderDetailsActivity.this).setView(dialogView).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth() - 80;
        dialogWindow.setAttributes(p);
        final EditText money = (EditText) dialogView.findViewById(R.id.et_update_service_money);

        final TextView tv_update_service_money = (TextView) dialogView.findViewById(R.id.tv_update_service_money);
        tv_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setFocusable(true);               // = true 才可以输入
                money.requestFocus();
                InputMethodManager imm = (InputMethodManager) money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });


        InputFilter[] filter = {new CashierInputFilter()};
        money.setFilters(filter);
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.toString().equals("")) {
                    tv_update_service_money.setText("");
                    return;
                }
                Double first = Double.parseDouble(s.toString());
                String getPrice = s.toString();
                if (first != null) {

                    try {
                        Log.e("", "price:" + first);
                        getPrice = StringUtil.formatPrice(first, false);
                        if (s.toString().endsWith(".")) {
                            getPrice += ".";
                        }

                    } catch (Exception ex) {
                        getPrice = first.toString();
                        Log.e("getPrice", "异常");
                    }
                }


                int size = StringUtil.countStr(getPrice, ",");


                if (size == 1 || size == 2) {
                    money.setTextSize(16);
                }

                if (size == 3 || size == 4) {
                    money.setTextSize(17);
                }
                tv_update_service_money.setText(getPrice);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        final EditText remark_input = (EditText) dialogView.findViewById(R.id.remark_input);
        if (detailsBean.getData().getOrder().getServiceRemarks() != null) {
            remark_input.setText(detailsBean.getData().getOrder().getServiceRemarks());

        } else {
            remark_input.setText("");
        }
        // The current fee is prefilled from its double value, so 30.0 shows as 30 and 30.5 stays
        // 30.5.
        String textMoney = detailsBean.getData().getOrder().getServiceMoney() + "";
        if (textMoney.endsWith(".0")) {
            textMoney = textMoney.substring(0, textMoney.indexOf("."));
        }

        money.setText(textMoney);
        money.setSelection(money.getText().toString().length());
        TextView confirm = (TextView) dialogView.findViewById(R.id.tv_confirm_update_service_money);
        TextView cancel = (TextView) dialogView.findViewById(R.id.tv_cancel_update_service_money);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String modifyMoney = money.getText().toString().trim();
                if (TextUtils.isEmpty(modifyMoney)) {
                    ToastUtils.show("请输入服务费!");
                    return;
                }

                if (0 > Double.parseDouble(modifyMoney)) {
                    ToastUtils.show("服务费不得小于0!");
                    return;
                }
                // Only a changed amount is sent: entering the current fee closes the dialog
                // without a request, even if only the remark was edited. The comparison is on the
                // parsed double, so 30 and 30.00 count as equal.
                if (detailsBean.getData().getOrder().getServiceMoney() != Double.parseDouble(modifyMoney)) {
                    presenter.updateServiceMoney(modifyMoney, remark_input.getText().toString(), detailsBean.getData().getOrder().getId());
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Dials after the CALL_PHONE check. With permission the call starts at once; without it the
     * request with code 9 continues in onRequestPermissionsResult, unless the system asks for a
     * rationale, in which case only a toast appears and no request is made.
     */
    private void callPhone(String phone) {
        this.phone = phone;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) { // 没有获得授权，申请授权
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // 返回值：
                //如果用户之前拒绝过权限申请，则返回true
                //　　　　　　　如果用户之前拒绝权限的时候勾选了对话框中”Don’t ask again”的选项，则返回false
                //　　　　　　　如果用户之前从来没有看见过权限申请对话框，则返回false
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                // 进行权限请求
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 9 is the call permission and 10 the contact permissions. An empty result
        // array, for example after a cancelled request, counts as denied.
        if (requestCode == 9) { // 打电话的权限请求结果
            // 如果请求被取消，那么结果数组为空
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // 申请拨打电话的权限被用户授权通过了，请继续处理
                CallPhoneUtils.callPhone(phone, this);
            } else {
                ToastUtils.show("未得到权限允许，请授权！");
            }
            return;
        }
        if (requestCode == 10) {
            CallPhoneUtils.saveAddressBookIfGranted(grantResults, phone, saveName, this);
        }
    }

    /**
     * Answer to the buyer lookup started in onViewClicked. On error code 0 the worker's mobile and
     * head picture are copied into the order's worker, where registerJpushIm reads them for the
     * chat extras, and the chat opens with storeType 1 and the store name.
     */
    @Override
    public void getUserInfo(WorkerResult workerResult) {
        dissLoading();
        if (workerResult.getErrorCode().equals("0") && detailsBean.getData() != null) {
            if (detailsBean.getData().getOrder().getWorker() != null) {
                detailsBean.getData().getOrder().getWorker().setMobile(workerResult.getData().getMobile());
                detailsBean.getData().getOrder().getWorker().setHeadUrl(workerResult.getData().getHeadUrl());
            }
            contactBuyer(workerResult.getData().getUserName(), "1", detailsBean.getData().getStore().getName());
        } else {
            ToastUtils.show("未获取到联系人信息");
        }
    }

    /**
     * Success opens the delay dialog with the server's unit type and amount; any other code shows
     * the server message.
     */
    @Override
    public void getPurchaseDelaySuccuss(PurchaseOrderDetailsOtherBean bean) {
        if (bean.getErrorCode().equals("0")) {
            showDelivertDelayDialog(bean.getData().getOrderExtendedType(), bean.getData().getOrderExtendedValue());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Central reload step. A reply with error code 0 replaces detailsBean, refills the item lists,
     * rebuilds the goods adapter and redraws the screen; then a finished cancel closes the screen
     * and a received order clears its to-do entry. Any other code only shows the message. In both
     * cases the refresh spinner stops, the store row is drawn from whatever detailsBean holds and
     * the coupon plans are requested again.
     */
    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean detailsBeans) {
        if (detailsBeans.getErrorCode().equals("0")) {
            detailsBean = detailsBeans;
            if (refresh != null) {
                if (refresh.isRefreshing()) {
                    // Runs before initViewData overwrites serviceMoney, so the old fee is compared
                    // with the new one; only replies that arrive during a pull-to-refresh make
                    // this check.
                    if (serviceMoney != detailsBean.getData().getOrder().getServiceMoney()) {
                        SupplierPurchaseAct.hasEditOrder = true;
                        SupplyAndDemandOrderListAct.hasEditOrder = true;
                    }
                }
            }
            // Both lists are cleared before the goods list is refilled, and the price-difference
            // block is hidden.
            materialsBeanList.clear();
            tempListBeans.clear();
            materialsBeanList.addAll(detailsBean.getData().getOrderData());

            rlPurchaseOrderDetailsChajia.setVisibility(View.GONE);
            initGoodsAdapter();
            initViewData();

            if (hasCancle && detailsBean.getData().getOrder().getOrderStatus() == 8) {
                hasCancle = false;
                finish();
            } else if (detailsBean.getData().getOrder().getOrderStatus() == 6 && !StringUtil.isEmpty(id)) {
                presenter.attachView(getMvpView());
                presenter.deleteToDoMsg(id);
            }

        } else {
            ToastUtils.show(detailsBeans.getMsg());
        }
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }

        // The merchant store row needs a store with an id; after a failed first reply detailsBean
        // is still null and the row is hidden.
        if (this.detailsBean != null && this.detailsBean.getData().getMerchantStore() != null && this.detailsBean.getData().getMerchantStore().getId() != null) {
            ll_store.setVisibility(View.VISIBLE);
            tvStore.setText(this.detailsBean.getData().getMerchantStore().getName());
        } else {
            ll_store.setVisibility(View.GONE);
        }

        //获取优惠卡券计划
        loadPlanList();

    }

    /**
     * 获取优惠卡券计划
     *
     */
    private void loadPlanList() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < materialsBeanList.size(); i++) {
            if (!StringUtil.isEmpty(materialsBeanList.get(i).getMaterialsId())) {
                stringBuilder.append(materialsBeanList.get(i).getMaterialsId() + ",");
            }
        }

        // No plan request is sent when no item has a materials id, so mPlanList keeps its previous
        // contents.
        if (stringBuilder.length() > 0) {
            idsStr = stringBuilder.substring(0, stringBuilder.length() - 1);
            presenter.getUsableCouponPlan(orderId, idsStr);
        }

    }

    /**
     * Opens PaySelectAct with the pay amount and both platform rates; a null rate is sent as the
     * string 0.
     */
    @Override
    public void getPurchaseOrderDetailsRateSuccuss(PayRateBean payRateBean) {
        if (payRateBean.getErrorCode().equals("0")) {
            String p = "0";
            String t = "0";
            if (payRateBean.getBody().getData().getPlatServiceMoneyRate() != null) {
                p = payRateBean.getBody().getData().getPlatServiceMoneyRate().toString();
            }
            if (payRateBean.getBody().getData().getPlatformTradServiceMoney() != null) {
                t = payRateBean.getBody().getData().getPlatformTradServiceMoney().toString();
            }
            BaseUtils.with(PurchaseOrderDetailsActivity.this)
                    .put("payOrderMoney", payRateBean.getBody().getData().getPayMoney())
                    .put("orderId", orderId)
                    .put("storeId", detailsBean.getData().getOrder().getStoreId())
                    .put("platServiceMoneyRate", p)
                    .put("platformTradServiceMoney", t)
                    .into(PaySelectAct.class);
        } else {
            Toast.makeText(PurchaseOrderDetailsActivity.this, "获取采购订单付款时佣金失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success both list screens are flagged and the order reloads so the new fee is drawn;
     * otherwise the server message is shown.
     */
    @Override
    public void updateServiceMoneySuccuss(Active active, String remrks) {
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改服务费成功!");
            SupplierPurchaseAct.hasEditOrder = true;
            SupplyAndDemandOrderListAct.hasEditOrder = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtils.show(active.getMsg());
        }

    }

    /**
     * Same pattern as the fee change: flag both lists and reload on success, show the message
     * otherwise.
     */
    @Override
    public void modifyOrderMoneySuccuss(Active active, String modifyMoney) {
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改订单金额成功!");
            SupplierPurchaseAct.hasEditOrder = true;
            SupplyAndDemandOrderListAct.hasEditOrder = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtils.show(active.getMsg());
        }
    }


    @Override
    public void updateServiceMoneyFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Success shows an 操作成功 notice and reloads only when its button is pressed. Any non-empty
     * server message is also toasted, whatever the code, so a success can show both.
     */
    @Override
    public void updateOrderStatusSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            TipDialogUtils.
                    init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("操作成功！")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomtest("确定")
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog basePop) {
                            basePop.dismiss();
                            SupplierPurchaseAct.hasEditOrder = true;
                            SupplyAndDemandOrderListAct.hasEditOrder = true;
                            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
                        }
                    })
                    .show(false);
        }
        if (!StringUtil.isEmpty(active.getMsg())) {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateOrderStatusFail(String msg) {

        ToastUtil.showToast(msg);
    }

    @Override
    public void nodeAcceptanceSuccuss(Active active) {

    }

    @Override
    public void cartAddBatchSuccuss(Active active) {
        // The event is posted for loginType 1 or 4 only. The screen then closes. An error code
        // shows its message and keeps the screen open.
        if (!active.getErrorCode().equals("0")) {
            ToastUtil.showToast(active.getMsg());
            return;
        }
        switch (Constant.loginType) {
            case 1:
                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_HOME_GOTO_SHOPCARD));
                break;
            case 4:
                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_HOME_GOTO_PURCHASE));
                break;
            default:
                break;
        }
        finish();
    }

    /**
     * A removed item sets refreshType 1, flags both lists and reloads.
     */
    @Override
    public void delOrderMaterialsSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            refreshType = 1;
            SupplierPurchaseAct.hasEditOrder = true;
            SupplyAndDemandOrderListAct.hasEditOrder = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void delOrderMaterialsFail(String msg) {

        ToastUtil.showToast(msg);
    }

    /**
     * A removed product sets refreshType 2; the rest matches item removal.
     */
    @Override
    public void delOrderProductSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            refreshType = 2;
            SupplierPurchaseAct.hasEditOrder = true;
            SupplyAndDemandOrderListAct.hasEditOrder = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void delOrderProductFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Success after a cancel or delete request closes the screen instead of reloading.
     */
    @Override
    public void cancleOrderSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            SupplierPurchaseAct.hasEditOrder = true;
            SupplyAndDemandOrderListAct.hasEditOrder = true;
            finish();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void cancleOrderFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void toDoDeleteSuccuss(Active active) {
        ToDoFragment.isRead = true;
    }

    @Override
    public void getDiscountCouponsByIdsSuccuss(DiscountCouponsResult discountCouponsResult) {

    }


    /**
     * Keeps only records with useStatus 1 and drops those that are plan coupons. While the popup
     * is open, as when paging, its data is replaced; otherwise mCouponsList is rebuilt with the
     * plans first, each marked isPlan 1, then the coupons, and the popup opens with the supply
     * amount as the order total. Exceptions here are only printed.
     */
    @Override
    public void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult discountCouponsResult) {
        if (discountCouponsResult.getErrorCode().equals("0")) {

            List<DiscountCouponsResult.DiscountCouponsBean> dataBeans = new ArrayList<>();
            for (int i = 0; i < discountCouponsResult.getData().getRecords().size(); i++) {
                if (discountCouponsResult.getData().getRecords().get(i).getUseStatus() == 1) {
                    dataBeans.add(discountCouponsResult.getData().getRecords().get(i));
                }
            }
            try {
                List<DiscountCouponsResult.DiscountCouponsBean> list = filterData(dataBeans, mPlanList);
                // 显示数据
                if (bottomSelectPopup != null && bottomSelectPopup.isShow()) {
                    bottomSelectPopup.setDataAndRefresh(list);
                } else {
                    mCouponsList.clear();
                    for (int i = 0; i < mPlanList.size(); i++) {
                        mPlanList.get(i).setIsPlan(1);
                    }
                    mCouponsList.addAll(mPlanList);
                    mCouponsList.addAll(list);
                    bottomSelectPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getSupplyMoney());
                    bottomSelectPopup.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            ToastUtils.show(discountCouponsResult.getMsg());
        }
    }


    /**
     * Replaces the plan list with the reply's data; later coupon replies filter against it.
     */
    @Override
    public void getUsableCouponPlanSuccuss(PlanCouponsResult planCouponsResult) {
        mPlanList.clear();
        //卡券计划
        mPlanList.addAll(planCouponsResult.getData());
    }


    /**
     * 过滤掉指定计划的卡券
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> filterData(List<DiscountCouponsResult.DiscountCouponsBean> dataList,
                                                                       List<DiscountCouponsResult.DiscountCouponsBean> mPlanList) {
        List<DiscountCouponsResult.DiscountCouponsBean> list = new ArrayList<>();
        // With no plans every coupon is kept, returned in a new list.
        if (mPlanList == null || mPlanList.size() == 0) { //没有计划的卡券
            list.addAll(dataList);
            return list;
        }

        // Coupons whose id matches any plan id are dropped; ids are compared with
        // TextUtils.equals, which also treats two null ids as equal. Example: coupons A, B, C with
        // plan B give A, C.
        for (int i = 0; i < dataList.size(); i++) {
            DiscountCouponsResult.DiscountCouponsBean data = dataList.get(i);
            boolean isPlan = false;
            for (int j = 0; j < mPlanList.size(); j++) {
                DiscountCouponsResult.DiscountCouponsBean planData = mPlanList.get(j);
                if (TextUtils.equals(data.getId(), planData.getId())) {
                    isPlan = true;
                    break;
                }
            }
            if (!isPlan) {
                list.add(data);
            }
        }
        return list;
    }


    /**
     * Receives the coupon popup's messages. The no-argument Handler binds to the thread that
     * builds the activity, the main thread, so these steps can touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 10 pays with the selected coupons: their denominations are summed, the
                // discount is capped at a tenth of the supply amount and PaySelectAct gets the
                // totals and ids.
                case 10:

                    mCouponsList = bottomSelectPopup.getDataBean();
                    // Cap example: a supply amount of 500 allows at most 50, so coupons of 30 and
                    // 40 (70) give a discount of 50.00, while a single 20 gives 20.00.
                    double selectTotalMoney = 0.0;
                    for (int i = 0; i < mCouponsList.size(); i++) {
                        if (mCouponsList.get(i).isSelect()) {
                            couponsId += mCouponsList.get(i).getId() + ",";
                            selectTotalMoney = selectTotalMoney + mCouponsList.get(i).getDenomination();
                        }
                    }
                    //最多抵扣10%优惠
                    double discountTotalMoney = selectTotalMoney > (detailsBean.getData().getOrder().getSupplyMoney() * 0.1)
                            ? detailsBean.getData().getOrder().getSupplyMoney() * 0.1 : selectTotalMoney;

                    // The trailing comma is removed, e.g. "a,b," becomes "a,b".
                    if (couponsId.contains(",")) {
                        couponsId = couponsId.substring(0, couponsId.length() - 1);
                    }
                    // The discount is rounded to two decimals as text and parsed back, so 33.333
                    // becomes 33.33.
                    String discountMoney = String.format("%.2f", discountTotalMoney);

                    BaseUtils.with(PurchaseOrderDetailsActivity.this)
                            .put("payOrderMoney", detailsBean.getData().getOrder().getPayMoney())
                            .put("payOrderMoneyPro", detailsBean.getData().getOrder().getSupplyMoney())
                            .put("payOrderMoneySer", detailsBean.getData().getOrder().getServiceMoney())
                            .put("payOrderMoneyCouAll", selectTotalMoney)
                            //抵扣金额  保留两位数
                            .put("discountMoney", Double.parseDouble(discountMoney))
                            //优惠券ID  多个用“，”分割
                            .put("couponIds", couponsId)
                            .put("orderId", orderId)
                            .put("storeId", detailsBean.getData().getOrder().getStoreId())
                            .put("mobile", TextUtils.isEmpty(detailsBean.getData().getStore().getTel3()) ? "" : detailsBean.getData().getStore().getTel3())
                            .into(PaySelectAct.class);

                    break;
                // Message 11 caches the popup's list and page only when at least one coupon is
                // selected, so initPay's older path can reopen the popup in that state.
                case 11:
                    List<DiscountCouponsResult.DiscountCouponsBean> datas = bottomSelectPopup.getDataBean();
                    List<DiscountCouponsResult.DiscountCouponsBean> listData = new ArrayList<>();
                    List<DiscountCouponsResult.DiscountCouponsBean> selectlist = new ArrayList<>();
                    //记录数据
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isSelect()) {
                            selectlist.add(datas.get(i));
                        }
                    }

                    if (selectlist.size() > 0) {
                        listData.addAll(datas);
                        cacheMap.put(map_key_cache_data, listData);
                        cacheMap.put(map_key_cache_currentPage, bottomSelectPopup.getCurrentPage());
                    }

                    break;
                // Message 100 carries currentPage and pageSize in a map and fetches that page with
                // the current idsStr; a null map is ignored.
                case 100:
                    Map<String, Object> maps = (Map<String, Object>) msg.obj;
                    if (maps != null) {
                        int currentPage = (int) maps.get("currentPage");
                        int pageSize = (int) maps.get("pageSize");

                        getDiscountCouponsByIds2(orderId, idsStr, currentPage, pageSize);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Dismisses any loading indicator still shown, e.g. one left by the chat flow after
     * ChatActivity opens on top.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dissLoading();
    }

    /**
     * Registers the IM user named registerName, then retries the chat. The password comes from
     * CreateSignUtils.passWord, the extras carry the caller's id by loginType plus names, picture
     * and phones chosen by storeType, and on success the name and password are stored before
     * contactBuyer runs again.
     */
    private void registerJpushIm(String registerName, String storeType, String detailTitle) {
        final String sginPassWord = CreateSignUtils.passWord(registerName);
        RegisterOptionalUserInfo info = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<>();
        String userId = "";
        // The caller's id comes from the worker account for roles 1 and 4, from
        // Constant.gysLoginBean for 2 and from Constant.fzUserBean for 3; other roles send an
        // empty id.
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
            default:
                break;
        }
        // Type 1 describes the store, using the order's worker for nickname, picture and second
        // phone when present; type 2 describes the merchant. Other types register without address,
        // nickname or those extras.
        switch (storeType) {
            case "1":
                info.setAddress(detailsBean.getData().getStore().getAddress());
                if (detailsBean.getData().getOrder().getWorker() != null) {
                    info.setNickname(detailsBean.getData().getOrder().getWorker().getRealName());
                    map.put("detailTitle", detailsBean.getData().getStore().getName());
                    map.put("headUrl", detailsBean.getData().getOrder().getWorker().getHeadUrl());
                    map.put("tel1", detailsBean.getData().getStore().getTel1());
                    map.put("tel2", detailsBean.getData().getOrder().getWorker().getMobile());
                } else {
                    info.setNickname(detailsBean.getData().getStore().getName());
                    map.put("detailTitle", detailsBean.getData().getStore().getName());
                    map.put("headUrl", detailsBean.getData().getStore().getHeadUrl());
                    map.put("tel1", detailsBean.getData().getStore().getTel1());
                    map.put("tel2", detailsBean.getData().getStore().getTel2());
                }
                map.put("storeType", storeType);
                map.put("userId", userId);
                break;

            case "2":
                info.setAddress(detailsBean.getData().getMerchant().getAddress());
                info.setNickname(detailsBean.getData().getMerchant().getRealName());
                map.put("detailTitle", detailsBean.getData().getMerchant().getName());
                map.put("headUrl", detailsBean.getData().getMerchant().getHeadUrl());
                map.put("tel1", detailsBean.getData().getMerchant().getServicephone());
                map.put("tel2", detailsBean.getData().getMerchant().getMobile());
                map.put("storeType", storeType);
                map.put("userId", userId);
                break;
            default:
                break;
        }
        info.setExtras(map);
        // Status 0 is success. Any other status is passed to HandleResponseCode and stops the
        // loading indicator.
        JMessageClient.register(registerName, sginPassWord, info, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    SharePreferenceManager.setRegisterName(registerName);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    contactBuyer(registerName, storeType, detailTitle);
                } else {
                    HandleResponseCode.onHandle(PurchaseOrderDetailsActivity.this, status, false);
                    dissLoading();
                }
            }
        });
    }


    /**
     * Opens a one-to-one chat with userName. The user is looked up first: a found user opens
     * ChatActivity, 898002 leads to registration and a retry, 871300 shows the offline notice, and
     * every other code only stops the loading indicator.
     */
    private void contactBuyer(String userName, final String storeType, final String detailTitle) {
        // A missing user name stops here with a retry hint and no lookup.
        if (userName == null) {
            dissLoading();
            Toast.makeText(this, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                if (responseCode == 0) {
                    Intent intent = new Intent(PurchaseOrderDetailsActivity.this,
                            ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    // The chat title prefers the note name, then the nickname, then the user name.
                    String title = userInfo.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = userInfo.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = userInfo.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    // A conversation is created and announced on the IM library's event bus only
                    // when none exists yet, before the chat screen starts.
                    if (null == JMessageClient.getSingleConversation(userInfo.getUserName(),
                            userInfo.getAppKey())) {
                        Conversation conv = Conversation.createSingleConversation(
                                userInfo.getUserName(), userInfo.getAppKey());
                        cn.jpush.im.android.eventbus.EventBus.getDefault().post(
                                new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conv)
                                        .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {//用户未注册
                    registerJpushIm(userName, storeType, detailTitle);
                } else if (responseCode == 871300) { //用户已登录异地设备
                    dissLoading();
                    //弹窗提示
                    OffLineNoticeDialog.getInstance(PurchaseOrderDetailsActivity.this, getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }

    /**
     * Notice shown once after a successful payment, explaining that the status may lag and that a
     * pull-down refresh shows the update.
     */
    private void showDialogHint() {
        TipDialogUtils.
                init(this, getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("支付结果查询可能会延迟，如支付成功但是订单状态未改变，请尝试下拉刷新重新查看订单状态！")
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomtest("确定")
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog basePop) {
                        basePop.dismiss();
                    }
                })
                .show(false);
    }
}
