/*
 * Converts dp to pixels and reads the screen width, both from the context's display metrics.
 */
package app.vision.com.zbb.utils;

import android.content.Context;

/**
 * Sizes for laying out pictures.
 */
public class ImageUIUtil {

    public static float dp2px(Context context, float dp) {
        // There is no rounding here: 1.5 dp at density 3 gives 4.5f.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
