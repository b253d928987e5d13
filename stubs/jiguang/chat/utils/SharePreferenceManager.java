// Stand-in for the JChat UI module's jiguang.chat.utils.SharePreferenceManager: the IM account
// values the app caches (user name, password, avatar path, registration name/password, the
// fix-profile flag) in a preferences file named at init. Before init nothing is kept.
package jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceManager {
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public static void setCachedUsername(String username) {
        put("cached_username", username);
    }

    public static void setCachedPsw(String password) {
        put("cached_psw", password);
    }

    public static void setCachedAvatarPath(String path) {
        put("cached_avatar_path", path);
    }

    public static void setCachedFixProfileFlag(boolean flag) {
        if (sp != null) {
            sp.edit().putBoolean("fix_profile_flag", flag).apply();
        }
    }

    public static void setRegisterName(String name) {
        put("register_name", name);
    }

    public static void setRegistePass(String password) {
        put("register_pass", password);
    }

    /** The avatar chosen at registration, or null. */
    public static String getRegisterAvatarPath() {
        return sp == null ? null : sp.getString("register_avatar_path", null);
    }
}
