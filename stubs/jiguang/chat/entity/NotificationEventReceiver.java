// Stand-in for the JChat UI module's jiguang.chat.entity.NotificationEventReceiver, which set up the
// IM notification handling. The in-process JMessageClient stand-in raises no notifications, so
// init() has nothing to register.
package jiguang.chat.entity;

import android.content.Context;

public class NotificationEventReceiver {
    private static final NotificationEventReceiver INSTANCE = new NotificationEventReceiver();

    public static NotificationEventReceiver getInstance(Context context) {
        return INSTANCE;
    }

    public void init() {
    }
}
