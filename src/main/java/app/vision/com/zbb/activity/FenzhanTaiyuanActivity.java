/*
 * Shows a pull-to-refresh list of groups, each with its merchant count, for the user to pick one.
 * onCreate binds the views, builds the adapter over citySubsList, shows a loading indicator and
 * asks the presenter for the list. The presenter answers through getCitySubsList, which refills
 * that shared list, switches the empty-state text and ends any running refresh. Tapping a row
 * opens JCPFenZhanActivity with that row's id, and pulling down repeats the same presenter
 * request.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.zxsh.bean.CitySubsListBean;
import app.vision.com.zbb.presenter.FenZhanTaiYuanPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.view.FenZhanTaiYuanView;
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

public class FenzhanTaiyuanActivity extends MvpActivity<FenZhanTaiYuanView, FenZhanTaiYuanPresenter> implements FenZhanTaiYuanView {
    ImageView ivFinishBuyerconstruction;
    TextView tv_title;
    TextView tvAddBuyerConstruction;
    EditText etSearchConstruction;
    RecyclerView recyclerBuyerConstruction;
    TextView tvBuyerConstructionNoData;
    SmartRefreshLayout refreshBuyerConstruction;
    /**
     * Page counter: reset to 1 by pull-to-refresh and raised by load-more, though the presenter
     * call here takes no page argument.
     */
    private int pageNo = 1;
    private int requestType = 1;//1是下拉刷新  2是上拉加载
    private SingleReAdpt singleReAdpt;
    private Context mContext;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<CitySubsListBean.DataBean> citySubsList = new ArrayList<>();
    @Override
    public FenZhanTaiYuanPresenter createPresenter() {
        return new FenZhanTaiYuanPresenter(this);
    }

    @Override
    public void getCitySubsList(CitySubsListBean bean) {
        // Closes the loading indicator opened in onCreate before the response is handled.
        dissLoading();
        // The list is emptied before the error code is checked, so a failed response leaves the
        // list empty once the adapter is notified.
        citySubsList.clear();
        if (bean.getErrorCode().equals("0")) {
            citySubsList.addAll(bean.getData());
            singleReAdpt.notifyDataSetChanged();
            // An empty successful result shows the no-data text and any rows hide it; on an error
            // response the text keeps its previous state.
            if (citySubsList.size() < 1){
                tvBuyerConstructionNoData.setVisibility(View.VISIBLE);
            }else {
                tvBuyerConstructionNoData.setVisibility(View.GONE);
            }
        }else {
            singleReAdpt.notifyDataSetChanged();
            Toast.makeText(mContext, TextUtils.isEmpty(bean.getMsg())?"获取所属区域失败":bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
        // Only a pull-to-refresh request has a running refresh to close; the first load started
        // from onCreate is not one.
        if (refreshBuyerConstruction.isRefreshing()) {
            refreshBuyerConstruction.finishRefresh();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // bind must run before any view field is touched, since every field stays null until then.
        ButterKnife.bind(this);
        tvAddBuyerConstruction.setVisibility(View.GONE);
        tv_title.setText("选择分站");
        initRecycler();
        showLoading(this);
        presenter.getCitySubsList();
        // Both auto load-more and load-more are switched off, so the load-more listener set in
        // initRecycler does not fire while this holds.
        refreshBuyerConstruction.setEnableAutoLoadmore(false);

        refreshBuyerConstruction.setEnableLoadmore(false);


    }



    private void initRecycler() {
        recyclerBuyerConstruction.setLayoutManager(new LinearLayoutManager(this));
        singleReAdpt = new SingleReAdpt<CitySubsListBean.DataBean>(this, citySubsList, R.layout.item_fenzhan) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, CitySubsListBean.DataBean itemData) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                tv_name.setText(itemData.getGroupName());
                tv_content.setText("已入驻店铺："+itemData.getMerchantCount()+"家");


            }
        };
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes citySubsList directly, which matches the adapter's rows because
                // both use that same list.
                BaseUtils.with(getActivity())
                        .put("id", citySubsList.get(position).getId())
                        .into(JCPFenZhanActivity.class);
            }
        });
        recyclerBuyerConstruction.setAdapter(singleReAdpt);
        refreshBuyerConstruction.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull resets paging to the first page and repeats the initial request;
                // getCitySubsList then finishes the refresh.
                pageNo = 1;
                requestType = 1;
                presenter.getCitySubsList();
            }
        });

        refreshBuyerConstruction.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo += 1;
                requestType = 2;
                presenter.getCitySubsList();
            }
        });
    }


    public void onViewClicked(View view) {
        // Only the back image is routed here by the binder, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_finish_buyerconstruction:
                finish();
                break;
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.buyer_construction_activity;
    }

    /**
     * These base-class hooks are left empty; all setup runs in onCreate.
     */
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
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }



}
