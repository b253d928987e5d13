/*
 * Shows an order confirmation screen for items passed in by intent, lets the user choose a site
 * and optionally a store, and submits the order through PurchaseOrderPresenter. onCreate binds
 * views, builds the progress dialog and adapter, then getCarListResult copies the intent's
 * ConfirmOrderResultBean into the shared lists and asks the presenter for subsidy and store data.
 * mDataList, selectIds, selectMerchantIds and mRemarkList are shared by the adapter's handler
 * messages, the EventBus receiver and saveOrderRequest; each change is followed by updateSelectMat
 * and upDataBottom. Site and store choices return through onActivityResult with request codes 1
 * and 2.
 */
package app.vision.com.zbb.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.order.OrderPayActivity;
import app.vision.com.zbb.activity.zxsh.ConsumerRzActivity;
import app.vision.com.zbb.activity.zxsh.bean.AuthTypeBean;
import app.vision.com.zbb.adapter.ConfirmOrderAdapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.ConfirmOrderResultBean;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.MatrialInfoBean;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.PaySuccessInfo;
import app.vision.com.zbb.bean.PurchaseOrderListEntity;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.bean.StoreBeanResult;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.PurchaseOrderPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PreventClickUtils;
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own IPurcahseOrderView, so the presenter made in createPresenter reports its
 * results back through the callback methods below.
 */
