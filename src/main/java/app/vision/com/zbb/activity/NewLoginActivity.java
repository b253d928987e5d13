/*
 * Runs login for one chosen identity: onViewClicked routes taps, and login() checks the fields,
 * then passes either phone and SMS code or account and hashed password to LoginPresenter, which
 * reports back through the ILoginView callbacks below. loginSuccuss and loginServiceSuccuss branch
 * on the server's errorCode string, and only "0" reaches loggedIn, which fills Constant and
 * SharedUtils before JMessagePresenter takes over. initBefore must settle Constant.loginType and
 * open the SharedUtils store before initData reads either. Membership codes 30 and 31 go through
 * askMember to getMembersInfo and then, on success, to the payment screen.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.RegisterActivity;
import app.vision.com.zbb.activity.mine.presenter.JMessagePresenter;
import app.vision.com.zbb.activity.register.RegisterBrandStep2Activity;
import app.vision.com.zbb.bean.BindMobileBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.LoginPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ILoginView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;

/**
 * 登录（按身份）：ChoiceUserTypeActivity 选定身份（Constant.loginType 与 uersType：1 网点、2 品牌商、99 服务商、3 分站）后打开，
 * 下线通知与旧启动页也打开它。账号密码或手机验证码登录；成功后保存 key、userId，由 JMessagePresenter 取用户信息、
 * 按身份保存登录信息、登录聊天并进入该身份的首页。审核中、审核失败、资料不全和会员到期按返回码处理。
 * 勾选“记住密码”时保存账号和加密后的密码，下次进入回填。
 */
public class NewLoginActivity extends MvpActivity<ILoginView, LoginPresenter> implements ILoginView {
    ImageView ivFinishLogin;
    LinearLayout llSelectPwdLogin;
    LinearLayout llSelectCodeLogin;
    EditText etAccount;
    ImageView ivPwdloginDeleteUsername;
    ImageView ivShowHistory;
    LinearLayout llAccountLoginAccount;
    ImageView ivPwdloginDeletePwd;
    ImageView ivShowPwd;
    LinearLayout llAccountLoginPwd;
    TextView btnLogin;
    TextView tvRegister;
    EditText etAccountLoginPwd;
    EditText etCodeLoginPwd;
    TextView tvGetCode;
    LinearLayout llCodeLoginPwd;
    LinearLayout llLoginLayoutCodeUser;
    TextView tvLoginLayoutTitle;
    TextView tv_password;
    TextView tv_code;
    LinearLayout ll_other;
    LinearLayout ll_wx_alipay;
    LinearLayout ll_check_box;
    CheckBox check_box_pwd;
    ImageView iv_login_wx;
    ImageView iv_login_ali;

