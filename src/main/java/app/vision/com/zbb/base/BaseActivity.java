package app.vision.com.zbb.base;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import supplier.utils.LightStatusBarUtil;

/**
 * Base of the simple screens without a presenter: each sets its own content view and binds it.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * dark: dark status bar icons on a light bar.
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        LightStatusBarUtil.setLightStatusBar(activity, dark);
    }
}
