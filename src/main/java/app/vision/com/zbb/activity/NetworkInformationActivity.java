/*
 * Collects a merchant's network-entry details from six text fields, validates them and, on submit,
 * packs them into a map that is handed to NetworkInformationSubmitActivity. onCreate binds the
 * views and sets the title; clicks from the binder reach onViewClicked, which either closes the
 * screen or runs check and forwards the map. The map parmars is shared state: check fills it, and
 * onActivityResult either replaces it with the map the next screen returns or closes this screen
 * when that screen reports completion. addInfoSuccess and addInfoFaild are presenter callbacks
 * that report an upload result with a toast or by opening AuditingActivity.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import supplier.bean.MsgPushListBean;
import supplier.presenter.SupplierHomePresenter;
import supplier.view.SupplierHomeView;

/**
 * 入网资料补充
 */
public class NetworkInformationActivity extends MvpActivity<SupplierHomeView, SupplierHomePresenter> implements SupplierHomeView {


    /**
     * These fields are package-private rather than private because the view binder assigns them
     * directly. They are null until ButterKnife.bind runs in onCreate, and again after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    EditText etCompanyName;
    EditText etCode;
    EditText etMobile;
    EditText etEmail;
    TextView tvSubmit;

    /**
     * Request map carried to and from the submit screen. Its seven keys are rewritten on each
     * passing check, while any other keys it holds survive.
     */
    private Map<String, Object> parmars = new HashMap<String, Object>();
    EditText etAddress;
    EditText etContactsName;

    @Override
    public SupplierHomePresenter createPresenter() {
        return new SupplierHomePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to tvTitle and would otherwise hit a
        // null field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("入网申请资料提交");

    }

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
    public int getContentViewLayoutId() {
        return R.layout.act_information;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getUserInfoSuccess(LoginResult loginResult) {

    }

    @Override
    public void addInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {
        // Success means errorCode "0": it opens AuditingActivity with a confirmation and finishes
        // this screen. Any other code shows the server's message, and a null response shows a
        // generic failure toast.
        if (gsonBaseProtocol != null) {
            if (gsonBaseProtocol.getErrorCode().equals("0")) {//返回成功
                BaseUtils.with(this).put("title", "入网申请").put("content", "入网申请提交成功！").put("btnText", "返回首页").put("isBackLogin",false).into(AuditingActivity.class);
                finish();
            } else {//返回失败
                ToastUtil.showToast(gsonBaseProtocol.getMsg());
            }
        } else {
            ToastUtil.showToast("申请资料补充失败");
        }
    }

    @Override
    public void addInfoFaild(String msg) {
        dissLoading();
        ToastUtil.showToast("申请资料补充失败");
    }

    @Override
    public void getMsgPushSuccuss(MsgPushListBean msgPushListBean) {

    }

    @Override
    public void infoSuccuss(BaseResultInfo baseResultInfo) {

    }


    /**
     * Handles the two clicks wired by the binder; ids other than back and submit fall through and
     * do nothing.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.btn_left_back://返回
                finish();
                break;
            case R.id.tv_submit://提交
                submitData();
                break;
        }
    }

    /**
     * 提交数据
     */
    private void submitData() {
            // Only a fully valid form is forwarded. The map goes as a Serializable extra under
            // parmarsMap with request code 100, the same code onActivityResult matches.
            if (check())
                BaseUtils.with(this).put("parmarsMap", (Serializable) parmars).into(NetworkInformationSubmitActivity.class,100);
    }

    /**
     * 验证数据
     */
    private boolean check() {
        // Fields are checked in screen order, and the first empty one stops the check with its own
        // toast. Values are trimmed, so whitespace-only input counts as empty.
        String companyName = this.etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showToast("请填写公司名称");
            return false;
        }
        String code = this.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请填写统一信用代码/营业执照号");
            return false;
        }
        String address = this.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("请输入商户经营地址");
            return false;
        }
        String contactsName = this.etContactsName.getText().toString().trim();
        if (TextUtils.isEmpty(contactsName)) {
            ToastUtil.showToast("请输入联系人姓名");
            return false;
        }
        String mobile = this.etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        // Only the length is tested. For example, "13800000000" passes, while "138 0000 0000" is
        // still 13 characters after trim and is rejected.
        if (mobile.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        String email = this.etEmail.getText().toString().trim();
        // Email only needs to be non-empty; its format is not checked.
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast("请输入邮箱");
            return false;
        }
        // The map is written only after every check passes, so a failed check leaves its earlier
        // contents untouched.
        if (parmars == null)
            parmars = new HashMap<>();
        // userId comes from the global Constant rather than the form, and is read at submit time,
        // so whatever value it holds then is sent.
        parmars.put("userId", Constant.userId);
        parmars.put("companyName", companyName);
        parmars.put("certNo", code);
        parmars.put("address", address);
        parmars.put("contactName", contactsName);
        parmars.put("mobile", mobile);
        parmars.put("email", email);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 200 from the submit screen means the flow is finished, so this screen closes too.
        // Result 201 means the user came back, and the map it returns replaces parmars so its
        // entries carry into the next submit.
        if (requestCode == 100 && resultCode == 200){
            finish();
        }else if (requestCode == 100 && resultCode == 201){
            if (data != null && data.getSerializableExtra("parmarsMap") != null)
                this.parmars = (Map<String, Object>) data.getSerializableExtra("parmarsMap");
        }

    }
}
