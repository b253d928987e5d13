/*
 * Shows the shopping cart as merchant groups of selectable items, with a bottom total, a
 * select-all toggle, an edit mode for deleting items and a delivery-address block. The cart is
 * loaded through the presenter (getCarListResult → getCartListSuccuss), which rebuilds mDataList,
 * one PurchaseOrderListEntity per merchant. The list adapter shares mDataList and mRemarkList and
 * posts message 100 to the handler whenever item choices or counts change. The handler then
 * recomputes the totals, the select-all icon and the selected id lists. Submitting passes the
 * selected groups to ConfirmOrderActivity, and saveOrderRequest builds a per-merchant JSON order
 * for presenter.commitOrder. Presenter results come back through the IPurcahseOrderView callbacks.
 */
package app.vision.com.zbb.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.ConfirmOrderActivity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.order.OrderSubmitSucActivity;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.adapter.PurchaseOrderAdapter;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BottomEntity;
import app.vision.com.zbb.bean.ConfirmOrderResultBean;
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
import app.vision.com.zbb.utils.PreventClickUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPurcahseOrderView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are filled by PurchaseOrderFragment$$ViewBinder and stay null outside
 * bind/unbind, so they must not be touched before onCreateView or after onDestroyView.
 */
public class PurchaseOrderFragment extends MvpFragment<IPurcahseOrderView, PurchaseOrderPresenter> implements IPurcahseOrderView {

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
    ImageView imgSelect;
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

    private Context mContext;
    /**
     * Merchant ids, one per group, in the same order as mDataList; rebuilt on every cart load and
     * passed along with the confirm-order data.
     */
    private List<String> mCompanyDataList = new ArrayList<>();
    private PurchaseOrderAdapter mPurchaseOrderAdapter;
    /**
     * Each entry is one merchant group whose getmList() holds its items. The adapter receives this
     * same list object, and the handler reassigns the field from adapter.getDataList() on change
     * messages.
     */
    private List<PurchaseOrderListEntity> mDataList = new ArrayList<>();
    /**
     * Selected item ids, recomputed from scratch by updateSelectMat. An id starting with "补差价" has
     * the item's materials index appended, so these entries can differ from the raw item ids.
     */
    private List<String> selectIds = new ArrayList<>();
    /**
     * Distinct merchant ids that have at least one selected item, in first-seen order.
     */
    private List<String> selectMerchantIds = new ArrayList<>();
    private Toast mToast;
    private boolean mIsActivityPaused;
    /**
     * Per-item edits (count, remarks, cost, files) keyed by item id, at most one entry per id. It
     * is shared with the adapter and cleared on resume, on event 823, on a confirmed refresh and
     * after a successful order.
     */
    private List<MatrialInfoBean> mRemarkList = new ArrayList<>();
    /**
     * Set to false at the start of every upDataBottom; when true, the total shows "***" and
     * saveOrderRequest shows a tip instead of submitting.
     */
    private boolean hiddePrice = false;
    /**
     * True while the fragment is in normal mode (delete button hidden); tv_title_right flips it.
     */
    private boolean isShowDelete = true;
    /**
     * Sum of cost price × count over the selected items, refreshed by upDataBottom.
     */
    private double costMoney;
    private EasyGuideManager easyGuideManager;
    /**
     * Non-cancelable, so it stays up until commitOrderSuccuss or commitOrderFail dismisses it;
     * onViewClicked also refuses to submit while it is showing.
     */
    private ProgressDialog waitDialog; // 提交订单提示
    /**
     * Chosen delivery address; null means none is chosen. Set from the address picker result and
     * cleared when the cart is empty or an order succeeds.
     */
    private GetSiteListResult.DataBean mDataSite;//地址
    TextView tv_coupon_hint;

