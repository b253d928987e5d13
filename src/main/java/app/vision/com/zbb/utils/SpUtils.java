package app.vision.com.zbb.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.vision.com.zbb.bean.AdvBean;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * The app's own settings (file "SpUtils"): plain values and objects kept as Gson JSON. The login
 * type and the vip type are read from where the login stores them: SharedUtils' "loginType" file
 * (key "uersType", -999 when not logged in) and the user saved by saveObjectUtils ("userData" /
 * "user", its data.yzbVip.vipType; 0 when there is none).
 */
public class SpUtils {
    private static SpUtils instance;
    private final Context context;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private SpUtils(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("SpUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    public int getLoginType() {
        return context.getSharedPreferences("loginType", Context.MODE_PRIVATE).getInt("uersType", -999);
    }

    public int getVipType() {
        String json = saveObjectUtils.getJson(context, "userData", "user");
        try {
            return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("yzbVip").get("vipType").getAsInt();
        } catch (RuntimeException e) {
            // no saved user, or one without a vip level
            return 0;
        }
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public Boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void saveObject(String key, Object object) {
        sp.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * The "my" adverts of the last home advert answer (key "adv_my_list").
     */
    public void setAdvList(List<AdvBean> advList) {
        saveObject("adv_my_list", advList);
    }

    /**
     * null when nothing was saved under the key.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String json = sp.getString(key, null);
        return json == null ? null : gson.fromJson(json, cls);
    }
}
