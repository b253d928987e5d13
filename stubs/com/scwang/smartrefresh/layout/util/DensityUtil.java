// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.util.DensityUtil (dp -> px).
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dip2px(float dpValue) {
        return dp2px(dpValue);
    }
}
