/*
 * Shows a two-column, paged grid of house cases fetched through HouseCasePresenter, filtered by
 * style, house type and area picked from a drop-down popup. onCreate reads the "caseType" extra,
 * wires refresh and load-more, then starts a refresh that asks for page 1. Results arrive in
 * getHouseCaseSuccuss, which replaces or extends datas. The three static filter lists are refilled
 * in initData with a blank "no filter" entry at index 0. They are read both when an item is bound,
 * to turn codes into labels, and when a popup choice is made. Picking a filter updates the chosen
 * value, label and index, closes the popup and requests page 1 again.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.activity.housecase.adapter.SpaceItemDecoration;
import app.vision.com.zbb.activity.housecase.adapter.WorkerCaseScreenAdapter;
import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.activity.housecase.bean.VillageListBean;
import app.vision.com.zbb.activity.housecase.listener.MyOnItemClickListener;
import app.vision.com.zbb.activity.housecase.presenter.HouseCasePresenter;
import app.vision.com.zbb.activity.housecase.view.HouseCaseView;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.widget.NoSmoothGridLayoutManager;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * Implementing CancelAdapt opts this screen out of AndroidAutoSize's density adaptation.
 */
public class MasterCaseActivity extends MvpActivity<HouseCaseView, HouseCasePresenter> implements HouseCaseView, CancelAdapt {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate, and nulled again
     * by its unbind.
     */
    @Bind(R.id.btn_left_back)
    ImageView btnLeftBack;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_house_case_style)
    TextView tvHouseCaseStyle;
    @Bind(R.id.ll_house_case_style)
    LinearLayout llHouseCaseStyle;
    @Bind(R.id.tv_house_case_type)
    TextView tvHouseCaseType;
    @Bind(R.id.ll_house_case_type)
    LinearLayout llHouseCaseType;
    @Bind(R.id.tv_house_case_area)
    TextView tvHouseCaseArea;
    @Bind(R.id.ll_house_case_area)
    LinearLayout llHouseCaseArea;
    @Bind(R.id.house_case_recycler)
    RecyclerView houseCaseRecycler;
    @Bind(R.id.house_case_refresh)
    SmartRefreshLayout houseCaseRefresh;
    @Bind(R.id.tv_house_case_no_data)
    TextView tvHouseCaseNoData;
    @Bind(R.id.ll_case_type)
    LinearLayout ll_case_type;

    /**
     * Reset to 1 on refresh and on every filter choice, and raised by one before each load-more
     * request.
     */
    private int pageNo = 1;  //请求页数
    /**
     * 1 means refresh (replace the list) and 2 means load more (append). getHouseCaseSuccuss
     * decides by its own requestType argument, not by this field.
     */
    private int requestType = 1;  //请求方式 刷新 加载更多

    /**
     * Filter values sent to the server. An empty string means no filter, which matches the blank
     * entry kept at index 0 of each list.
     */
    private String houseStyle = "";  //户型 风格 面积
    private String houseType ="";
    private String houseArea = "";

    /**
     * Labels shown in the headers once the popup closes. An empty name makes onDismiss put back
     * the default header text and colour.
     */
    private String houseStyleName = "";  //户型 风格 面积 名称
    private String houseTypeName = "";
    private String houseAreaName = "";

    /**
     * Static, so every instance shares them. initData clears them before refilling, which keeps
     * repeated visits from piling up extra blank entries.
     */
    public static List<BaseResultInfo.BodyBean.StyleTypeListBean> styleTypeListBeans = new ArrayList<>();  //风格
    public static List<BaseResultInfo.BodyBean.HouseTypesListBean> houseTypesListBeans = new ArrayList<>();  //户型
    public static List<BaseResultInfo.BodyBean.HouseAreaListBean> houseAreaListBeans = new ArrayList<>();  //面积

    /**
     * Backs singleReAdpt. Item clicks read datas.get(position), so it must stay in step with what
     * the adapter shows.
     */
    private List<HouseCaseBean.BodyBean.DataBean> datas = new ArrayList<>();

    private SingleReAdpt singleReAdpt;

    private PopupWindow popupWindow;
    /**
     * Which header the current popup was built for: 1 style, 2 type, 3 area. -1 until the first
     * popup opens.
     */
    private int clickPosition = -1; //记录点击的编号
    private RecyclerView recycler;

    private WorkerCaseScreenAdapter screenAdapter;

    /**
     * Index of the chosen entry in the matching static list. 0 means the blank "no filter" entry,
     * and the selection code uses it to unmark the previous choice.
     */
    private int houseStylePosition = 0; //记录风格的位置
    private int houseTypePosition = 0;  //记录户型的位置
    private int houseAreaPosition = 0;  //记录面积的位置

    /**
     * Taken from the intent with default 0, and sent to the presenter as caseType+3.
     */
    private int caseType;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_master_case;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Each list is rebuilt from Constant.baseInfo, so every entry is reloaded before the blank
        // entry is put in front.
        styleTypeListBeans.clear();
        styleTypeListBeans.addAll(Constant.baseInfo.getBody().getStyleTypeList());

        houseTypesListBeans.clear();
        houseTypesListBeans.addAll(Constant.baseInfo.getBody().getHouseTypesList());

        houseAreaListBeans.clear();
        houseAreaListBeans.addAll(Constant.baseInfo.getBody().getHouseAreaList());

        //添加默认选中项目
        BaseResultInfo.BodyBean.StyleTypeListBean bean = new BaseResultInfo.BodyBean.StyleTypeListBean();
        // The blank entry has an empty value, so choosing it sends an empty filter. It starts
        // chosen.
        bean.setValue("");
        bean.setChoice(true);
        if (styleTypeListBeans != null) {
            styleTypeListBeans.add(0, bean);
        }
        // Starts at 1 to skip the new blank entry. The other entries are the same objects held by
        // Constant.baseInfo, so choice flags set on an earlier visit would otherwise still be set.
        for (int i = 1; i < styleTypeListBeans.size(); i++) {
            styleTypeListBeans.get(i).setChoice(false);
        }

        //添加默认选中项目
        BaseResultInfo.BodyBean.HouseTypesListBean bean1 = new BaseResultInfo.BodyBean.HouseTypesListBean();
        bean1.setValue("");
        bean1.setChoice(true);
        if (houseTypesListBeans != null) {
            houseTypesListBeans.add(0, bean1);
        }
        for (int i = 1; i < houseTypesListBeans.size(); i++) {
            houseTypesListBeans.get(i).setChoice(false);
        }

        //添加默认选中项目
        BaseResultInfo.BodyBean.HouseAreaListBean bean2 = new BaseResultInfo.BodyBean.HouseAreaListBean();
        bean2.setValue("");
        bean2.setChoice(true);
        if (houseAreaListBeans != null) {
            houseAreaListBeans.add(0, bean2);
        }
        for (int i = 1; i < houseAreaListBeans.size(); i++) {
            houseAreaListBeans.get(i).setChoice(false);
        }
    }

    @Override
    public void getVillageSuccuss(VillageListBean villageListBean) {

    }

    @Override
    public HouseCasePresenter createPresenter() {
        return new HouseCasePresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Any value other than 1 or 2 leaves the title as the layout sets it, and still reaches
        // the server as caseType+3.
        caseType = getIntent().getIntExtra("caseType", 0); //1、工长案例，2、设计案例
        if (caseType == 1) {
            tv_title.setText("\u5de5\u957f\u6848\u4f8b");
        } else if (caseType == 2) {
            tv_title.setText("\u8bbe\u8ba1\u6848\u4f8b");
        }

        // The listeners must be set before autoRefresh, because the refresh callback is what sends
        // the first page request.
        initRefreshListener();
        initHouseCaseRecycler();
        // Starts the refresh animation and calls onRefresh, which loads page 1 with the current
        // empty filters.
        houseCaseRefresh.autoRefresh();

        btnLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRefreshListener() {
        // Only an explicit pull-up loads the next page; reaching the end of the list does not.
        houseCaseRefresh.setEnableAutoLoadmore(false);
        houseCaseRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestType = 1;
                // The filters go in the order style, area, type, which differs from the field
                // order. caseType 1 sends 4 and caseType 2 sends 5.
                presenter.getServiceHouseCase(pageNo, requestType, caseType+3, houseStyle, houseArea, houseType);
            }
        });
        houseCaseRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, so with pageNo 1 the first pull-up
                // asks for page 2.
                pageNo++;
                requestType = 2;
                presenter.getServiceHouseCase(pageNo, requestType, caseType+3, houseStyle, houseArea, houseType);
            }
        });
    }

    @OnClick({R.id.ll_house_case_style, R.id.ll_house_case_type, R.id.ll_house_case_area})
    public void onViewClicked(View view) {
        // Each header toggles its popup. If the showing popup belongs to the tapped header, it is
        // closed. Otherwise any other popup is closed and a fresh one is built for this header
        // with an up arrow.
        switch (view.getId()) {
            case R.id.ll_house_case_style:
                // popupWindow is nulled by onDismiss, so this branch only matches while this
                // header's popup still exists.
                if (clickPosition == 1 && popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // showPopupWindow builds a popup only when this is null, so nulling it makes a
                    // new popup whose adapter uses the new clickPosition.
                    popupWindow = null;
                    setDrawable(R.drawable.arrow_up_sel, tvHouseCaseStyle);
                    showPopupWindow(1);
                }
                break;
            case R.id.ll_house_case_type:
                if (clickPosition == 2 && popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    popupWindow = null;
                    setDrawable(R.drawable.arrow_up_sel, tvHouseCaseType);
                    showPopupWindow(2);
                }
                break;
            case R.id.ll_house_case_area:
                if (clickPosition == 3 && popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    popupWindow = null;
                    setDrawable(R.drawable.arrow_up_sel, tvHouseCaseArea);
                    showPopupWindow(3);
                }
                break;
        }
    }

    /**
     * setCompoundDrawables, unlike the WithIntrinsicBounds form, needs bounds set on the drawable
     * first. Here they are set to its minimum size and the icon goes on the right.
     */
    private void setDrawable(int res, TextView textView) {
        Drawable drawable= getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,null,drawable,null);
    }

    private void initHouseCaseRecycler() {
        // Two columns; the item layout is service_house_case_item.
        houseCaseRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        singleReAdpt = new SingleReAdpt<HouseCaseBean.BodyBean.DataBean>(this,datas,R.layout.service_house_case_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, HouseCaseBean.BodyBean.DataBean model) {
                ImageView iv_house_case_item_logo = holder.getView(R.id.iv_house_case_item_logo);
                TextView tv_house_case_depict = holder.getView(R.id.tv_house_case_depict);
                TextView tv_house_case_info = holder.getView(R.id.tv_house_case_info);
                ImageView iv_head = holder.getView(R.id.iv_head);
                TextView tv_name = holder.getView(R.id.tv_name);

                // An empty head path shows the local default image. Otherwise the image loads from
                // CommonUrl.IMGOSS plus "/" plus the path, with no disk cache and a fallback image
                // while loading or on error.
                if (TextUtils.isEmpty(model.getHeadUrl())) {
                    iv_head.setImageResource(R.drawable.default_img);
                } else {
                    Glide.with(MasterCaseActivity.this.getActivity())
                            .load(CommonUrl.IMGOSS + "/" + model.getHeadUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(iv_head);
                }
                tv_name.setText(model.getName());


                tv_house_case_depict.setText(model.getCaseRemarks());

                // Turns the model's style code into a label by scanning the whole list. The last
                // match wins, and no match leaves the label empty.
                String style = "";
                for (int i = 0; i < styleTypeListBeans.size(); i++) {
                    if (styleTypeListBeans.get(i).getValue().equals(model.getCaseStyle())) {
                        style = styleTypeListBeans.get(i).getLabel();
                    }
                }

                String type = "";
                for (int i = 0; i < houseTypesListBeans.size(); i++) {
                    if (houseTypesListBeans.get(i).getValue().equals(model.getHouseType())) {
                        type = houseTypesListBeans.get(i).getLabel();
                    }
                }

                String area = "";
                for (int i = 0; i < houseAreaListBeans.size(); i++) {
                    if (houseAreaListBeans.get(i).getValue().equals(model.getHouseArea())) {
                        area = houseAreaListBeans.get(i).getLabel();
                    }
                }

                // Shown as type | style | area. An unmatched style with type X and area Y shows "X
                // |  | Y".
                tv_house_case_info.setText(type + " | " + style + " | " + area);

                if (TextUtils.isEmpty(model.getMainImgUrl())) {
                    iv_house_case_item_logo.setImageResource(R.drawable.default_img);
                } else {
                    Glide.with(MasterCaseActivity.this.getActivity())
                            .load(CommonUrl.IMGOSS + "/" + model.getMainImgUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(iv_house_case_item_logo);
                }
            }
        };
        houseCaseRecycler.setAdapter(singleReAdpt);
        // Opens HouseCaseDetailActivity with extras read from datas at the clicked position. A
        // null or empty caseRemarks becomes "" for the last extra.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                BaseUtils
                        .with(MasterCaseActivity.this)
                        .put("houseCaseId", datas.get(position).getId())
                        .put("houseCaseUrl", datas.get(position).getUrl())
                        .put("houseCaseName", datas.get(position).getCaseRemarks())
                        .put("houseCaseLogo", datas.get(position).getMainImgUrl())
                        .put("hoseCaseThumb", datas.get(position).getMainImgUrl())
                        .put("hoseCaseUserName", datas.get(position).getUserName())
                        .put("hoseCaseStyleName", TextUtils.isEmpty(datas.get(position).getCaseRemarks())?"":datas.get(position).getCaseRemarks()).into(HouseCaseDetailActivity.class);
            }
        });
    }

    @Override
    public void getHouseCaseSuccuss(HouseCaseBean houseCaseBean, int requestType) {
        // For error code "015" or "008" the refresh or load-more indicator is stopped, with a
        // toast on load-more. There is no return, so the list update below still runs for these
        // codes.
        if (houseCaseBean.getErrorCode().equals("015") || houseCaseBean.getErrorCode().equals("008")) {
            if (requestType == 1) {
                if (houseCaseRefresh != null)
                    houseCaseRefresh.finishRefresh();
            } else {
                if (houseCaseRefresh != null) {
                    ToastUtil.showToast("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    houseCaseRefresh.finishLoadmore();
                }
            }
        }
        // 1 replaces the list and 2 appends to it. Either way the adapter is told the whole data
        // set changed and the matching indicator is finished.
        if (requestType == 1) {
            datas.clear();
            datas.addAll(houseCaseBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null)
                houseCaseRefresh.finishRefresh();
        } else if (requestType == 2) {
            datas.addAll(houseCaseBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            if (houseCaseRefresh != null)
                houseCaseRefresh.finishLoadmore();
        }

        // Checked after every response. A refresh that returns zero records clears datas, so the
        // no-data text shows.
        if (datas.size() == 0) {
            tvHouseCaseNoData.setVisibility(View.VISIBLE);
        } else {
            tvHouseCaseNoData.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, the activity's views receive no touches. Only the popup
        // reacts, and since it is outside-touchable with a background, a tap outside closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    private void showPopupWindow(final int clickPosition) {
        // The field is set even when a popup already exists, so it always names the latest header
        // asked for.
        this.clickPosition = clickPosition;
        // Callers null popupWindow before calling, so a new popup, adapter and listeners are built
        // each time it opens.
        if (popupWindow == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.house_case_screen, null, false);
            popupWindow = new PopupWindow();
            popupWindow.setContentView(inflate);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable plus outside-touchable, with a background drawable, lets a tap outside or
            // the back key close the popup.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x4D000000);
            popupWindow.setBackgroundDrawable(dw);
            recycler = (RecyclerView) inflate.findViewById(R.id.house_case_screen_recycler);

            // The close area only dismisses. The cleanup happens in the dismiss listener below.
            inflate.findViewById(R.id.view_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            });

            // Runs however the popup closes: close area, outside tap, header tap or a choice.
            // Nulling popupWindow lets the next header tap build a new popup.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow = null;
                    // Each header shows the chosen label in colorTheme, or its default text in
                    // screenColorTheme when nothing is chosen.
                    if (!houseTypeName.equals("")) {
                        tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseType.setText(houseTypeName);
                    } else {
                        tvHouseCaseType.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseType.setText("\u6237\u578b");
                    }

                    if (!houseStyleName.equals("")) {
                        tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseStyle.setText(houseStyleName);
                    } else {
                        tvHouseCaseStyle.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseStyle.setText("\u98ce\u683c");
                    }

                    if (!houseAreaName.equals("")) {
                        tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                        tvHouseCaseArea.setText(houseAreaName);
                    } else {
                        tvHouseCaseArea.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                        tvHouseCaseArea.setText("\u9762\u79ef");
                    }

                    // One down-arrow drawable, sized once, is shared by all three headers, which
                    // undoes the up arrow set when the popup opened.
                    Drawable drawable= getResources().getDrawable(R.drawable.arrow_down_unsel);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvHouseCaseStyle.setCompoundDrawables(null,null,drawable,null);
                    tvHouseCaseType.setCompoundDrawables(null,null,drawable,null);
                    tvHouseCaseArea.setCompoundDrawables(null,null,drawable,null);
                }
            });

            // The adapter is given clickPosition, the header this popup was built for.
            screenAdapter = new WorkerCaseScreenAdapter(this, clickPosition);
            // Three columns of filter choices.
            NoSmoothGridLayoutManager gridLayoutManager = new NoSmoothGridLayoutManager(this, 3);
            recycler.setLayoutManager(gridLayoutManager);
            recycler.addItemDecoration(new SpaceItemDecoration(0, 30));
            recycler.setNestedScrollingEnabled(false);
            recycler.setAdapter(screenAdapter);
            screenAdapter.setMyOnItemClickListener(new MyOnItemClickListener() {
                @Override
                public void OnItemClick(View view, int position) {
                    // Every branch keeps exactly one entry chosen per list. Example with style at
                    // index 3: tapping 3 again unmarks it and marks the blank entry. Tapping 5
                    // marks 5, unmarks 3, takes 5's value and label and stores 5. Tapping 0 marks
                    // the blank entry and unmarks 3.
                    switch (clickPosition) {
                        case 1:
                            if (position == 0) {
                                styleTypeListBeans.get(0).setChoice(true);
                                // The guard stops index 0 from being unmarked right after it was
                                // marked.
                                if (houseStylePosition != 0) {
                                    styleTypeListBeans.get(houseStylePosition).setChoice(false);
                                }
                                houseStyleName = "";
                                houseStyle  = "";
                                houseStylePosition = 0;
                            } else {
                                if (styleTypeListBeans.get(position).isChoice()) {
                                    styleTypeListBeans.get(position).setChoice(false);
                                    styleTypeListBeans.get(0).setChoice(true);
                                    houseStyle = "";
                                    houseStyleName = "";
                                    houseStylePosition = 0;
                                } else {
                                    styleTypeListBeans.get(position).setChoice(true);
                                    // When nothing was chosen before, houseStylePosition is 0, so
                                    // this unmarks the blank entry.
                                    styleTypeListBeans.get(houseStylePosition).setChoice(false);
                                    houseStyle = styleTypeListBeans.get(position).getValue();
                                    houseStyleName = styleTypeListBeans.get(position).getLabel();
                                    houseStylePosition = position;
                                }
                            }

                            break;
                        case 2:
                            if (position == 0) {
                                houseTypesListBeans.get(0).setChoice(true);
                                if (houseTypePosition != 0) {
                                    houseTypesListBeans.get(houseTypePosition).setChoice(false);
                                }
                                houseTypeName = "";
                                houseType = "";
                                houseTypePosition = 0;
                            } else {
                                if (houseTypesListBeans.get(position).isChoice()) {
                                    houseTypesListBeans.get(position).setChoice(false);
                                    houseType = "";
                                    houseTypeName = "";
                                    houseTypesListBeans.get(0).setChoice(true);
                                    houseTypePosition = 0;
                                } else {
                                    houseTypesListBeans.get(position).setChoice(true);
                                    // Same as the style case: the previous index, possibly the
                                    // blank entry 0, is unmarked.
                                    houseTypesListBeans.get(houseTypePosition).setChoice(false);
                                    houseType = houseTypesListBeans.get(position).getValue();
                                    houseTypeName = houseTypesListBeans.get(position).getLabel();
                                    houseTypePosition = position;
                                }
                            }
                            break;
                        case 3:
                            if (position == 0) {
                                houseAreaListBeans.get(0).setChoice(true);
                                if (houseAreaPosition != 0) {
                                    houseAreaListBeans.get(houseAreaPosition).setChoice(false);
                                }
                                houseArea = "";
                                houseAreaName = "";
                                houseAreaPosition = 0;
                            } else {
                                if (houseAreaListBeans.get(position).isChoice()) {
                                    houseAreaListBeans.get(position).setChoice(false);
                                    houseArea = "";
                                    houseAreaName = "";
                                    houseAreaListBeans.get(0).setChoice(true);
                                    houseAreaPosition = 0;
                                } else {
                                    houseAreaListBeans.get(position).setChoice(true);
                                    // Same as the style case: the previous index, possibly the
                                    // blank entry 0, is unmarked.
                                    houseAreaListBeans.get(houseAreaPosition).setChoice(false);
                                    houseArea = houseAreaListBeans.get(position).getValue();
                                    houseAreaName = houseAreaListBeans.get(position).getLabel();
                                    houseAreaPosition = position;
                                }
                            }
                            break;
                    }
                    // After any choice, the list is redrawn, the popup closes (onDismiss updates
                    // the headers) and page 1 is requested with all three current filters.
                    screenAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                    pageNo = 1;
                    requestType = 1;
                    presenter.getServiceHouseCase(pageNo, requestType, caseType+3, houseStyle, houseArea, houseType);
                }
            });

            // A newly built popup is not showing, so it drops down under ll_case_type.
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(ll_case_type);
            } else {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any toast shown through ToastUtil, such as the load-more message, when the
        // screen leaves the foreground.
        ToastUtil.cancelToast();
    }
}
