/*
 * Lets the user pick one of four account types before logging in. Each row stores a numeric type
 * under "uersType" in shared preferences and in Constant.loginType, opens NewLoginActivity and
 * closes this screen. onCreate also keeps a static reference to the instance and clears the
 * launcher icon badge. Pressing back here also calls ActivityCollector.finishAll.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;

import butterknife.ButterKnife;

import com.base.library.util.ActivityCollector;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 选择用户类型
 */
public class ChoiceUserTypeActivity extends BaseActivity {

    RelativeLayout rlChoiceForMain;
    RelativeLayout rlChoiceForPurchase;
    RelativeLayout rl_choice_for_service;
    RelativeLayout rlChoiceForCity;

    /**
     * Set to the current instance in onCreate so other code can reach this screen.
     */
    public static ChoiceUserTypeActivity choiceUserTypeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_user_type);
        setLightStatusBar(this, false);
        ButterKnife.bind(this);
        choiceUserTypeActivity = this;
        // Must run before onViewClicked, because each branch there writes through SharedUtils.
        SharedUtils.init(this, "loginType");

        setLightStatusBar(this, true);
        // A failure to clear the badge is caught and printed so the screen still opens.
        try {
            ShortcutBadger.removeCount(this); // 清除应用图标上的角标
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // Type codes by row: main 1, purchase 2, city 3, service 99. Only the service row also
        // puts isService=true into the login intent.
        switch (view.getId()) {
            case R.id.rl_choice_for_main:
                SharedUtils.put("uersType", 1);
                Constant.loginType = 1;
                BaseUtils.with(ChoiceUserTypeActivity.this).into(NewLoginActivity.class);
                // Finishing after starting login means back from the login screen does not return
                // here.
                finish();
                break;
            case R.id.rl_choice_for_purchase:
                SharedUtils.put("uersType", 2);
                Constant.loginType = 2;
                BaseUtils.with(ChoiceUserTypeActivity.this).into(NewLoginActivity.class);
                finish();
                break;
            case R.id.rl_choice_for_service:
                SharedUtils.put("uersType", 99);
                Constant.loginType = 99;
                BaseUtils.with(ChoiceUserTypeActivity.this).put("isService", true).into(NewLoginActivity.class);
                finish();
                break;
            case R.id.rl_choice_for_city:
                SharedUtils.put("uersType", 3);
                Constant.loginType = 3;
                BaseUtils.with(ChoiceUserTypeActivity.this).into(NewLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling and finish, ActivityCollector.finishAll is called, so
        // back here does more than close this screen.
        super.onBackPressed();
        finish();
        ActivityCollector.finishAll();
    }
}
