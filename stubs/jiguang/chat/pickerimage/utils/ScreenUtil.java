// Stand-in for the JChat UI module's jiguang.chat.pickerimage.utils.ScreenUtil: dp to pixels on
// this screen.
package jiguang.chat.pickerimage.utils;

import android.content.res.Resources;

public class ScreenUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
