/*
 * Edits a free-text remark passed in as the "remark" extra and shows a live length counter out of
 * 200. Tapping the done button returns the text to the caller. Where the platform version allows,
 * the status bar is made transparent with dark icons.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;

import butterknife.ButterKnife;

public class RemarkAct extends BaseActivity {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tv_title_right;
    EditText edRemark;
    TextView remarkLimit;

    private Context mContext;
    //备注字数
    private int MAX_LENGTH=200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_remark);
        ButterKnife.bind(this);
        setStatusBarLightMode();
        mContext=this;
        init();
    }
    /**
     * 设置状态栏黑色字体
     */
    private void setStatusBarLightMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //添加Flag把状态栏设为可绘制模式
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // On API 23 and above, the later setSystemUiVisibility call replaces these flags. It
            // keeps the full-screen layout and adds the light status bar, but drops LAYOUT_STABLE.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
            //状态栏设为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        //把状态栏字体和图标颜色改成黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    private void init() {
        // Returns early if the activity is already finishing, so the views are not touched.
        if (RemarkAct.this.isFinishing()) {
            return;
        }
        tvTitle.setText("简介");
        tv_title_right.setText("完成");
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setTextColor(getResources().getColor(R.color.text_gray_deap));
        // A missing extra gives null, which EditText shows as empty text, so the counter starts at
        // "0/200".
        edRemark.setText(getIntent().getStringExtra("remark"));
        final String remark=edRemark.getText().toString();
        remarkLimit.setText(remark.length()+"/"+MAX_LENGTH);
        edRemark.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts from the field itself on every change; for example, a remark of 12
                // characters shows "12/200".
                String remark=edRemark.getText().toString();
                    remarkLimit.setText(remark.length()+"/"+MAX_LENGTH);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                RemarkAct.this.finish();
                break;
            case R.id.tv_title_right:
                // Result code 100 carries the text under "remarkStr", inside a Bundle stored as
                // the "bundle" extra, so the caller must unpack both keys. The back button
                // finishes without setting a result, so the caller sees RESULT_CANCELED.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("remarkStr", edRemark.getText().toString());
                intent.putExtra("bundle", bundle);
                setResult(100, intent);
                finish();
                break;
        }
    }
}
