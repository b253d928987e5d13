/*
 * Gives a window a white status bar with dark icons. Below Android 6.0 nothing changes, because
 * the light status bar flag does not exist there.
 */
package app.vision.com.zbb.utils;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * A white status bar with dark icons (Android 6.0 and later).
     */
    public static void setStatusBarLightMode(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The status bar colour only shows when translucency is off and the window draws the
            // system bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decor = window.getDecorView();
            // OR-ing the flag in keeps the other system UI flags already set on the decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
