/*
 * Shows a team profile screen for the team whose id arrives in the Intent. onCreate binds the
 * views, starts the details request through the presenter, and sets up pull-to-refresh and three
 * grids: members, cases and services. getWorkerTeamDetailsSuccuss stores the team in info and
 * refills the three lists that the adapters share. It then notifies the adapters so the grids
 * redraw. Chat and call act only once info is set. Chat looks up the team's IM account, registers
 * it if the service reports it unknown, retries the lookup, and then opens ChatActivity.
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

public class WorkersTeamAct extends MvpActivity<ServiceView, ServicePresenter> implements ServiceView {
    /**
     * These view fields are assigned by WorkersTeamAct$$ViewBinder during ButterKnife.bind and set
     * back to null by unbind in onDestroy.
     */
    ImageView iv_back;
    ImageView imgChat;
    ImageView imgCall;
    TextView tv_works;
    TextView tv_services;
    ImageView imgHead;
    TextView tvName;
    TextView tv_years;
    TextView tv_num;
    SmartRefreshLayout homeSrl;
    RecyclerView homeFragmentRecycler;
    RecyclerView recycler_case;
    RecyclerView rv_members;
    private Context mContext;
    /**
     * Set only when a details response has error code "0". While it is null, the chat and call
     * buttons do nothing.
     */
    private TeamBean info;
    /**
     * The case adapter holds this same list instance. Updates use clear and addAll on it rather
     * than replacing it, so the adapter sees the new items.
     */
    private List<CaseBean> recyclerBeans = new ArrayList<>();
    /**
     * This adapter type comes from the widget.recyclerview package, a different SingleReAdpt class
     * from the one used for the members and services grids.
     */
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt singleReAdptCase;
    private List<ServiceWorkerBean> membersBeans = new ArrayList<>();
    private SingleReAdpt membersReAdpt;
    private List<DataBean> serviceBeans = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    /**
     * Team id taken from the "id" Intent extra. It is passed unchanged to every details request,
     * including refreshes.
     */
    private String id;

    @Override
    public ServicePresenter createPresenter() {
        return new ServicePresenter(this);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_worker_team;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    /**
     * Either home navigation event closes this screen.
     */
    @Override
    protected void onReceiverEvent(EventCenter obj) {
        if (obj.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD) {
            finish();
        }
        if (obj.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any method below touches a view field, or those fields would
        // still be null.
        ButterKnife.bind(this);
        mContext=this;
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        // getWorkerTeamDetailsSuccuss uses the adapters, which are only created by the calls after
        // this one, so its result must be delivered after onCreate completes.
        presenter.getForemanTeamDetails(id);
        initRefresh();
        initRecyclerData();
        initCaseRecycler();
        initMembersRecycler();
    }

    /**
     * Load-more is switched off, so the only way to refresh is pull-to-refresh, which repeats the
     * same details request.
     */
    private void initRefresh() {
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getForemanTeamDetails(id);
            }
        });
    }
    private void initMembersRecycler() {
        // Members are laid out seven to a row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,7);
        rv_members.setLayoutManager(gridLayoutManager);
        membersReAdpt=new SingleReAdpt<ServiceWorkerBean>(mContext,membersBeans,R.layout.item_worker_members) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, ServiceWorkerBean item) {
                TextView tvName=holder.getView(R.id.tvName);
                ImageView imgHead=holder.getView(R.id.imgHead);
                tvName.setText(item.getName());
                // Image URLs are built as CommonUrl.IMGOSS + "/" + the item's relative path. Disk
                // caching is off, and the same default drawable is used as both placeholder and
                // error image.
                Glide.with(getActivity())
                        .load(CommonUrl.IMGOSS + "/" + item.getHeadImg()).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgHead);
            }
        };
       rv_members.setAdapter(membersReAdpt);
       // The click listener is empty, so tapping a member does nothing.
       membersReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
           @Override
           public void onItemClick(RecyclerView parent, View itemView, int position) {

           }
       });
    }
    //初始化数据
    private void initRecyclerData() {
        initRecycler();
    }

    private void initRecycler() {
        //网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        homeFragmentRecycler.setLayoutManager(layoutManager);
        // Services are shown two per row. Each cell holds a name, a price and an image.
        singleReAdpt = new SingleReAdpt<DataBean>(mContext, serviceBeans, R.layout.item_service) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int position, final DataBean item) {
                TextView tv_name= holder.getView(R.id.tv_name);
                TextView tv_price=holder.getView(R.id.tv_price);
                ImageView iv_pic=holder.getView(R.id.iv_pic);
                tv_name.setText(item.getName());
                // When Constant.loginType is 1 the sell price minimum is shown, otherwise the
                // supply price. With a price of 120 and a unit name "X", the label reads "¥120/X".
                if (Constant.loginType == 1) {
                    tv_price.setText("¥" + item.getPriceSellMin()+"/"+item.getUnitTypeName());
                }else{
                    tv_price.setText("¥" + item.getPriceSupplyMin2()+"/"+item.getUnitTypeName());
                }
                Glide.with(getActivity())
                        .load(CommonUrl.IMGOSS + "/" + item.getImageUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(iv_pic);
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);
        // The position indexes serviceBeans directly, so that list must hold exactly what the
        // adapter shows.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                BaseUtils.with(getActivity())
                        .put("BrandType", serviceBeans.get(position).getType())
                        .put("materialsId", serviceBeans.get(position).getId())
                        .into(MaterialsDetails3Activity.class);
            }
        });
    }

    /*
     *案例
     * */
    private void initCaseRecycler() {
        //网格布局
        GridLayoutManager layoutManager;
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recycler_case.setLayoutManager(layoutManager);
        singleReAdptCase = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<CaseBean>(getActivity(), recyclerBeans, R.layout.item_resources_worker_case) {
            @Override
            public void BindAdapterData(app.vision.com.zbb.widget.recyclerview.BaseReHolder holder, final int position, final CaseBean item) {
                ImageView imgMain = holder.getView(R.id.imgMain);
                Glide.with(getActivity())
                        .load(CommonUrl.IMGOSS + "/" + item.getMainImgUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)
                        .error(R.drawable.default_materials_img)
                        .into(imgMain);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_style = holder.getView(R.id.tv_style);
                TextView tv_area = holder.getView(R.id.tv_area);
                // Case style, house type and area arrive as codes and are turned into labels by
                // scanning the lookup lists in Constant.baseInfo, which must already be loaded.
                // The last matching entry wins. If no entry matches, that label's setText is not
                // called for this item. getValue() must not be null, because equals is called on
                // it.
                for (int i = 0; i < Constant.baseInfo.getBody().getStyleTypeList().size(); i++) {
                    if (Constant.baseInfo.getBody().getStyleTypeList().get(i).getValue().equals(item.getCaseStyle())) {
                        tv_style.setText(Constant.baseInfo.getBody().getStyleTypeList().get(i).getLabel());
                    }
                }
                for (int i = 0; i < Constant.baseInfo.getBody().getHouseTypesList().size(); i++) {
                    if (Constant.baseInfo.getBody().getHouseTypesList().get(i).getValue().equals(item.getHouseType())) {
                        tv_type.setText(Constant.baseInfo.getBody().getHouseTypesList().get(i).getLabel());
                    }
                }
                for (int i = 0; i < Constant.baseInfo.getBody().getHouseAreaList().size(); i++) {
                    if (Constant.baseInfo.getBody().getHouseAreaList().get(i).getValue().equals(item.getHouseArea())) {
                        tv_area.setText(Constant.baseInfo.getBody().getHouseAreaList().get(i).getLabel());
                    }
                }
            }
        };
        //设置适配器
        recycler_case.setAdapter(singleReAdptCase);
        //设置Item点击监听
        singleReAdptCase.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                // The case detail screen receives the case's id, url, remarks, main image (twice)
                // and user name. Remarks are sent again under hoseCaseStyleName, replaced by an
                // empty string when empty.
                BaseUtils.with(mContext)
                        .put("houseCaseId", recyclerBeans.get(position).getId())
                        .put("houseCaseUrl", recyclerBeans.get(position).getUrl())
                        .put("houseCaseName", recyclerBeans.get(position).getCaseRemarks())
                        .put("houseCaseLogo", recyclerBeans.get(position).getMainImgUrl())
                        .put("hoseCaseThumb", recyclerBeans.get(position).getMainImgUrl())
                        .put("hoseCaseUserName", recyclerBeans.get(position).getUserName())
                        .put("hoseCaseStyleName", TextUtils.isEmpty(recyclerBeans.get(position).getCaseRemarks())?"":recyclerBeans.get(position).getCaseRemarks())
                        .into(HouseCaseDetailActivity.class);
            }
        });
    }

    /**
     * This screen does not use these ServiceView callbacks, so they are left empty.
     */
    @Override
    public void getDesignResourcesListSuccuss(ResourceDesignListResultBean baseInfoResult, int type) {

    }

    @Override
    public void getCitySuccuss(SubstationCityBean baseInfoResult) {

    }

    @Override
    public void getDesignResourcesSuccuss(ResourceDesignResultBean baseInfoResult) {

    }

    /**
     * Returns null, so no loading target view is given to the base class.
     */
    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void getServiceSuccuss(ServiceResultBean baseInfoResult) {

    }

    @Override
    public void getTeamAndCaseSuccuss(TeamAndCaseResultBean baseInfoResult) {

    }

    /**
     * Called from the ViewBinder's click listeners and branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.imgChat:
                // showLoading runs before contactBuyer, so each exit path of the chat flow must
                // call dissLoading. updConsultNum is sent for the team id at the same time. The
                // value "99" is passed on as the storeType for a possible IM registration.
                if (info!=null) {
                    showLoading(mContext);//显示进度条
                    presenter.updConsultNum(info.getId());
                    contactBuyer(info, "99");
                }
                break;
            case R.id.imgCall:
                if (info!=null) {//电话号码
                    // An empty mobile number shows a toast. Otherwise a bottom dialog offers call,
                    // copy and save actions.
                    if (StringUtil.isEmpty(info.getMobile())) {
                        Toast.makeText(mContext, "电话未填", Toast.LENGTH_SHORT).show();
                    } else {
                        showCallDialog(info.getMobile(),info.getName());
                    }
                }
                break;
        }
    }

    @Override
    public void getWorkerTeamDetailsSuccuss(WorkerTeamDetailsResultBean baseInfoResult) {
        // The loading indicator is dismissed first, whatever the error code is.
        dissLoading();
         // Code "008" only ends the refresh animation. Code "015" ends load-more and toasts that
         // there is no more data. Code "0" fills the screen. Any other code only dismisses the
         // loading indicator.
         if(baseInfoResult.getErrorCode().equals("008")){
            if(homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
        }else if(baseInfoResult.getErrorCode().equals("015")){
            if(homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            ToastUtil.showToast("暂无更多数据");
        }else if(baseInfoResult.getErrorCode().equals("0")){
            if(homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }else if(homeSrl.isLoading()) {
                homeSrl.finishLoadmore();
            }
            // info must be set here because the chat and call branches of onViewClicked rely on
            // it.
            info=baseInfoResult.getData().getInfo();

            // The counts come from the list sizes. For example, three cases and five materials
            // give "作品(3)" and "服务(5)".
            tv_works.setText("作品"+"("+baseInfoResult.getData().getCases().size()+")");
            tv_services.setText("服务"+"("+baseInfoResult.getData().getMaterials().size()+")");
            //头像
            Glide.with(mContext).load(CommonUrl.IMGOSS + "/" + baseInfoResult.getData().getInfo().getHeadUrl())
                    .error(R.drawable.default_materials_img)
                    .placeholder(R.drawable.default_materials_img).into(imgHead);
            //名字
            tvName.setText(baseInfoResult.getData().getInfo().getName());
            //入行年限
            tv_years.setText(baseInfoResult.getData().getInfo().getWorkingYears()+"年");
            //人数
            tv_num.setText(baseInfoResult.getData().getWorkerNum()+"人");
            //成员
            membersBeans.clear();
            // Each list keeps its instance and gets a clear followed by addAll, then its adapter
            // is notified. This keeps the adapter and the position-based click handlers in step
            // with the data.
            membersBeans.addAll(baseInfoResult.getData().getWorkerData());
            membersReAdpt.notifyDataSetChanged();
            //案例
            recyclerBeans.clear();
            recyclerBeans.addAll(baseInfoResult.getData().getCases());
            singleReAdptCase.notifyDataSetChanged();
            //服务
            serviceBeans.clear();
            serviceBeans.addAll(baseInfoResult.getData().getMaterials());
            singleReAdpt.notifyDataSetChanged();
        }
    }
    /*********************************
     * 联系卖家
     ************************************/
    private void contactBuyer(final TeamBean item, final String storeType) {
        // The team's IM account name is its userName. Without it the flow stops, dismisses loading
        // and asks the user to refresh.
        String userName = item.getUserName();
        final String detailTitle=item.getName();
        if (userName == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result arrives asynchronously in gotResult, and every branch there either dismisses
        // the loading indicator or continues to registration.
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(final int responseCode, final String responseMessage, final UserInfo userInfo) {
                // 判断是否是IM用户
                if (responseCode == 0) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    //会话标题
                    String title = userInfo.getNotename();
                    // The chat title falls back from note name to nickname to user name. A user
                    // with only a user name gets that as the title.
                    if (TextUtils.isEmpty(title)) {
                        title = userInfo.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = userInfo.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);
                    //商品类型
                    intent.putExtra("storeType", userInfo.getExtra("storeType"));
                    intent.putExtra("detailTitle", detailTitle);

                    //创建会话
                    Conversation single_conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                    if (single_conversation == null) {
                        Conversation conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        //刷新会话列表
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conversation)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (responseCode == 898002) {
                    /*****
                     * 未注册，需注册成im用户，再进行登录
                     ****/
                    registerJpushIm(item, storeType);
                } else if (responseCode == 871300) {
                    dissLoading();
                    //弹出离线信息框
                    OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                } else {
                    dissLoading();
                }
            }
        });
    }
    /*****
     * 若未注册，需注册极光im用户
     ****/
    private void registerJpushIm(final TeamBean item, final String storeType) {
        //用户账号
        final String userName = item.getUserName();
        //用户名称
        final String chatName = item.getName();
        //用户密码
        final String sginPassWord = CreateSignUtils.passWord(userName);

        // The account is registered under the team's userName, with a password that
        // CreateSignUtils derives from that name. The extras carry the team's title, avatar, phone
        // (twice), the storeType and the current worker's id. Constant.accountResult must already
        // hold the logged-in worker, or the id lookup fails.
        RegisterOptionalUserInfo registerOptionalUserInfo = new RegisterOptionalUserInfo();
        Map<String, String> userMap = new HashMap<String, String>();
        String loginAccount = Constant.accountResult.getData().getWorker().getId();//当前登录用户ID

        registerOptionalUserInfo.setAddress("");
        registerOptionalUserInfo.setNickname(item.getUserName());
        userMap.put("detailTitle", item.getName());//会话标题
        userMap.put("headUrl", item.getHeadUrl());//头像
        userMap.put("tel1", item.getMobile());//手机号
        userMap.put("tel2", item.getMobile());//手机号
        userMap.put("storeType", storeType);
        userMap.put("userId", loginAccount);//用户ID
        registerOptionalUserInfo.setExtras(userMap);
        // On success the name and password are saved to preferences and contactBuyer runs again to
        // open the chat. On failure HandleResponseCode reports the status and loading is
        // dismissed.
        JMessageClient.register(userName, sginPassWord, registerOptionalUserInfo, new BasicCallback() {
            @Override
            public void gotResult(final int status, String desc) {
                if (status == 0) {
                    //存用户账号
                    SharePreferenceManager.setRegisterName(userName);
                    //存密码
                    SharePreferenceManager.setRegistePass(sginPassWord);
                    //注册成功后重新联系
                    contactBuyer(item, storeType);
                } else {
                    //注册失败
                    HandleResponseCode.onHandle(mContext, status, false);
                    dissLoading();
                }
            }
        });

    }
    /*****
     * 拨打电话
     ****/
    private void showCallDialog(final String phone, final String name){
        // A full-width dialog shown at the bottom. Each of its four buttons dismisses it after
        // doing its action.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvName = holder.getView(R.id.tvName);
                        tvName.setText(name);
                        TextView tvPhone = holder.getView(R.id.tvPhone);
                        tvPhone.setText(phone);
                        TextView tvCance = holder.getView(R.id.tvCance);
                        TextView tvCall = holder.getView(R.id.tvCall);
                        TextView tvCopy = holder.getView(R.id.tvCopy);
                        TextView tvSave = holder.getView(R.id.tvSave);

                        tvCance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvCall.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // callPhone may only request permission and not dial, but the
                                // dialog is dismissed either way.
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
    /**
     * If CALL_PHONE is granted, the number is dialed through CallPhoneUtils. If the system says a
     * rationale should be shown, only a toast asks for permission. Otherwise the permission is
     * requested with request code 9 and no call is made in this method.
     */
    private void callPhone(String phoneNumber) {
        //判断是否有权限
        boolean permission = (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
        //有权限直接拨打
        if (permission) {
            CallPhoneUtils.callPhone(phoneNumber, mContext);
        } else {
            //判断是否需要显示权限说明
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE);
            // 申请 CALL_PHONE 权限
            if (shouldShow) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 9);
            }

        }
    }
    /**
     * All three permissions must be granted before the contact is saved. If any one is missing,
     * all three are requested together with request code 10 and nothing is saved in this call.
     */
    private void saveAddressBook(String phone,String name) {
        boolean permission = (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED);
        //有权限直接添加到通讯录
        if (permission) {
            CallPhoneUtils.saveAddressBook(phone,name, mContext);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS}, 10);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields set by the ViewBinder.
        ButterKnife.unbind(this);
    }
}
