/*
 * Shows a paged, pull-to-refresh list of companies that can be filtered by region, company type
 * and hot ordering. From each row the user can open a detail page, start a chat or call the
 * company. Loading begins by asking the presenter for regions. getCitySuccuss rebuilds brandData
 * with a leading entry and then requests page 1, and getRoleCompanyListSuccuss replaces or appends
 * rows depending on the error code. Every list request reads the shared pageNo, storeType,
 * sortType and curIndexArea, so each filter change resets pageNo to 1 first. Chat looks up the
 * company's IM account, registers it when the lookup reports no such user, and then retries.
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
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.RoleResultBean;
import app.vision.com.zbb.bean.SubstationCityBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.presenter.RolePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.CreateSignUtils;
import app.vision.com.zbb.utils.OffLineNoticeDialog;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.RoleView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.PriorityPopupServiceWindow;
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

public class RoleCompanyActivity extends MvpActivity<RoleView, RolePresenter> implements RoleView {


    /**
     * These fields are package-private because the view binder in the same package assigns them
     * directly. They hold views between ButterKnife.bind in onCreate and ButterKnife.unbind in
     * onDestroy.
     */
    ImageView iv_back;
    TextView tv_title;
    ImageView iv_bg;
    RecyclerView homeFragmentRecycler;
    SmartRefreshLayout homeSrl;
    LinearLayout ll_area;
    TextView tv_area_name;
    ImageView iv_area_icon;
    LinearLayout ll_type;
    TextView tv_type_name;
    ImageView iv_type_icon;
    TextView tv_sort;
    TextView tv_hot;
    LinearLayout ll_nodata;

    /**
     * The adapter renders recyclerBeans. Code here changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private SingleReAdpt<RoleResultBean.BodyBean.RoleBean> singleReAdpt;

    private Context mContext;
    /**
     * Page of the most recent request. Load-more increments it before asking, and a "008" or error
     * reply on a later page decrements it. For example, a failed load of page 3 leaves pageNo at
     * 2, so the next pull-up asks for page 3 again.
     */
    private int pageNo = 1;
    private int requestType = 1;//1刷新 2加载更多

    //地区列表
    private List<SubstationCityBean.DataBean> brandData = new ArrayList<>();
    /**
     * Index into brandData of the chosen region. It starts at 0, the entry that getCitySuccuss
     * inserts ahead of the server regions, and it is kept by position when the regions are
     * reloaded.
     */
    private int curIndexArea;
    /**
     * One popup serves both the region picker and the type picker. setSelectState closes it rather
     * than opening a second one.
     */
    private PriorityPopupServiceWindow popupWindow = new PriorityPopupServiceWindow();

    /**
     * Index into typeData, passed unchanged to every list request. 0 is the default entry added in
     * onCreate, and 1 to 3 are the tabList labels in order.
     */
    private int storeType;
    /**
     * onCreate appends these labels after the default entry, so their positions in typeData are 1,
     * 2 and 3.
     */
    private String[] tabList= {"家装公司", "工装公司", "家装+工装公司"};
    private List<SubstationCityBean.DataBean> typeData = new ArrayList<>();
    /**
     * Ordering sent with each list request. It is either empty or "2", and the tv_hot click
     * toggles between the two.
     */
    private String sortType ="";


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Either of these two home navigation events closes this screen.
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        }
    }


    @Override
    protected void onToLogin() {

    }

    @Override
    public RolePresenter createPresenter() {
        return new RolePresenter(this);
    }

    @Override
    public void initData() {
        // Only the regions are requested here. The first list request waits for getCitySuccuss,
        // because it needs a region id.
        presenter.getSubstationCity();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }


    /**
     * Rows shown by the adapter. They are replaced on page 1 and appended on later pages.
     */
    private List<RoleResultBean.BodyBean.RoleBean> recyclerBeans =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are null until this call, and the lines below use them right away.
        ButterKnife.bind(this);

        mContext=this;

        // Builds typeData as four entries: a preselected default at index 0, followed by the three
        // tabList labels.
        SubstationCityBean.DataBean dataBean = new SubstationCityBean.DataBean("", "全部");
        dataBean.setChoice(true);
        typeData.add(dataBean);
        for (int i = 0; i < tabList.length; i++) {
            dataBean = new SubstationCityBean.DataBean("", tabList[i]);
            typeData.add(dataBean);
        }

        tv_title.setText("装饰公司");
        // This screen filters by company type instead of a sort header, so the sort text is hidden
        // and the type picker is shown.
        tv_sort.setVisibility(View.GONE);
        ll_type.setVisibility(View.VISIBLE);

        initRefresh();

        initRecyclerData();
    }



    private void initRefresh() {

        // A pull refresh reloads the regions. getCitySuccuss then requests page 1 again with the
        // current filters.
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getSubstationCity();//重新获取city
            }
        });
        homeSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no regions loaded there is no region id to filter by, so the spinner is
                // stopped and no request is sent.
                if (brandData.size() == 0) {
                    homeSrl.finishLoadmore();
                    return;
                }
                // Moves to the next page, for example from 1 to 2. getRoleCompanyListSuccuss
                // undoes this when that page returns no data or an error.
                pageNo++;
                requestType = 2;
                presenter.getRoleCompanyList(pageNo,storeType,sortType,brandData.get(curIndexArea).getId());
            }
        });
    }

    private void initRecyclerData() {

        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        homeFragmentRecycler.setLayoutManager(layoutManager);
        homeFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(5f)));
        // Each row binds one RoleBean into item_role_list_company and attaches chat and call
        // handlers for that item.
        singleReAdpt = new SingleReAdpt<RoleResultBean.BodyBean.RoleBean>(getActivity(),recyclerBeans,R.layout.item_role_list_company) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, RoleResultBean.BodyBean.RoleBean item) {
                ImageView imgHead = (ImageView) holder.getView(R.id.imgHead);
                TextView tvName = (TextView) holder.getView(R.id.tvName);
                TextView tvAccount = (TextView) holder.getView(R.id.tvAccount);
                ImageView imgChat = (ImageView) holder.getView(R.id.imgChat);
                ImageView imgCall = (ImageView) holder.getView(R.id.imgCall);
                TextView tvCityName = (TextView) holder.getView(R.id.tvCityName);
                CardView cv = (CardView) holder.getView(R.id.cv);


                // A blank name shows a fallback text. Blank city names and addresses show as empty
                // text instead.
                tvName.setText(StringUtil.isEmpty(item.getName()) ? "无" : item.getName());
                tvAccount.setText(StringUtil.isEmpty(item.getCityName()) ? "" : item.getCityName() );
                tvCityName.setText(StringUtil.isEmpty(item.getAddress()) ? "" : item.getAddress() );

                // The logo URL is CommonUrl.IMGOSS, then "/", then the item's store logo path. The
                // default logo is shown while loading and when loading fails.
                Glide.with(RoleCompanyActivity.this.getActivity()).load(CommonUrl.IMGOSS + "/" + item.getStoreLogo())
                        .error(R.drawable.logo_default)
                        .placeholder(R.drawable.logo_default)
                        .into(imgHead);

                imgChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every exit path of contactBuyer and registerJpushIm calls dissLoading,
                        // so this indicator is always dismissed. The "99" passed on becomes the
                        // storeType extra if the IM account has to be registered.
                        showLoading(mContext);
                        presenter.updConsultNum(item.getId());
                        contactBuyer(item,"99");
                    }
                });
                imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no phone number the row only shows a toast and opens no call
                        // dialog.
                        if (StringUtil.isEmpty(item.getMobile())){
                            Toast.makeText(mContext,"电话未填",Toast.LENGTH_SHORT).show();
                        }else {
                            showCallDialog(item.getMobile(),item.getName()) ;
                        }
                    }
                });

            }
        };

        homeFragmentRecycler.setAdapter(singleReAdpt);

        // Opens the detail screen with the row's id, its citySubstation and the whole bean. The
        // bean is cast to Serializable, so RoleBean must implement it or the cast fails when the
        // row is tapped.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {

                    BaseUtils.with(mContext)
                            .put("storeId",recyclerBeans.get(position).getId())
                            .put("citySubstation",recyclerBeans.get(position).getCitySubstation())
                            .put("item",(Serializable)recyclerBeans.get(position))
                            .into(RoleCompanyDetailAct.class);
            }
        });

    }

    /**
     * Receives the clicks wired by the view binder for the back button, both filter headers and
     * both ordering labels.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area:
                // The region picker lists brandData, so it is only opened once regions have
                // loaded.
                if (brandData.size() == 0) {
                    Toast.makeText(mContext, "没有相应区域", Toast.LENGTH_SHORT).show();
                } else {
                    setSelectState(1);
                }
                break;

            case R.id.ll_type:
                // There is no guard for the type picker, because typeData always holds the four
                // entries built in onCreate.
                setSelectState(2);

                break;
            case R.id.tv_sort:
                if (brandData.size() == 0) {
                    Toast.makeText(mContext, "没有相应区域", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Restores the default ordering, updates which label is highlighted, and reloads
                // from page 1.
                sortType="";
                tv_sort.setTextColor(getResources().getColor(R.color.green_text));
                tv_hot.setTextColor(getResources().getColor(R.color.textColor6));
                pageNo = 1;
                requestType = 1;
                presenter.getRoleCompanyList(pageNo,storeType,sortType,brandData.get(curIndexArea).getId());
                break;
            case R.id.tv_hot:
                if (brandData.size() == 0) {
                    Toast.makeText(mContext, "没有相应区域", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Toggles the ordering. An empty sortType becomes "2" with tv_hot highlighted, and
                // any other value goes back to empty with tv_sort highlighted. Two taps in a row
                // therefore return to the default order, and each tap reloads page 1.
                if (StringUtil.isEmpty(sortType)) {
                    sortType = "2";//按热度排序
                    tv_sort.setTextColor(getResources().getColor(R.color.textColor6));
                    tv_hot.setTextColor(getResources().getColor(R.color.green_text));
                    pageNo = 1;
                    requestType = 1;
                    presenter.getRoleCompanyList(pageNo,storeType,sortType,brandData.get(curIndexArea).getId());
                } else {
                    sortType = "";
                    tv_sort.setTextColor(getResources().getColor(R.color.green_text));
                    tv_hot.setTextColor(getResources().getColor(R.color.textColor6));
                    pageNo = 1;
                    requestType = 1;
                    presenter.getRoleCompanyList(pageNo,storeType,sortType,brandData.get(curIndexArea).getId());
                }
                break;

        }
    }

    /**
     * If the popup is open, tapping either header only closes it. Otherwise index 1 opens the
     * region list preselected at curIndexArea, and any other index opens the type list preselected
     * at storeType. The trailing 2 and 3 are the curIndexType values that refreshMaterialData
     * tests, where 2 means region.
     */
    public void setSelectState(int index) {
        if (popupWindow.hasShowing()) {
            // The arrows are turned back down before the popup hides, so the headers do not keep
            // showing the open state.
            dissPopWindow();
            popupWindow.hidden();
        } else {
            if (index == 1) {
                if (curIndexArea > -1) {
                    iv_area_icon.setImageResource(R.drawable.arrow_up_sel);
                }
                popupWindow.initPopupWindow(this, ll_area, R.layout.item_service_popwindow, brandData, curIndexArea,  2);
            } else {
                if (storeType > -1) {
                    iv_type_icon.setImageResource(R.drawable.arrow_up_sel);
                }
                popupWindow.initPopupWindow(this, ll_type, R.layout.item_service_popwindow, typeData, storeType, 3);
            }
            popupWindow.show(1);
        }
    }

    /**
     * Resets both header arrows to the closed state. This covers whichever picker was open.
     */
    public  void  dissPopWindow(){
        if (curIndexArea >-1){
            iv_area_icon.setImageResource(R.drawable.arrow_down_sel);
        }
        if (storeType >-1){
            iv_type_icon.setImageResource(R.drawable.arrow_down_sel);
        }
    }

    //按所选地区或公司类型刷新列表
    public void refreshMaterialData(int curIndex, int curIndexType) {
        // A new filter always starts again from the first page.
        pageNo = 1;
        requestType = 1;
        // When curIndexType is 2, curIndex is a region index. Otherwise it is a type index. For
        // example, a type index of 2 sets storeType to 2 and labels the header with typeData[2],
        // which is the second tabList entry.
        if (curIndexType == 2) {
            curIndexArea = curIndex;
            tv_area_name.setText(brandData.get(curIndex).getShortName());
        } else {
            storeType = curIndex;
            if (curIndex==0){
                // Choosing the default type entry puts the generic header label back instead of
                // showing that entry's name.
                tv_type_name.setText("公司类型");
            }else {
                tv_type_name.setText(typeData.get(curIndex).getShortName());
            }

        }

        // The type can be changed before regions arrive. In that case only the labels update and
        // no request is sent.
        if (brandData.size() == 0) {
            return;
        }
        presenter.getRoleCompanyList(pageNo, storeType, sortType,brandData.get(curIndexArea).getId());

    }



    @Override
    public void getCitySuccuss(SubstationCityBean substationCityBean) {
        dissLoading();
        if (substationCityBean.getErrorCode().equals("0")) {
            // Clearing first keeps a pull refresh from adding the regions a second time.
            brandData.clear();
            // This entry always sits at index 0 with an empty id, ahead of the server's regions.
            // curIndexArea 0 therefore sends the empty id.
            SubstationCityBean.DataBean dataBean = new SubstationCityBean.DataBean("", "全国");
            dataBean.setChoice(true);
            brandData.add(dataBean);
            brandData.addAll(substationCityBean.getData());
            // The previously chosen position is marked and shown again. A reload keeps the region
            // by index, not by id.
            brandData.get(curIndexArea).setChoice(true);
            tv_area_name.setText(brandData.get(curIndexArea).getShortName());//选地区

            pageNo = 1;
            requestType = 1;
            // This request is the first page load after initData, and the page-1 reload after each
            // pull refresh.
            presenter.getRoleCompanyList(pageNo, storeType, sortType,brandData.get(curIndexArea).getId());

        } else {
            // The refresh spinner is stopped here, because no list request will follow to stop it.
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            ToastUtil.showToast(substationCityBean.getMsg());
        }

    }

    @Override
    public void getRoleListSuccuss(RoleResultBean loginBean) {

    }

    /**
     * Opens a chat with the company's IM account. On a successful lookup it builds the chat intent
     * and opens it. When the comment below marks the user as unregistered, it registers the
     * account, and registerJpushIm calls this method again on success. The storeType parameter is
     * only forwarded to registration.
     */
    private void contactBuyer(RoleResultBean.BodyBean.RoleBean item,String storeType) {
        final String userName = item.getUserName();
        final String detailTitle = item.getName();

        // Without a user name there is nothing to look up, so the loading indicator is dismissed
        // and the user is told to refresh.
        if (userName == null) {
            dissLoading();
            Toast.makeText(mContext, "数据加载失败，请刷新后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, UserInfo userInfo) {
                if (status == 0) {
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("targetAppKey", userInfo.getAppKey());
                    // The chat title falls back from the note name to the nickname to the user
                    // name. For example, with no note name and nickname "A", the title is "A".
                    String title = userInfo.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = userInfo.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = userInfo.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);
                      // The chat's storeType comes from the IM user's extras, not from this
                      // method's storeType parameter.
                      String buyerType = userInfo.getExtra("storeType");
                    intent.putExtra("storeType", buyerType);
                    intent.putExtra("detailTitle", detailTitle);

                    // If no local conversation exists yet, one is created and announced on
                    // EventBus before the chat screen opens.
                    if (JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey()) == null) {
                        Conversation conv = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conv)
                                .build());
                    }
                    dissLoading();
                    startActivity(intent);
                } else if (status == 898002) {//注册iM没有该用户
                    registerJpushIm(item,storeType);
                } else if (status == 871300) {
                    // This status dismisses loading and shows the offline notice dialog instead of
                    // the chat.
                    dissLoading();
                    OffLineNoticeDialog.getInstance(mContext, getSupportFragmentManager());
                } else {
                    dissLoading();
                }

            }
        });
    }

    /**
     * Creates an IM account for the company's user name. The password comes from
     * CreateSignUtils.passWord applied to that user name. The extras carry the display name, the
     * logo, the mobile number as both phone fields, the given type and the signed-in worker's id.
     * That id is read from Constant.accountResult without a null check, so an account must already
     * be loaded.
     */
    private void registerJpushIm(RoleResultBean.BodyBean.RoleBean item,String stroeType) {
        String registUser = item.getUserName();
        String detailTitle = item.getName();
        String password = CreateSignUtils.passWord(registUser);
        RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();
        Map<String, String> map = new HashMap<String, String>();
        String workId = Constant.accountResult.getData().getWorker().getId();
        //用于im注册 map为conversation传参所需
        userInfo.setAddress("");
        userInfo.setNickname(item.getUserName());
        map.put("detailTitle", item.getName());
        map.put("headUrl", item.getLogoUrl());
        map.put("tel1", item.getMobile());
        map.put("tel2", item.getMobile());
        map.put("storeType", stroeType);
        map.put("userId", workId);
        userInfo.setExtras(map);

        JMessageClient.register(registUser, password, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    // The credentials are saved before retrying. The retried lookup should then
                    // find the new user and open the chat.
                    SharePreferenceManager.setRegisterName(registUser);
                    SharePreferenceManager.setRegistePass(password);
                    contactBuyer(item,stroeType);
                } else {
                    // Registration failures are reported through HandleResponseCode, and loading
                    // is dismissed because no retry follows.
                    HandleResponseCode.onHandle(mContext, status, false);
                    dissLoading();
                }
            }
        });
    }


    /**
     * Shows a bottom dialog for one contact with four actions: cancel, call, copy the number, and
     * save it to the address book. Each action dismisses the dialog when it finishes.
     */
    private void showCallDialog(String phone,String name){

        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(
                        new ViewConvertListener() {
                            @Override
                            protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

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
                                        //复制联系电话
                                        ClipDataUtils.getInstance(mContext).copy(phone);
                                        dialog.dismiss();
                                    }
                                });
                                tvSave.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //保存通讯簿
                                        saveAddressBook(phone,name);
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                )
                .setWidth(1)
                .setShowBottom(true)
                .show(getSupportFragmentManager());


    }

    private void callPhone(String phoneNumber){

        // If the call permission is missing, either a toast asks the user to grant it or the
        // permission is requested with request code 9. Nothing is dialled on that tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)){
                ToastUtils.show("未得到权限允许，请授权！");

            }else {
                String[] perms = {Manifest.permission.CALL_PHONE};
                ActivityCompat.requestPermissions(this, perms, 9);
            }
        }else {
            CallPhoneUtils.callPhone(phoneNumber,this);
        }

    }

    private void saveAddressBook(String phoneNumber,String name){
        // Saving needs all three permissions. If any is missing, all three are requested together
        // with request code 10, and nothing is saved on that tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED){
            CallPhoneUtils.saveAddressBook(phoneNumber,name,this);
        }else {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};
            ActivityCompat.requestPermissions(this, perms, 10);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_role_company;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getRoleCompanyListSuccuss(RoleResultBean roleResultBean) {
        dissLoading();

        if (roleResultBean.getErrorCode().equals("008")) {
            //查询无匹配数据
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            // Only a first-page miss clears the list. A later-page miss keeps the rows already
            // loaded.
            if (pageNo == 1) {
                recyclerBeans.clear();
            }
            if (pageNo > 1) {
                if (homeSrl.isLoading()) {
                    homeSrl.finishLoadmore();
                }
                // Rolls back the increment made by load-more. For example, a miss on page 3
                // returns pageNo to 2.
                pageNo--;
            }

            singleReAdpt.notifyDataSetChanged();
            ll_nodata.setVisibility(View.VISIBLE);
            homeFragmentRecycler.setVisibility(View.GONE);
            // This can undo the two lines above it. If earlier pages are still in recyclerBeans,
            // the list is shown again and the empty view is hidden.
            refreshData();
            return;
        }
       else if (roleResultBean.getErrorCode().equals("015")) {
            //没有更多数据
            homeSrl.finishLoadmore();
            // pageNo keeps its incremented value on this path, and the visibility of the list is
            // left unchanged.
            ToastUtils.show("暂无更多数据");
            return;
        } else if (roleResultBean.getErrorCode().equals("0")) {

            ll_nodata.setVisibility(View.GONE);
            homeFragmentRecycler.setVisibility(View.VISIBLE);

            // Page 1 replaces the rows and stops the refresh spinner. Later pages only stop the
            // load-more spinner.
            if (pageNo == 1) {
                if (homeSrl.isRefreshing()) {
                    homeSrl.finishRefresh();
                }
                recyclerBeans.clear();
            } else {
                if (homeSrl.isLoading()) {
                    homeSrl.finishLoadmore();
                }
            }

            // New records are appended after the clear above, so page 1 ends up holding only the
            // fresh records.
            recyclerBeans.addAll(roleResultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
        } else {
            if (homeSrl.isRefreshing()) {
                homeSrl.finishRefresh();
            }
            // A failed later page rolls pageNo back, so the next pull-up asks for the same page. A
            // failed first page keeps its rows and shows the server message or a fallback message.
            if (pageNo > 1) {
                if (homeSrl.isLoading()) {
                    homeSrl.finishLoadmore();
                }
                pageNo--;
            }
            ToastUtil.showToast(StringUtil.isEmpty(roleResultBean.getMsg()) ? "获取装饰公司失败" : roleResultBean.getMsg());
        }

        refreshData();

    }

    /**
     * Shows the list when it has any rows and the empty view otherwise, whatever the last reply
     * was.
     */
    private void refreshData(){
        if (recyclerBeans.size()>0){
            //说明有数据
            ll_nodata.setVisibility(View.GONE);
            homeFragmentRecycler.setVisibility(View.VISIBLE);

        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            homeFragmentRecycler.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once teardown has run, so they no longer hold the views.
        ButterKnife.unbind(this);
    }


}
