/*
 * Lists hosting orders in pages, with one tab per status whose title also shows a count. onCreate
 * builds the tabs from CommentUtils.platformHostingStatus and sets up the recycler; onResume asks
 * the presenter for the counts and starts an automatic refresh. Selecting a tab, pulling to
 * refresh and loading more all call presenter.getPlatformHostOrderList using the shared fields
 * tabIndex and pageNo. Every answer lands in getPlatformHostOrderListSuccuss, which replaces or
 * extends hostingList, the list the adapter draws. Tapping a row opens HostingDetailActivity with
 * that order's id.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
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
 * 家装托管：托管订单列表（按状态分页）
 */
public class PlatformHostingActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {

    ImageView ivBack;
    TabLayout tabHosting;
    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The last page asked for, starting at 1. Refresh and tab change reset it to 1, and it moves
     * back by one when a load-more fails or returns nothing.
     */
    private int pageNo = 1;
    /**
     * The selected tab's zero-based position, sent as the first argument of every list request so
     * that refresh and load-more stay on the current tab.
     */
    private int tabIndex = 0;
    private SingleReAdpt hostingAdapter;
    /**
     * Given to the adapter at creation and read by position in the row click handler. It is only
     * changed in place with clear and addAll and is never reassigned.
     */
    private List<PlatformHostingBean.DataBean> hostingList = new ArrayList<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_platform_hosting;
    }

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(getActivity());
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTabs();
        initRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // attachView runs before the two requests below, whose answers come back through this
        // activity's view callbacks.
        presenter.attachView(getMvpView());
        // Counts and the current tab are reloaded on every return, so a signed or terminated
        // order moves to its new tab.
        presenter.countPlatformHostOrder();
        // autoRefresh fires the refresh listener set in initRecycler, which loads page 1 of the
        // current tab.
        smartRefreshLayout.autoRefresh();
    }

    private void initTabs() {
        tabHosting.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < CommentUtils.platformHostingStatus.length; i++) {
            // A tab's position later selects the list, so the tab order must follow the order of
            // platformHostingStatus.
            tabHosting.addTab(tabHosting.newTab().setText(CommentUtils.platformHostingStatus[i]).setTag(i));
        }
        tabHosting.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts paging at page 1 with requestType 1, so the new tab's
                // first page replaces the old tab's rows.
                tabIndex = tab.getPosition();
                pageNo = 1;
                presenter.getPlatformHostOrderList(tabIndex, pageNo, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        hostingAdapter = new SingleReAdpt<PlatformHostingBean.DataBean>(getActivity(), hostingList, R.layout.platform_hosting_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PlatformHostingBean.DataBean item) {
                TextView tv_order_no = holder.getView(R.id.tv_order_no);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_company_name = holder.getView(R.id.tv_company_name);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_address = holder.getView(R.id.tv_address);
                TextView tv_amount = holder.getView(R.id.tv_amount);
                TextView tv_time = holder.getView(R.id.tv_time);
                tv_order_no.setText("订单编号：" + item.getOrderNo());
                int status = Integer.parseInt(item.getOrderStatus());
                // orderStatus is parsed from text and used as a one-based index: "3" shows
                // platformHostingStatus[2]. Values below 1 or above the array length show no
                // status, and non-numeric text makes parseInt throw.
                tv_status.setText(status >= 1 && status <= CommentUtils.platformHostingStatus.length ? CommentUtils.platformHostingStatus[status - 1] : "");
                tv_company_name.setText(item.getServiceMerchantName());
                tv_name.setText(item.getCustomerName());
                tv_address.setText(item.getCommunityName() + " " + item.getBuildNo());
                tv_amount.setText("¥" + PriceNumberFormatUtils.getPrice2(item.getTotalAmount(), true));
                tv_time.setText("创建时间：" + item.getCreateDate());
            }
        };
        recyclerView.setAdapter(hostingAdapter);
        hostingAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                BaseUtils.with(getActivity()).put("orderId", hostingList.get(position).getId()).into(HostingDetailActivity.class);
            }
        });
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.getPlatformHostOrderList(tabIndex, pageNo, 1);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request, and the answer handler undoes this on
                // failure or an empty page. For example, asking for page 3 and getting no records
                // sets pageNo back to 2, so the next pull asks for page 3 again.
                pageNo++;
                presenter.getPlatformHostOrderList(tabIndex, pageNo, 0);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean bean) {
        if (bean.getErrorCode().equals("0") && bean.getData() != null) {
            // Five counts, status1 to status5, are written into tabs 0 to 4, so the tab bar needs
            // at least five tabs. Each title becomes its label followed by the count in brackets,
            // for example label(2).
            int[] counts = {bean.getData().getStatus1(), bean.getData().getStatus2(), bean.getData().getStatus3(),
                    bean.getData().getStatus4(), bean.getData().getStatus5()};
            for (int i = 0; i < counts.length; i++) {
                tabHosting.getTabAt(i).setText(CommentUtils.platformHostingStatus[i] + "(" + counts[i] + ")");
            }
        }
    }

    /**
     * requestType 1 replaces the list (refresh or tab change), 0 appends the next page.
     */
    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int requestType) {
        // Both indicators are stopped first, whatever the outcome, so neither keeps spinning after
        // an error.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
        if (bean.getErrorCode().equals("0")) {
            if (requestType == 1) {
                hostingList.clear();
            } else if (bean.getData().getRecords().isEmpty()) {
                // An append that returns no records rolls the counter back; the empty list is
                // still added below, which changes nothing.
                pageNo--;
                ToastUtils.show("暂无更多数据");
            }
            hostingList.addAll(bean.getData().getRecords());
            hostingAdapter.notifyDataSetChanged();
        } else {
            // A failed refresh keeps the current rows and pageNo, while a failed load-more rolls
            // pageNo back.
            if (requestType == 0) {
                pageNo--;
            }
            ToastUtils.show(bean.getMsg() != null ? bean.getMsg() : "获取托管订单失败");
        }
        // Runs after every answer, failures included, so the empty-state text appears only when no
        // rows remain.
        tvNoData.setVisibility(hostingList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean bean) {

    }

    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {

    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
