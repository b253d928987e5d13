/*
 * Runs a registration form that collects an account name, a password pair, a phone with SMS code,
 * a region and partner, and a company or service type, then hands the values to RegisterPresenter.
 * Presenter callbacks (the Succuss methods) feed provinces, cities and partners into lists that
 * back a single option picker. The region is therefore picked in steps: province, then city
 * (opened automatically once cities arrive), then partner. Constant.loginType 99 selects the
 * service variant (registeServiceFirst, service-type picker); otherwise registerType from the
 * intent chooses company (1) or personal registration. A bindMobile carried in the PlatformBean
 * replaces the phone and code fields with the platform's openId, and a 60-second countdown locks
 * the code button after each sent code.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.RegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IRegisterView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

/**
 * 注册
 */
public class NewRegisterActivity extends MvpActivity<IRegisterView, RegisterPresenter> implements IRegisterView {

    /**
     * Assigned by NewRegisterActivity$$ViewBinder and null until ButterKnife.bind runs in
     * onCreate; they keep package access because the binder writes them directly.
     */
    TextView tv_title;
    EditText edAccount;
    EditText edPassword;
    EditText edSurePassword;
    EditText edPhone;
    EditText edRefereePhone;
    EditText edCode;
    TextView tvGetCode;
    ImageView imgRegister;
    TextView tvAgreement;
    TextView tvAgreement_enter;
    TextView tvRegister;
    ImageView imgCanceOne;
    TextView tvChoiceCity;
    ImageView ivFinishRegister;
    ImageView ivShowPwd;
    ImageView ivShowPwdTwo;
    TextView tvOperator;
    TextView tvCompanyType;
    TextView tvServiceType;
    View vCompanyType;
    LinearLayout ll_code;

    /**
     * Name input and its row, shown only for personal registration outside loginType 99; the
     * personal register calls require it to be non-blank.
     */
    TextView etNickname;
    View tvNicknameView;

    /**
     * 第三方平台账号信息
     */
    private PlatformBean platformBean;
    /**
     * Countdown for the SMS-code button; created in initData and started only by getCodeSuccuss,
     * so initData has to run before any code reply arrives.
     */
    private TimeCount timeCount;

    /**
     * State of the agreement checkbox, flipped by imgRegister and passed as the last argument of
     * every register call; the form does not stop submission when it is false.
     */
    private boolean isRegister = false;

    /**
     * Region selection, empty until picked. citySubstation holds the id of the chosen partner from
     * operatorList, not a district; cityId and citySubstation are both required unless the region
     * reads 全国.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String citySubstation = "";

    private CityPickerView mPicker;
    //省、市数据对象
    private List<CityResultBean.DataBean> mProlist = new ArrayList<>();
    /**
     * Cities of the most recently requested province; getCitySuccuss clears it on every reply,
     * whereas mProlist is only appended to.
     */
    private List<CityResultBean.DataBean> mlist = new ArrayList<>();
    private String reg = "^[a-zA-Z][a-zA-Z0-9]{6,19}$";
    /**
     * Matches exactly one ASCII letter; the register check applies it to the first character of
     * the trimmed account name only.
     */
    private String azReg = "^[a-zA-Z]{1}$";//开头的首字母是否是以英文开始的用户名

    private boolean pwdIsShow = false;
    private boolean pwdIsShowTwo = false;

