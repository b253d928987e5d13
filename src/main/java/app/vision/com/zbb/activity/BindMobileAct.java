/*
 * Links a phone number to a third-party account that arrives as a PlatformBean intent extra. The
 * user types a number and requests an SMS code through presenter.getSMSCode, then submits. goLogin
 * disables the button, checks for an 11-digit valid number and a 6-character code, and calls
 * presenter.checkMobile with the platform's openId and type. The presenter answers through
 * ILoginView callbacks. checkMobileSuccuss branches on the error code: it posts a bind-success
 * event, forwards to RegisterServiceAct, or shows the message. A 60-second TimeCount locks the
 * get-code text after a send succeeds, and a global layout listener tracks the soft keyboard.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.mine.HelpCenterAct;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.BindMobileBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.VipMoneyBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.LoginPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.ScreenUtils;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ILoginView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.jude.rollviewpager.Util;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

/**
 * @describe  绑定手机号页面
 */
public class BindMobileAct extends MvpActivity<ILoginView, LoginPresenter> implements ILoginView {
    ImageView ivFinishLogin;
    EditText etAccount;
    ImageView ivPwdloginDeleteUsername;
    AutoLinearLayout llAccountLoginAccount;
    TextView btnLogin;
    EditText etCodeLoginPwd;
    TextView tvGetCode;
    LinearLayout llCodeLoginPwd;
    TextView tvLoginLayoutTitle;
    TextView tv_help;



