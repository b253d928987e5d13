/*
 * Shows a consumer certification form with name, phone, ID card and house address, and submits it
 * through the presenter. With an id extra, the form is filled from the server; without one, the
 * phone field is set to the logged-in account's mobile. The presenter answers through
 * getConsumerAuthDataByIdSuccuss and submitConsumerAuthSuccuss. authInfo mirrors the text of the
 * form fields and is the object that saveConsumerAuth sends. When the isOnlyView extra is set,
 * every field is locked and the submit image is hidden. The other callbacks of the view interface
 * do nothing on this screen.
 */
package app.vision.com.zbb.activity.zxsh;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ConsumerAuthInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 消费者认证
 */
public class ConsumerRzActivity extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView {
    /**
     * These fields are package-private because the binder assigns them directly; they stay null
     * until ButterKnife.bind runs and become null again after unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText et_name;
    EditText et_phone;
    EditText et_idcard;
    EditText et_address;
    ImageView iv_submit;
    private Context mContext;
    /**
     * An empty or absent id means a new submission; the same value goes to both the detail fetch
     * and saveConsumerAuth.
     */
    private String id;
    private boolean isOnlyView;
    /**
     * A single instance gathers the values across loading and each submit attempt, so a field
     * written once stays set even if a later validation step fails.
     */
    private ConsumerAuthInfo authInfo = new ConsumerAuthInfo();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_consumer_rz;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Binding has to come before initialize, which writes to the bound views and would
        // otherwise meet null fields.
        ButterKnife.bind(this);
        initialize();
    }

    public void initialize() {
        tvTitle.setText("消费者认证");
        isOnlyView = getIntent().getBooleanExtra("isOnlyView", false);
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {//id不为空就获取详情
            // The detail result arrives later in getConsumerAuthDataByIdSuccuss, which fills the
            // form.
            presenter.getConsumerAuthDataById(id);
        } else {
            //否则用当前账号的手机号
            et_phone.setText(Constant.accountResult.getData().getWorker().getMobile());
            authInfo.setPhoneNumber(et_phone.getText().toString());
        }
        // The phone field is locked in every mode, so the user can only edit the name, ID card and
        // address.
        et_phone.setEnabled(false);
        // View-only mode locks the remaining fields and hides submit, so onViewClicked can only be
        // reached through the back button.
        if (isOnlyView) {
            et_name.setEnabled(false);
            et_address.setEnabled(false);
            et_phone.setEnabled(false);
            et_idcard.setEnabled(false);
            iv_submit.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    @Override
    public void getCitySubsList(CitySubsListBean dataBean) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.iv_submit:
                // The checks run in order name, phone, ID card, address, and the first blank one
                // shows a toast and stops. Fields that passed before it are already copied into
                // authInfo. The check trims, but the stored value does not: " Li " passes and is
                // saved as " Li ".
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                authInfo.setFullName(et_name.getText().toString());
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                authInfo.setPhoneNumber(et_phone.getText().toString());
                if (TextUtils.isEmpty(et_idcard.getText().toString().trim())) {
                    ToastUtils.show("请输入身份证");
                    return;
                }
                authInfo.setIdCardNumber(et_idcard.getText().toString());
                if (TextUtils.isEmpty(et_address.getText().toString().trim())) {
                    ToastUtils.show("请输入房屋地址");
                    return;
                }
                authInfo.setHouseAddress(et_address.getText().toString());
                // The id is null or empty for a new submission; the result comes back in
                // submitConsumerAuthSuccuss.
                presenter.saveConsumerAuth(id, authInfo);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }


    @Override
    public void submitConsumerAuthSuccuss(Active active) {
        dissLoading();
        // An error code of "0" counts as success. In that case the screen closes and
        // CertifiedStatusActivity opens with type 22; any other code leaves the form open for
        // another try.
        if (active.getErrorCode().equals("0")) {
            finish();
            BaseUtils.with(mContext).put("type", 22)
                    .into(CertifiedStatusActivity.class);
        } else {
            // If the server sends an empty message, the toast falls back to a fixed failure text.
            Toast.makeText(mContext, TextUtils.isEmpty(active.getMsg()) ? "认证失败" : active.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean authBean) {
        dissLoading();
        // On success, each field is filled from the response and authInfo is then set from the
        // field's text, so authInfo holds exactly what the form shows.
        if (authBean.getErrorCode().equals("0")) {
            ConsumerAuthInfo info = authBean.getData();
            // When the data is null, the form and authInfo are left as they were, with the phone
            // field still empty because the account mobile is only used when there is no id.
            if (info != null) {
                et_name.setText(info.getFullName());
                authInfo.setFullName(et_name.getText().toString());
                et_address.setText(info.getHouseAddress());
                authInfo.setHouseAddress(et_address.getText().toString());
                et_phone.setText(info.getPhoneNumber());
                authInfo.setPhoneNumber(et_phone.getText().toString());
                et_idcard.setText(info.getIdCardNumber());
                authInfo.setIdCardNumber(et_idcard.getText().toString());
            }
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(authBean.getMsg()) ? "获取详情失败" : authBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view interface also declares callbacks for other certification kinds; this screen leaves
     * them empty.
     */
    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean dataBean) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean dataBean) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean dataBean) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean dataBean) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean dataBean) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean dataBean) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active active) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active active) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active active) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean baidu) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean merchantPageBean) {

    }
}
