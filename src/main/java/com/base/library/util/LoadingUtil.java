package com.base.library.util;

import android.content.Context;

/**
 * The "loading" indicator shown while a request runs: the app's loading window
 * (app.vision.com.zbb.utils.LoadingUtil, layout loading_layout) with a show/dismiss pair. The theme
 * callers pass is not needed by that window.
 */
public class LoadingUtil extends app.vision.com.zbb.utils.LoadingUtil {

    public LoadingUtil(Context context, int themeResId) {
        super(context);
    }

    public void show() {
        if (!isShowWaiting()) {
            showWaiting(true);
        }
    }

    public void dismiss() {
        hideWaiting();
    }
}
