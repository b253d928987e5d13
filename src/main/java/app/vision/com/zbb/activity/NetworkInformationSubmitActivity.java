/*
 * Collects the bank account details for a network-entry application, either as an individual
 * account (accountType 0) or as a corporate account (accountType 1), and submits them through
 * SupplierHomePresenter. initData reads parmarsMap and isComFlag from the launching Intent.
 * initView then selects the tab and fills the form from that map, and the two tabs switch which
 * form is visible. On submit, check validates only the visible form and builds requestMap from it
 * plus company fields carried in parmarsMap; addInfoSuccess or addInfoFaild handle the reply.
 * Leaving without submitting returns the draft in parmarsMap with result code 201, and a
 * successful submit returns 200.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import supplier.bean.MsgPushListBean;
import supplier.presenter.SupplierHomePresenter;
import supplier.view.SupplierHomeView;

/**
 * Acts both as the MVP view and as the screen; the presenter callbacks unrelated to this form are
 * left empty.
 */
public class NetworkInformationSubmitActivity extends MvpActivity<SupplierHomeView, SupplierHomePresenter> implements SupplierHomeView {


    /**
     * Assigned by NetworkInformationSubmitActivity$$ViewBinder during ButterKnife.bind in
     * onCreate, so they are null before that and must not become private.
     */
    TextView tvTitle;
    TextView tvPrivate;
    View linePrivate;
    RelativeLayout llPrivite;
    TextView tvPublic;
    View linePublic;
    RelativeLayout llPublic;
    TextView tv1;
    EditText edit1;
    TextView tv2;
    EditText edit2;
    TextView tv3;
    EditText edit3;
    TextView tv4;
    EditText edit4;
    TextView tvBack;
    TextView tvSubmit;
    ImageView btn_left_back;
    LinearLayout llContentPrivate;
    TextView tv1Public;
    EditText edit1Public;
    TextView tv2Public;
    EditText edit2Public;
    TextView tv3Public;
    EditText edit3Public;
    TextView tv4Public;
    EditText edit4Public;
    LinearLayout llContentPublic;


    /**
     * Launch flag from the Intent; its only use is to hide tvBack when it equals "2".
     */
    private String isComFlag;

    /**
     * Request body for presenter.addInfo. Only check() fills it, and it is emptied before each
     * refill.
     */
    private Map<String, Object> requestMap = new HashMap<>();
    /**
     * Carries data from the launching screen, such as the company fields that check copies. It
     * also holds a draft of this form under keys prefixed private_ and public_, plus
     * accountTypeInt; saveData writes that draft, and initView and setDataView read it back.
     */
    private Map<String, Object> parmarsMap = new HashMap<>();

