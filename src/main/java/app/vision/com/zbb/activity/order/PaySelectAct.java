/*
 * Lets a buyer pick a payment channel and vouchers or coupons for an order, then starts the
 * payment. onCreate reads amounts, ids, order details and preselected plan coupons from the
 * launching Intent, computes the payable total and fills the labels; onViewClicked drives channel
 * choice, the voucher and coupon popups and submission through the presenter. Presenter replies
 * come back through the IPaySelectView callbacks, which either launch the PayUtil cashier
 * (isUseNewPay) or Pingpp, or for balance payment run an SMS-code dialog. External payment results
 * return through onActivityResult and, on later resumes, an order-status query; success posts an
 * EventBus event and closes the screen.
 */
package app.vision.com.zbb.activity.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.PaySuccessActivity;
import app.vision.com.zbb.activity.buyer.bean.PayMemberSuccussBean;
import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.SandOrderBean;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.AccountInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.PaySelectPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPaySelectView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.DialogUtils;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupdemo.custom.BottomCouponsPopup;
import com.lxj.xpopupdemo.custom.BottomDiscountPopup;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.pingplusplus.android.Pingpp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import supplier.bean.PurchaseOrderDetailsPerfectBean;

/**
 * The presenter built in createPresenter is attached in onCreate and reports network results back
 * through the IPaySelectView methods implemented here.
 */
public class PaySelectAct extends MvpActivity<IPaySelectView, PaySelectPresenter> implements IPaySelectView {
    /**
     * 1-快捷支付(银联)、2-微信、3-支付宝、4-余额支付
     */
    private int payType = 1;

    /**
     * 微信支付渠道
     */
    private static final String CHANNEL_WECHAT = "wx";
    /**
     * 支付宝支付渠道
     */
    private static final String CHANNEL_ALIPAY = "alipay";
    /**
     * 银联支付渠道
     */
    private static final String CHANNEL_UPACP = "upacp";

    /**
     * Sent with presenter.submitPay after SMS verification; the UPACP, WECHAT and ALIPAY constants
     * are passed to submitOrderPay for payType 1, 2 and 3.
     */
    private static final String CHANNEL_BALANCE = "balance";
    /**
     * QQ支付
     */
    private static final String CHANNEL_QPAY = "qpay";
    /**
     * 百度支付渠道
     */
    private static final String CHANNEL_BFB = "bfb_wap";
    /**
     * 京东支付渠道
     */
    private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";

    /**
     * Public flag set to false; PaymentRequest sets its own livemode to false without reading it.
     */
    public static final boolean LIVEMODE = false;
    /**
     * The view fields from here to tv_voucher_name are filled by PaySelectAct$$ViewBinder during
     * ButterKnife.bind and are null before that call.
     */
    ImageView iv_finish_pay;
    TextView tv_money;
    TextView tv_money_product;
    TextView tv_money_service;
    TextView tv_money_coupon;
    TextView tv_money_hint;
    RelativeLayout rl_pay_quick;
    ImageView iv_pay_quick;
    RelativeLayout rl_pay_wx;
    ImageView iv_pay_wx;
    RelativeLayout rl_pay_ali;
    ImageView iv_pay_ali;
    RelativeLayout rl_pay_balance;
    TextView tv_pay_balance;
    ImageView iv_pay_balance;
    TextView tv_config_pay;
    LinearLayout ll_order_info;
    LinearLayout ll_voucher;
    RadioButton radioD;
    RadioButton radioY;
    RadioGroup radioGroup;
    TextView tv_voucher_name;

    private String buyerId;
    private String storeId;
    /**
     * Read from the Intent with default 0: 0 shows the balance row (and in the Pingpp flow loads
     * the account), 1 or 2 hide it, and other values leave the row as the layout defines it.
     */
    private int quickType;
    /**
     * Payable amount after subtracting the Intent's discountMoney; the coupon totals are
     * subtracted from it, and showPopup refuses vouchers and coupons while it is below 0.1.
     */
    private Double payOrderMoney;
    /**
     * 服务单金额
     */
    private Double payOrderMoneySer;
    /**
     * 商品单金额
     */
    private Double payOrderMoneyPro;
    /**
     * 代金券总金额
     */
    private Double payOrderMoneyCouAll;
    /**
     * 代金券抵扣金额
     */
    private Double discountMoney;
    /**
     * Comma-joined ids sent with the payment request; overwritten by whichever of
     * setCouponShowText, setDiscountShowText or the plan-coupon branch of onCreate ran last.
     */
    private String couponIds;
    /**
     * 抵用券抵扣
     */
    private String discountIds = "";
    /**
     * Order id from the Intent; used for coupon paging, payment submission and the order update
     * after success.
     */
    private String orderId;
    private String mobile;
    /**
     * Set by getAccountInfoSuccuss; balance payment in onViewClicked reads its errorCode and
     * balance, so the account must be loaded before payType 4 is confirmed.
     */
    private AccountBean accountBean;
    /**
     * Pingpp charge JSON taken from the payment response and passed to Pingpp.createPayment.
     */
    private String accountData;
    private Context mContext;
    private String responseData;
    /**
     * Default toast text; payMemberSuccuss replaces it with the server's errorMsg and restores
     * this text when that one is empty.
     */
    private String errorMsg = "支付失败";
    /**
     * Main-thread Handler handed to both popups at construction. what selects the action: 100 and
     * 101 fetch another page of vouchers or coupons, 10 and 12 read the popup's list back and
     * recompute the totals, 11 and 13 cache the popup's list for showPopup to reuse.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 100:
                    // msg.obj must be a Map holding Integer entries currentPage and pageSize; a
                    // missing key unboxes null and throws.
                    Map<String, Integer> map = (Map<String, Integer>) msg.obj;
                    if (map != null) {
                        int currentPage = map.get("currentPage");
                        int pageSize = map.get("pageSize");
                        // Voucher page request with the orderId and idsStr from the Intent; the
                        // reply reaches getDiscountCouponsByIdsSuccuss2, which appends to the
                        // popup while it is showing.
                        getDiscountCouponsByIds2(orderId, idsStr, currentPage, pageSize);
                    }
                    break;
                case 101:
                    Map<String, Integer> discountmap = (Map<String, Integer>) msg.obj;
                    if (discountmap != null) {

                        int currentPage = discountmap.get("currentPage");
                        int pageSize = discountmap.get("pageSize");
                        // Same paging for coupons; the reply reaches getDiscountByIdsSuccuss.
                        getDiscountByIds2(orderId, idsStr, currentPage, pageSize);
                    }

                    break;
                case 10:
                    // Takes the popup's current list so setCouponShowText reads the latest
                    // isSelect flags.
                    mCouponsList = bottomSelectPopup.getDataBean();
                    setCouponShowText();
                    break;
                case 11:
                    List<DiscountCouponsResult.DiscountCouponsBean> canCacheData = bottomSelectPopup.getDataBean();
                    List<DiscountCouponsResult.DiscountCouponsBean> selectData = new ArrayList<>();
                    List<DiscountCouponsResult.DiscountCouponsBean> canSelectData = new ArrayList<>();
                    // The selected entries are gathered only to test whether at least one exists.
                    for (int i = 0; i < canCacheData.size(); i++) {
                        if (canCacheData.get(i).isSelect()) {
                            canSelectData.add(canCacheData.get(i));
                        }
                    }
                    //对数据进行判空，不空放入
                    if (canSelectData.size() > 0) {
                        // The whole list, selected and unselected entries alike, is cached with
                        // the popup's current page so showPopup can reopen at the same place; with
                        // nothing selected the earlier cache stays as it was.
                        selectData.addAll(canCacheData);
                        //下次不需要，数据重新加载,可放入缓存
                        cacheMap.put(map_key_cache_data, selectData);
                        cacheMap.put(map_key_cache_currentPage, bottomSelectPopup.getCurrentPage());
                    }
                    break;
                case 12:
                    // Coupon counterpart of case 10: takes the coupon popup's list and recomputes
                    // through setDiscountShowText.
                    mDiscountList = mBottomDiscountPopup.getDataBean();
                    setDiscountShowText();
                    break;
                case 13:
                    List<DiscountCouponsResult.DiscountCouponsBean> canCacheDatas = mBottomDiscountPopup.getDataBean();
                    List<DiscountCouponsResult.DiscountCouponsBean> selectDatas = new ArrayList<>();
                    List<DiscountCouponsResult.DiscountCouponsBean> canSelectDatas = new ArrayList<>();
                    for (int i = 0; i < canCacheDatas.size(); i++) {
                        if (canCacheDatas.get(i).isSelect()) {
                            canSelectDatas.add(canCacheDatas.get(i));
                        }
                    }
                    //对数据进行判空，不空放入
                    if (canSelectDatas.size() > 0) {
                        // As for vouchers, the full coupon list and page go into mDiscountCacheMap
                        // only when at least one entry is selected.
                        selectDatas.addAll(canCacheDatas);
                        //下次不需要，数据重新加载,可放入缓存
                        mDiscountCacheMap.put(map_key_cache_data, selectDatas);
                        mDiscountCacheMap.put(map_key_cache_currentPage, mBottomDiscountPopup.getCurrentPage());
                    }
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Merchant number and merchant order number saved by sandPay from the server parameters;
     * querySandOrderStatus needs both and does nothing while either is empty.
     */
    private String mer_no;
    private String mer_order_no;

