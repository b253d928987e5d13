// Stand-in for the JPush client SDK's cn.jpush.android.api.JPushInterface (push service that can't be
// had here). The registration id is the system property "jpush.registration.id" when set, otherwise
// one generated on first use and kept in the app's preferences. init() announces it to the app's
// receivers with the broadcast the SDK sends (action cn.jpush.android.intent.REGISTRATION, extra
// cn.jpush.android.REGISTRATION_ID, category = the package name); no pushes arrive otherwise.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        String id = getRegistrationID(context);
        if (debugMode) {
            Log.d(TAG, "registration id " + id);
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        context.sendBroadcast(intent);
    }

    public static synchronized String getRegistrationID(Context context) {
        String id = System.getProperty("jpush.registration.id");
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("jpush_registration", Context.MODE_PRIVATE);
        id = prefs.getString("registration_id", null);
        if (id == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            id = sb.substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
