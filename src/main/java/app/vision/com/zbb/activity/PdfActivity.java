/*
 * Shows a screen whose title is set on creation and which displays either iv1 or ll2, chosen by
 * the intent's "type" extra. The back button closes it.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class PdfActivity extends BaseActivity {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ImageView iv1;
    LinearLayout ll2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // This must follow setContentView, because the binder looks the views up in the content
        // view and throws if any is missing.
        ButterKnife.bind(this);

        // A missing extra reads as 0, so only an explicit 1 shows ll2. A value of 0, 2 or anything
        // else falls to the else branch and shows iv1 instead.
        int intExtra = getIntent().getIntExtra("type", 0);
        if (intExtra == 1) {
            tvTitle.setText("补贴政策");
            ll2.setVisibility(View.VISIBLE);
            iv1.setVisibility(View.GONE);
        } else {
            tvTitle.setText("补贴政策");
            iv1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
        }
    }

    /**
     * The binder attaches a listener only to btn_left_back, so that single case covers every view
     * this handler receives from it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the superclass teardown, so they are null from here on.
        ButterKnife.unbind(this);
    }

}
