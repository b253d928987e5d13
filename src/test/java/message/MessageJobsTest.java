package message;

import static app.vision.com.zbb.TestSupport.backend;
import static app.vision.com.zbb.TestSupport.nextStarted;
import static app.vision.com.zbb.TestSupport.start;
import static app.vision.com.zbb.TestSupport.texts;
import static app.vision.com.zbb.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.vision.com.zbb.utils.CreateSignUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import jiguang.chat.activity.ChatActivity;

import message.Activity.ChatListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area U: chat and messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    @Before
    public void setUp() {
        backend();
    }

    /** Registers (when new) and logs the IM account in with the app's derived password; returns when done. */
    static void imLogin(String name) {
        int[] code = {-1};
        String password = CreateSignUtils.passWord(name);
        JMessageClient.register(name, password, null);
        JMessageClient.login(name, password, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                code[0] = status;
            }
        });
        assertTrue(waitFor(() -> code[0] == 0, 2000));
    }

    /** U2: a merchant's message shows in the buyer's conversation list with its unread count; a tap opens the chat. */
    @Test
    public void u2ConversationListShowsChatsAndOpensThem() {
        String merchant = "u2m" + System.nanoTime(), buyer = "u2b" + System.nanoTime();
        imLogin(buyer);
        imLogin(merchant);
        JMessageClient.sendMessage(Conversation.createSingleConversation(buyer, null).createSendTextMessage("瓷砖还有货吗"));
        imLogin(buyer);

        ChatListActivity list = start(ChatListActivity.class);
        assertTrue(texts(list).contains(merchant + " (1)\n瓷砖还有货吗"));
        ListView rows = find(list.getWindow().getDecorView());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent chat = nextStarted(2000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(merchant, chat.getStringExtra("targetId"));
    }

    static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
