package supplier.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtil {

    /**
     * dark: dark status bar icons on a light bar (Android 6.0 and later); otherwise light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
