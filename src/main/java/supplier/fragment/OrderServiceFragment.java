/*
 * Shows a paged list of service orders split into status tabs, loading pages through
 * SupplierPurchasePresenter and rendering them in a RecyclerView inside a SmartRefreshLayout.
 * Views are bound in onCreateView; init then builds the tabs and adapter and issues the first
 * request, and initRefresh wires pull-to-refresh and load-more. Tab changes, refreshes and
 * load-more all call getFzPurchaseOrder with the shared orderStatus and pageNum fields.
 * getPurchaseOrderSuccuss reads pageNum to decide whether to replace or append spellGroupDatas,
 * the list the adapter renders. The static needRefresh flag lets onResume trigger a reload of the
 * first page.
 */
package supplier.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.bean.NewArrivalInfo;
import app.vision.com.zbb.base.MvpFragment;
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

public class OrderServiceFragment extends MvpFragment<SupplierPurchaseView, SupplierPurchasePresenter> implements SupplierPurchaseView {
    /**
     * Index of the selected tab; it starts at 0, which matches the empty orderStatus that the tab
     * switch assigns to position 0.
     */
    private int                       curIndex            = 0;
    /**
     * 1-based page of the latest request; 1 makes the next success replace the list, and any
     * higher value appends to it.
     */
    private int                       pageNum             = 1;
    private List<String>              tabList             = new ArrayList<>();
    /**
     * Static, so it is shared by every instance and outlives a single view; onCreateView clears it
     * and onResume consumes it.
     */
    public static boolean             needRefresh;
    /**
     * Backing list handed to groupAdpt; it is cleared and filled in place so the adapter keeps the
     * same reference, and item clicks index into it.
     */
    private List<PurchaseOrder>       spellGroupDatas     = new ArrayList<>();
    private SingleReAdpt              groupAdpt;
    private Context                   mContext;
    ImageView           iv_back;
    TextView            tv_title;
    SmartRefreshLayout  refreshSpell;
    LinearLayout        ll_tab;
    TabLayout           tl_order_manage;
    TextView            tv_no_data_order;
    RecyclerView        spell_group_recycler;
    /**
     * Status filter sent with every request: empty for the first tab, otherwise the code chosen in
     * onTabSelected.
     */
    private String orderStatus = "";
    private int requestType = 1;


    @Override
    public SupplierPurchasePresenter createPresenter() {
        return new SupplierPurchasePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run before initialize, because init and initRefresh dereference the bound view
        // fields.
        ButterKnife.bind(this, view);
        StatusBarUtil.setStatusBarLightMode(getActivity().getWindow());
        mContext = getActivity();
        // Cleared here so a flag raised before this view existed does not cause an extra reload on
        // the first onResume.
        needRefresh = false;
        initialize();
        return view;
    }


    private void initialize() {
        init();
        initRefresh();
    }