    /**
     * Recomputes the voucher deduction and the shown totals. Ids and denominations come from the
     * selected entries of mCouponsList or, when that list is empty, from every entry of mPlanList.
     * The sum is capped at 10% of the order's payMoney, rounded to two decimals and subtracted
     * from payOrderMoney. Example: payMoney 200 and selected vouchers 15 and 10 give 25, above the
     * cap of 20, so discountMoney becomes 20.00 and, with payOrderMoney 200, the price 180.
     */
    private void setCouponShowText() {
        // With coupons disabled the labels, couponIds and discountMoney keep their previous
        // values.
        if (canUseCoupon != 1) {
            return;
        }
        int mCouponsCount = 0;
        double moneytotal = 0;
        couponsIds = "";

        // Without order details there is no base for the cap, so the method stops; couponsIds has
        // already been reset to empty by then.
        if (detailsBean == null) {
            return;
        }
        if (mCouponsList.size() > 0) {
            for (int i = 0; i < mCouponsList.size(); i++) {
                if (mCouponsList.get(i).isSelect()) {
                    couponsIds = couponsIds + mCouponsList.get(i).getId() + ",";
                    moneytotal = moneytotal + mCouponsList.get(i).getDenomination();
                    mCouponsCount++;
                }
            }
        } else if (mPlanList.size() > 0) {
            // Reached only when the popup list is empty; every plan coupon counts whether or not
            // it is marked selected.
            mCouponsCount = mPlanList.size();
            for (int i = 0; i < mPlanList.size(); i++) {
                couponsIds = couponsIds + mPlanList.get(i).getId() + ",";
                moneytotal = moneytotal + mPlanList.get(i).getDenomination();
            }

        }
        // Cap of 10% of the order's payMoney; e.g. payMoney 80 limits the deduction to 8.
        if (moneytotal > detailsBean.getData().getOrder().getPayMoney() * 0.1) {
            moneytotal = detailsBean.getData().getOrder().getPayMoney() * 0.1;
        }
        // Drops the trailing comma: ids 3 and 7 become "3,7"; an empty string is left as it is.
        if (couponsIds.contains(",")) {
            couponsIds = couponsIds.substring(0, couponsIds.length() - 1);
        }

        couponIds = couponsIds;
        // Formatting to two decimals and parsing back rounds the deduction, e.g. 12.346 becomes
        // 12.35; the same formatted text is shown in the label.
        String format = String.format("%.2f", moneytotal);
        discountMoney = Double.parseDouble(format);//抵扣金额

        // payOrderMoney already excludes the Intent's discountMoney, so this subtracts the voucher
        // deduction from that amount.
        double price = payOrderMoney - discountMoney;//总计金额

        tv_money_coupon.setText("已选择" + mCouponsCount + "张(抵扣" + format + "元）");
        tv_money.setText("¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
        tv_config_pay.setText("确认支付 ¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
    }

    /**
     * Coupon counterpart of setCouponShowText: sums the denominations of the selected
     * mDiscountList entries with no percentage cap, stores the ids in both discountIds and
     * couponIds, and shows the price clamped at zero. Example: payOrderMoney 30 with selected
     * coupons 20 and 15 gives a 35.00 deduction and a shown price of 0.
     */
    private void setDiscountShowText() {
        if (canUseCoupon != 1) {
            return;
        }
        int mDiscountCount = 0;
        double moneytotal = 0;
        discountIds = "";

        for (int i = 0; i < mDiscountList.size(); i++) {
            if (mDiscountList.get(i).isSelect()) {
                mDiscountCount++;
                discountIds = discountIds + mDiscountList.get(i).getId() + ",";
                moneytotal += mDiscountList.get(i).getDenomination();
            }
        }
        // Same trailing-comma removal as for vouchers.
        if (discountIds.contains(",")) {
            discountIds = discountIds.substring(0, discountIds.length() - 1);

        }
        couponIds = discountIds;
        String format = String.format("%.2f", moneytotal);
        discountMoney = Double.parseDouble(format);//抵扣金额

        double price = payOrderMoney - discountMoney;//总计金额
        if (price <= 0) {
            price = 0;
        }

        tv_money_coupon.setText("已选择" + mDiscountCount + "张(抵扣" + format + "元）");
        tv_money.setText("¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
        tv_config_pay.setText("确认支付 ¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
    }

    /**
     * Order matters here: ButterKnife.bind must precede any view access, the Intent extras are
     * read before initView and the total display, and the popups are built last so they wrap lists
     * that already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        presenter.attachView(getMvpView());
        // Static flag set by updatePurchaseStatus; reset here so a new screen starts unpaid even
        // after an earlier instance succeeded.
        isPaySuccess = false;
        // Pingpp 调试模式：非线上环境开启
        Pingpp.DEBUG = !Constant.isOnLineFlag;
        mContext = this;
        // Service orders show the voucher row with the coupon radio preselected; other orders get
        // the voucher radio checked in initView.
        isServiceOrder = getIntent().getBooleanExtra("isServiceOrder", false);
        if (isServiceOrder) {
            ll_voucher.setVisibility(View.VISIBLE);
            radioGroup.check(R.id.radio_y);
        }
        payOrderMoneySer = getIntent().getDoubleExtra("payOrderMoneySer", 0);
        payOrderMoneyPro = getIntent().getDoubleExtra("payOrderMoneyPro", 0);

        // The Intent's discountMoney is subtracted from its payOrderMoney two lines below; e.g.
        // 120 and 20 give a payable 100.
        discountMoney = getIntent().getDoubleExtra("discountMoney", 0);
        payOrderMoneyCouAll = getIntent().getDoubleExtra("payOrderMoneyCouAll", 0);
        //服务单、商品单代金券抵扣后的总金额，直接使用待支付
        payOrderMoney = getIntent().getDoubleExtra("payOrderMoney", 0) - discountMoney;
        couponIds = getIntent().getStringExtra("couponIds");
        orderId = getIntent().getStringExtra("orderId");
        storeId = getIntent().getStringExtra("storeId");
        mobile = getIntent().getStringExtra("mobile");
        quickType = getIntent().getIntExtra("quickType", 0);
        buyerId = getIntent().getStringExtra("buyerId");
        idsStr = getIntent().getStringExtra("idsStr");
        // May be null; setCouponShowText then returns early without changing the totals.
        detailsBean = (PurchaseOrderDetailsPerfectBean) getIntent().getSerializableExtra("detailsBean");
        mPlanList = (List<DiscountCouponsResult.DiscountCouponsBean>) getIntent().getSerializableExtra("mPlanList");
        // A missing plan list becomes empty so the size checks and loops below work without a null
        // test.
        if (mPlanList == null) {
            mPlanList = new ArrayList<>();
        }
        initView();
        // The balance row appears only for quickType 0; its label is filled when
        // getAccountInfoSuccuss answers.
        if (quickType == 0) {
            rl_pay_balance.setVisibility(View.VISIBLE);
            // The account balance is fetched only in the Pingpp flow; isUseNewPay starts true and
            // no line in this class reassigns it.
            if (!isUseNewPay) {
                getAccountInfo();
            }
        } else if (quickType == 1 || quickType == 2) {
            rl_pay_balance.setVisibility(View.GONE);
        }
        tv_money.setText("¥" + PriceNumberFormatUtils.getPrice2(payOrderMoney + "", true));
        tv_money_product.setText("¥" + PriceNumberFormatUtils.getPrice2(payOrderMoneyPro + "", true));
        tv_money_service.setText("¥" + PriceNumberFormatUtils.getPrice2(payOrderMoneySer + "", true));
        //待支付金额 为全部金额（包括代金券抵扣后的金额）

        double price = payOrderMoney;
        // New flow with plan coupons: the same computation as the plan-list branch of
        // setCouponShowText, done inline because the popups are created only at the end of
        // onCreate.
        if (isUseNewPay) {
            if (mPlanList != null && mPlanList.size() > 0 && canUseCoupon == 1) {
                double moneytotal = 0;
                int mCouponsCount = mPlanList.size();
                for (int i = 0; i < mPlanList.size(); i++) {
                    couponsIds = couponsIds + mPlanList.get(i).getId() + ",";
                    moneytotal += mPlanList.get(i).getDenomination();
                }
                if (couponsIds.contains(",")) {
                    couponsIds = couponsIds.substring(0, couponsIds.length() - 1);
                }
                couponIds = couponsIds;
                if (moneytotal > detailsBean.getData().getOrder().getPayMoney() * 0.1) {
                    moneytotal = detailsBean.getData().getOrder().getPayMoney() * 0.1;
                }
                String format = String.format("%.2f", moneytotal);
                discountMoney = Double.parseDouble(format);//抵扣金额

                price = payOrderMoney - discountMoney;//总计金额
                tv_money_coupon.setText("已选择" + mCouponsCount + "张(抵扣" + format + "元）");
                tv_money.setText("¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
                tv_config_pay.setText("确认支付 ¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
            } else {
                tv_money_coupon.setText("已选择0张(抵扣0元）");
            }
            //加上服务费，即为总支付金额
            price = price + payOrderMoneySer;
            // The confirm button shows the goods price plus the service amount, while tv_money
            // keeps the amount without it. Example: payOrderMoney 100, plan coupons 5 and 3 on a
            // payMoney of 100 (cap 10) give price 92 and, with payOrderMoneySer 20, a button of
            // 112.
            tv_config_pay.setText("确认支付 ¥" + PriceNumberFormatUtils.getPrice2(price + "", true));
        } else {
            // Pingpp flow: only the deduction received in the Intent is shown, as a negative
            // amount.
            tv_money_coupon.setText("-¥" + PriceNumberFormatUtils.getPrice2(discountMoney + "", true));
        }

        // Warns when the chosen vouchers are worth more than was deducted, e.g. 50 in vouchers
        // against a 30 deduction; the dialog lets the user continue or leave the screen.
        if (discountMoney > 0 && discountMoney < payOrderMoneyCouAll) {
            showHintDialog();
        }
        initBottomSelectPopup();
        initDiscountPopup();

    }


    /**
     * isPayCallBack is false on the first resume after onCreate, so the order-status query runs
     * only on later resumes, such as returning from an external payment app. WeChat mini program
     * (payTypeNew 1) and UnionPay (payTypeNew 3) are excluded, and querySandOrderStatus also needs
     * the ids saved by sandPay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 如果订单状态，在支付时，这个页面已被切换到后台，就有可能某种方式支付回调不执行，所以进入重新获取订单状态。
         */

        if (isPayCallBack && payTypeNew != 1 && payTypeNew != 3) {
            querySandOrderStatus();
        }
        if (!isPayCallBack) {
            isPayCallBack = true;
        }


    }

    @Override
    protected void onDestroy() {
        // Stops the SMS countdown so its ticks no longer touch the dialog's button after the
        // activity is gone.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends orderNum and mid to the presenter; the reply arrives in getSandorderStatus.
     */
    private void querySandOrderStatus() {
        if (!isUseNewPay) {
            return;
        }
        if (TextUtils.isEmpty(mer_order_no) || TextUtils.isEmpty(mer_no)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNum", mer_order_no);
        params.put("mid", mer_no);
        presenter.querySandOrderStatus(params);
    }

    /**
     * Voucher and coupon popups, created once in initBottomSelectPopup and initDiscountPopup and
     * shown again by showPopup and the list callbacks.
     */
    private BottomCouponsPopup bottomSelectPopup;
    private BottomDiscountPopup mBottomDiscountPopup;
    private BasePopupView bottomSelectPopupView;
    /**
     * mCouponsList and mDiscountList are handed to the popups at construction and are refilled
     * with clear and addAll; mPlanList holds the plan coupons from the Intent.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> mCouponsList = new ArrayList<>();
    private List<DiscountCouponsResult.DiscountCouponsBean> mDiscountList = new ArrayList<>();
    private List<DiscountCouponsResult.DiscountCouponsBean> mPlanList = new ArrayList<>();
    /**
     * Working buffer for voucher ids: built with a trailing comma, trimmed, then copied into
     * couponIds.
     */
    private String couponsIds = "";

    /**
     * Builds the voucher popup with the shared handler; the keyboard setting keeps it from moving,
     * and touches outside do not close it.
     */
    private void initBottomSelectPopup() {
        bottomSelectPopup = new BottomCouponsPopup(this, mCouponsList, handler);
        bottomSelectPopupView = new XPopup.Builder(this)
                .moveUpToKeyboard(false)//如果不加这个，评论弹窗会移动到软键盘上面
                .dismissOnTouchOutside(false)
                .asCustom(bottomSelectPopup);
    }

    /**
     * Same setup for the coupon popup; the view returned by asCustom is not stored, and showPopup
     * calls show on mBottomDiscountPopup directly.
     */
    private void initDiscountPopup() {
        mBottomDiscountPopup = new BottomDiscountPopup(this, mDiscountList, handler);
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)//如果不加这个，评论弹窗会移动到软键盘上面
                .dismissOnTouchOutside(false)
                .asCustom(mBottomDiscountPopup);

    }

    /**
     * Opens the voucher or coupon popup according to the checked radio; the local payType (0
     * voucher, 1 coupon) shadows the channel field. Refusals are checked in order: member type 1,
     * coupons disabled, service order, payable below 0.1. A non-empty cache from handler cases 11
     * and 13 reopens the popup with the cached list and page; otherwise page 1 with 50 entries is
     * requested.
     */
    private void showPopup() {
        int vipType = 0;
        //0 代金券，1 优惠券
        int payType = radioGroup.getCheckedRadioButtonId() == R.id.radio_d ? 0 : 1;
        // Any failure reading the stored vipType leaves it at 0, which passes the membership
        // check.
        try {
            vipType = SpUtils.getInstance(this).getVipType();
        } catch (Exception e) {

        }

        if (vipType == 1) {
            if (payType == 0) {
                ToastUtil.showToast("升级成为缴费会员，享受代金券抵扣");
            } else if (payType == 1) {
                ToastUtil.showToast("升级成为缴费会员，享受优惠券抵扣");
            }
            return;
        }

        if (canUseCoupon != 1 && payType == 0) {
            ToastUtil.showToast("APP暂不支持使用代金券，如需使用请前往PC端");
            return;
        }
        if (canUseCoupon != 1 && payType == 1) {
            ToastUtil.showToast("APP暂不支持使用优惠券，如需使用请前往PC端");
            return;
        }
        if (isServiceOrder && payType == 0) {
            ToastUtil.showToast("服务订单不支持代金券抵扣");
            return;
        }
        if (isServiceOrder && payType == 1) {
            ToastUtil.showToast("服务订单不支持优惠券抵扣");
            return;
        }

        // Example: a payable 0.05 is refused for both kinds.
        if (payOrderMoney < 0.1) {
            if (payType == 0) {
                ToastUtil.showToast("订单金额小于0.1元，无法使用代金券");
            } else {
                ToastUtil.showToast("订单金额小于0.1元，无法使用优惠券");
            }


            return;
        }


        if (payType == 0) {//代金券
            if (cacheMap.get(map_key_cache_data) != null) {
                List<DiscountCouponsResult.DiscountCouponsBean> cacheData = (List<DiscountCouponsResult.DiscountCouponsBean>) cacheMap.get(map_key_cache_data);
                if (cacheData.size() > 0) {
                    mCouponsList.clear();
                    mCouponsList.addAll(cacheData);
                    // Reopens only when the popup is not already visible, so a second show call is
                    // not made on an open popup.
                    if (bottomSelectPopup != null && !bottomSelectPopup.isShow()) {
                        bottomSelectPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getPayMoney());
                        bottomSelectPopup.setCurrentPage((Integer) cacheMap.get(map_key_cache_currentPage));
                        bottomSelectPopup.show();
                    }

                } else {
                    // An empty cached list counts as no cache and triggers a fresh first page.
                    presenter.getDiscountCouponsByIds2(orderId, idsStr, 1, 50);
                }
            } else {
                presenter.getDiscountCouponsByIds2(orderId, idsStr, 1, 50);
            }
        } else {//优惠券
            if (mDiscountCacheMap.get(map_key_cache_data) != null) {
                List<DiscountCouponsResult.DiscountCouponsBean> cacheData = (List<DiscountCouponsResult.DiscountCouponsBean>) mDiscountCacheMap.get(map_key_cache_data);
                if (cacheData.size() > 0) {
                    mDiscountList.clear();
                    mDiscountList.addAll(cacheData);
                    if (mBottomDiscountPopup != null && !mBottomDiscountPopup.isShow()) {
                        mBottomDiscountPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getPayMoney());
                        mBottomDiscountPopup.setCurrentPage((Integer) mDiscountCacheMap.get(map_key_cache_currentPage));
                        mBottomDiscountPopup.show();
                    }

                } else {
                    getDiscountByIds2(orderId, idsStr, 1, 50);
                }
            } else {
                getDiscountByIds2(orderId, idsStr, 1, 50);
            }
        }

    }

    /**
     * The text shows the vouchers' face value payOrderMoneyCouAll against the deducted
     * discountMoney; one button only dismisses, the other dismisses and finishes the activity.
     */
    private void showHintDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pay_hint)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_login_dialog_content = holder.getView(R.id.tv_login_dialog_content);
                        TextView tv_goto_login = holder.getView(R.id.tv_goto_login);
                        TextView tv_cancel_login = holder.getView(R.id.tv_cancel_login);
                        tv_login_dialog_content.setText("已选择代金券面额" +
                                PriceNumberFormatUtils.getPrice2("" + String.valueOf(payOrderMoneyCouAll), true) +
                                "元，当前订单仅抵扣了" + PriceNumberFormatUtils.getPrice2("" + String.valueOf(discountMoney), true) +
                                "元，剩余券额将不设找零，是否继续使用？");
                        // This button keeps the current selection and the screen.
                        tv_goto_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                        // This button leaves the payment screen altogether.
                        tv_cancel_login.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                PaySelectAct.this.finish();

                            }
                        });

                    }


                })

                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Uses the store id from Constant.accountResult, which has to be populated before this screen
     * opens; the reply arrives in getAccountInfoSuccuss.
     */
    private void getAccountInfo() {
        presenter.getAccountUserInfo(Constant.accountResult.getData().getStore().getId());
    }


    /**
     * 页面控件初始化
     */
    private void initView() {
        // Checks the voucher radio by default for goods orders.
        if (!isServiceOrder) {
            radioGroup.check(R.id.radio_d);
        }
        // The listener is registered after the initial checks in onCreate and above, so those
        // preselections do not call setVoucherText; later changes do.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_d:
                        setVoucherText(0);
                        break;
                    case R.id.radio_y:
                        setVoucherText(1);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Switching kinds clears the other kind's list and cache, so vouchers and coupons are not
     * combined, then recomputes the totals for the chosen kind. A service order picking vouchers
     * is sent back to coupons.
     */
    private void setVoucherText(int type) {
        if (isServiceOrder && type == 0) {
            ToastUtil.showToast("服务订单不支持代金券抵扣");
            // Checking radio_y fires the listener again with radio_y, which takes the coupon
            // branch.
            radioGroup.check(R.id.radio_y);
            return;
        }
        if (type == 0) {
            mDiscountList.clear();
            mDiscountCacheMap.clear();
            tv_voucher_name.setText("代金券");
            setCouponShowText();
        } else {
            mCouponsList.clear();
            cacheMap.clear();
            tv_voucher_name.setText("优惠券");
            setDiscountShowText();
        }

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_pay_select;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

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
    public PaySelectPresenter createPresenter() {
        return new PaySelectPresenter(this);
    }

    /**
     * Single click handler for every view bound with onViewClicked. The four channel rows store
     * payType (1 quick, 2 WeChat, 3 Alipay, 4 balance) and move the selected icon; tv_config_pay
     * submits.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_pay:
                finish();
                break;
            case R.id.ll_voucher:
                showPopup();
                break;
            case R.id.rl_pay_quick:
                payType = 1;
                iv_pay_quick.setImageResource(R.drawable.pay_selected);
                iv_pay_wx.setImageResource(R.drawable.pay_unselected);
                iv_pay_ali.setImageResource(R.drawable.pay_unselected);
                iv_pay_balance.setImageResource(R.drawable.pay_unselected);
                break;
            case R.id.rl_pay_wx:
                payType = 2;
                iv_pay_quick.setImageResource(R.drawable.pay_unselected);
                iv_pay_wx.setImageResource(R.drawable.pay_selected);
                iv_pay_ali.setImageResource(R.drawable.pay_unselected);
                iv_pay_balance.setImageResource(R.drawable.pay_unselected);
                break;
            case R.id.rl_pay_ali:
                payType = 3;
                iv_pay_quick.setImageResource(R.drawable.pay_unselected);
                iv_pay_wx.setImageResource(R.drawable.pay_unselected);
                iv_pay_ali.setImageResource(R.drawable.pay_selected);
                iv_pay_balance.setImageResource(R.drawable.pay_unselected);
                break;
            case R.id.rl_pay_balance:
                payType = 4;
                iv_pay_quick.setImageResource(R.drawable.pay_unselected);
                iv_pay_wx.setImageResource(R.drawable.pay_unselected);
                iv_pay_ali.setImageResource(R.drawable.pay_unselected);
                iv_pay_balance.setImageResource(R.drawable.pay_selected);
                break;
            case R.id.tv_config_pay:

                // New flow: one request carrying the deduction and ids; payType is not part of
                // this request.
                if (isUseNewPay) {
                    presenter.submitOrderPayNew(orderId, discountMoney, couponIds);

                } else {
                    switch (payType) {
                        case 1:
                            // The button stays disabled until payMemberSuccuss or onActivityResult
                            // enables it again, blocking repeat submissions.
                            tv_config_pay.setClickable(false);
                            presenter.submitOrderPay(discountMoney, couponIds, CHANNEL_UPACP, orderId);
                            break;
                        case 2:
                            tv_config_pay.setClickable(false);
                            presenter.submitOrderPay(discountMoney, couponIds, CHANNEL_WECHAT, orderId);
                            break;
                        case 3:
                            tv_config_pay.setClickable(false);
                            presenter.submitOrderPay(discountMoney, couponIds, CHANNEL_ALIPAY, orderId);
                            break;
                        case 4:
                            // Balance payment uses the account loaded in getAccountInfo: errorCode
                            // 1 is the no-account case labelled in getAccountInfoSuccuss, and a
                            // balance below payOrderMoney is refused.
                            if (accountBean.getErrorCode().equals("1")) {
                                TipDialogUtils.init(this, getSupportFragmentManager())
                                        .setTitle("提示", true)
                                        .setContest("您尚未开通支付账户，请先前往后台开通！")
                                        .setBottomtest("确定")
                                        .setShowBottom(true)
                                        .setShowChoiceBtn(false)
                                        .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                            @Override
                                            public void bottomListen(BaseNiceDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show(true);
                            } else if (accountBean.getData().getAvailableBalance() < payOrderMoney) {
                                TipDialogUtils.init(this, getSupportFragmentManager())
                                        .setTitle("提示", true)
                                        .setContest("余额不足，请先前往后台充值！")
                                        .setBottomtest("确定")
                                        .setShowBottom(true)
                                        .setShowChoiceBtn(false)
                                        .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                            @Override
                                            public void bottomListen(BaseNiceDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show(true);
                            } else {
                                // Otherwise an SMS-verification dialog is built; its views are
                                // kept in fields so vailPayCodeSuccuss can drive the countdown on
                                // the send button.
                                View inflater = LayoutInflater.from(this).inflate(R.layout.dialog_pay_order_balance, null);
                                Dialog dialog = new AlertDialog.Builder(this)
                                        .setView(inflater)
                                        .create();
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.show();
                                Window dialogWindow = dialog.getWindow();
                                dialogWindow.setGravity(Gravity.CENTER);
                                // 获取屏幕宽、高用
                                WindowManager m = dialogWindow.getWindowManager();
                                Display d = m.getDefaultDisplay();
                                // 获取对话框当前的参数值
                                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                                p.width = d.getWidth() - 156;
                                dialogWindow.setAttributes(p);
                                tv_pay_order_phone = inflater.findViewById(R.id.tv_pay_order_phone);
                                tv_pay_order_bank_get_code = inflater.findViewById(R.id.tv_pay_order_bank_get_code);
                                et_pay_order_bank_code = inflater.findViewById(R.id.et_pay_order_bank_code);
                                tv_pay_order_bank_submit = inflater.findViewById(R.id.tv_pay_order_bank_submit);
                                tv_pay_order_bank_submit.setBackgroundResource(R.drawable.background_grays_dialog);
                                tv_pay_order_bank_get_code.setBackgroundResource(R.drawable.background_green_dialog_right);
                                tv_pay_order_bank_get_code.setClickable(true);
                                //员工手机号发送验证码
                                tv_pay_order_phone.setText(Constant.accountResult.getData().getWorker().getJobType() == 999 ?
                                        Constant.accountResult.getData().getWorker().getMobile() : mobile);
                                // The phone shown and the phone the code is sent to follow the
                                // same rule: the worker's own mobile for jobType 999, otherwise
                                // the mobile from the Intent.
                                tv_pay_order_bank_get_code.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Cleared until the server confirms the send in
                                        // vailPayCodeSuccuss, so submit refuses a code requested
                                        // but not yet confirmed.
                                        hasGetSMSCode = false;
                                        //员工手机号发送验证码
                                        presenter.balancePayCode(Constant.accountResult.getData().getWorker().getJobType() == 999 ?
                                                Constant.accountResult.getData().getWorker().getMobile() : mobile);
                                    }
                                });
                                et_pay_order_bank_code.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Submit looks enabled from six characters on; the click
                                        // handler still checks the exact length.
                                        if (s != null && s.length() > 5) {
                                            tv_pay_order_bank_submit.setBackgroundResource(R.drawable.withdraw_button_selector);
                                        } else {
                                            tv_pay_order_bank_submit.setBackgroundResource(R.drawable.background_grays_dialog);
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                    }
                                });

                                tv_pay_order_bank_submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Submit rules: non-empty, exactly six characters, and a
                                        // confirmed send within the current 60-second window,
                                        // since the timer's onFinish clears hasGetSMSCode and
                                        // forces a new code.
                                        String code = et_pay_order_bank_code.getText().toString().trim();
                                        if (TextUtils.isEmpty(code)) {
                                            ToastUtil.showToast("请输入验证码!");
                                            return;
                                        } else if (code.length() != 6) {
                                            ToastUtil.showToast("请输入6位数验证码!");
                                            return;
                                        }
                                        if (!hasGetSMSCode) {
                                            ToastUtil.showToast("请先获取验证码!");
                                            return;
                                        }
                                        showLoading(PaySelectAct.this);
                                        // The result arrives in paySuccuss, which hides this
                                        // loading indicator.
                                        presenter.submitPay(CHANNEL_BALANCE, orderId, code);
                                    }
                                });


                            }
                            break;
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * Stores the bean for the balance checks in onViewClicked and labels the balance row:
     * errorCode 0 shows the available balance, 1 shows no account, any other code or a null bean
     * shows no usable balance.
     */
    @Override
    public void getAccountInfoSuccuss(AccountBean bean) {
        accountBean = bean;
        if (accountBean != null) {
            if (accountBean.getErrorCode().equals("0")) {
                if (accountBean != null && accountBean.getData() != null) {
                    final AccountInfo data = accountBean.getData();
                    if (data != null) {
                        accountBean.setData(data);
                    }

                    tv_pay_balance.setText(String.format("余额支付(剩余：¥%s)", PriceNumberFormatUtils.getPrice2(accountBean.getData().getAvailableBalance(), true)));
                }
            } else if (accountBean.getErrorCode().equals("1")) {
                tv_pay_balance.setText("余额支付(未开户)");
            } else {
                tv_pay_balance.setText("余额支付(无可用余额)");
            }
        } else {
            tv_pay_balance.setText("余额支付(无可用余额)");
        }


    }

    private TextView tv_pay_order_phone, tv_pay_order_bank_get_code, tv_pay_order_bank_submit;
    private EditText et_pay_order_bank_code;

    /**
     * On errorCode 0 marks the code as sent and starts a 60-second countdown ticking each second;
     * other codes only show the server message.
     */
    @Override
    public void vailPayCodeSuccuss(Active active) {

        if (active.getErrorCode().equals("0")) {
            hasGetSMSCode = true;
            ToastUtil.showToast("获取验证码成功!");
            // Each tick keeps the send button disabled and shows the whole seconds left.
            smsCountDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_pay_order_bank_get_code.setClickable(false);
                    tv_pay_order_bank_get_code.setBackgroundResource(R.drawable.background_gray_dialog_right);
                    tv_pay_order_bank_get_code.setText("已发送(" + millisUntilFinished / 1000 + ")");
                }

                @Override
                public void onFinish() {
                    // When the window ends the code counts as expired and the send button becomes
                    // usable again.
                    hasGetSMSCode = false;
                    tv_pay_order_bank_get_code.setBackgroundResource(R.drawable.background_green_dialog_right);
                    tv_pay_order_bank_get_code.setClickable(true);
                    tv_pay_order_bank_get_code.setText("获取验证码");

                }
            }.start();
        } else {
            ToastUtil.showToast(active.getMsg());
        }


    }

    @Override
    public void vailPayCodeFail(String message) {

    }

    @Override
    public void paySuccuss(PaySuccussBean bean) {
        // Balance payment reply: errorCode 0 leads to updatePurchaseStatus, anything else shows
        // the server message.
        dissLoading();
        if (bean.getErrorCode().equals("0")) {
            updatePurchaseStatus();
        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    @Override
    public void payMemberFreeSuccuss(Active active) {

    }


    @Override
    public void payFail(String message) {

    }

    /**
     * Marks success in the static flag and asks the presenter to update the order;
     * updateOrderStatusSuccuss then opens PaySuccessActivity and closes this screen.
     */
    private void updatePurchaseStatus() {
        isPaySuccess = true;
        presenter.orderUpdate(orderId);
    }

    /**
     * Shows the server message, opens the success screen and finishes, regardless of the bean's
     * error code.
     */
    @Override
    public void updateOrderStatusSuccuss(Active bean) {
        ToastUtil.showToast(bean.getMsg());
        BaseUtils.with(mContext).into(PaySuccessActivity.class);
        finish();
    }

    @Override
    public void updateOrderStatusFail(String message) {

    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {

    }

    /**
     * Parses the payment-creation reply: the bean's data is a JSON string whose errorCode must be
     * 000. New flow: body.data becomes a map for sandPay. Pingpp flow: body.data.charges.data[0]
     * is the charge, and its result comes back to onActivityResult with
     * Pingpp.REQUEST_CODE_PAYMENT. A JSONException is only logged.
     */
    @Override
    public void payMemberSuccuss(PayMemberSuccussBean bean) {
        tv_config_pay.setClickable(true);
        responseData = bean.getData();
        JSONObject dataObj = null;
        try {
            dataObj = new JSONObject(responseData);
            String errorCode = (String) dataObj.opt("errorCode");
            // A code other than 000 shows the server's errorMsg, or the default text when that is
            // missing or empty, and stops.
            if (!errorCode.equals("000")) {
                if (dataObj.opt("errorMsg") != null) {
                    errorMsg = (String) dataObj.opt("errorMsg");
                }
                if (StringUtil.isEmpty(errorMsg)) {
                    errorMsg = "支付失败";
                }
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                return;
            }
             // The cashier is started only when body.data is a JSON object; otherwise nothing
             // happens.
             if (isUseNewPay) {
                 JSONObject object = (JSONObject) dataObj.opt("body");
                 JSONObject object1 =  (JSONObject) object.opt("data");
                 if (object1 != null) {
                     Map payParams = JsonUtil.jsonToHashMap(object1);
                     sandPay(payParams);
                 }
            } else {
                // Walks body, data, charges and data to reach the first charge in the array.
                JSONObject o1 = (JSONObject) dataObj.opt("body");
                JSONObject o2 = (JSONObject) o1.opt("data");
                JSONObject o3 = (JSONObject) o2.opt("charges");
                JSONArray a = ((JSONArray) o3.opt("data"));
                accountData = (a.get(0)).toString();
                if (accountData == null) {
                    showMsg("请求出错", "请检查URL", "URL无法获取charge");
                    return;
                }
                Log.d("charge", accountData);
                Pingpp.createPayment(this, accountData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 以 JSON 形式发送 POST 请求，返回响应内容
     */
    private static String postJson(String url, String json) throws IOException {
        // Posts json with 8-second connect and read timeouts, writing the body in the platform
        // default charset; on HTTP 200 returns the response read as UTF-8 with its lines joined
        // without separators, on any other status null. IO errors propagate to the caller.
        URL postUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();
        connection.setConnectTimeout(8000);
        connection.setReadTimeout(8000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.getOutputStream().write(json.getBytes());
        int code = connection.getResponseCode();
        if (code == 200) { // 正常响应
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "utf-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * 处理Pingpp回调消息，然后再不同结果分支上进行处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理支付结果
         */
        if (!isUseNewPay) {
            // Pingpp flow: enables the confirm button again, then hands Pingpp's pay_result,
            // error_msg and extra_msg to showMsg when the request code matches and the result is
            // OK.
            tv_config_pay.setClickable(true);
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                if (resultCode == RESULT_OK) {
                    /* 处理返回值
                     * "success" - 支付成功
                     * "fail"    - 支付失败
                     * "cancel"  - 取消支付
                     * "invalid" - 支付插件未安装
                     */
                    String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                    String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                    showMsg(data.getExtras().getString("pay_result"), errorMsg, extraMsg);
                }
            }
        } else {
            // New flow: a cancelled result for any request other than 10, with no app answering
            // alipays URIs, is reported as a missing Alipay client.
            if (requestCode != 10 && resultCode == RESULT_CANCELED && !checkAliPayInstalled(mContext)) {
                Toast.makeText(PaySelectAct.this, "请安装支付宝客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            if (resultCode == RESULT_OK) {
                Log.i(TAG, "requestCode:" + requestCode);
                if (data == null) {
                    return;
                }
                // Request 10 carries a pay_result from the UnionPay control; request 100 carries
                // the cashier's OrderInfo.
                switch (requestCode) {
                    //银联
                    case 10:
                        // 处理银联手机支付控件返回的支付结果
                        Bundle bundle = data.getExtras();
                        if (bundle == null) {
                            return;
                        }
                        String result = bundle.getString("pay_result");
                        Log.i(TAG, "result:" + result);
                        if (result != null) {
                            // Success posts the order-refresh event (1284 for service orders, 1282
                            // otherwise, as MyHandle does) and shows a dialog that finishes on OK;
                            // fail and cancel show dialogs that keep the screen open.
                            if (result.equalsIgnoreCase("success")) {
                                try {
                                    showLoading(PaySelectAct.this);
                                    Thread.sleep(1000);
                                    dissLoading();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                //刷新订单状态
                                if (isServiceOrder) {
                                    EventBus.getDefault().post(new EventCenter<Integer>(1284));
                                } else {
                                    EventBus.getDefault().post(new EventCenter<Integer>(1282));
                                }
                                showPayResultDialog("该订单已付款成功", true);


                            } else if (result.equalsIgnoreCase("fail")) {
                                showPayResultDialog("支付失败", false);
                            } else if (result.equalsIgnoreCase("cancel")) {
                                showPayResultDialog("用户取消支付", false);
                            }

                        }
                        break;
                    //收银台返回的订单信息：微信小程序或银联
                    case 100:
                        // A token id leads to the WeChat mini program; failing that, a trade
                        // number starts the UnionPay control.
                        OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");

                        if (orderInfo != null) {
                            if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                                String wxAppId = "";
                                // This API object only answers whether WeChat is installed;
                                // startWxpay builds its own with the app id from OrderInfo.
                                IWXAPI api = WXAPIFactory.createWXAPI(PaySelectAct.this, wxAppId);
                                if (!api.isWXAppInstalled()) {
                                    Toast.makeText(PaySelectAct.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                startWxpay(this, orderInfo);
                            } else if (!TextUtils.isEmpty(orderInfo.getTradeNo())) {
                                startUnionpay(this, orderInfo.getTradeNo());
                            }

                        }
                        break;
                    default:
                        break;
                }
            }

        }

    }

    /**
     * 处理返回的支付结果
     */
    public void showMsg(String title, String msg1, String msg2) {
        // success goes straight to updatePurchaseStatus without a dialog; cancel, fail and invalid
        // replace msg1 with fixed text, other titles keep msg1.
        switch (title) {
            case "success":
                updatePurchaseStatus();
                return;
            case "cancel":
                msg1 = "用户取消支付";
                break;
            case "fail":
                msg1 = "支付失败";
                break;
            case "invalid":
                msg1 = "付款插件未安装";
                break;
            default:
                break;
        }
        // Each non-empty message adds a line prefixed with a newline, e.g. title fail with extra
        // text timeout gives newline, the fixed failure text, newline, timeout.
        String c = "";
        if (null != msg1 && msg1.length() != 0) {
            c += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            c += "\n" + msg2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(c);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }


    /**
     * 支付请求参数
     */
    class PaymentRequest {
        /**
         * 支付渠道
         */
        String channel;
        /**
         * 支付金额
         */
        double amount;
        /**
         * 是否为正式支付
         */
        boolean livemode;

        /**
         * livemode is set to false on every instance.
         */
        public PaymentRequest(String channel, double amount) {
            this.channel = channel;
            this.amount = amount;
            this.livemode = false;
        }
    }

    /**
     * Main-thread handler for result messages; every message first hides the loading indicator,
     * and getSandorderStatus sends message 20.
     */
    private MyHandle mHandle = new MyHandle();

    /**
     * Keeps records with useStatus 1 and removes those already in mPlanList through filterData.
     * With the popup open the filtered page is appended; otherwise the list is rebuilt with the
     * plan coupons first, flagged isPlan 1, then the fetched ones, and the popup opens with
     * payMoney as its cap base.
     */
    @Override
    public void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult bean) {

        if (bean.getErrorCode().equals("0")) {

            List<DiscountCouponsResult.DiscountCouponsBean> mCouponsBeanList = new ArrayList<>();
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                if (bean.getData().getRecords().get(i).getUseStatus() == 1) {
                    mCouponsBeanList.add(bean.getData().getRecords().get(i));
                }
            }
            try {
                List<DiscountCouponsResult.DiscountCouponsBean> lastData = filterData(mCouponsBeanList, mPlanList);
                if (bottomSelectPopup != null && bottomSelectPopup.isShow()) {
                    //如果当前列表是显示的，就进行添加
                    bottomSelectPopup.setDataAndRefresh(lastData);
                } else {
                    mCouponsList.clear();
                    for (int i = 0; i < mPlanList.size(); i++) {
                        mPlanList.get(i).setIsPlan(1);
                    }
                    mCouponsList.addAll(mPlanList);
                    mCouponsList.addAll(lastData);
                    bottomSelectPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getPayMoney());
                    bottomSelectPopup.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getUsableCouponPlanSuccuss(PlanCouponsResult bean) {

    }


    /**
     * Same as the voucher reply, but queryData is a fresh empty list, so filterData returns every
     * usable record and no entries are prepended.
     */
    @Override
    public void getDiscountByIdsSuccuss(DiscountCouponsResult bean) {
        if (bean.getErrorCode().equals("0")) {
            List<DiscountCouponsResult.DiscountCouponsBean> mCouponsBeanList = new ArrayList<>();
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                if (bean.getData().getRecords().get(i).getUseStatus() == 1) {
                    mCouponsBeanList.add(bean.getData().getRecords().get(i));
                }
            }

            try {
                List<DiscountCouponsResult.DiscountCouponsBean> queryData = new ArrayList<>();
                List<DiscountCouponsResult.DiscountCouponsBean> lastData = filterData(mCouponsBeanList, queryData);
                if (mBottomDiscountPopup != null && mBottomDiscountPopup.isShow()) {
                    //如果当前列表是显示的，就进行添加
                    mBottomDiscountPopup.setDataAndRefresh(lastData);
                } else {

                    mDiscountList.clear();
                    for (int i = 0; i < queryData.size(); i++) {
                        queryData.get(i).setIsPlan(1);
                    }
                    if (queryData.size() > 0) {
                        mDiscountList.addAll(queryData);
                    }
                    mDiscountList.addAll(lastData);
                    mBottomDiscountPopup.setOrderTotalMoney(detailsBean.getData().getOrder().getPayMoney());
                    mBottomDiscountPopup.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Returns a new list of list's entries minus those whose id equals an id in dataBeanList;
     * neither argument is changed. Example: ids A, B, C filtered by B give A, C. A null or empty
     * dataBeanList yields a plain copy.
     */
    private List<DiscountCouponsResult.DiscountCouponsBean> filterData(List<DiscountCouponsResult.DiscountCouponsBean> list,
                                                                       List<DiscountCouponsResult.DiscountCouponsBean> dataBeanList) {
        List<DiscountCouponsResult.DiscountCouponsBean> mCacheList = new ArrayList<>();
        if (dataBeanList == null || dataBeanList.size() == 0) {
            mCacheList.addAll(list);
            return mCacheList;
        }
        mCacheList.addAll(list);
        for (int i = 0; i < mCacheList.size(); i++) {
            for (int j = 0; j < dataBeanList.size(); j++) {
                if (mCacheList.get(i).getId().equals(dataBeanList.get(j).getId())) {
                    mCacheList.remove(i);
                    // 移除后当前下标已是下一条，重新检查该位置
                    i--;
                    break;
                }
            }
        }

        return mCacheList;
    }

    /**
     * Outer errorCode 0 and inner errorCode 000 are both required; body.data is itself a JSON
     * string parsed into a map, and only an orderStatus equal to payNum sends message 20. Any
     * other status leaves the screen unchanged.
     */
    @Override
    public void getSandorderStatus(SandOrderBean bean) {
        String errorCode = bean.getErrorCode();
        JSONObject dataObj;
        if (errorCode.equals("0")) {
            try {
                String payNum = "00";
                String data2 = bean.getData();
                dataObj = new JSONObject(data2);
                String errorCode2 = (String) dataObj.opt("errorCode");
                if (errorCode2.equals("000")) {
                    JSONObject jsonObject = dataObj.optJSONObject("body");
                    String bodyStr = jsonObject.optString("data");
                    Map<String, Object> bodymap = JsonUtil.parseJsonToMap(bodyStr);
                    String orderStatus = (String) bodymap.get("orderStatus");

                    if (payNum.equals(orderStatus)) {
                        if (mHandle != null) {
                            mHandle.sendEmptyMessage(20);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private class MyHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message before the switch, including codes with no case.
            dissLoading();
            switch (msg.what) {
                // Cases 0 to 2 label the balance row with the same three texts as
                // getAccountInfoSuccuss.
                case 0:
                    tv_pay_balance.setText(String.format("余额支付(剩余：¥%s)", PriceNumberFormatUtils.getPrice2(accountBean.getData().getAvailable_balance(), true)));
                    break;
                case 1:
                    tv_pay_balance.setText("余额支付(无可用余额)");
                    break;
                case 2:
                    tv_pay_balance.setText("余额支付(未开户)");
                    break;
                //支付宝、微信
                case 10:
                    // Starts Pingpp with accountData, as the Pingpp branch of payMemberSuccuss
                    // does.
                    if (accountData == null) {
                        showMsg("请求出错", "请检查URL", "URL无法获取charge");
                        return;
                    }
                    Log.d("charge", accountData);
                    Pingpp.createPayment(PaySelectAct.this, accountData);
                    break;
                case 11:
                    if (StringUtil.isEmpty(errorMsg)) {
                        errorMsg = "支付失败";
                    }
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                // 20 and 21 both post the refresh event and show the success dialog, which
                // finishes the activity on OK.
                case 20:
                case 21:
                    if (isServiceOrder) {
                        EventBus.getDefault().post(new EventCenter<Integer>(1284));
                    } else {
                        EventBus.getDefault().post(new EventCenter<Integer>(1282));
                    }
                    showPaySuccessDialog();
                    break;
            }
        }

    }

    /**
     * Success dialog; its button dismisses it and finishes the activity.
     */
    private void showPaySuccessDialog() {
        DialogUtils.showDialog(this, "温馨提示", "该订单已付款成功", "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                finish();
            }
        });
    }

    /**
     * Result dialog; its button dismisses it and finishes the activity only when isFinish is true.
     */
    private void showPayResultDialog(String message, final boolean isFinish) {
        DialogUtils.showDialog(this, "温馨提示", message, "好的", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (isFinish) {
                    finish();
                }
            }
        });
    }


    /**
     * Forwards a voucher page request to the presenter; the reply arrives in
     * getDiscountCouponsByIdsSuccuss2.
     */
    public void getDiscountCouponsByIds2(String orderId, String idsStr, int currentPage, int pageSize) {
        presenter.getDiscountCouponsByIds2(orderId, idsStr, currentPage, pageSize);
    }

    /**
     * Forwards a coupon page request to presenter.getDiscountByIds; the reply arrives in
     * getDiscountByIdsSuccuss.
     */
    public void getDiscountByIds2(String orderId, String idsStr, int currentPage, int pageSize) {
        presenter.getDiscountByIds(orderId, idsStr, currentPage, pageSize);
    }

    /**
     * 组装支付参数，调起杉德收银台
     */
    private void sandPay(Map payParams) {
        // Builds the cashier order JSON by copying server fields by name, saving mer_order_no and
        // mer_no first so onResume can later query the status. pay_extra arrives as a JSON string,
        // is parsed, reduced to seven keys and stored again as a string value. Any exception shows
        // a failure toast and the cashier is not started.
        if (payParams == null || payParams.size() == 0) {
            ToastUtil.showToast("支付失败");
            return;
        }
        JSONObject orderJson = new JSONObject();
        try {
            mer_order_no = (String) payParams.get("mer_order_no");
            mer_no = (String) payParams.get("mer_no");
            orderJson.put("version", payParams.get("version"));
            orderJson.put("sign_type", payParams.get("sign_type"));
            orderJson.put("mer_no", payParams.get("mer_no"));
            orderJson.put("mer_key", payParams.get("mer_key"));
            orderJson.put("mer_order_no", payParams.get("mer_order_no"));
            orderJson.put("create_time", payParams.get("create_time"));
            orderJson.put("expire_time", payParams.get("expire_time"));
            orderJson.put("order_amt", payParams.get("order_amt"));
            orderJson.put("notify_url", payParams.get("notify_url"));
            orderJson.put("return_url", payParams.get("return_url"));
            TextUtils.isEmpty(NetworkUtils.getLocalIpAddress(this));
            // create_ip 使用服务端返回的值
            orderJson.put("create_ip", payParams.get("create_ip"));
            orderJson.put("goods_name", payParams.get("goods_name"));
            orderJson.put("store_id", payParams.get("store_id"));
            orderJson.put("product_code", payParams.get("product_code"));
            orderJson.put("clear_cycle", payParams.get("clear_cycle"));
            JSONObject payExtra = new JSONObject();
            Map payExtraMap = JsonUtil.parseJsonToMap((String) payParams.get("pay_extra"));
            payExtra.put("mer_app_id", payExtraMap.get("mer_app_id"));
            payExtra.put("openid", payExtraMap.get("openid"));
            payExtra.put("buyer_id", payExtraMap.get("buyer_id"));
            payExtra.put("wx_app_id", payExtraMap.get("wx_app_id"));
            payExtra.put("gh_ori_id", payExtraMap.get("gh_ori_id"));
            payExtra.put("path_url", payExtraMap.get("path_url"));
            payExtra.put("miniProgramType", payExtraMap.get("miniProgramType"));
            orderJson.put("pay_extra", payExtra.toString());
            orderJson.put("accsplit_flag", payParams.get("accsplit_flag"));
            orderJson.put("jump_scheme", payParams.get("jump_scheme"));
            orderJson.put("activity_no", payParams.get("activity_no"));
            orderJson.put("benefit_amount", payParams.get("benefit_amount"));
            orderJson.put("sign", payParams.get("sign"));
            Log.e(TAG, "sandPay mer_order_no:" + mer_order_no);
        } catch (Exception e) {
            e.getStackTrace();
            ToastUtil.showToast("支付失败");
            return;
        }
        PayUtil.CashierPay(this, orderJson.toString());
    }

    /**
     * Static, so it outlives the instance; set true by updatePurchaseStatus and reset in onCreate.
     */
    public static boolean isPaySuccess;
    private String idsStr;
    private PurchaseOrderDetailsPerfectBean detailsBean;
    /**
     * Popup caches keyed by map_key_cache_data and map_key_cache_currentPage: filled by handler
     * cases 11 and 13, read by showPopup, cleared in setVoucherText.
     */
    private Map<String, Object> cacheMap = new HashMap<>();
    private Map<String, Object> mDiscountCacheMap = new HashMap<>();
    private String map_key_cache_data = "cache_select_data";
    private String map_key_cache_currentPage = "cache_select_curren_page";
    private boolean hasGetSMSCode;
    private CountDownTimer smsCountDownTimer;
    /**
     * true selects the cashier flow, false the Pingpp and balance flow.
     */
    private boolean isUseNewPay = true;
    /**
     * Becomes true on the first onResume, enabling the status query on every later resume.
     */
    private boolean isPayCallBack = false;
    /**
     * 0 until startWxpay sets 1 or startUnionpay sets 3; those values stop onResume from querying
     * the order status.
     */
    private int payTypeNew = 0;
    /**
     * From the Intent; service orders refuse vouchers and, in showPopup, coupons as well.
     */
    private boolean isServiceOrder;
    //1可用优惠券 0不可用
    private int canUseCoupon = 1;


    /**
     * Only logs the payCode query parameter of a returning URI; the new intent is not stored, so
     * getIntent keeps returning the launching one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String payCode = uri.getQueryParameter("payCode");
            Log.e(TAG, "payCode:" + payCode);
        }
    }

    /**
     * Launches the WeChat mini program described by OrderInfo and sets payTypeNew to 1 first, so
     * onResume does not query the status afterwards.
     */
    public void startWxpay(Context context, OrderInfo orderInfo) {
        payTypeNew = 1;
        String wxAppId = orderInfo.getWxAppId();
        String ghOriId = orderInfo.getGhOriId();
        String pathUrl = orderInfo.getPathUrl();
        String miniProgramType = orderInfo.getMiniProgramType();
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        api.registerApp(wxAppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ghOriId; // 小程序原始id
        // The token is appended directly to pathUrl, so pathUrl must already end with ? or &;
        // miniProgramType on the next line must be numeric or parseInt throws
        // NumberFormatException.
        req.path = pathUrl + "token_id=" + orderInfo.getTokenId();         //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = Integer.parseInt(miniProgramType);// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }

    /**
     * 银联支付
     */
    public void startUnionpay(Context activity, String tn) {
        // Sets payTypeNew to 3 so onResume skips the status query, then starts the UnionPay
        // control with the trade number tn.
        payTypeNew = 3;
        String str = "00";
        UPPayAssistEx.startPay(activity, null, null, tn, str);
    }

    /**
     * True when some installed activity resolves an alipays URI, used as the test for an installed
     * Alipay client.
     */
    public boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 显示短信验证码弹窗
     */
    private void showBindPhoneDialog(final String phone) {
        // Shows a dialog at 80% width with 0.3 dim whose hint embeds phone; only the close icon
        // gets a listener here.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bind_phone)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView close_ox = holder.getView(R.id.close_ox);
                        TextView tv_confirm = holder.getView(R.id.tv_confirm);
                        TextView tvGetCode = holder.getView(R.id.tvGetCode);
                        TextView tv_hint = holder.getView(R.id.tv_hint);
                        String format = String.format("为保障信息安全，请获取并输入¥%s手机号上的短信验证码，完成身份验证。)", phone);
                        tv_hint.setText(format);
                        close_ox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setWidthF(0.8)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

}
