/*
 * Reads and writes boolean flags in the private preferences file "config". Writes use commit,
 * which is synchronous, so the flag is stored before putBoolean returns.
 */
package app.vision.com.zbb.utils;

import android.content.Context;

/**
 * First-run flags ("first_time", "first_open", "sencond_open") in the preferences file "config".
 */
public class SharedPreferencesUtil {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
