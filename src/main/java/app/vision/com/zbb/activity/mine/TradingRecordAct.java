/*
 * Lists the user's trading records in an expandable list with pull-to-refresh. The presenter
 * created here fetches the records, and its answer arrives through the ITradingRecordView methods.
 * The success path replaces the contents of the shared mList in place and refreshes the adapter. A
 * loading indicator is shown at start and dismissed in getTradingRecordListSuccuss.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.MyExpandTradingListAdapter;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.presenter.TradingRecordPresenter;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.view.ITradingRecordView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TradingRecordAct extends MvpActivity<ITradingRecordView, TradingRecordPresenter> implements ITradingRecordView {


    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    ExpandableListView expandListView;
    AutoLinearLayout layoutNoRecord;
    TextView tvTip;
    SmartRefreshLayout refresh;
    private MyExpandTradingListAdapter myAdapter;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned.
     */
    private List<OrderRecordResult.DataBean> mList = new ArrayList<>();
    private Context mContext;

    @Override
    public TradingRecordPresenter createPresenter() {
        return new TradingRecordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding must come before init, which uses tvTitle, refresh and expandListView.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        showLoading(this);

        init();
    }

    private void init() {
        tvTitle.setText("交易记录");
        initRefresh();
        initRecycler();
        getOrderRecord(0);
    }

    private void initRefresh() {
        // Loading more is off in both forms, so the only gesture is pull-down, which reruns the
        // full fetch.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderRecord(1);
            }
        });
    }

    private void initRecycler() {
        myAdapter = new MyExpandTradingListAdapter(mContext, mList);
        expandListView.setAdapter(myAdapter);
        expandListView.expandGroup(0);
    }

    /**
     * Both the first load (type 0) and a pull-refresh (type 1) reach this method, and each results
     * in one presenter.getTradingRecord() call.
     */
    private void getOrderRecord(int type) {
        presenter.getTradingRecord();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_trading_record;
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
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void getTradingRecordListSuccuss(OrderRecordResult mResult) {
        // refresh is null after unbind, hence the check before ending the spinner.
        if (refresh != null) {
            refresh.finishRefresh();
        }
        dissLoading();
        // Success requires error code "0" and non-null data. For example, an answer with code "0"
        // and an empty list clears mList and shows the no-record layout, while any other code
        // leaves the previous rows in place and also shows it.
        if (mResult.getErrorCode().equals("0") && mResult.getData() != null) {
            tvTip.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(mResult.getData());
            myAdapter.notifyDataSetChanged();//数据发生改变，手动刷新
            if (mList.size() == 0) {
                layoutNoRecord.setVisibility(View.VISIBLE);
            } else {
                layoutNoRecord.setVisibility(View.GONE);
            }

        } else {
            tvTip.setVisibility(View.VISIBLE);
            layoutNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getTradingRecordListFail(String error) {
    }
}