public class ConfirmOrderActivity extends MvpActivity<IPurcahseOrderView, PurchaseOrderPresenter>
        implements IPurcahseOrderView {

    /**
     * These view fields are package-private because ConfirmOrderActivity$$ViewBinder assigns them
     * directly. They stay null until ButterKnife.bind runs in onCreate and are nulled again in
     * onDestroy.
     */
    ImageView btnLeftBack;
    TextView tvTitle;
    AutoLinearLayout lieanTitle;
    TextView tvOrderPrice;
    TextView tvAddPrice;
    TextView tvSelectNum;
    TextView tvTotalPrice;
    TextView tvPricePro;
    TextView tvMoney;
    AutoLinearLayout layoutSubmitOrder;
    ImageView imageCarDefault;
    AutoLinearLayout layooutBottom;
    AutoLinearLayout content_ll;
    ListView purchaseListView;
    AutoLinearLayout type_ll;
    ImageView imgSelect;
    TextView tvName;
    TextView tvPhone;
    TextView tvmj;
    TextView tvAddress;
    TextView tvNameConsignee;
    TextView tvPhoneConsignee;
    TextView tvAddressConsignee;
    ImageView imgCompile;
    AutoLinearLayout layoutChoiceSite;
    AutoRelativeLayout layoutNoChoice;
    AutoLinearLayout layoutFont;
    TextView tv_coupon_hint;
    AutoRelativeLayout rl_store;

    RelativeLayout rl_bt_un;
    LinearLayout ll_bt_info;
    TextView tv_name;
    TextView tv_idcard;
    LinearLayout ll_btrz;
    TextView tv_store;

    /**
     * Created in initListView with mDataList, mRemarkList and handler; it reports selection or
     * quantity changes back by sending message 100 to handler.
     */
    private ConfirmOrderAdapter mConfirmOrderAdapter;
    private Context mContext;
    private List<String> mCompanyDataList = new ArrayList<>();
    /**
     * Groups of order lines. Each group's getmList() holds the item beans, and each item's
     * getMaterials() carries its choice flag, quantity and index.
     */
    private List<PurchaseOrderListEntity> mDataList = new ArrayList<PurchaseOrderListEntity>();
    /**
     * Rebuilt from scratch by updateSelectMat whenever the choice flags change; saveOrderRequest
     * walks it to decide which items get remark entries.
     */
    private List<String> selectIds = new ArrayList<String>();//选中的材料ids
    /**
     * Holds each merchant id at most once. saveOrderRequest emits one JSON object per entry, in
     * this list's order.
     */
    private List<String> selectMerchantIds = new ArrayList<String>();//选中的商户ids
    /**
     * Per-item extras such as remarks, count, price and file urls, matched to items by id. Filled
     * by the remark-refresh event and by saveOrderRequest for selected items that lack an entry;
     * cleared after a successful commit.
     */
    private List<MatrialInfoBean> mRemarkList = new ArrayList<MatrialInfoBean>();//备注列表
    /**
     * The chosen site. Null means none is chosen: the no-choice layout is shown, and submit opens
     * the site picker instead of sending.
     */
    private GetSiteListResult.DataBean mDataSite;
    /**
     * The chosen store. It blocks submit only while rl_store is visible; its id, or an empty
     * string when it is null, is sent with the order.
     */
    private StoreBeanResult.DataBean mDataStore;
    private Toast mToast;
    /**
     * Set in onStop and cleared in onResume; showToastTips does nothing while it is true.
     */
    private boolean mIsActivityPaused;
    /**
     * Written by upDataBottom as the sum of cost price times quantity over the chosen lines.
     */
    private double costMoney;//成本总价
    /**
     * Reset to false at the start of each upDataBottom. When true, the total shows a mask and
     * saveOrderRequest shows a tip dialog instead of sending.
     */
    private boolean hiddePrice = false;//是否隐藏价格
    /**
     * Auth types from the last successful getAuthTypeSuccuss, reloaded on every onResume. While it
     * is null, tv_to_auth goes straight to ConsumerRzActivity.
     */
    private AuthTypeBean.DataBean ceritifirdTYpes;
    /**
     * Subsidy data from getSubsidyInfoSuccuss; its consumer record decides whether rl_bt_un or
     * ll_bt_info is shown.
     */
    SubsidedInfoBean.DataBean subsidedInfoBean;

    /**
     * Created in init before any click can reach submit. Shown while a commit is in flight and
     * dismissed by commitOrderSuccuss or commitOrderFail; while it shows, a second submit is
     * refused.
     */
    private ProgressDialog waitDialog;


    public int getContentViewLayoutId() {
        return R.layout.act_confirm_order;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Reacts only to the remark-refresh event. The event's MatrialInfoBean replaces the
     * mRemarkList entry with the same id, or is appended if none matches. Its materials count is
     * then parsed as a float and written into every mDataList item with that id, and the adapter
     * and totals are refreshed. Float.parseFloat throws on a null or non-numeric count; for
     * example "2.5" sets the quantity to 2.5.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_REFRESH_MATERILS_REMARKS_FOR_PRUCHASE) {
            boolean isReplace = false;
            MatrialInfoBean mMatrialInfoBean = (MatrialInfoBean) eventCenter.getEventData();
            for (int i = 0; i < mRemarkList.size(); i++) {
                if (mRemarkList.get(i).getId().equals(mMatrialInfoBean.getId())) {
                    // Removing and re-adding at index i keeps the replaced entry in its original
                    // position.
                    mRemarkList.remove(i);
                    mRemarkList.add(i, mMatrialInfoBean);
                    isReplace = true;
                    break;
                }
            }
            if (!isReplace) {
                mRemarkList.add(mMatrialInfoBean);
            }
            // The loops do not break on a match, so every item sharing the id gets the new
            // quantity, across all groups.
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (mMatrialInfoBean.getId().equals(mDataList.get(i).getmList().get(j).getId())) {
                        mDataList.get(i).getmList().get(j).getMaterials().setNum(Float.parseFloat(mMatrialInfoBean.getMaterialsCount()));
                    }
                }
            }
            // The adapter may still be null if an event arrives before initListView has run.
            if (mConfirmOrderAdapter != null)
                mConfirmOrderAdapter.notifyDataSetChanged();
            upDataBottom();
            return;
        }
    }

    /**
     * Single handler for every click listener set up by the binder; it dispatches on view id. The
     * Intent is created up front and used by whichever branch needs it, including the store-prompt
     * dialog's button, which captures it.
     */
    public void onViewClicked(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.layoutSubmitOrder:
                // Only the first item of the first group is checked, so mDataList and that group
                // must be non-empty. If that item is a subsidy item and the unverified-consumer
                // row is visible, submission stops with a toast.
                if (mDataList.get(0).getmList().get(0).getSubsidy() == 1) {
                    if (rl_bt_un.getVisibility() == View.VISIBLE) {
                        ToastUtils.show("\u8bf7\u5148\u8ba4\u8bc1\u6d88\u8d39\u8005\uff01");
                        return;
                    }
                }
                // Submission goes ahead only when PreventClickUtils.isFastClick(1500) returns true
                // and the progress dialog is not already showing; otherwise a toast is shown and
                // nothing is sent.
                if (!PreventClickUtils.isFastClick(1500) || waitDialog.isShowing()) {
                    showToastTips("\u8bf7\u52ff\u9891\u7e41\u70b9\u51fb!");
                    return;
                }
                ConfirmOrderResultBean confirmOrderResultBean = new ConfirmOrderResultBean();
                confirmOrderResultBean.setDataList(mDataList);
                confirmOrderResultBean.setSelectIds(selectIds);
                confirmOrderResultBean.setSelectMerchantIds(selectMerchantIds);
                confirmOrderResultBean.setCompanyDataList(mCompanyDataList);
                // With no items selected, showTipDialog(false) shows the no-selection message and
                // nothing is sent.
                if (selectIds.size() == 0) {
                    showTipDialog(false);

                    return;
                }
                // A store is required only when cusomerResuslt has made rl_store visible. The
                // dialog's button opens StoreListActivity for the first item's merchant with
                // request code 2, and the result comes back in onActivityResult.
                if (rl_store.getVisibility() == View.VISIBLE) {
                    if (mDataStore == null) {
                        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).setTitle("\u63d0\u793a", true).setShowChoiceBtn(false)
                                .setContest("\u8bf7\u5148\u9009\u62e9\u6210\u4ea4\u95e8\u5e97").setBottomtest("\u786e\u5b9a").setShowBottom(true)
                                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                    @Override
                                    public void bottomListen(BaseNiceDialog dialog) {
                                        dialog.dismiss();
                                        it.setClass(getActivity(), StoreListActivity.class);
                                        it.putExtra("merchantId", mDataList.get(0).getmList().get(0).getMerchantId());
                                        it.putExtra("mDataStore", mDataStore);
                                        startActivityForResult(it, 2);
                                    }
                                }).show(false);
                        return;
                    }
                }
                // Checks run in this order: selection, store, whether a site exists, then whether
                // the site is complete. With no site at all, the picker opens directly with
                // request code 1 and no dialog is shown.
                if (mDataSite == null) {
                    it.setClass(getActivity(), BuyerConstructionActivity.class);
                    it.putExtra("fromType", 1);
                    it.putExtra("mDataSite", mDataSite);
                    startActivityForResult(it, 1);
                    return;
                }

                // All three incomplete cases show the same dialog. An order is sent only when
                // express name, tel and address, the shipping address, and province, city and area
                // are all non-empty.
                if (StringUtil.isEmpty(mDataSite.getExpressName()) || StringUtil.isEmpty(mDataSite.getExpressTel()) ||
                        StringUtil.isEmpty(mDataSite.getExpressAdd())) {
                    showSiteDialog();
                } else if (TextUtils.isEmpty(mDataSite.getShippingAddress())) {
                    showSiteDialog();
                } else if (TextUtils.isEmpty(mDataSite.getProvinceName()) || TextUtils.isEmpty(mDataSite.getCityName())
                        || TextUtils.isEmpty(mDataSite.getAreaName())) {
                    showSiteDialog();
                } else {
                    saveOrderRequest();
                }
                break;
            // All three views open the site picker with the current site, so an existing choice
            // can be edited; the result returns as request code 1.
            case R.id.imgCompile:
            case R.id.layoutNoChoice:
            case R.id.layoutChoiceSite:
                it.setClass(getActivity(), BuyerConstructionActivity.class);
                it.putExtra("fromType", 1);
                it.putExtra("mDataSite", mDataSite);
                startActivityForResult(it, 1);
                break;
            // Passes the first item's merchant id and the current store, so the list can show the
            // existing choice; the result returns as request code 2.
            case R.id.rl_store:
                it.setClass(getActivity(), StoreListActivity.class);
                it.putExtra("merchantId", mDataList.get(0).getmList().get(0).getMerchantId());
                it.putExtra("mDataStore", mDataStore);
                startActivityForResult(it, 2);
                break;
            // Member info is requested only when the logged-in account's vipType is 1, and
            // Constant.accountResult must be non-null here. The reply opens MembersPaySelectAct
            // through getMembersInfoSuccuss.
            case R.id.tv_coupon_hint:
                if (Constant.accountResult.getData().getYzbVip().getVipType() == 1)
                    presenter.getMembersInfo();
                break;
            // Consumer verification is refused when the auth type string contains "4" or "6", with
            // a separate fixed message for each; the "4" check wins when both occur. contains is a
            // substring test, so a value like "14" also matches. In every other case, including
            // when auth types have not loaded, ConsumerRzActivity opens.
            case R.id.tv_to_auth:
                if (ceritifirdTYpes != null)
                    if (ceritifirdTYpes.getAuthType() != null) {
                        if (ceritifirdTYpes.getAuthType().contains("4") || ceritifirdTYpes.getAuthType().contains("6")) {
                            if (ceritifirdTYpes.getAuthType().contains("4"))
                                showDialog("\u60a8\u5df2\u8ba4\u8bc1\u6210\u4e3a\u6750\u6599\u5546\uff0c\u4e0d\u53ef\u518d\u7533\u8bf7\u6210\u4e3a\u6d88\u8d39\u8005\uff01");
                            else
                                showDialog("\u60a8\u5df2\u8ba4\u8bc1\u6210\u4e3a\u670d\u52a1\u5546\uff0c\u4e0d\u53ef\u518d\u7533\u8bf7\u6210\u4e3a\u6d88\u8d39\u8005\uff01");
                            return;
                        }
                    }
                BaseUtils.with(mContext).into(ConsumerRzActivity.class);
                break;
        }
    }


    /**
     * Select-all toggle. If every item is chosen, all become unchosen; otherwise all become
     * chosen, and the icon shows the new state. For example, with 3 of 4 chosen, isAllCheck is
     * false, so all 4 are set chosen and the icon becomes cart_select. The id lists are then
     * rebuilt before the totals, and null items are skipped.
     */
    class MyOnClickCheckAllListener implements View.OnClickListener {
        public void onClick(View view) {
            boolean isAllCheck = isAllCheck();
            if (isAllCheck) {
                imgSelect.setImageResource(R.drawable.cart_unselect);
            } else {
                imgSelect.setImageResource(R.drawable.cart_select);
            }
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                    if (mDataList.get(i).getmList().get(j) != null)
                        mDataList.get(i).getmList().get(j).getMaterials().setChoice(!isAllCheck);
                }
            }
            updateSelectMat();
            mConfirmOrderAdapter.notifyDataSetChanged();
            upDataBottom();
            return;
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity, which is the main thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Message 100 is the only one handled. mDataList is taken back from the adapter, then
            // the totals, the select-all icon and the id lists are recomputed.
            if (msg.what == 100) {
                mDataList = mConfirmOrderAdapter.getDataList();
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
     * Returns false at the first unchosen item. An empty mDataList, or groups with no items,
     * yields true, so the select-all click then clears rather than sets.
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
     * Builds a one-off dialog from dialog_zx with a transparent background, shows it, then sets
     * its width to the screen width minus 80 pixels; on a 1080-pixel-wide screen that gives 1000.
     * The message text scrolls inside tv_content, and tapping the close view dismisses the dialog.
     */
    private void showDialog(String a) {
        AlertDialog dialog1;
        View alertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zx, null);
        dialog1 = new AlertDialog.Builder(mContext).setView(alertView).create();
        dialog1.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog1.show();
        Window window = dialog1.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth() - 80;
        window.setAttributes(p);
        TextView tv = (TextView) alertView.findViewById(R.id.tv_content);
        tv.setText(a);
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView closeDia = (TextView) alertView.findViewById(R.id.tv_confirm_update_service_money);
        AlertDialog finalDialog1 = dialog1;
        closeDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog1.dismiss();
            }
        });
    }

    /**
     * 更新材料的选择状态
     */
    private void updateSelectMat() {
        // Rebuilds both id lists from the choice flags, walking groups and items in order and
        // skipping null items. An item whose id starts with the fixed prefix gets its materials
        // index appended, so two such items sharing an id stay distinct; for example, prefix+"7"
        // with index 2 becomes prefix+"72". Each merchant id is added once, at its first chosen
        // item.
        selectIds.clear();
        selectMerchantIds.clear();
        List<PurchaseOrderListResult.DataBean> dataList;
        for (int a = 0; a < mDataList.size(); a++) {
            dataList = mDataList.get(a).getmList();
            for (int b = 0; b < dataList.size(); b++) {
                if (dataList.get(b) != null) {
                    if (dataList.get(b).getMaterials().isChoice()) {
                        if (dataList.get(b).getId().startsWith("\u8865\u5dee\u4ef7")) {
                            selectIds.add(dataList.get(b).getId() + dataList.get(b).getMaterials().getIndex());
                            if (!selectMerchantIds.contains(dataList.get(b).getMerchantId())) {
                                selectMerchantIds.add(dataList.get(b).getMerchantId());
                            }
                        } else {
                            selectIds.add(dataList.get(b).getId());
                            if (!selectMerchantIds.contains(dataList.get(b).getMerchantId())) {
                                selectMerchantIds.add(dataList.get(b).getMerchantId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交订单
     */
    private void saveOrderRequest() {
        // Reset at the end of each outer iteration, so every selected id is checked on its own.
        boolean isRemarkSet = false;
        // These guards return before waitDialog is shown. An empty mDataList or hidden prices only
        // bring up the tip dialog.
        if (mDataList.size() == 0) {

            showTipDialog(false);
            return;
        }
        if (hiddePrice) {
            showTipDialog(true);
            return;
        }

        // Stays visible until a commit callback dismisses it.
        waitDialog.show();
        List imgsArrays = new ArrayList();
        imgsArrays.add("");
        StringBuffer imgsBuffer = new StringBuffer();

        // First pass: each selected id with no mRemarkList entry that matches an item id gets one
        // built from that item. The count comes from the quantity as a string, the price is used
        // both as money and as cost, the remarks come from the item, and file urls and the extra
        // remarks are empty. This lets the JSON pass below read count and price for those items.
        for (int i = 0; i < selectIds.size(); i++) {
            if (!selectIds.get(i).startsWith("\u8865\u5dee\u4ef7"))
                imgsBuffer.append(selectIds.get(i) + "(,,)");
            // A matching remark entry means the user has already set extras for this id, so
            // nothing is built for it.
            for (int p = 0; p < mRemarkList.size(); p++) {
                if (selectIds.get(i).equals(mRemarkList.get(p).getId())) {
                    isRemarkSet = true;
                    break;
                }
            }
            if (!isRemarkSet) {
                for (int j = 0; j < mDataList.size(); j++) {
                    boolean isChecked = false;
                    for (int m = 0; m < mDataList.get(j).getmList().size(); m++) {
                        if (selectIds.get(i).equals(mDataList.get(j).getmList().get(m).getId())) {
                            MatrialInfoBean mMatrialInfoBean = new MatrialInfoBean();

                            mMatrialInfoBean.setFileUrls("");
                            mMatrialInfoBean.setMaterialsCount(mDataList.get(j).getmList().get(m).getMaterials().getNum() + "");
                            mMatrialInfoBean.setId(mDataList.get(j).getmList().get(m).getId());
                            mMatrialInfoBean.setMaterialsMoney(mDataList.get(j).getmList().get(m).getPrice());
                            mMatrialInfoBean.setMaterialsName(mDataList.get(j).getmList().get(m).getMaterials().getName());
                            mMatrialInfoBean.setMoneyMaterialsCost(mDataList.get(j).getmList().get(m).getPrice());
                            mMatrialInfoBean.setRemarks(mDataList.get(j).getmList().get(m).getRemarks());
                            mMatrialInfoBean.setRemarks2("");
                            mMatrialInfoBean.setRemarks3("");
                            mRemarkList.add(mMatrialInfoBean);
                            isRemarkSet = true;
                            isChecked = true;
                            break;
                        }
                    }
                    // Stops searching the remaining groups after the first match, so at most one
                    // entry is added per selected id.
                    if (isChecked)
                        break;
                }
            }
            isRemarkSet = false;
        }
        // Second pass: one JSON object per merchant in selectMerchantIds order. Each object's
        // datas holds that merchant's chosen items, and payMoney and supplyMoney both hold the sum
        // of price times quantity. For example, lines of 12.5×2 and 3×4 give 37.0.
        try {
            JSONArray jsonArray = new JSONArray();
            for (int k = 0; k < selectMerchantIds.size(); k++) {
                String merchantId = selectMerchantIds.get(k);
                double payMoney = 0.00;
                JSONObject jsonObj = new JSONObject();

                JSONArray jArray = new JSONArray();
                for (int i = 0; i < mDataList.size(); i++) {
                    for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                        // An item is included only if it is chosen and belongs to the current
                        // merchant; the loop scans every group for each merchant.
                        if (mDataList.get(i).getmList().get(j).getMaterials().isChoice() && merchantId.equals(mDataList.get(i).getmList().get(j).getMerchantId())) {
                            JSONObject jObj = new JSONObject();
                            payMoney = payMoney + mDataList.get(i).getmList().get(j).getPrice() *
                                    Double.parseDouble(String.valueOf(mDataList.get(i).getmList().get(j).getMaterials().getNum()));
                            Double moneyCost = mDataList.get(i).getmList().get(j).getPriceCost() *
                                    Double.parseDouble(String.valueOf(mDataList.get(i).getmList().get(j).getMaterials().getNum()));
                            String materialsID = mDataList.get(i).getmList().get(j).getMaterials().getId();
                            // The three remark fields fall back to a fixed placeholder string.
                            // count, price and uploadFile fall back to empty strings when no
                            // mRemarkList entry has this item's id.
                            String remarksStr = "\u65e0";
                            String remarks2Str = "\u65e0";
                            String remarks3Str = "\u65e0";
                            String count = "";
                            String uploadFile = "";
                            String money = "";
                            for (int m = 0; m < mRemarkList.size(); m++) {
                                if (mDataList.get(i).getmList().get(j).getId().equals(mRemarkList.get(m).getId())) {
                                    if (!StringUtil.isEmpty(mRemarkList.get(m).getRemarks())) {
                                        remarksStr = mRemarkList.get(m).getRemarks();
                                    }
                                    if (!StringUtil.isEmpty(mRemarkList.get(m).getRemarks2())) {
                                        remarks2Str = mRemarkList.get(m).getRemarks2();
                                    }
                                    if (!StringUtil.isEmpty(mRemarkList.get(m).getRemarks3())) {
                                        remarks3Str = mRemarkList.get(m).getRemarks3();
                                    }
                                    // count and price come from the remark entry, not from the
                                    // item's live quantity; onReceiverEvent updates both from the
                                    // same event.
                                    count = mRemarkList.get(m).getMaterialsCount();
                                    money = mRemarkList.get(m).getMoneyMaterialsCost() + "";
                                    if (!StringUtil.isEmpty(mRemarkList.get(m).getFileUrls())) {
                                        uploadFile = mRemarkList.get(m).getFileUrls();
                                    }
                                    break;
                                }
                            }

                            jObj.put("materialsId", materialsID);
                            jObj.put("materialsName", mDataList.get(i).getmList().get(j).getMaterials().getName());
                            jObj.put("skuId", mDataList.get(i).getmList().get(j).getId());
                            jObj.put("count", count);
                            jObj.put("remarks", remarksStr);
                            jObj.put("remarks2", remarks2Str);
                            jObj.put("remarks3", remarks3Str);
                            jObj.put("price", money);
                            jObj.put("uploadFile", uploadFile);
                            jObj.put("categoryAid", mDataList.get(i).getmList().get(j).getCategoryAid());
                            jArray.put(jObj);
                        }
                    }
                }
                jsonObj.put("datas", jArray);
                jsonObj.put("merchantId", merchantId);
                jsonObj.put("payMoney", payMoney);
                jsonObj.put("supplyMoney", payMoney);
                // The note is read from the group at the same index k as the merchant, so
                // mDataList needs at least as many groups as selectMerchantIds has entries.
                if (!StringUtil.isEmpty(mDataList.get(k).getBottomEntity().getNote())) {
                    jsonObj.put("bigRemarks", mDataList.get(k).getBottomEntity().getNote());
                } else {
                    jsonObj.put("bigRemarks", "\u65e0");
                }
                jsonArray.put(jsonObj);
            }
            // Arguments are an empty first string, the store id or an empty string, the site id,
            // and the JSON array text. mDataSite is non-null here because onViewClicked checks it
            // before calling this method.
            presenter.commitOrder("", mDataStore == null ? "" : mDataStore.getId(), mDataSite.getId(), jsonArray.toString());

        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Its button reopens the site picker with the current site, so the missing fields can be
     * filled in; the result comes back as request code 1.
     */
    private void showSiteDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).setTitle("\u63d0\u793a", true).setShowChoiceBtn(false)
                .setContest("\u8bf7\u5148\u8865\u5168\u6536\u8d27\u4fe1\u606f").setBottomtest("\u786e\u5b9a").setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        Intent it = new Intent();
                        it.setClass(getActivity(), BuyerConstructionActivity.class);
                        it.putExtra("fromType", 1);
                        it.putExtra("mDataSite", mDataSite);
                        startActivityForResult(it, 1);
                    }
                }).show(false);
    }

    /**
     * The message is chosen by cause: xshide true gives the hidden-price message; otherwise an
     * empty selectIds gives the no-selection message. In any other case the content stays empty,
     * for example when saveOrderRequest finds mDataList empty while selectIds is not.
     */
    private void showTipDialog(boolean xshide) {
        String content = "";
        if (xshide)
            content = "\u540c\u4e00\u54c1\u724c\u7684\u7ec4\u5408\u8d2d\u4ea7\u54c1\u4e0d\u8db3\u4e24\u4e2a";
        else if (selectIds.size() == 0)
            content = "\u672a\u9009\u62e9\u4ea7\u54c1";

        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager()).setTitle("\u63d0\u793a", true).setShowChoiceBtn(false)
                .setContest(content).setBottomtest("\u786e\u5b9a").setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(false);
    }

    /**
     * 更新底部数据
     */
    private void upDataBottom() {
        // Recomputes the bottom bar from the choice flags. For each chosen, non-null item, price
        // times quantity is formatted by PriceNumberFormatUtils.getPrice2 with false and parsed
        // back with Double.parseDouble before being summed, so getPrice2 must return a plain
        // numeric string in that mode. Cost is accumulated the same way.
        hiddePrice = false;
        double price = 0.0;
        double priceCost = 0.0;
        int num = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            List<PurchaseOrderListResult.DataBean> dataList = mDataList.get(i).getmList();
            for (int j = 0; j < dataList.size(); j++) {
                if (dataList.get(j) != null) {
                    if (dataList.get(j).getMaterials().isChoice()) {
                        price = price + Double.parseDouble(PriceNumberFormatUtils.getPrice2(dataList.get(j).getPrice() *
                                Double.parseDouble(String.valueOf(dataList.get(j).getMaterials().getNum())), false));
                        priceCost = priceCost + Double.parseDouble(PriceNumberFormatUtils.getPrice2(dataList.get(j).getPriceCost() *
                                Double.parseDouble(String.valueOf(dataList.get(j).getMaterials().getNum())), false));
                        // num counts chosen lines, not quantities: two chosen items with
                        // quantities 3 and 5 show 2.
                        num = num + 1;
                    }
                }
                if (!hiddePrice && dataList.get(j) != null && dataList.get(j).getMaterials().isChoice()) {
                    dataList.get(j).getMaterials().getIsOneSell();
                }
            }
        }
        tvSelectNum.setText(num + "");
        // When prices are hidden, only tvTotalPrice is masked; tvPricePro and tvMoney keep their
        // previous text.
        if (hiddePrice) {
            tvTotalPrice.setText("***");
        } else {
            price = price + 0;
            // tvPricePro, tvMoney and tvTotalPrice all receive the same summed price, formatted
            // with getPrice2 and true.
            tvPricePro.setText(PriceNumberFormatUtils.getPrice2(price, true));
            tvMoney.setText(PriceNumberFormatUtils.getPrice2(price - 0, true));
            tvTotalPrice.setText(PriceNumberFormatUtils.getPrice2(price - 0, true));
        }
        costMoney = priceCost + 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 0 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                mDataStore = (StoreBeanResult.DataBean) bundle.getSerializable("data");
                if (mDataStore != null) {
                    // A chosen store is shown bold in black13; a cleared one is shown in normal
                    // style with color_999.
                    tv_store.setText(mDataStore.getName());
                    tv_store.setTypeface(null, Typeface.BOLD);
                    tv_store.setTextColor(getResources().getColor(R.color.black13));
                }
            }

        } else if (requestCode == 2 && resultCode == 100) {
            Bundle bundle = data.getBundleExtra("bundle");
            boolean hasSelect = bundle.getBoolean("hasSelect");
            if (!hasSelect) {
                tv_store.setText("");
                tv_store.setTypeface(null, Typeface.NORMAL);
                tv_store.setTextColor(getResources().getColor(R.color.color_999));
                mDataStore = null;
            } else {
                mDataStore = (StoreBeanResult.DataBean) bundle.getSerializable("data");
                if (mDataStore != null) {
                    tv_store.setText(mDataStore.getName());
                    tv_store.setTypeface(null, Typeface.BOLD);
                    tv_store.setTextColor(getResources().getColor(R.color.black13));
                }
            }

        }

        if (requestCode == 1 && resultCode == 0 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle != null) {
                mDataSite = (GetSiteListResult.DataBean) bundle.getSerializable("data");
                // initCustom fills views only when mDataSite is non-null, so a null "data" value
                // here leaves the site block unchanged.
                initCustom();
            }

        } else if (requestCode == 1 && resultCode == 100) {
            Bundle bundle = data.getBundleExtra("bundle");
            boolean hasSelect = bundle.getBoolean("hasSelect");
            if (!hasSelect) {
                // The no-choice layout is set here because initCustom does nothing when mDataSite
                // is null.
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
     * Switches from the no-site placeholder to the site block, then copies the customer name,
     * mobile and plot name and the consignee name, tel and shipping address into their views.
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
     * Must run after ButterKnife.bind, since it uses tvTitle and imgSelect. The progress dialog
     * cannot be cancelled by back or by an outside touch, so only the commit callbacks close it.
     */
    private void init() {
        waitDialog = new ProgressDialog(mContext);
        waitDialog.setMessage("\u6b63\u5728\u521b\u5efa\u8ba2\u5355...");
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        tvTitle.setText("\u786e\u8ba4\u8ba2\u5355");
        imgSelect.setOnClickListener(new MyOnClickCheckAllListener());
    }

    /**
     * Needs mContext, which onCreate assigns before calling this. The adapter gets the live
     * mDataList and mRemarkList objects along with handler.
     */
    private void initListView() {
        mConfirmOrderAdapter = new ConfirmOrderAdapter(false, mContext, mDataList, mRemarkList, handler);
        purchaseListView.setAdapter(mConfirmOrderAdapter);
        mConfirmOrderAdapter.setShopCard(true);
    }

    /**
     * Does nothing without a logged-in account, and loads the key from shared preferences if it is
     * missing. The intent must carry a ConfirmOrderResultBean under "confirmOrderResultBean" whose
     * first group has at least one item, because the subsidy flag is read from that item. For
     * subsidy items, the verification row is shown and subsidy info is requested by that item's
     * category.
     */
    public void getCarListResult(boolean onPulling) {
        if (Constant.accountResult == null)
            return;
        if (Constant.key == null) {
            SharedUtils.init(mContext, "loginType");
            Constant.key = SharedUtils.getString("key");
        }
        imageCarDefault.setVisibility(View.GONE);
        ConfirmOrderResultBean confirmOrderResultBean = (ConfirmOrderResultBean) getIntent().getSerializableExtra("confirmOrderResultBean");
        if (confirmOrderResultBean.getDataList().get(0).getmList().get(0).getSubsidy() == 1) {
            ll_btrz.setVisibility(View.VISIBLE);
            presenter.getSubsidyInfo(confirmOrderResultBean.getDataList().get(0).getmList().get(0).getCategoryAid());
        } else {
            ll_btrz.setVisibility(View.GONE);
        }

        // selectIds and selectMerchantIds are cleared before copying, but mCompanyDataList and
        // mDataList are only appended to, so a second call would duplicate their entries.
        imgSelect.setImageResource(R.drawable.cart_unselect);
        selectIds.clear();
        selectMerchantIds.clear();

        mCompanyDataList.addAll(confirmOrderResultBean.getCompanyDataList());
        // mDataList is filled with addAll rather than reassigned, so it remains the same list
        // object that initListView handed to the adapter.
        mDataList.addAll(confirmOrderResultBean.getDataList());
        selectIds.addAll(confirmOrderResultBean.getSelectIds());
        selectMerchantIds.addAll(confirmOrderResultBean.getSelectMerchantIds());
        mConfirmOrderAdapter.notifyDataSetChanged();
        // With items, the content area shows and the header follows whether a site is chosen.
        // Without items, the empty image and bottom bar show, and the site is cleared.
        if (mDataList.size() != 0) {
            imageCarDefault.setVisibility(View.GONE);
            content_ll.setVisibility(View.VISIBLE);
            if (mDataSite == null) {

                layoutFont.setVisibility(View.GONE);
                layoutNoChoice.setVisibility(View.VISIBLE);
            } else {
                layoutFont.setVisibility(View.VISIBLE);
                layoutNoChoice.setVisibility(View.GONE);
            }
        } else {
            imageCarDefault.setVisibility(View.VISIBLE);
            layooutBottom.setVisibility(View.VISIBLE);
            mDataSite = null;
            content_ll.setVisibility(View.GONE);
            layoutNoChoice.setVisibility(View.GONE);
            layoutFont.setVisibility(View.GONE);
        }
        // Store availability is requested only for the first item's merchant; the reply in
        // cusomerResuslt toggles rl_store.
        if (mDataList.size() > 0) {
            presenter.getCustomerResult(mDataList.get(0).getmList().get(0).getMerchantId());
        }
        // Totals are computed from the flags the intent data brought in; the select-all icon was
        // reset to unselected above without checking those flags.
        upDataBottom();
    }

    /**
     * Changes the view only when errorCode is "0". rl_store then shows when the merchant has at
     * least one store and hides when the list is empty; any other code leaves rl_store as it was.
     */
    public void cusomerResuslt(StoreBeanResult storeBeanResult) {
        if (storeBeanResult.getErrorCode().equals("0")) {
            if (storeBeanResult.getData().size() > 0)
                rl_store.setVisibility(View.VISIBLE);
            else {
                rl_store.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is dismissed on both outcomes. On errorCode "0" the first returned id is the
     * order id: local remarks and the site are cleared, event 823 is posted on EventBus,
     * OrderPayActivity opens with "orderId", and this screen finishes. Otherwise the server's msg
     * is toasted and the screen stays open for another try.
     */
    @Override
    public void commitOrderSuccuss(PaySuccessInfo successInfo) {
        waitDialog.dismiss();
        if (successInfo.getErrorCode().equals("0")) {
            String orderAid = successInfo.getData().get(0);

            mRemarkList.clear();
            mDataSite = null;
            layoutNoChoice.setVisibility(View.VISIBLE);
            layoutFont.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventCenter(823, null));
            BaseUtils.with(mContext).put("orderId", orderAid).into(OrderPayActivity.class);
            finish();
        } else {
            ToastUtils.show(successInfo.getMsg());
        }
    }

    /**
     * Only closes the dialog, guarding against it being null; the message argument is not shown.
     */
    @Override
    public void commitOrderFail(String message) {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    @Override
    public void payPurchaseOrderSuccuss(Active active) {

    }

    @Override
    public void getCartListSuccuss(PurchaseOrderListResult purchaseOrderListResult) {

    }

    @Override
    public void getCartListFail(String message) {
    }

    /**
     * A reply whose errorCode is not "0" keeps the previous value, which may still be null.
     */
    @Override
    public void getAuthTypeSuccuss(AuthTypeBean authTypeBean) {
        if (authTypeBean.getErrorCode().equals("0")) {
            ceritifirdTYpes = authTypeBean.getData();
        }
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {
        // Opens the member payment screen with the member data, quickType 2 and isUpgrade true;
        // other error codes are ignored.
        if (membersInfoBean.getErrorCode().equals("0")) {
            BaseUtils.with(mContext).put("membersBean", membersInfoBean.getData()).put("quickType", 2).put("isUpgrade", true).into(MembersPaySelectAct.class);
        }
    }

    @Override
    public void deleteCartListSuccuss(Active active) {

    }

    @Override
    public void deleteCartListFail(String message) {

    }

    /**
     * The unverified row shows when there is no consumer record or its checkStatus is "2".
     * Otherwise the name and ID number are shown behind fixed labels. onViewClicked checks
     * rl_bt_un's visibility before submitting a subsidy order. A non-"0" code toasts the server
     * message, or a fixed fallback when that message is empty.
     */
    @Override
    public void getSubsidyInfoSuccuss(SubsidedInfoBean infoBean) {
        if (infoBean.getErrorCode().equals("0")) {
            subsidedInfoBean = infoBean.getData();
            if (subsidedInfoBean != null) {
                if (subsidedInfoBean.getConsumer() == null) {
                    rl_bt_un.setVisibility(View.VISIBLE);
                    ll_bt_info.setVisibility(View.GONE);
                } else {
                    if (subsidedInfoBean.getConsumer().getCheckStatus().equals("2")) {
                        rl_bt_un.setVisibility(View.VISIBLE);
                        ll_bt_info.setVisibility(View.GONE);
                    } else {
                        rl_bt_un.setVisibility(View.GONE);
                        ll_bt_info.setVisibility(View.VISIBLE);
                        tv_name.setText("\u59d3\u540d\uff1a" + subsidedInfoBean.getConsumer().getFullName());
                        tv_idcard.setText("\u8eab\u4efd\u8bc1\uff1a" + subsidedInfoBean.getConsumer().getIdCardNumber());
                    }
                }
            }
        } else
            ToastUtils.show(TextUtils.isEmpty(infoBean.getMsg()) ? "\u83b7\u53d6\u8865\u8d34\u4fe1\u606f\u5931\u8d25" : infoBean.getMsg());
        // Totals are refreshed on every reply, whatever its error code.
        upDataBottom();
    }

    @Override
    public PurchaseOrderPresenter createPresenter() {
        // The presenter is given this activity, and its results arrive through the
        // IPurcahseOrderView methods above.
        return new PurchaseOrderPresenter(getActivity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and nulls the bound view fields through the binder's
        // unbind.
        ButterKnife.unbind(this);
    }

    /**
     * The order matters: bind the views, set mContext, then init (dialog and title), then
     * initListView (adapter), and last getCarListResult. getCarListResult calls
     * notifyDataSetChanged and reads the view fields, so everything before it must be in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        init();
        initListView();
        getCarListResult(true);
    }

    /**
     * 去登录
     */
    @Override
    protected void onToLogin() {

    }

    /**
     * Cancels the previous toast so quick repeated calls replace it instead of queueing behind it;
     * shows nothing while the activity is stopped.
     */
    private void showToastTips(String string) {
        if (mIsActivityPaused)
            return;
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, string, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsActivityPaused = false;
        // Auth types are reloaded on every resume, so coming back from ConsumerRzActivity picks up
        // a changed verification state.
        presenter.getAuthType();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any visible toast and marks the screen paused, so later showToastTips calls are
        // ignored until onResume.
        if (mToast != null) {
            mToast.cancel();
        }
        mIsActivityPaused = true;
    }
}
