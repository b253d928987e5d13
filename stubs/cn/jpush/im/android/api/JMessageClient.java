// Stand-in for JMessage's (JPush IM SDK) cn.jpush.im.android.api.JMessageClient: an in-memory IM
// service that works within the process. Users register with a password, log in and out, keep a
// profile (nickname, address, extras, avatar) and exchange text messages in single conversations
// that count unread messages. Results reach the callbacks on the main looper, as with the real SDK.
// Response codes: 0 success; 801003 login with an unregistered user name; 801004 wrong password;
// 871300 not logged in; 871301 invalid argument (missing avatar file or profile); 871303 invalid user
// name (empty, over 128 characters, or other than letters, digits and _ . @ -, or not starting with
// a letter or digit); 871304 invalid password (empty or over 128 characters); 898001 user name
// already registered; 898002 user not registered (getUserInfo, sendMessage).
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static final Pattern USER_NAME = Pattern.compile("[A-Za-z0-9][A-Za-z0-9_.@-]{0,127}");

    private static final Object LOCK = new Object();
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static Account current;
    private static UserInfo myInfo;
    private static String appKey = "";
    private static boolean debugMode;
    private static int notificationFlag;

    /** A registered user: password, stored profile and conversations by target. */
    private static class Account {
        final String password;
        final UserInfo info;
        final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Account(String password, UserInfo info) {
            this.password = password;
            this.info = info;
        }
    }

    /** The app key is the manifest's JPUSH_APPKEY meta-data, if any. */
    public static void init(Context context, boolean msgRoaming) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.getString("JPUSH_APPKEY") != null) {
                appKey = ai.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /**
     * The flag is only stored and nothing in this stub reads it, while the SDK uses it to choose
     * how notifications for incoming messages are shown.
     */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        register(userName, password, null, callback);
    }

    public static void register(String userName, String password, RegisterOptionalUserInfo optional,
                                BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (!isValidName(userName)) {
                code = 871303;
            } else if (!isValidPassword(password)) {
                code = 871304;
            } else if (ACCOUNTS.containsKey(userName)) {
                code = 898001;
            } else {
                UserInfo info = new UserInfo(userName, appKey);
                if (optional != null) {
                    info.setNickname(optional.getNickname());
                    info.setAddress(optional.getAddress());
                    info.setExtras(optional.getExtras());
                }
                ACCOUNTS.put(userName, new Account(password, info));
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            Account account = ACCOUNTS.get(userName);
            if (!isValidName(userName)) {
                code = 871303;
            } else if (account == null) {
                code = 801003;
            } else if (!account.password.equals(password)) {
                code = 801004;
            } else {
                current = account;
                myInfo = new UserInfo(account.info);
                code = 0;
            }
        }
        answer(callback, code);
    }

    public static void logout() {
        synchronized (LOCK) {
            current = null;
            myInfo = null;
        }
    }

    /** The logged-in user's profile (one object until logout), or null. */
    public static UserInfo getMyInfo() {
        synchronized (LOCK) {
            return myInfo;
        }
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final int code;
        final UserInfo info;
        synchronized (LOCK) {
            Account account = ACCOUNTS.get(userName);
            if (current == null) {
                code = 871300;
                info = null;
            } else if (account == null) {
                code = 898002;
                info = null;
            } else {
                code = 0;
                info = new UserInfo(account.info);
            }
        }
        if (callback != null) {
            final String desc = describe(code);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, desc, info);
                }
            });
        }
    }

    /** Stores one field of the given profile as the logged-in user's. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = 871300;
            } else if (info == null || field == null) {
                code = 871301;
            } else {
                for (UserInfo target : new UserInfo[]{current.info, myInfo}) {
                    switch (field) {
                        case nickname:
                            target.setNickname(info.getNickname());
                            break;
                        case address:
                            target.setAddress(info.getAddress());
                            break;
                        case extras:
                            target.setExtras(info.getExtras());
                            break;
                    }
                }
                code = 0;
            }
        }
        answer(callback, code);
    }

    /**
     * The avatar is only recorded as the given local file, whereas the SDK uploads it to the
     * server.
     */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        int code;
        synchronized (LOCK) {
            if (current == null) {
                code = 871300;
            } else if (avatar == null || !avatar.isFile()) {
                code = 871301;
            } else {
                current.info.setAvatarFile(avatar);
                myInfo.setAvatarFile(avatar);
                code = 0;
            }
        }
        answer(callback, code);
    }

    /** The logged-in user's conversation with the given user, or null (none yet, or logged out). */
    public static Conversation getSingleConversation(String userName, String targetAppKey) {
        synchronized (LOCK) {
            return current == null ? null : current.conversations.get(key(userName, targetAppKey));
        }
    }

    /** Used by Conversation.createSingleConversation: gets or makes the logged-in user's conversation. */
    public static Conversation openSingleConversation(String userName, String targetAppKey) {
        synchronized (LOCK) {
            return current == null ? null : open(current, userName, targetAppKey);
        }
    }

    /** The logged-in user's conversations, latest message first, or null when logged out. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list;
        synchronized (LOCK) {
            if (current == null) {
                return null;
            }
            list = new ArrayList<>(current.conversations.values());
        }
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(latest(b), latest(a));
            }
        });
        return list;
    }

    /**
     * Delivers a message made by Conversation.createSendTextMessage: into the sender's conversation,
     * and as unread into the target's conversation with the sender.
     */
    public static void sendMessage(Message message) {
        int code;
        synchronized (LOCK) {
            Account target = ACCOUNTS.get(message.getTargetId());
            if (current == null || message.getFromUser() == null) {
                code = 871300;
            } else if (target == null) {
                code = 898002;
            } else {
                open(current, message.getTargetId(), message.getTargetAppKey()).addMessage(message, false);
                if (target != current) {
                    open(target, current.info.getUserName(), appKey).addMessage(message, true);
                }
                code = 0;
            }
        }
        answer(message.getOnSendCompleteCallback(), code);
    }

    public static int getAllUnReadMsgCount() {
        synchronized (LOCK) {
            int count = 0;
            if (current != null) {
                for (Conversation conversation : current.conversations.values()) {
                    count += conversation.getUnReadMsgCnt();
                }
            }
            return count;
        }
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    private static Conversation open(Account owner, String userName, String targetAppKey) {
        String key = key(userName, targetAppKey);
        Conversation conversation = owner.conversations.get(key);
        if (conversation == null) {
            Account target = ACCOUNTS.get(userName);
            conversation = new Conversation(owner.info.getUserName(), userName,
                    targetAppKey == null || targetAppKey.isEmpty() ? appKey : targetAppKey,
                    target == null ? null : target.info);
            owner.conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String key(String userName, String targetAppKey) {
        return userName + "@" + (targetAppKey == null || targetAppKey.isEmpty() ? appKey : targetAppKey);
    }

    private static long latest(Conversation conversation) {
        Message message = conversation.getLatestMessage();
        return message == null ? 0 : message.getCreateTime();
    }

    private static boolean isValidName(String userName) {
        return userName != null && USER_NAME.matcher(userName).matches();
    }

    private static boolean isValidPassword(String password) {
        return password != null && !password.isEmpty() && password.length() <= 128;
    }

    private static String describe(int code) {
        switch (code) {
            case 0:
                return "Success";
            case 801003:
                return "user not exist";
            case 801004:
                return "invalid password";
            case 871300:
                return "user not logged in";
            case 871301:
                return "invalid parameter";
            case 871303:
                return "invalid username";
            case 871304:
                return "invalid password";
            case 898001:
                return "user exist";
            default:
                return "user not exist";
        }
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (debugMode) {
            Log.d(TAG, "result " + code);
        }
        if (callback == null) {
            return;
        }
        final String desc = describe(code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }
}
