/*
 * Shows a paged, pull-to-refresh list of purchase orders split into status tabs, and opens an
 * order's details when a row is tapped. Tab selection, pull-to-refresh, load-more and event code
 * 832 all set orderStatus, pageNo and requestType, then call presenter.getFzPurchaseOrder. The
 * presenter answers through getPurchaseOrderSuccuss, which ends the refresh or load-more animation
 * and either replaces or extends purchaseList. Row binding picks labels and the amount by
 * Constant.loginType, and the status badge by each order's status. Views are injected by the
 * generated binder and released in onDestroyView.
 */
package supplier.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrder;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

/**
 * Of the SupplierPurchaseView callbacks, only getDataFaild, getPurchaseOrderSuccuss and
 * getPurchaseOrderDetailsSuccuss do anything here; the others are empty.
 */
public class SupplierPurchaseFragment extends MvpFragment<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {

    /**
     * Injected by the generated ViewBinder in onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;

    /**
     * One entry per tab, built in initTitleRecycler; its choice flags are kept in step with the
     * selected tab index.
     */
    private List<OrderTitleBean> mListTitle;

    /**
     * Tab marked as chosen when the strip is first built; nothing here assigns it, so it stays 0
     * and the first tab starts selected.
     */
    private int selectPosition = 0;
    /**
     * Comma-separated status codes sent to the presenter; the tab listener, the event handler and
     * initTitleRecycler set it from a tab index with the same mapping.
     */
    private String orderStatus = "";
    private boolean isLoading;
    /**
     * Index of the tab last handled by the tab listener, or 0 after the event reset.
     */
    private int prePos = 0;
    /**
     * Page sent with each request, starting at 1; refresh and tab changes reset it, load-more
     * increments it.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private SingleReAdpt purchaseAdapter;
    /**
     * Rows shown by purchaseAdapter; getPurchaseOrderSuccuss clears or extends this list and then
     * notifies the adapter.
     */
    private List<PurchaseOrder> purchaseList = new ArrayList<>();
    /**
     * 1 on refresh and tab changes, 0 on load-more; getPurchaseOrderSuccuss clears the list when
     * its type argument is 1 and appends otherwise.
     */
    private int requestType = 1;

