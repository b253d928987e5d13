/*
 * Runs the six-box SMS code step of an order payment. Typing into a box enables and focuses the
 * next box and disables the current one, and the delete key walks focus back the same way, so one
 * box is enabled at a time. The resend link stays locked behind a 59-second countdown that starts
 * when the screen opens and again after each successful resend. submit joins the six boxes into
 * one code and sends it with orderNo to the presenter. checkValidateCodeSuccess opens
 * OrderSubmitSucActivity on success, and payPurchaseOrderSuccuss replaces orderNo when a new code
 * is requested.
 */
package app.vision.com.zbb.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.OrderPaySuccussBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.OrderPayPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IOrderPayView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.LogUtil;

import supplier.bean.PurchaseOrderDetailsPerfectBean;

/**
 * 验证码
 */
public class OrderSmsActivity extends MvpActivity<IOrderPayView, OrderPayPresenter> implements IOrderPayView {
    /**
     * These view fields are assigned by OrderSmsActivity$$ViewBinder and are null before
     * ButterKnife.bind runs and after unbind.
     */
    TextView tvShowPhoneSendText;
    TextView tvGetCode;
    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    EditText etCode5;
    EditText etCode6;
    TextView tvText;
    LinearLayout ll_include_submit;
    /**
     * Not set by the binder; initView points it at the label view inside the submit area.
     */
    TextView tv_submit;
    /**
     * Created once by countdown; later countdown calls start this same instance again, and
     * onDestroy cancels it.
     */
    private MyCountDownTimer countDownTimer;
    /**
     * orderNo is sent with the entered code. orderId (the order or node paid) asks for a new code.
     * payAmount and isNodePay are passed on to OrderSubmitSucActivity after a successful check.
     */
    private String orderNo;
    private String orderId;
    private String payAmount;
    private boolean isNodePay;


    @Override
    public OrderPayPresenter createPresenter() {
        return new OrderPayPresenter(this);
    }

    /**
     * Closes this screen when the EVENT_REGISTER_FINISH event arrives; other event codes are
     * ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        if (code == EventConstant.EVENT_REGISTER_FINISH) {
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    /**
     * With no intent all four fields keep their defaults: null for the strings and false for
     * isNodePay.
     */
    @Override
    public void initData() {
        if (getIntent() == null) {
            return;
        }
        orderNo = getIntent().getStringExtra("orderNo");
        orderId = getIntent().getStringExtra("orderId");
        payAmount = getIntent().getStringExtra("payAmount");
        isNodePay = getIntent().getBooleanExtra("isNodePay", false);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView and addListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        addListener();
    }

    private void initView() {
        // The lookup runs inside the submit area, so this is the submit area's own tv_text; this
        // local shadows the tvText field.
        TextView tvText = (TextView) ll_include_submit.findViewById(R.id.tv_text);
        tvText.setText("确定");
        // Only the first box starts enabled, and the watchers and clearEdit keep one box enabled
        // at a time as focus moves.
        etCode1.setEnabled(true);
        etCode2.setEnabled(false);
        etCode3.setEnabled(false);
        etCode4.setEnabled(false);
        etCode5.setEnabled(false);
        etCode6.setEnabled(false);
        tv_submit = (TextView) ll_include_submit.findViewById(R.id.tv_text);
        // The resend link is locked as soon as the screen is built.
        countdown();
    }

