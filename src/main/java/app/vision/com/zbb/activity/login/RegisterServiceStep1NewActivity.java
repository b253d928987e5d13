/*
 * Collects account details for a service-provider registration, checks them, submits them through
 * RegisterPresenter and then opens the picture-upload step. initData asks the presenter for
 * provinces, and the presenter answers through the IRegisterView callbacks, which fill the lists
 * that showOptionsPickerView displays. Region selection is a chain: a province pick requests its
 * cities, a city pick requests its operators, and each pick clears the ids below it. All taps
 * arrive in onViewClicked through the view binder. Tapping "next" runs submitData, and a
 * successful register callback opens the upload activity and closes this one.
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
import app.vision.com.zbb.activity.AuditingFailActivity;
import app.vision.com.zbb.activity.UploadRegisterPictureActivity;
import app.vision.com.zbb.activity.UploadRegisterPicturePersonActivity;
import app.vision.com.zbb.activity.UploadRegisterPictureServiceActivity;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.activity.mine.BindMercheantActivity;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.NewRegisterResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.RegisterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CheckMobileUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IRegisterView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ViewUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.utils.ToastUtil;

/**
 * 功  能： 服务商注册 第一步
 */
public class RegisterServiceStep1NewActivity extends MvpActivity<IRegisterView,RegisterPresenter> implements IRegisterView{

    /**
     * The view fields below are assigned by the view binder during ButterKnife.bind in onCreate,
     * which is why they have package access rather than private.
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
    TextView  etNickname;
    View  tvNicknameView;
    /**
     * Created in initData and started only after a successful SMS-code request. onDestroy cancels
     * it so it stops writing to the button.
     */
    private TimeCount timeCount;
    /**
     * Agreement checkbox state, toggled by imgRegister; submitData refuses to continue while it is
     * false.
     */
    private boolean isRegister =false;
    /**
     * An empty provinceId is the id of the synthetic "全国" entry, so a nationwide registration
     * sends provId as "".
     */
    private String provinceId="";
    private String cityId="";
    private String districtId="";
    /**
     * Id of the operator chosen in the type-1 picker; submitData sends it as substationId.
     */
    private String citySubstation="";
    /**
     * Index 0 is always the synthetic "全国" entry added in getProviceSuccuss, and the returned
     * provinces follow it. mlist holds the cities of the current province only.
     */
    private List<CityResultBean.DataBean> mProlist = new ArrayList<>();
    private List<CityResultBean.DataBean> mlist = new ArrayList<>();
    private CityPickerView mPicker;
    private String reg = "^[a-zA-Z][a-zA-Z0-9]{6,19}$";
    /**
     * Matches exactly one ASCII letter; submitData applies it to the first character of the
     * trimmed account name.
     */
    private String azReg="^[a-zA-Z]{1}$";
    private RegisterBean accountResult;
    /**
     * Set to picker index + 5, so 工人 = 5, 设计师 = 6 and 工长 = 7. It is sent with the registration and
     * copied onto the server result.
     */
    private int serviceType;
    /**
     * Set to picker index + 1 from companyTypeList, giving 1 to 3.
     */
    private int storeType;
    private boolean pwdIsShow = false;
    private boolean pwdIsShowTwo = false;
    private List<OperatorBean.DataBean> operatorList = new ArrayList<>();
    private List<String> companyTypeList = new ArrayList<>();
    private List<String> serviceTypeList = new ArrayList<>();
    private int registerType ;//公司注册类型 1：公司 其他：个人
    /**
     * Taken from the intent's "type" extra. A value of 2 prefills and locks the account name from
     * the passed RegisterBean.
     */
    private int fromType = 1;
    /**
     * Never reassigned in this class, so initEditView and submitData always take their
     * service-provider branch.
     */
    private boolean isService = true;
    private String bindMobile;
    private PlatformBean platformBean;
    @Override
    public void getProviceSuccuss(CityResultBean bean) {
        // On errorCode "0", a "全国" entry with an empty id is prepended before the provinces. Each
        // province's name is overwritten with its shortName before it is added.
        if(bean.getErrorCode().equals("0")){
            CityResultBean.DataBean dataBean =new CityResultBean.DataBean();
            dataBean.setId("");
            dataBean.setName("全国");
            dataBean.setShortName("全国");
            mProlist.add(dataBean);
            if(bean!=null&&bean.getData()!=null){
                for(int i =0 ;i<bean.getData().size();i++){
                    bean.getData().get(i).setName(bean.getData().get(i).getShortName());
                    mProlist.add(bean.getData().get(i));
                }
            }
        }else{
            ToastUtil.shortToast(this,bean.getMsg());
        }
    }

