/*
 * Collects the base account details of a new registration (user name, a password typed twice, sex,
 * region and operator) and sends them to the server through NewLoginPresenter. Region choice is a
 * chain of wheel pickers: province data is fetched at start, and picking a province fetches its
 * cities. The city reply opens the city picker, and picking a city fetches its operators, which
 * the operator picker then offers. The picker callback and submitBaseInfo share provinceId, cityId
 * and citySubstation, and each earlier choice resets the later ones. On a successful save the
 * returned token is stored and a register-finish event is posted.
 */
package app.vision.com.zbb.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.YzbAgreementActivity;
import app.vision.com.zbb.activity.login.presenter.NewLoginPresenter;
import app.vision.com.zbb.activity.login.view.NewLoginView;
import app.vision.com.zbb.activity.mine.presenter.JMessagePresenter;
import app.vision.com.zbb.bean.CheckMobileResult;
import app.vision.com.zbb.bean.CityResultBean;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OperatorBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ToastUtil;
import com.base.library.util.ViewUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Acts as its own NewLoginView, so the presenter's replies arrive in the callbacks below. Only the
 * province, city, operator and save callbacks do anything here.
 */
public class BaseInfoActivity extends MvpActivity<NewLoginView, NewLoginPresenter> implements NewLoginView {

    // Views are bound by BaseInfoActivity$$ViewBinder
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    EditText edAccount;
    ImageView imgCanceOne;
    TextView tvSex;
    EditText edPassword;
    ImageView ivShowPwd;
    EditText edSurePassword;
    ImageView ivShowPwdTwo;
    TextView tvChoiceCity;
    TextView tvOperator;
    ImageView imgRegister;
    TextView tvAgreement;
    TextView tvAgreementEnter;
    LinearLayout include_submit;
    /**
     * pwdIsShow and pwdIsShowTwo track whether each password field shows plain text. isRegister
     * holds the agreement check box state, and submission is blocked while it is false.
     */
    private boolean pwdIsShow = false;
    private boolean pwdIsShowTwo = false;
    private boolean isRegister = false;
    private String sexValue;// 性别 1 男 2 女

    private List<String> sexList = new ArrayList<>();
    /**
     * mProlist and mCitylist back the province and city pickers and are pruned in place before
     * display, so a picker position indexes the pruned list.
     */
    private List<CityResultBean.DataBean> mProlist = new ArrayList<>();
    private List<OperatorBean.DataBean> operatorList = new ArrayList<>();
    private List<CityResultBean.DataBean> mCitylist = new ArrayList<>();

