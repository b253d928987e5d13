// Stand-in for JMessage's cn.jpush.im.android.api.callback.GetUserInfoCallback: the result of
// JMessageClient.getUserInfo, delivered on the main looper.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {

    public GetUserInfoCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
