/*
 * Shows one order's details. The customer part comes from the OrderBean in the launching intent;
 * item lists and totals are filled in once the presenter returns the full order. onCreate binds
 * views, reads that bean and its status, then calls init, which requests the details and sets
 * status-dependent buttons, and initListView, which builds either a tabbed pager or an expandable
 * list depending on order type. The presenter answers through the IOrderDetailView callbacks,
 * which fill mDataList, the fragments or adapter, and the totals row. Clicks go through
 * onViewClicked to status changes, cancellation, purchasing, calling or saving the customer, or
 * exporting a spreadsheet that is downloaded and handed to the system share sheet. Permission
 * requests resume in onRequestPermissionsResult under codes 9, 10 and 11.
 */
package app.vision.com.zbb.activity.order;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.procurement.PurchaseOrderActivity;
import app.vision.com.zbb.adapter.MyExpandOrderDetailAdapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.ExportOrderResult;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.OrderDetailListEntity;
import app.vision.com.zbb.bean.OrderDetailsResult;
import app.vision.com.zbb.bean.OrderMaterialBean;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.PurchaseOrderListResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.TabOrderDetailFragment;
import app.vision.com.zbb.presenter.OrderDetailPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CompletedView;
import app.vision.com.zbb.utils.Md5Tool;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IOrderDetailView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.MyExpandableMostListView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

