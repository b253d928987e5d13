/*
 * Shows a paged list of people or companies for one of five categories chosen by the "roleType"
 * intent extra, with two title tabs for categories 1 and 3. roleType and the tab index curIndex
 * set the serviceType or storeType that getData sends to RolePresenter. Results come back through
 * getRoleListSuccuss or getRoleCompanyListSuccuss, which write into roleDatas, the list the
 * adapter reads. pageNo is shared state: refresh and tab switches reset it to 1 so results replace
 * the list, and load-more raises it so results append. Each row offers an IM chat that registers
 * the target user on one status code and then retries, plus a call dialog whose actions check
 * runtime permissions first.
 */
package app.vision.com.zbb.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.RoleResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.presenter.RolePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.ScreenUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.RoleView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.entity.Event;
import jiguang.chat.entity.EventType;
import jiguang.chat.utils.HandleResponseCode;
import jiguang.chat.utils.SharePreferenceManager;

public class RoleActivity extends MvpActivity<RoleView, RolePresenter> implements RoleView {
    /**
     * View fields are filled by RoleActivity$$ViewBinder when ButterKnife.bind runs and are set to
     * null again by unbind in onDestroy.
     */
    RelativeLayout rl_title;
    TextView tv_title;
    LinearLayout rl_title_tab;
    ImageView iv_back;
    TextView tv_title_designer;
    TextView tv_title_studio;

    SmartRefreshLayout refresh_role;
    RecyclerView recycler_role;
    LinearLayout ll_nodata;
    ImageView iv_nodata;
    TextView tv_nodata;

    /**
     * Category read from the intent, defaulting to 1. Only values 1 to 5 are handled; any other
     * value sets no title, sends no request and picks no row layout.
     */
    private int roleType;
    private int curIndex;//0号是设计师/家装公司，1号是设计工作室/工装公司
    /**
     * Page number sent with each request, starting at 1. The result handlers compare it to 1 to
     * decide between replacing and appending rows.
     */
    private int pageNo=1;
    private Context mContext;
    private int serviceType;//设计师为6  设计工作室是1   工人是 5  保险金融是3 家装公司storeType 1  工装公司2
    /**
     * Written only for roleType 3: 1 on the first tab and 2 on the second. getData sends it only
     * for that category.
     */
    private int storeType;
    /**
     * The adapter reads roleDatas directly, so list changes show on screen only after
     * notifyDataSetChanged.
     */
    private SingleReAdpt singleReAdpt;
    /**
     * Backing list shared by the adapter, the result handlers (clear on page 1, append otherwise)
     * and the row click listener, which indexes it by position.
     */
    private List<RoleResultBean.BodyBean.RoleBean> roleDatas=new ArrayList<>();

