/*
 * Shows a paged, pull-to-refresh list of payment records for one order, whose id comes from the
 * launching intent's "orderId" extra. onCreate binds the views, builds the adapter and listeners,
 * then starts an automatic refresh. Refresh and load-more both call the presenter's
 * getPayRecordHost with the current page. Replies come back through getPayRecordHostSuccuss, which
 * reads the shared pageNo and requestType fields to replace or extend purchaseList, the list the
 * adapter draws from. Each row shows a node name, a formatted amount, a settlement status and a
 * time.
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

public class PayRecordActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {


    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page last requested: a refresh resets it to 1 and each load-more adds one before the
     * request.
     */
    private int pageNo = 1;
    private SingleReAdpt purchaseAdapter;
    /**
     * Handed to the adapter as its data; it is only ever cleared and appended to, never
     * reassigned.
     */
    private List<PayRecordBean.BodyBean.DataBean> purchaseList = new ArrayList<>();
    /**
     * Written by whichever listener sent the last request and read when the reply arrives, so the
     * reply is applied as a replacement or an append.
     */
    private int requestType = 1; // 1为刷新，0为加载
    private String orderId;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_pay_record;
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
        // The listeners exist before this call, so the refresh it starts runs onRefresh and loads
        // page 1 without a user gesture; the next line lets scrolling to the end start load-more.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableAutoLoadmore(true);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<PayRecordBean.BodyBean.DataBean>(getActivity(), purchaseList, R.layout.pay_record_item) {

            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PayRecordBean.BodyBean.DataBean bean) {
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
                // A missing node name is shown as "未知" (unknown) rather than left blank.
                if (bean.getNodeName() != null) {
                    tvName.setText(bean.getNodeName());
                } else {
                    tvName.setText("未知");
                }
                // Appending "" turns the formatted amount into a String for setText.
                tvAmount.setText(PriceNumberFormatUtils.getPrice2(bean.getTransactionAmount(), true) + "");

                // Maps the settlement code to text: "0" pending, "1" settled, "2" refunded. Any
                // other value, or null, leaves tvStatus untouched.
                if (bean.getSettlementStatus() != null) {
                    switch (bean.getSettlementStatus()) {
                        case "0":
                            tvStatus.setText("待结算");
                            break;
                        case "1":
                            tvStatus.setText("已结算");
                            break;
                        case "2":
                            tvStatus.setText("已退款");
                            break;
                    }
                }

                tvTime.setText(bean.getTransactionTime());
            }
        };
        recyclerView.setAdapter(purchaseAdapter);


        // Rows get a click handler with an empty body, so tapping a record does nothing.
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and marks the reply as a replacement.
                pageNo = 1;
                requestType = 1;
                presenter.getPayRecordHost(orderId, pageNo);
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Increments before requesting, so the page after the last one loaded is fetched,
                // and marks the reply as an append.
                pageNo++;
                requestType = 0;
                presenter.getPayRecordHost(orderId, pageNo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initListener() {
    }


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

    }

    /**
     * This screen only calls presenter.getPayRecordHost, so of the success callbacks only this one
     * has a body.
     */
    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {
        dissLoading();
        // Branches on the reply's error code string, which must not be null because equals is
        // called on it. "008" empties the list, stops a running refresh and shows the empty view.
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
            // On "0" a refresh clears the list first and a load-more keeps it, then the records
            // are appended. Example: 10 records from a refresh, then 5 from a load-more, give 15
            // rows.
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

        // Reached after "0" or any unhandled code; the empty view shows exactly when the list
        // holds nothing.
        if (purchaseList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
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
