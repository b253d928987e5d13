/*
 * Shows a paged, pull-to-refresh list of log entries for one order, whose id comes from the
 * launching intent's "orderId" extra. onCreate binds the views, builds the adapter and listeners,
 * then starts an automatic refresh. Both the refresh and load-more listeners call the presenter's
 * logPlatformHostOrder with the current page. The presenter answers through
 * logPlatformHostOrderSuccuss, which reads the shared pageNo and requestType fields to decide
 * whether to replace or extend purchaseList, the same list the adapter draws from. Tapping a row
 * opens HostingDetailActivity for that entry.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.platformHosting.bean.CountPlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.bean.DynamicsBean;
import app.vision.com.zbb.activity.platformHosting.bean.HostingDetailBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayChangeRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PayRecordBean;
import app.vision.com.zbb.activity.platformHosting.bean.PlatformHostingBean;
import app.vision.com.zbb.activity.platformHosting.presenter.PlatformHostingPresenter;
import app.vision.com.zbb.activity.platformHosting.view.PlatformHostingView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单动态页面
 */
public class OrderDynamicsActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {


    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page last requested: a refresh resets it to 1 and each load-more adds one before calling the
     * presenter, so after a refresh and two load-mores it is 3.
     */
    private int pageNo = 1;
    private SingleReAdpt purchaseAdapter;
    /**
     * Handed to the adapter and also read directly in BindAdapterData and the row click handler;
     * it is only ever cleared and appended to, never reassigned.
     */
    private List<DynamicsBean.BodyBean.DataBean> purchaseList = new ArrayList<>();
    /**
     * Written by whichever listener sent the last request and read when the reply arrives, so the
     * reply is applied as a replacement or an append.
     */
    private int requestType = 1; // 1为刷新，0为加载
    /**
     * Read once in onCreate and sent unchanged with every page request.
     */
    private String orderId;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_order_dynamics;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(getActivity());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initRecycler and autoRefresh, which use recyclerView and
        // smartRefreshLayout; until binding runs those fields are null.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");

        initRecycler();
        // The listeners are registered in initRecycler before this call, so the refresh it starts
        // runs onRefresh and loads page 1 without a user gesture.
        smartRefreshLayout.autoRefresh();
        // Lets the layout start a load-more by itself when the list is scrolled to its end, which
        // runs onLoadmore.
        smartRefreshLayout.setEnableAutoLoadmore(true);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<DynamicsBean.BodyBean.DataBean>(getActivity(), purchaseList, R.layout.order_dyn_item) {

            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DynamicsBean.BodyBean.DataBean bean) {
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvLineOne = (TextView) holder.getView(R.id.tv_line_one);
                TextView tvLineOther = (TextView) holder.getView(R.id.tv_line_other);
                TextView tvLineLast = (TextView) holder.getView(R.id.tv_line_last);

                // Picks which of the three line views to show from the row position. A
                // single-entry list shows none, the first row shows only tvLineOne, the last row
                // only tvLineLast, and every other row only tvLineOther. With three entries, rows
                // 0, 1 and 2 get one, other and last. All three are set on each bind because
                // holders are reused.
                if (purchaseList.size() == 1) {
                    tvLineOne.setVisibility(View.GONE);
                    tvLineOther.setVisibility(View.GONE);
                    tvLineLast.setVisibility(View.GONE);
                } else if (position == 0) {
                    tvLineLast.setVisibility(View.GONE);
                    tvLineOne.setVisibility(View.VISIBLE);
                    tvLineOther.setVisibility(View.GONE);
                } else if (position == purchaseList.size() - 1) {
                    tvLineOne.setVisibility(View.GONE);
                    tvLineOther.setVisibility(View.GONE);
                    tvLineLast.setVisibility(View.VISIBLE);
                } else {
                    tvLineLast.setVisibility(View.GONE);
                    tvLineOne.setVisibility(View.GONE);
                    tvLineOther.setVisibility(View.VISIBLE);
                }
                tvContent.setText(bean.getDetail());
                tvTime.setText(bean.getCreateDate());

            }
        };
        recyclerView.setAdapter(purchaseAdapter);


        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Passes the tapped entry's id to BaseUtils under the key "orderId", with
                // HostingDetailActivity as the target; position indexes purchaseList directly.
                BaseUtils.with(getActivity()).put("orderId", purchaseList.get(position).getId()).into(HostingDetailActivity.class);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and marks the reply as a replacement.
                pageNo = 1;
                requestType = 1;
                presenter.logPlatformHostOrder(orderId, pageNo);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Increments before requesting, so the page after the last one loaded is fetched,
                // and marks the reply as an append.
                pageNo++;
                requestType = 0;
                presenter.logPlatformHostOrder(orderId, pageNo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has run its own teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void initListener() {
    }


    /**
     * Reached from the back icon's listener set up by the view binder; any other id falls through
     * and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // =============================以下为回调接口=======================================================

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean str) {

    }

    /**
     * This screen only calls presenter.logPlatformHostOrder, so of the success callbacks only
     * logPlatformHostOrderSuccuss has a body.
     */
    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int page_status) {

    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean bean) {
        dissLoading();
        // Branches on the reply's error code string, which must not be null because equals is
        // called on it. "008" means nothing at all: the list is emptied, a running refresh is
        // stopped and the empty view shown, whatever requestType is.
        if (bean.getErrorCode().equals("008")) {//数据为空
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            tvNoData.setVisibility(View.VISIBLE);
            return;
        } else if (bean.getErrorCode().equals("015")) {//无数据
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (bean.getErrorCode().equals("0")) {
            if (requestType == 1) {
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadmore();
                }
            }
            purchaseList.addAll(bean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }

        // Reached after a "0" reply or any unhandled code, which leaves the list unchanged; the
        // empty view shows exactly when the list holds nothing.
        if (purchaseList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Attaches this activity's view to the presenter again on every resume.
        presenter.attachView(getMvpView());
    }

    @Override
    protected void onToLogin() {
    }
}
