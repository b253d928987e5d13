/*
 * Shows the profile of one worker or designer, loaded by the id passed in the intent, with
 * pull-to-refresh, a two-column grid of their cases and a two-column grid of the goods they offer.
 * onCreate binds the views, sets the title, asks the presenter for details and builds both
 * adapters. The presenter answers through getWorkerTeamDetailsSuccuss, which fills the header,
 * stores the profile in info and refills both lists in place before notifying the adapters. The
 * click handler reads info, so chat, call and certificate preview do nothing until a load
 * succeeds. Chat first looks the person up in JMessage; on one specific code it registers the
 * account and then tries again.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.bean.CaseBean;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.ResourceDesignListResultBean;
import app.vision.com.zbb.bean.ResourceDesignResultBean;
import app.vision.com.zbb.bean.ServiceResultBean;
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
 * 工人/设计师详情
 */
public class WorkersDetailsAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {

    /**
     * These view fields are set by the view binder in onCreate and cleared in onDestroy, so they
     * may only be used between those two calls.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_remarks;
    ImageView iv_cir;
    TextView tv_works;
    TextView tv_services;
    ImageView imgHead;
    TextView tvName;
    TextView tv_years;
    ImageView imgChat;
    ImageView imgCall;
    SmartRefreshLayout homeSrl;
    RecyclerView homeFragmentRecycler;
    //作品列表数据
    private List<CaseBean> recyclerBeans = new ArrayList<>();
    private Context mContext;
    RecyclerView recycler_case;
    /**
     * Adapter for the case grid over recyclerBeans. That list is only ever cleared and refilled,
     * never reassigned, and the adapter is notified after each refill.
     */
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt singleReAdptCase;
    //商品列表数据
    private List<DataBean> serviceBeans = new ArrayList<>();
    /**
     * Adapter for the goods grid over serviceBeans, which is refilled in place and then notified,
     * like the case list.
     */
    private SingleReAdpt singleReAdpt;
    private int workerType;//1是工人，2是设计师
    private String id;
    /**
     * Profile from the last successful load. It is null until then, and the click handler checks
     * for that before chat, call or certificate preview.
     */
    private TeamBean info;

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Closes this screen when the app signals a jump to the shopping cart or purchase page;
        // any other event is ignored.
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_worker_details;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding follows super.onCreate, and every view used further down depends on it having
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        // Defaults to 0 when the extra is missing. In that case neither title branch runs and the
        // title keeps its layout text.
        workerType = getIntent().getIntExtra("workerType", 0);
        if (workerType == 1) {//工人
            tv_title.setText("工人详情");
        } else if (workerType == 2) {//设计师
            tv_title.setText("设计师详情");
        }
        // The refresh listener reuses this same id, so every refresh reloads this one person.
        id = getIntent().getStringExtra("id");
        // Starts the first load; the result arrives in getWorkerTeamDetailsSuccuss.
        presenter.getPersonalDetails(id);
        initRefresh();  //刷新
        initRecyclerData();//商品推荐
        initCaseRecycler();//案例
    }


    /**
     * 功能描述：下拉刷新
     */
    private void initRefresh() {
        // Load-more is turned off, so only a pull down sends a request, and that request reloads
        // the whole profile by the same id.
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getPersonalDetails(id);
            }
        });

    }

    /**
     * 初始化服务列表
     */
    private void initRecyclerData() {
        initRecycler();
    }

    /**
     * 作品
     */
    private void initCaseRecycler() {
        // Cases are laid out two per row from recyclerBeans, which starts empty and is filled by
        // getWorkerTeamDetailsSuccuss.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recycler_case.setLayoutManager(gridLayoutManager);
        singleReAdptCase = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<CaseBean>(getActivity(), recyclerBeans, R.layout.item_resources_worker_case) {
            @Override
            public void BindAdapterData(app.vision.com.zbb.widget.recyclerview.BaseReHolder holder, int position, final CaseBean item) {
                // Image paths are relative and are joined to CommonUrl.IMGOSS with a slash. Disk
                // caching is off, so each bind fetches the image again unless Glide's memory cache
                // still holds it.
                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                //产品图片
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + item.getMainImgUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                //户型
                TextView tv_type = (TextView) holder.getView(R.id.tv_type);
                //风格
                TextView tv_style = (TextView) holder.getView(R.id.tv_style);
                //面积
                TextView tv_area = (TextView) holder.getView(R.id.tv_area);
                // Style, house type and area are stored on the case as codes. Each loop scans the
                // matching dictionary in Constant.baseInfo and shows the label whose value equals
                // the code, so baseInfo must be loaded before any row binds. If several entries
                // match, the last one is shown; if none match, the text view is left untouched.
                for (int j = 0; j < Constant.baseInfo.getBody().getStyleTypeList().size(); j++) {
                    if (Constant.baseInfo.getBody().getStyleTypeList().get(j).getValue().equals(item.getCaseStyle())) {
                        tv_style.setText(Constant.baseInfo.getBody().getStyleTypeList().get(j).getLabel());
                    }
                }
                for (int j = 0; j < Constant.baseInfo.getBody().getHouseTypesList().size(); j++) {
                    if (Constant.baseInfo.getBody().getHouseTypesList().get(j).getValue().equals(item.getHouseType())) {
                        tv_type.setText(Constant.baseInfo.getBody().getHouseTypesList().get(j).getLabel());
                    }
                }
                for (int j = 0; j < Constant.baseInfo.getBody().getHouseAreaList().size(); j++) {
                    if (Constant.baseInfo.getBody().getHouseAreaList().get(j).getValue().equals(item.getHouseArea())) {
                        tv_area.setText(Constant.baseInfo.getBody().getHouseAreaList().get(j).getLabel());
                    }
                }
            }
        };
        recycler_case.setAdapter(singleReAdptCase);
        // Opens the case detail page with fields of the tapped case. Logo and thumbnail both carry
        // the main image, and the style-name extra carries the case remarks, with an empty string
        // in place of null or empty remarks.
        singleReAdptCase.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View View, int Position) {
                //案例详情
                BaseUtils.with(mContext)
                        .put("houseCaseId", recyclerBeans.get(Position).getId())
                        .put("houseCaseUrl", recyclerBeans.get(Position).getUrl())
                        .put("houseCaseName", recyclerBeans.get(Position).getCaseRemarks())
                        .put("houseCaseLogo", recyclerBeans.get(Position).getMainImgUrl())
                        .put("hoseCaseThumb", recyclerBeans.get(Position).getMainImgUrl())//缩略图
                        .put("hoseCaseUserName", recyclerBeans.get(Position).getUserName())
                        .put("hoseCaseStyleName", TextUtils.isEmpty(recyclerBeans.get(Position).getCaseRemarks()) ? "" : recyclerBeans.get(Position).getCaseRemarks())
                        .into(HouseCaseDetailActivity.class);
            }
        });
    }

    /**
     * 服务列表
     */
    private void initRecycler() {
        // Goods grid, two per row, backed by serviceBeans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeFragmentRecycler.setLayoutManager(gridLayoutManager);
        singleReAdpt = new SingleReAdpt<DataBean>(mContext, serviceBeans, R.layout.item_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DataBean bean) {
                //内容
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                //价格
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                //图片
                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                tv_name.setText(bean.getName());
                // When Constant.loginType is 1, the minimum sell price is shown; otherwise the
                // value of getPriceSupplyMin2 is shown. The unit is added only when it is present.
                // Example: a price of 20 with unit 米 gives ¥20/米, and with no unit it gives ¥20.
                if (Constant.loginType == 1) {
                    if (StringUtil.isEmpty(bean.getUnitTypeName())) {
                        tv_price.setText("¥" + bean.getPriceSellMin());
                    } else {
                        tv_price.setText("¥" + bean.getPriceSellMin() + "/" + bean.getUnitTypeName());
                    }
                } else {
                    if (StringUtil.isEmpty(bean.getUnitTypeName())) {
                        tv_price.setText("¥" + bean.getPriceSupplyMin2());
                    } else {
                        tv_price.setText("¥" + bean.getPriceSupplyMin2() + "/" + bean.getUnitTypeName());
                    }

                }
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + bean.getImageUrl()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(iv_pic);
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);

        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View View, int Position) {
                // Opens the goods detail page with the tapped item's type and id. The position
                // indexes serviceBeans, which the adapter shows in the same order.
                BaseUtils.with(getActivity()).put("BrandType", serviceBeans.get(Position).getType()).put("materialsId", serviceBeans.get(Position).getId()).into(MaterialsDetails3Activity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field, so nothing may touch the views after this
        // point.
        ButterKnife.unbind(this);
    }

    @Override
    public void getServiceSuccuss(ServiceResultBean bean) {

    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean bean) {
        // The loading indicator is hidden first, whatever the error code.
        dissLoading();
        // On code 008 only the refresh spinner is stopped, and the screen keeps its old content.
        if (bean.getErrorCode().equals("008")) {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            return;
        } else if (bean.getErrorCode().equals("015")) {//没有更多
            if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            // On 015 a running load-more spinner is stopped and a no-more-data toast is shown; the
            // screen keeps its old content.
            ToastUtil.showToast("暂无更多数据");
            return;
        }
        // Only code 0 updates the screen; a code not handled above leaves it as it is.
        if (bean.getErrorCode().equals("0")) {//有数据
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            } else if (homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            // Kept for the click handlers and the certificate dialog, which read the id, mobile,
            // name, user name and certificate image from it.
            info = bean.getData().getInfo();
            tv_remarks.setText(bean.getData().getInfo().getRemarks());
            //作品数量
            tv_works.setText("作品(" + bean.getData().getCases().size() + ")");
            //服务数量
            tv_services.setText("服务(" + bean.getData().getMaterials().size() + ")");
            //资质
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + bean.getData().getInfo().getRelatedQualifications())
                    .error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).into(iv_cir);
            //头像
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + bean.getData().getInfo().getHeadUrl())
                    .error(R.drawable.default_materials_img).placeholder(R.drawable.default_materials_img).into(imgHead);
            //名字
            tvName.setText(bean.getData().getInfo().getName());
            //个人信息
            if (bean.getData().getInfo().getServiceType() == 5) {//工人
                // Worker line: the work type names, each followed by 、, then the years. An empty
                // workType shows 无、从业N年, and a single code shows its name. A comma list maps each
                // code in turn. Example: workType 1,3 with 5 years gives name(1)、name(3)、从业5年,
                // because the loop adds 、 after every entry, including the last.
                if (StringUtil.isEmpty(bean.getData().getInfo().getWorkType())) {//workType为空字符串
                    tv_years.setText("无、从业" + bean.getData().getInfo().getWorkingYears() + "年");
                } else {
                    if (bean.getData().getInfo().getWorkType().contains(",")) {//workType中有逗号,证明有多种
                        String[] data = bean.getData().getInfo().getWorkType().split(",");
                        StringBuilder work = new StringBuilder();
                        for (int j = 0; j < data.length; j++) {
                            work.append(MyUtil.getWorkTypeName(data[j]) + "、");//换成对应的中文
                        }
                        tv_years.setText(work.toString() + "从业" + bean.getData().getInfo().getWorkingYears() + "年");
                    } else {
                        tv_years.setText(MyUtil.getWorkTypeName(bean.getData().getInfo().getWorkType()) + "、" + "从业" + bean.getData().getInfo().getWorkingYears() + "年");
                    }
                }
            } else if (bean.getData().getInfo().getServiceType() == 6) {//设计师
                // Designers get a fixed label instead of work types and years. Any serviceType
                // other than 5 or 6 leaves tv_years as it was.
                tv_years.setText("设计师");
            }
            //案例
            recyclerBeans.clear();
            // Both lists are cleared and refilled, then their adapters are notified, so a refresh
            // replaces the old entries instead of appending to them.
            recyclerBeans.addAll(bean.getData().getCases());
            singleReAdptCase.notifyDataSetChanged();

            //服务
            serviceBeans.clear();
            serviceBeans.addAll(bean.getData().getMaterials());
            singleReAdpt.notifyDataSetChanged();

        }
    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean bean) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean bean) {

    }

    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean bean, int groupPosition) {
    }

    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean bean) {
    }

    public void onViewClicked(View view) {
        // Dispatches the four clickable views wired in the view binder. Chat, call and preview
        // need info, so a tap on them before the first successful load does nothing.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_cir://查看大图
                if (info != null) {
                    showDialigLookbig();
                }
                break;
            case R.id.imgChat:  //聊天
                if (info != null) {
                    // The loading indicator is hidden again when the chat opens, when the user
                    // name is null, when the lookup fails with a code other than 898002, or when
                    // registration fails.
                    showLoading(mContext);
                    //增加客户咨询记录
                    presenter.updConsultNum(info.getId());
                    // storeType 99 travels on to registration, where it is stored in the new
                    // account's extras.
                    contactBuyer(info, "99");
                }
                break;
            case R.id.imgCall://电话
                if (info != null) {
                    // An empty mobile only shows a toast. Otherwise a bottom dialog offers call,
                    // copy, save to contacts or cancel.
                    if (StringUtil.isEmpty(info.getMobile())) {
                        Toast.makeText(mContext, "电话未填", Toast.LENGTH_SHORT).show();
                    } else {
                        //拨打电话
                        showCallDialog(info.getMobile(), info.getName());
                    }
                }
                break;
        }

    }

    /**
     * 查看大图
     */
    private void showDialigLookbig() {
        // Shows the certificate image full size in a dialog. info is read when the dialog view is
        // built, and the caller has already checked that it is not null.
        NiceDialog.init().setLayoutId(R.layout.look_big_img)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.img);
                        ImageView close = holder.getView(R.id.close_ox);
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        //资质
                        Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + (info.getRelatedQualifications())).into(img);
                    }
                })
                .setWidth(3)
                .setHeight(1)
                .setShowBottom(false)
                .show(getSupportFragmentManager());
    }

    /******************************
     * 沟通对象
     ******************************/
    private void contactBuyer(TeamBean item, String storeType) {
        // userName is the chat account. Without it nothing can be looked up, so the loading
        // indicator is hidden and the user is asked to refresh.
        String userName = item.getUserName();
        final String detailTitle = item.getName();
        if (userName == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Looks up the account on the JMessage server. The callback then opens the chat, registers
        // the account, shows the offline notice, or simply hides the loading indicator.
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int code, String desc, UserInfo userInfo) {
                if (code == 0) {
                    Intent goToChat = new Intent(mContext, ChatActivity.class);
                    goToChat.putExtra("targetId", userInfo.getUserName());
                    goToChat.putExtra("targetAppKey", userInfo.getAppKey());
                    // The conversation title falls back from note name to nickname to user name
                    // and takes the first one that is not empty.
                    String name = userInfo.getNotename();
                    if (TextUtils.isEmpty(name)) {
                        name = userInfo.getNickname();
                        if (TextUtils.isEmpty(name)) {
                            name = userInfo.getUserName();
                        }
                    }
                    goToChat.putExtra("conv_title", name);
                    goToChat.putExtra("storeType", userInfo.getExtra("storeType"));
                    goToChat.putExtra("detailTitle", detailTitle);
                    // When no local single conversation exists yet, one is created and a
                    // createConversation event is posted on the chat EventBus before ChatActivity
                    // starts.
                    if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey()) == null) {
                        Conversation conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conversation).build());
                    }
                    dissLoading();
                    startActivity(goToChat);
                } else if (code == 898002) {
                    // On this code the account is registered first. A successful registration
                    // calls contactBuyer again, so the lookup runs once more, and the loading
                    // indicator stays up while it does.
                    registerJpushIm(item, storeType);
                } else if (code == 871300) {// 你的账号已在其它地点登录！
                    dissLoading();
                    OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });

    }

    private void registerJpushIm(TeamBean item, String storeType) {
        final String userName = item.getUserName();
        final String detailTitle = item.getName();
        // The password is derived from the user name and, after a successful registration, saved
        // along with it.
        final String password = CreateSignUtils.passWord(userName);
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<>();
        // userId is the logged-in worker's id from Constant.accountResult, so an account must be
        // loaded. It goes into the extras beside the target's name, avatar, mobile (used for both
        // phone fields) and storeType.
        String userId = Constant.accountResult.getData().getWorker().getId();
        userInfo.setAddress("");
        userInfo.setNickname(item.getUserName());
        //设置详情title
        map.put("detailTitle", item.getName());
        map.put("headUrl", item.getHeadUrl());
        map.put("tel1", item.getMobile());
        map.put("tel2", item.getMobile());
        map.put("storeType", storeType);
        map.put("userId", userId);
        userInfo.setExtras(map);
        JMessageClient.register(userName, password, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int code, String registerDesc) {
                // On success the name and password are saved through SharePreferenceManager, and
                // contactBuyer runs again to open the chat. On failure HandleResponseCode reports
                // the code and the loading indicator is hidden.
                if (code == 0) {
                    SharePreferenceManager.setRegisterName(userName);
                    SharePreferenceManager.setRegistePass(password);
                    contactBuyer(item, storeType);
                } else {
                    HandleResponseCode.onHandle(mContext, code, false);
                    dissLoading();
                }
            }
        });
    }

    private void showCallDialog(final String phone, final String name) {
        // Bottom dialog with the person's name and number. Each of its four buttons closes it,
        // after calling, copying or saving where that applies.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tvName)).setText(name);
                        ((TextView) holder.getView(R.id.tvPhone)).setText(phone);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);
                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                callPhone(phone);
                                dialog.dismiss();
                            }
                        });
                        tvCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClipDataUtils.getInstance(mContext).copy(phone);
                                dialog.dismiss();
                            }
                        });
                        tvSave.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                saveAddressBook(phone, name);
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
        // Dials only when CALL_PHONE is granted. Otherwise a toast asks for it if the system says
        // a rationale should be shown, and if not, the permission is requested with code 9. In
        // both cases this tap does not dial, so the user must tap again once the permission is
        // granted.
        int checkSelfPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, mContext);
        }
    }

    private void saveAddressBook(String phone, String name) {
        // Saving to contacts needs all three permissions. If any one is missing, all three are
        // requested together with code 10, and nothing is saved on this tap.
        int readSelfPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        int readContactsPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS);
        int writeContactsPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS);

        if (readSelfPermission == PackageManager.PERMISSION_GRANTED &&
                readContactsPermission == PackageManager.PERMISSION_GRANTED &&
                writeContactsPermission == PackageManager.PERMISSION_GRANTED) {
            CallPhoneUtils.saveAddressBook(phone, name, mContext);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);

        }
    }

}
