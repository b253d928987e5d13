// Stand-in for XPopup's com.lxj.xpopup.util.XPopupUtils: the window height popups size themselves by.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
