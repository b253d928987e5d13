package app.vision.com.zbb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps a bean (the logged-in user and the merchant profiles) in a preferences file, as its class
 * name and Gson JSON, and gives back an object of the same class.
 */
public class saveObjectUtils {
    private static final Gson gson = new Gson();

    public static void putBean(Context context, String fileName, Object bean, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (bean == null) {
            editor.remove(key).remove(key + ".class");
        } else {
            editor.putString(key, gson.toJson(bean)).putString(key + ".class", bean.getClass().getName());
        }
        editor.commit();
    }

    /**
     * null when nothing is saved or the saved class no longer exists.
     */
    public static Object getBean(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String json = sp.getString(key, null);
        String className = sp.getString(key + ".class", null);
        if (json == null || className == null) {
            return null;
        }
        try {
            return gson.fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    static String getJson(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }
}