    private int accountType = 0;//0 : 个体账户,1 : 对公账户

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_information_submit;
    }

    @Override
    public SupplierHomePresenter createPresenter() {
        return new SupplierHomePresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate and before initView, because initView dereferences the
        // bound views. initView also reads isComFlag and parmarsMap, so the Intent values from
        // initData must already be set by then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Without the extra, parmarsMap keeps its empty HashMap. The cast is unchecked, so a
            // value of an unexpected type only fails when read, at the (int) and (String) casts in
            // initView and setDataView.
            if (getIntent().getSerializableExtra("parmarsMap") != null) {
                parmarsMap = (Map<String, Object>) getIntent().getSerializableExtra("parmarsMap");
            }
            isComFlag = getIntent().getStringExtra("isComFlag");
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        tvTitle.setText("入网申请资料提交");
        // With isComFlag "2", tvBack is hidden; btn_left_back and the system back key still leave
        // the screen, and both save the draft.
        if (!TextUtils.isEmpty(isComFlag) && TextUtils.equals("2", isComFlag)) {
            tvBack.setVisibility(View.GONE);
        }

        // accountTypeInt is stored by saveData as an autoboxed Integer, which the (int) cast
        // unboxes. Because accountType starts at 0, toggoleView(0) returns at once and the
        // individual tab keeps the look defined in the layout; only a saved 1 redraws the tabs and
        // forms.
        int defType = 0;
        if (parmarsMap != null) {
            if (parmarsMap.containsKey("accountTypeInt")) {
                defType = (int) parmarsMap.get("accountTypeInt");
            }
        }
        toggoleView(defType);
        setDataView(defType);
    }

    private void setDataView(int currentType) {
        // Both forms are filled whichever tab is selected, so a draft keeps the other tab's text
        // too. A key that is absent leaves its field unchanged.
        if (parmarsMap != null && parmarsMap.size() != 0) {
            if (parmarsMap.containsKey("private_accountName")) {//姓名
                edit1.setText((String) parmarsMap.get("private_accountName"));
            }
            if (parmarsMap.containsKey("private_idCard")) {//身份证号
                edit2.setText((String) parmarsMap.get("private_idCard"));
            }
            if (parmarsMap.containsKey("private_bankCardMobile")) {//手机号
                edit3.setText((String) parmarsMap.get("private_bankCardMobile"));
            }
            if (parmarsMap.containsKey("private_account")) {//银行卡号
                edit4.setText((String) parmarsMap.get("private_account"));
            }

            if (parmarsMap.containsKey("public_accountBank")) {//开户行
                edit1Public.setText((String) parmarsMap.get("public_accountBank"));
            }
            if (parmarsMap.containsKey("public_accountName")) {//账户名
                edit2Public.setText((String) parmarsMap.get("public_accountName"));
            }
            if (parmarsMap.containsKey("public_account")) {//账户号
                edit3Public.setText((String) parmarsMap.get("public_account"));
            }
            if (parmarsMap.containsKey("public_accountBankCode")) {//联行号
                edit4Public.setText((String) parmarsMap.get("public_accountBankCode"));
            }

        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void infoSuccuss(BaseResultInfo resultInfo) {

    }

    @Override
    public void getUserInfoSuccess(LoginResult loginResult) {

    }

    @Override
    public void getMsgPushSuccuss(MsgPushListBean msgPushBean) {

    }

    @Override
    public void addInfoSuccess(GsonBaseProtocol gsonBaseProtocol) {
        // Loading is dismissed first, whether the request succeeded or not.
        dissLoading();
        if (gsonBaseProtocol != null) {
            // An errorCode of "0" counts as success: AuditingActivity opens with a title, message
            // and button label, then result code 200 is set and this screen closes. Any other code
            // shows the server message, and a null response shows a generic failure toast.
            if (gsonBaseProtocol.getErrorCode().equals("0")) {
                BaseUtils.with(this)
                        .put("title", "入网申请")
                        .put("content", "入网申请提交成功！")
                        .put("btnText", "返回首页")
                        .put("isBackLogin", false)
                        .into(AuditingActivity.class);
                setResult(200);
                finish();
            } else {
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

    /**
     * Validates only the form of the current accountType and stops at the first missing field with
     * its own toast, so one message shows per tap. On success the request is left in requestMap
     * for submitData.
     */
    private boolean check() {
        if (parmarsMap == null) {
            parmarsMap = new HashMap<>();
        }
        // All eight fields are read, though only four are checked and sent for a given
        // accountType.
        String privateName = edit1.getText().toString().trim();//姓名
        String privateIdCard = edit2.getText().toString().trim();//身份证号
        String privateMobile = edit3.getText().toString().trim();//手机号
        String privateAccount = edit4.getText().toString().trim();//银行卡号

        String publicBank = edit1Public.getText().toString().trim();//开户行
        String publicName = edit2Public.getText().toString().trim();//账户名
        String publicAccount = edit3Public.getText().toString().trim();//账户号
        String publicBankCode = edit4Public.getText().toString().trim();//联行号

        if (accountType == 0) {
            if (TextUtils.isEmpty(privateName)) {
                ToastUtil.showToast("请输入姓名");
                return false;
            }

            if (TextUtils.isEmpty(privateIdCard)) {
                ToastUtil.showToast("请输入身份证号");
                return false;
            }

            if (TextUtils.isEmpty(privateMobile)) {
                ToastUtil.showToast("请输银行卡所绑定手机号");
                return false;
            }

            // The mobile check is on length only: "12345" fails and any 11-character input passes.
            if (privateMobile.length() != 11 && accountType == 0) {
                ToastUtil.showToast("请输入正确的手机号");
                return false;
            }

            if (TextUtils.isEmpty(privateAccount)) {
                ToastUtil.showToast("请输入银行卡号");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(publicBank)) {
                ToastUtil.showToast("请输入开户支行");
                return false;
            }
            if (TextUtils.isEmpty(publicName)) {
                ToastUtil.showToast("请输入账户名");
                return false;
            }
            if (TextUtils.isEmpty(publicAccount)) {
                ToastUtil.showToast("请输入账户号");
                return false;
            }
            if (TextUtils.isEmpty(publicBankCode)) {
                ToastUtil.showToast("请输入联行行号");
                return false;
            }

        }

        requestMap.clear();
        // Company details come from parmarsMap; a key missing there is put as null rather than
        // skipped.
        if (parmarsMap != null && parmarsMap.size() > 0) {
            requestMap.put("companyName", parmarsMap.get("companyName"));
            requestMap.put("certNo", parmarsMap.get("certNo"));
            requestMap.put("address", parmarsMap.get("address"));
            requestMap.put("contactName", parmarsMap.get("contactName"));
            requestMap.put("mobile", parmarsMap.get("mobile"));
            requestMap.put("email", parmarsMap.get("email"));

        }

        // Example: accountType 0 (individual) sends "03", and accountType 1 (corporate) keeps the
        // default "02".
        requestMap.put("userId", Constant.userId);
        String accountTypeCode = "02";
        if (accountType == 0) {//0 : 个体账户,1 : 对公账户
            accountTypeCode = "03";
        }
        requestMap.put("accountType", accountTypeCode);
        // Both branches write accountName and account. The individual form adds idCard and
        // bankCardMobile, and the corporate form adds accountBank and accountBankCode.
        if (accountType == 0) {
            requestMap.put("accountName", privateName);
            requestMap.put("idCard", privateIdCard);
            requestMap.put("bankCardMobile", privateMobile);
            requestMap.put("account", privateAccount);
        } else {
            requestMap.put("accountBank", publicBank);
            requestMap.put("accountName", publicName);
            requestMap.put("account", publicAccount);
            requestMap.put("accountBankCode", publicBankCode);
        }
        return true;
    }

    private void submitData() {
        // Loading shows only after check passes, and both addInfoSuccess and addInfoFaild call
        // dissLoading.
        if (check()) {
            showLoading();
            presenter.addInfo(requestMap);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back controls save the draft before finish, so the caller receives result code
            // 201 with parmarsMap.
            case R.id.btn_left_back:
            case R.id.tv_back:
                saveData();
                finish();
                break;
            case R.id.ll_privite:
                toggoleView(0);
                break;
            case R.id.ll_public:
                toggoleView(1);
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    /**
     * Stores the selected tab and all eight trimmed inputs, the hidden form's included, into
     * parmarsMap and sets that map as the result with code 201. The Serializable cast is needed
     * because putExtra has no Map overload.
     */
    private void saveData() {
        if (parmarsMap == null) {
            parmarsMap = new HashMap<>();
        }

        parmarsMap.put("accountTypeInt", accountType);

        String privateName = edit1.getText().toString().trim();//姓名
        String privateIdCard = edit2.getText().toString().trim();//身份证号
        String privateMobile = edit3.getText().toString().trim();//手机号
        String privateAccount = edit4.getText().toString().trim();//银行卡号

        String publicBank = edit1Public.getText().toString().trim();//开户行
        String publicName = edit2Public.getText().toString().trim();//账户名
        String publicAccount = edit3Public.getText().toString().trim();//账户号
        String publicBankCode = edit4Public.getText().toString().trim();//联行号

        parmarsMap.put("private_accountName", privateName);
        parmarsMap.put("private_idCard", privateIdCard);
        parmarsMap.put("private_bankCardMobile", privateMobile);
        parmarsMap.put("private_account", privateAccount);


        parmarsMap.put("public_accountBank", publicBank);
        parmarsMap.put("public_accountName", publicName);
        parmarsMap.put("public_account", publicAccount);
        parmarsMap.put("public_accountBankCode", publicBankCode);

        Intent intent = new Intent();
        intent.putExtra("parmarsMap", (Serializable) parmarsMap);
        setResult(201, intent);
    }

    /**
     * Does nothing when type equals the current accountType. Otherwise accountType is set, and for
     * 0 or 1 the tabs and visible form are redrawn. Example: on the individual tab, tapping
     * ll_public calls toggoleView(1), which shows llContentPublic and highlights tvPublic.
     */
    private void toggoleView(int type) {
        if (accountType == type) {
            return;
        }
        accountType = type;
        if (type == 0 || type == 1) {
            resetTitleView(type);
            resetContentView(type);
        }
    }

    /**
     * Resets both tabs to the inactive color with hidden underlines, then highlights only the
     * selected one, so exactly one tab stays marked.
     */
    private void resetTitleView(int type) {
        tvPrivate.setTextColor(Color.parseColor("#999999"));
        tvPublic.setTextColor(Color.parseColor("#999999"));

        linePrivate.setVisibility(View.INVISIBLE);
        linePublic.setVisibility(View.INVISIBLE);

        if (type == 0) {
            tvPrivate.setTextColor(Color.parseColor("#2FD4A7"));
            linePrivate.setVisibility(View.VISIBLE);
        } else {
            tvPublic.setTextColor(Color.parseColor("#2FD4A7"));
            linePublic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both containers first so that exactly one is visible afterwards, then sets that form's
     * labels and hints; check reads the fields of the container matching accountType.
     */
    private void resetContentView(int type) {
        llContentPrivate.setVisibility(View.GONE);
        llContentPublic.setVisibility(View.GONE);

        if (type == 0) {
            llContentPrivate.setVisibility(View.VISIBLE);
            tv1.setText("姓名");
            tv2.setText("身份证号");
            tv3.setText("手机号");
            tv4.setText("银行卡号");

            edit1.setHint("请输入姓名");
            edit2.setHint("请输入身份证号");
            edit3.setHint("请输银行卡所绑定手机号");
            edit4.setHint("请输入银行卡号");
        } else {
            llContentPublic.setVisibility(View.VISIBLE);

            tv1Public.setText("开户支行");
            tv2Public.setText("账户名");
            tv3Public.setText("账户号");
            tv4Public.setText("联行号");

            edit1Public.setHint("请输入开户支行");
            edit2Public.setHint("请输入账户名");
            edit3Public.setHint("请输入账户号");
            edit4Public.setHint("请输入联行行号");
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        saveData();
        super.onBackPressed();
    }
}