    private String mobile;
    /**
     * An empty string means no choice was made, and submitBaseInfo tests cityId and citySubstation
     * with TextUtils.isEmpty. The 全国 entry has an empty id, so picking it leaves provinceId empty
     * as well.
     */
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String citySubstation = "";
    private String validateCode;
    /**
     * Matches exactly one ASCII letter. It is applied only to the first character of the user
     * name.
     */
    private String azReg = "^[a-zA-Z]{1}$";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_register_base_info;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public NewLoginPresenter createPresenter() {
        return new NewLoginPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The number comes from the starting intent's "mobile" extra and is sent unchanged in
            // the save request. It stays null when the extra is absent.
            mobile = getIntent().getStringExtra("mobile");
        }
        // Index 0 is 男 and index 1 is 女, which the sex picker callback maps to "1" and "2".
        sexList.add("男");
        sexList.add("女");
        // Province data is requested at start; the city picker refuses to open until it has
        // arrived.
        presenter.getProviceListResult();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    // 初始化视图内容
    private void initView() {
        // The submit button is an included layout, so its label lives in the inner tv_text view.
        TextView textView = (TextView) include_submit.findViewById(R.id.tv_text);
        textView.setText("确定");
        tvTitle.setText("基础信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which writes to include_submit and tvTitle.
        ButterKnife.bind(this);
        initView();
    }

    // 提交基础信息
    private void submitBaseInfo() {
        // Checks run in a fixed order and stop at the first failure with a toast: user name
        // present, first character a letter, length 6 to 20, password and confirmation present and
        // equal, region chosen, agreement checked. For example, "a1b2c3" passes the name checks,
        // "1abcde" fails the letter check and "abc" fails the length check.
        String accountName = ViewUtils.getTextValue(edAccount);//用户名
        if (TextUtils.isEmpty(accountName)) {
            ToastUtil.showToast("请输入用户名");
            return;
        }

        // 为英文字母
        String key = edAccount.getText().toString().trim().substring(0, 1);
        if (!key.matches(azReg)) {
            ToastUtils.show("请输入以字母开始的用户名!");
            return;
        }

        if (edAccount.getText().toString().trim().length() < 6 ||
                edAccount.getText().toString().trim().length() > 20) {
            ToastUtils.show("用户名格式不对!");
            return;
        }

        String accountPwd = ViewUtils.getTextValue(edPassword);//密码

        if (TextUtils.isEmpty(accountPwd)) {
            ToastUtil.showToast("请输入密码");
            return;
        }

        String accountPwdSure = ViewUtils.getTextValue(edSurePassword);//再次输入的密码
        if (TextUtils.isEmpty(accountPwdSure)) {
            ToastUtil.showToast("请输入确认密码");
            return;
        }

        if (!TextUtils.equals(accountPwd, accountPwdSure)) {
            ToastUtils.show("两次密码不一致！");
            return;
        }

        // When 全国 is shown, no city or operator is needed, so both ids are cleared and sent empty;
        // otherwise a city and an operator must both be chosen. tvChoiceCity shows whichever
        // province or city was picked last, so a province whose city was never chosen fails the
        // cityId check.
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

        // sex is sent as "1" when the sex picker was never used, and the password goes through
        // CreateSignUtils.passWord first. The reply arrives in saveBaseInfoSuccess or
        // saveBaseInfoFail.
        if (isRegister) {
            Map<String, Object> map = new HashMap<>();
            map.put("provId", provinceId);
            map.put("cityId", cityId);
            map.put("userName", accountName);
            map.put("password", CreateSignUtils.passWord(accountPwd));
            map.put("citySubstation", citySubstation);
            map.put("mobile", mobile);
            map.put("flag", "2");
            map.put("sex", sexValue == null ? "1" : sexValue);//性别
            presenter.saveBaseInfo(map);
        } else {
            ToastUtils.show("请同意并勾选《入驻协议》 和《隐私条款》");
        }

    }

    // 性别选择
    private void showSex() {
        showOptionsPickerView(0);
    }


    /**
     * type selects the list: 0 for sex, 1 for province, 2 for city and 3 for operator. A new
     * picker is built on every call, and the soft keyboard is hidden first so it does not cover
     * the wheel.
     */
    private void showOptionsPickerView(final int type) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 0) {
                    String tx = sexList.get(options1);
                    tvSex.setText(tx);
                    // Position 0 (男) maps to "1", and any other position maps to "2".
                    sexValue = (options1 == 0) ? "1" : "2";
                } else if (type == 1) {
                    // Picking a province makes any earlier city and operator invalid, so both ids
                    // and the operator list are reset before new cities are requested.
                    tvChoiceCity.setText(mProlist.get(options1).getShortName());
                    provinceId = mProlist.get(options1).getId();
                    cityId = "";
                    citySubstation = "";
                    operatorList.clear();
                    // The 全国 entry, at index 0 only when loginType is 99, never requests cities.
                    if (Constant.loginType == 99 && options1 == 0) {
                        tvOperator.setText("全国");
                    } else {
                        tvOperator.setText("");
                        // The city reply arrives in getCitySuccuss, which opens the type 2 picker
                        // by itself.
                        presenter.getCityList(provinceId);
                    }
                } else if (type == 2) {
                    // The city name replaces the province name in tvChoiceCity, while provinceId
                    // is kept for submission.
                    tvChoiceCity.setText(mCitylist.get(options1).getShortName());
                    cityId = mCitylist.get(options1).getId();
                    tvOperator.setText("");
                    citySubstation = "";
                    operatorList.clear();
                    // getOperatorSuccuss fills operatorList, and the operator picker opens only on
                    // a later tap on tvOperator.
                    presenter.getOperator(cityId);
                } else {
                    if (mCitylist == null || mCitylist.size() == 0) {
                        ToastUtil.showToast("获取城市失败");
                        return;
                    }
                    // The operator's id is what gets submitted as citySubstation, while fzName is
                    // what is shown.
                    tvOperator.setText(operatorList.get(options1).getFzName());
                    citySubstation = operatorList.get(options1).getId();
                }
            }
        }).setLineSpacingMultiplier(2.0f)
                .build();//条目间距倍数

        if (type == 0) {
            pvOptions.setPicker(sexList);
        } else if (type == 1) {
            // Entries with a null name or id are removed in place, and i-- makes the loop re-check
            // whatever shifted into the freed slot. For example, in [A, null, B], removing index 1
            // moves B there and B is still checked. Pruning runs before setPicker, so callback
            // positions index the same pruned list.
            for (int i = 0; i < mProlist.size(); i++) {
                if (mProlist.get(i).getShortName() == null || mProlist.get(i).getId() == null) {
                    mProlist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mProlist);
        } else if (type == 2) {
            for (int i = 0; i < mCitylist.size(); i++) {
                if (mCitylist.get(i).getShortName() == null || mCitylist.get(i).getId() == null) {
                    mCitylist.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(mCitylist);
        } else if (type == 3) {
            for (int i = 0; i < operatorList.size(); i++) {
                if (operatorList.get(i).getFzName() == null || operatorList.get(i).getId() == null) {
                    operatorList.remove(i);
                    i--;
                }
            }
            pvOptions.setPicker(operatorList);
        }
        pvOptions.show();

    }

    /**
     * Every view given a click listener by the view binder lands here and is told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tvSex:
                showSex();
                break;
            case R.id.iv_show_pwd:
                if (pwdIsShow) {
                    pwdIsShow = false;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw);
                } else {
                    pwdIsShow = true;
                    edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.icon_showpw1);
                }
                // Puts the cursor back at the end of the text after the input type change.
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
            case R.id.tvAgreement:
                // The agreement screen receives type 2 here and type 4 for tvAgreement_enter. What
                // each value shows is decided in that screen.
                BaseUtils.with(this).put("type", 2).into(YzbAgreementActivity.class);
                break;
            case R.id.tvAgreement_enter:
                BaseUtils.with(this).put("type", 4).into(YzbAgreementActivity.class);
                break;
            case R.id.tvChoiceCity:
                // With no province data there is nothing to pick, so the data is requested again
                // and the user is asked to check the network.
                if (mProlist.size() == 0) {
                    presenter.getProviceListResult();
                    ToastUtils.show("未获取到地区数据,请检查网络并重试");
                    return;
                }
                showOptionsPickerView(1);
                break;
            case R.id.tvOperator:
                // With 全国 chosen there are no operators to pick, so the tap is ignored.
                if (tvChoiceCity.getText().toString().equals("全国")) {
                    return;
                }
                // This removes entries whose fzName is null or empty, so an operator with a blank
                // name is never offered.
                for (int i = 0; i < operatorList.size(); i++) {
                    if (TextUtils.isEmpty(operatorList.get(i).getFzName())) {
                        operatorList.remove(i);
                        i--;
                    }
                }

                // An empty list means either that no city was picked yet or that the chosen city
                // has no operators, and cityId tells the two cases apart.
                if (operatorList.size() < 1) {
                    if (TextUtils.isEmpty(cityId)) {
                        ToastUtils.show("请先选择城市！");
                    } else {
                        ToastUtils.show("当前城市没有合伙人！");
                    }
                    return;
                }

                showOptionsPickerView(3);
                break;
            case R.id.imgRegister:
                // The check box image and isRegister change together, and submitBaseInfo reads
                // only isRegister.
                if (isRegister) {
                    imgRegister.setImageResource(R.drawable.icon_unselect);
                    isRegister = false;
                } else {
                    imgRegister.setImageResource(R.drawable.icon_select);
                    isRegister = true;
                }
                break;
            case R.id.include_submit://提交按钮
                submitBaseInfo();
                break;
        }
    }

    /**
     * The login, code and mobile-check callbacks of NewLoginView do nothing on this screen.
     */
    @Override
    public void infoSuccuss(LoginResult loginResult) {

    }

    @Override
    public void loginSuccuss(NewLoginResult result, String password) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void loginServiceSuccuss(NewLoginServiceResult result, String password) {

    }

    @Override
    public void getCodeSuccuss(CodeResult codeResult) {

    }

    @Override
    public void getCodeFail(String msg) {

    }

    @Override
    public void checkValidateCodeSuccess(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void checkValidateCodeFail(String msg) {

    }

    @Override
    public void checkMobileSuccess(CheckMobileResult result) {

    }

    @Override
    public void checkMobileFail(String msg) {

    }

    // 获取省
    @Override
    public void getProviceSuccuss(CityResultBean cityResultBean) {
        // ErrorCode "0" means success. Any other code shows the server message and leaves the
        // previous list in place.
        if (cityResultBean.getErrorCode().equals("0")) {
            mProlist.clear();
            // For loginType 99, a 全国 entry with an empty id is put at index 0, and the province
            // callback recognises it by that position.
            if (Constant.loginType == 99) {
                CityResultBean.DataBean dataBean = new CityResultBean.DataBean();
                dataBean.setId("");
                dataBean.setName("全国");
                dataBean.setShortName("全国");
                mProlist.add(dataBean);
            }
            if (cityResultBean != null && cityResultBean.getData() != null) {
                for (int i = 0; i < cityResultBean.getData().size(); i++) {
                    // Each item's name is overwritten with its shortName before the item is added.
                    cityResultBean.getData().get(i).setName(cityResultBean.getData().get(i).getShortName());
                    mProlist.add(cityResultBean.getData().get(i));
                }
            }
        } else {
            ToastUtil.showToast(cityResultBean.getMsg());
        }
    }

    // 获取城市
    @Override
    public void getCitySuccuss(CityResultBean cityResultBean) {
        // As with provinces, the list is replaced only on code "0" and items take shortName as
        // their name. The city picker then opens at once, so picking a province leads straight to
        // picking a city.
        if (cityResultBean.getErrorCode().equals("0")) {
            mCitylist.clear();
            if (cityResultBean != null && cityResultBean.getData() != null) {
                for (int i = 0; i < cityResultBean.getData().size(); i++) {
                    cityResultBean.getData().get(i).setName(cityResultBean.getData().get(i).getShortName());
                    mCitylist.add(cityResultBean.getData().get(i));
                }
                showOptionsPickerView(2);
            }
        } else {
            ToastUtil.showToast(cityResultBean.getMsg());
        }
    }

    //获取城市合伙人
    @Override
    public void getOperatorSuccuss(OperatorBean operatorBean) {
        // Replaces the operator list with the reply data. Nothing is shown until tvOperator is
        // tapped.
        operatorList.clear();
        operatorList.addAll(operatorBean.getData());
    }

    //注册
    @Override
    public void saveBaseInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {
        // Only code "0" counts as success. When the reply is a NewLoginResult, its token and user
        // id are stored in SharedUtils and the Constant globals with uersType 4, and user info is
        // then fetched through JMessagePresenter.
        if (gsonBaseProtocol != null && gsonBaseProtocol.getErrorCode().equals("0")) {
            if (gsonBaseProtocol instanceof NewLoginResult) {
                NewLoginResult mobileResult = (NewLoginResult) gsonBaseProtocol;
                String userId = mobileResult.getData().getUserId();
                String token = mobileResult.getData().getAccessToken();

                SharedUtils.put("uersType", 4);
                SharedUtils.put("key", token);
                Constant.isGys = false;
                Constant.key = token;
                Constant.userId = userId;

                new JMessagePresenter(getActivity()).getUserInfo();
            }
            ToastUtil.showToast("注册成功");
            // The register-finish event is posted on every success, whether or not the reply
            // carried login data.
            EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_REGISTER_FINISH));
        } else {
            // A null reply falls back to the fixed 注册失败 text.
            ToastUtil.showToast(gsonBaseProtocol != null ? gsonBaseProtocol.getMsg() : "注册失败");
        }
    }

    @Override
    public void saveBaseInfoFail(String msg) {
        // The user sees a fixed message, and the failure text goes only to the debug log.
        ToastUtil.showToast("注册失败");
        LogUtil.d("msg :" + msg);
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean list) {

    }
}
