/*
 * Handles JPush broadcasts (registration, custom messages, notification arrival and opening, a
 * badge-clearing action, rich push callbacks and connection changes), choosing the branch in
 * onReceive by intent action. A launcher badge count is kept in the private "badgeCount"
 * SharedPreferences file. It goes up by one for each received notification and down by one, never
 * below zero, for each opened one, and is then handed to ShortcutBadger. When the manufacturer is
 * xiaomi, the badge is attached to a notification this receiver builds and posts itself in
 * getNotification. Custom messages and opened to-do notifications are routed by Constant.loginType
 * to the matching home screen through a local broadcast, an EventBus event or an activity start.
 */
package jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.SystemNotifyAct;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;

import com.base.library.Event.EventCenter;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import sj.qqkeyboard.R;

import supplier.SupplierHomeActivity;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG ="MyJpushReceiver";

    /**
     * Holds the ID of the last notification event handled by this instance; each
     * NOTIFICATION_RECEIVED or NOTIFICATION_OPENED event overwrites it, and getInt yields 0 when
     * the extra is absent.
     */
    private int notificationId = 0 ;
    /**
     * mBuilder and mNotification are assigned only in getNotification, so on an instance that has
     * not run it, mNotification is still null.
     */
    Notification.Builder mBuilder;
    Notification mNotification ;

    /**
     * Fetched lazily in getNotification the first time a notification is posted, then reused.
     */
    NotificationManager mManager;
    /**
     * A working copy only: the value in SharedPreferences is re-read before every change, so the
     * stored count is what carries across receiver instances.
     */
    private int badgeCount = 0;
    /**
     * Both are created lazily on the first onReceive of an instance; the editor is reused for
     * every commit.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Dispatches on the intent action. Each branch reads its extras from the bundle, so the
     * preference handles must be ready before any branch runs. Any exception thrown inside the try
     * is swallowed, and the remaining steps of that branch are skipped.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if(sharedPreferences == null ){
                sharedPreferences = context.getSharedPreferences("badgeCount", Context.MODE_PRIVATE);
                editor = sharedPreferences.edit();
            }

            Bundle bundle = intent.getExtras();
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Registration only logs the ID; nothing is stored or sent on.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Whether the message reaches a screen depends on the login type and which home
                // activity is in the foreground; see processCustomMessage.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // Example: a stored count of 2 becomes 3. It is written with commit, which is
                // synchronous, before the badge is applied, so a later event on another instance
                // reads 3.
                badgeCount = sharedPreferences.getInt("badgeCount", 0);
                badgeCount++;
                editor.putInt("badgeCount", badgeCount).commit();
                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // ShortcutBadger.applyNotification needs a Notification object, so on xiaomi the
                // receiver first builds and posts its own notification carrying the alert text.
                // Other manufacturers get the count alone.
                if(android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    getNotification(context, context.getResources().getString(R.string.app_name), bundle.getString("cn.jpush.android.ALERT"), notificationId);
                    ShortcutBadger.applyNotification(context, mNotification, badgeCount);
                }else{
                    ShortcutBadger.applyCount(context, badgeCount);
                }

                //notification message
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");

                // The same ID is read a second time here, only for the log line.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                // Only login type 4 reacts to an arriving notification, by asking listeners to
                // refresh the total unread count; the other types do nothing here.
                switch (Constant.loginType) {
                    case 4:
                        EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_GETALLUNREADCOUNT));
                        break;
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Example: a stored count of 0 becomes -1 and is clamped back to 0, so opening
                // more notifications than were counted never gives a negative badge.
                badgeCount = sharedPreferences.getInt("badgeCount", 0);
                badgeCount--;
                if(badgeCount <0 )badgeCount = 0;
                editor.putInt("badgeCount", badgeCount).commit();
                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "点击了id=" + notificationId + ",badgeCount=" + badgeCount );
                if(android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")){
                    //用于数字标签的更新
                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

                    // The badge is applied before EXTRA is parsed, so the count is updated even
                    // when EXTRA is missing or is not JSON. A fresh receiver instance has no
                    // built notification, so only the number is applied then.
                    if (mNotification != null) {
                        ShortcutBadger.applyNotification(context, mNotification, badgeCount);
                    } else {
                        ShortcutBadger.applyCount(context, badgeCount);
                    }

                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    // new JSONObject throws when EXTRA is null or not JSON. The outer catch then
                    // ends this branch, and no to-do event is posted.
                    JSONObject jsonObject = new JSONObject(extras);
                    // opt returns null for a missing key, which the first check guards against
                    // before equals compares the value with the to-do literal. On xiaomi an opened
                    // to-do only posts EVENT_MSG_TODO; no activity is started.
                    if(jsonObject.opt("messageType") != null && jsonObject.opt("messageType").equals("待办")){
                        EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_MSG_TODO));
                    }

                }  else {

                    // Non-xiaomi devices get the plain count, whether or not a notification was
                    // built.
                    ShortcutBadger.applyCount(context, badgeCount);

                    Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    // If EXTRA fails to parse, the exception skips the routing below, so no screen
                    // is opened for this tap.
                    JSONObject jsonObject = new JSONObject(extras);
                    if (jsonObject.opt("messageType") != null && jsonObject.opt("messageType").equals("待办")) {
                        // Login type 1 opens HomeActivity only when its static isPause flag is
                        // set, and otherwise does nothing. Types 2 and 3 share the supplier home,
                        // and type 4 uses the buyer home. For those, a paused screen is started
                        // with isBackground=true, and a screen that is not paused gets
                        // EVENT_MSG_TODO instead. Any other login type does nothing.
                        switch (Constant.loginType) {
                            case 1:
                                if (HomeActivity.isPause) {
                                    Intent i = new Intent(context, HomeActivity.class);
                                    i.putExtra("isBackground", true );
                                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's
                                    // context is not an activity and cannot start one into an
                                    // existing task.
                                    context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                                break;
                            case 2:
                            case 3:
                                //供应商首页
                                if( SupplierHomeActivity.isPause ){
                                    Intent i = new Intent(context, SupplierHomeActivity.class);
                                    i.putExtra("isBackground", true );
                                    context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }else{
                                    EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_MSG_TODO));
                                }
                                break;

                            case 4:
                                //买家首页
                                if( HomeBuyerActivity.isPause ){
                                    Intent i = new Intent(context, HomeBuyerActivity.class);
                                    i.putExtra("isBackground", true );
                                    context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }else{
                                    EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_MSG_TODO));

                                }
                                break;
                        }

                    } else {

                        // Any messageType other than the to-do literal, including a missing one,
                        // opens the system notice screen, whatever the login type.
                        Intent i = new Intent(context, SystemNotifyAct.class);
                        context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }

                }
            }else if ("app.vision.com.zbb.REMOVE_BADGE".equals(intent.getAction())) {
                // An app-defined action sets the badge to zero without touching the stored count.
                removeBadgeNum(context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        }catch(Exception e){

        }


    }
    /**
     * Builds and posts a notification, keeping it in mNotification for later badge calls. Tapping
     * it sends a NOTIFICATION_OPENED broadcast whose only extra is the notification ID. The
     * PendingIntent uses the notification ID as its request code, so each ID gets its own
     * PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of one already there for that ID.
     */
    private void getNotification(Context context, String title, String message , int notificationId) {

        if( mManager == null ) mManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
        // Cancelling first means a repeated ID replaces the earlier notification instead of
        // leaving a stale one showing.
        mManager.cancel(notificationId);
        mBuilder = new Notification.Builder( context );
        mBuilder.setContentTitle( title );
        mBuilder.setContentText( message );
        mBuilder.setSmallIcon( com.base.library.R.mipmap.ic_launcher );

        Intent intent = new Intent();
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory("com.rg.fragmentdemo");

        Bundle bundle = new Bundle();
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID" ,notificationId);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        mNotification = mBuilder.build();
        // The flags are assigned rather than OR-ed, so FLAG_AUTO_CANCEL is the only flag left set;
        // the notification is dismissed when tapped.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;

        mManager.notify( notificationId, mNotification);
    }
    /**
     * On xiaomi, the badge is cleared through whatever notification this instance last built;
     * elsewhere the count is set to 0 directly.
     */
    private void removeBadgeNum(Context context){
        if(android.os.Build.MANUFACTURER.equalsIgnoreCase("xiaomi")){
            ShortcutBadger.applyNotification(context, mNotification, 0);
        }else{
            ShortcutBadger.applyCount(context, 0);
        }
    }
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed "key:…, value:…" line per bundle key. The ID and connection
        // keys are read with their int and boolean getters. For example, EXTRA {"messageType":"a"}
        // expands to "\nkey:cn.jpush.android.EXTRA, value: [messageType - a]", one line per JSON
        // key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }else if(key.equals("cn.jpush.android.EXTRA")){
                // An empty or missing EXTRA is logged and skipped, so it adds no line to the
                // output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and only this key is dropped; the loop goes on
                    // with the remaining keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //根据不同的账户类型来使能本地消息提醒
    private void processNotifyMessage(Context context, Bundle bundle){
        // Sends the notification's ALERT text, under the "title" extra, as a local
        // MESSAGE_RECEIVED_ACTION broadcast. It goes only to the home screen matching the login
        // type, and only while that screen's isForeground flag is set. Login types outside 1 to 4
        // send nothing.
        switch (Constant.loginType) {
            case 1:
                if(HomeActivity.isForeground ) {
                    String message = bundle.getString("cn.jpush.android.ALERT");

                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("title", message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                break;
            case 2:
            case 3:
                //供应商首页
                if(SupplierHomeActivity.isForeground) {
                    String message = bundle.getString("cn.jpush.android.ALERT");

                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("title", message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                break;

            case 4:
                //买家首页
                if(HomeBuyerActivity.isForeground ) {
                    String message = bundle.getString("cn.jpush.android.ALERT");

                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("title", message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                break;
        }

    }

    // 将自定义消息转发给当前在前台的首页
    private void processCustomMessage(Context context, Bundle bundle){
        // Each login type builds the same local broadcast with message and title. Extras are
        // attached only when the EXTRA string is non-empty and parses to a JSON object with at
        // least one key. For example, "{}" parses with length 0 and is left out, and a non-JSON
        // string is dropped in the empty catch while the broadcast is still sent.
        switch (Constant.loginType) {
            case 1:
                if (HomeActivity.isForeground) {
                    String message = bundle.getString("cn.jpush.android.MESSAGE");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("message", message);
                    msgIntent.putExtra("title", bundle.getString("cn.jpush.android.TITLE"));

                    if (!ExampleUtil.isEmpty(extras)) {
                        try {
                            JSONObject extraJson = new JSONObject(extras);
                            if (extraJson.length() > 0) {
                                msgIntent.putExtra("extras", extras);
                            }
                        } catch (JSONException e) {
                        }
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                break;
            case 2:
            case 3:
                //供应商首页
                if (SupplierHomeActivity.isForeground) {
                    String message = bundle.getString("cn.jpush.android.MESSAGE");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("message", message);
                    msgIntent.putExtra("title", bundle.getString("cn.jpush.android.TITLE"));

                    if (!ExampleUtil.isEmpty(extras)) {
                        try {
                            JSONObject extraJson = new JSONObject(extras);
                            if (extraJson.length() > 0) {
                                msgIntent.putExtra("extras", extras);
                            }
                        } catch (JSONException e) {
                        }
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                break;

            case 4:
                //买家首页
                if (HomeBuyerActivity.isForeground) {
                    String message = bundle.getString("cn.jpush.android.MESSAGE");
                    String extras = bundle.getString("cn.jpush.android.EXTRA");
                    Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
                    msgIntent.putExtra("message", message);
                    msgIntent.putExtra("title", bundle.getString("cn.jpush.android.TITLE"));

                    if (!ExampleUtil.isEmpty(extras)) {
                        try {
                            JSONObject extraJson = new JSONObject(extras);
                            if (extraJson.length() > 0) {
                                msgIntent.putExtra("extras", extras);
                            }
                        } catch (JSONException e) {
                        }
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
                }
                // For buyers, the unread-count refresh is posted on every custom message, even
                // when the buyer home is not in the foreground and no broadcast was sent.
                EventBus.getDefault().post(new EventCenter<String>(EventConstant.EVENT_GETALLUNREADCOUNT));
                break;
        }

    }


}
