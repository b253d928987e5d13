package message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.order.OrderDetailsAct;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.bean.getAllOrderListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import message.Activity.MessageActivity;

import supplier.activity.OrderServiceDetailsActivity;
import supplier.activity.PurchaseOrderDetailsActivity;
import supplier.bean.SupplierToDoBean;
import supplier.bean.ToDoListResult;
import supplier.presenter.SupplierToDoPresenter;
import supplier.view.SupplierToDoView;

/**
 * The presenter answers through the ...Succuss callbacks below, and every request path here calls
 * presenter.attachView(getMvpView()) before asking.
 */
public class ToDoFragment extends MvpFragment<SupplierToDoView, SupplierToDoPresenter> implements SupplierToDoView {

    TextView tvNoData;
    /**
     * Static, so it is shared by every instance; each request path in this class sets it to 1
     * before calling the presenter.
     */
    public static int REQUEST_URL = 1;
    private Context mContext;
    private SingleReAdpt myAdapter;
    /**
     * Page sent with each list request, starting at 1. Load-more raises it before the call, and
     * refresh, delete and resume reset it to 1. The list handlers lower it again for a failed
     * later page.
     */
    private int pageNo = 1;
    SmartRefreshLayout refresh;
    RecyclerView rv_todo;
    /**
     * The same list object is given to the adapter and read by position in the row click handlers;
     * it is cleared and appended in place, then notifyDataSetChanged is called.
     */
    private List<SupplierToDoBean> toDoBeans = new ArrayList<>();
    /**
     * comId and substationId are chosen once in onCreateView from the login type and reused by
     * every later list request.
     */
    private String comId;
    private String substationId;

    public static boolean isRead = false;
    private Handler mHandler;
    /**
     * Copied from getMsgCountSuccess and handed to MessageActivity by setUnReadNum.
     */
    int dealtWithCount;

