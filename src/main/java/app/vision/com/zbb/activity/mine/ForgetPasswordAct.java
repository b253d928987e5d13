/*
 * Runs the password-reset screen: it fills in the phone number from the current login state, lets
 * the user request an SMS code, submits a new password with that code and reacts to the
 * presenter's results. onCreate binds the views first, init then sets up focus highlights, clear
 * icons and the password watcher, and only after that is the view attached to the presenter.
 * Constant.loginType chooses both where the phone number comes from and which type string goes
 * with the reset: 1 or 4 in one group, 2 or 99 in the other. One shared TimeCount locks tvCode for
 * 60 seconds. Failed code requests, the success dialog and onDestroy call cancel and onFinish on
 * it to stop the countdown and restore the button.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.PasswordForgetPresenter;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.ReGetUserInfo;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPasswordForgetView;
import app.vision.com.zbb.widget.PasswordTextWatcher;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class ForgetPasswordAct extends MvpActivity<IPasswordForgetView, PasswordForgetPresenter> implements IPasswordForgetView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout ll_phone;
    AutoLinearLayout ll_password;
    AutoLinearLayout ll_code;
    TextView edPhone;
    EditText edPassword;
    EditText edCode;
    AutoLinearLayout layoutSave;
    TextView tvCode;
    ImageView imgCanceOne;
    ImageView imgCanceTwo;

    /**
     * Holds this same activity, for the SharedUtils and ReGetUserInfo calls inside the dialog
     * listener.
     */
    private Context mContext;
    /**
     * Created once in init, so it is null before init runs.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, which reads tvTitle, edPhone and the other bound fields.
        ButterKnife.bind(this);
        //修改状态栏字体颜色为黑色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        init();
        // Attached last, once every listener is in place.
        presenter.attachView(getMvpView());
    }

    private void init() {
        tvTitle.setText("重置密码");
        // Types 1 and 4 read the number from Constant.accountResult, and types 2 and 99 read it
        // from Constant.gysLoginBean. Any other type, or a null source object, leaves edPhone as
        // the layout set it.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            if (Constant.accountResult != null) {
                edPhone.setText(Constant.accountResult.getData().getWorker().getMobile());
            }
        } else if (Constant.loginType == 2 || Constant.loginType == 99) {
            if (Constant.gysLoginBean != null) {
                edPhone.setText(Constant.gysLoginBean.getMobile());
            }
        }
        // 60000 ms in 1000 ms steps gives about sixty ticks, each showing the whole seconds left.
        timeCount = new TimeCount(60000, 1000);
        // Index 0 pairs the password field with ll_password and imgCanceOne; index 1 pairs the
        // code field with ll_code and imgCanceTwo.
        initAllEditText(edPassword, imgCanceOne, 0);
        initAllEditText(edCode, imgCanceTwo, 1);
        // edPhone gets only the background highlight, no clear icon.
        edPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_phone.setBackgroundResource(R.drawable.shape_orange_round_bk);
                } else {
                    ll_phone.setBackgroundResource(R.drawable.shape_white_round_bk);
                }

            }
        });
        initPasswordTextWatcher(edPassword);
    }

    /**
     * Each override only calls super, so all input handling comes from PasswordTextWatcher.
     */
    private void initPasswordTextWatcher(EditText edPassword) {
        edPassword.addTextChangedListener(new PasswordTextWatcher(edPassword) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.beforeTextChanged(charSequence, i, i1, i2);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
            }
        });
    }


    /**
     * Every value is read from the views at click time and trimmed, so leading or trailing spaces
     * never reach validation or the request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgCanceOne:
                edPassword.setText("");
                break;
            case R.id.imgCanceTwo:
                edCode.setText("");
                break;
            case R.id.layoutSave:
                savePassWord(edPhone.getText().toString().trim(), edPassword.getText().toString().trim(), edCode.getText().toString().trim());
                break;
            case R.id.tvCode:
                setSmSCode(edPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * An index other than 0 or 1 matches neither switch and changes no background.
     */
    private void initAllEditText(EditText et, ImageView imgCance, int index) {
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    switch (index) {
                        case 0:
                            ll_password.setBackgroundResource(R.drawable.shape_orange_round_bk);
                            break;
                        case 1:
                            ll_code.setBackgroundResource(R.drawable.shape_orange_round_bk);
                            break;
                    }

                } else {
                    switch (index) {
                        case 0:
                            ll_password.setBackgroundResource(R.drawable.shape_white_round_bk);
                            break;
                        case 1:
                            ll_code.setBackgroundResource(R.drawable.shape_white_round_bk);
                            break;
                    }
                }
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tapping a clear icon sets the text to empty, which ends up here and hides that
                // icon again.
                if (editable.length() > 0) {
                    imgCance.setVisibility(View.VISIBLE);
                } else {
                    imgCance.setVisibility(View.GONE);
                }
            }
        });
    }

    // 获取验证码 60S 倒计时
    private void setSmSCode(String isRegister) {
        // isRegister holds the phone number. An empty value is rejected before the format check,
        // so each case shows its own message.
        if (isRegister.isEmpty()) {
            ToastUtils.show("请输入手机号！");
            return;
        }
        if (StringUtil.isNotMobileNO(isRegister)) {
            ToastUtils.show("请输入正确的手机号！");
            return;
        }
        // The button is locked and the countdown starts before the request goes out; a failed
        // request stops the countdown and unlocks the button.
        tvCode.setClickable(false);
        timeCount.start();
        presenter.getSMSCode(isRegister);
    }

    /**
     * Checks run in the order phone, password, length, code, and the first failure shows a message
     * and stops. For example, a 5-character password is stopped by the 6-20 length check even when
     * the code is also empty.
     */
    private void savePassWord(String phone, String password, String code) {
        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.show("请输入6-20位新密码");
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show("请输入6-20位新密码");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show("请输入4位数验证码");
            return;
        }
        if (password.length() < 6) {
            ToastUtils.show("密码等级太低，长度最少要6位");
            return;
        }
        // Only the result of CreateSignUtils.passWord is passed on; the plain password is not
        // sent.
        String md5 = CreateSignUtils.passWord(password);
        // The first argument is "5" for login types 1 and 4 and "4" for types 2 and 99. For any
        // other type no request is sent and no message appears.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            presenter.passwordForget("5", md5, phone, code);
        } else if (Constant.loginType == 2 || Constant.loginType == 99) {
            presenter.passwordForget("4", md5, phone, code);
        }

    }

    @Override
    public void changePasswordSuccuss(Active date) {
        // An error code of "0" means success. Any other code shows the server's msg in a toast and
        // keeps the screen open.
        if (date.getErrorCode().equals("0")) {
            final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(ForgetPasswordAct.this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText("成功");
            sweetAlertDialog.setContentText("您已成功修改密码");
            sweetAlertDialog.setConfirmText("确定")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // onFinish restores tvCode, then cancel stops any further ticks before
                            // the screen closes.
                            timeCount.onFinish();
                            timeCount.cancel();
                            SharedUtils.init(mContext, "loginType");
                            // passWordAct is a static reference to a PassWordAct instance and is
                            // finished only when it is set.
                            if (PassWordAct.passWordAct != null) {
                                PassWordAct.passWordAct.finish();
                            }
                            ReGetUserInfo userInfo = new ReGetUserInfo();
                            // Account data is reloaded with the login type, id and key stored in
                            // SharedUtils, and then this screen closes.
                            userInfo.reGetAccountInfo(ForgetPasswordAct.this, SharedUtils.getInteger("isLoginType"),
                                    SharedUtils.getString("id"), SharedUtils.getString("key"), 0, mContext, 0, null);
                            finish();
                        }
                    });
            sweetAlertDialog.show();
        } else {
            Toast.makeText(this, date.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void changePasswordFail(String msg) {
        // The toast text is fixed; the msg argument is not shown.
        ToastUtil.showToast("验证码错误！");
    }

    @Override
    public void getCodeSuccuss(CodeResult date) {
        // On "0", tvCode stays unclickable so the running countdown keeps the lockout. Otherwise
        // the countdown is stopped and reset, and the server's msg is shown.
        if (date.getErrorCode().equals("0")) {
            ToastUtils.show("发送成功，请查收");
            tvCode.setClickable(false);

        } else {
            timeCount.cancel();
            timeCount.onFinish();
            ToastUtils.show(date.getMsg());
        }
    }

    @Override
    public void getCodeFail(String msg) {
        timeCount.cancel();
        timeCount.onFinish();
        ToastUtils.show("获取验证码失败");
    }

    @Override
    public void changeGysPasswordSuccuss(Active active) {
        // This path removes PassWordAct.passWordAct from ActivityCollector rather than calling
        // finish on it.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改密码成功!");
            ActivityCollector.removeActivity(PassWordAct.passWordAct);
            finish();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void changeGysPasswordFail(String msg) {
        ToastUtil.showToast(msg);
    }


    // 验证码60S倒计时 倒计时器
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds by integer division: 42500 ms left shows 42.
            tvCode.setText("获取验证码" + "(" + millisUntilFinished / 1000 + ")");
            tvCode.setTextColor(Color.parseColor("#b2b2b2"));
        }

        @Override
        public void onFinish() {
            tvCode.setText("获取验证码");
            tvCode.setClickable(true);
            tvCode.setTextColor(getResources().getColor(R.color.text_color));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no later tick writes to tvCode after destroy. Any exception thrown by
        // this cleanup is ignored.
        try {
            timeCount.cancel();
            timeCount.onFinish();
        } catch (Exception e) {
        }
    }


    @Override
    public PasswordForgetPresenter createPresenter() {
        return new PasswordForgetPresenter(this);
    }

    /**
     * The layout that holds every id the binder looks up.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.forget_password;
    }

    @Override
    public View getLoadingTargeView() {
        // No view is given for the loading state.
        return null;
    }

    /**
     * These remaining base-class hooks are empty; all setup happens in onCreate and init.
     */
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

}
