/*
 * Withdrawal screen for an account chosen by login type. On create and on each pull-to-refresh it
 * asks the presenter for account info, using an id picked by Constant.loginType.
 * getAccountInfoSuccuss caches the reply in accountBean and fills the bank card, balance and fee
 * labels. The confirm button checks the typed amount against that cached data, scales it by 100
 * into a whole number and calls presenter.gotoWithoraw. getWithdrawalSuccuss then clears the
 * input, reloads the account and shows a dialog that leads to the withdrawal history. accountBean
 * stays null until the first account reply, so the withdraw-all and confirm paths check it first.
 */
package supplier.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.AccountBean;
import app.vision.com.zbb.bean.AccountInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import supplier.bean.HFUserInfoBean;
import supplier.presenter.SupplierWithDrawalPresenter;
import supplier.view.SupplierWithDrawalView;

public class SupplierWithDrawalActivity extends MvpActivity<SupplierWithDrawalView, SupplierWithDrawalPresenter> implements SupplierWithDrawalView {

    public static boolean isGetHFUserInfo = true;
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind; null before that call and after
     * unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitle;
    TextView tv_bank_card;
    EditText ed_withdral;
    TextView tv_withdraw_poundage;
    TextView tv_withdraw_money;
    TextView tv_withdraw_all;
    TextView tv_config;
    TextView tvTitleRight;
    SmartRefreshLayout refresh;

    /**
     * Holds the last account reply, stored even when it is null or its error code is not "0"; the
     * click handlers read the settle account id, bank account and withdrawable balance from its
     * data.
     */
    private AccountBean accountBean;
    /**
     * Trimmed text of the amount field at the last confirm tap, with any commas still in it.
     */
    private String money;
    private String responseData;

