/*
 * Login screen that offers two modes, user name with password and phone number with SMS code,
 * chosen by LOGIN_TYPE and by showing one input block and hiding the other. Taps reach
 * onViewClicked through the generated binder, and login() checks the inputs and the agreement tick
 * before handing them to NewLoginPresenter, whose outcomes come back through the NewLoginView
 * callbacks. A success code stores the access token and user id in Constant and asks the presenter
 * for base info. infoSuccuss then routes on the shared Constant.loginType to store the account,
 * sign in to the JMessage IM service and open the matching home screen. The IM step is
 * asynchronous: its callbacks write an outcome code into the loginType field and post a message to
 * mHandler, which reads that field to retry, register, log in again or finish.
 */
package app.vision.com.zbb.activity.login;

import android.content.Context;
import android.graphics.Color;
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import app.vision.com.zbb.activity.UploadRegisterPictureServiceActivity;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.activity.login.presenter.NewLoginPresenter;
import app.vision.com.zbb.activity.login.view.NewLoginView;
import app.vision.com.zbb.activity.register.RegisterBrandStep2Activity;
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
import java.util.Map;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;
import jiguang.chat.utils.ThreadUtil;

import org.xutils.common.util.LogUtil;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;
import supplier.bean.GYSLoginBean;

public class NewLoginIndexActivity extends MvpActivity<NewLoginView, NewLoginPresenter> implements NewLoginView {

    /**
     * Filled by NewLoginIndexActivity$$ViewBinder during ButterKnife.bind in onCreate, so every
     * method that touches these fields depends on onCreate having run first.
     */
    LinearLayout llMobile;
    LinearLayout llUserPwd;
    LinearLayout ll_include_mobile;
    LinearLayout ll_include_username;
    LinearLayout ll_include_password;
    EditText editText;
    ImageView ivLook;
    ImageView iv_click;
    TextView tvAgreement;
    TextView tvAgreement_enter;
    TextView tv_btn;
    TextView tvGetCode;
    EditText et_code;
    LinearLayout ll_swich_bg;
    RelativeLayout rl_switch_password;
    RelativeLayout rl_switch_code;
    TextView tv_index0;
    TextView tv_index1;

    /**
     * The edit_text inside each include row, found in initView rather than by the binder because
     * all three rows reuse the same child id.
     */
    EditText et_mobile;
    EditText et_username;
    EditText et_password;
    /**
     * Set only by the two switch rows in onViewClicked and initView; login() and every text
     * watcher read it, so the watchers of the hidden mode always paint the button faded. Switching
     * modes does not repaint the button; its background changes on the next edit.
     */
    private int LOGIN_TYPE = 0;//0，密码登录，1，手机号登录
    ImageView iv_look;
    /**
     * Outcome code of the IM step, separate from Constant.loginType: 1 login done, 2 login failed,
     * 3 go to registration, 4 registered, 5 registration failed, 6 user name rejected. Callbacks
     * set it just before posting to mHandler, which switches on it.
     */
    private int loginType = 2;
    private MyCountDownTimer countDownTimer;
    /**
     * Tracks whether the password is shown as plain text; starts false to match the masked input
     * type set in initView.
     */
    private boolean pwdIsShow = false;
    /**
     * Agreement tick state toggled by iv_click; password login, code login and the SMS request
     * each refuse to proceed while it is false.
     */
    private boolean isRegister = false;
    /**
     * Stays false until IM registration succeeds (mHandler case 4); when true, loginJpushIm takes
     * the branch that writes the full IM profile after login.
     */
    private boolean isRegster;
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy only while it
     * still points at this instance.
     */
    public static NewLoginIndexActivity newLoginIndexActivity;
    /**
     * IM profile values copied by loginJpush from whichever account bean matches
     * Constant.loginType, then written to the IM user profile by loginJpushIm.
     */
    private String userNameIm, nickName, headUrl, storeName, tel1, tel2, address, userId;
    /**
     * Counts IM login retries: mHandler allows one logout-and-retry, then resets it to 0 and
     * carries on without IM.
     */
    private int loginJpushTimes; //登录极光聊天IM帐号失败后操作

