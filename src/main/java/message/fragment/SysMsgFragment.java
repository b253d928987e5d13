/*
 * Shows a paged list of notice messages, each marked read or unread, and lets the user open a
 * message's H5 detail page. onCreateView binds the views and sets up the list and the
 * pull-to-refresh. The first time the fragment is visible it requests page 1 from the presenter,
 * which answers through buyerToDoListSuccuss. Tapping an unread item first asks the presenter to
 * mark it read; isReadSuccuss then opens the page and asks for a fresh unread count, which
 * getMsgCountSuccess passes on to a hosting MessageActivity. The click and its callback share the
 * orderId field, and pull gestures share pageNo with the list callback.
 */
package message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ShareActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.presenter.MineListPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IMineListView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import message.Activity.MessageActivity;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

/**
 * @Description : 通知消息
 */

public class SysMsgFragment extends MvpFragment<IMineListView, MineListPresenter> implements IMineListView {

    // Bound by SysMsgFragment$$ViewBinder
    ImageView iv_back;
    TextView tv_title;
    SmartRefreshLayout refresh;
    TextView iv_introduce;
    RecyclerView rv_coupons;
    TextView imgNoRecord;
    View rl_title;
    /**
     * The page number, starting at 1, sent with the next list request. Load-more raises it before
     * the request, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Holds the rows the adapter shows. Page 1 replaces its contents and later pages append to it.
     */
    private List<SupplierToDoBean> toDoBeans = new ArrayList<>();
    private SingleReAdpt<SupplierToDoBean> groupAdpt;
    private Context mContext;
    /**
     * The notice count from the last successful count response, forwarded to MessageActivity.
     */
    int noticeCount;
    /**
     * Set when an unread item is tapped and read back in isReadSuccuss to build the detail URL, so
     * it holds the order of the most recently tapped unread item.
     */
    private String orderId;
    private int unReadNum;

    @Override
    public MineListPresenter createPresenter() {
        return new MineListPresenter(getActivity());
    }

    public SysMsgFragment(Handler mHandler) {
    }

