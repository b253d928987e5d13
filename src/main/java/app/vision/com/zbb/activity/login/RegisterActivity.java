/*
 * Runs the phone-number registration screen and the sign-in that can follow a successful
 * registration. Local checks guard the form, and registration, SMS code, profile and membership
 * requests go through NewLoginPresenter, whose results come back through the NewLoginView
 * callbacks. A success dialog asks the presenter for the profile, and infoSuccuss then branches on
 * the global Constant.loginType into per-kind handlers that save the account and open a home
 * screen. For kinds 2, 3 and 99, an IM sign-in via JMessageClient runs first: each callback
 * records its outcome in the instance field loginType and posts to mHandler, which picks the next
 * step. Much state lives in static Constant fields shared with other screens, so the order of
 * writes to Constant.key, Constant.userId and Constant.accountResult matters.
 */
package app.vision.com.zbb.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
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
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.AuditingFailActivity;
import app.vision.com.zbb.activity.ChoiceUserTypeActivity;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.UploadRegisterPictureActivity;
import app.vision.com.zbb.activity.UploadRegisterPicturePersonActivity;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.activity.login.presenter.NewLoginPresenter;
import app.vision.com.zbb.activity.login.view.NewLoginView;
import app.vision.com.zbb.bean.CheckMobileResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.ThreadUtil;

import org.xutils.common.util.LogUtil;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;
import supplier.bean.GYSLoginBean;

/**
 * The view fields below are written by RegisterActivity$$ViewBinder, so they must stay
 * non-private, and they are null until ButterKnife.bind runs in onCreate.
 */
public class RegisterActivity extends MvpActivity<NewLoginView, NewLoginPresenter> implements NewLoginView {

    ImageView iv_click;
    TextView tvAgreement;
    TextView tvAgreement_enter;
    TextView tv_btn;
    TextView tvGetCode;
    EditText et_code;
    EditText et_mobile;
    EditText et_pwd;
    EditText et_pwd_again;
    private Context mContext;
    /**
     * Step state for the IM sign-in, written by the JMessageClient callbacks and read by mHandler.
     * The values are 1 logged in, 2 login failed, 3 go register, 4 registered, 5 register failed
     * and 6 invalid-name toast. It is separate from Constant.loginType, which holds the account
     * kind. Every callback overwrites it before posting, so the initial 2 is never what the
     * handler sees.
     */
    private int loginType = 2;
    /**
     * Profile values copied by loginJpush from the bean that Constant.loginType selects, then sent
     * to JMessage by loginJpushIm. Null sources become empty strings, except nickName, which falls
     * back to userNameIm. userId is also set from the registration and login results.
     */
    private String userNameIm, nickName, headUrl, storeName, tel1, tel2, address,userId;

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register2;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        // Marks this screen's account kind as 4, so infoSuccuss later routes the fetched profile
        // to loginDetail. loginDetail and mHandler can rewrite it to 1 or 4 depending on the
        // worker's job type.
        Constant.loginType = 4;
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

    private boolean pwdIsShow = false;
    /**
     * Agreement checkbox state, toggled by iv_click; onRegister refuses to submit while it is
     * false. This is distinct from isRegster, which only steers the IM login branch.
     */
    private boolean isRegister = false;
    /**
     * Created lazily by countdown and reused for later code requests; onDestroy cancels it.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences the bound fields straight away.
        ButterKnife.bind(this);
        mContext=this;
        initView();
    }

    private void initView() {
        // The submit button starts in the faded look. The watchers below switch it to the solid
        // drawable only when every field is long enough. Clicks are handled whatever the look, so
        // onRegister repeats its own checks.
        tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
        et_mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps the mobile at 11 characters, so the watchers' length > 10 test means exactly 11.
        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_pwd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // All four watchers apply the same rule, each starting from its own field: mobile over 10
        // characters, code over 5, both passwords over 7. For example, with an 11-digit mobile, a
        // 6-digit code and passwords of 8 and 7 characters, the button stays faded until the
        // second password reaches 8. Equality of the two passwords is not tested here.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the raw mobile text on every change.
                LogUtil.d(" s:" + s.toString());
                if (s.toString().length() > 10
                        && et_code.getText().toString().length() > 5
                        && et_pwd.getText().toString().length() > 7
                        && et_pwd_again.getText().toString().length() > 7) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        // Same rule as the mobile watcher, triggered from the code field.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s:" + s.toString());
                if (s.toString().length() > 5
                        && et_mobile.getText().toString().length() > 10
                        && et_pwd.getText().toString().length() > 7
                        && et_pwd_again.getText().toString().length() > 7) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        // The password watchers log only the length, not the text.
        et_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s.length:" + s.length());
                if (s.toString().length() > 7
                        && et_mobile.getText().toString().length() > 10
                        && et_code.getText().toString().length() > 5
                        && et_pwd_again.getText().toString().length() > 7) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        et_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s.length:" + s.length());
                if (s.toString().length() > 7
                        && et_mobile.getText().toString().length() > 10
                        && et_pwd.getText().toString().length() > 7
                        && et_code.getText().toString().length() > 5) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the decor view's token so validation toasts aren't covered.
     * getSystemService may return null, hence the check.
     */
    private void hiddenInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /***
     * 注册账号
     */
    private void onRegister() {
        // The checks run in order and stop at the first failure with a toast: a non-empty
        // 11-character mobile, a non-empty code of at least 6 characters, a password of at least
        // 8, a non-empty confirmation equal to the password, and finally the agreement flag.
        hiddenInput();
        String userName = ViewUtils.getTextValue(et_mobile);
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }

