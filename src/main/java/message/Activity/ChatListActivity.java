package message.Activity;

import jiguang.chat.activity.MainActivity;

/**
 * 我的会话: the IM conversations of the logged-in user, latest first, as the JChat module's
 * MainActivity lists them (a tap opens the chat). Opened from the mine page's message icon and the
 * product pages' chat icon.
 */
public class ChatListActivity extends MainActivity {
}
