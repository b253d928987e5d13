/*
 * Shows one hosted order: a header with status, parties, address and total, plus a list of payment
 * nodes, each with actions that depend on its status. onCreate binds the views, reads orderId from
 * the launching intent and sets up pull-to-refresh and the list. onResume and pull-to-refresh both
 * ask the presenter for the detail, and the presenter answers through
 * getPlatformHostOrderDetailSuccuss, which stores detailInfo, fills the header and refills the
 * list in place. Header tap handlers read detailInfo and do nothing while it is still null.
 * Accepting the agreement in the dialog calls confirmPlatformHostOrder, and a successful confirm
 * triggers another detail load.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台托管详情
 */
public class HostingDetailActivity extends MvpActivity<PlatformHostingView, PlatformHostingPresenter> implements PlatformHostingView {
    /**
     * Views assigned by the view binder in onCreate and set to null by ButterKnife.unbind in
     * onDestroy, so they are valid only between those two calls.
     */
    SmartRefreshLayout refresh;
    /**
     * Comes from the "orderId" intent extra; it is the key for every detail and confirm request
     * and is passed on to the record, dynamics and change screens.
     */
    private String orderId;
    RecyclerView rv_project;
    /**
     * The adapter keeps this exact list, so new data is copied into it with clear and addAll
     * rather than assigning a new list, which the adapter would never see.
     */
    private List<HostingDetailBean.OrderNodes> purchaseList = new ArrayList<>();
    private SingleReAdpt purchaseAdapter;
    TextView tv_detail;
    TextView tv_ck;
    ImageView iv_status;
    TextView tv_status;
    TextView tv_validEndDate;
    TextView tv_company_name;
    TextView tv_name;
    TextView tv_address;
    TextView tv_amount;
    TextView tv_address_detail;
    /**
     * Null until the first successful detail response; each later successful response replaces it.
     */
    private HostingDetailBean.DataBean detailInfo;
    /**
     * Tick state of the agreement checkbox in the confirm dialog; it is reset to false every time
     * the dialog view is built.
     */
    boolean isRegister = false;

    @Override
    public PlatformHostingPresenter createPresenter() {
        return new PlatformHostingPresenter(this.getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_hosting_detail;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle state) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * ButterKnife.bind must run before initView and initRecycler because both use bound fields;
     * orderId is read here, before onResume sends the first request with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initRecycler();
    }

    /**
     * Requests the detail on every return to the foreground, so changes made in the screens opened
     * from here show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getPlatformHostOrderDetail(orderId);
    }

    /**
     * Sets up a vertical list whose adapter turns each payment node into a row with status text,
     * amounts and status-dependent buttons.
     */
    private void initRecycler() {
        rv_project.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<HostingDetailBean.OrderNodes>(getActivity(), purchaseList, R.layout.platfo_hosting_detail_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, HostingDetailBean.OrderNodes data) {
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_bl = (TextView) holder.getView(R.id.tv_bl);
                TextView tv_je = (TextView) holder.getView(R.id.tv_je);
                TextView tv_zx = (TextView) holder.getView(R.id.tv_zx);
                TextView tv_df = (TextView) holder.getView(R.id.tv_df);
                TextView tv_bz = (TextView) holder.getView(R.id.tv_bz);
                LinearLayout ll_btn = (LinearLayout) holder.getView(R.id.ll_btn);
                TextView tv_ck = (TextView) holder.getView(R.id.tv_ck);
                TextView tv_zf = (TextView) holder.getView(R.id.tv_zf);
                TextView tv_ys = (TextView) holder.getView(R.id.tv_ys);
                TextView tv_ck2 = (TextView) holder.getView(R.id.tv_ck2);

                tv_name.setText(data.getNodeName());
                // The three buttons start hidden, and the switch below shows only the one that
                // matches this node's status.
                ll_btn.setVisibility(View.GONE);
                tv_zf.setVisibility(View.GONE);
                tv_ck2.setVisibility(View.GONE);
//                1：待开始，2：待支付，3：待完工，4：待验收，5：待整改，6：已完成
                switch (data.getNodeStatus()) {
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
                // Each amount is converted to a Double and passed to
                // PriceNumberFormatUtils.getPrice2 to be formatted.
                tv_bl.setText("付款比例：" + data.getNodeRatio() + "%");
                tv_je.setText("付款金额：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(data.getPaidAmount()), true));
                // The outstanding amount is total minus paid, computed before formatting; for
                // example, a total of 1000 with 300 paid shows 700.
                tv_df.setText("待付金额：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(data.getTotalAmount() - data.getPaidAmount()), true));
                tv_zx.setText("增项费用：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(data.getAdditionalAmount()), true));
                tv_bz.setText("增项备注：" + (data.getAdditionalRemarks() == null ? "" : data.getAdditionalRemarks()));
                // This runs after the status switch, so for user type "6" it hides the pay button
                // even when status "2" has just made it visible.
                if (Constant.accountResult.getData().getUserType().equals("6"))
                {
                    tv_ys.setVisibility(View.GONE);
                    tv_zf.setVisibility(View.GONE);
                }
                // Both check buttons open NodesCheckActivity with this row's node and type 1, so
                // they behave the same whether reached through the button row or the
                // completed-status button.
                tv_ck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(HostingDetailActivity.this.getActivity()).put("info", data).put("type", 1).into(NodesCheckActivity.class);
                    }
                });
                tv_ck2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(HostingDetailActivity.this.getActivity()).put("info", data).put("type", 1).into(NodesCheckActivity.class);
                    }
                });

