/*
 * Shows which payment accounts are bound and runs the Alipay authorization that binds one. The
 * account list arrives as a serializable intent extra, and initView paints the two authorize
 * buttons from it. A tap on the Alipay button goes through an install check, a sign request to
 * MyWalletPresenter, the Alipay AuthTask on a background thread, mHandler back on the UI side, and
 * finally presenter.bindAccount. bindAccountSuccess updates the Alipay row and posts
 * EVENT_REFRESHMYWALLET on EventBus so other listeners can reload wallet data.
 */
package app.vision.com.zbb.activity.mine;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.mine.presenter.MyWalletPresenter;
import app.vision.com.zbb.activity.mine.view.IMyWalletView;
import app.vision.com.zbb.alipay.AuthResult;
import app.vision.com.zbb.base.BindAccountListResult;
import app.vision.com.zbb.bean.BindAccountResult;
import app.vision.com.zbb.bean.IncomeDetailListResult;
import app.vision.com.zbb.bean.MyWallInfoResult;
import app.vision.com.zbb.bean.StringResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;
import app.vision.com.zbb.constant.EventConstant;

import butterknife.ButterKnife;

import com.alipay.sdk.app.AuthTask;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ThreadUtils;
import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * 结算第三方支付账户的身份信息，目前包含支付宝和微信。
 */

