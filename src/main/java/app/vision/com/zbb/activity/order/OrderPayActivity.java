/*
 * Pays either a purchase order or a hosting order node, using one of three methods the user picks:
 * WeChat, the branch flagged by type 1, or the branch flagged by type 0. onCreate reads which kind
 * of payment the intent carries and wires the choice buttons. Confirm sends the choice to the
 * presenter, which answers through payPurchaseOrderSuccuss. That method then either opens a WeChat
 * mini program, starts the Allinpay control, or goes on to an SMS step. Outcomes come back through
 * onResp for WeChat and onActivityResult for Allinpay, and both lead to handlePaymentSuccess. The
 * screen also closes on event 1289, on the static needFinish flag, or on an "authlogin" broadcast.
 */
package app.vision.com.zbb.activity.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.bean.OrderPaySuccussBean;
import app.vision.com.zbb.presenter.OrderPayPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IOrderPayView;

import butterknife.ButterKnife;

import com.allinpay.unifypay.sdk.Allinpay;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import supplier.bean.PurchaseOrderDetailsPerfectBean;

/**
 * Implements IWXAPIEventHandler, so wxApi.handleIntent passes WeChat requests and responses to
 * onReq and onResp here.
 */
public class OrderPayActivity extends MvpActivity<IOrderPayView, OrderPayPresenter> implements IOrderPayView,IWXAPIEventHandler {

    /**
     * Filled by OrderPayActivity$$ViewBinder during ButterKnife.bind in onCreate, and nulled again
     * in onDestroy.
     */
    ImageView btn_left_back;
    TextView tv_amount;
    TextView tv_orderNo;
    TextView tv_orderTime;
    RelativeLayout rl_wx_sel;
    RelativeLayout rl_ysf_sel;
    ImageView tv_wx_sel;
    RelativeLayout rl_ye_sel;
    ImageView tv_ye_sel;
    ImageView tv_ysf_sel;
    TextView tv_btn_confirm;
    TextView tv_type_name;
    LinearLayout ll_orderinfo;

    /**
     * Payment choice read on confirm and again when the presenter replies. isSelWx true means
     * WeChat, whatever type holds. When isSelWx is false, type 1 means the Allinpay branch and
     * type 0 means the SMS branch. For example, tapping rl_ysf_sel and then confirming gives
     * isSelWx=false and type=1.
     */
    private boolean isSelWx = true;
    private int type = 0;
    private PurchaseOrderDetailsPerfectBean detailsBean;
    private String orderId;
    /**
     * True when paying a hosting order node (nodeItem) rather than a purchase order (orderId). It
     * picks the presenter call and the id passed to later screens.
     */
    private boolean isNodePay;
    private HostingDetailBean.OrderNodes nodeItem;

    /**
     * 微信支付api
     */
    private IWXAPI wxApi;
    /**
     * Static, so any code can set it. The next onResume of this activity reads it, clears it and
     * closes the screen.
     */
    public static boolean needFinish;
    private Context mContext;
    private ReceiveBroadCast receiveBroadCast;
    /**
     * Makes the broadcast receiver finish the activity only on its first broadcast.
     */
    private boolean isEnter=false;

