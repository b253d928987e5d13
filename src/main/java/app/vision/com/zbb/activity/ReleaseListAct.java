/*
 * Shows a paged, pull-to-refresh list of published entries in two modes: goods (selectPosition 0)
 * and activities (selectPosition 1). Tabs switch between the modes unless the login type hides
 * them. Every load calls presenter.getPublishList(selectPosition + 1, pageNo, requestType).
 * Refreshes and tab changes reset pageNo to 1 with requestType 1, while load-more increments
 * pageNo with requestType 0. The answer arrives in getReleaseListSuccuss, which clears or appends
 * purchaseList and notifies purchaseAdapter. The row binder, row clicks and delete clicks read
 * selectPosition when they run, so rows follow the current mode on their next bind.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.ReleaseBean;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

public class ReleaseListAct extends MvpActivity<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {
    /**
     * The seven view fields are package-private so ReleaseListAct$$ViewBinder can assign and clear
     * them. They are null before ButterKnife.bind in onCreate and after unbind in onDestroy.
     */
    TextView tv_name;
    ImageView ivFinishSupplierForPurchase;
    ImageView ivSearchPurchaseOrder;
    TabLayout tabSupplierPurchase;
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;
    /**
     * 标题
     */
    private List<OrderTitleBean> mListTitle;
    //0 是商品，1是活动
    private int selectPosition = 0;
    /**
     * Page to request next. It is reset to 1 on every refresh or tab change and incremented before
     * each load-more, so the first load-more asks for page 2.
     */
    private int pageNo = 1;
    private String searchContent = "";
    /**
     * Passed to purchaseAdapter and only changed in place with clear and addAll, each followed by
     * notifyDataSetChanged. Row clicks index into it by adapter position, so it must match what
     * the adapter shows.
     */
    private List<ReleaseBean> purchaseList = new ArrayList<>();
    private SingleReAdpt purchaseAdapter;
    /**
     * 1 是刷新，0是加载更多
     */
    private int requestType = 1;
    /**
     * When true, the next onResume resets it to false and starts a refresh. It is public and
     * static, so it can be set without a reference to this activity.
     */
    public static boolean hasEditOrder = false;
    private boolean isLoading;

    @Override
    public SupplierPurchasePresenter createPresenter() {
        return new SupplierPurchasePresenter(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tv_name.setText("我的发布");
        initRecycler();
        // Login types 1 and 4 get no tabs and stay on goods (type 1). Every other type builds the
        // tabs, and initTitleRecycler sends the first request.
        if (Constant.loginType == 1 || Constant.loginType == 4) {
            tabSupplierPurchase.setVisibility(View.GONE);
            pageNo = 1;
            requestType = 1;
            presenter.getPublishList(selectPosition + 1, pageNo, requestType);
        } else {
            tabSupplierPurchase.setVisibility(View.VISIBLE);
            initTitleRecycler();
        }
        // autoRefresh starts the header refresh and runs the OnRefreshListener registered in
        // initRecycler, which requests page 1 with requestType 1. That listener must already be
        // set, which is why initRecycler runs first. The refresh state this starts is what the
        // finishRefresh checks in getReleaseListSuccuss look for.
        refreshSupplierPurchase.autoRefresh();
        // With auto load-more on, scrolling to the end of the list fires onLoadmore without a
        // pull.
        refreshSupplierPurchase.setEnableAutoLoadmore(true);
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are bound against the current selectPosition, not the mode the row was loaded
        // under, so a tab switch changes how rows render on their next bind.
        purchaseAdapter = new SingleReAdpt<ReleaseBean>(getActivity(), purchaseList, R.layout.item_order_supply_release) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final ReleaseBean item) {
                LinearLayout llTop = holder.getView(R.id.ll_top);
                View viewLine = holder.getView(R.id.view_line);
                TextView tvItemName = holder.getView(R.id.tv_name);
                TextView tvType = holder.getView(R.id.tv_type);
                TextView tvSpec = holder.getView(R.id.tv_spec);
                ImageView imgMain = holder.getView(R.id.imgMain);
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPrice = holder.getView(R.id.tvPrice);
                TextView tvNum = holder.getView(R.id.tvNum);
                // The count line is hidden in both modes, although its text is still filled in
                // below.
                tvNum.setVisibility(View.GONE);
                RelativeLayout rlOrderDeal = holder.getView(R.id.rl_order_deal);
                TextView tvOrderCancle = holder.getView(R.id.tv_order_cancle);
                TextView tvOrderPay = holder.getView(R.id.tv_order_pay);
                RelativeLayout rlReleaseDeal = holder.getView(R.id.rl_release_deal);
                TextView tvReleaseType = holder.getView(R.id.tv_release_type);
                TextView tvReleaseDelete = holder.getView(R.id.tv_release_delete);
                rlReleaseDeal.setVisibility(View.VISIBLE);
                rlOrderDeal.setVisibility(View.GONE);
                // Goods mode shows the SKU spec and the base price and hides the activity header
                // and divider. The image path comes from the nested materials object and is joined
                // to CommonUrl.IMGOSS with a slash.
                if (selectPosition == 0) {
                    tvSpec.setVisibility(View.VISIBLE);
                    tvSpec.setText(MyUtil.getSpecStr(item.getSkuAttr()));
                    llTop.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    Glide.with(ReleaseListAct.this).load(CommonUrl.IMGOSS + "/" + item.getMaterials().getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                    tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPrice()), true));
                } else {
                    tvSpec.setVisibility(View.GONE);
                    llTop.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvItemName.setText(item.getActivityTitle());
                    // Only statuses 1 to 3 set tvType. Any other value leaves whatever text the
                    // holder already had.
                    switch (item.getStatus()) {
                        case 1:
                            tvType.setText("活动未开始");
                            break;
                        case 2:
                            tvType.setText("活动进行中");
                            break;
                        case 3:
                            tvType.setText("活动已结束");
                            break;
                    }
                    Glide.with(ReleaseListAct.this).load(CommonUrl.IMGOSS + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                    tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPromotionPrice()), true));
                }
                tvName.setText(StringUtil.isEmpty(item.getMaterialsName()) ? "" : item.getMaterialsName());
                tvNum.setText("数量：" + item.getMaterialsCount());

                // The click reads selectPosition when pressed. It calls deleteClearance for goods
                // or deletePreferential for activities with the item id, and the result arrives in
                // deleteSuccuss.
                tvReleaseDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (selectPosition) {
                            case 0:
                                presenter.deleteClearance(item.getId());
                                break;
                            case 1:
                                presenter.deletePreferential(item.getId());
                                break;
                        }
                    }
                });
                // Refused and pending share the orange color. Values outside 0 to 3 leave the
                // color and text from an earlier bind of the holder.
                switch (item.getIsCheck()) {//状态：0=未提交 1=已发布 2=已拒绝 3=待审核
                    case 0:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textColor6));
                        tvReleaseType.setText("未提交");
                        break;
                    case 1:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.textYellow));
                        tvReleaseType.setText("已发布");
                        break;
                    case 2:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("已拒绝");
                        break;
                    case 3:
                        tvReleaseType.setTextColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvReleaseType.setText("待审核");
                        break;
                }
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        // Both modes open MaterialsDetails3Activity. Goods pass fromType 103, entranceType 1 and
        // the skuId, and activities pass fromType 102, entranceType 2 and the activityId. The
        // materialsId comes from purchaseList at the clicked position.
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View item, int position) {
                if (selectPosition == 0) {
                    BaseUtils.with(getActivity())
                            .put("fromType", 103)
                            .put("materialsId", purchaseList.get(position).getMaterialsId())
                            .put("entranceType", 1)
                            .put("skuId", purchaseList.get(position).getSkuId())
                            .put("seeAllMaterial", false)
                            .put("designSeePrice", false)
                            .into(MaterialsDetails3Activity.class);
                } else {
                    BaseUtils.with(getActivity())
                            .put("fromType", 102)
                            .put("materialsId", purchaseList.get(position).getMaterialsId())
                            .put("activityId", purchaseList.get(position).getActivityId())
                            .put("entranceType", 2)
                            .put("seeAllMaterial", false)
                            .put("designSeePrice", false)
                            .into(MaterialsDetails3Activity.class);
                }
            }
        });
        // The list type sent is selectPosition + 1, so goods request type 1 and activities request
        // type 2.
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                presenter.getPublishList(selectPosition + 1, pageNo, requestType);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after a refresh, pageNo is 1 and the first load-more sends 2.
                // getReleaseListSuccuss never changes pageNo, so it counts load-mores since the
                // last reset.
                pageNo++;
                requestType = 0;
                presenter.getPublishList(selectPosition + 1, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder's unbind runs after the base teardown and nulls the seven view fields.
        ButterKnife.unbind(this);
    }

    /**
     * Builds one tab per entry of CommentUtils.reseaseOrderType and marks the entry at
     * selectPosition as chosen in mListTitle. It then selects that tab and requests page 1. The
     * listener is attached last, so the initial select fires none of its callbacks, and the
     * request here is the only one sent.
     */
    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < CommentUtils.reseaseOrderType.length; i++) {
            OrderTitleBean titleBean = new OrderTitleBean();
            titleBean.setTitle(CommentUtils.reseaseOrderType[i]);
            if (i == selectPosition) {
                titleBean.setChoice(true);
            } else {
                titleBean.setChoice(false);
            }
            // The tab shows the title upper-cased and carries its index as the tag, while
            // mListTitle keeps the original title and the choice flag.
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(CommentUtils.reseaseOrderType[i].toUpperCase()).setTag(i));
            mListTitle.add(titleBean);
        }
        tabSupplierPurchase.getTabAt(selectPosition).select();
        pageNo = 1;
        requestType = 1;
        presenter.getPublishList(selectPosition + 1, pageNo, requestType);
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Tab切换监听
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            selectPosition = tabSupplierPurchase.getSelectedTabPosition();
            // Only positions 0 and 1 map to a list type. Any further tab empties the list and
            // shows the no-data view without sending a request.
            if (selectPosition > 1) {
                purchaseList.clear();
                purchaseAdapter.notifyDataSetChanged();
                ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
                return;
            }
            // The loading dialog shown here is dismissed either by getReleaseListSuccuss or by the
            // not-logged-in branch below.
            if (!isLoading) {
                showLoading(getActivity());
            }
            for (int i = 0; i < mListTitle.size(); i++) {
                if (selectPosition == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }
            // Login state is read from the preferences file named loginType. Unless isLogin is
            // true, no request is sent.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;
                presenter.getPublishList(selectPosition + 1, pageNo, requestType);
            } else {
                dissLoading();
            }
            // The tab is already selected, so this call goes to onTabReselected, which does
            // nothing, and does not re-enter this method.
            tabSupplierPurchase.getTabAt(selectPosition).select();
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
     * Called by the binder's debounced listeners for the back and search icons. Search opens
     * SearchActivity with fromType 3.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.iv_search_purchase_order:
                BaseUtils.with(getActivity())
                        .put("fromType", 3)
                        .into(SearchActivity.class);
                break;
        }
    }

    /**
     * This and the other empty callbacks below are here only because SupplierPurchaseView declares
     * them. This screen acts on order details, delete results and the release list.
     */
    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean bean, int requestType) {

    }

    @Override
    public void updateOrderStatusSuccuss(Active active) {

    }

    @Override
    public void updateOrderStatusFail(String failMessage) {

    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean bean) {
        // The detail screen opens only for errorCode "0", carrying the whole bean. Any other code
        // shows the server's message.
        if (bean.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity())
                    .put("orderDetailsBean", bean)
                    .into(PurchaseOrderDetailsActivity.class);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void deleteSuccuss(Active active) {
        // On success, the list is requested again with selectPosition, pageNo and requestType as
        // they stand, without resetting them.
        if (active.getErrorCode().equals("0")) {
            ToastUtil.showToast("删除成功!");
            presenter.getPublishList(selectPosition + 1, pageNo, requestType);
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean releaseListrBean, int requestType) {
        // The loading dialog is dismissed first, whatever code comes back.
        dissLoading();
        // "008" means no records: the list is emptied, a pending refresh is ended, and the no-data
        // view is shown.
        if (releaseListrBean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else if (releaseListrBean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchase.isLoading()) {
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }
        if (releaseListrBean.getErrorCode().equals("0")) {
            // requestType 1 replaces the list and 0 appends to it. Example: with 10 rows shown, a
            // load-more returning 8 records grows the list to 18, while a refresh returning 10
            // records leaves exactly 10.
            if (requestType == 1) {
                if (refreshSupplierPurchase.isRefreshing()) {
                    refreshSupplierPurchase.finishRefresh();
                }
                purchaseList.clear();
            } else if (refreshSupplierPurchase.isLoading()) { //requestType==0 加载
                refreshSupplierPurchase.finishLoadmore();
            }
            purchaseList.addAll(releaseListrBean.getData().getRecords());
            purchaseAdapter.notifyDataSetChanged();
        }
        // Reached by "0" and by any code other than "008" or "015". The latter change no rows, but
        // the no-data view still follows the current list size.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is attached to the presenter again on every resume.
        presenter.attachView(getMvpView());
        // The flag is cleared before refreshing, so one edit causes exactly one refresh.
        if (hasEditOrder) {
            hasEditOrder = false;
            refreshSupplierPurchase.autoRefresh();
        }
    }

    @Override
    public void getDataSuccess(NewArrivalInfo newArrivalInfo) {

    }

    @Override
    public void getDataFaild(String msg) {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean dataBean) {

    }

    @Override
    public void getGroupInvitationListFail(String errorMessage) {

    }

    @Override
    public void delectProductSuccess(int position) {

    }

    @Override
    public void delectProductFail() {

    }

    /**
     * This layout must contain all seven views that the binder looks up, or bind fails.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_supply_demand;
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
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public boolean isRegisterEventBus() {
        // onReceiverEvent ignores every event it receives.
        return true;
    }

    @Override
    protected void onToLogin() {

    }
}