    @Override
    public RolePresenter createPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_role;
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
        // A missing extra gives category 1. refreshServiceType then derives the request parameter
        // from this value and the current curIndex.
        roleType=getIntent().getIntExtra("roleType",1);
        refreshServiceType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before initView and refreshView touch them, and
        // roleType must already hold the category so that initView, getData and initRoleAdapter
        // make matching choices.
        super.onCreate(savedInstanceState);
        // Fills the view fields through RoleActivity$$ViewBinder and wires the back and tab clicks
        // to onViewClicked.
        ButterKnife.bind(this);
        mContext=this;
        showLoading(this);//一打开该页面，数据请求，显示加载框
        initView();//初始化View
        getData();//获取数据
        refreshView();//刷新标签颜色并重新请求数据
        // Builds the adapter over roleDatas and installs the row click, refresh and load-more
        // listeners.
        initRoleAdapter();
    }

    /**
     * Chooses the request by roleType. Category 3 calls getRoleCompanyList with storeType and two
     * empty strings; categories 1, 2, 4 and 5 call getRoleList with serviceType. Example: roleType
     * 1 with curIndex 1 has serviceType 1, so it calls getRoleList(pageNo, 1).
     */
    private void getData() {
        if (roleType==1||roleType==2){//设计师 工人
            presenter.getRoleList(pageNo,serviceType);
        }else if (roleType==3){
           presenter.getRoleCompanyList(pageNo,storeType,"","");//storeType 1家装公司 2工装公司
        }else if (roleType==4||roleType==5){//仓储物流 //保险金融
            presenter.getRoleList(pageNo,serviceType);
        }
    }

    /**
     * 有数据和没数据的布局处理
     */
    private void refreshData() {
        // Visibility depends only on whether roleDatas has rows. The image and text below then
        // pick the empty-state message for the category and, for 1 and 3, the selected tab, so the
        // placeholder always matches the current tab.
        if (roleDatas.size()>0){
            ll_nodata.setVisibility(View.GONE);
            recycler_role.setVisibility(View.VISIBLE);
        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            recycler_role.setVisibility(View.GONE);
        }

        switch (roleType){
            case 1://设计师
                iv_nodata.setImageResource(R.drawable.designer_img_nothing);
                if (curIndex==0){
                    tv_nodata.setText("暂无设计师~");
                }else {
                    tv_nodata.setText("暂无设计工作室~");
                }
                break;
            case 2://工人
                iv_nodata.setImageResource(R.drawable.worker_img_nothing);
                tv_nodata.setText("暂无工人~");
                break;
            case 3://装饰公司
                iv_nodata.setImageResource(R.drawable.company_img_nothing);
                if (curIndex==0){
                    tv_nodata.setText("暂无家装公司~");
                }else {
                    tv_nodata.setText("暂无工装公司~");
                }
                break;
            case 4://仓储物流
                iv_nodata.setImageResource(R.drawable.company_img_nothing);
                tv_nodata.setText("暂无仓储物流~");
                break;
            case 5://保险金融
                iv_nodata.setImageResource(R.drawable.company_img_nothing);
                tv_nodata.setText("暂无保险金融~");
                break;
        }
    }

    private void initView() {
        // Categories 1 and 3 show the two-tab header on the gradient background and set the tab
        // labels. Categories 2, 4 and 5 hide the tabs and show a single title on white. Tab colors
        // are set later by refreshView.
        switch (roleType){
            case 1://设计师
                iv_back.setImageResource(R.drawable.icon_arrow_black_left);
                rl_title.setBackgroundResource(R.drawable.shape_gradient_mine);
                rl_title_tab.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_title_designer .setText("设计师");
                tv_title_studio.setText("设计工作室");
                break;
            case 2://工人
                iv_back.setImageResource(R.drawable.icon_return_black);
                rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                rl_title_tab.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("工人");
                break;
            case 3://装饰公司
                iv_back.setImageResource(R.drawable.icon_arrow_black_left);
                rl_title.setBackgroundResource(R.drawable.shape_gradient_mine);
                rl_title_tab.setVisibility(View.VISIBLE);
                tv_title.setVisibility(View.GONE);
                tv_title_designer .setText("家装公司");
                tv_title_studio.setText("工装公司");
                break;
            case 4://仓储物流
                iv_back.setImageResource(R.drawable.icon_return_black);
                rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                rl_title_tab.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("仓储物流");
                break;
            case 5://保险金融
                iv_back.setImageResource(R.drawable.icon_return_black);
                rl_title.setBackgroundColor(getResources().getColor(R.color.white));
                rl_title_tab.setVisibility(View.GONE);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("保险金融");
                break;
        }
    }

    private void refreshServiceType() {
        // Each case writes either serviceType or storeType, never both, so serviceType keeps its
        // old value while roleType is 3. Example: roleType 3 with curIndex 1 sets storeType to 2,
        // and getData then sends 2 to getRoleCompanyList.
        switch (roleType){
            case 1://设计师
                if (curIndex==0){
                    serviceType=6;
                }else {
                    serviceType=1;
                }
                break;
            case 2://工人
                serviceType=5;
                break;
            case 3://装饰公司
                if (curIndex==0){
                    storeType = 1;
                }else {
                    storeType = 2;
                }
                break;
            case 4://仓储物流
                serviceType=2;
                break;
            case 5://保险金融
                serviceType=3;
                break;

        }
    }

    private void refreshView() {
        // Parameters are recomputed before getData, so the request uses the tab just selected.
        refreshServiceType();
        // Only the tabbed categories color their tabs: the selected tab is white and the other
        // uses white_alpha.
        if (roleType==1||roleType==3){
            if (curIndex==0){
                tv_title_designer.setTextColor(getResources().getColor(R.color.white));
                tv_title_studio.setTextColor(getResources().getColor(R.color.white_alpha));
            }else {
                tv_title_studio.setTextColor(getResources().getColor(R.color.white));
                tv_title_designer.setTextColor(getResources().getColor(R.color.white_alpha));
            }
        }
        getData();
    }

    private void initRoleAdapter() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        recycler_role.setLayoutManager(layoutManager);
        int layoutId=0;
        // Categories 1, 2, 4 and 5 share item_role_list, which holds the nested works list.
        // Category 3 uses the company layout, which holds tv_brand_name instead.
        if (roleType==1||roleType==2){//设计师
            layoutId=R.layout.item_role_list;
        }else if (roleType==3){//装饰公司
            layoutId=R.layout.item_role_list_company;
        }else if (roleType==4||roleType==5){//仓储物流 //保险金融
            layoutId=R.layout.item_role_list;
        }
        // Adds a 5dp gap between rows; the value is converted to pixels through DensityUtil.
        recycler_role.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(5f)));//设置间隔
        singleReAdpt =new SingleReAdpt<RoleResultBean.BodyBean.RoleBean>(getActivity(),roleDatas,layoutId) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, final RoleResultBean.BodyBean.RoleBean item) {
                ImageView imgHead=holder.getView(R.id.imgHead);
                TextView tvName=holder.getView(R.id.tvName);
                TextView tvAccount=holder.getView(R.id.tvAccount);
                ImageView imgChat=holder.getView(R.id.imgChat);
                ImageView imgCall=holder.getView(R.id.imgCall);
                CardView cv=holder.getView(R.id.cv);
                // An empty name is shown as a fixed placeholder character rather than left blank.
                tvName.setText(StringUtil.isEmpty(item.getName())?"无":item.getName());
                tvAccount.setText(item.getUserName());

                if (roleType==1||roleType==2||roleType==4||roleType==5){//设计师 工人 仓储物流 保险金融
                    // The avatar URL is CommonUrl.IMGOSS, a slash and the logo path. Disk caching
                    // is off, so each bind loads it again, and the placeholder and error images
                    // share one drawable.
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getLogoUrl()).asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.designer_img_head_portrait).error(R.drawable.designer_img_head_portrait).into(imgHead);
                    // Each card spans the full width (-1) and is fixed at 195dp high.
                    cv.setLayoutParams(new LinearLayout.LayoutParams(-1, ScreenUtils.dip2px(getActivity(), 195f)));//对每一个列表项设置宽高
                    RecyclerView recyclerWorks=holder.getView(R.id.recycler_role_works);
                    TextView tvWorksNoData=holder.getView(R.id.tv_nodata);
                    // Raw list of works whose items the inner adapter binds as DataBean; the size
                    // check below expects it to be non-null.
                    final List worksDatas=item.getMaterialsList();
                    if (worksDatas.size()>0){
                        tvWorksNoData.setVisibility(View.GONE);
                        recyclerWorks.setVisibility(View.VISIBLE);
                    }else {
                        tvWorksNoData.setVisibility(View.VISIBLE);
                        // Only category 1 gets the design-product wording for an empty works list;
                        // categories 2, 4 and 5 share a generic one.
                        if (roleType==1){
                            tvWorksNoData.setText("暂无设计产品");
                        }else {
                            tvWorksNoData.setText("暂无产品");
                        }
                        recyclerWorks.setVisibility(View.GONE);
                    }
                    // Each bind creates a new horizontal layout manager and adapter for this row's
                    // works.
                    recyclerWorks.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                    SingleReAdpt<DataBean> adpt = new SingleReAdpt<DataBean>(getActivity(), worksDatas, R.layout.item_role) {
                        @Override
                        public void BindAdapterData(BaseReHolder holder, final int position, DataBean item) {
                            CardView cardView= holder.getView(R.id.cardview_item);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//生成默认的宽高
                            // With more than two works each card is fixed at 155dp wide; with one
                            // or two it wraps its content.
                            if (worksDatas.size()>2){
                                params = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getActivity(), 155f), LinearLayout.LayoutParams.WRAP_CONTENT);//生成默认的宽高
                            }
                            // Margins of 8, 7, 8 and 8 dp for left, top, right and bottom,
                            // converted to pixels.
                            params.setMargins(ScreenUtils.dip2px(getActivity(), 8f), ScreenUtils.dip2px(getActivity(), 7f),
                                    ScreenUtils.dip2px(getActivity(), 8f), ScreenUtils.dip2px(getActivity(), 8f));
                            cardView.setLayoutParams(params);//对每一个列表项设置宽高

                            ImageView imgMain = holder.getView(R.id.imgMain);
                            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imgMain);
                        }
                    };
                    recyclerWorks.setAdapter(adpt);
                    adpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView parent, View view, final int positions) {
                        }
                    });
                }else if (roleType==3){//装饰公司列表
                    TextView tv_brand_name=holder.getView(R.id.tv_brand_name);//品牌名称
                    if (StringUtil.isEmpty(item.getStoreLogo())){
                        tv_brand_name.setText(StringUtil.isEmpty(item.getName())?"无":item.getName());//品牌名称
                        tv_brand_name.setVisibility(View.VISIBLE);
                        imgHead.setVisibility(View.GONE);
                    }
                    else {
                        Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getStoreLogo()).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imgHead);
                        tv_brand_name.setVisibility(View.GONE);
                        imgHead.setVisibility(View.VISIBLE);
                    }
                }

                // The loading dialog goes up before the asynchronous IM lookup, and contactBuyer's
                // paths take it down. "99" is passed as storeType; registerJpushIm stores it in
                // the extras of a newly registered user.
                imgChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(mContext);
                        contactBuyer(item,"99");
                    }
                });
                // An empty mobile number shows a short toast instead of opening the call dialog.
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打电话
                        if (StringUtil.isEmpty(item.getMobile())){
                            Toast.makeText(mContext,"电话未填",Toast.LENGTH_SHORT).show();
                        }else {
                            showCallDialog(item.getMobile(),item.getName());
                        }
                    }
                });
            }
        } ;
        recycler_role.setAdapter(singleReAdpt);
        //设置点击事件
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, final int position) {
                if (roleType==1||roleType==2){//设计师 工人
                    itemClick(roleType);
                }else if (roleType==3){//装饰公司列表
                    BaseUtils.with(mContext).put("storeId",roleDatas.get(position).getId()).put("citySubstation",roleDatas.get(position).getCitySubstation()).put("item",(Serializable)roleDatas.get(position)).into(RoleCompanyDetailAct.class);
                }else if (roleType==4||roleType==5){
                    itemClick(roleType);
                }
            }
        });

        //上拉下拉监听
        refresh_role.setEnableAutoLoadmore(false);//设置 是否在列表滚动到底部时自动加载更多
        // pageNo is raised before the request, so the result handler sees a value above 1 and
        // appends.
        refresh_role.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo=pageNo+1;
                getData();
            }
        });
        // Resetting pageNo to 1 makes the result handler clear the list and finish the refresh
        // indicator.
        refresh_role.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//重置为1
                pageNo=1;
                getData();
            }
        });
    }

    /**
     * 点击事件
     * @param type
     */
    private void itemClick(int type){

    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Reached through the debounced listeners set up by the ViewBinder. A tab tap shows
        // loading, stores the tab index and resets pageNo to 1 so the response replaces the list;
        // refreshView then recomputes parameters and colors.
        switch (view.getId()) {
            case R.id.iv_back://返回键
                this.finish();
                break;
            case R.id.tv_title_designer:
                showLoading(this);
                curIndex=0;
                pageNo=1;
                refreshView();
                getData();
                break;
            case R.id.tv_title_studio:
                showLoading(this);
                curIndex=1;
                pageNo=1;
                refreshView();
                getData();
                break;
        }
    }

    @Override
    public void getRoleListSuccuss(RoleResultBean roleResultBean) {
        dissLoading();
        if (roleResultBean.getErrorCode().equals("008")){
            if (refresh_role.isRefreshing()){
                refresh_role.finishRefresh();
            }
            if (refresh_role.isLoading()){
                refresh_role.finishLoadmore();
            }
            if (pageNo==1){
                roleDatas.clear();
            }
            singleReAdpt.notifyDataSetChanged();//刷新适配器
            // refreshData below recomputes visibility from the list size, so on a later page with
            // rows kept the list shows again.
            ll_nodata.setVisibility(View.VISIBLE);
            recycler_role.setVisibility(View.GONE);
            refreshData();
            return;
        }else if (roleResultBean.getErrorCode().equals("015")){
            refresh_role.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        }else if (roleResultBean.getErrorCode().equals("0")) {
            ll_nodata.setVisibility(View.GONE);
            recycler_role.setVisibility(View.VISIBLE);
            if (pageNo == 1) {
                if (refresh_role.isRefreshing()) {
                    refresh_role.finishRefresh();
                }
                roleDatas.clear();
            } else {
                if (refresh_role.isLoading()) {
                    refresh_role.finishLoadmore();
                }
            }
            // Rows are appended only when data is present; getRecords must then return a non-null
            // list for addAll.
            if (roleResultBean.getData()!=null){
                roleDatas.addAll(roleResultBean.getData().getRecords());
            }
            singleReAdpt.notifyDataSetChanged();
        }
        refreshData();
    }

    @Override
    public void getRoleCompanyListSuccuss(RoleResultBean roleResultBean) {
        dissLoading();
        if (roleResultBean.getErrorCode().equals("008")){
            if (refresh_role.isRefreshing()){
                refresh_role.finishRefresh();
            }
            if (refresh_role.isLoading()){
                refresh_role.finishLoadmore();
            }
            if (pageNo==1){
                roleDatas.clear();
            }
            singleReAdpt.notifyDataSetChanged();//刷新适配器 给出没有数据的页面
            ll_nodata.setVisibility(View.VISIBLE);
            recycler_role.setVisibility(View.GONE);
            refreshData();
            return;
        }else if (roleResultBean.getErrorCode().equals("015")){
            refresh_role.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        }else if (roleResultBean.getErrorCode().equals("0")){
            ll_nodata.setVisibility(View.GONE);
            recycler_role.setVisibility(View.VISIBLE);
            if (pageNo==1){
                if (refresh_role.isRefreshing()){
                    refresh_role.finishRefresh();
                }
                roleDatas.clear();
            }else {
                if (refresh_role.isLoading()){
                    refresh_role.finishLoadmore();
                }
            }
            if (roleResultBean.getData()!=null){
                roleDatas.addAll(roleResultBean.getData().getRecords());
            }
            singleReAdpt.notifyDataSetChanged();
        }
        refreshData();
    }

    @Override
    public void getCitySuccuss(SubstationCityBean substationCityBean) {

    }

    /**
     * 跳转聊天页面
     */
    private void contactBuyer(final RoleResultBean.BodyBean.RoleBean item, final String storeType) {
        // Looks up the IM user by the row's userName. Status 0 opens ChatActivity after ensuring a
        // single conversation exists. 898002 registers the user, and registerJpushIm calls back
        // into this method. 871300 shows the offline notice dialog. Every other status dismisses
        // the loading dialog.
        final String userName=item.getUserName();
        final String detailTitle=item.getName();
        // A missing user name ends the flow at once, dismissing loading so the dialog does not
        // stay up.
        if (userName == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }else {
            //获取用户信息
            JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
                @Override
                public void gotResult(int status, String desc, UserInfo userInfo) {
                    if (status == 0) {
                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("targetId", userInfo.getUserName());
                        intent.putExtra("targetAppKey", userInfo.getAppKey());
                        String notename = userInfo.getNotename();
                        // The chat title falls back from note name to nickname to user name,
                        // whichever is first non-empty.
                        if (TextUtils.isEmpty(notename)) {
                            notename = userInfo.getNickname();
                            if (TextUtils.isEmpty(notename)) {
                                notename = userInfo.getUserName();
                            }
                        }
                        intent.putExtra("conv_title", notename);//昵称
                        // storeType comes from the IM user's stored extras, not from this method's
                        // parameter.
                        intent.putExtra("storeType", userInfo.getExtra("storeType"));
                        intent.putExtra("detailTitle", detailTitle);//详情标题
                        Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        // A conversation is created only if none exists, and its creation is
                        // posted on the IM EventBus so other screens can pick it up.
                        if (conversation == null) {
                            conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                            EventBus.getDefault().post(new Event.Builder()
                                    .setType(EventType.createConversation)
                                    .setConversation(conversation)
                                    .build());
                        }
                        dissLoading();
                        startActivity(intent);
                    } else if (status == 898002) {//用户未注册，注册极光用户
                        registerJpushIm(item,storeType);
                    } else if (status == 871300) {
                        dissLoading();
                        OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                    } else {
                        dissLoading();
                    }
                }
            });
        }
    }

    /**
     * 注册极光用户
     */
    private void registerJpushIm(final RoleResultBean.BodyBean.RoleBean item, final String storeType) {
        // Registers the target as an IM user with a password built from its user name. The row's
        // name, logo path, mobile (as tel1 and tel2), the given storeType and the current
        // account's worker id go into the extras. On success it retries contactBuyer; on failure
        // it reports the status and dismisses loading.
        final String userName=item.getUserName();
        item.getName();
        final String sginPassWord = CreateSignUtils.passWord(userName);//生成签名密码
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<>();
        // Requires a loaded account in Constant.accountResult; this line reads through it without
        // null checks.
        final String id = Constant.accountResult.getData().getWorker().getId();//当前用户id
        userInfo.setAddress("");
        userInfo.setNickname(item.getUserName());
        map.put("detailTitle", item.getName());//详情标题
        map.put("headUrl", item.getLogoUrl());
        map.put("tel1", item.getMobile());
        map.put("tel2", item.getMobile());
        map.put("storeType",storeType);
        map.put("userId", id);
        userInfo.setExtras(map);
        JMessageClient.register(userName, sginPassWord, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {//注册极光用户后，再获取用户信息
                    // The registered name and password are saved before the retry, so later code
                    // can read them from SharePreferenceManager.
                    SharePreferenceManager.setRegisterName(userName);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    contactBuyer(item,storeType);//进入聊天页面
                } else {//注册失败
                    HandleResponseCode.onHandle(mContext, status, false);
                    dissLoading();
                }
            }
        });
    }

    /**
     * 弹出拨打电话或存联系人的确认框
     */
    private void showCallDialog(final String phone, final String name) {
        // Opens a bottom-anchored dialog showing the name and number. Each of its four buttons
        // dismisses the dialog after its action.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tvName=holder.getView(R.id.tvName);
                        TextView tvPhone=holder.getView(R.id.tvPhone);
                        TextView tvCance=holder.getView(R.id.tvCance);
                        TextView tvCall=holder.getView(R.id.tvCall);
                        TextView tvCopy=holder.getView(R.id.tvCopy);
                        TextView tvSave=holder.getView(R.id.tvSave);
                        tvName.setText(name);
                        tvPhone.setText(phone);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If the permission is not granted yet, callPhone only asks for
                                // it, and the dialog closes without dialing.
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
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

    /******************权限检查开始***********************/
    /**
     * 打电话
     */
    private void callPhone(String phone) {
        // Only a granted CALL_PHONE permission reaches CallPhoneUtils. After an earlier denial
        // that warrants a rationale, only a toast asking for permission appears; otherwise the
        // permission is requested with request code 9.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone,this);
        }
    }

    /**存入通讯录
     */
    private void saveAddressBook(String phone,String name) {
        // All three permissions must be granted. If any one is missing, all three are requested
        // together under request code 10, and nothing is saved on this tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        } else {
            CallPhoneUtils.saveAddressBook(phone,name,this);
        }
    }

}