    @Override
    public void getCitySuccuss(CityResultBean bean) {
        // The city list is replaced rather than appended, then the city picker opens at once. Type
        // 0 falls into the picker's "other" branch, which is how a province pick leads straight to
        // a city pick.
        if(bean.getErrorCode().equals("0")){
            mlist.clear();
            if(bean!=null&&bean.getData()!=null){
                for(int i =0 ;i<bean.getData().size();i++){
                    bean.getData().get(i).setName(bean.getData().get(i).getShortName());
                    mlist.add(bean.getData().get(i));
                }
                showOptionsPickerView(0);
            }
        }else{
            ToastUtil.shortToast(this,bean.getMsg());
        }
    }

    @Override
    public void registerServiceSuccuss(NewLoginServiceResult loginResult) {
        // The server result is stamped with the locally chosen serviceType before being handed to
        // the service upload screen, with "type" set to 1.
        if(loginResult.getErrorCode().equals("0")){
            loginResult.getData().setServiceType(serviceType);
            BaseUtils.with(this).put("type",1).put("NewLoginResult",loginResult.getData()).into(UploadRegisterPictureServiceActivity.class);
          finish();
        }else{
            ToastUtils.show(loginResult.getMsg());
        }
    }

    @Override
    public void registerSuccuss(NewRegisterResult loginResult) {
        // A company registration (registerType 1) goes to the company upload screen along with the
        // PlatformBean from the intent. Otherwise the user goes to the personal upload screen, and
        // when Constant.loginType is not 99 an open AuditingFailActivity is closed first. Every
        // success path ends with this screen finishing.
        if(loginResult.getErrorCode().equals("0")){
            if (registerType == 1) {
                BaseUtils.with(this).put("type",1).put("NewLoginResult",loginResult.getData()).put("PlatformBean",platformBean).into(UploadRegisterPictureActivity.class);
            } else {
                if(Constant.loginType==99){
                    BaseUtils.with(this).put("type",1).put("NewLoginResult",loginResult.getData()).into(UploadRegisterPicturePersonActivity.class);
                }else{
                    if(AuditingFailActivity.auditingFailActivity!=null&&!AuditingFailActivity.auditingFailActivity.isFinishing()){
                        AuditingFailActivity.auditingFailActivity.finish();
                    }
                    BaseUtils.with(this).put("type",1).put("NewLoginResult",loginResult.getData()).into(UploadRegisterPicturePersonActivity.class);
                    finish();
                }
            }
            finish();
        }else{
            ToastUtils.show(loginResult.getMsg());
        }
    }

