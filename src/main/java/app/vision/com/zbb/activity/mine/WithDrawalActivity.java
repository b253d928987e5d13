/*
 * Withdrawal screen: it shows the bound accounts and the wallet balance, checks an entered amount
 * and sends a withdrawal request through MyWalletPresenter. onCreate binds the views, then
 * initView asks the presenter for the account list and the wallet info. The presenter answers
 * through the IMyWalletView callbacks, which fill bindAccountList and accountInfo, the shared
 * state the click handlers later read. checkIndex picks which bound account is shown and
 * submitted. The account list is fetched again after the binding screen returns result 201 for
 * request 100, or when a refresh event arrives. A successful withdrawal re-reads the balance and
 * posts that refresh event.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import app.vision.com.zbb.bean.WithDrawResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class WithDrawalActivity extends MvpActivity<IMyWalletView, MyWalletPresenter> implements IMyWalletView {

    @Override
    public MyWalletPresenter createPresenter() {
        // The presenter receives this activity as its IMyWalletView, so its results come back
        // through the callback methods below.
        return new MyWalletPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_with_drawal_new;
    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // This is the same event code the activity posts after a successful withdrawal; on
        // receiving it, only the bound account list is reloaded, not the balance.
        if (eventCenter.getEventCode() == EventConstant.EVENT_REFRESHMYWALLET){
            presenter.getBindAccountList();
        }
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
        Intent intent = getIntent();
    }

    @Override
    public void initListener() {

    }

    /**
     * These fields are assigned by WithDrawalActivity$$ViewBinder during ButterKnife.bind in
     * onCreate. They are package-private so that binder can write them, and they are null before
     * binding and after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    TextView tvAccount;
    TextView tvLeft;
    EditText etWithdrawAmount;
    ImageView ivClear;
    TextView tvWithdrawalTitle;
    TextView tvWithdrawAmountTotal;
    TextView tvSumbit;
    ImageView ivBindIcon;
    TextView tv_all;

    ImageView ivArrowRight;

    /**
     * Runs only after view binding. It sets up the title bar and starts with submit disabled while
     * the amount box is empty. It requests both the bound accounts and the wallet info, then
     * installs the watcher that keeps the submit button and the clear icon in step with the amount
     * text.
     */
    private void initView() {
        tvTitle.setText("提现");
        tvTitleRight.setText("提现记录");
        tvTitleRight.setTextColor(Color.parseColor("#1DC597"));
        tvTitleRight.setVisibility(View.VISIBLE);

        if (ViewUtils.getTextValue(etWithdrawAmount).length()==0){
            tvSumbit.setBackgroundResource(R.mipmap.registration_icon_button_enable);
            tvSumbit.setEnabled(false);
        }
        // Each request has its own success callback: getBindAccountListSuccess fills
        // bindAccountList and getMyWalletInfoSuccess fills accountInfo.
        presenter.getBindAccountList();
        presenter.getMyWalletInfo();
        etWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only for text that parses to a number above zero. For example,
                // unparseable text such as "." leaves num at 0.0 and disables it, "0" disables it,
                // and "0.5" enables it. The clear icon shows whenever any text is present.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    double num = 0.0;
                    try {
                        num = Double.parseDouble(s.toString());
                    } catch (Exception e) {
                    }
                    if (num <= 0.0) {
                        tvSumbit.setBackgroundResource(R.mipmap.registration_icon_button_enable);
                        tvSumbit.setEnabled(false);
                    } else {
                        tvSumbit.setBackgroundResource(R.mipmap.registration_icon_button_submit);
                        tvSumbit.setEnabled(true);
                    }
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    tvSumbit.setBackgroundResource(R.mipmap.registration_icon_button_enable);
                    tvSumbit.setEnabled(false);
                }
            }
        });
    }

    /**
     * Shows the balance string exactly as received, prefixed with ¥; does nothing until wallet
     * info has loaded.
     */
    private void setData() {
        if (accountInfo == null) {
            return;
        }
        tvWithdrawAmountTotal.setText("¥" + accountInfo.getAccountAmount());
    }

    /**
     * Single click entry point for the six views the binder wires up; each case maps one view id
     * to one action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right://提现记录
                BaseUtils.with(this).into(WithdrawalRecordActivity.class);
                break;
            case R.id.tv_account:
                bindAccountOrSelect();
                break;
            case R.id.iv_clear:
                clearEditText();
                break;
            case R.id.tvSumbit:
                submitData();
                break;
            case R.id.tv_all://全部提现
                getAll();
                break;
        }
    }

    /**
     * Replaced wholesale on every successful list fetch. The same list object is handed to the
     * selection dialog's adapter and put into the intent for AuthAccountInfoActivity.
     */
    private List<BindAccountListResult.DataBean> bindAccountList = new ArrayList<>();//绑定账户列表
    /**
     * Stays null until getMyWalletInfoSuccess sees code "0". getAll, setData and the balance check
     * in submitData each skip their work while it is null.
     */
    private MyWallInfoResult.DataBean accountInfo = null;//钱包信息
    /**
     * Position in bindAccountList of the account that is shown and used for withdrawal. Only a row
     * tap in the selection dialog changes it, and it is kept across list reloads.
     */
    private int checkIndex = 0;

    @Override
    public void bindAccountFail(String errorMessage) {
    }

    @Override
    public void bindAccountSuccess(BindAccountResult result) {
    }

    @Override
    public void getAlipaySignFail(String errorMessage) {
    }

    @Override
    public void getAlipaySignSuccess(StringResult result) {

    }

    /**
     * Code "0" with a non-empty list copies the list in and shows the account at checkIndex. Code
     * "0" with no data, and code "10010", both open the not-bound dialog. Any other code toasts
     * the server message, and a null result toasts a generic failure.
     */
    @Override
    public void getBindAccountListSuccess(BindAccountListResult result) {
        if (result != null) {
            if (result.getErrorCode().equals("0")) {
                if (result.getData() != null && result.getData().size() > 0) {
                    bindAccountList.clear();
                    bindAccountList.addAll(result.getData());
                    showBindAccount(checkIndex);
                } else {
                    showNotBindAccountDialog();
                }
            } else if (result.getErrorCode().equals("10010")) {
                showNotBindAccountDialog();
            } else {
                ToastUtil.showToast(result.getMsg());
            }
        } else {
            ToastUtil.showToast("获取账户绑定列表失败");
        }
    }

    @Override
    public void getBindAccountListFail(String errorMessage) {
        ToastUtil.showToast("获取账户绑定列表失败");
    }

    @Override
    public void getIncomeDetailListSuccess(IncomeDetailListResult result) {
    }

    @Override
    public void getIncomeDetailListFail(String errorMessage) {
    }

    @Override
    public void getMyWalletFail(String errorMessage) {
    }

    /**
     * Only code "0" updates accountInfo and the balance text; other codes toast the server
     * message, and a null result changes nothing.
     */
    @Override
    public void getMyWalletInfoSuccess(MyWallInfoResult result) {
        if (result != null) {
            if (result.getErrorCode().equals("0")) {
                accountInfo = result.getData();
                setData();
            } else {
                ToastUtil.showToast(result.getMsg());
            }
        }
    }

    @Override
    public void getWithDrawListFail(String errorMessage) {
    }

    @Override
    public void getWithDrawListSuccess(WithdrawRecordListResult result) {
    }

    /**
     * Row binder for the account selection dialog. It shows the bound user name and picks the icon
     * from the type code, "1" or "2"; any other code sets no icon.
     */
    public class MyAdapter extends CommonAdapter<BindAccountListResult.DataBean> {
        public MyAdapter(Context context, int layoutId, List<BindAccountListResult.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BindAccountListResult.DataBean item, int position) {
            ImageView ivIcon = holder.getView(R.id.iv_icon);
            TextView tvAccountName = holder.getView(R.id.tv_account_name);
            tvAccountName.setText(item.getBindUserName());
            String type = item.getType();
            switch (type) {
                case "1":
                    ivIcon.setImageResource(R.mipmap.icon_wechat);
                    break;
                case "2":
                    ivIcon.setImageResource(R.mipmap.icon_zfb);
                    break;
            }
        }
    }


    /**
     * Opens a full-width bottom sheet listing bindAccountList, but only when the list has entries;
     * an outside tap does not dismiss it. The bind button closes the sheet and opens
     * AuthAccountInfoActivity with request code 100, which onActivityResult handles.
     */
    private void selectAccountList() {
        if (bindAccountList.size() > 0) {
            LogUtil.d("未绑定账户信息");
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_select_account)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            RecyclerView listView = holder.getView(R.id.rv_list);
                            List<BindAccountListResult.DataBean> mList = bindAccountList;
                            MyAdapter adapter = new MyAdapter(WithDrawalActivity.this, R.layout.item_dialog_account, mList);
                            listView.setLayoutManager(new LinearLayoutManager(WithDrawalActivity.this));
                            listView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    // The adapter holds bindAccountList itself, so the tapped
                                    // position indexes the same list that showBindAccount and
                                    // submitData read.
                                    checkIndex = position;
                                    showBindAccount(checkIndex);
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                    return false;
                                }
                            });
                            TextView tvClose = holder.getView(R.id.tv_close);
                            TextView tvBind = holder.getView(R.id.tv_bind);
                            tvClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }
                            });
                            tvBind.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                    BaseUtils.with(WithDrawalActivity.this).put("bindAccountList", (Serializable) bindAccountList).into(AuthAccountInfoActivity.class,100);
                                }
                            });
                        }
                    })
                    .setWidthF(1)
                    .setOutCancel(false)
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Centered dialog at 80% width that an outside tap cannot dismiss. The left button only closes
     * it. The right button closes it and opens AuthAccountInfoActivity for result with request
     * code 100, passing the current account list, which may be empty.
     */
    private void showNotBindAccountDialog() {
        LogUtil.d("未绑定账户信息");
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_not_bind_account)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvLeft = holder.getView(R.id.tv_left);
                        TextView tvRight = holder.getView(R.id.tv_right);
                        tvLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                                BaseUtils.with(WithDrawalActivity.this).put("bindAccountList", (Serializable) bindAccountList).into(AuthAccountInfoActivity.class, 100);
                            }
                        });
                    }
                })
                .setWidthF(0.8)
                .setOutCancel(false)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /**
     * When nothing is bound, a tap on the account line goes straight to the binding screen;
     * otherwise it lets the user pick among the bound accounts.
     */
    private void bindAccountOrSelect() {
        if (bindAccountList == null || bindAccountList.size() == 0) {
            BaseUtils.with(this).into(AuthAccountInfoActivity.class,100);
        } else {
            selectAccountList();
        }
    }

    /**
     * Copies the full balance into the amount box; the text watcher then enables submit if that
     * value parses above zero. For example, a balance of "12.50" fills "12.50" and enables submit.
     */
    private void getAll() {
        if (accountInfo != null) {
            String money = accountInfo.getAccountAmount();
            etWithdrawAmount.setText(money);

        }
    }

    /**
     * The parameter shadows the checkIndex field, and callers pass the field. With accounts
     * present, it shows the chosen account's name in dark text plus its type icon. With none, it
     * hides the icon, switches the arrow and colors the text green, leaving the text itself
     * unchanged.
     */
    private void showBindAccount(int checkIndex) {
        if (bindAccountList.size() > 0) {
            String accountName = bindAccountList.get(checkIndex).getBindUserName();
            String accountType = bindAccountList.get(checkIndex).getType();
            tvAccount.setText(accountName);
            tvAccount.setTextColor(getResources().getColor(R.color.color_333));
            ivArrowRight.setImageResource(R.mipmap.wd_icon_arrow);
            ivBindIcon.setVisibility(View.VISIBLE);
            switch (accountType) {
                case "1":
                    ivBindIcon.setImageResource(R.mipmap.icon_wechat);
                    break;
                case "2":
                    ivBindIcon.setImageResource(R.mipmap.icon_zfb);
                    break;
            }

        } else {
            ivBindIcon.setVisibility(View.INVISIBLE);
            ivArrowRight.setImageResource(R.mipmap.icon_arrow_right_green);
            tvAccount.setTextColor(Color.parseColor("#1DC597"));
        }

    }

    /**
     * Clearing the editable fires the text watcher, which hides the clear icon and disables
     * submit.
     */
    private void clearEditText() {
        etWithdrawAmount.getText().clear();
    }

    @Override
    public void withdrawSuccess(GsonBaseProtocol result) {
        // Code "0" means the server accepted the request. A WithDrawResult also carries a success
        // flag. "true" toasts success, reloads the balance and posts EVENT_REFRESHMYWALLET. Any
        // other non-empty flag toasts its description, and an empty flag shows nothing. Any other
        // result type with code "0" counts as success directly.
        if (result != null) {
            if (result.getErrorCode().equals("0")) {
                if(result instanceof WithDrawResult){
                    WithDrawResult withDrawResult = (WithDrawResult)result;
                    if (!TextUtils.isEmpty(withDrawResult.getData().getSuccess())){
                        if (TextUtils.equals(withDrawResult.getData().getSuccess(),"true")){
                            ToastUtil.showToast("提现成功");
                            presenter.getMyWalletInfo();
                            EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_REFRESHMYWALLET));
                        }else{
                            ToastUtil.showToast(withDrawResult.getData().getDes());
                        }
                    }
                }else {
                    ToastUtil.showToast("提现成功");
                    presenter.getMyWalletInfo();
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_REFRESHMYWALLET));
                }
            } else {
                ToastUtil.showToast(result.getMsg());
            }
        } else {
            ToastUtil.showToast("提现失败");
        }
    }

    @Override
    public void withdrawFail(String errorMessage) {
        ToastUtil.showToast("提现失败");
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views have to be bound before initView runs, because initView writes to them and
        // attaches the text watcher.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Checks each character from the end backwards and returns true only if all are digits. So
     * "123" passes and "1.5" fails, while the empty string passes because the loop body never
     * runs.
     */
    public static boolean isNumeric(String str) {
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * The checks run in order, and the first failure toasts and returns. They cover: no bound
     * account (which opens the not-bound dialog), empty text, an amount not above 0, an amount
     * below 0.1, and an amount above the balance. Example: with a balance of "5.00", input "6"
     * stops at the balance check, while "0.05" stops at the 0.1 check.
     */
    private void submitData(){
        Map<String, Object> params = new HashMap<>();
        if (bindAccountList == null||bindAccountList.size()==0){
            showNotBindAccountDialog();
            return;
        }
        // The account is read before the amount checks, so checkIndex must still fall inside the
        // current list.
        BindAccountListResult.DataBean accountItem = bindAccountList.get(checkIndex);
        String etAmountText = ViewUtils.getTextValue(etWithdrawAmount);
        if (TextUtils.isEmpty(etAmountText)){
            ToastUtil.showToast("请输入提现金额");
            return;
        }else {
            try{
                if (Double.parseDouble(etAmountText)<=0) {
                    ToastUtil.showToast("提现金额不能小于0");
                    return;
                }else if(Double.parseDouble(etAmountText)<0.1){
                    ToastUtil.showToast("提现金额不能小于0.1元");
                    return;
                }
            }catch (Exception e){

            }

        }
        if (accountInfo!=null){
            // An empty balance string counts as "0.00", so any positive amount then exceeds it.
            String withdrawMoney = TextUtils.isEmpty(accountInfo.getAccountAmount()) ? "0.00" : accountInfo.getAccountAmount();
            if (Double.parseDouble(etAmountText)>Double.parseDouble(withdrawMoney)){
                ToastUtil.showToast("超出本次可提现金额");
                return;
            }
        }

        // The amount is sent as the raw typed text, not the parsed number, and accountName comes
        // from the mobile number in the global Constant.accountResult. An exception while filling
        // the map is caught, and withdraw is still called with whatever keys were put.
        try {
            params.put("type", accountItem.getType());
            params.put("withdrawAmount", etAmountText);
            params.put("accountName",Constant.accountResult.getData().getWorker().getMobile());
        } catch (Exception e) {

        }
        presenter.withdraw(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 together with result code 201 reloads the bound account list; any
        // other combination changes nothing.
        if (requestCode==100&&resultCode== 201){
            //重新获取绑定列表
            presenter.getBindAccountList();
        }
    }
}
