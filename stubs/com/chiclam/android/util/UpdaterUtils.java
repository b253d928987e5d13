// Stand-in for the updater library's com.chiclam.android.util.UpdaterUtils: the id of the app's last package
// download (-1 when there is none).
package com.chiclam.android.util;

import android.content.Context;

public class UpdaterUtils {

    private static final String PREFS = "updater";
    private static final String KEY_DOWNLOAD_ID = "downloadId";

    public static long getLocalDownloadId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(KEY_DOWNLOAD_ID, -1L);
    }

    public static void saveDownloadId(Context context, long id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_DOWNLOAD_ID, id).apply();
    }
}
