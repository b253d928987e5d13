// Stand-in for the JChat UI module's jiguang.chat.pickerimage.utils.StorageUtil: the directory the
// chat module keeps its files in (the given path, else the app's files directory).
package jiguang.chat.pickerimage.utils;

import android.content.Context;

import java.io.File;

public class StorageUtil {
    private static File root;

    public static void init(Context context, String rootPath) {
        root = rootPath != null ? new File(rootPath) : context.getFilesDir();
    }

    /** The root directory; the system temporary directory before init. */
    public static File getRoot() {
        return root != null ? root : new File(System.getProperty("java.io.tmpdir"));
    }
}