    public SysMsgFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so the item click handler can show the loading dialog.
        mContext = getActivity();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen before initialize, because initRecycle and initRefresh use the
        // bound refresh and rv_coupons fields.
        ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG,"onFragmentFirstVisible");
        getNoticeList();
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_system_notify;
    }

    @Override
    protected void initListener() {

    }

    private void init() {
    }

    @Override
    protected void initData() {
    }

    private void initialize() {
        init();
        initRecycle();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more only starts on an explicit pull-up, not when the list is scrolled to its end.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request. For example, on page 2 a pull asks for page
                // 3, and if that fails buyerToDoListSuccuss sets it back to 2.
                pageNo++;
                getNoticeList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to 1 so that the response clears the old rows before the new ones are
                // added.
                pageNo = 1;
                getNoticeList();
            }
        });
    }

    private void getNoticeList() {
        presenter.getBuyerToDoList(pageNo);
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupons.setLayoutManager(manager);
        groupAdpt = new SingleReAdpt<SupplierToDoBean>(getActivity(), toDoBeans, R.layout.item_system_notify_new) {
            @Override
            public void BindAdapterData(BaseReHolder holders, int position, SupplierToDoBean msgListBean) {
                TextView tv_name = (TextView) holders.getView(R.id.tv_name);
                TextView tv_time = (TextView) holders.getView(R.id.tv_time);
                ImageView iv_top = (ImageView) holders.getView(R.id.iv_point);
                TextView tv_sub_title = (TextView) holders.getView(R.id.tv_sub_title);
                tv_name.setText("" + msgListBean.getMessage());
                try {
                    // Cuts the server time to minutes, so "yyyy-MM-dd HH:mm:ss" is shown as
                    // "yyyy-MM-dd HH:mm". If parsing fails, the time is left blank.
                    tv_time.setText(DateUtil.date2Str(DateUtil.str2Date(msgListBean.getCreateTime(),
                            "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));
                } catch (Exception e) {
                    tv_time.setText("");
                }
                tv_sub_title.setText(msgListBean.getSubTitle());
                // 0 means read and hides the dot. Any other value shows it, and the value 1 is
                // what the click handler and getUnReadNum treat as unread.
                if (msgListBean.getIsRead() == 0) {
                    iv_top.setVisibility(View.GONE);
                } else {
                    iv_top.setVisibility(View.VISIBLE);
                }
            }
        };
        rv_coupons.setAdapter(groupAdpt);

        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Only unread items go through the server call first; read items open the page
                // straight away.
                if (toDoBeans.get(position).getIsRead() == 1) {
                    showLoading(mContext);
                    orderId = toDoBeans.get(position).getOrderId();
                    presenter.getIsRead(toDoBeans.get(position).getId(), toDoBeans.get(position), toDoBeans.get(position).getMessage());
                } else {
                    // The detail URL is the H5 base plus the notify path, followed directly by the
                    // order id.
                    String httpUrl = CommonUrl.getBaseH5Url() + CommonUrl.msgNotifyUrl;
                    BaseUtils.with(getActivity())
                            .put("url", httpUrl + toDoBeans.get(position).getOrderId())
                            .put("isShowShare", false)
                            .put("title", toDoBeans.get(position).getMessage())
                            .into(H5ShareActivity.class);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    public void getListSuccuss(HelpListResult helpListResult) {
    }

    @Override
    public void isReadSuccuss(Active active, SupplierToDoBean toDoBean, String message, String title) {
        dissLoading();
        // The row is marked read and redrawn only when the server returns "0". The page opens
        // either way.
        if (active.getErrorCode().equals("0")) {
            toDoBean.setIsRead(0);
            groupAdpt.notifyDataSetChanged();
        }
        //获取该信息的url
        String httpUrl = CommonUrl.getBaseH5Url() + CommonUrl.msgNotifyUrl + orderId;
        BaseUtils.with(getActivity())
                .put("url", httpUrl)
                .put("isShowShare", false)
                .put("title", title)
                .into(H5ShareActivity.class);
        // The new total comes back through getMsgCountSuccess.
        presenter.getTotalUnReadMsgNum();
    }


    @Override
    public void getMsgCountSuccess(MsgCountBean bean) {
        if (bean != null && bean.getErrorCode().equals("0")) {
            noticeCount = bean.getData().getNoticeCount();
            // Only reached on a non-null response with code "0", so a failed count leaves the
            // shown badge as it was.
            setUnReadNum();
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void buyerToDoListSuccuss(ToDoListResult buyerMsgListResult) {
        // Code "008" only ends the spinners, with a "no more data" toast for load-more. It returns
        // before the list, pageNo or the empty placeholder are touched.
        if (buyerMsgListResult != null && buyerMsgListResult.getErrorCode().equals("008")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            dissLoading();
            return;
        }
        // On page 1 the old rows are cleared and the adapter is told at once, so a failed refresh
        // leaves an empty list.
        if(pageNo==1){
            toDoBeans.clear();
            groupAdpt.notifyDataSetChanged();
        }
        // Rolls back the failed page so the next pull-up asks for it again. Page 1 is never rolled
        // back, which keeps pageNo at 1 or above.
        if (pageNo > 1 && (buyerMsgListResult == null || !buyerMsgListResult.getErrorCode().equals("0"))) {
            pageNo--;
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        // A null response has already cleared page 1 and ended the spinners above, so only the
        // loading dialog remains to close.
        if (buyerMsgListResult == null) {
            dissLoading();
            return;
        }
        if (buyerMsgListResult.getErrorCode().equals("0")) {
            if (buyerMsgListResult.getData() != null) {
                // Each record is copied into a new SupplierToDoBean holding id, order id, read
                // flag, message, time and subtitle, and appended after any earlier pages.
                for (int i = 0; i < buyerMsgListResult.getData().getRecords().size(); i++) {
                    toDoBeans.add(new SupplierToDoBean(buyerMsgListResult.getData().getRecords().get(i).getId(),
                            buyerMsgListResult.getData().getRecords().get(i).getOrderId(),
                            buyerMsgListResult.getData().getRecords().get(i).getIsRead(),
                            buyerMsgListResult.getData().getRecords().get(i).getMessage(),
                            buyerMsgListResult.getData().getRecords().get(i).getCreateTime(),
                            buyerMsgListResult.getData().getRecords().get(i).getSubTitle()));
                }
            }
            groupAdpt.notifyDataSetChanged();
        }
        // The placeholder is shown only when no rows remain after this response.
        if (imgNoRecord != null){
            if (toDoBeans.size() == 0) {
                imgNoRecord.setVisibility(View.VISIBLE);
            } else {
                imgNoRecord.setVisibility(View.GONE);
            }
        }
        dissLoading();
    }

    private void setUnReadNum() {
        FragmentActivity activity = getActivity();
        // Only a hosting MessageActivity is told the count, with the section argument 2. With any
        // other host, or when detached, nothing happens.
        if (activity != null && activity instanceof MessageActivity) {
            int number = noticeCount;
            ((MessageActivity) activity).refreshUnRead(2, number);
        }
    }

    /**
     * Counts the loaded rows whose read flag is 1. Pages that have not been loaded are not
     * counted, and an empty list gives 0.
     */
    public int getUnReadNum() {
        if (toDoBeans == null) {
            return 0;
        }
        int count = 0;
        if (toDoBeans.size() > 0) {
            for (int i = 0; i < toDoBeans.size(); i++) {
                if (toDoBeans.get(i).getIsRead() == 1){
                    count++;
                }
            }
        }
        return count;
    }

}
