/*
 * Shows a service-provider screen with three parts: a grid of category icons that open other
 * screens, a row of six tabs, and a paged, pull-to-refresh list of providers fetched through
 * ServicePresenter. Selecting tab 0 or 1, pulling to refresh, or loading more turns the tab index
 * and pageNo into a getServiceMerchantPage request. getServiceSuccuss then clears, appends to or
 * leaves materialsHotDatas, depending on the returned error code and pageNo. Each row can open a
 * detail screen, start a JMessage chat (first registering the provider's IM account when the
 * lookup returns 898002), or open a dialog to call, copy or save the phone number.
 */
package app.vision.com.zbb.fragment;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.serviceStore.ResourcesDesignAct;
import app.vision.com.zbb.activity.serviceStore.ResourcesWorkersAct;
import app.vision.com.zbb.activity.serviceStore.WorkersDetailsAct;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.bean.TeamAndCaseResultBean;
import app.vision.com.zbb.bean.WorkerTeamDetailsResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.presenter.ServicePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.ServiceView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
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
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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

public class ServiceFragment extends MvpFragment<ServiceView, ServicePresenter> implements ServiceView {

    /**
     * Provider list. It is filled by ServiceFragment$$ViewBinder, as are the other package-visible
     * view fields.
     */
    RecyclerView rv_hot;
    /**
     * Rows shown in rv_hot. The adapter is built on this list, and getServiceSuccuss and the tab
     * listener change it and then call notifyDataSetChanged.
     */
    private List<ServiceResultBean.BodyBean.ServiceBean> materialsHotDatas =
            new ArrayList<ServiceResultBean.BodyBean.ServiceBean>();

    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt<ServiceResultBean.BodyBean.ServiceBean> singleReAdpt3;

    RecyclerView homeFragmentRecycler;
    SmartRefreshLayout homeSrl;
    LinearLayout cv_home_baopin;
    //推荐的数据
    private List<HomeFragmentRecyclerBean> recyclerBeans;
    private SingleReAdpt<HomeFragmentRecyclerBean> singleReAdpt;
    /**
     * initRecyclerData builds one grid entry per drawable, in this order: position 0 opens the
     * workers screen and position 1 opens the design screen.
     */
    private int[] icons = {R.drawable.img_gr, R.drawable.img_sj};
    /**
     * Page to request next. It is reset to 1 on refresh and on selecting tab 0 or 1, and
     * incremented on load-more; getServiceSuccuss replaces the list only when it is 1.
     */
    private int pageNo = 1;
    TabLayout tabReflex;
    /**
     * Tab labels in display order. A label's position is what currentIndex, refreshData's sort
     * mapping and the detail screen's workerType are keyed on.
     */
    private String[] tabList = {"工人", "设计师", "装饰公司", "仓储物流", "安装", "其他"};
    /**
     * Selected tab position, 0 until a tab is selected; it feeds refreshData and workerType.
     */
    private int currentIndex;