    /**
     * Held as a field because inside the anonymous layout listener `this` is the listener, not the
     * activity.
     */
    private Context mContext;
    private String userPhne = "";
    private PlatformBean platformBean;
    /**
     * Created in initData and cancelled in onDestroy. It is reused for each code request.
     */
    private TimeCount timeCount;


    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        ButterKnife.bind(this);
        // Runs for 60000 ms with a tick every 1000 ms. Because onTick divides by 1000 with
        // truncation, the label counts down in whole seconds.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        dissLoading();
        IntentFilter filter = new IntentFilter();
        filter.addAction("authlogin");
    }
    private boolean isKeyboardShowing;
    private int heightDifference;
    @Override
    protected void onDestroy() {
        dissLoading();
        // Stops pending ticks so they do not touch tvGetCode after the screen is gone. This
        // assumes initData has already created timeCount.
        timeCount.cancel();
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN) onward, and older devices
        // use the deprecated removeGlobalOnLayoutListener. Both need the same instance that
        // onCreate registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutChangeListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutChangeListener);
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_bind_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = this;
        // goLogin and checkMobileSuccuss dereference platformBean, so the starting intent must
        // carry this extra.
        platformBean =  (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        SharedUtils.init(this, "loginType");
        mIsSoftKeyboardShowing = false;

        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Subtracts the visible frame's height from the screen height. For example, a 1920
                // px screen with a visible frame from 0 to 1000 gives 920, and 920 > 1920/3 = 640
                // counts as the keyboard showing.
                heightDifference = ScreenUtils.getScreenHeight(mContext) - (r.bottom - r.top);
                isKeyboardShowing = heightDifference > ScreenUtils.getScreenHeight(mContext) / 3;
                Log.e("OnGlobalLayoutListener", "heightDifference：" + heightDifference + "," + Util.dip2px(mContext, 280) + ",ScreenHeight:" + ScreenUtils.getScreenHeight(mContext));
                // Latches mIsSoftKeyboardShowing to true the first time the keyboard is detected
                // and the extra check passes. Nothing here sets it back to false except onCreate.
                if(!mIsSoftKeyboardShowing && isKeyboardShowing){
                    if((heightDifference + Util.dip2px(mContext, 280)) > ScreenUtils.getStatusHeight(mContext)){
                        mIsSoftKeyboardShowing = isKeyboardShowing;
                    }
                }


            }
        };
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);

        SharedPreferencesUtil.putBoolean(getActivity(), "sencond_open", true);
        BaseActivity.setLightStatusBar(this, false);
        tvLoginLayoutTitle.setText("绑定手机号");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_finish_login:
                // The back arrow marks the user as not logged in and reopens NewLoginIndexActivity
                // with fromType 1 before this screen finishes.
                SharedUtils.put("isLogin",false);
                BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                finish();
                break;
            case R.id.iv_pwdlogin_delete_username:
                etAccount.setText("");
                break;
            case R.id.tv_get_code:
                // Only emptiness is checked before requesting a code. Length and format are
                // checked only in goLogin.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.show("请输入手机号！");
                    return;
                }
                presenter.getSMSCode(etAccount.getText().toString());
                break;

            case R.id.btn_login:
                goLogin();
                break;
            case R.id.tv_help:
                BaseUtils.with(mContext).into(HelpCenterAct.class);
                break;
        }
    }


    private void goLogin() {
        // The button is disabled first so repeated taps do not send duplicate requests. Every
        // early return re-enables it, and after a request it is re-enabled by checkMobileSuccuss
        // or loginFail.
        btnLogin.setClickable(false);
        if (etAccount.getText().toString().isEmpty()) {
            ToastUtils.show("请输入手机号！");
            btnLogin.setClickable(true);
            return;
        }
        if (etAccount.getText().toString().length() == 0) {
            ToastUtils.show("请输入手机号");
            btnLogin.setClickable(true);
            return;
        }


        // The number must be exactly 11 characters and pass CheckMobileUtils.isPhoneNumber. A
        // 10-digit entry falls through to the "wrong number" toast.
        if (etAccount.getText().toString().length() == 11 && CheckMobileUtils.isPhoneNumber(etAccount.getText().toString())) {
            // The code must be exactly 6 characters. An entry such as "12345" shows the 6-digit
            // prompt and re-enables the button.
            if (etCodeLoginPwd.getText().toString() != null && !etCodeLoginPwd.getText().toString().isEmpty() && etCodeLoginPwd.getText().toString().length() == 6) {
                presenter.checkMobile(etAccount.getText().toString(), etCodeLoginPwd.getText().toString(),platformBean.getOpenId() ,platformBean.getType());
            }else{
                ToastUtils.show("请输入6位数验证码");
                btnLogin.setClickable(true);
            }
        }
        else {
            ToastUtils.show("您输入的手机号有误");
            btnLogin.setClickable(true);
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes this screen and then every activity tracked by ActivityCollector.
        super.onBackPressed();
        finish();
        ActivityCollector.finishAll();
    }

    @Override
    public void checkOpenIdSuccuss(BindMobileBean bindMobileBean) {

    }

    @Override
    public void checkOpenIdFail(String errorInfo) {

    }

    @Override
    public void checkMobileSuccuss(BindMobileBean resultDate) {
        // Re-enabled before branching because every outcome ends the pending request.
        btnLogin.setClickable(true);

            // Code "0" means the binding is done. The event carries resultDate.getData() to
            // subscribers of EVENT_BIND_MOBILE_SUCCESS. Code "3" means the number is unregistered:
            // the typed number is stored in platformBean and passed on to RegisterServiceAct.
            if (resultDate.getErrorCode().equals("0") ){//绑定成功
                ToastUtils.show(StringUtil.isEmpty(resultDate.getMsg())?"绑定成功":resultDate.getMsg());
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_BIND_MOBILE_SUCCESS,resultDate.getData()));
                finish();
            }else if(resultDate.getErrorCode().equals("3")){//手机号未注册
                ToastUtils.show(StringUtil.isEmpty(resultDate.getMsg())?"手机号未注册":resultDate.getMsg());
                platformBean.setBindMobile(etAccount.getText().toString());
                BaseUtils.with(mContext).put("PlatformBean", platformBean).into(RegisterServiceAct.class);
                finish();
            }else{
                ToastUtils.show(StringUtil.isEmpty(resultDate.getMsg())?"绑定失败":resultDate.getMsg());
            }


    }

    @Override
    public void loginFail(String errorInfo) {
        btnLogin.setClickable(true);
        ToastUtils.show(errorInfo);
    }

    @Override
    public void getCodeSuccuss(CodeResult resultDate) {
        // On code "0" the countdown starts and tvGetCode becomes unclickable until
        // TimeCount.onFinish restores it. Any other code only shows the server message, so the
        // user can retry at once.
        if (resultDate.getErrorCode().equals("0") ){
            timeCount.start();//开启验证码倒计时
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);

        }else{
            ToastUtils.show(resultDate.getMsg());
        }
    }

    @Override
    public void getCodeFail(String errorInfo) {
        ToastUtils.show(errorInfo);
    }


    @Override
    public void gysLoginSuccuss(NewLoginResult resultDate, String mobile) {

    }

    @Override
    public void fzLoginSuccuss(NewLoginResult resultDate, String mobile) {

    }

    @Override
    public void loginSuccuss(NewLoginResult resultDate, String mobile) {

    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult resultDate, String mobile) {

    }

    @Override
    public void infoSuccuss(LoginResult resultDate) {

    }

    @Override
    public void getVipMoneySuccuss(VipMoneyBean vipMoneyBean) {
        if (vipMoneyBean.getErrorCode().equals("0")) {

            // The body data is converted with Double.valueOf and passed as payOrderMoney, together
            // with quickType 2.
            BaseUtils.with(mContext).put("payOrderMoney", Double.valueOf(vipMoneyBean.getBody().getData())).put("quickType",2).into(MembersPaySelectAct.class);

        }
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean resultDate) {
        if (resultDate.getErrorCode().equals("0")) {

            BaseUtils.with(mContext).put("membersBean", resultDate.getData()).put("quickType",2).into(MembersPaySelectAct.class);

        } else {
            ToastUtils.show(resultDate.getMsg());
        }
    }


    //软键盘显示与隐藏的监听
    private boolean mIsSoftKeyboardShowing;

    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;


    /*定义一个倒计时的内部类*/
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // Guards against the view field having been cleared. onTick has no such guard.
            if (tvGetCode != null){
                tvGetCode.setText("获取验证码");
                tvGetCode.setTextColor(getResources().getColorStateList(R.drawable.text_selector_bind));
                tvGetCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // For example, 45300 ms left shows "获取验证码(45)".
            tvGetCode.setText("获取验证码(" + millisUntilFinished/1000 + ")");
            tvGetCode.setTextColor(Color.parseColor("#b2b2b2"));

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does the same as the back arrow and returns false without calling super for
        // this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SharedUtils.put("isLogin",false);
            BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);

    }
}
