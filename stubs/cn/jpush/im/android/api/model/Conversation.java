// Stand-in for JMessage's cn.jpush.im.android.api.model.Conversation: a single (one-to-one)
// conversation of one IM user with another, held in memory by the JMessageClient stand-in. It keeps
// the messages delivered to it and its unread count.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

public class Conversation {
    private final String ownerName;
    private final String targetId;
    private final String targetAppKey;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /**
     * Made by the stand-in: the conversation of ownerName with targetId; target is the stored
     * profile of the other user (null when that user is not registered).
     */
    public Conversation(String ownerName, String targetId, String targetAppKey, UserInfo target) {
        this.ownerName = ownerName;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.target = target;
    }

    /**
     * The logged-in user's conversation with the given user, made when it doesn't exist yet; null
     * when nobody is logged in.
     */
    public static Conversation createSingleConversation(String targetId, String appKey) {
        return JMessageClient.openSingleConversation(targetId, appKey);
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    /** The other user's display name (note name, nickname or user name). */
    public String getTitle() {
        return target != null ? target.getDisplayName() : targetId;
    }

    /** A text message from the logged-in user to this conversation's target, not sent yet. */
    public Message createSendTextMessage(String text) {
        UserInfo me = JMessageClient.getMyInfo();
        return new Message(me == null ? null : new UserInfo(me), targetId, targetAppKey, text);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized void resetUnreadCount() {
        unread = 0;
    }

    /** Used by the stand-in to deliver a message; an incoming one counts as unread. */
    public synchronized void addMessage(Message message, boolean incoming) {
        messages.add(message);
        if (incoming) {
            unread++;
        }
    }
}
