/*
 * Shows the signed-in worker's profile page, with name, job label, store name and avatar taken
 * from the shared Constant.accountResult, and routes taps on its entries to other screens. Views
 * are bound in onCreateView, then initView decides which entries are visible from
 * Constant.loginType and the worker's job type, and wires pull-to-refresh. A refresh asks
 * MinePresenter for user info. userInfoSuccuss then either stores the new account in Constant, the
 * preferences and an object cache and redraws through initData, or offers a logout dialog.
 * refreshStatus re-evaluates the unread dot and the material entry on resume and after each
 * user-info reply.
 */
package app.vision.com.zbb.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.NewMaterialsBuyer3Activity;
import app.vision.com.zbb.activity.SupplyAndDemandActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.mine.DataCenterAct;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.activity.mine.NewVipCenterAct;
import app.vision.com.zbb.activity.mine.StaffInfoAct;
import app.vision.com.zbb.activity.order.MyOrderListAct;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.GrowResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.OrderNumberBean;
import app.vision.com.zbb.presenter.MinePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IMineView;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.CircleImageView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import message.Activity.ChatListActivity;

public class NewMineCustomFragment extends MvpFragment<IMineView, MinePresenter> implements IMineView {
    /**
     * Set to the host activity in onCreateView. initData, refreshData and the click handlers all
     * use it, so none of them may run before the view is created.
     */
    private Context mContext;
    TextView imgDesign;
    CircleImageView imghead;
    TextView tvName;
    TextView imgJobType;
    LinearLayout ll_supply_demand;
    LinearLayout ll_mine_construction;
    LinearLayout ll_data_center;
    ImageView imgChatPoint;
    TextView tvCompanyName;
    TextView layoutVipCenter;
    TextView layoutMyOrder;
    SmartRefreshLayout refresh;
    /**
     * Guards the order entry in onViewClicked. It starts true and nothing in this class changes
     * it, so tapping that entry always opens the order list.
     */
    private boolean isExist = true;
    private List<OrderBean> mList;
    private SingleReAdpt<OrderBean> adapter;
    /**
     * Copy of the stored login flag, refreshed on every onHiddenChanged call.
     */
    boolean isLogin;
    LinearLayout layoutChangeUser;
    TextView tvChangeUser;
    ImageView item_point_icon;
    TextView layoutMaterials;
    View tv_materials;
    /**
     * Static flag that refreshStatus and onHiddenChanged read to show or hide imgChatPoint. This
     * class only reads it, so the dot changes only on the next resume, user-info reply or reveal
     * of the fragment.
     */
    public static boolean hasUnreadMsg =false;