    /**
     * Must return true for onReceiverEvent to get events from the base class's event bus.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Any event with code 1289 closes the screen; all other codes are ignored.
        if (eventCenter.getEventCode() == 1289) {
            finish();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(getActivity());
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needFinish) {
            // Cleared before finishing so that a later instance of this activity is not closed by
            // the same flag.
            needFinish = false;
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        orderId = getIntent().getStringExtra("orderId");
        nodeItem = (HostingDetailBean. OrderNodes) getIntent().getSerializableExtra("nodeItem");
        // orderId wins when both extras are present. If neither is present, no amount is shown and
        // confirm still calls payPurchaseOrder with a null or empty id.
        if (!TextUtils.isEmpty(orderId)) {
            isNodePay = false;
            ll_orderinfo.setVisibility(View.VISIBLE);
            tv_type_name.setText("订单支付");
            // The purchase path gets its amount, number and time from
            // getPurchaseOrderDetailsSuccuss. The order info block stays hidden on the node path.
            presenter.getPurchaseOrderDetails(orderId);
        }else if  (nodeItem!= null) {
            isNodePay = true;
            ll_orderinfo.setVisibility(View.GONE);
            tv_type_name.setText(nodeItem.getNodeName());
            // Shows the node's unpaid balance. For example, a total of 100 with 30 already paid
            // passes 70 to getPrice2 and shows it behind "¥".
            tv_amount.setText("¥"+  PriceNumberFormatUtils.getPrice2(nodeItem.getTotalAmount()-nodeItem.getPaidAmount(),true));
        }
        // The three rows act as radio buttons: each one marks its own icon selected and the other
        // two unselected. The WeChat row does not reset type, but isSelWx=true takes priority.
        rl_wx_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelWx = true;
                tv_wx_sel.setImageResource(R.drawable.icon_xz_s);
                tv_ye_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
                tv_ysf_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
            }
        });
        rl_ysf_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelWx = false;
                type = 1;
                tv_wx_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
                tv_ye_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
                tv_ysf_sel.setImageResource(R.drawable.icon_xz_s);
            }
        });
        rl_ye_sel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelWx = false;
                type = 0;
                tv_wx_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
                tv_ye_sel.setImageResource(R.drawable.icon_xz_s);
                tv_ysf_sel.setImageResource(R.drawable.xd_icon_kyyhq_uns);
            }
        });
        tv_btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Node payments send the node id and purchase payments send orderId. Both carry the
              // current isSelWx and type.
              if (isNodePay){
                  presenter.payPlatformHostOrder(nodeItem.getId(),isSelWx,type);
              }else { presenter.payPurchaseOrder(orderId,isSelWx,type);}
            }
        });
        btn_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //微信支付初始化
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

        //注册微信广播
        receiveBroadCast=new ReceiveBroadCast();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("authlogin");
        getActivity().registerReceiver(receiveBroadCast,intentFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent, and handleIntent routes any
        // WeChat response in it to onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    /**
     * Opens the release build of the configured WeChat mini program at the given page path. The
     * query parameters built in payPurchaseOrderSuccuss travel in that path.
     */
    public void startWxpay(Context context, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("WXEntryActivity", "onReq" + req.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("WXEntryActivity", "onResp" + baseResp.errCode);
        // errCode 0 counts as success and -2 as cancel. Any other code, -4 included, counts as
        // failure.
        switch (baseResp.errCode) {
            case 0:
                handlePaymentSuccess();
                break;
            case -2:
                handlePaymentCancel();
                break;
            case -4:
            default:
                handlePaymentFailure();
                break;
        }
    }


    private void handlePaymentSuccess() {
        // The callbacks that call this may not run on the main thread, so the toast and navigation
        // are posted there. The amount text currently shown and isNodePay are passed to
        // OrderSubmitSucActivity before this screen closes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                BaseUtils.with(mContext)
                        .put("payAmount", tv_amount.getText().toString())
                        .put("isNodePay",isNodePay)
                        .into(OrderSubmitSucActivity.class);
                finish();
            }
        });
    }

    private void handlePaymentCancel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, "用户取消支付", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void handlePaymentFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult","云闪付支付结果 requestCode:" + requestCode +",resultCode："+ resultCode);
        // Only request code 2001 with RESULT_OK is handled. retCode falls back to 10001 when the
        // extra is missing, which leads to the retErrmsg toast. Only retCode 10000 together with
        // trxStatus "0000" counts as success.
        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                int retCode = data.getIntExtra("retCode",10001);
                String retErrmsg = data.getStringExtra("retErrmsg");
                Log.d("onActivityResult","retCode:" + retCode +",resultCode："+ retErrmsg);

                String orderId = data.getStringExtra("orderId");
                String trxStatus = data.getStringExtra("trxStatus");
                String trxErrmsg = data.getStringExtra("trxErrmsg");
                Log.d("onActivityResult","orderId:" + orderId + ",trxStatus："+ trxStatus+",trxErrmsg："+ trxErrmsg);
                if (retCode==10000) {
                    //请求成功，获得支付结果
                    if (trxStatus.equals("0000")) {
                        handlePaymentSuccess();
                    }else {
                        Toast.makeText(mContext, trxErrmsg, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(mContext, retErrmsg, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void payPurchaseOrderSuccuss(OrderPaySuccussBean bean) {
        // Any errorCode other than "0" shows the server message and stops. Otherwise the branch
        // follows the choice that was made at confirm time.
        if (bean.getErrorCode().equals("0")) {
            if (isSelWx){

                OrderPaySuccussBean.DataBean.MiniprogramPayInfoVSP miniprogramPayInfo_VSP = bean.getData().getMiniprogramPayInfo_VSP();
                // Builds the mini program page path from the payment fields, joined in this fixed
                // order as key=value pairs after a '?'.
                String path="pages/orderDetail/orderDetail?cusid=" + miniprogramPayInfo_VSP.getCusid()
                        +"&appid=" + miniprogramPayInfo_VSP.getAppid()
                       +"&randomstr=" + miniprogramPayInfo_VSP.getRandomstr()
                        +"&sign=" + miniprogramPayInfo_VSP.getSign()
                        +"&signtype=" + miniprogramPayInfo_VSP.getSigntype()
                        +"&validtime=" + miniprogramPayInfo_VSP.getValidtime()
                        +"&body=" + miniprogramPayInfo_VSP.getBody()
                        +"&notify_url=" + miniprogramPayInfo_VSP.getNotify_url()
                        +"&version=" + miniprogramPayInfo_VSP.getVersion()
                        +"&reqsn=" + miniprogramPayInfo_VSP.getReqsn()
                        +"&innerappid=" + miniprogramPayInfo_VSP.getInnerappid()
                        +"&paytype=" + miniprogramPayInfo_VSP.getPaytype()
                        +"&isdirectpay=" + miniprogramPayInfo_VSP.getIsdirectpay()
                        +"&trxamt=" + miniprogramPayInfo_VSP.getTrxamt();
                // Stops with a toast, before any request is sent, when the WeChat client is not
                // installed.
                if(!wxApi.isWXAppInstalled()){
                    Toast.makeText(mContext,"请安装微信客户端",Toast.LENGTH_SHORT).show();
                    return;
                }
                startWxpay(mContext, path);
            }else if (type==1){
                OrderPaySuccussBean.DataBean.MobilePayInfo_VSP mobilePayInfo_VSP = bean.getData().getMobilePayInfo_VSP();
                // The required fields are copied as they are, and paytype is always "unionpay".
                // The four optional fields are added only when they are non-null and non-empty.
                HashMap<String, String> params = new HashMap<>();
                params.put("cusid", mobilePayInfo_VSP.getCusid());
                params.put("subject", mobilePayInfo_VSP.getSubject());
                params.put("appid", mobilePayInfo_VSP.getAppid());
                params.put("innerappid", mobilePayInfo_VSP.getInnerappid());
                params.put("sign", mobilePayInfo_VSP.getSign());
                params.put("notifyurl", mobilePayInfo_VSP.getNotifyurl());
                params.put("signtype", mobilePayInfo_VSP.getSigntype());
                params.put("validtime", mobilePayInfo_VSP.getValidtime());
                params.put("trxamt", mobilePayInfo_VSP.getTrxamt());
                params.put("reqsn", mobilePayInfo_VSP.getReqsn());
                params.put("paytype", "unionpay");
                // 可选参数：扩展字段
                if (mobilePayInfo_VSP.getExtendparams()!=null&& !mobilePayInfo_VSP.getExtendparams().equals(""))
                params.put("extendparams",mobilePayInfo_VSP.getExtendparams());
                // 可选参数：身份证号
                if (mobilePayInfo_VSP.getIdno()!=null&&!mobilePayInfo_VSP.getIdno().equals(""))
                    params.put("idno",mobilePayInfo_VSP.getIdno());
                // 可选参数：身份证类型
                if (mobilePayInfo_VSP.getIdtype()!=null&&!mobilePayInfo_VSP.getIdtype().equals(""))
                    params.put("idtype",mobilePayInfo_VSP.getIdtype());
                // 可选参数：持卡人姓名
                if (mobilePayInfo_VSP.getUsername()!=null&&!mobilePayInfo_VSP.getUsername().equals(""))
                    params.put("username",mobilePayInfo_VSP.getUsername());
                /**
                 * 调用支付控件
                 */
                Allinpay.createPayment(OrderPayActivity.this, params, true);
            }else {
               // Used when neither WeChat nor type 1 is chosen. A response with data moves on to
               // the SMS step, and a response without data shows the server message.
               if (bean.getData()!=null){
                   OrderPaySuccussBean.DataBean data = bean.getData();
                   BaseUtils.with(this)
                           .put("orderNo", data.getBizOrderNo())
                           .put("orderId", isNodePay ? nodeItem.getId() : orderId)
                           .put("payAmount", tv_amount.getText().toString())
                           .put("isNodePay",isNodePay)
                           .into(OrderSmsActivity.class);
               }else {
                   ToastUtils.show(bean.getMsg());
               }
            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with registerReceiver in onCreate, so each instance unregisters exactly the
        // receiver it registered.
        getActivity().unregisterReceiver(receiveBroadCast);
    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean bean) {
        // Only called on the purchase path, because onCreate requests the order details only when
        // orderId is set. It fills the amount, order number and order time from the returned
        // order.
        if (bean.getErrorCode().equals("0")) {
             PurchaseOrderDetailsPerfectBean.BodyBean.PurchaseOrderDataRespBean respBean = bean.getData().getOrder();
             tv_amount.setText("¥"+PriceNumberFormatUtils.getPrice2(respBean.getPayMoney(),true));
             tv_orderNo.setText(respBean.getOrderNo());
             tv_orderTime.setText(respBean.getOrderTime());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Inner receiver for "authlogin", so it can close the outer activity. isEnter keeps repeated
     * broadcasts from calling finish again.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isEnter){
                isEnter=true;
                Log.e("WXEntryActivity","ReceiveBroadCast onReceive");
                finish();
            }
        }
    }

}
