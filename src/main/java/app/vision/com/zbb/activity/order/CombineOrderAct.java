/*
 * Confirms an order for a list of materials. It loads the items from the starting Intent and shows
 * them in a single "主材" tab backed by one TabCombineFragment. The user can pick a site or
 * consignee through child activities, edit and delete items, and send the order through
 * CombineOrderPresenter. The items live in static fields that outlive any one instance: mDataList
 * holds the item groups, and its entry 0 is read for display, price and submission, while
 * drugBeanList holds one tab descriptor per group with its title and selected count. onCreate must
 * run init, which builds the tab, adapter and fragment, before initialize, because the refresh
 * calls in initialize use them; refreshPrice stores the total that saveOrderRequest later submits.
 */
package app.vision.com.zbb.activity.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.CaptureActivity;
import app.vision.com.zbb.activity.MyConstructionActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import app.vision.com.zbb.activity.supply.NewArrivalActivity;
import app.vision.com.zbb.adapter.LeftCombineBean;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BillingDeleteEntity;
import app.vision.com.zbb.bean.CartListEntity;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.TabCombineFragment;
import app.vision.com.zbb.presenter.CombineOrderPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CreateOrdenJSONUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ICombineOrderView;
import app.vision.com.zbb.widget.BaseNiceDialog;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

/**
 * The ICombineOrderView callbacks (planOrderSuccuss, commitOrderSuccuss, commitOrderFail and the
 * delete-cart pair) receive the results of the presenter requests this class starts.
 */
public class CombineOrderAct extends MvpActivity<ICombineOrderView, CombineOrderPresenter> implements ICombineOrderView {

    /**
     * View fields without a modifier are written by CombineOrderAct$$ViewBinder.bind and cleared
     * by its unbind; making them private would stop that binder from compiling.
     */
    View ViewLine1;
    /**
     * Static edit-mode flag. While it is true, refreshLeft shows each tab's selected count instead
     * of its item count. onCreate resets it because a static keeps its value from earlier
     * instances.
     */
    public static boolean isEdit;
    /**
     * Read from the "isModifyOrder" extra in init. It picks the wait-dialog text, the data source
     * in initialize, and whether saveOrderRequest sends the existing order's id and number.
     */
    private boolean isModifyOrder;
    ImageView btnLeftBack;
    AutoLinearLayout lieanTitle;
    ImageView btnRight;
    AutoLinearLayout layutBottom1;
    AutoLinearLayout edit_ll;
    ImageView imgAdd;
    TextView tvCheck;
    AutoLinearLayout layutBottom2;
    TabLayout tablayout;
    ViewPager viewpager;
    /**
     * Stays null until initLeftView runs, and refreshLeft skips the title update while it is null.
     */
    private TabAdapter tabAdapter;
    TextView tvTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    TextView tvDeleteItem;
    TextView tvSelectNum;
    TextView tvRoomDelete;
    TextView tvAddRoom;
    TextView tvName;
    TextView tvPhone;
    TextView tvArea;
    TextView tvAddress;
    ImageView imgCompile;
    TextView tvRoomName;
    AutoLinearLayout content_all;
    AutoLinearLayout layoutChoiceSite;
    AutoRelativeLayout layoutNoChoice;
    AutoLinearLayout layoutFont;
    AutoLinearLayout layoutFontAct;
    AutoLinearLayout layoutChoiceSiteAct;
    TextView tvNameAct;
    TextView tvPhoneAct;
    TextView tvAddressAct;
    TextView tvNameConsignee;
    TextView tvPhoneConsignee;
    TextView tvAddressConsignee;
    FrameLayout flOrder;
    TextView tvOrderPrice;
    TextView tvMaterialsNum;
    TextView tvExceutionNum;
    AutoLinearLayout layoutSubmitOrder;
    TextView tvPadNomal;
    FloatingActionButton fab;
    /**
     * Selected tab position, used to index both static lists. initLeftView creates one tab, so it
     * stays 0 unless drugBeanList gains more entries.
     */
    public static int currentIndex = 0;//下标
    TextView noChoiceHint;

    /**
     * The chosen site; null means none, and then a submit opens the site picker instead of
     * sending. It is set from the order in modify mode or from onActivityResult, and cleared after
     * a successful save.
     */
    private GetSiteListResult.DataBean mDataSite;

    private ProgressDialog waitDialog;
    private Context mContext;
    /**
     * Tab descriptors, one per mDataList entry at the same index. refreshLeft adds a "(n)" suffix
     * to each title, and selectNum counts the checked items in edit mode.
     */
    public static List<LeftCombineBean> drugBeanList = new ArrayList<>();
    /**
     * Static item groups. Entry 0, titled "主材", is the list shown, priced and submitted, so every
     * get(0) call here needs at least one entry.
     */
    public static List<CartListEntity> mDataList = new ArrayList<>();
    private OrderBean dataBean;
    private boolean isClickCommit;
    private CombineOrderDataUtil orderDataUtil;
    private TabCombineFragment leftFragment;
    /**
     * Total formatted by refreshPrice with PriceNumberFormatUtils.getPrice2(..., true);
     * saveOrderRequest removes commas from it before building the order JSON.
     */
    private String orderTotalPrice = "";
    /**
     * Defaults to 0. Any positive value switches to the supply flow, which shows consignee fields,
     * uses BuyerConstructionActivity as the picker and sends a single-item request body. The exact
     * value also picks the price formula and the screen opened after a save.
     */
    private int activityType;
    private String activityId;
    /**
     * Passed unchanged to presenter.commitOrder in the supply flow; the value 105 also forces
     * activityType to 5.
     */
    private int fromType;