                // Opens the same check screen with type 2, except when the order status is "4" or
                // "5" (labelled in the header as terminated and under appeal), where a
                // dismiss-only tip dialog appears instead.
                tv_ys.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!detailInfo.getOrderStatus().equals("4") && !detailInfo.getOrderStatus().equals("5")) {
                            BaseUtils.with(HostingDetailActivity.this.getActivity()).put("info", data).put("type", 2).into(NodesCheckActivity.class);
                        } else {
                            String contest = "当前订单状态下不支持该操作";
                            TipDialogUtils.init(HostingDetailActivity.this, getSupportFragmentManager())
                                    .setTitle("提示", true)
                                    .setShowChoiceBtn(false)
                                    .setContest(contest).setBottomtest("我知道了").setShowBottom(true)
                                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                        @Override
                                        public void bottomListen(BaseNiceDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    }).show(false);
                        }
                    }
                });
                // Opens the payment screen with this row's node under the same order-status rule
                // as the button above; detailInfo is already set here because rows are only built
                // from a loaded detail.
                tv_zf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!detailInfo.getOrderStatus().equals("4") && !detailInfo.getOrderStatus().equals("5")) {
                            BaseUtils.with(HostingDetailActivity.this).put("nodeItem", data).into(OrderPayActivity.class);
                        } else {
                            String contest = "当前订单状态下不支持该操作";
                            TipDialogUtils.init(HostingDetailActivity.this, getSupportFragmentManager())
                                    .setTitle("提示", true)
                                    .setShowChoiceBtn(false)
                                    .setContest(contest).setBottomtest("我知道了").setShowBottom(true)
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
        rv_project.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
            }
        });
    }

    /**
     * Clears the bound view fields once the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Single entry point for every tap that the view binder wires up; it picks the action from the
     * tapped view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            // Tapping before the first detail response does nothing, because the target screen
            // needs detailInfo.
            case R.id.tv_detail:
                if (detailInfo == null)
                    break;
                BaseUtils.with(getActivity()).put("detailInfo", detailInfo).into(HostingDetailInfoActivity.class);
                break;
            // Opens the agreement dialog; the header's tv_ck is hidden in initView for user type
            // "6", so only other users reach this case.
            case R.id.tv_ck: {
                if (detailInfo == null)
                    break;
                NiceDialog.init().setLayoutId(R.layout.dialog_xy).
                        setConvertListener(new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                                ImageView iv_check = (ImageView) holder.getView(R.id.iv_check);
                                ImageView iv_close = (ImageView) holder.getView(R.id.iv_close);
                                LinearLayout ll_check = (LinearLayout) holder.getView(R.id.ll_check);
                                // The tick box and confirm button appear only when the order
                                // status is "1", the header's awaiting-signing state; in any other
                                // state the dialog only shows the agreement and can be closed.
                                if (detailInfo.getOrderStatus().equals("1")) {
                                    ll_check.setVisibility(View.VISIBLE);
                                    tv_btn.setVisibility(View.VISIBLE);
                                } else {
                                    ll_check.setVisibility(View.GONE);
                                    tv_btn.setVisibility(View.GONE);
                                }

                                // Resetting the flag each time the dialog view is built stops a
                                // tick from an earlier opening from allowing confirmation now.
                                isRegister = false;
                                tv_btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirmation requires the box to be ticked; without it
                                        // only a toast reminding the user to accept the agreement
                                        // is shown.
                                        if (!isRegister) {
                                            ToastUtils.show("请阅读并同意《住保保委托服务协议》");
                                        } else {
                                            // The request result comes back through
                                            // confirmPlatformHostOrderSuccuss; the dialog is
                                            // closed right away without waiting for it.
                                            presenter.confirmPlatformHostOrder(orderId);
                                            if (dialog != null)
                                                dialog.dismiss();
                                        }

                                    }
                                });
                                iv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each tap flips the flag and swaps the icon to match, so
                                        // the icon and isRegister stay in step.
                                        if (isRegister) {
                                            iv_check.setImageResource(R.drawable.agreement_icon_unselect);
                                            isRegister = false;
                                        } else {
                                            iv_check.setImageResource(R.drawable.agreement_icon_select);
                                            isRegister = true;
                                        }
                                    }
                                });
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (dialog != null)
                                            dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setOutCancel(false)
                        .setShowBottom(false)
                        .setWidthF(0.8)
                        .show(getSupportFragmentManager());
            }
            break;
            case R.id.ll_fymx:
                if (detailInfo == null)
                    break;
                BaseUtils.with(getActivity()).put("detailInfo", detailInfo).into(CostDetailsActivity.class);
                break;
            case R.id.ll_zfjl:
                // Payment records and order dynamics need only orderId, so these two cases work
                // before the detail has loaded.
                BaseUtils.with(getActivity()).put("orderId", orderId).into(PayRecordActivity.class);
                break;
            case R.id.ll_dddt:
                BaseUtils.with(getActivity()).put("orderId", orderId).into(OrderDynamicsActivity.class);
                break;
            case R.id.ll_kxbg:
                if (detailInfo == null)
                    break;
                // isOperational is true unless the order status is "4" or "5", the same rule the
                // row pay and check-and-accept buttons use.
                BaseUtils.with(getActivity()).put("orderId", orderId).put("isOperational", !detailInfo.getOrderStatus().equals("4") && !detailInfo.getOrderStatus().equals("5")).into(PaymentChangeActivity.class);
                break;
        }
    }

    /**
     * Hides the header tv_ck for user type "6" and shows it for everyone else. It also turns
     * pull-to-refresh into a detail reload with load-more disabled, since the page is a single
     * record and not a paged list.
     */
    private void initView() {
        if (Constant.accountResult.getData().getUserType().equals("6"))
        {
            tv_ck.setVisibility(View.GONE);
        } else {
            tv_ck.setVisibility(View.VISIBLE);
        }
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getPlatformHostOrderDetail(orderId);
            }
        });
    }

    @Override
    public void getPlatformHostOrderListSuccuss(PlatformHostingBean bean, int page) {

    }

    @Override
    public void getPlatformHostOrderDetailSuccuss(HostingDetailBean bean) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // An error code of "0" means success; anything else leaves the current detailInfo and list
        // as they are and shows the server message, or a default text when the message is null.
        if (bean.getErrorCode().equals("0")) {
            detailInfo = bean.getData();
            // Sets the header icon and label for order statuses "1" to "5"; these are the same
            // codes the click handlers test against.
            switch (detailInfo.getOrderStatus()) {
                case "1":
                    iv_status.setImageResource(R.drawable.icon_dqy);
                    tv_status.setText("待签约");
                    break;
                case "2":
                    iv_status.setImageResource(R.drawable.icon_tgz);
                    tv_status.setText("托管中");
                    break;
                case "3":
                    iv_status.setImageResource(R.drawable.icon_ywc);
                    tv_status.setText("已完成");
                    break;
                case "4":
                    iv_status.setImageResource(R.drawable.icon_yzz);
                    tv_status.setText("已终止");
                    break;
                case "5":
                    iv_status.setImageResource(R.drawable.icon_dsz);
                    tv_status.setText("申诉中");
                    break;
            }
            tv_validEndDate.setText("创建时间：" + detailInfo.getCreateDate());
            tv_company_name.setText(detailInfo.getServiceMerchantName());
            tv_name.setText(detailInfo.getCustomerName());
            tv_amount.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(detailInfo.getTotalAmount()), true));
            tv_address.setText(detailInfo.getCommunityName());
            tv_address_detail.setText(detailInfo.getBuildNo());
            // The rows are rebuilt from the new response by refilling the shared list and
            // notifying the adapter, which rebinds every row against the new detailInfo.
            purchaseList.clear();
            purchaseList.addAll(detailInfo.getOrderNodes());
            purchaseAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(bean.getMsg() != null ? bean.getMsg() : "获取详情失败");
        }
    }

    @Override
    public void confirmPlatformHostOrderSuccuss(Active bean) {
        if (bean.getErrorCode().equals("0")) {
            ToastUtils.show("托管成功");
            presenter.getPlatformHostOrderDetail(orderId);
        } else {
            ToastUtils.show(bean.getMsg() != null ? bean.getMsg() : "托管失败");
        }
    }

    /**
     * Required by PlatformHostingView, which also covers other hosting screens; this screen acts
     * only on the detail and confirm callbacks and leaves the rest empty.
     */
    @Override
    public void getPayRecordHostSuccuss(PayRecordBean bean) {

    }

    @Override
    public void countPlatformHostOrderSuccuss(CountPlatformHostingBean bean) {

    }

    @Override
    public void getPayChangeRecordSuccuss(PayChangeRecordBean bean) {

    }

    @Override
    public void acceptancePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void terminatePlatformHostOrderSuccuss(Active bean) {

    }

    @Override
    public void logPlatformHostOrderSuccuss(DynamicsBean bean) {

    }


    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }
}
