/*
 * Shows a paged list of design-resource entries, each with a person's details and up to three case
 * photos, and opens a detail screen when one is tapped. Three header strips open a PopupWindow of
 * sort, type or style options. Picking an option updates the shared selection state (sortNum,
 * typeName, airName, the chosen index and the static option lists), closes the popup and asks the
 * presenter for page 1 again. Pull-to-refresh reloads page 1 and load-more asks for the next page;
 * all of them call presenter.getDesignResourcesList, whose answer comes back in
 * getDesignResourcesListSuccuss with the requestType that decides whether rows are replaced or
 * appended.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.adapter.ResourceDesignScreenAdapter;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.activity.housecase.listener.MyOnItemClickListener;
import app.vision.com.zbb.bean.HouseCaseConditionBean;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.TeamBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.recycler.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * des:设计资源列表
 */
public class ResourcesDesignListActivity extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView, CancelAdapt {

    /**
     * These views are set by the ViewBinder during ButterKnife.bind and set back to null by its
     * unbind, so they are null before binding.
     */
    ImageView btnLeftBack;
    TextView tv_title;
    TextView tvHouseCaseStyle;
    LinearLayout llHouseCaseStyle;
    TextView tvHouseCaseType;
    LinearLayout llHouseCaseType;
    TextView tvHouseCaseArea;
    LinearLayout llHouseCaseArea;
    RecyclerView houseCaseRecycler;
    SmartRefreshLayout houseCaseRefresh;
    TextView tvHouseCaseNoData;
    LinearLayout ll_case_type;
    private Context mContext;
    //筛选的popupWindow
    private PopupWindow popupWindow;
    /**
     * This list lives inside the filter popup. It and screenAdapter are replaced each time
     * showPopupWindow builds a new popup.
     */
    private RecyclerView recycler;
    private ResourceDesignScreenAdapter screenAdapter;

    /**
     * pageNo and requestType change together. Refresh and a filter change reset them to 1 and 1,
     * and load-more adds one to pageNo and sets requestType to 2. requestType goes to the
     * presenter and returns in getDesignResourcesListSuccuss.
     */
    private int pageNo = 1;   //页码
    private int requestType = 1;  //请求类别  (请求类型:1首次请求,2加载更多)
    private String sortName = "";       //排序名称
    /**
     * sortNum is the index of the chosen sort option, with 0 as the default. It is sent as a
     * string, for example "2" for the third option.
     */
    private int sortNum;                //排序编号
    /**
     * An empty typeName or airName means no filter on that field, and the header then shows its
     * default label.
     */
    private String typeName = "";       //设计类型
    private String airName = "";       //风格类型

    /**
     * These option lists are static, so one copy is shared by every instance, and initData clears
     * and refills them. Each entry's choice flag is kept in step with the matching position field
     * below.
     */
    public static List<HouseCaseConditionBean.BodyBean.DataBean> sortListBeans = new ArrayList<>(); //排序
    public static List<HouseCaseConditionBean.BodyBean.DataBean> typesListBeans = new ArrayList<>(); //类型
    public static List<HouseCaseConditionBean.BodyBean.DataBean> airListBeans = new ArrayList<>();  //风格

    private SingleReAdpt singleReAdpt;
    private List<TeamBean> datas = new ArrayList<>();
    /**
     * clickPosition is 1 for sort, 2 for type and 3 for style, and -1 until a popup is first
     * opened. onViewClicked uses it to spot a second tap on the same header.
     */
    private int clickPosition = -1;      //当前点击的位置
    /**
     * These hold the index of the currently chosen entry in each list, so the click handler can
     * clear that entry's flag when another one is picked.
     */
    private int houseStylePosition = 0;  //默认排序的位置
    private int houseTypePosition = 0;   //默认类型的位置
    private int houseAreaPosition = 0;   //默认风格的位置
    /**
     * designType is the index into typesListBeans read from the intent extra, with 0 when the
     * extra is absent.
     */
    private int designType;//默认选中的设计类型位置
    //实例化presenter
    @Override
    public ServicePresenter createPresenter() {
        // The presenter gets this activity as its view, so its results arrive in the ServiceView
        // callbacks below.
        return new ServicePresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_design_list;
    }

