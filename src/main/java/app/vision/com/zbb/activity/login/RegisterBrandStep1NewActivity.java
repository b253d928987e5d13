/*
 * Runs the first step of a brand registration form. The user enters a username, a password twice,
 * a region, a company type, a company name and a service phone; check validates them and submit
 * hands a map to RegisterPresenter.registerBrandFirstV2. The presenter answers through the
 * IRegisterView callbacks, and a success reply's id is stored into accountResult and forwarded to
 * RegisterBrandStep2NewActivity. Region choice is a chain: provinces load in initData, a province
 * pick requests its cities, the city list opens a second picker, a city pick requests operators,
 * and an operator pick fills citySubstation.
 */
package app.vision.com.zbb.activity.login;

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
import app.vision.com.zbb.activity.mine.BindMercheantActivity;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.RegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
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

public class RegisterBrandStep1NewActivity extends MvpActivity<IRegisterView, RegisterPresenter> implements IRegisterView {
    TextView tv_title;
    EditText edAccount;
    EditText edPassword;
    EditText edSurePassword;
    EditText edPhone;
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
    private int registerType;
    private TimeCount timeCount;
    /**
     * Agreement checkbox state, toggled by imgRegister; check refuses to pass while it is false.
     */
    private boolean isRegister = false;
    /**
     * An empty string means no choice. submit sends empty ids when the region label reads '全国',
     * and check treats an empty cityId or citySubstation as an unfinished selection.
     */
    private String provinceId = "", cityId = "", districtId = "", citySubstation = "";
    private CityPickerView mPicker;
    /**
     * mProlist holds the provinces behind a leading '全国' entry and is appended to by
     * getProviceSuccuss. mlist holds the cities of the last chosen province and is replaced on
     * each getCitySuccuss.
     */
    private List<CityResultBean.DataBean> mProlist = new ArrayList<>(), mlist = new ArrayList<>();
    private String reg = "^[a-zA-Z][a-zA-Z0-9]{6,19}$";
    /**
     * Matches exactly one ASCII letter; check applies it only to the first character of the
     * trimmed username.
     */
    private String azReg = "^[a-zA-Z]{1}$";
    private boolean pwdIsShow = false;
    private boolean pwdIsShowTwo = false;
    /**
     * Operators of the chosen city, cleared on each city pick and refilled by getOperatorSuccuss.
     * The index picked in the type 1 picker indexes into this list.
     */
    private List<OperatorBean.DataBean> operatorList = new ArrayList<>();
    TextView tvOperator;
    TextView tvCompanyType;
    LinearLayout ll_code;
    EditText edCompanyName;
    EditText edServiceTelephone;
    private String bindMobile;
    private PlatformBean platformBean;
    TextView tv_bind;
    /**
     * Order matters: the picker position plus one becomes companyType, so the first label maps to
     * 1 and the third to 3.
     */
    private List<String> companyTypeList = new ArrayList<>();
    /**
     * Launch mode read from the type extra. 2 means the username comes from an existing account
     * and is locked; any other value leaves it editable.
     */
    private int fromType = 1;
    //企业类型
    private int companyType = 0;
    /**
     * Account data passed in, or created on the first registration success; its id is what step
     * two receives.
     */
    private NewLoginServiceResult.DataBean accountResult;
    @Override
    public void registerSuccuss(NewRegisterResult bean) {

    }