import gdut.bsx.share2.Share2;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderDetailsAct extends MvpActivity<IOrderDetailView, OrderDetailPresenter> implements IOrderDetailView {

    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;

    TextView tvOrderStatus;
    TextView imgCall;
    private Context mContext;
    private List<OrderDetailListEntity> mDataList;
    private MyExpandOrderDetailAdapter myAdapter;
    MyExpandableMostListView expandListView;
    AutoLinearLayout content_ll;
    TabLayout tablayout;
    ViewPager viewpager;
    private List<String> tabList = new ArrayList<>();
    private TabAdapter tabAdapter;

    private TabOrderDetailFragment leftFragment;
    private TabOrderDetailFragment rightFragment;
    TextView tvMaterialsPrice;
    TextView tvMaterialsNum;
    TextView tvServicePrice;
    TextView tvServiceCount;
    TextView tvAllPrice;
    TextView textView3;
    TextView tvOrderNum;
    TextView tvCopy;
    TextView tvOrderData;

    TextView tvUpdataStatus;

    TextView tvProcurement;

    TextView tvCanceOrder;

    TextView tvExportOrder;
    TextView tvName;
    TextView tvSex;
    TextView tvPhone;
    TextView tvPlot;
    TextView tvRoom;
    TextView tvArea;
    TextView tvAddress;
    TextView tvPriceType;
    TextView tvServicePriceType;
    ImageView imgStatus;
    TextView tvStatus;
    TextView UpdataOrder;
    AutoLinearLayout llBt;
    TextView tvBtPrice;

    /**
     * Full order from the server; it stays null until getOrderDetailsSuccuss runs, and the
     * purchase click checks for that.
     */
    private OrderBean data;
    /**
     * Summary bean from the launching intent. It drives order type, ids and customer fields before
     * the server order arrives.
     */
    private OrderBean dataBean;
    public static Activity orderDetailsAct;
    /**
     * Copied from the server order's plusType when that is present; otherwise it keeps its
     * previous value, starting at 0.
     */
    private int packageType;
    /**
     * Current order status code. init and the status dialog handle 1, 2 and 3, and
     * updateOrderStatusSuccuss replaces it with the newly set code.
     */
    private int status;

    /**
     * Order id kept by ExportOrder so that exportOrder can still use it after the
     * storage-permission round trip.
     */
    private String id;
    /**
     * Cleared in onCreate. If other code sets it to true while this screen exists, the next
     * onResume closes the screen.
     */
    public static boolean isAKeySuccess;
    private Dialog dialog;
    /**
     * Written as a side effect of getCacheFileByName during a download, then read in onPostExecute
     * to share the saved file.
     */
    private Uri fileUri;
    private String TAG = "订单导出";
    /**
     * Download URL of the exported file, taken from a successful export response and read by the
     * background download.
     */
    private String filePath;
    /**
     * Holds the customer name, "-" and the plot name, built in initCustom and used as the export
     * file name. initCustom empties it first, so repeated runs do not keep appending.
     */
    private StringBuffer orderTitle = new StringBuffer("");
    /**
     * Latest export download task, kept so a new export can cancel the previous one before
     * starting.
     */
    private DownloadFileFromURL downloadFileFromURL;

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every return to the foreground, so a flag raised elsewhere while this
        // screen was hidden closes it straight away.
        if (isAKeySuccess) {
            finish();
        }
        // Re-attaches this activity as the presenter's view each time the screen resumes.
        presenter.attachView(getMvpView());
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_details;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which writes to the bound views.
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarLightMode(getWindow());

        mContext = this;
        orderDetailsAct = this;
        isAKeySuccess = false;

        // The launching intent must carry an OrderBean under "data"; without it, reading the
        // status on the next line fails.
        dataBean = (OrderBean) getIntent().getSerializableExtra("data");

        status = dataBean.getOrderStatus();

        // init sends the detail request before initListView creates mDataList and the adapters.
        // getOrderDetailsSuccuss reads both, so the response must arrive after onCreate returns.
        init();

        initListView();
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onReceiverEvent(EventCenter center) {

    }

    /**
     * Sets the title, requests details, fills the customer fields, then chooses the status badge
     * and buttons. It also runs again after every successful status change, so a status change
     * re-sends the detail request as well as redrawing the badge and buttons.
     */
    private void init() {
        tvTitle.setText("订单详情");
        getOrderDetail();

        initCustom();

        // Shown first so that the status 3 branch below can hide it again.
        tvUpdataStatus.setVisibility(View.VISIBLE);
        // The purchase button appears only when the login type is 4 and the order status is 2.
        if (Constant.loginType == 4 && status == 2) {
            tvProcurement.setVisibility(View.VISIBLE);
        } else {
            tvProcurement.setVisibility(View.GONE);
        }

        // Status 1 shows its own badge and text and makes both the cancel and edit buttons
        // visible.
        if (status == 1) {
            imgStatus.setImageResource(R.drawable.wait_sure_img);
            tvStatus.setText("待确认");
            tvCanceOrder.setVisibility(View.VISIBLE);
            UpdataOrder.setVisibility(View.VISIBLE);
        } if (status == 2) {
            imgStatus.setImageResource(R.drawable.is_sure_img);
            tvStatus.setText("已确认");
            tvCanceOrder.setVisibility(View.GONE);
            UpdataOrder.setVisibility(View.GONE);
        } else if (status == 3) {

            // Status 3 also hides the status-change button, in addition to cancel and edit.
            imgStatus.setImageResource(R.drawable.is_dong_img);
            tvStatus.setText("已完成");

            tvUpdataStatus.setVisibility(View.GONE);
            tvCanceOrder.setVisibility(View.GONE);
            UpdataOrder.setVisibility(View.GONE);
        }
    }

    /**
     * The whole block is skipped until the base info and its body are loaded, because the sex
     * label comes from their list. In that case the customer fields and orderTitle keep whatever
     * they held before.
     */
    private void initCustom() {
        if (Constant.baseInfo != null && Constant.baseInfo.getBody() != null) {

            tvName.setText(dataBean.getCustomName());

            orderTitle.setLength(0);
            orderTitle.append(dataBean.getCustomName());
            // Sex 0 gets a fixed text. Any other value n reads entry n-1 of the sex list, so sex 2
            // shows the second label.
            if (dataBean.getSex() != 0) {
                tvSex.setText(Constant.baseInfo.getBody().getSexList().get(dataBean.getSex() - 1).getLabel());
            } else {
                tvSex.setText("保密");
            }
            tvPhone.setText(dataBean.getCustomeMobile());

            // Order type 1 hides the expandable list and shows content_ll, the container for the
            // tab pager.
            if (dataBean.getOrderType() == 1) {
                tvOrderStatus.setText("自由组合");
                expandListView.setVisibility(View.GONE);
                content_ll.setVisibility(View.VISIBLE);
            }
            tvRoom.setText(dataBean.getRoomNo());
            // The area goes through getPrice2 with false and then gets the square-metre suffix.
            tvArea.setText(PriceNumberFormatUtils.getPrice2(dataBean.getHouseSpace(), false) + "㎡");
            tvPlot.setText(dataBean.getPlotName());

            orderTitle.append("-" + dataBean.getPlotName());
            tvAddress.setText( dataBean.getAddress());

            tvOrderData.setText(dataBean.getCreateDate());
        }
    }

    /**
     * Creates mDataList, which both branches share with getOrderDetailsSuccuss. It stays empty
     * until the server order arrives.
     */
    private void initListView() {
        mDataList = new ArrayList<>();
        // Type 1 builds the tab pager. tabList receives one title, so the adapter reports one
        // page, served by leftFragment. rightFragment is created too and is handed the second list
        // in the detail callback.
        if (dataBean.getOrderType() == 1) {

            tabList.add("主材");
            tablayout.addTab(tablayout.newTab().setText("主材"));
            // Child 0 of a TabLayout is its internal strip of tab views, so the dividers are
            // configured on that inner LinearLayout.
            LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
            // The 8 dp is converted to pixels by dip2px before being applied as divider padding.
            linearLayout.setDividerPadding(dip2px(mContext, 8));
            if (leftFragment == null) {
                leftFragment = new TabOrderDetailFragment(0);
            }
            if (rightFragment == null) {
                rightFragment = new TabOrderDetailFragment(1);
            }
            tabAdapter = new TabAdapter(getActivity().getSupportFragmentManager());
            viewpager.setAdapter(tabAdapter);
            // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the
            // tab added by hand above.
            tablayout.setupWithViewPager(viewpager);

            // reflex posts its work to run on a later main-thread message, after the tabs created
            // above exist.
            reflex(tablayout);

        } else {

            // Every non-type-1 order uses the expandable list over the shared mDataList, which is
            // still empty at this point.
            myAdapter = new MyExpandOrderDetailAdapter(mContext, mDataList, dataBean.getOrderType());
            expandListView.setAdapter(myAdapter);
            expandListView.expandGroup(0);
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole pixel. For example, 60 dp at density
     * 2.75 gives 165 + 0.5, which truncates to 165.
     */
    private int dip2px2(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses reflection to reach TabLayout's private mTabStrip and each tab's mTextView. It then
     * makes every tab exactly as wide as its text, with 60 dp margins on both sides, so that the
     * indicator, which follows the tab view's width, matches the text. If either field is absent,
     * the exception is caught and printed and the tabs keep the layout they already had.
     */
    private void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    // Applied as both the left and right margin of every tab.
                    int dp60 = dip2px2(tabLayout.getContext(), 60);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        // Padding is cleared so the tab view's width can be set to the text width
                        // alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before its first layout the text view reports width 0. Measuring with
                        // unspecified specs (0, 0) gives its natural single-line width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距 注意这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The cast relies on the tab strip being a LinearLayout, so each tab's
                        // params are LinearLayout.LayoutParams.
                        params.width = width;
                        params.leftMargin = dp60;
                        params.rightMargin = dp60;
                        tabView.setLayoutParams(params);

                        // Margins are applied through setLayoutParams; the invalidate requests a
                        // redraw of the tab itself.
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single handler for every view the binder wires to a click. Cases are keyed by view id, and
     * the tvPay case serves the status button stored in tvUpdataStatus.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.UpdataOrder: //修改订单
                // Editing acts only for order types 1 and 3; for any other type nothing happens.
                switch (dataBean.getOrderType()) {
                    case 1:
                        // Constant.isStartIntent is set here, and while it stays true, further
                        // edit taps are ignored; clearing it is left to other code. mDataList is
                        // empty until the details load, so a tap before then does nothing.
                        if (!Constant.isStartIntent && !mDataList.isEmpty()) {
                            Constant.isStartIntent = true;
                            // The first group's list is the materials list built in
                            // getOrderDetailsSuccuss. It travels as a Serializable extra, so its
                            // element type must be serializable.
                            BaseUtils.with(this).put("isModifyOrder", true)
                                    .put("dataBean", dataBean)
                                    .put("ProductEntitys", (Serializable) mDataList.get(0).getmList())
                                    .into(CombineOrderAct.class);
                        }
                        break;
                    case 3:
                        // Type 3 opens no editor; it only shows a one-button notice that dismisses
                        // itself when tapped.
                        TipDialogUtils.init(mContext, getSupportFragmentManager())
                                .setTitle("提示", true)
                                .setShowChoiceBtn(false)
                                .setShowBottom(true)
                                .setContest("自由开单因功能调整，暂时下架，给您带来的不便敬请谅解")
                                .setBottomtest("确定")
                                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                                    @Override
                                    public void bottomListen(BaseNiceDialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .show(false);
                        break;
                }

                break;
            case R.id.imgCall:  //电话
                // A missing customer mobile shows a toast instead of the call sheet.
                if (dataBean.getCustomeMobile() != null) {
                    showCallDialog(dataBean.getCustomeMobile(),dataBean.getCustomName());
                } else {
                    ToastUtils.show("该客户不存在");
                }

                break;
            case R.id.llBt://补贴
                showBtDialog();
                break;
            case R.id.tvCanceOrder://取消订单
                TipDialogUtils.init(mContext, getSupportFragmentManager())
                        .setTitle("取消订单", true)
                        .setContest("您是否确定取消该订单")
                        .setLeftContest("取消")
                        .setRightContest("确定")
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog dialogFragment) {
                                dialogFragment.dismiss();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog dialogFragment) {
                                // Deletion is requested only after the right button confirms it;
                                // the outcome comes back through deleteOrderSuccuss or
                                // deleteOrderFail.
                                presenter.deleteOrder(dataBean.getId());
                                dialogFragment.dismiss();
                            }
                        })
                        .show(false);
                break;
            case R.id.tvExportOrder://导出订单
                ExportOrder(dataBean.getId());
                break;
            case R.id.tvPay://修改订单状态
                // Passes the current status so the dialog offers the transitions available from
                // it.
                updataOrderStatus(status);
                break;
            case R.id.tvCopy://复制订单号
                ClipDataUtils.getInstance(this).copy(dataBean.getOrderNo());
                break;
            case R.id.tvProcurement://订单采购

                // Purchasing needs the full server order, so the tap does nothing until the
                // details have loaded.
                if (data != null) {
                    // Builds a site record from the server order. Blank express fields become
                    // empty strings rather than being left unset.
                    GetSiteListResult.DataBean mDataSite = new GetSiteListResult.DataBean();

                    if (!StringUtil.isEmpty(data.getExpressAdd())) {
                        mDataSite.setExpressAdd(data.getExpressAdd());
                    } else {
                        mDataSite.setExpressAdd("");
                    }

                    if (!StringUtil.isEmpty(data.getExpressName())) {
                        mDataSite.setExpressName(data.getExpressName());
                    } else {
                        mDataSite.setExpressName("");
                    }

                    if (!StringUtil.isEmpty(data.getExpressTel())) {
                        mDataSite.setExpressTel(data.getExpressTel());
                    } else {
                        mDataSite.setExpressTel("");
                    }

                    // The site id is taken from the order's house id, not from the order id.
                    mDataSite.setId(data.getHouseId());
                    mDataSite.setAddress(data.getAddress());
                    mDataSite.setCreateDate(data.getCreateDate());
                    mDataSite.setCustomId(data.getCustomId());
                    mDataSite.setCustomHeadUrl(data.getCustomHeadUrl());
                    mDataSite.setCustomMobile(data.getCustomeMobile());
                    mDataSite.setCustomName(data.getCustomName());
                    mDataSite.setCustomSex(data.getSex() + "");

                    if (data.getLat() != null) {
                        mDataSite.setLat(data.getLat());
                    }
                    if (data.getLon() != null) {
                        mDataSite.setLon(data.getLon());
                    }

                    mDataSite.setAddress(data.getAddress());
                    if (data.getLat() != null) {
                        mDataSite.setLat(data.getLat());
                    }
                    if (data.getLon() != null) {
                        mDataSite.setLon(data.getLon());
                    }

                    mDataSite.setPlotName(data.getPlotName() + data.getRoomNo());
                    if (data.getPlotName() != null) {
                        mDataSite.setPlotName(data.getPlotName());
                    }

                    mDataSite.setRemarks(data.getRemarks());

                    mDataSite.setRoomNo(data.getRoomNo());

                    mDataSite.setSpace(data.getHouseSpace());
                    if (data.getStoreId() != null) {
                        mDataSite.setStoreId(data.getStoreId());
                    }
                    if (data.getUpdateDate() != null) {
                        mDataSite.setUpdateDate(data.getUpdateDate());
                    }

                    // The conversion also resets hasSelfMats, which is read on the next line, so
                    // the two calls must stay in this order.
                    PurchaseOrderListResult dataBeans = getPurchaseOrderListResult(data.getOrderDataDTOList());

                    if (hasSelfMats) {
                        int totalCount = data.getOrderDataDTOList().size();

                        // The dialog reports the last argument as the purchasable count and
                        // totalCount minus that value as the self-built count.
                        showTipDialog(mDataSite, dataBeans, totalCount, dataBeans.getData().size());
                    } else {
                        // An order with no materials gets a toast instead of opening the purchase
                        // screen.
                        if (data.getOrderDataDTOList().isEmpty()) {
                            Toast.makeText(mContext, "该订单没有需采购的主材", Toast.LENGTH_SHORT).show();
                        } else {
                            BaseUtils.with(this).put("orderId", data.getId())
                                    .put("mDataSite", mDataSite)
                                    .put("dataBean", dataBeans)
                                    .into(PurchaseOrderActivity.class);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Confirmation step before purchasing. The right button opens the purchase screen with the
     * same three extras as the direct path in onViewClicked. The dialog reads dataBeans and
     * mDataSite through the listener.
     */
    private void showTipDialog(GetSiteListResult.DataBean mDataSite, PurchaseOrderListResult dataBeans, int totalCount, int size) {


        TipDialogUtils.init(mContext, getSupportFragmentManager())
                .setTitle("提示", true)
                .setContest("该订单可采购主材数：" + size + ",自建主材数：" + (totalCount - size) + ",自建主材请线下自行采购")
                .setRightContest("确定")
                .setLeftContest("取消")
                .setRightBkColor(R.drawable.shape_dialog_right_left)
                .setLeftBkColor(R.drawable.shape_dialog_left_right)
                .setRightTextColor(getResources().getColor(R.color.white))
                .setLeftTextColor(getResources().getColor(R.color.black))
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialogFragment) {
                        dialogFragment.dismiss();

                        // A converted result with no merchant groups shows the nothing-to-purchase
                        // toast instead of navigating.
                        if (dataBeans.getData().size() == 0) {
                            Toast.makeText(mContext, "该订单没有需采购的主材", Toast.LENGTH_SHORT).show();
                        } else {
                            BaseUtils.with(OrderDetailsAct.this).put("orderId", data.getId())
                                    .put("mDataSite", mDataSite)
                                    .put("dataBean", dataBeans)
                                    .into(PurchaseOrderActivity.class);
                        }

                    }
                })
                .show(false);
    }

    /**
     * Reset by getPurchaseOrderListResult and read right after it in the purchase click.
     */
    private boolean hasSelfMats;
    /**
     * Maps each server material to a purchase line holding a nested materials record. Every line
     * goes into one merchant group, whatever its merchant id, so the result holds exactly one
     * group.
     */
    private PurchaseOrderListResult getPurchaseOrderListResult(List<OrderMaterialBean> orderDataDTOList) {
        PurchaseOrderListResult dataBeans = new PurchaseOrderListResult();

        hasSelfMats = false;

        List<PurchaseOrderListResult.MerchantProductBean> merchantProductList = new ArrayList<>();
        PurchaseOrderListResult.MerchantProductBean merchantProductBean = new PurchaseOrderListResult.MerchantProductBean();

        List<PurchaseOrderListResult.DataBean> dataList = new ArrayList<>();

        PurchaseOrderListResult.DataBean product;
        for (int j = 0; j < orderDataDTOList.size(); j++) {

            OrderMaterialBean mBean = orderDataDTOList.get(j);
            product = new PurchaseOrderListResult.DataBean();

            product.setIsSelfSupport(mBean.getIsSelfSupport());
            product.setSubsidy(mBean.getSubsidy());
            product.setProductTypeIdentification(mBean.getProductTypeIdentification());

            product.setId((String) StringUtil.isNull(mBean.getSkuId()));
            product.setMaterialsId(mBean.getMaterialsId());
            product.setUnitTypeName(mBean.getMaterialsUnitTypeName());

            DataBean dataBean = new DataBean();
            dataBean.setId(mBean.getMaterialsId());
            dataBean.setName(mBean.getMaterialsName());
            dataBean.setUnitTypeName(mBean.getMaterialsUnitTypeName());
            // The unit type arrives as text. Null or the literal "null" leaves it unset rather
            // than passing it to parseInt.
            if (mBean.getMaterialsUnitType() != null && !mBean.getMaterialsUnitType().equals("null")) {
                dataBean.setUnitType(Integer.parseInt(mBean.getMaterialsUnitType()));
            }
            dataBean.setImageUrl(mBean.getMaterialsImageUrl());
            dataBean.setBrandName(mBean.getBrandName());
            dataBean.setPriceCustom(Double.parseDouble(mBean.getMaterialsPriceCustom()));
            dataBean.setPriceShow(Double.parseDouble(mBean.getMaterialsPriceShow()));
            dataBean.setCount(mBean.getMaterialsCount());
            dataBean.setNum(mBean.getMaterialsCount());
            dataBean.setIsOneSell(mBean.getIsOneSell());

            product.setMaterials(dataBean);
            product.setBrandName(mBean.getBrandName());
            product.setRemarks((String) StringUtil.isNull(mBean.getRemarks()));

            product.setCount(mBean.getMaterialsCount());
            product.setImage(mBean.getMaterialsImageUrl());
            product.setMerchantId(mBean.getMerchantId());
            product.setMerchantName(mBean.getMerchantName());

            DataBean.MerchantBean merchantBean = new DataBean.MerchantBean();
            merchantBean.setId(mBean.getMerchantId());
            merchantBean.setName(mBean.getMerchantName());

            product.setMerchantId(mBean.getMerchantId());

            // The VIP type is read from preferences again for every item.
            int vipType = SpUtils.getInstance(this).getVipType();
            // VIP type 1 uses the custom price as both price and selling price. Every other type
            // uses the supply price and leaves the selling price untouched. Missing or "null"
            // price text becomes 0.
            if (vipType == 1) {
                product.setPrice(mBean.getMaterialsPriceCustom() != null && !mBean.getMaterialsPriceCustom().equals("null") ?
                        Double.parseDouble(mBean.getMaterialsPriceCustom()) : 0);
                product.setPriceSell(mBean.getMaterialsPriceCustom() != null && !mBean.getMaterialsPriceCustom().equals("null") ?
                        Double.parseDouble(mBean.getMaterialsPriceCustom()) : 0);

            } else {
                product.setPrice(mBean.getMaterialsPriceSupply() != null && !mBean.getMaterialsPriceSupply().equals("null") ?
                        Double.parseDouble(mBean.getMaterialsPriceSupply()) : 0);
            }

            product.setPriceShow(Double.parseDouble(mBean.getMaterialsPriceShow()));

            product.setSkuAttr(mBean.getSkuAttr());

            dataList.add(product);
        }


        // All lines go into the single group created before the loop.
        merchantProductBean.setMerchantProductList(dataList);

        merchantProductList.add(merchantProductBean);

        dataBeans.setData(merchantProductList);

        return dataBeans;
    }

    /**
     * Bottom sheet with call, copy, save-to-contacts and cancel buttons; each button dismisses the
     * sheet after its action. phone and name are captured by the listeners, so they must stay
     * effectively final.
     */
    private void showCallDialog(String phone, String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);

                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // callPhone may only request permission; in that case the call is
                                // placed later, from onRequestPermissionsResult under code 9.
                                callPhone(phone);

                                dialog.dismiss();

                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipDataUtils.getInstance(OrderDetailsAct.this).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveAddressBook(phone, name);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Saves the id first so that the storage-permission callback, code 11, can export without
     * being passed it again.
     */
    private void ExportOrder(String id) {

        this.id = id;

        // Only write permission is checked. When it is missing, the request asks for three
        // permissions, and code 11 later checks the first two grants.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            exportOrder();

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_SECURE_SETTINGS}, 11);
        }
    }

    /**
     * Asks the server for the export file; success lands in exportOrderSuccuss, which offers the
     * download.
     */
    private void exportOrder() {

        presenter.getExportOrder(id);
    }

    private void getOrderDetail() {


        presenter.getOrderDetails(dataBean.getId());

    }

    /**
     * Recomputes the totals row from mDataList. Each line total is unit price times quantity,
     * passed through getPrice2's text form and parsed back before it is added. Materials use the
     * custom price; other items use the plain price.
     */
    private void initBottom() {
        // The detail callback can arrive while the screen is closing; the views are left alone in
        // that case.
        if (isFinishing()) {
            return;
        }
        // Type 2 relabels both price rows as adjustments, and further down shows a positive
        // materials figure with a plus sign.
        if (dataBean.getOrderType() == 2) {
            tvPriceType.setText("主材加减价：");
            tvServicePriceType.setText("施工加减价：");
        }

        double materialsPrice = 0;
        double servicePrice = 0;
        int materialsCount = 0;
        int serviceCount = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < mDataList.get(i).getmList().size(); j++) {
                ProductEntity entity = mDataList.get(i).getmList().get(j);
                if (entity.isMaterial()) {
                    // The quantity is converted to double through its string form. For example, a
                    // unit price of 12.5 and 4 units adds the parsed text of 50 to the materials
                    // sum and 1 to the count.
                    materialsPrice += Double.parseDouble(PriceNumberFormatUtils.getPrice2(entity.getProductPriceCustom()
                            * Double.parseDouble(String.valueOf(entity.getProductNum())), false));
                    materialsCount++;
                } else {
                    servicePrice += Double.parseDouble(PriceNumberFormatUtils.getPrice2(entity.getProductPrice()
                            * Double.parseDouble(String.valueOf(entity.getProductNum())), false));
                    serviceCount++;
                }
            }
        }

        tvMaterialsPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsPrice, true));
        tvServicePrice.setText("¥" + PriceNumberFormatUtils.getPrice2(servicePrice, true));
        tvOrderNum.setText(dataBean.getOrderNo());
        tvMaterialsNum.setText("" + materialsCount);
        tvServiceCount.setText("" + serviceCount);

        // For type 2, a positive materials sum such as 30 is shown as "¥ +" followed by the
        // formatted amount. Zero or a negative sum keeps the plain "¥" prefix already set above.
        if (dataBean.getOrderType() == 2) {
            if (materialsPrice > 0) {
                tvMaterialsPrice.setText("¥ +" + PriceNumberFormatUtils.getPrice2(materialsPrice, true));
            } else {
                tvMaterialsPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsPrice, true));
            }
        } else {
            tvMaterialsPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(materialsPrice, true));
        }

        // The amount from getPriceBt, called with the pay money, 0.15 and 2000.0, is shown on its
        // own here. The next line subtracts the same amount from the pay money to give the
        // displayed total.
        tvBtPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(
                PriceNumberFormatUtils.getPriceBt(dataBean.getPayMoney(), 0.15, 2000.0), true));
        tvAllPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(dataBean.getPayMoney()
                - PriceNumberFormatUtils.getPriceBt(dataBean.getPayMoney(), 0.15, 2000.0), true));
    }

    /**
     * Stores the full order and, for type 1, rebuilds mDataList from the server materials. It then
     * pushes the lists into the fragments and tab titles, sizes the pager, and refreshes the phone
     * and totals. If the result or its data is null, only the server message is shown, when there
     * is one.
     */
    @Override
    public void getOrderDetailsSuccuss(OrderDetailsResult addPricePackageResult) {

        dissLoading();

        if (addPricePackageResult != null && addPricePackageResult.getData() != null) {
            data = addPricePackageResult.getData();

            if (data.getPlusType() != null) {
                // plusType is cast to int before being stored in packageType.
                packageType = (int) data.getPlusType();
            }

            Map<String, List<ProductEntity>> orderDataDTOList = new LinkedHashMap<>();

            // Cleared because init, and with it this callback, runs again after each status
            // change; without the clear the groups would pile up.
            mDataList.clear();
            if (dataBean.getOrderType() == 1) {

                // list1 collects the materials. list2, the construction group, is left empty here.
                List<ProductEntity> list1 = new ArrayList<>();
                List<ProductEntity> list2 = new ArrayList<>();

                List<OrderMaterialBean> materialBeans = data.getOrderDataDTOList();

                if (materialBeans != null) {
                    for (int j = 0; j < materialBeans.size(); j++) {
                        ProductEntity entity = new ProductEntity();

                        entity.setMaterialsId(materialBeans.get(j).getMaterialsId());
                        entity.setProductName(materialBeans.get(j).getMaterialsName());
                        entity.setProductPackageName(materialBeans.get(j).getMaterialsName());
                        entity.setProductImg(materialBeans.get(j).getMaterialsImageUrl());
                        entity.setProductCategory(materialBeans.get(j).getBrandName());
                        entity.setProductPriceCustom(Double.parseDouble(materialBeans.get(j).getMaterialsPriceCustom()));
                        entity.setProductPriceShow(Double.parseDouble(materialBeans.get(j).getMaterialsPriceShow()));
                        if (materialBeans.get(j).getMaterialsUnitType() != null && !materialBeans.get(j).getMaterialsUnitType().equals("null")) {
                            entity.setProductUnit(Integer.parseInt(materialBeans.get(j).getMaterialsUnitType()));
                        }
                        entity.setIsOneSell(materialBeans.get(j).getIsOneSell());
                        entity.setProductNum(materialBeans.get(j).getMaterialsCount());
                        entity.setProductRemark(materialBeans.get(j).getRemarks());
                        entity.setSkuId(materialBeans.get(j).getSkuId());
                        entity.setSkuAttr(materialBeans.get(j).getSkuAttr());
                        // Marking the entry as a material makes initBottom count it in the
                        // materials total and use its custom price.
                        entity.setMaterial(true);
                        entity.setProductTypeIdentification(materialBeans.get(j).getProductTypeIdentification());

                        entity.setSubsidy(materialBeans.get(j).getSubsidy());
                        entity.setIsSelfSupport(materialBeans.get(j).getIsSelfSupport());

                        list1.add(entity);
                    }
                }

                // Index 0 holds the materials and index 1 the construction items. The fragments,
                // the tab titles and the edit click read them by these positions.
                mDataList.add(new OrderDetailListEntity("主材", list1));
                mDataList.add(new OrderDetailListEntity("施工", list2));
            }


            if (dataBean.getOrderType() == 1) {

                // Each fragment receives the list at its own position.
                if (leftFragment != null && rightFragment != null) {
                    leftFragment.setCarList(mDataList.get(0).getmList());
                    rightFragment.setCarList(mDataList.get(1).getmList());
                }

                if (tabAdapter != null) {
                    // Any earlier "(n)" count is stripped before the new one is added, so reloads
                    // do not stack counts. For example, "Title(3)" becomes "Title" and then
                    // "Title(5)" for five items.
                    for (int i = 0; i < tabAdapter.getCount(); i++) {
                        String oldTitle = tabAdapter.getPageTitle(i).toString();
                        int position = oldTitle.indexOf("(");
                        if (position > 0) {
                            oldTitle = oldTitle.substring(0, position);
                        }
                        int itemLen = mDataList.get(i).getmList().size();
                        tabAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", oldTitle, itemLen + ""));
                    }
                }
                // The pager is sized to the height of leftFragment's list content.
                resetHeight(leftFragment.getListViewHeightBasedOnChildren());
            } else {

                if (myAdapter != null) {
                    myAdapter.notifyDataSetChanged();
                }
            }
            // The phone from the server replaces the intent's value, and null becomes an empty
            // string.
            dataBean.setCustomeMobile(data.getCustomeMobile() != null ? data.getCustomeMobile() : "");
            tvPhone.setText(dataBean.getCustomeMobile());
            initBottom();
        } else {
            if (addPricePackageResult != null && !StringUtil.isEmpty(addPricePackageResult.getMsg())) {
                ToastUtils.show(addPricePackageResult.getMsg());
            }
        }
    }

    /**
     * Sets the pager's height to count pixels. If the pager has no layout params yet, it gets
     * full-width params of that height.
     */
    public void resetHeight(int count) {

        // The cast assumes the pager's parent is a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();

        if (linearParams == null) {
            linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, count);
        } else {
            linearParams.height = count;
        }

        viewpager.setLayoutParams(linearParams);
    }

    @Override
    public void getOrderDetailsFail(String err) {


    }

    @Override
    public void updateOrderStatusSuccuss(Active result, int type) {
        // Adopts the new status and reruns init, which resets the badge and buttons and reloads
        // the details.
        status = type;
        init();

        // dialog is the export progress dialog; it is dismissed here only if one exists and is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void updateOrderStatusFail(String err) {


        showToast(err);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void exportOrderSuccuss(ExportOrderResult result) {

        // An error code of "0" means the export URL is ready. It is stored for the download and
        // the user is asked to confirm; any other code shows the server message.
        if (result.getErrorCode().equals("0")) {
            this.filePath = result.getData();
            dissLoading();

            showExportOrderDialog();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void exportOrderFail(String err) {


    }

    @Override
    public void deleteOrderSuccuss(Active result) {

        ToastUtils.show("删除订单成功");
        // Before closing, returns result code 999 to the caller together with the launching
        // intent.
        setResult(999, getIntent());
        finish();
    }

    @Override
    public void deleteOrderFail(String result) {

    }

    /**
     * Serves pages from the activity's leftFragment and rightFragment and titles from tabList. The
     * page count follows tabList's size.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gets leftFragment and any other position gets rightFragment; each is
            // created on first request if still null.
            if (position == 0) {
                if (leftFragment == null) {
                    leftFragment = new TabOrderDetailFragment(0);
                }
                return leftFragment;
            } else {
                if (rightFragment == null) {
                    rightFragment = new TabOrderDetailFragment(1);
                }
                return rightFragment;
            }
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position);
        }

        /**
         * Replaces the stored title and the text of the matching tab. Positions outside tabList
         * are ignored. Removing then re-adding at the same index keeps the other titles in order.
         */
        public void setPageTitle(int position, String title) {
            if (position < 0 || position >= tabList.size()) {
                return;
            }
            tabList.remove(position);
            tabList.add(position, title);
            // A tab must exist at this position, which holds once setupWithViewPager has built one
            // tab per page.
            tablayout.getTabAt(position).setText(title);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 100，分享的请求码也是 100
        if (requestCode == 100) {
            if (data != null) {
                Toast.makeText(this, "请先安装应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 通过文件名获取要存储位置
     *
     * @param fileName 文件名
     */
    private File getCacheFileByName(String fileName) {
        // Creates a single-level export folder under external storage if it is missing. It then
        // removes every "." and "·" from the name and returns the .xls file with that name inside
        // the folder.
        File cacheDirPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/007");
        if (!cacheDirPath.exists()) {
            cacheDirPath.mkdir();
        }
        // Removing dots leaves the extension as the only dot. For example, "Name-Plot.A" becomes
        // "Name-PlotA.xls".
        if (fileName.contains(".")){
            fileName = fileName.replace(".","");
        }
        if (fileName.contains("·")){
            fileName = fileName.replace("·","");
        }
        String filecacheName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/" + fileName + ".xls";
        File file = new File(filecacheName);
        // Also sets fileUri, which onPostExecute shares once the download succeeds.
        fileUri = file2Uri(this, file);
        return file;
    }

    private File getCacheDir(String dirName) {
        String cacheDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/007/";
        return new File(cacheDirPath);
    }

    /**
     * 通过url获取文件名
     *
     * @param url 网络地址
     */
    private String getFileName(String url) {
        // Joins Md5Tool.hashKey of the URL with the URL's suffix. A URL ending in "file.xls" gives
        // the hash followed by ".xls".
        String suffix = getFileType(url);
        return Md5Tool.hashKey(url) + "." + suffix;
    }

    private String getFileType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int dotIndex = url.lastIndexOf('.');
        if (dotIndex <= -1) {
            return "";
        }
        return url.substring(dotIndex + 1);
    }

    /**
     * On API 24 and above, returns a content URI from FileProvider; this authority must match the
     * provider declared for the app. Older devices get a file URI.
     */
    public static Uri file2Uri(Context context, File file) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "app.vision.com.zbb.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    private CompletedView tasks_view;

    /**
     * Closes while swallowing IOException. On the download's error path the streams may be null or
     * half-open.
     */
    private void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Downloads filePath into the export file while a non-cancelable dialog shows percent
     * progress, then shares the file. doInBackground returns "success" or "error", and progress
     * values are percent strings.
     */
    class DownloadFileFromURL extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress view is kept in the tasks_view field so that onProgressUpdate can reach
            // it from the main thread.
            View view = LayoutInflater.from(OrderDetailsAct.this).inflate(R.layout.dialog_export, null);

            tasks_view = (CompletedView) view.findViewById(R.id.tasks_view);
            dialog = new AlertDialog.Builder(OrderDetailsAct.this).setView(view).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            tasks_view.setProgress(0);
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;

            try {
                //等待Dialog显示完成
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            // Naming the file after orderTitle also sets fileUri as a side effect.
            File downLoadFile = getCacheFileByName(orderTitle.toString());

            // Any earlier export with the same name is deleted before the new one is written.
            if (downLoadFile.exists()) {
                downLoadFile.delete();
            }

            InputStream is = null;
            OutputStream os = null;
            try {
                URL url = new URL(filePath);
                URLConnection conexion = url.openConnection();
                conexion.connect();

                // getContentLength returns -1 when the size is unknown; progress is then not
                // published, but the file is still written.
                int lenghtOfFile = conexion.getContentLength();

                InputStream input = conexion.getInputStream();
                input.close();

                is = new BufferedInputStream(url.openStream(), 8192);

                // Writing starts from an empty file because any old copy was deleted above.
                os = new FileOutputStream(downLoadFile.toString());

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = is.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        // total is a long, so total * 100 does not overflow for large files. For
                        // example, 512 bytes of 2048 publishes "25".
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    os.write(data, 0, count);
                }

                os.flush();
                os.close();
                is.close();
                try {
                    // Waits briefly after writing; success is reported whether or not the sleep is
                    // interrupted.
                    Thread.sleep(200);
                    return "success";
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return "success";
                }

            } catch (Exception e) {
                // Any failure in connecting, reading or writing closes both streams and reports
                // "error".
                Log.e("Error: ", String.valueOf(e.getMessage()));
                closeQuietly(os);
                closeQuietly(is);
                return "error";
            }

        }

        protected void onProgressUpdate(String... progress) {
            // Each progress string is parsed back to the int percent the view expects.
            tasks_view.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        protected void onPostExecute(String result) {

            // On success the dialog is dismissed and the file is shared through the system chooser
            // with request code 100. On failure, the message depends on whether write permission
            // is held.
            if (result != null) {
                if (result.equals("success")) {
                    dialog.dismiss();

                    // The share carries fileUri with a wildcard MIME type, so any app that accepts
                    // files can be picked.
                    new Share2.Builder(OrderDetailsAct.this)
                            .setContentType("*/*")
                            .setShareFileUri(fileUri)
                            .setOnActivityResult(100)
                            .build()
                            .shareBySystem();

                } else {
                    dialog.dismiss();
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(OrderDetailsAct.this, "下载失败，请检查相册访问权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OrderDetailsAct.this, "下载失败，请检查网络链接", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                dialog.dismiss();
                Toast.makeText(OrderDetailsAct.this, "下载失败，请检查网络链接", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Confirmation step before downloading the exported file from filePath.
     */
    private void showExportOrderDialog() {
        TipDialogUtils.init(this, getSupportFragmentManager())
                .setTitle("导出订单", true)
                .setLeftContest("取消")
                .setRightContest("继续")
                .setContest("将从服务器获取最新的订单文件，该过程需要一点时间，是否继续导出？")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialogFragment) {
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialogFragment) {
                        {
                            // Any earlier task is cancelled with interruption before a new one
                            // starts.
                            if (downloadFileFromURL != null) {
                                downloadFileFromURL.cancel(true);
                                downloadFileFromURL = null;
                            }

                            downloadFileFromURL = new DownloadFileFromURL();
                            downloadFileFromURL.execute();

                            dialogFragment.dismiss();
                        }
                    }
                })
                .show(false);
    }


    /**
     * Number kept for the permission callbacks under codes 9 and 10.
     */
    private String phone = "";

    /**
     * With permission, calls at once. Without it, if the system says a rationale should be shown,
     * only a toast appears and no request is made; otherwise permission is requested under code 9.
     */
    private void callPhone(String phone) {

        this.phone = phone;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            // The rationale flag is true after an earlier denial; in that branch no request is
            // made.
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
            if (showRequestPermission) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(OrderDetailsAct.this.phone, mContext);
        }
    }

    /**
     * Builds the status dialog from the status it is given. For 1, tvSure sets 2 and tvIsDone sets
     * 3. For 2, tvSure is hidden and tvIsDone sets 3. For 3, tvSure sets 1 and tvIsDone is
     * relabelled and sets 2.
     */
    private void updataOrderStatus(final int status) {
        NiceDialog.init()
                .setLayoutId(R.layout.updata_order_status)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvSure = holder.getView(R.id.tvSure);
                        TextView tvIsDone = holder.getView(R.id.tvIsDone);
                        TextView tvCance = holder.getView(R.id.tvCance);


                        // This status is the parameter captured when the dialog was built, which
                        // hides the field of the same name.
                        switch (status) {
                            case 1:
                                tvSure.setText("已确认");
                                tvSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updataResult(2, dialog);
                                    }
                                });
                                break;
                            case 2:
                                tvSure.setVisibility(View.GONE);
                                break;
                            case 3:
                                tvSure.setText("待确认");
                                tvSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updataResult(1, dialog);
                                    }
                                });
                                break;
                        }

                        // Only status 3 relabels tvIsDone; its click handler below sets 2 for
                        // status 3 and 3 for any other status.
                        if (status == 3) {
                            tvIsDone.setText("已确认");
                        }
                        tvIsDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (status == 3) {
                                    updataResult(2, dialog);
                                } else {
                                    updataResult(3, dialog);
                                }

                            }
                        });
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .setWidth(2)
                .show(getSupportFragmentManager());
    }

    /**
     * The dialog is closed before the request; the outcome returns through
     * updateOrderStatusSuccuss or updateOrderStatusFail.
     */
    private void updataResult(int status, BaseNiceDialog dialog) {
        dialog.dismiss();
        presenter.getUpdateOrderStatus(dataBean.getId(), status);
    }

    /**
     * Information sheet at 80% of the screen width whose button dismisses it.
     */
    private void showBtDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bt)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvSfz = holder.getView(R.id.tv_sfz);
                        TextView tvBtn = holder.getView(R.id.tv_btn);

                        tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidthF(0.8)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    private void initCloseEnd(final TextView tv, String des, final String readMore) {
        //使用StaticLayout来判断是否超出
        Layout layout = createWorkingLayout(des, tv);
        if (layout.getLineCount() > maxLines) {  //如果超出最大行数就进裁剪文本，添加后缀
            //获取出现省略号的文件
            int endIndex = layout.getLineEnd(maxLines - 1);
            String result = readMore.substring(0, endIndex).trim();
            layout = createWorkingLayout(result + "....", tv);
            while (layout.getLineCount() > maxLines) {
                int lastSpace = result.length() - 1;
                if (lastSpace == -1) {
                    break;
                }
                result = result.substring(0, lastSpace);
                layout = createWorkingLayout(result + "....", tv);
            }
            result = result + "....";
            SpannableString spannable = new SpannableString(result);
            int startSpan = spannable.length();
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.open_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterAlignImageSpan mImageSpan = new CenterAlignImageSpan(drawable);
            spannable.setSpan(mImageSpan, startSpan - 1, startSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        } else { //没超出
            tv.setText(des);
        }
    }

    /**
     * Appends "." to readLess and puts the collapse icon over that final character. The span
     * covers exactly the last character, so the dot is drawn as the icon.
     */
    private void initExpandEnd(final TextView tv, String des, String readLess) {
        String suffix = "";
        SpannableString spannable = new SpannableString(readLess + suffix + ".");
        int startSpan = spannable.length();
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.takeup_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CenterAlignImageSpan mImageSpan = new CenterAlignImageSpan(drawable);
        spannable.setSpan(mImageSpan, startSpan - 1, startSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    //ImageSpan 图片居中
    public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable b) {
            super(b);
        }

        public CenterAlignImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the drawable on the middle of the text line. For baseline y 100, ascent -40
            // and descent 10, the middle is (110 + 60) / 2 = 85; a 30 px tall drawable is then
            // drawn from 70.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;
            // save and restore undo the translate, so later text on the same canvas is drawn where
            // it was.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Line limit and cached working width for the text-measuring helpers. Any width under 100 px
     * counts as not yet computed.
     */
    private int maxLines = 1;
    private int initWidth = 0;

    /**
     * Lays out text off-screen with the TextView's paint and padding at screen width minus 80 dp,
     * so line counts can be checked before the text is set. For example, a 1080 px screen at
     * density 3 gives 840 px before padding.
     */
    private Layout createWorkingLayout(String workingText, TextView tv) {
        if (initWidth < 100) {
            initWidth = getScreenWidth(this) - dip2px(this, 80);
        }
        Layout workingLayout;
        // The line-spacing getters exist from API 16. Below that, the default spacing values 1.0
        // and 0 are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            workingLayout = new StaticLayout(workingText, tv.getPaint(), initWidth
                    - tv.getPaddingLeft() - tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, tv.getLineSpacingMultiplier(),
                    tv.getLineSpacingExtra(), false);
        } else {
            workingLayout = new StaticLayout(workingText, tv.getPaint(), initWidth
                    - tv.getPaddingLeft() - tv.getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        return workingLayout;
    }

    /*
     * 获取当前手机的屏幕宽度
     * */
    public static int getScreenWidth(Context context) {
        // Returns the default display's full width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //定义DisplayMetrics 对象
        DisplayMetrics outMetrics = new DisplayMetrics();
        //获取分辨率
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Rounds to the nearest pixel; for example, 8 dp at density 3 gives 24.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each code resumes the action that asked for permission, using the values stored before
        // the request: 9 calls phone, 10 saves phone and name, and 11 exports using id.
        switch (requestCode) {
            case 9:    // 拨打电话
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    CallPhoneUtils.callPhone(OrderDetailsAct.this.phone, mContext);
                } else {

                    ToastUtils.show("未得到权限允许，请授权！");
                }
                break;
            case 10:    //保存到通讯录
                // All three of the requested grants must be allowed before the contact is saved.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {

                    CallPhoneUtils.saveAddressBook(phone, name, mContext);
                } else {

                    ToastUtils.show("未得到权限允许，请授权！");
                }
                break;
            case 11:
                // Only the first two grants, read and write storage, are checked before exporting.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    exportOrder();
                } else {

                    ToastUtils.show("未得到权限允许，请授权！");
                }
                break;
        }
    }

    /**
     * Name kept for the contacts-save permission callback, code 10.
     */
    private String name = "";

    /**
     * Needs storage read plus contacts read and write. If any is missing, all three are requested
     * under code 10 and the save happens in that callback.
     */
    private void saveAddressBook(String phone, String name) {

        this.phone = phone;
        this.name = name;

        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

            CallPhoneUtils.saveAddressBook(phone, name, mContext);

        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS}, 10);
        }

    }

    @Override
    protected void onToLogin() {
    }
}
