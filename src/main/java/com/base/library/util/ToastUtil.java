/*
 * Keeps the last toast in a static field so the next one can cancel it first; showToast uses the
 * context held by MyApplication.
 */
package com.base.library.util;

import android.content.Context;
import android.widget.Toast;

import com.base.library.net.MyApplication;

/**
 * One short toast at a time: a new message replaces the one showing.
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(String msg) {
        showShort(MyApplication.getContext(), msg);
    }

    public static void showShort(Context context, String msg) {
        // With no context, for example before MyApplication's context is set, nothing is shown.
        if (context == null) {
            return;
        }
        cancelToast();
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
