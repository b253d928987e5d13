/*
 * Lets a supplier replace the account phone number in two steps. The code button reads the new
 * number and asks the presenter to send an SMS code. The confirm button checks the entered code
 * and asks the presenter to update the number, passing the old number read in onCreate. The
 * presenter reports back through the success and failure callbacks, which show a toast, start a
 * 60-second resend countdown or close the screen.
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
import app.vision.com.zbb.utils.PreventClickUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;

import supplier.presenter.SupplierPhonePresenter;
import supplier.view.SupplierPhoneView;

public class SupplierChangePhoneNewActivity extends MvpActivity<SupplierPhoneView, SupplierPhonePresenter>
        implements SupplierPhoneView {

    ImageView btnLeftBack;
    TextView tvTitle;
    EditText edPhone;
    EditText edCode2;
    ImageView imgCanceOne2;
    TextView tv_code2;
    TextView tv_config;
    /**
     * Set only by the code button; the confirm button sends this value and does not re-read the
     * box.
     */
    private String newPhone = "";
    /**
     * Stays empty unless Constant.gysLoginBean is set when onCreate runs.
     */
    private String oldPhone = "";
    private String newCode;
    private CountDownTimer countDownTimer;

    @Override
    public SupplierPhonePresenter createPresenter() {
        return new SupplierPhonePresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_phone_new_change;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of tvTitle or the other view fields, which are null
        // until then.
        ButterKnife.bind(this);
        presenter.attachView(getMvpView());

        tvTitle.setText("修改手机号");
        if (Constant.gysLoginBean != null) {
            oldPhone = Constant.gysLoginBean.getMobile();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to tv_code2 after the activity is gone; the
        // timer is null if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_code2:
                // The text is trimmed, so a box holding only spaces counts as empty and no code is
                // requested.
                newPhone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtil.showToast("请输入新手机号!");
                    return;
                }

                presenter.getSMSCode(newPhone, false);
                break;
            case R.id.tv_config:
                // This only checks that the box is not empty. The number sent is newPhone from the
                // last code request, so editing the box after requesting a code does not change
                // what is sent.
                if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入新手机号!");
                    return;
                }

                newCode = edCode2.getText().toString().trim();
                if (TextUtils.isEmpty(newCode)) {
                    ToastUtil.showToast("请输入新号码验证码!");
                    return;
                }
                // Length is counted after trimming, so '12345' or '1234567' is rejected and
                // exactly six characters pass; digits are not checked.
                if (newCode.length() != 6) {
                    ToastUtil.showToast("请输入新号码六位数验证码!");
                    return;
                }

                // The update is sent only when PreventClickUtils.isFastClick(1500) returns true;
                // otherwise the tap is dropped without a message.
                if (PreventClickUtils.isFastClick(1500)) {
                    presenter.updateGysPhone(newPhone, oldPhone, newCode);
                }
                break;
        }
    }

    @Override
    public void updateGysPhoneSuccuss(Active gYSLoginBean) {
        // An error code of '0' counts as success; any other code shows the server message and
        // keeps the screen open.
        if (gYSLoginBean.getErrorCode().equals("0")) {
            ToastUtil.showToast("修改手机号成功!");
            finish();
        } else {
            ToastUtil.showToast(gYSLoginBean.getMsg());
        }
    }

    @Override
    public void updateGysPhoneFail(String meg) {
        ToastUtil.showToast(meg);
    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult, boolean isChangePassWord) {
        if (codeResult.getErrorCode().equals("0")) {
            // The timer runs for 60,000 ms and ticks about every 1,000 ms; the code view stays
            // unclickable until onFinish restores it.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                /**
                 * 倒计时过程中回调
                 * @param millisUntilFinished
                 */
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_code2.setClickable(false);
                    // This uses integer division, so 59,400 ms remaining shows as 59.
                    tv_code2.setText("已发送(" + millisUntilFinished / 1000 + ")");
                    tv_code2.setTextColor(Color.parseColor("#b2b2b2"));
                }

                /**
                 * 倒计时结束后回调
                 */
                @Override
                public void onFinish() {
                    tv_code2.setClickable(true);
                    tv_code2.setText("获取验证码");
                    tv_code2.setTextColor(getResources().getColor(R.color.orange_chat));

                }
            }.start();
            ToastUtil.showToast("发送成功，请查收");
        } else {
            ToastUtil.showToast(codeResult.getMsg());
        }
    }

    @Override
    public void getCodeFail(String meg) {
        ToastUtil.showToast(meg);
    }


}
