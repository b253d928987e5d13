// Stand-in for the JChat UI module's jiguang.chat.entity.NotificationClickEventReceiver, which opened
// the chat when an IM notification was tapped. The in-process JMessageClient stand-in raises no
// notifications, so there is nothing to handle.
package jiguang.chat.entity;

import android.content.Context;

public class NotificationClickEventReceiver {

    public NotificationClickEventReceiver(Context context) {
    }
}
