/*
 * Runs the membership purchase screen: it shows the membership levels as stacked cards, tracks and
 * prices the selected card, and starts payment. Level data comes from the launching intent or,
 * when absent, from presenter.getMembersInfo, whose callback repeats the same setup. Tapping the
 * pay row sends the user and level to the presenter. payMemberSuccuss unwraps the nested server
 * JSON and then either builds a cashier order in sandPay or hands a charge to Pingpp.
 * onActivityResult launches the WeChat mini-program or the UnionPay control and reports their
 * outcome, and onResume asks for the order status after the cashier flow. A confirmed paid status
 * reaches MyHandle, which posts an EventCenter event and shows a dialog that closes the screen.
 */
package app.vision.com.zbb.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.buyer.bean.PayMemberSuccussBean;
import app.vision.com.zbb.activity.buyer.bean.PaySuccussBean;
import app.vision.com.zbb.activity.buyer.bean.SandOrderBean;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DiscountCouponsResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PlanCouponsResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.net.OkhttpMethod;
import app.vision.com.zbb.presenter.PaySelectPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.IPaySelectView;
import app.vision.com.zbb.widget.DialogUtils;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.JsonUtil;
import com.base.library.util.NetworkUtils;
import com.base.library.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopupdemo.custom.BottomPopupMembers;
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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员支付选择页面
 */
public class MembersPaySelectAct extends MvpActivity<IPaySelectView, PaySelectPresenter> implements IPaySelectView {

    /**
     * These six fields are filled by the generated ViewBinder inside ButterKnife.bind in onCreate.
     * They are null before that call and again after unbind.
     */
    ImageView iv_finish_pay;
    TextView tv_config_pay_members;
    TextView tv_config_pay_members_info;
    TextView tv_right;
    LinearLayout ll_pay;
    RecyclerView rv_vip;

    private Context mContext;


    public static final boolean LIVEMODE = false;

    private static final String CHANNEL_WECHAT = "wx";
    private static final String CHANNEL_ALIPAY = "alipay";
    private static final String CHANNEL_UPACP = "upacp";

    private static final String CHANNEL_BFB = "bfb_wap";
    private static final String CHANNEL_JDPAY_WAP = "jdpay_wap";
    private static final String CHANNEL_QPAY = "qpay";

    private static final String CHANNEL_BALANCE = "balance";
    private AccountBean accountBean;
    private String accountData;// 创建charge 后的返回值
    /**
     * Holds the latest raw reply string; payMemberSuccuss overwrites it on each successful outer
     * response.
     */
    private String responseData;
    /**
     * Holds one background per card position, seven entries, so only indexes 0 to 6 are valid.
     * enablePay catches an index past the end, while initEnablePay and selectVip check the length
     * first.
     */
    private int[] bgRes = {R.drawable.bk_vip_shape7, R.drawable.bk_vip_shape6, R.drawable.bk_vip_shape5, R.drawable.bk_vip_shape4, R.drawable.bk_vip_shape3, R.drawable.bk_vip_shape2, R.drawable.bk_vip_shape8};

    private SingleReAdpt singleReAdpt3;
    /**
     * Index into getMemberLevelList of the chosen card. The initial 7 is replaced by the last
     * index whenever level data arrives, and card taps set it to the tapped position.
     */
    private int selectMembers = 7;
    private BottomPopupMembers bottomPopup;
    private BasePopupView bottomPopupView;
    /**
     * Holds the level list, quota and discount for the screen, and stays null until the intent or
     * getMembersInfoSuccuss supplies it. selectVip, requestPayApi and the popup handler read it
     * without a null check.
     */
    private MembersInfoBean.DataBean membersBean;

    /**
     * Assigned only from the popup handler's what-0 message.
     */
    private int payType = 1;
    /**
     * When true, the pay button is enabled or greyed according to the account's VIP type through
     * enablePay. When false, the button is only recoloured for the selected position.
     */
    private boolean isUpgrade;


    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and may touch views and dialogs.
     */
    private MyHandle mHandle = new MyHandle();
    /**
     * Kept across responses, so a reply without errorMsg shows the last stored text. It falls back
     * to 支付失败 only when that text is empty.
     */
    private String errorMsg = "支付失败";

