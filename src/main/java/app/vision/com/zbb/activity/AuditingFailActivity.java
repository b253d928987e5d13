/*
 * Shows why a registration review failed and lets the user resubmit. onCreate uses the stored
 * login type to choose which serialized account bean to read from the intent, and takes the
 * rejection remarks from it; initView then prints them. The resubmit button routes to one of four
 * upload or registration screens, passing the bean back with type 2, and finishes this screen. A
 * public static field holds the most recently created instance until that instance is destroyed.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.register.RegisterBrandStep2Activity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.PlatformBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

public class AuditingFailActivity extends BaseActivity {

    ImageView iv_back;
    TextView tvLookDetails;
    TextView tvUpdataInfo;
    TextView tv_reason;
    /**
     * Stays null when the expected bean or its registration data is missing; initView then shows
     * an empty reason.
     */
    String remarks;

    private NewLoginResult.DataBean accountResultVip;
    private NewLoginServiceResult.DataBean accountResultService;
    /**
     * Reassigned on every onCreate to the newest instance, and cleared when that one is
     * destroyed.
     */
    public static AuditingFailActivity auditingFailActivity;
    private PlatformBean platformBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_check_layout);
        ButterKnife.bind(this);
        auditingFailActivity = this;
        setLightStatusBar(this,false);
        // Stored login types 99 and 2 read a service-side bean under NewLoginResult; every other
        // type reads a member bean plus a PlatformBean.
        if(SpUtils.getInstance(this).getLoginType() == 99 ||SpUtils.getInstance(this).getLoginType() == 2){

            accountResultService = (NewLoginServiceResult.DataBean) this.getIntent().getSerializableExtra("NewLoginResult");
            if(accountResultService !=null){
                remarks = accountResultService.getRemarks();
            }
        }else{
            platformBean = (PlatformBean) this.getIntent().getSerializableExtra("PlatformBean");
            accountResultVip = (NewLoginResult.DataBean) this.getIntent().getSerializableExtra("NewLoginResult");
            if(accountResultVip !=null && accountResultVip.getRegisterRData() !=null) {
                remarks = accountResultVip.getRegisterRData().getRemarks();
            }
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance that is destroyed late from clearing the
        // reference to a newer one.
        if (auditingFailActivity == this) {
            auditingFailActivity = null;
        }
        super.onDestroy();
    }

    private void initView() {
        tv_reason.setText("失败原因："+(remarks == null ? "" : remarks));
        tvLookDetails.setText("返回");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvLookDetails:
                finish();
                break;
            case R.id.tvUpdataInfo:
                // Stays 0 if the bean is null or its type is not a Double, since the catch
                // swallows the resulting exception; 0 then selects the personal branch below.
                int type =0;
                try {
                    if(Constant.loginType ==99){
                        // The type arrives boxed as a Double, so a value of 1.0 is unboxed and
                        // truncated to 1.
                        type= (int) ((Double) accountResultService.getType()).doubleValue();
                    }else{
                        type= (int) ((Double) accountResultVip.getRegisterRData().getType()).doubleValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Routing here reads the static Constant.loginType, whereas the bean choice in
                // onCreate read the stored login type.
                if(Constant.loginType ==99){//服务商
                    BaseUtils.with(this).put("type", 2)
                            .put("NewLoginResult", accountResultService)
                            .into(UploadRegisterPictureServiceActivity.class);
                }else{
                    // Stored login type 2 reuses the service bean read in onCreate and opens the
                    // brand registration step.
                    if(SpUtils.getInstance(this).getLoginType() ==2){
                        BaseUtils.with(this).put("type", 2).put("NewLoginResult", accountResultService)
                                .into(RegisterBrandStep2Activity.class);
                    }else{
                        // type reaches 1 here only after the member bean and its registration data
                        // were read successfully above.
                        if(type ==1){
                            //企业修改
                            BaseUtils.with(this).put("type", 2)
                                    .put("NewLoginResult", accountResultVip.getRegisterRData())
                                    .put("PlatformBean",platformBean)
                                    .into(UploadRegisterPictureActivity.class);
                        }else{//个人修改
                            BaseUtils.with(this).put("type", 2)
                                    .put("registerType", 2) //2 失败修改
                                    .put("NewLoginResult", accountResultVip == null ? null : accountResultVip.getRegisterRData())
                                    .put("PlatformBean",platformBean)
                                    .into(UploadRegisterPicturePersonActivity.class);
                        }
                    }

                }
                // Finishes after the next screen has been started.
                finish();
                break;
        }
    }
    /**
     * Builds a dialog titled review details that shows the given text and a single bottom button
     * that just dismisses it; show(true) displays it.
     */
    private void showCheckDetails(String content) {
        TipDialogUtils.init(this, getSupportFragmentManager())
                .setTitle("审核详情",true)
                .setContest(content)
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
            @Override
            public void bottomListen(BaseNiceDialog dialog) {
                dialog.dismiss();
            }
        }).show(true);
    }

}