    private void initRefresh() {
        // With auto load-more off, the next page is requested only when the user pulls up at the
        // end of the list.
        refreshSpell.setEnableAutoLoadmore(false);
        refreshSpell.setEnableLoadmore(true);
        refreshSpell.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request so the success handler sees a value above
                // 1 and appends; for example, after pages 1 and 2 the next pull asks for page 3.
                pageNum++;
                presenter.getFzPurchaseOrder(2,orderStatus, "", pageNum,requestType);
            }
        });
        refreshSpell.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getPurchaseOrderSuccuss drop the old rows before adding the
                // fresh first page.
                pageNum = 1;
                presenter.getFzPurchaseOrder(2,orderStatus, "", pageNum,requestType);

            }
        });
    }


    private void init() {
        tv_title.setText("服务订单");
        // 0 is TabLayout.MODE_SCROLLABLE, so tabs keep their own widths and scroll sideways, which
        // the per-tab resizing in reflex depends on.
        tl_order_manage.setTabMode(0);
        ll_tab.setVisibility(View.VISIBLE);
        initTabPagerView();
        initRecycle();
        tl_order_manage.setVisibility(View.VISIBLE);

    }

    private void initTabPagerView() {
        // Tab titles come from CommentUtils.orderServiceType, and their order must match the
        // position-to-status switch in onTabSelected.
        for (int i = 0; i < CommentUtils.orderServiceType.length; i++) {
            tabList.add(CommentUtils.orderServiceType[i]);
        }
        tl_order_manage.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            tl_order_manage.addTab(tl_order_manage.newTab().setText(tabList.get(i)));
        }
        // Selected before the listener is attached, so this does not fire onTabSelected; the first
        // page is requested explicitly below instead.
        tl_order_manage.getTabAt(curIndex).select();
        //给每个Tab设置左右边距
        reflex(tl_order_manage);
        // Initial load with pageNum 1 and an empty orderStatus, whose result replaces the
        // still-empty list.
        presenter.getFzPurchaseOrder(2,orderStatus, "", pageNum,requestType);

        tl_order_manage.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips a new request when the already-current position is reported again.
                if (curIndex == tab.getPosition()) {
                    return;
                }
                curIndex = tab.getPosition();
                // tab index -> order status filter sent to the server
                switch (curIndex){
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
                // A new filter restarts at page 1 so the success handler discards the previous
                // tab's rows; for example, choosing tab 4 sends status "12" for page 1.
                pageNum = 1;
                presenter.getFzPurchaseOrder(2, orderStatus, "", pageNum,requestType);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initRecycle() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        spell_group_recycler.setLayoutManager(manager);
        // Each row inflates item_order_service and is filled from one PurchaseOrder of
        // spellGroupDatas.
        groupAdpt = new SingleReAdpt<PurchaseOrder>(getActivity(), spellGroupDatas, R.layout.item_order_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PurchaseOrder data) {
                TextView tv_order_no = (TextView) holder.getView(R.id.tv_order_no);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                TextView tv_company_name = (TextView) holder.getView(R.id.tv_company_name);
                TextView tv_address = (TextView) holder.getView(R.id.tv_address);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_order_amount = (TextView) holder.getView(R.id.tv_order_amount);
                // Turns the numeric status from the server into a label; codes 12 and 13 match the
                // filters sent for tabs 4 and 5, and codes not listed set no text here.
                switch (data.getOrderStatus()){
                    case 2:
                        tv_status.setText("待确认");
                        break;
                    case 3:
                        tv_status.setText("已确认");
                        break;
                    case 4:
                        tv_status.setText("等待商家服务");//等待商家服务
                        break;
                    case 6:
                        tv_status.setText("服务已完成");//服务已完成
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

                }
                tv_order_no.setText(" 订单号:"+data.getOrderNo());
                tv_company_name.setText(data.getMerchantName());
                tv_address.setText(data.getAddress());
                tv_time.setText(data.getOrderTime());
                // payMoney is parsed with Double.valueOf and formatted by
                // PriceNumberFormatUtils.getPrice2 before the currency suffix is appended.
                tv_order_amount.setText(PriceNumberFormatUtils.getPrice2(Double.valueOf(data.getPayMoney()), true) + "元");
            }
        };
        spell_group_recycler.setAdapter(groupAdpt);
        groupAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes spellGroupDatas directly, relying on the adapter showing that
                // list in the same order; the order id is passed under key "orderId" through
                // BaseUtils to OrderServiceDetailsActivity.
                BaseUtils.with(getActivity()).put("orderId",spellGroupDatas.get(position).getId()).into(OrderServiceDetailsActivity.class);
            }
        });
    }


    /**
     * Reaches TabLayout's private mTabStrip and each tab view's private mTextView by reflection,
     * then resizes every tab to its text width with 10dp margins on both sides. The work is posted
     * so it runs after layout, when text widths are known. At density 2, a title 84px wide gives a
     * tab 84px wide with 20px on each side, occupying 124px.
     */
    private void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    // setAccessible is required because these are private fields of the support
                    // library classes.
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab view is exactly as wide as its text.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports 0; measure(0, 0) passes UNSPECIFIED
                        // specs so it reports its natural text width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Width and margins go on the layout params rather than padding, because
                        // the indicator follows the tab view's own width.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    // If either field is not found, the stack trace is printed and any tabs not
                    // yet processed keep their default sizing.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts dp to px, rounding to the nearest pixel: 10dp at density 2.625 gives 26.25 + 0.5 =
     * 26.75, cast to 26; at density 1.5 it gives 15.5, cast to 15.
     */
    private int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed before refreshing so later resumes do not reload again; autoRefresh
        // puts the layout into refreshing, which calls the OnRefreshListener and reloads page 1.
        if (needRefresh) {
            needRefresh = false;
            refreshSpell.autoRefresh();
        }

    }

    @Override
    public int getContentViewLayoutId() {
        // The base MvpFragment inflates this layout, and it must contain all seven ids the
        // ViewBinder requires.
        return R.layout.act_order_service;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onFragmentFirstVisible() {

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
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in onCreateView through the generated ViewBinder.
        ButterKnife.unbind(this);
    }

    /**
     * These SupplierPurchaseView callbacks do nothing on this screen; only getPurchaseOrderSuccuss
     * updates the list.
     */
    @Override
    public void getDataSuccess(NewArrivalInfo inf) {

    }

    @Override
    public void getDataFaild(String msg) {

    }

    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean data) {

    }

    @Override
    public void getGroupInvitationListFail(String msg) {

    }

    @Override
    public void getReleaseListSuccuss(ReleaseListrBean bean, int type) {

    }

    @Override
    public void getPurchaseOrderSuccuss(final PurchaseOrderBean bean, int type) {
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request, so neither keeps spinning after a successful callback.
        dissLoading();
        if (refreshSpell.isRefreshing()) {
            refreshSpell.finishRefresh();
        }
        if (refreshSpell.isLoading()) {
            refreshSpell.finishLoadmore();
        }
        // An errorCode of "0" means success; any other code shows the bean's message and leaves
        // the list as it was.
        if (bean.getErrorCode().equals("0")) {
            // pageNum 1 marks a fresh load (first load, tab change or refresh), so old rows are
            // dropped; higher pages append.
            if (pageNum == 1) {
                spellGroupDatas.clear();
            }
            spellGroupDatas.addAll(bean.getData().getOrderPage().getRecords());
            groupAdpt.notifyDataSetChanged();
            // The empty-state text replaces the list only when no rows are held in total, so an
            // empty later page keeps the rows already shown.
            if (spellGroupDatas.size() == 0) {
                tv_no_data_order.setVisibility(View.VISIBLE);
                spell_group_recycler.setVisibility(View.GONE);
            } else {
                tv_no_data_order.setVisibility(View.GONE);
                spell_group_recycler.setVisibility(View.VISIBLE);

            }
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getPurchaseOrderDetailsSuccuss(PurchaseOrderDetailsBean bean) {

    }

    @Override
    public void updateOrderStatusSuccuss(Active bean) {

    }

    @Override
    public void updateOrderStatusFail(String msg) {

    }

    @Override
    public void deleteSuccuss(Active bean) {

    }

    @Override
    public void delectProductSuccess(int id) {

    }

    @Override
    public void delectProductFail() {

    }
}
