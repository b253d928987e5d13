/*
 * Runs the change-password screen, where the user enters the old password, a new one and a
 * confirmation. Tapping save checks these locally, then hands transformed values to
 * PasswordChangePresenter. The presenter reports back through the IPasswordChangeView callbacks:
 * errorCode "0" means success, and any other code shows the message from the response.
 * Constant.loginType decides whether the presenter is attached to the view, and whether the
 * forgot-password link is shown. Each input row has a clear icon and a background that follows
 * focus.
 */
package app.vision.com.zbb.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.PasswordChangePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.PreventClickUtils;
import app.vision.com.zbb.utils.ReGetUserInfo;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPasswordChangeView;
import app.vision.com.zbb.widget.PasswordTextWatcher;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class PassWordAct extends MvpActivity<IPasswordChangeView,PasswordChangePresenter> implements IPasswordChangeView {
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText edOldPassword;
    EditText edNewPassword;
    EditText edSurePassword;
    AutoLinearLayout layoutSave;
    ImageView imgCanceOne;
    ImageView imgCanceTwo;
    ImageView imgCanceThree;
    AutoLinearLayout ll_newPassword;
    AutoLinearLayout ll_OldPassword;
    AutoLinearLayout ll_surePassword;
    private Context mContext;
    /**
     * A public static handle to the live instance, reachable from anywhere in the app. It is set
     * in onCreate and cleared in onDestroy only while it still refers to this instance.
     */
    public static Activity passWordAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before init, because init dereferences the bound title and input
        // fields.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext=this;
        passWordAct=this;
        init();
        // Only login types 2 and 99 attach the view here. updataPassword attaches it again for
        // these types before each request.
        if(Constant.loginType==2|| Constant.loginType==99){
            presenter.attachView(getMvpView());
        }
    }

    @Override
    public PasswordChangePresenter createPresenter() {
        return new PasswordChangePresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops this instance, when destroyed, from wiping the reference to a
        // newer instance created before it.
        if (passWordAct == this) {
            passWordAct = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化View
     */
    private void init() {
        tvTitle.setText("修改密码");
        tvTitleRight.setText("忘记密码");
        tvTitleRight.setTextColor(Color.parseColor("#4c4c4c"));
       // The forgot-password link is only made visible when loginType is not 3. For type 3 it
       // keeps whatever visibility it already had.
       if(Constant.loginType!=3){
           tvTitleRight.setVisibility(View.VISIBLE);
       }

        // The index picks which row container recolours on focus: 0 for old, 1 for new, 2 for
        // confirmation.
        initAllEditText(edOldPassword, imgCanceOne, 0);
        initAllEditText(edNewPassword, imgCanceTwo, 1);
        initAllEditText(edSurePassword, imgCanceThree, 2);
        initPasswordTextWatcher(edOldPassword);
        initPasswordTextWatcher(edNewPassword);
        initPasswordTextWatcher(edSurePassword);
    }

    /**
     * Every override only delegates to super, so each field behaves exactly as PasswordTextWatcher
     * makes it.
     */
    private void initPasswordTextWatcher(EditText editText){
        editText.addTextChangedListener(new PasswordTextWatcher(editText){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    /**
     * 初始化所有的输入框
     *
     * @param editText
     * @param imageView
     */
    private void initAllEditText(final EditText editText, final ImageView imageView, final int index) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the clear icon appears only if the field already holds text, so an
                // empty field offers no clear button. The row border turns orange.
                if (hasFocus) { // 获得焦点
                    if (!editText.getText().toString().equals("")) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                    switch (index) {
                        case 0:
                            ll_OldPassword.setBackgroundResource(R.drawable.shape_orange_round_bk);
                            break;
                        case 1:
                            ll_newPassword.setBackgroundResource(R.drawable.shape_orange_round_bk);
                            break;
                        case 2:
                            ll_surePassword.setBackgroundResource(R.drawable.shape_orange_round_bk);
                            break;
                    }
                } else { // 失去焦点
                    // Losing focus always hides the icon, even when text is present, and restores
                    // the white border. An index outside 0-2 changes no background.
                    imageView.setVisibility(View.GONE);
                    switch (index) {
                        case 0:
                            ll_OldPassword.setBackgroundResource(R.drawable.shape_white_round_bk);
                            break;
                        case 1:
                            ll_newPassword.setBackgroundResource(R.drawable.shape_white_round_bk);
                            break;
                        case 2:
                            ll_surePassword.setBackgroundResource(R.drawable.shape_white_round_bk);
                            break;
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher shows the icon whenever the text is non-empty, whatever the focus
                // state. Clearing a field therefore hides its icon through this path.
                if (editable.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onToLogin() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.updata_password;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    /**
     * All three inputs are read and trimmed before the switch, so leading and trailing spaces are
     * never part of a submitted password.
     */
    public void onViewClicked(View view) {
        String oldPassword = edOldPassword.getText().toString().trim();
        String newPassword = edNewPassword.getText().toString().trim();
        String surePassword = edSurePassword.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgCanceOne:
                edOldPassword.setText("");
                break;
            case R.id.imgCanceThree:
                edSurePassword.setText("");
                break;
            case R.id.imgCanceTwo:
                edNewPassword.setText("");
                break;
            case R.id.tv_title_right:
                BaseUtils.with(PassWordAct.this).into(ForgetPasswordAct.class);
                break;
            case R.id.layoutSave:
                // Validation runs only when isFastClick(1500) returns true, in addition to the
                // listener's own debouncing.
                if (PreventClickUtils.isFastClick(1500)) {
                    updataPassword(oldPassword, newPassword, surePassword);
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: empty old
     * password, new password not 6-20 characters, new equal to old, empty confirmation,
     * confirmation different from new. Example: a new password of "abc12" fails on length (5). A
     * new password of "abc1234" with confirmation "abc1235" passes the first four checks and fails
     * on the mismatch.
     */
    private void updataPassword(String oldPassword, String newPassword, String surePassword) {
        if (oldPassword.isEmpty()) {
            ToastUtils.show("请输入旧密码！");
            return;
        }
        if (newPassword.isEmpty()||(newPassword.length()<6 || newPassword.length()>20)) {
            ToastUtils.show("请输入6-20位新密码！");
            return;
        }
        if (newPassword.equals(oldPassword)) {
            ToastUtils.show("新密码与旧密码一样！");
            return;
        }
        if (surePassword.isEmpty()) {
            ToastUtils.show("请确认新密码！");
            return;
        }
        if (!newPassword.equals(surePassword)) {
            ToastUtils.show("两次输入的新密码不一致！");
            return;
        }
        if (newPassword.length() < 6) {
            ToastUtils.show("密码等级太低，密码长度至少要6位");
            return;
        }
        // Only the old and confirmation values pass through CreateSignUtils.passWord. By this
        // point the confirmation equals the new password, so it is sent as the new value.
        oldPassword = CreateSignUtils.passWord(oldPassword);
        surePassword = CreateSignUtils.passWord(surePassword);
        // Types 1, 3 and 4 send the request at once, while types 2 and 99 re-attach the view
        // first. Any other loginType sends nothing and shows no message.
        if (Constant.loginType == 1||Constant.loginType == 4) {
            presenter.changePassword(oldPassword, surePassword);
        } else  if (Constant.loginType == 2||Constant.loginType==99) {
            presenter.attachView(getMvpView());
            presenter.changePassword(oldPassword, surePassword);
        } else if (Constant.loginType == 3) {
            presenter.changePassword(oldPassword, surePassword);
        }
    }

    @Override
    public void changePasswordSuccuss(Active active) {
        // errorCode is compared as a string. "0" opens a success dialog, and any other code toasts
        // the message from the response.
        if(active.getErrorCode().equals("0")){
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(PassWordAct.this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitleText("成功");
            sweetAlertDialog.setContentText("您已成功修改密码");
            sweetAlertDialog.setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    // The preferences are opened under the "loginType" store before reading the
                    // saved login type, user id and key that are used to reload account info.
                    // finish runs right after the reload call.
                    SharedUtils.init(mContext, "loginType");
                    Integer isLoginType = SharedUtils.getInteger("isLoginType");
                    String uid = SharedUtils.getString("id");
                    String userKey = SharedUtils.getString("key");
                    //重新获取用户所有信息
                    new ReGetUserInfo().reGetAccountInfo(PassWordAct.this,isLoginType, uid, userKey,0,mContext,0,null);
                    finish();
                }
            });
            sweetAlertDialog.show();
        }else {
            Toast.makeText(PassWordAct.this,active.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void changePasswordFail(String message) {
        // A message of exactly "OK" is shown as a verification-code error instead of being echoed.
        if(message.equals("OK")){
            Toast.makeText(PassWordAct.this,"验证码错误！", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(PassWordAct.this,message, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void changeGysPasswordSuccuss(Active active) {
        // On success this variant only toasts and finishes, with no dialog and no account reload.
        if(active.getErrorCode().equals("0")){
            ToastUtil.showToast("修改密码成功!");
            finish();
        }else{
            ToastUtil.showToast(active.getMsg());
        }
    }

    @Override
    public void changeGysPasswordFail(String message) {
        ToastUtil.showToast(message);
    }
}