    private void addListener() {
        // Each watcher moves on once its box holds any text. requestFocus enables, empties and
        // focuses the next box, then clearFocus disables this box but keeps its text for submit.
        etCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(" s:" + s.toString());
                if (s.toString().length() > 0) {
                    requestFocus(etCode2);
                    clearFocus(etCode1);
                }
            }
        });
        etCode2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    requestFocus(etCode3);
                    clearFocus(etCode2);
                }
            }
        });
        etCode3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    requestFocus(etCode4);
                    clearFocus(etCode3);
                }
            }
        });
        etCode4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    requestFocus(etCode5);
                    clearFocus(etCode4);
                }
            }
        });
        etCode5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    etCode6.findFocus();
                    requestFocus(etCode6);
                    clearFocus(etCode5);
                }
            }
        });

        // The sixth box has no successor, so filling it only hides the keyboard and leaves the
        // user to tap the submit area.
        etCode6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    hideInput();
                }
            }
        });
    }

    /**
     * Re-enables the box and clears any digit it still holds before focusing it, so moving into a
     * box always starts it empty. The clear fires that box's watcher with empty text, which does
     * nothing. Example: with etCode3 holding 7, a delete from etCode4 empties etCode3 and puts the
     * cursor in it.
     */
    private void requestFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(true);
        editText.setEnabled(true);
        editText.setFocusableInTouchMode(true);
        if (editText.length() > 0) {
            editText.setSelection(editText.length());
            editText.getText().clear();
        }
        editText.requestFocus();
    }

    /**
     * Stops the box taking focus or input without touching its text, so submit can still read the
     * digit.
     */
    private void clearFocus(EditText editText) {
        if (editText == null)
            return;
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
    }

    /**
     * Only the delete key moves focus here; every key is still passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {//监听删除键
            clearEdit();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Steps back one box from whichever box has focus, from the sixth down to the second; if focus
     * is on the first box or on none, nothing changes.
     */
    private void clearEdit() {
        if (etCode6.isFocused()) {
            requestFocus(etCode5);
            clearFocus(etCode6);
        } else if (etCode5.isFocused()) {
            requestFocus(etCode4);
            clearFocus(etCode5);
        } else if (etCode4.isFocused()) {
            requestFocus(etCode3);
            clearFocus(etCode4);
        } else if (etCode3.isFocused()) {
            requestFocus(etCode2);
            clearFocus(etCode3);
        } else if (etCode2.isFocused()) {
            requestFocus(etCode1);
            clearFocus(etCode2);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_sms;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initListener() {

    }

    /**
     * Greys out and locks the resend link, then starts the timer; MyCountDownTimer.onFinish
     * unlocks it.
     */
    private void countdown() {
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(getResources().getColor(R.color.color_666));
        if (countDownTimer == null)
            countDownTimer = new MyCountDownTimer(59060, 1000);
        countDownTimer.start();
    }

    /**
     * An inner class, so it writes straight to this activity's tvGetCode on each tick and when it
     * finishes.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d("onTick:" + millisUntilFinished);
            // Integer division drops the fraction, so 12999 ms shows 12. Under 1000 ms the value
            // is 0 and the previous label stays until onFinish.
            long value = millisUntilFinished / 1000;
            if (value > 0)
                tvGetCode.setText(value + "s后重新获取验证码");
        }

        @Override
        public void onFinish() {
            // Re-enables the link, restores its colour and resets the label text.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取验证码");
            tvGetCode.setTextColor(Color.parseColor("#1DC597"));

            LogUtil.d("onFinish:");
        }
    }

    /**
     * Joins the boxes in order and refuses a code that is empty or shorter than six characters.
     * For example, boxes 4, 8 and 1 with three empty ones give 481, which is refused as too short.
     * A full code goes to checkValidateCode with orderNo, and the answer comes back in
     * checkValidateCodeSuccess.
     */
    private void submit() {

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
        if (TextUtils.isEmpty(sb.toString())) {
            ToastUtil.showToast("输入验证码");
            return;
        }
        if (sb.toString().length() < 6) {
            ToastUtil.showToast("请输入6位数验证码");
            return;
        }
        String code = sb.toString();
        Map<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("verificationCode", code);
        presenter.checkValidateCode(param);

    }

    /**
     * The binder wires the submit area, the resend link and the back button to this method.
     */
    public void onViewClicked(View view) {
        // A resend click can only arrive between countdowns, because tvGetCode is disabled while a
        // countdown runs and a disabled view delivers no clicks.
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The balance payment sends the code, so it is asked for again as OrderPayActivity
                // sent it (not WeChat, channel type 0).
                if (isNodePay) {
                    presenter.payPlatformHostOrder(orderId, false, 0);
                } else {
                    presenter.payPurchaseOrder(orderId, false, 0);
                }
                break;
            case R.id.ll_include_submit:
                submit();
                break;
            case R.id.btn_left_back:
                finish();
                break;
        }
    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsPerfectBean bean) {

    }


    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol baseProtocol) {
        // An errorCode of "0" means the code was accepted. Any other value shows the server
        // message and leaves the boxes as they are for another try.
        if (baseProtocol.getErrorCode().equals("0")) {
            OrderPayActivity.needFinish = true;
            BaseUtils.with(this)
                    .put("payAmount", payAmount)
                    .put("isNodePay", isNodePay).into(OrderSubmitSucActivity.class);
            finish();
        } else {
            ToastUtils.show(baseProtocol.getMsg());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, for example when the success screen opens
        // over it.
        hideInput();
    }

    @Override
    public void payPurchaseOrderSuccuss(OrderPaySuccussBean bean) {
        // The new code belongs to the new payment's order number.
        if (bean.getData() != null) {
            orderNo = bean.getData().getBizOrderNo();
            countdown();
        } else {
            // With no data, the old orderNo is kept, the countdown is not restarted and the server
            // message is shown.
            ToastUtils.show(bean.getMsg());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // tvGetCode after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet; then there is no
        // window token and nothing is hidden.
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
