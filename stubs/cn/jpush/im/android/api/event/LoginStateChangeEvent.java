// Stand-in for JMessage's cn.jpush.im.android.api.event.LoginStateChangeEvent: posted on the IM
// EventBus (cn.jpush.im.android.eventbus.EventBus) when the logged-in IM user loses the login
// (logged in elsewhere, password changed); receivers get it in onEventMainThread(LoginStateChangeEvent).
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.UserInfo;

public class LoginStateChangeEvent {

    public enum Reason {
        user_logout, user_password_change
    }

    private final Reason reason;
    private final UserInfo myInfo;

    public LoginStateChangeEvent(Reason reason, UserInfo myInfo) {
        this.reason = reason;
        this.myInfo = myInfo;
    }

    public Reason getReason() {
        return reason;
    }

    public UserInfo getMyInfo() {
        return myInfo;
    }
}
