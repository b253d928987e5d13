/*
 * Shows a dialog built from dialog_auth_success, with a close icon and a title, description and
 * submit label that the caller fills in. The views are looked up only in onCreate, so they exist
 * only once the dialog has been created. Taps on the close icon and the submit text are passed to
 * an optional OnDialogClickListener.
 */
package app.vision.com.zbb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

public class ShenHeChengGongDialog extends Dialog {
    private OnDialogClickListener mListener;

    protected ShenHeChengGongDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ShenHeChengGongDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public ShenHeChengGongDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_success);
        initView();
    }

    private TextView tv_title, tv_des, tv_submit;

    /**
     * Call this only after the dialog has been created, for example after show(). Before that the
     * text fields are null and this throws a NullPointerException.
     */
    public void setSubmitText(String title, String des, String submit) {
        tv_title.setText(title);
        tv_des.setText(des);
        tv_submit.setText(submit);
    }

    private void initView() {
        View view = findViewById(R.id.img_close);
        tv_title = findViewById(R.id.tv_title);
        tv_des = findViewById(R.id.tv_des);
        tv_submit = findViewById(R.id.tv_submit);
        // The close tap dismisses the dialog first and then notifies the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mListener != null) {
                    mListener.onCloseClick();
                }
            }
        });
        // The submit tap does not dismiss the dialog, so the listener decides whether to close it.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.click();
                }
            }
        });
    }


    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }

    /**
     * click reports the submit text and onCloseClick reports the close icon, which has already
     * dismissed the dialog.
     */
    public interface OnDialogClickListener {
        void click();

        void onCloseClick();
    }
}
