/*
 * Shows a paged, pull-to-refresh list of purchase orders and lets the user search, open an order's
 * details, or, when started for a selection, return the tapped order. onCreate reads the query,
 * merchant, store type and mode from the launching Intent, sets the search hint, asks the
 * SmartRefreshLayout to refresh and builds the list in initRecycler. The refresh and load-more
 * listeners call the presenter with the shared pageNo and queryString. The answer arrives in
 * getPurchaseOrderSuccuss, which either replaces or appends to purchaseList, the list the adapter
 * renders. A search term delivered as an event rewrites queryString and starts a fresh refresh.
 */
package supplier.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import supplier.bean.PurchaseOrder;
import supplier.bean.PurchaseOrderBean;
import supplier.presenter.PurchaseOrderPresenter;
import supplier.view.PurchaseOrderView;

public class PurchaseOrderActivity extends MvpActivity<PurchaseOrderView, PurchaseOrderPresenter> implements PurchaseOrderView {
    /**
     * View fields are package-private and assigned by the generated binder when onCreate calls
     * ButterKnife.bind; they are null before that and after unbind.
     */
    ImageView ivFinishSupplierForPurchaseOrder;
    RelativeLayout rlPurchaseTitle;
    EditText etSearchPurchaseOrderContent;
    ImageView ivResetSearchPurchaseOrderContent;
    RelativeLayout rlPurchaseSearch;
    TextView ivSupplierPurchaseOrderNoData;
    RecyclerView recyclerViewSupplierPurchaseOrder;
    SmartRefreshLayout refreshSupplierPurchaseOrder;
    /**
     * Current search text sent with every page request; never null after onCreate, which turns a
     * missing extra into an empty string.
     */
    private String queryString = "";
    /**
     * Taken as-is from the Intent, so it stays null when the extra is absent, and is passed to the
     * presenter unchanged.
     */
    private String merchantId = "";
    private SingleReAdpt purchaseAdapter;
    /**
     * Page index for the next request: reset to 1 on refresh and raised by one on each load-more,
     * so after a refresh and two load-mores it is 3.
     */
    private int pageNo = 1;
    private int requestType = 1;//1刷新，0加载

    /**
     * Backing list the adapter holds by reference; it is cleared and refilled in place rather than
     * replaced, which is why notifyDataSetChanged alone redraws it.
     */
    private List<PurchaseOrder> purchaseList = new ArrayList<>();
    private int type;//为1时点击订单返回所选订单
    /**
     * Forwarded verbatim as the first argument of every presenter request.
     */
    private String storeType;

    @Override
    public PurchaseOrderPresenter createPresenter() {
        return new PurchaseOrderPresenter(this);
    }

