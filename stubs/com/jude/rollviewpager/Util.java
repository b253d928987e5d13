// Stand-in for RollViewPager's com.jude.rollviewpager.Util: dp -> px.
package com.jude.rollviewpager;

import android.content.Context;

public class Util {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
