/*
 * Collects a brand merchant's first registration step: account, password, region, partner, company
 * type, company name, service phone, mobile number and SMS code. It validates the form in `check`
 * and sends it through RegisterPresenter. Each bound click goes through `onViewClicked`, which
 * dispatches by view id. Region choice is a chain: the province picker calls `getCityList`,
 * `getCitySuccuss` opens the city picker, the city choice calls `getOperator`, and
 * `getOperatorSuccuss` fills the list that the partner picker later shows. The fields provinceId,
 * cityId and citySubstation carry those picks into `check` and `submit`. When
 * `registerServiceSuccuss` reports error code "0", the returned id moves on to
 * RegisterBrandStep2Activity.
 */
package app.vision.com.zbb.activity.register;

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
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.presenter.RegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.SpUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.utils.ToastUtil;

public class RegisterBrandStep1Activity extends MvpActivity<IRegisterView, RegisterPresenter> implements IRegisterView {


    /**
     * Flipped by the agreement checkbox. check() refuses to submit while it is false.
     */
    private boolean isRegister = false;
    /**
     * An empty string means nothing is chosen yet. The 全国 province row also carries an empty id.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    /**
     * Holds the id of the chosen partner entry from operatorList. It is cleared whenever the
     * province or city changes, so a partner from an earlier city cannot be submitted.
     */
    private String citySubstation = "";

    /**
     * Drives the SMS button countdown. It is created in initData and cancelled in onDestroy.
     */
    private TimeCount timeCount;
    private CityPickerView mPicker;
    /**
     * Province rows fill mProlist; mlist holds the cities of the province most recently picked and
     * is replaced on each city response.
     */
    private List<CityResultBean.DataBean> mProlist = new ArrayList<>();
    private List<CityResultBean.DataBean> mlist = new ArrayList<>();
    /**
     * Read from the intent. On a successful registration it is created if absent, so the new id
     * can be passed to step 2.
     */
    private NewLoginServiceResult.DataBean accountResult;
    private String reg = "^[a-zA-Z][a-zA-Z0-9]{6,19}$";
    /**
     * Matches exactly one ASCII letter. check() applies it to the first character of the account
     * name only.
     */
    private String azReg = "^[a-zA-Z]{1}$";
    private String bindMobile;

    /**
     * These flags track whether each password box currently shows plain text, and they decide the
     * next toggle direction.
     */
    private boolean pwdIsShow = false;
    private boolean pwdIsShowTwo = false;
    private PlatformBean platformBean;
    private int registerType;
    private int serviceType;
    private int storeType;


    EditText edAccount;
    ImageView imgCanceOne;
    EditText edPassword;
    EditText edSurePassword;
    EditText edPhone;
    EditText edCode;
    TextView tvGetCode;
    ImageView imgRegister;
    TextView tvAgreement;
    TextView tvAgreement_enter;
    TextView tvRegister;
    TextView tv_title;
    TextView tvChoiceCity;
    ImageView ivFinishRegister;
    ImageView ivShowPwd;
    ImageView ivShowPwdTwo;
    TextView tvOperator;

