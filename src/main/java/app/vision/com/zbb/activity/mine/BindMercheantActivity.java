/*
 * Lets the user link an existing account by phone number and SMS code, choosing one of two
 * exclusive options: left (type 1) or right (type 2). Clicks arrive through onViewClicked; getCode
 * and submit check the inputs and pass them to the presenter, which answers through the
 * IMerchantView callbacks below. A successful code request starts a countdown that locks the
 * get-code button. A successful bind posts an event on the default EventBus and closes the screen.
 * The chosen type lives in one field that the intent, toggleView and submit all share.
 */
package app.vision.com.zbb.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.mine.presenter.MerchantPresenter;
import app.vision.com.zbb.activity.mine.view.IMerchantView;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.constant.EventConstant;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import org.xutils.common.util.LogUtil;

/**
 * 绑定已有商户
 */
public class BindMercheantActivity extends MvpActivity<IMerchantView, MerchantPresenter> implements IMerchantView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    ImageView ivLeft;
    ImageView ivLeftCheck;
    RelativeLayout llLeft;
    ImageView ivRight;
    ImageView ivRightCheck;
    RelativeLayout llRight;
    EditText edRefereePhone;
    EditText edCode;
    TextView tvGetCode;
    LinearLayout llCode;
    TextView tvSumbit;
    /**
     * Created on the first successful code request and reused for every later countdown.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_bind_merchant_new;
    }

    @Override
    public MerchantPresenter createPresenter() {
        return new MerchantPresenter(this);
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            // A missing extra falls back to 1, the same value the field starts with, so type stays
            // 1 unless the intent carries another value.
            type = getIntent().getIntExtra("type", 1);
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * 发送验证码成功开启倒计时
     */
    private void countdown() {
        // The button stays disabled and gray until onFinish, so no second code request can be sent
        // while the countdown runs.
        tvGetCode.setEnabled(false);
        tvGetCode.setBackgroundColor(this.getResources().getColor(R.color.gray_btn_bg_color));
        if (countDownTimer == null) {
            // 59*1000 + 60 gives 59060 ms with 1000 ms ticks. The first tick still divides to 59
            // even if up to 60 ms have passed, and the label then counts 59 down to 1.
            countDownTimer = new MyCountDownTimer(59*1000 + 60, 1000);
        }
        countDownTimer.start();
    }


    /**
     * 倒计时内部类
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         *
         * @param millisInFuture 总时长
         * @param countDownInterval 间隔时长
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("onTick:" + millisUntilFinished);
            // Integer division truncates, so 1060 ms left shows as 1. Under 1000 ms the quotient
            // is 0, and the text is left unchanged until onFinish resets it.
            long timer = millisUntilFinished / 1000;
            if (timer > 0) {
                tvGetCode.setText("获取验证码(" + timer + ")");
            }
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            // Re-enables the button with a fixed background color and the plain label, so the next
            // click can request a new code.
            tvGetCode.setBackgroundColor(Color.parseColor("#2FD4A7"));
            tvGetCode.setText("获取验证码");
            LogUtil.d("onFinish:");
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout views to exist, so it comes after super.onCreate. initView
        // comes after bind because it reads the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initListener() {

    }

    private int type = 1;

    private void initView() {
        tvTitle.setText("绑定已有账户");
        toggleView(type);
    }

    /**
     * 切换选择
     *
     * @param type
     */
    private void toggleView(int type) {
        // Values other than 1 and 2 are stored but change no check mark. submit sends whatever is
        // stored here.
        this.type = type;
        switch (type) {
            case 1:
                ivLeftCheck.setVisibility(View.VISIBLE);
                ivRightCheck.setVisibility(View.GONE);
                break;
            case 2:
                ivLeftCheck.setVisibility(View.GONE);
                ivRightCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getCode() {
        // The countdown does not start here; it begins only in getCodeSuccuss once the server
        // reports success.
        String phone = ViewUtils.getTextValue(edRefereePhone);
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入已有账户手机号");
            return;
        }
        // Only a length under 11 is rejected, so longer input or input with non-digit characters
        // still reaches the presenter.
        if (phone.length() < 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // 正确获取验证码
        presenter.getSmsCode(phone);
    }

    /**
     * 确定
     */
    private void submit() {
        String phone = ViewUtils.getTextValue(edRefereePhone);
        String code = ViewUtils.getTextValue(edCode);
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入已有账户手机号");
            return;
        }
        if (phone.length() < 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        // type is sent as its decimal string, for example "2" when the right option was chosen.
        presenter.bindMerchant(phone, code, String.valueOf(type));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.ll_left:
                toggleView(1);
                break;
            case R.id.ll_right:
                toggleView(2);
                break;
            case R.id.tvGetCode:
                getCode();
                break;
            case R.id.tvSumbit:
                submit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to tvGetCode after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void bindMerchantSuccess(GsonBaseProtocol gsonBaseProtocol) {
        // Error code "0" means success. Any other code, or a null response, shows the server
        // message or a fixed failure text and keeps the screen open for another try.
        if (gsonBaseProtocol != null && gsonBaseProtocol.getErrorCode().equals("0")) {
            ToastUtil.showToast("账户绑定成功");
            // Posted before finish, so subscribers to EVENT_BINDMAERCHSUCCESS on the default bus
            // receive it.
            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_BINDMAERCHSUCCESS));
            finish();
        } else {
            ToastUtil.showToast(gsonBaseProtocol != null ? gsonBaseProtocol.getMsg() : "账户绑定失败");
        }
    }

    @Override
    public void bindMerchantFail(String msg) {
        // The msg argument is ignored, and the user always sees the same fixed text.
        ToastUtil.showToast("账户绑定失败");
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * The switch-merchant and switch-user callbacks of IMerchantView have no work on this screen
     * and do nothing.
     */
    @Override
    public void switchMerchantSuccess(NewLoginServiceResult newLoginServiceResult) {

    }

    @Override
    public void switchMerchantFail(String msg) {

    }

    @Override
    public void switchUserSuccess(NewLoginResult newLoginResult) {

    }

    @Override
    public void switchUserFail(String msg) {

    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {
        if (codeResult != null && codeResult.getErrorCode().equals("0")) {
            countdown();
        } else {
            ToastUtil.showToast(codeResult != null ? codeResult.getMsg() : "验证码发送失败");
        }
    }

    @Override
    public void getCodeFail(String msg) {
        ToastUtil.showToast("验证码发送失败");
    }

}
