/*
 * Shows a login prompt dialog kept in a static field. One button finishes every activity tracked
 * by ActivityCollector and opens NewLoginIndexActivity with fromType 1; the other only closes the
 * prompt. Dismissing the dialog clears the field, so the next prompt is built on the context
 * passed to that call.
 */
package app.vision.com.zbb.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.util.ActivityCollector;

public class GotoLoginUtil {

    /**
     * Null means the next gotoLogin call inflates and builds a new dialog.
     */
    public static Dialog dialog;
    public static SweetAlertDialog sweetAlertDialog;

    /**
     * Drops the reference without dismissing, so a dialog on screen stays visible while the next
     * gotoLogin builds another.
     */
    public static void resetDialg() {
        if(dialog != null)
        dialog = null;
    }

    public static void gotoLogin(final Context context) {
        // The dialog, and the context its listeners hold, come from the caller that built it. Later
        // calls reuse it until it is dismissed or resetDialg runs.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.login_dialog_layout, null);
            dialog = new AlertDialog.Builder(context).setView(dialogView).create();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface d) {
                    // The identity check stops the dismissal of an older dialog, one already
                    // dropped by resetDialg, from clearing a newer one.
                    if (dialog == d)
                        dialog = null;
                }
            });
            // Variable names and ids are crossed: tv_goto_login holds the view with id
            // tv_cancel_login and only dismisses, while tv_cancel_login holds the view with id
            // tv_goto_login and starts login.
            TextView tv_goto_login = dialogView.findViewById(R.id.tv_cancel_login);
            TextView tv_cancel_login = dialogView.findViewById(R.id.tv_goto_login);
            tv_cancel_login.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Every collected activity is finished first, then the login activity is
                    // opened from the captured context with fromType 1, and the prompt is
                    // dismissed last.
                    ActivityCollector.finishAll();
                    BaseUtils.with(context)
                            .put("fromType", 1)
                                .into(NewLoginIndexActivity.class);
                        dialog.dismiss();
                    }
                });

                tv_goto_login.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
            }
            // This brings back a dialog that exists but is hidden; a dialog built in this call was
            // already shown, so it is skipped.
            if(!dialog.isShowing())
            dialog.show();

    }
}