    /**
     * Returning true makes the base fragment register for EventBus, so onReceiverEvent receives
     * EventCenter posts.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE) {// 备注编辑
            MatrialInfoBean matrialInfoBean = (MatrialInfoBean) eventCenter.getEventData();
            boolean isContain = false;
            for (int i = 0; i < mRemarkList.size(); i++) {
                if (mRemarkList.get(i).getId().equals(matrialInfoBean.getId())) {
                    isContain = true;
                    mRemarkList.remove(i);
                    mRemarkList.add(i, matrialInfoBean);
                    break;
                }
            }
            if (!isContain) {
                mRemarkList.add(matrialInfoBean);
            }
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (matrialInfoBean.getId().equals(mDataList.get(i).getmList().get(j).getId())) {
                        // getMaterialsCount is a string; Float.parseFloat throws on a non-numeric
                        // value, so senders must put a number in it.
                        mDataList.get(i).getmList().get(j).getMaterials().setNum(Float.parseFloat(matrialInfoBean.getMaterialsCount()));
                    }
                }
            }
            if (mPurchaseOrderAdapter != null) {
                mPurchaseOrderAdapter.notifyDataSetChanged();
            }
            upDataBottom();
        } else if (eventCenter.getEventCode() == 823) {
            mRemarkList.clear();
            getCarListResult(false);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_purchase_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, view);
        mContext = getActivity();

        init();
        initListView();
        getCarListResult(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so callbacks arriving after this point would find null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads with a spinner each time the fragment becomes visible again, unless a load is
        // already showing its spinner.
        if (!hidden && !isShowLoading()) {
            getCarListResult(true);
        }
    }

    /**
     * One-time view setup: the order wait dialog, the title, no back button, and pull-to-refresh
     * only (load-more is turned off).
     */
    private void init() {
        waitDialog = new ProgressDialog(mContext);
        waitDialog.setMessage("正在创建订单...");
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        tvTitle.setText("购物车");
        btnLeftBack.setVisibility(View.GONE);
        refresh.setEnableAutoLoadmore(false);//关闭自动加载
        refresh.setEnableLoadmore(false);//关闭加载更多
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mDataList.size() == 0) {
                    getCarListResult(false);
                } else {
                    TipDialogUtils.init(mContext, getFragmentManager()).setTitle("退出提示", false).
                            setContest("刷新会重置你修改的内容，是否重置？").setRightContest("取消").setLeftContest("确定").
                            setLeftBkColor(R.drawable.shape_dialog_right_left).
                            setRightBkColor(R.drawable.shape_dialog_left_right).
                            setLeftTextColor(getResources().getColor(R.color.white)).
                            setRightTextColor(getResources().getColor(R.color.black)).
                            setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                                @Override
                                public void btnLeft(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                    mRemarkList.clear();
                                    getCarListResult(false);
                                }

                                @Override
                                public void btnRight(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                    if (refresh != null && refresh.isRefreshing()) {
                                        refresh.finishRefresh();
                                    }
                                    dissLoading();
                                }
                            }).show(false);
                }

            }
        });
        imgSelect.setOnClickListener(new MyOnClickCheckAllListener());
    }

    /**
     * The adapter gets the same mDataList and mRemarkList instances plus the handler, so its edits
     * show up here directly and each change is reported as message 100.
     */
    private void initListView() {
        mPurchaseOrderAdapter = new PurchaseOrderAdapter(false, mContext, mDataList, mRemarkList, handler);
        purchaseListView.setAdapter(mPurchaseOrderAdapter);
        mPurchaseOrderAdapter.setShopCard(true);
    }

    /**
     * Select-all toggle. If every item is already chosen it unchooses all of them; otherwise it
     * chooses all. It then rebuilds the selected ids and the bottom total.
     */
    class MyOnClickCheckAllListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean tag = isAllCheck();
            if (tag) {
                imgSelect.setImageResource(R.drawable.cart_unselect);
            } else {
                imgSelect.setImageResource(R.drawable.cart_select);
            }

            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (mDataList.get(i).getmList().get(j) != null) {
                        mDataList.get(i).getmList().get(j).getMaterials().setChoice(!tag);
                    }
                }
            }
            updateSelectMat();
            mPurchaseOrderAdapter.notifyDataSetChanged();
            upDataBottom();
        }
    }

    /**
     * Returns false as soon as any item in any group is not chosen. An empty cart returns true, so
     * a select-all click on an empty cart only switches the icon to unselected.
     */
    private boolean isAllCheck() {
        boolean tag = true;
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                if (!mDataList.get(i).getmList().get(j).getMaterials().isChoice()) {
                    tag = false;
                    break;
                }
            }
        }

        return tag;
    }

    /**
     * Single click entry point for the views bound in the ViewBinder, dispatched by view id. The
     * intent is only used by the address-picker cases.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.layoutSubmitOrder:
                // Goes ahead only when PreventClickUtils.isFastClick(1500) is true and no order is
                // being created; otherwise it shows a "do not click often" toast.
                if (PreventClickUtils.isFastClick(1500) && !waitDialog.isShowing()) {
                    if (selectIds.size() == 0) {
                        showTipDialog(false);
                    } else {
                        // Keeps only the groups that have selected items, narrowing each group to
                        // its selected items. For example, a group with items a, b, c where only b
                        // is in selectIds goes forward holding just b.
                        List<PurchaseOrderListEntity> mDataTempList = new ArrayList<>();
                        for (int i = 0; i < mDataList.size(); i++) {
                            PurchaseOrderListEntity purchaseOrderListEntity = mDataList.get(i);
                            List<PurchaseOrderListResult.DataBean> dataBeanList = purchaseOrderListEntity.getmList();
                            List<PurchaseOrderListResult.DataBean> tempList = new ArrayList<>();
                            for (int j = 0; j < dataBeanList.size(); j++) {
                                if (selectIds.contains(dataBeanList.get(j).getId())) {
                                    tempList.add(dataBeanList.get(j));
                                }
                            }
                            if (tempList.size() > 0) {
                                purchaseOrderListEntity.setmList(tempList);
                                mDataTempList.add(purchaseOrderListEntity);
                            }
                        }

                        ConfirmOrderResultBean confirmOrderResultBean = new ConfirmOrderResultBean();
                        confirmOrderResultBean.setDataList(mDataTempList);
                        confirmOrderResultBean.setSelectIds(selectIds);
                        confirmOrderResultBean.setSelectMerchantIds(selectMerchantIds);
                        confirmOrderResultBean.setCompanyDataList(mCompanyDataList);
                        // The confirm screen receives the filtered groups together with the
                        // current id lists in one ConfirmOrderResultBean under the key
                        // "confirmOrderResultBean".
                        BaseUtils.with(getActivity()).put("confirmOrderResultBean", confirmOrderResultBean).into(ConfirmOrderActivity.class);
                    }
                } else {
                    showToastTips("请勿频繁点击!");
                }
                break;
            case R.id.tvDelete:
                // The selection is refreshed first, so the check below sees the current choices.
                updateSelectMat();
                if (selectIds.size() == 0) {
                    ToastUtils.show("您还未勾选删除项目！");
                    return;
                } else {
                    TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).
                            setRightContest("确定").setTitle("删除", true).setContest("是否删除选中项").setLeftContest("取消")
                            .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                                @Override
                                public void btnLeft(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void btnRight(BaseNiceDialog dialog) {
                                    dialog.dismiss();
                                    showLoading(getActivity());

                                    // Builds a comma-separated id list without the "补差价" ids. For
                                    // example, selectIds a, 补差价1, b gives "a,b," and then "a,b"
                                    // once the trailing comma is removed.
                                    StringBuffer stringBuffer = new StringBuffer();
                                    //过滤补差价删除
                                    for (int i = 0; i < selectIds.size(); i++) {
                                        if (!selectIds.get(i).startsWith("补差价")) {
                                            stringBuffer.append(selectIds.get(i) + ",");
                                        }
                                    }
                                    if (stringBuffer.length() > 0) {
                                        //去掉末尾多余的逗号
                                        stringBuffer.delete(stringBuffer.length()-1, stringBuffer.length());

                                        deleteAllShoppingCar(Constant.accountResult.getData().getStore().getId(), stringBuffer.toString());
                                    }else{
                                        mPurchaseOrderAdapter.notifyDataSetChanged();
                                        upDataBottom();
                                        dissLoading();

                                    }

                                }
                            }).show(false);
                }

                break;
            // Edit mode shows the delete button and hides the bottom total bar and divider; "完成"
            // switches back and restores them.
            case R.id.tv_title_right:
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
            case R.id.imgCompile://收货地址编辑
            case R.id.layoutChoiceSite:
            case R.id.layoutNoChoice:
                // Request code 1 with fromType 1 opens the address picker with the current
                // address; onActivityResult handles the reply.
                intent.setClass(getActivity(), BuyerConstructionActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("mDataSite", mDataSite);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_coupon_hint:
                // Only members whose VIP type is 1 fetch member info; for any other type the click
                // does nothing.
                if (Constant.accountResult.getData().getYzbVip().getVipType()==1){
                    presenter.getMembersInfo();
                }

                break;
        }
    }

    /**
     * Rebuilds selectIds and selectMerchantIds from the chosen flags. For example, chosen items x
     * (merchant M1) and y (merchant M1) plus z (merchant M2) give ids x, y, z and merchants M1,
     * M2, each merchant listed once.
     */
    private void updateSelectMat() {
        selectIds.clear();
        selectMerchantIds.clear();
        for (int i = 0; i < mDataList.size(); i++) {
            List<PurchaseOrderListResult.DataBean> mList = mDataList.get(i).getmList();
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j) != null && mList.get(j).getMaterials().isChoice()) {
                    if (mList.get(j).getId().startsWith("补差价")) {
                        selectIds.add(mList.get(j).getId() + mList.get(j).getMaterials().getIndex());
                        if (!selectMerchantIds.contains(mList.get(j).getMerchantId())) {
                            selectMerchantIds.add(mList.get(j).getMerchantId());
                        }
                    } else {
                        selectIds.add(mList.get(j).getId());
                        if (!selectMerchantIds.contains(mList.get(j).getMerchantId())) {
                            selectMerchantIds.add(mList.get(j).getMerchantId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds and sends the order. An empty cart or hidden prices show a tip instead. Otherwise
     * every selected id without a remark entry gets a default entry built from its cart item, and
     * then one JSON object per selected merchant is built.
     */
    private void saveOrderRequest() {
        if (mDataList.size() == 0) {
            showTipDialog(false);
        } else if (hiddePrice) {
            showTipDialog(true);
        } else {
            waitDialog.show();
            List<String> mReadFlag = new ArrayList<>();
            mReadFlag.add("");

            StringBuffer stringBuffer = new StringBuffer();
            //过滤补差价商品
            for (int i = 0; i < selectIds.size(); i++) {
                if (!selectIds.get(i).startsWith("补差价")) {
                    stringBuffer.append(selectIds.get(i) + "(,,)");
                }
            }
            for (int i = 0; i < selectIds.size(); i++) {
                boolean isEqual = false;
                for (int j = 0; j < mRemarkList.size(); j++) {
                    if (selectIds.get(i).equals(mRemarkList.get(j).getId())) {
                        isEqual = true;
                        break;
                    }
                }
                // A default entry uses the item's current count, the item price as both money and
                // cost, the item's own remarks and empty extra remarks and files, so every
                // selected item has an entry for the JSON step.
                if (!isEqual) {
                    boolean isFound = false;
                    for (int j = 0; j < mDataList.size(); j++) {
                        for (int k = 0; k < mDataList.get(j).getmList().size(); k++) {
                            if (selectIds.get(i).equals(mDataList.get(j).getmList().get(k).getId())) {
                                isFound = true;
                                MatrialInfoBean matrialInfoBean = new MatrialInfoBean();
                                matrialInfoBean.setFileUrls("");
                                matrialInfoBean.setMaterialsCount(mDataList.get(j).getmList().get(k).getMaterials().getNum() + "");
                                matrialInfoBean.setId(mDataList.get(j).getmList().get(k).getId());
                                matrialInfoBean.setMaterialsMoney(mDataList.get(j).getmList().get(k).getPrice());
                                matrialInfoBean.setMaterialsName(mDataList.get(j).getmList().get(k).getMaterials().getName());
                                matrialInfoBean.setMoneyMaterialsCost(mDataList.get(j).getmList().get(k).getPrice());//默认采购单价
                                matrialInfoBean.setRemarks(mDataList.get(j).getmList().get(k).getRemarks());//remark
                                matrialInfoBean.setRemarks2("");
                                matrialInfoBean.setRemarks3("");
                                mRemarkList.add(matrialInfoBean);
                                break;
                            }
                            if (isFound) {
                                break;
                            }
                        }

                    }
                }
            }

            try {
                JSONArray merchantProductList = new JSONArray();
                // Each selected merchant becomes one object whose datas hold its chosen items.
                // Empty remarks are sent as "无". payMoney and supplyMoney are both the sum of
                // price × count, so 2 items at 10 × 3 and 5 × 2 give 40.
                for (int i = 0; i < selectMerchantIds.size(); i++) {
                    String merchantId = selectMerchantIds.get(i);
                    double totalMoneyAllPhone = 0;
                    JSONObject phoneList = new JSONObject();

                    JSONArray datas = new JSONArray();

                    for (int j = 0; j < mDataList.size(); j++) {
                        for (int x = 0; x < mDataList.get(j).getmList().size(); x++) {
                            if (mDataList.get(j).getmList().get(x).getMaterials().isChoice()) {
                                if (merchantId.equals(mDataList.get(j).getmList().get(x).getMerchantId())) {
                                    JSONObject jsonObject = new JSONObject();

                                    totalMoneyAllPhone += mDataList.get(j).getmList().get(x).getPrice() * Double.parseDouble(String.valueOf(mDataList.get(j).getmList().get(x).getMaterials().getNum()));
                                    double materialsMoney = mDataList.get(j).getmList().get(x).getPriceCost();
                                    Double num = Double.parseDouble(String.valueOf(mDataList.get(j).getmList().get(x).getMaterials().getNum()));
                                    String materialsId = mDataList.get(j).getmList().get(x).getMaterials().getId();
                                    String remark = "无";
                                    String remark2 = "无";
                                    String remark3 = "无";
                                    String fileurl = "";
                                    String count = "";
                                    String dangerousPrice = "";
                                    for (int y = 0; y < mRemarkList.size(); y++) {
                                        if (mDataList.get(j).getmList().get(x).getId().equals(mRemarkList.get(y).getId())) {
                                            remark = StringUtil.isEmpty(mRemarkList.get(y).getRemarks()) ? "无" : mRemarkList.get(y).getRemarks();
                                            remark2 = StringUtil.isEmpty(mRemarkList.get(y).getRemarks2()) ? "无" : mRemarkList.get(y).getRemarks2();
                                            remark3 = StringUtil.isEmpty(mRemarkList.get(y).getRemarks3()) ? "无" : mRemarkList.get(y).getRemarks3();
                                            // Count and price are taken from the remark entry, not
                                            // the cart item, so an item with no matching entry is
                                            // sent with an empty count and price.
                                            count = mRemarkList.get(y).getMaterialsCount();
                                            dangerousPrice = mRemarkList.get(y).getMoneyMaterialsCost() + "";
                                            fileurl = StringUtil.isEmpty(mRemarkList.get(y).getFileUrls()) ? "" : mRemarkList.get(y).getFileUrls();
                                            break;
                                        }
                                    }

                                    jsonObject.put("materialsId", materialsId);
                                    jsonObject.put("materialsName", mDataList.get(j).getmList().get(x).getMaterials().getName());
                                    jsonObject.put("skuId", mDataList.get(j).getmList().get(x).getId());
                                    jsonObject.put("count", count);
                                    jsonObject.put("remarks", remark);
                                    jsonObject.put("remarks2", remark2);
                                    jsonObject.put("remarks3", remark3);
                                    jsonObject.put("price", dangerousPrice);
                                    jsonObject.put("uploadFile", fileurl);
                                    datas.put(jsonObject);
                                }
                            }
                        }
                    }

                    phoneList.put("datas", datas);
                    phoneList.put("merchantId", merchantId);
                    phoneList.put("payMoney", totalMoneyAllPhone);
                    phoneList.put("supplyMoney", totalMoneyAllPhone);
                    if (StringUtil.isEmpty(mDataList.get(i).getBottomEntity().getNote())) {
                        phoneList.put("bigRemarks", "无");
                    } else {
                        phoneList.put("bigRemarks", mDataList.get(i).getBottomEntity().getNote());
                    }
                    merchantProductList.put(phoneList);

                }

                // Sends the address id from mDataSite along with the JSON array as a string; the
                // result arrives in commitOrderSuccuss or commitOrderFail.
                presenter.commitOrder("", "", mDataSite.getId(), merchantProductList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Asks the user to complete the delivery details and then opens the address picker with
     * request code 1, the same path onViewClicked uses.
     */
    private void showSiteDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).setTitle("提示", true)
                .setShowChoiceBtn(false).setContest("请先补全收货信息").setBottomtest("确定").setShowBottom(true).setBottomListen(new TipDialogUtils.bottomCheckListen() {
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
     * The message depends only on selectIds: "未选择产品" when nothing is selected, empty text
     * otherwise; the dialog has a single OK button.
     */
    private void showTipDialog(boolean tag) {
        String tipContest = "";
        if (selectIds.size() == 0) {
            tipContest = "未选择产品";
        }
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).setTitle("提示", true)
                .setShowChoiceBtn(false).setContest(tipContest).setBottomtest("确定").setShowBottom(true).setBottomListen(new TipDialogUtils.bottomCheckListen() {
            @Override
            public void bottomListen(BaseNiceDialog dialog) {
                dialog.dismiss();

            }
        }).show(false);
    }

    private void upDataBottom() {
        hiddePrice = false;
        double price = 0;
        double costPrice = 0;
        int selectNum = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            List<PurchaseOrderListResult.DataBean> mList = mDataList.get(i).getmList();
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j) != null && mList.get(j).getMaterials().isChoice()) {
                    price += Double.parseDouble(PriceNumberFormatUtils.getPrice2(mList.get(j).getPrice() * Double.parseDouble(String.valueOf(mList.get(j).getMaterials().getNum())), false));
                    costPrice += Double.parseDouble(PriceNumberFormatUtils.getPrice2(mList.get(j).getPriceCost() * Double.parseDouble(String.valueOf(mList.get(j).getMaterials().getNum())), false));
                    selectNum++;
                }
                if (!hiddePrice && mList.get(j) != null && mList.get(j).getMaterials().isChoice()) {
                    mList.get(j).getMaterials().getIsOneSell();
                }

            }
        }
        tvSelectNum.setText(selectNum + "");

        if (hiddePrice) {
            tvTotalPrice.setText("***");
        } else {
            tvTotalPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(price + 0d, true));
        }
        costMoney = costPrice + 0d;//合计成本


    }

    /**
     * Created on the thread that constructs the fragment and passed to the adapter in
     * initListView; only message 100 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 计算总价格
            if (msg.what == 100) {
                // The adapter's list replaces the field, so later loops here use whatever list the
                // adapter holds.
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
     * Shows the address block filled from mDataSite; with a null address it leaves the layouts
     * unchanged, so callers set visibility themselves in that case.
     */
    private void initCustom() {
        if (mDataSite != null) {
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.VISIBLE);

            tvName.setText(mDataSite.getCustomName());
            tvPhone.setText(mDataSite.getCustomMobile());
            tvAddress.setText(mDataSite.getPlotName());
            tvNameConsignee.setText(mDataSite.getExpressName());
            tvPhoneConsignee.setText(mDataSite.getExpressTel());
            tvAddressConsignee.setText(mDataSite.getShippingAddress());
        }
    }

    /**
     * Does nothing before an account is loaded. It reloads the stored key from the "loginType"
     * preferences when Constant.key is null, then asks the presenter for the cart; the result
     * arrives in getCartListSuccuss or getCartListFail.
     */
    public void getCarListResult(boolean isLoading) {
        if (Constant.accountResult == null) {
            return;
        }
        if (isLoading) {
            showLoading(getActivity());
        }
        if (Constant.key == null) {//此处防止key为空
            SharedUtils.init(mContext, "loginType");
            Constant.key = SharedUtils.getString("key");
        }
        presenter.getCartListInfo();

    }

    /**
     * Only the joined id string is sent; sId is not passed to the presenter.
     */
    private void deleteAllShoppingCar(String sId, String buyNumber) {
        presenter.deleteCartAllList(buyNumber);
    }

    @Override
    public PurchaseOrderPresenter createPresenter() {
        return new PurchaseOrderPresenter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void getSubsidyInfoSuccuss(SubsidedInfoBean bean) {

    }

    @Override
    public void getCartListSuccuss(PurchaseOrderListResult purchaseOrderListResult) {
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        dissLoading();
        List<PurchaseOrderListResult.MerchantProductBean> merchantList = purchaseOrderListResult.getData();
        if (merchantList == null) {
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            imgSelect.setImageResource(R.drawable.cart_unselect);
            selectIds.clear();
            selectMerchantIds.clear();
            mCompanyDataList.clear();
            mDataList.clear();
            mPurchaseOrderAdapter.notifyDataSetChanged();
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTitleRight.setText("编辑");
            isShowDelete = true;
            layooutBottom.setVisibility(View.VISIBLE);
            mDataSite = null;
            content_ll.setVisibility(View.GONE);
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.GONE);
            upDataBottom();

            SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide").booleanValue();

            return;
        } else {
            if (purchaseOrderListResult.getErrorCode().equals("008")) {
                tvTitleRight.setVisibility(View.GONE);
                imageCarDefault.setVisibility(View.VISIBLE);
            } else {
                tvTitleRight.setVisibility(View.VISIBLE);
                imageCarDefault.setVisibility(View.GONE);
            }
        }

        imgSelect.setImageResource(R.drawable.cart_unselect);
        selectIds.clear();
        selectMerchantIds.clear();
        mCompanyDataList.clear();
        mDataList.clear();

        // Only error code "0" fills the list. For any other code mDataList stays empty, so the
        // empty branch further down hides the content.
        if (purchaseOrderListResult.getErrorCode().equals("0")) {
            for (int i = 0; i < merchantList.size(); i++) {
                // Each merchant group takes its id, name and materials type from its first
                // product, so a group with no products would fail here.
                mCompanyDataList.add(merchantList.get(i).getMerchantProductList().get(0).getMerchantId());
                mDataList.add(new PurchaseOrderListEntity(new TopEntity(merchantList.get(i).getMerchantProductList().get(0).getMerchantId(), merchantList.get(i).getMerchantProductList().get(0).getMerchantName(), merchantList.get(i).getMerchantProductList().get(0).getMaterials().getMaterialsType()), merchantList.get(i).getMerchantProductList(), new BottomEntity("")));
            }

            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    // The server count is copied into each item's materials num through its string
                    // form, which is what the totals and the order JSON read.
                    mDataList.get(i).getmList().get(j).getMaterials().setNum(Float.parseFloat("" + mDataList.get(i).getmList().get(j).getCount()));
                }
            }

        }

        mPurchaseOrderAdapter.notifyDataSetChanged();

        // The address block is shown only when an address is already chosen; with no address both
        // address layouts stay hidden while the cart has items.
        if (mDataList.size() != 0) {
            tvTitleRight.setVisibility(View.VISIBLE);
            imageCarDefault.setVisibility(View.GONE);
            content_ll.setVisibility(View.VISIBLE);
            if (mDataSite == null) {
                layoutFont.setVisibility(View.GONE);
                layoutNoChoice.setVisibility(View.GONE);
            } else {
                layoutFont.setVisibility(View.VISIBLE);
                layoutNoChoice.setVisibility(View.GONE);
            }


        } else {
            tvTitleRight.setVisibility(View.GONE);
            imageCarDefault.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvTitleRight.setText("编辑");
            isShowDelete = true;
            layooutBottom.setVisibility(View.VISIBLE);
            mDataSite = null;
            content_ll.setVisibility(View.GONE);
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.GONE);

        }
        upDataBottom();

        SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide").booleanValue();
    }


    /**
     * Builds a three-step guide overlay highlighting the title, the submit bar and the activity's
     * bottom_mine_rb view, each with its own tip layout. The last tip's next button dismisses the
     * guide and posts event 832.
     */
    private CommonGuideLayer getLayer0() {
        View mTip = LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_32, null);

        CommonGuideLayer purchaseOrderLayer = new CommonGuideLayer(getActivity())
                .addHighlightTarget(tvTitle)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_30, null), 0, 0, Location.TO_BOTTOM)
                .addHighlightTarget(layoutSubmitOrder)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_31, null), 0, 0, Location.TO_TOP, Location.ALIGN_RIGHT)
                .addHighlightTarget(getActivity().findViewById(R.id.bottom_mine_rb))
                .withExtraView(mTip, 0, 0, Location.TO_LEFT, Location.ALIGN_BOTTOM);
        mTip.findViewById(R.id.tv_next3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyGuideManager.dismiss();
                EventBus.getDefault().post(new EventCenter<>(832));
            }
        });
        purchaseOrderLayer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int highlightViewIndex, ILayerController layerController) {
            }
        });

        purchaseOrderLayer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int highlightViewIndex, Rect highlightViewRect, Canvas canvas, Paint paint) {
                // Highlight 1 (the submit bar) gets corners of radius 80, later highlights radius
                // 10, and highlight 0 draws no shape here.
                if (highlightViewIndex == 1) {
                    canvas.drawRoundRect(new RectF(highlightViewRect), 80, 80, paint);
                } else if (highlightViewIndex != 0) {
                    canvas.drawRoundRect(new RectF(highlightViewRect), 10, 10, paint);
                }
            }
        });
        return purchaseOrderLayer;
    }

    @Override
    public void getCartListFail(String msg) {
        dissLoading();
        if (refresh != null && refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        ToastUtils.show(msg);
    }

    @Override
    public void deleteCartListSuccuss(Active activeResult) {
        // The spinner shown before the delete stays up through this reload, which then hides it in
        // getCartListSuccuss or getCartListFail.
        getCarListResult(true);
    }

    @Override
    public void deleteCartListFail(String msg) {
        dissLoading();
    }

    @Override
    public void commitOrderSuccuss(PaySuccessInfo paySuccessInfo) {
        waitDialog.dismiss();

        if (paySuccessInfo.getErrorCode().equals("0")) {
            mRemarkList.clear();
            mDataSite = null;
            layoutNoChoice.setVisibility(View.VISIBLE);
            layoutFont.setVisibility(View.GONE);
            BaseUtils.with(mContext).into(OrderSubmitSucActivity.class);
        } else {
            ToastUtils.show(paySuccessInfo.getMsg());
        }
    }

    @Override
    public void commitOrderFail(String msg) {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void payPurchaseOrderSuccuss(Active activeResult) {

    }

    @Override
    public void cusomerResuslt(StoreBeanResult storeBeanResult) {

    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        if (membersInfoBean.getErrorCode().equals("0")) {
            BaseUtils.with(mContext).put("membersBean",membersInfoBean.getData())
                    .put("quickType", 2).put("isUpgrade", true).into(MembersPaySelectAct.class);
        }
    }

    @Override
    public void getAuthTypeSuccuss(AuthTypeBean authTypeBean) {

    }

    /**
     * Skipped while the fragment is stopped. Otherwise it cancels the previous toast so repeated
     * messages replace one another instead of queuing.
     */
    private void showToastTips(String message) {
        if (mIsActivityPaused) {
            return;
        }

        if (mToast != null) {
            mToast.cancel();

        }
        mToast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        mRemarkList.clear();
        getCarListResult(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mToast != null) {
            mToast.cancel();

        }
        mIsActivityPaused = true;
    }

}
