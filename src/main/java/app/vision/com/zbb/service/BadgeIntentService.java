/*
 * IntentService that reads a badge count from each intent and shows it as a notification that
 * opens the app. On the main thread it builds a notification whose tap launches the package's
 * launch activity. It passes that notification and the count to ShortcutBadger, then posts it.
 * mNotificationManager is set in onCreate, before any intent is handled, and is used from the
 * posted Runnable.
 */
package app.vision.com.zbb.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;

import com.base.library.util.ThreadUtils;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * <p>
 * 类描述：角标
 */

public class BadgeIntentService extends IntentService {

    private NotificationManager mNotificationManager;
    private static final String NOTIFICATION_CHANNEL = "me.leolin.shortcutbadger.example";

    /**
     * The same id is used for every notify call, so each new notification replaces the one this
     * service posted before.
     */
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched once per service instance; onHandleIntent depends on it being set here.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        // IntentService's onStart queues the intent, which is what later drives onHandleIntent on
        // the worker thread.
        super.onStart(intent, startId);


    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped and no notification is posted.
        if (intent != null) {
            // A missing badgeCount extra yields 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);

            // onHandleIntent runs on the IntentService worker thread, so building and posting the
            // notification is handed to the main thread.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {

                    PackageManager packageManager = getPackageManager();
                    // 启动应用 组件
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("app.vision.com.zbb");

                    // 点击消息需要进入的页面
                    PendingIntent pendingIntent = PendingIntent.getActivity(BadgeIntentService.this.getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new NotificationCompat.Builder(getApplicationContext(), "2222")
                            .setSmallIcon(getApplicationInfo().icon)
                            .setContentTitle(packageManager.getApplicationLabel(getApplicationInfo()).toString())
                            .setTicker("Ticker:")
                            .setContentText("小明，我是第个")
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)
                            .build();

                    // The count is given to ShortcutBadger together with the notification before
                    // it is posted, so the badge and the notification go out as one.
                    ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
                    mNotificationManager.notify(notificationId, notification);

                }
            });

        }
    }

    /**
     * Registers a channel with id NOTIFICATION_CHANNEL at default importance; NotificationChannel
     * exists only from API 26, so a caller must run on that level or later.
     */
    private void setupNotificationChannel() {
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, "ShortcutBadger Sample", importance);
        mNotificationManager.createNotificationChannel(mChannel);
    }

}
