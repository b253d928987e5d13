/*
 * Shows one service order's details and lets the signed-in user act on it, with buttons, wording
 * and prices chosen by Constant.loginType. onResume and pull-to-refresh ask the presenter for the
 * order by orderId; getPurchaseOrderDetailsSuccuss stores the reply in detailsBean, refills the
 * goods and service-node lists and redraws the views and the bottom action bar. Most actions
 * (confirm, status change, money edit, node acceptance, warranty) call the presenter; on success
 * the callbacks set OrderServiceAct.needRefresh and reload, so this screen and the order list stay
 * in step. Most handlers read detailsBean, so they depend on an earlier successful load. Chat
 * buttons look up the peer in the JMessage IM client, register the peer if it does not exist, then
 * open ChatActivity; call and save-contact buttons ask for runtime permissions first and finish in
 * onRequestPermissionsResult.
 */
package supplier.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.mine.OrderServiceAct;
import app.vision.com.zbb.activity.order.PaySelectAct;
import app.vision.com.zbb.activity.serviceStore.NodesPicAct;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.PayRateBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.bean.WorkerResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.CashierInputFilter;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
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
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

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

import supplier.bean.MaterialsList;
import supplier.bean.NodesBean;
import supplier.bean.PurchaseOrderDetailsOtherBean;
import supplier.bean.PurchaseOrderDetailsPerfectBean;
import supplier.presenter.PurchaseOrderDetailsPresenter;
import supplier.view.PurchaseOrderDetailsView;

/**
 * 服务订单详情
 */
public class OrderServiceDetailsActivity extends MvpActivity<PurchaseOrderDetailsView, PurchaseOrderDetailsPresenter> implements PurchaseOrderDetailsView {