    //初始化数据
    @Override
    public void initData() {
        // designType has to be within 0 to 8, because it indexes the nine-entry typesListBeans
        // below.
        designType=getIntent().getIntExtra("designType",0);
        //模拟排序
        sortListBeans.clear();
        // Sort starts with its first entry chosen, and style starts with "全部" chosen. Every type
        // entry starts unchosen, and one is then chosen from designType.
        sortListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(true, "综合排序"));
        sortListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "案例最多"));
        sortListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "咨询最多"));

        //模拟类型
        typesListBeans.clear();
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "全部"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "住宅设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "工装设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "软装设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "平面设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "园林设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "灯光设计"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "图纸深化"));
        typesListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "3D设计"));

        //模拟风格
        airListBeans.clear();
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(true, "全部"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "现代"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "美式"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "欧式"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "中式"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "北欧"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "混搭"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "新古典"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "简欧"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "工业"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "后现代"));
        airListBeans.add(new HouseCaseConditionBean.BodyBean.DataBean(false, "日式"));

        // For example, designType 2 chooses "工装设计" and sets typeName to it. designType 0 chooses
        // "全部", and typeName is then emptied.
        houseTypePosition =designType;

        typesListBeans.get(houseTypePosition).setChoice(true);
        typeName = typesListBeans.get(houseTypePosition).getName();
        // "全部" stands for no filter, so it is sent as an empty string.
        if (typeName.equals("全部"))
            typeName = "";
        if (airName.equals("全部"))
            airName = "";

        //请求列表数据
        presenter.getDesignResourcesList(pageNo, requestType, "" + sortNum, typeName, airName);

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    //初始化View
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first, because every view field used below is set by it.
        ButterKnife.bind(this);
        mContext = this;
        tv_title.setText("设计资源列表");

        // A non-empty typeName, as set from designType, is shown in the theme colour. Otherwise
        // the header shows the default type label.
        if (!typeName.equals("")) {
            tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
            tvHouseCaseType.setText(typeName);
        } else {
            tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
            tvHouseCaseType.setText("类型");
        }
        //设置刷新监听
        initRefreshListener();
        //初始化RecyclerView
        initHouseCaseRecycler();
        // The refresh listener must already be set, because autoRefresh goes through it to load
        // page 1.
        houseCaseRefresh.autoRefresh();//主动下拉刷新

        //返回监听
        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //初始化刷新监听
    private void initRefreshListener() {
        // Automatic load-more is off, so the next page is only asked for when the user pulls up.
        houseCaseRefresh.setEnableAutoLoadmore(false);
        houseCaseRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 with requestType 1 makes the answer replace the list
                // instead of adding to it.
                pageNo = 1;          //页码
                requestType = 1;     //请求类别  (请求类型:1首次请求,2加载更多)
                if (typeName.equals("全部"))
                    typeName = "";
                if (airName.equals("全部"))
                    airName = "";
                presenter.getDesignResourcesList(pageNo, requestType, "" + sortNum, typeName, airName);
            }
        });
        houseCaseRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // For example, once the first page is shown this asks for page 2 with requestType
                // 2, so the rows that come back are appended.
                pageNo++;
                requestType = 2;
                if (typeName.equals("全部"))
                    typeName = "";
                if (airName.equals("全部"))
                    airName = "";
                presenter.getDesignResourcesList(pageNo, requestType, "" + sortNum, typeName, airName);
            }
        });
    }

    /**
     * The three filter headers send their taps here through the ViewBinder. If the tapped header's
     * popup is the current one and popupWindow is still set, the tap only dismisses it, and that
     * break leaves the switch. In every other case the open popup is closed, the header's arrow
     * turns up and a popup for that filter is built. If popupWindow is already null, a tap on the
     * same header falls through and reopens it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_house_case_style:  //排序筛选
                if (clickPosition == 1) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                        break;
                    }
                }
                if (popupWindow != null) {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
                // This has to be nulled because showPopupWindow only builds a popup when
                // popupWindow is null.
                popupWindow = null;
                setDrawable(R.drawable.arrow_up_sel, tvHouseCaseStyle);
                showPopupWindow(1);
                break;
            case R.id.ll_house_case_type:  //类型筛选
                if (clickPosition == 2) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                        break;
                    }
                }
                if (popupWindow != null) {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
                popupWindow = null;
                setDrawable(R.drawable.arrow_up_sel, tvHouseCaseType);
                showPopupWindow(2);
                break;
            case R.id.ll_house_case_area:  //风格筛选
                if (clickPosition == 3) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                        break;
                    }
                }
                if (popupWindow != null) {
                    if (popupWindow.isShowing())
                        popupWindow.dismiss();
                }
                popupWindow = null;
                setDrawable(R.drawable.arrow_up_sel, tvHouseCaseArea);
                showPopupWindow(3);
                break;
        }
    }

    //设置箭头
    private void setDrawable(int resource, TextView textView) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first. The arrow goes on the right.
        Drawable drawable = getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    //初始化HouseRecycler
    private void initHouseCaseRecycler() {
        // The adapter shares the datas list, so changing datas and then calling
        // notifyDataSetChanged redraws the rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        houseCaseRecycler.setLayoutManager(linearLayoutManager);
        singleReAdpt = new SingleReAdpt<TeamBean>(this, datas, R.layout.item_resource_design_list) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, TeamBean item) {

                ImageView imgHead = holder.getView(R.id.imgHead);

                // The image URL is CommonUrl.IMGOSS plus "/" plus the item's relative path. Disk
                // caching is off, and the default picture shows while loading and on error.
                Glide.with(mContext)
                        .load(CommonUrl.IMGOSS + "/" + item.getHeadUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgHead);
                TextView tvName = holder.getView(R.id.tvName);
                tvName.setText(item.getName());

                TextView tvName1 = holder.getView(R.id.tvName1);
                TextView tvName2 = holder.getView(R.id.tvName2);
                // For example, workingYears 5 and caseNum 12 give "从业5年|案例12套". An empty design
                // style shows "无".
                tvName1.setText("从业" + item.getWorkingYears() + "年" + "|" + "案例" + item.getCaseNum() + "套");
                tvName2.setText("擅长：" + (StringUtil.isEmpty(item.getDesignStyle()) ? "无" : item.getDesignStyle()));

                TextView iv_default = holder.getView(R.id.iv_default);
                LinearLayout ll_pic = holder.getView(R.id.ll_pic);
                ImageView iv_pic1 = holder.getView(R.id.iv_pic1);
                ImageView iv_pic2 = holder.getView(R.id.iv_pic2);
                ImageView iv_pic3 = holder.getView(R.id.iv_pic3);
                // With no cases, the default view is shown and the photo row is hidden. Otherwise
                // photo slot i is loaded when the list has more than i cases, and the other slots
                // are made INVISIBLE so the row keeps its spacing. For example, two cases load the
                // first two slots and hide the third.
                if (item.getCaseList() == null || item.getCaseList().size() == 0) {
                    iv_default.setVisibility(View.VISIBLE);
                    ll_pic.setVisibility(View.GONE);
                } else {
                    iv_default.setVisibility(View.GONE);
                    ll_pic.setVisibility(View.VISIBLE);
                    if (item.getCaseList().size() > 0) {
                        iv_pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(CommonUrl.IMGOSS + "/" + item.getCaseList().get(0).getMainImgUrl())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(iv_pic1);
                    } else {
                        iv_pic1.setVisibility(View.INVISIBLE);
                    }
                    if (item.getCaseList().size() > 1) {
                        iv_pic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(CommonUrl.IMGOSS + "/" + item.getCaseList().get(1).getMainImgUrl())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(iv_pic2);
                    } else {
                        iv_pic2.setVisibility(View.INVISIBLE);
                    }
                    if (item.getCaseList().size() > 2) {
                        iv_pic3.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(CommonUrl.IMGOSS + "/" + item.getCaseList().get(2).getMainImgUrl())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img)
                                .into(iv_pic3);
                    } else {
                        iv_pic3.setVisibility(View.INVISIBLE);
                    }
                }

                // A tap on the head image and a tap on the row both hand workerType 2 and the
                // item's id to WorkersDetailsAct through BaseUtils.
                imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseUtils.with(mContext)
                                .put("workerType", 2)
                                .put("id", item.getId())
                                .into(WorkersDetailsAct.class);
                    }
                });
            }
        };
        houseCaseRecycler.setAdapter(singleReAdpt);

        //设置点击监听
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // position indexes datas, which is the list the adapter shows.
                BaseUtils.with(mContext)
                        .put("workerType", 2)
                        .put("id", datas.get(position).getId())
                        .into(WorkersDetailsAct.class);
            }
        });
    }

    //PopupWindow显示时不分发触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, the activity returns false without dispatching, so the list
        // and headers do not react until the popup closes.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    //筛选
    private void showPopupWindow(int num) {
        // num is 1 for sort, 2 for type and 3 for style. It is copied into a final local for the
        // item-click handler and saved in clickPosition for onViewClicked.
        final int screenPosition = num;     //类型位置
        clickPosition = num;                //当前点击的位置
        // The popup is only built when none exists, which is why every caller nulls popupWindow
        // first.
        if (popupWindow == null) {
            View viewPopup = LayoutInflater.from(getActivity()).inflate(R.layout.house_case_screen, null, false);    //获取自定义布局
            popupWindow = new PopupWindow();
            popupWindow.setContentView(viewPopup);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//设置宽高
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//设置宽高
            popupWindow.setFocusable(true);
            // The popup is focusable, outside touches are allowed and a background is set, so a
            // tap outside closes it and goes through the dismiss listener.
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x4D000000);
            popupWindow.setBackgroundDrawable(dw);
            recycler = viewPopup.findViewById(R.id.house_case_screen_recycler);
            // The close view only dismisses the popup; the dismiss listener then does the cleanup.
            viewPopup.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                    }
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the popup lets the next header tap build a fresh one. Each header
                    // is then redrawn from the current selection: a non-empty name in colorTheme,
                    // or the default label in screenColorTheme. For example, after choosing "美式"
                    // the style header reads "美式".
                    popupWindow = null;
                    //类型
                    if (!typeName.equals("")) {
                        tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseType.setText(typeName);
                    } else {
                        tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseType.setText("类型");
                    }
                    //排序
                    if (!sortName.equals("")) {
                        tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseStyle.setText(sortName);
                    } else {
                        tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseStyle.setText("综合排序");
                    }
                    //风格
                    if (!airName.equals("")) {
                        tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseArea.setText(airName);
                    } else {
                        tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseArea.setText("擅长空间");
                    }
                    //设置箭头
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHouseCaseStyle.setCompoundDrawables(null, null, drawable, null);
                    tvHouseCaseType.setCompoundDrawables(null, null, drawable, null);
                    tvHouseCaseArea.setCompoundDrawables(null, null, drawable, null);
                }
            });

            //布局显示
            if (num == 1) {  //排序
                screenAdapter = new ResourceDesignScreenAdapter(this, num, 1);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycler.setLayoutManager(linearLayoutManager);
                //装饰
                recycler.addItemDecoration(new ReItemDivider(mContext, mContext.getResources().getColor(R.color.textgray), ReItemDivider.Orientation.VERTICAL));
            } else {         //类型，风格
                screenAdapter = new ResourceDesignScreenAdapter(this, num, 2);
                NoSmoothGridLayoutManager noSmoothGridLayoutManager = new NoSmoothGridLayoutManager(this, 3);
                recycler.setLayoutManager(noSmoothGridLayoutManager);
                SpaceItemDecoration decoration = new SpaceItemDecoration(0, 30);
                recycler.addItemDecoration(decoration);//装饰
                recycler.setNestedScrollingEnabled(false);
            }
            recycler.setAdapter(screenAdapter);

            // A tap on an option updates the selection for screenPosition, refreshes the popup
            // list, dismisses the popup and asks for page 1 with the new filters.
            screenAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {

                    //screenPosition  是点击的筛选项  position  是列表中的位置
                    //item的点击事件
                    switch (screenPosition) {
                        case 1:       //排序
                            // Picking position 0 chooses the default sort and clears the previous
                            // choice, unless the previous choice was already 0. Tapping the
                            // already chosen non-default entry switches back to the default. Any
                            // other entry becomes the choice, with sortNum set to its position and
                            // sortName to its name. For example, tapping index 1 gives sortNum 1
                            // and sortName "案例最多", and tapping it again gives 0 and "".
                            if (position == 0) {
                                sortListBeans.get(0).setChoice(true);
                                if (houseStylePosition != 0)
                                    sortListBeans.get(houseStylePosition).setChoice(false);
                                sortNum = 0;
                                sortName = "";
                                sortName = "";
                                houseStylePosition = 0;
                            } else {
                                if (sortListBeans.get(position).isChoice()) {  //点击的是本身
                                    sortListBeans.get(position).setChoice(false);
                                    sortListBeans.get(0).setChoice(true);
                                    sortNum = 0;
                                    sortName = "";
                                    houseStylePosition = 0;
                                } else {
                                    sortListBeans.get(position).setChoice(true);
                                    sortListBeans.get(houseStylePosition).setChoice(false);
                                    if (position == 0) {
                                        sortNum = 0;
                                        sortName = "";
                                    } else {
                                        sortNum = position;
                                    }
                                    sortName = sortListBeans.get(position).getName();
                                    houseStylePosition = position;
                                }
                            }
                            break;
                        case 2:       //类型
                            // Type follows the same rules but keeps only the name. For example,
                            // tapping "住宅设计" at index 1 while index 2 is chosen clears index 2 and
                            // sets typeName to "住宅设计".
                            if (position == 0) {
                                typesListBeans.get(0).setChoice(true);
                                if (houseTypePosition != 0)
                                    typesListBeans.get(houseTypePosition).setChoice(false);
                                typeName = "";
                                houseTypePosition = 0;
                            } else {
                                if (typesListBeans.get(position).isChoice()) {
                                    typesListBeans.get(position).setChoice(false);
                                    typeName = "";
                                    typesListBeans.get(0).setChoice(true);
                                    houseTypePosition = 0;
                                } else {
                                    typesListBeans.get(position).setChoice(true);
                                    typesListBeans.get(houseTypePosition).setChoice(false);
                                    typeName = typesListBeans.get(position).getName();
                                    houseTypePosition = position;
                                }
                            }
                            break;
                        case 3:       //风格
                            // Style follows the same rules, using airName and houseAreaPosition.
                            if (position == 0) {
                                airListBeans.get(0).setChoice(true);
                                if (houseAreaPosition != 0)
                                    airListBeans.get(houseAreaPosition).setChoice(false);
                                airName = "";
                                houseAreaPosition = 0;
                            } else {
                                if (airListBeans.get(position).isChoice()) {
                                    airListBeans.get(position).setChoice(false);
                                    airName = "";
                                    airListBeans.get(0).setChoice(true);
                                    houseAreaPosition = 0;
                                } else {
                                    airListBeans.get(position).setChoice(true);
                                    airListBeans.get(houseAreaPosition).setChoice(false);
                                    airName = airListBeans.get(position).getName();
                                    houseAreaPosition = position;
                                }
                            }
                            break;
                    }

                    // dismiss runs the dismiss listener, which relabels the headers from the names
                    // just set and nulls popupWindow.
                    screenAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    //顺带请求数据逻辑
                    pageNo = 1;          //页码
                    requestType = 1;     //请求类别  (请求类型:1首次请求,2加载更多)
                    if (typeName.equals("全部"))
                        typeName = "";
                    if (airName.equals("全部"))
                        airName = "";
                    presenter.getDesignResourcesList(pageNo, requestType, "" + sortNum, typeName, airName);
                }
            });

            //筛选展示位置
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showAsDropDown(ll_case_type);
            }
        }
    }

    //网络成功返回数据
    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean resultBean, int requestType) {
        // For error codes "015" or "008", a page-1 request finishes the refresh. A load-more
        // request shows "暂无更多数据" and finishes the load-more. Handling then goes on to the row
        // update below.
        if (resultBean.getErrorCode().equals("015") || resultBean.getErrorCode().equals("008")) {
            if (requestType == 1) {
                if (houseCaseRefresh != null) {
                    //设置刷新完毕
                    houseCaseRefresh.finishRefresh();
                }
            } else {   //上拉加载没有更多数据
                if (houseCaseRefresh != null) {
                    ToastUtil.showToast("暂无更多数据");
                    houseCaseRefresh.finishLoadmore();
                }
            }
        }
        // requestType 1 replaces datas and requestType 2 appends to it, and each branch finishes
        // its own refresh state. For example, 10 shown rows plus a second page of 10 give 20.
        if (requestType == 1) {
            datas.clear();
            datas.addAll(resultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null) {
                //设置刷新完毕
                houseCaseRefresh.finishRefresh();
            }
        } else if (requestType == 2) {
            datas.addAll(resultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null) {
                houseCaseRefresh.finishLoadmore();
            }
        }
        // The empty text shows only when datas has no rows after the update.
        if (datas.size() == 0) {
            tvHouseCaseNoData.setVisibility(View.VISIBLE);
        } else {
            tvHouseCaseNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public View getLoadingTargeView() {
        // No view is given as a loading target.
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter center) {

    }

    @Override
    public void initListener() {
    }


    @Override
    protected void onToLogin() {
    }

    /**
     * The shared ServiceView has other result callbacks that this screen leaves empty.
     */
    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean resultBean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean resultBean) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This cancels any toast still showing, such as the no-more-data notice, when the screen
        // pauses.
        ToastUtil.cancelToast();//取消显示中的Toast
    }


    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean resultBean) {

    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean resultBean) {

    }

    @Override
    public void getServiceSuccuss(ServiceResultBean resultBean) {

    }
}