    /**
     * Does nothing unless an account is loaded and has a store. It then also needs getWorker() to
     * be non-null, since the lines that follow read it. userInfoSuccuss and refreshData call it
     * right after replacing Constant.accountResult.
     */
    @Override
    protected void initData() {
        SharedUtils.init(mContext, "loginType");
        if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null) {
            // Job type codes 1, 2, 3, 4 and 999 each map to a fixed label. Any other code leaves
            // imgJobType with whatever text it already had.
            int jobType = Constant.accountResult.getData().getWorker().getJobType();
            // The store name written to tvName here is overwritten below by the worker's real
            // name, so tvName ends up showing the person and tvCompanyName the store.
            tvName.setText(Constant.accountResult.getData().getStore().getName());
            tvCompanyName.setText(Constant.accountResult.getData().getStore().getName());

            switch (jobType) {
                case 1:
                    imgJobType.setText("工长");
                    break;
                case 2:
                    imgJobType.setText("客户经理");
                    break;
                case 3:
                    imgJobType.setText("设计师");
                    break;
                case 4:
                    imgJobType.setText("采购员");
                    break;
                case 999:
                    imgJobType.setText("管理员");
                    break;
            }
            tvName.setText(Constant.accountResult.getData().getWorker().getRealName());
            int failid;
            // Sex code 2 selects the woman image, and every other value gets the round default.
            // The same image serves as the placeholder while loading and as the fallback when the
            // load fails.
            if (Constant.accountResult.getData().getWorker().getSex() == 2) {
                failid = R.drawable.img_customer_def_woman;
            } else {
                failid = R.drawable.default_round;
            }
            // The avatar address is CommonUrl.IMGOSS, a slash, then the stored head path.
            // dontAnimate stops Glide from cross-fading between the placeholder and the photo in
            // the circular view.
            Glide.with(mContext).
                    load(CommonUrl.IMGOSS + "/" + Constant.accountResult.getData().getWorker().getHeadUrl()).
                    error(failid).
                    placeholder(failid).dontAnimate().
                    into(imghead);
        }
    }

    @Override
    public MinePresenter createPresenter() {
        // Receives the host activity, which getActivity() returns as null if this runs before the
        // fragment is attached.
        return new MinePresenter(getActivity());
    }

    @Override
    public void getVipGrowFail(String error) {
    }
    @Override
    public void getVipGrowSuccuss(GrowResult result) {
        if (Constant.accountResult != null && Constant.accountResult.getData() != null
                && result != null && result.getBody() != null) {
            Constant.accountResult.getData();
            result.getBody();
        }

    }
    @Override
    public void getActivityIconSuccess(ActivityIconResult result) {
    }
    @Override
    public void getOrderListFail(String error) {

    }

    @Override
    public void getOrderListSuccuss(OrderNumberBean bean) {

    }

    @Override
    public void getTradingRecordListFail(String error) {

    }

    @Override
    public void getTradingRecordListSuccuss(OrderRecordResult result) {

    }

    @Override
    public void getRankNumFail(String error) {
    }

    @Override
    public void getRankNumSuccuss(RankUtilsResults results) {
    }

    @Override
    public void getSubsidedInfoSuccess(SubsidedInfoBean bean) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


    @Override
    public void userInfoSuccuss(LoginResult result) {
        // Stopped before the error code is checked, so the spinner ends whatever the reply is.
        if(refresh.isRefreshing()){
            refresh.finishRefresh();
        }
        // On success the preferences are initialised again before the writes.
        // Constant.accountResult is replaced before initData runs, because initData reads only
        // that field.
        if (result.getErrorCode().equals("0")) {
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", result.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = result;
            saveObjectUtils.putBean(getActivity(), "userData", result, "user");//缓存当前用户信息
            initData();
        } else if (result.getErrorCode().equals("018")) {//公司会员已过期
            // Once the button is tapped, the user is logged out: every activity is closed, the
            // stored login flag and the in-memory account are cleared, and the login screen opens.
            dissLoading();
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司会员已过期，请联系管理员前往后台续费！")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();//关闭所有activity
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();
                        }
                    })
                    .show(true);
        } else if (result.getErrorCode().equals("019")) {//公司未开通会员
            dissLoading();
            // Same dialog and logout as the "018" branch, but the text adds the city mobile from
            // result.getData(), so this reply must still carry data.
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司暂未开通会员，请前往后台交费后使用，详情请咨询当地合伙人(电话:" + result.getData().getCityMobile() + ")")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();//关闭所有activity
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();
                        }
                    })
                    .show(true);
        }
        // Runs for every reply, including codes other than "0", so the unread dot and the material
        // entry always match the current Constant values.
        refreshStatus();
    }

    /**
     * The unread dot follows hasUnreadMsg. The material entry and tv_materials show only in mode
     * 1, with a loaded account whose job type is neither 999 nor 4 and whose cost-look flag prints
     * as "1". For example, job type 3 with flag 1 shows them, job type 4 with flag 1 hides them,
     * and any mode other than 1 hides them regardless.
     */
    private void refreshStatus() {
        //更新未读通知显示状态
        if (hasUnreadMsg) {
            imgChatPoint.setVisibility(View.VISIBLE);
        } else {
            imgChatPoint.setVisibility(View.GONE);
        }
        //客户端材料选择，管理员/采购员不显示
        if (Constant.loginType == 1) {
            if (Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999
                    && Constant.accountResult.getData().getWorker().getJobType() != 4
                    && Constant.accountResult.getData().getWorker().getCostMoneyLookFlag() != null
                    && Constant.accountResult.getData().getWorker().getCostMoneyLookFlag().toString().equals("1")) {
                layoutMaterials.setVisibility(View.VISIBLE);
                tv_materials.setVisibility(View.VISIBLE);
            } else {
                layoutMaterials.setVisibility(View.GONE);
                tv_materials.setVisibility(View.GONE);
            }
        } else {
            layoutMaterials.setVisibility(View.GONE);
            tv_materials.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume. switchMode changes Constant.loginType and then opens another
        // screen, and hasUnreadMsg is static.
        refreshStatus();
    }

    @Override
    public void getAdvListSuccess(AdvListResult result) {
    }

    @Override
    public void getAdvListFail(String error) {
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    /**
     * Reloads the account from local storage rather than the server. If the stored login flag is
     * set, the cached LoginResult and key replace the Constant values and initData redraws;
     * otherwise the login prompt is shown. Both branches stop the refresh spinner.
     */
    public void refreshData() {
        SharedUtils.init(mContext, "loginType");
        if (SharedUtils.getBoolean("isLogin")) {
            Constant.accountResult = (LoginResult) saveObjectUtils.getBean(mContext, "userData", "user");//缓存当前用户信息
            Constant.key = SharedUtils.getString("key");
            initData();
            refresh.finishRefresh();
        } else {
            // The static dialog reference is cleared before gotoLogin on this path only; the
            // logged-out branch of the pull-to-refresh listener calls gotoLogin without clearing
            // it.
            GotoLoginUtil.dialog=null;
            GotoLoginUtil.gotoLogin(mContext);
            refresh.finishRefresh();
        }
    }

    /**
     * The order matters: super inflates the layout, ButterKnife.bind fills the view fields, and
     * only then may initView touch them. mContext is set before initView so that the refresh
     * listener and later callbacks have it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        return view;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_fragment_custom_mine;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so view-touching methods such as userInfoSuccuss and
        // refreshStatus must not run after this point.
        ButterKnife.unbind(this);
    }

    /**
     * Runs when the hosting screen shows or hides this fragment. When it becomes visible while
     * logged in, it reloads the cached account through refreshData and updates the unread dot.
     * Hiding it, or a logged-out state, changes nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isLogin = SharedUtils.getBoolean("isLogin");
        if (!hidden && isLogin) {
            refreshData();
            if (hasUnreadMsg) {
                imgChatPoint.setVisibility(View.VISIBLE);
            } else {
                imgChatPoint.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The material-entry rule matches refreshStatus but covers only layoutMaterials, not
     * tv_materials. The mode-switch entry shows when no account is loaded or the job type is 999
     * or 4. Its dot then mirrors HomeActivity.hasToDo, and its label names the current mode:
     * loginType 1 gives the customer-order label, any other value the purchase-order label.
     */
    private void initView() {
        if (Constant.loginType == 1) {
            if (Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999
                    && Constant.accountResult.getData().getWorker().getJobType() != 4
                    && Constant.accountResult.getData().getWorker().getCostMoneyLookFlag() != null
                    && Constant.accountResult.getData().getWorker().getCostMoneyLookFlag().toString().equals("1")) {
                layoutMaterials.setVisibility(View.VISIBLE);
            } else {
                layoutMaterials.setVisibility(View.GONE);
            }
        } else {
            layoutMaterials.setVisibility(View.GONE);
        }
        if (Constant.accountResult == null || (Constant.accountResult.getData().getWorker().getJobType() == 999
                || Constant.accountResult.getData().getWorker().getJobType() == 4)) {
            layoutChangeUser.setVisibility(View.VISIBLE);
            if (HomeActivity.hasToDo) {
                item_point_icon.setVisibility(View.VISIBLE);
            } else {
                item_point_icon.setVisibility(View.GONE);
            }
            if (Constant.loginType == 1) {
                tvChangeUser.setText("\"客户下单\"模式");
            } else {
                tvChangeUser.setText("\"采购下单\"模式");
            }
        } else {
            layoutChangeUser.setVisibility(View.GONE);
        }
        // Only pull-down refresh is used; loading more at the bottom is turned off both
        // automatically and manually.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                 // When logged in, the request goes to the presenter with the worker id and key,
                 // and the spinner keeps turning until userInfoSuccuss stops it, so this path
                 // needs Constant.accountResult loaded. When logged out, the login prompt opens
                 // and the spinner stops at once.
                 SharedUtils.init(mContext, "loginType");
                if (SharedUtils.getBoolean("isLogin")) {
                    presenter.getUserInfo(Constant.accountResult.getData().getWorker().getId(), Constant.key);
                }else {
                    GotoLoginUtil.gotoLogin(mContext);
                    refresh.finishRefresh();
                    refreshStatus();
                }

            }
        });
    }

    private void getRankResult() {
        presenter.getRankValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Single handler for every clickable view wired in bind, chosen by view id. The avatar,
     * material and contact entries first need a loaded account, and otherwise show a toast and
     * return. The other entries open their screens directly; the construction screen gets fromType
     * 2 and isAddressManage true through BaseUtils.put.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDesign:

                BaseUtils.with(mContext).into(MoreAct.class);
                break;
            case R.id.tv_msg:
                BaseUtils.with(getActivity()).into(ChatListActivity.class);

                break;
            case R.id.imghead:
                if (Constant.accountResult == null) {
                    ToastUtils.show("您还未登录，请先登录！");
                    return;
                }
                BaseUtils.with(mContext).into(StaffInfoAct.class);
                break;
            case R.id.ll_supply_demand://供需

                BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                break;
            case R.id.ll_mine_construction://我的工地
                BaseUtils.with(getActivity()).
                        put("fromType", 2).
                        put("isAddressManage", true).
                        into(BuyerConstructionActivity.class);
                break;
            case R.id.ll_data_center://数据中心
                BaseUtils.with(mContext).into(DataCenterAct.class);
                break;
            case R.id.layoutVipCenter://vip中心
                BaseUtils.with(getActivity()).into(NewVipCenterAct.class);

                break;
            case R.id.layoutMyOrder://我的订单
                if (isExist) {
                    BaseUtils.with(getActivity()).into(MyOrderListAct.class);
                } else {
                    ToastUtils.show("暂无订单记录");
                }
                break;
            case R.id.layoutChangeUser:
                // The dialog names the mode being switched to, which is the opposite of the
                // current one: mode 1 offers purchase ordering, and any other mode offers customer
                // ordering.
                if (Constant.loginType == 1) {
                    switchMode("采购下单");
                } else {
                    switchMode("客户下单");
                }
                break;
            case R.id.layoutMaterials://自购材料
                if (Constant.accountResult == null) {
                    ToastUtils.show("您还未登录，请先登录！");
                    return;
                }

                BaseUtils.with(mContext).into(NewMaterialsBuyer3Activity.class);
                break;
            case R.id.tv_contact://联系客服
                if (Constant.accountResult == null) {
                    ToastUtils.show("您还未登录，请先登录！");
                    return;
                }
                // A missing city substation or a blank mobile stops here with a short toast
                // instead of opening the call dialog. The group name is not checked.
                if (Constant.accountResult.getData().getCitySubstation() == null
                        || StringUtil.isEmpty(Constant.accountResult.getData().getCitySubstation().getMobile())) {
                    Toast.makeText(mContext, "未获取到客服电话", Toast.LENGTH_SHORT).show();
                    break;
                }
                showCallDialog(Constant.accountResult.getData().getCitySubstation().getMobile(),
                        Constant.accountResult.getData().getCitySubstation().getGroupName());
                break;
        }
    }

    /**
     * mode is only the text shown in the dialog; what happens depends on Constant.loginType at the
     * moment Confirm is tapped. Mode 1 becomes 4 and opens HomeBuyerActivity, any other value
     * becomes 1 and opens HomeActivity, and the new value is saved under "uersType" through
     * SharedUtils.
     */
    private void switchMode(String mode) {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setRightContest("确定")
                .setTitle("切换模式", false)
                .setContest("是否切换到\"" + mode + "\"模式？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog dialog) {
                        dialog.dismiss();
                        if (Constant.loginType == 1) {
                            Constant.loginType = 4;
                            BaseUtils.with(getActivity()).into(HomeBuyerActivity.class);
                            SharedUtils.put("uersType", 4);
                        } else {
                            Constant.loginType = 1;
                            BaseUtils.with(getActivity()).into(HomeActivity.class);
                            SharedUtils.put("uersType", 1);
                        }
                        // A pending to-do flag moves from HomeActivity to HomeBuyerActivity
                        // whichever way the mode switches; this code never moves it back.
                        if (HomeActivity.hasToDo) {
                            HomeBuyerActivity.hasNoReadToDo = true;
                            HomeActivity.hasToDo = false;
                        }
                    }
                }).show(false);

    }
    /**
     * Bottom dialog showing the substation name and number with four actions. Each action runs
     * before the dialog is dismissed, and the listeners capture the phone and name passed to this
     * call.
     */
    private void showCallDialog(String phone, String name) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tvName)).setText(name);
                        ((TextView) holder.getView(R.id.tvPhone)).setText(phone);
                        TextView tvCance = (TextView) holder.getView(R.id.tvCance);
                        TextView tvCall = (TextView) holder.getView(R.id.tvCall);
                        TextView tvCopy = (TextView) holder.getView(R.id.tvCopy);
                        TextView tvSave = (TextView) holder.getView(R.id.tvSave);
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
                                ClipDataUtils.getInstance(mContext).copy(phone);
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
                })
                .setWidth(1)
                .setShowBottom(true)
                .show(getFragmentManager());

    }
    /**
     * Places the call only if CALL_PHONE is already granted. Otherwise it shows a toast when the
     * system says a rationale should be shown, or requests the permission with request code 9. In
     * neither case is the call made, so the user has to tap Call again after granting.
     */
    private void callPhone(String phone) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            CallPhoneUtils.callPhone(phone, getActivity());
        }
    }
    //保存客服联系人
    private void saveAddressBook(String shereMobile, String shereName) {
        //动态申请权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                ) {
            CallPhoneUtils.saveAddressBook(shereMobile, shereName, getActivity());
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, 10);
        }
    }

    public void setNoticeMsg() {
    }
}
