/*
 * Shows the wallet screen: onCreate binds the views, and initView asks MyWalletPresenter for
 * wallet info, which comes back through getMyWalletInfoSuccess or getMyWalletFail. On success the
 * data is kept in accountInfo, and setData writes the balance, total income and withdrawn amount
 * into the three text views. An EVENT_REFRESHMYWALLET event repeats the request. Clicks on the
 * withdraw, record, income detail and share views pass the matching activity class to
 * BaseUtils.with(this).into. The other IMyWalletView callbacks have empty bodies here.
 */
package app.vision.com.zbb.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.mine.presenter.MyWalletPresenter;
import app.vision.com.zbb.activity.mine.view.IMyWalletView;
import app.vision.com.zbb.base.BindAccountListResult;
import app.vision.com.zbb.bean.BindAccountResult;
import app.vision.com.zbb.bean.IncomeDetailListResult;
import app.vision.com.zbb.bean.MyWallInfoResult;
import app.vision.com.zbb.bean.StringResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 我的钱包
 */

public class MyWalletActivity extends MvpActivity<IMyWalletView, MyWalletPresenter> implements IMyWalletView {
    /**
     * Package-private so MyWalletActivity$$ViewBinder can assign and clear them.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    TextView tvMoney;
    TextView tvTx;
    TextView tvTxjl;
    TextView tvSymx;
    TextView tvFx;
    TextView tvAccountAmount;
    TextView tvAccountTotalAmount;
    TextView tvWithdrawAmount;

    /**
     * Null until a success response with error code "0" arrives; setData does nothing while it
     * stays null.
     */
    private MyWallInfoResult.DataBean accountInfo;
    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // 账户信息变更后重新拉取钱包信息
        if(eventCenter.getEventCode() == EventConstant.EVENT_REFRESHMYWALLET){
            // Runs the same request as initView, so the three amounts are rewritten when the
            // response arrives; other event codes are ignored.
            presenter.getMyWalletInfo();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads tvTitle, so binding has to happen first.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        presenter.getMyWalletInfo();
        tvTitle.setText("我的钱包");
    }

    private void setData(){
        if(accountInfo==null)
            return;
        // Plain concatenation: an account amount of 12.5 shows as ¥12.5, and the other two lines
        // put their Chinese label before the sign.
        tvAccountAmount.setText("¥"+accountInfo.getAccountAmount());
        tvAccountTotalAmount.setText("总收益：¥"+accountInfo.getAccountTotalAmount());
        tvWithdrawAmount.setText("已提现：¥"+accountInfo.getWithdrawAmount());

    }

    @Override
    public void getMyWalletInfoSuccess(MyWallInfoResult accountInfo) {
        if(accountInfo!=null){
            // Only the code "0" counts as success; any other code shows the server's msg and
            // leaves the previous amounts on screen. A null result is ignored without a toast.
            if(accountInfo.getErrorCode().equals("0")){
                this.accountInfo = accountInfo.getData();
                setData();
            }else {
                ToastUtil.showToast(accountInfo.getMsg());
            }
        }

    }

    @Override
    public void getMyWalletFail(String msg) {
        // Shows a fixed message; the msg passed in by the presenter is not displayed.
        ToastUtil.showToast("获取账户信息失败");
    }

    private void withdrawalRecord(){
        BaseUtils.with(this).into(WithdrawalRecordActivity.class);
    }

    private void incomedetails(){
        BaseUtils.with(this).into(IncomedetailsListActivity.class);
    }

    private void share(){
        BaseUtils.with(this).into(ShareActivity.class);
    }

    public void onViewClicked(View view) {
        // Handles the five ids the binder wires; tv_tx goes straight to BaseUtils, while the other
        // three use the private helpers above.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_tx:
                BaseUtils.with(this).into(WithDrawalActivity.class);
                break;
            case R.id.tv_txjl:
                withdrawalRecord();
                break;
            case R.id.tv_symx:
                incomedetails();
                break;
            case R.id.tv_fx:
                share();
                break;
        }
    }


    /**
     * These IMyWalletView callbacks are required by the interface but do nothing on this screen.
     */
    @Override
    public void getBindAccountListSuccess(BindAccountListResult bindAccountListResults) {
    }

    @Override
    public void getBindAccountListFail(String msg) {

    }

    @Override
    public void bindAccountSuccess(BindAccountResult bindAccountResult) {

    }

    @Override
    public void bindAccountFail(String msg) {

    }

    @Override
    public void withdrawSuccess(GsonBaseProtocol withdrawResult) {

    }

    @Override
    public void withdrawFail(String msg) {

    }

    @Override
    public void getWithDrawListSuccess(WithdrawRecordListResult withdrawRecordListResult) {

    }

    @Override
    public void getWithDrawListFail(String msg) {

    }

    @Override
    public void getAlipaySignSuccess(StringResult signResult) {

    }

    @Override
    public void getAlipaySignFail(String msg) {

    }

    @Override
    public void getIncomeDetailListSuccess(IncomeDetailListResult incomeDetailListResult) {

    }

    @Override
    public void getIncomeDetailListFail(String msg) {

    }
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_my_wallet_index;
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

    @Override
    public void initListener() {

    }
}
