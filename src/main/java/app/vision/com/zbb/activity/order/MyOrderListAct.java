/*
 * Shows a paged list of customer orders, filtered by status tabs that are built from
 * CommentUtils.allOrderType. The tab index becomes orderStatus, with an empty string for the first
 * tab and the index as text for the others. getResultAgain resets to page 1 and clears the list,
 * and getOrderResult asks the presenter for data. The presenter answers through
 * getOrderListSuccuss or getOrderListFail, which replace or append rows depending on the shared
 * refreshType. The tab, refresh and load-more handlers first check a login flag in SharedUtils,
 * and onResume reloads the first page each time the screen returns to the front.
 */
package app.vision.com.zbb.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.OrderTitleBean;
import app.vision.com.zbb.bean.getAllOrderListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.MyOrderListPresenter;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.DisposeDate;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IMyOrderListView;
import app.vision.com.zbb.widget.customerview.CircleImageView;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单  列表
 */
public class MyOrderListAct extends MvpActivity<IMyOrderListView, MyOrderListPresenter> implements IMyOrderListView {

    /**
     * These view fields are filled by the view binder's bind call and set back to null by unbind,
     * so they are null before ButterKnife.bind runs.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    TabLayout mTitles;
    TextView imgNoRecord;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;


    /**
     * Holds the 1-based page number sent to the presenter. Load-more adds one, and a failed
     * load-more subtracts one again, never going below 1.
     */
    private int pageNum = 1;
    /**
     * A value of 0 means the next response replaces the list (first load or refresh), and 1 means
     * it is appended (load more). getOrderListSuccuss and finishFailedRequest read it to decide
     * which indicator to finish.
     */
    private int refreshType = 1;

    private Context mContext;
    private SingleReAdpt<OrderBean> adapter;
    private List<OrderBean> mList;
    private String phone = "";
    private String name = "";
    /**
     * An empty string stands for the first tab; any other tab sends its index as text, so tab 2
     * sends "2".
     */
    private String orderStatus = "";
    /**
     * Comes from the intent in initData and is read by initTitleRecycler, so it must be set before
     * that method runs.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before tvTitle or the other views are used, because until then they
        // are null.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;

        tvTitle.setText("客户订单");

        // When selectPosition is not 0, initTitleRecycler already calls getResultAgain while mList
        // is still null; the null check in getResultAgain skips the clear in that case.
        initTitleRecycler();
        initRecyclerView();


    }



    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        //为了方便接收事件
        int code = eventCenter.getEventCode();
        // The event with code 832 closes this screen, and all other event codes are ignored.
        if (code == 832) {
            finish();
        }
    }

    @Override
    public void initData() {
        // The default of 0 selects the first tab, so no initial load happens in initTitleRecycler.
        selectPosition = getIntent().getIntExtra("selectPosition", 0);

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_my_order;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onToLogin() {

    }


    /**
     * Called by the binder's debounced listener on the back button.
     */
    public void onViewClicked() {
        finish();
    }


    //选择的状态
    private int prePos = 0;


