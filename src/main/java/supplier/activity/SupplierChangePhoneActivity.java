/*
 * Runs the first step of changing a supplier's phone number. The screen shows the mobile number
 * from the login bean and asks the presenter for an SMS code for that number. It then sends the
 * number and the entered six-digit code to be checked. On success, it opens
 * SupplierChangePhoneNewActivity and finishes. oldPhone is filled only when the code button is
 * tapped, so the confirm step relies on that tap happening first. A 60-second countdown locks the
 * code button after each successful send, and onDestroy cancels it.
 */
package supplier.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PreventClickUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;

import supplier.presenter.SupplierPhonePresenter;
import supplier.view.SupplierPhoneView;

public class SupplierChangePhoneActivity extends MvpActivity<SupplierPhoneView, SupplierPhonePresenter> implements SupplierPhoneView {
    ImageView btnLeftBack;
    TextView tvTitle;
    TextView tvPhone;
    EditText edCode;
    ImageView imgCanceOne;
    TextView tv_code;
    TextView tv_config;
    /**
     * Starts as an empty string. It is set from the displayed number when the code button is
     * tapped, and that value is sent later on confirm.
     */
    private String newPhone = "";
    private String oldPhone = "";

    @Override
    public SupplierPhonePresenter createPresenter() {
        return new SupplierPhonePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter is attached to this activity as its view, so that the results of its
        // requests come back to the callbacks below.
        presenter.attachView(getMvpView());
        tvTitle.setText("修改手机号");
        // When no login bean exists, the number stays blank, and tapping the code button then
        // shows a toast and sends nothing.
        if (Constant.gysLoginBean != null) {
            tvPhone.setText(Constant.gysLoginBean.getMobile());
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_phone_change;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    private boolean isOld;
    private String oldCode;
    private CountDownTimer countDownTimer;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_code:
                // The number is taken from the displayed text, not from the login bean, and
                // trimmed before it is checked.
                oldPhone = tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(oldPhone)) {
                    ToastUtil.showToast("获取原手机号码失败!请重新登陆再试!");
                    return;
                }
                isOld = true;
                // The true flag marks the request as being for the current (old) number, and
                // getCodeSuccuss receives it back.
                presenter.getSMSCode(tvPhone.getText().toString().trim(), true);
                break;
            case R.id.tv_config:
                oldCode = edCode.getText().toString().trim();
                if (TextUtils.isEmpty(oldCode)) {
                    ToastUtil.showToast("请输入原号码验证码!");
                    return;
                }
                // Only exactly six characters pass this check. For example, "12345" or "1234567"
                // stops here with a toast.
                if (oldCode.length() != 6) {
                    ToastUtil.showToast("请输入原号码六位数验证码!");
                    return;
                }
                // The verification request is sent only when isFastClick(1500) returns true for
                // this tap.
                if (PreventClickUtils.isFastClick(1500)) {
                    presenter.getCodePasswordOld(oldPhone, oldCode);
                }
                break;
        }
    }

    @Override
    public void updateGysPhoneSuccuss(Active active) {
        // An error code of "0" counts as success. Any other code shows the server's message and
        // keeps the user on this screen.
        if (active.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity()).into(SupplierChangePhoneNewActivity.class);
            finish();
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void updateGysPhoneFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void getCodeSuccuss(CodeResult active, boolean isOldPhone) {
        if (active.getErrorCode().equals("0")) {
            // The countdown lasts 60000 ms and ticks every 1000 ms. Whole seconds are shown, so
            // for example 45000 ms left displays as 45. The button stays unclickable until
            // onFinish.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_code.setClickable(false); // 禁用
                    tv_code.setText("已发送" + "(" + millisUntilFinished / 1000 + ")");
                    tv_code.setTextColor(Color.parseColor("#b2b2b2"));
                }

                @Override
                public void onFinish() {
                    tv_code.setClickable(true);  // 启用
                    tv_code.setText("获取验证码");
                    tv_code.setTextColor(getResources().getColor(R.color.orange_chat));
                }
            };
            countDownTimer.start();
            ToastUtil.showToast("发送成功，请查收");
        } else {
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void getCodeFail(String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops its ticks from updating the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
