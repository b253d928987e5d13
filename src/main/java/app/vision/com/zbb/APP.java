package app.vision.com.zbb;

import android.app.Application;
import android.content.Context;

import com.base.library.net.MyApplication;

/**
 * The Application. It only keeps the context: the SDKs (IM, push, WeChat, xUtils, Fresco) are
 * started by the launcher once the user has accepted the privacy policy.
 */
public class APP extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MyApplication.setContext(this);
    }

    public static Context getContext() {
        return context;
    }
}