    /**
     * Setup order matters: views are bound first, then the presenter is attached, then the
     * selection, pay button, card list and popup are built from the level data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before everything below, because enablePay, selectVip and
        // initVipRecycler write to the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // The view must be attached before the presenter call in the else branch, so that
        // getMembersInfoSuccuss has a target.
        presenter.attachView(getMvpView());
        mContext = this;
        isUpgrade = getIntent().getBooleanExtra("isUpgrade", false);
        membersBean = (MembersInfoBean.DataBean) getIntent().getSerializableExtra("membersBean");
        if (membersBean != null) {
            // The last level is selected by default. With an eight-level list that is index 7, the
            // only value initEnablePay acts on.
            selectMembers = membersBean.getMemberLevelList().size() - 1;
            if (isUpgrade) {
                // enablePay runs here and again inside selectVip; both calls use the same index
                // and give the same button state.
                enablePay(selectMembers);
                selectVip(true, selectMembers);
            } else {
                initEnablePay(selectMembers);
            }
            // The card list and popup are built only once level data exists; otherwise
            // getMembersInfoSuccuss builds them after the fetch.
            initVipRecycler();
            initPop();
        } else {
            // Without intent data the levels are requested, and the same setup runs in
            // getMembersInfoSuccuss when they arrive.
            presenter.getMembersInfo("");
        }

    }

    /**
     * isPayCallBack starts false, so the first resume after creation only arms the flag. Later
     * resumes, such as coming back from a payment screen, may query the order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPayCallBack) {
            // payTypeNew becomes 1 in startWxpay and 3 in startUnionpay, so only a flow that
            // stopped after sandPay (payTypeNew 0) triggers the status query.
            if (payTypeNew != 1 && payTypeNew != 3) {
                querySandOrderStatus();
            }
        }
        if (!isPayCallBack) {
            isPayCallBack = true;
        }
    }

    /**
     * Needs the order number and merchant number saved by sandPay; before any sandPay both are
     * null and no request is sent. The answer comes back in getSandorderStatus.
     */
    private void querySandOrderStatus() {
        if (!isUseNewPay) {
            return;
        }
        if (!TextUtils.isEmpty(mer_order_no) && !TextUtils.isEmpty(mer_no)) {
            Map<String, Object> map = new HashMap<>();
            map.put("orderNum", mer_order_no);
            map.put("mid", mer_no);
            presenter.querySandOrderStatus(map);
        }
    }

