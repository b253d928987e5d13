/*
 * Lets the user turn account points into a cash withdrawal. It shows the available points from the
 * shared account result and recalculates the cash amount whenever the points field changes. On
 * confirm it validates the account and the points, then asks the presenter whether the withdrawal
 * may go ahead. The presenter answers through getWithdrawalSuccuss, which on error code "0" opens
 * IntegralWithDrawalCodeAct with the account and the points. Balances and rates are read from
 * static Constant fields rather than kept here.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CanWithDrawResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.IntegralWithdrawalPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IIntegralWithdrawalView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class IntegralWithDrawalAct extends MvpActivity<IIntegralWithdrawalView, IntegralWithdrawalPresenter> implements IIntegralWithdrawalView {

    ImageView     btnLeftBack;
    TextView      tvTitleLeft;
    TextView      tvTitle;
    ImageView     btnRight;
    TextView      tvTitleRight;
    AutoLinearLayout     lieanTitle;
    EditText      tvApiAccount;
    EditText      edInterials;
    TextView      tvWithDrawAll;
    TextView      tvCanUserInterials;
    TextView      tvSureWithDraw;
    EditText      edRealName;
    AutoLinearLayout layoutContent;
    TextView         tvConversion;
    TextView         tvCanWithDrawMoney;
    private Context mContext;
    public static IntegralWithDrawalAct interialsWithDrawAct;
    /**
     * Holds the last formatted cash amount from countCanWithDrawMoney; it stays empty until the
     * points field holds a number that parses.
     */
    private String ktxMoney = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding must come before init, because init writes straight into the bound views.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        interialsWithDrawAct = this;
        init();
    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_integral_withdraw;
    }

    @Override
    protected void onDestroy() {
        // Only clear the static handle if it still points here, so destroying an older instance
        // after a newer one has started leaves the newer reference intact.
        if (interialsWithDrawAct == this) {
            interialsWithDrawAct = null;
        }
        super.onDestroy();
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
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public IntegralWithdrawalPresenter createPresenter() {
        return new IntegralWithdrawalPresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private void init(){
        tvTitle.setText("积分提现");
        // Constant.accountResult is dereferenced with no null check, so the account data must
        // already be loaded before this screen opens. The conversion rate, by contrast, is shown
        // only when baseInfo has a non-empty rate list.
        edInterials.setHint(Constant.accountResult.getData().getWorker().getIntegration()+"");
        tvCanUserInterials.setText("可用积分："+Constant.accountResult.getData().getWorker().getIntegration()+"分");
        if(Constant.baseInfo !=null && Constant.baseInfo.getBody().getYzbIntegralRateList()!=null && Constant.baseInfo.getBody().getYzbIntegralRateList().size()!=0){
            tvConversion.setText("提现积分："+Constant.baseInfo.getBody().getYzbIntegralRateList().get(0).getValue()+"积分=1元人民币");
        }
        edInterials.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.toString().trim().length() > 0){
                    int entered;
                    // Input that parseInt rejects falls back to MAX_VALUE, which forces the
                    // over-limit branch. For example, with 500 points available, typing 600 or
                    // 99999999999 shows the over-limit text in red, while typing 250 restores the
                    // grey colour and recomputes the cash amount.
                    try {
                        entered = Integer.parseInt(s.toString().trim());
                    } catch (NumberFormatException e) {
                        entered = Integer.MAX_VALUE;
                    }
                    if(entered >  Constant.accountResult.getData().getWorker().getIntegration()){
                        tvCanWithDrawMoney.setText("提现积分超出可用积分");
                        tvCanWithDrawMoney.setTextColor(Color.parseColor("#C24E3E"));
                    }else {
                        tvCanUserInterials.setText("可用积分："+Constant.accountResult.getData().getWorker().getIntegration()+"分");
                        tvCanWithDrawMoney.setTextColor(Color.parseColor("#999999"));
                        countCanWithDrawMoney(s.toString().trim());
                    }
                }else {
                    tvCanUserInterials.setText("可用积分："+Constant.accountResult.getData().getWorker().getIntegration()+"分");
                    tvCanWithDrawMoney.setTextColor(Color.parseColor("#999999"));
                    tvCanWithDrawMoney.setText("提现金额：0.00"+"元");
                }

            }
        });

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tvWithDrawAll:
                // Clearing first fires the text watcher, so the cash line drops to zero even if
                // the balance turns out to be zero and the field stays empty. Otherwise, setting
                // the full balance fires the watcher again and computes the cash for all points.
                edInterials.setText("");
                if(Constant.accountResult.getData().getWorker().getIntegration()==0){
                    ToastUtils.show("您现在的积分为0");
                    return;
                }else{
                    edInterials.setText(Constant.accountResult.getData().getWorker().getIntegration()+"");
                }
                break;
            case R.id.tvSureWithDraw:
                // Checks run in a fixed order and stop at the first failure: account filled,
                // account in phone-number form, points filled, points within balance, balance
                // non-zero, points non-zero, points at least 100. For example, with 500 available
                // and 80 entered, the first six checks pass and the at-least-100 check rejects the
                // request.
                String zfb = tvApiAccount.getText().toString().trim();
                if(zfb==null || zfb.isEmpty()){
                    ToastUtils.show("请填写支付宝账号");
                    return;
                }
                if(!CheckMobileUtils.isPhoneNumber(zfb)){
                    ToastUtils.show("手机号格式有问题");
                    return;
                }
                String interials = edInterials.getText().toString().trim();
                if(interials==null||interials.isEmpty()){
                    ToastUtils.show("请输入提现积分");
                    return;
                }
                int int1 = 0;
                try {
                    // If parsing fails, int1 stays 0, so the within-balance check passes and the
                    // zero-points check rejects the request.
                    int1 = Integer.parseInt(interials);
                }catch (Exception e){

                }
                if(Constant.accountResult.getData().getWorker().getIntegration() < int1){
                    ToastUtils.show("积分超限");
                    return;
                }
                if(Constant.accountResult.getData().getWorker().getIntegration()==0){
                    ToastUtils.show("您当前积分不够");
                    return;
                }
                if(int1 == 0){
                    ToastUtils.show("提现积分不能为0");
                    return;
                }
                if(int1<100){
                    ToastUtils.show("提现积分不能小于100");
                    return;
                }
                // The real-name argument is passed as an empty string here. The raw points text
                // travels alongside the parsed number.
                canWithDraw(int1,"",zfb,interials);
                break;
        }
    }

    private void canWithDraw(int int1, String realName, String zfb, String interials) {
        // The loading indicator started here is dismissed in getWithdrawalSuccuss.
        showLoading(this);
        presenter.getIntegralWithDrawal(int1,realName,zfb,interials);
    }

    private void sureWithDraw(String realName, String zfb, String interials) {
        // The account goes to IntegralWithDrawalCodeAct under key "tel" and the points text under
        // key "money".
        BaseUtils.with(mContext).put("tel",zfb).put("money",interials).into(IntegralWithDrawalCodeAct.class);
        dissLoading();
    }

    //积分提现

    @Override
    public void getWithdrawalSuccuss(CanWithDrawResult result, final int int1, final String realName, final String zfb, final String interials) {
        dissLoading();
        // Only error code "0" moves on to the next screen. Any other code shows the result's
        // message and leaves the user on this form.
        if (result.getErrorCode().equals("0")) {
            sureWithDraw(realName, zfb, interials);
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void getWithdrawalFail(String msg) {

    }

    private void countCanWithDrawMoney(String s) {
        try {
            // The rate comes from the first entry of the base-info rate list. If that list is
            // missing, or either value is not a whole number, the exception is caught and the cash
            // text keeps its previous value.
            int intRate = Integer.parseInt(Constant.baseInfo.getBody().getYzbIntegralRateList().get(0).getValue());
            int interials = Integer.parseInt(s);
            double canMoney = 0;
            // The cast to double keeps the fraction: rate 100 and 250 points give 2.5 rather than
            // 2, which getPrice2 then formats. A zero rate skips the division and leaves 0.
            if(s!=null && intRate != 0){
                canMoney = (double) interials / intRate;
            }
            ktxMoney = PriceNumberFormatUtils.getPrice2(canMoney,true);
            tvCanWithDrawMoney.setText("提现金额："+ktxMoney +"元");
        }catch (Exception e){

        }
    }
}
