/*
 * Base screen that fixes the setup order for every subclass. onCreate locks portrait, records the
 * activity in ActivityCollector and CacheActivity, runs initOnCreate before the platform onCreate,
 * registers with the default EventBus, then calls initBefore, sets the layout and runs initData
 * and initListener. The layout step also builds a VaryViewHelperController around the subclass's
 * target view, which the toggle methods use to swap in loading, error and empty states. Bus events
 * arrive in onEventMainThread, where code 111 goes to onToLogin and all others go to
 * onReceiverEvent. A LoadingUtil dialog, created on demand, backs showLoading and dissLoading.
 */
package com.base.library.activity.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.base.library.Event.EventCenter;
import com.base.library.R;
import com.base.library.util.ActivityCollector;
import com.base.library.util.CacheActivity;
import com.base.library.util.LoadingUtil;
import com.base.library.util.loding.VaryViewHelperController;

import de.greenrobot.event.EventBus;

/**
 * Subclasses must supply the layout id, the loading target view and handlers for bus events and
 * re-login.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only on API 22 and above, so it stays null on older devices.
     */
    public Window   mWindow;
    private LoadingUtil loadingUtil;

    public abstract void        initBefore(Bundle savedInstanceState);
    public abstract int         getContentViewLayoutId();
    public abstract void        initData();
    public abstract void        initListener();
    public void                 initOnCreate(Bundle savedInstanceState){}
    /**
     * Called right after the layout is inflated, so the returned view may be looked up from it;
     * returning null disables every toggleShow method.
     */
    public abstract View        getLoadingTargeView();
    public void showTixing(EventCenter eventCenter){}
    protected boolean hasMain(){
        return false;
    }
    protected boolean handleLogoutEvent() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The override runs the base inflation first so getLoadingTargeView can find views in the
        // new layout.
        if(getLoadingTargeView() != null) {
            varyViewHelperController = new VaryViewHelperController(getLoadingTargeView());
        }
    }

    private Toolbar mtoolBar;

    private void initToolBar() {
        // Inflating with mDectorView as root attaches the toolbar and returns that root, so the id
        // lookup searches the whole container; mDectorView must exist before this call.
        View view = getLayoutInflater().inflate(R.layout.base_toolbar, mDectorView);
        mtoolBar = (Toolbar) view.findViewById(R.id.toolbar);
        mtoolBar.setTitleTextColor(Color.parseColor("#ffffff"));
    }

    private LinearLayout        mDectorView     = null;
    private FrameLayout         mContentView    = null;

    private void initDectorView() {
        mDectorView = new LinearLayout(this);
        mDectorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDectorView.setOrientation(LinearLayout.VERTICAL);
        // The toolbar is added before the content frame, so in the vertical layout it sits above
        // the content.
        initToolBar();
        mContentView = new FrameLayout(this);
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDectorView.addView(mContentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityCollector.addActivity(this);
        Log.d("className", "className:" + getClass().getSimpleName());
        if (Build.VERSION.SDK_INT > 21) {
            mWindow = getWindow();
        }
        CacheActivity.addActivity(this);
        if (openOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            switch (getOverridePendingTransitionMode()) {
                case LEFT:
                    break;
                case RIGHT:
                    break;
                case SCALE_FADE:
                    break;
            }
        }
        // Runs before super.onCreate, so subclasses can adjust the window or theme here but should
        // not touch views yet.
        initOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setTranslucentStatus(isApplyStatusBarTranslucency());
        // 注册事件总线
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            if (isRegisterEventBusForSticky()) {
                EventBus.getDefault().registerSticky(this);
            } else {
                EventBus.getDefault().register(this);
            }
        }
        // initBefore runs after bus registration and before the layout exists.
        initBefore(savedInstanceState);
        // A zero or negative id aborts creation with IllegalArgumentException before any view is
        // set.
        if (getContentViewLayoutId() <= 0) {
            throw new IllegalArgumentException("you contentview is null ");
        } else {
            // The fullscreen flag is applied before setContentView so it is in place when the
            // layout first appears.
            if (isFullScreen()) {
                // 充满全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            setContentView(getContentViewLayoutId());
        }

        // initData and initListener run with the layout and the state controller ready; if either
        // calls showLoading, the dialog is created there and the null check below keeps it.
        initData();
        initListener();
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this, R.style.CustomDialog);
        }

    }

    public void showLoading() {

        // Lazy creation means showLoading and dissLoading work even before onCreate has built the
        // dialog.
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this, R.style.CustomDialog);
        }
        loadingUtil.show();

    }

    public void dissLoading() {
        if (loadingUtil == null) {
            loadingUtil = new LoadingUtil(this, R.style.CustomDialog);
        }
        loadingUtil.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering only when registered pairs with the registration in onCreate and leaves
        // the bus holding no reference to a destroyed activity.
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isRegisterEventBus() {
        return true;
    }

    public boolean isRegisterEventBusForSticky() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * EventBus delivers EventCenter posts to this method on the main thread; null events are
     * ignored.
     */
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            // 111: 需要重新登录
            if (eventCenter.getEventCode() == 111) {
                onToLogin();
            } else {
                onReceiverEvent(eventCenter);
            }
        }
    }

    protected abstract void onReceiverEvent(EventCenter eventCenter);

    protected abstract void onToLogin();

    public TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    public boolean openOverridePendingTransition() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();

        if (openOverridePendingTransition() && getOverridePendingTransitionMode() != null) {
            switch (getOverridePendingTransitionMode()) {

                case LEFT:
                    break;
                case RIGHT:
                    break;
                case SCALE_FADE:
                    break;
            }
        }

    }

    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE_FADE
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);

    }

    long lastClickTime;

    /**
     * Compares the current time to the previous call and stores the new time on every call.
     * Example: calls at 1000 ms and 1400 ms give a gap of 400, which is at most 500, so it returns
     * true; the first call measures against 0 and returns false.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 500) {
            return true;
        }
        return false;
    }


    /**
     * 无网络
     */
    protected void toggleShowNoNetWorkView(boolean isShow, String tips, View.OnClickListener listener, int resId) {
        // Each toggle returns silently when no controller was built; passing false restores the
        // original content view.
        if (varyViewHelperController == null) {
            return;
        }
        if (isShow) {

            varyViewHelperController.showNoNetworkError(tips, listener, resId);

        } else {
            varyViewHelperController.restore();
        }

    }

    /**
     * 网络延时
     */
    protected void toggleShowNetWorkWrongView(boolean isShow, String tips, View.OnClickListener listener, int resId) {
        if (varyViewHelperController == null) {
            return;
        }
        if (isShow) {

            varyViewHelperController.showNetworkTimeoutError(tips, listener, resId);
        } else {
            varyViewHelperController.restore();
        }


    }

    /**
     * 无数据
     */
    protected void toggleShowNoDataView(boolean isShow, String tips, View.OnClickListener listener, int resId) {
        if (varyViewHelperController == null) {
            return;
        }
        if (isShow) {
            varyViewHelperController.showNoDataError(tips, listener, resId);
        } else {
            varyViewHelperController.restore();
        }


    }

    /**
     * 其他错误
     */
    protected void toggleShowOtherWrongView(boolean isShow, String tips, View.OnClickListener listener, int resId) {
        if (varyViewHelperController == null) {
            return;
        }
        if (isShow) {
            varyViewHelperController.showOtherWrong(tips, listener, resId);
        } else {
            varyViewHelperController.restore();
        }
    }

    /**
     * 加载中
     */
    protected void toggleShowLoadingView(boolean isShow, String msg) {

        if (varyViewHelperController == null) {
            return;
        }
        if (isShow) {
            varyViewHelperController.showLoading(msg);
        } else {
            varyViewHelperController.restore();
        }
    }

    /**
     * 取消加载
     */
    protected void toggleDisLoading() {
        if (varyViewHelperController == null) {
            return;
        }

        varyViewHelperController.disLoading();
    }

    protected VaryViewHelperController varyViewHelperController;

    private void setTranslucentStatus(boolean isApplyStatusBarTranslucency) {
    }


    /**
     * 状态栏透明，6.0 以上使用深色字体
     */
    public void setStatusBarLightMode() {
        // On API 21 and above the translucent flag is cleared and the window draws a transparent
        // status bar itself, with layout extending under it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decor.setSystemUiVisibility(option);
            // 如果是Android5.0以上的手机 直接设置状态栏颜色为透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            // 4.4以上版本设置半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // On API 23 and above this call replaces the earlier visibility value, leaving
        // layout-fullscreen plus dark status bar icons and dropping the layout-stable flag set
        // above.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility((
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    /**
     * Passed to setTranslucentStatus in onCreate; defaults to false.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Returns true by default; subclasses may override it to report how a back press should be
     * handled.
     */
    public boolean doOnBackPressed() {
        return true;
    }
}
