package message.Activity;

import android.os.Bundle;
import android.view.View;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.MsgCountBean;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

import message.fragment.MessageFragment;

/**
 * 消息中心 of the buyer home (extra msgCountBean: the unread counts the bell showed). It hosts the
 * same MessageFragment as the merchant homes; its pages report their unread counts through
 * refreshUnRead.
 */
public class MessageActivity extends BaseActivity {
    private MessageFragment messageFragment;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        messageFragment = new MessageFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.message_content, messageFragment).commitNow();
        MsgCountBean msgCountBean = (MsgCountBean) getIntent().getSerializableExtra("msgCountBean");
        if (msgCountBean != null && msgCountBean.getData() != null) {
            refreshUnRead(0, msgCountBean.getData().getDealtWithCount());
            refreshUnRead(2, msgCountBean.getData().getNoticeCount());
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Shows a page's unread count on its tab: type 0 to-do, 2 notices.
     */
    public void refreshUnRead(int type, int num) {
        messageFragment.refreshUnRead(type, num);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {
    }
}