    /**
     * Order in onCreate: views are bound before anything touches them, the static flags are reset,
     * and the extras are read before init because initLeftView passes activityType to the
     * fragment. Then init builds the views before initialize loads the data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        mContext = this;
        orderDataUtil = new CombineOrderDataUtil();
        isEdit = false;
        currentIndex = 0;
        activityType = getIntent().getIntExtra("activityType", 0);
        activityId = getIntent().getStringExtra("activityId");
        fromType = getIntent().getIntExtra("fromType", 0);
        // Example: fromType 105 with activityType 2 ends as type 5, so refreshPrice multiplies
        // price by quantity and a successful save opens SupplierPurchaseAct.
        if (fromType == 105) {
            activityType = 5;
        }
        init();
        initialize();
        Constant.isStartIntent = false;
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Handles one event that carries a scanned material. The material is appended to entry 0
     * unless an item with the same materials id is already there, and then every view that depends
     * on the list is refreshed. mDataList must already hold entry 0, because get(0) on an empty
     * list throws IndexOutOfBoundsException.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventConstant.EVENT_FREE_QR_MATERIALSDETAILS_TRUE_FOR_ORDER:
                DataBean productEntitys = (DataBean) eventCenter.getEventData();
                boolean isFlag = false;
                // The scan goes through the whole list without stopping at a match; one matching
                // id is enough to block the add and show the toast.
                for (int i = 0; i < mDataList.get(0).getmList().size(); i++) {
                    if (mDataList.get(0).getmList().get(i).getMaterials().getId().equals(productEntitys.getId())) {
                        isFlag = true;
                    }
                }
                if (isFlag) {
                    ToastUtils.show("已添加");
                } else {
                    // After the add the list holds at least one item, so the size test takes the
                    // branch that hides the empty hint.
                    mDataList.get(0).getmList().add(orderDataUtil.addMaterialsResult(productEntitys));
                    if (mDataList.get(0).getmList().size() == 0) {
                        noChoiceHint();
                    } else {
                        noChoiceHint.setVisibility(View.GONE);
                    }
                    leftFragment.setCombineList(mDataList.get(0).getmList());
                    //刷新右侧总数据
                    refreshProductData();
                    //刷新
                    initViewLayout();
                    //刷新价钱
                    refreshPrice();
                    //刷新全选
                    refreshStatusSelectAll();
                    //刷新左侧个数
                    refreshLeft();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the presenter with this activity as its view; its results come back through the
     * ICombineOrderView callbacks below.
     */
    @Override
    public CombineOrderPresenter createPresenter() {
        return new CombineOrderPresenter(this);
    }

    /**
     * 初始化
     */
    private void initialize() {
        // The two branches differ only in where the items come from, and both end with the same
        // refresh sequence. Here the static list is replaced by the list from the "mDataList"
        // extra.
        if (!isModifyOrder) {
            mDataList = (List<CartListEntity>) getIntent().getSerializableExtra("mDataList");
            //刷新左侧个数
            refreshLeft();
            //刷新右侧总数据
            refreshProductData();
            //刷新
            initViewLayout();
            //刷新价钱
            refreshPrice();
        } else {
            // Modify mode rebuilds the site from the existing order, so initCustom can show it and
            // a submit needs no new pick.
            dataBean = (OrderBean) getIntent().getSerializableExtra("dataBean");
            //设置工地传进来的
            mDataSite = new GetSiteListResult.DataBean();
            mDataSite.setId(dataBean.getHouseId());
            mDataSite.setCustomName(dataBean.getCustomName());
            mDataSite.setCustomMobile(dataBean.getCustomeMobile());
            // A failure in any of these three copies is printed, and the site keeps the id, name
            // and mobile already set.
            try {
                mDataSite.setPlotName(dataBean.getPlotName());
                mDataSite.setSpace(dataBean.getHouseSpace());
                mDataSite.setRoomNo(dataBean.getRoomNo());
            } catch (Exception e) {
                e.printStackTrace();
            }
            //赋值工地
            initCustom();
            // Every non-null ProductEntity goes into one "主材" entry, which replaces the static
            // list. The display and prices read only entry 0.
            List<ProductEntity> mList = (List<ProductEntity>) getIntent().getSerializableExtra("ProductEntitys");
            List<DataBean> materialseList = new ArrayList<>();
            for (int j = 0; j < mList.size(); j++) {
                ProductEntity data = mList.get(j);
                if (data != null) {
                    materialseList.add(orderDataUtil.planMaterialsResult(data));
                }
            }
            mDataList = new ArrayList<>();
            mDataList.add(new CartListEntity("主材", materialseList));
            //刷新左侧个数
            refreshLeft();
            //刷新右侧总数据
            refreshProductData();
            //刷新
            initViewLayout();
            //刷新价钱
            refreshPrice();
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null) {
            //初始化
            mDataList.clear();
            isEdit = false;
            currentIndex = 0;
            if (dataBean != null) {
                showLoading(mContext);
                presenter.getPlanOrderDetails(dataBean.getId());
            }
        }
    }

    /**
     * The wait dialog cannot be closed by back or an outside touch, so it stays up until
     * commitOrderSuccuss, deleteCartListSuccuss or commitOrderFail dismisses it.
     */
    private void init() {
        isModifyOrder = getIntent().getBooleanExtra("isModifyOrder", false);//是否是修改订单
        waitDialog = new ProgressDialog(this);
        if (isModifyOrder) {
            waitDialog.setMessage("正修改订单...");
        } else {
            waitDialog.setMessage("正在创建订单...");
        }
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);

