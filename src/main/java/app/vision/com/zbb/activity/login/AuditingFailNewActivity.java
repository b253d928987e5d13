/*
 * Shows why an account audit was rejected and lets the user go back or resubmit. For login types 1
 * and 4 the reason comes from the logged-in account's register. When the intent's type is 2 or 99,
 * the reason is replaced by the remarks of the NewLoginResult extra, if present, and the progress
 * bar and title are shown. The resubmit button routes on that type: 2 opens
 * RegisterBrandStep2NewActivity, 99 opens UploadRegisterPictureServiceActivity, and any other
 * value opens AuthInfoActivity for login types 1 and 4. The screen then closes.
 */
package app.vision.com.zbb.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.UploadRegisterPictureServiceActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.bean.Register;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

/**
 * 审核不通过页面
 */
public class AuditingFailNewActivity extends BaseActivity {
    /**
     * Static handle to the live instance, set in onCreate. onDestroy clears it only while it still
     * points at this instance, so an older screen closing does not wipe a newer screen's
     * reference.
     */
    public static AuditingFailNewActivity auditingFailActivity;

    TextView tvUpdataInfo;
    TextView tvLookDetails;
    ImageView iv_back;
    TextView tv_reason;
    TextView tvTitle;
    LinearLayout llProgress;
    private String remarks;//原因
    private Register register;
    private PlatformBean platformBean;
    /**
     * Intent extra type, default 1. The values 2 and 99 change both the shown reason and where
     * resubmitting leads.
     */
    private int fromType;//来源
    private NewLoginServiceResult.DataBean merchantResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_check_layout);
        ButterKnife.bind(this);
        auditingFailActivity = this;
        setLightStatusBar(this, false);
        if (SpUtils.getInstance(this).getLoginType() == 1 || SpUtils.getInstance(this).getLoginType() == 4) {
            try {
                // Any exception in this chain, such as a null account or register, is swallowed
                // and leaves remarks unset.
                register = Constant.accountResult.getData().getRegister();
                remarks = register.getRemarks();
            } catch (Exception e) {

            }

        }
        if (getIntent() != null) {
            fromType = getIntent().getIntExtra("type", 1);
            // For types 2 and 99 the progress bar and title are shown even when the extra is
            // missing. Only the reason update is guarded by the null check.
            if (fromType == 2 || fromType == 99) {
                NewLoginServiceResult.DataBean account = (NewLoginServiceResult.DataBean) getIntent().getSerializableExtra("NewLoginResult");
                merchantResult = account;
                if (merchantResult != null)
                    remarks = account.getRemarks();
                llProgress.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
            }
        }
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tv_reason.setText("失败原因：" + remarks);
        tvLookDetails.setText("返回");
    }


    /**
     * The back icon and the text button labelled 返回 both just finish. The resubmit button picks
     * its target from fromType before finishing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tvLookDetails:
                finish();
                break;
            case R.id.tvUpdataInfo:
                if (fromType == 2) {
                    BaseUtils.with(auditingFailActivity).put("type", 2).put("NewLoginResult", merchantResult).into(RegisterBrandStep2NewActivity.class);
                } else if (fromType == 99) {
                    BaseUtils.with(auditingFailActivity).put("type", 2).put("NewLoginResult", merchantResult).into(UploadRegisterPictureServiceActivity.class);
                } else {
                    // If fromType is neither 2 nor 99 and the login type is not 1 or 4, nothing is
                    // opened and the screen only closes.
                    if (SpUtils.getInstance(auditingFailActivity).getLoginType() == 1 || SpUtils.getInstance(auditingFailActivity).getLoginType() == 4) {
                        BaseUtils.with(auditingFailActivity).put("fromType",1).into(AuthInfoActivity.class);//去认证页面
                    }
                }
                // finish runs after every resubmit branch, so this screen leaves the back stack
                // once the next one starts.
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's static reference intact.
        if (auditingFailActivity == this) {
            auditingFailActivity = null;
        }
    }


    private void showCheckDetails(String content) {
        TipDialogUtils.init(this, getSupportFragmentManager()).setTitle("审核详情", true).setContest(content).setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
            @Override
            public void bottomListen(BaseNiceDialog dialog) {
                dialog.dismiss();
            }
        }).show(true);
    }


}
