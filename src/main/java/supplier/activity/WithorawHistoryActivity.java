/*
 * Lists WithorawListBean records page by page. Pull-to-refresh sets pageNo to 1, load-more
 * increments it, and both then ask the presenter for that page. The presenter answers through
 * getDataListSuccuss or getDataListFail. A successful first page replaces the shared dataBeanList,
 * and later pages extend it; the recycler adapter renders that list directly. A failed page rolls
 * pageNo back, so the next load-more asks for the same page again.
 */
package supplier.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import supplier.bean.WithorawListBean;
import supplier.presenter.WithorawHistoryPresenter;
import supplier.view.WithorawHistoryView;

public class WithorawHistoryActivity extends MvpActivity<WithorawHistoryView, WithorawHistoryPresenter> implements WithorawHistoryView {


    SmartRefreshLayout refresh;

    ImageView ivFinishWithorawHistory;

    RecyclerView recyclerWithorawHistory;


    TextView ivWithorawHistoryNoData;
    private SingleReAdpt singleReAdpt;
    /**
     * The adapter is given this same list object, so rows change only by clearing and adding to it
     * in place, followed by notifyDataSetChanged. Assigning a new list would cut the adapter off
     * from later data.
     */
    private List<WithorawListBean.BodyBean.DataBean> dataBeanList = new ArrayList<>();

    /**
     * The page number starts at 1. It rises before each load-more request and drops back when that
     * request fails.
     */
    private int pageNo = 1;
    private String userCustId;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.withoraw_hostory_activity;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void getDataListSuccuss(WithorawListBean withorawListBean) {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }

        // An error code of "0" counts as success; any other code only shows the server's message.
        if (withorawListBean.getErrorCode().equals("0")) {
            // A pageNo below 2 means a first-page refresh, so the old rows are cleared before the
            // new ones go in.
            if (pageNo < 2) {
                dataBeanList.clear();
            }
            for (int i = 0; i < withorawListBean.getData().getRecords().size(); i++) {

                // Records with an empty order number are left out. For example, a page of 10
                // records with 2 empty order numbers adds 8 rows.
                if (!StringUtil.isEmpty(withorawListBean.getData().getRecords().get(i).getOrderNo())) {
                    dataBeanList.add(withorawListBean.getData().getRecords().get(i));
                }
            }
            singleReAdpt.notifyDataSetChanged();
            // The no-data view depends on the whole list after filtering, not on the size of the
            // latest page.
            if (dataBeanList.size() <= 0) {
                ivWithorawHistoryNoData.setVisibility(View.VISIBLE);
            } else {
                ivWithorawHistoryNoData.setVisibility(View.GONE);
            }
        } else {
            // Undoes the increment made by load-more, so a retry asks for the same page. For
            // example, load-more moves pageNo from 2 to 3, and an error sets it back to 2.
            if (pageNo > 1) {
                pageNo--;
            }
            ToastUtil.showToast(withorawListBean.getMsg());
        }

    }

    @Override
    public void getDataListFail(String error) {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh != null && refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showToast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRecycler();
        refresh.autoRefresh();
        // With auto load-more turned off, the next page is fetched only when the user pulls up,
        // not on reaching the bottom.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again at page 1, so the success handler clears the list.
                pageNo = 1;
                getHistory();
            }
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNo++;
                getHistory();
            }
        });


    }

    @Override
    public void initData() {

    }

    private void getHistory() {
        presenter.getWithorawList(pageNo, userCustId);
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

    private void initRecycler() {

        recyclerWithorawHistory.setLayoutManager(new LinearLayoutManager(this));
        singleReAdpt = new SingleReAdpt<WithorawListBean.BodyBean.DataBean>(this, dataBeanList, R.layout.withoraw_history_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int pos, WithorawListBean.BodyBean.DataBean item) {

                TextView txtTitle = (TextView) holder.getView(R.id.tv_withoraw_history_bank_info);

                TextView txtTime = (TextView) holder.getView(R.id.tv_withoraw_history_time);

                TextView txtMoney = (TextView) holder.getView(R.id.tv_withoraw_history_money);

                TextView txtStatus = (TextView) holder.getView(R.id.tv_withoraw_history_status);
                // Despite its name, this variable holds the order number. It is shown after a
                // "交易号：" label, and the title is left unchanged when the number is empty.
                String bankCardNo = item.getOrderNo();
                if (!StringUtil.isEmpty(bankCardNo)) {
                    String lastFourTel = bankCardNo;
                    txtTitle.setText("交易号：" + lastFourTel);
                }
                txtTime.setText(item.getCreateTime());

                // The amount string goes through Double.valueOf, so a non-numeric amount throws
                // NumberFormatException while the row is bound.
                txtMoney.setText("¥ " + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getOperAmount()), true));

                // "succeeded" or "paid" shows green success text, and "created" or "pending" shows
                // dark accepted text. Every other status, including unknown ones, shows red
                // failure text.
                if (item.getStatus().equals("succeeded") || item.getStatus().equals("paid")) {

                    txtStatus.setText("成功");
                    txtStatus.setTextColor(Color.parseColor("#33D088"));
                } else if (item.getStatus().equals("created") || item.getStatus().equals("pending")) {

                    txtStatus.setText("已受理");
                    txtStatus.setTextColor(Color.parseColor("#1f1f1f"));

                } else {
                    txtStatus.setText("失败");
                    txtStatus.setTextColor(Color.parseColor("#FF6B6B"));
                }

            }

        };

        recyclerWithorawHistory.setAdapter(singleReAdpt);
    }

    /**
     * Turns epoch milliseconds into a Date and formats it with a new SimpleDateFormat for the
     * given pattern, using the default locale and time zone.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    @Override
    public WithorawHistoryPresenter createPresenter() {
        return new WithorawHistoryPresenter(this);
    }

    public void onViewClicked() {
        finish();
    }


}
