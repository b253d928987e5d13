/*
 * Shows a paged, filterable list of either foreman teams or individual workers, chosen by the
 * workerType intent extra (1 or 2). Loading starts with presenter.getSubstationCity.
 * getCitySuccuss then rebuilds the area list and requests page 1, and
 * getDesignResourcesListSuccuss puts the returned records into recyclerBeans, which the single
 * adapter renders. Pull-to-refresh repeats the city step, load-more asks for the next page, and
 * the area and type popups and the sort labels reset to page 1. Every one of these paths reads
 * pageNo, requestType, curIndexArea, curIndexType and sortType, and brandData must be filled
 * before any list request is built.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.ServiceWorkerBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.TeamBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.PriorityPopupServiceWindow;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.ReItemDivider;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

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

/**
 * Serves as both the view and the owner of a ServicePresenter. The presenter reports back through
 * the ServiceView callbacks below, several of which this screen leaves empty.
 */
public class WorkersListAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {


    /**
     * These fields are assigned by WorkersListAct$$ViewBinder during ButterKnife.bind and nulled
     * again in onDestroy.
     */
    ImageView iv_back;
    TextView tv_title;
    LinearLayout cv_home_baopin;
    SmartRefreshLayout homeSrl;
    RecyclerView homeFragmentRecycler;
    LinearLayout ll_area;

    TextView tv_area_name;
    ImageView iv_area_icon;

    LinearLayout ll_type;
    TextView tv_type_name;
    ImageView iv_type_icon;

    TextView tv_sort;
    TextView tv_hot;
    ImageView iv_bg;


    private Context mContext;

    /**
     * The page requested next. Every filter, sort or city reload resets it to 1, and only
     * load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Sent to the presenter and returned as the type argument of getDesignResourcesListSuccuss. A
     * value of 1 replaces recyclerBeans and 2 appends to it.
     */
    private int requestType = 1; //1全部 2加载更多

    private SingleReAdpt<TeamBean> singleReAdpt;

    private int workerType;

    /**
     * Area choices for the area popup. After getCitySuccuss, index 0 is an extra entry with an
     * empty id and the remaining entries are the cities from the server.
     */
    private List<SubstationCityBean.DataBean> brandData = new ArrayList<>();
    private PriorityPopupServiceWindow popupWindow = new PriorityPopupServiceWindow();

    /**
     * Both indices start at 0, which is the extra first entry of each list, and only
     * refreshMaterialData changes them.
     */
    private int curIndexArea; //当前选择的区域
    private int curIndexType; //当前选择的工种

    /**
     * onCreate copies these labels into typeData after an extra first entry, so tabList[i] ends up
     * at typeData index i + 1.
     */
    private String[] tabList = {"水暖工", "电工", "木工", "瓦工", "油漆工", "安装工", "其他"};
    private List<SubstationCityBean.DataBean> typeData = new ArrayList<>();


