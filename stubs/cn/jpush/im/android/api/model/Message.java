// Stand-in for JMessage's cn.jpush.im.android.api.model.Message: a text message of a single
// conversation in the in-process JMessageClient stand-in (no other content types).
package cn.jpush.im.android.api.model;

import cn.jpush.im.api.BasicCallback;

public class Message {
    private final UserInfo fromUser;
    private final String targetId;
    private final String targetAppKey;
    private final String text;
    private long createTime;
    private BasicCallback sendCompleteCallback;

    public Message(UserInfo fromUser, String targetId, String targetAppKey, String text) {
        this.fromUser = fromUser;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.text = text;
        this.createTime = System.currentTimeMillis();
    }

    /** The sender's profile as it was when the message was made. */
    public UserInfo getFromUser() {
        return fromUser;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getText() {
        return text;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Called (on the main looper) when JMessageClient.sendMessage has delivered or refused it. */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
