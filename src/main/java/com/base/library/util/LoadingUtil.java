package com.base.library.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "loading" dialog shown while a request runs: a spinner and a line of text, not cancelable by
 * touching outside.
 */
public class LoadingUtil extends Dialog {
    private final Context context;

    public LoadingUtil(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // A dialog can't be attached to an activity that is closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