    /**
     * Builds the card list over membersBean's level list. Each bind fills text and images for one
     * level and wires taps that change the selection, and the item decoration then stacks the
     * cards.
     */
    private void initVipRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_vip.setLayoutManager(linearLayoutManager);
        singleReAdpt3 = new SingleReAdpt<MembersInfoBean.LevelList>(mContext, membersBean.getMemberLevelList(), R.layout.item_member_card) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, MembersInfoBean.LevelList list) {
                RelativeLayout layout_qita = (RelativeLayout) holder.getView(R.id.layout_qita);
                RelativeLayout layout_tiyan = (RelativeLayout) holder.getView(R.id.layout_tiyan);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_price_discount = (TextView) holder.getView(R.id.tv_price_discount);
                TextView tv_price_original = (TextView) holder.getView(R.id.tv_price_original);
                ImageView iv_permissions_1 = (ImageView) holder.getView(R.id.iv_permissions_1);
                ImageView iv_permissions_2 = (ImageView) holder.getView(R.id.iv_permissions_2);
                ImageView iv_permissions_3 = (ImageView) holder.getView(R.id.iv_permissions_3);
                ImageView iv_permissions_4 = (ImageView) holder.getView(R.id.iv_permissions_4);
                LinearLayout ll_members_vip = (LinearLayout) holder.getView(R.id.ll_members_vip);
                TextView tv_vr_normal_num = (TextView) holder.getView(R.id.tv_vr_normal_num);
                TextView tv_vr_vip_num = (TextView) holder.getView(R.id.tv_vr_vip_num);
                TextView tv_coupon_num = (TextView) holder.getView(R.id.tv_coupon_num);
                tv_vr_normal_num.setText("酷家乐普通账号" + list.getCommonNum() + "个");
                tv_vr_vip_num.setText("酷家乐VIP账号" + list.getVipNum() + "个");
                int couponNum = list.getCouponNum();
                double couponAmount = list.getCouponAmount();
                // Coupon face value is the total amount divided by the count; for example, 3
                // coupons totalling 300 show 100 each. A count of 0 shows 0 instead of dividing.
                tv_coupon_num.setText("赠送" + couponNum + "张面额" + PriceNumberFormatUtils.getPrice2(couponNum == 0 ? 0 : couponAmount / couponNum, false) + "元代金券");
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.ll_bg);
                tv_name.setText(list.getLevelName());
                tv_price_original.getPaint().setAntiAlias(true);
                // Setting the flags this way replaces all paint flags with strike-through and
                // anti-aliasing, so the original price is drawn crossed out.
                tv_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_price_original.setText("¥" + PriceNumberFormatUtils.getPrice2(list.getMemberFee(), false) + "/年");
                // Level "1" always shows ¥0/年. For other levels, no remaining quota shows the
                // plain fee; otherwise fee minus discount is shown, e.g. fee 1000 and discount 200
                // give ¥800/年 beside a struck-out ¥1000/年.
                if (list.getLevel().equals("1")) {
                    tv_price_original.setVisibility(View.GONE);
                    tv_price_discount.setText("¥0/年");
                } else {
                    if (membersBean.getLastQuota() == 0.00) {
                        tv_price_original.setVisibility(View.GONE);
                        tv_price_discount.setText("¥" + PriceNumberFormatUtils.getPrice2(list.getMemberFee(), false) + "/年");
                    } else {
                        tv_price_original.setVisibility(View.VISIBLE);
                        tv_price_discount.setText("¥" + PriceNumberFormatUtils.getPrice2(list.getMemberFee() - membersBean.getDiscountMoney(), false) + "/年");
                    }
                }
                // Both layouts are reset before the switch because holders are recycled; only
                // level "0" swaps them.
                layout_tiyan.setVisibility(View.GONE);
                layout_qita.setVisibility(View.VISIBLE);

                // Each level sets its own icon, background and permission badges. Level "1" hides
                // the extras row and sets two badges, while levels "2" to "7" show the row and set
                // four.
                switch (list.getLevel()) {
                    case "1":
                        ll_members_vip.setVisibility(View.GONE);
                        iv_icon.setImageResource(R.drawable.pthy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape1);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission1);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission1);
                        break;
                    case "2":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.zjhy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape2);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission2);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission2);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission2);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission2);
                        break;
                    case "3":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.viphy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape3);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission3);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission3);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission3);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission3);
                        break;
                    case "4":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.bjhy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape4);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission4);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission4);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission4);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission4);
                        break;
                    case "5":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.zshy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape5);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission5);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission5);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission5);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission5);
                        break;
                    case "6":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.jzhy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape6);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission6);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission6);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission6);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission6);
                        break;
                    case "7":
                        ll_members_vip.setVisibility(View.VISIBLE);
                        iv_icon.setImageResource(R.drawable.zzhy);
                        ll_bg.setBackgroundResource(R.drawable.bk_vip_shape7);
                        iv_permissions_1.setBackgroundResource(R.drawable.bk_vip_premission7);
                        iv_permissions_2.setBackgroundResource(R.drawable.bk_vip_premission7);
                        iv_permissions_3.setBackgroundResource(R.drawable.bk_vip_premission7);
                        iv_permissions_4.setBackgroundResource(R.drawable.bk_vip_premission7);
                        break;
                    case "0":
                        layout_tiyan.setVisibility(View.VISIBLE);
                        layout_qita.setVisibility(View.GONE);
                        break;
                }
                // The normal card and the level-0 layout both select this position.
                // notifyDataSetChanged rebinds the list and relays it out, which re-runs the item
                // offsets so the chosen card opens up.
                ll_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMembers = position;
                        selectVip(true, position);
                        singleReAdpt3.notifyDataSetChanged();
                    }
                });
                layout_tiyan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMembers = position;
                        selectVip(true, position);
                        singleReAdpt3.notifyDataSetChanged();
                    }
                });

            }
        };
        rv_vip.setAdapter(singleReAdpt3);
        // A negative bottom offset pulls the next card up over this one, so the list appears as a
        // stack; the last card and the selected card keep offset 0 and show in full. With 7 cards
        // and card 2 selected, cards 0, 1, 3, 4 and 5 are overlapped while cards 2 and 6 show
        // whole.
        rv_vip.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                Log.e("getItemOffsets", "parent.getChildPosition(view):" + parent.getChildPosition(view) + ",selectMembers = " + selectMembers);
                if (parent.getChildPosition(view) == membersBean.getMemberLevelList().size() - 1 || selectMembers == parent.getChildPosition(view)) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = -470;
                }
                Log.e("getItemOffsets", "outRect.bottom = " + outRect.bottom);
            }
        });

    }

    /**
     * The popup receives the handler below; a what-0 message on that handler must carry the chosen
     * payment type as an Integer. moveUpToKeyboard(false) stops the popup from shifting when a
     * keyboard opens.
     */
    private void initPop() {
        bottomPopup = new BottomPopupMembers(mContext, handler);
        bottomPopupView = new XPopup.Builder(mContext).moveUpToKeyboard(false)
                .asCustom(bottomPopup);
    }


    @Override
    public PaySelectPresenter createPresenter() {
        return new PaySelectPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_pay_select_members;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }


    @Override
    protected void onToLogin() {

    }

    /**
     * Reached through the ViewBinder's debouncing listeners. tv_right opens WebLoadAct with type 1
     * and CommonUrl.memberEquities.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_pay:
                finish();
                break;
            case R.id.tv_right:
                BaseUtils.with(getActivity()).put("type", 1).put("url", CommonUrl.memberEquities).into(WebLoadAct.class);
                break;
            case R.id.ll_pay:
                // No click arrives here while enablePay has disabled ll_pay.
                requestPayApi();
                break;
        }
    }

    /**
     * 提交封装参数
     * userId, memberLevelId
     */
    private void requestPayApi() {
        // userId is the store id when account data is loaded, and Constant.userId otherwise; the
        // level id comes from the selected card. Any exception, such as a null store or an index
        // outside the list, is only printed and nothing is submitted.
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("userId", Constant.accountResult != null && Constant.accountResult.getData() != null ? Constant.accountResult.getData().getStore().getId() : Constant.userId);
            map.put("memberLevelId", membersBean.getMemberLevelList().get(selectMembers).getId());
            presenter.submitMemberPayNew(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A level at or below the current VIP type is greyed out, because level < vipType + 1 means
     * level <= vipType. For example, with vipType 3, levels 1 to 3 are disabled and level 4 gets
     * its position's background.
     */
    private void enablePay(int selectMembers) {
        try {
            if (Integer.parseInt(membersBean.getMemberLevelList().get(selectMembers).getLevel()) < Constant.accountResult.getData().getYzbVip().getVipType() + 1) {
                ll_pay.setBackgroundResource(R.drawable.bk_vip_shape_unable);
                ll_pay.setClickable(false);
                ll_pay.setEnabled(false);
            } else {
                ll_pay.setBackgroundResource(bgRes[selectMembers]);
                ll_pay.setClickable(true);
                ll_pay.setEnabled(true);
            }
            // This check runs after the first one and overrides it, so vipType 1 with index 6 is
            // always enabled.
            if (Constant.accountResult.getData().getYzbVip().getVipType() == 1 && selectMembers == 6) {
                ll_pay.setBackgroundResource(bgRes[selectMembers]);
                ll_pay.setClickable(true);
                ll_pay.setEnabled(true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Acts only when the index is 7. The length check then skips the background because bgRes
     * holds seven entries, the button is enabled, and the label shows fee minus discount. A list
     * shorter than eight throws inside the try and changes nothing further.
     */
    private void initEnablePay(int selectMembers) {
        if (selectMembers == 7) {
            try {
                if (selectMembers < bgRes.length) {
                    ll_pay.setBackgroundResource(bgRes[selectMembers]);
                }
                ll_pay.setClickable(true);
                ll_pay.setEnabled(true);
                tv_config_pay_members.setText("确认支付 " + " ¥" + PriceNumberFormatUtils.getPrice2(membersBean.getMemberLevelList().get(selectMembers).getMemberFee() - membersBean.getDiscountMoney(), false));
            } catch (Exception e) {

            }
        }
    }

    /**
     * 显示当前选择会员信息与支付价格
     */
    private void selectVip(boolean isPay, int selectMembers) {
        // The price label changes only when the index is inside the list. With no remaining quota
        // the promotion line is hidden; otherwise it shows the total quota, the discount and the
        // remaining places.
        if(isUpgrade){
            enablePay(selectMembers);
        }else{
            if (selectMembers < bgRes.length) {
                ll_pay.setBackgroundResource(bgRes[selectMembers]);
            }
        }
        if (isPay) {
            if (membersBean.getMemberLevelList().size() > selectMembers) {
                tv_config_pay_members.setText("确认支付 " + " ¥" + PriceNumberFormatUtils.getPrice2(membersBean.getMemberLevelList().get(selectMembers).getMemberFee() - membersBean.getDiscountMoney(), false));
            }
            if (membersBean.getLastQuota() == 0.00) {
                tv_config_pay_members_info.setVisibility(View.GONE);
            } else {
                tv_config_pay_members_info.setVisibility(View.VISIBLE);
                tv_config_pay_members_info.setText("前" + PriceNumberFormatUtils.getPrice2(membersBean.getTotalQuota(), false) + "名开通会员立减" + PriceNumberFormatUtils.getPrice2(membersBean.getDiscountMoney(), false) + "元（剩余名额：" + PriceNumberFormatUtils.getPrice2(membersBean.getLastQuota(), false) + "个）");
            }
        } else {
            tv_config_pay_members.setText("免费开通");
            tv_config_pay_members_info.setVisibility(View.GONE);
        }
    }

    /**
     * 支付方式返回结果的回调
     */
    private Handler handler = new Handler() {
        // Only what 0 is handled, and obj must be an Integer or the cast throws. The order extras
        // are re-read from the intent on every message, with payOrderMoney defaulting to 0.00 and
        // quickType to 0.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                payType = (int) msg.obj;//1:银联支付 2:微信支付 3:支付宝支付
                isPaySuccess = false;
                // Pingpp debug output is on whenever Constant.isOnLineFlag is false.
                Pingpp.DEBUG = !Constant.isOnLineFlag;
                payOrderMoney = getIntent().getDoubleExtra("payOrderMoney", 0.00);//支付金额
                orderId = getIntent().getStringExtra("orderId");//订单id
                storeId = getIntent().getStringExtra("storeId");
                quickType = getIntent().getIntExtra("quickType", 0);
                buyerId = getIntent().getStringExtra("buyerId");
                // There is no catch here, so an invalid selected index throws from get.
                String memberId = membersBean.getMemberLevelList().get(selectMembers).getId();
                // Any payType other than 1, 2 or 3 submits nothing.
                switch (payType) {
                    case 1:
                        //银联
                        bottomPopup.setPayStatus(false);
                        presenter.submitMemberPay(CHANNEL_UPACP, memberId);
                        break;
                    case 2:
                        //微信支付
                        bottomPopup.setPayStatus(false);
                        presenter.submitMemberPay(CHANNEL_WECHAT, memberId);
                        break;
                    case 3:
                        //支付宝支付
                        bottomPopup.setPayStatus(false);
                        presenter.submitMemberPay(CHANNEL_ALIPAY, memberId);
                        break;
                }


            }

        }
    };

    @Override
    public void getAccountInfoSuccuss(AccountBean data) {

    }

    @Override
    public void vailPayCodeSuccuss(Active active) {
        // Only a non-"0" code shows the server message; success stays silent.
        if (!active.getErrorCode().equals("0")) {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void vailPayCodeFail(String error) {

    }

    @Override
    public void paySuccuss(PaySuccussBean active) {
    }

    @Override
    public void payFail(String errMsg) {
    }

    /**
     * Handles the order-creation reply, which wraps a second JSON document in the bean's data
     * string.
     */
    @Override
    public void payMemberSuccuss(PayMemberSuccussBean active) {
        // In the new flow the popup's pay status is left as it is.
        if (!isUseNewPay) {
            bottomPopup.setPayStatus(true);
        }
        dissLoading();

        // There are two layers of codes: the bean must report "0", and the JSON inside its data
        // must report errorCode "000" before any payment starts.
        if (active.getErrorCode().equals("0")) {
            responseData = active.getData();

            JSONObject json = null;
            try {
                json = new JSONObject(responseData);
                String errorCode = (String) json.opt("errorCode");
                if (errorCode.equals("000")) {
                    // body.data is converted to a map for sandPay; when data is missing, nothing
                    // happens and no message appears.
                    if (isUseNewPay) {//是否使用新支付方式
                        JSONObject bodyObject = (JSONObject) json.opt("body");
                        JSONObject dataJson = (JSONObject) bodyObject.opt("data");
                        if (dataJson != null) {
                            sandPay(JsonUtil.jsonToHashMap(dataJson));//新支付方式
                        }
                    } else {
                        // In the old flow the first entry of body.data.charges.data is the charge
                        // passed to Pingpp.createPayment. Its result returns in onActivityResult
                        // under Pingpp.REQUEST_CODE_PAYMENT.
                        JSONObject chargeObject = (JSONObject) json.opt("body");
                        JSONObject datObject = (JSONObject) chargeObject.opt("data");
                        JSONObject chargeJsonObject = (JSONObject) datObject.opt("charges");
                        accountData = ((JSONArray) chargeJsonObject.opt("data")).get(0).toString();
                        if (accountData == null) {
                            showMsg("请求出错", "请检查URL", "URL无法获取charge");
                            return;
                        }
                        Log.d("charge", accountData);

                        Pingpp.createPayment(this, accountData);
                    }
                } else if (errorCode.equals("001")) {
                    if (json.opt("errorMsg") != null) {
                        errorMsg = (String) json.opt("errorMsg");
                    }
                    if (StringUtil.isEmpty(errorMsg)) {
                        errorMsg = "支付失败";
                    }
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                } else {
                    if (json.opt("errorMsg") != null) {
                        errorMsg = (String) json.opt("errorMsg");
                    }
                    if (StringUtil.isEmpty(errorMsg)) {
                        errorMsg = "支付失败";
                    }
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (StringUtil.isEmpty(errorMsg)) {
                errorMsg = "支付失败";
            }
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void payMemberFreeSuccuss(Active active) {
        dissLoading();

        if (active.getErrorCode().equals("0")) {
            Toast.makeText(mContext, "开通普通会员成功", Toast.LENGTH_SHORT).show();
            // Result 201 is set for the calling screen before this one closes.
            setResult(201);
            finish();
        } else {
            Toast.makeText(mContext, "开通普通会员失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateOrderStatusSuccuss(Active active) {

    }

    @Override
    public void updateOrderStatusFail(String error) {

    }

    private void updatePurchaseStatusFromNet(String url, Map<String, String> map) {
        showLoading(this);
        OkhttpMethod.httpPost(url, map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                mHandle.sendEmptyMessage(21);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    responseData = response.body().string();
                    JSONObject json = null;
                    json = new JSONObject(responseData);
                    String errorCode = (String) json.opt("errorCode");
                    if (errorCode.equals("000")) {
                        mHandle.sendEmptyMessage(20);
                    } else {
                        mHandle.sendEmptyMessage(21);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandle.sendEmptyMessage(21);
                }
            }
        });
    }

    /**
     * Every message first dismisses the loading indicator. What 20 posts EventCenter 1283 and
     * shows the success dialog, which finishes the activity; what 21 shows a failure dialog that
     * leaves it open.
     */
    private class MyHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            dissLoading();
            switch (msg.what) {

                case 10:
                    if (accountData == null) {
                        showMsg("请求出错", "请检查URL", "URL无法获取charge");
                        return;
                    }
                    Log.d("charge", accountData);

                    Pingpp.createPayment(MembersPaySelectAct.this, accountData);
                    break;
                case 11:
                    if (StringUtil.isEmpty(errorMsg)) {
                        errorMsg = "支付失败";
                    }
                    Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 20:
                    EventBus.getDefault().post(new EventCenter(1283));
                    showPaySuccessDialog();
                    break;
                case 21:
                    showPayResultDialog("支付失败", false);
                    break;
            }
        }
    }


    /**
     * The OK button dismisses the dialog and then closes the screen.
     */
    private void showPaySuccessDialog() {
        DialogUtils.showDialog(this, "温馨提示", " 该会员等级开通成功", "好的", (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            finish();
        });
    }

    /**
     * isFinish decides whether OK also closes the screen after dismissing the dialog.
     */
    private void showPayResultDialog(String msg, boolean isFinish) {
        DialogUtils.showDialog(this, "温馨提示", msg, "好的", (dialog, which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (isFinish) {
                finish();
            }
        });
    }


    /**
     * 处理各支付方式返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In the old flow the popup's pay status is restored and Pingpp results go to showMsg; the
        // data extras are read without a null check when the result is OK.
        if (!isUseNewPay) {
            bottomPopup.setPayStatus(true);
            //支付页面返回处理
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                if (resultCode == Activity.RESULT_OK) {
                    showMsg(data.getExtras().getString("pay_result"), data.getExtras().getString("error_msg"), data.getExtras().getString("extra_msg"));

                }
            }
        } else {
            // When no app can open the Alipay scheme, the user gets a toast and the rest of the
            // result is ignored.
            if (requestCode != 10 && resultCode == 0) {//取消支付的时候检测是否支付宝客户端
                // 判断是否安装支付宝支付客户端
                if (!checkAliPayInstalled(this)) {
                    Toast.makeText(this, "请安装支付宝客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Past this point only a resultCode of -1 with non-null data is processed.
            if (resultCode != -1) {
                return;
            }
            Log.i(TAG, "requestCode:" + requestCode);
            if (data == null) {
                return;
            }
            switch (requestCode) {
                // A requestCode of 100 carries an OrderInfo. A token id starts a WeChat
                // mini-program payment and a trade number starts UnionPay; the token id wins when
                // both are set.
                case 100:
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (orderInfo == null) {
                        return;
                    }
                    if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                        //===支付接口申请成功，并返回了支付需要的参数===
                        //----判断是否安装了微信客户端----
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "");
                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //------------调用微信客户端支付------------
                        startWxpay(this, orderInfo);
                    } else if (!TextUtils.isEmpty(orderInfo.getTradeNo())) {

                        startUnionpay(this, orderInfo.getTradeNo());
                    }
                    break;
                // pay_result "success" shows loading for one second, posts EventCenter 1283 and
                // shows a dialog that closes the screen. "fail" and "cancel" show a dialog that
                // keeps it open, and any other value is ignored.
                case 10:
                    //银联返回
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String result = bundle.getString("pay_result");//success fail cancel
                    Log.i(TAG, "result:" + result);
                    if (result != null) {
                        if (result.equalsIgnoreCase("success")) {
                            showLoading(this);
                            mHandle.postDelayed(() -> dissLoading(), 1000);
                            EventBus.getDefault().post(new EventCenter(1283));
                            showPayResultDialog("该会员等级开通成功", true);
                        } else if (result.equalsIgnoreCase("fail")) {
                            showPayResultDialog("支付失败", false);
                        } else if (result.equalsIgnoreCase("cancel")) {
                            showPayResultDialog("用户取消支付", false);
                        }
                    }

                    break;
            }

        }
    }

    /**
     * pay_result must not be null, because switching on a null String throws. "success" returns
     * without a dialog, while fail, cancel and invalid replace error_msg with fixed text. Each
     * non-empty part is added after a newline, so cancel with extra "x" gives "\n用户取消支付\nx".
     */
    public void showMsg(String pay_result, String error_msg, String extra_msg) {
        String str = "";
        switch (pay_result) {
            case "success":
                return;
            case "fail":
                error_msg = "支付失败";
                break;
            case "cancel":
                error_msg = "用户取消支付";
                break;
            case "invalid":
                error_msg = "付款插件未安装";
                break;
        }
        if (error_msg != null && error_msg.length() != 0) {
            str += "\n" + error_msg;
        }
        if (extra_msg != null && extra_msg.length() != 0) {
            str += "\n" + extra_msg;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    private static String postJson(String url, String json) throws IOException {
        URL postUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) postUrl.openConnection();

        connection.setConnectTimeout(8 * 1000);
        connection.setReadTimeout(8 * 1000);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        connection.setDoInput(true);

        OutputStream os = connection.getOutputStream();
        os.write(json.getBytes());

        if (connection.getResponseCode() == 200) {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream(), "utf-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                response.append(line);
            }
            return response.toString();
        } else {
            return null;
        }
    }

    /**
     * The payCode parameter of an incoming URI is only logged; no state changes.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Uri uri = intent.getData();
        if (uri != null) {
            String result = uri.getQueryParameter("payCode");
            Log.e(TAG, "payCode:" + result);
        }
    }


    class PaymentRequest {
        boolean livemode;
        String channel;
        double amount;

        public PaymentRequest(String channel, double amount) {
            this.channel = channel;
            this.amount = amount;
            this.livemode = LIVEMODE;
        }
    }

    //===============================新支付方式===============================
    private boolean isUseNewPay = true;
    /**
     * Together with the next few fields, this is re-read from the launching intent on each what-0
     * message in the popup handler.
     */
    private String orderId;
    private boolean hasGetSMSCode;
    private String storeId;
    private double payOrderMoney;
    private int quickType;
    private String buyerId;
    /**
     * Saved by sandPay and read by querySandOrderStatus to look up the order after the user
     * returns.
     */
    private String mer_order_no;
    private String mer_no;
    private int payTypeNew = 0;//1:微信支付 3：银联支付
    /**
     * Starts false so that the resume right after creation never triggers an order query.
     */
    private boolean isPayCallBack = false;
    /**
     * Cleared on each what-0 payment message; because it is static, its value is shared by every
     * instance of this activity.
     */
    public static boolean isPaySuccess;


    /**
     * Copies only the listed keys from the server data into the cashier order. With org.json,
     * putting a null value leaves that key out. pay_extra arrives as a JSON string and is rebuilt
     * with seven fields. If building throws, a toast shows and the cashier is not launched.
     */
    private void sandPay(Map params) {
        // A null or empty map shows a toast and builds no order.
        if (params == null || params.size() == 0) {
            ToastUtil.showToast("支付失败");
            return;
        }

        // Resetting to 0 lets onResume query the order status when the user comes back.
        payTypeNew = 0;
        JSONObject order = new JSONObject();
        try {
            // These two fields are stored before the order is built, so they remain set even if a
            // later put throws.
            mer_order_no = (String) params.get("mer_order_no");
            mer_no = (String) params.get("mer_no");
            order.put("version", params.get("version"));//版本号
            order.put("sign_type", params.get("sign_type"));//签名类型
            order.put("mer_no", params.get("mer_no"));//商户号
            order.put("mer_key", params.get("mer_key"));//商户密钥
            order.put("mer_order_no", params.get("mer_order_no"));//商户订单号
            order.put("create_time", params.get("create_time"));//订单创建时间
            order.put("expire_time", params.get("expire_time"));//订单过期时间
            order.put("order_amt", params.get("order_amt"));//订单金额
            order.put("notify_url", params.get("notify_url"));//后台通知URL
            order.put("return_url", params.get("return_url"));//前台返回URL
            NetworkUtils.getLocalIpAddress(this);
            order.put("create_ip", params.get("create_ip"));//下单设备IP
            order.put("goods_name", params.get("goods_name"));//商品名称
            order.put("store_id", params.get("store_id"));//门店号
            order.put("product_code", params.get("product_code"));//产品编码
            order.put("clear_cycle", params.get("clear_cycle"));
            JSONObject payExtraJson = new JSONObject();
            // pay_extra must be a String, or the cast throws into the catch below; its seven
            // fields are written back as a fresh JSON string.
            Map payExtraMap = JsonUtil.parseJsonToMap((String) params.get("pay_extra"));
            payExtraJson.put("mer_app_id", payExtraMap.get("mer_app_id"));
            payExtraJson.put("openid", payExtraMap.get("openid"));
            payExtraJson.put("buyer_id", payExtraMap.get("buyer_id"));
            payExtraJson.put("wx_app_id", payExtraMap.get("wx_app_id"));
            payExtraJson.put("gh_ori_id", payExtraMap.get("gh_ori_id"));
            payExtraJson.put("path_url", payExtraMap.get("path_url"));
            payExtraJson.put("miniProgramType", payExtraMap.get("miniProgramType"));
            order.put("pay_extra", payExtraJson.toString());//支付扩展参数
            order.put("accsplit_flag", params.get("accsplit_flag"));//分账交易标识
            order.put("jump_scheme", params.get("jump_scheme"));
            order.put("activity_no", params.get("activity_no"));//营销活动编号
            order.put("benefit_amount", params.get("benefit_amount"));//营销优惠金额
            order.put("sign", params.get("sign"));
        } catch (Exception e) {
            e.getStackTrace();
            ToastUtil.showToast("支付失败");
            return;
        }
        // The finished order is handed to PayUtil.CashierPay as one JSON string.
        PayUtil.CashierPay(this, order.toString());


    }

    /**
     * 调起微信小程序支付
     *
     * @param context
     */
    public void startWxpay(Context context, OrderInfo orderInfo) {
        // Marks the mini-program flow so that onResume skips the order status query.
        payTypeNew = 1;
        String appId = orderInfo.getWxAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId);//微信APPID
        msgApi.registerApp(appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 小程序原始id
        // The token id is appended straight after the path URL, so the path must already end with
        // its separator; for example, "pages/pay?" plus "token_id=abc" gives
        // "pages/pay?token_id=abc".
        req
                .path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();                  //拉起小程序页面的可带参路径
        // miniProgramType must be a decimal string, otherwise parseInt throws
        // NumberFormatException, which is not caught here.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());// 小程序版本类型
        msgApi.sendReq(req);
    }

    /**
     * 调起银联支付
     *
     * @param context
     * @param trade   tn 客户端调银联控件参数tn
     */
    public void startUnionpay(Context context, String trade) {
        // Marks the UnionPay flow so that onResume skips the order query; the control's result is
        // read in onActivityResult's requestCode 10 branch.
        payTypeNew = 3;
        UPPayAssistEx.startPay(context, null, null, trade, "00");
    }

    /**
     * 检查支付宝客户端是否正常安装
     */
    public boolean checkAliPayInstalled(Context act) {
        //获取支付宝支付的scheme
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        // Returns true when some installed activity resolves the Alipay scheme URI, and false when
        // none can open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(act.getPackageManager());
        return componentName != null;
    }

    /**********************
     * 新的接口回调
     ********************/
    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {
        // Repeats onCreate's setup once the fetched levels arrive; a non-"0" code or null data
        // leaves the screen without cards.
        if (bean.getErrorCode().equals("0")) {
            membersBean = bean.getData();
            if (membersBean != null) {
                selectMembers = membersBean.getMemberLevelList().size() - 1;
                if (isUpgrade) {
                    enablePay(selectMembers);
                    selectVip(true, selectMembers);
                } else {
                    initEnablePay(selectMembers);
                }
                initVipRecycler();
                initPop();
            }
        }
    }

    /**
     * The order counts as paid only when three checks pass: the bean code is "0", the inner
     * errorCode is "000", and body.data's orderStatus is "00". Only then does message 20 show the
     * success dialog; any other status stays silent until a later resume queries again.
     */
    @Override
    public void getSandorderStatus(SandOrderBean result) {
        if (result.getErrorCode().equals("0")) {
            String data = result.getData();
            try {
                JSONObject obj = new JSONObject(data);
                String errorCode = (String) obj.opt("errorCode");
                if (errorCode.equals("000")) {
                    JSONObject body = obj.optJSONObject("body");
                    Map map = JsonUtil.parseJsonToMap(body.optString("data"));
                    String orderStatus = (String) map.get("orderStatus");
                    if ("00".equals(orderStatus)) {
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

    @Override
    public void getDiscountByIdsSuccuss(DiscountCouponsResult data) {

    }

    @Override
    public void getUsableCouponPlanSuccuss(PlanCouponsResult data) {

    }

    @Override
    public void getDiscountCouponsByIdsSuccuss2(DiscountCouponsResult data) {

    }
}