        // Only the length is tested here; the content of the 11 characters is not.
        if (userName.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        String code = ViewUtils.getTextValue(et_code);
        if (TextUtils.isEmpty(code.toString())) {
            ToastUtil.showToast("输入验证码");
            return;
        }
        // Only a minimum is enforced, so a code longer than 6 characters also passes.
        if (code.toString().length() < 6) {
            ToastUtil.showToast("请输入6位数验证码");
            return;
        }
        String pwd = ViewUtils.getTextValue(et_pwd);
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入登录密码！");
            return;
        } else if (pwd.length() < 8) {
            ToastUtils.show("请输入8位以上密码！");
            return;
        }
        String newpwd = ViewUtils.getTextValue(et_pwd_again);
        if (TextUtils.isEmpty(newpwd)) {
            ToastUtils.show("请确认密码！");
            return;
        }
        // String.equals compares exactly, so any difference in case or spacing counts as a
        // mismatch.
        if (!pwd.equals(newpwd)) {
            ToastUtils.show("两次输入的密码不一致！");
            return;
        }
        if (!isRegister) {
            ToastUtils.show("请同意并勾选《注册协议》和《隐私政策》");
            return;
        }
        // The mobile and password are read from the views again for the request; nothing changes
        // them between the checks and this call on the UI thread.
        presenter.toRegister(ViewUtils.getTextValue(et_mobile), ViewUtils.getTextValue(et_pwd), code);
    }

    /**
     * Type 0 shows the success variant, whose button asks the presenter for the profile through
     * getBaseInfo. Any other value shows the failure variant, whose button only closes the dialog.
     * Both are chosen by loginServiceSuccuss.
     */
    private void showHintDialog(final int type) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zx, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(inflate).create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window is changed after show(), so the gravity and width below apply to the window
        // already on screen.
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog width is the display width minus 80 px, for example 1000 px on a display 1080
        // px wide.
        attributes.width = display.getWidth() - 80;
        window.setAttributes(attributes);
        ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
        final TextView tv_content = inflate.findViewById(R.id.tv_content);
        // Lets a long message scroll inside tv_content instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView tv_confirm_update_service_money = inflate.findViewById(R.id.tv_confirm_update_service_money);
        if (type == 0) {
            tv_content.setText("恭喜您注册成功！");
            tv_confirm_update_service_money.setText("立即进入APP");
            tv_confirm_update_service_money.setBackgroundResource(R.drawable.bk_green_007);
            iv_icon.setBackgroundResource(R.drawable.icon_tx);
        } else {
            tv_content.setText("注册过程出现了问题，导致无法成功注册账号，请重新提交！");
            tv_confirm_update_service_money.setText("去注册");
            tv_confirm_update_service_money.setBackgroundResource(R.drawable.bk_org_f16);
            iv_icon.setImageResource(R.drawable.icon_zy);
        }
        tv_confirm_update_service_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The success button continues into sign-in by requesting the profile; the dialog
                // is dismissed in both variants.
                if (type == 0) {
                    presenter.getBaseInfo();
                }
                dialog.dismiss();
            }
        });
    }

    public void onViewClicked(View view) {
        // This is the single click entry for every view wired by the binder; an id not listed here
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_click:
                // Flips the agreement flag and swaps the check icon so that the icon always
                // matches isRegister.
                if (isRegister) {
                    iv_click.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    iv_click.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tvAgreement:
                // Both agreement links open YzbAgreementActivity, told apart only by the extra
                // "type" (5 or 4).
                BaseUtils.with(this).put("type", 5).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter:
                BaseUtils.with(this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            case R.id.tv_get_code:
                // Repeats onRegister's mobile checks before asking for a code. The countdown
                // starts only when getCodeSuccuss sees error code "0", so a failed request leaves
                // the button enabled for another try.
                String phone = ViewUtils.getTextValue(et_mobile);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (phone.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                getSmsCode(phone);
                break;
            case R.id.tv_text:
                // tv_text is the submit button, stored in the field tv_btn.
                onRegister();
                break;
            case R.id.tv_to_login:
                // Closes this screen, returning to the previous activity in the back stack.
                finish();
                break;
        }
    }

    private void countdown() {
        // Disables the code button and switches it to small grey normal text for the wait;
        // MyCountDownTimer.onFinish restores the enabled, green, bold look and the label.
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_666));
        tvGetCode.setTextSize(11);
        tvGetCode.setTypeface(null, Typeface.NORMAL);
        if (countDownTimer == null) {
            // 59060 ms with 1000 ms steps; for example, the first tick computes 59060 / 1000 = 59
            // and shows "59s", then the label counts down from there, as traced in onTick.
            countDownTimer = new MyCountDownTimer(59060, 1000);
        }
        // Called only after a successful send. The button stays disabled until onFinish, so a
        // click cannot restart a running countdown.
        countDownTimer.start();
    }

    private void getSmsCode(String phone) {
        presenter.getSmsCode(phone);
    }


    @Override
    public void loginSuccuss(NewLoginResult loginResult, String type) {
        NewLoginResult.DataBean dataBean = null;
        dataBean = loginResult.getData() != null ? loginResult.getData() : null;
        // Runs before the switch; when getData() is null, Constant.userId is reset to an empty
        // string.
        Constant.userId = (loginResult.getData() != null ? loginResult.getData().getUserId() : "");
        switch (loginResult.getErrorCode()) {
            case "22":
                // Here the stored login type from SpUtils decides: 2 or 3 gets the text dialog,
                // and any other value builds a PlatformBean from the third-party ids and opens
                // AuditingFailActivity.
                if (SpUtils.getInstance(this).getLoginType() != 3 && SpUtils.getInstance(this).getLoginType() != 2) {
                    // Any exception while building the extras is printed, and the screen is then
                    // not opened and the login flag not cleared.
                    try {
                        PlatformBean bean = new PlatformBean();
                        if (loginResult.getData().getRegisterRData() != null) {
                            // openId wins and is tagged "1"; ZfbOpenId is used, tagged "2", only
                            // when openId is empty. With neither, the bean is passed with no
                            // fields set.
                            if (!StringUtil.isEmpty(loginResult.getData().getRegisterRData().getOpenId())) {
                                bean.setOpenId(loginResult.getData().getRegisterRData().getOpenId());
                                bean.setType("1");
                                bean.setBindMobile(loginResult.getData().getRegisterRData().getMobile());
                            } else if (!StringUtil.isEmpty(loginResult.getData().getRegisterRData().getZfbOpenId())) {
                                bean.setOpenId(loginResult.getData().getRegisterRData().getZfbOpenId());
                                bean.setType("2");
                                bean.setBindMobile(loginResult.getData().getRegisterRData().getMobile());
                            }
                        }
                        BaseUtils.with(this).put("NewLoginResult", loginResult.getData()).put("PlatformBean", bean).into(AuditingFailActivity.class);
                        SharedUtils.put("isLogin", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的审核未通过，请使用电脑访问网站进行修改!")
                            .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show(true);
                }
                break;
            case "23":
                // Unlike case "22", this test reads the global Constant.loginType rather than the
                // stored type.
                if (Constant.loginType == 2 || Constant.loginType == 3) {
                    TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的资料不全，请使用电脑访问网站补全资料信息!")
                            .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show(true);
                } else {
                    int type1 = 0;
                    try {
                        // getType() is cast to Double, so any other value throws and leaves type1
                        // at 0. For example, 1.0 becomes 1 and opens UploadRegisterPictureActivity
                        // with the PlatformBean, while 2.0 or a failed cast opens
                        // UploadRegisterPicturePersonActivity without it.
                        type1 = (int) ((Double) loginResult.getData().getRegisterRData().getType()).doubleValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PlatformBean bean = new PlatformBean();
                    if (loginResult.getData().getRegisterRData() != null && !StringUtil.isEmpty(loginResult.getData().getRegisterRData().getOpenId())) {
                        bean.setOpenId(loginResult.getData().getRegisterRData().getOpenId());
                        bean.setType("1");
                        bean.setBindMobile(loginResult.getData().getRegisterRData().getMobile());
                    } else if (loginResult.getData().getRegisterRData() != null && !StringUtil.isEmpty(loginResult.getData().getRegisterRData().getZfbOpenId())) {
                        bean.setOpenId(loginResult.getData().getRegisterRData().getZfbOpenId());
                        bean.setType("2");
                        bean.setBindMobile(loginResult.getData().getRegisterRData().getMobile());
                    }
                    if (type1 == 1) {
                        BaseUtils.with(this).put("type", 1).put("NewLoginResult", loginResult.getData().getRegisterRData()).put("PlatformBean", bean).into(UploadRegisterPictureActivity.class);
                    } else {
                        BaseUtils.with(this).put("type", 1).put("NewLoginResult", loginResult.getData().getRegisterRData()).into(UploadRegisterPicturePersonActivity.class);
                    }
                    // The account is marked as not logged in before the upload screens take over.
                    SharedUtils.put("isLogin", false);
                }
                break;
            case "30":
                // dataBean is assigned twice, so it is not effectively final; this
                // single-assignment copy is what the anonymous listener is allowed to capture.
                NewLoginResult.DataBean dataBean1 = dataBean;
                TipDialogUtils.init(RegisterActivity.this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的公司会员已过期，是否续费会员？")
                        .setLeftContest("取消").setRightContest("续费").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        // A null substation id is sent to getMembersInfo as an empty string.
                        if (dataBean1.getSubstationId() == null) {
                            presenter.getMembersInfo("");
                        } else {
                            presenter.getMembersInfo(dataBean1.getSubstationId());
                        }
                    }
                }).show(true);
                break;
            case "31":
                Constant.userId = loginResult.getData().getUserId();
                // Same capture copy as in case "30", for this listener.
                NewLoginResult.DataBean dataBean2 = dataBean;
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("是否现在申请开通会员")
                        .setLeftContest("取消").setRightContest("开通会员").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        if (dataBean2.getSubstationId() == null) {
                            presenter.getMembersInfo("");
                        } else {
                            presenter.getMembersInfo(dataBean2.getSubstationId());
                        }
                    }
                }).show(true);
                break;
            case "0":
                // The token and id are stored before getBaseInfo, so Constant.key is already set
                // when loginDetail later copies it into preferences.
                Constant.key = loginResult.getData().getAccessToken();
                userId = loginResult.getData().getUserId();
                Constant.userId = loginResult.getData().getUserId();
                presenter.getBaseInfo();
                break;
            case "21":
                // Of the cases here, only "21" hides the loading indicator.
                dissLoading();
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("资料已上传，请耐心等待审核!")
                        .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(true);
                break;
            default:
                ToastUtils.show(loginResult.getMsg());
                break;
        }
    }

    @Override
    public void loginFail(String message) {
        // Shows the presenter's failure text unchanged.
        ToastUtils.show(message);
    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        // A null result, or a code other than "0", shows the server message or a fallback text and
        // leaves the button enabled; only "0" starts the countdown.
        if (codeResult != null && codeResult.getErrorCode().equals("0")) {
            countdown();
        } else {
            ToastUtil.showToast(codeResult != null ? codeResult.getMsg() : "验证码发送失败");
        }
    }

    @Override
    public void getCodeFail(String message) {
        // The presenter's message is not shown; a fixed failure text replaces it.
        ToastUtil.showToast("验证码发送失败");
    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult loginResult, String type) {
        NewLoginServiceResult.DataBean dataBean = null;
        dataBean = loginResult.getData() != null ? loginResult.getData() : null;
        // Runs before the switch, so even a failed result replaces Constant.userId with the
        // returned id, or with an empty string when data is null.
        Constant.userId = (loginResult.getData() != null ? loginResult.getData().getUserId() : "");
        switch (loginResult.getErrorCode()) {
            case "0":
                Constant.key = loginResult.getData().getAccessToken();
                userId = loginResult.getData().getUserId();
                Constant.userId = loginResult.getData().getUserId();
                showHintDialog(0);
                break;
            default:
                showHintDialog(1);
                break;
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean cityResultBean) {

    }

    @Override
    public void getProviceSuccuss(CityResultBean cityResultBean) {
    }
    @Override
    public void getOperatorSuccuss(OperatorBean proviceResultBean) {

    }

    @Override
    public void infoSuccuss(LoginResult loginResult) {
        if (loginResult.getErrorCode().equals("0")) {
            if (Constant.loginType == 1 || Constant.loginType == 4) {
                // Stored before loginDetail, whose success path reads the worker data back from
                // Constant.accountResult.
                Constant.accountResult = loginResult;
                loginDetail(loginResult);
            } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                gysLoginDetail(loginResult.getData().getMerchant());
            } else if (Constant.loginType == 3) {
                fzLoginDetail(loginResult.getData());
            }
        } else {
            ToastUtils.show(loginResult.getMsg() != null ? loginResult.getMsg() : "获取用户信息失败");
        }
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        // On "0", opens MembersPaySelectAct for a result with request code 100, passing the
        // membership data and quickType 2; otherwise it shows the server message.
        if (membersInfoBean.getErrorCode().equals("0")) {
            BaseUtils.with(this).put("membersBean", membersInfoBean.getData()).put("quickType", 2).into(MembersPaySelectAct.class, 100);
        } else {
            ToastUtils.show(membersInfoBean.getMsg());
        }
    }

    @Override
    public void checkMobileSuccess(CheckMobileResult tempData) {

    }

    @Override
    public void checkMobileFail(String data) {
        // Shows the presenter's text directly.
        ToastUtil.showToast(data);
    }

    @Override
    public void saveBaseInfoSuccess(GsonBaseProtocol data) {

    }

    @Override
    public void saveBaseInfoFail(String data) {

    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol data) {

    }

    @Override
    public void checkValidateCodeFail(String data) {

    }

    /**
     * An inner, non-static class so that it can update tvGetCode; it holds the activity until
     * onDestroy cancels it.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("onTick:" + millisUntilFinished);
            // Counts whole seconds left, rounded down: 59060 ms shows "59s" and 1999 ms shows
            // "1s". A tick below 1000 ms gives 0, which leaves the previous label in place.
            long count = millisUntilFinished / 1000;
            if (count > 0) {
                tvGetCode.setText(count + "s");
            }
        }

        @Override
        public void onFinish() {
            // Restores everything countdown changed, so the next code request starts from the
            // default look and label.
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.green00));
            tvGetCode.setTextSize(15);
            tvGetCode.setTypeface(null, Typeface.BOLD);
            tvGetCode.setText("获取验证码");
            LogUtil.d("onFinish:");
        }
    }

    /**
     * 当登录状态为成功时，拿资料的数据判断是否成功
     *
     * @param loginResult
     */
    private void loginDetail(LoginResult loginResult) {
        // Tests specific codes one at a time. Each special code shows a toast or dialog and leaves
        // the user on this screen, while any other code takes the success path at the end.
        if (loginResult.getErrorCode().equals("008")) {
            ToastUtils.show("当前账号为注册！");

        } else if (loginResult.getErrorCode().equals("007")) {
            ToastUtils.show("用户名或密码错误！");
            dissLoading();
        } else if (loginResult.getErrorCode().equals("018")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的公司会员已过期，是否续费会员？")
                    .setLeftContest("取消").setRightContest("续费").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                @Override
                public void btnLeft(BaseNiceDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void btnRight(BaseNiceDialog dialog) {
                    dialog.dismiss();
                    // The membership request uses the city substation id from the stored profile,
                    // or an empty string when there is no substation.
                    Constant.accountResult = loginResult;
                    if (Constant.accountResult.getData().getCitySubstation() == null) {
                        presenter.getMembersInfo("");
                    } else {
                        presenter.getMembersInfo(Constant.accountResult.getData().getCitySubstation().getId());
                    }
                }
            }).show(true);

        } else if (loginResult.getErrorCode().equals("019")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("是否现在申请开通会员")
                    .setLeftContest("取消").setRightContest("开通会员").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                @Override
                public void btnLeft(BaseNiceDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void btnRight(BaseNiceDialog dialog) {
                    dialog.dismiss();
                    Constant.accountResult = loginResult;
                    if (Constant.accountResult.getData().getCitySubstation() == null) {
                        presenter.getMembersInfo("");
                    } else {
                        presenter.getMembersInfo(Constant.accountResult.getData().getCitySubstation().getId());
                    }
                }
            }).show(true);
        } else if (loginResult.getErrorCode().equals("028")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("会员权限已被管理员关闭!")
                    .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog dialog) {
                    dialog.dismiss();
                }
            }).show(true);
        } else if (loginResult.getErrorCode().equals("021")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("资料已上传，请耐心等待审核!")
                    .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog dialog) {
                    dialog.dismiss();
                }
            }).show(true);
        } else if (loginResult.getErrorCode().equals("020")) {
            dissLoading();
            // Appends the server message on a new line when it is not empty.
            String contstr = "资料已上传，请耐心等待审核!";
            if (!StringUtil.isEmpty(loginResult.getMsg())) {
                contstr = contstr + "\n" + loginResult.getMsg();
            }
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest(contstr)
                    .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog dialog) {
                    dialog.dismiss();
                }
            }).show(true);
        } else {
            // On success, kinds 1 and 4 save the profile bean and login flags, post the home and
            // URL events, then pick a home screen by job type. Kinds 2, 3 and 99 go to their own
            // save-and-open helpers.
            Constant.accountResult = loginResult;
            if (Constant.loginType == 1 || Constant.loginType == 4) {
                dissLoading();
                saveObjectUtils.putBean(this, "userData", Constant.accountResult, "user");
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", Constant.accountResult.getData().getWorker().getMobile());
                SharedUtils.put("key", Constant.key);
                SharedUtils.put("id", Constant.accountResult.getData().getWorker().getId());
                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_HOME));
                // The URL event is posted only while Constant.isOnLineFlag is false.
                if (!Constant.isOnLineFlag) {
                    EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
                }
                // Job type 999 or 4 opens HomeBuyerActivity and sets kind 4; any other job type
                // opens HomeActivity and sets kind 1. For example, job type 2 sets
                // Constant.loginType to 1.
                if (Constant.accountResult.getData().getWorker().getJobType() == 999 || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                    Constant.loginType = 4;
                    BaseUtils.with(this).into(HomeBuyerActivity.class);
                } else {
                    Constant.loginType = 1;
                    BaseUtils.with(this).into(HomeActivity.class);
                }
                // The final kind is saved under the key "uersType", spelled that way, and any
                // reader must use the same key.
                SharedUtils.put("uersType", Constant.loginType);
                // Drops ChoiceUserTypeActivity's instance from ActivityCollector before this
                // screen finishes.
                ActivityCollector.removeActivity(ChoiceUserTypeActivity.choiceUserTypeActivity);
                finish();
            } else if (Constant.loginType == 2) {
                loginBrandAccount();
            } else if (Constant.loginType == 3) {
                loginStationAccount();
            } else if (Constant.loginType == 99) {
                loginServiceAccount();
            }
        }
    }

    /***
     * 当登录状态为成功时，拿资料的数据判断是否成功--供应商账号
     * @param loginResult
     */
    private void gysLoginDetail(GYSLoginBean loginResult) {
        // isCheck 1 stores the bean and starts the IM sign-in; 2 and 3 only show a notice; any
        // other value does nothing.
        switch (loginResult.getIsCheck()) {
            case 1:
                //审核通过，可以正常登陆
                Constant.gysLoginBean = loginResult;
                // Must follow the assignment above, because loginJpush reads Constant.gysLoginBean
                // for kinds 2 and 99.
                loginJpush();
                break;
            case 2:
                //审核不通过
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的注册审核未通过，请前往后台修改资料后重新提交！")
                        .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(true);
                break;
            case 3:
                //正在审核
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的注册信息正在审核，请耐心等待！")
                        .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(true);
                break;
        }
    }

    /**
     * 分站登录
     *
     * @param loginResult
     */
    private void fzLoginDetail(LoginResult.DataBean loginResult) {
        // The substation bean is kept globally with the login name copied into it, because
        // loginJpush and loginStationAccount read the name, id and mobile from
        // Constant.fzUserBean.
        Constant.fzUserBean = loginResult.getSubstation();
        Constant.fzUserBean.setUserName(loginResult.getUserInfo().getYzbUser().getLoginName());
        loginJpush();
    }

    private void loginJpush() {
        // Fills the profile fields from the bean matching Constant.loginType. A kind outside 1, 2,
        // 3, 4 and 99 leaves the fields as a previous run set them.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            userNameIm = Constant.accountResult.getData().getUserName();
            if (Constant.accountResult.getData().getWorker().getRealName() == null) {
                nickName = userNameIm;
            } else {
                nickName = Constant.accountResult.getData().getWorker().getRealName();
            }
            if (Constant.accountResult.getData().getWorker().getHeadUrl() == null) {
                headUrl = "";
            } else {
                headUrl = Constant.accountResult.getData().getWorker().getHeadUrl();
            }
            userId = Constant.accountResult.getData().getWorker().getId();
            if (Constant.accountResult.getData().getStore().getName() == null) {
                storeName = "";
            } else {
                storeName = Constant.accountResult.getData().getStore().getName();
            }
            if (Constant.accountResult.getData().getStore().getTel1() == null) {
                tel1 = "";
            } else {
                tel1 = Constant.accountResult.getData().getStore().getTel1();
            }
            // tel2 is the worker's mobile when present; otherwise it is the store's second phone,
            // or empty.
            if (StringUtil.isEmpty(Constant.accountResult.getData().getWorker().getMobile())) {
                if (Constant.accountResult.getData().getStore().getTel2() == null) {
                    tel2 = "";
                } else {
                    tel2 = Constant.accountResult.getData().getStore().getTel2();
                }
            } else {
                tel2 = Constant.accountResult.getData().getWorker().getMobile();
            }
            if (Constant.accountResult.getData().getStore().getAddress() == null) {
                address = "";
            } else {
                address = Constant.accountResult.getData().getStore().getAddress();
            }
        } else if (Constant.loginType == 2 || Constant.loginType == 99) {
            // 供应商、服务商
            userNameIm = Constant.gysLoginBean.getUserName();
            userId = Constant.gysLoginBean.getId();
            if (Constant.gysLoginBean.getRealName() == null) {
                nickName = userNameIm;
            } else {
                nickName = Constant.gysLoginBean.getRealName();
            }
            if (Constant.gysLoginBean.getHeadUrl() == null) {
                headUrl = "";
            } else {
                headUrl = Constant.gysLoginBean.getHeadUrl();
            }

            if (Constant.gysLoginBean.getName() == null) {
                storeName = "";
            } else {
                storeName = Constant.gysLoginBean.getName();
            }
            if (Constant.gysLoginBean.getServicephone() == null) {
                tel1 = "";
            } else {
                tel1 = Constant.gysLoginBean.getServicephone();
            }
            if (Constant.gysLoginBean.getMobile() == null) {
                tel2 = "";
            } else {
                tel2 = Constant.gysLoginBean.getMobile();
            }
            if (Constant.gysLoginBean.getAddress() == null) {
                address = "";
            } else {
                address = Constant.gysLoginBean.getAddress();
            }
        } else if (Constant.loginType == 3) {
            // 分站

            userNameIm = Constant.fzUserBean.getUserName();
            userId = Constant.fzUserBean.getId();
            if (Constant.fzUserBean.getRealName() == null) {
                nickName = userNameIm;
            } else {
                nickName = Constant.fzUserBean.getRealName();
            }
            if (Constant.fzUserBean.getHeadUrl() == null) {
                headUrl = "";
            } else {
                headUrl = Constant.fzUserBean.getHeadUrl();
            }
            if (Constant.fzUserBean.getGroupName() == null) {
                storeName = "";
            } else {
                storeName = Constant.fzUserBean.getGroupName();
            }
            if (Constant.fzUserBean.getMobile() == null) {
                tel1 = "";
            } else {
                tel1 = Constant.fzUserBean.getMobile();
            }
            // For kind 3, tel1 and tel2 both come from the same mobile.
            if (Constant.fzUserBean.getMobile() == null) {
                tel2 = "";
            } else {
                tel2 = Constant.fzUserBean.getMobile();
            }
            if (Constant.fzUserBean.getDistName() == null) {
                address = "";
            } else {
                address = Constant.fzUserBean.getDistName();
            }
        }
        // If the loading view fails to show, the error is printed and the IM sign-in still goes
        // ahead.
        try {
            showLoading(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fields above must be set first, because loginJpushIm and registerJpushIm read them.
        loginJpushIm();
    }


    private void loginJpushIm() {
        // The IM password is derived from the user name by CreateSignUtils, so login and
        // registration compute the same value for the same name.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        // isRegster becomes true only in mHandler after a successful IM registration. That branch
        // writes the full profile to the new account. The other branch fills nickname and address
        // only when they are empty and always rewrites the extras.
        if (isRegster) {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(final int status, final String desc) {
                    if (status == 0) {
                        Constant.registerOrLogin = 1;
                        //尝试保存userEntry数据
                        String myUsername = JMessageClient.getMyInfo().getUserName();
                        String appKey = JMessageClient.getMyInfo().getAppKey();
                        UserEntry entry = UserEntry.getUser(myUsername, appKey);
                        // If the constructor threw, entry is still null and one more
                        // construct-and-save is tried; if save threw, entry is non-null and
                        // nothing more is done.
                        if (entry == null) {
                            //首次登录成功，保存用户记录
                            try {
                                entry = new UserEntry(myUsername, appKey);
                                entry.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (entry == null) {
                                    new UserEntry(myUsername, appKey).save();
                                }

                            }

                        }
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        if (myInfo != null) {
                            myInfo.setNickname(nickName);
                            myInfo.setUserExtras("detailTitle", storeName);
                            myInfo.setUserExtras("headUrl", headUrl);
                            myInfo.setUserExtras("tel1", tel1);
                            myInfo.setUserExtras("tel2", tel2);
                            myInfo.setUserExtras("userId", userId);
                            // storeType is "1" for kind 4, "4" for kind 1 with a job type other
                            // than 999 and 4, and otherwise the kind itself. For example, kind 1
                            // with job type 999 sends "1", and kind 3 sends "3".
                            if (Constant.loginType == 4) {
                                myInfo.setUserExtras("storeType", "1");
                            } else if (Constant.loginType == 1 && Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
                                myInfo.setUserExtras("storeType", "4");
                            } else {
                                myInfo.setUserExtras("storeType", Constant.loginType + "");
                            }
                            myInfo.setAddress(address);
                        }
                        // Three separate updates, one per field. Each callback clears the cached
                        // profile flag in SharePreferenceManager whatever the result.
                        JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        // The avatar path saved at registration is uploaded on a background thread
                        // and cached only when the upload returns status 0; with no saved path the
                        // cached avatar is cleared.
                        final String avatarPath = SharePreferenceManager.getRegisterAvatarPath();
                        if (avatarPath != null) {
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    JMessageClient.updateUserAvatar(new File(avatarPath), new BasicCallback() {
                                        @Override
                                        public void gotResult(int status, String desc) {
                                            if (status == 0) {
                                                SharePreferenceManager.setCachedAvatarPath(avatarPath);
                                            }
                                        }
                                    });
                                }
                            });
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        // The step state is set before posting, because mHandler switches on
                        // loginType and not on the message.
                        loginType = 1;
                    } else {
                        loginType = 2;
                    }
                    Message msg = Message.obtain();
                    msg.obj = desc;
                    // The message only carries the description text; posting moves the next step
                    // onto the thread that created the activity.
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(final int status, final String desc) {
                    if (status == 0) {
                        // Caches the derived password after a successful login.
                        SharePreferenceManager.setCachedPsw(sginPassWord);
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        // The cached avatar path follows the server account's avatar file, and is
                        // cleared when there is none.
                        final File avatar = myInfo.getAvatarFile();
                        if (avatar != null) {
                            SharePreferenceManager.setCachedAvatarPath(avatar.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        //地址和昵称为空的话添加
                        if (TextUtils.isEmpty(myInfo.getNickname())) {
                            myInfo.setNickname(nickName);
                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }
                        if (TextUtils.isEmpty(myInfo.getAddress())) {
                            myInfo.setAddress(address);
                            JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }
                        // Extras are always overwritten here, unlike the nickname and address
                        // above.
                        myInfo.setUserExtras("detailTitle", storeName);
                        myInfo.setUserExtras("headUrl", headUrl);
                        myInfo.setUserExtras("tel1", tel1);
                        myInfo.setUserExtras("tel2", tel2);
                        myInfo.setUserExtras("userId", userId);
                        if (Constant.loginType == 4) {
                            myInfo.setUserExtras("storeType", "1");
                        } else if (Constant.loginType == 1 && Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
                            myInfo.setUserExtras("storeType", "4");
                        } else {
                            myInfo.setUserExtras("storeType", Constant.loginType + "");
                        }
                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        // Same local UserEntry bookkeeping as in the first branch, done after the
                        // profile updates are sent.
                        String myUsername = myInfo.getUserName();
                        String appKey = myInfo.getAppKey();
                        UserEntry entry = UserEntry.getUser(myUsername, appKey);
                        if (entry == null) {
                            //首次登录成功，保存用户记录
                            try {
                                entry = new UserEntry(myUsername, appKey);
                                entry.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (entry == null) {
                                    new UserEntry(myUsername, appKey).save();
                                }

                            }
                        }
                        loginType = 1;
                    } else {
                        // Status 801003 routes to IM registration (step 3), 871303 to the
                        // invalid-name toast (step 6), and any other failure to step 2 for a
                        // retry.
                        if (status == 801003) {
                            loginType = 3;
                        } else if (status == 871303) {
                            loginType = 6;
                        } else {
                            loginType = 2;
                        }
                    }
                    Message msg = Message.obtain();
                    msg.obj = desc;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }


    /**
     * 注册极光
     */
    private void registerJpushIm() {
        // Same derived password as loginJpushIm, so the login that follows registration matches.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {

            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    //注册成功
                    SharePreferenceManager.setRegisterName(userNameIm);
                    // The registration name and derived password are stored before step 4 triggers
                    // the login.
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    // Step 4 makes mHandler set isRegster and log in again through the branch that
                    // writes the full profile.
                    loginType = 4;
                } else {
                    loginType = 5;
                    // On failure, HandleResponseCode reacts to the status, and step 5 hides the
                    // loading view.
                    HandleResponseCode.onHandle(RegisterActivity.this, status, false);
                }
                Message msg = Message.obtain();
                // The message carries no text; the handler acts on loginType alone.
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Chooses the branch in loginJpushIm. It is false until the first successful IM registration
     * and stays true afterwards for this activity.
     */
    private boolean isRegster;
    /**
     * Created during field initialization with the thread's Looper, which is the main thread for
     * an activity, so each step below runs there.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            Log.d("debugger", "RegisterActivity Handler" + msg.what);
            HashMap<String, String> map2 = new HashMap<>();
            int result = msg.what;
            // Switches on the step state field, not on msg.what, which is 0 for every message
            // posted in this class.
            switch (loginType) {
                case 4:
                    isRegster = true;
                    loginJpushIm();
                    break;
                case 1:
                    // Step 1 finishes sign-in by account kind. Kinds 1 and 4 repeat loginDetail's
                    // success work, and a kind not listed does nothing.
                    switch (Constant.loginType) {
                        case 99: //服务商
                            loginServiceAccount();
                            break;
                        case 2://供应商
                            loginBrandAccount();
                            break;
                        case 3://分站
                            loginStationAccount();
                            break;
                        case 1:
                        case 4://买手
                            dissLoading();
                            saveObjectUtils.putBean(RegisterActivity.this, "userData", Constant.accountResult, "user");
                            SharedUtils.put("isLogin", true);
                            SharedUtils.put("isLoginType", 0);
                            SharedUtils.put("phone", Constant.accountResult.getData().getWorker().getMobile());
                            SharedUtils.put("key", Constant.key);
                            SharedUtils.put("id", Constant.accountResult.getData().getWorker().getId());
                            EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_HOME));
                            if (!Constant.isOnLineFlag) {
                                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_SELECT_URL));
                            }
                            if (Constant.accountResult.getData().getWorker().getJobType() == 999 || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                                Constant.loginType = 4;
                                BaseUtils.with(RegisterActivity.this).into(HomeBuyerActivity.class);
                            } else {
                                Constant.loginType = 1;
                                BaseUtils.with(RegisterActivity.this).into(HomeActivity.class);
                            }
                            SharedUtils.put("uersType", Constant.loginType);
                            ActivityCollector.removeActivity(ChoiceUserTypeActivity.choiceUserTypeActivity);
                            finish();
                            break;
                    }
                    break;
                case 2:
                    // One retry: the first failure logs out and tries again. The second resets the
                    // counter, hides loading and reposts as step 1, so the account sign-in still
                    // completes. For example, a first failure moves the count from 0 to 1 and
                    // retries, and a second failure resets it to 0 and continues.
                    if (loginJpushTimes < 1) {
                        loginJpushTimes++;
                        //退出登录
                        JMessageClient.logout();
                        loginJpushIm();
                    } else {
                        loginJpushTimes = 0;
                        dissLoading();
                        // The IM failure text is carried over into the step 1 message, where it is
                        // not read.
                        String data1 = (String) msg.obj;
                        loginType = 1;
                        Message msg1 = Message.obtain();
                        msg1.obj = data1;
                        mHandler.sendMessage(msg1);
                    }
                    break;
                case 3:
                    // Step 3 registers the IM account; its callback then leads to step 4 or step
                    // 5.
                    registerJpushIm();
                    break;
                case 5:
                    dissLoading();
                    break;
                case 6:
                    dissLoading();
                    Toast.makeText(RegisterActivity.this, "用户名不合法", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    /**
     * Retry counter for step 2; it returns to 0 once the single retry is used up.
     */
    private int loginJpushTimes;

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, and in that case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, for example when a home screen opens on
        // top.
        hideInput();
    }

    private void loginBrandAccount() {
        HashMap<String, String> map2 = new HashMap<>();
        // Saves Constant.gysLoginBean and the shared login flags, then opens SupplierHomeActivity
        // and finishes. Constant.gysLoginBean and Constant.key must already be set.
        saveObjectUtils.putBean(RegisterActivity.this, "gysUserData", Constant.gysLoginBean, "gysUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.gysLoginBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.gysLoginBean.getId());
        BaseUtils.with(RegisterActivity.this).into(SupplierHomeActivity.class);
        finish();
    }
    private void loginServiceAccount() {
        HashMap<String, String> map2 = new HashMap<>();
        // Same steps as loginBrandAccount, but the bean is stored under the "fwsUserData" keys and
        // ServiceHomeActivity is opened.
        saveObjectUtils.putBean(RegisterActivity.this, "fwsUserData", Constant.gysLoginBean, "fwsUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.gysLoginBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.gysLoginBean.getId());
        BaseUtils.with(RegisterActivity.this).into(ServiceHomeActivity.class);
        finish();
    }


    private void loginStationAccount() {
        HashMap<String, String> map2 = new HashMap<>();
        // Stores Constant.fzUserBean under the "fzUserData" keys, and this helper also opens
        // SupplierHomeActivity.
        saveObjectUtils.putBean(RegisterActivity.this, "fzUserData", Constant.fzUserBean, "fzUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.fzUserBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.fzUserBean.getId());
        BaseUtils.with(RegisterActivity.this).into(SupplierHomeActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so that onTick and onFinish no longer touch this activity's views
        // after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
