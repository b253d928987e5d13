/*
 * Shows which mode the signed-in worker is in, management when Constant.loginType is 1 and
 * purchasing otherwise, and offers a button that flips the mode. The flip writes the new type to
 * Constant.loginType and to shared preferences, hands the matching home screen class to BaseUtils,
 * and passes a pending to-do flag over to the buyer home screen.
 */
package app.vision.com.zbb.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;

import butterknife.ButterKnife;

public class SwitchIdentityActivity extends BaseActivity {

    View viewLineIdentity;
    ImageView ivSwitchIdentityImg;
    TextView tvSwitchIdentityText;
    TextView tvSwitchIdentityIdentity;
    TextView tvSwitchIdentityChange;
    CardView cardviewIdentityOne;
    TextView tvSwitchIdentityBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because binding looks up views in it.
        setContentView(R.layout.activity_switch_identity);
        ButterKnife.bind(this);
        if (Constant.loginType == 1) {//当前为管理模式
            ivSwitchIdentityImg.setImageResource(R.drawable.img_administrator);
            // Job types 999 and 4 set the same texts; any other job type keeps the layout's
            // default texts, so only the image changes.
            if (Constant.accountResult.getData().getWorker().getJobType() == 999) {
                tvSwitchIdentityIdentity.setText("管理模式");
                tvSwitchIdentityChange.setText("切换采购模式");
            } else if (Constant.accountResult.getData().getWorker().getJobType() == 4) {
                tvSwitchIdentityIdentity.setText("管理模式");
                tvSwitchIdentityChange.setText("切换采购模式");
            }
        } else {//当前为采购模式
            ivSwitchIdentityImg.setImageResource(R.drawable.img_buyer);
            if (Constant.accountResult.getData().getWorker().getJobType() == 999) {
                tvSwitchIdentityIdentity.setText("采购模式");
                tvSwitchIdentityChange.setText("切换为管理模式");
            } else if (Constant.accountResult.getData().getWorker().getJobType() == 4) {
                tvSwitchIdentityIdentity.setText("采购模式");
                tvSwitchIdentityChange.setText("切换为管理模式");
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_identity_change:
                // Toggles 1 to 4 and any other value to 1, e.g. a loginType of 4 becomes 1 and
                // HomeActivity is passed on; the new value is also stored under the key
                // "uersType".
                if (Constant.loginType == 1) {
                    Constant.loginType = 4;
                    BaseUtils.with(this).into(HomeBuyerActivity.class);
                    SharedUtils.put("uersType", 4);
                } else {
                    Constant.loginType = 1;
                    BaseUtils.with(this).into(HomeActivity.class);
                    SharedUtils.put("uersType", 1);
                }
                // The unread to-do flag moves from HomeActivity to HomeBuyerActivity only when it
                // was set, whichever direction the switch went.
                if (HomeActivity.hasToDo) {
                    HomeBuyerActivity.hasNoReadToDo = true;
                    HomeActivity.hasToDo = false;
                }
                break;
            case R.id.tv_switch_identity_back:
                finish();
                break;
        }
    }
}
