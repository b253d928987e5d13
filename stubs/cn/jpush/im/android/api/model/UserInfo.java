// Stand-in for JMessage's cn.jpush.im.android.api.model.UserInfo: an IM user's profile as the
// in-process JMessageClient stand-in keeps it (user name, app key, nickname, address, extras, avatar).
package cn.jpush.im.android.api.model;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserInfo {

    /** The profile fields JMessageClient.updateMyInfo can write. */
    public enum Field {
        nickname, address, extras
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private String notename;
    private String address;
    private final Map<String, String> extras = new HashMap<>();
    private File avatarFile;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /** A copy of another profile (the stand-in hands out copies of what it stores). */
    public UserInfo(UserInfo other) {
        this(other.userName, other.appKey);
        nickname = other.nickname;
        notename = other.notename;
        address = other.address;
        avatarFile = other.avatarFile;
        synchronized (other.extras) {
            extras.putAll(other.extras);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** The note name given to a friend; the stand-in has no friend list, so it stays empty. */
    public String getNotename() {
        return notename;
    }

    /** Note name, else nickname, else user name. */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(notename)) {
            return notename;
        }
        return TextUtils.isEmpty(nickname) ? userName : nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtra(String key) {
        synchronized (extras) {
            return extras.get(key);
        }
    }

    public void setUserExtras(String key, String value) {
        synchronized (extras) {
            extras.put(key, value);
        }
    }

    /** All extras at once (a copy). */
    public Map<String, String> getExtras() {
        synchronized (extras) {
            return new HashMap<>(extras);
        }
    }

    /** Replaces all extras (used by the stand-in for Field.extras updates and registration). */
    public void setExtras(Map<String, String> values) {
        synchronized (extras) {
            extras.clear();
            if (values != null) {
                extras.putAll(values);
            }
        }
    }

    /** The avatar file, or null when none was uploaded. */
    public File getAvatarFile() {
        return avatarFile;
    }

    /** Set by the stand-in when an avatar upload succeeds. */
    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
