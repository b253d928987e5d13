/*
 * Shows paged search results for area brands or products. initData reads the search text and query
 * type from the intent, takes the location from AreaProductIndexActivity, fills one shared
 * parameter map and asks the presenter for page 1. initView sets up the list with an empty-state
 * wrapper, and the pull-down and load-more listeners rewrite the page number in that map and query
 * again. The presenter answers through the IAreaProductView callbacks, which replace or append
 * records, notify the wrapper and stop the refresh or load-more animation.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.areaproduct.presenter.AreaProductPresenter;
import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.adapter.AreaPrdAdapter;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductRecord;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.utils.BaseUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 区域商品 查询 列表
 */
public class SearchAreaProductListActivity extends MvpActivity<IAreaProductView, AreaProductPresenter> implements IAreaProductView {


    ImageView btnLeftBack;
    TextView tvTitle;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    /**
     * Filled from AreaProductIndexActivity.getlocation(), with index 0 as longitude and index 1 as
     * latitude; both stay 0.0 when there is no intent.
     */
    private double longitude;
    private double latitude;
    /**
     * The list handed to the adapter; the result handlers clear and refill it in place and never
     * reassign it.
     */
    private List<BrandProductRecord> records = new ArrayList<>();
    private AreaPrdAdapter mAdapter;
    /**
     * Wraps mAdapter so that item_no_data shows when records is empty; change notifications go to
     * the wrapper, not to mAdapter.
     */
    private EmptyWrapper emptyWrapper;
    private String searchContent;
    /**
     * Defaults to 0 when the intent lacks the extra.
     */
    private int queryType;
    /**
     * Page number starting at 1: pull-down refresh resets it to 1, load more increments it, and a
     * result for page 1 clears the old records.
     */
    private int current = 1;
    /**
     * One request map reused for every query; after initData only current changes, so refresh and
     * load more resend the same search with another page.
     */
    private Map<String, Object> parmars = new HashMap<>();

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_area_prd_search_list;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public AreaProductPresenter createPresenter() {
        return new AreaProductPresenter(this);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            searchContent = getIntent().getStringExtra("searchContent");
            queryType = getIntent().getIntExtra("queryType", 0);
            longitude = AreaProductIndexActivity.getlocation()[0];
            latitude = AreaProductIndexActivity.getlocation()[1];
        }
        // Concatenating with an empty string sends the text "null" when the extra is absent.
        parmars.put("queryStr", searchContent + "");
        parmars.put("queryType", queryType);
        parmars.put("latitude", latitude);
        parmars.put("longitude", longitude);
        parmars.put("current", current);
        // size is sent as the string "10", while current is sent as an Integer.
        parmars.put("size", "10");
        presenter.queryBrandOrProduct(parmars);

    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView uses the views bound on the previous line, so the bind call must come first.
        initView();
    }

    @Override
    protected void onToLogin() {

    }


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    private void initView() {
        // Uses searchContent, which initData must have set already; otherwise the title stays
        // empty.
        tvTitle.setText(searchContent);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AreaPrdAdapter(this, R.layout.item_hot_store, records);
        emptyWrapper = new EmptyWrapper(mAdapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data);
        rvList.setAdapter(emptyWrapper);
        addListener();
    }

    private void addListener() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns early when there are no records, so get(position) is never called on an
                // empty list.
                if (records == null || records.size() == 0) return;
                BrandProductRecord bean = records.get(position);
                // Opens ProductDetailActivity with the record's id under the key "brandId".
                BaseUtils.with(SearchAreaProductListActivity.this).put("brandId", bean.getId()).into(ProductDetailActivity.class);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        /*-上下拉刷新-*/
        smartRefresh.setEnableAutoLoadmore(false);//关闭自动加载功能
        // Pull-down restarts at page 1 before resending the shared map; because current is then 1,
        // the result handlers clear records before adding.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                parmars.put("current", current);
                presenter.queryBrandOrProduct(parmars);
            }
        });
        // Load more asks for the next page: for example, current 2 becomes 3 and is written into
        // the map before the query.
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                current++;
                parmars.put("current", current);
                presenter.queryBrandOrProduct(parmars);
            }
        });

    }

    @Override
    public void getAdvertSuccess(AreaAdvertResultBean bean) {

    }

    @Override
    public void getAdvertFaild(String error) {

    }

    @Override
    public void getAreaBrandListSuccess(AreaBrandResultBean bean) {
        // Only errorCode "0" is handled; for any other code this method changes nothing.
        if (bean.getErrorCode().equals("0")) {
            if (smartRefresh.isRefreshing()) {
                smartRefresh.finishRefresh();
            }
            if (smartRefresh.isLoading()) {
                smartRefresh.finishLoadmore();
            }
            // Page 1 replaces the list, and later pages append to it.
            if (current == 1) {
                records.clear();
            }
            // A null data or records leaves the list unchanged but still notifies, so a cleared
            // page 1 shows the empty view.
            if (bean.getData() != null && bean.getData().getRecords() != null) {
                records.addAll(bean.getData().getRecords());
            }
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void getAreaBrandListFaild(String error) {
        // Stops whichever animation is running and leaves current as it is.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void getBrandProductSuccess(BrandProductResultBean bean) {

    }

    @Override
    public void getBrandProductFaild(String error) {

    }

    @Override
    public void getBrandProductListSuccess(BrandProductListResultBean bean) {
        // The animations are stopped before errorCode is checked, so they end on any response.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        if (bean.getErrorCode().equals("0")) {
            if (current == 1) {
                records.clear();
            }
            // Records are nested under data.queryResult; page 1 clears the list before they are
            // added.
            if (bean.getData() != null && bean.getData().getQueryResult() != null) {
                records.addAll(bean.getData().getQueryResult().getRecords());
            }
            emptyWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void getBrandProductListFaild(String error) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            // Rolls back the increment of the failed load more so that the next pull-up asks for
            // the same page: for example, current 3 goes back to 2, and the next load more
            // requests 3 again.
            current--;
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void getStoreDetailSuccess(StoreDetailResultBean bean) {

    }

    @Override
    public void getStoreDetailFaild(String error) {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean data) {

    }


    /**
     * Click target of the back button, as wired by the ViewBinder; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
