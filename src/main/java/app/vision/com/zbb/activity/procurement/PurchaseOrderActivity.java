/*
 * Shows a cart of products grouped by merchant and lets the user select items, edit them, delete
 * them and submit an order for the selection to a chosen site address. The cart arrives in the
 * intent. getCarList groups the products into mDataList and tags each one with a "group,position"
 * index string. The adapter reports selection changes through handler message 100, and event-bus
 * events update the remark entries and the price-difference entries, both matched by that index.
 * upDataBottom recomputes the count and total after each change, and saveOrderRequest builds one
 * JSON object per selected merchant for presenter.commitOrder.
 */
package app.vision.com.zbb.activity.procurement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.order.OrderDetailsAct;
import app.vision.com.zbb.activity.order.OrderSubmitSucActivity;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.adapter.PurchaseOrderAdapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BottomEntity;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.bean.PurchaseOrderListEntity;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.bean.TopEntity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.PurchaseOrderPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPurcahseOrderView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseOrderActivity extends MvpActivity<IPurcahseOrderView, PurchaseOrderPresenter> implements IPurcahseOrderView {

    /**
     * The presenter built here is what the base class exposes as presenter. It is used for
     * commitOrder, getCartListInfo and deleteCartAllList.
     */
    @Override
    public PurchaseOrderPresenter createPresenter() {
        return new PurchaseOrderPresenter(getActivity());
    }

    /**
     * These view fields are filled by the binder during onCreate and set to null in onDestroy.
     * They are only usable between those two points.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    View viewLine;
    TextView tvOrderPrice;
    TextView tvAddPrice;
    TextView tvSelectNum;
    TextView tvTotalPrice;
    AutoLinearLayout layoutSubmitOrder;
    ImageView imageCarDefault;
    TextView tvDelete;
    AutoLinearLayout layooutBottom;
    SmartRefreshLayout refresh;
    AutoLinearLayout content_ll;
    ListView purchaseListView;
    AutoLinearLayout type_ll;

    /**
     * Created in initListView from mDataList, mRemarkList and handler, so it must exist before
     * getCarList runs.
     */
    private PurchaseOrderAdapter mPurchaseOrderAdapter;

    ImageView imgSelect;
    private Context mContext;
    /**
     * Merchant ids in the order their groups were created. Position i here matches group i in
     * mDataList, so indexOf(merchantId) yields a group index.
     */
    private List<String> mCompanyDataList = new ArrayList<>();
    /**
     * One entry per merchant, each holding that merchant's products. An item's index string is
     * read as "position in this list, position in the group's list".
     */
    private List<PurchaseOrderListEntity> mDataList = new ArrayList<>();
    /**
     * Rebuilt from the choice flags by updateSelectMat; it reflects the flags only as of its last
     * call.
     */
    private List<PurchaseOrderListResult.DataBean> selectIds = new ArrayList<>();
    /**
     * Distinct merchant ids of the selected items, in first-seen order. saveOrderRequest emits one
     * JSON object per id.
     */
    private List<String> selectMerchantIds = new ArrayList<>();
    /**
     * Per-item edits. Event handlers and deletion match them by index string, while
     * saveOrderRequest matches them by id.
     */
    private List<MatrialInfoBean> mRemarkList = new ArrayList<>();
    /**
     * Entries received through event 13107, kept unique by their materials index.
     */
    private List<PurchaseOrderListResult.DataBean> mChanJiaList = new ArrayList<>();
    private ProgressDialog waitDialog;
    /**
     * The chosen site. Null means none is chosen, and a submit tap then opens the site picker
     * instead of submitting.
     */
    private GetSiteListResult.DataBean mDataSite;
    /**
     * Read from the intent and passed unchanged as the first argument of commitOrder.
     */
    private String orderId;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvNameConsignee;
    TextView tvPhoneConsignee;
    TextView tvAddressConsignee;
    ImageView imgCompile;
    AutoLinearLayout layoutChoiceSite;
    AutoRelativeLayout layoutNoChoice;
    AutoLinearLayout layoutFont;
    TextView tv_coupon_hint;

    /**
     * Set by upDataBottom. When true, the total shows *** and saveOrderRequest shows the
     * combination tip instead of submitting.
     */
    private boolean hiddePrice = false;
    /**
     * True in normal mode and false in edit mode, where the delete button is shown. The title's
     * right button toggles it.
     */
    private boolean isShowDelete = true;


    @Override
    protected void onReceiverEvent(EventCenter event) {
        if (event.getEventCode() == EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE_KEY) {
            MatrialInfoBean matrialInfoBean = (MatrialInfoBean) event.getEventData();
            // Replace-or-append: an entry with the same index is replaced at the same position,
            // otherwise the new one is appended. This keeps at most one remark per index, e.g. a
            // second edit of "1,2" overwrites the first rather than adding a duplicate.
            boolean isSave = false;
            for (int i = 0; i < mRemarkList.size(); i++) {
                if (mRemarkList.get(i).getIndex().equals(matrialInfoBean.getIndex())) {
                    mRemarkList.remove(i);
                    mRemarkList.add(i, matrialInfoBean);
                    isSave = true;
                    break;
                }
            }
            if (!isSave) {
                mRemarkList.add(matrialInfoBean);
            }
            // Copies count and remarks onto every product whose item index matches. The count goes
            // through Float.parseFloat, so a non-numeric count throws NumberFormatException here.
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (matrialInfoBean.getIndex().equals(mDataList.get(i).getmList().get(j).getIndex())) {
                        mDataList.get(i).getmList().get(j).getMaterials().setNum(Float.parseFloat(matrialInfoBean.getMaterialsCount()));
                        mDataList.get(i).getmList().get(j).getMaterials().setRemarks2(matrialInfoBean.getRemarks2());
                        mDataList.get(i).getmList().get(j).getMaterials().setRemarks3(matrialInfoBean.getRemarks3());
                    }
                }
            }
            if (mPurchaseOrderAdapter != null) {
                mPurchaseOrderAdapter.notifyDataSetChanged();
            }
            // The total is recomputed because the count may have changed.
            upDataBottom();
        }

        if (event.getEventCode() == 13107) {
            // Same replace-or-append as above, but on mChanJiaList and keyed by the materials
            // index.
            PurchaseOrderListResult.DataBean bean = (PurchaseOrderListResult.DataBean) event.getEventData();
            boolean isSave = false;
            for (int i = 0; i < mChanJiaList.size(); i++) {
                if (mChanJiaList.get(i).getMaterials().getIndex().equals(bean.getMaterials().getIndex())) {
                    mChanJiaList.remove(i);
                    mChanJiaList.add(i, bean);
                    isSave = true;
                    break;
                }
            }
            if (!isSave) {
                mChanJiaList.add(bean);
            }
            // When isAdd is true, the bean is appended to the first group whose merchant id
            // matches; with no matching group it is kept only in mChanJiaList. The select-all icon
            // is recomputed because the new item's choice flag may differ from the rest.
            if (bean.getMaterials().isAdd()) {
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getTopEntity().getId().equals(bean.getMerchantId())) {
                        mDataList.get(i).getmList().add(bean);
                        break;
                    }
                }
                if (!isAllCheck()) {
                    imgSelect.setImageResource(R.drawable.cart_unselect);
                } else {
                    imgSelect.setImageResource(R.drawable.cart_select);
                }
            } else {
                // Otherwise the index "g,p" names the item to replace, e.g. "1,0" replaces the
                // first item of the second group. An index outside the current lists throws.
                String[] index = bean.getMaterials().getIndex().split(",");
                mDataList.get(Integer.parseInt(index[0])).getmList().remove(Integer.parseInt(index[1]));
                mDataList.get(Integer.parseInt(index[0])).getmList().add(Integer.parseInt(index[1]), bean);
            }
            mPurchaseOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = getActivity();
        init();
        initListView();
        orderId = getIntent().getStringExtra("orderId");
        mDataSite = (GetSiteListResult.DataBean) getIntent().getSerializableExtra("mDataSite");
        // The intent must carry "dataBean"; a missing extra makes getCarList fail on its first
        // getData call.
        getCarList((PurchaseOrderListResult) getIntent().getSerializableExtra("dataBean"));
        initCustom();
    }


    /**
     * Resets every selection and grouping list, then rebuilds the groups from the given result.
     */
    private void getCarList(PurchaseOrderListResult dataBean) {
        tvTitleRight.setVisibility(View.VISIBLE);
        imageCarDefault.setVisibility(View.GONE);

        imgSelect.setImageResource(R.drawable.cart_unselect);
        selectIds.clear();
        selectMerchantIds.clear();
        mCompanyDataList.clear();
        mRemarkList.clear();
        mDataList.clear();

        // Only the first element of getData is used, so the result must contain at least one.
        List<PurchaseOrderListResult.DataBean> beans = dataBean.getData().get(0).getMerchantProductList();

        // Group the products by merchant; each product's index is "groupIndex,positionInGroup"
        for (int i = 0; i < beans.size(); i++) {
            // Trace: merchants A, B, A in that order give indexes "0,0", "1,0" and "0,1", and
            // mCompanyDataList becomes [A, B].
            if (mCompanyDataList.contains(beans.get(i).getMerchantId())) {
                beans.get(i).setIndex(mCompanyDataList.indexOf(beans.get(i).getMerchantId()) + "," + mDataList.get(mCompanyDataList.indexOf(beans.get(i).getMerchantId())).getmList().size());
                mDataList.get(mCompanyDataList.indexOf(beans.get(i).getMerchantId())).getmList().add(beans.get(i));
            } else {
                List<PurchaseOrderListResult.DataBean> list = new ArrayList<>();
                list.add(beans.get(i));
                beans.get(i).setIndex(mDataList.size() + "," + 0);
                mCompanyDataList.add(beans.get(i).getMerchantId());
                // The bottom entity starts with an empty note; saveOrderRequest sends "无" as
                // bigRemarks while it stays empty.
                mDataList.add(new PurchaseOrderListEntity(new TopEntity(beans.get(i).getMerchantId(), beans.get(i).getMerchantName(),new Object()),
                        list, new BottomEntity("")));
            }

        }

        mPurchaseOrderAdapter.notifyDataSetChanged();

        // A non-empty cart shows the list and the no-address prompt; initCustom later swaps the
        // prompt for the address block when a site exists. An empty cart shows the default image
        // and leaves edit mode.
        if (mDataList.size() != 0) {
            tvTitleRight.setVisibility(View.VISIBLE);
            imageCarDefault.setVisibility(View.GONE);
            content_ll.setVisibility(View.VISIBLE);
            layoutNoChoice.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTitleRight.setText("编辑");
            isShowDelete = true;
            layooutBottom.setVisibility(View.VISIBLE);
            content_ll.setVisibility(View.GONE);
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.GONE);

        }
        // The bottom bar counts items whose choice flag is already set, so flags carried in the
        // incoming data show up immediately.
        upDataBottom();
        // Refresh is disabled in init, so this finishes only a refresh that is actually running.
        if (refresh != null) {
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
        }
        // Closes any loading view opened earlier by showLoading.
        dissLoading();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set in onCreate.
        ButterKnife.unbind(this);
    }

    private void init() {
        // Requires Constant.accountResult and its VIP data to be present. Type 1 gets the upgrade
        // hint; every other type gets the plain coupon hint.
        if (Constant.accountResult.getData().getYzbVip().getVipType() == 1) {
            tv_coupon_hint.setText("升级成为中级会员，订单付款时，可参与代金券抵扣活动");
        } else {
            tv_coupon_hint.setText("订单支付时，可使用代金券抵扣部分金额");

        }
        // Not cancelable, so the user cannot dismiss it while a commit is in flight.
        // commitOrderSuccuss and commitOrderFail dismiss it.
        waitDialog = new ProgressDialog(mContext);
        waitDialog.setMessage("正在创建订单...");
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        tvTitle.setText("购物车");
        // Pull-to-refresh and load-more are both off; the list comes only from the intent and the
        // event updates.
        refresh.setEnableRefresh(false);
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        imgSelect.setOnClickListener(new MyOnClickCheckAllListener());
    }

    private void initListView() {

        // The handler is passed so the adapter can post message 100 after a selection change.
        mPurchaseOrderAdapter = new PurchaseOrderAdapter(true, mContext, mDataList, mRemarkList, handler);
        purchaseListView.setAdapter(mPurchaseOrderAdapter);

    }

    /**
     * Created without a looper argument, so it runs on the thread that built the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // Takes the adapter's list as mDataList, then updates the total, the select-all
                // icon and selectIds in that order.
                mDataList = mPurchaseOrderAdapter.getDataList();
                upDataBottom();
                if (!isAllCheck()) {
                    imgSelect.setImageResource(R.drawable.cart_unselect);
                } else {
                    imgSelect.setImageResource(R.drawable.cart_select);
                }
                updateSelectMat();
            }
        }
    };


    /**
     * Returns false at the first unchosen item. An empty cart, or groups with no items, return
     * true.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                if (!mDataList.get(i).getmList().get(j).getMaterials().isChoice()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every click-bound view routes here. The intent is only used by the branches that open the
     * site picker.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Opens the site picker with fromType 1 and the current site. The result comes back to
            // onActivityResult with request code 1.
            case R.id.imgCompile:
            case R.id.layoutChoiceSite:
            case R.id.layoutNoChoice:
                intent.setClass(getActivity(), BuyerConstructionActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("mDataSite", mDataSite);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Edit mode shows the delete button and hides the bottom bar and divider; the
                // second tap restores them. The title text swaps between 编辑 and 完成.
                if (isShowDelete) {
                    tvDelete.setVisibility(View.VISIBLE);
                    tvTitleRight.setText("完成");
                    isShowDelete = false;
                    layooutBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                    tvTitleRight.setText("编辑");
                    isShowDelete = true;
                    layooutBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layoutSubmitOrder:

                // Checked in order: nothing selected gives a tip, no site opens the picker, and
                // missing express name, phone or address shows the site dialog. Only a complete
                // site reaches saveOrderRequest.
                if (selectIds.size() == 0) {
                    showTipDialog(false);
                } else if (mDataSite == null) {

                    intent.setClass(getActivity(), BuyerConstructionActivity.class);
                    intent.putExtra("fromType", 1);
                    intent.putExtra("mDataSite", mDataSite);
                    startActivityForResult(intent, 1);
                    return;
                } else if (StringUtil.isEmpty(mDataSite.getExpressName()) || StringUtil.isEmpty(mDataSite.getExpressTel()) || StringUtil.isEmpty(mDataSite.getExpressAdd())) {
                    showSiteDialog();
                    return;
                } else {
                    saveOrderRequest();
                }

                break;
            case R.id.tvDelete:
                // Selection is refreshed first so the empty check and the deletion below use the
                // current choice flags.
                updateSelectMat();
                if (selectIds.size() == 0) {
                    ToastUtils.show("您还未勾选删除项目！");
                    return;
                }

                TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                        .setRightContest("确定")
                        .setTitle("删除", true)
                        .setContest("是否删除选中项")
                        .setLeftContest("取消")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog b) {
                                b.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog b) {
                                // Works only on the local lists; no presenter call is made here.
                                // selectIds is walked backwards, so removing entry i does not
                                // shift the entries still to be visited.
                                b.dismiss();
                                showLoading(getActivity());
                                for (int i = selectIds.size() - 1; i > -1; i--) {
                                    if (selectIds.get(i).getId().startsWith("补差价")) {
                                        for (int j = 0; j < mChanJiaList.size(); j++) {
                                            // selectIds.remove(i) inside this loop shrinks the
                                            // list, so later passes of j must recheck that i is
                                            // still in range.
                                            if (i < selectIds.size()) {
                                                if (selectIds.get(i).getId().equals(mChanJiaList.get(j).getId()) && selectIds.get(i).getMaterials().getIndex().equals(mChanJiaList.get(j).getMaterials().getIndex())) {
                                                    selectIds.remove(i);
                                                    String[] index = mChanJiaList.get(j).getMaterials().getIndex().split(",");
                                                    mDataList.get(Integer.parseInt(index[0])).getmList().remove(Integer.parseInt(index[1]));
                                                    mChanJiaList.remove(j);
                                                }
                                            }
                                        }
                                    } else {
                                        boolean isSave = false;
                                        // A selected item with a remark entry of the same index is
                                        // removed through that entry, and the entry is dropped
                                        // too; isSave then skips the plain removal below.
                                        for (int j = 0; j < mRemarkList.size(); j++) {
                                            if (i < selectIds.size()) {
                                                if (selectIds.get(i).getMaterials().getIndex().equals(mRemarkList.get(j).getIndex())) {
                                                    selectIds.remove(i);
                                                    String[] index = mRemarkList.get(j).getIndex().split(",");
                                                    mDataList.get(Integer.parseInt(index[0])).getmList().remove(Integer.parseInt(index[1]));
                                                    mRemarkList.remove(j);
                                                    isSave = true;
                                                }
                                            }
                                        }
                                        if (!isSave) {
                                            // Items without a remark entry are removed by their
                                            // own materials index.
                                            String[] index = selectIds.get(i).getMaterials().getIndex().split(",");
                                            selectIds.remove(i);
                                            mDataList.get(Integer.parseInt(index[0])).getmList().remove(Integer.parseInt(index[1]));
                                        }
                                    }
                                }
                                // Renumber the remaining items after removal
                                for (int i = 0; i < mDataList.size(); i++) {
                                    for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                                        // Events 822 and 13107 and the next delete find items and
                                        // their remark entries by these strings, so they must equal
                                        // the new positions. For example, after "0,1" is removed
                                        // from a group of three, the old "0,2" becomes "0,1".
                                        String oldIndex = mDataList.get(i).getmList().get(j).getIndex();
                                        // oldIndex is read before the item's own index is
                                        // overwritten below, so the remark lookup compares against
                                        // the value the entry was stored under.
                                        for (int k = 0; k < mRemarkList.size(); k++) {
                                            if (oldIndex.equals(mRemarkList.get(k).getIndex())) {
                                                mRemarkList.get(k).setIndex(i + "," + j);
                                                break;
                                            }
                                        }
                                        // Both the item index and the materials index are
                                        // rewritten. Event handlers read the item index in one
                                        // case and the materials index in the other.
                                        mDataList.get(i).getmList().get(j).setIndex(i + "," + j);
                                        mDataList.get(i).getmList().get(j).getMaterials().setIndex(i + "," + j);
                                    }
                                }

                                mPurchaseOrderAdapter.notifyDataSetChanged();
                                upDataBottom();
                                dissLoading();
                            }

                        }).show(false);
                break;
        }
    }

    /**
     * Rebuilds both selection lists from the choice flags in group order, skipping null items.
     * Merchant ids are deduplicated with contains.
     */
    private void updateSelectMat() {
        selectIds.clear();
        selectMerchantIds.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            List<PurchaseOrderListResult.DataBean> mlist = mDataList.get(i).getmList();
            for (int j = 0; j < mlist.size(); j++) {
                if (mlist.get(j) != null) {
                    if (mlist.get(j).getMaterials().isChoice()) {
                        if (mlist.get(j).getId().startsWith("补差价")) {
                            // deleteCartListSuccuss matches each "补差价" entry by id plus index.
                            selectIds.add(mlist.get(j));
                            if (!selectMerchantIds.contains(mlist.get(j).getMerchantId())) {
                                selectMerchantIds.add(mlist.get(j).getMerchantId());
                            }
                        } else {
                            selectIds.add(mlist.get(j));
                            if (!selectMerchantIds.contains(mlist.get(j).getMerchantId())) {
                                selectMerchantIds.add(mlist.get(j).getMerchantId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each group, counts every item with isOneSell 2, selected or not. The first group with
     * exactly one such item shows the combination tip and stops the scan.
     */
    private void orderConditions() {
        for (int i = 0; i < mDataList.size(); i++) {
            int sum = 0;
            for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                if (mDataList.get(i).getmList().get(j).getMaterials().getIsOneSell() == 2) {
                    sum++;
                }
            }
            if (sum == 1) {
                showTipDialog(true);
                return;
            }
        }

    }


    private void saveOrderRequest() {
        // hiddePrice comes from the last upDataBottom call; when set, the order is not sent.
        if (mDataList.size() == 0) {
            showTipDialog(false);
        } else {
            if (!hiddePrice) {
                waitDialog.show();
                List<String> fileUrl = new ArrayList<>();
                fileUrl.add("");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < selectIds.size(); i++) {
                    if (!selectIds.get(i).getId().startsWith("补差价")) {
                        buffer.append(selectIds.get(i).getId() + "(,,)");
                    }
                }


                // Each selected item without a remark entry of the same id gets a default entry
                // built from its current count, price and remarks. The payload loop below can then
                // always find a count and price for it. These entries remain in mRemarkList until
                // commitOrderSuccuss clears it.
                for (int i = 0; i < mDataList.size(); i++) {
                    for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                        if (mDataList.get(i).getmList().get(j).getMaterials().isChoice()) {
                            boolean isSave = false;
                            for (int k = 0; k < mRemarkList.size(); k++) {
                                if (mRemarkList.get(k).getId().equals(mDataList.get(i).getmList().get(j).getId())) {
                                    isSave = true;
                                    break;
                                }
                            }
                            if (!isSave) {
                                MatrialInfoBean bean = new MatrialInfoBean();
                                bean.setFileUrls("");
                                // The float count becomes a string here, e.g. 2f gives "2.0".
                                bean.setMaterialsCount(mDataList.get(i).getmList().get(j).getMaterials().getNum() + "");
                                bean.setId(mDataList.get(i).getmList().get(j).getId());
                                bean.setMaterialsMoney(Double.valueOf(mDataList.get(i).getmList().get(j).getPrice()));
                                bean.setMaterialsName(mDataList.get(i).getmList().get(j).getMaterials().getName());
                                bean.setMoneyMaterialsCost(mDataList.get(i).getmList().get(j).getPrice());
                                bean.setRemarks(mDataList.get(i).getmList().get(j).getRemarks());
                                bean.setRemarks2(mDataList.get(i).getmList().get(j).getMaterials().getRemarks2());
                                bean.setRemarks3(mDataList.get(i).getmList().get(j).getMaterials().getRemarks3());
                                bean.setIndex(i + "," + j);
                                mRemarkList.add(bean);
                            }
                        }
                    }
                }

                try {
                    JSONArray datas = new JSONArray();
                    // One object per selected merchant; its items are collected from every group
                    // whose item merchant id matches.
                    for (int i = 0; i < selectMerchantIds.size(); i++) {
                        String Id = selectMerchantIds.get(i);
                        JSONObject data = new JSONObject();
                        JSONArray array = new JSONArray();
                        double payMoney = 0;
                        double costMoney = 0;
                        for (int j = 0; j < mDataList.size(); j++) {
                            for (int k = 0; k < mDataList.get(j).getmList().size(); k++) {
                                if (mDataList.get(j).getmList().get(k).getMaterials().isChoice()) {
                                    if (Id.equals(mDataList.get(j).getmList().get(k).getMerchantId())) {
                                        JSONObject chaChess = new JSONObject();
                                        // The float count is widened through its string form. For
                                        // num 1.1f and price 10 this gives 11.0, whereas a direct
                                        // widening would give about 11.00000024.
                                        payMoney += mDataList.get(j).getmList().get(k).getPrice() * Double.parseDouble(String.valueOf(mDataList.get(j).getmList().get(k).getMaterials().getNum()));
                                        costMoney += mDataList.get(j).getmList().get(k).getPriceCost() * Double.parseDouble(String.valueOf(mDataList.get(j).getmList().get(k).getMaterials().getNum()));
                                        String materialsId = mDataList.get(j).getmList().get(k).getMaterials().getId();
                                        // Empty remarks are sent as "无". Count, price and file
                                        // default to empty, but the earlier loop gives each
                                        // selected item an entry to read from.
                                        String remarks = "无";
                                        String remarks2 = "无";
                                        String remarks3 = "无";
                                        String count = "";
                                        String price = "";
                                        String uploadFile = "";

                                        // The first remark entry with the same id wins; matching
                                        // here is by id, not by index.
                                        for (int l = 0; l < mRemarkList.size(); l++) {
                                            if (mDataList.get(j).getmList().get(k).getId().equals(mRemarkList.get(l).getId())) {
                                                if (!StringUtil.isEmpty(mRemarkList.get(l).getRemarks())) {
                                                    remarks = mRemarkList.get(l).getRemarks();
                                                }
                                                if (!StringUtil.isEmpty(mRemarkList.get(l).getRemarks2())) {
                                                    remarks2 = mRemarkList.get(l).getRemarks2();
                                                }
                                                if (!StringUtil.isEmpty(mRemarkList.get(l).getRemarks3())) {
                                                    remarks3 = mRemarkList.get(l).getRemarks3();
                                                }
                                                count = mRemarkList.get(l).getMaterialsCount();
                                                price = mRemarkList.get(l).getMoneyMaterialsCost() + "";
                                                if (!StringUtil.isEmpty(mRemarkList.get(l).getFileUrls())) {
                                                    uploadFile = mRemarkList.get(l).getFileUrls();
                                                }
                                                break;
                                            }
                                        }

                                        chaChess.put("materialsId", materialsId);
                                        chaChess.put("materialsName", mDataList.get(j).getmList().get(k).getMaterials().getName());//产品名称
                                        chaChess.put("skuId", mDataList.get(j).getmList().get(k).getId()); //产品id
                                        chaChess.put("count", count);
                                        chaChess.put("remarks", remarks);
                                        chaChess.put("remarks2", remarks2);
                                        chaChess.put("remarks3", remarks3);
                                        chaChess.put("price", price);
                                        chaChess.put("uploadFile", uploadFile);

                                        array.put(chaChess);

                                    }
                                }
                            }
                        }

                        data.put("datas", array);
                        data.put("merchantId", Id);
                        data.put("payMoney", payMoney);
                        data.put("costMoney", costMoney); //成本价（供应商成本价）
                        data.put("supplyMoney", payMoney);//供应总价
                        // Relies on mCompanyDataList and mDataList sharing group order.
                        int groupIndex = mCompanyDataList.indexOf(Id);
                        if (StringUtil.isEmpty(mDataList.get(groupIndex).getBottomEntity().getNote())) {
                            data.put("bigRemarks", "无");
                        } else {
                            data.put("bigRemarks", mDataList.get(groupIndex).getBottomEntity().getNote());
                        }


                        datas.put(data);
                    }

                    // mDataSite is non-null here because the submit click only reaches this method
                    // after checking it.
                    presenter.commitOrder(orderId,
                            "",
                            mDataSite.getId(),
                            datas.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showTipDialog(true);
            }
        }
    }

    /**
     * A one-button tip. Confirming opens the site picker, the same way a tap on the address area
     * does.
     */
    private void showSiteDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("提示", true)
                .setShowChoiceBtn(false)
                .setContest("请先补全收货信息")
                .setBottomtest("确定")
                .setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(getActivity(), BuyerConstructionActivity.class);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("mDataSite", mDataSite);
                        startActivityForResult(intent, 1);
                    }
                }).show(false);
    }

    /**
     * true gives the combination tip, and false with nothing selected gives the no-product tip.
     * Any other case shows an empty message.
     */
    private void showTipDialog(boolean isMateria) {
        String tip = "";
        if (isMateria) {
            tip = "同一品牌的组合购产品不足两个";
        } else if (selectIds.size() == 0) {
            tip = "未选择产品";
        }

        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("提示", true)
                .setShowChoiceBtn(false)
                .setContest(tip)
                .setBottomtest("确定")
                .setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Each selected item's subtotal, price times count, is formatted with getPrice2 and parsed
     * back before it is added to the total. totalAddPrice stays 0.
     */
    private void upDataBottom() {
        hiddePrice = false;
        double totalPrice = 0;
        double totalAddPrice = 0;
        int selectSize = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            // Counts selected items with isOneSell 2 in this group; exactly one, not two or more,
            // triggers hiding.
            int havia = 0;
            List<PurchaseOrderListResult.DataBean> mlist = mDataList.get(i).getmList();
            for (int j = 0; j < mlist.size(); j++) {
                if (mlist.get(j) != null) {
                    if (mlist.get(j).getMaterials().isChoice()) {
                        totalPrice += Double.parseDouble(PriceNumberFormatUtils.getPrice2(mlist.get(j).getPrice() * Double.parseDouble(String.valueOf(mlist.get(j).getMaterials().getNum())), false));
                        selectSize += 1;
                    }
                }
                // Once a group has set hiddePrice, later groups skip this count but are still
                // summed.
                if (hiddePrice == false) {
                    if (mlist.get(j) != null) {
                        if (mlist.get(j).getMaterials().isChoice()) {
                            if (mlist.get(j).getMaterials().getIsOneSell() == 2) {
                                havia++;
                            }
                        }
                    }
                }
            }
            // A lone selected combination-only product hides the total
            if (havia == 1) {
                hiddePrice = true;
            }
        }
        tvSelectNum.setText(selectSize + "");

        if (hiddePrice) {
            tvTotalPrice.setText("***");
        } else {
            tvTotalPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(totalPrice + totalAddPrice, true));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 0 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                mDataSite = (GetSiteListResult.DataBean) bundle.getSerializable("data");
                initCustom();
            }
        }
        // Result 100 either clears the site, showing the no-address prompt, or sets the returned
        // site.
        if (requestCode == 1 && resultCode == 100) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (!bundle.getBoolean("hasSelect")) {
                layoutNoChoice.setVisibility(View.VISIBLE);
                layoutFont.setVisibility(View.GONE);
                mDataSite = null;
                initCustom();
            } else {
                mDataSite = (GetSiteListResult.DataBean) bundle.getSerializable("data");
                initCustom();
            }

        }
    }

    /**
     * With a null site nothing changes, so callers that clear the site reset the prompt and
     * address block themselves. Name and phone are set only when a customer name exists.
     */
    private void initCustom() {
        if (mDataSite != null) {
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.VISIBLE);
            if (mDataSite.getCustomName() != null) {
                tvName.setText(mDataSite.getCustomName());
                tvPhone.setText(mDataSite.getCustomMobile());
            }

            tvAddress.setText(mDataSite.getPlotName());
            tvNameConsignee.setText(mDataSite.getExpressName());
            tvPhoneConsignee.setText(mDataSite.getExpressTel());
            tvAddressConsignee.setText(mDataSite.getExpressAdd());
        }
    }

    /**
     * 获取购物车列表
     */
    public void getCarListResult(boolean isShowWaitDialog) {
        if (Constant.accountResult == null) {
            return;
        }

        if (isShowWaitDialog) {
            showLoading(getActivity());
        }
        if (Constant.key == null) {
            SharedUtils.init(mContext, "loginType");
            Constant.key = SharedUtils.getString("key");
        }
        presenter.getCartListInfo();
    }

    /**
     * Toggles all items: chosen everywhere when any is unchosen, otherwise cleared everywhere.
     * isAllCheck is computed once, before the flags change.
     */
    class MyOnClickCheckAllListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            boolean isAllCheck = isAllCheck();
            if (isAllCheck) {
                imgSelect.setImageResource(R.drawable.cart_unselect);
            } else {
                imgSelect.setImageResource(R.drawable.cart_select);
            }

            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (mDataList.get(i).getmList().get(j) != null) {
                        mDataList.get(i).getmList().get(j).getMaterials().setChoice(!isAllCheck);
                    }
                }
            }
            updateSelectMat();

            mPurchaseOrderAdapter.notifyDataSetChanged();
            upDataBottom();
        }
    }

    @Override
    public void getAuthTypeSuccuss(AuthTypeBean bean) {

    }

    @Override
    public void cusomerResuslt(StoreBeanResult bean) {

    }

    /**
     * 删除购物车项目
     *
     * @param cartIds
     */
    private void deleteAllShoppingCar(String merchandiseSpecIndex, String cartIds) {
        presenter.deleteCartAllList(cartIds);
    }

    @Override
    public void deleteCartListSuccuss(Active res) {
        for (int i = 0; i < selectIds.size(); i++) {
            if (selectIds.get(i).getId().startsWith("补差价")) {
                for (int j = 0; j < mChanJiaList.size(); j++) {
                    if (selectIds.get(i).getId().equals(mChanJiaList.get(j).getId()) && selectIds.get(i).getMaterials().getIndex().equals(mChanJiaList.get(j).getMaterials().getIndex())) {
                        mChanJiaList.remove(j);
                    }
                }
            }
        }

        getCarListResult(true);
    }

    @Override
    public void deleteCartListFail(String fail) {
        // Closes the loading view opened for the delete request.
        dissLoading();
    }

    @Override
    public void commitOrderSuccuss(PaySuccessInfo res) {
        mRemarkList.clear();
        mChanJiaList.clear();
        waitDialog.dismiss();
        mDataSite = null;
        layoutNoChoice.setVisibility(View.VISIBLE);
        BaseUtils.with(mContext).into(OrderSubmitSucActivity.class);
        OrderDetailsAct.isAKeySuccess = true;

        finish();
    }

    @Override
    public void commitOrderFail(String fail) {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {

    }

    @Override
    public void getCartListSuccuss(PurchaseOrderListResult result) {

    }

    @Override
    public void getCartListFail(String fail) {

    }

    @Override
    public void getSubsidyInfoSuccuss(SubsidedInfoBean res) {

    }

    @Override
    public void payPurchaseOrderSuccuss(Active res) {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_purchase_order;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }
}