    @Override
    public SupplierPurchasePresenter createPresenter() {
        // The presenter is built around the host activity; onHiddenChanged reattaches this view to
        // it.
        return new SupplierPurchasePresenter(getActivity());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_supplier_purchase;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only event code 832 is handled; it resets to the first tab and reloads page 1 with the
        // current search text.
        if (eventCenter.getEventCode() == 832) {
            // Ignores the event once the views are unbound, since the binder nulls this field in
            // onDestroyView.
            if (tabSupplierPurchase != null) {
                if (!isLoading) {
                    showLoading(getActivity());
                }
                // Forced to the first tab, so the loop marks entry 0 and the switch below always
                // takes case 0.
                prePos = 0;
                for (int i = 0; i < mListTitle.size(); i++) {
                    if (prePos == i) {
                        mListTitle.get(i).setChoice(true);
                    } else {
                        mListTitle.get(i).setChoice(false);
                    }
                }
                // The filters group statuses the same way as the row badges: tab 1 covers the
                // orange-badge statuses, tab 2 the two pay-type card statuses, tab 3 the red-badge
                // status; status 8 appears only on tab 0.
                switch (prePos) {
                    case 0:
                        orderStatus = "";
                        break;
                    case 1:
                        orderStatus = "1,2,3,4,5,9,10";
                        break;
                    case 2:
                        orderStatus = "6,7";
                        break;
                    case 3:
                        orderStatus = "11";
                        break;
                }
                // When the isLogin flag is false no request goes out, so the loading dialog is
                // dismissed here rather than in a response callback.
                SharedUtils.init(getActivity(),"loginType");
                if (SharedUtils.getBoolean("isLogin")){
                    pageNo = 1;
                    requestType = 1;
                    presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
                }else {
                    dissLoading();
                }
                // Moves the tab strip to the first tab so it matches the reset filter.
                tabSupplierPurchase.getTabAt(prePos).select();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before the setup below, because initRecycler and initTitleRecycler
        // use the injected fields.
        ButterKnife.bind(this, view);
        // The close icon is hidden in this fragment; onViewClicked ignores it in any case.
        ivFinishSupplierForPurchase.setVisibility(View.GONE);
        // initRecycler registers the refresh listener, so it has to run before autoRefresh, which
        // triggers onRefresh and the first page-1 request.
        initRecycler();
        // Builds the tabs and sets orderStatus before that first automatic request is made.
        initTitleRecycler();
        refreshSupplierPurchase.autoRefresh();
        // Reaching the list bottom starts load-more, which fetches the next page through
        // onLoadmore.
        refreshSupplierPurchase.setEnableAutoLoadmore(true);
        return view;
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each bind call fills one row from an order: role-dependent labels and amount first, then
        // the address, the creation time and the status badge.
        purchaseAdapter = new SingleReAdpt<PurchaseOrder>(getActivity(), purchaseList, R.layout.supplier_purchase_order_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PurchaseOrder cardBean) {
                TextView orderNo = (TextView) holder.getView(R.id.tv_purchase_order_item_order_no);//订单号
                TextView consigneeName = (TextView) holder.getView(R.id.tv_purchase_order_item_consignee_name);
                TextView consignee = (TextView) holder.getView(R.id.tv_purchase_order_item_consignee);
                TextView companyName = (TextView) holder.getView(R.id.tv_purchase_order_item_company_name);
                TextView company = (TextView) holder.getView(R.id.tv_purchase_order_item_company);
                TextView villageName = (TextView) holder.getView(R.id.tv_purchase_order_item_village_name);
                TextView village = (TextView) holder.getView(R.id.tv_purchase_order_item_village);
                TextView orderAmount = (TextView) holder.getView(R.id.tv_purchase_order_item_order_amount);
                TextView amountName = (TextView) holder.getView(R.id.tv_purchase_order_item_amount_name);
                TextView amount = (TextView) holder.getView(R.id.tv_purchase_order_item_amount);
                TextView time = (TextView) holder.getView(R.id.tv_purchase_order_item_time);
                CardView orderSuccess = (CardView) holder.getView(R.id.cv_purchase_order_item_order_succuss);
                CardView orderCancel = (CardView) holder.getView(R.id.cv_purchase_order_item_order_cancel);
                CardView payTypeCard = (CardView) holder.getView(R.id.cv_purchase_order_item_pay_type);
                TextView payTypeText = (TextView) holder.getView(R.id.tv_purchase_order_item_pay_type);
                TextView orderStatusText = (TextView) holder.getView(R.id.tv_purchase_order_item_order_status);

                orderNo.setText("订单号:" + cardBean.getOrderNo());

                // Login types 1 and 4 label the company as supplier and show the merchant name,
                // the phone and the contact as customer name. Types 2 and 3 show the store name
                // and the contact as recipient, with an empty phone label. Any other login type
                // sets none of these labels or the amount.
                switch (Constant.loginType) {
                    case 1:
                    case 4:
                        companyName.setText("供应商：");
                        if (cardBean.getMerchantName() != null) {
                            company.setText(cardBean.getMerchantName());
                        } else {
                            company.setText("未知");
                        }
                        amountName.setText("客户名：");
                        consigneeName.setText("电话：");
                        villageName.setText("地址：");
                        if (cardBean.getTel() != null) {
                            consignee.setText(cardBean.getTel());
                        } else {
                            consignee.setText("未知");
                        }
                        if (cardBean.getContact() != null) {
                            amount.setText(cardBean.getContact());
                        } else {
                            amount.setText("未知");
                        }
                        String price1;
                        // Statuses 4 to 6 show payMoney; any other status shows supplyMoney plus
                        // serviceMoney. For example, status 3 with supply 100 and service 5
                        // formats 105.
                        if (cardBean.getOrderStatus() > 3 && cardBean.getOrderStatus() < 7) {
                            price1 = PriceNumberFormatUtils.getPrice2(cardBean.getPayMoney(), true) + "元";
                        } else {
                            price1 = PriceNumberFormatUtils.getPrice2(cardBean.getSupplyMoney()+ cardBean.getServiceMoney(), true) + "元";
                        }
                        SpannableString spannableString1 = new SpannableString(price1);
                        // The span stops one character short, so the number is coloured and the
                        // trailing unit character keeps the default colour; a 6-character string
                        // colours indices 0 to 4.
                        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, price1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        orderAmount.setText(spannableString1);
                        break;
                    case 2:
                    case 3:
                        companyName.setText("采购公司：");
                        if (cardBean.getStoreName() != null) {
                            company.setText(cardBean.getStoreName());
                        } else {
                            company.setText("未知");
                        }
                        consigneeName.setText("");
                        amountName.setText("收货人：");
                        if (cardBean.getContact() != null) {
                            amount.setText(cardBean.getContact());
                        } else {
                            amount.setText("未知");
                        }
                        villageName.setText("收货地址：");
                        // Types 2 and 3 always show payMoney, whatever the order status.
                        String price2 = PriceNumberFormatUtils.getPrice2(cardBean.getPayMoney(), true) + "元";
                        SpannableString spannableString2 = new SpannableString(price2);
                        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, price2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        orderAmount.setText(spannableString2);
                        break;
                }

                if (cardBean.getAddress() != null) {
                    village.setText(cardBean.getAddress());
                } else {
                    village.setText("未知");
                }
                if (cardBean.getCreateDate() != null) {
                    // A timestamp with T between date and time is shown with a space there
                    // instead; replace changes every T, not only the first.
                    if (cardBean.getCreateDate().contains("T")) {
                        time.setText(cardBean.getCreateDate().replace("T", " "));
                    } else {
                        time.setText(cardBean.getCreateDate());
                    }
                } else {
                    time.setText("未知");
                }

                // Statuses 1 to 5, 9 and 10 show the success card with an orange badge, and 11
                // shows it with a red badge. Statuses 6 and 7 show the pay-type card with its
                // text, and 8 shows the cancel card. Any other value leaves the three cards as the
                // reused holder had them.
                switch (cardBean.getOrderStatus()) {
                    case 1:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("等待商家确认");
                        break;
                    case 2:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("等待商家确认");
                        break;
                    case 3://已确认
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("商家已确认");
                        break;
                    case 4:

                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("完成付款");
                        break;
                    case 5:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("商家出货");
                        break;
                    case 6:
                        orderSuccess.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        payTypeCard.setVisibility(View.VISIBLE);
                        payTypeText.setText("已确认收货");
                        break;
                    case 7:
                        orderSuccess.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        payTypeCard.setVisibility(View.VISIBLE);
                        payTypeText.setText("已评价");
                        break;
                    case 8:
                        orderSuccess.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        payTypeText.setText("订单取消");
                        break;
                    case 9:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("已付款待审核");
                        break;
                    case 10:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        orderStatusText.setText("付款审核拒绝");
                        break;
                    case 11:
                        orderSuccess.setVisibility(View.VISIBLE);
                        payTypeCard.setVisibility(View.GONE);
                        orderCancel.setVisibility(View.GONE);
                        orderStatusText.setBackgroundColor(Color.parseColor("#FF6B6B"));
                        orderStatusText.setText("已失效");
                        break;
                }
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

                // Opens the details screen with the id of the order found at the tapped position
                // in purchaseList.
                BaseUtils.with(getActivity())
                        .put("orderId", purchaseList.get(position).getId())
                        .into(PurchaseOrderDetailsActivity.class);
            }
        });
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1 and asks for the list to be replaced.
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo advances before the request, so the first load-more after a refresh asks
                // for page 2; requestType 0 makes the response append.
                pageNo++;
                requestType = 0;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getDataSuccess(NewArrivalInfo bean) {

    }

    @Override
    public void getDataFaild(String errorMessage) {
        // A failed request only hides the loading dialog; the list keeps its current rows.
        dissLoading();
    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean bean, int requestType) {

    }

    @Override
    public void deleteSuccuss(Active bean) {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean bean) {

    }

    @Override
    public void getGroupInvitationListFail(String s) {

    }

    @Override
    public void delectProductSuccess(int position) {

    }

    @Override
    public void delectProductFail() {

    }

    @Override
    public void updateOrderStatusSuccuss(Active bean) {

    }

    @Override
    public void updateOrderStatusFail(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field through the generated binder, so a later event sees
        // tabSupplierPurchase as null and is ignored.
        ButterKnife.unbind(this);
    }

    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        // The tab count comes from supplierPurchaseAllOrder, and each OrderTitleBean takes its
        // title from allOrderType at the same index.
        for (int i = 0; i < CommentUtils.supplierPurchaseAllOrder.length; i++) {
            OrderTitleBean orderTitleBean = new OrderTitleBean();
            orderTitleBean.setTitle(CommentUtils.allOrderType[i]);
            if (i == selectPosition) {//进来时,是默认选择 全部订单
                orderTitleBean.setChoice(true);
            } else {
                orderTitleBean.setChoice(false);
            }
            // Labels are upper-cased, and each tab is tagged with the index it was added at.
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.supplierPurchaseAllOrder[i].toUpperCase()).setTag(i));
            mListTitle.add(orderTitleBean);
        }

        // With selectPosition 0 nothing is requested here, and the first page comes from
        // autoRefresh in onCreateView; a non-zero value selects that tab and loads its page 1 at
        // once.
        if (selectPosition != 0) {
            tabSupplierPurchase.getTabAt(selectPosition).select();
            switch (selectPosition) {
                case 0:
                    orderStatus = "";
                    break;
                case 1:
                    orderStatus = "1,2,3,4,5,9,10";
                    break;
                case 2:
                    orderStatus = "6,7";
                    break;
                case 3:
                    orderStatus = "11";
                    break;
            }
            pageNo = 1;
            requestType = 1;
            presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
        }
        // Attached only after every tab exists, so the automatic selection of the first added tab
        // does not reach onTabSelected and send a request.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    public void onViewClicked(View view) {
        // Only the search icon acts; it opens SearchActivity with fromType 3.
        if (view.getId() == R.id.iv_search_purchase_order) {
            BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
        }
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The loading dialog is shown unless isLoading is set. It is hidden by dissLoading in
            // getPurchaseOrderSuccuss or getDataFaild, or right away below when not logged in.
            if (!isLoading) {
                showLoading(getActivity());
            }
            // A position above 3 matches no case below, so orderStatus keeps its previous value.
            prePos = tabSupplierPurchase.getSelectedTabPosition();
            for (int i = 0; i < mListTitle.size(); i++) {
                if (prePos == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }
            switch (prePos) {
                case 0:
                    orderStatus = "";
                    break;
                case 1:
                    orderStatus = "1,2,3,4,5,9,10";
                    break;
                case 2:
                    orderStatus = "6,7";
                    break;
                case 3:
                    orderStatus = "11";
                    break;
            }
            SharedUtils.init(getActivity(),"loginType");
            if (SharedUtils.getBoolean("isLogin")){
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            }else {
                dissLoading();
            }
            // The tab is already selected here, so this only reaches onTabReselected, which is
            // empty, and does not loop back into this method.
            tabSupplierPurchase.getTabAt(prePos).select();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean bean, int type) {
        // Runs first, so the dialog closes whatever error code comes back.
        dissLoading();

        // Code 008 is treated as an empty result: the list is cleared, the empty view is shown,
        // and the method returns before the size check.
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else if (bean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (bean.getErrorCode().equals("0")) {
            // A type of 1 replaces the rows with the returned page, and any other type appends.
            // For example, a 10-row list plus a load-more page of 10 leaves 20 rows.
            if (type == 1) {
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchase.isLoading()) {
                    refreshSupplierPurchase.finishLoadmore();
                }
            }
            purchaseList.addAll(bean.getData().getOrderPage().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Reached for code 0 and for any unrecognised code; the empty view shows only when no rows
        // remain.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean o) {
        // Code 0 opens the details screen with the whole details bean; any other code shows the
        // bean's message as a toast.
        if (o.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity())
                    .put("orderDetailsBean", o)
                    .into(PurchaseOrderDetailsActivity.class);
        } else {
            ToastUtils.show(o.getMsg());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reattaches this fragment as the presenter's view each time it becomes visible again
        // after being hidden.
        if (!hidden) {
            presenter.attachView(getMvpView());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
