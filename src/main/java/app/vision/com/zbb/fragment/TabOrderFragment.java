/*
 * Shows one room's order items as a left tab list beside a right detail panel, and lets the user
 * pick or change the main material for the selected item. Item data comes from the static
 * PackageOrderNewAct.roomMap and drugBeanList, selected by roomIndex, and setProductData rebuilds
 * it into dataList; currentIndex picks the tab whose items fill rightList. For a material tab the
 * presenter loads candidate materials, and the success callbacks fill alterMaterialData, rebuild
 * the brand labels and filter the candidates into alterMaterialList for the lower list. Choosing a
 * candidate rewrites the shared package, refreshes both lists and sends message 102 through the
 * host Handler.
 */
package app.vision.com.zbb.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.CaptureActivity;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.order.PackageOrderDataUtil;
import app.vision.com.zbb.activity.order.PackageOrderNewAct;
import app.vision.com.zbb.adapter.GoodsPackageNewAdapter;
import app.vision.com.zbb.adapter.LabelAdapter;
import app.vision.com.zbb.adapter.LeftBean;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.DataBeanResult;
import app.vision.com.zbb.bean.FiltEntity;
import app.vision.com.zbb.bean.GoodsPackagetListEntity;
import app.vision.com.zbb.bean.LocationMaterialsResult;
import app.vision.com.zbb.bean.MaterialsCusPriceEntity;
import app.vision.com.zbb.bean.PackageDiffrentPriceNewEntity;
import app.vision.com.zbb.bean.ProductEntity;
import app.vision.com.zbb.bean.materialPriceResult;
import app.vision.com.zbb.bean.packageList;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.PackageOrderNewPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.IPackageOrderNewView;
import app.vision.com.zbb.widget.GlideRoundTransform;
import app.vision.com.zbb.widget.LabelFlowLayout;
import app.vision.com.zbb.widget.NoSmoothLineanLayoutManager;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gcssloop.widget.RCRelativeLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Implements IPackageOrderNewView so the presenter from createPresenter can report candidate lists
 * through succuss and freeSuccuss, and price results through diffrentPriceSuccuss and
 * diffrentPriceFail.
 */
public class TabOrderFragment extends MvpFragment<IPackageOrderNewView, PackageOrderNewPresenter> implements IPackageOrderNewView {

    @Override
    public PackageOrderNewPresenter createPresenter() {
        return new PackageOrderNewPresenter(getActivity());
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.item_fragment_order;
    }

