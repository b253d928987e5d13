/*
 * Reads and writes one SharedPreferences file chosen by init, through static state shared by the
 * whole app. init must run before any read or write, because context starts null, and a later init
 * switches the file for every caller. Writes use commit, which saves synchronously.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtils {
    private static Context context;
    private static String sharedName = "app";

    /**
     * 初始化
     *
     * @param context 上下文
     * @param name    SharedPreferences文件名
     */
    public static void init(Context context, String name) {
        sharedName = name;
        SharedUtils.context = context;
    }

    public static SharedPreferences getShared() {
        return context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
    }


    /**
     * Only String, Boolean, Integer, Long and Float values are stored; any other type, including
     * null, is silently ignored.
     */
    public static void put(String key, Object object) {
        if (object instanceof String) {

            getShared().edit().putString(key, (String) object).commit();
        } else if (object instanceof Boolean) {

            getShared().edit().putBoolean(key, (Boolean) object).commit();
        } else if (object instanceof Integer) {

            getShared().edit().putInt(key, (Integer) object).commit();
        } else if (object instanceof Long) {

            getShared().edit().putLong(key, (Long) object).commit();
        } else if (object instanceof Float) {

            getShared().edit().putFloat(key, (Float) object).commit();
        }
    }

    public static String getString(String key) {
        return getShared().getString(key, "");
    }

    public static Boolean getBoolean(String key) {
        return getShared().getBoolean(key, false);
    }

    /**
     * -999 marks a missing key, so a stored -999 reads the same as no value; getLong and getFloat
     * use the same marker.
     */
    public static Integer getInteger(String key) {
        return getShared().getInt(key, -999);
    }

    public static Long getLong(String key) {
        return getShared().getLong(key, -999L);
    }

    public static Float getFloat(String key) {
        return getShared().getFloat(key, -999F);
    }
}
