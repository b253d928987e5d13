/*
 * Shows a paged list of new-arrival products with two tabs, pull-to-refresh and load-more. Every
 * request goes through NewArrivalPresenter.getNewArrivalData with the shared parmars map, which
 * each path rewrites before sending. Results come back in getDataSuccess or getDataFaild. Both end
 * any running refresh or load-more animation, and success also updates mDatas and the empty-state
 * text. Tab 0 fetches page 1 and shows the list, while tab 1 only hides the list and shows the
 * empty text without requesting anything. Tapping a row opens MaterialsDetails3Activity for that
 * record's material and sku.
 */
package app.vision.com.zbb.activity.supply;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.supply.adapter.NewArrivalAdapter;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.activity.supply.presenter.NewArrivalPresenter;
import app.vision.com.zbb.activity.supply.view.NewArrivalView;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewArrivalActivity extends MvpActivity<NewArrivalView, NewArrivalPresenter> implements NewArrivalView, MultiItemTypeAdapter.OnItemClickListener {
    ImageView ivBackSad;
    ImageView bannerSad;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    TextView tvXpxh;
    TextView tvXpyg;
    TextView tvShowNotData;
    private NewArrivalAdapter mAdapter;
    /**
     * Passed to NewArrivalAdapter and afterwards only cleared or appended to, each time followed
     * by notifyDataSetChanged.
     */
    private List<NewArrivalInfo.DataBean.RecordsBean> mDatas = new ArrayList<>();
    /**
     * currentPage is 1-based. pageSize is sent only by refresh and load-more, not by toggleView or
     * initData.
     */
    private int currentPage = 1, pageSize = 10;
    private Map<String, Object> parmars = new HashMap<>();

    @Override
    public NewArrivalPresenter createPresenter() {
        return new NewArrivalPresenter(this);
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_newarrival;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initData() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        // This request carries current or size only if an earlier call already put them in the
        // shared map.
        parmars.put("isCheck", "1");
        presenter.getNewArrivalData(parmars);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getDataSuccess(NewArrivalInfo newArrivalInfo) {
        // A page-1 result replaces the list; later pages append to it.
        if (currentPage == 1) {
            mDatas.clear();
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        if (newArrivalInfo != null && newArrivalInfo.getData() != null && newArrivalInfo.getData().getRecords() != null && newArrivalInfo.getData().getRecords().size() > 0) {
            mDatas.addAll(newArrivalInfo.getData().getRecords());
            mAdapter.notifyDataSetChanged();
        }
        // The empty text also stays visible whenever the list is hidden. A response that arrives
        // while tab 1 is selected still fills mDatas but does not reveal the list.
        if (mDatas.size() == 0 || rvList.getVisibility() != View.VISIBLE) {
            tvShowNotData.setVisibility(View.VISIBLE);
        } else {
            tvShowNotData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFaild(String msg) {
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            // Rolls back the page that failed: if page 3 fails, currentPage returns to 2 so the
            // next load-more asks for 3 again. A failed refresh leaves the list as it was.
            if (currentPage > 1) {
                currentPage--;
            }
            smartRefresh.finishLoadmore();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_sad:
                finish();
                break;
            case R.id.tv_xpxh:
                toggleView(0);
                break;
            case R.id.tv_xpyg:
                toggleView(1);
                break;
        }
    }

    private void initView() {
        smartRefresh.setEnableAutoLoadmore(false);//禁止列表自动加载更多
        // Sends the first page request immediately, so presenter must already exist when initView
        // runs.
        toggleView(0);
        mAdapter = new NewArrivalAdapter(this, R.layout.item_new_product_in_stock, mDatas);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                parmars.put("isCheck", "1");
                parmars.put("current", currentPage);
                parmars.put("size", pageSize);
                presenter.getNewArrivalData(parmars);
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; getDataFaild undoes the increment if the load
                // fails.
                currentPage++;
                parmars.put("isCheck", "1");
                parmars.put("current", currentPage);
                parmars.put("size", pageSize);
                presenter.getNewArrivalData(parmars);
            }
        });
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (mDatas != null && mDatas.size() > 0) {
            // position indexes mDatas directly, so adapter positions must match the list order one
            // to one.
            NewArrivalInfo.DataBean.RecordsBean singleData = mDatas.get(position);
            if (singleData != null) {
                // The extras, including fromType 104, are passed unchanged to
                // MaterialsDetails3Activity.
                BaseUtils.with(getActivity())
                        .put("fromType" , 104)
                        .put("materialsId",singleData.getMaterialsId())
                        .put("entranceType", 1)
                        .put("skuId" , singleData.getSkuId())
                        .put("seeAllMaterial", false)
                        .put("designSeePrice", false)
                        .into(MaterialsDetails3Activity.class);
            } else {
                ToastUtils.show("查看商品详情失败");
            }
        } else {
            ToastUtils.show("查看商品详情失败");
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    private void toggleView(int type) {
        if (type == 0) {
            // Switching to tab 0 restarts at page 1 and hides the empty text until the response
            // decides it again.
            currentPage = 1;
            parmars.put("current", currentPage);
            parmars.put("isCheck", "1");
            presenter.getNewArrivalData(parmars);
            tvShowNotData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            tvXpxh.setBackgroundResource(R.mipmap.icon_kk);
            tvXpxh.setTextColor(Color.parseColor("#ffffff"));
            tvXpyg.setBackgroundResource(R.drawable.shape_button_check_2radius);
            tvXpyg.setTextColor(Color.parseColor("#666666"));
        } else {
            // Tab 1 sends no request; it only swaps the visible views and the tab styling.
            tvShowNotData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            tvXpxh.setBackgroundResource(R.drawable.shape_button_check_2radius);
            tvXpyg.setBackgroundResource(R.mipmap.icon_kk);
            tvXpxh.setTextColor(Color.parseColor("#666666"));
            tvXpyg.setTextColor(Color.parseColor("#ffffff"));
        }
    }


}