    //获取数据对象的方法
    public List<DataBean> getAlterData() {
        return alterMaterialList;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    private Context mContext;
    /**
     * Package-private so the view binder can assign them; these view fields are null before
     * onCreateView and after onDestroyView.
     */
    AutoRelativeLayout rl_cur_material;
    TextView no_material;
    ImageView iv_scan;
    AutoRelativeLayout alter_materail;
    AutoLinearLayout ll_filt;
    TextView tv_filt;
    ImageView iv_filt;
    /**
     * The *_float views form a header copy of the current-material bar, which the scroll listener
     * shows once alter_materail rises past its threshold.
     */
    ImageView iv_scan_float;
    AutoRelativeLayout rl_cur_material_float;
    TextView tv_hint_float;
    TextView tv_hint;
    TextView tv_material_name;
    AutoLinearLayout ll_filt_cur;
    TextView tv_filt_cur;
    ImageView iv_filt_cur;
    LabelFlowLayout filt_recycler_cur;

    /**
     * Supplied by the host through the two-argument constructor; it receives message 102 after a
     * material is chosen and message 100 after price differences are applied.
     */
    private Handler mHandler;
    RecyclerView mLeftRvRecyclerView;
    RCRelativeLayout rc_layout;
    ListView goodsListview;
    NestedScrollView scrollview;
    TextView noChoiceHint;
    LabelFlowLayout filt_recycler;
    RecyclerView material_recycler;
    private BaseQuickAdapter<LeftBean> leftAdapter;
    private GoodsPackageNewAdapter adapterGoods;
    //  标签适配器
    private LabelAdapter mLabelAdapter;
    /**
     * Left tab titles. initLeftView replaces this list with a new instance before handing it to
     * leftAdapter, and setProductData then clears and refills that same instance, so
     * notifyDataSetChanged reaches the adapter.
     */
    private List<LeftBean> drugBeanList = new ArrayList<>();
    //分类中所有的对象数据
    private List<ProductEntity> dataList = new ArrayList<>();
    //所点击的分类中对应的商品清单数据
    private List<ProductEntity> rightList = new ArrayList<>();
    /**
     * Every candidate material from the last presenter response. The brand labels and the id list
     * passed to the scanner are built from this unfiltered list.
     */
    private List<DataBean> alterMaterialData = new ArrayList<>();
    /**
     * The brand-filtered subset bound to singleReAdpt. It is only cleared and refilled and never
     * reassigned, because the adapter holds this exact list.
     */
    private List<DataBean> alterMaterialList = new ArrayList<>();
    /**
     * Brand labels shared by both filter panels through mLabelAdapter; setFiltData always puts
     * "全部品牌" at position 0.
     */
    private List<FiltEntity> filtList = new ArrayList<>();
    /**
     * Selected left tab position. It is also used directly as the index into dataList and into the
     * room's package list, which only lines up because packages come before services in dataList.
     */
    private int currentIndex;
    /**
     * Index into PackageOrderNewAct.drugBeanList; that entry's room type and pos select this
     * fragment's room in roomMap.
     */
    private int roomIndex;
    /**
     * Selected position in filtList; 0 means all brands, and getFiltData resets it to 0 whenever
     * all brands are shown.
     */
    private int filtIndex;
    private SingleReAdpt singleReAdpt;
    private PackageOrderDataUtil orderDataUtil;

    /**
     * Leaves roomIndex at 0, mHandler and orderDataUtil null and dataList empty; only the other
     * constructor loads room data.
     */
    public TabOrderFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls every view field; setProductData checks
        // goodsListview so that it does not touch views after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass supplies the root view. Binding must come before the init calls, because
        // each of them uses bound fields at once.
        View view=super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,view);
        mContext = this.getActivity();
        // initFiltView has to run before initFiltViewCur, because it creates the mLabelAdapter
        // that the floating panel reuses.
        initFiltView();
        initFiltViewCur();
        // dataList is already filled by the two-argument constructor, so initLeftView can build
        // tabs from it straight away.
        initLeftView();
        // This creates adapterGoods; until it exists, setProductData skips all its view updates.
        initRightView();
        initAlterMaterialView();
        return view;
    }

    /**
     * orderDataUtil must exist before setProductData, which uses it to convert packages.
     * adapterGoods is still null here, so only dataList, drugBeanList and rightList are filled and
     * no view is touched.
     */
    public TabOrderFragment(int roomIndex, Handler mHandler) {

        this.mHandler = mHandler;
        orderDataUtil = new PackageOrderDataUtil();
        this.roomIndex = roomIndex;
        setProductData();

    }

    private void initLeftView() {
        // Rebuilds the tab titles from dataList, sets the panels for the first right-hand item and
        // attaches a tab adapter whose clicks refill rightList.
        mLeftRvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        drugBeanList = new ArrayList<>();//每次切换时要从新 new
        drugBeanList.clear();
        //判断施工和主材给左侧赋值，连续的施工只保留一项
        for (int i = 0; i < dataList.size(); i++) {
            String last = "施工";

            if (dataList.get(i).isMaterial()) {
                // Package type "3" marks an item as a custom material here; setProductData's own
                // title loop does not apply this marking.
                if(dataList.get(i).getPackageType().equals("3")){
                    dataList.get(i).setCustomMaterilas(true);
                }
                // The category is renamed for custom items, but the title set here is replaced in
                // the else branch below, which takes the package name, or "无" when it is null.
                if(dataList.get(i).isCustomMaterilas()){
                    dataList.get(i).setProductCategory("临时创建主材");
                    last = dataList.get(i).getProductCategory();
                }
                // Added non-custom materials are titled by their category. When the category is
                // null, the package name is used and is also stored as the category.
                if(dataList.get(i).isAdd()&&!dataList.get(i).isCustomMaterilas()){
                    if(dataList.get(i).getProductCategory()==null){
                        dataList.get(i).setProductCategory(dataList.get(i).getProductPackageName());
                        last = dataList.get(i).getProductPackageName();
                    }else{
                        last = "" + dataList.get(i).getProductCategory();
                    }
                }else{
                    if (dataList.get(i).getProductPackageName() == null) {
                        last = "无";
                    } else {
                        last = "" + dataList.get(i).getProductPackageName();
                    }
                }
            } else if (drugBeanList.size() != 0 && drugBeanList.get(drugBeanList.size() - 1).getTitle().equals("施工")) {
                continue;
            }
            LeftBean leftBean = new LeftBean();
            leftBean.setTitle(last);
            drugBeanList.add(leftBean);
        }

        // With no titles, one placeholder "施工" tab is added and the empty hint is shown; the row
        // binding below guards on dataList size for this case.
        if (drugBeanList.size() == 0) {
            LeftBean leftBean = new LeftBean();
            leftBean.setTitle("施工");
            drugBeanList.add(leftBean);
            noChoiceHint.setVisibility(View.VISIBLE);
        } else {
            noChoiceHint.setVisibility(View.GONE);
        }
        // Only the first right-hand item sets the header: a material shows the current-material
        // bar, and the scan icon is hidden for added materials.
        if(rightList.size()>0){
            if(rightList.get(0).isMaterial()){
                rl_cur_material.setVisibility(VISIBLE);
                if(rightList.get(0).isAdd()){
                    iv_scan.setVisibility(GONE);
                }else{
                    iv_scan.setVisibility(VISIBLE);
                }
            }else{
                rl_cur_material.setVisibility(GONE);
            }
        }else{
            rl_cur_material.setVisibility(GONE);
        }
        // A material that is not an added one gets the candidate panel. The package list shows if
        // a material is already selected, otherwise the empty hint shows, and candidates are
        // requested with an empty name.
        if(rightList.size()>0&&rightList.get(0).isMaterial()&&!rightList.get(0).isAdd()){
            alter_materail.setVisibility(VISIBLE);
            if(rightList.get(0).isSelectedMaterial()){
                no_material.setVisibility(GONE);
                goodsListview.setVisibility(VISIBLE);
            }else{
                no_material.setVisibility(VISIBLE);
                goodsListview.setVisibility(GONE);
            }
            requestFiltMaterailList("");
        }else{
            rl_cur_material_float.setVisibility(GONE);
            no_material.setVisibility(GONE);
            alter_materail.setVisibility(GONE);
        }
        leftAdapter = new BaseQuickAdapter<LeftBean>(R.layout.item_main_left_new, drugBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, LeftBean item) {
                ImageView view = helper.getView(R.id.tv_selected);
                //点击清单切换每一个tab中的清单时候
                AutoLinearLayout ll_left = helper.getView(R.id.ll_left);
                // A new listener is set on each bind, and it reads the adapter position at click
                // time, so a recycled row reports its current position.
                ll_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching tabs closes the inline brand panel and resets its label text,
                        // but filtIndex keeps its value.
                        filt_recycler.setVisibility(View.GONE);
                        tv_filt.setText("全部品牌");
                        currentIndex = helper.getAdapterPosition();
                        leftAdapter.notifyDataSetChanged();
                        rightList.clear();
                        // A "施工" tab stands for every item from its index to the end of dataList;
                        // any other tab shows only its own item. Example: with 5 items and the
                        // "施工" tab at index 3, items 3 and 4 go to the right.
                        if (drugBeanList.get(currentIndex).getTitle().equals("施工")) {
                            for (int i = currentIndex; i < dataList.size(); i++) {
                                rightList.add(dataList.get(i));
                            }

                        } else {
                            rightList.add(dataList.get(currentIndex));
                        }
                        // adapterGoods wraps rightList itself, so a notify is enough to show the
                        // refilled list.
                        if(adapterGoods!=null){
                            adapterGoods.notifyDataSetChanged();
                        }
                        if(rightList.size()>0){
                            if(rightList.get(0).isMaterial()){
                                rl_cur_material.setVisibility(VISIBLE);
                                if(rightList.get(0).isAdd()){
                                    iv_scan.setVisibility(GONE);
                                }else{
                                    iv_scan.setVisibility(VISIBLE);
                                }
                                if(rightList.get(0).isSelectedMaterial()){
                                    no_material.setVisibility(GONE);
                                    goodsListview.setVisibility(VISIBLE);
                                }else{
                                    no_material.setVisibility(VISIBLE);
                                    goodsListview.setVisibility(GONE);
                                }
                                // Added materials get no candidate list; for any other material
                                // the candidates for this tab are fetched again with an empty
                                // name.
                                if(rightList.get(0).isAdd()){
                                    alter_materail.setVisibility(GONE);
                                    material_recycler.setVisibility(GONE);
                                }else{
                                    alter_materail.setVisibility(VISIBLE);
                                    material_recycler.setVisibility(VISIBLE);
                                    requestFiltMaterailList("");
                                }
                            }else{
                                // Non-material items hide every material panel and the floating
                                // header, leaving only the package list.
                                rl_cur_material.setVisibility(GONE);
                                rl_cur_material_float.setVisibility(GONE);
                                no_material.setVisibility(GONE);
                                alter_materail.setVisibility(GONE);
                                material_recycler.setVisibility(GONE);
                                goodsListview.setVisibility(VISIBLE);
                            }
                        }else{
                            rl_cur_material.setVisibility(GONE);
                            rl_cur_material_float.setVisibility(GONE);
                            no_material.setVisibility(GONE);
                            alter_materail.setVisibility(GONE);
                            material_recycler.setVisibility(GONE);
                            goodsListview.setVisibility(VISIBLE);
                        }
                    }
                });

                ImageView bg = helper.getView(R.id.item_main_left_bg);
                //左侧Tab改变背景色
                if (currentIndex == helper.getAdapterPosition()) {
                    bg.setVisibility(View.VISIBLE);
                    helper.convertView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                    helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#F75122"));

                } else {
                    helper.convertView.setBackgroundColor(mContext.getResources().getColor(R.color.defultBkColor));
                    helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#333333"));
                    bg.setVisibility(View.INVISIBLE);
                }
                // Rows are matched to dataList by adapter position; added materials get the "(增)"
                // prefix on their title.
                if (dataList.size() > 0 && dataList.get(helper.getAdapterPosition()).isAdd() && dataList.get(helper.getAdapterPosition()).isMaterial()) {
                    helper.setText(R.id.item_main_left_type, "(增)" + item.getTitle());
                }else{
                    helper.setText(R.id.item_main_left_type, item.getTitle());
                }
                //当清单已经指定了主材的时候
                if(dataList.size()>0&&dataList.get(helper.getAdapterPosition()).isMaterial()){
                    if(dataList.get(helper.getAdapterPosition()).isSelectedMaterial()||dataList.get(helper.getAdapterPosition()).isCustomMaterilas()){
                        view.setVisibility(View.VISIBLE);
                    }else{
                        view.setVisibility(View.GONE);
                    }
                }else{
                    view.setVisibility(View.VISIBLE);
                }

            }
        };
        mLeftRvRecyclerView.setAdapter(leftAdapter);
    }
    private void initRightView() {
        //右侧的数据
        adapterGoods = new GoodsPackageNewAdapter(mContext, this, rightList, roomIndex, mHandler);
        goodsListview.setAdapter(adapterGoods);
        // Both scan icons, inline and floating, start the same scan flow.
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CodeMaterials();
            }
        });
        iv_scan_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CodeMaterials();
            }
        });
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // "施工" tabs have no candidate panel, so the floating header is left as it is while
                // scrolling.
                if(drugBeanList.get(currentIndex).getTitle().equals("施工")){
                    return;
                }
                Rect areaA = new Rect();
                scrollview.getHitRect(areaA);
                Rect areaWithinA = new Rect();
                alter_materail.getGlobalVisibleRect(areaWithinA);
                // getGlobalVisibleRect gives alter_materail's visible bounds in window
                // coordinates. While its top edge is above 500 the floating header is hidden; at
                // 500 or less it appears. Example: a top of 620 hides the header, and a top of 300
                // shows it.
                if(areaWithinA.top>500){
                    rl_cur_material_float.setVisibility(GONE);
                    tv_hint_float.setText("当前产品");
                    tv_material_name.setText("");
                    ll_filt_cur.setVisibility(GONE);
                    filt_recycler_cur.setVisibility(GONE);
                }else{
                    rl_cur_material_float.setVisibility(VISIBLE);
                    // Reads rightList.get(0), so this path expects a right-hand item. A null or
                    // empty product name is shown as "可选产品" with no name.
                    if(rightList.get(0).getProductName()!=null&&!rightList.get(0).getProductName().equals("")){
                        tv_hint_float.setText("已选");
                        tv_material_name.setText(rightList.get(0).getProductName());
                    }else{
                        tv_hint_float.setText("可选产品");
                        tv_material_name.setText("");
                    }
                    ll_filt_cur.setVisibility(VISIBLE);
                    filt_recycler_cur.setVisibility(GONE);
                }

                tv_material_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
    }

    /**
     * Stores the current package's category and the ids of all candidates in static Constant
     * fields, then opens CaptureActivity with fromType 4 if camera permission is already granted.
     */
    private void CodeMaterials() {
        int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
        int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
        // currentIndex is used as the index into the room's package list, which matches dataList
        // because package entries come before service entries.
        Constant.scarnCategry = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(currentIndex).getCategoryName();
        Constant.scarnCategryList.clear();
        // Uses the unfiltered alterMaterialData, so the brand filter does not limit the ids passed
        // to the scanner.
        for(int i=0;i<alterMaterialData.size();i++){
            Constant.scarnCategryList.add(alterMaterialData.get(i).getId());
        }
        // Without permission this method never opens the scanner. It shows a toast when a
        // rationale is due, and otherwise requests CAMERA with request code 10 and returns.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)) {

                // 用户之前拒绝过该权限，提示用户授权
                ToastUtils.show("未得到权限允许，请授权,否则将无法扫描二维码");

            } else {

                requestPermissions(new String[]{Manifest.permission.CAMERA}, 10);

            }
        } else {
            // 该权限已经获得批准，执行依赖于该权限的操作
            BaseUtils.with(this).put("fromType", 4).into(CaptureActivity.class);
        }

    }
    //筛选
    private void initFiltView(){
        // Opening the inline panel rebuilds the labels from the current candidates through
        // setFiltData before they are shown.
        ll_filt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(filt_recycler.getVisibility() == View.VISIBLE){
                    filt_recycler.setVisibility(View.GONE);
                    iv_filt.setImageResource(R.drawable.arrow_down_filt);
                }else{
                    filt_recycler.setVisibility(View.VISIBLE);
                    iv_filt.setImageResource(R.drawable.arrow_up_filt);
                    setFiltData();
                }
            }
        });
        mLabelAdapter = new LabelAdapter(mContext, filtList);
        filt_recycler.setAdapter(mLabelAdapter);
        // Tapping a label closes both panels, and tapping the already selected one changes nothing
        // else. Otherwise the select flag moves from the old label to the new one, both label
        // texts update, and the candidates are refiltered by that brand name.
        filt_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filt_recycler.setVisibility(View.GONE);
                iv_filt.setImageResource(R.drawable.arrow_down_filt);
                filt_recycler_cur.setVisibility(View.GONE);
                iv_filt_cur.setImageResource(R.drawable.arrow_down_filt);
                if(filtIndex==position){
                    return;
                }
                filtList.get(filtIndex).setSelect(false);
                filtIndex = position;
                filtList.get(filtIndex).setSelect(true);
                mLabelAdapter.notifyDataSetChanged();
                tv_filt.setText(filtList.get(filtIndex).getName());
                tv_filt_cur.setText(filtList.get(filtIndex).getName());
                getFiltData(filtList.get(filtIndex).getName());
            }
        });
    }
    private void initFiltViewCur(){
        // Same toggle for the floating header's panel. It shares filtList and mLabelAdapter with
        // the inline panel, so a pick in either panel shows in both.
        ll_filt_cur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(filt_recycler_cur.getVisibility() == View.VISIBLE){
                    filt_recycler_cur.setVisibility(View.GONE);
                    iv_filt_cur.setImageResource(R.drawable.arrow_down_filt);
                }else{
                    iv_filt_cur.setImageResource(R.drawable.arrow_up_filt);
                    filt_recycler_cur.setVisibility(View.VISIBLE);
                    setFiltData();
                }
            }
        });
        // mLabelAdapter is created in initFiltView, which onCreateView calls before this method.
        filt_recycler_cur.setAdapter(mLabelAdapter);
        filt_recycler_cur.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filt_recycler.setVisibility(View.GONE);
                iv_filt.setImageResource(R.drawable.arrow_down_filt);
                filt_recycler_cur.setVisibility(View.GONE);
                iv_filt_cur.setImageResource(R.drawable.arrow_down_filt);
                if(filtIndex==position){
                    return;
                }
                filtList.get(filtIndex).setSelect(false);
                filtIndex = position;
                filtList.get(filtIndex).setSelect(true);
                mLabelAdapter.notifyDataSetChanged();
                tv_filt.setText(filtList.get(filtIndex).getName());
                tv_filt_cur.setText(filtList.get(filtIndex).getName());
                getFiltData(filtList.get(filtIndex).getName());
                // Notifies the shared label adapter again after 50 ms, on the UI thread.
                // getActivity() returns null once the fragment is detached, so the post is skipped
                // when the fragment is no longer attached when the sleep ends.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        android.app.Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mLabelAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }.start();
            }
        });
    }
    //更换主材列表数据
    private void initAlterMaterialView(){
        //创建默认的线性LayoutManager
        NoSmoothLineanLayoutManager mLayoutManager = new NoSmoothLineanLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The lower list of candidate materials, showing the brand-filtered alterMaterialList.
        material_recycler.setLayoutManager(mLayoutManager);

        // Each row compares its item with rightList.get(0), so binding expects the current tab to
        // have a right-hand item.
        singleReAdpt=new SingleReAdpt<DataBean>(mContext,alterMaterialList,R.layout.item_goods) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DataBean item) {
                // Hides the remark, count and plain unit views; the material's unit goes to
                // tvNuit_mat instead.
                AutoLinearLayout re = (AutoLinearLayout)holder.getView(R.id.ll_remark);
                re.setVisibility(View.GONE);
                holder.getView(R.id.layoutCount).setVisibility(View.GONE);
                TextView tvName = (TextView) holder.getView(R.id.tvName);//名字
                TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);//价格
                TextView tv_nomal = (TextView) holder.getView(R.id.tv_nomal);
                TextView tvNuit = (TextView) holder.getView(R.id.tvNuit);//单位
                tvNuit.setVisibility(View.GONE);
                TextView tvNuit_mat = (TextView) holder.getView(R.id.tvNuit_mat);//单位
                ImageView imgGoods = (ImageView) holder.getView(R.id.materialImg);//材料图片
                TextView tvBrandName = (TextView) holder.getView(R.id.tvBrandName);//材料品牌
                TextView tvToChoice = (TextView) holder.getView(R.id.tvToChoice);//选择
                TextView tvPriceText = (TextView) holder.getView(R.id.tvPriceText);//加减价
                LinearLayout llBrandName = (LinearLayout) holder.getView(R.id.llBrandName);//品牌线性布局
                ImageView goods_img = (ImageView) holder.getView(R.id.goods_img);

                    tv_nomal.setVisibility(View.GONE);
                    tvToChoice.setVisibility(View.VISIBLE);
                    tvPriceText.setText("市场价:");

                    // This placeholder load is replaced by the image load further down, since
                    // Glide cancels an earlier request into the same ImageView.
                    Glide.with(mContext).load(R.drawable.material_default_img).into(imgGoods);
                if(rightList.get(0).getPackageType()=="3"){
                    tvName.setText(item.getName());
                }else{
                    if(item.getCategoryc() != null && item.getCategoryc().getId() != null && !item.getCategoryc().getId().equals("")){
                        item.getCategoryc().getName();
                    }else if(item.getCategoryb() != null && item.getCategoryb().getId() != null && !item.getCategoryb().getId().equals("")){
                        item.getCategoryb().getName();
                    }else if(item.getCategorya() != null && item.getCategorya().getId() != null && !item.getCategorya().getId().equals("")){
                        item.getCategorya().getName();
                    }
                    tvName.setText(item.getName());
                }
                // A positive unit type becomes a label through MyUtil.getUnitTypeStr; zero or a
                // negative value shows "单位：无".
                if(item.getUnitType()>0&&item.getUnitType()!=0){
                    tvNuit_mat.setText("单位：" + MyUtil.getUnitTypeStr("" + item.getUnitType()));
                }else{
                    tvNuit_mat.setText("单位：无");
                }
                //当前购物车中的主材等于item
                if(!rightList.get(0).isSelectedMaterial()){
                    tvToChoice.setText("选择");
                    tvToChoice.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                    tvToChoice.setBackgroundResource(R.drawable.bk_black_deep_shape_2dp);
                }
                else if(rightList.get(0).getMaterialsId() != null && rightList.get(0).getMaterialsId().equals(item.getId())){
                    tvToChoice.setText("已选");
                    tvToChoice.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                    tvToChoice.setBackgroundResource(R.drawable.bk_orange_deep_shape_2dp);
                }else{
                    tvToChoice.setText("更换");
                    tvToChoice.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                    tvToChoice.setBackgroundResource(R.drawable.bk_black_deep_shape_2dp);
                }

                llBrandName.setVisibility(View.VISIBLE);
                tvBrandName.setText("品牌：" + item.getBrandName());
                tvPriceText.setText("加减价：");

                // A cusPrice of 0 shows "标配". A positive price gets an explicit "+" after "￥", and
                // a negative one is printed after "￥" as formatted.
                if(item.getCusPrice()==0){
                    tvPrice.setText("标配");
                }else if(item.getCusPrice()>0){
                    tvPrice.setText("￥+" + PriceNumberFormatUtils.getPrice2(item.getCusPrice(), true));
                }else{
                    tvPrice.setText("￥" + PriceNumberFormatUtils.getPrice2(item.getCusPrice(), true));
                }
                tvBrandName.setVisibility(View.VISIBLE);
                //临时创建的主材不显示选择按钮
                if(rightList.get(0).getPackageType().equals("3")){
                    tvToChoice.setVisibility(View.GONE);
                }
                //给主材封面添加点击事件
                imgGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(rightList.get(0).getPackageType().equals("3")){
                            LocationMaterialsResult materialsResult = new LocationMaterialsResult();
                            materialsResult.setImgUrl(item.getImageUrl());
                            materialsResult.setMaterialName(item.getName());
                            materialsResult.setMaterialPrice(rightList.get(0).getProductPriceCustom()+"");
                            materialsResult.setUnitType(item.getUnitType()+"");
                            materialsResult.setCategorya(rightList.get(0).getCategory().getId());

                        }else{

                            // Other materials open MaterialsDetails3Activity for this id, with
                            // fromType 100 and both see-flags false; the name click below does the
                            // same.
                            BaseUtils.with(mContext)
                                    .put("fromType", 100)
                                    .put("materialsId", item.getId())
                                    .put("seeAllMaterial", false)
                                    .put("designSeePrice", false)
                                    .into(MaterialsDetails3Activity.class);
                        }
                    }
                });
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(rightList.get(0).getPackageType().equals("3")){
                            LocationMaterialsResult materialsResult = new LocationMaterialsResult();
                            materialsResult.setImgUrl(item.getImageUrl());
                            materialsResult.setMaterialName(item.getName());
                            materialsResult.setMaterialPrice(rightList.get(0).getProductPriceCustom()+"");
                            materialsResult.setUnitType(item.getUnitType()+"");
                            materialsResult.setCategorya(rightList.get(0).getCategory().getId());
                        }else{
                            BaseUtils.with(mContext)
                                    .put("fromType", 100)
                                    .put("materialsId", item.getId())
                                    .put("seeAllMaterial", false)
                                    .put("designSeePrice", false)
                                    .into(MaterialsDetails3Activity.class);
                        }
                    }
                });
                // A non-null image path is joined to CommonUrl.IMGOSS with "/", with a default
                // image as placeholder and on error; a null path loads the local default. Both
                // loads use GlideRoundTransform with 3.
                if (item.getImageUrl() != null) {

                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + item.getImageUrl()).error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).transform(new GlideRoundTransform(mContext,3)).into(imgGoods);
                } else {
                    Glide.with(mContext).load(R.drawable.material_default_img).transform(new GlideRoundTransform(mContext,3)).into(imgGoods);
                }

                //给选中和更换按钮添加点击事件
                tvToChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        no_material.setVisibility(GONE);
                        goodsListview.setVisibility(VISIBLE);
                        PackageOrderNewAct.roomMap.get(PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType()).get(PackageOrderNewAct.drugBeanList.get(roomIndex).getPos()).getPackageLists().get(currentIndex).getName();
                        // The package is looked up again at click time from roomMap, using
                        // roomIndex and currentIndex. changeMaterialsResult builds the changed
                        // package from this candidate, with no price list and position and type
                        // both 0.
                        packageList curPackage = PackageOrderNewAct.roomMap.get(PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType()).get(PackageOrderNewAct.drugBeanList.get(roomIndex).getPos()).getPackageLists().get(currentIndex);
                        packageList curPackageTemp = orderDataUtil.changeMaterialsResult(item, curPackage, null, 0, 0);
                        // For a positive unit type other than 平方, 米, 公斤 and 立方, a count whose
                        // formatted text has a dot is rounded up by cutting the text at the dot
                        // and adding one. Example: "2.5" gives 2 + 1 = 3.
                        if (curPackageTemp.getUnitType() > 0 && curPackageTemp.getUnitType() != 0)  {
                            String unit = MyUtil.getUnitTypeStr("" + curPackageTemp.getUnitType());
                            if (!StringUtil.isEmpty(unit)&&(unit.equals("平方")||unit.equals("米")||unit.equals("公斤")||unit.equals("立方"))) {// 保留小数
                                curPackageTemp.setMaterialsCount(curPackageTemp.getMaterialsCount());
                            } else {// 有小数时向上取整
                                String packageNum = PriceNumberFormatUtils.getPrice2(curPackageTemp.getMaterialsCount(), false) +"";
                                if(packageNum.contains(".")){
                                    curPackageTemp.setMaterialsCount(Float.parseFloat(packageNum.substring(0,packageNum.indexOf(".")))+1);
                                }
                            }
                        }

                        // rightList is refilled in place because adapterGoods holds it. dataList
                        // gets the same entry, so a later tab switch shows the new material.
                        rightList.clear();
                        rightList.add(orderDataUtil.refreshProductMaterialsList(curPackageTemp));
                        dataList.set(currentIndex, rightList.get(0));

                        adapterGoods.notifyDataSetChanged();
                        singleReAdpt.notifyDataSetChanged();
                        //通知刷新
                        Message msg = Message.obtain();
                        msg.what = 102;
                        mHandler.sendMessage(msg);

                    }
                });
            }

        };
        material_recycler.setAdapter(singleReAdpt);
    }

    //获取品牌筛选的数据
    private void getFiltData(String brandStr) {
        // Refills alterMaterialList in place. A brand name keeps only candidates with exactly that
        // brand; null or "全部品牌" keeps all of them and resets filtIndex to 0. Example: for brands
        // [A, B, A], "A" keeps the first and third.
        alterMaterialList.clear();
        if(brandStr!=null&&!brandStr.equals("全部品牌")){
            for(int i = 0; i< alterMaterialData.size(); i++){
                if(alterMaterialData.get(i).getBrandName().equals(brandStr)){
                    alterMaterialList.add(alterMaterialData.get(i));
                }
            }
        }else{
            filtIndex=0;
            alterMaterialList.addAll(alterMaterialData);
        }
        // Sets the choice flag on each kept candidate whose id equals the current item's
        // materialsId and clears it on the rest; rightList must hold an item when any candidate is
        // kept.
        for(int i=0;i<alterMaterialList.size();i++){
            if(rightList.get(0).getMaterialsId()!=null&&rightList.get(0).getMaterialsId().equals(alterMaterialList.get(i).getId())){
                alterMaterialList.get(i).setChoice(true);
            }else{
                alterMaterialList.get(i).setChoice(false);
            }
        }
        singleReAdpt.notifyDataSetChanged();
    }


    private void requestFiltMaterailList(String productName) {
        // productName is passed through unchanged, and every caller in this class passes an empty
        // string.
        int roomType = PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType();
        int pos = PackageOrderNewAct.drugBeanList.get(roomIndex).getPos();
        packageList curPackage = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(currentIndex);
        // A package without a packageId takes its own id, which is what getBillMaterialInfo then
        // receives.
        if(curPackage.getPackageId()==null){
            curPackage.setPackageId(curPackage.getId());
        }
        // Added items are fetched through getFreeMaterialInfo by category, falling back to
        // packageCategory when getCategory() is null; all others go through getBillMaterialInfo by
        // package id.
        if(rightList.get(0).isAdd()){
            String packageCategory;
            packageList tempPackage = PackageOrderNewAct.roomMap.get(roomType).get(pos).getPackageLists().get(currentIndex);
            if (tempPackage.getCategory() == null) {
                packageCategory = tempPackage.getPackageCategory();
            } else {
                packageCategory = tempPackage.getCategory();
            }
            presenter.getFreeMaterialInfo(productName,1, packageCategory,1);
        }else{
            presenter.getBillMaterialInfo(productName,curPackage.getPackageId(), 1);
        }

    }
    private void setFiltData(){
        // Rebuilds the labels from the unfiltered candidates, keeping first-seen order and
        // dropping repeated brands, then puts "全部品牌" first. Example: brands [A, B, A] give
        // ["全部品牌", A, B].
        filtList.clear();
        for (int i=0;i<alterMaterialData.size();i++){
            boolean hasCur = false;
            for(int j=0;j<filtList.size();j++){
                if(filtList.get(j).getName().equals(alterMaterialData.get(i).getBrandName())){
                    hasCur = true;
                }
            }
            if(!hasCur){
                filtList.add(new FiltEntity(false,alterMaterialData.get(i).getBrandName()));
            }
        }
        filtList.add(0,new FiltEntity(false,"全部品牌"));
        // Every label is created unselected, so only filtIndex is marked, and only when it still
        // falls inside the new list.
        if (filtIndex<filtList.size()){
            filtList.get(filtIndex).setSelect(true);
        }
        mLabelAdapter.notifyDataSetChanged();

    }
    //通过带参数构造方法设置数据
    //设置所有对象的数据内容 清单和对象的集合关系相关内容
    public void setProductData() {

        // refreshFragmentData refills dataList from the shared roomMap first, so the titles below
        // reflect changes made to that map elsewhere.
        refreshFragmentData();
        // Cleared in place so leftAdapter, which holds this list after initLeftView, sees the new
        // titles.
        drugBeanList.clear();
        // With no items, the lists are emptied, the adapters that exist are notified, and the
        // method returns without touching any panel.
        if(dataList.size()==0){
            dataList.clear();
            rightList.clear();
            if(leftAdapter!=null){
                leftAdapter.notifyDataSetChanged();
            }
            if(adapterGoods!=null){
                adapterGoods.notifyDataSetChanged();
            }
            return;
        }
        //判断施工和主材给左侧赋值，连续的施工只保留一项
        for (int i = 0; i < dataList.size(); i++) {
            String last = "施工";
            if (dataList.get(i).isMaterial()) {
                if(dataList.get(i).isCustomMaterilas()){
                    dataList.get(i).setProductCategory("临时创建主材");
                    last = dataList.get(i).getProductCategory();
                }
                if(dataList.get(i).isAdd()&&!dataList.get(i).isCustomMaterilas()){
                    if(dataList.get(i).getProductCategory()==null){
                        dataList.get(i).setProductCategory(dataList.get(i).getProductPackageName());
                        last = dataList.get(i).getProductPackageName();
                    }else{
                        last = "" + dataList.get(i).getProductCategory();
                    }
                }else{
                    if (dataList.get(i).getProductPackageName() == null) {
                        last = "无";
                    } else {
                        last = "" + dataList.get(i).getProductPackageName();
                    }
                }
            } else if (drugBeanList.size() != 0 && drugBeanList.get(drugBeanList.size() - 1).getTitle().equals("施工")) {
                continue;
            }
            LeftBean leftBean = new LeftBean();
            leftBean.setTitle(last);
            drugBeanList.add(leftBean);
        }
        if(leftAdapter!=null){
            leftAdapter.notifyDataSetChanged();
        }
        rightList.clear();
        //根据数据刷新右侧数据
        if (drugBeanList.get(currentIndex).getTitle().equals("施工")) {
            for (int i = currentIndex; i < dataList.size(); i++) {
                rightList.add(dataList.get(i));
            }
        } else
            rightList.add(dataList.get(currentIndex));

        // The view part runs only after initRightView has created adapterGoods and while
        // goodsListview is still bound, so it is skipped during construction and after
        // onDestroyView.
        if(adapterGoods!=null){
            adapterGoods.notifyDataSetChanged();

            if(goodsListview!=null){
                if (rightList.size() > 0){
                    noChoiceHint.setVisibility(View.GONE);
                }else{
                    LeftBean leftBean = new LeftBean();
                    leftBean.setTitle("施工");
                    drugBeanList.add(leftBean);
                    noChoiceHint.setVisibility(View.VISIBLE);
                }
                // The candidate path is taken for a tab other than "施工" unless its first item is
                // an added material; custom items then hide the candidate list and its header.
                if(!drugBeanList.get(currentIndex).getTitle().equals("施工") && (rightList.size() <= 0 || !(rightList.get(0).isMaterial()&&rightList.get(0).isAdd()))){
                    rl_cur_material.setVisibility(VISIBLE);

                    if(rightList.get(0).isSelectedMaterial()){
                        no_material.setVisibility(GONE);
                        goodsListview.setVisibility(VISIBLE);
                    }else{
                        no_material.setVisibility(VISIBLE);
                        goodsListview.setVisibility(GONE);
                    }
                    if(rightList.get(0).isCustomMaterilas()){
                        alter_materail.setVisibility(GONE);
                        material_recycler.setVisibility(GONE);
                    }else{
                        alter_materail.setVisibility(VISIBLE);
                        material_recycler.setVisibility(VISIBLE);
                        // With all brands selected the candidates are fetched again; with a brand
                        // selected, the labels and the filter are redone from the cached
                        // alterMaterialData without a new request.
                        if(filtIndex==0){
                            requestFiltMaterailList("");
                        }else{
                            setFiltData();
                            getFiltData(filtList.get(filtIndex).getName());
                        }
                    }
                }else{
                    // "施工" tabs and added materials show only the package list with every
                    // candidate and filter panel hidden; the header still appears for a material,
                    // with the scan icon only when it is not added.
                    if(rightList.get(0).isMaterial()){
                        rl_cur_material.setVisibility(VISIBLE);
                        if(rightList.get(0).isAdd()){
                            iv_scan.setVisibility(GONE);
                        }else{
                            iv_scan.setVisibility(VISIBLE);
                        }
                    }else{
                        rl_cur_material.setVisibility(GONE);
                    }
                    rl_cur_material_float.setVisibility(GONE);
                    goodsListview.setVisibility(VISIBLE);
                    no_material.setVisibility(GONE);
                    alter_materail.setVisibility(GONE);
                    material_recycler.setVisibility(GONE);
                    //筛选
                    filt_recycler.setVisibility(GONE);
                    filt_recycler_cur.setVisibility(GONE);

                }
            }
        }

    }
    //查询变更清单后的数据
    private List<ProductEntity> refreshFragmentData() {
        // Clears dataList in place and refills it with the room's package entries followed by its
        // service entries; this order is what lets a tab position double as a package index.
        // setProductData ignores the return value.
        dataList.clear();
        //PackageOrderNewAct中map集合，存放清单的集合
        GoodsPackagetListEntity goodsPackagetListEntity = PackageOrderNewAct.roomMap.get(PackageOrderNewAct.drugBeanList.get(roomIndex).getRoomType()).get(PackageOrderNewAct.drugBeanList.get(roomIndex).getPos());
        for (int i = 0; i < goodsPackagetListEntity.getPackageLists().size(); i++) {
            ProductEntity productEntity = orderDataUtil.refreshProductMaterialsList(goodsPackagetListEntity.getPackageLists().get(i));
            dataList.add(productEntity);
        }
        for (int j = 0; j < goodsPackagetListEntity.getServiceLists().size(); j++) {
            ProductEntity productEntity = orderDataUtil.refreshProductServiceList(goodsPackagetListEntity.getServiceLists().get(j));
            dataList.add(productEntity);

        }
        return dataList;
    }

    public int getRoomIndex() {
        return roomIndex;
    }

    /**
     * Only stores the index; the panels follow it on the next setProductData call, which reads it.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Returns dataList itself, which refreshFragmentData clears and refills on each
     * setProductData.
     */
    public List<ProductEntity> getProductData() {
        return dataList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void succuss(DataBeanResult dataBeanResult, int type) {
        // Replaces the cached candidates and rebuilds the labels. With the inline panel open, the
        // selected brand is reapplied; otherwise all candidates are shown and filtIndex goes back
        // to 0. Only the inline panel's visibility is checked, not the floating one.
        alterMaterialData.clear();
        alterMaterialData.addAll(dataBeanResult.getBody().getData());
        setFiltData();
        if(filt_recycler.getVisibility() == View.VISIBLE){
            getFiltData(filtList.get(filtIndex).getName());
        }else{
            getFiltData(null);
        }
    }

    @Override
    public void freeSuccuss(DataBeanResult dataBeanResult, int type) {
        // Same steps as succuss: replace the cache, rebuild the labels, then refilter.
        alterMaterialData.clear();
        alterMaterialData.addAll(dataBeanResult.getBody().getData());
        setFiltData();

        if(filt_recycler.getVisibility() == View.VISIBLE){
            getFiltData(filtList.get(filtIndex).getName());
        }else{
            getFiltData(null);
        }
    }

    @Override
    public void diffrentPriceSuccuss(materialPriceResult materialPriceResult, PackageDiffrentPriceNewEntity packageDiffrentPriceNewEntity) {
        // A missing result, body or data list ends loading and returns with no changes and no
        // message.
        if (materialPriceResult == null) {
            dissLoading();
            return;
        }
        if (materialPriceResult.getBody() == null) {
            dissLoading();
            return;
        }
        if (materialPriceResult.getBody().getData() == null) {
            dissLoading();
            return;
        }
        materialPriceResult.BodyBean bodyBean = materialPriceResult.getBody();
        List<MaterialsCusPriceEntity> materialsCusPriceEntityList = new ArrayList<>();
        DataBean dataBean = packageDiffrentPriceNewEntity.getDataBean();
        String curPackageName = packageDiffrentPriceNewEntity.getCurPackageName();

        // Copies cusPrice, materialsId and packageId for each entry; an exception stops the
        // copying and keeps the entries taken so far.
        try {
            if (bodyBean != null) {
                if (bodyBean.getData() != null) {
                    materialsCusPriceEntityList.clear();
                    for (int i = 0; i < bodyBean.getData().size(); i++) {
                        MaterialsCusPriceEntity materialsEntity = new MaterialsCusPriceEntity();
                        materialsEntity.setCusPrice(bodyBean.getData().get(i).getCusPrice());
                        materialsEntity.setMaterialsId(bodyBean.getData().get(i).getMaterialsId());
                        materialsEntity.setPackageId(bodyBean.getData().get(i).getPackageId());
                        materialsCusPriceEntityList.add(materialsEntity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The room type keys are copied into a list so rooms can be walked by position up to
        // roomMap.size().
        List<Integer> integers = new ArrayList<>();
        for (Integer i : PackageOrderNewAct.roomMap.keySet()) {
            integers.add(i);
        }
        for (int i = 0; i < PackageOrderNewAct.roomMap.size(); i++) {
            int roomType = integers.get(i);
            for (int j = 0; j < PackageOrderNewAct.roomMap.get(roomType).size(); j++) {
                List<packageList> packageLists = PackageOrderNewAct.roomMap.get(roomType).get(j).getPackageLists();
                for (int k = 0; k < packageLists.size(); k++) {
                    packageList mPackage = packageLists.get(k);
                    // Every package in every room that has this name and no materialsId (null or
                    // empty) gets the requested material with the copied prices, position and
                    // toType; packages that already have a material are left unchanged.
                    if(mPackage.getName().equals(curPackageName)){
                        if(mPackage.getMaterialsId()==null||mPackage.getMaterialsId().equals("")){
                            orderDataUtil.changeMaterialsResult(dataBean, mPackage, materialsCusPriceEntityList, packageDiffrentPriceNewEntity.getPosition(), packageDiffrentPriceNewEntity.getToType());
                        }
                    }

                }
            }
        }
        // 100 is sent only after every room has been updated, and only when the result body and
        // its data are non-null. The early returns above still call dissLoading.
        Message msg = Message.obtain();
        msg.what = 100;
        mHandler.sendMessage(msg);
        dissLoading();
    }

    @Override
    public void diffrentPriceFail(String msg) {
        // Only ends loading; no data changes and no message is sent.
        dissLoading();
    }
}
