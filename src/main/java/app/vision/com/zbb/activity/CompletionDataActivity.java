/*
 * Collects company details, either during registration or when they are edited later, and hands
 * them on to the picture upload step. onCreate binds the views, records this instance in a static
 * reference and reads the "type" extra. initData then sets the title and, for any type other than
 * 1, fills the form from the RegisterBean in "NewLoginResult". onViewClicked either asks before
 * leaving, or validates the form into a RegisterUtils and starts UploadRegisterPictureActivity
 * with it, the type and the original bean.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.RegisterBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.RegisterUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class CompletionDataActivity extends BaseActivity {


    /**
     * These are filled in by the view binder during ButterKnife.bind in onCreate and set to null
     * again by its unbind.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText edCompany;
    EditText edPhone;
    EditText edDate;
    EditText edYearMoney;
    EditText edDesignCount;
    TextView tvCity;
    AutoLinearLayout layoutCity;
    EditText edAddress;
    TextView tvNext;
    EditText edCard;

    /**
     * Accumulates the region ids from the bean and the validated form values, and the next screen
     * receives it as "dataBean".
     */
    private RegisterUtils dataRegister = new RegisterUtils();//信息基础参数
    /**
     * initData treats any value other than 1 as edit mode, and the value is forwarded unchanged as
     * "type".
     */
    private int fromType = 1;//1注册界面进入 2我的、设置中进入修改信息
    /**
     * May be null, and it is forwarded as is in either mode.
     */
    private RegisterBean accountResult;


    /**
     * Assigned the most recently created instance in onCreate and cleared in onDestroy while it
     * still points to that instance.
     */
    public static CompletionDataActivity completionDataAct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.completion_data_activity);
        // Binding must follow setContentView, since the required views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        completionDataAct = this;

        fromType = getIntent().getIntExtra("type", 1);
        // Runs last because it needs both the bound views and fromType.
        initData();

    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if no newer instance has replaced it, so destroying an
        // older screen cannot wipe the current one.
        if (completionDataAct == this) {
            completionDataAct = null;
        }
        super.onDestroy();
    }


    private void initData() {
        accountResult = (RegisterBean) getIntent().getSerializableExtra("NewLoginResult");
        if (fromType == 1) {
            tvTitle.setText("资料补全");
        } else {
            tvTitle.setText("修改信息");
            if (accountResult != null) {
                edCompany.setText(accountResult.getComName());
                // Each setSelection puts the cursor at the end of the restored text, using the
                // trimmed length for some fields. That length never exceeds the text, so the index
                // stays in range.
                edCompany.setSelection(edCompany.getText().toString().trim().length());
                edPhone.setText(accountResult.getContacts());
                edPhone.setSelection(edPhone.getText().toString().trim().length());
                edDate.setText(accountResult.getSetUpTime());
                edDate.setSelection(edDate.getText().toString().length());
                edYearMoney.setText(accountResult.getOutput());
                edYearMoney.setSelection(edYearMoney.getText().toString().length());
                edDesignCount.setText(accountResult.getSize());
                edDesignCount.setSelection(edDesignCount.getText().toString().trim().length());
                // Null ids are skipped, which leaves whatever dataRegister already holds.
                if (accountResult.getProvId() != null) {
                    dataRegister.setProvince(accountResult.getProvId());
                }
                if (accountResult.getCityId() != null) {
                    dataRegister.setCity(accountResult.getCityId());
                }
                if (accountResult.getDistId() != null) {
                    dataRegister.setDistrict(accountResult.getDistId());
                }
                edAddress.setText(accountResult.getComAddress());
                edAddress.setSelection(edAddress.getText().toString().length());
            }
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                // Exit dismisses the dialog and finishes this screen, while cancel only dismisses
                // it.
                TipDialogUtils.init(this, getSupportFragmentManager())
                        .setTitle("提示", true)
                        .setContest("您的资料不完整，退出后可在下次登录时继续补全，是否继续退出？")
                        .setRightContest("取消")
                        .setLeftContest("退出")
                        .setLeftBkColor(R.drawable.shape_dialog_right_left)
                        .setRightBkColor(R.drawable.shape_dialog_left_right)
                        .setLeftTextColor(getResources().getColor(R.color.colorWhite))
                        .setRightTextColor(getResources().getColor(R.color.black))
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialogFragment) {
                                dialogFragment.dismiss();
                                finish();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialogFragment) {
                                dialogFragment.dismiss();

                            }
                        })
                        .show(false);

                break;
            case R.id.tvNext:
                // The checks run in the order company, contact, ID card, and the first failure
                // shows a toast and returns before anything is forwarded. The company check uses
                // trimmed text but stores the text untrimmed, so "  Acme " passes and is kept with
                // its spaces.
                if (edCompany.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("公司名不能为空！");
                    return;
                }
                dataRegister.setComName(edCompany.getText().toString());
                if (edPhone.getText().toString().trim().isEmpty()) {
                    ToastUtils.show("联系人不能为空！");
                    return;
                }
                dataRegister.setContacts(edPhone.getText().toString().trim());
               // The ID card is optional: blank input stores an empty string, and otherwise only
               // the trimmed length is checked, so 18 characters pass and 17 are rejected.
               if(edCard.getText().toString().trim().isEmpty()){
                   dataRegister.setIdcardNo("");
                }else {
                   if(edCard.getText().toString().trim().length() != 18){
                       ToastUtils.show("身份证格式错误");
                       return;
                   }else{
                       dataRegister.setIdcardNo(edCard.getText().toString().trim());
                   }
               }

                // Address is optional, and blank input is stored as an empty string.
                if (edAddress.getText().toString().trim().isEmpty()) {
                    dataRegister.setComAddress("");
                } else {
                    dataRegister.setComAddress(edAddress.getText().toString().trim());
                }
                // This screen stays open after it starts the upload screen.
                BaseUtils.with(this)
                        .put("type", fromType)
                        .put("dataBean", dataRegister)
                        .put("NewLoginResult", accountResult)
                        .into(UploadRegisterPictureActivity.class);
                break;
        }
    }

}