    /**
     * Registers for EventCenter events, which are delivered to onReceiverEvent and ignored there.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the inflated view. Every init call below dereferences them,
        // so binding must come first.
        ButterKnife.bind(this, view);
        initRefresh();
        //初始化推荐数据
        initRecyclerData();
        //切换标签
        initTab();
        // Runs after initTab so the selection listener is already attached when the tabs are
        // created. With the support TabLayout, the first tab added to an empty layout becomes
        // selected, which fires onTabSelected for position 0 and issues the first page request.
        refreshTab();
        initPackageRecycler();
        return view;
    }

    private void initRefresh() {
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 for the current tab, so getServiceSuccuss
                // replaces the list.
                pageNo = 1;
                refreshData();
            }
        });

        homeSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page of the current tab; getServiceSuccuss appends
                // because pageNo is then above 1.
                pageNo++;
                refreshData();
            }
        });
    }

    private void initRecyclerData() {
        recyclerBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            // Each cell gets an icon and empty text; the binder in initRecycler displays only the
            // icon.
            HomeFragmentRecyclerBean bean = new HomeFragmentRecyclerBean(icons[i],
                    "");
            recyclerBeans.add(bean);
        }
        initRecycler();
    }

    /**
     * 初始化推荐
     */
    private void initRecycler() {

        // Three columns, so the two icon cells sit in the first row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        homeFragmentRecycler.setLayoutManager(gridLayoutManager);
        singleReAdpt = new SingleReAdpt<HomeFragmentRecyclerBean>
                (getActivity(), recyclerBeans, R.layout.fragment_service_icon_item) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, HomeFragmentRecyclerBean item) {
                ImageView imageView = holder.getView(R.id.iv_icon);
                imageView.setImageResource(item.getIcon());
            }
        };

        homeFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // Positions follow the order of icons. Position 1 passes roleType 1 to the design
                // screen, and positions 2 to 5 only show a toast.
                switch (position) {
                    case 0:
                        //工人
                        BaseUtils.with(getActivity()).into(ResourcesWorkersAct.class);
                        break;
                    case 1:
                        //设计师
                        BaseUtils.with(getActivity()).put("roleType", 1).into(ResourcesDesignAct.class);
                        break;
                    case 2:
                        //装饰公司
                        Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        //仓储物流
                        Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        //安装
                        Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        //其他
                        Toast.makeText(getActivity(), "开发中，敬请期待~", Toast.LENGTH_SHORT).show();
                        break;
                }


            }
        });
    }

    /**
     * 服务集
     */
    private void initPackageRecycler() {

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hot.setLayoutManager(gridLayoutManager);
        // Uses the SingleReAdpt from the recyclerview package, not the recycler-package one used
        // for the icon grid, so the holder and listener types differ from initRecycler.
        singleReAdpt3 = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt
                <ServiceResultBean.BodyBean.ServiceBean>
                (getActivity(), materialsHotDatas, R.layout.item_fragment_service) {
            @Override
            public void BindAdapterData(app.vision.com.zbb.widget.recyclerview.BaseReHolder holder, int position,
                                        final ServiceResultBean.BodyBean.ServiceBean item) {
                TextView tvName = holder.getView(R.id.tvName);
                RatingBar ratingBar = holder.getView(R.id.rb_appraise);
                TextView tvRank = holder.getView(R.id.tv_rank);
                ImageView imgHead = holder.getView(R.id.imgHead);
                ImageView imgChat = holder.getView(R.id.imgChat);
                ImageView imgCall = holder.getView(R.id.imgCall);
                TextView tv_1 = holder.getView(R.id.evaluation_1);
                TextView tv_2 = holder.getView(R.id.evaluation_2);
                // Shows up to two comma-separated labels. For example, "a,b,c" shows a and b and
                // drops c, while "a," splits to one element, so tv_2 is hidden. A lone "," splits
                // to an empty array, which the length checks guard.
                if (!StringUtil.isEmpty(item.getIndividualLabels())) {
                    if (item.getIndividualLabels().contains(",")) {
                        String strings[] = item.getIndividualLabels().split(",");
                        tv_1.setVisibility(View.VISIBLE);
                        tv_1.setText(strings.length > 0 ? strings[0] : "");
                        tv_2.setVisibility(strings.length > 1 ? View.VISIBLE : View.GONE);
                        tv_2.setText(strings.length > 1 ? strings[1] : "");
                    } else {
                        tv_1.setVisibility(View.VISIBLE);
                        tv_1.setText(item.getIndividualLabels());
                        tv_2.setVisibility(View.GONE);
                    }
                } else {
                    tv_1.setVisibility(View.GONE);
                    tv_2.setVisibility(View.GONE);
                }
                tvName.setText(item.getName());
                // The rank text is the row RatingBar's current value as a string; for example, 4.5
                // becomes "4.5".
                tvRank.setText(ratingBar.getRating() + "");
                // An empty head URL uses the default image. Otherwise CommonUrl.IMGOSS and the
                // path are joined with "/", and the default image also covers load errors.
                if (TextUtils.isEmpty(item.getHeadUrl())) {
                    imgHead.setImageResource(R.drawable.default_round);
                } else {
                    Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getHeadUrl())
                            .error(R.drawable.default_round).into(imgHead);
                }

                imgChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loading is shown before the chat lookup. contactBuyer dismisses it on
                        // success, on a null user name, when the lookup fails with a code other
                        // than 898002, and when registration fails.
                        showLoading(getActivity());
                        // Reports the consult for this provider id, then looks up the chat with
                        // store type "99"; that value is passed on to registration if it is
                        // needed.
                        presenter.updConsultNum(item.getId());
                        contactBuyer(item, "99");
                    }
                });
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty mobile number only shows a toast; otherwise the call dialog
                        // shows this row's number and name.
                        if (StringUtil.isEmpty(item.getMobile())) {
                            Toast.makeText(getActivity(), "电话未填", Toast.LENGTH_SHORT).show();
                        } else {
                            showCallDialog(item.getMobile(), item.getName());
                        }
                    }
                });

            }
        };

        rv_hot.setAdapter(singleReAdpt3);
        // workerType is the tab position plus one, so tab 1 sends 2. The id comes from the row at
        // the clicked position in materialsHotDatas.
        singleReAdpt3.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                //点击跳转到详情
                BaseUtils.with(getActivity())
                        .put("workerType", currentIndex +1)
                        .put("id", materialsHotDatas.get(position).getId())
                        .into(WorkersDetailsAct.class);
            }
        });
    }

    /**
     * Of the ServiceView result callbacks in this class, only getServiceSuccuss has a body.
     */
    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean resultBean) {

    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean resultBean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean cityBean) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getServiceSuccuss(ServiceResultBean resultBean) {
        // Loading is dismissed for every code. "008" then empties the list, "015" ends load-more
        // with a no-more-data toast, and "0" stores the records; any other code changes nothing
        // else.
        dissLoading();
        if (resultBean.getErrorCode().equals("008")) {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            // Clears regardless of pageNo, so the size check below always shows the empty view.
            materialsHotDatas.clear();
            singleReAdpt3.notifyDataSetChanged();
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
        } else if (resultBean.getErrorCode().equals("015")) {
            if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            ToastUtil.showToast("暂无更多数据");
        } else if (resultBean.getErrorCode().equals("0")) {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            } else if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            // Page 1 replaces the list and later pages append. For example, a refresh returning 10
            // records followed by a load-more returning 10 leaves 20 rows.
            if (pageNo == 1) {
                materialsHotDatas.clear();
            }
            materialsHotDatas.addAll(resultBean.getData().getRecords());
            singleReAdpt3.notifyDataSetChanged();
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean resultBean) {

    }

    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean designResultBean, int currentPage) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void initData() {


    }

    /**
     * 点击切换事件
     */
    private void initTab() {
        tabReflex.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tabReflex.getSelectedTabPosition();
                // Tabs 2 to 5 send no request: the list is emptied and the empty view is shown.
                // Tabs 0 and 1 start over at page 1.
                if (currentIndex > 1) {
                    materialsHotDatas.clear();
                    singleReAdpt3.notifyDataSetChanged();
                    cv_home_baopin.setVisibility(View.VISIBLE);
                } else {
                    pageNo = 1;
                    refreshData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        int sort = 1;
        // Maps the tab position to the sort value the presenter sends: tab 0 sends 5, tab 1 sends
        // 6, tab 2 sends 1, tab 3 sends 2, tab 4 sends 8, tab 5 sends 9, and any other index sends
        // 5. Refresh and load-more call this for whichever tab is current.
        switch (currentIndex) {
            case 0:
                sort = 5;
                break;
            case 1:
                sort = 6;
                break;
            case 2:
                sort = 1;
                break;
            case 3:
                sort = 2;
                break;
            case 4:
                sort = 8;
                break;
            case 5:
                sort = 9;
                break;
            default:
                sort = 5;
                break;
        }
        presenter.getServiceMerchantPage(pageNo, sort);
    }

    private void refreshTab() {
        // Clearing first keeps repeated calls from stacking duplicate tabs; reflex then resizes
        // the tab views.
        tabReflex.removeAllTabs();
        for (int i = 0; i < tabList.length; i++) {
            tabReflex.addTab(tabReflex.newTab().setText(tabList[i]));
        }
        reflex(tabReflex);
    }

    /**
     * 利用反射把tab标签宽度设为文字宽度，并设置左右间距
     *
     * @param tabLayout
     */
    private void reflex(final TabLayout tabLayout) {
        // Posted so it runs after the tabs have been laid out, when text widths are available.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try { //拿到tabLayout的mTabStrip属性
                    // Reads private TabLayout fields by name. If a field is absent, the exception
                    // is printed and the loop stops, leaving the remaining tabs at their default
                    // sizing.
                    Field tabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    tabStrip.setAccessible(true);
                    LinearLayout layout = (LinearLayout) tabStrip.get(tabLayout);
                    int dp10 = dip2px(tabLayout.getContext(), 10);
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        View child = layout.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextView = child.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);
                        TextView mtextview = (TextView) mTextView.get(child);
                        child.setPadding(0, 0, 0, 0);
                        int width = mtextview.getWidth();
                        // A text view not yet laid out reports width 0. measure(0, 0) passes
                        // UNSPECIFIED specs, so getMeasuredWidth gives the text's natural width.
                        if (width == 0) {
                            mtextview.measure(0, 0);
                            width = mtextview.getMeasuredWidth();
                        }
                        //设置tab左右间距为10dp
                        LinearLayout.LayoutParams params
                                = (LinearLayout.LayoutParams) child.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with dp10 on each side;
                        // that is 30 px per side on a density-3.0 screen.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        child.setLayoutParams(params);
                        child.invalidate();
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
        // Adds 0.5 before truncating, so the result rounds to the nearest pixel: 10 dp at density
        // 1.75 gives 17.5 + 0.5 = 18.0, which becomes 18.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the binder's unbind, so code that uses the views is
        // valid only until this point.
        ButterKnife.unbind(this);
    }

    /**
     * 极光IM
     */
    private void contactBuyer(ServiceResultBean.BodyBean.ServiceBean item, String storeType) {
        String registerName = item.getUserName();
        final String detailTitle = item.getName();
        // A null user name stops before any IM call, so nothing is looked up or registered.
        if (registerName == null) {
            dissLoading();
            Toast.makeText(getActivity(), "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(registerName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                // On 0 the chat screen opens. On 898002 the account is registered, and on success
                // this method is called again. On 871300 the offline notice is shown, and any
                // other code only dismisses loading.
                if (i == 0) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    // The chat title falls back from note name to nickname to user name, taking
                    // the first non-empty one.
                    String title = userInfo.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = userInfo.getNickname();
                        if (TextUtils.isEmpty(title))
                            title = userInfo.getUserName();
                    }
                    intent.putExtra("conv_title", title);
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);
                    Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    // A missing local conversation is created and announced on the IM EventBus
                    // before the chat screen opens.
                    if (conversation == null) {
                        conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (i == 898002) {
                    registerJpushIm(item, storeType);
                } else if (i == 871300) {
                    dissLoading();
                    OffLineNoticeDialog.getInstance(getActivity(), getFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }

    /**
     * 注册极光聊天账号
     */
    private void registerJpushIm(ServiceResultBean.BodyBean.ServiceBean item, String storeType) {
        String registerName = item.getUserName();
        final String detailTitle = item.getName();
        // The IM password is computed from the user name by CreateSignUtils.passWord; on success
        // both are stored through SharePreferenceManager.
        final String sginPassWord = CreateSignUtils.passWord(registerName);
        final String registerNames = registerName;
        final String storeTypes = storeType;
        RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
        Map<String, String> userExtras = new HashMap<>();
        //购买登录ID，存入扩展字段
        String ZbbId = Constant.accountResult.getData().getWorker().getId();
        registerOptionalUserInfo.setAddress("");
        //商家昵称，用于聊天标题
        registerOptionalUserInfo.setNickname(item.getUserName());
        // The extras carry the provider's name and head URL, the mobile number twice as tel1 and
        // tel2, the storeType passed in, and the current worker id.
        userExtras.put("detailTitle", item.getName());
        //商家头像
        userExtras.put("headUrl", item.getHeadUrl());
        userExtras.put("tel1", item.getMobile());
        userExtras.put("tel2", item.getMobile());
        userExtras.put("storeType", storeType);//商家、卖家标识符
        userExtras.put("userId", ZbbId);
        registerOptionalUserInfo.setExtras(userExtras);
        JMessageClient.register(registerName, sginPassWord, registerOptionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Success saves the credentials and retries contactBuyer. Failure is reported
                // through HandleResponseCode and loading is dismissed.
                if (i == 0) {
                    SharePreferenceManager.setRegisterName(registerNames);
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    contactBuyer(item, storeTypes);
                } else {
                    HandleResponseCode.onHandle(getActivity(), i, false);
                    dissLoading();
                }
            }
        });
    }

    //***************************打电话相关*************************

    private void showCallDialog(final String phone, final String name) {
        // Builds a bottom dialog from dialog_call_layout. Each action button performs its task and
        // then dismisses the dialog, while cancel only dismisses it.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPhone = holder.getView(R.id.tvPhone);
                TextView tvCance = holder.getView(R.id.tvCance);
                TextView tvCall = holder.getView(R.id.tvCall);
                TextView tvCopy = holder.getView(R.id.tvCopy);
                TextView tvSave = holder.getView(R.id.tvSave);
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
                        callPhone(phone);
                        dialog.dismiss();
                    }
                });
                tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipDataUtils.getInstance(getActivity()).copy(phone);
                        dialog.dismiss();
                    }
                });
                tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveAddressBook(phone, name);
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(1).setShowBottom(true).show(getFragmentManager());
    }

    private void callPhone(String phone) {
        //判断当前Android版本有没有打电话的权限
        int checkPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE);
        // Without CALL_PHONE, a toast is shown when Android says a rationale is due; otherwise the
        // permission is requested with request code 9. In neither case does this method place the
        // call.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //没有打电话的权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 9);

            }
        } else {
            //直接打电话
            CallPhoneUtils.callPhone(phone, getActivity());
        }
    }

    private void saveAddressBook(String phone, String name) {
        //判断有没有存储和通讯录的权限
        int checkPermission1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkPermission2 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS);
        int checkPermission3 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS);
        // All three permissions must be granted. If any one is missing, all three are requested
        // together with request code 10, and nothing is saved in this call.
        if (checkPermission1 != PackageManager.PERMISSION_GRANTED ||
                checkPermission2 != PackageManager.PERMISSION_GRANTED ||
                checkPermission3 != PackageManager.PERMISSION_GRANTED
                ) {
            //没有权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS
                    , Manifest.permission.WRITE_CONTACTS
            }, 10);
        } else {
            //直接保存到通讯录
            CallPhoneUtils.saveAddressBook(phone, name, getActivity());
        }
    }

    //***********************end打电话相关*************************
}
