package app.vision.com.zbb.utils;

import android.content.Context;

import com.base.library.net.MyApplication;
import com.base.library.util.ToastUtil;

/**
 * The app's toast: the base library's ToastUtil, with the context given by initToast (the
 * application context until then).
 */
public class ToastUtils {
    private static Context context;

    public static void initToast(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String msg) {
        ToastUtil.showShort(context != null ? context : MyApplication.getContext(), msg);
    }
}
