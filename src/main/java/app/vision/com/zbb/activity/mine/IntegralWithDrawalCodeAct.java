/*
 * Runs the screen where a user confirms a points withdrawal with an SMS code. On creation it reads
 * the phone number and amount from the launching intent, shows the phone number, and requests a
 * code at once while a 60-second countdown relabels the get-code text. Taps reach onViewClicked,
 * and the presenter's results come back through the four view callbacks as toasts. A successful
 * withdrawal refreshes account data from stored login values and closes the screen once that
 * refresh reports back.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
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
import app.vision.com.zbb.presenter.IntegralWithdrawalCodePresenter;
import app.vision.com.zbb.utils.ReGetUserInfo;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IIntegralWithdralCodeView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

public class IntegralWithDrawalCodeAct extends MvpActivity<IIntegralWithdralCodeView, IntegralWithdrawalCodePresenter> implements IIntegralWithdralCodeView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    TextView tvPhone;
    EditText edCode;
    ImageView imgCance;
    TextView tvGetCode;
    TextView tvSureWithDraw;

    private String phone;

    private TimeCount timeCount;//60s计时
    private String money;
    private String code;
    private Context mContext;

    /**
     * Nothing in this class assigns CodeKey, so every withdrawal request sends it as the empty
     * string.
     */
    private String CodeKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before init, which dereferences tvTitle, tvPhone and edCode; the generated
        // ViewBinder fills those fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        init();
    }

    private void init() {
        tvTitle.setText("积分提现");

        // Runs for 60000 ms with a tick every 1000 ms; for example, 59999 ms left shows as 59 in
        // the label.
        timeCount = new TimeCount(60000, 1000);
        phone = getIntent().getStringExtra("tel");
        money = getIntent().getStringExtra("money");
        tvPhone.setText(phone);

        // The get-code text stays unfocusable until the timer's onFinish makes it focusable again.
        tvGetCode.setFocusable(false);
        // Only afterTextChanged does anything: it shows the clear icon while the field holds text
        // and hides it when the field is empty.
        edCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgCance.setVisibility(View.VISIBLE);
                } else {
                    imgCance.setVisibility(View.GONE);
                }
            }
        });
        // Requests the first code as soon as the screen opens, which also starts the countdown.
        setSmSCode();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgCance:
                edCode.setText("");
                imgCance.setVisibility(View.GONE);
                break;
            case R.id.tvGetCode:
                setSmSCode();
                break;
            case R.id.tvSureWithDraw:
                //提现
                code = edCode.getText().toString().trim();
                // Only a lower bound is checked, so "12" is rejected with a toast while "1234" and
                // "12345" both pass; break leaves the switch without sending anything.
                if (code.isEmpty() || code.length() < 4) {
                    ToastUtils.show("请输入四位数验证码");
                    break;
                }
                sureWithDraw();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void setSmSCode() {
        // The timer starts before the request, so the countdown runs even when sending fails.
        // getCodeSuccuss also makes the text unclickable, and only the timer's onFinish makes it
        // clickable again.
        timeCount.start();
        presenter.getSMSCode(phone);
    }

    /**
     * 提现
     */
    private void sureWithDraw() {
        presenter.getWithdrawal(phone, money, CodeKey, code);
    }

    @Override
    public void getWithdralSuccuss(Active active) {
        // A refused withdrawal (a wrong code, too few points) comes back here with its own code.
        if (!"0".equals(active.getErrorCode())) {
            ToastUtils.show(active.getMsg());
            return;
        }
        // The getters below read isLoginType, id and key only after init has been called with the
        // "loginType" name.
        SharedUtils.init(mContext, "loginType");
        ToastUtils.show("提现成功");
        ReGetUserInfo reGetUserInfo = new ReGetUserInfo();
        reGetUserInfo.reGetAccountInfo(this, SharedUtils.getInteger("isLoginType"), SharedUtils.getString("id")
                , SharedUtils.getString("key"), 0, mContext, 0, null);
        // The listener is set after reGetAccountInfo has been called; the screen closes only when
        // ReGetUserInfo invokes Listen.
        reGetUserInfo.setGetResultListen(new ReGetUserInfo.successListen() {
            @Override
            public void Listen() {
                finish();
            }
        });
    }

    @Override
    public void getWithdralFail(String failMessage) {
        // A failure message of exactly "OK" is shown as a wrong-code toast; any other message is
        // shown as it is.
        if (failMessage.equals("OK")) {
            Toast.makeText(this, "验证码错误！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, failMessage, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        // An error code of "0" means the SMS was sent; any other code shows the server's message,
        // and the get-code text stays clickable.
        if (codeResult.getErrorCode().equals("0")) {
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);
        } else {
            ToastUtils.show(codeResult.getMsg());
        }
    }

    @Override
    public void getCodeFail(String failMessage) {
        // Maps failure messages the same way getWithdralFail does.
        if (failMessage.equals("OK")) {
            Toast.makeText(this, "验证码错误！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, failMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        /**
         * The first argument is the total time and the second the tick interval, both in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // The null checks cover views cleared by unbind, since onDestroy also calls onFinish
            // directly.
            if (tvGetCode != null) {
                tvGetCode.setFocusable(true);
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            // Calling onFinish directly resets the label and clickability, because cancel alone
            // does not invoke it; cancel then stops any further ticks.
            timeCount.onFinish();
            timeCount.cancel();
        }
        if (IntegralWithDrawalAct.interialsWithDrawAct != null) {
            IntegralWithDrawalAct.interialsWithDrawAct.finish();
        }
    }

    @Override
    public IntegralWithdrawalCodePresenter createPresenter() {
        // The base class exposes this instance as presenter, which setSmSCode and sureWithDraw
        // call.
        return new IntegralWithdrawalCodePresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        // This layout has to contain every id that the ViewBinder looks up as required.
        return R.layout.act_integral_withdrawal_code;
    }

    /**
     * The remaining MvpActivity hooks are left empty; all set-up happens in onCreate through init.
     */
    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }
}
