/*
 * Runs the SMS verification step of login and registration for the mobile number passed in the
 * intent. On create it asks the presenter whether the number is registered and requests a code,
 * and a successful send starts a countdown that locks the resend button. Six one-character boxes
 * are chained so typing moves focus forward and delete moves it back; submit joins them into a
 * six-character code and either logs in with it or checks it and opens BaseInfoActivity. Login
 * replies branch by error code into review dialogs, upload screens or membership payment, and a
 * full success leads to an IM login through JMessageClient. That IM login runs as a small state
 * machine: each SDK callback sets the loginType field and posts to mHandler, which retries once,
 * registers the IM user when needed, or saves the session and opens a home screen.
 */
package app.vision.com.zbb.activity.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.AuditingFailActivity;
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

public class SmsActivity  extends MvpActivity<NewLoginView, NewLoginPresenter> implements NewLoginView {

    ImageView imgRegister;
    TextView tvAgreement;
    TextView tvAgreement_enter;
    TextView tvShowPhoneSendText;
    TextView tvGetCode;
    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    EditText etCode5;
    EditText etCode6;
    TextView tvIsRegister;
    TextView tvText;
    LinearLayout ll_include_submit;
    /**
     * Not set by the ViewBinder; initView fills it from inside the included submit layout.
     */
    TextView tv_submit;
    /**
     * Read from the "mobile" intent extra in initData and used for the registration check, the SMS
     * request, the code login and the on-screen hint; it stays null when the extra is missing.
     */
    private String mobile;
    /**
     * Set only by checkMobileSuccess from the server's data flag; until that reply arrives it
     * stays false, so a submit made before the reply takes the new-number path.
     */
    private boolean isRegister = false;
    /**
     * Toggled by taps on imgRegister together with its icon; submit refuses to send anything while
     * it is false.
     */
    private boolean isCheckAgreement = false;
    /**
     * Created on the first successful code send and then reused for later sends; onDestroy cancels
     * it.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    /**
     * Only the register-finish event is handled, and it closes this screen; any other event code
     * is ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()){
            case EventConstant.EVENT_REGISTER_FINISH:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_new_sms;
    }

    /**
     * initView sends this number to the server and shows it on screen, and this is the only place
     * it is assigned.
     */
    @Override
    public void initData() {
        if(getIntent()!=null){
            this.mobile = getIntent().getStringExtra("mobile");
        }

    }

    /**
     * Views must be bound before initView, which reads the bound boxes and the submit layout; the
     * watchers are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    @Override
    public void initBefore(Bundle bundle) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Only the first box starts enabled, so entry always begins there; requestFocus enables each
     * later box as focus reaches it.
     */
    private void initView(){

        // The included submit bar holds its own tv_text view, and its label is set to the confirm
        // text.
        tv_submit = ll_include_submit.findViewById(R.id.tv_text);
        ((TextView) ll_include_submit.findViewById(R.id.tv_text)).setText("确定");
        etCode1.setEnabled(true);//第一个默认可以点击
        etCode2.setEnabled(false);
        etCode3.setEnabled(false);
        etCode4.setEnabled(false);
        etCode5.setEnabled(false);
        etCode6.setEnabled(false);
        // The registration check and the code request are sent together without waiting on each
        // other. The check's reply sets isRegister in checkMobileSuccess, and the code reply
        // starts the countdown in getCodeSuccuss.
        Map<String,Object> params = new HashMap<>();
        params.put("mobile", this.mobile);
        params.put("type", "5");
        presenter.checkMobile( params);
        getSmsCode();
    }

