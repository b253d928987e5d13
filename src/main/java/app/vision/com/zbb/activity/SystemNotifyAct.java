package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.HelpListResult;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.MineListPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IMineListView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;

/**
 * @Description:系统通知
 * @Package: app.vision.com.zbb.activity
 */
public class SystemNotifyAct extends MvpActivity<IMineListView, MineListPresenter> implements IMineListView {
    // Bound by SystemNotifyAct$$ViewBinder
    ImageView iv_back;
    TextView tv_title;
    SmartRefreshLayout refresh;
    TextView iv_introduce;
    RecyclerView rv_coupons;
    TextView imgNoRecord;
    View rl_title;

    private SingleReAdpt groupAdpt;
    private Context mContext;
    /**
     * pageNo is the page last requested: refresh resets it to 1, load-more increments it, and
     * buyerToDoListSuccuss steps it back when that page yields nothing.
     */
    private int pageNo = 1;
    private List<SupplierToDoBean> toDoBeans = new ArrayList<>();

    @Override
    public MineListPresenter createPresenter() {
        return new MineListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialize, which reads tv_title, rl_title, rv_coupons and
        // refresh.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        initialize();
    }

    private void initialize() {
        init();
        initRecycle();
        initRefresh();
    }

    private void initRefresh() {
        // With auto load-more off, load-more fires only on an explicit pull-up, not when the list
        // merely scrolls to its end.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 shown, a pull-up requests page 3; if that comes back
                // as "008" the handler returns pageNo to 2.
                pageNo++;
                getNoticeList();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                getNoticeList();
            }
        });
    }

    private void init() {
        tv_title.setText("系统通知");
        rl_title.setVisibility(View.VISIBLE);
    }


    /**
     * Every list load goes through here with the current pageNo, and its result is handled in
     * buyerToDoListSuccuss.
     */
    private void getNoticeList() {
        presenter.getBuyerToDoList(pageNo);
    }

    private void initRecycle() {
        getNoticeList();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupons.setLayoutManager(layoutManager1);
        groupAdpt = new SingleReAdpt<SupplierToDoBean>(getActivity(), toDoBeans, R.layout.item_system_notify) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, final SupplierToDoBean item) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                ImageView iv_point = (ImageView) holder.getView(R.id.iv_point);

                tv_name.setText("" + item.getMessage());
                tv_time.setText(item.getCreateTime());

                // isRead 0 hides the dot, and any other value shows it.
                if (item.getIsRead() == 0) {
                    iv_point.setVisibility(View.GONE);
                } else {
                    iv_point.setVisibility(View.VISIBLE);
                }
            }

        };
        rv_coupons.setAdapter(groupAdpt);
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Items still showing the dot are marked read through the presenter first; the
                // loading indicator shown here is dismissed in isReadSuccuss.
                if (toDoBeans.get(position).getIsRead() == 1) {
                    showLoading(mContext);
                    presenter.getIsRead(toDoBeans.get(position).getOrderId(), toDoBeans.get(position), toDoBeans.get(position).getMessage());
                } else {
                    // Items already read open at once. The base URL is the release one when
                    // Constant.isOnLineFlag is set, otherwise the test one, or the pre one when
                    // CommonUrl.ENVIRONMENT is 2; the order id is appended and the message becomes
                    // the page title.
                    if (Constant.isOnLineFlag) {
                        BaseUtils.with(getActivity()).put("url", CommonUrl.msgNotifyUrlRelease + toDoBeans.get(position).getOrderId()).put("isShowShare", false).put("title", toDoBeans.get(position).getMessage()).into(H5ShareActivity.class);
                    } else {
                        //测试地址
                        String msgNotifyUrl_const = CommonUrl.msgNotifyUrl_test;
                        if (CommonUrl.ENVIRONMENT == 2) {
                            //预生产地址
                            msgNotifyUrl_const = CommonUrl.msgNotifyUrl_pre;
                        }
                        BaseUtils.with(getActivity()).put("url", msgNotifyUrl_const + toDoBeans.get(position).getOrderId()).put("isShowShare", false).put("title", toDoBeans.get(position).getMessage()).into(H5ShareActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_system_notify;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {
    }

    public void onViewClicked(View view) {
        // Only iv_back is handled here; any other id that reaches this method falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void isReadSuccuss(Active baseObjectBean, final SupplierToDoBean bean, final String orderId, final String title) {
        // The web page opens whatever the error code is; only a code of "0" flips the bean to
        // isRead 0 and redraws the list, so its dot disappears.
        dissLoading();
        if (baseObjectBean.getErrorCode().equals("0")) {
            bean.setIsRead(0);
            groupAdpt.notifyDataSetChanged();
        }

        if (Constant.isOnLineFlag) {
            BaseUtils.with(getActivity()).put("url", CommonUrl.msgNotifyUrlRelease + orderId).put("isShowShare", false).put("title", title).into(H5ShareActivity.class);
        } else {
            //测试地址
            String msgNotifyUrl_const = CommonUrl.msgNotifyUrl_test;
            if (CommonUrl.ENVIRONMENT == 2) {
                //预生产地址
                msgNotifyUrl_const = CommonUrl.msgNotifyUrl_pre;
            }
            BaseUtils.with(getActivity()).put("url", msgNotifyUrl_const + orderId).put("isShowShare", false).put("title", title).into(H5ShareActivity.class);
        }
    }

    @Override
    public void getListSuccuss(HelpListResult result) {
    }

    @Override
    public void getMsgCountSuccess(MsgCountBean result) {
    }

    @Override
    public void buyerToDoListSuccuss(ToDoListResult result) {
        // "008" is treated as an empty page. Both refresh and load-more are stopped, the toast
        // appears only for load-more, and pageNo is stepped back so the next pull-up asks for the
        // same page again.
        if (result.getErrorCode().equals("008")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            if (pageNo > 1) {
                pageNo--;
            }
            dissLoading();
            return;
        }

        // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
        // appending to it.
        if (pageNo == 1) {
            toDoBeans.clear();
            groupAdpt.notifyDataSetChanged();
        }

        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }

        if (result == null) {
            dissLoading();
            return;
        }

        if (result.getErrorCode().equals("0")) {
            if (result.getData() != null) {
                // Each record is copied into a new SupplierToDoBean holding its order id, read
                // flag, message and creation time, and is appended after the existing rows.
                for (int i = 0; i < result.getData().getRecords().size(); i++) {
                    toDoBeans.add(new SupplierToDoBean(result.getData().getRecords().get(i).getOrderId(), result.getData().getRecords().get(i).getIsRead(), result.getData().getRecords().get(i).getMessage(), result.getData().getRecords().get(i).getCreateTime()));
                }
            }
            groupAdpt.notifyDataSetChanged();
        } else if (pageNo > 1) {
            pageNo--;
        }

        if (imgNoRecord != null) {
            if (toDoBeans.size() == 0) {
                imgNoRecord.setVisibility(View.VISIBLE);
            } else {
                imgNoRecord.setVisibility(View.GONE);
            }
        }
        dissLoading();
    }
}
