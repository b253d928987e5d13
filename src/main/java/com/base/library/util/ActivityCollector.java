package com.base.library.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that they can all be closed at once (logout, quit).
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Drops the activity from the list and closes it (callers use it to close a screen below them).
     * One already being destroyed, as from its own onDestroy, isn't finished: when it is destroyed
     * to be recreated, as on rotation, finishing it would close the screen that comes back.
     */
    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
