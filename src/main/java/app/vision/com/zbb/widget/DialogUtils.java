package app.vision.com.zbb.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One-button alert dialogs. The listener gets the button tap; with a null listener the tap just
 * closes the dialog. Back does not close them.
 */
public class DialogUtils {

    public static AlertDialog showDialog(Context context, String title, String message, String button,
                                         DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, listener)
                .setCancelable(false)
                .show();
    }

    public static AlertDialog showDialog(Context context, String message, String button,
                                         DialogInterface.OnClickListener listener) {
        return showDialog(context, null, message, button, listener);
    }
}