    @Override
    public SupplierWithDrawalPresenter createPresenter() {
        return new SupplierWithDrawalPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before the title and refresh setup below, which use the bound fields.
        ButterKnife.bind(this);
        //获取账户信息
        getAccountInfo();
        // Login types 2, 99 and 3 get the plain withdrawal title and any other type gets the
        // points-withdrawal title; the id choice in getAccountInfo groups type 3 with the other
        // types instead.
        if (Constant.loginType == 2 || Constant.loginType == 99 || Constant.loginType == 3) {
            tvTitle.setText("提现");
        } else {
            tvTitle.setText("积分提现");
        }
        tvTitleRight.setText("提现记录");
        tvTitleRight.setVisibility(View.VISIBLE);

        // Load-more is turned off so the layout only offers pull-down refresh, which fetches the
        // account info again.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAccountInfo();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Types 2 and 99 send gysLoginBean's id and every other type sends fzUserBean's id; the reply
     * arrives in getAccountInfoSuccuss.
     */
    private void getAccountInfo() {
        String parmId;
        if (Constant.loginType == 2 || Constant.loginType == 99) {
            parmId = Constant.gysLoginBean.getId();
        } else {
            parmId = Constant.fzUserBean.getId();
        }
        presenter.getAccountUserInfo(parmId);
    }


    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * Target of the four listeners set by the ViewBinder; the view id selects back, fill-all,
     * confirm or history.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://返回
                finish();
                break;
            case R.id.tv_withdraw_all://全额提现
                // Fills the amount field with the formatted withdrawable balance only when account
                // data is loaded and a settle account id exists; otherwise a toast reports the
                // missing card or asks for a pull-down refresh.
                if (accountBean != null) {
                    if (accountBean.getData() != null) {
                        if (accountBean.getData().getSettleAccountId() == null) {
                            Toast.makeText(this, "该用户没有绑定银行卡！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ed_withdral.setText("" + PriceNumberFormatUtils.getPrice2(accountBean.getData().getWithdrawable_balance(), true));
                    } else {
                        Toast.makeText(this, "未获取到用户信息，请下拉刷新！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "未获取到用户信息，请下拉刷新！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_config://确认提现
                String withoraw = tv_withdraw_money.getText().toString().trim();
                // If the balance label holds only its prefix with no amount after it, confirming
                // stops here.
                if (withoraw.equals("可提现金额：￥")) {
                    Toast.makeText(this, "无可提现金额！", Toast.LENGTH_SHORT).show();
                    return;
                }

                money = ed_withdral.getText().toString().trim();
                String nowmoney = "";
                // Commas are stripped for parsing, so "1,200.50" becomes "1200.50"; the empty and
                // zero checks below still read the unstripped text in money.
                if (money.contains(",")) {
                    nowmoney = money.replace(",", "");
                } else {
                    nowmoney = money;
                }
                // Account data and a non-empty settle account id are required, because that id is
                // passed to gotoWithoraw below.
                if (accountBean == null || accountBean.getData() == null || TextUtils.isEmpty(accountBean.getData().getSettleAccountId())) {
                    ToastUtil.showToast("未获取到用户信息!");
                    return;
                }
                if (TextUtils.isEmpty(money) || money.equals("0") || money.equals("0.0") || money.equals("0.00")) {
                    ToastUtil.showToast("请输入提现金额！");
                    return;
                }
                if (accountBean.getData().getBankAccount() == null) {
                    ToastUtil.showToast("未绑定银行卡!");
                    return;
                }
                // A failed parse shows the same prompt as an empty amount; once it passes, the
                // repeated parseDouble calls below cannot throw.
                try {
                    Double.parseDouble(nowmoney);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入提现金额！");
                    return;
                }
                // The accepted range is 100 to 200000 inclusive, and the amount may not exceed the
                // withdrawable balance: 99.99 and 200000.01 are rejected, and 200000 passes only
                // if the balance covers it.
                if (Double.parseDouble(nowmoney) < 100) {
                    ToastUtil.showToast("单笔最低提现100!");
                    return;
                }
                if (Double.parseDouble(nowmoney) > 200000) {
                    ToastUtil.showToast("单笔最高20W限额!");
                    return;
                }
                if (Double.parseDouble(nowmoney) > accountBean.getData().getWithdrawable_balance()) {
                    ToastUtil.showToast("提现金额不能大于可提现金额!");
                    return;
                }
                String parmId;
                // Same id choice as getAccountInfo: types 2 and 99 use gysLoginBean and all others
                // use fzUserBean.
                if (Constant.loginType == 2 || Constant.loginType == 99) {
                    parmId = Constant.gysLoginBean.getId();
                } else {
                    parmId = Constant.fzUserBean.getId();
                }
                // The amount is scaled by 100 and sent as a whole-number string, so 150.5 becomes
                // 15050.0 and is passed as "15050"; the 200000 cap keeps the value at or below
                // 20000000, well inside int range.
                Double alipayTransAmt = Double.parseDouble(nowmoney) * 100;
                // rounded so that amounts like 100.29 are not truncated to one cent less
                presenter.gotoWithoraw(parmId, "" + (int) Math.round(alipayTransAmt), "提现", accountBean.getData().getSettleAccountId());
                break;
            case R.id.tv_title_right://提现记录
                // Opens the history with no extras, unlike the success dialog, which passes
                // userCustId.
                BaseUtils.with(SupplierWithDrawalActivity.this).into(WithorawHistoryActivity.class);
                break;
        }
    }

    //返回获取账户信息
    @Override
    public void getAccountInfoSuccuss(AccountBean bean) {
        // Stopping the refresh first ends the spinner on every outcome, including the failure
        // toasts below.
        refresh.finishRefresh();
        try {
            this.accountBean = bean;
            if (bean != null) {
                // Error code "0" fills the labels, "008" means no payment account is open and
                // closes the screen, and any other code only shows a toast.
                if (bean.getErrorCode().equals("0")) {
                    if (this.accountBean != null && this.accountBean.getData() != null) {
                        AccountInfo dataBean = accountBean.getData();

                        if (dataBean != null) {
                            this.accountBean.setData(dataBean);
                        }


                        tv_bank_card.setText(this.accountBean.getData().getOpenBank() + "  " + this.accountBean.getData().getBankAccount());
                        tv_withdraw_money.setText("可提现金额：￥" + PriceNumberFormatUtils.getPrice2(this.accountBean.getData().getWithdrawable_balance(), true));
                        // The fee text depends on the account type: "business" shows the
                        // 10-per-withdrawal fee and any other type shows the 1-per-withdrawal fee.
                        if (this.accountBean.getData().getType().equals("business")) {//对公
                            tv_withdraw_poundage.setText("手续费：单笔提现10元/笔");
                        } else {//对私
                            tv_withdraw_poundage.setText("手续费：单笔提现1元/笔");
                        }
                    }
                } else if (this.accountBean.getErrorCode().equals("008")) {
                    ToastUtil.showToast("您尚未开通支付账户，请前往后台开通！");
                    finish();
                } else {
                    ToastUtil.showToast("未获取用户信息!");
                }
            } else {
                ToastUtil.showToast("未获取用户信息!");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            ToastUtil.showToast("未获取用户信息!");
        }
    }

    private Active withorawBean;

    //返回提现结果
    @Override
    public void getWithdrawalSuccuss(Active bean) {
        // On code "0" the loading indicator stays up; it is dismissed when the success dialog's
        // confirm button is tapped.
        this.withorawBean = bean;
        if (withorawBean.getErrorCode().equals("0")) {
            ed_withdral.setText("");
            // Reloading the account refreshes accountBean and the balance label, so the next
            // fill-all or balance check uses the new balance.
            getAccountInfo();
            showWithorawSuccussDialog();
        } else if (withorawBean.getErrorCode().equals("006")) {
            // Code "006" is the daily-limit reply; loading is dismissed here because no success
            // dialog follows, and a one-button tip dialog replaces the toast.
            dissLoading();
            TipDialogUtils.init(SupplierWithDrawalActivity.this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("每日限制提现五次！")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog niceDialog) {
                            niceDialog.dismiss();
                        }
                    }).show(true);
        } else {
            dissLoading();
            ToastUtil.showToast(withorawBean.getMsg());
        }
    }

    @Override
    public void getHFUserInfoSuccuss(HFUserInfoBean bean) {

    }

    @Override
    public void getHFUserInfoFail(String errStr) {
        ToastUtil.showToast(errStr);
    }

    @Override
    public void getCodeSuccuss(CodeResult bean) {

    }

    @Override
    public void getCodeFail(String errStr) {
        ToastUtils.show(errStr);
    }

    @Override
    public void checkCodeSuccuss(Active bean) {

    }

    /**
     * As in checkWithorawFail, the toast is followed by dismissing the loading indicator.
     */
    @Override
    public void checkCodeFail(String errStr) {
        ToastUtil.showToast(errStr);
        dissLoading();
    }

    @Override
    public void checkWithorawSuccuss(Active bean) {
        // Code "022" shows the once-per-day tip dialog, and any other non-zero code shows the
        // server message.
        if (bean.getErrorCode().equals("0")) {
            Toast.makeText(this, "接口开发中...", Toast.LENGTH_SHORT).show();
        } else if (bean.getErrorCode().equals("022")) {
            TipDialogUtils.init(SupplierWithDrawalActivity.this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("今日已提现，每日限制提现一次！")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog niceDialog) {
                            niceDialog.dismiss();
                        }
                    }).show(true);
        } else {
            ToastUtil.showToast(bean.getMsg());
        }
    }

    @Override
    public void checkWithorawFail(String errStr) {
        ToastUtil.showToast(errStr);
        dissLoading();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_withdrawal_gys;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * 展示提现成功弹窗
     */
    private void showWithorawSuccussDialog() {
        // Reuses the login dialog layout and hides its cancel button and divider, so only a single
        // confirm button remains.
        NiceDialog.init().setLayoutId(R.layout.login_dialog_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                TextView tv_content = holder.getView(R.id.tv_login_dialog_content);
                TextView tv_ok = holder.getView(R.id.tv_goto_login);
                TextView tv_cancel = holder.getView(R.id.tv_cancel_login);
                View v_line = holder.getView(R.id.v_login_layout_line);
                v_line.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                tv_ok.setText("确认");
                tv_content.setText("提现已受理,等待银行处理中,若提现成功,预计T+1日到账;若提现失败,则余额不变,需重新提现!");
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm dismisses the loading indicator left up by getWithdrawalSuccuss,
                        // opens the history with the settle account id as userCustId and then
                        // closes the dialog; accountBean must still hold data at this point.
                        dissLoading();
                        BaseUtils.with(SupplierWithDrawalActivity.this)
                                .put("userCustId", accountBean.getData().getSettleAccountId())
                                .into(WithorawHistoryActivity.class);
                        dialog.dismiss();
                    }
                });
            }
        }).setShowBottom(false).show(getSupportFragmentManager());
    }
}
