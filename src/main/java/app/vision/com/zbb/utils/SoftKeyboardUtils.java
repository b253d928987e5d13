/*
 * Detects whether the soft keyboard is open by comparing the window's visible frame with the decor
 * view height, and shows or hides the keyboard for an EditText through InputMethodManager.
 * softKeyboardStatus stores the activity in a static field that getSoftButtonsBarHeight then
 * reads, so that helper works only after it.
 */
package app.vision.com.zbb.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {
    private static Activity mActivity;
    public static boolean softKeyboardStatus(Activity mActivity) {
       SoftKeyboardUtils.mActivity = mActivity;
        boolean isOpen = false;

        int heightDiff = mActivity.getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        SoftKeyboardUtils.mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 去掉可见区域底部与虚拟按键栏高度后仍有差值，则认为键盘已弹出
        heightDiff = heightDiff - r.bottom - getSoftButtonsBarHeight();

        // Example: decor height 2000 and a 100-pixel nav bar. A closed keyboard leaves the bottom
        // at 1900, giving 2000 - 1900 - 100 = 0. A 700-pixel keyboard moves the bottom to 1200,
        // giving 700. Any non-zero result, negative included, counts as open.
        isOpen = (heightDiff != 0);

        return isOpen;
    }

    private static int getSoftButtonsBarHeight() {
        DisplayMetrics localDisplayMetrics1 = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics1); // 1 可用显示大小

        int arg1 = localDisplayMetrics1.heightPixels;  // localDisplayMetrics1.heightPixels = 屏幕高度 - decorView的id为android:id/statusBarbackground和id为android:id/navigationBarBackground的view的高度。所以arg1 = 其高度和
        DisplayMetrics localDisplayMetrics2 = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(localDisplayMetrics2); // 2 屏幕大小
        int m = localDisplayMetrics2.heightPixels;//localDisplayMetrics2.heightPixels = 屏幕高度
        int arg2 = m;

        // Real screen height minus usable height, e.g. 2000 - 1900 = 100; 0 when the real height
        // is not larger.
        return (arg2 > arg1) ? (arg2 - arg1) : 0;
    }

    /**
     * 弹出键盘
     */
    public static void showSoltKeyBord(Activity mActivity, EditText editText){
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText,InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoltKeyBord(Activity mActivity,EditText editText){
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the EditText's window token, so the field must be attached to a window for the hide
        // to apply.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