    /**
     * Handles every page response. Any code other than "0" first stops a running refresh spinner.
     * "008" during a refresh empties the list and shows the empty view. "008" or "015" during a
     * load-more stops the spinner and shows a no-more-data toast, and both codes return early.
     * Only "0" adds records, and the requestType parameter, which shadows the field, decides
     * whether they replace or follow the current items.
     */
    @Override
    public void getPurchaseOrderSuccuss(PurchaseOrderBean purchaseOrderBean, int requestType) {
        dissLoading();
        if (!purchaseOrderBean.getErrorCode().equals("0")) {
            if (refreshSupplierPurchaseOrder.isRefreshing()) {
                refreshSupplierPurchaseOrder.finishRefresh();
            }
        }
        if (purchaseOrderBean.getErrorCode().equals("008")) {
            if (refreshSupplierPurchaseOrder.isRefreshing()) {
                refreshSupplierPurchaseOrder.finishRefresh();
                purchaseList.clear();
                purchaseAdapter.notifyDataSetChanged();
                ivSupplierPurchaseOrderNoData.setVisibility(View.VISIBLE);
            }
            if (refreshSupplierPurchaseOrder.isLoading()) {
                refreshSupplierPurchaseOrder.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (purchaseOrderBean.getErrorCode().equals("015")) {
            if (refreshSupplierPurchaseOrder.isLoading()) {
                refreshSupplierPurchaseOrder.finishLoadmore();
                ToastUtils.show("暂无更多数据");
            }
            return;
        } else if (purchaseOrderBean.getErrorCode().equals("0")) {
            ivSupplierPurchaseOrderNoData.setVisibility(View.GONE);
            // A refresh result clears the old rows before adding, so page 1 replaces the list; a
            // load-more result keeps them and appends the new page after them.
            if (requestType == 1) {
                if (refreshSupplierPurchaseOrder.isRefreshing()) {
                    refreshSupplierPurchaseOrder.finishRefresh();
                }
                purchaseList.clear();
            } else {
                if (refreshSupplierPurchaseOrder.isLoading()) {
                    refreshSupplierPurchaseOrder.finishLoadmore();
                }
            }
            // getData().getOrderPage().getRecords() is dereferenced without checks, so a "0"
            // response must carry all three levels.
            purchaseList.addAll(purchaseOrderBean.getData().getOrderPage().getRecords());
        }
        // Reached for "0" and for any code other than "008" and "015"; for those other codes the
        // list is unchanged and only the empty view is re-evaluated.
        purchaseAdapter.notifyDataSetChanged();
        if (purchaseList.size() < 1) {
            ivSupplierPurchaseOrderNoData.setVisibility(View.VISIBLE);
        } else {
            ivSupplierPurchaseOrderNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Only the search-message event is handled. Its data's toString becomes the new query and is
     * shown in the search box, and autoRefresh leads to a page-1 request through the refresh
     * listener.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_SEARCH_SPPLIER_PRUCHASE_MSG) {
            queryString = eventCenter.getEventData().toString();
            etSearchPurchaseOrderContent.setText(queryString);
            refreshSupplierPurchaseOrder.autoRefresh();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Constant.isStartIntent = false;
        // Query and merchant id come from the launching Intent; only the query is defaulted to an
        // empty string when absent.
        queryString = getIntent().getStringExtra("searchContent");
        merchantId = getIntent().getStringExtra("merchantId");
        if (queryString == null) {
            queryString = "";
        }
        // type defaults to 0. A value of 1 selects the shorter hint and makes item taps return the
        // order instead of opening its details.
        type = getIntent().getIntExtra("type", 0);
        storeType = getIntent().getStringExtra("storeType");
        if (type == 1) {
            etSearchPurchaseOrderContent.setHint("订单号/地址");
        } else {
            // Outside selection mode the hint follows the global loginType: 4, 3 and every other
            // value each get their own wording.
            if (Constant.loginType == 4) {
                etSearchPurchaseOrderContent.setHint("订单号/供应商/地址");
            } else if (Constant.loginType == 3) {
                etSearchPurchaseOrderContent.setHint("订单号/采购单位/供应商/地址");
            } else {
                etSearchPurchaseOrderContent.setHint("订单号/采购单位/地址");
            }
        }
        etSearchPurchaseOrderContent.setText(queryString);
        refreshSupplierPurchaseOrder.autoRefresh();
        // Automatic load-more on scroll is switched off, so further pages are fetched only when
        // the user pulls up.
        refreshSupplierPurchaseOrder.setEnableAutoLoadmore(false);
        // initRecycler must have run before the first response arrives, since
        // getPurchaseOrderSuccuss calls notifyDataSetChanged on purchaseAdapter.
        initRecycler();
    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Creates the adapter over purchaseList and maps each PurchaseOrder onto the item layout. It
     * also attaches the item-click, refresh and load-more listeners; the last two are the only
     * places that issue list requests.
     */
    private void initRecycler() {
        recyclerViewSupplierPurchaseOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        purchaseAdapter = new SingleReAdpt<PurchaseOrder>(getActivity(), purchaseList, R.layout.supplier_purchase_order_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PurchaseOrder purchaseOrder) {
                TextView tvPurchaseOrderItemOrderNo = (TextView) holder.getView(R.id.tv_purchase_order_item_order_no);
                TextView tvPurchaseOrderItemConsignee = (TextView) holder.getView(R.id.tv_purchase_order_item_consignee);
                TextView tvPurchaseOrderItemCompany = (TextView) holder.getView(R.id.tv_purchase_order_item_company);
                TextView tvPurchaseOrderItemVillage = (TextView) holder.getView(R.id.tv_purchase_order_item_village);
                TextView tvPurchaseOrderItemOrderAmount = (TextView) holder.getView(R.id.tv_purchase_order_item_order_amount);
                TextView tvPurchaseOrderItemAmount = (TextView) holder.getView(R.id.tv_purchase_order_item_amount);
                TextView tvPurchaseOrderItemTime = (TextView) holder.getView(R.id.tv_purchase_order_item_time);
                CardView cvPurchaseOrderItemOrderSucces = (CardView) holder.getView(R.id.cv_purchase_order_item_order_succuss);
                CardView cvPurchaseOrderItemOrderCancel = (CardView) holder.getView(R.id.cv_purchase_order_item_order_cancel);
                CardView cvPurchaseOrderItemPayType = (CardView) holder.getView(R.id.cv_purchase_order_item_pay_type);
                TextView tvPurchaseOrderItemPayType = (TextView) holder.getView(R.id.tv_purchase_order_item_pay_type);
                TextView tvPurchaseOrderItemOrderStatus = (TextView) holder.getView(R.id.tv_purchase_order_item_order_status);
                TextView tvPurchaseOrderItemConsigneeName = (TextView) holder.getView(R.id.tv_purchase_order_item_consignee_name);
                TextView tvPurchaseOrderItemCompanyName = (TextView) holder.getView(R.id.tv_purchase_order_item_company_name);
                TextView tvPurchaseOrderItemVillageName = (TextView) holder.getView(R.id.tv_purchase_order_item_village_name);
                TextView tvPurchaseOrderItemAmountName = (TextView) holder.getView(R.id.tv_purchase_order_item_amount_name);

                tvPurchaseOrderItemOrderNo.setText("订单号:" + purchaseOrder.getOrderNo());
                // Labels and values follow loginType: 1 and 4 show merchant name, phone and
                // contact, while 2 and 3 show store name and contact. Any other value leaves these
                // views as the recycled holder last showed them.
                switch (Constant.loginType) {
                    case 1:
                    case 4:
                        tvPurchaseOrderItemCompanyName.setText("供应商：");
                        tvPurchaseOrderItemCompany.setText(purchaseOrder.getMerchantName());
                        tvPurchaseOrderItemAmountName.setText("客户名：");
                        tvPurchaseOrderItemConsigneeName.setText("电话：");
                        tvPurchaseOrderItemVillageName.setText("地址：");
                        tvPurchaseOrderItemConsignee.setText(purchaseOrder.getTel());
                        tvPurchaseOrderItemAmount.setText(purchaseOrder.getContact());
                        String price1;
                        // For statuses 4 to 6 the amount is payMoney. Otherwise it is supplyMoney
                        // plus serviceMoney, so 100 and 5 are formatted together as 105 before 元
                        // is appended.
                        if (purchaseOrder.getOrderStatus() > 3 && purchaseOrder.getOrderStatus() < 7) {
                            price1 = PriceNumberFormatUtils.getPrice2(purchaseOrder.getPayMoney(), true) + "元";
                        } else {
                            price1 = PriceNumberFormatUtils.getPrice2(purchaseOrder.getSupplyMoney() + purchaseOrder.getServiceMoney(), true) + "元";
                        }
                        SpannableString spannableString1 = new SpannableString(price1);
                        // The span stops one character short of the end, so the trailing 元 keeps
                        // the default color. For a 6-character text such as 12.50元 only the first
                        // 5 characters are tinted.
                        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, (price1).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPurchaseOrderItemOrderAmount.setText(spannableString1);
                        break;
                    case 2:
                    case 3:
                        tvPurchaseOrderItemCompanyName.setText("采购公司：");
                        tvPurchaseOrderItemCompany.setText(purchaseOrder.getStoreName());
                        tvPurchaseOrderItemConsigneeName.setText("");
                        tvPurchaseOrderItemAmountName.setText("收货人：");
                        tvPurchaseOrderItemAmount.setText(purchaseOrder.getContact());
                        tvPurchaseOrderItemVillageName.setText("收货地址：");
                        String price = PriceNumberFormatUtils.getPrice2(purchaseOrder.getSupplyMoney() + purchaseOrder.getServiceMoney(), true) + "元";
                        SpannableString spannableString = new SpannableString(price);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4C0B")), 0, (price).length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvPurchaseOrderItemOrderAmount.setText(spannableString);
                        break;
                }
                tvPurchaseOrderItemVillage.setText(purchaseOrder.getAddress());
                // A createDate with a T separator has every T replaced by a space before display;
                // getCreateDate must not return null, or contains throws.
                if (purchaseOrder.getCreateDate().contains("T")) {
                    tvPurchaseOrderItemTime.setText(purchaseOrder.getCreateDate().replace("T", " "));
                } else {
                    tvPurchaseOrderItemTime.setText(purchaseOrder.getCreateDate());
                }
                // Statuses 1–5 and 9–11 show the status card with text, 6 and 7 show the pay-type
                // card, and 8 shows the cancel card. Status 11 alone uses a literal background
                // color. An unlisted status leaves the cards as the recycled holder had them.
                switch (purchaseOrder.getOrderStatus()) {
                    case 1:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("等待商家确认");
                        break;
                    case 2:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("等待商家确认");
                        break;
                    case 3:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("商家已确认");
                        break;
                    case 4:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("完成付款");
                        break;
                    case 5:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("商家出货");
                        break;
                    case 6:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        cvPurchaseOrderItemPayType.setVisibility(View.VISIBLE);
                        tvPurchaseOrderItemPayType.setText("已确认收货");
                        break;
                    case 7:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        cvPurchaseOrderItemPayType.setVisibility(View.VISIBLE);
                        tvPurchaseOrderItemPayType.setText("已评价");
                        break;
                    case 8:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        tvPurchaseOrderItemPayType.setText("订单取消");
                        break;
                    case 9:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("已付款待审核");
                        break;
                    case 10:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(getResources().getColor(R.color.oranange_backgroud_color));
                        tvPurchaseOrderItemOrderStatus.setText("付款审核拒绝");
                        break;
                    case 11:
                        cvPurchaseOrderItemOrderSucces.setVisibility(View.VISIBLE);
                        cvPurchaseOrderItemPayType.setVisibility(View.GONE);
                        cvPurchaseOrderItemOrderCancel.setVisibility(View.GONE);
                        tvPurchaseOrderItemOrderStatus.setBackgroundColor(Color.parseColor("#FF6B6B"));
                        tvPurchaseOrderItemOrderStatus.setText("已失效");
                        break;
                    default:
                        break;
                }
            }

        };
        recyclerViewSupplierPurchaseOrder.setAdapter(purchaseAdapter);
        purchaseAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int pos) {
                // In selection mode the tapped order goes back into the launching Intent as
                // dataBean and is returned with result code 8. The cast requires PurchaseOrder to
                // be Serializable, or it throws ClassCastException. Otherwise the order's id opens
                // PurchaseOrderDetailsActivity.
                if (type == 1) {
                    Intent intent = getIntent();
                    intent.putExtra("dataBean", (Serializable) purchaseList.get(pos));
                    setResult(8, intent);
                    finish();
                } else {
                    BaseUtils.with(PurchaseOrderActivity.this).put("orderId", purchaseList.get(pos).getId()).into(PurchaseOrderDetailsActivity.class);
                }
            }
        });
        refreshSupplierPurchaseOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always asks for page 1 and marks the request as a refresh; the second
                // presenter argument is always an empty string.
                pageNo = 1;
                requestType = 1;
                presenter.getMsgPurchaseOrder(storeType, "", merchantId, queryString, pageNo, requestType);
            }
        });
        refreshSupplierPurchaseOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is advanced before the request is sent, so the next load-more asks for
                // the following page whether or not this one returned records.
                pageNo += 1;
                requestType = 0;
                presenter.getMsgPurchaseOrder(storeType, "", merchantId, queryString, pageNo, requestType);
            }
        });
    }

    /**
     * 将时间戳转换为时间
     */
    public static String getDateToString(long time, String regix) {
        // time is milliseconds since the epoch and regix is a SimpleDateFormat pattern, applied in
        // the default time zone and locale; an invalid pattern throws IllegalArgumentException.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(regix);
        return sf.format(d);
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        // Layout id handed to the base activity; it must contain every id the view binder looks
        // up, or binding fails.
        return R.layout.activity_purchase_order;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Shared handler for the two views the binder wires: the back icon closes the screen, and
     * tapping the search field opens SearchActivity with fromType 5.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_supplier_for_purchase_order:
                finish();
                break;
            case R.id.et_search_purchase_order_content:
                BaseUtils.with(getActivity()).put("fromType", 5).into(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is reattached to the presenter on every resume, not only on creation.
        presenter.attachView(getMvpView());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event still goes on to super.onKeyDown
        // afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
