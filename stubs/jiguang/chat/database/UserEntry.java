// Stand-in for the JChat UI module's jiguang.chat.database.UserEntry: the local record of an IM
// user who logged in on this device (user name and app key), kept for the process.
package jiguang.chat.database;

import java.util.ArrayList;
import java.util.List;

public class UserEntry {
    private static final List<UserEntry> SAVED = new ArrayList<>();

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    public static UserEntry getUser(String username, String appKey) {
        synchronized (SAVED) {
            for (UserEntry entry : SAVED) {
                if (entry.username.equals(username) && String.valueOf(entry.appKey).equals(String.valueOf(appKey))) {
                    return entry;
                }
            }
            return null;
        }
    }

    public void save() {
        synchronized (SAVED) {
            if (getUser(username, appKey) == null) {
                SAVED.add(this);
            }
        }
    }
}
