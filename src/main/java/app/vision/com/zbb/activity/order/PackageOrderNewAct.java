/*
 * Builds an order in memory from rooms and their items, and sends it to the server through the
 * presenter. Each room holds package material items and construction service items, which the user
 * can add, replace and delete, and the tab pager and the totals are kept in step with every
 * change. The static roomMap is the single store of rooms. drugBeanList flattens it into one entry
 * per room, and each tab fragment is created with that entry's index. Data comes from three starts
 * (a new package order, an edited order, a VR order), from presenter callbacks and from
 * onActivityResult. Most changes are followed by the same steps in order: rebuild drugBeanList,
 * then refreshTabLayout or refreshRightData, then refreshPrice.
 */
package app.vision.com.zbb.activity.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.vr.bean.VROrderBean;
import app.vision.com.zbb.adapter.LeftBean;
import app.vision.com.zbb.adapter.MyExpandOrderEditorAdapter;
import app.vision.com.zbb.adapter.OrderPagerAdapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.BillingDeleteEntity;
import app.vision.com.zbb.bean.ChoiceRoomBean;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.ExecutionListResult;
import app.vision.com.zbb.bean.GetSiteListResult;
import app.vision.com.zbb.bean.GoodsPackagetListEntity;
import app.vision.com.zbb.bean.LocationMaterialsResult;
import app.vision.com.zbb.bean.LocialyServiceResult;
import app.vision.com.zbb.bean.MaterialListResult;
import app.vision.com.zbb.bean.MaterialPlusResult;
import app.vision.com.zbb.bean.MaterialsCusPriceEntity;
import app.vision.com.zbb.bean.MaterialsOrderResult;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.OrderEditorListEntity;
import app.vision.com.zbb.bean.PackageDiffrentPriceEntity;
import app.vision.com.zbb.bean.PackageListResult;
import app.vision.com.zbb.bean.PlanOrderDetailsResult;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.RoomMaterialsPlusResultNew;
import app.vision.com.zbb.bean.materialPriceResult;
import app.vision.com.zbb.bean.packageList;
import app.vision.com.zbb.bean.serviceList;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.TabOrderFragment;
import app.vision.com.zbb.presenter.PackageOrderPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CommentUtils;
import app.vision.com.zbb.utils.CreateOrdenJSONUtilsPlus;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.RandomUUIDUitls;
import app.vision.com.zbb.utils.StatusBarUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPackageOrderView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.MyExpandableListView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the view for PackageOrderPresenter. Server results come back through the
 * IPackageOrderView callbacks (addRoomSuccuss, planOrderSuccuss, diffrentPriceSuccuss,
 * commitOrderSuccuss and their fail twins). Each success callback rewrites data in roomMap and
 * then refreshes the tabs or the right-hand lists, and the totals.
 */