    /**
     * Views are bound by ButterKnife.bind in onCreate, which runs after super.onCreate has set the
     * layout from getContentViewLayoutId, so none of these fields can be used before that point.
     */
    @BindView(R.id.tv_order_details_order_number)
    TextView tvOrderDetailsOrderNumber;
    @BindView(R.id.tv_order_details_order_remarks)
    TextView tvOrderDetailsOrderRemarks;
    @BindView(R.id.tv_order_details_buying_unit)
    TextView tvOrderDetailsBuyingUnit;
    @BindView(R.id.tv_order_details_gys)
    TextView tv_order_details_gys;
    @BindView(R.id.tv_order_details_consignee)
    TextView tvOrderDetailsConsignee;
    @BindView(R.id.tv_order_details_order_phone)
    TextView tvOrderDetailsOrderPhone;
    @BindView(R.id.tv_order_details_order_address)
    TextView tvOrderDetailsOrderAddress;
    @BindView(R.id.tv_order_details_order_time)
    TextView tvOrderDetailsOrderTime;
    @BindView(R.id.tv_order_details_order_money_name)
    TextView tvOrderDetailsOrderMoneyName;
    @BindView(R.id.tv_order_details_order_money)
    TextView tvOrderDetailsOrderMoney;
    @BindView(R.id.tv_order_details_order_status)
    TextView tvOrderDetailsOrderStatus;
    @BindView(R.id.tv_order_details_order_pay_type)
    TextView tvOrderDetailsOrderPayType;
    @BindView(R.id.recycler_order_details_list)
    RecyclerView recycler_order_details_list;
    @BindView(R.id.tv_order_details_limit_time)
    TextView tv_order_details_limit_time;
    @BindView(R.id.ll_order_details_limit_time)
    LinearLayout ll_order_details_limit_time;
    @BindView(R.id.recycler_purchase_order_details_goods)
    RecyclerView recyclerPurchaseOrderDetailsGoods;
    @BindView(R.id.tv_purchase_order_details_contact_seller)
    TextView tvPurchaseOrderDetailsContactSeller;
    @BindView(R.id.tv_purchase_order_details_seller_call_up)
    TextView tvPurchaseOrderDetailsSellerCallUp;
    @BindView(R.id.tv_purchase_order_details_contact_buyers)
    TextView tvPurchaseOrderDetailsContactBuyers;
    @BindView(R.id.tv_purchase_order_details_call_up)
    TextView tvPurchaseOrderDetailsCallUp;
    @BindView(R.id.iv_finish_purchase_order_details)
    ImageView ivFinishPurchaseOrderDetails;
    @BindView(R.id.tv_purchase_order_details_confirm_order)
    TextView tvPurchaseOrderDetailsConfirmOrder;
    @BindView(R.id.tv_purchase_order_details_cancle_order)
    TextView tvPurchaseOrderDetailsCancleOrder;
    @BindView(R.id.sv_purchase_order_details)
    AutoFrameLayout svPurchaseOrderDetails;
    @BindView(R.id.ll_purchase_order_details_bottom)
    LinearLayout llPurchaseOrderDetailsBottom;
    @BindView(R.id.tv_purchase_order_details_cancle_order_rl)
    RelativeLayout tv_purchase_order_details_cancle_order_rl;
    @BindView(R.id.tv_purchase_order_details_modify_money)
    TextView tv_purchase_order_details_modify_money;
    @BindView(R.id.tv_quality_assurance)
    TextView tv_quality_assurance;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_order_details_order_payTime)
    LinearLayout llOrderDetailsOrderPayTime;
    @BindView(R.id.tv_order_details_order_payTime)
    TextView tvOrderDetailsOrderPayTime;

    /**
     * Set only when the user taps the cancel button showing the cancel-order text; the next
     * successful detail load that reports status 8 clears it and closes the screen, so cancelling
     * returns the user to the previous page.
     */
    private boolean hasCancle;

    /**
     * The base activity inflates this layout; the ButterKnife bindings above must match ids in it.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_service_details;
    }

    // 最新的订单相关数据
    private PurchaseOrderDetailsPerfectBean detailsBean;
    /**
     * Both adapters are rebuilt on every successful load and share the two lists below, which are
     * cleared and refilled before each rebuild.
     */
    private SingleReAdpt<MaterialsList> goodsAdapter;
    private SingleReAdpt<NodesBean> nodesAdapter;
    /**
     * id comes from the launching intent and is only used to clear the matching to-do message once
     * the order reaches status 6; orderId is the key used to load details, confirm the service and
     * start payment.
     */
    private String id, orderId;
    /**
     * phone and saveName hold the number and name while a permission request is pending, because
     * onRequestPermissionsResult receives only the request code and has to read them back from
     * here.
     */
    private String phone;
    private String saveName;

    /**
     * Backing lists handed to the goods and node adapters; the adapters keep these references, so
     * the lists are cleared and refilled in place rather than replaced.
     */
    private List<MaterialsList> materialsBeanList = new ArrayList<>();
    private List<NodesBean> nodesBeans = new ArrayList<>();

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    /**
     * Reads the two intent keys, picks which contact and call buttons the login type may see, and
     * wires pull-to-refresh; it does not load data itself, since onResume runs right after and
     * issues the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        // Login types 1 and 4 get chat and call for the seller, 2 and 99 get chat and call for the
        // buyer, and 3 gets both chat buttons but no call buttons; any other value leaves the
        // layout defaults.
        switch (Constant.loginType) {
            case 1:
            case 4:
                tvPurchaseOrderDetailsContactSeller.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsSellerCallUp.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsContactBuyers.setVisibility(View.GONE);
                tvPurchaseOrderDetailsCallUp.setVisibility(View.GONE);
                break;
            case 2:
            case 99:
                tvPurchaseOrderDetailsContactBuyers.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsCallUp.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsContactSeller.setVisibility(View.GONE);
                tvPurchaseOrderDetailsSellerCallUp.setVisibility(View.GONE);
                break;
            case 3:
                tvPurchaseOrderDetailsContactSeller.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsSellerCallUp.setVisibility(View.GONE);
                tvPurchaseOrderDetailsContactBuyers.setVisibility(View.VISIBLE);
                tvPurchaseOrderDetailsCallUp.setVisibility(View.GONE);
                break;
        }
        // 关闭上拉
        refresh.setEnableAutoLoadmore(false);
        // 关闭上拉加载
        refresh.setEnableLoadmore(false);
        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The view is re-attached before each request so the presenter reports back to
                // this activity even if it was detached while the screen was away; the reload uses
                // orderId from the intent.
                presenter.attachView(getMvpView());
                presenter.getPurchaseOrderDetails(orderId);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onToLogin() {
    }

    /**
     * Any event from the base class marks the order list for refresh and reloads this order; it
     * reads the id from detailsBean, so it depends on a load having succeeded first.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        OrderServiceAct.needRefresh = true;
        presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
    }

    @Override
    public PurchaseOrderDetailsPresenter createPresenter() {
        return new PurchaseOrderDetailsPresenter(this);
    }

    @Nullable
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Copies the order header from detailsBean into the views, substituting a fixed placeholder
     * for missing text, then sets money, pay status and order status labels and finally rebuilds
     * the bottom action bar through initOrderStatusText.
     */
    private void initViewData() {
        final PurchaseOrderDetailsPerfectBean.BodyBean.PurchaseOrderDataRespBean order = detailsBean.getData().getOrder();
        if (order != null && order.getOrderNo() != null) {
            tvOrderDetailsOrderNumber.setText(order.getOrderNo());
        } else {
            tvOrderDetailsOrderNumber.setText("未知");
        }
        // The time-limit row is shown only when the server sent a value, so orders without a
        // duration keep the row hidden instead of an empty line.
        if (order.getTimeLimit() != null) {
            ll_order_details_limit_time.setVisibility(View.VISIBLE);
            tv_order_details_limit_time.setText(order.getTimeLimit());
        } else {
            ll_order_details_limit_time.setVisibility(View.GONE);
        }

        if (order != null && order.getRemarks() != null) {
            tvOrderDetailsOrderRemarks.setText(order.getRemarks());
        } else {
            tvOrderDetailsOrderRemarks.setText("无");
        }
        tvOrderDetailsOrderTime.setText(order.getOrderTime());
        if (order.getStoreName() != null) {
            tvOrderDetailsBuyingUnit.setText(order.getStoreName());
        } else {
            tvOrderDetailsBuyingUnit.setText("未知");
        }
        if (order != null && order.getMerchantName() != null) {
            tv_order_details_gys.setText(order.getMerchantName());
        } else {
            tv_order_details_gys.setText("未知");
        }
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

        // Remembers the service fee of the order just shown; the next pull-to-refresh compares
        // against this to decide whether the order list must also refresh.
        serviceMoney = order.getServiceMoney();

        // Both branches label the amount and colour the number part; they differ in how the
        // warranty deposit is appended, with parentheses for login types 1 and 4 and without them
        // for 2, 3 and 99.
        switch (Constant.loginType) {
            case 1:
            case 4:
                tvOrderDetailsOrderMoneyName.setText("订单金额：");
                String priceStr = PriceNumberFormatUtils.getPrice2(order.getOrderStatus() > 3 && order.getOrderStatus() < 7 ? order.getPayMoney() : order.getPayMoney(), true) + "元";
                int yuanIndex = priceStr.indexOf("元");
                SpannableString spannableString = new SpannableString(priceStr);
                // Colours only the characters before the unit character; for a price string like
                // "120元" indexOf returns 3, so the span covers "120" and the unit keeps the
                // default colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, yuanIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // When a warranty deposit exists it is appended as plain text after the coloured
                // span; TextUtils.concat keeps the span of the first part intact.
                if (order.getQualityMoney() != null) {
                    tvOrderDetailsOrderMoney.setText(TextUtils.concat(spannableString, "(含质保金" + order.getQualityMoney() + "元)"));
                } else {
                    tvOrderDetailsOrderMoney.setText(spannableString);
                }
                break;
            case 2:
            case 3:
            case 99:
                tvOrderDetailsOrderMoneyName.setText("订单金额：");
                String priceStr1 = PriceNumberFormatUtils.getPrice2(order.getPayMoney(), true) + "元";
                int yuanIndex1 = priceStr1.indexOf("元");
                SpannableString spannableString1 = new SpannableString(priceStr1);
                spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, yuanIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (order.getQualityMoney() != null) {
                    tvOrderDetailsOrderMoney.setText(TextUtils.concat(spannableString1, "含质保金" + order.getQualityMoney() + "元"));
                } else {
                    tvOrderDetailsOrderMoney.setText(spannableString1);
                }
                break;
            default:
                break;
        }

        // The payment-time row appears only when a non-empty time was returned, so unpaid orders
        // hide it.
        if (TextUtils.isEmpty(order.getOrderPayTime())) {
            llOrderDetailsOrderPayTime.setVisibility(View.GONE);
        } else {
            llOrderDetailsOrderPayTime.setVisibility(View.VISIBLE);
            tvOrderDetailsOrderPayTime.setText(order.getOrderPayTime());
        }

        // Maps the numeric pay status to a label; 999 is shown as paid offline and any unlisted
        // value falls back to the unknown label.
        switch (order.getPayStatus()) {
            case 1:
                tvOrderDetailsOrderPayType.setText("未支付");
                break;
            case 2:
                tvOrderDetailsOrderPayType.setText("支付失败");
                break;
            case 3:
                tvOrderDetailsOrderPayType.setText("支付成功");
                break;
            case 4:
                tvOrderDetailsOrderPayType.setText("支付审核中");
                break;
            case 999:
                tvOrderDetailsOrderPayType.setText("支付成功(线下支付)");
                break;
            default:
                tvOrderDetailsOrderPayType.setText("未知");
                break;
        }
        // The warranty button is hidden before the status switch so a redraw after leaving status
        // 13 removes it; only status 13 turns it back on here.
        tv_quality_assurance.setVisibility(View.GONE);
        switch (order.getOrderStatus()) {
            case 2:
                tvOrderDetailsOrderStatus.setText("等待商家确认");
                break;
            case 3:
                tvOrderDetailsOrderStatus.setText("商家已确认");
                break;
            case 4:
                tvOrderDetailsOrderStatus.setText("待商家服务");
                break;
            case 6:
                tvOrderDetailsOrderStatus.setText("服务已完成");
                break;
            case 8:
                tvOrderDetailsOrderStatus.setText("订单取消");
                break;
            case 11:
                tvOrderDetailsOrderStatus.setText("已失效");
                break;
            case 12:
                tvOrderDetailsOrderStatus.setText("待验收");
                break;
            case 13:
                tvOrderDetailsOrderStatus.setText("质保中");
                tv_quality_assurance.setVisibility(View.VISIBLE);
                break;
            default:
                tvOrderDetailsOrderStatus.setText("未知");
                break;
        }

        // Called last so the bottom bar reflects the status that was just rendered above.
        initOrderStatusText(detailsBean.getData().getOrder().getOrderStatus());
    }

    /**
     * Compared in getPurchaseOrderDetailsSuccuss before initViewData overwrites it, so the
     * comparison sees the previous load's fee against the new one.
     */
    private double serviceMoney; // 用来判断是否需要刷新订单列表

    /**
     * Converts dp to pixels with rounding; at density 3.0, 54dp gives 54 × 3 + 0.5 = 162.5,
     * truncated to 162 px.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // 商品列表
    private void initGoodsAdapter() {
        // Sets up the goods list each time details load; the adapter reads rows from
        // materialsBeanList, which mirrors detailsBean.getData().getOrderData() in the same order.
        recyclerPurchaseOrderDetailsGoods.setLayoutManager(new LinearLayoutManager(this));
        // Binds one goods row: name, quantity, a badge and price that depend on the sell flag and
        // login type, a Glide-loaded image, and click handlers that open material details or the
        // line's purchase details.
        goodsAdapter = new SingleReAdpt<MaterialsList>(this, materialsBeanList, R.layout.service_order_details_goods_item) {
            @Override
            public void BindAdapterData(BaseReHolder recycleHolder, final int position, final MaterialsList item) {
                TextView tvName = (TextView) recycleHolder.getView(R.id.tv_name);
                TextView tvPurchaseOrderDetailsItemBrandSum = (TextView) recycleHolder.getView(R.id.tv_purchase_order_details_item_brand_sum);
                TextView tv_purchase_order_details_item_settlement_price = (TextView) recycleHolder.getView(R.id.tv_purchase_order_details_item_settlement_price);
                ImageView iv_purchase_order_details_item_goods_logo = (ImageView) recycleHolder.getView(R.id.iv_purchase_order_details_item_goods_logo);
                ImageView goods_img = (ImageView) recycleHolder.getView(R.id.goods_img);
                tvName.setText(item.getMaterialsName());
                // A sell flag of 2 shows the extra badge image; the same flag hides the price for
                // login types 1 and 4 further down.
                if (item.getIsOneSell() == 2) {
                    goods_img.setVisibility(View.VISIBLE);
                } else {
                    goods_img.setVisibility(View.GONE);
                }
                // An empty count is shown as the placeholder text after the multiplication sign,
                // so a missing count reads as "×" plus that text rather than a bare sign.
                tvPurchaseOrderDetailsItemBrandSum.setText("×" + (TextUtils.isEmpty(item.getMaterialsCount()) ? "无" : item.getMaterialsCount()));
                StringUtil.isEmpty(item.getMaterialsCount());

                // Login types 1 and 4 format the price by running getPrice2 twice, first without
                // and then with its second flag; 2, 3 and 99 use one call with the flag set; other
                // types leave the price text as bound.
                switch (Constant.loginType) {
                    case 1:
                    case 4:
                        if (item.getIsOneSell() == 2) {
                            tv_purchase_order_details_item_settlement_price.setText("***");

                        } else {
                            tv_purchase_order_details_item_settlement_price.setText(PriceNumberFormatUtils.getPrice2(PriceNumberFormatUtils.getPrice2(item.getPrice(), false), true));
                            // For VIP type 1 the formatted price is replaced by the yuan sign and
                            // the line's material amount, so these users see that amount instead
                            // of the unit price.
                            if (SpUtils.getInstance(getActivity()).getVipType() == 1) {
                                tv_purchase_order_details_item_settlement_price.setText("￥" + item.getMoneyMaterials());
                            }
                        }
                        break;
                    case 2:
                    case 3:
                    case 99:
                        tv_purchase_order_details_item_settlement_price.setText(PriceNumberFormatUtils.getPrice2(item.getPrice(), true));
                        break;
                    default:
                        break;
                }

                // The image URL is the OSS base plus a slash plus the item's image path; if
                // loading fails Glide shows the default drawable.
                Glide.with(OrderServiceDetailsActivity.this).load(CommonUrl.IMGOSS + "/" + item.getImage()).error(R.drawable.default_img).into(iv_purchase_order_details_item_goods_logo);
                // Image and name share the same action: open the material detail page with
                // fromType 100 and both see-all and designer-price flags off.
                iv_purchase_order_details_item_goods_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(OrderServiceDetailsActivity.this.getActivity()).put("fromType", 100).put("materialsId", item.getMaterialsId()).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                    }
                });
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(OrderServiceDetailsActivity.this.getActivity()).put("fromType", 100).put("materialsId", item.getMaterialsId()).put("seeAllMaterial", false).put("designSeePrice", false).into(MaterialsDetails3Activity.class);
                    }
                });
                RelativeLayout rlPurchaseOrderItem = (RelativeLayout) recycleHolder.getView(R.id.rl_purchase_order_item);
                rlPurchaseOrderItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the bean from detailsBean's order data at the clicked position,
                        // which matches this row because materialsBeanList was filled from that
                        // same list; the order id goes in as the bean id and the line id as
                        // orderDataId.
                        MatrialInfoBean materialsBean = new MatrialInfoBean();
                        materialsBean.setFileUrls(detailsBean.getData().getOrderData().get(position).getFileUrls());
                        materialsBean.setMaterialsCount(detailsBean.getData().getOrderData().get(position).getMaterialsCount());

                        materialsBean.setId(detailsBean.getData().getOrder().getId());
                        materialsBean.setMaterialsMoney(detailsBean.getData().getOrderData().get(position).getMoneyMaterials());
                        materialsBean.setMaterialsName(detailsBean.getData().getOrderData().get(position).getMaterialsName());
                        materialsBean.setMoneyMaterialsCost(detailsBean.getData().getOrderData().get(position).getMoneyMaterialsCost());
                        materialsBean.setRemarks(detailsBean.getData().getOrderData().get(position).getRemarks());
                        materialsBean.setRemarks2(detailsBean.getData().getOrderData().get(position).getRemarks2());
                        materialsBean.setRemarks3(detailsBean.getData().getOrderData().get(position).getRemarks3());
                        materialsBean.setOrderDataId(detailsBean.getData().getOrderData().get(position).getId());
                        // Login type 4 passes the string "999" as orderStatus while others pass
                        // the order's numeric status, so the receiving screen gets a different
                        // value and type for that key.
                        if (Constant.loginType == 4) {
                            BaseUtils.with(OrderServiceDetailsActivity.this).put("materialsBean", materialsBean).put("orderStatus", "999").into(SeePurchaseOrderMaterialsActivity.class);
                        } else {
                            BaseUtils.with(OrderServiceDetailsActivity.this).put("materialsBean", materialsBean).put("orderStatus", detailsBean.getData().getOrder().getOrderStatus()).into(SeePurchaseOrderMaterialsActivity.class);
                        }
                    }
                });
            }
        };
        // Nested scrolling is turned off so the list scrolls with the enclosing page instead of on
        // its own.
        recyclerPurchaseOrderDetailsGoods.setNestedScrollingEnabled(false);
        recyclerPurchaseOrderDetailsGoods.setAdapter(goodsAdapter);
    }

    /**
     * Sets up the service-node list: each row shows name, share, amount, status and an action
     * button whose label, colour and click depend on login type, order status and node status;
     * tapping a row opens the node's pictures.
     */
    private void initNodelistAdapter() {
        recycler_order_details_list.setLayoutManager(new LinearLayoutManager(this));
        nodesAdapter = new SingleReAdpt<NodesBean>(this, nodesBeans, R.layout.item_order_details_service_nodes) {
            @Override
            public void BindAdapterData(BaseReHolder recycleHolder, final int position, final NodesBean item) {
                TextView tv_proportion = (TextView) recycleHolder.getView(R.id.tv_proportion);
                TextView tvAreas = (TextView) recycleHolder.getView(R.id.tv_price);
                TextView tv_status = (TextView) recycleHolder.getView(R.id.tv_status);
                TextView tv_acceptance = (TextView) recycleHolder.getView(R.id.tv_acceptance);
                TextView tvRoom = (TextView) recycleHolder.getView(R.id.tv_sale_out);
                ImageView iv_purchase_order_details_item_goods_logo = (ImageView) recycleHolder.getView(R.id.iv_purchase_order_details_item_goods_logo);
                ImageView goods_img = (ImageView) recycleHolder.getView(R.id.goods_img);
                // Drops the last two characters of the node name, so "ABCDEF" shows as "ABCD";
                // names must have at least two characters for substring to succeed.
                tvRoom.setText(item.getNodeName().substring(0, item.getNodeName().length() - 2));
                // The percent is formatted with getPrice2's second flag off and suffixed with a
                // percent sign after the share label.
                tv_proportion.setText("所占比例:" + PriceNumberFormatUtils.getPrice2(item.getPercent(), false) + "%");
                // 节点图标
                switch (item.getNodeType()) {
                    // Node types "1" to "5" pick an icon; any other type leaves whatever image the
                    // recycled holder already had.
                    case "1":
                        iv_purchase_order_details_item_goods_logo.setImageResource(R.drawable.img_zpmt);
                        break;
                    case "2":
                        iv_purchase_order_details_item_goods_logo.setImageResource(R.drawable.img_kjxgt);
                        break;
                    case "3":
                        iv_purchase_order_details_item_goods_logo.setImageResource(R.drawable.icon_sgt);
                        break;
                    case "4":
                        iv_purchase_order_details_item_goods_logo.setImageResource(R.drawable.img_jcsg);
                        break;
                    case "5":
                        iv_purchase_order_details_item_goods_logo.setImageResource(R.drawable.icon_wg);
                        break;
                    default:
                        break;
                }

                // Node status 1 to 4 map to pending, awaiting acceptance, done and refused; other
                // values leave the previous text on a recycled row.
                switch (item.getStatus()) {
                    case 1:
                        tv_status.setText("状态:待完成");
                        break;
                    case 2:
                        tv_status.setText("状态:待验收");
                        break;
                    case 3:
                        tv_status.setText("状态:已完成");
                        break;
                    case 4:
                        tv_status.setText("状态:拒绝");
                        break;
                }

                // Login type 99 sees an upload-pictures action; every other type sees node
                // acceptance.
                if (Constant.loginType == 99) {
                    tv_acceptance.setText("上传图片");
                } else {
                    tv_acceptance.setText("节点验收");
                }

                // The listener is cleared first because rows are recycled; without this a row that
                // is no longer actionable could keep a click handler from an earlier bind.
                tv_acceptance.setOnClickListener(null);
                // Upload is offered to login type 99 only while the order is in status 4 or 12,
                // and only for nodes still pending (1) or refused (4); the green background marks
                // it as active and the grey one as inactive.
                if (Constant.loginType == 99 && (detailsBean.getData().getOrder().getOrderStatus() == 4 || detailsBean.getData().getOrder().getOrderStatus() == 12)) {
                    if (item.getStatus() == 1 || item.getStatus() == 4) {
                        // 待完成或已拒绝时可上传节点图片
                        tv_acceptance.setBackgroundResource(R.drawable.bk_2fd4a7_solid_4);
                        tv_acceptance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseUtils.with(OrderServiceDetailsActivity.this).put("id", item.getId()).put("fileUrls", item.getFileUrls()).into(NodesPicUploadActivity.class);
                            }
                        });
                    } else {
                        tv_acceptance.setBackgroundResource(R.drawable.bk_999_solid_4);
                    }
                } else if (Constant.loginType != 99 && item.getStatus() == 2) {
                    // Other login types can accept a node only when it is awaiting acceptance
                    // (status 2); tapping opens the pass/refuse dialog for this node's id.
                    tv_acceptance.setBackgroundResource(R.drawable.bk_2fd4a7_solid_4);
                    tv_acceptance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 验收节点
                            showNodeAcceptanceDialog(item.getId());
                        }
                    });
                } else {
                    tv_acceptance.setBackgroundResource(R.drawable.bk_999_solid_4);
                }
                // The badge image is always hidden for nodes; the amount text below depends on
                // login type.
                goods_img.setVisibility(View.GONE);
                switch (Constant.loginType) {
                    case 2:
                    case 3:
                    case 99:
                        tvAreas.setText("金额:¥:" + PriceNumberFormatUtils.getPrice2(item.getNodeMoney(), true));
                    case 1:
                    case 4:
                        tvAreas.setText("金额:¥" + PriceNumberFormatUtils.getPrice2(PriceNumberFormatUtils.getPrice2(item.getNodeMoney(), false), true));
                        break;
                    default:
                        break;
                }

                iv_purchase_order_details_item_goods_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                AutoLinearLayout rlPurchaseOrderItem = (AutoLinearLayout) recycleHolder.getView(R.id.rl_purchase_order_item);
                rlPurchaseOrderItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        // Nested scrolling is off so the node list scrolls with the page; the item listener fires
        // for taps on the row outside the views that have their own handlers.
        recycler_order_details_list.setNestedScrollingEnabled(false);
        recycler_order_details_list.setAdapter(nodesAdapter);
        nodesAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemview, int position) {

                // A node without uploaded pictures shows a toast instead of opening the picture
                // viewer.
                if (nodesBeans.get(position).getFileUrls() == null) {
                    ToastUtil.showToast("暂无上传节点图片");
                } else {
                    BaseUtils.with(OrderServiceDetailsActivity.this).put("fileUrls", nodesBeans.get(position).getFileUrls()).into(NodesPicAct.class);
                }
            }
        });
    }

    /**
     * One ButterKnife handler for the bottom bar and contact buttons; most branches read
     * detailsBean and so need a loaded order.
     */
    @OnClick({R.id.iv_finish_purchase_order_details, R.id.tv_purchase_order_details_modify_money,
            R.id.tv_purchase_order_details_contact_seller, R.id.tv_purchase_order_details_seller_call_up,
            R.id.tv_purchase_order_details_contact_buyers, R.id.tv_quality_assurance,
            R.id.tv_purchase_order_details_call_up, R.id.tv_purchase_order_details_confirm_order,
            R.id.tv_purchase_order_details_cancle_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_purchase_order_details:
                finish();
                break;
            // Opens the order-amount editor; the amount is sent to the server only after the
            // dialog's own checks pass.
            case R.id.tv_purchase_order_details_modify_money:
                showUpdateMoneyDialog();
                break;
            // Asks for confirmation before calling the warranty action for this order.
            case R.id.tv_quality_assurance:
                showQualityAssuranceDialog();
                break;
            case R.id.tv_purchase_order_details_contact_seller:
                // 联系卖家
                showLoading(this);
                // Shows a spinner, then starts chat with the merchant's IM user name as type "2";
                // every path of contactBuyer and registerJpushIm hides the spinner again.
                contactBuyer(detailsBean.getData().getMerchant().getUserName(), "2", detailsBean.getData().getMerchant().getName());
                break;
            case R.id.tv_purchase_order_details_seller_call_up:
                // 调取卖家电话
                if (StringUtil.isEmpty(detailsBean.getData().getMerchant().getServicephone())) {
                    Toast.makeText(OrderServiceDetailsActivity.this, "电话未填", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog offers call, copy and save-to-contacts for the merchant's service
                    // phone; an empty number shows a toast instead.
                    showCallDialog(detailsBean.getData().getMerchant().getServicephone(), detailsBean.getData().getMerchant().getName());
                }
                break;
            case R.id.tv_purchase_order_details_contact_buyers:
                // 联系买家
                showLoading(this);
                // Buyer chat needs the worker's IM user name first, so it asks the presenter;
                // getUserInfo continues the flow once the reply arrives.
                presenter.getUserInfo(detailsBean.getData().getOrder().getWorkerId());
                break;
            case R.id.tv_purchase_order_details_call_up:
                // 调取买家电话
                if (detailsBean.getData().getWorker() == null || detailsBean.getData().getWorker().getMobile() == null || detailsBean.getData().getWorker().getMobile().equals("")) {
                    Toast.makeText(OrderServiceDetailsActivity.this, "电话未填", Toast.LENGTH_SHORT).show();
                } else {
                    // A missing worker, or a null or empty mobile, shows a toast; otherwise the
                    // call dialog shows the worker name or an empty name when none is set.
                    showCallDialog(detailsBean.getData().getWorker().getMobile(), StringUtil.isEmpty(detailsBean.getData().getOrder().getWorkerName()) ? "" : detailsBean.getData().getOrder().getWorkerName());
                }
                break;

            case R.id.tv_purchase_order_details_confirm_order:
                // Orders in status 1 or 2 first ask for a service duration; later statuses go to
                // the generic confirmation dialog keyed by the current status.
                if (detailsBean.getData().getOrder().getOrderStatus() == 1 || detailsBean.getData().getOrder().getOrderStatus() == 2) {
                    showDateDialog();
                } else {
                    showUpdateOrderStatusDialog(detailsBean.getData().getOrder().getOrderStatus());
                }
                break;
            case R.id.tv_purchase_order_details_cancle_order:
                // The same button is reused: with the cancel-order text it cancels via status 8
                // and arms hasCancle, otherwise it offers to delete the order.
                if (tvPurchaseOrderDetailsCancleOrder.getText().equals("取消订单")) {
                    // 取消订单
                    hasCancle = true;
                    // hasCancle must be set before the update so the reload after success closes
                    // the screen.
                    showUpdateOrderStatusDialog(8);
                } else {
                    // 删除订单
                    showTipDialog();
                }
                break;
        }
    }

    /**
     * Confirmation dialog for the warranty action; confirming calls the presenter with the current
     * order id and closes the dialog.
     */
    private void showQualityAssuranceDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_quality_assurance)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_goto_login = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel_login = holder.getView(R.id.tv_cancel_login);
                        tv_goto_login.setText("确认");
                        tv_goto_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.qualityAssurance(detailsBean.getData().getOrder().getId());
                                dialog.dismiss();
                            }
                        });
                        tv_cancel_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Holds the choice in the node acceptance dialog; it is a field because the click listeners
     * inside the dialog change it and the confirm button reads it.
     */
    private boolean isPass;

    /**
     * Shows the pass/refuse dialog for one node and sends the result to the presenter;
     * nodeAcceptanceSuccuss reloads the order afterward.
     */
    private void showNodeAcceptanceDialog(final String id) {
        // Reset on every open so a refusal chosen last time does not carry over; pass is the
        // default.
        isPass = true;
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_node_acceptance)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView iv_pass = holder.getView(R.id.iv_pass);
                        ImageView iv_refuse = holder.getView(R.id.iv_refuse);
                        TextView tv_goto_login = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel_login = holder.getView(R.id.tv_cancel_login);
                        tv_goto_login.setText("确认");
                        iv_pass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isPass = true;
                                iv_pass.setImageResource(R.drawable.icon_select);
                                iv_refuse.setImageResource(R.drawable.icon_unselect);
                            }
                        });
                        iv_refuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isPass = false;
                                iv_pass.setImageResource(R.drawable.icon_unselect);
                                iv_refuse.setImageResource(R.drawable.icon_select);
                            }
                        });
                        tv_goto_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Pass becomes node status 3 and refuse becomes 4, following the
                                // status meanings listed in the comment below.
                                int acceptStatus = 0;
                                // 1 待完成,2 待验收,3 已完成,4 拒绝,
                                if (isPass) {
                                    acceptStatus = 3;
                                } else {
                                    acceptStatus = 4;
                                }
                                presenter.nodeAcceptance(id, acceptStatus); // 节点验收
                                dialog.dismiss();
                            }
                        });
                        tv_cancel_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Delete confirmation; the right button closes the dialog and calls cancleOrder, whose success
     * callback marks the list for refresh and closes this screen.
     */
    private void showTipDialog() {
        TipDialogUtils.init(OrderServiceDetailsActivity.this, getSupportFragmentManager())
                .setTitle("提示", false)
                .setContest("是否删除订单？")
                .setLeftContest("取消")
                .setRightContest("确定")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        presenter.cancleOrder(detailsBean.getData().getOrder().getId()); // 删除订单
                    }
                })
                .show(true);
    }


    /**
     * Bottom sheet listing a name and phone with four actions; each action closes the sheet after
     * it runs.
     */
    private void showCallDialog(final String phone, final String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvName.setText(name);
                        tvPhone.setText(phone);
                        TextView tvDiss = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);
                        tvDiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Goes through callPhone so the call permission is checked or
                                // requested before dialing.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 复制电话号码
                                ClipDataUtils.getInstance(OrderServiceDetailsActivity.this).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Goes through saveAddressBook, which may request storage and
                                // contact permissions first.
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

    // 保存到通讯录
    private void saveAddressBook(String phone, String name) {
        // All three permissions must already be granted to save right away; if any is missing, the
        // number and name are kept in fields and request code 10 resumes the save in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            this.phone = phone;
            saveName = name;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone, name, this);
        }
    }

    /**
     * Asks for the service duration before confirming an order; the dialog cannot be dismissed by
     * back or an outside tap, only by its buttons.
     */
    private void showDateDialog() {
        BaseNiceDialog show = NiceDialog.init()
                .setLayoutId(R.layout.dialog_limit_time)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText et_time = holder.getView(R.id.et_time);
                        TextView tv_goto_login = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel_login = holder.getView(R.id.tv_cancel_login);
                        tv_goto_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String time = et_time.getText().toString();
                                if (StringUtil.isEmpty(time)) {
                                    ToastUtil.showToast("请输入工期时长");
                                } else {
                                    // An empty entry only shows a toast and keeps the dialog open;
                                    // otherwise the confirmation is sent with orderId and the
                                    // typed text as entered.
                                    presenter.orderConfirmService(orderId, time);
                                    dialog.dismiss();
                                }
                            }
                        });
                        tv_cancel_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
        // These are set on the dialog returned by show, after it is displayed.
        show.setOutCancel(false);
        show.setCancelable(false);
    }

    /**
     * Confirmation dialog whose message and action both depend on the status passed in; the caller
     * passes the order's current status, or 8 when cancelling.
     */
    private void showUpdateOrderStatusDialog(int orderStatus) {
        NiceDialog.init()
                .setLayoutId(R.layout.login_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_login_dialog_content = holder.getView(R.id.tv_login_dialog_content);
                        TextView tv_goto_login = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel_login = holder.getView(R.id.tv_cancel_login);
                        tv_goto_login.setText("确认");
                        // Statuses outside 1–5, 8 and 10 get no message text, and their confirm
                        // button does nothing except close the dialog.
                        switch (orderStatus) {
                            case 1:
                            case 2:
                                tv_login_dialog_content.setText("订单确认后不可再编辑,是否继续?");
                                break;
                            case 3:
                            case 10:
                                tv_login_dialog_content.setText("是否确认付款?");
                                break;
                            case 4:
                                tv_login_dialog_content.setText("是否确认发货?");
                                break;
                            case 5:
                                tv_login_dialog_content.setText("是否确认收货?");
                                break;
                            case 8:
                                tv_login_dialog_content.setText("是否取消订单?");
                                break;
                        }
                        tv_goto_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Id, order number and merchant id are read from detailsBean at
                                // the moment of confirming, so they reflect the latest load.
                                String id = detailsBean.getData().getOrder().getId();
                                String orderNo = detailsBean.getData().getOrder().getOrderNo();
                                String merchantId = detailsBean.getData().getOrder().getMerchantId();
                                switch (orderStatus) {
                                    case 1:
                                    case 2:
                                        // Status 1 or 2 confirms the order, moving it to 3 with
                                        // the extra argument "1".
                                        presenter.orderConfirm(orderNo, id, merchantId, 3, "1");  // 确认订单
                                        break;
                                    case 3:
                                    case 10:
                                        // Status 3 or 10 does not call the server here; it opens
                                        // the payment screen.
                                        initPay();
                                        break;
                                    case 4:
                                        // Status 4 advances to 5, 5 advances to 6, and 8 sets the
                                        // order to 8; the result arrives in
                                        // updateOrderStatusSuccuss or updateOrderStatusFail.
                                        presenter.orderUpdate(orderNo, id, merchantId, 5, "");   // 修改订单状态
                                        break;
                                    case 5:
                                        presenter.orderUpdate(orderNo, id, merchantId, 6, "");   // 修改订单状态
                                        break;
                                    case 8:
                                        presenter.orderUpdate(orderNo, id, merchantId, 8, "");   // 修改订单状态
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                        tv_cancel_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Opens payment for this service order; the order pay money is passed as both total and
     * product amount, the service fee separately, and the store's third phone number or an empty
     * string when it is blank.
     */
    private void initPay() {
        BaseUtils.with(OrderServiceDetailsActivity.this)
                .put("payOrderMoney", detailsBean.getData().getOrder().getPayMoney())
                .put("orderId", orderId)
                .put("storeId", detailsBean.getData().getOrder().getStoreId())
                .put("mobile", TextUtils.isEmpty(detailsBean.getData().getStore().getTel3()) ? "" : detailsBean.getData().getStore().getTel3())
                .put("isServiceOrder", true)
                .put("payOrderMoneyPro", detailsBean.getData().getOrder().getPayMoney())
                .put("payOrderMoneySer", detailsBean.getData().getOrder().getServiceMoney())
                .put("detailsBean", detailsBean)
                .into(PaySelectAct.class);
    }

    /**
     * Dialog for editing the order amount: a live formatted preview mirrors the input, the field
     * starts with the amount on screen, and confirming sends it to the presenter after empty and
     * negative checks.
     */
    private void showUpdateMoneyDialog() {
        final View viewDialog = LayoutInflater.from(this).inflate(R.layout.update_money_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this).setView(viewDialog).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Makes the dialog the display width minus 80 pixels; for a 1080 px wide display that is
        // 1000 px.
        p.width = d.getWidth() - 80;
        window.setAttributes(p);
        final EditText money = viewDialog.findViewById(R.id.et_update_service_money);
        final TextView tv_update_service_money = viewDialog.findViewById(R.id.tv_update_service_money);
        // Tapping the preview focuses the hidden input and toggles the soft keyboard so the user
        // can type.
        tv_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setFocusable(true);
                money.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // CashierInputFilter restricts what can be typed into the amount field before the watcher
        // formats it.
        money.setFilters(new InputFilter[]{new CashierInputFilter()});
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the preview; otherwise the text is parsed, formatted and
                // written to the preview.
                if (s != null && !s.toString().equals("")) {
                    Double price = Double.parseDouble(s.toString());
                    String result = s.toString();
                    if (price != null) {
                        try {
                            Log.e("", "price:" + price);
                            result = StringUtil.formatPrice(price, false);
                            // A trailing decimal point is added back so the preview shows the
                            // point the user just typed, for example "12." while still entering
                            // cents.
                            if (s.toString().endsWith(".")) {
                                result = result + ".";
                            }
                        } catch (Exception e) {
                            result = price.toString();
                            Log.e("getPrice", "异常");
                        }

                    }
                    // Text size grows with the number of commas in the formatted result: one or
                    // two give 16, three or four give 17, and any other count leaves the size
                    // unchanged.
                    int length = StringUtil.countStr(result, ",");
                    switch (length) {
                        case 1:
                        case 2:
                            money.setTextSize(16);
                            break;
                        case 3:
                        case 4:
                            money.setTextSize(17);
                            break;
                    }
                    tv_update_service_money.setText(result);
                } else {
                    tv_update_service_money.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Takes the amount shown on screen up to the first unit character, so "120.0元(…)" yields
        // "120.0"; the money text must contain that character or substring fails.
        String moneyStr = tvOrderDetailsOrderMoney.getText().toString();
        String moneyVal = moneyStr.substring(0, moneyStr.indexOf("元"));
        // A value ending in ".0" loses its decimal part, so "120.0" prefills as "120"; the cursor
        // is then placed at the end.
        money.setText(moneyVal.endsWith(".0") ? moneyVal.substring(0, moneyVal.indexOf(".")) : moneyVal);
        money.setSelection(money.getText().toString().length());

        final TextView confirm = viewDialog.findViewById(R.id.tv_confirm_update_service_money);
        final TextView cancle = viewDialog.findViewById(R.id.tv_cancel_update_service_money);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String rentMoney = money.getText().toString().trim();
                // Empty input and negative amounts show a toast and keep the dialog open; other
                // values are sent as the trimmed text and the dialog closes.
                if (TextUtils.isEmpty(rentMoney)) {
                    ToastUtils.show("请输入订单金额!");
                    return;
                } else if (0 > Double.parseDouble(rentMoney)) {
                    ToastUtils.show("订单金额不得小于0!");
                    return;
                }
                // 修改订单金额
                presenter.modifyOrderMoney(detailsBean.getData().getOrder().getId(), rentMoney);
                dialog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 设置服务费
    private void showUpdateServiceMoneyDialog() {
        // Same layout pattern as the order-amount dialog, but edits the service fee together with
        // a remark, both prefilled from the current order.
        final View viewDialog = LayoutInflater.from(this).inflate(R.layout.update_service_money_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(this).setView(viewDialog).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth() - 80;
        window.setAttributes(p);
        final EditText money = viewDialog.findViewById(R.id.et_update_service_money);
        final TextView tv_update_service_money = viewDialog.findViewById(R.id.tv_update_service_money);
        tv_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                money.setFocusable(true);
                money.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) money.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        money.setFilters(new InputFilter[]{new CashierInputFilter()});
        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !s.toString().equals("")) {
                    Double price = Double.parseDouble(s.toString());
                    String result = s.toString();
                    if (price != null) {
                        try {
                            Log.e("", "price:" + price);
                            result = StringUtil.formatPrice(price, false);
                            if (s.toString().endsWith(".")) {
                                result = result + ".";
                            }
                        } catch (Exception e) {
                            result = price.toString();
                            Log.e("getPrice", "异常");
                        }

                    }
                    int length = StringUtil.countStr(result, ",");
                    switch (length) {
                        case 1:
                        case 2:
                            money.setTextSize(16);
                            break;
                        case 3:
                        case 4:
                            money.setTextSize(17);
                            break;
                    }
                    tv_update_service_money.setText(result);
                } else {
                    tv_update_service_money.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The remark starts from the order's service remarks, or empty when none are stored.
        EditText remark_input = viewDialog.findViewById(R.id.remark_input);
        if (detailsBean.getData().getOrder().getServiceRemarks() != null) {
            remark_input.setText(detailsBean.getData().getOrder().getServiceRemarks());
        } else {
            remark_input.setText("");
        }

        // The fee comes from the double in the order, so string concatenation yields forms like
        // "50.0", which becomes "50" after the trailing ".0" is cut.
        String moneyStr = detailsBean.getData().getOrder().getServiceMoney() + "";
        // 去掉小数点后多余的零
        money.setText(moneyStr.endsWith(".0") ? moneyStr.substring(0, moneyStr.indexOf(".")) : moneyStr);
        money.setSelection(money.getText().toString().length());

        final TextView confirm = viewDialog.findViewById(R.id.tv_confirm_update_service_money);
        final TextView cancle = viewDialog.findViewById(R.id.tv_cancel_update_service_money);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String rentMoney = money.getText().toString().trim();
                if (TextUtils.isEmpty(rentMoney)) {
                    ToastUtils.show("请输入服务费!");
                    return;
                } else if (0 > Double.parseDouble(rentMoney)) {
                    ToastUtils.show("服务费不得小于0!");
                    return;
                } else {
                    // The update is sent only when the entered fee differs from the stored one; an
                    // unchanged fee just closes the dialog, and a changed one leads to
                    // updateServiceMoneySuccuss.
                    if (detailsBean.getData().getOrder().getServiceMoney() != Double.parseDouble(rentMoney)) {
                        presenter.updateServiceMoney(rentMoney, remark_input.getText().toString(), detailsBean.getData().getOrder().getId());
                    }
                }
                dialog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 拨打电话
    private void callPhone(String telPhoneStr) {
        // Stores the number for the permission callback, which dials it after request code 9 is
        // granted.
        phone = telPhoneStr;
        int hasCallPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale should be shown, only a toast appears and no
            // request is made, so the user must grant the permission elsewhere before dialing
            // works.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(telPhoneStr, this);
        }
    }

    /**
     * Request code 9 resumes a call and 10 resumes saving a contact, each using the number and
     * name stashed in fields before the request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because code 9 requests a single permission.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CallPhoneUtils.callPhone(phone, this);
            } else {
                ToastUtils.show("未得到权限允许，请授权！");
            }
        } else if (requestCode == 10) {
            // Code 10 requested three permissions; the helper receives all results and decides
            // whether to save.
            CallPhoneUtils.saveAddressBookIfGranted(grantResults, phone, saveName, this);
        }
    }

    /**
     * Shows or hides the bottom action bar and its buttons for the current login type and order
     * status, and sets the content's bottom margin to 54dp when the bar is visible or 0 when
     * hidden.
     */
    private void initOrderStatusText(int status) {
        // Only login types 2, 3, 99 and 4 are handled; type 1 and any other value leave the bar as
        // the layout or earlier calls set it.
        switch (Constant.loginType) {
            case 2:
            case 3:
            case 99:
                // For types 2, 3 and 99 the bar is shown only before confirmation (status 1 or 2),
                // with modify-amount and confirm-order buttons; every other status hides it.
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) svPurchaseOrderDetails.getLayoutParams();
                switch (status) {
                    case 1:
                    case 2:
                        tv_purchase_order_details_modify_money.setVisibility(View.VISIBLE);
                        tvPurchaseOrderDetailsConfirmOrder.setVisibility(View.VISIBLE);
                        tvPurchaseOrderDetailsConfirmOrder.setText("确认订单");
                        llPurchaseOrderDetailsBottom.setVisibility(View.VISIBLE);
                        // The 54dp margin keeps the bottom of the content clear of the bar;
                        // setLayoutParams is needed for the changed margin to apply.
                        params1.setMargins(0, 0, 0, dp2px(this, 54));
                        svPurchaseOrderDetails.setLayoutParams(params1);
                        break;
                    default:
                        params1.setMargins(0, 0, 0, 0);
                        svPurchaseOrderDetails.setLayoutParams(params1);
                        llPurchaseOrderDetailsBottom.setVisibility(View.GONE);
                        break;
                }
                break;
            // Type 4 gets a pay button in status 3 or 10, a delete button in 8, the warranty
            // button in 13, a cancel button in 1 or 2, and no bar otherwise.
            case 4:
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) svPurchaseOrderDetails.getLayoutParams();
                switch (status) {
                    case 3:
                    case 10:
                        // 付款
                        llPurchaseOrderDetailsBottom.setVisibility(View.VISIBLE);
                        tv_purchase_order_details_modify_money.setVisibility(View.GONE);
                        tvPurchaseOrderDetailsConfirmOrder.setVisibility(View.VISIBLE);
                        tvPurchaseOrderDetailsConfirmOrder.setText("付款");
                        tv_purchase_order_details_cancle_order_rl.setVisibility(View.VISIBLE);
                        tvPurchaseOrderDetailsCancleOrder.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) svPurchaseOrderDetails.getLayoutParams();
                        params2.setMargins(0, 0, 0, dp2px(this, 54));
                        svPurchaseOrderDetails.setLayoutParams(params2);
                        break;
                    // Status 8 relabels the cancel button to delete, which onViewClicked uses to
                    // choose delete over cancel.
                    case 8:
                        // 订单取消
                        llPurchaseOrderDetailsBottom.setVisibility(View.VISIBLE);
                        tv_purchase_order_details_cancle_order_rl.setVisibility(View.VISIBLE);
                        tvPurchaseOrderDetailsCancleOrder.setText("删除订单");
                        tv_purchase_order_details_modify_money.setVisibility(View.GONE);
                        tvPurchaseOrderDetailsConfirmOrder.setVisibility(View.GONE);
                        tvPurchaseOrderDetailsCancleOrder.setVisibility(View.VISIBLE);
                        params3.setMargins(0, 0, 0, dp2px(this, 54));
                        svPurchaseOrderDetails.setLayoutParams(params3);
                        break;
                    // Status 13 shows the warranty button inside the bar and hides the cancel and
                    // confirm controls.
                    case 13:
                        // 质保中
                        llPurchaseOrderDetailsBottom.setVisibility(View.VISIBLE);
                        tv_purchase_order_details_modify_money.setVisibility(View.GONE);
                        tvPurchaseOrderDetailsConfirmOrder.setVisibility(View.GONE);
                        tv_purchase_order_details_cancle_order_rl.setVisibility(View.GONE);
                        tv_quality_assurance.setVisibility(View.VISIBLE);
                        params3.setMargins(0, 0, 0, dp2px(this, 54));
                        svPurchaseOrderDetails.setLayoutParams(params3);
                        break;
                    default:
                        // Statuses 1 and 2 relabel the same button back to cancel so a reused
                        // screen does not keep the delete label.
                        if (status > 0 && status < 3) {
                            llPurchaseOrderDetailsBottom.setVisibility(View.VISIBLE);
                            tv_purchase_order_details_modify_money.setVisibility(View.GONE);
                            tvPurchaseOrderDetailsConfirmOrder.setVisibility(View.GONE);
                            tv_purchase_order_details_cancle_order_rl.setVisibility(View.VISIBLE);
                            tvPurchaseOrderDetailsCancleOrder.setText("取消订单");
                            tvPurchaseOrderDetailsCancleOrder.setVisibility(View.VISIBLE);
                            params3.setMargins(0, 0, 0, dp2px(this, 54));
                        } else {
                            // All remaining statuses hide the bar and remove the bottom margin.
                            tv_purchase_order_details_cancle_order_rl.setVisibility(View.GONE);
                            tvPurchaseOrderDetailsCancleOrder.setVisibility(View.GONE);
                            llPurchaseOrderDetailsBottom.setVisibility(View.GONE);
                            params3.setMargins(0, 0, 0, 0);
                        }
                        svPurchaseOrderDetails.setLayoutParams(params3);
                        break;
                }
                break;
        }
    }

    /**
     * Continues buyer chat after the presenter returns the worker: a non-"0" error code or missing
     * order data shows a toast; otherwise the worker's mobile and avatar are copied into
     * detailsBean and chat starts as type "1".
     */
    @Override
    public void getUserInfo(WorkerResult result) {
        dissLoading();
        // The spinner started by the contact button is hidden first, so every outcome below clears
        // it.
        if (!result.getErrorCode().equals("0") || detailsBean.getData() == null) {
            ToastUtils.show("未获取到联系人信息");
        } else {
            // The copied mobile and avatar are later placed in the IM extras by registerJpushIm
            // when the peer must be registered.
            if (detailsBean.getData().getWorker() != null) {
                detailsBean.getData().getWorker().setMobile(result.getData().getMobile());
                detailsBean.getData().getWorker().setHeadUrl(result.getData().getHeadUrl());
            }
            contactBuyer(result.getData().getUserName(), "1", detailsBean.getData().getStore().getName());
        }
    }

    /**
     * Central reload handler: on error code "0" it swaps in the new data, refreshes both lists and
     * every view, then handles post-cancel close and to-do cleanup; any other code shows the
     * server message.
     */
    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean detailsBean) {
        if (detailsBean.getErrorCode().equals("0")) {
            this.detailsBean = detailsBean;
            // Only a pull-to-refresh compares fees; a changed service fee marks the order list for
            // refresh. This must run before initViewData, which replaces serviceMoney with the new
            // fee.
            if (refresh != null && refresh.isRefreshing()) {
                if (serviceMoney != this.detailsBean.getData().getOrder().getServiceMoney()) {
                    OrderServiceAct.needRefresh = true;
                }
            }
            // The shared lists are refilled in place because the adapters hold these same list
            // objects.
            materialsBeanList.clear();
            materialsBeanList.addAll(this.detailsBean.getData().getOrderData());
            nodesBeans.clear();
            nodesBeans.addAll(this.detailsBean.getData().getNodeDataList());
            // New adapters are created on each load and set on the recyclers, replacing the
            // previous ones.
            initGoodsAdapter();
            initNodelistAdapter();
            initViewData();
            // After a cancel started on this screen and confirmed by a status 8 reload, the flag
            // is cleared and the screen closes.
            if (hasCancle &&
                    this.detailsBean.getData().getOrder().getOrderStatus() == 8) {
                // 订单取消后直接关闭
                hasCancle = false;
                finish();
            } else if (this.detailsBean.getData().getOrder().getOrderStatus() == 6 &&
                            !StringUtil.isEmpty(id)) {
                presenter.attachView(getMvpView());
                presenter.deleteToDoMsg(id);
            }

        } else {
            // The refresh spinner is stopped on both success and error so pull-to-refresh does not
            // hang.
            ToastUtils.show(detailsBean.getMsg());
        }
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }

    /**
     * Opens payment with amounts from the rate response; a null service-fee rate or trade service
     * fee is sent as "0".
     */
    @Override
    public void getPurchaseOrderDetailsRateSuccuss(PayRateBean bean) {
        if (bean.getErrorCode().equals("0")) {
            String  platServiceMoneyRate = bean.getBody().getData().getPlatServiceMoneyRate() != null ? bean.getBody().getData().getPlatServiceMoneyRate() + "" : "0";
            String  platformTradServiceMoney =  bean.getBody().getData().getPlatformTradServiceMoney() != null ? bean.getBody().getData().getPlatformTradServiceMoney() + "" : "0";
            BaseUtils.with(OrderServiceDetailsActivity.this)
                    .put("payOrderMoney", bean.getBody().getData().getPayMoney())
                    .put("orderId", orderId)
                    .put("storeId", detailsBean.getData().getOrder().getStoreId())
                    .put("platServiceMoneyRate", platServiceMoneyRate)
                    .put("platformTradServiceMoney", platformTradServiceMoney)
                    .put("isServiceOrder", true)
                    .put("detailsBean", detailsBean)
                    .into(PaySelectAct.class);
        } else {
            // Any non-"0" error code only shows a toast and does not open payment.
            Toast.makeText(OrderServiceDetailsActivity.this, "获取采购订单付款时佣金失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These callbacks share one pattern: error code "0" marks the order list for refresh and
     * reloads this order by the id in detailsBean; any other code shows the server message.
     */
    @Override
    public void delOrderMaterialsSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void delOrderMaterialsFail(String result) {
        ToastUtil.showToast(result);
    }

    // 删除商品
    @Override
    public void delOrderProductSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void delOrderProductFail(String result) {
        ToastUtil.showToast(result);
    }

    /**
     * A successful delete closes this screen after flagging the order list, since the order no
     * longer exists to show.
     */
    @Override
    public void cancleOrderSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            OrderServiceAct.needRefresh = true;
            finish();
        } else {
            ToastUtil.showToast(active.getMsg());
        }

    }

    @Override
    public void cancleOrderFail(String result) {

    }

    @Override
    public void getUsableCouponPlanSuccuss(PlanCouponsResult result) {
    }

    @Override
    public void getDiscountCouponsByIdsSuccuss(DiscountCouponsResult result) {
    }

    @Override
    public void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult result) {
    }

    /**
     * Success shows a confirmation toast, flags the order list and reloads so the new amount
     * replaces the one on screen.
     */
    @Override
    public void modifyOrderMoneySuccuss(Active active, String result) {
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改订单金额成功!");
            // 需要重新获取订单详细数据
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    /**
     * Success reloads the order, which also updates serviceMoney through initViewData.
     */
    @Override
    public void updateServiceMoneySuccuss(Active active, String result) {
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改服务费成功!");
            // 需要重新获取订单详细数据
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void updateServiceMoneyFail(String result) {
        ToastUtils.show(result);
    }

    /**
     * Reloads only on code "0", but shows any non-empty server message in both cases, so failures
     * still reach the user.
     */
    @Override
    public void updateOrderStatusSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            // 需要重新获取订单详细数据
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        }
        if (!StringUtil.isEmpty(active.getMsg())) {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateOrderStatusFail(String result) {
        ToastUtil.showToast(result);
    }

    @Override
    public void cartAddBatchSuccuss(Active active) {
    }

    /**
     * Flags the to-do list as read after this order's to-do entry is removed.
     */
    @Override
    public void toDoDeleteSuccuss(Active active) {
        ToDoFragment.isRead = true;
    }

    @Override
    public void getPurchaseDelaySuccuss(PurchaseOrderDetailsOtherBean result) {
    }

    /**
     * Hides any loading indicator when the screen leaves the foreground, for example while the
     * chat screen opens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dissLoading();
    }

    /**
     * Every return to the screen reloads the order by orderId, which is also how the first load
     * happens; a successful payment first shows a hint that the status may update late.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 支付成功后提示并刷新数据
        if (PaySelectAct.isPaySuccess) {
            // The static flag is cleared before showing the hint so the hint appears once per
            // payment.
            PaySelectAct.isPaySuccess = false;
            showDialogHint();
        }
        // Attaching before the request ensures the presenter's callbacks reach this activity after
        // it resumes.
        presenter.attachView(getMvpView());
        presenter.getPurchaseOrderDetails(orderId);
    }

    /**
     * Success flags the order list and reloads so the node's new status and its action button
     * state are redrawn.
     */
    @Override
    public void nodeAcceptanceSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            // 需要重新获取订单详细数据
            OrderServiceAct.needRefresh = true;
            presenter.getPurchaseOrderDetails(detailsBean.getData().getOrder().getId());
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    /**
     * Single-button notice telling the user that payment results can lag and that pull-to-refresh
     * will show the updated status.
     */
    private void showDialogHint() {
        TipDialogUtils.init(OrderServiceDetailsActivity.this, getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("支付结果查询可能会延迟，如支付成功但是订单状态未改变，请尝试下拉刷新重新查看订单状态！")
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomtest("确定")
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show(false);
    }

    /**
     * Registers the chat peer with the JMessage IM client when it does not exist yet, then retries
     * contactBuyer; its password is derived from the peer's id, and extras carry titles, phones,
     * avatar, type and the current user's id.
     */
    private void registerJpushIm(String userId, String type, String name) {
        // 极光聊天
        final String r_password = CreateSignUtils.passWord(userId);
        // Profile fields sent with registration; the extras map is attached to it before
        // registering.
        final RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        // 存放userId,headerUrl,type,标题
        final Map<String, String> map = new HashMap<>();
        // The current user's id is taken from a different login object per login type; any
        // unlisted type leaves it empty.
        String identfid = "";
        switch (Constant.loginType) {
            case 1:
                identfid = Constant.accountResult.getData().getWorker().getId();
                break;
            case 2:
            case 99:
                identfid = Constant.gysLoginBean.getId();
                break;
            case 3:
                identfid = Constant.fzUserBean.getId();
                break;
            case 4:
                identfid = Constant.accountResult.getData().getWorker().getId();
                break;
        }
        final String merchantId = identfid;
        // Type "1" describes a buyer: with a worker it uses the worker's name, avatar and mobile;
        // without one, the store's name, avatar and second phone. Type "2" describes the merchant.
        // Any other type registers with an empty extras map.
        switch (type) {
            case "1":
                userInfo.setAddress(detailsBean.getData().getStore().getAddress());
                if (detailsBean.getData().getWorker() != null) {
                    userInfo.setNickname(detailsBean.getData().getOrder().getWorkerName());
                    map.put("detailTitle", detailsBean.getData().getStore().getName());
                    map.put("headUrl", detailsBean.getData().getWorker().getHeadUrl());
                    map.put("tel1", detailsBean.getData().getStore().getTel1());
                    map.put("tel2", detailsBean.getData().getWorker().getMobile());
                } else {
                    userInfo.setNickname(detailsBean.getData().getStore().getName());
                    map.put("detailTitle", detailsBean.getData().getStore().getName());
                    map.put("headUrl", detailsBean.getData().getStore().getHeadUrl());
                    map.put("tel1", detailsBean.getData().getStore().getTel1());
                    map.put("tel2", detailsBean.getData().getStore().getTel2());
                }
                map.put("storeType", type);
                map.put("userId", merchantId);
                break;
            case "2":
                userInfo.setAddress(detailsBean.getData().getMerchant().getAddress());
                userInfo.setNickname(detailsBean.getData().getMerchant().getRealName());
                map.put("detailTitle", detailsBean.getData().getMerchant().getName());
                map.put("headUrl", detailsBean.getData().getMerchant().getHeadUrl());
                map.put("tel1", detailsBean.getData().getMerchant().getServicephone());
                map.put("tel2", detailsBean.getData().getMerchant().getMobile());
                map.put("storeType", type);
                map.put("userId", merchantId);
                break;
        }
        // The extras are read back in contactBuyer, where "storeType" is forwarded to the chat
        // screen.
        userInfo.setExtras(map);
        // On status 0 the credentials are saved in shared preferences and contactBuyer runs again,
        // which now finds the user; any other status is handled by HandleResponseCode and the
        // spinner is hidden.
        JMessageClient.register(userId, r_password, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    //注册成功
                    SharePreferenceManager.setRegisterName(userId);
                    SharePreferenceManager.setRegistePass(r_password);
                    // The retry calls registerJpushIm again only if the lookup again reports the
                    // user as missing.
                    contactBuyer(userId, type, name);
                } else {
                    HandleResponseCode.onHandle(OrderServiceDetailsActivity.this, status, false);
                    dissLoading();
                }
            }
        });

    }

    /**
     * Opens a chat with the given IM user: a null id hides the spinner and shows a reload toast;
     * otherwise the user is looked up and the result code picks chat, registration, the offline
     * notice or generic handling.
     */
    private void contactBuyer(final String userId, final String type, final String name) {
        if (userId == null) {
            dissLoading();
            Toast.makeText(OrderServiceDetailsActivity.this, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback runs asynchronously, so the spinner shown by the caller stays up until one
        // of the branches below hides it.
        JMessageClient.getUserInfo(userId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String msg, UserInfo userInfo) {
                // 跳到聊天页开启会话
                if (responseCode == 0) {
                    // The chat screen receives the peer's IM user name and app key, a title, the
                    // peer's "storeType" extra and the display name passed in.
                    Intent intent = new Intent(OrderServiceDetailsActivity.this, ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());

                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    // The title falls back from note name to nickname to user name, taking the
                    // first that is not empty.
                    String title = userInfo.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = userInfo.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = userInfo.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);

                    // storeType comes from the registered user's extras, not from the type
                    // argument, so it reflects what was stored when the peer was registered.
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", name);

                    //当前会话是否在列表中存在
                    final Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    // When no local conversation exists, one is created and announced on the IM
                    // event bus so conversation lists can add it before the chat opens.
                    if (conversation == null) {
                        final Conversation newConversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(newConversation)
                                .build());
                    }
                    // The spinner is hidden before starting the chat screen.
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {
                    // 用户不存在，注册
                    registerJpushIm(userId, type, name);
                } else if (responseCode == 871300) {
                    // Code 871300 shows the offline notice dialog instead of opening chat.
                    dissLoading();
                    OffLineNoticeDialog.getInstance(OrderServiceDetailsActivity.this, getSupportFragmentManager());
                } else {
                    // All other codes are passed to HandleResponseCode for the user-facing
                    // message.
                    dissLoading();
                    HandleResponseCode.onHandle(OrderServiceDetailsActivity.this, responseCode, false);
                }
            }
        });
    }
}
