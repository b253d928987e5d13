/*
 * Shows a paged list of data-center items with pull-to-refresh and manual load-more, and opens a
 * download screen for the tapped item. pageNo is the shared paging cursor: refresh resets it to 1,
 * load-more increments it, and both call refreshData to ask the presenter for that page. The
 * presenter answers through getListSuccuss or getListFail. These stop the running indicator,
 * update centerDatas and the adapter, and switch between the list and the empty view.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.DataCenterResult;
import app.vision.com.zbb.presenter.DataCenterPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IDataCenterView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ActivityCollector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料中心
 */
public class DataCenterAct extends MvpActivity<IDataCenterView, DataCenterPresenter> implements IDataCenterView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    SmartRefreshLayout refresh;
    RecyclerView recycler_center_data;
    private Context mContext;

    LinearLayout ll_no_data;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_center_data;
    }

    @Override
    public DataCenterPresenter createPresenter() {
        return new DataCenterPresenter(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        ActivityCollector.addActivity(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        init();
    }

    @Override
    public void initListener() {

    }

    private List<DataCenterResult.BodyBean.DataBean> centerDatas = new ArrayList<>();

    private void init() {
        // If the activity is already finishing, no request is made and no listeners are set.
        if (isFinishing()) {
            return;
        }
        tvTitle.setText("资料中心");
        refreshData();
        initRecycler();

        // Auto load-more is off, so the next page is requested only through the load-more gesture
        // handled below.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page 1 shown, a pull-up sets pageNo to 2 and requests page 2.
                // getListFail undoes the increment if that request fails.
                pageNo++;
                refreshData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                refreshData();
            }
        });
    }

    private int pageNo = 1;

    private void refreshData() {
        presenter.getDataList(pageNo);
    }

    private SingleReAdpt singleReAdpt;

    private void initRecycler() {
        recycler_center_data.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given centerDatas, and every change to that list below is followed by
        // notifyDataSetChanged so the rows match it.
        singleReAdpt = new SingleReAdpt<DataCenterResult.BodyBean.DataBean>(getActivity(), centerDatas, R.layout.item_center_data) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int position, DataCenterResult.BodyBean.DataBean dataBean) {
                TextView tv_data_name = (TextView) baseReHolder.getView(R.id.tv_data_name);
                TextView tv_data_date = (TextView) baseReHolder.getView(R.id.tv_data_date);
                tv_data_name.setText(dataBean.getTitle());
                tv_data_date.setText(dataBean.getCreateDate());
            }
        };
        recycler_center_data.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Passes the tapped item's creation date and file URLs to DataCenterDownloadAct.
                // position indexes centerDatas, so the list and the adapter rows must agree.
                BaseUtils.with(getActivity())
                        .put("createDate", centerDatas.get(position).getCreateDate())
                        .put("fileUrls", centerDatas.get(position).getFileUrls())
                        .into(DataCenterDownloadAct.class);
            }
        });

    }


    /**
     * Only the back button is wired to this handler, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void getListSuccuss(DataCenterResult result) {
        // "008" means no data at all. Whichever indicator is running stops, the list empties, and
        // the empty view replaces it.
        if (result.getErrorCode().equals("008")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
            }
            centerDatas.clear();
            singleReAdpt.notifyDataSetChanged();
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_center_data.setVisibility(View.GONE);
            return;
        } else if (result.getErrorCode().equals("015")) {
            refresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        } else if (result.getErrorCode().equals("0")) {
            // Page 1 replaces the list; later pages are appended to it. For example, with 10 rows
            // shown, a successful page 2 holding 10 records makes 20 rows.
            if (pageNo == 1) {
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                centerDatas.clear();
            } else {
                if (refresh.isLoading()) {
                    refresh.finishLoadmore();
                }
            }
            centerDatas.addAll(result.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
        }
        // Reached for "0" and for any code not listed above. For an unlisted code the list is
        // untouched and only the visibility is applied again.
        if (centerDatas.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            recycler_center_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            recycler_center_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListFail(String msg) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
            // Rolls back the load-more increment so the next pull-up asks for the same page again.
            // A failed refresh leaves pageNo at 1.
            pageNo--;
        }
        ToastUtils.show(msg);
    }
}