    /** false 账号密码登录，true 验证码登录 */
    private boolean codeMode;
    /**
     * Whether the password field shows plain text; it flips on each tap of iv_show_pwd.
     */
    private boolean pwdShow;
    /** 记住的加密密码：密码框仍是它时按已加密发送 */
    private String savedPwd = "";
    private String account;
    /**
     * SMS resend countdown, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_new_login;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
        // Initialises SharedUtils with the "loginType" name before any read or write below.
        SharedUtils.init(this, "loginType");
        // Only the four known identities are kept; any other value is replaced by the identity
        // loggedIn saved under "uersType" at the last successful login.
        if (Constant.loginType != 1 && Constant.loginType != 2 && Constant.loginType != 3 && Constant.loginType != 99) {
            Constant.loginType = SharedUtils.getInteger("uersType");
        }
    }

    @Override
    public void initData() {
        // Identity 1 and any unrecognised value both fall to the network-point title.
        switch (Constant.loginType) {
            case 2:
                tvLoginLayoutTitle.setText("品牌商登录");
                break;
            case 3:
                tvLoginLayoutTitle.setText("分站登录");
                break;
            case 99:
                tvLoginLayoutTitle.setText("服务商登录");
                break;
            default:
                tvLoginLayoutTitle.setText("网点登录");
                break;
        }
        // 第三方登录没有可换取 openId 的接口，入口不显示
        ll_other.setVisibility(View.GONE);
        ll_wx_alipay.setVisibility(View.GONE);
        // savedPwd is the stored hash, not the typed password, so the field is prefilled with
        // hashed text; the checkbox starts ticked exactly when such a hash exists.
        etAccount.setText(SharedUtils.getString("loginAccount"));
        savedPwd = SharedUtils.getString("loginPwd");
        etAccountLoginPwd.setText(savedPwd);
        check_box_pwd.setChecked(!savedPwd.isEmpty());
        // Opens in password mode, which also shows the remember-password checkbox.
        switchMode(false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {
    }

    /**
     * Shows either the password row with the checkbox or the SMS-code row, sets the account hint
     * and colours the active tab with the theme colour; codeMode then picks the branch login()
     * takes.
     */
    private void switchMode(boolean code) {
        codeMode = code;
        llAccountLoginPwd.setVisibility(code ? View.GONE : View.VISIBLE);
        ll_check_box.setVisibility(code ? View.GONE : View.VISIBLE);
        llCodeLoginPwd.setVisibility(code ? View.VISIBLE : View.GONE);
        etAccount.setHint(code ? "请输入手机号" : "请输入用户名/手机号");
        tv_password.setTextColor(getResources().getColor(code ? R.color.color_999 : R.color.colorTheme));
        tv_code.setTextColor(getResources().getColor(code ? R.color.colorTheme : R.color.color_999));
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_finish_login:
                // Closing goes back to identity choice, where another identity can be picked,
                // instead of only finishing.
                BaseUtils.with(this).into(ChoiceUserTypeActivity.class);
                finish();
                break;
            case R.id.ll_select_pwd_login:
                switchMode(false);
                break;
            case R.id.ll_select_code_login:
                switchMode(true);
                break;
            case R.id.iv_pwdlogin_delete_username:
                etAccount.setText("");
                break;
            case R.id.iv_show_history:
                // Only one account is remembered, so this restores that single value.
                etAccount.setText(SharedUtils.getString("loginAccount"));
                break;
            case R.id.iv_pwdlogin_delete_pwd:
                etAccountLoginPwd.setText("");
                break;
            case R.id.iv_show_pwd:
                pwdShow = !pwdShow;
                etAccountLoginPwd.setInputType(pwdShow ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.tv_get_code:
                // Sends the trimmed account field as the phone number; the button is disabled only
                // once getCodeSuccuss sees "0".
                presenter.getSMSCode(etAccount.getText().toString().trim());
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register_:
                BaseUtils.with(this).into(RegisterActivity.class);
                break;
            case R.id.iv_login_wx:
            case R.id.iv_login_ali:
                // The third-party row is hidden in initData, so these taps only toast.
                ToastUtils.show("暂不支持第三方登录");
                break;
        }
    }

