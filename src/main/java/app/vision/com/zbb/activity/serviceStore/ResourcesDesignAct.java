/*
 * Presents the design resources screen, made of a fixed four-column grid of eight design
 * categories and a vertical list of designers fetched through ServicePresenter. onCreate shows a
 * loading indicator, requests the designer data, and then sets up pull-to-refresh and both lists.
 * The reply comes back through getDesignResourcesSuccuss, which stops the loader and any refresh
 * gesture. Depending on the error code, it then either replaces materialsHotDatas or leaves it,
 * and toggles the cv_home_baopin layout. Category taps open the resource list with a designType,
 * designer rows open WorkersDetailsAct, and the header buttons lead to other screens.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CaseBean;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.TeamBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ResourcesDesignAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {

    @Bind(R.id.home_fragment_recycler)
    RecyclerView homeFragmentRecycler;
    @Bind(R.id.home_srl)
    SmartRefreshLayout homeSrl;
    @Bind(R.id.cv_home_baopin)
    LinearLayout cv_home_baopin;
    @Bind(R.id.rv_hot)
    RecyclerView rv_hot;
    @Bind(R.id.ll_design_case)
    LinearLayout ll_design_case;
    @Bind(R.id.ll_design_soft)
    LinearLayout ll_design_soft;
    @Bind(R.id.tv_resource_more)
    TextView tv_resource_more;

    /**
     * Category entries for the top grid, built once from titlesButton and icons.
     */
    private List<HomeFragmentRecyclerBean> recyclerBeans;
    /**
     * The two adapters come from different packages: singleReAdpt (widget.recycler) drives the
     * category grid, and teamAdapter (widget.recyclerview) drives the designer list.
     */
    private SingleReAdpt<HomeFragmentRecyclerBean> singleReAdpt;
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt teamAdapter;
    private Context mContext;
    /**
     * titlesButton and icons are parallel arrays, so entry i pairs the i-th title with the i-th
     * icon and both must keep the same length. A title's index plus one is the designType sent to
     * the list screen.
     */
    private String[] titlesButton = {"住宅设计", "工装设计", "软装设计", "平面设计", "园林设计", "灯光设计", "图纸深化", "3D设计",};
    private int[] icons = {R.drawable.icon_zzsj, R.drawable.icon_gzsj, R.drawable.icon_rzsj, R.drawable.icon_pmsj,
            R.drawable.icon_ylsj, R.drawable.icon_dgsj, R.drawable.icon_tzsh, R.drawable.icon_3dsj};

    /**
     * Designer rows displayed by teamAdapter. The list is never reassigned; it is only cleared and
     * refilled in place, each time followed by notifyDataSetChanged.
     */
    private List<TeamBean> materialsHotDatas = new ArrayList<>();//热销item列表

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_resource_design;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    /**
     * Unlike NodesPicAct, this screen reacts to no events.
     */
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
        mContext = this;
        showLoading(this);
        // getDesignResourcesSuccuss depends on homeSrl and on teamAdapter, which initRefresh and
        // initPackageRecycler set up below.
        presenter.getDesignResources();
        initRefresh();
        initRecyclerData();
        initPackageRecycler();
    }

    /**
     * This screen uses only getDesignResourcesSuccuss; the other ServiceView callbacks do nothing.
     */
    @Override
    public void getServiceSuccuss(ServiceResultBean serviceResultBean) {

    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean teamAndCaseResultBean) {

    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean workerTeamDetailsResultBean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean substationCityBean) {

    }

    /**
     * 通过presenter获取到数据，在显示之前
     */
    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean resourceDesignBean) {
        // The loader is dismissed for every reply. Codes other than "008", "015" and "0" change
        // nothing else on screen.
        dissLoading();
        // With "008", any pull-to-refresh is ended, the list is emptied and cv_home_baopin is
        // shown in its place.
        if (resourceDesignBean.getErrorCode().equals("008")) {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            materialsHotDatas.clear();
            teamAdapter.notifyDataSetChanged();
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
            return;
        } else if (resourceDesignBean.getErrorCode().equals("015")) {
            //加载更多数据
            if (homeSrl.isLoading()) {
                // With "015", the list stays as it is; only a running load-more is ended and a
                // no-more-data toast is shown.
                homeSrl.finishLoadmore();
            }
            ToastUtil.showToast("暂无更多数据");
            return;
        } else if (resourceDesignBean.getErrorCode().equals("0")) {
            // With "0", whichever gesture is active is ended. The list is then replaced by
            // getData().getDesignerData() and cv_home_baopin is hidden.
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            } else if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            materialsHotDatas.clear();
            materialsHotDatas.addAll(resourceDesignBean.getData().getDesignerData());
            teamAdapter.notifyDataSetChanged();
            cv_home_baopin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean resourceDesignListBean, int designType) {

    }

    private void initRefresh() {
        //关闭加载更多功能
        homeSrl.setEnableLoadmore(false);
        // Pulling down repeats the same request, and getDesignResourcesSuccuss ends the refresh
        // when the reply arrives.
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getDesignResources();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_design_case, R.id.ll_design_soft, R.id.tv_resource_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_resource_more:
                BaseUtils.with(mContext).into(ResourcesDesignListActivity.class);
                break;
            case R.id.ll_design_case:
                BaseUtils.with(mContext).put("caseType", 2).into(MasterCaseActivity.class);
                break;
            case R.id.ll_design_soft:
                Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 热销item的布局
     */
    private void initPackageRecycler() {
        // LinearLayoutManager defaults to vertical, so each designer takes one row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_hot.setLayoutManager(linearLayoutManager);
        teamAdapter =
                new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<TeamBean>(mContext, materialsHotDatas, R.layout.item_resource_design) {
                    @Override
                    public void BindAdapterData(final BaseReHolder holder, int pos, final TeamBean team) {
                        ImageView iv_head = (ImageView) holder.getView(R.id.imgHead);
                        Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + team.getHeadUrl()).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.default_materials_img)
                                .error(R.drawable.default_materials_img).into(iv_head);
                        TextView tv_name = (TextView) holder.getView(R.id.tvName);
                        tv_name.setText(team.getName());
                        TextView tv_price = (TextView) holder.getView(R.id.tvName1);
                        TextView tvSign = (TextView) holder.getView(R.id.tvName2);
                        TextView iv_default = (TextView) holder.getView(R.id.iv_default);
                        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                        // For example, 5 working years and 12 cases give "从业5年|案例12套".
                        tv_price.setText("从业" + team.getWorkingYears() + "年|案例" + team.getCaseNum() + "套");
                        // When StringUtil.isEmpty reports the style as empty, " 无" follows the
                        // label instead.
                        tvSign.setText("擅长：" + (StringUtil.isEmpty(team.getDesignStyle()) ? " 无" : team.getDesignStyle()));
                        // With no cases, the iv_default text takes the picture's place. Otherwise
                        // only the first case's main image is loaded into iv_pic.
                        if (team.getCaseList() == null || team.getCaseList().size() == 0) {
                            iv_default.setVisibility(View.VISIBLE);
                            iv_pic.setVisibility(View.GONE);
                        } else {
                            iv_default.setVisibility(View.GONE);
                            iv_pic.setVisibility(View.VISIBLE);
                            if(team.getCaseList().size() > 0){
                                Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + team.getCaseList().get(0).getMainImgUrl()).asBitmap()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .placeholder(R.drawable.default_materials_img)
                                        .error(R.drawable.default_materials_img).into(iv_pic);
                            }
                        }
                        // Tapping the head opens the same details screen as tapping the row,
                        // passing workerType 2 and the designer's id.
                        iv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //进入详情
                                BaseUtils.with(mContext)
                                        .put("workerType", 2)
                                        .put("id", team.getId())
                                        .into(WorkersDetailsAct.class);
                            }
                        });
                    }
                };
        rv_hot.setAdapter(teamAdapter);
        // The row listener looks the designer up by adapter position in materialsHotDatas, the
        // same list the adapter displays.
        teamAdapter.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(final RecyclerView parent, View view, final int position) {
                BaseUtils.with(mContext)
                        .put("workerType", 2)
                        .put("id", materialsHotDatas.get(position).getId())
                        .into(WorkersDetailsAct.class);
            }
        });
    }

    /**
     * Eight titles give eight entries in array order, and the grid is built right after them.
     */
    private void initRecyclerData() {
        recyclerBeans = new ArrayList<>();
        for (int i = 0; i < titlesButton.length; i++) {
            HomeFragmentRecyclerBean homeFragmentRecyclerBean = new HomeFragmentRecyclerBean(icons[i], titlesButton[i]);
            recyclerBeans.add(homeFragmentRecyclerBean);
        }
        initRecycler();
    }

    /**
     * 只适合列表数据展示
     */
    private void initRecycler() {
        // Four columns, so the eight categories form two rows of four.
        GridLayoutManager layout = new GridLayoutManager(mContext, 4);
        homeFragmentRecycler.setLayoutManager(layout);
        singleReAdpt =
                new SingleReAdpt<HomeFragmentRecyclerBean>(mContext, recyclerBeans, R.layout.home_fragment_item) {
                    @Override
                    public void BindAdapterData(app.vision.com.zbb.widget.recycler.BaseReHolder holder, int pos, final HomeFragmentRecyclerBean homeFragmentRecyclerBean) {
                        TextView title = (TextView) holder.getView(R.id.home_fragment_item_title);
                        ImageView icon_point = (ImageView) holder.getView(R.id.item_point_icon);
                        ImageView icon = (ImageView) holder.getView(R.id.home_fragment_item_icon);
                        title.setText(homeFragmentRecyclerBean.getTitle());
                        // The entry was built from a drawable id in icons, and Glide loads that
                        // icon into the cell.
                        Glide.with(mContext).load(homeFragmentRecyclerBean.getIcon()).into(icon);
                    }
                };
        homeFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Constant.key is read from SharedUtils only while it is still null.
                if (Constant.key == null) {
                    Constant.key = SharedUtils.getString("key");
                }
                // Positions 0 to 7 map to designType 1 to 8; for example, "软装设计" at position 2
                // sends designType 3. Any other position is ignored.
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        BaseUtils.with(mContext)
                                .put("designType", position + 1)
                                .into(ResourcesDesignListActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the superclass teardown nulls the seven bound view fields.
        ButterKnife.unbind(this);
    }

    @Override

    public void onResume() {
        super.onResume();
    }

}
