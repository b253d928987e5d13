/*
 * Shows a supplier's purchase orders as a paged, pull-to-refresh list filtered by tabs, and opens
 * order details or search from it. A tab choice, an event or a refresh sets orderStatus, pageNo
 * and requestType and then calls presenter.getFzPurchaseOrder. The presenter answers through
 * getPurchaseOrderSuccuss, which replaces or extends purchaseList depending on that type and
 * updates the empty view. The adapter draws each PurchaseOrder with labels that depend on
 * Constant.loginType and a status badge that depends on the order status. A static hasEditOrder
 * flag makes the next onResume reload the list.
 */
package app.vision.com.zbb.activity.mine;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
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

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrder;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

/**
 * Implements the whole SupplierPurchaseView callback set, but only the purchase-order,
 * order-details and failure callbacks do work; the rest are empty.
 */
public class SupplierPurchaseAct extends MvpActivity<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {

    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;

    /**
     * Backed by purchaseList, so changes to that list show after notifyDataSetChanged.
     */
    private SingleReAdpt purchaseAdapter;
    /**
     * Only read here, to decide whether to show the loading dialog before a request.
     */
    private boolean isLoading;
    /**
     * One entry per tab, with exactly one marked as chosen, kept in step with the selected tab
     * position.
     */
    private List<OrderTitleBean> mListTitle;
    /**
     * Tab chosen when the tabs are built; at 0 no request is made from initTitleRecycler, and the
     * initial load comes from autoRefresh.
     */
    private int selectPosition = 0;
    /**
     * Comma-separated order status codes sent as the filter; empty for the first tab.
     */
    private String orderStatus = "";
    private int prePos = 0;
    /**
     * Page sent with the next request: reset to 1 on refresh or tab change, incremented by
     * load-more.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private List<PurchaseOrder> purchaseList = new ArrayList();
    /**
     * 1 means replace the list with the response, 0 means append it; passed to the presenter and
     * returned as the type argument of getPurchaseOrderSuccuss.
     */
    private int requestType = 1;

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // EVENT_HOME_GOTO_PURCHASE closes this screen; event code 832 resets the screen to the
        // first tab and reloads it.
        switch (eventCenter.getEventCode()) {
            case EventConstant.EVENT_HOME_GOTO_PURCHASE:
                finish();
                break;
            case 832:
                // The tab view is null before binding and after unbind, so the event is ignored
                // then.
                if (tabSupplierPurchase != null){
                    if (!isLoading) {
                        showLoading(getActivity());
                    }
                    // Forces position 0, so only the first case of the switch below applies and
                    // orderStatus becomes empty, meaning no status filter.
                    prePos = 0;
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
                    // Login state is read from the "loginType" preferences; when the user is not
                    // logged in, no request is sent and the dialog is closed straight away.
                    SharedUtils.init(getActivity(), "loginType");
                    if (SharedUtils.getBoolean("isLogin")) {
                        pageNo = 1;
                        requestType = 1;
                        presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
                    } else {
                        dissLoading();
                    }
                    // Moves the TabLayout to the first tab so the tab shown matches the filter
                    // just applied.
                    tabSupplierPurchase.getTabAt(prePos).select();
                }
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_supplier_purchase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the init methods, because they use fields that bind assigns.
        ButterKnife.bind(this);
        initRecycler();
        initTitleRecycler();
        // Runs after initRecycler has attached the refresh listener, so this triggers onRefresh
        // and the first page-1 request.
        refreshSupplierPurchase.autoRefresh();
        refreshSupplierPurchase.setEnableAutoLoadmore(true);
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置adapter
        purchaseAdapter = new SingleReAdpt<PurchaseOrder>(getActivity(), purchaseList, R.layout.supplier_purchase_order_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PurchaseOrder purchaseOrder) {
                TextView orderNo = (TextView) holder.getView(R.id.tv_purchase_order_item_order_no);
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
                CardView cardView = (CardView) holder.getView(R.id.cv_purchase_order_item_order_succuss);
                CardView cardView2 = (CardView) holder.getView(R.id.cv_purchase_order_item_order_cancel);
                CardView cardViewPayType = (CardView) holder.getView(R.id.cv_purchase_order_item_pay_type);
                TextView payType = (TextView) holder.getView(R.id.tv_purchase_order_item_pay_type);
                TextView state = (TextView) holder.getView(R.id.tv_purchase_order_item_order_status);
                orderNo.setText("订单号:" + purchaseOrder.getOrderNo());
                // Login types 1 and 4 show the merchant name, phone and contact; 2 and 3 show the
                // store name and consignee. Any other value leaves these labels and values as they
                // were.
                switch (Constant.loginType) {
                    case 1:
                    case 4:
                        companyName.setText("供应商：");
                        if (purchaseOrder.getMerchantName() != null) {
                            company.setText(purchaseOrder.getMerchantName());
                        } else {
                            company.setText("未知");
                        }
                        amountName.setText("客户名：");
                        consigneeName.setText("电话：");
                        villageName.setText("地址：");
                        if (purchaseOrder.getTel() != null) {
                            consignee.setText(purchaseOrder.getTel());
                        } else {
                            consignee.setText("未知");
                        }
                        if (purchaseOrder.getContact() != null) {
                            amount.setText(purchaseOrder.getContact());
                        } else {
                            amount.setText("未知");
                        }
                        String price;
                        if (purchaseOrder.getOrderStatus() > 3 && purchaseOrder.getOrderStatus() < 7) {
                            price = PriceNumberFormatUtils.getPrice2(purchaseOrder.getPayMoney(), true) + "元";
                        } else {
                            price = PriceNumberFormatUtils.getPrice2(purchaseOrder.getPayMoney(), true) + "元";
                        }
                        SpannableString spannableString0 = new SpannableString(price);
                        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#FF4C0B"));
                        // Colours every character except the last, which is the appended "元"; for
                        // example, if getPrice2 returns "12.50", price is "12.50元" (6 chars) and
                        // the span covers indices 0 to 5, so "12.50" is coloured.
                        spannableString0.setSpan(colorSpan0, 0, price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        orderAmount.setText(spannableString0);
                        break;
                    case 2:
                    case 3:
                        companyName.setText("采购公司：");
                        if (purchaseOrder.getStoreName() != null) {
                            company.setText(purchaseOrder.getStoreName());
                        } else {
                            company.setText("未知");
                        }
                        // Clears the phone label in this role; the value view next to it is not
                        // set in this branch.
                        consigneeName.setText("");
                        amountName.setText("收货人：");
                        if (purchaseOrder.getContact() != null) {
                            amount.setText(purchaseOrder.getContact());
                        } else {
                            amount.setText("未知");
                        }
                        villageName.setText("收货地址：");
                        String price2 = PriceNumberFormatUtils.getPrice2(purchaseOrder.getPayMoney(), true) + "元";
                        SpannableString spannableString1 = new SpannableString(price2);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF4C0B"));
                        spannableString1.setSpan(colorSpan, 0, price2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        orderAmount.setText(spannableString1);
                        break;
                }
                if (purchaseOrder.getAddress() != null) {
                    village.setText(purchaseOrder.getAddress());
                } else {
                    village.setText("未知");
                }
                if (purchaseOrder.getCreateDate() != null) {
                    // Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" timestamp into one with a space
                    // between date and time; values without "T" are shown unchanged.
                    if (purchaseOrder.getCreateDate().contains("T")){
                        time.setText(purchaseOrder.getCreateDate().replace("T", " "));
                    }else {
                        time.setText(purchaseOrder.getCreateDate());
                    }
                } else {
                    time.setText("未知");
                }
                // Statuses 1 to 5, 9, 10 and 11 show the status card with a label, 6 and 7 show
                // the pay-type card, and 8 shows the cancel card. Any other value leaves each
                // card's visibility as it was last bound on this recycled row.
                switch (purchaseOrder.getOrderStatus()) {
                    case 1:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("等待商家确认");
                        break;
                    case 2:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("等待商家确认");
                        break;
                    case 3:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("商家已确认");
                        break;
                    case 4:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("完成付款");
                        break;
                    case 5:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("商家出货");
                        break;
                    case 6:
                        cardView.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        cardViewPayType.setVisibility(View.VISIBLE);
                        payType.setText("已确认收货");
                        break;
                    case 7:
                        cardView.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        cardViewPayType.setVisibility(View.VISIBLE);
                        payType.setText("已评价");
                        break;
                    case 8:
                        cardView.setVisibility(View.GONE);
                        cardView2.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        payType.setText("订单取消");
                        break;
                    case 9:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("已付款待审核");
                        break;
                    case 10:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        state.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        state.setText("付款审核拒绝");
                        break;
                    case 11:
                        cardView.setVisibility(View.VISIBLE);
                        cardViewPayType.setVisibility(View.GONE);
                        cardView2.setVisibility(View.GONE);
                        // Only status 11 uses a different background colour; the other labelled
                        // statuses share the orange resource.
                        state.setBackgroundColor(Color.parseColor("#FF6B6B"));
                        state.setText("已失效");
                        break;
                }
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        //设置item 点击事件
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Opens the detail screen with only the order id, read from purchaseList at the
                // clicked position.
                BaseUtils.with(getActivity()).put("orderId", purchaseList.get(position).getId())
                        .into(PurchaseOrderDetailsActivity.class);
            }
        });
        //刷新的Listener
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always restarts from page 1 in replace mode and keeps the
                // current tab filter and search text.
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page in append mode; pageNo is not rolled back if
                // the response has no data.
                pageNo++;
                requestType = 0;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initTitleRecycler() {
        // Tabs and title models come from CommentUtils arrays of the same index; the loop length
        // is set by supplierPurchaseAllOrder.
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < CommentUtils.supplierPurchaseAllOrder.length; i++) {
            OrderTitleBean model = new OrderTitleBean();
            model.setTitle(CommentUtils.allOrderType[i]);
            if (i == selectPosition) {
                model.setChoice(true);
            } else {
                model.setChoice(false);
            }
            // Each tab is tagged with its index; because tabs are added before the listener is
            // attached, the automatic selection of the first tab does not start a request.
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.supplierPurchaseAllOrder[i].toUpperCase()).setTag(i));
            mListTitle.add(model);
        }
        // Only a non-zero start position selects its tab and loads its filter here; position 0 is
        // handled by autoRefresh in onCreate.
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
        //给Tabs设置集合监听
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * The tab position maps to the filter as 0 to "", 1 to "1,2,3,4,5,9,10", 2 to "6,7" and 3 to
     * "11". For example, choosing tab 2 loads page 1 of orders with status 6 or 7.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!isLoading) {
                showLoading(getActivity());
            }
            // Reads the position from the TabLayout instead of the tab argument; both give the
            // newly selected tab.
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
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                presenter.getFzPurchaseOrder(1, orderStatus, searchContent, pageNo, requestType);
            } else {
                dissLoading();
            }
            // The tab at prePos is already selected, so this reaches onTabReselected, which does
            // nothing, and no second request follows.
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


    /**
     * Receives clicks from the two views wired in the ViewBinder and tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.iv_search_purchase_order:
                //搜索
                BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
                break;
        }
    }


    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean active, int type) {
        dissLoading();
        // Clears the list and the refresh spinner and shows the empty view.
        if (active.getErrorCode().equals("008")) {//暂无订单数据
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else if (active.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (active.getErrorCode().equals("0")) {
            // Page-1 responses replace the list and append responses add to it; for example, after
            // pages 1 and 2 of 10 rows each the list holds 20 rows.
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
            purchaseList.addAll(active.getData().getOrderPage().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Shows the empty view exactly when no rows are left after the update.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean active) {
        if (active.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity()).put("orderDetailsBean", active).into(PurchaseOrderDetailsActivity.class);
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches this view to the presenter each time the screen returns to the foreground.
        presenter.attachView(getMvpView());
        // The flag is reset before refreshing, so one edit causes one reload; autoRefresh reloads
        // through onRefresh with the current tab filter.
        if (hasEditOrder) {
            hasEditOrder = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public SupplierPurchasePresenter createPresenter() {
        // Created with this activity as context; MvpActivity uses the result as the presenter
        // field used for every request here.
        return new SupplierPurchasePresenter(getActivity());
    }

    @Override
    public View getLoadingTargeView() {
        // Returns null, so no specific view is named as the loading target.
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getDataSuccess(NewArrivalInfo data) {

    }

    @Override
    public void getDataFaild(String errMsg) {
        // Closes the loading dialog on failure; the refresh and load-more spinners are not stopped
        // here.
        dissLoading();
    }

    @Override
    public void deleteSuccuss(Active active) {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean data) {

    }

    @Override
    public void getGroupInvitationListFail(String errMessage) {

    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean data, int requestType) {

    }

    @Override
    public void updateOrderStatusSuccuss(Active active) {

    }

    @Override
    public void updateOrderStatusFail(String err) {

    }

    @Override
    public void delectProductFail() {

    }

    @Override
    public void delectProductSuccess(int postion) {

    }

    /**
     * Static, so it is shared by every instance of this screen and outlives any one of them;
     * onResume reads it and clears it.
     */
    public static boolean hasEditOrder = false;


}