    /**
     * Each watcher on boxes one to five moves to the next box once its own text becomes non-empty.
     * requestFocus enables and empties the next box, and clearFocus disables the current one, so
     * only one box is editable at a time. The sixth box hides the keyboard instead; nothing is
     * submitted until the user taps the submit bar.
     */
    private void addListener(){
        etCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.d(" s:"+editable.toString());
                // The non-empty test keeps focus in place when a box is emptied, so only an added
                // character moves forward.
                if(editable.toString().length()>0){
                    requestFocus(etCode2);
                    clearFocus(etCode1);
                }
            }
        });
        etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()>0){
                    requestFocus(etCode3);
                    clearFocus(etCode2);
                }
            }
        });
        etCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()>0){
                    requestFocus(etCode4);
                    clearFocus(etCode3);
                }
            }
        });
        etCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()>0){
                    requestFocus(etCode5);
                    clearFocus(etCode4);
                }
            }
        });
        etCode5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.toString().length()>0){
                    etCode6.findFocus();
                    requestFocus(etCode6);
                    clearFocus(etCode5);
                }
            }
        });
        etCode6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filling the last box only hides the keyboard; the code still waits for a tap on
                // submit.
                if(editable.toString().length()>0){
                    hideInput();
                }
            }
        });
    }

    /**
     * 获焦
     */
    private void requestFocus(EditText editText){
        // Makes the box focusable and editable again. If the box already holds text it is emptied,
        // so a box is always blank when it receives focus. For example, moving back from box 3 to
        // box 2 when box 2 holds "7" clears the "7". A null argument returns without doing
        // anything.
        if(editText==null){
            return;
        }
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        if(editText.length()>0){
            editText.setSelection(editText.length());
            editText.getText().clear();
        }
        editText.requestFocus();
    }

    /*
    * 清焦
    * */
    private void clearFocus(EditText editText){
        // Disables the box so it cannot be tapped or typed into. Its text is kept, which is why
        // submit can still read every earlier digit.
        if(editText==null){
            return;
        }
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Only the delete key triggers the step back; every key, delete included, still goes on to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DEL){
            clearEdit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 焦点退回上一个输入框
     */
    private void clearEdit(){
        // Checks the boxes from last to first. The focused box is disabled and the one before it
        // is enabled and emptied, so one delete removes the previous digit; with focus in box 4,
        // for example, focus moves to box 3 and its digit is cleared. When box 1 has focus nothing
        // changes.
        if(etCode6.isFocused()){
            requestFocus(etCode5);
            clearFocus(etCode6);
        }else if(etCode5.isFocused()){
            requestFocus(etCode4);
            clearFocus(etCode5);
        }else if(etCode4.isFocused()){
            requestFocus(etCode3);
            clearFocus(etCode4);
        }else if(etCode3.isFocused()){
            requestFocus(etCode2);
            clearFocus(etCode3);
        }else if(etCode2.isFocused()){
            requestFocus(etCode1);
            clearFocus(etCode2);
        }
    }

    /**
     * Called only after the server confirms that a code was sent. It shows the target number,
     * greys out and disables the resend view, and starts the timer. start on an existing timer
     * begins the countdown again from the full length.
     */
    private void countdown(){
        tvShowPhoneSendText.setText("验证码已发至+86 "+mobile);
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_666));
        if(countDownTimer == null){
            // The timer runs for 59060 ms with a tick every 1000 ms. The first tick shows
            // 59060/1000 = 59. The extra 60 ms keeps that first value at 59 even if the tick fires
            // a few ms late, where 59000 minus a few ms would floor to 58.
            countDownTimer = new MyCountDownTimer(59060,1000);
        }
        countDownTimer.start();
    }

    /**
     * An inner class, so its callbacks can update tvGetCode directly; it ticks once a second and
     * restores the resend view when it finishes.
     */
    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("onTick:"+millisUntilFinished);
            // Integer division floors the remaining time. The last tick, with under 1000 ms left,
            // gives 0 and leaves the text unchanged until onFinish replaces it.
            long time = millisUntilFinished/1000;
            if(time>0){
                tvGetCode.setText(time+"s后重新获取验证码");
            }
        }

        @Override
        public void onFinish() {
            // Re-enabling the view lets the next tap on it reach getSmsCode through onViewClicked.
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(Color.parseColor("#1DC597"));
            tvGetCode.setText("获取验证码");
            LogUtil.d("onFinish:");
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode(){
        // The presenter's reply arrives in getCodeSuccuss or getCodeFail. This is called once from
        // initView and again for each resend tap.
        presenter.getSmsCode(mobile);
    }

    @Override
    public void getOperatorSuccuss(OperatorBean operatorBean) {

    }

    @Override
    public void getCitySuccuss(CityResultBean cityResultBean) {

    }

    @Override
    public void getProviceSuccuss(CityResultBean cityResultBean) {

    }

    @Override
    public void saveBaseInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void saveBaseInfoFail(String message) {

    }

    /**
     * 提交验证码
     */
    private void submit(){

        // Joins the six boxes in order. If box 3 is empty, the others give a five-character string
        // such as "12456", which fails the length check below.
        StringBuffer sb = new StringBuffer();
        String code1 = ViewUtils.getTextValue(etCode1);
        String code2 = ViewUtils.getTextValue(etCode2);
        String code3 = ViewUtils.getTextValue(etCode3);
        String code4 = ViewUtils.getTextValue(etCode4);
        String code5 = ViewUtils.getTextValue(etCode5);
        String code6 = ViewUtils.getTextValue(etCode6);
        sb.append(code1);
        sb.append(code2);
        sb.append(code3);
        sb.append(code4);
        sb.append(code5);
        sb.append(code6);
        // An all-empty code gets the "enter code" prompt, and anything under six characters gets
        // the six-digit prompt.
        if(TextUtils.isEmpty(sb.toString())){
            ToastUtil.showToast("输入验证码");
            return;
        }
        if(sb.toString().length()<6){
            ToastUtil.showToast("请输入6位数验证码");
            return;
        }

        String code = sb.toString();
        // The agreement is checked only after the code passes, so code errors are reported first.
        if (!isCheckAgreement) {
            ToastUtils.show("请同意并勾选《注册协议》和《隐私条款》");
            return;
        }

        // A registered number logs in with the code, and the reply arrives in loginSuccuss. A new
        // number has its code checked, and the reply arrives in checkValidateCodeSuccess.
        if(isRegister){//已注册，验证码登录
            presenter.codeLogin(mobile,code);
        }else{//未注册，完善资料
            Map<String,Object> params = new HashMap<>();
            params.put("mobile", this.mobile);
            params.put("validateCode",code);
            presenter.checkValidateCode(params);
        }
    }

    /**
     * Receives every click the ViewBinder wires up and dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            // The icon and the flag are switched together, so the icon always shows the current
            // agreement state.
            case R.id.imgRegister:
                if (isCheckAgreement) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isCheckAgreement = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isCheckAgreement = true;
                }
                break;
            case R.id.tvAgreement:
                // The agreement screen gets type 3 when the global login type is 99 and type 2
                // otherwise; the second agreement link always sends 4.
                int newType = app.vision.com.zbb.constant.Constant.loginType == 99 ? 3 : 2;
                BaseUtils.with(this)
                        .put("type", newType)
                        .into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter:
                BaseUtils.with(this)
                        .put("type", 4)
                        .into(YzbAgreementActivity.class);
                break;
            // The resend view is disabled while the countdown runs, so this case is reached only
            // after onFinish re-enables it.
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.ll_include_submit:
                submit();
                break;
        }
    }

    @Override
    public void checkMobileSuccess(CheckMobileResult checkMobileResult) {
        if(checkMobileResult!=null){
            // Only error code "0" updates isRegister and the hint text; any other code leaves both
            // as they were.
            if(checkMobileResult.getErrorCode().equals("0")){
                isRegister = checkMobileResult.isData();
                if(checkMobileResult.isData()){//已注册
                    tvIsRegister.setText("该手机号已注册，输入验证码后自动登录");
                }else{
                    tvIsRegister.setText("该手机号未注册，输入验证码后自动注册");
                }
            }
        }else{
            ToastUtil.showToast(checkMobileResult.getMsg());
        }
    }

    @Override
    public void checkMobileFail(String cause) {
        ToastUtil.showToast(cause);
    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol gsonBaseProtocol) {
        // On success the number is passed to BaseInfoActivity. This screen is not finished here;
        // onReceiverEvent closes it when the register-finish event arrives.
        if(gsonBaseProtocol!=null && gsonBaseProtocol.getErrorCode().equals("0")){
            BaseUtils.with(this).put("mobile",this.mobile).into(BaseInfoActivity.class);
        }else{
            ToastUtil.showToast(gsonBaseProtocol.getMsg());
        }
    }

    @Override
    public void checkValidateCodeFail(String cause) {
        ToastUtil.showToast(cause);
    }

    /**
     * The global Constant.userId is set before the error-code switch, or set to "" when the reply
     * carries no data. Every case below reads the same newLoginResult.
     */
    @Override
    public void loginSuccuss(NewLoginResult newLoginResult, String pwd) {
        NewLoginResult.DataBean data = null;
        if (newLoginResult.getData() != null) {
            data = newLoginResult.getData();
        }
        if (newLoginResult.getData() != null) {
            app.vision.com.zbb.constant.Constant.userId = newLoginResult.getData().getUserId();
        } else {
            app.vision.com.zbb.constant.Constant.userId = "";
        }

        // Code "0" stores the access token in Constant.key and asks the presenter for base info;
        // login continues from that request rather than finishing here.
        switch (newLoginResult.getErrorCode()) {
            case "0":
                app.vision.com.zbb.constant.Constant.key = newLoginResult.getData().getAccessToken();
                // This userId field is overwritten later by loginJpush for the IM profile.
                userId = newLoginResult.getData().getUserId();
                app.vision.com.zbb.constant.Constant.userId = newLoginResult.getData().getUserId();
                presenter.getBaseInfo();

                break;
            case "21":
                //等待审核
                dissLoading();
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("资料已上传，请耐心等待审核!")
                        .setBottomtest("确定")
                        .setShowBottom(true)
                        .setShowChoiceBtn(false)
                        .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                            @Override
                            public void bottomListen(BaseNiceDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show(true);
                break;
            // For code "22", a stored login type of 2 or 3 gets only a dialog. Otherwise a
            // PlatformBean is built from the registration data: a non-empty openId gives type "1",
            // otherwise a non-empty zfbOpenId gives type "2", and with neither the bean stays
            // empty. The bean is passed to AuditingFailActivity and isLogin is stored as false.
            case "22":
                //审核未通过
                if (SpUtils.getInstance(this).getLoginType() == 3 || SpUtils.getInstance(this).getLoginType() == 2) {
                    TipDialogUtils.init(this, getSupportFragmentManager())
                            .setTitle("提示", true)
                            .setContest("您的审核未通过，请使用电脑访问网站进行修改!")
                            .setBottomtest("确定")
                            .setShowBottom(true)
                            .setShowChoiceBtn(false)
                            .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                @Override
                                public void bottomListen(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show(true);
                    return;
                }

                // Any exception while reading the nested data is printed and swallowed, so the
                // screen stays open without navigating.
                try {
                    PlatformBean platformBean1 = new PlatformBean();
                    if (newLoginResult.getData().getRegisterRData() != null) {
                        if (!StringUtil.isEmpty(newLoginResult.getData().getRegisterRData()
                                .getOpenId())) {
                            platformBean1.setOpenId(newLoginResult.getData().getRegisterRData()
                                    .getOpenId());
                            platformBean1.setType("1");
                            platformBean1.setBindMobile(newLoginResult.getData()
                                    .getRegisterRData().getMobile());
                        } else if (!StringUtil.isEmpty(newLoginResult.getData()
                                .getRegisterRData().getZfbOpenId())) {
                            platformBean1.setOpenId(newLoginResult.getData().getRegisterRData().getZfbOpenId());
                            platformBean1.setType("2");
                            platformBean1.setBindMobile(newLoginResult.getData().getRegisterRData().getMobile());
                        }
                    }

                    BaseUtils.with(this)
                            .put("NewLoginResult", newLoginResult.getData())
                            .put("PlatformBean", platformBean1)
                            .into(AuditingFailActivity.class);

                    SharedUtils.put("isLogin", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "23":
                //未上传资料
                if (app.vision.com.zbb.constant.Constant.loginType == 2 || app.vision.com.zbb.constant.Constant.loginType == 3) {
                    TipDialogUtils.init(this, getSupportFragmentManager())
                            .setTitle("提示", true)
                            .setContest("您的资料不全，请使用电脑访问网站补全资料信息!")
                            .setBottomtest("确定")
                            .setShowBottom(true)
                            .setShowChoiceBtn(false)
                            .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                @Override
                                public void bottomListen(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show(true);
                    return;
                }
                // The type comes back as a Double, so 1.0 becomes 1. If reading it fails for any
                // reason, type stays 0 and the flow takes the personal upload screen below.
                int type = 0;
                try {
                    type = (int) ((Double) newLoginResult.getData().getRegisterRData().getType()).doubleValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                PlatformBean platformBean = new PlatformBean();
                if (!StringUtil.isEmpty(newLoginResult.getData().getRegisterRData().getOpenId())) {
                    platformBean.setOpenId(newLoginResult.getData().getRegisterRData().getOpenId());
                    platformBean.setType("1");
                    platformBean.setBindMobile(newLoginResult.getData().getRegisterRData()
                            .getMobile());
                } else if (!StringUtil.isEmpty(newLoginResult.getData().getRegisterRData().getZfbOpenId())) {
                    platformBean.setOpenId(newLoginResult.getData().getRegisterRData().getZfbOpenId());
                    platformBean.setType("2");
                    platformBean.setBindMobile(newLoginResult.getData().getRegisterRData()
                            .getMobile());
                }

                // Type 1 opens UploadRegisterPictureActivity and passes it the PlatformBean; any
                // other type opens the personal variant, which gets no bean.
                if (type == 1) {
                    BaseUtils.with(this)
                            .put("type", 1)
                            .put("NewLoginResult", newLoginResult.getData().getRegisterRData())
                            .put("PlatformBean", platformBean)
                            .into(UploadRegisterPictureActivity.class);
                } else {
                    BaseUtils.with(this)
                            .put("type", 1)
                            .put("NewLoginResult", newLoginResult.getData().getRegisterRData())
                            .into(UploadRegisterPicturePersonActivity.class);
                }

                SharedUtils.put("isLogin", false);
                break;
            case "30":
                //过期会员
                final NewLoginResult.DataBean resultData = data;
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("您的公司会员已过期，是否续费会员？")
                        .setLeftContest("取消")
                        .setRightContest("续费")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                dialog.dismiss();
                                // A null substation id is sent as "", and the presenter's reply
                                // opens payment through getMembersInfoSuccuss.
                                if (resultData.getSubstationId() == null) {
                                    presenter.getMembersInfo("");
                                } else {
                                    presenter.getMembersInfo(resultData.getSubstationId());
                                }
                            }
                        })
                        .show(true);


                break;
            case "31":
                //没开通会员
                app.vision.com.zbb.constant.Constant.userId = newLoginResult.getData().getUserId();
                final NewLoginResult.DataBean resultData1 = data;
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("是否现在申请开通会员")
                        .setLeftContest("取消")
                        .setRightContest("开通会员")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialog) {
                                dialog.dismiss();
                                if (resultData1.getSubstationId() == null) {
                                    presenter.getMembersInfo("");
                                } else {
                                    presenter.getMembersInfo(resultData1.getSubstationId());
                                }
                            }
                        })
                        .show(true);
                break;
            default:
                // Any unlisted code just shows the server's message.
                ToastUtils.show(newLoginResult.getMsg());
                break;
        }
    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult newLoginServiceResult, String s) {

    }

    @Override
    public void loginFail(String cause) {
        ToastUtil.showToast(cause);
    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        // The countdown starts only for error code "0"; other codes show the server's message and
        // leave the resend view enabled.
        if(codeResult!=null && codeResult.getErrorCode().equals("0")){

            countdown();
        }else{
            ToastUtil.showToast(codeResult.getMsg());
        }
    }

    @Override
    public void getCodeFail(String cause) {
        // A fixed failure text is shown whatever the cause; no countdown starts, so the user can
        // ask for a code again at once.
        ToastUtil.showToast("验证码发送失败");
    }

    @Override
    public void infoSuccuss(LoginResult loginResult) {
        // The profile is stored globally before loginDetail runs, because loginJpush and mHandler
        // read it from Constant.accountResult.
        if (loginResult.getErrorCode().equals("0")) {
            app.vision.com.zbb.constant.Constant.accountResult = loginResult;
            loginDetail(loginResult);
        } else {
            ToastUtils.show(loginResult.getMsg() != null ? loginResult.getMsg() : "获取用户信息失败");
        }
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        // Opens the payment screen with the membership data and quickType 2, using request code
        // 100.
        if (membersInfoBean.getErrorCode().equals("0")) {
            BaseUtils.with(this).put("membersBean", membersInfoBean.getData())
                    .put("quickType", 2)
                    .into(MembersPaySelectAct.class, 100);
        } else {
            ToastUtils.show(membersInfoBean.getMsg());
        }
    }

    /**
     * Each listed error code ends with a message or a dialog and stops there. Any other code is
     * treated as success: the result is stored globally and the IM login starts.
     */
    private void loginDetail(LoginResult loginSuccessBean) {
        if (loginSuccessBean.getErrorCode().equals("008")) {
            ToastUtils.show("当前账号为注册！");
        } else if (loginSuccessBean.getErrorCode().equals("007")) {
            ToastUtils.show("用户名或密码错误！");
            dissLoading();
        } else if (loginSuccessBean.getErrorCode().equals("018")) {
            //过期会员
            final LoginResult loginResult = loginSuccessBean;
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司会员已过期，是否续费会员？")
                    .setLeftContest("取消")
                    .setRightContest("续费")
                    .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                        @Override
                        public void btnLeft(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void btnRight(BaseNiceDialog dialog) {
                            dialog.dismiss();
                            app.vision.com.zbb.constant.Constant.accountResult = loginResult;
                            // The membership request uses the city substation's id, or "" when the
                            // account has no substation.
                            if (app.vision.com.zbb.constant.Constant.accountResult.getData().getCitySubstation() == null) {
                                presenter.getMembersInfo("");
                            } else {
                                presenter.getMembersInfo(app.vision.com.zbb.constant.Constant.accountResult.getData().getCitySubstation().getId());
                            }
                        }
                    })
                    .show(true);
        } else if (loginSuccessBean.getErrorCode().equals("019")) {
            //没开通会员
            final LoginResult loginResult = loginSuccessBean;
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("是否现在申请开通会员")
                    .setLeftContest("取消")
                    .setRightContest("开通会员")
                    .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                        @Override
                        public void btnLeft(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void btnRight(BaseNiceDialog dialog) {
                            dialog.dismiss();
                            app.vision.com.zbb.constant.Constant.accountResult = loginResult;
                            if (app.vision.com.zbb.constant.Constant.accountResult.getData().getCitySubstation() == null) {
                                presenter.getMembersInfo("");
                            } else {
                                presenter.getMembersInfo(app.vision.com.zbb.constant.Constant.accountResult.getData().getCitySubstation().getId());
                            }
                        }
                    })
                    .show(true);
        } else if (loginSuccessBean.getErrorCode().equals("028")) {
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("会员权限已被管理员关闭!")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show(true);
        } else if (loginSuccessBean.getErrorCode().equals("021")) {
            //等待审核
            dissLoading();
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("资料已上传，请耐心等待审核!")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show(true);

        } else if (loginSuccessBean.getErrorCode().equals("020")) {
            dissLoading();
            // Code "020" appends the server's message on a new line when it is non-empty;
            // otherwise only the fixed text is shown.
            String msg = "资料已上传，请耐心等待审核!";
            if (!StringUtil.isEmpty(loginSuccessBean.getMsg())) {
                msg = "资料已上传，请耐心等待审核!" + "\n" + loginSuccessBean.getMsg();
            }
            TipDialogUtils.init(this, getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest(msg)
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show(true);
        } else {
            app.vision.com.zbb.constant.Constant.accountResult = loginSuccessBean;
            //登陆极光
            loginJpush();
        }
    }

    /**
     * These profile values are filled by loginJpush from whichever global account object matches
     * the login type, then written into the IM profile by the loginJpushIm callbacks. They keep
     * their values across retries.
     */
    private String userNameIm;
    private String nickName;
    private String headUrl;
    private String userId;
    private String storeName;
    private String tel1;
    private String tel2;
    private String address;

    /**
     * 登陆极光
     */
    private void loginJpush() {
        // The source of the values depends on Constant.loginType: 1 and 4 read accountResult's
        // worker and store, 2 and 99 read gysLoginBean, and 3 reads fzUserBean. Any other value
        // leaves the fields as they were. Null text becomes "", and a missing real name falls back
        // to userNameIm.
        switch (app.vision.com.zbb.constant.Constant.loginType) {
            //zbb
            case 1:
            case 4:
                userNameIm = app.vision.com.zbb.constant.Constant.accountResult.getData().getUserName();
                if (app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getRealName();
                }

                if (app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getHeadUrl();
                }

                userId = app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getId();

                if (app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getName() == null) {
                    storeName = "";
                } else {
                    storeName = app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getName();
                }

                if (app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getTel1() == null) {
                    tel1 = "";
                } else {
                    tel1 = app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getTel1();
                }

                // tel2 prefers the worker's own mobile and falls back to the store's second phone
                // when that mobile is empty.
                if (StringUtil.isEmpty(app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getMobile())) {
                    if (app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getTel2() == null) {
                        tel2 = "";
                    } else {
                        tel2 = app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getTel2();
                    }
                } else {
                    tel2 = app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getMobile();
                }


                if (app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getAddress() == null) {
                    address = "";
                } else {
                    address = app.vision.com.zbb.constant.Constant.accountResult.getData().getStore().getAddress();
                }
                break;
            //供应商
            case 2:
            case 99:
                userNameIm = app.vision.com.zbb.constant.Constant.gysLoginBean.getUserName();
                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = app.vision.com.zbb.constant.Constant.gysLoginBean.getRealName();
                }

                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = app.vision.com.zbb.constant.Constant.gysLoginBean.getHeadUrl();
                }

                userId = app.vision.com.zbb.constant.Constant.gysLoginBean.getId();

                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getName() == null) {
                    storeName = "";
                } else {
                    storeName = app.vision.com.zbb.constant.Constant.gysLoginBean.getName();
                }

                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getServicephone() == null) {
                    tel1 = "";
                } else {
                    tel1 = app.vision.com.zbb.constant.Constant.gysLoginBean.getServicephone();
                }

                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getMobile() == null) {
                    tel2 = "";
                } else {
                    tel2 = app.vision.com.zbb.constant.Constant.gysLoginBean.getMobile();
                }


                if (app.vision.com.zbb.constant.Constant.gysLoginBean.getAddress() == null) {
                    address = "";
                } else {
                    address = app.vision.com.zbb.constant.Constant.gysLoginBean.getAddress();
                }
                break;
            //服注商
            case 3:
                userNameIm = app.vision.com.zbb.constant.Constant.fzUserBean.getUserName();
                userId = app.vision.com.zbb.constant.Constant.fzUserBean.getId();
                if (app.vision.com.zbb.constant.Constant.fzUserBean.getRealName() == null) {
                    nickName = userNameIm;
                } else {
                    nickName = app.vision.com.zbb.constant.Constant.fzUserBean.getRealName();
                }

                if (app.vision.com.zbb.constant.Constant.fzUserBean.getHeadUrl() == null) {
                    headUrl = "";
                } else {
                    headUrl = app.vision.com.zbb.constant.Constant.fzUserBean.getHeadUrl();
                }

                if (app.vision.com.zbb.constant.Constant.fzUserBean.getGroupName() == null) {
                    storeName = "";
                } else {
                    storeName = app.vision.com.zbb.constant.Constant.fzUserBean.getGroupName();
                }

                if (app.vision.com.zbb.constant.Constant.fzUserBean.getMobile() == null) {
                    tel1 = "";
                } else {
                    tel1 = app.vision.com.zbb.constant.Constant.fzUserBean.getMobile();
                }

                // For type 3, tel1 and tel2 both hold the same mobile number.
                if (app.vision.com.zbb.constant.Constant.fzUserBean.getMobile() == null) {
                    tel2 = "";
                } else {
                    tel2 = app.vision.com.zbb.constant.Constant.fzUserBean.getMobile();
                }


                if (app.vision.com.zbb.constant.Constant.fzUserBean.getDistName() == null) {
                    address = "";
                } else {
                    address = app.vision.com.zbb.constant.Constant.fzUserBean.getDistName();
                }
                break;
        }

        // A failure to show the loading view is printed and ignored, so the IM login still runs.
        try {
            showLoading(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginJpushIm();
    }

    /**
     * Counts IM login retries. On the first failure mHandler raises it from 0 to 1 and tries
     * again; on the second failure it resets it to 0.
     */
    private int loginJpushTimes;//登陆极光失败后的重试次数

    /**
     * 登陆极光
     */
    private void loginJpushIm() {
        // The IM password is derived from userNameIm alone, so registration and every later login
        // compute the same password. After a fresh IM registration (isRegster true) the login
        // writes the full profile; otherwise it logs in and fills only empty fields. Both branches
        // set loginType and then post to mHandler.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);

        if (isRegster) {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String loginDesc) {
                    if (responseCode == 0) {
                        // registerOrLogin is set to 1 only on this path, after a fresh
                        // registration.
                        app.vision.com.zbb.constant.Constant.registerOrLogin = 1;
                        String userNameIm = JMessageClient.getMyInfo().getUserName();
                        String appKey = JMessageClient.getMyInfo().getAppKey();
                        UserEntry user = UserEntry.getUser(userNameIm, appKey);
                        // A local UserEntry for this name and app key is created only when none
                        // exists yet.
                        if (user == null) {//去重，避免insert时抛异常
                            try {
                                user = new UserEntry(userNameIm, appKey);
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (user == null) {
                                    user = new UserEntry(userNameIm, appKey);
                                    user.save();
                                }
                            }
                        }
                        final UserInfo userInfo = JMessageClient.getMyInfo();

                        if (userInfo != null) {
                            userInfo.setNickname(nickName);
                            userInfo.setUserExtras("detailTitle", storeName);
                            userInfo.setUserExtras("headUrl", headUrl);
                            userInfo.setUserExtras("tel1", tel1);
                            userInfo.setUserExtras("tel2", tel2);
                            userInfo.setUserExtras("userId", userId);

                            //标识身份
                            if (app.vision.com.zbb.constant.Constant.loginType == 4) {
                                userInfo.setUserExtras("storeType", "1");
                            } else {
                                // storeType is "1" for login type 4. For login type 1 with a job
                                // type other than 999 or 4 it is "4". In every other case it is
                                // the login type as text, so login type 1 with job type 999 gives
                                // "1".
                                if (app.vision.com.zbb.constant.Constant.loginType == 1 && app.vision.com.zbb.constant.Constant.accountResult != null) {
                                    if (app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 999 && app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 4) {
                                        userInfo.setUserExtras("storeType", "4");
                                    } else {
                                        userInfo.setUserExtras("storeType", app.vision.com.zbb.constant.Constant.loginType + "");
                                    }
                                } else {
                                    userInfo.setUserExtras("storeType", app.vision.com.zbb.constant.Constant.loginType + "");
                                }
                            }
                            userInfo.setAddress(address);
                        }

                        // Address, nickname and extras are sent as three separate updates. Each
                        // callback clears the cached fix-profile flag whatever status it gets.
                        JMessageClient.updateMyInfo(UserInfo.Field.address, userInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback()
                        {
                            @Override
                            public void gotResult(int status, String desc) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        JMessageClient.updateMyInfo(UserInfo.Field.extras, userInfo, new BasicCallback()
                        {
                            @Override
                            public void gotResult(int status, String desc) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });
                        // The avatar is uploaded on a background thread and its path is cached
                        // only when the upload succeeds. With no avatar path the cache is cleared.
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
                        // loginType is set before the message is posted, because mHandler chooses
                        // its case from this field and not from the message.
                        loginType = 1;

                    } else {
                        loginType = 2;
                    }
                    Message message1 = Message.obtain();
                    message1.obj = loginDesc;
                    mHandler.sendMessage(message1);
                }
            });

        } else {
            JMessageClient.login(userNameIm, sginPassWord, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String loginDesc) {

                    if (responseCode == 0) {
                        //缓存登录密码
                        SharePreferenceManager.setCachedPsw(sginPassWord);

                        //缓存头像路径
                        UserInfo myInfo = JMessageClient.getMyInfo();
                        File avatarFile = myInfo.getAvatarFile();
                        if (avatarFile != null) {
                            SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        // Nickname and address are written only when the IM profile has none, so
                        // an existing profile keeps its values; the extras are always rewritten.
                        if (TextUtils.isEmpty(myInfo.getNickname())) {
                            myInfo.setNickname(nickName);
                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int status, String desc) {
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

                        myInfo.setUserExtras("detailTitle", storeName);
                        myInfo.setUserExtras("headUrl", headUrl);
                        myInfo.setUserExtras("tel1", tel1);
                        myInfo.setUserExtras("tel2", tel2);
                        myInfo.setUserExtras("userId", userId);

                        //标识身份
                        if (app.vision.com.zbb.constant.Constant.loginType == 4) {
                            myInfo.setUserExtras("storeType", "1");
                        } else if (app.vision.com.zbb.constant.Constant.loginType == 1 && app.vision.com.zbb.constant.Constant.accountResult != null) {
                            if (app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 999 && app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 4) {
                                myInfo.setUserExtras("storeType", "4");
                            } else {
                                myInfo.setUserExtras("storeType", app.vision.com.zbb.constant.Constant.loginType + "");
                            }
                        } else {
                            myInfo.setUserExtras("storeType", app.vision.com.zbb.constant.Constant.loginType + "");
                        }

                        JMessageClient.updateMyInfo(UserInfo.Field.extras, myInfo, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                SharePreferenceManager.setCachedFixProfileFlag(false);
                            }
                        });

                        // These locals shadow the userNameIm field and are taken from the
                        // logged-in profile.
                        String userNameIm = myInfo.getUserName();
                        String appKey = myInfo.getAppKey();
                        UserEntry user = UserEntry.getUser(userNameIm, appKey);
                        if (user == null) {//去重，避免insert时抛异常
                            try {
                                user = new UserEntry(userNameIm, appKey);
                                user.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (user == null) {
                                    user = new UserEntry(userNameIm, appKey);
                                    user.save();
                                }
                            }
                        }

                        loginType = 1;
                    } else if (responseCode == 801003) {
                        loginType = 3;
                    } else if (responseCode == 871303) {
                        loginType = 6;
                    } else {
                        loginType = 2;
                    }
                    Message message1 = Message.obtain();
                    message1.obj = loginDesc;
                    mHandler.sendMessage(message1);
                }
            });

        }
    }

    /**
     * 注册极光
     */
    private void registerJpushIm() {
        // Registers the IM user with the same derived password that loginJpushIm uses. On success
        // the name and password are cached and state 4 makes mHandler log in again with isRegster
        // set. On failure HandleResponseCode reports the code and state 5 hides the loading view.
        final String sginPassWord = CreateSignUtils.passWord(userNameIm);

        JMessageClient.register(userNameIm, sginPassWord, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String loginDesc) {
                if (responseCode == 0) {
                    SharePreferenceManager.setRegisterName(userNameIm);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    loginType = 4;
                } else {
                    loginType = 5;
                    HandleResponseCode.onHandle(SmsActivity.this, responseCode, false);
                }

                // This message carries no text; the handler acts on the loginType field alone.
                Message message1 = Message.obtain();
                mHandler.sendMessage(message1);
            }
        });
    }


    /**
     * State shared between the IM callbacks and mHandler, separate from the global
     * Constant.loginType. It starts at 2, and each callback overwrites it before posting.
     */
    private int loginType = 2;
    /**
     * Created when the activity is built on the main thread, so every case runs on that thread and
     * can touch views and start activities.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (loginType) {
                case 1://登录成功
                    Map<String, String> map = new HashMap<>();
                    // For account types 1 and 4 the session is saved: the account bean, the login
                    // flags, phone, key and worker id are stored, and home-select events are
                    // posted.
                    switch (app.vision.com.zbb.constant.Constant.loginType) {
                        case 1:
                        case 4:
                            dissLoading();
                            saveObjectUtils.putBean(SmsActivity.this, "userData", app.vision.com.zbb.constant.Constant.accountResult, "user");
                            SharedUtils.put("isLogin", true);
                            SharedUtils.put("isLoginType", 0);
                            SharedUtils.put("phone", app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getMobile());
                            SharedUtils.put("key", app.vision.com.zbb.constant.Constant.key);
                            SharedUtils.put("id", app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getId());
                            EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SELECT_HOME));
                            //登录sdk
                            if (!app.vision.com.zbb.constant.Constant.isOnLineFlag) {
                                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SELECT_URL));
                            }
                            // A job type other than 999 or 4 opens HomeActivity with global type
                            // 1; job types 999 and 4 open HomeBuyerActivity with type 4. The
                            // chosen type is stored under "uersType".
                            if (app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 999 && app.vision.com.zbb.constant.Constant.accountResult.getData().getWorker().getJobType() != 4) {
                                app.vision.com.zbb.constant.Constant.loginType = 1;
                                BaseUtils.with(SmsActivity.this).into(HomeActivity.class);
                            } else {//采购
                                app.vision.com.zbb.constant.Constant.loginType = 4;
                                BaseUtils.with(SmsActivity.this).into(HomeBuyerActivity.class);
                            }
                            SharedUtils.put("uersType", app.vision.com.zbb.constant.Constant.loginType);
                            SmsActivity.this.finish();
                            break;
                    }//zbb 登录逻辑

                    break;
                case 2://登录失败
                    // The first failure logs out and retries the IM login. After a second failure
                    // the handler resets the counter, sets loginType to 1 and reposts, so the next
                    // pass runs the success branch with the stored account data.
                    if (loginJpushTimes < 1) {
                        loginJpushTimes++;
                        JMessageClient.logout();
                        loginJpushIm();
                    } else {
                        loginJpushTimes = 0;
                        dissLoading();
                        String message = (String) msg.obj;
                        loginType = 1;
                        Message message1 = Message.obtain();
                        message1.obj = message;
                        mHandler.sendMessage(message1);
                    }

                    break;
                case 3:
                    //用户不存在  去注册
                    registerJpushIm();
                    break;
                // Registration succeeded, so the next login takes the branch that writes the full
                // profile.
                case 4:
                    //注册成功
                    isRegster = true;
                    loginJpushIm();
                    break;
                case 5://注册失败
                    dissLoading();
                    break;
                case 6:
                    dissLoading();
                    Toast.makeText(SmsActivity.this, "用户名不合法", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    // 判断是否是注册极光
    private boolean isRegster;


    //页面销毁或者跳转页面时隐藏输入框
    @Override
    protected void onStop() {
        // Hides the keyboard whenever the screen stops, which includes moving on to another
        // activity.
        super.onStop();
        hideInput();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // gone.
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    //隐藏输入法
    protected void hideInput() {
        // peekDecorView returns null before the window has a decor view, and in that case nothing
        // is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
