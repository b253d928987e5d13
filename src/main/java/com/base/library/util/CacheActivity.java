package com.base.library.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The activities BaseActivity has created and that are not yet destroyed.
 */
public class CacheActivity {
    public static final List<Activity> activityList = new LinkedList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }
}