    @Override
    public void getProviceSuccuss(CityResultBean bean) {
        // Province results are appended, not replaced. The synthetic entry is added first so that
        // after the first load it sits at index 0, which the province picker callback reads as the
        // nationwide choice.
        if (bean.getErrorCode().equals("0")) {
            // Its empty id, not null, keeps this entry through the null filter in
            // showOptionsPickerView, and it is what provinceId becomes when the entry is chosen.
            CityResultBean.DataBean dataBean = new CityResultBean.DataBean();
            dataBean.setId("");
            dataBean.setName("全国");
            dataBean.setShortName("全国");
            mProlist.add(dataBean);

            if (bean != null && bean.getData() != null) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    // Each entry's name is overwritten with its short name before it is stored, so
                    // both fields carry the short label.
                    bean.getData().get(i).setName(bean.getData().get(i).getShortName());
                    mProlist.add(bean.getData().get(i));
                }
            }
        } else {
            ToastUtil.shortToast(this, bean.getMsg());
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean bean) {
        if (bean.getErrorCode().equals("0")) {
            // Clearing first makes the list hold only the newly requested province's cities.
            // Opening the picker with type 0 falls to the city branch of showOptionsPickerView.
            mlist.clear();
            if (bean != null && bean.getData() != null) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    bean.getData().get(i).setName(bean.getData().get(i).getShortName());
                    mlist.add(bean.getData().get(i));
                }
                showOptionsPickerView(0);
            }
        } else {
            ToastUtil.shortToast(this, bean.getMsg());
        }
    }

    @Override
    public void registerServiceSuccuss(NewLoginServiceResult bean) {
        // On errorCode '0' the returned id goes into accountResult, which is created here when no
        // NewLoginResult extra was passed. The screen then hands off to step two with type 1 and
        // closes.
        if (bean.getErrorCode().equals("0")) {
            if(accountResult == null){
                accountResult = new NewLoginServiceResult.DataBean();
            }
            accountResult.setId(bean.getData().getId());
            BaseUtils.with(this).put("type", 1).put("NewLoginResult",accountResult).into(RegisterBrandStep2NewActivity.class);
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getCodeSuccuss(CodeResult bean) {
        if (bean.getErrorCode().equals("0")) {
            // The countdown starts only after the server accepts the request. tvGetCode stays
            // unclickable until TimeCount.onFinish re-enables it sixty seconds later.
            timeCount.start();
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);
        } else
            ToastUtils.show(bean.getMsg());
    }

    @Override
    public void getCodeFail(String eMsg) {

    }

    @Override
    public void getOperatorSuccuss(OperatorBean bean) {
        // Replaces the list wholesale; entries without a name or id are filtered out only when the
        // operator picker is opened.
        operatorList.clear();
        operatorList.addAll(bean.getData());
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * A successful merchant bind, broadcast as EVENT_BINDMAERCHSUCCESS, closes this screen; other
     * event codes are ignored.
     */
    @Override
    protected void onReceiverEvent(EventCenter event) {
        switch (event.getEventCode()) {
            case EventConstant.EVENT_BINDMAERCHSUCCESS:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register_brand_step_1_new;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        companyTypeList.clear();
        companyTypeList.add("生产厂家");
        companyTypeList.add("地区总代理");
        companyTypeList.add("地区分销商");
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mPicker = new CityPickerView();
        // The province list is requested as soon as the view is attached, so the region picker
        // normally has data when it is first opened. If no provinces arrive, a click on
        // tvChoiceCity only shows a toast.
        presenter.attachView(getMvpView());
        presenter.getProviceListResult();
        // Sixty seconds in one-second ticks; created here and started only from getCodeSuccuss.
        timeCount = new TimeCount(60000, 1000);

    }

    @Override
    public void initListener() {
        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the binder. The fromType 2 branch and initEditView below
        // use those fields, so both must follow this call.
        ButterKnife.bind(this);
        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        if (platformBean != null && !StringUtil.isEmpty(platformBean.getBindMobile()))
            bindMobile = platformBean.getBindMobile();
        fromType = getIntent().getIntExtra("type",1);
        // With type 2 this extra must be present, because its user name is read at once. With type
        // 1 it may be absent and is created on registration success.
        accountResult = (NewLoginServiceResult.DataBean)getIntent().getSerializableExtra("NewLoginResult");
        if (fromType == 2){
            edAccount.setText(accountResult.getUserName());
            edAccount.setEnabled(false);
            edAccount.setFocusable(false);
            edAccount.setFocusableInTouchMode(false);
        }
        initEditView();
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

    /**
     * Single click entry point for every view wired in the binder, dispatched by view id; unknown
     * ids fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show_pwd_two:
                if (pwdIsShowTwo) {
                    pwdIsShowTwo = false;
                    // Each toggle flips between the hidden and visible password input types and
                    // swaps the eye icon to match.
                    edSurePassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivShowPwdTwo.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShowTwo = true;
                    edSurePassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivShowPwdTwo.setImageResource(R.drawable.icon_showpw1);
                }
                // Setting the selection to the text length puts the cursor back at the end after
                // the input type change.
                edSurePassword.setSelection(edSurePassword.getText().toString().length());
                break;
            case R.id.iv_show_pwd:
                if (pwdIsShow) {
                    pwdIsShow = false;
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShow = true;
                    edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw1);
                }
                edPassword.setSelection(edPassword.getText().toString().length());
                break;
            case R.id.iv_finish_register:
                finish();
                break;
            case R.id.imgCanceOne:
                edAccount.setText("");
                break;
            case R.id.tvRegister:
                if (check()) {
                    submit();
                }
                break;
            case R.id.tvGetCode:
                // Only emptiness and an exact length of eleven characters are checked before the
                // code is requested; for example, a ten-digit entry is refused.
                if (edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                } else if (edPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("您输入的手机号有误");
                } else
                    presenter.getSMSCode(edPhone.getText().toString().trim());
                break;
            case R.id.imgRegister:
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tvAgreement:
                BaseUtils.with(this).put("type", 2).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter:
                BaseUtils.with(this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            case R.id.tvChoiceCity:
                // Without province data the picker is not opened; this list is filled only by
                // getProviceSuccuss.
                if (mProlist.size() == 0) {
                    ToastUtils.show("未获取到地区数据,请检查网络并重试");
                    return;
                } else
                    showOptionsPickerView(4);
                break;
            case R.id.tv_bind:
                bindAccount();
                break;
            case R.id.tvOperator:
                // Operators are offered only when a specific region is chosen; with '全国' this
                // click does nothing.
                if (!tvChoiceCity.getText().toString().equals("全国")) {
                    for (int i = 0; i < operatorList.size(); i++) {
                        // Removing at i and stepping i back keeps the next element from being
                        // skipped. For [A, empty, B], the entry at 1 is removed, i returns to 0,
                        // and the loop then checks B at index 1.
                        if (TextUtils.isEmpty(operatorList.get(i).getFzName())) {
                            operatorList.remove(i);
                            i--;
                        }
                    }
                    if (operatorList.size() < 1) {
                        // An empty list with no cityId means no city has been chosen yet; with a
                        // cityId it means that city has no operators.
                        if (TextUtils.isEmpty(cityId)) {
                            ToastUtils.show("请选择地区！");
                        } else {
                            ToastUtils.show("当前城市没有合伙人！");
                        }
                    } else {
                        showOptionsPickerView(1);
                    }
                }
                break;
            case R.id.tvCompanyType:
                showOptionsPickerView(3);
                break;
            default:
                break;
        }
    }
    private void bindAccount(){
        BaseUtils.with(this).put("type", 1).into(BindMercheantActivity.class);
    }

    /**
     * Builds the request from the view fields and the shared region ids. It relies on check having
     * passed first, as the tvRegister click ensures.
     */
    private void submit() {
        Map<String, Object> submitMap = new HashMap<>();
        submitMap.put("userName",edAccount.getText().toString().trim());
        // The password is sent through CreateSignUtils.passWord rather than as typed, and the
        // confirmation field is not sent.
        submitMap.put("password",CreateSignUtils.passWord(edPassword.getText().toString().trim()));
        submitMap.put("merchantType",1);
        // For the nationwide choice every region id is sent empty, including provinceId, which
        // check leaves untouched.
        if(tvChoiceCity.getText().toString().equals("全国")){
            provinceId = "";
            cityId = "";
            citySubstation = "";
        }
        submitMap.put("provId",provinceId);
        submitMap.put("cityId",cityId);
        submitMap.put("substationId",citySubstation);
        submitMap.put("companyType",companyType);
        submitMap.put("name",edCompanyName.getText().toString().trim());
        submitMap.put("servicephone",edServiceTelephone.getText().toString().trim());
        presenter.registerBrandFirstV2(submitMap);
    }

    /**
     * Drives the resend label on tvGetCode and reads the activity's field on every tick.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows the whole seconds left: 59500 ms remaining displays (59).
            tvGetCode.setText("获取验证码" + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }
        }
    }

    /**
     * Checks the form in display order and stops at the first problem, showing one toast for it.
     * true means submit may run.
     */
    private boolean check() {
        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            ToastUtils.show("请输入用户名");
            return false;
        } else if (!edAccount.getText().toString().trim().substring(0, 1).matches(azReg)) {
            ToastUtils.show("请输入以字母开始的用户名!");
            return false;
        } else if (edAccount.getText().toString().trim().length() < 6 || edAccount.getText().toString().trim().length() > 20) {
            ToastUtils.show("用户名格式不对!");
            return false;
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            ToastUtils.show("请输入密码！");
            return false;
        } else if (TextUtils.isEmpty(edSurePassword.getText().toString())) {
            ToastUtils.show("请输入确认密码！");
            return false;
        } else if (!edPassword.getText().toString().trim().equals(edSurePassword.getText().toString().trim())) {
            ToastUtils.show("两次密码不一致！");
            return false;
        }
        //地区选择判断

        if(!tvChoiceCity.getText().toString().equals("全国")){
            // A specific region needs both a city and an operator; only the operator pick sets
            // citySubstation.
            if (TextUtils.isEmpty(cityId)) {
                ToastUtils.show("请选择地区！");
                return false;
            } else if (TextUtils.isEmpty(citySubstation)) {
                ToastUtils.show("请选择区域！");
                return false;
            }
        }else {
            // The nationwide choice clears the city and operator ids here as well, before submit
            // reads them.
            cityId = "";
            citySubstation = "";
        }


        // An empty label is read as no company type picked.
        if (TextUtils.isEmpty(tvCompanyType.getText().toString().trim())){
            ToastUtils.show("请选择企业类型！");
            return false;
        }
        if (TextUtils.isEmpty(edCompanyName.getText().toString().trim())) {
            ToastUtils.show("请输入企业名称！");
            return false;
        } else if (TextUtils.isEmpty(edServiceTelephone.getText().toString().trim())) {
            ToastUtils.show("请输入客服电话！");
            return false;
        } else if (!isRegister) {
            ToastUtils.show("请同意并勾选《入驻协议》");
            return false;
        }

        return true;
    }

    /**
     * 初始化输入框
     */
    private void initEditView() {
        registerType = getIntent().getIntExtra("registerType", 0);
        tvRegister.setText("下一步");
        tv_title.setText("基本信息");
        // Each watcher shows its companion icon only while the field has text: the clear icon for
        // the username and the eye icons for the two password fields.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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

//1-合伙人 3-企业类型 4-省份 其余-城市
    private void showOptionsPickerView(int type) {
        // type selects both the list shown and what the callback writes: 1 for operators, 3 for
        // company types, 4 for provinces, and any other value for cities. The keyboard is hidden
        // before the picker opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // The callback captures type, so the branch taken on selection matches the list given to
        // setPicker below. options1 indexes that same list after its null entries are removed.
        OptionsPickerView show = new OptionsPickerBuilder(RegisterBrandStep1NewActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {
                    tvOperator.setText(operatorList.get(options1).getFzName());
                    citySubstation = operatorList.get(options1).getId();
                } else if(type == 2){

                } else if(type == 3){
                        // Position plus one is stored; for example, options1 0 gives companyType 1
                        // for the first label.
                        companyType = new Integer(options1+1);
                        tvCompanyType.setText(companyTypeList.get(options1));
                } else if (type == 4) {//省份
                    // A new province invalidates the earlier city and operator, so both ids are
                    // reset before anything else.
                    tvChoiceCity.setText(mProlist.get(options1).getShortName());
                    provinceId = mProlist.get(options1).getId();
                    cityId = "";
                    citySubstation = "";
                    // Index 0 is the '全国' entry: no city list is requested and the operator label
                    // shows '全国' too. Any other province requests its cities, whose success opens
                    // a picker for them.
                    if (options1 == 0) {
                        tvOperator.setText("全国");
                        return;
                    }
                    //城市接口
                    presenter.getCityList(provinceId);
                }else {//城市
                    // Picking a city resets the operator text and id and empties operatorList
                    // before requesting that city's operators, so stale operators cannot be
                    // picked.
                    tvChoiceCity.setText(mlist.get(options1).getShortName());
                    cityId = mlist.get(options1).getId();
                    tvOperator.setText("");
                    citySubstation = "";
                    operatorList.clear();
                    presenter.getOperator(cityId);
                }
            }
        })
                .setLineSpacingMultiplier((float) 2.0)
                .build();
        // Entries with a null label or id are dropped from the backing list itself before it is
        // shown, using the same step-back removal as in onViewClicked.
        if (type == 1) {
            for (int i = 0; i < operatorList.size(); i++) {
                if (operatorList.get(i).getFzName() == null||operatorList.get(i).getId() == null) {
                    operatorList.remove(i);
                    i--;
                }
            }
            show.setPicker(operatorList);
        } else if(type == 2){

        } else if(type == 3){
            show.setPicker(companyTypeList);
        }else if (type == 4) {
            for (int i = 0; i < mProlist.size(); i++) {
                if (mProlist.get(i).getShortName() == null||mProlist.get(i).getId() == null) {
                    mProlist.remove(i);
                    i--;
                }
            }
            show.setPicker(mProlist);
        } else {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getShortName() == null||mlist.get(i).getId() == null) {
                    mlist.remove(i);
                    i--;
                }
            }
            show.setPicker(mlist);
        }
        // options1, options2, options3分别是选择器3个选择轮的索引。
        show.show();
    }
}
