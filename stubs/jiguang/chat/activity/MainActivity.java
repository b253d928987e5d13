// Stand-in for the JChat UI module's jiguang.chat.activity.MainActivity (the module isn't in the
// tree; the app only opens it from a notification): the logged-in IM user's conversations, latest
// first, each with its unread count and last message; tapping one opens ChatActivity.
package jiguang.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Only the conversation list is shown here; JChat's own MainActivity also pages to contacts and
 * the user's profile.
 */
public class MainActivity extends Activity {
    private final List<Conversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ListView listView = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("暂无会话");
        root.addView(listView);
        root.addView(empty);
        listView.setEmptyView(empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                intent.putExtra("targetId", conversation.getTargetId());
                intent.putExtra("targetAppKey", conversation.getTargetAppKey());
                intent.putExtra("conv_title", conversation.getTitle());
                startActivity(intent);
            }
        });
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        conversations.clear();
        adapter.clear();
        List<Conversation> list = JMessageClient.getConversationList();
        if (list != null) {
            conversations.addAll(list);
        }
        for (Conversation conversation : conversations) {
            Message latest = conversation.getLatestMessage();
            int unread = conversation.getUnReadMsgCnt();
            adapter.add(conversation.getTitle() + (unread > 0 ? " (" + unread + ")" : "")
                    + (latest == null ? "" : "\n" + latest.getText()));
        }
    }
}