    @Override
    public void getCodeSuccuss(CodeResult result) {
        // On success, the 60 s countdown starts and tvGetCode stops taking taps.
        // TimeCount.onFinish makes it clickable again.
        if(result.getErrorCode().equals("0")){
            timeCount.start();
            ToastUtils.show("发送成功，请查收");
            tvGetCode.setClickable(false);
        }else{
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void getCodeFail(String data) {

    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Closes this screen when the bind-success event is delivered; other events are ignored.
        if(eventCenter.getEventCode()== EventConstant.EVENT_BINDMAERCHSUCCESS){
            finish();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_register_service_new_step1;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        // mPicker is created here, and initListener calls mPicker.init on it, so that call depends
        // on this assignment having already run.
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mPicker = new CityPickerView();

        // The view is attached before the province request so that getProviceSuccuss can reach
        // this activity.
        presenter.attachView(getMvpView());
        presenter.getProviceListResult();
        // 60000 ms in total with a 1000 ms tick, giving a countdown of about one label update per
        // second.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initListener() {
        mPicker.init(this);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view field is read below, including in initEditView.
        ButterKnife.bind(this);
        platformBean = (PlatformBean) getIntent().getSerializableExtra("PlatformBean");
        if (platformBean != null) {
            if (!StringUtil.isEmpty(platformBean.getBindMobile())) {
                bindMobile = platformBean.getBindMobile();
            }
        }

        // The default of 1 means a plain new registration. Only type 2 uses accountResult, which
        // must then be present in the intent.
        fromType = getIntent().getIntExtra("type", 1);
        accountResult = (RegisterBean) getIntent().getSerializableExtra("NewLoginResult");
        if(fromType==2){
            edAccount.setText(accountResult.getUserName());
            edAccount.setEnabled(false);
            edAccount.setFocusable(false);
            edAccount.setFocusableInTouchMode(false);
            etNickname.setText(accountResult.getContacts());
        }
        initEditView();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that onTick no longer runs and updates tvGetCode after the screen
        // is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 提交注册
     */
    private void submitData() {
        // The checks run in order, and the first failure shows a toast and returns. For example,
        // "1abcde" fails the leading-letter check, "abc" fails the 6–20 length check, and "a12345"
        // passes both.
        if (TextUtils.isEmpty(tvServiceType.getText().toString())) {
            ToastUtils.show("请选择服务类别！");
            return;
        }
        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            ToastUtils.show("请输入用户名");
            return;
        }
        if(!edAccount.getText().toString().trim().substring(0,1).matches(azReg)){
            ToastUtils.show("请输入以字母开始的用户名!");
            return;
        }
        if(edAccount.getText().toString().trim().length()<6||edAccount.getText().toString().trim().length()>20){
            ToastUtils.show("用户名格式不对!");
            return;
        }

        // Equality is tested before emptiness, so two empty password boxes pass this step and are
        // then stopped by the "请输入密码" check.
        if (!edPassword.getText().toString().trim().equals(edSurePassword.getText().toString().trim())) {
            ToastUtils.show("两次密码不一致！");
            return;
        }
        if (TextUtils.isEmpty(edPassword.getText().toString())) {
            ToastUtils.show("请输入密码！");
            return;
        }
        // Only a regional choice needs a city and an operator. The "全国" label clears both ids so
        // that stale values from earlier picks are not sent.
        if(!tvChoiceCity.getText().toString().equals("全国")){
            if (TextUtils.isEmpty(cityId)) {
                ToastUtils.show("请选择地区！");
                return;
            }
            if (TextUtils.isEmpty(citySubstation)) {
                ToastUtils.show("请选择区域！");
                return;
            }
        }else{
            cityId="";
            citySubstation="";
        }


        if (!isRegister) {
            ToastUtils.show("请同意并勾选《入驻协议》");
            return;
        }

        String account = ViewUtils.getTextValue(edAccount);
        String password = ViewUtils.getTextValue(edPassword);

        if (isService) {
            Map<String, Object> map = new HashMap<>();
            map.put("userName", account);
            // The password is sent in the form produced by CreateSignUtils.passWord, not as the
            // raw text.
            map.put("password", CreateSignUtils.passWord(password));
            // merchantType and isComFlag are fixed to "2" for this flow; provId is "" when "全国"
            // was picked.
            map.put("merchantType","2");
            map.put("isComFlag","2");
            map.put("serviceType", serviceType);
            map.put("provId", provinceId);
            map.put("cityId", cityId);
            map.put("substationId", citySubstation);
            presenter.registerBrandFirstV2(map);
        }

    }

    /**
     * Drives the label and clickability of the SMS-code button while the resend wait runs.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The null check covers the case where the bound field has already been cleared when
            // the timer ends.
            if (tvGetCode != null) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates the remaining time, so 45500 ms left shows "(45)".
            tvGetCode.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
        }
    }


    /**
     * Single click dispatcher for every view wired by the view binder, selected by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_register:
                finish();
                break;
            case R.id.imgCanceOne:
                edAccount.setText("");
                break;
            case R.id.tvChoiceCity:
                // The province list is empty until getProviceSuccuss has run; the picker is not
                // opened without it.
                if(mProlist.size()==0){
                    ToastUtils.show("未获取到地区数据,请检查网络并重试");
                }else {
                    showOptionsPickerView(4);
                }
                break;
            case R.id.tvCompanyType:
                showOptionsPickerView(2);
                break;
            case R.id.tvServiceType:
                showOptionsPickerView(3);
                break;
            case R.id.tvGetCode://获取验证码

                // The trimmed phone number must be non-empty, exactly 11 characters and accepted
                // by CheckMobileUtils before a code is requested.
                if (edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("请输入手机号");
                    return;
                }

                if (edPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("您输入的手机号有误");
                    return;
                }

                if (!CheckMobileUtils.isPhoneNumber(edPhone.getText().toString().trim())) {
                    ToastUtils.show("您输入的手机号有误");
                    return;
                }
                presenter.getSMSCode(edPhone.getText().toString().trim());
                break;
            case R.id.tvAgreement:
                BaseUtils.with(this).put("type", 3).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter:
                BaseUtils.with(this).put("type", 2).into(YzbAgreementActivity.class);
                break;
            case R.id.tvRegister://下一步
                submitData();
                break;
            case R.id.tvOperator:
                // Operators apply only to a regional choice, so with "全国" the tap does nothing.
                // Entries with an empty name are dropped first, and i is decremented after each
                // removal so the element that shifts into the same index is also checked.
                if(!tvChoiceCity.getText().toString().equals("全国")){
                    for(int i=0;i<operatorList.size();i++){
                        if(TextUtils.isEmpty(operatorList.get(i).getFzName())){
                            operatorList.remove(i);
                            i--;
                        }
                    }
                    // The message depends on the cause of an empty list: if no city has been
                    // chosen, the user is asked to pick one; otherwise the chosen city has no
                    // operators.
                    if(operatorList.size()<1){
                        if(TextUtils.isEmpty(cityId)){
                            ToastUtils.show("请先选择城市！");
                        }else{
                            ToastUtils.show("当前城市没有合伙人！");
                        }
                    }else{
                        showOptionsPickerView(1);
                    }
                }
                break;
            case R.id.iv_show_pwd:
                // 显示隐藏密码
                if (pwdIsShow) {
                    pwdIsShow = false;
                    // Changing the input type can move the cursor. setSelection below puts it back
                    // at the end of the text.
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
                // 显示隐藏密码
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

            case R.id.imgRegister://选择协议
                // Toggles the icon and isRegister together so that the checkbox shown always
                // matches what submitData checks.
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.tv_bind:
                BaseUtils.with(this).put("type",2).into(BindMercheantActivity.class);
                break;
        }
    }


    private void initEditView() {
        tv_title.setText("基本信息");
        // The company-type divider, phone box and code row are hidden before any branch runs. The
        // verification-code path is therefore not visible on this screen.
        vCompanyType.setVisibility(View.GONE);
        edPhone.setVisibility(View.GONE);
        ll_code.setVisibility(View.GONE);
        // A missing registerType extra reads as 0, which the personal branch and registerSuccuss
        // treat as a non-company registration.
        registerType = getIntent().getIntExtra("registerType", 0);
        if (isService) {
            tvAgreement.setText("《注册协议》");
            tvAgreement_enter.setText("《入驻协议》");
            tvRegister.setText("下一步");
            tvNicknameView.setVisibility(View.GONE);
            etNickname.setVisibility(View.GONE);
            tvServiceType.setVisibility(View.VISIBLE);
            tvCompanyType.setVisibility(View.VISIBLE);
            tv_title.setText("基本信息");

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

        // List order defines the codes chosen in the picker: serviceType is index + 5 and
        // storeType is index + 1, so reordering these entries changes the values sent.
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
                // The clear icon appears only while the account box has text. INVISIBLE keeps its
                // layout space so the row does not shift.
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

    /**
     * @param type 1:合伙人列表 2：公司类型列表 3：服务类别 4：省级列表 其他：市级列表
     */
    private void showOptionsPickerView(final int type) {
        // The soft keyboard is hidden first so it does not cover the picker.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list that was passed to setPicker below for this type,
                // so both branches must use matching lists.
                if (type == 1) {
                    tvOperator.setText(operatorList.get(options1).getFzName());
                    citySubstation = operatorList.get(options1).getId();
                } else if (type == 2) {
                    storeType = options1 + 1;
                    tvCompanyType.setText(companyTypeList.get(options1));
                } else if (type == 3) {
                    // For example, picking 设计师 (index 1) gives serviceType 6.
                    serviceType = options1 + 5;
                    tvServiceType.setText(serviceTypeList.get(options1));
                } else if(type == 4){
                    tvChoiceCity.setText(mProlist.get(options1).getShortName());
                    provinceId=mProlist.get(options1).getId();
                    cityId="";
                    citySubstation="";
                    // Index 0 is the "全国" entry, so no city request is made. Any other province
                    // requests its cities, and getCitySuccuss then opens the city picker.
                    if(options1==0){
                        tvOperator.setText("全国");
                    }else{
                        presenter.getCityList(provinceId);
                    }
                }else {
                    // Picking a city clears the chosen operator and requests that city's
                    // operators. getOperatorSuccuss refills operatorList.
                    tvChoiceCity.setText(mlist.get(options1).getShortName());
                    cityId=mlist.get(options1).getId();
                    citySubstation="";
                    operatorList.clear();
                    tvOperator.setText("");
                    presenter.getOperator(cityId);
                }
            }
        }).setLineSpacingMultiplier(2.0f).build();

        if (type == 1) {
            // Entries without a name or id are removed before display. The i-- after a removal
            // rechecks the element that shifted into index i.
            for(int i=0;i<operatorList.size();i++){
                if(operatorList.get(i).getFzName()==null||operatorList.get(i).getId()==null){
                    operatorList.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(operatorList);
        } else if (type == 2) {
            pvOptions.setPicker(companyTypeList);
        } else if (type == 3) {
            pvOptions.setPicker(serviceTypeList);
        } else if(type == 4){
            // The "全国" entry has an empty id rather than a null one, so this filter keeps it at
            // index 0.
            for(int i=0;i<mProlist.size();i++){
                if(mProlist.get(i).getShortName()==null||mProlist.get(i).getId()==null){
                    mProlist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mProlist);
        } else {
            for(int i=0;i<mlist.size();i++){
                if(mlist.get(i).getShortName()==null||mlist.get(i).getId()==null){
                    mlist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mlist);
        }
        pvOptions.show();
    }

    @Override
    public void getOperatorSuccuss(OperatorBean evevtBusBean) {
        // The operator list is replaced rather than merged, so it only ever holds the last city's
        // operators.
        operatorList.clear();
        operatorList.addAll(evevtBusBean.getData());
    }
}
