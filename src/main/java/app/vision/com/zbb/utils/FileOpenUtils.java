package app.vision.com.zbb.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

public class FileOpenUtils {

    /**
     * Opens the file in an app that can show its type (from the name's extension).
     */
    public static void openFileByUri(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        String extension = MimeTypeMap.getFileExtensionFromUrl(uriString);
        // The extension is lower-cased first, so a name ending in ".PDF" is looked up as "pdf".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