    /**
     * The presenter gets this activity as its NewLoginView, which is how its results come back to
     * the callbacks below.
     */
    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_new_login_index;
    }

    @Override
    public View getLoadingTargeView() {
        // No loading target view, so the base activity has no view to use for loading display
        // here.
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // Defaults the shared account kind to 4, so infoSuccuss uses the loginDetail path;
        // loginDetail later narrows it to 1 or 4 from the worker's job type.
        Constant.loginType = 4;
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must come before initView, which dereferences bound fields straight away; the
        // static handle is set before the screen's listeners are wired.
        ButterKnife.bind(this);
        newLoginIndexActivity = this;
        initView();
    }

    private void initView() {
        // Starts in password mode with the faded button; the text watchers switch it to the solid
        // background once the inputs of the current mode pass their length checks.
        LOGIN_TYPE = 0;
        tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
        llMobile.setVisibility(View.GONE);
        llUserPwd.setVisibility(View.VISIBLE);

        // Each include row is searched on its own because they all contain an edit_text; the phone
        // field is capped at 11 characters, which matches the exact-length check in the get-code
        // branch.
        et_mobile = (EditText) ll_include_mobile.findViewById(R.id.edit_text);
        et_mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        et_mobile.setHint(R.string.edit_mobile_hint);
        et_mobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        et_username = (EditText) ll_include_username.findViewById(R.id.edit_text);
        // setMaxLines limits how many lines the field shows, not how many characters it accepts.
        et_username.setMaxLines(30);
        et_username.setHint(R.string.edit_username_hint);

        et_password = (EditText) ll_include_password.findViewById(R.id.edit_text);
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_password.setHint(R.string.edit_pwd_hint);
        iv_look = (ImageView) ll_include_password.findViewById(R.id.iv_look);
        iv_look.setVisibility(View.VISIBLE);
        // Switching the input type flips the password between masked and plain text, and the icon
        // is swapped so it always matches pwdIsShow.
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwdIsShow) {
                    pwdIsShow = false;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_look.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShow = true;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_look.setImageResource(R.mipmap.icon_ck_eye);
                }
            }
        });
        // In code mode the button turns solid only when the phone has more than 10 characters (11,
        // given the filter) and the code more than 5; for example phone 13800000000 with code
        // 123456 is solid, with code 12345 it is faded.
        et_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s:" + s.toString());
                if (LOGIN_TYPE == 1 && (s.toString().length() > 10 && et_code.getText().toString().length() > 5)) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        // Mirrors the phone watcher from the code side, but its phone check only needs more than 5
        // characters, so which background shows can depend on which field was edited last.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s length:" + s.length());
                if (LOGIN_TYPE == 1 && (s.toString().length() > 5 && et_mobile.getText().toString().length() > 5)) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        // In password mode the button turns solid when the user name is non-empty and the password
        // has at least 6 characters. The colour is only a hint: tapping still runs login(), whose
        // checks are separate.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s:" + s.toString());
                if (LOGIN_TYPE == 0 && (s.toString().length() > 0 && et_password.getText().toString().length() > 5)) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
        // Same rule as the user name watcher, run from the password side so editing either field
        // refreshes the button.
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s length:" + s.length());
                if (LOGIN_TYPE == 0 && (s.toString().length() > 5 && et_username.getText().toString().length() > 0)) {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007);
                } else {
                    tv_btn.setBackgroundResource(R.drawable.bk_green_007_alpha);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the decor view's window token; the null check covers a missing
     * input method service.
     */
    private void hiddenInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Validates the inputs for the current mode, field checks before the agreement check so an
     * empty field is reported first, then starts the matching presenter login; each failed check
     * shows a toast and returns without a request.
     */
    private void login() {
        //隐藏键盘
        hiddenInput();
        // Code mode needs a non-empty code of at least 6 characters and the ticked agreement; the
        // phone text is passed to codeLogin as typed.
        if (LOGIN_TYPE == 1) {
            String smsCode = ViewUtils.getTextValue(et_code);
            if (TextUtils.isEmpty(smsCode.toString())) {
                ToastUtil.showToast("输入验证码");
                return;
            }
            if (smsCode.toString().length() < 6) {
                ToastUtil.showToast("请输入6位数验证码");
                return;
            }
            if (isRegister == false) {
                ToastUtils.show("请同意并勾选《注册协议》和《隐私政策》");
                return;
            }
            presenter.codeLogin(ViewUtils.getTextValue(et_mobile), smsCode);
        } else {
            String mobileStr = ViewUtils.getTextValue(et_username);
            String psdStr = ViewUtils.getTextValue(et_password);
            if (TextUtils.isEmpty(mobileStr)) {
                ToastUtils.show("请输入用户名！");
                return;
            }
            if (TextUtils.isEmpty(psdStr)) {
                ToastUtils.show("请输入密码！");
                return;
            }
            if (isRegister == false) {
                ToastUtils.show("请同意并勾选《注册协议》和《隐私政策》");
                return;
            }
            presenter.userNameLogin(mobileStr, psdStr, false);
        }

    }

    /**
     * Single click handler for every view the binder wired up; the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two agreement links open the same activity with type 5 or type 4; that activity
            // decides what each value shows.
            case R.id.tvAgreement://注册协议
                BaseUtils.with(this).put("type", 5).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter://注册协议
                BaseUtils.with(this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            // Flips the tick image and isRegister together, so the image always reflects the flag
            // the login checks read.
            case R.id.iv_click://勾选
                if (isRegister) {
                    iv_click.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    iv_click.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tv_text://登录
                login();
                break;
            // Requests an SMS code only for an 11-character phone with the agreement ticked; the
            // countdown does not start here but in getCodeSuccuss, once the server answers with
            // code 0.
            case R.id.tv_get_code://手机号登录,获取验证码
                String mobileStr = ViewUtils.getTextValue(et_mobile);
                if (TextUtils.isEmpty(mobileStr)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (mobileStr.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                    return;
                }
                if (isRegister == false) {
                    ToastUtils.show("请同意并勾选《注册协议》和《隐私政策》");
                    return;
                }
                getSmsCode(mobileStr);
                break;
            // Shows the phone-and-code block and swaps the tab background and index labels; inputs
            // typed in either mode are kept.
            case R.id.rl_switch_code://手机号登录
                LOGIN_TYPE = 1;
                llMobile.setVisibility(View.VISIBLE);
                llUserPwd.setVisibility(View.GONE);
                ll_swich_bg.setBackgroundResource(R.drawable.img_xsrw_s);
                tv_index1.setVisibility(View.VISIBLE);
                tv_index0.setVisibility(View.GONE);
                break;
            // Returns to password mode, undoing every visibility and background change made by the
            // code-mode case.
            case R.id.rl_switch_password://密码登录
                LOGIN_TYPE = 0;
                llMobile.setVisibility(View.GONE);
                llUserPwd.setVisibility(View.VISIBLE);
                ll_swich_bg.setBackgroundResource(R.drawable.img_xsrw_u);
                tv_index0.setVisibility(View.VISIBLE);
                tv_index1.setVisibility(View.GONE);
                break;
            // RegisterActivity lives in this same package, so it needs no import.
            case R.id.ll_register://注册
                BaseUtils.with(this).into(RegisterActivity.class);
                break;
        }
    }

    /**
     * Disables the get-code button and greys it until MyCountDownTimer.onFinish restores it. The
     * timer is created once and restarted on later requests. With a 59060 ms run and 1000 ms ticks
     * the label steps 59s, 58s, down to 1s as long as each tick arrives less than 60 ms late.
     */
    private void countdown() {
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_666));
        tvGetCode.setTextSize(11);
        tvGetCode.setTypeface(null, Typeface.NORMAL);
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(59060, 1000);
        }
        countDownTimer.start();
    }

    /**
     * Thin wrapper; the presenter reports back through getCodeSuccuss or getCodeFail.
     */
    private void getSmsCode(String mobile) {
        presenter.getSmsCode(mobile);
    }

    @Override
    public void saveBaseInfoSuccess(GsonBaseProtocol result) {

    }

    @Override
    public void saveBaseInfoFail(String msg) {

    }

    /**
     * Handles the code-login and password-login result by its error code string. Code 0 continues
     * to base info; 21 to 31 show dialogs or open follow-up screens; anything else toasts the
     * server message.
     */
    @Override
    public void loginSuccuss(NewLoginResult result, String msg) {
        // Holds the data bean or null; codes 30 and 31 copy it into final locals so their dialog
        // callbacks can read it.
        NewLoginResult.DataBean nerDataBeat = null;
        if (result.getData() != null) {
            nerDataBeat = result.getData();
        }
        // Runs before the switch, so any result overwrites Constant.userId, with an empty string
        // when data is missing.
        Constant.userId = result.getData() != null ? result.getData().getUserId() : "";
        switch (result.getErrorCode()) {
            // Success needs non-null data; the token and user id are stored before getBaseInfo so
            // that request and infoSuccuss can use them.
            case "0"://登录成功
                Constant.key = result.getData().getAccessToken();
                userId = result.getData().getUserId();
                Constant.userId = result.getData().getUserId();
                presenter.getBaseInfo();
                break;
            case "21"://审核中
                dissLoading();
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("资料已上传，请耐心等待审核!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                }).show(true);
                break;
            // The stored login type (from SpUtils, not Constant.loginType) decides: 2 or 3 only
            // get a dialog. Other kinds get a PlatformBean built from openId (type 1) or, failing
            // that, zfbOpenId (type 2), left empty when both are empty, and are sent to
            // AuditingFailActivity with isLogin set to false. Any exception, such as missing data,
            // is printed and the screen stays as it is.
            case "22"://审核不通过
                if (SpUtils.getInstance(NewLoginIndexActivity.this).getLoginType() == 3
                        || SpUtils.getInstance(NewLoginIndexActivity.this).getLoginType() == 2) {
                    TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的审核未通过，请使用电脑访问网站进行修改!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                        }
                    }).show(true);
                    return;
                }
                try {
                    PlatformBean bindBean = new PlatformBean();
                    if (result.getData().getRegisterRData() != null) {
                        if (!StringUtil.isEmpty(result.getData().getRegisterRData().getOpenId())) {
                            bindBean.setOpenId(result.getData().getRegisterRData().getOpenId());
                            bindBean.setType("1");
                            bindBean.setBindMobile(result.getData().getRegisterRData().getMobile());
                        } else if (!StringUtil.isEmpty(result.getData().getRegisterRData().getZfbOpenId())) {
                            bindBean.setOpenId(result.getData().getRegisterRData().getZfbOpenId());
                            bindBean.setType("2");
                            bindBean.setBindMobile(result.getData().getRegisterRData().getMobile());
                        }
                    }
                    BaseUtils.with(this).
                            put("NewLoginResult", result.getData()).
                            put("PlatformBean", bindBean)
                            .into(AuditingFailActivity.class);
                    SharedUtils.put("isLogin", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Incomplete profile. The registration type arrives as a Double and is truncated to
            // int, so 1.0 opens UploadRegisterPictureActivity and any other value opens the person
            // upload page. If reading it throws, type stays 0 and the person page is used.
            case "23"://资料不全，跳转到填写资料页面。
                int type = 0;
                try {
                    type = (int) ((Double) result.getData().getRegisterRData().getType()).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Here Constant.loginType, not the SpUtils value, decides: kinds 2 and 3 only get
                // the dialog, and missing registration data only toasts the server message.
                if (Constant.loginType != 2
                        && Constant.loginType != 3) {
                    if (result.getData() == null || result.getData().getRegisterRData() == null) {
                        ToastUtils.show(result.getMsg());
                        break;
                    }
                    PlatformBean bindBean = new PlatformBean();
                    if (!StringUtil.isEmpty(result.getData().getRegisterRData().getOpenId())) {
                        bindBean.setOpenId(result.getData().getRegisterRData().getOpenId());
                        bindBean.setType("1");
                        bindBean.setBindMobile(result.getData().getRegisterRData().getMobile());
                    } else if (!StringUtil.isEmpty(result.getData().getRegisterRData().getZfbOpenId())) {
                        bindBean.setOpenId(result.getData().getRegisterRData().getZfbOpenId());
                        bindBean.setType("2");
                        bindBean.setBindMobile(result.getData().getRegisterRData().getMobile());
                    }

                    if (type == 1) {
                        //企业入驻
                        BaseUtils.with(this)
                                .put("type", 1)
                                .put("NewLoginResult",
                                        result.getData().getRegisterRData())
                                .put("PlatformBean", bindBean)
                                .into(UploadRegisterPictureActivity.class);

                        //个人入驻
                    } else {
                        // Only the type-1 upload page receives the PlatformBean; this page gets
                        // the registration data alone.
                        BaseUtils.with(this)
                                .put("type", 1)
                                .put("NewLoginResult", result.getData().getRegisterRData())
                                .into(UploadRegisterPicturePersonActivity.class);
                    }
                    SharedUtils.put("isLogin", false);
                } else {
                    TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的资料不全，请使用电脑访问网站补全资料信息!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                        }
                    }).show(true);
                }
                break;
            // Expired membership. The renew button fetches membership info for the substation id,
            // or an empty id when none is set, and getMembersInfoSuccuss then opens the payment
            // screen.
            case "30":
                NewLoginResult.DataBean finalNerDataBeat = nerDataBeat;
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("您的公司会员已过期，是否续费会员？")
                        .setLeftContest("取消")
                        .setRightContest("续费")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                                if (finalNerDataBeat.getSubstationId() == null) {
                                    presenter.getMembersInfo("");
                                } else {
                                    presenter.getMembersInfo(finalNerDataBeat.getSubstationId());
                                }
                            }
                        }).show(true);
                break;
            // Same fetch-and-pay flow as code 30 with a different prompt; Constant.userId is set
            // again from the data, which must be non-null here.
            case "31":
                Constant.userId = result.getData().getUserId();
                NewLoginResult.DataBean finalNerDataBeat2 = nerDataBeat;
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("是否现在申请开通会员").setLeftContest("取消").setRightContest("开通会员").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        if (finalNerDataBeat2.getSubstationId() == null) {
                            presenter.getMembersInfo("");
                        } else {
                            presenter.getMembersInfo(finalNerDataBeat2.getSubstationId());
                        }
                    }
                }).show(true);
                break;
            default:
                ToastUtils.show(result.getMsg());
                break;
        }
    }

    /**
     * Request-level failures only show the presenter's message; nothing else on the screen
     * changes.
     */
    @Override
    public void loginFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Starts the resend countdown only for error code 0; any other answer shows the server message
     * and the button stays enabled.
     */
    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        if (codeResult != null
                && codeResult.getErrorCode().equals("0")) {
            countdown();
        } else {
            ToastUtil.showToast(codeResult.getMsg());
        }
    }

    /**
     * Shows a fixed send-failed text; the msg argument is not displayed.
     */
    @Override
    public void getCodeFail(String msg) {
        ToastUtil.showToast("验证码发送失败");
    }

    /**
     * Service-side counterpart of loginSuccuss with the same codes. Code 22 goes straight to
     * AuditingFailActivity with no PlatformBean and no login-type check. Code 23 picks the service
     * upload page when the stored login type is 99 and RegisterBrandStep2Activity otherwise.
     */
    @Override
    public void loginServiceSuccuss(NewLoginServiceResult result, String msg) {
        NewLoginServiceResult.DataBean nerDataBeat = null;
        if (result.getData() != null) {
            nerDataBeat = result.getData();
        }
        Constant.userId = result.getData() != null ? result.getData().getUserId() : "";
        switch (result.getErrorCode()) {
            case "0"://登录成功
                Constant.key = result.getData().getAccessToken();
                userId = result.getData().getUserId();
                Constant.userId = result.getData().getUserId();
                presenter.getBaseInfo();
                break;
            case "21"://审核中
                dissLoading();
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("资料已上传，请耐心等待审核!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                }).show(true);
                break;
            case "22"://审核不通过
                BaseUtils.with(this).put("NewLoginResult", result.getData()).into(AuditingFailActivity.class);
                SharedUtils.put("isLogin", false);
                break;
            case "23"://资料不全，跳转到填写资料页面。
                if (SpUtils.getInstance(this).getLoginType() == 99) {
                    //资料不全
                    BaseUtils.with(this)
                            .put("type", 1)
                            .put("NewLoginResult", result.getData())
                            .into(UploadRegisterPictureServiceActivity.class);
                } else {
                    //资料不全
                    BaseUtils.with(this)
                            .put("type", 1)
                            .put("NewLoginResult", result.getData())
                            .into(RegisterBrandStep2Activity.class);
                }
                SharedUtils.put("isLogin", false);
                break;
            case "30":
                NewLoginServiceResult.DataBean finalNerDataBeat = nerDataBeat;
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("您的公司会员已过期，是否续费会员？")
                        .setLeftContest("取消")
                        .setRightContest("续费")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                                if (finalNerDataBeat.getSubstationId() == null) {
                                    presenter.getMembersInfo("");
                                } else {
                                    presenter.getMembersInfo(finalNerDataBeat.getSubstationId());
                                }
                            }
                        }).show(true);
                break;
            case "31":
                Constant.userId = result.getData().getUserId();
                NewLoginServiceResult.DataBean finalNerDataBeat2 = nerDataBeat;
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("是否现在申请开通会员").setLeftContest("取消").setRightContest("开通会员").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        if (finalNerDataBeat2.getSubstationId() == null) {
                            presenter.getMembersInfo("");
                        } else {
                            presenter.getMembersInfo(finalNerDataBeat2.getSubstationId());
                        }
                    }
                }).show(true);
                break;
            default:
                ToastUtils.show(result.getMsg());
                break;
        }
    }

    /**
     * Routes the user-info result by Constant.loginType: 1 and 4 keep it as Constant.accountResult
     * and run loginDetail, 2 and 99 pass its merchant to gysLoginDetail, 3 passes its data to
     * fzLoginDetail. Any other value does nothing.
     */
    @Override
    public void infoSuccuss(LoginResult accountResult) {
        if (accountResult.getErrorCode().equals("0")) {//获取用户信息成功
            if (Constant.loginType == 1 || Constant.loginType == 4) {//网点或者买卖机账号
                Constant.accountResult = accountResult;
                loginDetail(accountResult);
            } else if (Constant.loginType == 2
                    || Constant.loginType == 99) {//供应商 or 服务商
                gysLoginDetail(accountResult.getData().getMerchant());
            } else if (Constant.loginType == 3) {
                fzLoginDetail(accountResult.getData());
            }
        } else {
            // The fallback text is used only when the server sends no message.
            ToastUtils.show(accountResult.getMsg() != null ? accountResult.getMsg() : "获取用户信息失败");
        }
    }

    /**
     * Opens MembersPaySelectAct for result with request code 100 and quickType 2, passing the
     * membership data; a non-zero error code only shows the server message.
     */
    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        if (membersInfoBean.getErrorCode().equals("0")) {//获取会员信息
            BaseUtils.with(this).put("membersBean", membersInfoBean.getData()).put("quickType", 2).into(MembersPaySelectAct.class, 100);
        } else {
            ToastUtils.show(membersInfoBean.getMsg());
        }
    }

    /**
     * These NewLoginView callbacks are required by the interface but left empty on this screen;
     * checkMobileFail is the only one of them that shows anything.
     */
    @Override
    public void checkMobileSuccess(CheckMobileResult checkMobileResult) {

    }

    @Override
    public void checkMobileFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol result) {

    }

    @Override
    public void checkValidateCodeFail(String msg) {

    }

    @Override
    public void getCitySuccuss(CityResultBean cityResultBean) {

    }

    @Override
    public void getProviceSuccuss(CityResultBean cityResultBean) {

    }

    @Override
    public void getOperatorSuccuss(OperatorBean operatorBean) {

    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * 登录信息储存或者用户信息
     *
     * @param loginResult
     */
    private void loginDetail(LoginResult loginResult) {
        // Checks the error code in a fixed order, each match ending the method: 008 and 007 toast,
        // 018 and 019 offer the membership flow, 028, 021 and 020 show dialogs. Only a result that
        // matches none of them is accepted as a login.
        if (loginResult.getErrorCode().equals("008")) {//当前账号为注册
            ToastUtils.show("当前账号为注册！");
            return;
        }
        if (loginResult.getErrorCode().equals("007")) {//用户名或者密码错误
            ToastUtils.show("用户名或密码错误！");
            dissLoading();
            return;
        }
        // Expired membership: the renew button first stores this result as Constant.accountResult,
        // then fetches membership info for the city substation id, or an empty id when there is
        // none.
        if (loginResult.getErrorCode().equals("018")) {//您的公司会员已过期，是否续费会员？
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司会员已过期，是否续费会员？")
                    .setLeftContest("取消")
                    .setRightContest("续费")
                    .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                        @Override
                        public void btnLeft(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                        }

                        @Override
                        public void btnRight(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                            Constant.accountResult = loginResult;
                            if (Constant.accountResult.getData().getCitySubstation() == null) {
                                presenter.getMembersInfo("");
                            } else {
                                presenter.getMembersInfo(Constant.accountResult.getData().getCitySubstation().getId());
                            }
                        }
                    }).show(true);
            return;
        }
        // Same membership flow as 018, reached through the open-membership prompt.
        if (loginResult.getErrorCode().equals("019")) {//是否现在申请开通会员
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("是否现在申请开通会员").setLeftContest("取消").setRightContest("开通会员").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                @Override
                public void btnLeft(BaseNiceDialog baseNiceDialog) {
                    baseNiceDialog.dismiss();
                }

                @Override
                public void btnRight(BaseNiceDialog baseNiceDialog) {
                    baseNiceDialog.dismiss();
                    Constant.accountResult = loginResult;
                    if (Constant.accountResult.getData().getCitySubstation() == null) {
                        presenter.getMembersInfo("");
                    } else {
                        presenter.getMembersInfo(Constant.accountResult.getData().getCitySubstation().getId());
                    }
                }
            }).show(true);
            return;
        }
        if (loginResult.getErrorCode().equals("028")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("会员权限已被管理员关闭!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog baseNiceDialog) {
                    baseNiceDialog.dismiss();
                }
            }).show(true);
            return;
        }
        if (loginResult.getErrorCode().equals("021")) {//审核中
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("资料已上传，请耐心等待审核!").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog baseNiceDialog) {
                    baseNiceDialog.dismiss();
                }
            }).show(true);
            return;
        }
        // Like 021 but appends the server message on a new line when it is non-empty, so a message
        // X shows as the fixed text followed by a line break and X.
        if (loginResult.getErrorCode().equals("020")) {//审核中
            dissLoading();
            String showMsg = "资料已上传，请耐心等待审核!";
            if (!StringUtil.isEmpty(loginResult.getMsg())) {
                showMsg += "\n" + loginResult.getMsg();
            }
            TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest(showMsg).setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog baseNiceDialog) {
                    baseNiceDialog.dismiss();
                }
            }).show(true);
            return;
        }
        // Reaching here means no rejection code matched, so the result becomes the shared account
        // every later step reads.
        Constant.accountResult = loginResult;
        Map<Object, Object> mapWel = new HashMap<>();
        // Kinds 1 and 4 save the account, set the shared isLogin, isLoginType, phone, key and id
        // entries, post the home-selection event and open a home screen straight away; this branch
        // does not sign in to IM. mHandler case 1 repeats the same steps after an IM login.
        switch (Constant.loginType) {//根据账号类型跳转，存储信息
            case 1://网点
            case 4://买机卖机
                dissLoading();
                saveObjectUtils.putBean(this, "userData", Constant.accountResult, "user");
                SharedUtils.put("isLogin", true);
                SharedUtils.put("isLoginType", 0);
                SharedUtils.put("phone", Constant.accountResult.getData().getWorker().getMobile());
                SharedUtils.put("key", Constant.key);
                SharedUtils.put("id", Constant.accountResult.getData().getWorker().getId());
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_HOME));
                if (!Constant.isOnLineFlag) {
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_URL));
                }
                // Job type 999 or 4 makes the account kind 4 and opens HomeBuyerActivity; any
                // other job type makes it 1 and opens HomeActivity. The chosen kind is then saved
                // under uersType.
                if (Constant.accountResult.getData().getWorker().getJobType() == 999
                        || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                    Constant.loginType = 4;
                    BaseUtils.with(this).into(HomeBuyerActivity.class);
                } else {
                    Constant.loginType = 1;
                    BaseUtils.with(this).into(HomeActivity.class);
                }
                SharedUtils.put("uersType",Constant.loginType);
                // Removes the user-type chooser from the collector and finishes this screen, so it
                // does not stay on the back stack behind the home screen.
                ActivityCollector.removeActivity(ChoiceUserTypeActivity.choiceUserTypeActivity);
                finish();
                break;
            case 2:
            // These helpers read Constant.gysLoginBean or Constant.fzUserBean, so they need those
            // beans already set by gysLoginDetail or fzLoginDetail.
            case 99://供应商
                if (Constant.loginType == 99) {
                    loginServiceAccount();
                } else {
                    loginBrandAccount();
                }
                break;
            case 3://分站
                loginStationAccount();
                break;
        }
    }

    /**
     * 供应商信息储存
     *
     * @param gysLoginBean
     */
    private void gysLoginDetail(GYSLoginBean gysLoginBean) {
        // Only check state 1 stores the merchant globally and continues to IM login; states 2 and
        // 3 show dialogs, and any other value does nothing.
        switch (gysLoginBean.getIsCheck()) {//2：审核不过 3：审核中
            case 1:
                Constant.gysLoginBean = gysLoginBean;
                loginJpush();
                break;
            case 2:
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的注册审核未通过，请前往后台修改资料后重新提交！").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                }).show(true);
                break;
            case 3:
                TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("提示", true).setContest("您的注册信息正在审核，请耐心等待！").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                }).show(true);
                break;
        }
    }

    /**
     * 分站信息储存
     */
    private void fzLoginDetail(LoginResult.DataBean loginResult) {
        // Stores the substation bean globally and copies the nested login name into it, since
        // loginJpush reads the IM user name from that bean.
        Constant.fzUserBean = loginResult.getSubstation();
        Constant.fzUserBean.setUserName(loginResult.getUserInfo().getYzbUser().getLoginName());
        loginJpush();
    }

    /**
     * 登录极光IM
     */
    private void loginJpush() {
        // Copies the IM profile fields from the bean matching Constant.loginType, replacing each
        // null with an empty string; nickName falls back to the IM user name. Kinds 1 and 4 take
        // tel2 from the worker's mobile when it is non-empty and from the store otherwise. Kind 3
        // uses the mobile for both phones and the district name as the address.
        switch (Constant.loginType) {
            case 1://网点
            case 4://买机卖机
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
                // Replaces the user id saved by loginSuccuss with the worker id, which then goes
                // into the IM profile extras.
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
                if (!StringUtil.isEmpty(Constant.accountResult.getData().getWorker().getMobile())) {
                    tel2 = Constant.accountResult.getData().getWorker().getMobile();
                } else {
                    if (Constant.accountResult.getData().getStore().getTel2() == null) {
                        tel2 = "";
                    } else {
                        tel2 = Constant.accountResult.getData().getStore().getTel2();
                    }
                }

                if (Constant.accountResult.getData().getStore().getAddress() == null) {
                    address = "";
                } else {
                    address = Constant.accountResult.getData().getStore().getAddress();
                }
                break;
            case 2://供应商
            case 99://服务商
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
                break;
            case 3://分站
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
                break;
        }
        // A failure to show the loading view is printed and the IM login still runs.
        try {
            showLoading(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginJpushIm();
    }

    /**
     * @Description: 极光聊天IM登录
     */
    private void loginJpushIm() {
        // The IM password is derived from the IM user name alone, with the same call
        // registerJpushIm uses, so an account registered there can log in here.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        // Branch used after this screen has registered the IM account: after a successful login it
        // records the local user entry, overwrites the whole IM profile, uploads any saved
        // registration avatar and marks loginType 1; any failure marks 2.
        if (isRegster) {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        Constant.registerOrLogin = 1L;
                        String userName = JMessageClient.getMyInfo().getUserName();
                        String appKey = JMessageClient.getMyInfo().getAppKey();
                        UserEntry user = UserEntry.getUser(userName, appKey);
                        // The local entry is created and saved only when none exists for this user
                        // name and app key.
                        if (user == null) {
                            try {
                                user = new UserEntry(userName, appKey);
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (user == null) {
                                    user = new UserEntry(userName, appKey);
                                    user.save();
                                }
                            }
                        }
                        final UserInfo myInfo = JMessageClient.getMyInfo();
                        if (myInfo != null) {
                            myInfo.setNickname(nickName);
                            myInfo.setUserExtras("detailTitle", storeName);
                            myInfo.setUserExtras("headUrl", headUrl);
                            myInfo.setUserExtras("tel1", tel1);
                            myInfo.setUserExtras("tel2", tel2);
                            myInfo.setUserExtras("userId", userId);
                            // storeType extra: kind 4 gives 1, kind 1 with a job type other than
                            // 999 or 4 gives 4, and any other case gives the kind number as text,
                            // for example 99 gives 99.
                            if (Constant.loginType == 4) {
                                myInfo.setUserExtras("storeType", "1");
                            } else if (Constant.loginType == 1 && Constant.accountResult != null && (Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4)) {
                                myInfo.setUserExtras("storeType", "4");
                            } else {
                                myInfo.setUserExtras("storeType", "" + Constant.loginType);
                            }
                            myInfo.setAddress(address);
                        }
                        // Address, nickname and extras are pushed as three separate updates; each
                        // callback clears the fix-profile flag whatever its response code.
                        JMessageClient.updateMyInfo(UserInfo.Field.address, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        /**
                         * 保存头像路径
                         */
                        final String avatarPath = SharePreferenceManager.getRegisterAvatarPath();
                        // The avatar upload runs on a worker thread, and the cached avatar path is
                        // set only when the upload reports status 0; with no saved path the cache
                        // is cleared.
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

                        loginType = 1;
                    } else {
                        loginType = 2;
                    }
                    // The message carries the IM response text, but mHandler decides from
                    // loginType, which is already set before sendMessage.
                    Message message = Message.obtain();
                    message.obj = s;
                    mHandler.sendMessage(message);
                }
            });

        } else {
            // Normal branch: on success it caches the password and the avatar path, fills nickname
            // and address only when the IM profile has them empty, always overwrites the extras
            // and records the local user entry. Response 801003 leads to registration, 871303 to
            // the user-name message, and anything else counts as a failure.
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        SharePreferenceManager.setCachedPsw(sginPassWord);
                        UserInfo info = JMessageClient.getMyInfo();
                        File avatarFile = info.getAvatarFile();
                        if (avatarFile != null) {
                            SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        // An existing IM nickname or address is left untouched; only an empty one
                        // is filled from the account.
                        if (TextUtils.isEmpty(info.getNickname())) {
                            info.setNickname(nickName);
                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, info, new BasicCallback() {
                                @Override
                                public void gotResult(int status, String desc) {
                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }
                        if (TextUtils.isEmpty(info.getAddress())) {
                            info.setAddress(address);
                            JMessageClient.updateMyInfo(UserInfo.Field.address, info, new BasicCallback() {
                                @Override
                                public void gotResult(int status, String desc) {
                                    SharePreferenceManager.setCachedFixProfileFlag(false);
                                }
                            });
                        }
                        info.setUserExtras("detailTitle", storeName);
                        info.setUserExtras("headUrl", headUrl);
                        info.setUserExtras("tel1", tel1);
                        info.setUserExtras("tel2", tel2);
                        info.setUserExtras("userId", userId);
                        if (Constant.loginType == 4) {
                            info.setUserExtras("storeType", "1");
                        } else if (Constant.loginType == 1 && Constant.accountResult != null && (Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4)) {
                            info.setUserExtras("storeType", "4");
                        } else {
                            info.setUserExtras("storeType", "" + Constant.loginType);
                        }

                        JMessageClient.updateMyInfo(UserInfo.Field.extras, info, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        String userName = info.getUserName();
                        String appKey = info.getAppKey();
                        UserEntry user = UserEntry.getUser(userName, appKey);
                        if (user == null) {
                            try {
                                user = new UserEntry(userName, appKey);
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (user == null) {
                                    user = new UserEntry(userName, appKey);
                                    user.save();
                                }
                            }
                        }

                        loginType = 1;
                    } else if (i == 801003) {//跳转到注册
                        loginType = 3;
                    } else if (i == 871303) {
                        loginType = 6;
                    } else {
                        loginType = 2;
                    }
                    Message message = Message.obtain();
                    message.obj = s;
                    mHandler.sendMessage(message);
                }
            });
        }
    }

    /**
     * Created with the no-argument constructor during activity construction, so it handles
     * messages on the main thread, where the UI work below has to run.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            //主线程处理业务或 UI 逻辑,msg 是从子线程发送过来的消息
            switch (loginType) {
                // IM login finished: kinds 1 and 4 save the account and open a home screen exactly
                // as loginDetail does, while 2, 3 and 99 hand off to their account helpers, which
                // also finish this screen.
                case 1://登录成功
                    Map<Object, Object> mapWel = new HashMap<>();
                    switch (Constant.loginType) {//根据账号类型跳转，存储信息
                        case 1://网点
                        case 4://买机卖机
                            dissLoading();
                            saveObjectUtils.putBean(NewLoginIndexActivity.this, "userData", Constant.accountResult, "user");
                            SharedUtils.put("isLogin", true);
                            SharedUtils.put("isLoginType", 0);
                            SharedUtils.put("phone", Constant.accountResult.getData().getWorker().getMobile());
                            SharedUtils.put("key", Constant.key);
                            SharedUtils.put("id", Constant.accountResult.getData().getWorker().getId());
                            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_HOME));
                            if (!Constant.isOnLineFlag) {
                                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_SELECT_URL));
                            }
                            if (Constant.accountResult.getData().getWorker().getJobType() == 999
                                    || Constant.accountResult.getData().getWorker().getJobType() == 4) {
                                Constant.loginType = 4;
                                BaseUtils.with(NewLoginIndexActivity.this).into(HomeBuyerActivity.class);
                            } else {
                                Constant.loginType = 1;
                                BaseUtils.with(NewLoginIndexActivity.this).into(HomeActivity.class);
                            }
                            SharedUtils.put("uersType",Constant.loginType);
                            ActivityCollector.removeActivity(ChoiceUserTypeActivity.choiceUserTypeActivity);
                            finish();
                            break;
                        case 2://供应商
                            loginBrandAccount();
                            break;
                        case 3://分站
                            loginStationAccount();
                            break;
                        case 99://服务商
                            loginServiceAccount();
                            break;
                    }
                    break;
                // The first failure logs out and retries once. A second failure resets the
                // counter, sets loginType to 1 and posts again, so the success path runs and the
                // user enters the app without IM. Example: fail with counter 0 leads to a retry;
                // fail with counter 1 continues as logged in.
                case 2:
                    if (loginJpushTimes < 1) {
                        loginJpushTimes++;
                        JMessageClient.logout();
                        loginJpushIm();
                    } else {
                        loginJpushTimes = 0;
                        dissLoading();
                        String regitsterFailMessage = (String) msg.obj;
                        loginType = 1;
                        Message message = Message.obtain();
                        message.obj = regitsterFailMessage;
                        mHandler.sendMessage(message);
                    }
                    break;
                // Cases 3 and 4 chain registration and a fresh login; case 4 sets isRegster so the
                // retried login writes the full profile.
                case 3://注册极光聊天IM
                    registerJpushIm();
                    break;
                case 4://注册极光IM成功，重新登录
                    isRegster = true;
                    loginJpushIm();
                    break;
                // Registration already failed and HandleResponseCode has dealt with the code, so
                // only the loading view is dismissed.
                case 5:
                    dissLoading();
                    break;
                case 6://用户名不合法
                    dissLoading();
                    Toast.makeText(NewLoginIndexActivity.this, "用户名不合法", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 注册极光聊天IM
     */
    private void registerJpushIm() {
        // Registers the IM account with the same derived password. On success the name and
        // password are saved and loginType becomes 4; otherwise it becomes 5. Either way an empty
        // message wakes mHandler.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);
        JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    SharePreferenceManager.setRegisterName(userNameIm);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    loginType = 4;
                } else {
                    loginType = 5;
                    HandleResponseCode.onHandle(NewLoginIndexActivity.this, i, false);
                }
                Message message = Message.obtain();
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Saves the supplier bean under its own key and writes the same shared entries as the other
     * paths (isLogin, isLoginType, phone, key, id), then opens the supplier home and finishes.
     */
    private void loginBrandAccount() {
        Map<Object, Object> mapWel = new HashMap<>();
        saveObjectUtils.putBean(this, "gysUserData", Constant.gysLoginBean, "gysUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.gysLoginBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.gysLoginBean.getId());
        BaseUtils.with(this).into(SupplierHomeActivity.class);
        finish();
    }

    /**
     * Same as loginBrandAccount but saves the same bean under the service keys and opens the
     * service home.
     */
    private void loginServiceAccount() {
        Map<Object, Object> mapWel = new HashMap<>();
        saveObjectUtils.putBean(this, "fwsUserData", Constant.gysLoginBean, "fwsUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.gysLoginBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.gysLoginBean.getId());
        BaseUtils.with(this).into(ServiceHomeActivity.class);
        finish();
    }

    /**
     * 跳转到分站登录页面
     */
    private void loginStationAccount() {
        // Saves the substation bean and its phone and id, then opens the same supplier home screen
        // the brand path uses.
        Map<Object, Object> mapWel = new HashMap<>();
        saveObjectUtils.putBean(this, "fzUserData", Constant.fzUserBean, "fzUser");
        SharedUtils.put("isLogin", true);
        SharedUtils.put("isLoginType", 0);
        SharedUtils.put("phone", Constant.fzUserBean.getMobile());
        SharedUtils.put("key", Constant.key);
        SharedUtils.put("id", Constant.fzUserBean.getId());
        BaseUtils.with(this).into(SupplierHomeActivity.class);
        finish();
    }

    /**
     * Inner (non-static) class so its callbacks can reach tvGetCode on the activity.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时时间（毫秒数）
         * @param countDownInterval 每次调用 onTick 时透传的时间间隔（毫秒数）
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 当时间停止时触发该方法
         */
        @Override
        public void onFinish() {
            // Undoes countdown()'s styling: re-enables the button, restores the green bold 15-size
            // text and puts back the request label.
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(Color.parseColor("#007E41"));
            tvGetCode.setTextSize(15);
            tvGetCode.setTypeface(null, Typeface.BOLD);
            tvGetCode.setText("获取验证码");
            LogUtil.d("onFinish:");

        }

        /**
         * 每隔 countDownInterval 毫秒回调一次该方法
         */
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("onTick:" + millisUntilFinished);
            // Whole seconds left, rounded down; a tick with under one second left gives 0 and is
            // skipped, so the last label stays until onFinish replaces it.
            long i = (millisUntilFinished / 1000);
            if (i > 0)
                tvGetCode.setText(i + "s");

        }

    }

    /**
     * Uses peekDecorView, which returns null instead of creating a decor view when none exists
     * yet, so no token lookup runs in that case.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen stops, including after login opens a home screen.
        super.onStop();
        hideInput();
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still refers to this instance, so a newer
        // instance keeps its own. The timer is cancelled so no further tick updates the views of a
        // destroyed screen.
        super.onDestroy();
        if (newLoginIndexActivity == this) {
            newLoginIndexActivity = null;
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
