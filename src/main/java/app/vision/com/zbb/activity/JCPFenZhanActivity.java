/*
 * Shows a paged, searchable list of stores split into region tabs. On creation it reads an "id"
 * extra and asks the presenter for the region list; when that arrives, getCitySubsList builds one
 * tab per region, selects the tab whose id matches the extra, creates the list adapter and
 * attaches the refresh, load-more and tab listeners. Tab changes, pull-to-refresh, load-more,
 * search edits and the search key all call presenter.getMerchantPage with the selected region id,
 * searchContent and pageNo. requestType tells getMerchantPage whether the result replaces the list
 * (1) or is appended to it (0).
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.BrandCertifiedBean;
import app.vision.com.zbb.activity.zxsh.bean.BrandMechartAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.activity.zxsh.bean.ConsumerAuthBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawingListBean;
import app.vision.com.zbb.activity.zxsh.bean.DesignDrawrBean;
import app.vision.com.zbb.activity.zxsh.bean.MerchantPageBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderDetailBean;
import app.vision.com.zbb.activity.zxsh.bean.ServiceProviderListBean;
import app.vision.com.zbb.activity.zxsh.presenter.CertifiedPresenter;
import app.vision.com.zbb.activity.zxsh.view.CertifiedlView;
import app.vision.com.zbb.adapter.ProductAdapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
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
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class JCPFenZhanActivity extends MvpActivity<CertifiedlView, CertifiedPresenter>
        implements CertifiedlView {


    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText etSearchCustomer;
    ImageView imgCance;
    LinearLayout ll_nodata;
    TabLayout tabSupplierPurchase;
    RecyclerView recyclerViewSupplierPurchase;
    SmartRefreshLayout refreshSupplierPurchase;

    /**
     * Created in initRecycler and backed by purchaseList, so the list is changed in place and the
     * adapter is only notified, never replaced.
     */
    private SingleReAdpt purchaseAdapter;
    /**
     * One-based page sent to getMerchantPage; reset to 1 by every action except load-more, which
     * increments it.
     */
    private int pageNo = 1;
    private String searchContent = "";
    /**
     * Shared by the adapter and getMerchantPage; it holds every page loaded so far for the current
     * region and search text.
     */
    private List<MerchantPageBean.DataBean1.DataBean> purchaseList = new ArrayList<>();
    private Context mContext;
    /**
     * Position of the selected region; it indexes mListTitle, citySubsList and the tabs alike,
     * because all three are built in the same order.
     */
    private int tabIndex;
    private boolean isLoading;
    /**
     * 1 means the pending response replaces the list and ends a refresh; 0 means it is appended
     * and ends a load-more.
     */
    private int requestType = 1;
    private List<CitySubsListBean.DataBean> citySubsList = new ArrayList<>();
    /**
     * One entry per tab, in tab order, carrying the region id that each request sends.
     */
    private List<OrderTitleBean> mListTitle;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        // Region id used to pick the starting tab; if it is null or matches no region, the first
        // tab stays selected.
        id = getIntent().getStringExtra("id");
        initialize();
    }



    /**
     * [初始化数据和布局]
     */
    public void initialize() {
        tvTitle.setText("店铺列表");
        // The region request is asynchronous; the tabs, adapter and list listeners are only set up
        // once getCitySubsList receives the response.
        presenter.getCitySubsList();
        initSearchView();
        refreshSupplierPurchase.autoRefresh();
        // Load-more then runs only on an explicit pull-up, not automatically when the list is
        // scrolled to its end.
        refreshSupplierPurchase.setEnableAutoLoadmore(false);
    }

    @Override
    public CertifiedPresenter createPresenter() {
        return new CertifiedPresenter(getActivity());
    }

    /**
     * Left empty because this screen uses only the region list and merchant page callbacks of
     * CertifiedlView.
     */
    @Override
    public void getRecognizeBusinessLicenseSuccuss(BrandMechartAuthBean brandMechartAuthBean) {

    }

    @Override
    public void getBrandMerchantAuthDataByIdSuccuss(BrandMechartAuthBean brandMechartAuthBean) {

    }

    @Override
    public void getConsumerAuthDataByIdSuccuss(ConsumerAuthBean consumerAuthBean) {

    }

    @Override
    public void getServiceProviderDataByIdSuccuss(ServiceProviderDetailBean serviceProviderDetailBean) {

    }

    @Override
    public void getDesignDrawDataByIdSuccuss(DesignDrawrBean designDrawrBean) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_jcpfen_zhan;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void submitBrandMerchartAuthSuccuss(Active active) {

    }

    @Override
    public void submitConsumerAuthSuccuss(Active active) {

    }

    @Override
    public void submitDesignDrawAuthSuccuss(Active active) {

    }

    @Override
    public void submitServiceProviderAuthSuccuss(Active active) {

    }

    @Override
    public void getBrandMerchantListDataSuccuss(BrandCertifiedBean brandCertifiedBean) {

    }

    @Override
    public void getServiceMerchantListDataSuccuss(ServiceProviderListBean serviceProviderListBean) {

    }

    @Override
    public void getCitySubsList(CitySubsListBean citySubsListBean) {
        // Only error code "0" builds the tabs; any other code shows the server message, or a fixed
        // fallback when that message is empty, and no tabs or adapter are created.
        if (citySubsListBean.getErrorCode().equals("0")){
            citySubsList = citySubsListBean.getData();
            initTitleRecycler();
        }else {
            Toast.makeText(mContext,TextUtils.isEmpty(citySubsListBean.getMsg())?"获取所属区域失败":citySubsListBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getDesignDrawListDataSuccuss(DesignDrawingListBean designDrawingListBean) {

    }

    @Override
    public void getMerchantPage(MerchantPageBean purchaseDemandListBean) {
        // The dialog shown when a tab is picked is dismissed here on every response code.
        dissLoading();
        // "008" is treated as an empty result: the list is cleared and the no-data view is shown
        // whatever requestType was.
        if (purchaseDemandListBean.getErrorCode().equals("008")){
            purchaseList.clear();
            purchaseAdapter.notifyDataSetChanged();
            if (refreshSupplierPurchase.isRefreshing())refreshSupplierPurchase.finishRefresh();
            ll_nodata.setVisibility(View.VISIBLE);
            return;
        }else if (purchaseDemandListBean.getErrorCode().equals("015")){
            if (refreshSupplierPurchase.isLoading()){
                refreshSupplierPurchase.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        }else if (purchaseDemandListBean.getErrorCode().equals("0")){
            // Example: a load-more sets pageNo from 1 to 2 and requestType to 0; ten new records
            // are then appended to the ten shown, giving twenty rows and hiding the no-data view.
            if (requestType==1){
                if (refreshSupplierPurchase.isRefreshing())refreshSupplierPurchase.finishRefresh();
                purchaseList.clear();
            }else {
                if (refreshSupplierPurchase.isLoading())refreshSupplierPurchase.finishLoadmore();
            }
            purchaseList.addAll(purchaseDemandListBean.getData().getRecords());
        }
        // Any code other than "008", "015" and "0" also reaches this point with the list
        // unchanged, so only the empty-view state is updated.
        purchaseAdapter.notifyDataSetChanged();
        if (purchaseList.size()==0){
            ll_nodata.setVisibility(View.VISIBLE);
        }else {
            ll_nodata.setVisibility(View.GONE);
        }
    }

    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        // Scrollable mode lets any number of regions fit in one row.
        tabSupplierPurchase.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < citySubsList.size(); i++) {
            OrderTitleBean bean = new OrderTitleBean();
            bean.setTitle(citySubsList.get(i).getGroupName());
            bean.setId(citySubsList.get(i).getId());
            // The choice flags use the tabIndex current at this point (0 on the first build),
            // because the id lookup below runs only after the loop.
            if (i == tabIndex) {
                bean.setChoice(true);
            } else {
                bean.setChoice(false);
            }
            // The tag is the region's position, matching its index in mListTitle.
            tabSupplierPurchase.addTab(tabSupplierPurchase.newTab().setText(citySubsList.get(i).getGroupName().toUpperCase()).setTag(i));
            mListTitle.add(bean);
        }
        // Example: with regions A, B, C and an id equal to B's, tabIndex becomes 1 and the second
        // tab is selected.
        for (int i = 0; i < mListTitle.size(); i++) {
            if (mListTitle.get(i).getId().equals(id)) {
                tabIndex = i;
                break;
            }
        }
        tabSupplierPurchase.getTabAt(tabIndex).select();
        initRecycler();
        // The listener is attached after the initial select, so adding the tabs and selecting the
        // starting tab do not trigger getMerchantPage by themselves.
        tabSupplierPurchase.setOnTabSelectedListener(tabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The loading dialog is shown only while isLoading is false, and getMerchantPage
            // dismisses it.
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
            // Requests are sent only when the shared "loginType" store says the user is logged in;
            // otherwise the dialog is dismissed and the list keeps its old rows.
            SharedUtils.init(getActivity(),"loginType");
            if (SharedUtils.getBoolean("isLogin")){
                pageNo = 1;
                requestType = 1;
                presenter.getMerchantPage(mListTitle.get(tabIndex).getId(),searchContent,pageNo);
            }else {
                dissLoading();
            }
            // Selecting the tab that is already selected goes to onTabReselected, which does
            // nothing, so this call does not re-enter onTabSelected.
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
     * [初始化Recycler添加适配器]
     */
    private void initRecycler() {
        // A vertical list of stores; each row holds its own horizontal list of materials.
        recyclerViewSupplierPurchase.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<MerchantPageBean.DataBean1.DataBean>(getActivity(), purchaseList, R.layout.store_list_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int i, final MerchantPageBean.DataBean1.DataBean item) {
                RelativeLayout ll_store_item = holder.getView(R.id.ll_item_store);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_bt_flag = holder.getView(R.id.tv_bt_flag);

                TextView name2_name = holder.getView(R.id.tv_name2);
                /*
                 * 本店补贴  0未补贴，1已补贴
                 * */
                if (item.getSubsidy() == 1) {
                    tv_bt_flag.setVisibility(View.VISIBLE);
                } else {
                    tv_bt_flag.setVisibility(View.GONE);
                }
                name2_name.setText(item.getSubstationName());
                RecyclerView rv_fenlei = holder.getView(R.id.rv_fenlei);

                // A new layout manager and ProductAdapter are built on every bind, so a recycled
                // row always shows only the current item's materials.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_fenlei.setLayoutManager(layoutManager);
                List<DataBean> materials = item.getMaterials();
                ProductAdapter productAdapter = new ProductAdapter(materials);
                rv_fenlei.setAdapter(productAdapter);
                tv_name.setText(item.getName());

                // Tapping a row hands BaseUtils the keys isStore (true) and merchantId (this
                // item's id) with NewMaterials3Activity as the target.
                ll_store_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(mContext)
                                .put("isStore",true)
                                .put("merchantId",item.getId())
                                .into(NewMaterials3Activity.class);
                    }
                });
            }
        };
        recyclerViewSupplierPurchase.setAdapter(purchaseAdapter);
        refreshSupplierPurchase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 for the selected region and the current search
                // text, and its response replaces the list.
                pageNo = 1;
                requestType = 1;
                presenter.getMerchantPage(mListTitle.get(tabIndex).getId(),searchContent,pageNo);
            }
        });
        refreshSupplierPurchase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is incremented before the request, so the next page is asked for and its
                // rows are appended.
                pageNo++;
                requestType = 0;
                presenter.getMerchantPage(mListTitle.get(tabIndex).getId(),searchContent,pageNo);
            }
        });
    }


    public void onViewClicked(View view) {
        // Only the back button and the clear icon are routed here by the view binder.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.imgCance:
                // Emptying the text triggers afterTextChanged, which clears searchContent, hides
                // the icon and reloads page 1.
                etSearchCustomer.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the view binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    private void initSearchView() {
        // The cursor stays hidden until the field is tapped or gains focus.
        etSearchCustomer.setCursorVisible(false);
        etSearchCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearchCustomer.setCursorVisible(true);
            }
        });

        etSearchCustomer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etSearchCustomer.setCursorVisible(true);
                }
            }
        });

        etSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, not only a submit, restarts the search from page 1 with the trimmed
                // text.
                if (s.toString().length() > 0) {
                    imgCance.setVisibility(View.VISIBLE);
                    searchContent = etSearchCustomer.getText().toString().trim();
                } else {
                    searchContent = "";
                    imgCance.setVisibility(View.GONE);
                    // When the field is emptied, an open keyboard is closed and the cursor hidden
                    // again.
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity())) {
                        if (etSearchCustomer.isCursorVisible()) etSearchCustomer.setCursorVisible(false);
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);
                    }

                }
                pageNo = 1;
                requestType = 1;
                // Uses mListTitle, which initTitleRecycler fills only after the region list has
                // arrived.
                presenter.getMerchantPage(mListTitle.get(tabIndex).getId(),searchContent,pageNo);
            }
        });

        etSearchCustomer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //搜索按下处理
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER
                        == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchContent = etSearchCustomer.getText().toString().trim();
                    pageNo = 1;
                    requestType = 1;
                    presenter.getMerchantPage(mListTitle.get(tabIndex).getId(),searchContent,pageNo);
                    //隐藏键盘
                    if (SoftKeyboardUtils.softKeyboardStatus(getActivity()))
                        SoftKeyboardUtils.hideSoltKeyBord(getActivity(), etSearchCustomer);

                }
                // Every editor action is reported as handled, including unmatched ones, so the
                // keyboard's default action never runs for this field.
                return true;
            }
        });
    }


}
