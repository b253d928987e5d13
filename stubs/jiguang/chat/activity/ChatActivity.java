// Stand-in for the JChat UI module's jiguang.chat.activity.ChatActivity (the module isn't in the
// tree): the chat screen of one single conversation, through the JMessageClient stand-in. It shows
// the title (extra conv_title, and detailTitle under it), the messages ("我" for the logged-in user)
// and an input with a 发送 button that sends a text message. Extras: targetId, targetAppKey,
// conv_title, detailTitle. Without a logged-in IM user it tells so and closes.
package jiguang.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.ToastUtil;

public class ChatActivity extends Activity {
    private Conversation conversation;
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        String targetAppKey = getIntent().getStringExtra("targetAppKey");
        conversation = targetId == null ? null : Conversation.createSingleConversation(targetId, targetAppKey);
        if (conversation == null) {
            HandleResponseCode.onHandle(this, 871300, false);
            finish();
            return;
        }
        String title = getIntent().getStringExtra("conv_title");
        String detailTitle = getIntent().getStringExtra("detailTitle");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setTextSize(18);
        titleView.setPadding(24, 24, 24, 24);
        titleView.setText(TextUtils.isEmpty(title) ? conversation.getTitle() : title);
        root.addView(titleView);
        if (!TextUtils.isEmpty(detailTitle)) {
            TextView detailView = new TextView(this);
            detailView.setPadding(24, 0, 24, 12);
            detailView.setText(detailTitle);
            root.addView(detailView);
        }
        listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conversation != null) {
            conversation.resetUnreadCount();
            refresh();
        }
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtil.shortToast(this, "消息不能为空");
            return;
        }
        // Only text messages are sent here; JChat's own chat screen also sends pictures, voice and
        // other message kinds.
        Message message = conversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    input.setText("");
                    refresh();
                } else {
                    HandleResponseCode.onHandle(ChatActivity.this, responseCode, false);
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    private void refresh() {
        adapter.clear();
        for (Message message : conversation.getAllMessage()) {
            boolean mine = message.getFromUser().getUserName().equals(conversation.getOwnerName());
            adapter.add((mine ? "我" : message.getFromUser().getDisplayName()) + "：" + message.getText());
        }
        listView.setSelection(adapter.getCount() - 1);
    }
}
