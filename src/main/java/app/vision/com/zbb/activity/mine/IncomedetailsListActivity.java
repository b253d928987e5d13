/*
 * Shows the current user's income records as a paged list, loaded through MyWalletPresenter, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. onCreate binds the views, and initView
 * then wraps MyAdapter in an EmptyWrapper over the shared records list and requests page 1.
 * Refresh resets current to 1 and load-more raises it by one. requestApi sends the page with size
 * and user id. getIncomeDetailListSuccess either rebuilds or appends records, and a failed
 * load-more lowers the page again. On page 1 an empty placeholder is put at index 0 so that
 * MyAdapter can draw it as a column-header row. The other IMyWalletView callbacks have empty
 * bodies.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.mine.presenter.MyWalletPresenter;
import app.vision.com.zbb.activity.mine.view.IMyWalletView;
import app.vision.com.zbb.base.BindAccountListResult;
import app.vision.com.zbb.bean.BindAccountResult;
import app.vision.com.zbb.bean.IncomeDetailListResult;
import app.vision.com.zbb.bean.MyWallInfoResult;
import app.vision.com.zbb.bean.StringResult;
import app.vision.com.zbb.bean.WithdrawRecordListResult;
import app.vision.com.zbb.constant.Constant;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomedetailsListActivity extends MvpActivity<IMyWalletView, MyWalletPresenter> implements IMyWalletView {
    /**
     * 1-based page number sent as "current". Refresh sets it to 1, load-more adds 1, and a failed
     * load-more subtracts 1 again.
     */
    private int current = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int size = 20;

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;

    @Override
    public void getMyWalletInfoSuccess(MyWallInfoResult result) {

    }

    @Override
    public void getMyWalletFail(String error) {

    }


    @Override
    public void getWithDrawListSuccess(WithdrawRecordListResult result) {

    }

    @Override
    public void getWithDrawListFail(String error) {

    }

    /**
     * Backing list shared with MyAdapter. Once page 1 has loaded, index 0 is an empty header
     * placeholder, followed by server records in the order they arrived.
     */
    List<IncomeDetailListResult.DataBean.RecordsBean> records = new ArrayList();
    /**
     * Wraps MyAdapter so the item_no_data_new layout shows while records is empty. Change
     * notifications go through this wrapper.
     */
    EmptyWrapper emptyWrapper;

    @Override
    public void getIncomeDetailListSuccess(IncomeDetailListResult result) {
        // Both spinners are stopped before the data is checked, so an error code or an empty page
        // still ends the animation.
        if (smartRefresh.isRefreshing())
            smartRefresh.finishRefresh();
        if (smartRefresh.isLoading())
            smartRefresh.finishLoadmore();

        // Only errorCode "0" with a non-empty records list changes the list. Any other response
        // leaves what is already shown.
        if (result != null && result.getErrorCode().equals("0") && result.getData() != null && result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
            // Page 1 rebuilds the list: it is cleared and an empty RecordsBean is added as the
            // header row. Example: page 1 with 20 records gives 21 items, and page 2 with 20 more
            // gives 41.
            if (current == 1) {
                records.clear();
                IncomeDetailListResult.DataBean.RecordsBean bean = new IncomeDetailListResult.DataBean.RecordsBean();
                records.add(bean);
            }
            records.addAll(result.getData().getRecords());

            // The wrapper is notified rather than MyAdapter, so EmptyWrapper can switch between
            // its empty view and the rows.
            emptyWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void getIncomeDetailListFail(String error) {
        if (smartRefresh.isRefreshing())
            smartRefresh.finishRefresh();
        // Only a failed load-more undoes the increment from onLoadmore, so the next load-more asks
        // for the same page again. A failed refresh leaves current at 1.
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            current = current - 1;
        }
    }

    @Override
    public void bindAccountSuccess(BindAccountResult result) {

    }

    @Override
    public void bindAccountFail(String error) {

    }


    @Override
    public void getBindAccountListSuccess(BindAccountListResult result) {

    }

    @Override
    public void getBindAccountListFail(String error) {

    }

    @Override
    public void withdrawSuccess(GsonBaseProtocol data) {

    }

    @Override
    public void withdrawFail(String error) {

    }

    @Override
    public void getAlipaySignSuccess(StringResult result) {

    }

    @Override
    public void getAlipaySignFail(String error) {

    }

    @Override
    public MyWalletPresenter createPresenter() {
        // The presenter gets this activity as its view, and results come back through the
        // callbacks in this class.
        return new MyWalletPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_income_detail_list;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }


    /**
     * Reads current at call time, so callers set the page first. onRefresh and onLoadmore both
     * change current before calling this.
     */
    private void requestApi() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("userId", Constant.userId);
        presenter.getIncomedetailsList(map);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    /**
     * initView runs after ButterKnife.bind because it uses the bound fields right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private void initView() {
        tvTitle.setText("收益明细");

        // The adapter holds the same records list that the callbacks fill, so a notify is enough
        // to show the changes.
        MyAdapter adapter = new MyAdapter(this, R.layout.item_incomedetails, records);

        rvList.setLayoutManager(new LinearLayoutManager(this));

        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data_new);
        rvList.setAdapter(emptyWrapper);

        // Initial request for page 1. Its result goes through the same success path as a refresh,
        // adding the header row.
        requestApi();

        //不开启自动加载
        smartRefresh.setEnableAutoLoadmore(false);
        //刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                                              @Override
                                              public void onRefresh(RefreshLayout refreshlayout) {
                                                  // Resetting to 1 makes the success callback clear
                                                  // the list and re-add the header before adding the
                                                  // fresh records.
                                                  current = 1;
                                                  requestApi();

                                              }
                                          }
        );

        //加载
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Advances the page before the request. Success appends the records and failure
                // subtracts the page again.
                current = current + 1;
                requestApi();
            }
        });


    }

    /**
     * Binds item_incomedetails rows, with position 0 drawn as column titles and every later
     * position drawn from its record.
     */
    public class MyAdapter extends CommonAdapter<IncomeDetailListResult.DataBean.RecordsBean> {

        public MyAdapter(Context context, int layoutId, List<IncomeDetailListResult.DataBean.RecordsBean> records) {
            super(context, layoutId, records);
        }

        @Override
        protected void convert(ViewHolder holder, IncomeDetailListResult.DataBean.RecordsBean record, int position) {
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            TextView tv_mobile = (TextView) holder.getView(R.id.tv_mobile);
            TextView tv_status = (TextView) holder.getView(R.id.tv_status);
            TextView tv_money = (TextView) holder.getView(R.id.tv_money);

            // Position 0 holds the empty placeholder bean, so its fields are ignored and fixed
            // column titles are shown in their place.
            if (position == 0) {
                tv_time.setText("日期");
                tv_type.setText("类型");
                tv_mobile.setText("备注");
                tv_status.setText("状态");
                tv_money.setText("预计收益");

            } else {
                tv_time.setText(record.getCreateTime());
                // Only type "1" sets a label. For any other value, tv_type is cleared.
                switch (record.getType()) {
                    case "1":
                        tv_type.setText("推广");
                        break;
                    default:
                        tv_type.setText("");
                        break;
                }
                tv_mobile.setText(record.getContent());

                // Only statuses "1" and "2" set a label. Other values clear tv_status.
                switch (record.getStatus()) {
                    case "1":
                        tv_status.setText("未结算");
                        break;
                    case "2":
                        tv_status.setText("已结算");
                        break;
                    default:
                        tv_status.setText("");
                        break;
                }
                tv_money.setText(record.getEstimatedIncome());
            }
            LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.ll_bg);

            // Stripes rows by position: the header at 0 and every even row get light grey, and odd
            // rows get white.
            if (position % 2 == 0) {
                ll_bg.setBackgroundColor(Color.parseColor("#F7F7F7"));
            } else {
                ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Called by the back button's listener from the view binder. It closes this screen.
     */
    public void onViewClicked() {
        finish();
    }
}