    /**
     * Code mode requires exactly 11 characters of account and 6 of code, so for example a 10-digit
     * number is rejected before any request; password mode requires both fields to be non-empty.
     */
    private void login() {
        account = etAccount.getText().toString().trim();
        if (codeMode) {
            String code = etCodeLoginPwd.getText().toString().trim();
            if (account.length() != 11) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }
            if (code.length() != 6) {
                ToastUtils.show("请输入6位数验证码");
                return;
            }
            presenter.codeLogin(account, code);
        } else {
            // The password is not trimmed, so leading or trailing spaces are part of it.
            String pwd = etAccountLoginPwd.getText().toString();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.show("请输入用户名！");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入密码！");
                return;
            }
            // A field still equal to the saved hash is sent as it is, since hashing it again would
            // send a hash of the hash; an edited field no longer matches and is hashed.
            boolean isKey = !savedPwd.isEmpty() && pwd.equals(savedPwd);
            String key = isKey ? pwd : CreateSignUtils.passWord(pwd);
            // Ticked stores the account and the key that is sent; unticked clears only the
            // password, so the account stays for iv_show_history.
            if (check_box_pwd.isChecked()) {
                SharedUtils.put("loginAccount", account);
                SharedUtils.put("loginPwd", key);
            } else {
                SharedUtils.put("loginPwd", "");
            }
            presenter.userNameLogin(account, key, true);
        }
    }

    /** 登录成功：保存 key、身份，取用户信息并进入首页 */
    private void loggedIn(String accessToken, String userId) {
        // The token and user id go into Constant before getUserInfo is called; the uersType saved
        // here is what initBefore falls back to on a later start.
        Constant.key = accessToken;
        Constant.userId = userId;
        SharedUtils.put("key", accessToken);
        SharedUtils.put("uersType", Constant.loginType);
        new JMessagePresenter(this).getUserInfo();
    }

    private void tip(String content) {
        // One-button notice that only dismisses itself.
        TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest(content)
                .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(true);
    }

    /** 会员到期（30）或未开通（31）：确认后取会员等级去支付 */
    private void askMember(String content, String action, final String substationId) {
        // Two-button dialog: cancel only dismisses, while the action button dismisses and asks the
        // presenter for membership levels, whose answer arrives in getMembersInfoSuccuss.
        TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest(content)
                .setLeftContest("取消").setRightContest(action)
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        // A null substation id is sent as an empty string.
                        presenter.getMembersInfo(substationId == null ? "" : substationId);
                    }
                }).show(true);
    }

    @Override
    public void loginSuccuss(NewLoginResult result, String userName) {
        NewLoginResult.DataBean data = result.getData();
        // errorCode is compared as text: "0" logs in, "21" waits for review, "22" failed review,
        // "23" has incomplete registration data, "30" and "31" concern membership, and anything
        // else shows the server message.
        switch (result.getErrorCode()) {
            case "0":
                loggedIn(data.getAccessToken(), data.getUserId());
                break;
            case "21":
                tip("资料已上传，请耐心等待审核!");
                break;
            case "22":
                BaseUtils.with(this).put("NewLoginResult", data).into(AuditingFailActivity.class);
                break;
            case "23":
                // Registration type 1 opens the company upload screen and any other type the
                // personal one; both get type 1, a new registration.
                if (data.getRegisterRData().getType() == 1) {
                    BaseUtils.with(this).put("type", 1).put("NewLoginResult", data.getRegisterRData()).into(UploadRegisterPictureActivity.class);
                } else {
                    BaseUtils.with(this).put("type", 1).put("NewLoginResult", data.getRegisterRData()).into(UploadRegisterPicturePersonActivity.class);
                }
                break;
            case "30":
                // Only the user id is kept; no token is stored and loggedIn is not called.
                Constant.userId = data.getUserId();
                askMember("您的公司会员已过期，是否续费会员？", "续费", data.getSubstationId());
                break;
            case "31":
                Constant.userId = data.getUserId();
                askMember("是否现在申请开通会员", "开通会员", data.getSubstationId());
                break;
            default:
                ToastUtils.show(result.getMsg());
                break;
        }
    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult result, String userName) {
        NewLoginServiceResult.DataBean data = result.getData();
        // Same as loginSuccuss for "0", "21" and "22", but here "23" picks its screen by identity
        // and there is no membership case.
        switch (result.getErrorCode()) {
            case "0":
                loggedIn(data.getAccessToken(), data.getUserId());
                break;
            case "21":
                tip("资料已上传，请耐心等待审核!");
                break;
            case "22":
                BaseUtils.with(this).put("NewLoginResult", data).into(AuditingFailActivity.class);
                break;
            case "23":
                BaseUtils.with(this).put("type", 1).put("NewLoginResult", data)
                        .into(Constant.loginType == 99 ? UploadRegisterPictureServiceActivity.class : RegisterBrandStep2Activity.class);
                break;
            default:
                ToastUtils.show(result.getMsg());
                break;
        }
    }

    @Override
    public void infoSuccuss(LoginResult info) {
    }

    @Override
    public void loginFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        // Any errorCode other than "0" shows the server message and leaves the button enabled for
        // another try.
        if (!"0".equals(codeResult.getErrorCode())) {
            ToastUtils.show(codeResult.getMsg());
            return;
        }
        ToastUtils.show("发送成功，请查收");
        tvGetCode.setEnabled(false);
        // Counts 60 s in 1 s steps; integer division shows, for example, 59999 ms left as "59s",
        // and the finish re-enables the button with its label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void getCodeFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {
        if ("0".equals(bean.getErrorCode())) {
            // quickType 2 goes to the payment screen together with the membership levels.
            BaseUtils.with(this).put("membersBean", bean.getData()).put("quickType", 2).into(MembersPaySelectAct.class);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void checkOpenIdSuccuss(BindMobileBean bean) {
    }

    @Override
    public void checkOpenIdFail(String msg) {
    }

    @Override
    public void checkMobileSuccuss(BindMobileBean bean) {
    }

    @Override
    public void getVipMoneySuccuss(VipMoneyBean bean) {
    }

    @Override
    public void fzLoginSuccuss(NewLoginResult loginResult, String userName) {
    }

    @Override
    public void gysLoginSuccuss(NewLoginResult loginResult, String userName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep writing to the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
