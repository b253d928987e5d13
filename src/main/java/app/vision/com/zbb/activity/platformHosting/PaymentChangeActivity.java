/*
 * Shows a paged list of payment nodes for one order. Pages are requested through the presenter's
 * getPayChangeRecord, and the replies arrive in getPayChangeRecordSuccuss. A pull-to-refresh
 * resets pageNo and requestType to 1 so the reply replaces the list, while load-more increments
 * pageNo and sets requestType to 0 so the reply is appended. The adapter renders purchaseList in
 * place, showing each node's status, amounts and action buttons. onCreate binds the views before
 * initRecycler uses them, and onResume re-attaches the view and reloads page one each time the
 * screen comes back. The isOperational intent flag decides whether the accept and pay buttons open
 * their screens or show a not-supported dialog.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.OrderPayActivity;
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
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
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
 * 描述：平台托管-支付相关-变更
 */
public class PaymentChangeActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {
    TextView tvNoData;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds purchaseList itself. The list is only cleared and refilled in place, never reassigned,
     * so notifyDataSetChanged is enough to show new data.
     */
    private SingleReAdpt purchaseAdapter;
    /**
     * One-based page sent to getPayChangeRecord. Refresh and onResume reset it to 1, and each
     * load-more adds 1 before the request.
     */
    private int pageNo = 1;
    private List<HostingDetailBean.OrderNodes> purchaseList = new ArrayList<>();
    /**
     * Set just before each request and read when the reply arrives: 1 means the reply replaces the
     * list, 0 means it is appended.
     */
    private int requestType = 1;
    private String orderId;
    /**
     * Taken from the intent and defaults to true when the extra is absent, so the pay and accept
     * buttons act unless a caller passes false.
     */
    private boolean isOperational;

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(getActivity());
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come before initRecycler and autoRefresh, because both dereference the
        // bound view fields.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        isOperational=getIntent().getBooleanExtra("isOperational",true);