        //初始化左侧
        initLeftView();
        //初始化右侧
        initRightView();
        //刷新数据
        initViewLayout();
        // The initViewLayout call above runs before initialize has loaded the items. Its size
        // checks let it run on an empty mDataList, in which case it only sets the room name and
        // hides the empty hint.
        tvTitle.setText("确认订单");
        tvTitleRight.setText("编辑");
        tvTitleRight.getPaint().setFakeBoldText(true);//字体加粗
        tvTitleRight.setTextColor(getResources().getColor(R.color.green_text));
        // The edit toggle starts hidden, along with the controls for adding and deleting rooms.
        tvTitleRight.setVisibility(View.GONE);
        tvRoomDelete.setVisibility(View.GONE);
        tvAddRoom.setVisibility(View.GONE);
    }

    /**
     * 初始化左侧
     */
    private void initLeftView() {
        // A new list is created for each instance, so tab descriptors left in the static field by
        // an earlier instance are dropped.
        drugBeanList = new ArrayList<>();
        LeftCombineBean item = new LeftCombineBean();
        item.setTitle("主材");
        drugBeanList.add(item);
        tablayout.addTab(tablayout.newTab().setText(drugBeanList.get(0).getTitle()));
        //设置分割线
        LinearLayout linearLayout = (LinearLayout) tablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.divider);
        linearLayout.setDividerDrawable(drawable);
        linearLayout.setDividerPadding(DensityUtil.dip2px(8));
        // TabAdapter.getItem makes the same null check, so whichever runs first creates the one
        // fragment wired to handler.
        if (leftFragment == null) {
            leftFragment = new TabCombineFragment(handler, 0, activityType);
        }
        tabAdapter = new TabAdapter(getActivity().getSupportFragmentManager());
        // On selection, the empty hint and the select-all icon follow the newly selected entry.
        // Once mDataList is non-empty it must hold an entry at that position.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tab.getPosition();
                if (mDataList.size() > 0 && mDataList.get(currentIndex).getmList().size() == 0) {
                    noChoiceHint();
                } else {
                    noChoiceHint.setVisibility(View.GONE);
                }
                //刷新全选
                refreshStatusSelectAll();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewpager.setAdapter(tabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, replacing the tab added
        // above with one that has the same title.
        tablayout.setupWithViewPager(viewpager);
        // The width adjustment is posted, so it runs after the tabs exist.
        reflex(tablayout);
    }

    /**
     * The text depends only on currentIndex: 0 gets the materials message and any other index gets
     * the construction message.
     */
    private void noChoiceHint() {
        if (currentIndex == 0) {
            noChoiceHint.setText("没有可下单的主材包哦，赶紧去添加吧");
        } else {
            noChoiceHint.setText("没有可下单的施工哦，赶紧去添加吧");
        }
        noChoiceHint.setVisibility(View.VISIBLE);
    }

    /**
     * 点击全选
     *
     * @param statusSelect
     */
    private void clickSelectStatus(int currentIndex, boolean statusSelect) {
        // Only entry 0 is handled; for any other index the items keep their choice state and only
        // the refreshes run.
        if (currentIndex == 0) {
            for (int i = 0; i < mDataList.get(currentIndex).getmList().size(); i++) {
                mDataList.get(currentIndex).getmList().get(i).getMaterials().setChoice(statusSelect);
            }
        }

        //刷新右侧总数据
        refreshProductData();
        //刷新
        initViewLayout();
    }


    /**
     * Counts the checked items of entry 0, and returns 0 for any other index. Example: choices
     * true, false, true give 2.
     */
    private int getSelectNum(int currentIndex) {
        int selectNum = 0;
        if (currentIndex == 0) {
            for (int j = 0; j < mDataList.get(currentIndex).getmList().size(); j++) {
                if (mDataList.get(currentIndex).getmList().get(j).getMaterials().isChoice()) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    /**
     * Tapping imgAdd flips the current entry's select-all flag, applies it to every item and
     * stores the new count in drugBeanList for refreshLeft and refreshEditNum to show. Example:
     * with three items, turning select-all on gives selectNum 3, the tab title "主材(3)" in edit
     * mode and the label "删除项(3)".
     */
    private void initRightView() {
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataList.get(currentIndex).isSelectAll()) {
                    imgAdd.setImageResource(R.drawable.unchecked);
                    mDataList.get(currentIndex).setSelectAll(false);
                    clickSelectStatus(currentIndex, false);
                } else {
                    imgAdd.setImageResource(R.drawable.checked);
                    mDataList.get(currentIndex).setSelectAll(true);
                    clickSelectStatus(currentIndex, true);
                }
                drugBeanList.get(currentIndex).setSelectNum(getSelectNum(currentIndex));
                refreshLeft();
                refreshEditNum();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initViewLayout() {
        // With no tabs the delete label reads zero and the delete bar looks inactive.
        if (drugBeanList.size() == 0) {
            tvDeleteItem.setText("删除项(0)");
            canClick(false);
        }

        //设置数据
        if (mDataList.size() > 0) {
            leftFragment.setCombineList(mDataList.get(0).getmList());
        }

        // Closes the loading view that the edit toggle and the delete confirmation open just
        // before calling this method.
        dissLoading();
        // If currentIndex has no matching tab, the whole content area is hidden and the title and
        // hint updates are skipped.
        if (drugBeanList.size() <= currentIndex) {
            content_all.setVisibility(View.GONE);
            return;
        } else {
            content_all.setVisibility(View.VISIBLE);
        }
        //设置房间类型
        String roomType = drugBeanList.get(currentIndex).getTitle();
        tvRoomName.setText(roomType);

        if (mDataList.size() > 0 && mDataList.get(currentIndex).getmList().size() == 0) {
            noChoiceHint();
        } else {
            noChoiceHint.setVisibility(View.GONE);
        }
    }

    /**
     * Click dispatcher for the views wired in CombineOrderAct$$ViewBinder; it picks the action by
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back://退出
                // The dialog's left button ("退出") finishes the activity; the right button only
                // closes the dialog.
                TipDialogUtils.init(mContext, getSupportFragmentManager())
                        .setTitle("退出提示", true)
                        .setContest("下单未完成，退出后将无法继续下单！")
                        .setRightContest("取消")
                        .setLeftContest("退出")
                        .setLeftBkColor(R.drawable.shape_dialog_right_left)
                        .setRightBkColor(R.drawable.shape_dialog_left_right)
                        .setLeftTextColor(getResources().getColor(R.color.white))
                        .setRightTextColor(getResources().getColor(R.color.black))
                        .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                            @Override
                            public void btnLeft(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void btnRight(BaseNiceDialog baseNiceDialog) {
                                baseNiceDialog.dismiss();
                            }
                        })
                        .show(false);
                break;
            case R.id.imgCompile://编辑
            case R.id.layoutChoiceSite://选择地址
            case R.id.layoutChoiceSiteAct:
            case R.id.layoutNoChoice:
                Log.e("", "");
                // The supply flow opens BuyerConstructionActivity for a result with request code
                // 1, which onActivityResult handles; otherwise MyConstructionActivity is opened
                // through BaseUtils. Both pass the current site.
                if (activityType > 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), BuyerConstructionActivity.class);
                    intent.putExtra("fromType", 1);
                    intent.putExtra("isActivity", true);
                    intent.putExtra("mDataSite", mDataSite);
                    startActivityForResult(intent, 1);
                } else {
                    BaseUtils.with(mContext)
                            .put("fromWhere", 3)
                            .put("mDataSite", mDataSite)
                            .into(MyConstructionActivity.class, 1);
                }
                break;
            case R.id.layoutSubmitOrder://提交订单
                // Supply flow: with no site, the picker opens. If the site lacks the consignee
                // name, phone or address, showSiteDialog asks the user to complete it. Only a
                // complete site falls through to the common checks below.
                if (activityType > 0) {
                    if (mDataSite == null) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), BuyerConstructionActivity.class);
                        intent.putExtra("isActivity", true);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("mDataSite", mDataSite);
                        startActivityForResult(intent, 1);
                        return;
                    } else if (!StringUtil.isEmpty(mDataSite.getExpressName()) && !StringUtil.isEmpty(mDataSite.getExpressTel()) && !StringUtil.isEmpty(mDataSite.getExpressAdd())) {

                    } else {
                        showSiteDialog();
                        return;
                    }
                }
                // Every flow still needs a site here; without one the site list opens and nothing
                // is sent.
                if (mDataSite == null) {
                    BaseUtils.with(mContext)
                            .put("fromWhere", 3)
                            .into(MyConstructionActivity.class, 1);
                    return;
                }
                // The label "组合失败" blocks the request and shows showDialogCanSave; any other label
                // submits orderTotalPrice.
                if (tvOrderPrice.getText().toString().equals("组合失败")) {
                    showDialogCanSave();
                } else {
                    saveOrderRequest(orderTotalPrice);
                }
                break;
            case R.id.tv_title_right://右侧编辑
                // Entering edit mode shows the selection controls and the delete bar, and sets the
                // select-all icon from the current entry. Leaving it clears select-all and the
                // selected count of entry 0.
                if (!isEdit) {
                    edit_ll.setVisibility(View.VISIBLE);
                    tvTitleRight.setText("完成");
                    imgAdd.setVisibility(View.VISIBLE);
                    tvCheck.setVisibility(View.VISIBLE);
                    layutBottom1.setVisibility(View.GONE);
                    layutBottom2.setVisibility(View.VISIBLE);
                    isEdit = true;
                    //刷新左侧个数
                    refreshLeft();
                    //全选
                    if (currentIndex < mDataList.size()) {
                        if (mDataList.get(currentIndex).isSelectAll()) {
                            imgAdd.setImageResource(R.drawable.checked);
                        } else {
                            imgAdd.setImageResource(R.drawable.unchecked);
                        }
                    }
                } else {
                    edit_ll.setVisibility(View.GONE);
                    tvTitleRight.setText("编辑");
                    imgAdd.setVisibility(View.GONE);
                    tvCheck.setVisibility(View.GONE);
                    layutBottom1.setVisibility(View.VISIBLE);
                    layutBottom2.setVisibility(View.GONE);
                    isEdit = false;
                    mDataList.get(0).setSelectAll(false);
                    drugBeanList.get(0).setSelectNum(0);
                    refreshLeft();
                }
                // Both directions then clear the choice of every item in entry 0, so each edit
                // session starts with nothing checked.
                for (int i = 0; i < mDataList.get(0).getmList().size(); i++) {
                    mDataList.get(0).getmList().get(i).getMaterials().setChoice(false);
                }
                //刷新hearder删除项个数
                refreshEditNum();
                //刷新数据
                showLoading(mContext);
                // initViewLayout ends with dissLoading, which closes the loading view opened just
                // before.
                initViewLayout();
                break;
            case R.id.layutBottom2://点击删除项
                deleteItemChoice();
                break;
            default:
                break;
        }
    }

    private void showSiteDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("提示", true)
                .setShowChoiceBtn(false)
                .setContest("请先补全收货信息")
                .setBottomtest("确定")
                .setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        Intent intent = new Intent(getActivity(), BuyerConstructionActivity.class);
                        intent.putExtra("isActivity", true);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("mDataSite", mDataSite);
                        startActivityForResult(intent, 1);
                    }
                })
                .show(false);
    }

    //刷新标签标题中的个数
    private void refreshLeft() {
        // Rewrites each tab title as its base title plus a count: the selected count in edit mode,
        // the item count otherwise. setPageTitle stores the result back in drugBeanList, so the
        // old suffix is cut at the first "(" on the next call; a "(" at index 0 is not cut.
        // Example: "主材(2)" with three items becomes "主材(3)". Outside edit mode, mDataList needs an
        // entry for each tab.
        if (tabAdapter != null) {
            for (int i = 0; i < tabAdapter.getCount(); i++) {
                String title = tabAdapter.getPageTitle(i).toString();
                if (isEdit) {
                    int indexOf = title.indexOf("(");
                    if (indexOf > 0) {
                        title = title.substring(0, indexOf);
                    }
                    tabAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", title, "" + drugBeanList.get(i).getSelectNum()));
                } else {
                    int indexOf = title.indexOf("(");
                    if (indexOf > 0) {
                        title = title.substring(0, indexOf);
                    }
                    tabAdapter.setPageTitle(i, String.format(Locale.CHINESE, "%s(%s)", title, "" + mDataList.get(i).getmList().size()));
                }
            }
        }
        // A touch listener that returns false leaves every touch to flOrder's normal handling;
        // each call to this method installs a new one.
        flOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * 提交订单
     */
    private void saveOrderRequest(String totleMoney) {
        // isClickCommit blocks a second submit while one is in flight. It is cleared on an empty
        // list, on a non-"0" error code, on a failed commit, and when the success dialog is
        // confirmed.
        if (isClickCommit) {
            return;
        }
        isClickCommit = true;
        // Only entry 0 is sent. An empty list clears the guard and shows showTipDialog instead.
        List<DataBean> list = mDataList.get(0).getmList();
        if (list.size() == 0) {
            isClickCommit = false;
            showTipDialog();
            return;
        }
        // Shown before the request and closed by the commit callbacks.
        waitDialog.show();
        if (activityType > 0) {
            try {
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray2 = new JSONArray();
                JSONObject jsonObject2 = new JSONObject();
                double totlePrice = 0;
                // The supply request carries only the first item. Type 1 pays the unit price;
                // other types pay price times quantity, so a price of 12.5 and a count of 4 give
                // 50.0.
                if (activityType == 1) {
                    totlePrice = mDataList.get(0).getmList().get(0).getMaterials().getPrice() + 0.00;
                } else {
                    totlePrice = mDataList.get(0).getmList().get(0).getMaterials().getPrice() * Double.parseDouble(mDataList.get(0).getmList().get(0).getMaterials().getNum() + "") + 0.00;
                }
                String remark = "无";
                // An empty remark is sent as "无".
                if (!StringUtil.isEmpty(mDataList.get(0).getmList().get(0).getMaterials().getRemarks())) {
                    remark = mDataList.get(0).getmList().get(0).getMaterials().getRemarks();
                }

                jsonObject2.put("materialsId", mDataList.get(0).getmList().get(0).getMaterials().getId());
                jsonObject2.put("materialsName", mDataList.get(0).getmList().get(0).getMaterials().getName());
                jsonObject2.put("skuId", mDataList.get(0).getmList().get(0).getId());
                jsonObject2.put("count", mDataList.get(0).getmList().get(0).getMaterials().getNum() + "");
                jsonObject2.put("remarks", remark);
                jsonObject2.put("remarks2", "");
                jsonObject2.put("remarks3", "");
                jsonObject2.put("price", mDataList.get(0).getmList().get(0).getMaterials().getPrice());
                jsonObject2.put("uploadFile", "");
                jsonArray2.put(jsonObject2);
                jsonObject.put("datas", jsonArray2);
                jsonObject.put("merchantId", mDataList.get(0).getmList().get(0).getMaterials().getMerchantId());
                jsonObject.put("payMoney", totlePrice);
                jsonObject.put("supplyMoney", totlePrice);
                jsonObject.put("bigRemarks", "无");
                jsonArray.put(jsonObject);
                // The type code is sent as it is for 4 and plus one otherwise, so 1 becomes 2 and
                // 5 becomes 6.
                if (activityType == 4) {
                    presenter.commitOrder(activityType, activityId, "", mDataSite.getId(), jsonArray.toString(), fromType);
                } else {
                    presenter.commitOrder(activityType + 1, activityId, "", mDataSite.getId(), jsonArray.toString(), fromType);
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        } else {
            String billMessage = "";
            String billMessage2 = "";
            // A new order sends an empty id and number; modify mode puts the existing order's id
            // and number into the order JSON.
            if (isModifyOrder) {
                billMessage = dataBean.getId();
                billMessage2 = dataBean.getOrderNo();
            }
            // Commas are removed from the total before it goes into the JSON, so "1,234.50"
            // becomes "1234.50".
            if (totleMoney.contains(",")) {
                totleMoney = totleMoney.replace(",", "");
            }
            // The store and worker ids are read from Constant.accountResult, so this branch needs
            // an account where both are set.
            String resultJson = CreateOrdenJSONUtils.createOrderJson(mDataSite.getCustomId(), billMessage,
                    billMessage2, "1", "1", Constant.accountResult.getData().getStore().getId(),
                    Constant.accountResult.getData().getWorker().getId(), mDataSite.getId(), totleMoney, list);
            presenter.commitOrder(resultJson);
        }
    }

    private void showTipDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("下单提示", true)
                .setShowChoiceBtn(false)
                .setContest("没有可下单的产品")
                .setBottomtest("确定")
                .setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                })
                .show(false);
    }

    /**
     * 刷新右侧总数
     */
    private void refreshProductData() {

    }

    /**
     * 人为点击可编辑状态下,点击删除项
     */
    private void deleteItemChoice() {
        // The delete label also serves as the selection count: "删除项(0)" means nothing is checked,
        // so only a toast is shown.
        if (tvDeleteItem.getText().toString().trim().equals("删除项(0)")) {
            ToastUtils.show("您还未选择项！");
            return;
        }
        TipDialogUtils.init(mContext, getSupportFragmentManager())
                .setTitle("", false)
                .setContest("是否确定删除选中的所有项？")
                .setLeftContest("取消")
                .setRightContest("确定")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        //做删除项
                        showLoading(mContext);
                        // Removing at i shifts the next item into i, so i is stepped back to check
                        // that item too. Example: choices true, true, false remove index 0,
                        // recheck index 0, remove it again, and keep only the unchecked item.
                        for (int i = 0; i < mDataList.get(0).getmList().size(); i++) {
                            if (mDataList.get(0).getmList().get(i).getMaterials().isChoice()) {
                                mDataList.get(0).getmList().remove(i);
                                i--;
                            }
                        }
                        // Every selected count drops to 0, because all checked items are gone.
                        for (int i = 0; i < drugBeanList.size(); i++) {
                            drugBeanList.get(i).setSelectNum(0);
                        }
                        //刷新左侧个数
                        refreshLeft();
                        //刷新删除个数
                        refreshEditNum();
                        //刷新价钱
                        refreshPrice();
                        //刷新总页面
                        refreshProductData();
                        //刷新
                        initViewLayout();
                        baseNiceDialog.dismiss();
                    }
                })
                .show(true);
    }

    private void showDialogCanSave() {
        TipDialogUtils.init(mContext, getSupportFragmentManager())
                .setTitle("保存失败", true)
                .setContest("所选主材含非单品时，需选至少三项不同产品下单")
                .setShowBottom(true)
                .setShowChoiceBtn(false)
                .setBottomtest("确定")
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                })
                .show(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes 9 or 10 add items. Code 9 converts the "dataList" entries of
        // the result bundle with addMaterialsResult and appends them to entry 0; code 10 appends
        // nothing and only refreshes. Both need a non-null result Intent.
        if (requestCode == 9 && resultCode == 9 || requestCode == 10 && resultCode == 10) {
            Intent intent = data;
            Bundle result = intent.getBundleExtra("bundle");
            List<DataBean> mList = new ArrayList<>();
            if (resultCode == 9) {
                List<DataBean> productEntitys = (List<DataBean>) result.getSerializable("dataList");
                if (productEntitys != null) {
                    for (int i = 0; i < productEntitys.size(); i++) {
                        mList.add(orderDataUtil.addMaterialsResult(productEntitys.get(i)));
                    }
                }
            }
            mDataList.get(0).getmList().addAll(mList);
            if (mDataList.get(currentIndex).getmList().size() == 0) {
                noChoiceHint();
            } else {
                noChoiceHint.setVisibility(View.GONE);
            }
            leftFragment.setCombineList(mDataList.get(0).getmList());
            //刷新右侧总数据
            refreshProductData();
            //刷新
            initViewLayout();
            //刷新价钱
            refreshPrice();
            //刷新全选
            refreshStatusSelectAll();
            //刷新左侧个数
            refreshLeft();
        }

        // Result code 0 still takes a site from the result bundle when one is present; a missing
        // Intent or bundle leaves the current site unchanged.
        if (requestCode == 1 && resultCode == 0) {
            Bundle result = data != null ? data.getBundleExtra("bundle") : null;
            if (result != null) {
                mDataSite = (GetSiteListResult.DataBean) result.getSerializable("data");
                initCustom();
            }
        }

        //选择地址
        if (requestCode == 1 && resultCode == 100) {
            Bundle myInfoBundle = data.getBundleExtra("bundle");
            if (!myInfoBundle.getBoolean("hasSelect")) {
                layoutNoChoice.setVisibility(View.VISIBLE);
                if (activityType > 0) {
                    layoutFontAct.setVisibility(View.GONE);
                } else {
                    layoutFont.setVisibility(View.GONE);
                }
                mDataSite = null;
                initCustom();
            } else {
                mDataSite = (GetSiteListResult.DataBean) myInfoBundle.getSerializable("data");
                initCustom();
            }
        }
    }

    /**
     * Fills the supply layout with customer and consignee details, or the normal layout with
     * customer, area and address, depending on activityType. A space of 120 is shown as "120㎡".
     * With no site, the layouts are left as they are. refreshPrice runs at the end in every case.
     */
    private void initCustom() {
        if (mDataSite != null) {
            layoutNoChoice.setVisibility(View.GONE);
            if (activityType > 0) {
                layoutFontAct.setVisibility(View.VISIBLE);
                tvNameAct.setText(mDataSite.getCustomName());
                tvPhoneAct.setText(mDataSite.getCustomMobile());
                tvAddressAct.setText(mDataSite.getPlotName());
                tvNameConsignee.setText(mDataSite.getExpressName());
                tvPhoneConsignee.setText(mDataSite.getExpressTel());
                tvAddressConsignee.setText(mDataSite.getExpressAdd());
            } else {
                layoutFont.setVisibility(View.VISIBLE);
                tvName.setText(mDataSite.getCustomName());
                tvPhone.setText(mDataSite.getCustomMobile());
                tvArea.setText(mDataSite.getSpace() + "㎡");
                tvAddress.setText(mDataSite.getPlotName() + mDataSite.getRoomNo());
            }
        }
        //刷新价钱
        refreshPrice();
    }

    /**
     * 设置是否可以点击
     *
     * @param status
     */
    private void canClick(boolean status) {
        // Only tvDeleteItem is enabled or disabled; layutBottom2 just changes its background and
        // stays clickable, so deleteItemChoice checks the label itself.
        if (status) {
            tvDeleteItem.setEnabled(true);
            layutBottom2.setBackgroundResource(R.drawable.oranger_gradient_backgroud);
        } else {
            tvDeleteItem.setEnabled(false);
            layutBottom2.setBackgroundResource(R.drawable.oranger_gradient_backgroud_light);
        }
    }

    /**
     * Sums selectNum over all tabs, writes the total into the delete label and enables the bar for
     * any count above zero. Example: counts 2 and 1 give "删除项(3)".
     */
    private BillingDeleteEntity refreshEditNum() {
        BillingDeleteEntity billingDeleteEntity = new BillingDeleteEntity();
        int selectNum = 0;
        for (int i = 0; i < drugBeanList.size(); i++) {
            selectNum += drugBeanList.get(i).getSelectNum();
        }
        tvDeleteItem.setText("删除项(" + selectNum + ")");
        billingDeleteEntity.setItemNum(selectNum);
        if (selectNum == 0) {
            canClick(false);
        } else {
            canClick(true);
        }
        return billingDeleteEntity;
    }

    /**
     * Passed to TabCombineFragment. Message 100 refreshes the price and the delete count; 101
     * refreshes the select-all icon, the tab titles and the delete count. Other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    //刷新价钱
                    refreshPrice();
                    refreshEditNum();
                    break;
                case 101:
                    //刷新全选
                    refreshStatusSelectAll();
                    //刷新
                    refreshLeft();
                    refreshEditNum();
                    break;
                default:
                    break;
            }
        }
    };

    private void refreshPrice() {// 刷新底部信息
        // With no entries nothing is refreshed, and orderTotalPrice keeps its old value.
        if (mDataList.size() == 0) {
            return;
        }
        double money = 0.00;
        double executionMonay = 0.00;
        int num = 0;
        List<String> orderIds = new ArrayList<>();
        for (int i = 0; i < mDataList.get(0).getmList().size(); i++) {
            DataBean data = mDataList.get(0).getmList().get(i);
            num++;
            orderIds.add(data.getMaterials().getId());
            // Type 1 sums unit prices; types 2, 4 and 5 sum price times quantity; any other type
            // uses the sell price times quantity. Each term is rounded by getPrice2 before it is
            // added. Example: type 2 with prices 10 and 2.5 at quantities 3 and 2 gives 30 + 5 =
            // 35.0.
            if (activityType == 1) {
                money = money + Double.parseDouble(PriceNumberFormatUtils.getPrice2(data.getMaterials().getPrice(), false));
            } else if (activityType == 2) {
                money = money + Double.parseDouble(PriceNumberFormatUtils.getPrice2(data.getMaterials().getPrice() * Double.parseDouble(data.getMaterials().getNum() + ""), false));
            } else if (activityType == 4) {
                money = money + Double.parseDouble(PriceNumberFormatUtils.getPrice2(data.getMaterials().getPrice() * Double.parseDouble(data.getMaterials().getNum() + ""), false));
            } else if (activityType == 5) {
                money = money + Double.parseDouble(PriceNumberFormatUtils.getPrice2(data.getMaterials().getPrice() * Double.parseDouble(data.getMaterials().getNum() + ""), false));
            } else {
                money = money + Double.parseDouble(PriceNumberFormatUtils.getPrice2(data.getPriceSell() * Double.parseDouble(data.getMaterials().getNum() + ""), false));
            }
        }

        money = Double.parseDouble(PriceNumberFormatUtils.getPrice2(money, false));
        // Nothing in this method adds to executionMonay, so the construction line shows zero and
        // the total equals the materials sum.
        executionMonay = Double.parseDouble(PriceNumberFormatUtils.getPrice2(executionMonay, false));
        // Concatenating a double shows 35.0 as "¥35.0"; only the order total uses getPrice2's
        // formatted string directly.
        tvMaterialsNum.setText("¥" + money);
        tvExceutionNum.setText("¥" + executionMonay);
        double totleMonery = money + executionMonay;

        tvOrderPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(totleMonery, true));
        orderTotalPrice = PriceNumberFormatUtils.getPrice2(totleMonery, true);
        // tvSelectNum shows the number of items in entry 0, not the number checked.
        tvSelectNum.setText(num + "");
    }

    private void refreshStatusSelectAll() {
        // The icon is checked when the current entry's item count equals its selected count, so an
        // empty list with 0 selected also shows as checked.
        if (mDataList.size() > 0 && drugBeanList.size() > 0) {
            if (mDataList.get(currentIndex).getmList().size() == drugBeanList.get(currentIndex).getSelectNum()) {
                imgAdd.setImageResource(R.drawable.checked);
                mDataList.get(currentIndex).setSelectAll(true);
            } else {
                imgAdd.setImageResource(R.drawable.unchecked);
                mDataList.get(currentIndex).setSelectAll(false);
            }
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void planOrderSuccuss(PlanOrderDetailsResult result) {
        // Error code "008" shows a not-found toast. Otherwise each data entry with a package list
        // becomes a new "主材" entry appended to mDataList, while display and prices still read
        // entry 0.
        if (result.getErrorCode().equals("008")) {
            ToastUtils.show("抱歉，未获取到相关内容");
        } else {
            if (result != null) {
                if (result.getBody() != null) {
                    if (result.getBody().getData() != null) {
                        PlanOrderDetailsResult.BodyBean body = result.getBody();
                        for (int i = 0; i < body.getData().size(); i++) {
                            if (body.getData().get(i).getPackageList() != null) {
                                //主材
                                List<DataBean> materialseList = new ArrayList<>();
                                for (int j = 0; j < body.getData().get(i).getPackageList().size(); j++) {
                                    PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean.MaterialsBean data = body.getData().get(i).getPackageList().get(j).getMaterials();
                                    if (data != null) {
                                        materialseList.add(orderDataUtil.planMaterialsResult(data));
                                    }
                                }
                                mDataList.add(new CartListEntity("主材", materialseList));
                            }
                        }
                        if (content_all.getVisibility() == View.GONE) {
                            content_all.setVisibility(View.VISIBLE);
                        }
                        //刷新左侧个数
                        refreshLeft();
                        //刷新右侧总数据
                        refreshProductData();
                        //刷新
                        initViewLayout();
                        //刷新价钱
                        refreshPrice();
                    }
                }
            }
        }
    }

    @Override
    public void planOrderFail(String errorStr) {

    }

    @Override
    public void commitOrderSuccuss(Active active) {
        waitDialog.dismiss();
        // Error code "0" means the order was saved, and activityType picks the hint. On confirm,
        // type 4 opens NewArrivalActivity, type 5 SupplierPurchaseAct, other positive types
        // SupplyAndDemandOrderListAct, and otherwise MyOrderListAct; then the activity finishes.
        // Any other code shows the server message and allows another submit.
        if (active.getErrorCode().equals("0")) {
            String do_hint = "！";
            if (activityType > 0) {
                if (activityType == 5) {
                    do_hint = "您已成功保存订单，可在“采购订单”中查看订单状态";
                } else {
                    do_hint = "您已成功保存订单，可在“供需订单”中查看订单状态";
                }
            } else {
                do_hint = "您已成功保存订单，可在“客户订单”中查看订单状态";
            }
            mDataSite = null;
            SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            mSweetAlertDialog.setTitleText("保存订单成功");
            mSweetAlertDialog.setContentText(do_hint);
            mSweetAlertDialog.setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    if (activityType == 4) {
                        BaseUtils.with(mContext).into(NewArrivalActivity.class);
                    } else if (activityType > 0) {
                        if (activityType == 5) {
                            BaseUtils.with(mContext).into(SupplierPurchaseAct.class);
                        } else {
                            BaseUtils.with(mContext).into(SupplyAndDemandOrderListAct.class);
                        }
                    } else {
                        BaseUtils.with(mContext).into(MyOrderListAct.class);
                    }
                    finish();
                    // In modify mode the order details screen is also finished through its static
                    // reference, which must be set by then.
                    if (isModifyOrder) {
                        //关闭订单详情页
                        if (!OrderDetailsAct.orderDetailsAct.isFinishing()) {
                            OrderDetailsAct.orderDetailsAct.finish();
                        }
                    }
                    isClickCommit = false;
                }
            });
            // The dialog can only be closed with its button, so the submit guard is released only
            // through the confirm handler.
            mSweetAlertDialog.setCanceledOnTouchOutside(false);
            mSweetAlertDialog.setCancelable(false);
            mSweetAlertDialog.show();
        } else {
            isClickCommit = false;
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void commitOrderFail(String erroeStr) {
        // Releases the submit guard so the user can retry, and dismisses the wait dialog if it
        // exists.
        isClickCommit = false;
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void deleteCartListSuccuss(Active active) {
        // Shows the same saved dialog as the customer-order path, but on confirm it only finishes,
        // without opening another screen.
        waitDialog.dismiss();
        String do_hint = "您已成功保存订单，可在“客户订单”中查看订单状态";
        mDataSite = null;
        SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        mSweetAlertDialog.setTitleText("保存订单成功");
        mSweetAlertDialog.setContentText(do_hint);
        mSweetAlertDialog.setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                finish();
                if (isModifyOrder) {
                    //关闭订单详情页
                    if (!OrderDetailsAct.orderDetailsAct.isFinishing()) {
                        OrderDetailsAct.orderDetailsAct.finish();
                    }
                }
                isClickCommit = false;
            }
        });
        mSweetAlertDialog.setCanceledOnTouchOutside(false);
        mSweetAlertDialog.setCancelable(false);
        mSweetAlertDialog.show();
    }

    @Override
    public void deleteCartListFail(String erroeStr) {

    }

    /**
     * Every page returns the shared leftFragment. The page count and titles come from
     * drugBeanList, so adding a descriptor adds a tab that shows the same fragment.
     */
    public class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (leftFragment == null) {
                leftFragment = new TabCombineFragment(handler, 0, activityType);
            }
            return leftFragment;
        }

        @Override
        public int getCount() {
            return drugBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return drugBeanList.get(position).getTitle();
        }

        /**
         * Positions out of range are ignored; otherwise the title is stored in drugBeanList and
         * copied to the tab, which must exist at that position.
         */
        public void setPageTitle(int position, String title) {
            if (position < 0 || position >= drugBeanList.size()) {
                return;
            }
            drugBeanList.get(position).setTitle(title);
            tablayout.getTabAt(position).setText(title);
        }
    }

    //利用反射动态设置TabLayout的下标长度与文字长度一致
    private int dip2px2(Context context, float dpValue) {
        // Converts dp to pixels with rounding: 60 dp at density 3.0 gives 180 + 0.5, truncated to
        // 180.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads TabLayout's private tab strip and each tab's text view by field name, then sizes each
     * tab to its text width with 60 dp margins on both sides. If a field is not found, the stack
     * trace is printed, and that tab and the ones after it keep their default layout.
     */
    private void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    int tabMargin = dip2px2(tabLayout.getContext(), 60);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text view has not been laid out yet; measure(0,
                        // 0) passes UNSPECIFIED specs, so getMeasuredWidth gives the text's
                        // natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10 with the first permission granted opens CaptureActivity with fromType
        // 11.
        if (requestCode == 10 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            BaseUtils.with(this)
                    .put("fromType", 11)
                    .into(CaptureActivity.class);
        }
    }

    @Override
    public int getContentViewLayoutId() {
        // The layout this activity shows; it must contain every id that the binder requires, or
        // bind throws.
        return R.layout.act_order_combine;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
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

}
