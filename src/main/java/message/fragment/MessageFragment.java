package message.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;

import supplier.ServiceHomeActivity;
import supplier.SupplierHomeActivity;

/**
 * 消息: the message tab of the supplier and service homes (and the page of MessageActivity). Page 0
 * holds the notices (SysMsgFragment), page 1 the to-do messages (ToDoFragment); a to-do push opens
 * page 1. The tabs carry the unread marks that the home sets from its push flags.
 */
public class MessageFragment extends Fragment {
    private ViewPager vpMessage;
    private TextView[] tabs;
    private TextView tvNoticeBadge, tvTodoBadge, tvNoticeTitle;
    private SysMsgFragment sysMsgFragment;
    private ToDoFragment toDoFragment;
    private int currentItem;
    /** Unread counts given before the view exists (to-do, -, notices); -1 when none. */
    private final int[] unread = {-1, -1, -1};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        vpMessage = (ViewPager) view.findViewById(R.id.vp_message);
        tabs = new TextView[]{(TextView) view.findViewById(R.id.tv_tab_notice), (TextView) view.findViewById(R.id.tv_tab_todo)};
        tvNoticeBadge = (TextView) view.findViewById(R.id.tv_notice_badge);
        tvTodoBadge = (TextView) view.findViewById(R.id.tv_todo_badge);
        tvNoticeTitle = (TextView) view.findViewById(R.id.tv_notice_title);
        sysMsgFragment = new SysMsgFragment();
        toDoFragment = new ToDoFragment();
        vpMessage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? sysMsgFragment : toDoFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
                // The notice page's own title bar is for its activity form; the tabs stand in for it here.
                if (sysMsgFragment.rl_title != null) {
                    sysMsgFragment.rl_title.setVisibility(View.GONE);
                }
            }
        });
        vpMessage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vpMessage.setCurrentItem(position);
                }
            });
        }
        vpMessage.setCurrentItem(currentItem);
        selectTab(currentItem);
        setTabBadge();
        setNoticeMsg();
        refreshUnRead(0, unread[0]);
        refreshUnRead(2, unread[2]);
        return view;
    }

    /**
     * Opens page 0 (notices) or 1 (to-do); kept until the view exists when called before.
     */
    public void setCurrentItem(int item) {
        currentItem = item;
        if (vpMessage != null) {
            vpMessage.setCurrentItem(item);
        }
    }

    /**
     * Marks the to-do tab when the home has received a to-do push, and reloads the to-do list.
     */
    public void setTabBadge() {
        boolean hasNoReadToDo = getActivity() instanceof ServiceHomeActivity ? ServiceHomeActivity.hasNoReadToDo : SupplierHomeActivity.hasNoReadToDo;
        if (tvTodoBadge == null || !hasNoReadToDo) return;
        tvTodoBadge.setText("");
        tvTodoBadge.setVisibility(View.VISIBLE);
        if (toDoFragment.getView() != null) {
            toDoFragment.refreshData();
        }
    }

    /**
     * Marks the notice tab and shows the latest notice title that the home received.
     */
    public void setNoticeMsg() {
        boolean service = getActivity() instanceof ServiceHomeActivity;
        boolean noticePoint = service ? ServiceHomeActivity.noticePoint : SupplierHomeActivity.noticePoint;
        String noticeTitle = service ? ServiceHomeActivity.noticeTitle : SupplierHomeActivity.noticeTitle;
        if (tvNoticeBadge == null) return;
        if (noticePoint) {
            tvNoticeBadge.setText("");
            tvNoticeBadge.setVisibility(View.VISIBLE);
        }
        if (noticeTitle != null) {
            tvNoticeTitle.setText(noticeTitle.trim());
            tvNoticeTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows an unread count on a tab: type 0 is the to-do count, 2 the notice count (kept until the
     * view exists).
     */
    public void refreshUnRead(int type, int num) {
        if (type != 0 && type != 2 || num < 0) return;
        unread[type] = num;
        TextView badge = type == 0 ? tvTodoBadge : tvNoticeBadge;
        if (badge == null) return;
        badge.setText(num > 99 ? "99+" : String.valueOf(num));
        badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Highlights the tab of the page shown; opening a page clears the push mark of its tab.
     */
    private void selectTab(int position) {
        currentItem = position;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        if (position == 0) {
            SupplierHomeActivity.noticePoint = false;
            ServiceHomeActivity.noticePoint = false;
        } else {
            SupplierHomeActivity.hasNoReadToDo = false;
            ServiceHomeActivity.hasNoReadToDo = false;
        }
        TextView badge = position == 0 ? tvNoticeBadge : tvTodoBadge;
        if (badge.getText().length() == 0) {
            badge.setVisibility(View.GONE);
        }
    }
}
