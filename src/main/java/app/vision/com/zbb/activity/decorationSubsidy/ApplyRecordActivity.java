/*
 * Lists decoration-subsidy application records in a tabbed, paged list backed by
 * DecorationSubsidyPresenter. Each tab maps to an order state code. Refresh, load-more and tab
 * selection all compute that code and call getSubsidyOrder with a page number and a request type,
 * where 1 means replace the list and 0 means append to it. getSubsidyOrderSuccuss applies the
 * result to purchaseList, ends the refresh or load-more animation and toggles the empty-state
 * view. Each record row shows a nested list of its materials, and tapping a record or any of its
 * materials opens PurchaseOrderDetailsActivity with that record's orderId.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.decorationSubsidy.bean.InvoiceInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyApplyInfoBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyOrderBean;
import app.vision.com.zbb.activity.decorationSubsidy.bean.SubsidyPolicyBean;
import app.vision.com.zbb.activity.decorationSubsidy.presenter.DecorationSubsidyPresenter;
import app.vision.com.zbb.activity.decorationSubsidy.view.DecorationSubsidyView;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderMaterialBean;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ProductBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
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

/**
 * 装修补贴：申请记录
 */

public class ApplyRecordActivity extends MvpActivity<DecorationSubsidyView, DecorationSubsidyPresenter> implements DecorationSubsidyView {

    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;
    private boolean isLoading;
    /**
     * This is the page sent to the server. It is reset to 1 on refresh or tab change and
     * incremented on load-more.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private SingleReAdpt purchaseAdapter;
    /**
     * Backs purchaseAdapter. It is cleared and refilled in place, so the adapter keeps pointing at
     * the same list.
     */
    private List<SubsidyOrderBean.BodyBean.DataBean> purchaseList = new ArrayList<>();
    /**
     * The value is 1 when the next result should replace purchaseList and 0 when it should be
     * appended.
     */
    private int requestType = 1;

