/*
 * Shows a fixed confirmation from act_pay_success: it reads no extras, loads no data, ignores
 * events and login prompts, and ends when its one button is tapped.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;

import app.vision.com.zbb.R;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

/**
 * Opened by PaySelectAct once the paid order's status is updated. "完成" closes it.
 */
public class PaySuccessActivity extends BaseActivity {

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_pay_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_pay_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen finishes; no result is set, so nothing is passed back to the
                // screen below.
                finish();
            }
        });
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }
}
