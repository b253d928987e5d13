package com.base.library.net;

import android.content.Context;

/**
 * Holds the context the base library uses where it has none of its own (network checks and toasts).
 * The Application sets it on start; the launcher sets it again after the user's consent.
 */
public class MyApplication {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        MyApplication.context = context;
    }
}
