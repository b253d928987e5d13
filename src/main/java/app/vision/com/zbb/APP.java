package app.vision.com.zbb;

import android.app.Application;
import android.content.Context;

import com.base.library.net.MyApplication;

import org.xutils.x;

import app.vision.com.zbb.utils.SharedPreferencesUtil;

/**
 * The Application. It keeps the context: the SDKs (IM, push, WeChat, xUtils, Fresco) are
 * started by the launcher once the user has accepted the privacy policy (xUtils here on later starts).
 */
public class APP extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MyApplication.setContext(this);
        // Consent given at an earlier start: the launcher then starts no SDK, so the uploads' xUtils starts here.
        if (!SharedPreferencesUtil.getBoolean(this, "first_time", true)) {
            x.Ext.init(this);
        }
    }

    public static Context getContext() {
        return context;
    }
}
