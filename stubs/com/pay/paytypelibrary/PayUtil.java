// Stand-in for the Sandpay cashier's com.pay.paytypelibrary.PayUtil (billing stand-in: nothing is
// ever paid). CashierPay answers as the cashier does when the user leaves it without choosing a
// payment: an Activity's onActivityResult gets request code 100, RESULT_CANCELED and no data, on the
// main looper.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class PayUtil {
    private static final int REQUEST_CODE = 100;

    public static void CashierPay(Context context, String orderJson) {
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity activity = (Activity) context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null);
            }
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, requestCode, resultCode, data);
                return;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
