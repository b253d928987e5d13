/*
 * Shows the result of a contract signing attempt. onCreate reads the "isSuc" intent extra and
 * fills the title, status text, hint and icon with either the success or the rejection version.
 * The back arrow closes the screen; the bottom back text first posts a select-home event on
 * EventBus and then closes.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.constant.EventConstant;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

public class SigningStatusActivity extends BaseActivity {


    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;

    ImageView iv_icon;
    TextView tv_hint;
    TextView tv_name;
    TextView tv_back;
    private boolean isSuc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing_status);
        // The bind has to come after setContentView, because the views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);
        // A caller that leaves out the extra gets false, so the rejection texts and icon are
        // shown.
        isSuc=getIntent().getBooleanExtra("isSuc",false);
        tvTitle.setText("合同签约");

        if(isSuc){
            tv_name.setText("签约成功");
            tv_hint.setText(
                    "您已正式签约《xxxx合同》，按照合同要求完成 线下打款后即可解锁系统功能限制。"
            );
            iv_icon.setImageResource(R.drawable.img_agree1);

        }else{
            tv_name.setText("身份信息错误");
            tv_hint.setText(
                    "仅支持品牌商或服务商-家装公司签约，请先认证后再进行签约。"
            );
            iv_icon.setImageResource(R.drawable.img_reject1);

        }
    }

    /**
     * DESC:  控件被点击方法
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_back:
                // The select-home event is posted before finish(), so EventBus subscribers receive
                // it while this screen is being closed.
                EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_SELECT_HOME));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears every bound view field, so none of them can be
        // used once the activity is destroyed.
        ButterKnife.unbind(this);
    }

}
