/*
 * Shows an otherwise empty screen under a title bar, whose text comes from the "title" extra, and
 * closes when the back button is tapped.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

public class EmptyActivity extends BaseActivity {


    ImageView btnLeftBack;
    TextView tvTitle;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs right after binding and shows mTitle, which only initData assigns; until
        // that runs, mTitle is null.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTitle.setText(mTitle);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_empty;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // With no intent, mTitle stays null.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            // A missing or empty extra falls back to a fixed placeholder title.
            mTitle = TextUtils.isEmpty(title) ? "标题" : title;
        }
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

    public void onViewClicked() {
        finish();
    }

}