public class PackageOrderNewAct extends MvpActivity<IPackageOrderView, PackageOrderPresenter>
        implements IPackageOrderView {

    @BindView(R.id.btnLeftBack)
    ImageView btnLeftBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.layoutSubmitOrder)
    AutoLinearLayout layoutSubmitOrder;
    @BindView(R.id.layutBottom1)
    AutoLinearLayout layutBottom1;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvMaterialsNum)
    TextView tvMaterialsNum;
    @BindView(R.id.tvExceutionNum)
    TextView tvExceutionNum;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabReflex)
    TabLayout tabReflex;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    /**
     * Maps a room type to the list of rooms of that type. A GoodsPackagetListEntity is one room
     * with its packageLists (materials) and serviceLists (services). onCreate replaces it with an
     * ascending TreeMap, so every keySet walk in this class visits room types from smallest to
     * largest. A room's position in its list is the pos stored in the matching LeftBean. Being
     * static, the map can be reached from other classes without a reference to this activity.
     */
    public static Map<Integer, List<GoodsPackagetListEntity>> roomMap;
    private PackageOrderDataUtil orderDataUtil;
    private String price;   //套餐单价
    private StringBuffer bufferValues;  //房间数据拼接
    private int packageType;    //套餐类型
    private OrderPagerAdapter tabAdapter;   //房间adapter
    /**
     * Tab fragments keyed by the ever-growing key counter. The class reads them only with
     * valueAt(index), which follows SparseArray's key order. So fragment i lines up with
     * drugBeanList entry i, because keys only grow between clears.
     */
    private SparseArray<TabOrderFragment> fragmentList = new SparseArray<>();   //房间list fragment
    /**
     * One LeftBean per room, in roomMap order: ascending room type, then pos within that type. Its
     * index is both the tab index and currentIndex. Its roomType and pos pair is how every method
     * finds the room in roomMap, so the list must be rebuilt after any change to the lists in
     * roomMap. Being static, it is not reset in onCreate; getOrderDetails and each rebuild clear
     * it.
     */
    public static List<LeftBean> drugBeanList = new ArrayList<>();  //房间title所需要的数据
    private List<BaseResultInfo.BodyBean.RoomTypeListBean> mRoomList;  //房间类型数据
    private ProgressDialog waitDialog;  //创建订单dialog
    private OrderBean dataBean;     //编辑订单大bean
    private PackageListResult.BodyBean.DataBean packageBean; //套餐列表bean
    /**
     * Chosen room types with their room counts. addRoomSuccuss reads the i-th count for the i-th
     * response entry. The add-room screen receives this list after its counts are refreshed from
     * roomMap sizes.
     */
    private List<ChoiceRoomBean> mListRoomLabel = new ArrayList<>();    //数据格式转换后的 房间bean
    /**
     * Never reset, so each refreshTabLayout call hands out keys larger than any earlier one, which
     * keeps valueAt order equal to creation order.
     */
    private int key;    //fragment 的 key
    /**
     * Formatted total written by refreshPrice and sent as the money argument when the order is
     * saved. It stays empty until refreshPrice first runs.
     */
    private String orderTotalPrice = "";    //订单总价
    private GetSiteListResult.DataBean mDataSite;   //小区信息
    private int unitType; //单位
    /**
     * Index of the selected tab, which is also the drugBeanList index of the room that the add,
     * replace and scan flows act on. Only the tab-selected listener updates it.
     */
    private int currentIndex;   //当前index
    private boolean isModifyOrder;   //是否为编辑订单
    private VROrderBean vrOrderBean;    //VR 房间返回的数据
    private boolean isVrOrder;  //是否为VR订单
    /**
     * Package id sent with room goods requests and passed to the add-room screen. It is set from
     * the package bean or the VR plus, and stays empty for an edited order.
     */
    private String materialsplus = "";  //套餐id

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Handles a scanned material result for the current room. It swaps in the fragment's own
        // alter-data bean that has the same id (the last match wins) and applies it to the item at
        // the fragment's current position. It then rounds the count for count-based units and
        // refreshes the current tab and the totals.
        if (eventCenter.getEventCode() == EventConstant.EVENT_QR_MATERIAL_RESULT) {//刷新item
            DataBean dataBeanOne = (DataBean) eventCenter.getEventData();
            for (int i = 0; i < fragmentList.valueAt(currentIndex).getAlterData().size(); i++) {
                if (dataBeanOne.getId().equals(fragmentList.valueAt(currentIndex).getAlterData().get(i).getId())) {
                    dataBeanOne = fragmentList.valueAt(currentIndex).getAlterData().get(i);
                }
            }
            // The fragment's current position chooses which material of the current room the scan
            // updates.
            int currentPosition = fragmentList.valueAt(currentIndex).getCurrentIndex();//param2：顺位
            String name = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition).getName();
            packageList bean = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition);
            if (dataBeanOne != null) {
                bean = orderDataUtil.changeMaterialsResult(dataBeanOne, bean, 0, 0); //修改材料和位置和数量
            }
            // Rounding of the count. Units labelled square meter, meter, kilogram or cubic meter
            // keep a fractional count. For any other positive unit type, a formatted count that
            // contains a decimal point becomes its integer part plus one, so 2.5 becomes 3. A
            // formatted count without a point is left as it is.
            if ((bean.getUnitType()) > 0 && bean.getUnitType() != 0) {
                String unitName = MyUtil.getUnitTypeStr(bean.getUnitType() + "");
                if (!StringUtil.isEmpty(unitName) && (unitName.equals("平方") || unitName.equals("米")
                        || unitName.equals("公斤") || unitName.equals("立方"))) {
                    bean.setMaterialsCount(bean.getMaterialsCount());
                } else {
                    String priceStr = PriceNumberFormatUtils.getPrice2(bean.getMaterialsCount(), false) + "";
                    if (priceStr.contains(".")) {
                        int pos = priceStr.indexOf(".");
                        bean.setMaterialsCount(Float.parseFloat(priceStr.substring(0, pos)) + 1);
                    }
                }
            }
            refreshRightData(false); //刷新右边数据
            refreshPrice(); //刷新底部价格

        }
    }

    @Override
    public PackageOrderPresenter createPresenter() {
        return new PackageOrderPresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_order_new;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle SavedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow()); //状态栏 字体颜色
        mContext = this;
        // Ascending comparator, so keySet iteration runs from the smallest room type upward, and
        // with it the tab order and the order of submitted rooms. The map is created before
        // initialize because every load path writes into it.
        roomMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1.compareTo(o2);
            }//从小到大
        });
        // init must run first (inside initialize) because it reads isVrOrder and isModifyOrder
        // from the intent, and initialize branches on them.
        initialize();
        Constant.isStartIntent = false;
    }

    private Context mContext;

    /**
     * Chooses one of three starts. A VR order is built at once from the intent. A new order
     * requests package goods for the chosen rooms. An edited order loads its details from the
     * server and rebuilds the site from the order bean. In the two network cases, refreshTabLayout
     * closes the loading indicator on success, and the fail callbacks close it otherwise.
     */
    private void initialize() {
        init();
        orderDataUtil = new PackageOrderDataUtil();
        if (isVrOrder) {
            dealVrData(); //vr 数据解析
        } else {
            if (!isModifyOrder) { //新开单
                addRoom(); //添加所选房间
            } else {
                // When editing, the room label list is built from every known room type, not only
                // chosen ones, with each type's stored item count.
                dataBean = (OrderBean) getIntent().getSerializableExtra("dataBean");
                //1、房间数据的转换和处理
                mRoomList = Constant.baseInfo.getBody().getRoomTypeList(); //所有房间数据
                mListRoomLabel.clear();
                for (int i = 0; i < mRoomList.size(); i++) {
                    ChoiceRoomBean choiceRoomBean = new ChoiceRoomBean();
                    choiceRoomBean.setRoomLable(mRoomList.get(i).getLabel());
                    choiceRoomBean.setRoomCounr(mRoomList.get(i).getItemCount());
                    choiceRoomBean.setRoomType(mRoomList.get(i).getValue());
                    mListRoomLabel.add(choiceRoomBean);
                }
                //2、编辑订单,先根据id号查出订单的所有数据，再增加
                showLoading(mContext);
                getOrderDetails(); //刷新右边和左边所有数据
                //3、小区数据的处理
                mDataSite = new GetSiteListResult.DataBean();
                mDataSite.setId(dataBean.getHouseId());
                mDataSite.setCustomName(dataBean.getCustomName());
                mDataSite.setCustomMobile(dataBean.getCustomeMobile());
                try {
                    mDataSite.setPlotName(dataBean.getPlotName());
                    mDataSite.setSpace(dataBean.getHouseSpace());
                    mDataSite.setRoomNo(dataBean.getRoomNo());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        //房间数据和套餐数据后 顾客 小区房号数据 刷新
        if (mDataSite != null && mDataSite.getCustomName() != null) {
            tvName.setText(mDataSite.getCustomName());
            tvAddress.setText(mDataSite.getSpace() + " ㎡");
        }
    }

    /**
     * Reads the order mode and package data from the intent and wires the back, add, edit and
     * submit buttons. A VR order takes its package from the plus in vrOrderBean. A new order takes
     * it from packageBean, together with the chosen room list mRoomList. An edited order sets
     * neither here. The ProgressDialog cannot be cancelled and stays up until commitOrderSuccuss
     * or commitOrderFail dismisses it.
     */
    private void init() {
        tvTitleRight.setText("编辑");
        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("正在创建订单...");
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.setCancelable(false);
        isModifyOrder = getIntent().getBooleanExtra("isModifyOrder", false);    //是否为编辑订单
        isVrOrder = getIntent().getBooleanExtra("isVrOrder", false);    //是否为VR订单
        if (isVrOrder) {
            vrOrderBean = (VROrderBean) getIntent().getSerializableExtra("vrOrderBean");
            if (vrOrderBean != null && vrOrderBean.getBody().getPlus() != null) {
                tvTitle.setText(vrOrderBean.getBody().getPlus().getName());
                packageType = vrOrderBean.getBody().getPlus().getPlusType();
                // The package price is kept as a string and parsed in refreshPrice, where a value
                // that does not parse counts as zero.
                price = vrOrderBean.getBody().getPlus().getPrice() + "";
                materialsplus = vrOrderBean.getBody().getPlus().getId();
                mDataSite = (GetSiteListResult.DataBean) getIntent().getSerializableExtra("mDataSite");
            } else {
                tvTitle.setText("套餐开单");
            }
        } else {
            if (!isModifyOrder) {
                packageBean = (PackageListResult.BodyBean.DataBean) getIntent()
                        .getSerializableExtra("packageBean");   //套餐详情数据
                if (packageBean != null) {
                    tvTitle.setText(packageBean.getName());
                } else {
                    tvTitle.setText("套餐开单");
                }
                // For a new order, packageBean supplies type, unit, id and price. The unit type
                // later decides in refreshPrice whether the package price is multiplied by the
                // site space.
                packageType = packageBean.getType();
                unitType = packageBean.getUnitType();//单位：
                materialsplus = packageBean.getId();
                price = packageBean.getPrice() + "";
                mDataSite = (GetSiteListResult.DataBean) getIntent().getSerializableExtra("mDataSite");
                // Room list whose isChoice flags and item counts addRoom uses to decide which room
                // types to request and how many rooms of each to create.
                mRoomList = (List<BaseResultInfo.BodyBean.RoomTypeListBean>)
                        getIntent().getSerializableExtra("mRoomList");  //房间类型数据     套餐房间数据
            }
        }

        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            //退出开单
            @Override
            public void onClick(View v) {
                exitDialog();


            }
        });
        //增加房间/材料/施工/其他点点击
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAloneRoomAddMaterialsOrServicce(); //显示选择增加材料/费用/其他
            }
        });

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditorDialog(); //编辑弹 窗
            }
        });

        // Submitting needs at least one room type in roomMap. A map holding only empty lists
        // passes this check and is stopped by the zero-item test in saveOrderRequest.
        layoutSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //订单生成前传接口
                if (roomMap.size() == 0) {
                    ToastUtils.show("请添加房间");
                    return;
                }

                // orderTotalPrice is the last value refreshPrice computed, so the submitted amount
                // matches the bottom bar.
                saveOrderRequest(orderTotalPrice);

            }
        });

    }

    /**
     * Builds a fresh OrderPagerAdapter over fragmentList and binds the TabLayout to the pager;
     * every refreshTabLayout call runs this again. The tab listener only records currentIndex.
     */
    private void initTabPagerView() {
        tabAdapter = new OrderPagerAdapter(getActivity().getSupportFragmentManager(),
                fragmentList);
        viewpager.setAdapter(tabAdapter);
        tabReflex.setupWithViewPager(viewpager);
        //选中状态监听
        tabReflex.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tabReflex.getSelectedTabPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    //订单生成
    private void saveOrderRequest(String money) {
        // Walks roomMap by ascending room type, then by room order, and skips rooms with no
        // materials and no services. Each material goes through commitMaterialsResult (null
        // results are dropped) and each service through commitServiceResult, and all converted
        // items are counted. With a count of zero it only shows a tip. Otherwise it shows the wait
        // dialog and submits JSON built from the site, the account's store and worker ids, the
        // money string and the per-room material lists. Example: two rooms with 3 materials and 1
        // service give submitDataNum 4.
        List<String> roomLabels = new ArrayList<>(); //传输得所有房间类型
        List<List<MaterialsOrderResult>> packageLists = new ArrayList<>(); //传输得集合类
        List<List<Object>> serviceListLists = new ArrayList<>();//传输得集合类
        List<Integer> roomType = new ArrayList<>();
        int submitDataNum = 0;
        // Key snapshot so the index loop below can read room types by position; the TreeMap makes
        // it ascending.
        for (Integer key1 : roomMap.keySet()) {         //房间数
            roomType.add(key1);
        }
        for (int i = 0; i < roomMap.size(); i++) {  //长度
            //房间类型
            int roomTypeValue = roomType.get(i);
            for (int j = 0; j < roomMap.get(roomTypeValue).size(); j++) {
                List<packageList> packageLis = roomMap.get(roomTypeValue).get(j).getPackageLists();
                List<serviceList> serviceLists = roomMap.get(roomTypeValue).get(j).getServiceLists();
                if (packageLis.size() != 0 || serviceLists.size() != 0) {
                    roomLabels.add(roomTypeValue + "");
                    List<MaterialsOrderResult> materials = new ArrayList<>();
                    for (int k = 0; k < packageLis.size(); k++) {
                        MaterialsOrderResult materialsBean = orderDataUtil.commitMaterialsResult(packageLis.get(k));
                        if (materialsBean != null) {
                            materials.add(materialsBean);
                        }
                    }
                    submitDataNum += materials.size();
                    packageLists.add(materials);
                    Log.e("materials==", "" + (packageLists.size() + i));
                    List<Object> serviceListResults = new ArrayList<>();
                    for (int k = 0; k < serviceLists.size(); k++) {
                        Object serviceListResult = orderDataUtil.commitServiceResult(serviceLists.get(k));
                        serviceListResults.add(serviceListResult);
                    }
                    submitDataNum += serviceListResults.size();
                    serviceListLists.add(serviceListResults);
                }
            }
        }
        if (submitDataNum == 0) {
            showTipDialog(); //无可下单得主材或施工，提示
        } else {
            waitDialog.show();
            String houseId = ""; //订单id
            String houseNo = ""; //订单号
            // A new order sends an empty id and number. An edited order sends its existing id and
            // order number inside the JSON.
            if (isModifyOrder) {
                houseId = dataBean.getId();
                houseNo = dataBean.getOrderNo();
            }

            String mDataJson = CreateOrdenJSONUtilsPlus.createOrderJson(mDataSite.getCustomId(), houseId, houseNo, "1", "2", Constant.accountResult.getData().getStore().getId(),
                    Constant.accountResult.getData().getWorker().getId(), mDataSite.getId(), money, packageLists);
            presenter.commitOrder(mDataJson);
        }

    }

    /**
     * Single-button notice that nothing can be ordered; dismissing it leaves the order unchanged.
     */
    private void showTipDialog() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setTitle("下单提示", true)
                .setShowChoiceBtn(false)
                .setContest("没有可下单的主材或施工")
                .setBottomtest("确定")
                .setShowBottom(true)
                .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                    @Override
                    public void bottomListen(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }
                }).show(false);
    }

    /**
     * Builds the order from the VR result carried in the intent. Entries with room type 0 are
     * dropped. Each known room type that appears is marked chosen, with a count equal to the
     * number of VR entries of that type, and mListRoomLabel is rebuilt from the chosen types. Each
     * VR entry is then copied into that many rooms and merged into roomMap under its type. Finally
     * the same left-list, tab and price rebuild runs as in addRoomSuccuss.
     */
    private void dealVrData() {
        List<VROrderBean.BodyBean.DataBean> vrOrderDatas = vrOrderBean.getBody().getData();
        mRoomList = Constant.baseInfo.getBody().getRoomTypeList(); //所有房间数据
        for (int i = 0; i < mRoomList.size(); i++) {
            // num restarts at 1 for each room type, so after the inner loop the item count equals
            // the number of matching entries; three entries of type 2 leave that type's count at
            // 3.
            int num = 1;
            for (int j = 0; j < vrOrderDatas.size(); j++) {
                if (vrOrderDatas.get(j).getRoomType() == 0) {
                    // Removing while walking forward needs the j-- so that the element which slid
                    // into slot j is checked too.
                    vrOrderDatas.remove(j);
                    j--;
                } else if (mRoomList.get(i).getValue().equals(vrOrderDatas.get(j).getRoomType() + "")) {
                    mRoomList.get(i).setChoice(true);
                    mRoomList.get(i).setItemCount(num);
                    num++;
                }
            }
        }
        //根据选择的房间数量，每次都需要重新计算
        mListRoomLabel.clear();
        for (int i = 0; i < mRoomList.size(); i++) {
            if (mRoomList.get(i).isChoice()) {
                ChoiceRoomBean choiceRoomBean = new ChoiceRoomBean();
                choiceRoomBean.setRoomLable(mRoomList.get(i).getLabel());
                choiceRoomBean.setRoomCounr(mRoomList.get(i).getItemCount());
                choiceRoomBean.setRoomType(mRoomList.get(i).getValue());
                mListRoomLabel.add(choiceRoomBean);
            }
        }
        //2、将vr返回的数据插入 roomMap,
        for (int i = 0; i < vrOrderDatas.size(); i++) {
            List<packageList> drugBeanPackge = new ArrayList<>();
            int roomType = vrOrderDatas.get(i).getRoomType();   //房间类型
            List<GoodsPackagetListEntity> drugBeanPackgetList = new ArrayList<>();
            //2.1、根据数量重新组装数据
            int roomNum = 0;
            // roomNum is the count stored for this entry's type. If the type is missing from
            // mListRoomLabel, it stays 0 and the entry adds no room.
            for (int j = 0; j < mListRoomLabel.size(); j++) {
                if ((vrOrderDatas.get(i).getRoomType() + "").equals(mListRoomLabel.get(j).getRoomType())) {
                    roomNum = mListRoomLabel.get(j).getRoomCounr();
                }
            }

            for (int k = 0; k < roomNum; k++) {
                // New lists for each copy, and each service bean is newly built per copy, so
                // copies of the same type do not share a list.
                drugBeanPackge = new ArrayList<>();
                if (vrOrderDatas.get(i).getPackageList() != null) {
                    for (int j = 0; j < vrOrderDatas.get(i).getPackageList().size(); j++) {
                        VROrderBean.BodyBean.DataBean.PackageListBean data = vrOrderDatas.get(i).getPackageList().get(j);
                        drugBeanPackge.add(orderDataUtil.vrMaterialsResult(data));
                    }
                }
                List<serviceList> drugBeanService = new ArrayList<>();
                if (vrOrderDatas.get(i).getServiceList() != null) {
                    for (int j = 0; j < vrOrderDatas.get(i).getServiceList().size(); j++) {
                        serviceList serviceListData = new serviceList();
                        VROrderBean.BodyBean.DataBean.ServiceListBean data = vrOrderDatas.get(i).getServiceList().get(j);
                        //数据bean转换
                        serviceListData.setExistServiceList(true);
                        serviceListData.setUnitType(data.getUnitType());
                        serviceListData.setId(data.getId());
                        serviceListData.setRemarks(data.getRemarks());
                        serviceListData.setMaterialsplus(data.getPlus());
                        serviceListData.setType(data.getType());
                        serviceListData.setCategory(data.getType());
                        serviceListData.setName(data.getName());
                        serviceListData.setUnitType(serviceListData.getUnitType());
                        serviceListData.setIntro(data.getIntro());
                        serviceListData.setSort(data.getSort());
                        if (data.getCusPrice() != null) {
                            serviceListData.setCusPrice(data.getCusPrice());
                        }
                        serviceListData.setRoomType(data.getRoomType());
                        serviceListData.setShowCheckImg(true);
                        serviceListData.setServiceCatagory(0);
                        drugBeanService.add(serviceListData);
                    }
                }
                //2.2、组装 在添加房间
                GoodsPackagetListEntity goodsPackagetList = new GoodsPackagetListEntity();
                goodsPackagetList.setPackageLists(drugBeanPackge);
                goodsPackagetList.setServiceLists(drugBeanService);
                drugBeanPackgetList.add(goodsPackagetList);
            }

            //判断是否有相同房间类型
            boolean newInsert = false;
            // newInsert ends true when the type is already a key. In that case the new rooms are
            // appended after the existing ones, so their pos values continue the existing
            // numbering; otherwise the list becomes the type's value. The comparison unboxes each
            // key to int.
            List<Integer> roomType1 = new ArrayList<>();
            for (Integer key1 : roomMap.keySet()) {         //房间数
                roomType1.add(key1);
            }
            for (int j = 0; j < roomType1.size(); j++) {
                if (roomType == roomType1.get(j)) {
                    newInsert = true;
                    break;
                } else {
                    newInsert = false;
                }
            }
            if (newInsert) {
                roomMap.get(roomType).addAll(drugBeanPackgetList);
            } else {
                roomMap.put(roomType, drugBeanPackgetList);
            }
        }
        //3、左边集合房间号
        List<Integer> roomTypeList = new ArrayList<>();
        for (Integer key1 : roomMap.keySet()) {         //房间数
            roomTypeList.add(key1);
        }
        // Left-list rebuild: one LeftBean per room in key order. The title is the room type's
        // label from Constant.baseInfo, with StringUtil.asciiToString(j) appended only when the
        // type has more than one room. Example: roomMap {1:[a,b], 4:[c]} gives beans (1,0), (1,1)
        // and (4,0); the first two carry label 1 plus suffixes for 0 and 1, and the last the plain
        // label 4.
        drugBeanList.clear(); //需要更新
        for (int i = 0; i < roomMap.size(); i++) {  //大集合长度
            int integer = roomTypeList.get(i);
            for (int j = 0; j < roomMap.get(integer).size(); j++) { //小集合长度
                String name = "";
                for (int k = 0; k < Constant.baseInfo.getBody().getRoomTypeList().size(); k++) {
                    if (Constant.baseInfo.getBody().getRoomTypeList().get(k).getValue().equals(integer + "")) {
                        name = Constant.baseInfo.getBody().getRoomTypeList().get(k).getLabel();
                    }
                }
                LeftBean leftBean = new LeftBean();
                if (roomMap.get(integer).size() > 1) {
                    leftBean.setTitle(name + StringUtil.asciiToString(j));
                } else {
                    leftBean.setTitle(name);
                }

                leftBean.setSelect(false); //未点绑定色
                leftBean.setRoomType(integer);
                leftBean.setPos(j);
                // Any room labelled bathroom sets isWashRoom. Together with isHintFirst, this lets
                // showFourTip run only the first time.
                if (name.equals("卫生间")) {
                    isWashRoom = true;
                }
                drugBeanList.add(leftBean);
            }
        }
        if (isWashRoom && isHintFirst) {
            showFourTip();
        }
        //2、右边数据
        //3、底部 数据刷新
        refreshTabLayout();
        refreshPrice();
    }

    /**
     * Set by the room rebuilds in dealVrData and addRoomSuccuss and never cleared.
     */
    private boolean isWashRoom; //记录是否含有卫生间
    /**
     * Starts true; showFourTip sets it false.
     */
    private boolean isHintFirst = true;

    /**
     * Views of the editor dialog, assigned in its convertView. refreshEditNum, setEditorHint,
     * deleteRoomChoice and deleteItemChoice read them, so the dialog must have been built before
     * those run.
     */
    private ImageView iv_close;
    private TextView tvDeleteItem;
    private TextView tvRoomDelete;
    /**
     * One entry per drugBeanList index, rebuilt by getEditorData, so index i of both lists refers
     * to the same room.
     */
    private List<OrderEditorListEntity> editorList = new ArrayList<>();
    private TextView tv_hint;
    private AutoLinearLayout ll_content;
    private ImageView iv_no_data;
    /**
     * Opens the editor dialog, which lists the items the user added in each room. The adapter
     * receives the shared handler, so selection changes can trigger refreshEditNum through message
     * 101. Groups with at least one item start expanded.
     */
    private void showEditorDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.item_order_editor)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        MyExpandableListView exListView = (MyExpandableListView) holder.getView(R.id.expandListView);

                        iv_close = holder.getView(R.id.iv_close);
                        tvDeleteItem = holder.getView(R.id.tvDeleteItem);
                         tvRoomDelete = holder.getView(R.id.tvRoomDelete);
                         tv_hint = holder.getView(R.id.tv_hint);
                         ll_content = holder.getView(R.id.ll_content);
                         iv_no_data = holder.getView(R.id.iv_no_data);
                        getEditorData();
                        setEditorHint();
                         editorAdapter = new MyExpandOrderEditorAdapter(mContext, editorList,handler);
                        exListView.setAdapter(editorAdapter);
                        for (int i = 0; i < editorList.size(); i++) {
                            if (editorList.get(i).getmList().size() > 0){
                                exListView.expandGroup(i);
                            }
                        }

                        // Closing clears every room selection, item check and select-all flag so
                        // the next opening starts clean, then updates the delete counters. With no
                        // rooms left, the activity itself finishes.
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (drugBeanList.size() == 0){
                                    finish();
                                }
                                for (int i = 0; i < drugBeanList.size(); i++) {
                                    drugBeanList.get(i).setSelect(false);
                                    drugBeanList.get(i).setSelectNum(0);
                                }
                                List<Integer> roomTypeList  = new ArrayList<>(); //传输得所有房间类型
                                for (Integer key1 : roomMap.keySet()) {         //房间数
                                    roomTypeList.add(key1);
                                }
                                for (int i = 0; i < roomMap.size(); i++) {  //大集合长度
                                    int integer = roomTypeList.get(i);
                                    for (int j = 0; j < roomMap.get(integer).size(); j++) {
                                        roomMap.get(integer).get(j).setSelectAll(false);

                                        for (int k = 0; k < roomMap.get(integer).get(j).getPackageLists().size(); k++) {
                                            roomMap.get(integer).get(j).getPackageLists().get(k).setCheckType(false);
                                        }

                                        for (int k = 0; k < roomMap.get(integer).get(j).getServiceLists().size(); k++) {
                                            roomMap.get(integer).get(j).getServiceLists().get(k).setCheckType(false);

                                        }

                                    }
                                }
                                refreshEditNum();
                                dialog.dismiss();
                            }
                        });

                        tvDeleteItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteItemChoice();

                            }
                        });
                        tvRoomDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteRoomChoice();

                            }
                        });

                    }
                })
        .setShowBottom(false)
                .setOutCancel(false)
                .setWidth(2)
                .show(getSupportFragmentManager());
    }
    /**
     * Picks the dialog state. With no rooms, the content is hidden and the empty image shown. With
     * rooms but no added items, one hint is shown; otherwise another. In both of those cases the
     * content stays visible.
     */
    private void setEditorHint() {
        boolean isExits = false;
        for (int i = 0; i < editorList.size(); i++) {
            if (editorList.get(i).getmList().size() > 0){
                isExits = true;
            }
        }

        if (drugBeanList.size()  == 0){
            tv_hint.setText("哎呀，没有东西了~");
            ll_content.setVisibility(View.GONE);
            iv_no_data.setVisibility(View.VISIBLE);
        }else {
            if (!isExits){
                tv_hint.setText("无可删自增项");
                ll_content.setVisibility(View.VISIBLE);
                iv_no_data.setVisibility(View.GONE);
            }else {
                tv_hint.setText("只包含自增项");
                ll_content.setVisibility(View.VISIBLE);
                iv_no_data.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The guard compares the button text with the zero form written by refreshEditNum, so it
     * depends on that text format. After confirmation, the selected rooms are removed from
     * roomMap, and the left list, editor data, tabs, counters and price are rebuilt.
     */
    private void deleteRoomChoice() {
        if (tvRoomDelete.getText().toString().trim().equals("删除房间(0)")){
            ToastUtils.show("您还未选择房间！");
            return;
        }
        TipDialogUtils.init(mContext, getSupportFragmentManager()).setTitle("", false)
                .setContest("是否删除选中的房间数据！").setLeftContest("取消").setRightContest("确定").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
            @Override
            public void btnLeft(BaseNiceDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void btnRight(BaseNiceDialog dialog) {

                showLoading(mContext);
                //业务逻辑:1、删除左边 2、更新房间号3、重置编辑框数据 4、重算价格
                //1、删除左边
                for (int i = drugBeanList.size()-1; i >=0 ; i--) {
                    LeftBean leftBean = drugBeanList.get(i);
                    if (leftBean.isSelect()){
                        roomMap.get(leftBean.getRoomType()).remove(leftBean.getPos());//重要的在rooomMap里删除
                    }
                }
                // Types whose list is now empty stay as keys with no rooms, so the rebuild below
                // adds no beans for them. This rebuild does not touch isWashRoom.
                drugBeanList.clear(); //需要更新
                //2、刷新左边数据
                List<Integer> roomTypeList  = new ArrayList<>(); //传输得所有房间类型
                for (Integer key1 : roomMap.keySet()) {         //房间数
                    roomTypeList.add(key1);
                }

                for (int i = 0; i < roomMap.size(); i++) {  //大集合长度
                    int integer = roomTypeList.get(i);
                    for (int j = 0; j < roomMap.get(integer).size(); j++) { //小集合长度
                        String name = "";
                        for (int k = 0; k < Constant.baseInfo.getBody().getRoomTypeList().size(); k++) {
                            if (Constant.baseInfo.getBody().getRoomTypeList().get(k).getValue().equals(integer + "")) {
                                name = Constant.baseInfo.getBody().getRoomTypeList().get(k).getLabel();
                            }
                        }
                        LeftBean leftBean = new LeftBean();
                        if(roomMap.get(integer).size() > 1){
                            leftBean.setTitle(name+ StringUtil.asciiToString(j));
                        }else {
                            leftBean.setTitle(name);
                        }

                        leftBean.setSelect(false);
                        leftBean.setRoomType(integer);
                        leftBean.setPos(j);
                        drugBeanList.add(leftBean);
                    }
                }
                getEditorData();
                setEditorHint();
                editorAdapter.notifyDataSetChanged();
                refreshTabLayout();
                refreshEditNum();
                refreshPrice();
                dialog.dismiss();
            }
        }).show(true);
    }

    /**
     * Same zero-text guard as for rooms. After confirmation, every checked material and service in
     * every room is removed and each room's selected count is zeroed. The editor data is then
     * rebuilt, and a room still flagged select-all whose group of added items is now empty has
     * that flag cleared.
     */
    private void deleteItemChoice() {
        if (tvDeleteItem.getText().toString().trim().equals("删除项(0)")){
            ToastUtils.show("您还未选择项！");
            return;
        }

        //删除选中的项
        TipDialogUtils.init(mContext, getSupportFragmentManager()).setTitle("", false)
                .setContest("是否确定删除选中的所有项？").setLeftContest("取消").setRightContest("确定").setTipDialogListen(new TipDialogUtils.tipDialogListen() {
            @Override
            public void btnLeft(BaseNiceDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void btnRight(BaseNiceDialog dialog) {
                List<Integer> roomTypeList  = new ArrayList<>(); //传输得所有房间类型
                showLoading(mContext);
                for (Integer key1 : roomMap.keySet()) {         //房间数
                    roomTypeList.add(key1);
                }
                for (int i = 0; i < roomTypeList.size(); i++) {
                    int integer = roomTypeList.get(i);
                    for (int j = 0; j < roomMap.get(integer).size(); j++) {
                        GoodsPackagetListEntity goodsPackagetListEntity;
                        goodsPackagetListEntity = roomMap.get(integer).get(j);
                        for (int k = 0; k < goodsPackagetListEntity.getPackageLists().size(); k++) {
                            packageList packageList = goodsPackagetListEntity.getPackageLists().get(k);
                            if (packageList.isCheckType()) {
                                goodsPackagetListEntity.getPackageLists().remove(k);
                                // Stepping k back after a removal rechecks the element that
                                // shifted into slot k; without it, the second of two adjacent
                                // checked items would be skipped.
                                k -= 1;
                            }
                        }

                        for (int k = 0; k < goodsPackagetListEntity.getServiceLists().size(); k++) {
                            serviceList serviceList =  goodsPackagetListEntity.getServiceLists().get(k);
                            if (serviceList.isCheckType()) {
                                goodsPackagetListEntity.getServiceLists().remove(k);
                                k -= 1;
                            }
                        }
                    }
                }
                for (int i = 0; i < drugBeanList.size(); i++) {
                    drugBeanList.get(i).setSelectNum(0);
                }

                getEditorData();

                // editorList and drugBeanList share indexes, so i finds in roomMap the same room
                // that group i shows.
                for (int i = 0; i < editorList.size(); i++) {
                    if (roomMap.get(drugBeanList.get(i).getRoomType())
                            .get(drugBeanList.get(i).getPos()).isSelectAll()) {
                        if (editorList.get(i).getmList().size() == 0){
                            roomMap.get(drugBeanList.get(i).getRoomType())
                                    .get(drugBeanList.get(i).getPos()).setSelectAll(false);
                        }

                    }
                }
                setEditorHint();


                editorAdapter.notifyDataSetChanged();
                refreshEditNum();
                refreshPrice();
                refreshTabLayout();

                dialog.dismiss();
            }
        }).show(true);
    }

    private MyExpandOrderEditorAdapter editorAdapter;
    /**
     * Rebuilds editorList from scratch, pairing each left-list bean with the added items of its
     * room from getProductData.
     */
    private void getEditorData() {
        editorList.clear();
        for (int i = 0; i < drugBeanList.size(); i++) {
            editorList.add(new OrderEditorListEntity(drugBeanList.get(i),getProductData(i)));
        }
    }

    /**
     * Collects only items flagged isAdd, materials first and then services, converting each with
     * the matching refreshProduct method. Items created by addRoomSuccuss carry isAdd false, so
     * they never appear in the editor.
     */
    private List<ProductEntity> getProductData(int position) {
        List<ProductEntity> product = new ArrayList<>();//所有数据
        GoodsPackagetListEntity goodsPackagetListEntity;
        goodsPackagetListEntity = roomMap.get(drugBeanList.get(position).getRoomType())
                .get(drugBeanList.get(position).getPos());       //该位置的大集合主材
        for (int i = 0; i < goodsPackagetListEntity.getPackageLists().size(); i++) {
            //主材
            if (goodsPackagetListEntity.getPackageLists().get(i).isAdd()) {
                ProductEntity productEntity = orderDataUtil.refreshProductMaterialsList(goodsPackagetListEntity.getPackageLists().get(i));
                product.add(productEntity);
            }
        }
        for (int i = 0; i < goodsPackagetListEntity.getServiceLists().size(); i++) {
            if (goodsPackagetListEntity.getServiceLists().get(i).isAdd()) {
                ProductEntity productEntity = orderDataUtil.refreshProductServiceList(goodsPackagetListEntity.getServiceLists().get(i));
                product.add(productEntity);
            }

        }
        return product;
    }


    //弹框 选择新创建类型
    private void showAloneRoomAddMaterialsOrServicce() {
        // Shows the add menu, whose options depend on packageType. Type 1 lists every entry of
        // CommentUtils.plusAddNewContext, type 2 the first three, and type 3 the first plus those
        // from index 3 onward; any other type leaves the list empty. The chosen text, not its
        // index, selects the action, so the array's labels must match the case strings.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_layout)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        RecyclerView recyclerView = holder.getView(R.id.recycler);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.addItemDecoration(new ReItemDivider(mContext,
                                getResources().getColor(R.color.textgray), ReItemDivider.Orientation.VERTICAL));

                        TextView tv = holder.getView(R.id.tvTitle);
                        tv.setText("请选择添加内容");
                        TextView tvCance = holder.getView(R.id.tvCance);
                        List<String> mList = new ArrayList<>();
                        switch (packageType) {
                            case 1:
                                for (int i = 0; i < CommentUtils.plusAddNewContext.length; i++) {
                                    mList.add(CommentUtils.plusAddNewContext[i]);
                                }
                                break;
                            case 2:
                                for (int i = 0; i < 3; i++) {
                                    mList.add(CommentUtils.plusAddNewContext[i]);
                                }
                                break;
                            case 3:
                                mList.add(CommentUtils.plusAddNewContext[0]);
                                for (int i = 3; i < CommentUtils.plusAddNewContext.length; i++) {
                                    mList.add(CommentUtils.plusAddNewContext[i]);
                                }
                                break;
                        }

                        final SingleReAdpt<String> adpt = new SingleReAdpt<String>(mContext, mList, R.layout.item_text_layout) {
                            @Override
                            public void BindAdapterData(BaseReHolder holder, int position, String item) {
                                ((TextView) holder.getView(R.id.tvText)).setText(item);
                            }
                        };
                        recyclerView.setAdapter(adpt);
                        adpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView parent, View view, int pos) {
                                dialog.dismiss();
                                String name = mList.get(pos);
                                switch (name) {
                                    case "添加房间":
                                        //需要所有房间类型以供选择，并且显示房间数量
                                        for (int i = 0; i < mListRoomLabel.size(); i++) {
                                            // Before the add-room screen opens, each label's count
                                            // is set to the current room count in roomMap; types
                                            // absent from roomMap keep their count. The screen is
                                            // started with request code 99, and its result is
                                            // handled in onActivityResult under result code 99.
                                            if (roomMap.get(Integer.valueOf(mListRoomLabel.get(i).getRoomType())) != null){
                                                mListRoomLabel.get(i).setRoomCounr(roomMap.get(Integer.valueOf(mListRoomLabel.get(i).getRoomType())).size());
                                            }
                                        }
                                        mRoomList = Constant.baseInfo.getBody().getRoomTypeList(); //所有房间数据
                                        BaseUtils.with(mContext)
                                                .put("OrderFromType", 1)
                                                .put("packageId",materialsplus).put("mListRoomLabel", (Serializable) mListRoomLabel).into(OrderAddRoomAct.class, 99);
                                        break;
                                    case "常规施工(套餐外)":
                                    case "升级项施工(套餐内)": {
                                        List<serviceList> serviceList = roomMap.get(drugBeanList.get(currentIndex).
                                                getRoomType()).get(drugBeanList.get(currentIndex).getPos()).getServiceLists();
                                        List<String> defaultServiceList = new ArrayList<>();
                                        for (int i1 = 0; i1 < serviceList.size(); i1++) {
                                            defaultServiceList.add(serviceList.get(i1).getId());
                                        }

                                        break;
                                    }
                                    case "临时创建施工(套餐外)":
                                        // Starts the custom-service screen with request code 5;
                                        // the 5/5 branch of onActivityResult handles its result.
                                        BaseUtils.with(mContext).put("title", CommentUtils.plusAddNewContext[5])
                                                .into(AddCustomServiceAct.class, 5);
                                        break;
                                }

                            }
                        });
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setShowBottom(false)
                .setWidth(2)
                .show(getSupportFragmentManager());
    }


    //添加房间
    private void addRoom() {
        // Collects the chosen room types from mRoomList into mListRoomLabel with their item
        // counts, and into a request string joined by the three-character separator "(,)".
        // Example: chosen values 1, 3 and 5 build "1(,)3(,)5(,)", and deleting the last three
        // characters sends "1(,)3(,)5". Nothing is requested when no type is chosen.
        mListRoomLabel.clear();
        bufferValues = new StringBuffer();
        for (int i = 0; i < mRoomList.size(); i++) {
            if (mRoomList.get(i).isChoice()) {
                ChoiceRoomBean bean = new ChoiceRoomBean();
                bufferValues.append(mRoomList.get(i).getValue() + "(,)");
                bean.setRoomLable(mRoomList.get(i).getLabel());
                bean.setRoomCounr(mRoomList.get(i).getItemCount());
                bean.setRoomType(mRoomList.get(i).getValue());
                mListRoomLabel.add(bean);
            }

        }
        if (mListRoomLabel.size() > 0) {
            if (bufferValues.length() != 0) {
                bufferValues.delete(bufferValues.length() - 3, bufferValues.length()); //(,)
            }
            addRoomRequest(bufferValues.toString());
        }

    }

    //获取编辑数据
    private void getOrderDetails() {
        // Clears the shared room store and left list before the detail request, so
        // planOrderSuccuss fills them from empty. Without an order bean, nothing is requested.
        roomMap.clear();
        drugBeanList.clear();
        if (dataBean != null) {
            presenter.getPlanOrderDetails(dataBean.getId());
        }
    }

    //获取所选房间的套餐数据
    private void addRoomRequest(String roomType) {
        // Shows the loading indicator, which refreshTabLayout or addRoomFail closes, then asks the
        // presenter for the package goods of the given room types.
        showLoading(mContext);
        presenter.getPackageRoomGoods(materialsplus, roomType);
    }

    /**
     * Turns the package goods of newly chosen room types into rooms. Response entry i is expanded
     * into as many rooms as the count in mListRoomLabel entry i, so both lists must be in the same
     * order. New rooms are appended to existing types, then the left list, washroom flag, tabs and
     * totals are rebuilt.
     */
    @Override
    public void addRoomSuccuss(RoomMaterialsPlusResultNew itemsDataBeans) { //添加房间

        if (itemsDataBeans.getErrorCode().equals("008")) {  //此套餐内无可选材料数据
            ToastUtils.show("抱歉，未获取到相关内容");
            dissLoading();
            return;
        }
        // Code 011 ends quietly: the loading indicator is closed and no message is shown.
        if (itemsDataBeans.getErrorCode().equals("011")) {
            dissLoading();
            return;
        }


        if (itemsDataBeans == null || itemsDataBeans.getBody() == null) {
            dissLoading();
            return;
        }
        RoomMaterialsPlusResultNew.BodyBean bodyBean = itemsDataBeans.getBody();
        //1、将新房间的数据插入 roomMap,
        for (int i = 0; i < bodyBean.getData().size(); i++) {
            List<packageList> drugBeanPackge = new ArrayList<>();
            int roomType = bodyBean.getData().get(i).getRoomType();   //房间类型
            List<GoodsPackagetListEntity> drugBeanPackgetList = new ArrayList<>();
            //2.1、根据数量重新组装数据
            for (int k = 0; k < mListRoomLabel.get(i).getRoomCounr(); k++) {
                // Each copy gets new lists and new item objects, so editing one room's items
                // leaves other rooms of the same type unchanged.
                drugBeanPackge = new ArrayList<>();
                if (bodyBean.getData().get(i).getPackageList() != null) {
                    for (int j = 0; j < bodyBean.getData().get(i).getPackageList().size(); j++) {
                        RoomMaterialsPlusResultNew.BodyBean.DataBean.PackageListBean data = bodyBean.getData().get(i).getPackageList().get(j);
                        packageList packageListData = new packageList();
                        packageListData.setId(data.getId());
                        packageListData.setRemarks(data.getRemarks());
                        packageListData.setCostPrice(data.getCostPrice());
                        // The count is forced to "1" on the response bean before copying. Price 0
                        // and isAdd false mark these as package items rather than user additions.
                        data.setCount("1");
                        packageListData.setCount(data.getCount());
                        packageListData.setMaterialsplus(data.getMaterialsplus());
                        packageListData.setName(data.getName());
                        packageListData.setRoomType(data.getRoomType());
                        packageListData.setUnitType(data.getUnitType());
                        //存分类id和分类名称
                        if (data.getCategory() != null) {
                            packageListData.setCategory(data.getCategory().getId());
                            packageListData.setCategoryName(data.getCategory().getName());
                        }

                        packageListData.setType(data.getType());
                        packageListData.setExistPackageList(true);  //是否为套餐内
                        //下面的主要用于显示材料的
                        packageListData.setChoiceMaterials(false);  //是否选择主材(区分是否为生成的材料)
                        packageListData.setShowCheckImg(true);
                        packageListData.setPrice(0);
                        packageListData.setAdd(false);
                        drugBeanPackge.add(packageListData);
                    }
                }

                List<serviceList> drugBeanService = new ArrayList<>();
                if (bodyBean.getData().get(i).getServiceList() != null) {
                    for (int j = 0; j < bodyBean.getData().get(i).getServiceList().size(); j++) {
                        serviceList serviceListData = new serviceList();
                        RoomMaterialsPlusResultNew.BodyBean.DataBean.ServiceListBean data = bodyBean.getData().get(i).getServiceList().get(j);
                        serviceListData.setExistServiceList(true);
                        serviceListData.setUnitType(data.getUnitType());
                        serviceListData.setId(data.getId());
                        serviceListData.setRemarks(data.getRemarks());
                        serviceListData.setMaterialsplus(data.getMaterialsplus());
                        serviceListData.setType(data.getType());
                        serviceListData.setCategory(data.getType());
                        serviceListData.setName(data.getName());
                        serviceListData.setUnitType(serviceListData.getUnitType());
                        serviceListData.setIntro(data.getIntro());
                        serviceListData.setSort(data.getSort());
                        serviceListData.setCusPrice(data.getCusPrice());
                        serviceListData.setRoomType(data.getRoomType());
                        serviceListData.setShowCheckImg(true);
                        // serviceCatagory is parsed from the category's string form and stays 0
                        // when the category is missing or not an integer.
                        int cagotry = 0;
                        if (data.getCategory() != null) {
                            try {
                                cagotry = Integer.parseInt(data.getCategory() + "");
                            } catch (Exception ex) {
                            }
                        }
                        serviceListData.setServiceCatagory(cagotry);
                        drugBeanService.add(serviceListData);
                    }
                }

                //2.2、组装 在添加房间
                GoodsPackagetListEntity goodsPackagetList = new GoodsPackagetListEntity();
                goodsPackagetList.setPackageLists(drugBeanPackge);
                goodsPackagetList.setServiceLists(drugBeanService);
                drugBeanPackgetList.add(goodsPackagetList);
            }

            //判断是否有相同房间类型
            boolean newInsert = false;
            List<Integer> roomType1 = new ArrayList<>();
            for (Integer key1 : roomMap.keySet()) {         //房间数
                roomType1.add(key1);
            }
            for (int j = 0; j < roomType1.size(); j++) {
                if (roomType == roomType1.get(j)) {
                    newInsert = true;
                    break;
                } else {
                    newInsert = false;
                }
            }
            if (newInsert) {
                roomMap.get(roomType).addAll(drugBeanPackgetList);
            } else {
                roomMap.put(roomType, drugBeanPackgetList);
            }
        }

        //3、左边集合房间号
        List<Integer> roomTypeList = new ArrayList<>();
        for (Integer key1 : roomMap.keySet()) {         //房间数
            roomTypeList.add(key1);
        }
        drugBeanList.clear(); //需要更新
        for (int i = 0; i < roomMap.size(); i++) {  //大集合长度
            int integer = roomTypeList.get(i);
            for (int j = 0; j < roomMap.get(integer).size(); j++) { //小集合长度
                String name = "";
                for (int k = 0; k < Constant.baseInfo.getBody().getRoomTypeList().size(); k++) {
                    if (Constant.baseInfo.getBody().getRoomTypeList().get(k).getValue().equals(integer + "")) {
                        name = Constant.baseInfo.getBody().getRoomTypeList().get(k).getLabel();
                    }

                }
                LeftBean leftBean = new LeftBean();
                if(roomMap.get(integer).size() > 1){
                    leftBean.setTitle(name+ StringUtil.asciiToString(j));
                }else {
                    leftBean.setTitle(name);
                }
                leftBean.setSelect(false); //未点绑定色
                leftBean.setRoomType(integer);
                leftBean.setPos(j);
                if (name.equals("卫生间")) {
                    isWashRoom = true;
                }
                drugBeanList.add(leftBean);
            }
        }
        if (isWashRoom && isHintFirst) {
            showFourTip();
        }
        refreshTabLayout();
        refreshPrice();
    }


    @Override
    public void addRoomFail(String failmsg) {
        dissLoading();
    }

    /**
     * Applies a material swap across the whole order. Customer prices from the response are
     * gathered into MaterialsCusPriceEntity items. Every material in every room whose name equals
     * the old package name is then passed to changeMaterialsResult with the new material, those
     * prices, and the entity's position and toType. All tabs and the totals are refreshed;
     * responses without body data are ignored.
     */
    @Override
    public void diffrentPriceSuccuss(materialPriceResult data, PackageDiffrentPriceEntity packageDiffrentPriceEntity) {
        if (data == null || data.getBody() == null || data.getBody().getData() == null) {
            return;
        }
        materialPriceResult.BodyBean body = data.getBody();
        List<MaterialsCusPriceEntity> materialsCusPrile = new ArrayList<>();

        MaterialPlusResult.BodyBean.DataBean dataBean = packageDiffrentPriceEntity.getDataBean();
        String oldPackageName = packageDiffrentPriceEntity.getCurPackageName();

        try {
            if (body != null) {
                if (body.getData() != null) {
                    materialsCusPrile.clear();
                    for (int i = 0; i < body.getData().size(); i++) {
                        MaterialsCusPriceEntity materialsCusPriceEntity = new MaterialsCusPriceEntity();
                        materialsCusPriceEntity.setCusPrice(body.getData().get(i).getCusPrice());
                        materialsCusPriceEntity.setMaterialsId(body.getData().get(i).getMaterialsId());
                        materialsCusPriceEntity.setPackageId(body.getData().get(i).getPackageId());
                        materialsCusPrile.add(materialsCusPriceEntity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //集合里，数据替换
        List<Integer> roomType = new ArrayList<>();
        for (Integer key1 : roomMap.keySet()) {         //房间数
            roomType.add(key1);
        }
        for (int i = 0; i < roomMap.size(); i++) {  //长度
            //房间类型
            int roomTypeValue = roomType.get(i);
            for (int j = 0; j < roomMap.get(roomTypeValue).size(); j++) { //长度
                List<packageList> packageLists = roomMap.get(roomTypeValue).get(j).getPackageLists();
                //名称相同的套餐项替换为新的主材
                for (int k = 0; k < packageLists.size(); k++) {
                    packageList packageList = packageLists.get(k);
                    // Matching by name means one swap changes identically named items in every
                    // room.
                    if(packageList.getName().equals(oldPackageName)){
                        orderDataUtil.changeMaterialsResult(dataBean, packageList,
                                materialsCusPrile, packageDiffrentPriceEntity.getPosition(), packageDiffrentPriceEntity.getToType());
                    }
                }

            }
        }

        refreshRightData(true);
        refreshPrice(); //刷新底部价格

    }

    @Override
    public void diffrentPriceFail(String failMsg) {

    }


    @Override
    public void infoSuccuss(BaseResultInfo info) {

    }

    @Override
    public void infoFail(String s) {

    }

    /**
     * Rebuilds an existing order. Each response entry becomes exactly one room (no count
     * expansion, unlike addRoomSuccuss), with items converted by planMaterialsResult and
     * planServiceResult. Entries of the same type are appended in response order, and their pos
     * values follow that order. The left list, tabs and totals are then rebuilt; the washroom flag
     * is left alone.
     */
    @Override
    public void planOrderSuccuss(PlanOrderDetailsResult mDageDetail) {
        if (mDageDetail.getErrorCode().equals("008")) {  //此套餐内无可选材料数据
            ToastUtils.show("抱歉，未获取到相关内容");
            dissLoading();
            return;
        }


        if (mDageDetail == null || mDageDetail.getBody() == null || mDageDetail.getBody().getData() == null) {
            dissLoading();
            return;
        }

        PlanOrderDetailsResult.BodyBean bodyBean = mDageDetail.getBody();
        //1、将订单的房间数据插入 roomMap
        for (int i = 0; i < bodyBean.getData().size(); i++) {
            List<GoodsPackagetListEntity> drugBeanPackgetList = new ArrayList<>();
            int roomType = bodyBean.getData().get(i).getRoomType();   //房间类型
            List<packageList> drugBeanPackge = new ArrayList<>();
            if (bodyBean.getData().get(i).getPackageList() != null) {
                for (int j = 0; j < bodyBean.getData().get(i).getPackageList().size(); j++) {
                    PlanOrderDetailsResult.BodyBean.DataBean.PackageListBean data = bodyBean.getData().get(i).getPackageList().get(j);
                    packageList packageListData = orderDataUtil.planMaterialsResult(data);
                    drugBeanPackge.add(packageListData);
                }
            }
            List<serviceList> drugBeanService = new ArrayList<>();
            if (bodyBean.getData().get(i).getServiceList() != null) {
                Log.e("getServiceList", "包含施工");
                for (int j = 0; j < bodyBean.getData().get(i).getServiceList().size(); j++) {
                    PlanOrderDetailsResult.BodyBean.DataBean.ServiceListBean data = bodyBean.getData().get(i).getServiceList().get(j);
                    serviceList serviceListData = orderDataUtil.planServiceResult(data);
                    drugBeanService.add(serviceListData);
                }
            }
            //2、新的房间订单组装 在添加房间
            GoodsPackagetListEntity goodsPackagetList = new GoodsPackagetListEntity();
            goodsPackagetList.setPackageLists(drugBeanPackge);
            goodsPackagetList.setServiceLists(drugBeanService);
            drugBeanPackgetList.add(goodsPackagetList);

            //判断是否有相同房间类型
            boolean newInsert = false;
            List<Integer> roomType1 = new ArrayList<>();
            for (Integer key1 : roomMap.keySet()) {         //房间数
                roomType1.add(key1);
            }
            for (int j = 0; j < roomType1.size(); j++) {
                if (roomType == roomType1.get(j)) {
                    newInsert = true;
                    break;
                } else {
                    newInsert = false;
                }
            }
            if (newInsert) {
                roomMap.get(roomType).addAll(drugBeanPackgetList);
            } else {
                roomMap.put(roomType, drugBeanPackgetList);
            }
        }
        //3、左边集合房间号
        List<Integer> roomTypeList = new ArrayList<>();
        for (Integer key1 : roomMap.keySet()) {         //房间数
            roomTypeList.add(key1);
        }
        drugBeanList.clear(); //需要更新
        for (int i = 0; i < roomMap.size(); i++) {  //大集合长度
            int integer = roomTypeList.get(i);
            for (int j = 0; j < roomMap.get(integer).size(); j++) { //小集合长度
                String name = "";
                for (int k = 0; k < Constant.baseInfo.getBody().getRoomTypeList().size(); k++) {
                    if (Constant.baseInfo.getBody().getRoomTypeList().get(k).getValue().equals(integer + "")) {
                        name = Constant.baseInfo.getBody().getRoomTypeList().get(k).getLabel();
                    }
                }
                LeftBean leftBean = new LeftBean();
                if(roomMap.get(integer).size() > 1){
                    leftBean.setTitle(name+ StringUtil.asciiToString(j));
                }else {
                    leftBean.setTitle(name);
                }
                leftBean.setSelect(false); //未点绑定色
                leftBean.setRoomType(integer);
                leftBean.setPos(j);
                drugBeanList.add(leftBean);
            }
        }
        refreshTabLayout();
        refreshPrice();

    }

    @Override
    public void planOrderFail(String failMsg) {
        dissLoading();
    }

    /**
     * Closes the wait dialog. For an accepted order, it clears mDataSite and shows a success
     * dialog whose confirm button finishes this screen and the other order screens.
     */
    @Override
    public void commitOrderSuccuss(Active activeResult) {
        waitDialog.dismiss();
        // A refused order comes back here with its own code and message, as in CombineOrderAct.
        if (!"0".equals(activeResult.getErrorCode())) {
            ToastUtils.show(activeResult.getMsg());
            return;
        }
        // From here on, refreshPrice yields a zero total unless the unit label is the set unit,
        // because that path needs the site's space.
        mDataSite = null;

        SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText("保存订单成功");
        pDialog.setContentText("您已成功保存订单，可在“所有订单”中查看订单状态");
        pDialog.setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        finish();
                        // After this screen, the order info screen is finished if it is still
                        // open. For an edited order the details screen is finished too, which
                        // needs its static reference to be set.
                        if (OrderInfoAct.orderInfoAct != null && !OrderInfoAct.orderInfoAct.isFinishing()) {
                            OrderInfoAct.orderInfoAct.finish();
                        }

                        if (isModifyOrder && !OrderDetailsAct.orderDetailsAct.isFinishing()) { //编辑订单成功 退出作详情界面
                            OrderDetailsAct.orderDetailsAct.finish();
                        }

                    }
                });
        pDialog.show();
    }

    /**
     * Closes the wait dialog and shows the failure message. The order stays in memory and can be
     * submitted again.
     */
    @Override
    public void commitOrderFail(String failMsg) {
        waitDialog.dismiss();
        ToastUtils.show(failMsg);
    }

    //刷新房间总数 --全部
    private void refreshTabLayout() {
        // Rebuilds every tab. Old fragments are dropped, and one new TabOrderFragment is made per
        // left-list entry with its index and the shared handler; keys continue from the counter,
        // so valueAt(i) matches entry i. The pager adapter is recreated, and the tabs are replaced
        // with ones titled from drugBeanList. Finally the indicator widths are adjusted and the
        // loading indicator opened by the caller is closed.
        fragmentList.clear();
        for (int i = 0; i < drugBeanList.size(); i++) {
            TabOrderFragment fragment = new TabOrderFragment(i, handler);
            //给fragment传值
            fragmentList.put(key++, fragment);
        }
        initTabPagerView(); //刷新fragment
        tabReflex.removeAllTabs();//先删除所有的tab
        for (int i = 0; i < drugBeanList.size(); i++) {
            tabReflex.addTab(tabReflex.newTab().setText(drugBeanList.get(i).getTitle()));
        }
        reflex(tabReflex);
        dissLoading();
    }

    //刷新右边
    private void refreshRightData(boolean isAll) {
        // With isAll, every fragment reloads its list, which needs fragmentList to hold at least
        // drugBeanList.size() entries. Otherwise only the current tab reloads. Either way the
        // loading indicator is closed.
        if (isAll) {
            for (int i = 0; i < drugBeanList.size(); i++) {
                fragmentList.valueAt(i).setProductData();
            }
        } else {
            fragmentList.valueAt(currentIndex).setProductData();
        }

        dissLoading();
    }


    /**
     * Dispatches on pairs of request code and result code. Each branch edits the current room (the
     * drugBeanList entry at currentIndex), or adds rooms for result code 99, and then refreshes
     * the current tab and, in most branches, the totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Materials picked from a list: each non-null DataBean becomes a package item of package
        // type "2", inserted at the front, so picks [x, y] leave the room's list starting y, x.
        // The tab position is then reset to 0, where the new items sit.
        if (requestCode == 9 && resultCode == 9) { //选择材料后返回
            Bundle bundle = data.getBundleExtra("bundle");
            List<DataBean> datas = (List<DataBean>) bundle.getSerializable("dataList");

            for (int i = 0; datas != null && i < datas.size(); i++) {

                if (datas.get(i) == null) {
                    continue;
                }
                packageList packageListBean = new packageList();
                packageListBean = orderDataUtil.getMaterialsResult(datas.get(i));
                packageListBean.setPackageType("2");
                ExchangeMaterialsListResult(false, packageListBean);
            }
            fragmentList.valueAt(currentIndex).setCurrentIndex(0);
            refreshRightData(false);
            refreshPrice();
        }
        //主材加减，在选择换套餐
        if (requestCode == 10 && resultCode == 9) {
            // Result 9 on request 10: the item at roomListIndex in the current room is changed
            // through changeMaterialsResult, using the returned DataBean and the position and
            // toType extras. A null bean leaves it unchanged.
            Bundle bundle = data.getBundleExtra("bundle");
            DataBean dataBean = (DataBean) bundle.getSerializable("dataBean");
            int currentPosition = bundle.getInt("roomListIndex");
            String name = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition).getName();
            packageList bean = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition);
            if (dataBean != null) {
                bean = orderDataUtil.changeMaterialsResult(dataBean, bean, bundle.getInt("position"), bundle.getInt("toType")); //修改材料和位置和数量
            }
            refreshRightData(false); //刷新右边数据
            refreshPrice(); //刷新底部价格
        }


        if (requestCode == 10 && resultCode == 10) { //主材（非vr）添加材料加减
            Bundle bundle = data.getBundleExtra("bundle");
            // Works like the branch above, but the extra holds a MaterialPlusResult bean and the
            // customer price list is passed as null.
            MaterialPlusResult.BodyBean.DataBean dataBean = (MaterialPlusResult.BodyBean.DataBean) bundle.getSerializable("dataBean");
            int currentPosition = bundle.getInt("roomListIndex");
            String name = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition).getName();
            packageList bean = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition);

            if (dataBean != null) {
                orderDataUtil.changeMaterialsResult(dataBean, bean, null, bundle.getInt("position"), bundle.getInt("toType")); //修改材料和位置和数量
            }
            refreshRightData(false); //刷新右边数据
            refreshPrice(); //刷新底部价格
        }

        if (requestCode == 10 && resultCode == 11) { //编辑主材，可换下
            Bundle bundle = data.getBundleExtra("bundle");
            // Result 11 copies the chosen material's fields onto the item at roomListIndex.
            // isPlusDetail tells which bean class the extra holds, and with it whether the price
            // comes from cusPrice or priceSellMin.
            boolean isPlusDetail = bundle.getBoolean("isPlusDetail");
            int currentPosition = bundle.getInt("roomListIndex");
            packageList bean = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                    .get(drugBeanList.get(currentIndex).getPos()).getPackageLists().get(currentPosition);
            if (resultCode == 11 && isPlusDetail) {
                MaterialPlusResult.BodyBean.DataBean materialsDetailsEntity = (MaterialPlusResult.BodyBean.DataBean) bundle.getSerializable("dataBean");
                bean.setMaterialsName(materialsDetailsEntity.getName());
                bean.setPrice(materialsDetailsEntity.getCusPrice());
                bean.setPriceShow(materialsDetailsEntity.getPriceShow());
                bean.setMaterialsId(materialsDetailsEntity.getId());
                bean.setUnitType(materialsDetailsEntity.getUnitType());
                bean.setMaterialsBrandName(materialsDetailsEntity.getBrandName());
                bean.setMerchantId(materialsDetailsEntity.getMerchantId());
                if(materialsDetailsEntity.getYzbSpecification() != null){
                    bean.setYzbSpecification(materialsDetailsEntity.getYzbSpecification().getId());
                }
                // The category becomes the most specific non-empty id: c, else b, else a. For
                // example, an empty c id and a b id of "x" give "x". When all three are empty, the
                // old category remains.
                if (materialsDetailsEntity.getCategoryc() != null && materialsDetailsEntity.getCategoryc().getId() != null
                        && !materialsDetailsEntity.getCategoryc().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategoryc().getId());
                } else if (materialsDetailsEntity.getCategoryb() != null && materialsDetailsEntity.getCategoryb().getId() != null
                        && !materialsDetailsEntity.getCategoryb().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategoryb().getId());
                }else if (materialsDetailsEntity.getCategorya() != null && materialsDetailsEntity.getCategorya().getId() != null
                        && !materialsDetailsEntity.getCategorya().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategorya().getId());
                }
                bean.setCostPrice(bean.getCostPrice());
                bean.setMaterialsImg(materialsDetailsEntity.getImageUrl());
                bean.setId(bean.getId());
                bean.setType(materialsDetailsEntity.getType());
                bean.setMaterDetailsUrl(materialsDetailsEntity.getUrl());
            } else {
                MaterialListResult.BodyBean.DataBean materialsDetailsEntity = (MaterialListResult.BodyBean.DataBean) bundle.getSerializable("dataBean");
                bean.setMaterialsName(materialsDetailsEntity.getName());
                bean.setPrice(materialsDetailsEntity.getPriceSellMin());
                bean.setPriceShow(materialsDetailsEntity.getPriceShow());
                bean.setMaterialsId(materialsDetailsEntity.getId());
                bean.setUnitType(materialsDetailsEntity.getUnitType());
                bean.setMaterialsBrandName(materialsDetailsEntity.getBrandName());
                bean.setMerchantId(materialsDetailsEntity.getMerchantId());
                if(materialsDetailsEntity.getYzbSpecification() != null){
                    bean.setYzbSpecification(materialsDetailsEntity.getYzbSpecification().getId());
                }
                if (materialsDetailsEntity.getCategoryc() != null && materialsDetailsEntity.getCategoryc().getId() != null
                        && !materialsDetailsEntity.getCategoryc().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategoryc().getId());
                } else if (materialsDetailsEntity.getCategoryb() != null && materialsDetailsEntity.getCategoryb().getId() != null
                        && !materialsDetailsEntity.getCategoryb().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategoryb().getId());
                }else if (materialsDetailsEntity.getCategorya() != null && materialsDetailsEntity.getCategorya().getId() != null
                        && !materialsDetailsEntity.getCategorya().getId().equals("")){
                    bean.setCategory(materialsDetailsEntity.getCategorya().getId());
                }
                bean.setCostPrice(bean.getCostPrice());
                bean.setMaterialsImg(materialsDetailsEntity.getImageUrl());
                bean.setId(bean.getId());
                bean.setType(materialsDetailsEntity.getType());
                bean.setMaterDetailsUrl(materialsDetailsEntity.getUrl());
            }
            bean.setChoiceMaterials(true);  //字段有改变
            bean.setAdd(bean.isAdd());
            bean.setName(bean.getName());
            bean.setIsOneSell(bean.getIsOneSell());
            bean.setCount(bean.getCount());
            // packageCategory is assigned only while it is null: it then takes the category set
            // just above, and later swaps leave it as it is.
            if (bean.getPackageCategory() == null) {
                bean.setPackageCategory(bean.getCategory());
            } else {
                bean.setPackageCategory(bean.getPackageCategory());
            }
            bean.setCurrentMatPosition(bundle.getInt("position"));
            bean.setExistPackageList(bean.isExistPackageList());
            refreshRightData(false); //刷新右边数据
            refreshPrice(); //刷新底部价格
        }
        // A package item typed by the user: it is marked isAdd, given a fixed id and the second
        // add-menu label as remark, and inserted at the front of the current room's materials.
        if (requestCode == 0 && resultCode == 0) {   //新建套餐项
            Bundle bundle = data.getBundleExtra("data");
            packageList packagesBean = new packageList();
            packagesBean.setCategory(bundle.getString("categorya"));
            packagesBean.setCategoryName(bundle.getString("categoryName"));
            packagesBean.setAdd(true);
            packagesBean.setName(bundle.getString("packageName"));

            packagesBean.setId("A001"); //addNewPackage
            packagesBean.setRemarks(CommentUtils.plusAddNewContext[1]);
            packagesBean.setPackageType("2");
            ExchangeMaterialsListResult(false, packagesBean);
            fragmentList.valueAt(currentIndex).setCurrentIndex(0);
            refreshRightData(false);
        }
        if (requestCode == 2 && resultCode == 2) { //临时创建主材
            Bundle bundle = data.getBundleExtra("bundle");
            LocationMaterialsResult storesBean = (LocationMaterialsResult) bundle.getSerializable("result");
            // Temporary material: the unit type string falls back to 0 when it does not parse, and
            // a random UUID serves as the material id. With isAdd true,
            // ExchangeMaterialsListResult replaces the item at the returned index, or inserts at
            // the front when that index is negative.
            packageList packageListBean = new packageList();
            packageListBean.setCategory("无");
            packageListBean.setMaterialsName(storesBean.getMaterialName());
            packageListBean.setId("B001");  //addTemporaryMaterials
            packageListBean.setName("临时创建主材");
            packageListBean.setRemarks(storesBean.getRemark());
            packageListBean.setPackageType("3");
            packageListBean.setType(3);
            packageListBean.setPriceCustom(Double.parseDouble(storesBean.getMaterialPrice()));
            packageListBean.setPriceShow(packageListBean.getPriceSellMin());
            int unitTypePosition = 0;
            try {
                unitTypePosition = Integer.parseInt(storesBean.getUnitType());
            } catch (Exception ex) {

            }
            packageListBean.setUnitTypePosition(storesBean.getUnitTypePosition());
            packageListBean.setCategorya(storesBean.getCategorya());
            packageListBean.setIndex(storesBean.getIndex());
            packageListBean.setUnitType(unitTypePosition);
            packageListBean.setAdd(true);
            packageListBean.setCustomMaterials(true);
            packageListBean.setChoiceMaterials(true);
            double priceD = 0.0;
            try {
                priceD = Double.parseDouble(storesBean.getMaterialPrice());
            } catch (Exception ex) {
            }
            packageListBean.setPrice(priceD);
            packageListBean.setMaterialsImg(storesBean.getImgUrl());
            packageListBean.setMaterialsId(RandomUUIDUitls.uuid());
            ExchangeMaterialsListResult(true, packageListBean);
            fragmentList.valueAt(currentIndex).setCurrentIndex(0);
            refreshRightData(false);
            refreshPrice();
        }


        if (requestCode == 3 && resultCode == 3 || requestCode == 4 && resultCode == 4) {
            // Regular (request 3) and upgrade (request 4) services. Each returned entry becomes a
            // service with serviceType 2 or 3 and the matching add-menu label as remark, and is
            // inserted at the front of the current room's services.
            Bundle bundle = data.getBundleExtra("bundle");
            List<ExecutionListResult.BodyBean.DataBean> datas = (List<ExecutionListResult.BodyBean.DataBean>) bundle.getSerializable("dataList");
            for (int i = 0; i < datas.size(); i++) {
                serviceList serviceListBean = new serviceList();
                serviceListBean.setAdd(true);
                serviceListBean.setCusPrice(datas.get(i).getCusPrice());
                serviceListBean.setName(datas.get(i).getName());
                serviceListBean.setServiceCount(datas.get(i).getCount());
                serviceListBean.setUnitType(datas.get(i).getUnitType());
                serviceListBean.setType(datas.get(i).getType());
                serviceListBean.setCategory(datas.get(i).getCategory());
                if (requestCode == 3) {
                    serviceListBean.setServiceType(2);
                    serviceListBean.setRemarks(CommentUtils.plusAddNewContext[3]);
                } else if (requestCode == 4) {
                    serviceListBean.setServiceType(3);
                    serviceListBean.setRemarks(CommentUtils.plusAddNewContext[4]);
                }
                serviceListBean.setServiceCatagory(datas.get(i).getCategory());//此处存放的是CategoryId
                serviceListBean.setId(datas.get(i).getId());
                ExchangeServiceListResult(serviceListBean); //insert
            }
            // Moves the tab just past its last material: productData [material, material, service]
            // gives position 2, and a list without materials gives 0.
            int position = 0;
            for (int i = 0; i < fragmentList.valueAt(currentIndex).getProductData().size(); i++) {
                //主材
                if (fragmentList.valueAt(currentIndex).getProductData().get(i).isMaterial()) {
                    position = i + 1;
                }
            }
            fragmentList.valueAt(currentIndex).setCurrentIndex(position);
            refreshRightData(false);
            refreshPrice();
        }

        //临时创建施工
        if (requestCode == 5 && resultCode == 5) {
            // Temporary service: the price falls back to 0 when it is absent or does not parse,
            // but the category string must parse as an integer. serviceCatagory and type take the
            // category value and category takes it plus one, so "2" gives 2, 2 and 3.
            Bundle bundle = data.getBundleExtra("bundle");
            LocialyServiceResult locialyServiceResult = (LocialyServiceResult) bundle.getSerializable("data");
            serviceList serviceListBean = new serviceList();
            serviceListBean.setAdd(true);
            double price = 0;
            try {
                if (locialyServiceResult.getPrice() != null) {
                    price = Double.parseDouble(locialyServiceResult.getPrice());
                }
            } catch (Exception ex) {
            }
            serviceListBean.setCusPrice(price);
            serviceListBean.setId("S001");//addTemporaryServce
            serviceListBean.setName(locialyServiceResult.getName());
            serviceListBean.setUnitType(locialyServiceResult.getUnitType());
            serviceListBean.setServiceCatagory(Integer.parseInt(locialyServiceResult.getCatagory()));
            serviceListBean.setServiceType(4);
            serviceListBean.setType(Integer.valueOf(locialyServiceResult.getCatagory()));
            serviceListBean.setCategory(Integer.parseInt(locialyServiceResult.getCatagory()) + 1);//施工属性

            serviceListBean.setRemarks(CommentUtils.plusAddNewContext[5]);
            Log.e("serviceListBean", locialyServiceResult.getUnitType() + "" + "   " + Integer.parseInt(locialyServiceResult.getCatagory()));
            ExchangeServiceListResult(serviceListBean); //insert
            int position = 0;
            for (int i = 0; i < fragmentList.valueAt(currentIndex).getProductData().size(); i++) {
                //主材
                if (fragmentList.valueAt(currentIndex).getProductData().get(i).isMaterial()) {
                    position = i + 1;
                }
            }
            fragmentList.valueAt(currentIndex).setCurrentIndex(position);
            refreshRightData(false);
            refreshPrice();
        }
        // Any result code 99, whatever the request code, replaces mRoomList with the list returned
        // by the add-room screen. addRoom then requests goods for its chosen types, and
        // addRoomSuccuss merges them into existing types.
        if (resultCode == 99) {
            Bundle bundle = data.getBundleExtra("bundle");
            mRoomList = (List<BaseResultInfo.BodyBean.RoomTypeListBean>) bundle.getSerializable("mRoomList");  //房间类型数据
            addRoom();
        }
    }


    //在当前房间插入主材，isAdd 为 true 时替换 index 位置的主材
    private void ExchangeMaterialsListResult(boolean isAdd, packageList paackageListResult) {
        // Edits the current room's material list in place. With isAdd false, or a negative index,
        // the item goes to position 0. With isAdd true and index n of 0 or more, the item at n is
        // removed and the new one put at n, so index 2 in [a,b,c,d] gives [a,b,new,d].
        List<packageList> packageLists = new ArrayList<>();
        packageLists.add(paackageListResult); //主材类
        List<packageList> packageListsOl = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                .get(drugBeanList.get(currentIndex).getPos()).getPackageLists();
        int insertPosition = 0;
        if (isAdd) {    //新增主材
            int position = paackageListResult.getIndex();
            if (position >= 0) {
                packageListsOl.remove(position);
                insertPosition = position;
            }

        }
        packageListsOl.add(insertPosition, paackageListResult);//index自动顺位加一

    }

    /**
     * New services always go to the front of the current room's service list; callers then set the
     * tab position to just past the materials.
     */
    private void ExchangeServiceListResult(serviceList paackageListResult) {
        List<serviceList> packageLists = new ArrayList<>();
        packageLists.add(paackageListResult);
        List<serviceList> serviceList = roomMap.get(drugBeanList.get(currentIndex).getRoomType())
                .get(drugBeanList.get(currentIndex).getPos()).getServiceLists();
        serviceList.add(0, paackageListResult);//index自动顺位加一
    }

    /**
     * 反射来修改指示器
     *
     * @param tabs 相关指示器
     */
    private void reflex(final TabLayout tabs) {
        // Posted so it runs after the tabs are laid out. It reads the TabLayout's private
        // mTabStrip field and each tab view's mTextView field by reflection. If those fields are
        // absent, the exception is printed and the tabs keep their default look. Each tab becomes
        // as wide as its text, with 10 dp margins on both sides.
        tabs.post(new Runnable() {
            @Override
            public void run() {
                try { //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabs.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabs);
                    int dp10 = dip2px(tabs.getContext(), 10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // Before layout the width is 0, so the text is measured with both specs 0,
                        // which means UNSPECIFIED, to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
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


    /**
     * Converts dp to pixels using the display density and rounds half up by adding 0.5 before
     * truncation: 10 dp at density 2.75 is 27.5 + 0.5, giving 28 px, and at density 3.0 it gives
     * 30 px.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Clears isHintFirst, so the washroom checks in dealVrData and addRoomSuccuss do not call here
     * again.
     */
    private void showFourTip() {

        isHintFirst = false;
    }

    /**
     * Receives messages from the tab fragments and the editor adapter it is handed to. Message 100
     * reloads all tabs and totals, 101 updates the delete counters, and 102 updates the totals
     * only; other codes are ignored. It is bound to the thread that builds the activity, so
     * handleMessage runs there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:  //刷新下
                    refreshRightData(true);
                    refreshPrice();
                    break;
                case 101: //刷新 choise
                    refreshEditNum();
                    break;
                case 102: //刷新price
                    refreshPrice();
                    break;
            }
        }
    };


    /**
     * 刷新删除项和删除房间的数量及可点击状态
     */

    private BillingDeleteEntity refreshEditNum() {
        // Counts the selected rooms and sums the selected-item counts stored on every left bean,
        // whether or not that room is selected. Both counts are written into the delete buttons as
        // "(n)", the zero form the delete guards compare against, and each button is enabled only
        // when its count is above zero. Example: beans with counts 3 and 1, one of them selected,
        // show 4 items and 1 room and enable both buttons.
        int num = 0; //选中房间数量
        int itemNum = 0; //选中多少项
        BillingDeleteEntity deleteEntity = new BillingDeleteEntity();
        for (int i = 0; i < drugBeanList.size(); i++) {
            boolean roomChoice = drugBeanList.get(i).isSelect();
            int roomItemNum = drugBeanList.get(i).getSelectNum();
            if (roomChoice){
                num++;
            }
            itemNum += roomItemNum;
        }
        tvDeleteItem.setText("删除项(" + itemNum + ")");
        tvRoomDelete.setText("删除房间(" + num + ")");
        deleteEntity.setItemNum(itemNum);
        deleteEntity.setRoomNum(num);
        if (itemNum == 0 && num == 0) {
            canClick(false,false);
        } else if (itemNum > 0 && num == 0) {
            canClick(true,false);
        } else if (itemNum == 0 && num > 0) {
            canClick(false,true);
        }
        else {
            canClick(true,true);
        }
        return deleteEntity;
    }
    /**
     * The total is the sum of material price times materialsCount plus service cusPrice times
     * serviceCount over all rooms, plus the package price. When the unit label is not the set
     * unit, the package price is multiplied by the site space, and without a site bean the total
     * is 0. Example: materials 500, services 300, package price "100" and space 80 give 800 + 8000
     * = 8800; with the set unit the result is 900. The formatted total is kept in orderTotalPrice
     * for submission.
     */
    private void refreshPrice() {   //显示主材、施工价格及订单总价
        List<Integer> keys = new ArrayList<>();
        List<String> materialIds = new ArrayList<>();// 判断是否点一次
        for (Integer key1 : roomMap.keySet()) {         //房间数
            keys.add(key1);
        }
        double materialTotalPrice = 0;  //主材总价
        double executionTotalPrice = 0; //施工总价
        for (int i = 0; i < roomMap.size(); i++) {  //房间数
            int key = keys.get(i);  //房间类型
            for (int pos = 0; pos < roomMap.get(key).size(); pos++) { //长度
                for (int j = 0; j < roomMap.get(key).get(pos).getPackageLists().size(); j++) { //主材长度
                    packageList drugBeanPackge = roomMap.get(key).get(pos).getPackageLists().get(j);
                    //主材总价
                    double materialsPrice = drugBeanPackge.getPrice();
                    materialTotalPrice += materialsPrice * drugBeanPackge.getMaterialsCount();
                    if (drugBeanPackge.isChoiceMaterials() && !materialIds.contains(drugBeanPackge.getMaterialsId())) {
                        materialIds.add(drugBeanPackge.getMaterialsId());
                        drugBeanPackge.getIsOneSell();
                    }
                } for (int j = 0; j < roomMap.get(key).get(pos).getServiceLists().size(); j++) { //施工长度
                    serviceList drugBeanService = roomMap.get(key).get(pos).getServiceLists().get(j);
                    //施工总价
                    executionTotalPrice += drugBeanService.getCusPrice() * drugBeanService.getServiceCount();
                }
            }
        }

        // A positive material total is shown with a plus sign after the currency symbol; zero is
        // shown without it.
        if (materialTotalPrice > 0) {
            tvMaterialsNum.setText("¥+" + PriceNumberFormatUtils.getPrice2(Double.valueOf(materialTotalPrice), true));
        } else {
            tvMaterialsNum.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(materialTotalPrice), true));
        }


        tvExceutionNum.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(executionTotalPrice), true));

        double total = materialTotalPrice + executionTotalPrice;
        //需要转换数据类型
        String unitStr = MyUtil.getUnitTypeStr(unitType + "");
        //临时套餐总价格
        double packageTotal = 0;
        try {
            if (price != null) {
                packageTotal = Double.parseDouble(price);
            }
        } catch (Exception ex) {
        }//套餐总价

        if (!unitStr.equals("套")) { //1、如果不为套餐直接乘与面积，然后与主材和施工相加2、如果为套直接与主材和施工相加
            double space = 0;
            if (mDataSite == null) {
                total = 0;
            } else {
                space = mDataSite.getSpace();
                packageTotal *= space;
                total += packageTotal;
            }
        } else {
            total += packageTotal;
        }
        tvOrderPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(total), true));
        orderTotalPrice = PriceNumberFormatUtils.getPrice2(total, true);

    }

    /**
     * Sets enabled state, clickable state, text color and background of each delete button
     * together, so a disabled button both looks inactive and ignores taps.
     */
    private void canClick(boolean itemCan,boolean roomCan) {
        if (itemCan){
            tvDeleteItem.setEnabled(true);
            tvDeleteItem.setClickable(true);
            tvDeleteItem.setTextColor(getResources().getColor(R.color.black));
            tvDeleteItem.setBackgroundResource(R.drawable.bk_black_gray_round);
        }else {
            tvDeleteItem.setEnabled(false);
            tvDeleteItem.setClickable(false);
            tvDeleteItem.setTextColor(getResources().getColor(R.color.gray_btn_bg_color));
            tvDeleteItem.setBackgroundResource(R.drawable.bk_white_gray_round);
        }

        if (roomCan){
            tvRoomDelete.setEnabled(true);
            tvRoomDelete.setClickable(true);
            tvRoomDelete.setTextColor(getResources().getColor(R.color.black));
            tvRoomDelete.setBackgroundResource(R.drawable.bk_black_gray_round);
        }else {
            tvRoomDelete.setEnabled(false);
            tvRoomDelete.setClickable(false);
            tvRoomDelete.setTextColor(getResources().getColor(R.color.gray_btn_bg_color));
            tvRoomDelete.setBackgroundResource(R.drawable.bk_white_gray_round);
        }
    }

    /**
     * 退出开单
     */

    private void exitDialog() {
        // Confirmation before leaving: the left button closes the dialog and finishes the screen,
        // and the right one only closes the dialog.
        TipDialogUtils.init(mContext, getSupportFragmentManager()).setTitle("退出提示", true)
                .setContest("下单未完成，退出后将无法继续下单！").setRightContest("取消").setLeftContest("退出")
                .setLeftBkColor(R.drawable.shape_dialog_right_left).setRightBkColor(R.drawable.shape_dialog_left_right)
                .setLeftTextColor(getResources().getColor(R.color.white)).setRightTextColor(getResources().getColor(R.color.black)).setTipDialogListen(new TipDialogUtils.tipDialogListen() {
            @Override
            public void btnLeft(BaseNiceDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void btnRight(BaseNiceDialog dialog) {
                dialog.dismiss();
            }
        }).show(false);
    }

    /**
     * Back is consumed and routed to the exit confirmation, so leaving by back always goes through
     * that dialog; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;

        } else { // 如果不是back键正常响应
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }

    /**
     * Resets the shared scan category list to a new empty list on every resume; onDestroy sets it
     * to null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Constant.scarnCategryList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.scarnCategryList = null;
    }
}