    /**
     * Partners for the selected city, replaced on each getOperatorSuccuss; entries with no name
     * are dropped before display.
     */
    private List<OperatorBean.DataBean> operatorList = new ArrayList<>();
    /**
     * Picker labels filled in initEditView; their index order fixes the numbers stored in
     * storeType and serviceType.
     */
    private List<String> companyTypeList = new ArrayList<>();
    private List<String> serviceTypeList = new ArrayList<>();

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getProviceSuccuss(CityResultBean result) {
        // Builds the province list. With loginType 99 a 全国 entry with an empty id goes first,
        // which is why the province picker treats index 0 specially in that mode. Each entry's
        // name is overwritten with its short name before it is stored, and the list is appended
        // to, not cleared.
        if (result.getErrorCode().equals("0")) {
            if (Constant.loginType == 99) {
                CityResultBean.DataBean dataBean = new CityResultBean.DataBean();
                dataBean.setId("");
                dataBean.setName("全国");
                dataBean.setShortName("全国");
                mProlist.add(dataBean);
            }
            if (result != null && result.getData() != null) {
                for (int i = 0; i < result.getData().size(); i++) {
                    result.getData().get(i).setName(result.getData().get(i).getShortName());
                    mProlist.add(result.getData().get(i));
                }
            }
        } else {
            ToastUtil.shortToast(this, result.getMsg());
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean result) {
        // Replaces the city list and, when data is present, opens the picker with position 0,
        // which falls to the city branch of showOptionsPickerView; this is how choosing a province
        // leads straight into choosing a city.
        if (result.getErrorCode().equals("0")) {
            mlist.clear();
            if (result != null && result.getData() != null) {
                for (int i = 0; i < result.getData().size(); i++) {
                    result.getData().get(i).setName(result.getData().get(i).getShortName());
                    mlist.add(result.getData().get(i));
                }
                showOptionsPickerView(0);
            }
        } else {
            ToastUtil.shortToast(this, result.getMsg());
        }
    }


    @Override
    public void registerServiceSuccuss(NewLoginServiceResult result) {
        // Service registration reply. On success, except for registerType 1, the chosen
        // serviceType is copied into the returned data and the service picture-upload screen opens
        // with it; the form closes in every success case.
        if (result.getErrorCode().equals("0")) {
            ToastUtils.show("注册成功");
            if (registerType != 1) {
                result.getData().setServiceType(serviceType);
                BaseUtils.with(this).put("type", 1).put("NewLoginResult", result.getData()).into(UploadRegisterPictureServiceActivity.class);
            }
            finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void getOperatorSuccuss(OperatorBean result) {
        // Overwrites rather than appends, so partners from a previously chosen city are not
        // offered.
        operatorList.clear();
        operatorList.addAll(result.getData());
    }

    @Override
    public void getCodeFail(String msg) {
    }

    @Override
    public void getCodeSuccuss(CodeResult result) {
        // A successful send starts the 60-second lock: the button stops accepting clicks until
        // TimeCount.onFinish restores it. A failure leaves the button usable and only shows the
        // server message.
        if (result.getErrorCode().equals("0")) {
            timeCount.start();//开始倒计时
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);

        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * Read from the intent in initEditView with default 0; 1 selects company registration, any
     * other value personal.
     */
    private int registerType;

    @Override
    public void registerSuccuss(NewRegisterResult result) {
        if (result.getErrorCode().equals("0")) {
            // Company accounts (registerType 1) go on to the company picture upload together with
            // the platform account. Otherwise the personal upload screen opens, and outside
            // loginType 99 an open AuditingFailActivity is closed first.
            if (registerType == 1) {
                BaseUtils.with(this).put("type", 1).put("NewLoginResult", result.getData()).put("PlatformBean", platformBean).into(UploadRegisterPictureActivity.class);
            } else {
                if (Constant.loginType == 99) {
                    BaseUtils.with(this).put("type", 1).put("NewLoginResult", result.getData()).into(UploadRegisterPicturePersonActivity.class);
                } else {
                    if (AuditingFailActivity.auditingFailActivity != null && !AuditingFailActivity.auditingFailActivity.isFinishing()) {
                        AuditingFailActivity.auditingFailActivity.finish();
                    }
                    BaseUtils.with(this).put("type", 1).put("NewLoginResult", result.getData()).into(UploadRegisterPicturePersonActivity.class);
                    finish();
                }
            }
            finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * accountResult comes from the NewLoginResult extra and supplies the prefilled names and the
     * pointId sent with personal registration. fromType is the intent's type extra, default 1, and
     * 2 prefills and locks the account name. bindMobile is set only when the PlatformBean carries
     * one and switches submission to the platform path. storeType and serviceType stay 0 until
     * picked.
     */
    private RegisterBean accountResult;
    private int fromType = 1;
    private String bindMobile;
    private int storeType;
    private int serviceType;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Sets up the picker and attaches this view to the presenter before the first request is
        // made.
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mPicker = new CityPickerView();
        presenter.attachView(getMvpView());
        // The reply fills mProlist through getProviceSuccuss; until then tvChoiceCity only shows a
        // network toast. The countdown that follows runs 60000 ms in 1000 ms steps, giving the
        // 60-second SMS lock.
        presenter.getProviceListResult();
        //初始化验证码倒计时
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initListener() {
        mPicker.init(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, which would otherwise keep writing to tvGetCode after
        // the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below reads the bound views, so binding has to come first.
        ButterKnife.bind(this);
        // A non-empty bound mobile from the third-party account switches the form to the platform
        // path: initEditView hides phone and code, and tvRegister sends this number instead.
        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        if (platformBean != null && !StringUtil.isEmpty(platformBean.getBindMobile())) {
            bindMobile = platformBean.getBindMobile();
        }
        fromType = this.getIntent().getIntExtra("type", 1);
        accountResult = (RegisterBean) this.getIntent().getSerializableExtra("NewLoginResult");
        // Type 2 fills in the account name and nickname from NewLoginResult and makes the account
        // field uneditable and unfocusable.
        if (fromType == 2) {
            edAccount.setText(accountResult.getUserName());
            edAccount.setEnabled(false);
            edAccount.setFocusable(false);
            edAccount.setFocusableInTouchMode(false);
            etNickname.setText(accountResult.getContacts());
        }

        // Reads registerType and sets up visibility, so it must run after bindMobile is known.
        initEditView();

    }

    /**
     * Single click handler for all views wired by the binder. The switch on view id decides the
     * action, and branches that fail validation return with a toast before any request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvServiceType:
                showOptionsPickerView(3);
                break;
            case R.id.tvOperator:
                // Picking a partner is skipped when the region is 全国.
                if (tvChoiceCity.getText().toString().equals("全国")) {
                    return;
                }
                // Entries with an empty name are removed in place, with i-- so the element that
                // shifts into slot i is still checked; e.g. names [A, "", B] become [A, B]. An
                // empty result gives a toast that depends on whether a city has been chosen yet.
                for (int i = 0; i < operatorList.size(); i++) {
                    if (TextUtils.isEmpty(operatorList.get(i).getFzName())) {
                        operatorList.remove(i);
                        i--;
                    }
                }
                if (operatorList.size() < 1) {
                    if (TextUtils.isEmpty(cityId)) {
                        ToastUtils.show("请先选择城市！");
                    } else {
                        ToastUtils.show("当前城市没有合伙人！");
                    }
                    return;
                }
                showOptionsPickerView(1);
                break;
            case R.id.tvCompanyType:
                showOptionsPickerView(2);
                break;
            case R.id.iv_finish_register:
                this.finish();
                break;
            case R.id.tvAgreement://注册/入驻协议
                // loginType 99 opens agreement type 3 and any other mode type 2; the privacy terms
                // below always use type 4.
                int type = 3;
                if (Constant.loginType != 99) {
                    type = 2;
                }
                BaseUtils.with(this).put("type", type).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter://隐私条款
                BaseUtils.with(this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            case R.id.imgRegister://同意协议勾选
                // Toggles the checkbox image and isRegister together, so the icon always shows the
                // value that will be submitted.
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tvGetCode:
                // Phone checks run in order: blank, not exactly 11 characters, then the
                // CheckMobileUtils pattern; e.g. a 10-digit number stops at the length check. The
                // countdown is started by getCodeSuccuss, not here, so a failed send does not lock
                // the button.
                if (edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                    return;
                } else if (edPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("您输入的手机号有误");
                    return;
                } else if (!CheckMobileUtils.isPhoneNumber(edPhone.getText().toString().trim())) {
                    ToastUtils.show("您输入的手机号有误");
                    return;
                }
                presenter.getSMSCode(edPhone.getText().toString().trim());
                return;
            case R.id.tvRegister:
                // Account rules on the trimmed text: non-empty, first character a letter, length 6
                // to 20. For example "ab1234" passes, "1abcdef" fails the letter test and "abc"
                // fails the length test.
                if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
                    ToastUtils.show("请输入用户名");
                    return;
                } else if (!edAccount.getText().toString().trim().substring(0, 1).matches(azReg)) {
                    ToastUtils.show("请输入以字母开始的用户名!");
                    return;
                } else if (edAccount.getText().toString().trim().length() < 6 || edAccount.getText().toString().trim().length() > 20) {
                    ToastUtils.show("用户名格式不对!");
                    return;
                } else if (!edPassword.getText().toString().trim().equals(edSurePassword.getText().toString().trim())) {
                    ToastUtils.show("两次密码不一致！");
                    return;
                } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
                    ToastUtils.show("请输入密码！");
                    return;
                }
                // For a named region both a city and a partner id are required; choosing 全国 clears
                // them, so only provinceId, empty for that entry, is sent.
                if (!tvChoiceCity.getText().toString().equals("全国")) {
                    if (TextUtils.isEmpty(cityId)) {
                        ToastUtils.show("请选择地区！");
                        return;
                    }

                    if (TextUtils.isEmpty(citySubstation)) {
                        ToastUtils.show("请选择区域！");
                        return;
                    }
                } else {
                    cityId = "";
                    citySubstation = "";
                }
                // loginType 99 registers through registeServiceFirst and needs a service type
                // label; the other modes need a company type only for company registration.
                if (Constant.loginType == 99) {
                    if (TextUtils.isEmpty(tvServiceType.getText().toString())) {
                        ToastUtils.show("请选择服务类别！");
                        return;
                    }
                    presenter.registeServiceFirst(serviceType, 2, registerType, edAccount.getText().toString().trim(),
                            edPassword.getText().toString().trim(), edPhone.getText().toString().trim(),
                            "", edCode.getText().toString().trim(), provinceId, cityId, citySubstation, isRegister);

                } else {
                    if (registerType == 1 && TextUtils.isEmpty(tvCompanyType.getText().toString())) {
                        ToastUtils.show("请选择公司类型！");
                        return;
                    }

                    // pointId stays empty unless NewLoginResult supplied an account id.
                    String pointId = "";
                    if (accountResult != null && !StringUtil.isEmpty(accountResult.getId())) {
                        pointId = accountResult.getId();
                    }


                    // Without a bound mobile the typed phone and SMS code are sent, using register
                    // for companies and register2 for persons. With one, the platform openId and
                    // type plus bindMobile are sent and no code is read. Personal registration in
                    // both paths needs a non-blank name.
                    if (StringUtil.isEmpty(bindMobile)) {
                        if (registerType == 1) {
                            presenter.register("", "",  storeType, registerType, edAccount.getText().toString().trim(),
                                    edPassword.getText().toString().trim(), edSurePassword.getText().toString().trim(),
                                    edPhone.getText().toString().trim(), "",
                                    edCode.getText().toString().trim(), provinceId, cityId, districtId, citySubstation, isRegister);
                        }else {
                            if (etNickname.getText().toString().trim().isEmpty()) {
                                ToastUtils.show("姓名不能为空！");
                                return;
                            } else {
                                presenter.register2(pointId, etNickname.getText().toString(), storeType, registerType, edAccount.getText().toString().trim(),
                                        edPassword.getText().toString().trim(), edSurePassword.getText().toString().trim(),
                                        edPhone.getText().toString().trim(), "",
                                        edCode.getText().toString().trim(), provinceId, cityId, districtId, citySubstation, isRegister);
                            }
                        }
                    } else {
                        if (registerType == 1) {
                            presenter.register(platformBean.getOpenId(), platformBean.getType(), storeType, registerType, edAccount.getText().toString().trim(),
                                    edPassword.getText().toString().trim(), edSurePassword.getText().toString().trim(),
                                    bindMobile, "", provinceId, cityId, districtId, citySubstation, isRegister);
                        } else {
                            if (etNickname.getText().toString().trim().isEmpty()) {
                                ToastUtils.show("姓名不能为空！");
                                return;
                            } else {
                                presenter.register(pointId, platformBean.getOpenId(), platformBean.getType(), etNickname.getText().toString(), storeType, registerType, edAccount.getText().toString().trim(),
                                        edPassword.getText().toString().trim(), edSurePassword.getText().toString().trim(),
                                        bindMobile, "", provinceId, cityId, districtId, citySubstation, isRegister);
                            }
                        }
                    }
                }
                break;
            case R.id.tvChoiceCity:
                // mProlist is empty until the province request succeeds, so the picker opens only
                // once data exists.
                if (mProlist.size() == 0) {
                    ToastUtils.show("未获取到地区数据,请检查网络并重试");
                } else {
                    showOptionsPickerView(4);
                }
                break;
            case R.id.imgCanceOne:
                edAccount.setText("");
                break;
            case R.id.iv_show_pwd:
                // Switching between password and visible-password input types hides or shows the
                // text; changing the input type moves the cursor, so it is put back at the end
                // afterwards.
                if (pwdIsShow) {
                    pwdIsShow = false;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShow = true;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw1);
                }
                edPassword.setSelection(edPassword.getText().toString().length());
                break;
            case R.id.iv_show_pwd_two:
                if (pwdIsShowTwo) {
                    pwdIsShowTwo = false;
                    edSurePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwdTwo.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShowTwo = true;
                    edSurePassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwdTwo.setImageResource(R.drawable.icon_showpw1);
                }
                edSurePassword.setSelection(edSurePassword.getText().toString().length());
                break;
        }
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    private void initEditView() {
        // Hides phone and code input when a bound mobile will be used. The vCompanyType visibility
        // set here is overridden below outside loginType 99, where registerType decides it.
        if (!StringUtil.isEmpty(bindMobile)) {
            vCompanyType.setVisibility(View.GONE);
            edPhone.setVisibility(View.GONE);
            ll_code.setVisibility(View.GONE);
        } else {
            vCompanyType.setVisibility(View.VISIBLE);
            edPhone.setVisibility(View.VISIBLE);
            ll_code.setVisibility(View.VISIBLE);
        }
        // Read here rather than in onCreate; every later check of registerType depends on this
        // call.
        registerType = this.getIntent().getIntExtra("registerType", 0);
        // loginType 99 shows the service-type picker and a 下一步 button; other modes show 提交 and, by
        // registerType, either the company-type picker or the name field.
        if (Constant.loginType == 99) {
            tvAgreement.setText("《注册协议》");
            tvAgreement_enter.setText("《隐私条款》");
            tvRegister.setText("下一步");
            tvNicknameView.setVisibility(View.GONE);
            etNickname.setVisibility(View.GONE);
            tvServiceType.setVisibility(View.VISIBLE);
            tvCompanyType.setVisibility(View.GONE);
        } else {
            tvAgreement.setText("《入驻协议》");
            tvAgreement_enter.setText("《隐私条款》");
            tvRegister.setText("提交");
            tvServiceType.setVisibility(View.GONE);
            if (registerType == 1) {
                tv_title.setText("公司注册");
                tvNicknameView.setVisibility(View.GONE);
                etNickname.setVisibility(View.GONE);
                tvCompanyType.setVisibility(View.VISIBLE);
                vCompanyType.setVisibility(View.VISIBLE);
            } else {
                tvNicknameView.setVisibility(View.VISIBLE);
                etNickname.setVisibility(View.VISIBLE);
                tv_title.setText("个人注册");
                tvCompanyType.setVisibility(View.GONE);
                vCompanyType.setVisibility(View.GONE);
            }
        }
        // Order matters: onOptionsSelect stores index + 5 for services (工人 5, 设计师 6, 工长 7) and
        // index + 1 for companies (家装公司 1, 工装公司 2, both 3).
        serviceTypeList.clear();
        serviceTypeList.add("工人");
        serviceTypeList.add("设计师");
        serviceTypeList.add("工长");
        companyTypeList.clear();
        companyTypeList.add("家装公司");
        companyTypeList.add("工装公司");
        companyTypeList.add("家装公司/工装公司");

        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the account has text; INVISIBLE keeps its space
                // so the row does not shift. The two password watchers below apply the same rule
                // to their eye icons.
                if (s.toString().length() > 0) {
                    imgCanceOne.setVisibility(View.VISIBLE);
                } else {
                    imgCanceOne.setVisibility(View.INVISIBLE);
                }

            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivShowPwd.setVisibility(View.VISIBLE);
                } else {
                    ivShowPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        edSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    ivShowPwdTwo.setVisibility(View.VISIBLE);
                } else {
                    ivShowPwdTwo.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    private void showOptionsPickerView(int position) {
        // Closes the soft keyboard before the picker appears.
        InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManger != null)
            inputManger.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        // position selects both the list shown and the meaning of the chosen index: 1 partner, 2
        // company type, 3 service type, 4 province, anything else (0 from getCitySuccuss) city.
        int type = position;
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NewRegisterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 1) {
                    tvOperator.setText(operatorList.get(options1).getFzName());
                    citySubstation = operatorList.get(options1).getId();
                } else if (type == 2) {
                    storeType = options1 + 1;
                    tvCompanyType.setText(companyTypeList.get(options1));
                } else if (type == 3) {
                    serviceType = options1 + 5;
                    tvServiceType.setText(serviceTypeList.get(options1));
                } else if (type == 4) {
                    // For the province picker, index 0 skips the city request only with
                    // loginType 99, because that slot is then the 全国 entry. Any other choice
                    // loads cities, and getCitySuccuss then opens the city picker.
                    tvChoiceCity.setText(mProlist.get(options1).getShortName());
                    provinceId = mProlist.get(options1).getId();
                    if (options1 == 0 && Constant.loginType == 99) {
                        tvOperator.setText("全国");
                    } else {
                        presenter.getCityList(provinceId);
                    }

                } else {
                    // City choice: the region text now shows the city, the old partner label is
                    // cleared and partners for cityId are requested; citySubstation is left as it
                    // was.
                    tvChoiceCity.setText(mlist.get(options1).getShortName());
                    cityId = mlist.get(options1).getId();
                    tvOperator.setText("");
                    presenter.getOperator(cityId);
                }
            }
        }).setLineSpacingMultiplier(2).build();
        // Entries with a null name or id are removed in place before setPicker, with i-- to
        // recheck the shifted slot, so the picker shows the same list the callback indexes into
        // and options1 stays aligned.
        if (type == 1) {
            for (int i = 0; i < operatorList.size(); i++) {
                if (operatorList.get(i).getFzName() == null || operatorList.get(i).getId() == null) {
                    operatorList.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(operatorList);
        }else if (type == 2) {
            pvOptions.setPicker(companyTypeList);
        } else if (type == 3) {
            pvOptions.setPicker(serviceTypeList);
        } else if (type == 4) {
            for (int i = 0; i < mProlist.size(); i++) {
                if (mProlist.get(i).getShortName() == null || mProlist.get(i).getId() == null) {
                    mProlist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mProlist);
        } else {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getShortName() == null || mlist.get(i).getId() == null) {
                    mlist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mlist);
        }
        pvOptions.show();
    }

    /**
     * Drives the SMS-code button label during the lock; timeCount is one reusable instance,
     * started per successful send and cancelled in onDestroy.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the label and clickability; the null check covers a finish after the views
            // were unbound.
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds by integer division: 59999 ms left shows (59), 1500 ms shows (1).
            tvGetCode.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        }
    }

}