public class AuthAccountInfoActivity extends MvpActivity<IMyWalletView,MyWalletPresenter> implements IMyWalletView{
    /**
     * Package-private so AuthAccountInfoActivity$$ViewBinder can assign them during
     * ButterKnife.bind in onCreate; they are null before that call.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    ImageView ivAlipay;
    TextView tvAlipayAccount;
    TextView tvAuthAlipay;
    ImageView ivWechat;
    TextView tvWechatAccount;
    TextView tvAuthWechat;

    /**
     * Holds the list from the "bindAccountList" extra; it stays null when the activity was started
     * without it, which initView treats like an empty list.
     */
    private List<BindAccountListResult.DataBean> bindAccountList;
    @Override
    @SuppressWarnings("unchecked")
    public MyWalletPresenter createPresenter() {
        //实例化presenter
        return new MyWalletPresenter(this);
    }
    @Override
    protected void onToLogin() {

    }
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_auth_account_info;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView writes to the bound fields
        // and they are null until bind assigns them; initView also reads bindAccountList, so
        // initData has to have run before this point.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        if(getIntent() != null) {
            // The unchecked cast relies on the sender having put a List of
            // BindAccountListResult.DataBean under this key; a list holding other element types
            // fails with ClassCastException when initView iterates it.
            bindAccountList = (List<BindAccountListResult.DataBean>) getIntent().getSerializableExtra("bindAccountList");
        }
    }

    private void initView() {

        tvTitle.setText("结算账户");
        if(bindAccountList != null && bindAccountList.size() > 0) {
            for (BindAccountListResult.DataBean dataBean : bindAccountList) {
                // A null or empty type becomes "" so the String switch, which would throw on null,
                // matches no case; types other than "1" and "2" are ignored.
                String type = TextUtils.isEmpty(dataBean.getType()) ? "" : dataBean.getType();
                switch (type) {
                    // Type "1" marks the WeChat button authorized, and type "2" marks Alipay as
                    // bound, offers re-authorization and shows the bound user name. For a list
                    // holding only {type "2", bindUserName ""}, the Alipay row reads "支付宝" and the
                    // WeChat button keeps its layout defaults.
                    case "1":
                        tvAuthWechat.setBackgroundResource(R.drawable.shape_green_4);
                        tvAuthWechat.setText("已授权");
                        tvAuthWechat.setTextColor(Color.parseColor("#1DC597"));
                        break;
                    case "2":
                        tvAuthAlipay.setBackgroundResource(R.drawable.shape_green_4);
                        tvAuthAlipay.setText("重新授权");
                        tvAuthAlipay.setTextColor(Color.parseColor("#1DC597"));
                        String alipayAccount = TextUtils.isEmpty(dataBean.getBindUserName()) ? "支付宝" : dataBean.getBindUserName();
                        tvAlipayAccount.setText(alipayAccount);
                        break;
                }
            }
        } else {
            // With nothing bound, Alipay is styled in red as the action to take and the WeChat
            // button is greyed and disabled, so its click never reaches wechatAuth.
            tvAuthAlipay.setBackgroundResource(R.drawable.shape_red_4);
            tvAuthAlipay.setTextColor(Color.parseColor("#DF2F2F"));
            tvAuthWechat.setBackgroundResource(R.drawable.shape_dark_4);
            tvAuthWechat.setTextColor(getResources().getColor(R.color.color_999));
            tvAuthWechat.setEnabled(false);

        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Of the IMyWalletView callbacks, this screen only acts on the Alipay sign and bind results;
     * the wallet, income, withdraw and account-list ones are left empty.
     */
    @Override
    public void getMyWalletInfoSuccess(MyWallInfoResult withDrawInfoResult) {

    }

    @Override
    public void getMyWalletFail(String error) {

    }

    @Override
    public void getIncomeDetailListSuccess(IncomeDetailListResult incomeDetailListResult) {

    }

    @Override
    public void getIncomeDetailListFail(String error) {

    }

    @Override
    public void getWithDrawListSuccess(WithdrawRecordListResult withdrawRecordListResult) {

    }

    @Override
    public void getWithDrawListFail(String error) {

    }

    @Override
    public void getBindAccountListSuccess(BindAccountListResult bindAccountListResult) {

    }

    @Override
    public void getBindAccountListFail(String error) {

    }

    @Override
    public void withdrawSuccess(GsonBaseProtocol baseDataResult) {

    }

    @Override
    public void withdrawFail(String error) {

    }

    @Override
    public void getAlipaySignSuccess(StringResult stringResult) {
        // An errorCode of "0" means the server returned the signed auth string, which is passed
        // straight to authV2; any other code shows the server's message, and a null result shows a
        // generic failure toast.
        if(stringResult != null) {
            if (stringResult.getErrorCode().equals("0")) {
                String singInfo = stringResult.getData();
                LogUtil.d("signInfo:" + singInfo);
                authV2(singInfo);
            } else {
                ToastUtil.showToast(stringResult.getMsg());
            }
        } else {
            ToastUtil.showToast("授权失败");
        }
    }

    @Override
    public void getAlipaySignFail(String error) {
        LogUtil.d("getAlipaySignFail");
        ToastUtil.showToast("授权失败");

    }
    @Override
    public void bindAccountSuccess(BindAccountResult bindAccountResult) {
        // On errorCode "0" the Alipay row gets the same styling initView gives a type "2" entry,
        // but the account text comes from the returned nickname, again falling back to "支付宝".
        if(bindAccountResult != null) {
            if (bindAccountResult.getErrorCode().equals("0")) {
                tvAuthAlipay.setBackgroundResource(R.drawable.shape_green_4);
                tvAuthAlipay.setText("重新授权");
                tvAuthAlipay.setTextColor(Color.parseColor("#1DC597"));
                String alipayAccount = TextUtils.isEmpty(bindAccountResult.getData().getNickName()) ? "支付宝" : bindAccountResult.getData().getNickName();
                tvAlipayAccount.setText(alipayAccount);
                ToastUtil.showToast("授权成功");
                // Broadcasts the refresh event so any subscriber holding wallet data can reload it
                // after the new binding.
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REFRESHMYWALLET));
            } else {
                ToastUtil.showToast("授权失败");
            }
        } else {
            LogUtil.d("bindAccountSuccess bindAccountResult = null");
            ToastUtil.showToast("授权失败");
        }
    }
    @Override
    public void bindAccountFail(String error) {
        LogUtil.d("bindAccountFail");
        ToastUtil.showToast("授权失败");

    }
    /**
     * Tag that authV2 puts in msg.what so handleMessage can recognise an AuthTask result; other
     * what values fall through to default and are ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it uses that thread's looper and handleMessage can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // success
                       String authCode = authResult.getAuthCode();
                        bindAuthInfo(authCode);
                    } else if(TextUtils.equals(authResult.getResultCode(), "1005")) {
                        ToastUtil.showToast("账户已冻结，如有疑问，请联系支付宝技术支持");
                    } else if(TextUtils.equals(authResult.getResultCode(), "202")) {
                        ToastUtil.showToast("系统异常，请稍后再试或联系支付宝技术支持");
                    } else{
                        // 其他状态值则为授权失败
                        switch (resultStatus) {
                            case "6001" :
                                ToastUtil.showToast("用户中途取消");
                                break;
                            case "4000" :
                                ToastUtil.showToast("系统异常");
                                break;
                            case "6002" :
                                ToastUtil.showToast("网络连接出错");
                                break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void bindAuthInfo(String authCode) {
        // Only the auth code from Alipay is sent; the presenter's reply arrives in
        // bindAccountSuccess or bindAccountFail.
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        presenter.bindAccount(params);
    }
    /**
     * 签约
     * 支付宝
     */
    private void alipayAuth() {
        // The install check runs before any network call, so without the app no sign request is
        // made; the presenter answers through getAlipaySignSuccess or getAlipaySignFail.
        boolean isInstallAlipay = checkAliPayInstalled(this);
        if (!isInstallAlipay) {
            ToastUtil.showToast("请安装支付宝客户端");
            return;
        }
        presenter.getAlipaytSign();
    }
    /**
     * 支付宝授权
     */
    private void authV2(final String authInfo) {
        // authTask.authV2 waits for the Alipay flow to finish, so it runs off the UI thread, and
        // its result map is carried back to mHandler in a message tagged SDK_AUTH_FLAG.
        ThreadUtils.runOnBackgroundThread(new Runnable() {

            @Override
            public void run() {
                AuthTask authTask = new AuthTask(AuthAccountInfoActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * 微信授权
     */
    private void wechatAuth() {

    }
    /**
     * 检测支付宝客户端是否已安装
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Asks the package manager which activity would handle a VIEW intent for an alipays: URI;
        // a non-null component is taken to mean the Alipay client is installed.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    public void onViewClicked(View view) {
        // Receives the clicks that the view binder wires for the back button and the two authorize
        // buttons, and dispatches them by view id.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_auth_alipay:
                alipayAuth();
                break;
            case R.id.tv_auth_wechat:
                wechatAuth();
                break;
        }
    }
}