    /**
     * The tv_hot click toggles this between empty and "2", and only the worker request
     * (getServiceWorkerPage) receives it.
     */
    private String sortType = "";//2人气
    /**
     * Backing list given to singleReAdpt. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<TeamBean> recyclerBeans = new ArrayList<>();


    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean resourceDesignResultBean) {

    }


    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Either of the two event codes closes this screen, and any other event is ignored.
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD) {
            finish();
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The city list is loaded first because every list request needs
        // brandData.get(curIndexArea).getId().
        presenter.getSubstationCity();

    }

    @Override
    public void initListener() {
    }
    @Override
    protected void onToLogin() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the lines below touch tv_title, iv_bg and the other view
        // fields, which are null until then.
        ButterKnife.bind(this);
        mContext = this;

        // Defaults to 0 when the extra is absent. Zero matches neither branch below, so the
        // layout's own title and visibility are kept, and initRecycler picks the team row layout.
        workerType = getIntent().getIntExtra("workerType", 0);

        // typeData gets a leading entry with an empty id and then one entry per tabList label,
        // giving 8 entries in all.
        SubstationCityBean.DataBean dataBean = new SubstationCityBean.DataBean("", "全部");
        typeData.add(dataBean);
        for (int i = 0; i < tabList.length; i++) {
            SubstationCityBean.DataBean dataBean1 = new SubstationCityBean.DataBean("", tabList[i]);
            typeData.add(dataBean1);
        }
        if (workerType == 1) {
            tv_title.setText("工长列表");
            iv_bg.setImageResource(R.drawable.gzlb_banner);
            tv_sort.setVisibility(View.VISIBLE);
            ll_type.setVisibility(View.GONE);
        } else if (workerType == 2) {
            tv_title.setText("工人列表");
            iv_bg.setImageResource(R.drawable.worker_icon);
            tv_sort.setVisibility(View.GONE);
            ll_type.setVisibility(View.VISIBLE);
        }
        initRefresh();
        initRecyclerData();
    }


    private void initRefresh() {
        // Refresh reloads the city list rather than the page directly. getCitySuccuss then resets
        // pageNo to 1 and requests the first page.
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getSubstationCity();
            }
        });
        homeSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request is sent, so the first load-more after page 1
                // asks for page 2. requestType 2 makes the result append.
                pageNo++;
                requestType = 2;
                if (workerType == 1) {
                    // Requires brandData to hold index curIndexArea. If the city list has not
                    // arrived yet, get throws on the empty list.
                    presenter.getMoreForemanTeam(pageNo, requestType, brandData.get(curIndexArea).getId(), "");
                } else {
                    // For workers, curIndexType goes straight to the presenter as the type filter.
                    // So 0 is the leading entry of typeData and 3 is tabList[2].
                    presenter.getServiceWorkerPage(pageNo, requestType, curIndexType, "",
                            brandData.get(curIndexArea).getId(), "", sortType);
                }
            }
        });
    }


    private void initRecyclerData() {
        initRecycler();
    }

    private void initRecycler() {
        int layoutId;
        // Uses the worker row layout only for workerType 2 and the team row layout otherwise. The
        // binding below reads the shared ids from both, plus recycler for teams and tv_years for
        // workers.
        if (workerType == 2) {//工人
            layoutId = R.layout.item_resources_worker_more;
        } else {
            layoutId = R.layout.item_resources_worker_team_more;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        homeFragmentRecycler.setLayoutManager(linearLayoutManager);
        homeFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources()
                .getColor(R.color.textgray), ReItemDivider.Orientation.VERTICAL));
        // getDesignResourcesListSuccuss changes recyclerBeans and calls notifyDataSetChanged to
        // redraw these rows.
        singleReAdpt = new SingleReAdpt<TeamBean>(mContext, recyclerBeans, layoutId) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, TeamBean item) {

                TextView tvName = (TextView) holder.getView(R.id.tvName);
                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
                TextView tv_owner = (TextView) holder.getView(R.id.tv_owner);
                TextView tv_more = (TextView) holder.getView(R.id.tv_more);
                if (workerType == 1) {
                    // A nested horizontal list of member avatars is built again on every bind of a
                    // team row.
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

                    List<ServiceWorkerBean> serviceWorkerBeans = new ArrayList<>();
                    // More than five members are cut to the first four plus an empty
                    // ServiceWorkerBean. For example, 7 members give 5 items, and the empty one at
                    // index 4 is drawn as the dot. Five or fewer members use the member list
                    // itself.
                    if (item.getWorkerData().size() > 5) {
                        for (int i = 0; i < 4; i++) {
                            serviceWorkerBeans.add(item.getWorkerData().get(i));
                        }
                        serviceWorkerBeans.add(new ServiceWorkerBean());
                    } else {
                        serviceWorkerBeans = item.getWorkerData();
                    }
                    SingleReAdpt singleReAdpt = new SingleReAdpt<ServiceWorkerBean>(mContext, serviceWorkerBeans,
                            R.layout.worker_icon_item) {

                        @Override
                        public void BindAdapterData(BaseReHolder holder, int position, ServiceWorkerBean item) {
                            ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                            ImageView iv_icon_dot = (ImageView) holder.getView(R.id.iv_icon_dot);
                            // Any item at index 4 shows the dot image and loads no photo.
                            if (position == 4) {
                                iv_icon.setVisibility(View.GONE);
                                iv_icon_dot.setVisibility(View.VISIBLE);
                            } else {
                                iv_icon.setVisibility(View.VISIBLE);
                                iv_icon_dot.setVisibility(View.GONE);
                                Glide.with(mContext)
                                        .load(CommonUrl.IMGOSS + "/" + item.getHeadImg())
                                        .error(R.drawable.default_round)
                                        .placeholder(R.drawable.default_round)
                                        .dontAnimate()
                                        .into(iv_icon);
                            }


                        }
                    };
                    recyclerView.setAdapter(singleReAdpt);


                    // Joins the team's type names with 、 and then drops the trailing separator, so
                    // ["A","B"] builds "A、B、" and becomes "A、B". An empty name list leaves length
                    // 0 and shows the no-workers text.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < item.getWorkerTypeNames().size(); i++) {
                        sb.append(item.getWorkerTypeNames().get(i));
                        sb.append("、");
                    }
                    if (sb.length() > 1) {
                        sb.deleteCharAt(sb.length() - 1);
                        tv_owner.setText("拥有" + sb.toString());
                    } else {
                        tv_owner.setText("暂无工人");
                    }
                } else {
                    // For worker rows, an empty city name is shown as the nationwide label, and
                    // the owner line lists the work types followed by the years of work.
                    TextView tv_years = (TextView) holder.getView(R.id.tv_years);
                    String cityName = item.getCityName();
                    if (StringUtil.isEmpty(cityName)) {
                        cityName = "全国";
                    }
                    tv_years.setText("服务区域:"+cityName);

                    if(StringUtil.isEmpty(item.getWorkType())){
                        tv_owner.setText("无、从业"+item.getWorkingYears()+"年");
                    }else{
                        // A comma-separated code list is split, and each code is mapped through
                        // MyUtil.getWorkTypeName with a 、 after it. So "1,3" gives two names, each
                        // followed by 、, before the years text.
                        if (item.getWorkType().contains(",")) {
                            String[] workTypes = item.getWorkType().split(",");
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int i = 0; i < workTypes.length; i++) {
                                stringBuilder.append(MyUtil.getWorkTypeName(workTypes[i]) + "、");
                            }
                            tv_owner.setText(stringBuilder.toString() + "从业" + item.getWorkingYears() + "年");
                        } else {
                            tv_owner.setText(MyUtil.getWorkTypeName(item.getWorkType()) + "、从业" + item.getWorkingYears() + "年");
                        }
                    }
                }
                tvName.setText(item.getName());
                // Disk caching is turned off for the head image. The placeholder shows while it
                // loads and the error image shows if the load fails.
                Glide.with(getActivity())
                        .load(CommonUrl.IMGOSS + "/" + item.getHeadUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgHead);

                //管理点击
                tv_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Foreman rows open WorkersTeamAct with the team id. Worker rows open
                        // WorkersDetailsAct with the id and a workerType extra of 1.
                        if (workerType == 1) {
                            BaseUtils.with(mContext)
                                    .put("id", item.getId())
                                    .into(WorkersTeamAct.class);
                        } else {
                            BaseUtils.with(mContext)
                                    .put("workerType", 1)
                                    .put("id", item.getId())
                                    .into(WorkersDetailsAct.class);
                        }

                    }
                });
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);
    }


    public void onViewClicked(View view) {
        // This is the one click entry for all five views wired by the binder. The filter cases
        // return early with a toast while brandData is empty, and each sort case resets to page 1
        // before requesting.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area:
                if (brandData.size() == 0) {
                    Toast.makeText(mContext, "没有相应区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSelectState(1);
                break;

            case R.id.ll_type:
                if (brandData.size() == 0) {
                    Toast.makeText(mContext, "没有相应工种", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSelectState(2);
                break;
            case R.id.tv_hot:
                // Each tap flips sortType between empty and "2". Both labels are recolored the
                // same way whatever the new value is.
                if (StringUtil.isEmpty(sortType)) {
                    sortType = "2";
                } else {
                    sortType = "";
                }
                tv_sort.setTextColor(getResources().getColor(R.color.textColor6));
                tv_hot.setTextColor(getResources().getColor(R.color.green_text));
                pageNo = 1;
                requestType = 1;
                if (workerType == 1) {
                    // The foreman request is sent with the literal "2" as its last argument,
                    // whatever sortType now holds.
                    presenter.getMoreForemanTeam(pageNo, requestType, brandData.get(curIndexArea).getId(), "2");
                } else {
                    presenter.getServiceWorkerPage(pageNo, requestType, curIndexType, "",
                            brandData.get(curIndexArea).getId(), "", sortType);
                }
                break;
            case R.id.tv_sort:
                // Clears sortType and highlights tv_sort, then reloads page 1 with the current
                // area and type filters.
                sortType = "";
                tv_sort.setTextColor(getResources().getColor(R.color.green_text));
                tv_hot.setTextColor(getResources().getColor(R.color.textColor6));
                pageNo = 1;
                requestType = 1;
                if (workerType == 1) {
                    presenter.getMoreForemanTeam(pageNo, requestType, brandData.get(curIndexArea).getId(), "");
                } else {
                    presenter.getServiceWorkerPage(pageNo, requestType, curIndexType, "",
                            brandData.get(curIndexArea).getId(), "", sortType);
                }
                break;
        }
    }

    // 切换区域/工种筛选弹窗
    public void setSelectState(int selectType) {
        // Works as a toggle. If the popup is open, it is closed and the arrow icon reset.
        // Otherwise it opens under ll_area with brandData (code 2) or under ll_type with typeData
        // (code 3), preselecting the current index.
        if (popupWindow.hasShowing()) {
            dissPopWindow();
            popupWindow.hidden();
        } else {
            iv_area_icon.setImageResource(R.drawable.arrow_up_unsel);

            // 展示PopupWindow
            if (selectType == 1) {
                if (curIndexArea > -1) {
                    iv_area_icon.setImageResource(R.drawable.arrow_up_sel);
                }
                popupWindow.initPopupWindow(this, ll_area, R.layout.item_service_popwindow, brandData, curIndexArea, 2);
            } else {
                if (curIndexType > -1) {
                    iv_area_icon.setImageResource(R.drawable.arrow_up_sel);
                }
                popupWindow.initPopupWindow(this, ll_type, R.layout.item_service_popwindow, typeData, curIndexType, 3);
            }
            popupWindow.show(1);
        }
    }

    public void dissPopWindow() {
        // Resets iv_area_icon to the down arrow. It uses the selected variant when the index
        // matching workerType is above -1.
        iv_area_icon.setImageResource(R.drawable.arrow_down_unsel);
        if (workerType == 1) {
            if (curIndexArea > -1) {
                iv_area_icon.setImageResource(R.drawable.arrow_down_sel);
            }
        } else {
            if (curIndexType > -1) {
                iv_area_icon.setImageResource(R.drawable.arrow_down_sel);
            }
        }
    }

    /**
     * 按所选区域或工种刷新列表
     *
     * @param curIndex
     * @param type
     */
    public void refreshMaterialData(int curIndex, int type) {

        // type 2 matches the code setSelectState passes for the area popup, and any other value is
        // treated as a type choice.
        if (type == 2) {
            tv_area_name.setText(brandData.get(curIndex).getShortName());
        } else {
            tv_type_name.setText(typeData.get(curIndex).getShortName());
        }
        pageNo = 1;
        requestType = 1;
        // The index is stored before the request, so this request and later load-more calls use
        // the new filter. For example, picking brandData index 3 for foremen sends
        // brandData.get(3).getId() with page 1.
        if (type == 2) {
            curIndexArea = curIndex;
        } else {
            curIndexType = curIndex;
        }
        if (workerType == 1) {
            presenter.getMoreForemanTeam(pageNo, requestType, brandData.get(curIndexArea).getId(), "");
        } else {
            presenter.getServiceWorkerPage(pageNo, requestType, curIndexType, "",
                    brandData.get(curIndexArea).getId(), "", sortType);
        }
    }


    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean resourceDesignListResultBean, int type) {
        dissLoading();
        if (resourceDesignListResultBean.getErrorCode().equals("008")) {//无数据
            // Only finishes a refresh. cv_home_baopin is shown here when nothing is listed; a
            // later successful page hides it.
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            if (recyclerBeans.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
        } else if (resourceDesignListResultBean.getErrorCode().equals("015")) {// 没有更多了
            // Only a running load-more is finished here, and pageNo keeps its raised value.
            if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            ToastUtil.showToast("暂无更多数据");
        } else if (resourceDesignListResultBean.getErrorCode().equals("0")) {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            } else if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }


            // type is the requestType sent with the request. A value of 1 drops the old rows first
            // and any other value appends, so load-more pages accumulate.
            if (type == 1) {
                recyclerBeans.clear();
            }
            recyclerBeans.addAll(resourceDesignListResultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            cv_home_baopin.setVisibility(View.GONE);

        }
    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean teamAndCaseResultBean) {

    }

    @Override
    public void getServiceSuccuss(ServiceResultBean serviceResultBean) {

    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean workerTeamDetailsResultBean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean substationCityBean) {
        dissLoading();
        if (substationCityBean.getErrorCode().equals("0")) {
            // Clearing first keeps a refresh from duplicating cities. The extra entry is re-added
            // at index 0, so curIndexArea keeps pointing at the same position.
            brandData.clear();
            SubstationCityBean.DataBean bean1 = new SubstationCityBean.DataBean("", "全国");
            brandData.add(bean1);
            brandData.addAll(substationCityBean.getData());
            // curIndexArea survives refreshes, so the area label and the first-page request keep
            // the earlier choice as long as the new list is at least that long.
            tv_area_name.setText(brandData.get(curIndexArea).getShortName());
            pageNo = 1;
            requestType = 1;
            if (workerType == 1) {
                presenter.getMoreForemanTeam(pageNo, requestType, brandData.get(curIndexArea).getId(), "3");
            } else {
                presenter.getServiceWorkerPage(pageNo, requestType, curIndexType, "",
                        brandData.get(curIndexArea).getId(), "", sortType);
            }
        } else {
            // On a non-zero code only the server message is shown. No list request is made, and
            // brandData keeps its earlier contents.
            ToastUtil.showToast(substationCityBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls the view fields, so nothing may touch them after
        // this.
        ButterKnife.unbind(this);

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_worker_list;
    }
}
