/*
 * Measures and empties the app's internal and external cache folders. Both operations walk the
 * folders recursively and include the external folder only when storage is mounted. Sizes are
 * summed in bytes, then scaled for display.
 */
package app.vision.com.zbb.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache folders (internal and external).
 */
public class CacheDataManager {

    /**
     * e.g. "0K" below one kilobyte, else "12.34KB", "1.50MB", "2.00GB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Example: 1,572,864 bytes gives kb = 1536. That is at least 1024, so it is divided once
        // to 1.5 in MB and shown as "1.50MB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = 0;
        // The unit index is capped at GB, so sizes of 1024 GB or more still show in GB, for
        // example "2048.00GB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that subtree then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // A null dir, or a plain file whose listFiles is null, ends the recursion here.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before deletion, because a directory is removed only when
                // empty. The top cache directories themselves are kept.
                deleteContents(child);
                // The boolean result is ignored, so a file that cannot be deleted is skipped
                // silently.
                child.delete();
            }
        }
    }
}
