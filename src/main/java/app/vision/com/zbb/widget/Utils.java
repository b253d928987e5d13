package app.vision.com.zbb.widget;

import android.content.Context;

/**
 * Screen sizes and dp conversion for the widgets.
 */
public class Utils {

    /**
     * Rounds to the nearest pixel, e.g. 80dp at density 1.5 gives 120px.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
