/*
 * Lists service-provider entries under a row of tabs, with pull-to-refresh and load-more paging
 * through CertifiedPresenter. Each tab switch, refresh and load-more sends the tab index, search
 * text, page number and requestType. getServiceMerchantListDataSuccuss then replaces or extends
 * the shared purchaseList and toggles an empty-state view. The apply button opens the application
 * screen unless the auth types passed in the intent rule it out. When ZxshActivity's static
 * isApplyed flag is set, the screen closes on resume.
 */
package app.vision.com.zbb.activity.zxsh;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.OrderTitleBean;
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

/**
 * Implements CertifiedlView, so it must provide every callback; only the service-merchant list
 * callback does any work here.
 */
public class ServiceProviderRzActivity
        extends MvpActivity<CertifiedlView, CertifiedPresenter> implements CertifiedlView {

    ImageView ivFinishSupplierForPurchase;
    TabLayout tabSupplierPurchase;
    /**
     * Although typed TextView, this is the empty-state view shown when the list has no entries.
     */
    TextView ivSupplierPurchaseNoData;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;
    private List<OrderTitleBean> mListTitle;
    /**
     * Index of the selected tab; it is sent with each list request and decides which name the list
     * rows show.
     */
    private int tabIndex;
    private boolean isLoading;
    private SingleReAdpt purchaseAdapter;
    /**
     * One-based page number: refresh resets it to 1 and load-more increments it before requesting.
     */
    private int pageNo = 1;
    private String searchContent = "";
    private List<ServiceProviderBean.DataBean> purchaseList = new ArrayList<>();
    /**
     * 1 means the next response replaces the list and 0 means it is appended; the response handler
     * reads this field, so it reflects the most recently sent request.
     */
    private int requestType = 1;
    /**
     * Read from the intent in onCreate; it can be null, and the apply check allows for that.
     */
    private AuthTypeBean.DataBean ceritifirdTYpes;

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are null until bound, so this must run before initRecycler and initTitleRecycler
        // touch the views.
        ButterKnife.bind(this);
        ceritifirdTYpes = (AuthTypeBean.DataBean) getIntent().getSerializableExtra("ceritifirdTYpes");
        initRecycler();
        initTitleRecycler();
        // Refresh and load-more listeners are already attached in initRecycler, so this triggers
        // the first page-1 request.
        refreshSupplierPurchase.autoRefresh();//第一次进入触发自动刷新
        refreshSupplierPurchase.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
    }

    private void initRecycler() {
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds purchaseList itself, so later changes are made on that same list and
        // followed by notifyDataSetChanged.
        purchaseAdapter = new SingleReAdpt<ServiceProviderBean.DataBean>(getActivity(), purchaseList, R.layout.service_prov_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, ServiceProviderBean.DataBean bean) {


                TextView tvServiceType = (TextView) holder.getView(R.id.tv_name);
//第一个标签显示公司名称，其余显示姓名
                if (tabIndex == 0) {
                    // Null or empty names fall back to an empty string, so a row never shows stale
                    // text from a recycled view.
                    tvServiceType.setText(!TextUtils.isEmpty(bean.getCompanyName()) ? bean.getCompanyName() : "");

                } else {
                    tvServiceType.setText(!TextUtils.isEmpty(bean.getFullName()) ? bean.getFullName() : "");

                }
            }

        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View item, int position) {


            }
        });
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Unlike a tab switch, refresh does not check the login flag before requesting.
                pageNo = 1;
                requestType = 1;
                presenter.getServiceMerchantListData(tabIndex, searchContent, pageNo, requestType);

            }
        });

        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after page 1 a load-more asks for page 2 with requestType 0, so the
                // results are appended.
                pageNo += 1;
                requestType = 0;
                presenter.getServiceMerchantListData(tabIndex, searchContent, pageNo, requestType);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        tabSupplierPurchase.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < CommentUtils.ServiceProviderStatus.length; i++) {
            OrderTitleBean bean = new OrderTitleBean();
            bean.setTitle(CommentUtils.ServiceProviderStatus[i]);
            // tabIndex is still 0 here, so only the first title starts marked as chosen.
            if (i == tabIndex) {
                bean.setChoice(true);
            } else {
                bean.setChoice(false);
            }

            // The tag holds the tab's position, and the text is shown in upper case.
            tabSupplierPurchase.addTab(tabSupplierPurchase
                    .newTab()
                    .setText(CommentUtils.ServiceProviderStatus[i].toUpperCase())
                    .setTag(i));
            mListTitle.add(bean);
        }

        // The listener is attached after all tabs are added, so TabLayout's automatic selection of
        // the first added tab does not fire a request; the first load comes from autoRefresh.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (!isLoading) {
                showLoading(getActivity());
            }

            //选中tab时获取对应的index
            tabIndex = tabSupplierPurchase.getSelectedTabPosition();
            // Keeps exactly one title bean marked chosen, matching the selected position.
            for (int i = 0; i < mListTitle.size(); i++) {
                if (tabIndex == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }


            // The login flag is read from the "loginType" preferences; without it no request is
            // sent and the loading dialog is dismissed at once.
            SharedUtils.init(getActivity(), "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                pageNo = 1;
                requestType = 1;

                presenter.getServiceMerchantListData(tabIndex, searchContent, pageNo, requestType);

            } else {
                dissLoading();
            }
            // Selecting the already selected tab goes to onTabReselected, which does nothing, so
            // this does not loop back here.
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase:
                finish();
                break;
            case R.id.tv_apply:
                // Matching uses substring contains, so an auth type of "122" counts as containing
                // "22" and "14" as containing "4".
                if (ceritifirdTYpes != null && ceritifirdTYpes.getAuthType() != null && (ceritifirdTYpes.getAuthType().contains("22") || ceritifirdTYpes.getAuthType().contains("4"))) {
                    // "22" is checked first and returns, so when both values match only the first
                    // message is shown.
                    if (ceritifirdTYpes.getAuthType().contains("22")) {
                        ToastUtils.show("已认证成为消费者，不可再申请成为服务商！");
                        return;
                    }
                    ToastUtils.show("您已认证成为材料商，不可再申请成为服务商！");
                } else {
                    // Opens the application screen only when neither value is present or no auth
                    // types were passed.
                    BaseUtils.with(getActivity()).into(ServiceProviderApplyActivity.class);
                }


                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_service_provider_rz;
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

    /**
     * Returns null, so no specific view is given as the loading target.
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean bean) {

    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean bean) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean bean) {

    }

    @Override
    public void getCitySubsList(CitySubsListBean bean) {

    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean bean) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active bean) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active bean) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean bean) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean bean) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean bean) {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active bean) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active bean) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean bean) {
        // The loading dialog is dismissed for every response code before the code is examined.
        dissLoading();
        // For "008" the list is emptied and the empty view is shown right away; the return skips
        // the size check below.
        if (bean.getErrorCode().equals("008")) {
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing()) {
                refreshSupplierPurchase.finishRefresh();
            }
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            // For "015" load-more is ended with a toast and the list is left unchanged; this
            // return also skips the empty-view update.
            if (bean.getErrorCode().equals("015")) {
                if (refreshSupplierPurchase.isLoading()) {
                    refreshSupplierPurchase.finishLoadmore();
                    ToastUtils.show("暂无更多数据");
                }
                return;
            } else {
                if (bean.getErrorCode().equals("0")) {
                    // requestType chooses between replacing the list after a refresh and appending
                    // after a load-more, and each branch ends only its own indicator.
                    if (requestType == 1) {  //刷新
                        if (refreshSupplierPurchase.isRefreshing()) {
                            refreshSupplierPurchase.finishRefresh();
                        }
                        purchaseList.clear();
                    } else {
                        if (refreshSupplierPurchase.isLoading()) {
                            refreshSupplierPurchase.finishLoadmore();
                        }
                    }
                    // For example, if a refresh returns 10 records, the list is cleared and holds
                    // those 10; a following load-more returning 5 leaves 15.
                    purchaseList.addAll(bean.getData().getRecords());
                    purchaseAdapter.notifyDataSetChanged();
                }
            }
        }
        // Any code other than the three handled above changes no data and only reaches this
        // visibility update.
        if (purchaseList.size() == 0) {
            ivSupplierPurchaseNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseNoData.setVisibility(View.GONE);
        }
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
    public void onResume() {
        super.onResume();
        // The view is reattached on every resume, before the flag check below.
        presenter.attachView(getMvpView());
        if (ZxshActivity.isApplyed) {
            // The flag is reset before finishing so that it closes only one screen per successful
            // application.
            ZxshActivity.isApplyed = false;
            finish();
        }

    }
}
