/*
 * Rate-limits clicks through one static timestamp that all callers share.
 */
package app.vision.com.zbb.utils;

public class PreventClickUtils {
    // 两次点击按钮之间的点击间隔不能少于1500毫秒
    private static int MIN_CLICK_DELAY_TIME = 1500;
    private static long lastClickTime;

    /**
     * @return 距上次点击已超过 delayTime 毫秒时为 true
     */
    public static boolean isFastClick(int delayTime) {
        boolean flag = false;
        MIN_CLICK_DELAY_TIME = delayTime;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}
