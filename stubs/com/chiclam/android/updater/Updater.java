// Stand-in for the updater library's com.chiclam.android.updater.Updater: hands the app's package download to
// the system DownloadManager (saved as jcd.apk in the app's external Download folder, where the app looks for
// it), remembers the download id (UpdaterUtils.getLocalDownloadId), and when asked to install, opens the
// package installer on the finished file.
package com.chiclam.android.updater;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.chiclam.android.util.UpdaterUtils;

public class Updater {

    private static final String TAG = "Updater";
    private static final Updater INSTANCE = new Updater();
    private boolean showLog;

    public static Updater get() {
        return INSTANCE;
    }

    public Updater showLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public void download(UpdaterConfig config, final boolean install) {
        final Context context = config.context;
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.fileUrl))
                .setTitle(config.title)
                .setDescription(config.description)
                .setAllowedNetworkTypes(config.allowedNetworkTypes)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "jcd.apk");
        if (config.canMediaScanner) {
            request.allowScanningByMediaScanner();
        }
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        UpdaterUtils.saveDownloadId(context, id);
        if (showLog) {
            Log.d(TAG, "download " + id + ": " + config.fileUrl);
        }
        if (!install) {
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                context.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(id);
                if (apk != null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
    }
}
