/*
 * Shows a waiting-for-review screen whose title, message and button text can be replaced by intent
 * extras. Extras also decide whether a progress strip appears, whether a user-info refresh event
 * is posted on the EventBus, and whether leaving the screen reopens the login index before
 * finishing.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;

import de.greenrobot.event.EventBus;

public class AuditingActivity extends BaseActivity {

    ImageView iv_back;
    TextView city_mobile;
    TextView tvUpdataInfo;
    TextView tvTitle;

    LinearLayout ll_progress;
    /**
     * Defaults to true, so unless the caller passes isBackLogin=false, both buttons send the user
     * back to the login index.
     */
    private boolean isBackLogin = true;
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auditing_layout);
        ButterKnife.bind(this);
        setLightStatusBar(this,false);
        // Default message (account submitted, awaiting administrator review); initView overwrites
        // it when a non-empty content extra is present.
        if (city_mobile != null) city_mobile.setText("您的账号已成功提交，请等待管理人员审核...");
        initView();
    }

    private void initView() {
        if(getIntent() != null){
            String title=getIntent().getStringExtra("title");
            String content=getIntent().getStringExtra("content");
            String btnText=getIntent().getStringExtra("btnText");
            isBackLogin=getIntent().getBooleanExtra("isBackLogin",true);
            fromType=getIntent().getIntExtra("fromType",0);
            // Any positive fromType, e.g. 1, reveals the progress strip; 0, the default when the
            // extra is absent, leaves the layout's own visibility.
            if(fromType>0){
                ll_progress.setVisibility(View.VISIBLE);
            }
            // Posted once per creation, only when the caller passed isBackLogin=false.
            if(!isBackLogin){
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_REFRESHUSERINGO));
            }
            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }
            if(!TextUtils.isEmpty(content)){
                city_mobile.setText(content);
            }
            if(!TextUtils.isEmpty(btnText)){
                tvUpdataInfo.setText(btnText);
            }

        }
    }

    /**
     * Back arrow and button behave the same: when isBackLogin is true the login index is opened
     * first, then this screen finishes either way.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if(isBackLogin){
                    BaseUtils.with(this).into(NewLoginIndexActivity.class);
                }
                finish();
                break;
            case R.id.tvUpdataInfo:
               if(isBackLogin){
                   BaseUtils.with(this).into(NewLoginIndexActivity.class);
               }
                finish();
                break;
        }
    }
}
