// Stand-in for the Allinpay unify-pay SDK's com.allinpay.unifypay.sdk.Allinpay (billing stand-in:
// nothing is ever paid). createPayment answers as the SDK does when the payment is not made: the
// activity's onActivityResult gets request code 2001, RESULT_OK and the extras retCode 10001,
// retErrmsg "用户取消支付", orderId = the request's reqsn, on the main looper.
package com.allinpay.unifypay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class Allinpay {
    private static final int REQUEST_CODE = 2001;

    public static void createPayment(final Activity activity, HashMap<String, String> params, boolean debug) {
        final Intent data = new Intent();
        data.putExtra("retCode", 10001);
        data.putExtra("retErrmsg", "用户取消支付");
        data.putExtra("orderId", params.get("reqsn"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(activity, REQUEST_CODE, Activity.RESULT_OK, data);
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
