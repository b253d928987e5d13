/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. onCreate binds the
 * views and calls initView, which builds the list and asks MyWalletPresenter for page 1. The
 * presenter answers through getWithDrawListSuccess or getWithDrawListFail. The field current is
 * the shared page cursor: refresh resets it to 1, load-more raises it before asking, and a failed
 * reply rolls it back so the next load-more retries the same page. Among the callbacks, only the
 * two withdrawal-list ones do any work.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import app.vision.com.zbb.utils.ToastUtils;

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

public class WithdrawalRecordActivity extends MvpActivity<IMyWalletView, MyWalletPresenter> implements IMyWalletView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout titleBar;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    /**
     * Page number sent as "current". Refresh sets it to 1, and load-more adds one before the
     * request goes out.
     */
    private int current = 1;
    /**
     * Page size sent with every request; it never changes.
     */
    private int size = 10;
    /**
     * Backing list shared with MyAdapter. The callbacks change it in place and then notify
     * emptyWrapper, so the adapter keeps seeing the same list object.
     */
    private List<WithdrawRecordListResult.DataBean.RecordsBean> records = new ArrayList<>();
    /**
     * Wraps the adapter so the item_no_data_new layout shows while records is empty. It is created
     * in initView before the first request is sent.
     */
    EmptyWrapper emptyWrapper;

    /**
     * 提现记录列表获取成功
     *
     * @param result 提现记录列表
     */
    @Override
    public void getWithDrawListSuccess(WithdrawRecordListResult result) {
        // Both spinners are stopped before the result is checked, so the refresh or load-more
        // animation also ends on a rejected or empty reply.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        // A page is applied only when errorCode is "0" and the reply holds a records list.
        if (result != null && result.getErrorCode().equals("0")) {
            if (result.getData() != null && result.getData().getRecords() != null) {
                // Page 1 replaces the list and later pages append to it. With size 10, loading
                // page 3 adds up to 10 rows after the 20 already shown.
                if (current == 1) {
                    records.clear();
                }
                records.addAll(result.getData().getRecords());
                emptyWrapper.notifyDataSetChanged();
            }
        } else if (current > 1) {
            current--;
        }

    }

    @Override
    public void getWithDrawListFail(String msg) {
        // This is the same rollback as on a rejected reply. For example, a failed request for page
        // 3 leaves current at 2, so the next load-more asks for 3 again.
        if (current > 1) {
            current--;
        }
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void withdrawSuccess(GsonBaseProtocol result) {

    }

    @Override
    public void withdrawFail(String msg) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public MyWalletPresenter createPresenter() {
        // The presenter gets this activity as the view it calls back with results.
        return new MyWalletPresenter(this);
    }

    @Override
    public void getMyWalletInfoSuccess(MyWallInfoResult result) {

    }

    @Override
    public void getMyWalletFail(String msg) {

    }

    @Override
    public void getBindAccountListSuccess(BindAccountListResult result) {

    }

    @Override
    public void getBindAccountListFail(String msg) {

    }

    @Override
    public void bindAccountSuccess(BindAccountResult result) {

    }

    @Override
    public void bindAccountFail(String msg) {

    }

    @Override
    public void getIncomeDetailListSuccess(IncomeDetailListResult result) {

    }

    @Override
    public void getIncomeDetailListFail(String msg) {

    }

    @Override
    public void getAlipaySignSuccess(StringResult result) {

    }

    @Override
    public void getAlipaySignFail(String msg) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_drawwl_record_list;
    }

    @Override
    public void initBefore(Bundle arg0) {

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

    /**
     * 请求当前页的提现记录
     */
    private void requestApi() {
        // Builds the query from the two paging fields. The first call sends current=1 and size=10.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        presenter.getWithdrawRecordList(map);
    }

    /**
     * emptyWrapper must exist before requestApi runs, because the success callback notifies it.
     * The listeners are added after the first request and only affect later pulls.
     */
    private void initView() {
        tvTitle.setText("提现记录");
        MyAdapter adapter = new MyAdapter(this, R.layout.item_drawal_record, records);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        emptyWrapper = new EmptyWrapper(adapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data_new);
        rvList.setAdapter(emptyWrapper);
        requestApi();
        // Load-more only runs when the user pulls up, not automatically when the list reaches its
        // end.
        smartRefresh.setEnableAutoLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always starts again from page 1, and the success callback then clears
                // the old rows.
                current = 1;
                requestApi();

            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The cursor is raised before the request is sent. The callbacks undo this if the
                // page cannot be loaded.
                current++;
                requestApi();

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, which uses tvTitle, rvList and smartRefresh.
        ButterKnife.bind(this);
        initView();

    }

    /**
     * The ViewBinder wires this to the back button; it closes the activity.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Fills one item_drawal_record row per entry of the shared records list.
     */
    class MyAdapter extends CommonAdapter<WithdrawRecordListResult.DataBean.RecordsBean> {


        public MyAdapter(Context context, int layoutId, List<WithdrawRecordListResult.DataBean.RecordsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, WithdrawRecordListResult.DataBean.RecordsBean bean, int position) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            // A null or empty channel becomes "" so the switch never gets null. Any other value
            // clears the text.
            switch (TextUtils.isEmpty(bean.getChannel()) ? "" : bean.getChannel()) {
                case "1"://微信
                    tvName.setText("提现到：微信");
                    break;
                case "2":
                    tvName.setText("提现到：支付宝");
                    break;
                default:
                    tvName.setText("");
                    break;
            }
            TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
            // The amount is shown with a leading minus, so a withdrawAmount of 50 shows as "-50".
            tvMoney.setText("-" + bean.getWithdrawAmount());
            TextView tvDate = (TextView) holder.getView(R.id.tv_date);
            tvDate.setText(bean.getUpdateTime());
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            // Status "1" reads as credited and "2" as failed. Any other value, including null or
            // empty, reads as in progress. Each state has its own text color.
            switch (TextUtils.isEmpty(bean.getStatus()) ? "" : bean.getStatus()) {
                case "1"://已到账
                    tvStatus.setText("已到账");
                    tvStatus.setTextColor(Color.parseColor("#1DC597"));
                    break;
                case "2"://提现失败
                    tvStatus.setText("提现失败");
                    tvStatus.setTextColor(Color.parseColor("#666666"));
                    break;
                default:
                    tvStatus.setText("提现中");
                    tvStatus.setTextColor(Color.parseColor("#FD9C3B"));
                    break;
            }
        }
    }

}