    @Override
    public int getContentViewLayoutId() {

        return R.layout.activity_apply_record;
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
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public DecorationSubsidyPresenter createPresenter() {
        return new DecorationSubsidyPresenter(getActivity());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecycler and initTitleRecycler touch them.
        ButterKnife.bind(this);
        initRecycler();
        initTitleRecycler();
        // autoRefresh runs the refresh listener set in initRecycler, which loads page 1 of tab 0,
        // that is, state 2.
        refreshSupplierPurchase.autoRefresh();
        // Load-more then happens only when the user pulls up, not automatically at the end of the
        // list.
        refreshSupplierPurchase.setEnableAutoLoadmore(false);
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each record row binds its summary fields and builds a fresh adapter for its material
        // list.
        purchaseAdapter = new SingleReAdpt<SubsidyOrderBean.BodyBean.DataBean>(getActivity(), purchaseList, R.layout.order_apply_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, SubsidyOrderBean.BodyBean.DataBean bean) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_amount_all = (TextView) holder.getView(R.id.tv_amount_all);
                TextView tv_amount_bt = (TextView) holder.getView(R.id.tv_amount_bt);
                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                // The row button is hidden for every record on this screen.
                tv_btn.setVisibility(View.GONE);
                tv_name.setText(bean.getMerchantName());
                tv_time.setText(bean.getCreateDate());
                tv_amount_all.setText("订单总额：" + bean.getOrderAmount());
                tv_amount_bt.setText("" + bean.getSubsidyAmount());
                RecyclerView rv_material = (RecyclerView) holder.getView(R.id.rv_material);
                rv_material.setLayoutManager(new LinearLayoutManager(getActivity()));

                SingleReAdpt<OrderMaterialBean> materialAdapt = new SingleReAdpt<OrderMaterialBean>(getActivity(),
                        bean.getOrderDataList(), R.layout.order_apply_item_material) {
                    @Override
                    public void BindAdapterData(BaseReHolder holder, int position, OrderMaterialBean bean) {
                        TextView name = (TextView) holder.getView(R.id.tv_name_mat);
                        TextView category = (TextView) holder.getView(R.id.tv_category);
                        TextView count = (TextView) holder.getView(R.id.tv_count);
                        name.setText(bean.getMaterialsName());
                        // A null category shows as an empty label rather than the text "null".
                        String classify = bean.getCategoryName() == null ? "" : bean.getCategoryName();
                        category.setText("分类：" + classify);
                        count.setText("x" + bean.getMaterialsCount());
                    }
                };
                rv_material.setAdapter(materialAdapt);
                // Material taps use the outer position captured for the record, so every material
                // in a record opens that record's order details.
                materialAdapt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView parent, View view, int materialPosition) {
                        BaseUtils
                                .with(getActivity())
                                .put("orderId", purchaseList.get(position).getOrderId())
                                .into(PurchaseOrderDetailsActivity.class);
                    }
                });
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                BaseUtils
                        .with(getActivity())
                        .put("orderId", purchaseList.get(position).getOrderId())
                        .into(PurchaseOrderDetailsActivity.class);
            }
        });
        // Refresh always reloads page 1 and marks the result to replace the list.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                // Tabs 0 to 4 map to state codes 2, 4, 6, 7 and 8, and any other index is sent
                // unchanged. For example, the third tab (index 2) requests state 6.
                int order_state = tabIndex;
                switch (tabIndex) {
                    case 0:
                        order_state = 2;
                        break;
                    case 1:
                        order_state = 4;
                        break;
                    case 2:
                        order_state = 6;
                        break;
                    case 3:
                        order_state = 7;
                        break;
                    case 4:
                        order_state = 8;
                        break;
                }
                presenter.getSubsidyOrder(order_state, pageNo, requestType);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page of the current tab and marks the result for
                // appending. The tab-to-state mapping is the same as for refresh.
                pageNo++;
                requestType = 0;
                int order_state = tabIndex;
                switch (tabIndex) {
                    case 0:
                        order_state = 2;
                        break;
                    case 1:
                        order_state = 4;
                        break;
                    case 2:
                        order_state = 6;
                        break;
                    case 3:
                        order_state = 7;
                        break;
                    case 4:
                        order_state = 8;
                        break;
                }
                presenter.getSubsidyOrder(order_state, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind clears the view fields through the generated binder.
        ButterKnife.unbind(this);
    }

    /**
     * Title entries kept in step with the tabs; only the entry at tabIndex has choice set to true.
     */
    private List<OrderTitleBean> mListTitle;
    /**
     * This is the selected tab position, and it picks the state code for every request.
     */
    private int tabIndex = 0;

    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Adds one tab and one title entry per status string, with the tab tag holding its index.
        for (int i = 0; i < CommentUtils.applyRecordStatus.length; i++) {
            OrderTitleBean orderTitleBean = new OrderTitleBean();
            orderTitleBean.setTitle(CommentUtils.applyRecordStatus[i]);
            if (i == tabIndex) {
                orderTitleBean.setChoice(true);
            } else {
                orderTitleBean.setChoice(false);
            }
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.applyRecordStatus[i].toUpperCase()).setTag(i));
            mListTitle.add(orderTitleBean);
        }
        // The listener is attached after the tabs exist, so TabLayout's automatic selection of the
        // first added tab does not start a request. The first page comes from autoRefresh in
        // onCreate instead.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * TAB切换监听
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The loading dialog is shown unless isLoading is set. It is dismissed in
            // getSubsidyOrderSuccuss or in the not-logged-in branch below.
            if (!isLoading) {
                showLoading(getActivity());
            }
            tabIndex = tabSupplierPurchase.getSelectedTabPosition();
            for (int i = 0; i < mListTitle.size(); i++) {
                if (tabIndex == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }
            // A request is made only when the loginType preferences hold isLogin as true.
            // Otherwise the dialog is dismissed and the list keeps its old contents.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                int order_state = tabIndex;
                switch (tabIndex) {
                    case 0:
                        order_state = 2;
                        break;
                    case 1:
                        order_state = 4;
                        break;
                    case 2:
                        order_state = 6;
                        break;
                    case 3:
                        order_state = 7;
                        break;
                    case 4:
                        order_state = 8;
                        break;
                }
                presenter.getSubsidyOrder(order_state, pageNo, requestType);
            } else {
                dissLoading();
            }
            // tabIndex is the selected position, so this selects the tab that is already selected.
            tabSupplierPurchase.getTabAt(tabIndex).select();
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
     * Handles clicks on the two views wired in the generated binder. Close finishes the activity,
     * and search opens SearchActivity with fromType 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.iv_search_purchase_order:
                BaseUtils.with(getActivity()).put("fromType", 3).into(SearchActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is attached again on each resume, before the refresh started below.
        presenter.attachView(getMvpView());
        // hasEditOrder is static, so a flag raised while this screen is in the background causes
        // one refresh here and is then cleared.
        if (hasEditOrder) {
            hasEditOrder = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }

    public static boolean hasEditOrder = false;//是否有订单操作

    /**
     * This screen uses only getSubsidyOrderSuccuss; the other DecorationSubsidyView callbacks are
     * left empty.
     */
    @Override
    public void getListByTypeSuccuss(ProductBean listBean) {

    }

    @Override
    public void getSubsidyOrderSuccuss(SubsidyOrderBean bean, int requestType) {
        // The dialog from the tab listener is dismissed before any branch returns.
        dissLoading();
        // Error code 008 empties the list, ends a running refresh and shows the empty view.
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        }

        // 015 only ends a running load-more and shows a toast. The list and the empty view are
        // left as they are.
        if (bean.getErrorCode().equals("015")) {//无更多数据
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }

        // On 0, the requestType parameter, not the field, decides between replacing the list (1)
        // and appending the page (0).
        if (bean.getErrorCode().equals("0")) {
            if (requestType == 1) {
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchase.isLoading()) {
                    refreshSupplierPurchase.finishLoadmore();
                }
            }
            // Records are appended as received, so a 10-record page loaded after a first page of
            // 10 leaves 20 rows.
            purchaseList.addAll(bean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Any other error code skips the list update and only re-checks the empty view against the
        // current list.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSubsidyPolicySuccuss(SubsidyPolicyBean bean) {

    }

    @Override
    public void getApplySubsidyInfoSuccuss(SubsidyApplyInfoBean bean) {

    }

    @Override
    public void applySubsidySuccuss(Active bean) {

    }

    @Override
    public void getInvoiceInfoSuccuss(InvoiceInfoBean bean) {

    }
}
