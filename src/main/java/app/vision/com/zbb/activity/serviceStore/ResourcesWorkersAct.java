/*
 * Shows a screen of decoration workers, worker teams and project cases, with six trade tabs that
 * filter the worker list. onCreate binds the views and installs the pull-to-refresh and tab
 * listeners before adding the tabs. Adding the first tab selects it, which runs refreshData and
 * asks the presenter for teams-and-cases and for one page of workers of the selected trade.
 * Results come back through the ServiceView callbacks: getTeamAndCaseSuccuss replaces the team and
 * case lists and rebuilds their adapters, and getDesignResourcesListSuccuss refills the worker
 * list in place. Each worker row opens a chat through JMessage, registering the worker's IM
 * account first when needed, or opens a call dialog that can dial, copy or save the number.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.bean.CaseBean;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.ServiceWorkerBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.TeamBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recycler.ReItemDivider;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

/**
 * The activity is also the ServiceView its presenter reports to, and several of those callbacks
 * are left empty here.
 */
public class ResourcesWorkersAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {
    /**
     * These view fields are package-private because the generated ViewBinder in the same package
     * assigns them directly.
     */
    ImageView iv_back;

    TextView tv_more_case;

    TextView tv_more_worker;
    RecyclerView homeFragmentRecycler;
    SmartRefreshLayout homeSrl;
    LinearLayout cv_home_baopin;
    RecyclerView rv_hot;
    TabLayout tabReflex;
    TextView tv_more;
    RecyclerView recycler_case;
    /**
     * Zero-based position of the selected tab. refreshData sends it plus one, so picking 电工 at
     * position 1 requests type 2.
     */
    private int currentIndex;
    /**
     * Team-grid adapter, replaced on every successful team response; it is null only before the
     * first one, and initRecycler relies on that to add its dividers a single time.
     */
    private SingleReAdpt singleReAdpt;
    /**
     * Tab labels in display order; a label's index plus one is the type value sent to the
     * presenter.
     */
    private String[] tabList = {"水暖工", "电工", "木工", "瓦工", "油漆工", "安装工"};
    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }
    private Context mContext;
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Either of these two event codes closes the screen; any other event is ignored.
        if(eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD||eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE){
            finish();
        }
    }
    /**
     * Each team response replaces this list object instead of refilling it, which is why
     * initRecycler has to build a new adapter. The click listener reads the field at click time,
     * so it always indexes the current list.
     */
    private List<TeamBean> recyclerTeamBeans =new ArrayList<>();
    private List<CaseBean> recyclerCaseBeans = new ArrayList<>();
    /**
     * The worker list is cleared and refilled in place, so singleReAdpt3 keeps pointing at the
     * same object for the life of the screen.
     */
    private List<TeamBean> materialsHotDatas = new ArrayList<>();
    private SingleReAdpt singleReAdpt3;
    private SingleReAdpt singleReAdptCase;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because every init call below dereferences the bound view
        // fields.
        ButterKnife.bind(this);
        mContext = this;
        initRefresh();
        // The tab listener has to exist before refreshTab adds the tabs; otherwise the automatic
        // selection of the first tab would not trigger the initial load.
        initTab();
        refreshTab();
        initPackageRecycler();

    }

    private void initRefresh() {
        // Only pull-down refresh is enabled, although the result handlers still check isLoading as
        // well.
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads both the teams-and-cases and the worker page for the tab
                // that is currently selected.
                refreshData();
            }
        });
    }

    /**
     * Rebuilds the two-column team grid around the current recyclerTeamBeans and is called after
     * each successful team response. The layout manager and adapter are replaced on every call.
     */
    private void initRecycler() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        homeFragmentRecycler.setLayoutManager(gridLayoutManager);
        // Decorations add up on each call, so the dividers are added only on the first build,
        // while no adapter exists yet.
        if (singleReAdpt == null) {
            homeFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.textgray), ReItemDivider.Orientation.HORIZONTAL));
            homeFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.textgray), ReItemDivider.Orientation.VERTICAL));
        }
        singleReAdpt = new SingleReAdpt<TeamBean>(mContext, recyclerTeamBeans,  R.layout.item_resources_worker_team) {
            public void BindAdapterData(BaseReHolder holder, int position, final TeamBean team) {
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvPYCount = (TextView) holder.getView(R.id.tv_owner);
                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
                RecyclerView recycler = (RecyclerView) holder.getView(R.id.recycler);
                StringBuilder gongzhong = new StringBuilder();
                // Joins the trade names with 、 and then drops the trailing separator. For example,
                // ["木工","瓦工"] becomes "木工、瓦工、", then "拥有木工、瓦工". An empty list leaves length 0 and
                // shows 暂无工人.
                for (int i = 0; i < team.getWorkerTypeNames().size(); i++) {
                    gongzhong.append(team.getWorkerTypeNames().get(i));
                    gongzhong.append("、");
                }
                if(gongzhong.length()>1){
                    gongzhong.deleteCharAt(gongzhong.length() - 1);
                    tvPYCount.setText("拥有" + gongzhong.toString());
                }else{
                    tvPYCount.setText("暂无工人");
                }
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
                List<ServiceWorkerBean> listTeam = new ArrayList<>();
                // A team of more than seven shows the first six avatars plus a blank bean as the
                // seventh item, which the inner adapter draws as a dot. For example, 10 workers
                // give 6 avatars and a dot, and exactly 7 workers show all 7 avatars.
                if (team.getWorkerData().size()>7){
                    for(int i =0;i<6;i++){
                        listTeam.add(team.getWorkerData().get(i));
                    }
                    listTeam.add(new ServiceWorkerBean());
                }else{
                    // With seven workers or fewer, the team's own list is handed to the inner
                    // adapter directly.
                    listTeam = team.getWorkerData();
                }
                // Each bound team row gets a new horizontal avatar adapter, built from that row's
                // own worker list.
                SingleReAdpt singleReAdpt2 = new SingleReAdpt<ServiceWorkerBean>(mContext, listTeam,  R.layout.worker_icon_item) {
                    public void BindAdapterData(BaseReHolder holder, int position, ServiceWorkerBean workerBean) {
                        ImageView imgHead = (ImageView) holder.getView(R.id.iv_icon);
                        ImageView imgDot = (ImageView) holder.getView(R.id.iv_icon_dot);
                        // Position 6 is the dot only when the list was truncated; with exactly
                        // seven workers, position 6 is a real avatar.
                        if (position==6 && team.getWorkerData().size()>7){
                            imgHead.setVisibility(View.GONE);
                            imgDot.setVisibility(View.VISIBLE);
                        }else{
                            imgHead.setVisibility(View.VISIBLE);
                            imgDot.setVisibility(View.GONE);
                            // Avatar URLs are the image host prefix, a slash and the stored path.
                            // default_round fills the view while loading and if the load fails.
                            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + workerBean.getHeadImg())
                                    .error(R.drawable.default_round)
                                    .placeholder(R.drawable.default_round)
                                    .dontAnimate()
                                    .into(imgHead);
                        }

                    }
                };
                recycler.setAdapter(singleReAdpt2);
                tvName.setText(team.getName());
                // An empty head URL sets the default image directly and makes no Glide request.
                if (TextUtils.isEmpty(team.getHeadUrl())) {
                    imgHead.setImageResource(R.drawable.default_round);
                } else {
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + team.getHeadUrl())
                            .error(R.drawable.default_round)
                            .into(imgHead);
                }
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int pos) {
                // Opens the team page, passing the tapped team's id under the key id.
                BaseUtils.with(mContext)
                        .put("id",recyclerTeamBeans.get(pos).getId())
                        .into(WorkersTeamAct.class);

            }
        });

    }
    /**
     * 装修工列表的recycler
     */
    private void initPackageRecycler() {

        // Builds the vertical worker list once in onCreate. Its data is swapped later by
        // getDesignResourcesListSuccuss.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Dividers in both orientations are added to the worker list, using the line_spe colour.
        rv_hot.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.line_spe), ReItemDivider.Orientation.HORIZONTAL));
        rv_hot.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.line_spe), ReItemDivider.Orientation.VERTICAL));
        rv_hot.setLayoutManager(manager);
        singleReAdpt3 = new SingleReAdpt<TeamBean>(mContext,  materialsHotDatas,  R.layout.item_worker) {

            public void BindAdapterData(BaseReHolder holder, int position, final TeamBean item) {   //相当于adapter的时候getview方法
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
                ImageView imgChat = (ImageView) holder.getView(R.id.imgChat);
                ImageView imgCall = (ImageView) holder.getView(R.id.imgCall);
                TextView tvYear = (TextView) holder.getView(R.id.tv_owner);
                // The subtitle is the trade names followed by the years worked. An empty work type
                // gives "无、从业5年". Comma-separated ids are each mapped through
                // MyUtil.getWorkTypeName with 、 after each, so "1,3" gives name1、name3、从业5年. A
                // single id gives name、从业5年.
                if(StringUtil.isEmpty(item.getWorkType())){
                    tvYear.setText("无、"+"从业"+item.getWorkingYears()+"年");
                }else {
                    if(item.getWorkType().contains(",")){//如果保存中有逗号,表示有多个工种,进行拆分获取工种id和工种名称
                        String[] split = item.getWorkType().split(",");//拆分
                        StringBuilder name = new StringBuilder();
                        for (int i = 0; i<split.length;i++){
                            name.append(MyUtil.getWorkTypeName(split[i])+"、");
                        }
                        tvYear.setText(name.toString()+"从业"+item.getWorkingYears()+"年");
                    }else {
                        tvYear.setText(MyUtil.getWorkTypeName(item.getWorkType())+"、从业"+item.getWorkingYears()+"年");
                    }
                }

                tvName.setText(item.getName());
                if (TextUtils.isEmpty(item.getHeadUrl())) {
                    imgHead.setImageResource(R.drawable.default_round);
                } else {
                    Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + item.getHeadUrl())
                            .error(R.drawable.default_round)
                            .into(imgHead);
                }
                imgChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading view shown here is dismissed by each path through
                        // contactBuyer, either directly or after the registration attempt.
                        showLoading(mContext);
                        presenter.updConsultNum(item.getId());//接口统计咨询量
                        // "99" becomes the storeType extra if the worker's IM account has to be
                        // registered first.
                        contactBuyer(item,"99");
                    }
                });

                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A worker without a mobile number gets a toast instead of the call
                        // dialog.
                        if (StringUtil.isEmpty(item.getMobile())){
                            Toast.makeText(mContext, "电话未填", Toast.LENGTH_SHORT).show();
                        }else {
                            showCallDialog(item.getMobile(), item.getName());
                        }
                    }
                });
            }
        };

        rv_hot.setAdapter(singleReAdpt3);
        singleReAdpt3.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int pos) {
                // Opens the worker details page with workerType 1 and the id from the current list
                // at the tapped position.
                BaseUtils.with(mContext)
                        .put("workerType",1)
                        .put("id", materialsHotDatas.get(pos).getId())
                        .into(WorkersDetailsAct.class);

            }
        });

    }
    /**
     * 案例的recycler
     */
    private void initCaseRecycler() {

        // Builds the two-column case grid anew on each team response, without dividers and without
        // the null check used for the team grid.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recycler_case.setLayoutManager(gridLayoutManager);
        // The case images skip the disk cache, so they are fetched again whenever the memory cache
        // misses.
        singleReAdptCase = new SingleReAdpt<CaseBean>(getActivity(), recyclerCaseBeans, R.layout.item_resources_worker_case) {
            public void BindAdapterData(BaseReHolder holder, int position, final CaseBean item) {
                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                // 根据图片URL给imageview赋值
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getMainImgUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgMain);
                // Style, house type and area are stored as codes and shown as labels. Each code is
                // looked up in the lists from Constant.baseInfo, and if several entries match, the
                // last one wins.
                TextView tvTyple = (TextView) holder.getView(R.id.tv_type);
                TextView tvStyle = (TextView) holder.getView(R.id.tv_style);
                TextView tvArea = (TextView) holder.getView(R.id.tv_area);
                //风格
                for (int i = 0; i < Constant.baseInfo.getBody().getStyleTypeList().size(); i++) {
                    // equals is called on the list value, so a null code on the case simply
                    // matches nothing.
                    if (Constant.baseInfo.getBody().getStyleTypeList().get(i).getValue().equals(item.getCaseStyle())){
                        tvStyle.setText(Constant.baseInfo.getBody().getStyleTypeList().get(i).getLabel());
                    }
                }
                //户型
                for (int i = 0; i < Constant.baseInfo.getBody().getHouseTypesList().size(); i++) {
                    if (Constant.baseInfo.getBody().getHouseTypesList().get(i).getValue().equals(item.getHouseType())) {
                        tvTyple.setText(Constant.baseInfo.getBody().getHouseTypesList().get(i).getLabel());
                    }
                }
                //面积
                for (int i = 0; i < Constant.baseInfo.getBody().getHouseAreaList().size(); i++) {
                    if (Constant.baseInfo.getBody().getHouseAreaList().get(i).getValue().equals(item.getHouseArea())) {
                        tvArea.setText(Constant.baseInfo.getBody().getHouseAreaList().get(i).getLabel());
                    }
                }
            }

        };
        recycler_case.setAdapter(singleReAdptCase);
        singleReAdptCase.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int pos) {
                // Opens the case detail page. The logo and thumb keys both get the main image URL,
                // and the style-name key falls back to "" when the remarks are empty.
                BaseUtils.with(mContext)
                        .put("houseCaseId",recyclerCaseBeans.get(pos).getId())
                        .put("houseCaseUrl", recyclerCaseBeans.get(pos).getUrl())
                        .put("houseCaseName",recyclerCaseBeans.get(pos).getCaseRemarks())
                        .put("houseCaseLogo",recyclerCaseBeans.get(pos).getMainImgUrl())
                        .put("hoseCaseThumb",recyclerCaseBeans.get(pos).getMainImgUrl())
                        .put("hoseCaseUserName",recyclerCaseBeans.get(pos).getUserName())
                        .put("hoseCaseStyleName", TextUtils.isEmpty(recyclerCaseBeans.get(pos).getCaseRemarks())?"":recyclerCaseBeans.get(pos).getCaseRemarks())
                        .into(HouseCaseDetailActivity.class);

            }
        });

    }

    @Override
    public int getContentViewLayoutId() {
        // The layout inflated for this activity must contain every id the ViewBinder looks up.
        return R.layout.act_resources_worker;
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

    @Override
    public View getLoadingTargeView() {
        // Returns null, so no view is named as the target for a loading view.
        return null;
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getServiceSuccuss(ServiceResultBean bean) {

    }

    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean bean) {

    }

    /**
     * Handles the worker-list result by error code. "0" replaces the list and shows the
     * empty-state view if no records came back. "015" only stops load-more and shows a
     * no-more-data toast, keeping the list. "008" clears the list and shows the empty-state view.
     * Any other code does nothing beyond dismissing the loading view.
     */
    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean bean, int atFootFlag) {
        dissLoading();
        if (!bean.getErrorCode().equals("008")){
            if (bean.getErrorCode().equals("015")) {
                if (homeSrl.isLoading()) {
                    homeSrl.finishLoadmore();
                }
                ToastUtil.showToast("暂无更多数据");
            }else if (bean.getErrorCode().equals("0")){
                if (homeSrl.isRefreshing()) {
                    homeSrl.finishRefresh();
                }else if (homeSrl.isLoading()) {
                    homeSrl.finishLoadmore();
                }
                materialsHotDatas.clear();
                // The records replace the whole list, because refreshData always asks for page 1.
                materialsHotDatas.addAll(bean.getData().getRecords());
                singleReAdpt3.notifyDataSetChanged();
                // cv_home_baopin is the empty-state view, visible only while the worker list has
                // no entries.
                if (materialsHotDatas.size() == 0) {
                    cv_home_baopin.setVisibility(View.VISIBLE);
                } else {
                    cv_home_baopin.setVisibility(View.GONE);
                }
            }
        }else{
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            // For "008" the list is emptied, so the check below always shows the empty-state view.
            materialsHotDatas.clear();
            singleReAdpt3.notifyDataSetChanged();
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }

        }
    }





    @Override
    public void getCitySuccuss(SubstationCityBean bean) {

    }



    /**
     * Receives the four clicks wired by the ViewBinder. The same WorkersListAct opens with
     * workerType 1 from tv_more_worker and workerType 2 from tv_more, and the case list opens with
     * caseType 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_more_case://案例
                BaseUtils.with(mContext).put("caseType",1).into(MasterCaseActivity.class);
                break;
            case R.id.tv_more_worker://装修工
                BaseUtils.with(mContext).put("workerType",1).into(WorkersListAct.class);
                break;
            case R.id.tv_more://班组
                BaseUtils.with(mContext).put("workerType",2).into(WorkersListAct.class);
                break;
        }
    }

    /**
     * Stops any running refresh or load-more whatever the result. Only on "0" are the team and
     * case lists replaced and both adapters rebuilt; any other code keeps the old lists on screen.
     */
    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean bean) {
        dissLoading();
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        }
        if (homeSrl.isLoading()) {
            homeSrl.finishLoadmore();
        }
        if(bean.getErrorCode().equals("0")){
            // A new list object is assigned here, and the old adapter still holds the previous
            // list, so initRecycler must run before the new data can show.
            recyclerTeamBeans = bean.getData().getTeam();
            initRecycler();
            recyclerCaseBeans = bean.getData().getCases();
            initCaseRecycler();

        }
    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so nothing may use them after
        // this point.
        ButterKnife.unbind(this);
    }


    private void initTab() {
        // Every selection stores the new position and reloads. Tapping the tab that is already
        // selected goes to onTabReselected and reloads nothing.
        tabReflex.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tabReflex.getSelectedTabPosition();
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    private void refreshData() {
        presenter.getForemanTeamAndCase();
        // The third argument is the one-based trade index, so 木工 at position 2 sends 3. The other
        // arguments are the same on every call.
        presenter.getServiceWorkerPage(1,1, currentIndex + 1,"","","","2");

    }

    /**
     * Clearing first means repeated calls never duplicate tabs. The first addTab after the clear
     * selects tab 0 and fires the tab listener.
     */
    private void refreshTab() {
        tabReflex.removeAllTabs();
        for (int i = 0; i < tabList.length; i++) {
            tabReflex.addTab(tabReflex.newTab().setText(tabList[i]));
        }
        // Reflex resizes each tab to the width of its text once the tabs are in the view tree.
        reflex(tabReflex);
    }
    private void reflex(final TabLayout tabLayout) {
        // Posting defers the work until the TabLayout has been attached and laid out. The text
        // width can still be 0 at that point, and the loop below handles that case.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    // For example, on a screen with density 3.0 this is 10 × 3 + 0.5 = 30.5,
                    // truncated to 30 px.
                    int dp10 = dip2px(tabLayout.getContext(), 10F);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // With the padding removed, the tab is exactly as wide as its text, and
                        // the 10dp margins on each side leave 20dp between neighbouring tabs.
                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度，tab宽度与文字宽度一致
                        int width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports width 0. measure(0,
                        // 0) passes UNSPECIFIED specs, which gives its natural text width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp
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
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating; 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Looks up the worker's IM user by the worker's user name. On success it opens ChatActivity,
     * titled with the note name, else the nickname, else the user name. The type is passed through
     * to registerJpushIm when the account does not exist yet.
     */
    private void contactBuyer(final TeamBean item, final String type) {
        final String mBuyerId = item.getUserName();
        final String detailTitle = item.getName();
        // Without a user name there is nothing to look up, so the method dismisses loading and
        // stops with a toast.
        if (mBuyerId == null) {
            // 卖家账户出错
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(mBuyerId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                // responseCode is checked before info is used; only code 0 dereferences it.
                if (responseCode == 0) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", info.getUserName());
                    intent.putExtra("targetAppKey", info.getAppKey());
                    String username = info.getNotename();
                    if (TextUtils.isEmpty(username)) username = info.getNickname();
                    if (TextUtils.isEmpty(username)) username = info.getUserName();
                    intent.putExtra("conv_title", username);
                    intent.putExtra("storeType", info.getExtra("storeType"));//店铺类型
                    intent.putExtra("detailTitle", detailTitle);
                    // When no local single conversation exists yet, one is created and a
                    // createConversation event is posted on JMessage's EventBus, so that
                    // subscribers learn of it before the chat opens.
                    if (JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey()) == null) {
                        Conversation conv = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation)
                                .setConversation(conv).build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {//先注册极光im再重试
                    // A successful registration calls contactBuyer again, so the chat opens on
                    // that second lookup.
                    registerJpushIm(item,type);
                }else if (responseCode == 871300) {//离线提示
                    dissLoading();
                    OffLineNoticeDialog.getInstance(mContext,getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }

    /**
     * Registers an IM account under the worker's user name, with a password derived from that name
     * by CreateSignUtils. The extras carry the worker's name, head image, mobile, the given store
     * type, and the worker id of the logged-in account.
     */
    private void registerJpushIm(final TeamBean item,  final String type) {
        //注册极光im
        final String mBuyerId = item.getUserName();
        final String detailTitle = item.getName();
        final String userPassword = CreateSignUtils.passWord(mBuyerId);//密码
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String, String> extras = new HashMap<>();
        // Constant.accountResult must already hold the logged-in account's data, because this
        // chain dereferences it with no null checks.
        String userId = Constant.accountResult.getData().getWorker().getId();
        String address = "" ;
        userInfo.setAddress(address);//地址
        // The nickname is set to the user name itself, not to the display name stored under
        // detailTitle.
        userInfo.setNickname(item.getUserName());//昵称
        extras.put("detailTitle",detailTitle);//名称
        extras.put("headUrl", item.getHeadUrl());//头像
        extras.put("tel1",item.getMobile());//电话
        extras.put("tel2",item.getMobile());//电话
        extras.put("storeType", type);//店铺类型
        extras.put("userId", userId);//用户id

        userInfo.setExtras(extras);
        JMessageClient.register(mBuyerId, userPassword, userInfo, new BasicCallback() {
            @Override
            public void gotResult(final int status, String desc) {
                if (status == 0) {
                    // The new credentials are saved to preferences before the retry.
                    SharePreferenceManager.setRegisterName(mBuyerId);
                    SharePreferenceManager.setRegistePass(userPassword);
                    contactBuyer(item,type);
                } else {
                    // A failed registration is reported through HandleResponseCode and ends the
                    // attempt without a retry.
                    HandleResponseCode.onHandle(mContext, status, false);
                    dissLoading();
                }
            }
        });
    }
    private void showCallDialog(final String phone, final String name) {
        // Shows a bottom dialog with four actions: cancel, call, copy and save to contacts. Each
        // action dismisses the dialog after it runs.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
                        TextView tvName = (TextView) viewHolder.getView(R.id.tvName);
                        TextView tvPhoenNum = (TextView) viewHolder.getView(R.id.tvPhone);
                        TextView tvCancel = (TextView) viewHolder.getView(R.id.tvCance);
                        TextView tvCall = (TextView) viewHolder.getView(R.id.tvCall);
                        TextView tvCope = (TextView) viewHolder.getView(R.id.tvCopy);
                        TextView tvSave = (TextView) viewHolder.getView(R.id.tvSave);
                        tvName.setText(name);
                        tvPhoenNum.setText(phone);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // callPhone may only ask for permission, and the dialog closes
                                // whether or not the call actually starts.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCope.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipDataUtils.getInstance(mContext).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                saveAddressBook(phone,name);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }
    private void callPhone(String phone) {
        //拨打电话权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Without CALL_PHONE permission, the method either shows a rationale toast or requests
            // the permission with request code 9. Neither branch dials, so the user has to tap
            // call again after granting.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, mContext);
        }
    }
    private void saveAddressBook(String phone,String name) {
        // All three permissions are required to save the contact. If any one is missing, all three
        // are requested together with code 10, and nothing is saved on this tap.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            CallPhoneUtils.saveAddressBook(phone,name,mContext);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        }
    }
}