    /**
     * This listener is attached only at the end of initTitleRecycler, so the initial programmatic
     * tab selection there does not reach onTabSelected.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showLoading(MyOrderListAct.this);
            isLoading = true;

            //选择的状态
            prePos = mTitles.getSelectedTabPosition();
            //此方法中把当前没选中的tab方法选中状态去掉
            for (int i = 0; i < mListTitle.size(); i++) {
                // Exactly one title bean ends up marked as chosen. For example, selecting tab 2
                // gives choice flags false, false, true, false, and so on.
                if (prePos == i) {
                    mListTitle.get(i).setChoice(true);
                } else {
                    mListTitle.get(i).setChoice(false);
                }
            }


            if (prePos == 0) {
                orderStatus = "";
            } else {
                orderStatus = prePos +  "";
            }
            // The login flag is read from the "loginType" preferences. When the user is not logged
            // in, only the loading indicator shown above is dismissed.
            SharedUtils.init(mContext, "loginType");
            if (SharedUtils.getBoolean("isLogin")) {
                getResultAgain();
            }else{
                dissLoading();
            }

            TabLayout.Tab tabAt = mTitles.getTabAt(prePos);
            tabAt.select();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e("", "");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private List<OrderTitleBean> mListTitle;
    private boolean isLoading;

    /**
     * Sets up a vertical list backed by mList, and adds item clicks, load-more paging and
     * pull-to-refresh.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With auto load-more turned off, a new page is requested only when the user pulls up.
        refresh.setEnableAutoLoadmore(false);

        // The adapter holds this same list instance, so every update mutates mList and then calls
        // notifyDataSetChanged rather than replacing the list.
        mList = new ArrayList<>();
        adapter = new SingleReAdpt<OrderBean>(mContext, mList, R.layout.item_order_recyclerview) {
            @Override
            public void BindAdapterData(BaseReHolder myHolder, final int layoutPosition, final OrderBean entity) {

                TextView tvOrderNum = myHolder.getView(R.id.tvOrderNum);
                tvOrderNum.setText(entity.getOrderNo());


                TextView tvType = myHolder.getView(R.id.tv_type);
                // An orderType of 1 or 3 overwrites the order-number text set just above, while
                // any other value leaves the order number shown.
                int orderType = entity.getOrderType();
                switch (orderType){
                    case 1:
                        tvOrderNum.setText("自由组合");
                        break;
                    case 3:
                        tvOrderNum.setText("自由开单");
                        break;
                }

                // The status is used as an index into allOrderType. A status outside that array
                // throws, and the catch then leaves the label blank.
                try {
                    tvType.setText(CommentUtils.allOrderType[entity.getOrderStatus()]);
                } catch (Exception e) {
                    tvType.setText("");
                }

                CircleImageView imageView = myHolder.getView(R.id.imgHead);
                TextView tvName = myHolder.getView(R.id.tvName);

                if (entity.getCustomName() != null) {
                    tvName.setText(entity.getCustomName());
                } else {
                    tvName.setText("未知");
                }

                // The head image URL is built as CommonUrl.IMGOSS + "/" + the stored path. The
                // same round default drawable is shown while loading and on error.
                Glide.with(mContext)
                        .load(CommonUrl.IMGOSS + "/" + entity.getCustomHeadUrl())
                        .error(R.drawable.default_round)
                        .placeholder(R.drawable.default_round)
                        .dontAnimate()
                        .into(imageView);

                TextView tvPlot = myHolder.getView(R.id.tvPlot);
                if (entity.getPlotName() != null) {
                    tvPlot.setText("小区：" + entity.getPlotName());
                } else {
                    tvPlot.setText("小区：");
                }


                TextView tvPayMoney = (TextView) myHolder.getView(R.id.money);
                String str = PriceNumberFormatUtils.getPrice2(entity.getPayMoney(), true);
                tvPayMoney.setText(str + "");
                TextView tvData = myHolder.getView(R.id.tvData);
                tvData.setText(DisposeDate.getDate(entity.getCreateDate()));
                TextView tvMatSize = myHolder.getView(R.id.matSize);
                tvMatSize.setText("产品（" + entity.getmSize() + "）");
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsAct.class);
                // The clicked OrderBean is passed to the detail screen under request code 999. On
                // return, onResume reloads the first page.
                intent.putExtra("data", mList.get(position));
                startActivityForResult(intent, 999);
            }
        });

        // Load-more switches to append mode and requests the next page. When the user is logged
        // out, it only stops the footer animation.
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                SharedUtils.init(mContext, "loginType");
                if (SharedUtils.getBoolean("isLogin")) {
                    refreshType = 1;
                    pageNum = pageNum + 1;
                    getOrderResult();
                } else {
                    refresh.finishLoadmore();
                }
            }
        });


        // Pull-to-refresh restarts from page 1 through getResultAgain, which also sets replace
        // mode.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                SharedUtils.init(mContext, "loginType");
                if (SharedUtils.getBoolean("isLogin")) {
                    getResultAgain();
                } else {
                    refresh.finishRefresh();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from page 1 on first start and every time the screen comes back to the
        // front, which discards any pages loaded with load-more.
        getResultAgain();
    }

    @Override
    public MyOrderListPresenter createPresenter() {
        return new MyOrderListPresenter(this);
    }

    /**
     * Creates one tab per entry of allOrderType, tagged with its index, plus a parallel
     * OrderTitleBean list whose indexes match the tabs.
     */
    private void initTitleRecycler() {
        mListTitle = new ArrayList<>();
        mTitles.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < CommentUtils.allOrderType.length; i++) {
            OrderTitleBean bean = new OrderTitleBean();
            bean.setTitle(CommentUtils.allOrderType[i]);
            if (i == selectPosition) {
                bean.setChoice(true);
            } else {
                bean.setChoice(false);
            }
            mTitles.addTab(mTitles.newTab()
                    .setText(CommentUtils.allOrderType[i].toUpperCase())
                    .setTag(i));
            mListTitle.add(bean);
        }

