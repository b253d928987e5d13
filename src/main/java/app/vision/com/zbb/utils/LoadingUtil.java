/*
 * Shows a loading indicator as a view added straight to the WindowManager of the given context,
 * above the current screen, and removes it again. showWaiting inflates the loading layout, starts
 * the rotation animation on its image and attaches the view. hideWaiting removes the view and
 * drops it, so the next show inflates a new one. isWaiting records the requested state and is
 * cleared again when showing fails.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

/**
 * [缓冲进度条]
 *
 */
public class LoadingUtil {

    /**
     * Used to look up the window and inflater services on every show and hide.
     */
    Context context;
    WindowManager mWindowManager;

    private View waitView;// 缓冲窗口的View
    private ImageView img_loading; // 旋转的加载图
    private boolean isWaiting = false;// 是否显示缓冲
    private TextView text_loading;
    private Handler handler;
    private static final String TAG = "loadingUtil";

    public LoadingUtil(Context context) {
        this.context = context;
    }

    /**
     * @param view View
     */
    public LoadingUtil(Context context, View view) {
        this.context = context;
        waitView = view;
    }

    /**
     * Reports the requested state, not whether the view is attached: true from the start of
     * showWaiting until hideWaiting, or until a show fails.
     */
    public boolean isShowWaiting() {
        return isWaiting;
    }

    /**
     * [显示缓冲进度条]
     *
     * @param isfullscreen true:全屏；false：不全屏
     */
    public final void showWaiting(boolean isfullscreen) {
        isWaiting = true;
        LayoutParams mWindowLayoutParams = null;
        try {
            // The full-screen variant leaves the window focusable and touchable, so input goes to
            // it rather than to the screen below. The other sets NOT_FOCUSABLE and NOT_TOUCHABLE,
            // so touches pass through to the app.
            if (isfullscreen) {//屏幕中央 全屏 显示
                mWindowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                        LayoutParams.FLAG_KEEP_SCREEN_ON
                                | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                | LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                mWindowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                        LayoutParams.FLAG_KEEP_SCREEN_ON
                                | LayoutParams.FLAG_NOT_FOCUSABLE
                                | LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSLUCENT);
            }

            mWindowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // Inflation runs only when no view exists yet. A second call before hideWaiting reuses
            // the attached view, which is then not added again.
            if (waitView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                waitView = inflater.inflate(R.layout.loading_layout, null);
                img_loading = waitView.findViewById(R.id.imgRotate);
                text_loading = waitView.findViewById(R.id.tv_loading_text);
                text_loading.setVisibility(View.GONE);
                if (isWaiting) {
                    Animation loadingAnimation = AnimationUtils.loadAnimation(context,
                            R.anim.image_rotate);
                    LinearInterpolator lin = new LinearInterpolator();
                    // The linear interpolator replaces any interpolator from the animation
                    // resource, so the spin runs at a constant speed.
                    loadingAnimation.setInterpolator(lin);
                    if (loadingAnimation != null) {
                        img_loading.startAnimation(loadingAnimation);
                    }
                }
            }
            // A view passed to the constructor that already sits in a layout has a parent, so it
            // is never added to the window.
            if (waitView.getParent() == null) {
                mWindowManager.addView(waitView, mWindowLayoutParams);
            }
        } catch (Throwable e) {
            // Any failure, including one from addView, is logged and not rethrown, and isWaiting
            // reads false afterwards.
            isWaiting = false;
            Log.e(TAG, "[showWaiting]");
        }
    }

    /**
     * [显示缓冲进度条]
     *
     * @param isfullscreen              //屏幕中央 全屏 显示
     * @param msg                       //显示的提示 信息
     */
    public final void showWaiting(boolean isfullscreen, String msg) {
        isWaiting = true;
        LayoutParams mWindowLayoutParams = null;
        try {
            if (isfullscreen) {
                mWindowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                        LayoutParams.FLAG_KEEP_SCREEN_ON
                                | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                | LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT);
            } else {
                mWindowLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION,
                        LayoutParams.FLAG_KEEP_SCREEN_ON
                                | LayoutParams.FLAG_NOT_FOCUSABLE
                                | LayoutParams.FLAG_NOT_TOUCHABLE,
                        PixelFormat.TRANSLUCENT);
            }

            mWindowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            // msg reaches the text view only on this inflation path. If a view already exists its
            // text is left as it is; setWaitingText changes it instead.
            if (waitView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                waitView = inflater.inflate(R.layout.loading_layout, null);
                img_loading = waitView.findViewById(R.id.imgRotate);
                text_loading = waitView.findViewById(R.id.tv_loading_text);
                text_loading.setVisibility(View.VISIBLE);
                text_loading.setText(msg);
                if (isWaiting) {
                    Animation loadingAnimation = AnimationUtils.loadAnimation(context,
                            R.anim.image_rotate);
                    LinearInterpolator lin = new LinearInterpolator();
                    loadingAnimation.setInterpolator(lin);
                    if (loadingAnimation != null) {
                        img_loading.startAnimation(loadingAnimation);
                    }
                }
            }
            if (waitView.getParent() == null) {
                mWindowManager.addView(waitView, mWindowLayoutParams);
            }
        } catch (Throwable e) {
            isWaiting = false;
            Log.e(TAG, "[showWaiting]");
        }
    }


    /**
     * @param msg String msg
     * @Description: 设置显示的消息
     */
    public final void setWaitingText(final String msg) {
        // Needs text_loading, which only a show that inflated the layout sets. It stays null
        // before any show and when a view came from the constructor.
        text_loading.setVisibility(View.VISIBLE);
        text_loading.setText(msg);
    }

    /**
     * [关闭缓冲进度条]
     */
    public final void hideWaiting() {
        // isWaiting is cleared before the removal, so it reads false even if the removal throws.
        isWaiting = false;
        try {
            if (waitView != null) {
                mWindowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                // If the view was never attached, for example after a failed show, this throws.
                // The catch logs it and waitView is kept, so the next show tries to attach the
                // same view again.
                mWindowManager.removeViewImmediate(waitView);
                // Dropping the view makes the next show inflate a new layout.
                waitView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "[showWaiting]", e);
        }
    }
}