    public ToDoFragment(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Leaves mHandler null; the other constructor is the only place it is set.
     */
    public ToDoFragment() {
    }
    @Override
    protected void onFragmentFirstVisible() {
        Log.d(TAG, "onFragmentFirstVisible");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter event) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_todo;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public SupplierToDoPresenter createPresenter() {
        return new SupplierToDoPresenter(getActivity());
    }

    /**
     * ButterKnife.bind must run before initRecycler and the refresh listener setup, since both use
     * tvNoData, rv_todo and refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Resets paging so a rebuilt view starts over at page 1.
        pageNo = 1;
        REQUEST_URL = 1;
        presenter.attachView(getMvpView());

        // Login type 1 takes comId from the account's store and type 4 from its worker, while
        // types 2 and 99 take both ids from gysLoginBean. Type 3 sends an empty comId with the
        // fzUserBean id as substation id. Any other type keeps whatever the fields held before.
        if (Constant.loginType == 1) {
            comId = Constant.accountResult.getData().getStore().getId();
            substationId = "";
        } else if (Constant.loginType == 4) {
            comId = Constant.accountResult.getData().getWorker().getId();
            substationId = "";
        } else if (Constant.loginType == 2 || Constant.loginType == 99) {
            comId = Constant.gysLoginBean.getId();
            substationId = Constant.gysLoginBean.getSubstationId();
        } else if (Constant.loginType == 3) {
            comId = "";
            substationId = Constant.fzUserBean.getId();

        }
        // A missing substation id becomes an empty string; for example, a type-2 account whose
        // gysLoginBean has no substation id sends "".
        if(substationId==null){
            substationId = "";
        }
        // Types 4 and 1 use the buyer list call and every other type uses getToDoList; the same
        // split repeats in every reload path below.
        if (Constant.loginType == 4 || Constant.loginType == 1) {
            presenter.getBuyerToDoList(comId, substationId, pageNo);
        } else {
            presenter.getToDoList(comId, substationId, pageNo);
        }
        // The result handlers call myAdapter.notifyDataSetChanged, so they depend on this adapter
        // having been created.
        initRecycler();

        // Load-more fires only on an explicit pull, not automatically when the list end is
        // reached.
        refresh.setEnableAutoLoadmore(false);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before it is requested. If the result is null, or carries a
                // code other than "0" and "008", the handler lowers it again; for example, page 2
                // failing puts pageNo back to 1.
                pageNo++;
                REQUEST_URL = 1;
                presenter.attachView(getMvpView());
                if (Constant.loginType == 4 || Constant.loginType == 1) {
                    presenter.getBuyerToDoList(comId, substationId, pageNo);
                } else {
                    presenter.getToDoList(comId, substationId, pageNo);
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新数据
                refreshData();
            }
        });
        return view;
    }
    /**
     * 刷新数据
     */
    public void refreshData(){
        // Used by pull-to-refresh and by onResume. When presenter is null nothing is requested,
        // but pageNo is still reset to 1.
        pageNo = 1;
        REQUEST_URL = 1;
        if (presenter != null) {
            presenter.attachView(getMvpView());
            if (Constant.loginType == 4 || Constant.loginType == 1) {
                presenter.getBuyerToDoList(comId, substationId, pageNo);
            } else {
                presenter.getToDoList(comId, substationId, pageNo);
            }
        }
    }

    /**
     * Shows the empty text from the current list size, then installs a single-layout adapter whose
     * row binding below reads one SupplierToDoBean per position.
     */
    private void initRecycler() {
        if (toDoBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        rv_todo.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAdapter = new SingleReAdpt<SupplierToDoBean>(getActivity(), ToDoFragment.this.toDoBeans, R.layout.supplier_message_untreated_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, SupplierToDoBean item) {
                TextView tv_order_no, tv_company, tv_content, tv_time;
                ImageView iv_point;
                Button btnDelete;
                tv_order_no = (TextView) holder.getView(R.id.tv_supplier_message_untreated_item_order_no);
                tv_company = (TextView) holder.getView(R.id.tv_supplier_message_untreated_item_company);
                tv_content = (TextView) holder.getView(R.id.tv_supplier_message_untreated_item_content);
                tv_time = (TextView) holder.getView(R.id.tv_supplier_message_untreated_item_time);
                iv_point = (ImageView) holder.getView(R.id.iv_supplier_message_untreated_point);
                btnDelete = (Button) holder.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(mContext);
                        REQUEST_URL = 1;
                        presenter.attachView(getMvpView());
                        presenter.deleteToDoMsg(ToDoFragment.this.toDoBeans.get(position).getId());
                    }
                });
                tv_order_no.setText("订单号：" + item.getOrderNum());
                // For login type 4 a null unit hides the company line, and purchase order type "2"
                // picks the service-provider label over the supplier label. Other types show the
                // store name, or a fixed fallback text when it is empty.
                if (Constant.loginType == 4) {
                    if (item.getUnit() == null) {
                        tv_company.setVisibility(View.GONE);
                    } else {
                        tv_company.setVisibility(View.VISIBLE);
                        if (item.getPurchaseOrderType() != null && item.getPurchaseOrderType().equals("2")) {
                            tv_company.setText("服务商：" + item.getUnit());
                        } else {
                            tv_company.setText("供应商：" + item.getUnit());
                        }
                    }
                } else {

                    if (StringUtil.isEmpty(item.getStoreName())) {
                        tv_company.setText("采购单位：" + "未知");
                    } else {
                        tv_company.setText("采购单位：" + item.getStoreName());
                    }
                }

                tv_content.setText(item.getContent());
                tv_time.setText(item.getTime());
                // An isRead of 0 hides the dot and any other value shows it; isReadSuccuss sets 0
                // once the server accepts the read call.
                if (item.getIsRead() == 0) {
                    iv_point.setVisibility(View.GONE);
                } else {
                    iv_point.setVisibility(View.VISIBLE);
                }
                LinearLayout item_ll = (LinearLayout) holder.getView(R.id.item_ll);
                //点击查看详情
                item_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row with isRead 1 goes through presenter.getIsRead first, and
                        // isReadSuccuss then opens the details with the same routing as the else
                        // branch.
                        if (ToDoFragment.this.toDoBeans.get(position).getIsRead() == 1) {
                            showLoading(mContext);
                            REQUEST_URL = 1;
                            presenter.attachView(getMvpView());
                            presenter.getIsRead(ToDoFragment.this.toDoBeans.get(position).getId(), ToDoFragment.this.toDoBeans.get(position));
                        } else {
                            // Message type "1" fetches the order by number and opens
                            // OrderDetailsAct from getOrderListSuccuss. Other types open
                            // PurchaseOrderDetailsActivity with id and orderId, except for login
                            // type 99 or purchase order type "2", which open
                            // OrderServiceDetailsActivity with orderId only.
                            if (ToDoFragment.this.toDoBeans.get(position).getMsgType().equals("1")) {
                                showLoading(mContext);
                                presenter.getMyOrderListInfo(ToDoFragment.this.toDoBeans.get(position).getOrderNum());
                            } else {
                                if (Constant.loginType != 99 && (ToDoFragment.this.toDoBeans.get(position).getPurchaseOrderType() == null
                                        || !ToDoFragment.this.toDoBeans.get(position).getPurchaseOrderType().equals("2"))) {
                                    BaseUtils.with(mContext)
                                            .put("id", ToDoFragment.this.toDoBeans.get(position).getId())
                                            .put("orderId", ToDoFragment.this.toDoBeans.get(position).getOrderId())
                                            .into(PurchaseOrderDetailsActivity.class);
                                } else {
                                    BaseUtils.with(getActivity())
                                            .put("orderId", ToDoFragment.this.toDoBeans.get(position).getOrderId())
                                            .into(OrderServiceDetailsActivity.class);
                                }
                            }
                        }
                    }
                });
            }
        };
        rv_todo.setAdapter(myAdapter);
    }

    /**
     * Parses from position 0 in yyyy-MM-dd HH:mm:ss form. This ParsePosition overload returns null
     * instead of throwing when the text does not match, and ignores any text after a match.
     */
    public static Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(strDate, pos);
    }

    /**
     * Handles both page-1 and load-more results for the buyer list, in a fixed order. "008"
     * returns early; then page 1 clears the rows, a failed later page lowers pageNo, and the
     * refresh animations stop. Rows are appended only for "0", and last the empty text and loading
     * indicator are updated.
     */
    @Override
    public void buyerToDoListSuccuss(ToDoListResult listResult) {

        // A "008" result leaves rows and pageNo untouched; only a running load-more also shows a
        // toast.
        if (listResult != null && listResult.getErrorCode().equals("008")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            dissLoading();
            return;
        }
        // Clearing happens before the result is checked, so a null page-1 result leaves an empty
        // list and shows the no-data text.
        if (pageNo == 1) {
            toDoBeans.clear();
            myAdapter.notifyDataSetChanged();
        }
        // Undoes the load-more increment; for example, pageNo 3 with a null result becomes 2, so
        // the next pull asks for page 3 again.
        if (pageNo > 1 && (listResult == null || !listResult.getErrorCode().equals("0"))) {
            pageNo--;
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        if (listResult == null) {
            dissLoading();
            return;
        }
        if (listResult.getErrorCode().equals("0")) {
            if (listResult.getData() != null) {
                // Each record becomes one SupplierToDoBean; when its store name is null, the store
                // contacts are used in its place.
                for (int i = 0; i < listResult.getData().getRecords().size(); i++) {
                    String storeName = listResult.getData().getRecords().get(i).getStoreName();
                    if (storeName == null) {
                        storeName = listResult.getData().getRecords().get(i).getStoreContacts();
                    }
                    // Type 4 passes getmName as the fifth constructor argument and other types
                    // pass getComName; every other argument is the same.
                    if (Constant.loginType == 4) {
                        toDoBeans.add(new SupplierToDoBean(listResult.getData().getRecords().get(i).getOrderType(), listResult.getData().getRecords().get(i).getId(), listResult.getData().getRecords().get(i).getOrderId(), listResult.getData().getRecords().get(i).getOrderNo(), listResult.getData().getRecords().get(i).getmName(), listResult.getData().getRecords().get(i).getMessage(), listResult.getData().getRecords().get(i).getCreateTime(), listResult.getData().getRecords().get(i).getIsRead(), storeName, listResult.getData().getRecords().get(i).getPurchaseOrderType()));
                    } else {
                        toDoBeans.add(new SupplierToDoBean(listResult.getData().getRecords().get(i).getOrderType(), listResult.getData().getRecords().get(i).getId(), listResult.getData().getRecords().get(i).getOrderId(), listResult.getData().getRecords().get(i).getOrderNo(), listResult.getData().getRecords().get(i).getComName(), listResult.getData().getRecords().get(i).getMessage(), listResult.getData().getRecords().get(i).getCreateTime(), listResult.getData().getRecords().get(i).getIsRead(), storeName, listResult.getData().getRecords().get(i).getPurchaseOrderType()));
                    }
                }
            }

            // New rows are added only for error code "0". Other codes leave the rows as they were,
            // except that a page-1 request has already cleared them.
            myAdapter.notifyDataSetChanged();
        }
        // tvNoData is null-checked because the binder's unbind sets it to null.
        if (tvNoData != null) {
            if (toDoBeans.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        dissLoading();
    }

    /**
     * Runs the same steps in the same order as buyerToDoListSuccuss for the other list call. The
     * only change is that the loop is guarded by a null check on getData().getRecords() rather
     * than getData().
     */
    @Override
    public void toDoListSuccuss(ToDoListResult listResult) {

        if (listResult != null && listResult.getErrorCode().equals("008")) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            if (refresh.isLoading()) {
                refresh.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            dissLoading();
            return;
        }
        // Notifying right after the clear keeps the adapter in step with the emptied list before
        // any later return.
        if (pageNo == 1) {
            toDoBeans.clear();
            myAdapter.notifyDataSetChanged();
        }
        // Same rollback as the buyer handler, for a null result or any code other than "0".
        if (pageNo > 1 && (listResult == null || !listResult.getErrorCode().equals("0"))) {
            pageNo--;
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
        if (listResult == null) {
            dissLoading();
            return;
        }
        if (listResult.getErrorCode().equals("0")) {
            if (listResult.getData().getRecords() != null) {
                for (int i = 0; i < listResult.getData().getRecords().size(); i++) {
                    String storeName = listResult.getData().getRecords().get(i).getStoreName();
                    if (storeName == null) {
                        storeName = listResult.getData().getRecords().get(i).getStoreContacts();
                    }
                    if (Constant.loginType == 4) {
                        toDoBeans.add(new SupplierToDoBean(listResult.getData().getRecords().get(i).getOrderType(), listResult.getData().getRecords().get(i).getId(), listResult.getData().getRecords().get(i).getOrderId(), listResult.getData().getRecords().get(i).getOrderNo(), listResult.getData().getRecords().get(i).getmName(), listResult.getData().getRecords().get(i).getMessage(), listResult.getData().getRecords().get(i).getCreateTime(), listResult.getData().getRecords().get(i).getIsRead(), storeName, listResult.getData().getRecords().get(i).getPurchaseOrderType()));
                    } else {
                        toDoBeans.add(new SupplierToDoBean(listResult.getData().getRecords().get(i).getOrderType(), listResult.getData().getRecords().get(i).getId(), listResult.getData().getRecords().get(i).getOrderId(), listResult.getData().getRecords().get(i).getOrderNo(), listResult.getData().getRecords().get(i).getComName(), listResult.getData().getRecords().get(i).getMessage(), listResult.getData().getRecords().get(i).getCreateTime(), listResult.getData().getRecords().get(i).getIsRead(), storeName, listResult.getData().getRecords().get(i).getPurchaseOrderType()));
                    }
                }
            }

            myAdapter.notifyDataSetChanged();
        }
        if (tvNoData != null) {
            if (toDoBeans.size() == 0) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }
        dissLoading();
    }

    /**
     * Runs after a row click's read call. On code "0" the item is set to read and the list
     * redrawn, so its dot hides. The detail routing below runs whatever the code was.
     */
    @Override
    public void isReadSuccuss(Active active, SupplierToDoBean item) {
        dissLoading();
        if (active.getErrorCode().equals("0")) {
            item.setIsRead(0);
            myAdapter.notifyDataSetChanged();
        }
        if (item.getMsgType().equals("1")) {
            showLoading(mContext);
            presenter.getMyOrderListInfo(item.getOrderNum());
        } else {
            if (Constant.loginType != 99 && (item.getPurchaseOrderType() == null || !item.getPurchaseOrderType().equals("2"))) {
                BaseUtils.with(mContext)
                        .put("id", item.getId())
                        .put("orderId", item.getOrderId())
                        .into(PurchaseOrderDetailsActivity.class);
            } else {
                BaseUtils.with(getActivity())
                        .put("orderId", item.getOrderId())
                        .into(OrderServiceDetailsActivity.class);
            }
        }
        // The login type here comes from SpUtils rather than Constant.loginType; only type 4 asks
        // the presenter for the total unread count.
        if(SpUtils.getInstance(getActivity()).getLoginType()==4){
            presenter.getTotalUnReadMsgNum();
        }

    }

    /**
     * On success page 1 is reloaded without closing the loading indicator shown by the delete
     * click; the list handler's dissLoading closes it on every path. On failure the indicator is
     * closed here and the server message is shown.
     */
    @Override
    public void toDoDeleteSuccuss(Active active) {
        if (active.getErrorCode().equals("0")) {
            ToastUtils.show("删除成功");
            pageNo = 1;
            REQUEST_URL = 1;
            presenter.attachView(getMvpView());
            if (Constant.loginType == 4 || Constant.loginType == 1) {
                presenter.getBuyerToDoList(comId, substationId, pageNo);
            } else {
                presenter.getToDoList(comId, substationId, pageNo);
            }
        } else {
            dissLoading();
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void getOrderListSuccuss(getAllOrderListResult item) {
        // The loading indicator closes first, so every return below leaves it hidden.
        dissLoading();
        // A "015" code, a null result or null data opens nothing. Otherwise the first record of
        // the returned page is passed as a Serializable extra to OrderDetailsAct.
        if (item != null && item.getErrorCode().equals("015")) {
            return;
        }
        if (item != null) {
            if (item.getData() != null) {
                getAllOrderListResult.BodyBean body = item.getData();
                BaseUtils.with(mContext).put("data", (Serializable) body.getRecords().get(0)).into(OrderDetailsAct.class);
            }
        }

    }

    @Override
    public void getOrderListFail(String msg) {

    }

    @Override
    public void getMsgCountSuccess(MsgCountBean msgCountBean) {
        // The count is stored and pushed to the host only for a non-null result with code "0";
        // anything else leaves dealtWithCount as it was.
        if(msgCountBean!=null){
            if(msgCountBean.getErrorCode().equals("0")){
                dealtWithCount=msgCountBean.getData().getDealtWithCount();
                setUnReadNum();
            }

        }
    }

    /**
     * When OrderDetailsAct.isAKeySuccess is set, the flag is cleared and page 1 is requested.
     * refreshData at the end then requests page 1 as well, so that case sends two list requests.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 一键操作成功后重新加载
        if (OrderDetailsAct.isAKeySuccess) {
            OrderDetailsAct.isAKeySuccess = false;
            pageNo = 1;
            REQUEST_URL = 1;
            if (presenter != null) {
                presenter.attachView(getMvpView());
                if (Constant.loginType == 4 || Constant.loginType == 1) {
                    presenter.getBuyerToDoList(comId, substationId, pageNo);
                } else {
                    presenter.getToDoList(comId, substationId, pageNo);
                }
            }
        }
        // The static isRead flag is reset on every resume, before the reload.
        isRead = false;
        refreshData();
    }
    /**
     * Does nothing when the fragment is detached or hosted by another activity; otherwise it
     * passes index 0 and the stored count to MessageActivity.refreshUnRead.
     */
    private void setUnReadNum() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        if (!(activity instanceof MessageActivity)) return;

        int unreadNum = dealtWithCount;

        ((MessageActivity) activity).refreshUnRead(0, unreadNum);
    }
    /**
     * 获取未读消息数量
     */
    public int getUnReadNum() {
        if (toDoBeans == null) {
            return 0;
        }

        int count = 0;

        if (toDoBeans.size() > 0) {
            for (int i = 0; i < toDoBeans.size(); i++) {
                if (toDoBeans.get(i).getIsRead()==1) count++;
            }
        }

        return count;
    }
}