    private List<OperatorBean.DataBean> operatorList = new ArrayList<>();
    /**
     * Value 2 means an account name arrived with the intent and is locked; the default 1 leaves it
     * editable.
     */
    private int fromType = 1;
    private List<String> companyTypeList = new ArrayList<>();
    private int companyType = 0;//企业类型 1.生产厂家 2.地区总代理 3.地区分销商
    TextView tvCompanyType;
    LinearLayout ll_code;
    EditText edCompanyName;
    EditText edServiceTelephone;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register_brand_step_1;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initData() {
        // The list is cleared before filling so repeated calls do not duplicate entries. The order
        // matters because companyType is set to the picked index plus one.
        companyTypeList.clear();
        companyTypeList.add("生产厂家");
        companyTypeList.add("地区总代理");
        companyTypeList.add("地区分销商");
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mPicker = new CityPickerView();
        presenter.attachView(getMvpView());
        // The answer arrives in getProviceSuccuss. Until then mProlist is empty and the region
        // click only shows a toast.
        presenter.getProviceListResult();
        // 60000 ms total with 1000 ms ticks gives a 60-second countdown. It is only built here and
        // starts after a code is sent.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initListener() {
        mPicker.init(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initEditView and the fromType branch, which both use the bound
        // views.
        ButterKnife.bind(this);

        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        if (platformBean != null && !StringUtil.isEmpty(platformBean.getBindMobile())) {
            bindMobile = platformBean.getBindMobile();
        }
        // For fromType 2, the account box is filled from the passed login result and disabled, so
        // the user cannot change the name.
        fromType = getIntent().getIntExtra("type", 1);
        accountResult = (NewLoginServiceResult.DataBean) getIntent().getSerializableExtra("NewLoginResult");
        if (fromType == 2) {
            edAccount.setText(accountResult.getUserName());
            edAccount.setEnabled(false);
            edAccount.setFocusable(false);
            edAccount.setFocusableInTouchMode(false);
        }
        initEditView();
    }

    @Override
    protected void onToLogin() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGetCode://获取验证码
                // The trimmed phone must be non-empty and exactly 11 characters long. Only the
                // length is tested; the content is not checked for digits.
                if (edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else if (edPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("您输入的手机号有误");
                } else {
                    presenter.getSMSCode(edPhone.getText().toString().trim());
                }
                break;
            case R.id.imgRegister://是否同意注册协议
                // Toggles the agreement flag and swaps the checkbox icon to match.
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tvAgreement://注册协议
                // Both agreement links open YzbAgreementActivity and differ only by the "type"
                // extra: 3 here, 4 for the privacy clause below.
                BaseUtils.with(RegisterBrandStep1Activity.this).put("type", 3).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter://隐私条款
                BaseUtils.with(RegisterBrandStep1Activity.this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            case R.id.tvRegister:
                // submit runs only when every check passes. Failures show their own toast and stop
                // at the first problem.
                if (check()) {
                    submit();
                }

                break;
            case R.id.imgCanceOne://账户
                edAccount.setText("");
                break;
            case R.id.tvChoiceCity://选择省份城市
                // The province picker needs the provinces loaded by initData, so it is blocked
                // while the list is empty.
                if (mProlist.size() == 0) {
                    ToastUtils.show("未获取到地区数据,请检查网络并重试");
                    return;
                }
                showOptionsPickerView(4);
                break;
            case R.id.tvCompanyType:
                showOptionsPickerView(3);

                break;

            case R.id.iv_finish_register:
                finish();
                break;
            case R.id.iv_show_pwd:
                if (pwdIsShow) {//密码
                    pwdIsShow = false;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShow = true;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw1);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // existing text.
                edPassword.setSelection(edPassword.getText().toString().length());
                break;
            case R.id.iv_show_pwd_two:
                if (pwdIsShowTwo) {//确认密码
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
            case R.id.tvOperator:
                // With 全国 chosen no partner applies, so the click does nothing.
                if (!tvChoiceCity.getText().toString().equals("全国")) {
                    // After a removal, i-- makes the loop check the element that moved into slot
                    // i. For [A, "", ""], removing slot 1 moves the next blank there, and it is
                    // then checked and removed too.
                    for (int i = 0; i < operatorList.size(); i++) {
                        if (TextUtils.isEmpty(operatorList.get(i).getFzName())) {
                            operatorList.remove(i);
                            i--;
                        }
                    }
                    // The message depends on the cause: no city picked yet, or a city whose
                    // partner list is empty.
                    if (operatorList.size() < 1) {
                        if (TextUtils.isEmpty(cityId)) {
                            ToastUtils.show("请选择地区！");
                        } else {
                            ToastUtils.show("当前城市没有合伙人！");
                        }
                        return;
                    }
                    showOptionsPickerView(1);
                }


                break;

        }
    }

    private void submit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userName", edAccount.getText().toString().trim());
        // The password is not sent as typed. It goes through CreateSignUtils.passWord first, while
        // every other value is sent trimmed as entered.
        map.put("password", CreateSignUtils.passWord(edPassword.getText().toString().trim()));

        map.put("merchantType", 1);
        // For 全国 all region ids are forced empty, even if an earlier pick left values behind.
        if (tvChoiceCity.getText().toString().equals("全国")) {
            provinceId = "";
            cityId = "";
            citySubstation = "";
        }
        map.put("provId", provinceId);
        map.put("cityId", cityId);
        map.put("substationId", citySubstation);
        map.put("companyType", companyType);
        map.put("name", edCompanyName.getText().toString().trim());
        map.put("servicephone", edServiceTelephone.getText().toString().trim());
        map.put("mobile", edPhone.getText().toString().trim());
        map.put("smsCode", edCode.getText().toString().trim());

        presenter.registerBrandFirst(map);
    }

    private boolean check() {
        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            ToastUtils.show("请输入用户名");
            return false;
        }
        // substring(0, 1) cannot fail here because the empty case returned above. For example,
        // "1abc123" fails because "1" is not a letter.
        if (!edAccount.getText().toString().trim().substring(0, 1).matches(azReg)) {
            ToastUtils.show("请输入以字母开始的用户名!");
            return false;
        }
        // The allowed length is 6 to 20 characters inclusive. For example, "abc12" (5 characters)
        // is rejected and "abc123" passes.
        if (edAccount.getText().toString().trim().length() < 6 || edAccount.getText().toString().trim().length() > 20) {
            ToastUtils.show("用户名格式不对!");
            return false;
        } else if (TextUtils.isEmpty(edPassword.getText().toString().trim())) {
            ToastUtils.show("请输入密码！");
            return false;
        } else if (TextUtils.isEmpty(edSurePassword.getText().toString().trim())) {
            ToastUtils.show("请输入确认密码！");
            return false;
        } else if (!edPassword.getText().toString().trim().equals(edSurePassword.getText().toString().trim())) {
            ToastUtils.show("两次密码不一致！");
            return false;
        } else if (!tvChoiceCity.getText().toString().equals("全国")) {
            if (TextUtils.isEmpty(cityId)) {
                ToastUtils.show("请选择地区！");
                return false;
            } else if (TextUtils.isEmpty(citySubstation)) {
                ToastUtils.show("请选择区域！");
                return false;
            }
        } else {
            cityId = "";
            citySubstation = "";
        }
        if (TextUtils.isEmpty(tvCompanyType.getText().toString().trim())) {
            ToastUtils.show("请选择企业类型！");
            return false;
        }
        if (TextUtils.isEmpty(edCompanyName.getText().toString().trim())) {
            ToastUtils.show("请输入企业名称！");
            return false;
        }
        if (TextUtils.isEmpty(edServiceTelephone.getText().toString().trim())) {
            ToastUtils.show("请输入客服电话！");
            return false;
        }
        if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号！");
            return false;
        } else if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
            ToastUtils.show("请输入验证码！");
            return false;
        } else if (edCode.getText().toString().trim().length() < 6) {
            ToastUtils.show("请输入6位验证码！");
            return false;
        } else if (!isRegister) {
            ToastUtils.show("请同意并勾选《注册协议》和《隐私条款》");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void registerSuccuss(NewRegisterResult result) {

    }

    @Override
    public void registerServiceSuccuss(NewLoginServiceResult result) {
        // "0" is the only success code. Any other code shows the server's message, and the user
        // stays on this screen.
        if (result.getErrorCode().equals("0")) {
            if (accountResult == null) {
                accountResult = new NewLoginServiceResult.DataBean();
            }
            // Only the new id is copied into accountResult before it moves on. When one was passed
            // in, its other fields are kept.
            accountResult.setId(result.getData().getId());
            // Step 2 receives type 1 and the account bean. This screen then finishes, so going
            // back does not return to step 1.
            BaseUtils.with(RegisterBrandStep1Activity.this).put("type", 1).put("NewLoginResult", accountResult).into(RegisterBrandStep2Activity.class);
            finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void getCodeSuccuss(CodeResult result) {
        // The countdown starts only when the server accepts the request, and the button stays
        // unclickable until TimeCount.onFinish.
        if (result.getErrorCode().equals("0")) {
            timeCount.start();
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing into tvGetCode after the screen is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void initEditView() {
        registerType = getIntent().getIntExtra("registerType", 0);
        tvRegister.setText("下一步");
        tv_title.setText("注册");
        // Each watcher shows its clear or eye icon only while its box has text. INVISIBLE keeps
        // the icon's layout space, so the row does not shift.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    imgCanceOne.setVisibility(View.VISIBLE);
                } else {
                    imgCanceOne.setVisibility(View.INVISIBLE);
                }
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    ivShowPwd.setVisibility(View.VISIBLE);
                } else {
                    ivShowPwd.setVisibility(View.INVISIBLE);
                }
            }
        });
        edSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    ivShowPwdTwo.setVisibility(View.VISIBLE);
                } else {
                    ivShowPwdTwo.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Type 1 picks a partner, 3 a company type and 4 a province. Any other type except 2 picks a
     * city from mlist, and type 2 neither sets a list nor reacts to a pick. The list is set after
     * build but before show, and options1 indexes that same list.
     */
    private void showOptionsPickerView(final int type) {
        // The soft keyboard is closed first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            //关闭软键盘
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(RegisterBrandStep1Activity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    // The partner name goes on screen and its id into citySubstation, which
                    // check() requires outside 全国.
                    tvOperator.setText(operatorList.get(options1).getFzName());
                    citySubstation = operatorList.get(options1).getId();
                } else if (type == 3) {
                    // Maps the picked row to the numbering in the field comment. Picking 地区总代理 at
                    // index 1 gives companyType 2.
                    companyType = options1 + 1;
                    tvCompanyType.setText(companyTypeList.get(options1));
                } else if (type == 4) {
                    // A new province resets city and partner, then asks for that province's
                    // cities, whose response opens the city picker.
                    tvChoiceCity.setText(mProlist.get(options1).getShortName());
                    provinceId = mProlist.get(options1).getId();
                    cityId = "";
                    citySubstation = "";
                    // Picking the 全国 row sets the partner text to 全国 and requests no city list.
                    if ("全国".equals(mProlist.get(options1).getShortName())) {
                        tvOperator.setText("全国");
                    } else {
                        tvOperator.setText("");
                        presenter.getCityList(provinceId);
                    }
                } else if (type != 2) {
                    // The city name overwrites the province text in tvChoiceCity, so after a city
                    // pick the 全国 checks see the city name.
                    tvChoiceCity.setText(mlist.get(options1).getShortName());
                    cityId = mlist.get(options1).getId();
                    citySubstation = "";
                    tvOperator.setText("");
                    // The partner list for this city arrives in getOperatorSuccuss. It is not
                    // shown until the user taps tvOperator.
                    presenter.getOperator(cityId);
                }
            }
        }).setLineSpacingMultiplier(2f).build();
        if (type == 1) {
            // Rows without a name or id are dropped so that every picked index leads to a usable
            // id. The i-- step re-checks the element that shifted into the freed slot.
            for (int i = 0; i < operatorList.size(); i++) {
                if (operatorList.get(i).getFzName() == null || operatorList.get(i).getId() == null) {
                    operatorList.remove(i);
                    i--;
                }
            }
            optionsPickerView.setPicker(operatorList);
        } else if (type == 3)
            optionsPickerView.setPicker(companyTypeList);
        else if (type == 4) {
            // The 全国 row survives this filter, because its id is "" rather than null.
            for (int i = 0; i < mProlist.size(); i++) {
                if (mProlist.get(i).getShortName() == null || mProlist.get(i).getId() == null) {
                    mProlist.remove(i);
                    i--;
                }
            }
            optionsPickerView.setPicker(mProlist);
        } else if (type != 2) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getShortName() == null || mlist.get(i).getId() == null) {
                    mlist.remove(i);
                    i--;
                }
            }
            optionsPickerView.setPicker(mlist);
        }
        optionsPickerView.show();
    }

    @Override
    public void getProviceSuccuss(CityResultBean result) {
        if (result.getErrorCode().equals("0")) {
            // For login type 2, a 全国 row with empty id is put at the front, before the server's
            // provinces.
            if (SpUtils.getInstance(this).getLoginType() == 2) {
                CityResultBean.DataBean dataBean = new CityResultBean.DataBean();
                dataBean.setId("");
                dataBean.setName("全国");
                dataBean.setShortName("全国");
                mProlist.add(dataBean);
            }
            if (result != null && result.getData() != null)
                for (int i = 0; i < result.getData().size(); i++) {
                    // The name is overwritten with the short name, so both fields hold the same
                    // text.
                    result.getData().get(i).setName(result.getData().get(i).getShortName());
                    mProlist.add(result.getData().get(i));
                }
        } else {
            ToastUtil.shortToast(this, result.getMsg());
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean result) {
        if (result.getErrorCode().equals("0")) {
            // Clearing first keeps cities from an earlier province out of the picker.
            mlist.clear();
            if (result != null && result.getData() != null) {
                for (int i = 0; i < result.getData().size(); i++) {
                    result.getData().get(i).setName(result.getData().get(i).getShortName());
                    mlist.add(result.getData().get(i));
                }
                // Opens the city picker only after data arrives. The value 0 falls into the city
                // branch of showOptionsPickerView.
                showOptionsPickerView(0);
            }
        } else {
            ToastUtil.shortToast(this, result.getMsg());
        }
    }

    @Override
    public void getOperatorSuccuss(OperatorBean result) {
        // This replaces the previous city's partners. The empty-name filtering happens later, when
        // tvOperator is tapped.
        operatorList.clear();
        operatorList.addAll(result.getData());
    }

    // 定义一个倒计时的内部类
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // Here the values are 60000 and 1000, as passed from initData.
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the seconds: 59500 ms remaining shows (59).
            tvGetCode.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            // The null check guards against the view having been cleared before the timer ends.
            // The button becomes tappable again for another code request.
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }
    }
}
