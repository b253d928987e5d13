/*
 * Shows a paged, pull-to-refresh list of service orders, filtered by a scrollable row of status
 * tabs. onCreate binds the views and calls initialize, which builds the tabs, sends the first
 * request (page 1, no status filter), creates the list adapter and then attaches the refresh and
 * load-more listeners. Every request goes through presenter.getFzPurchaseOrder with the shared
 * orderStatus, pageNum and requestType fields. Each response arrives in getPurchaseOrderSuccuss,
 * which replaces the rows for page 1 and appends them for later pages. Setting the public static
 * needRefresh flag makes the next onResume reload the list.
 */
package app.vision.com.zbb.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ReleaseListrBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import supplier.activity.OrderServiceDetailsActivity;
import supplier.bean.PurchaseOrder;
import supplier.bean.PurchaseOrderBean;
import supplier.bean.PurchaseOrderDetailsBean;
import supplier.presenter.SupplierPurchasePresenter;
import supplier.view.SupplierPurchaseView;

public class OrderServiceAct extends MvpActivity<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {
    ImageView iv_back;


    TextView tv_title;


    SmartRefreshLayout refreshSpell;


    LinearLayout ll_tab;
    TabLayout tl_order_manage;
    TextView tv_no_data_order;
    RecyclerView spell_group_recycler;
    /**
     * Public and static so code outside this instance can ask for a reload; onResume consumes it
     * once, and onCreate clears it so a value left over from earlier does not fire.
     */
    public static boolean needRefresh = false;
    private Context mContext;
    /**
     * Position of the selected tab; it starts at 0, which initTabPagerView selects, and
     * onTabSelected compares against it to skip the tab already shown.
     */
    private int curIndex = 0;
    /**
     * One-based page of the latest request. Refresh and tab changes reset it to 1, load-more
     * increments it, and getPurchaseOrderSuccuss treats 1 as "replace the list".
     */
    private int pageNum = 1;
    private List<String> tabList = new ArrayList<>();
    private SingleReAdpt groupAdpt;
    /**
     * The list handed to the adapter in initRecycle; it is cleared and filled in place and never
     * reassigned, so the adapter and this class share one instance.
     */
    private List<PurchaseOrder> spellGroupDatas = new ArrayList<>();

    /**
     * Status filter sent with every request; the empty string belongs to the first tab, and
     * onTabSelected sets it from the tab position.
     */
    private String orderStatus = "";
    /**
     * Passed unchanged as the last argument of every getFzPurchaseOrder call.
     */
    private int requestType = 1;