        initRecycler();
        // Starts the refresh animation, which runs the refresh listener registered in initRecycler
        // and so requests page 1.
        smartRefreshLayout.autoRefresh();
        // Lets the layout start a load-more by itself when the list is scrolled to its end, which
        // runs the load-more listener.
        smartRefreshLayout.setEnableAutoLoadmore(true);
    }

    @Override
    public void initBefore(Bundle paramBundle) {

    }

    @Override
    public void initData() {

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<HostingDetailBean.OrderNodes>(getActivity(), purchaseList, R.layout.platfo_hosting_detail_item) {

            @Override
            public void BindAdapterData(BaseReHolder holder, int position, final HostingDetailBean.OrderNodes item) {
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_bl = holder.getView(R.id.tv_bl);
                TextView tv_je = holder.getView(R.id.tv_je);
                TextView tv_zx = holder.getView(R.id.tv_zx);
                TextView tv_df = holder.getView(R.id.tv_df);
                TextView tv_bz = holder.getView(R.id.tv_bz);
                LinearLayout ll_btn = holder.getView(R.id.ll_btn);
                TextView tv_ck = holder.getView(R.id.tv_ck);
                TextView tv_zf = holder.getView(R.id.tv_zf);
                TextView tv_ys = holder.getView(R.id.tv_ys);
                TextView tv_ck2 = holder.getView(R.id.tv_ck2);

                tv_name.setText(item.getNodeName());
                ll_btn.setVisibility(View.GONE);
                tv_zf.setVisibility(View.GONE);
                tv_ck2.setVisibility(View.GONE);
                // Status "2" shows the pay button, "4" shows the button row, and "6" shows the
                // second view button. For any status outside "1" to "6", the status text is left
                // unset.
                switch (item.getNodeStatus()) {
                    case "1":
                        tv_status.setText("待开始");
                        break;
                    case "2":
                        tv_zf.setVisibility(View.VISIBLE);
                        tv_status.setText("待支付");
                        break;
                    case "3":
                        tv_status.setText("待完工");
                        break;
                    case "4":
                        tv_status.setText("待验收");
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case "5":
                        tv_status.setText("待整改");
                        break;
                    case "6":
                        tv_status.setText("已完成");
                        tv_ck2.setVisibility(View.VISIBLE);
                        break;
                }
                tv_bl.setText("付款比例：" + item.getNodeRatio() + "%");
                // The amounts are parsed with Double.valueOf, which throws NullPointerException on
                // null and NumberFormatException on non-numeric text.
                tv_je.setText("付款金额：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getNodeAmount()), true));
                tv_df.setText("待付金额：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getWaitPayAmount()), true));
                tv_zx.setText("增项费用：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getAdditionalAmount()), true));
                tv_bz.setText("增项备注：" + (item.getAdditionalRemarks() == null ? "" : item.getAdditionalRemarks()));

                // tv_ck and tv_ck2 both open NodesCheckActivity with type 1, while tv_ys opens it
                // with type 2. Each passes the row's node under "info".
                tv_ck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // item is a final parameter, so each listener keeps the node of the row it
                        // was bound for.
                        BaseUtils.with(PaymentChangeActivity.this.getActivity()).put("info", item).put("type", 1).into(NodesCheckActivity.class);
                    }
                });
                tv_ck2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseUtils.with(PaymentChangeActivity.this.getActivity()).put("info", item).put("type", 1).into(NodesCheckActivity.class);
                    }
                });
                tv_ys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When isOperational is false, a single-button dialog is shown instead,
                        // and its button only dismisses it.
                        if (isOperational){
                            BaseUtils.with(PaymentChangeActivity.this.getActivity()).put("info", item).put("type", 2)
                                    .into(NodesCheckActivity.class);
                        }else {
                            TipDialogUtils.init(PaymentChangeActivity.this,getSupportFragmentManager())
                                    .setTitle("提示",true).setShowChoiceBtn(false)
                                    .setContest("当前订单状态下不支持该操作").setBottomtest("我知道了").setShowBottom(true)
                                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                        @Override
                                        public void bottomListen(BaseNiceDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show(false);
                        }
                    }
                });
                tv_zf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isOperational){
                            // Hands the node to the pay screen under "nodeItem". Coming back later
                            // triggers onResume, which reloads page 1.
                            BaseUtils.with(PaymentChangeActivity.this).put("nodeItem", item).into(OrderPayActivity.class);
                        }else {
                            TipDialogUtils.init(PaymentChangeActivity.this,getSupportFragmentManager())
                                    .setTitle("提示",true).setShowChoiceBtn(false)
                                    .setContest("当前订单状态下不支持该操作").setBottomtest("我知道了").setShowBottom(true)
                                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                        @Override
                                        public void bottomListen(BaseNiceDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show(false);
                        }


                    }
                });
            }
        };
        recyclerView.setAdapter(purchaseAdapter);

        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting both values makes the reply rebuild the list from the first page.
                pageNo = 1;
                requestType = 1;
                presenter.getPayChangeRecord(orderId, pageNo);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 have loaded, pageNo becomes 3 and requestType 0, so
                // the reply is appended after the rows already shown.
                pageNo++;
                requestType = 0;
                presenter.getPayChangeRecord(orderId, pageNo);
            }
        });
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_payment_change;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    public void initListener() {
    }

    /**
     * Only iv_back is wired to this handler by the view binder, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int type) {

    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {

    }

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean bean) {

    }

    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {
        // Hides the loading indicator before any branch, so it is cleared whichever code comes
        // back.
        dissLoading();
        // "008" is treated as an empty result: the list is emptied, a running refresh is stopped
        // and the no-data label is shown. The method then returns before the final visibility
        // check.
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            tvNoData.setVisibility(View.VISIBLE);
            return;
        } else if (bean.getErrorCode().equals("015")) {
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
        // Reached after code "0" and after any other code. For other codes the list is left as it
        // was and the refresh or load indicator is not finished, but the label still follows the
        // list size.
        if (purchaseList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean bean) {

    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active active) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active active) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached again on every resume, before the page-1 request. Because
        // requestType is set to 1, the reply replaces the list, so node states changed on the pay
        // or check screens show when the user comes back.
        presenter.attachView(getMvpView());
        pageNo = 1;
        requestType = 1;
        presenter.getPayChangeRecord(orderId, pageNo);
    }
}