        // A preselected tab other than the first is selected here, its index is used as the
        // status, and the first page is loaded directly.
        if(selectPosition!=0){
            TabLayout.Tab tabAt = mTitles.getTabAt(selectPosition);
            tabAt.select();
            orderStatus = selectPosition+"";
            getResultAgain();
        }
        mTitles.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * 第一次获得列表
     */
    private void getResultAgain() {
        // Replace mode and page 1 make the next response overwrite the list instead of adding to
        // it.
        refreshType = 0;
        pageNum = 1;
        if (mList != null) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        getOrderResult();
    }

    /**
     * 请求订单列表（未登录账号时不请求）
     */
    private void getOrderResult() {
        if (Constant.accountResult == null) {
            return;
        }

        // The result arrives later through getOrderListSuccuss or getOrderListFail, and these two
        // callbacks use pageNum and refreshType as they are at that time.
        presenter.getMyOrderListInfo(pageNum, orderStatus);
    }

    /**
     * 获取成功
     *
     * @param result
     */
    @Override
    public void getOrderListSuccuss(getAllOrderListResult result) {

        // The loading indicator is dismissed before any error code is examined, so it closes on
        // every path through this method.
        dissLoading();

        // The error code "015" only ends the load-more footer and keeps both the list and pageNum
        // unchanged.
        if (result.getErrorCode().equals("015")) {
            refresh.finishLoadmore();
            return;
        }

        getAllOrderListResult.BodyBean data = result.getData();

        // For code "0", a null data body clears the list; otherwise the records replace the list
        // or are appended, depending on refreshType.
        if (result.getErrorCode().equals("0")) {
            if (result.getData() == null) {
                if (mList != null) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
            } else {
                if (refreshType == 0) {
                    mList.clear();
                    mList.addAll(data.getRecords());
                    refresh.finishRefresh();
                    adapter.notifyDataSetChanged();
                } else if (refreshType == 1) {
                    mList.addAll(data.getRecords());
                    refresh.finishLoadmore();
                    adapter.notifyDataSetChanged();
                }
            }
            // The empty-state view follows the list size after each successful update.
            if (mList.size() == 0) {
                imgNoRecord.setVisibility(View.VISIBLE);
            } else {
                imgNoRecord.setVisibility(View.GONE);
            }
        } else {
            // Any other code shows the server message and then rolls back the paging state just
            // like a network failure.
            ToastUtils.show(result.getMsg());
            finishFailedRequest();
        }
    }

    @Override
    public void getOrderListFail(String errorMsg) {
        dissLoading();
        finishFailedRequest();
    }

    /**
     * For load-more, the page increment is undone so the next pull retries the same page; for
     * example, a failed load of page 3 sets pageNum back to 2. For refresh or first load, only the
     * header is finished.
     */
    private void finishFailedRequest() {
        if (refreshType == 1) {
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
            refresh.finishLoadmore();
        } else {
            refresh.finishRefresh();
        }
    }
}