    @Override
    public SupplierPurchasePresenter createPresenter() {
        return new SupplierPurchasePresenter(this);
    }


    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initialize, because init and the tab setup use the bound
        // views immediately.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        needRefresh = false;
        initialize();
    }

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
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    /**
     * The other SupplierPurchaseView callbacks are left empty; getPurchaseOrderSuccuss is the one
     * that updates this screen.
     */
    @Override
    public void getDataSuccess(NewArrivalInfo listBeanX) {

    }

    @Override
    public void getDataFaild(String message) {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean dataBean) {

    }

    @Override
    public void getGroupInvitationListFail(String errorMsg) {

    }

    @Override
    public void delectProductFail() {

    }

    @Override
    public void deleteSuccuss(Active bean) {

    }

    @Override
    public void delectProductSuccess(int position) {

    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean info, int operationType) {

    }

    @Override
    public void updateOrderStatusSuccuss(Active info) {

    }

    @Override
    public void updateOrderStatusFail(String errorMsg) {

    }

    @Override
    public void getPurchaseOrderDetailsSuccuss( PurchaseOrderDetailsBean bean) {

    }

    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean info, int operationType) {
        // Closes whichever indicator started the request, pull-to-refresh or load-more; they are
        // checked separately so each is stopped if active.
        dissLoading();
        if (refreshSpell.isRefreshing()) {
            refreshSpell.finishRefresh();
        }
        if (refreshSpell.isLoading()) {
            refreshSpell.finishLoadmore();
        }
        if (info.getErrorCode().equals("0")) {
            // Page 1 comes from the first load, a refresh or a tab change, so old rows are
            // dropped; later pages append. For example, two pages of 10 records give 20 rows, and
            // a refresh returning 10 records leaves 10.
            if (pageNum == 1) {
                spellGroupDatas.clear();
            }
            List<PurchaseOrder> records = info.getData().getOrderPage().getRecords();
            spellGroupDatas.addAll(records);
            groupAdpt.notifyDataSetChanged();
            // The size is checked on the whole list after appending, so an empty later page keeps
            // the earlier rows visible; only an empty result with no kept rows shows the no-data
            // text.
            if (spellGroupDatas.size() == 0) {
                tv_no_data_order.setVisibility(View.VISIBLE);
                spell_group_recycler.setVisibility(View.GONE);
            } else {
                tv_no_data_order.setVisibility(View.GONE);
                spell_group_recycler.setVisibility(View.VISIBLE);
            }
        } else {
            // A failed later page is requested again on the next load-more.
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.show(info.getMsg());
        }
    }


    private void initialize() {
        // init runs first, so the initial request is sent before the refresh and load-more
        // listeners are attached.
        init();
        initRefresh();
    }

    private void initRefresh() {
        // Load-more fires only on an explicit pull-up, not automatically when the list reaches its
        // end.
        refreshSpell.setEnableAutoLoadmore(false);
        refreshSpell.setEnableLoadmore(true);
        refreshSpell.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if that page comes back with an error,
                // getPurchaseOrderSuccuss steps it back.
                pageNum++;
                presenter.getFzPurchaseOrder(2, orderStatus, "", pageNum, requestType);
            }
        });
        refreshSpell.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 with the current tab's status, so the response
                // replaces the list.
                pageNum = 1;
                presenter.getFzPurchaseOrder(2, orderStatus, "", pageNum, requestType);
            }
        });
    }

    private void init() {
        iv_back.setVisibility(View.VISIBLE);
        tv_title.setText("服务订单");
        tl_order_manage.setTabMode(TabLayout.MODE_SCROLLABLE);
        ll_tab.setVisibility(View.VISIBLE);
        // Builds the tab row and sends the first request, then creates the adapter that the
        // response fills.
        initTabPagerView();
        initRecycle();
        tl_order_manage.setVisibility(View.VISIBLE);
    }


    //初始化TableView
    private void initTabPagerView() {

        // Tab titles come from CommentUtils.orderServiceType in array order, so tab position i
        // matches array index i, which onTabSelected maps to a status.
        for (int i = 0; i < CommentUtils.orderServiceType.length; i++) {
            tabList.add(CommentUtils.orderServiceType[i]);
        }
        tl_order_manage.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            tl_order_manage.addTab(tl_order_manage.newTab().setText(tabList.get(i)));
        }
        // Selected before the listener below is added, so this selection sends no request of its
        // own; the explicit request follows.
        tl_order_manage.getTabAt(curIndex).select();
        reflex(tl_order_manage);
        // Initial load: page 1 with an empty status filter, matching tab 0.
        presenter.getFzPurchaseOrder(2, orderStatus, "", pageNum, requestType);
        tl_order_manage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab already shown does nothing, so no duplicate request is sent.
                if (curIndex == tab.getPosition()) {
                    return;
                }

                curIndex = tab.getPosition();
                // Maps tab position to the status value sent with the request; for example,
                // position 1 sends "2" and position 4 sends "12", while position 0 clears the
                // filter. A position with no case leaves orderStatus as it was.
                switch (curIndex) {
                    case 0:
                        orderStatus = "";

                        break;
                    case 1:
                        orderStatus = "2";
                        break;
                    case 2:
                        orderStatus = "3";

                        break;
                    case 3:
                        orderStatus = "4";

                        break;
                    case 4:
                        orderStatus = "12";

                        break;
                    case 5:
                        orderStatus = "13";

                        break;


                }


                // A new filter starts again from page 1, so the response replaces the previous
                // tab's rows.
                pageNum = 1;
                presenter.getFzPurchaseOrder(2, orderStatus, "", pageNum, requestType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }


        });

    }


    //设置线长宽
    private void reflex(final TabLayout tabLayout) {
        // Posted so it runs on a later pass of the UI thread rather than during setup, when the
        // tab text views are more likely to have a width; the zero-width fallback below covers the
        // case where they do not.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    // Reads private TabLayout fields by name. If a field is absent, the exception
                    // is caught below; tabs already changed before the failure stay changed, and
                    // the rest keep their default layout.
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用mTextView  用mTextView-->时刻与字数相同
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is removed so the tab's width comes only from the text width set
                        // below.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // measure(0, 0) passes UNSPECIFIED specs and yields the text's natural
                        // width when the view has not been laid out yet.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距 为了比较精确 所以转化为dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab is as wide as its text, with 10 dp on each side; for example, an
                        // 84 px label at density 3 gives an 84 px tab with 30 px margins on each
                        // side.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // Failures are only logged, and the tab strip stays as it was at that point.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28, and at density 3 gives 30.5, which truncates to 30.
        return (int) (dpValue * scale + 0.5f);
    }


    //初始化RecycleView
    private void initRecycle() {
        //设置布局管理器
        LinearLayoutManager wrapperLinearLayoutManager = new LinearLayoutManager(getActivity());
        wrapperLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        spell_group_recycler.setLayoutManager(wrapperLinearLayoutManager);

        // Binds each PurchaseOrder to an item_order_service row. The adapter is given
        // spellGroupDatas itself, and getPurchaseOrderSuccuss calls notifyDataSetChanged after
        // changing that list.
        groupAdpt = new SingleReAdpt<PurchaseOrder>(getActivity(), spellGroupDatas, R.layout.item_order_service) {

            @Override
            public void BindAdapterData(BaseReHolder mBaseViewHolder, int position, PurchaseOrder item) {
                TextView tv_order_no = (TextView) mBaseViewHolder.getView(R.id.tv_order_no);
                TextView tv_status = (TextView) mBaseViewHolder.getView(R.id.tv_status);
                TextView tv_company_name = (TextView) mBaseViewHolder.getView(R.id.tv_company_name);
                TextView tv_address = (TextView) mBaseViewHolder.getView(R.id.tv_address);
                TextView tv_time = (TextView) mBaseViewHolder.getView(R.id.tv_time);
                TextView tv_order_amount = (TextView) mBaseViewHolder.getView(R.id.tv_order_amount);
                /**
                 * 	2	待确认
                 3	已确认
                 4	待服务
                 6	已完成
                 8	已取消
                 11	已失效
                 12	待验收
                 13	待质保
                 */
                int status = item.getOrderStatus();
                // Maps the integer order status to a label; any value not listed falls through to
                // the default label.
                switch (status) {
                    case 2:
                        tv_status.setText("待确认");
                        break;
                    case 3:
                        tv_status.setText("已确认");
                        break;
                    case 4:
                        tv_status.setText("等待商家服务");
                        break;
                    case 6:
                        tv_status.setText("服务已完成");
                        break;
                    case 8:
                        tv_status.setText("订单取消");
                        break;
                    case 11:
                        tv_status.setText("已失效");
                        break;
                    case 12:
                        tv_status.setText("待验收");
                        break;
                    case 13:
                        tv_status.setText("质保中");
                        break;
                    default:
                        tv_status.setText("未知");
                        break;
                }
                tv_order_no.setText(" 订单号:" + item.getOrderNo());
                tv_company_name.setText(item.getMerchantName());
                tv_address.setText(item.getAddress());
                tv_time.setText(item.getOrderTime());
                // getPayMoney is converted with Double.valueOf and formatted by
                // PriceNumberFormatUtils.getPrice2, then the currency suffix is appended.
                tv_order_amount.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPayMoney()), true) + "元");
            }
        };
        spell_group_recycler.setAdapter(groupAdpt);
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes spellGroupDatas, the same list the adapter shows; the clicked
                // order's id is passed under the key "orderId" with OrderServiceDetailsActivity as
                // the target.
                BaseUtils.with(getActivity()).put("orderId", spellGroupDatas.get(position).getId()).into(OrderServiceDetailsActivity.class);
            }
        });

    }

    public void onViewClicked(View view) {
        // Wired to iv_back by the view binder; clicks from any other id are ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before autoRefresh, so one request produces one reload; autoRefresh
        // triggers the onRefresh listener, which resets to page 1.
        if (needRefresh) {
            needRefresh = false;
            refreshSpell.autoRefresh();
        }
    }
}
