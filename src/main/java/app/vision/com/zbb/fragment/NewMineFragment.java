/*
 * Shows the signed-in user's "mine" page: name, avatar, subsidy total, an ad banner, a grid of
 * tool entries and shortcut rows that open other activities. The fragment is the view for
 * MinePresenter and, through switchMerchant, for a MerchantPresenter, and callbacks such as
 * userInfoSuccuss, getAdvListSuccess, getActivityIconSuccess and getSubsidedInfoSuccess redraw its
 * views. Login state lives both in the static Constant fields and in SharedUtils under the
 * "loginType" store, and most methods read or rewrite both. onCreateView binds views with
 * ButterKnife before initView runs, and initView builds recyclerBeans before initRecycler hands
 * that list to the adapter, so these steps have to keep that order.
 */
package app.vision.com.zbb.fragment;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.Coupons.DiscountCoupons2Activity;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.NewMaterialsBuyer3Activity;
import app.vision.com.zbb.activity.UploadRegisterPictureServiceActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.login.AuditingFailNewActivity;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.login.RegisterBrandStep1NewActivity;
import app.vision.com.zbb.activity.login.RegisterBrandStep2NewActivity;
import app.vision.com.zbb.activity.login.RegisterServiceStep1NewActivity;
import app.vision.com.zbb.activity.memberbenefits.ActivityCenterActivity;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.activity.mine.MyInviteAct;
import app.vision.com.zbb.activity.mine.MyInviteCodeAct;
import app.vision.com.zbb.activity.mine.MyWalletActivity;
import app.vision.com.zbb.activity.mine.NewVipCenterAct;
import app.vision.com.zbb.activity.mine.OrderServiceAct;
import app.vision.com.zbb.activity.mine.StaffInfoAct;
import app.vision.com.zbb.activity.mine.SupplierPurchaseAct;
import app.vision.com.zbb.activity.mine.presenter.JMessagePresenter;
import app.vision.com.zbb.activity.mine.presenter.MerchantPresenter;
import app.vision.com.zbb.activity.mine.view.IMerchantView;
import app.vision.com.zbb.activity.order.MyOrderListAct;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.ActivityIconResult;
import app.vision.com.zbb.bean.AdvBean;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.CodeResult;
import app.vision.com.zbb.bean.GrowResult;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.NewLoginResult;
import app.vision.com.zbb.bean.NewLoginServiceResult;
import app.vision.com.zbb.bean.OrderBean;
import app.vision.com.zbb.bean.OrderRecordResult;
import app.vision.com.zbb.bean.RankUtilsResults;
import app.vision.com.zbb.bean.SubsidedInfoBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.bean.OrderNumberBean;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.presenter.MinePresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.CallPhoneUtils;
import app.vision.com.zbb.utils.ClipDataUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.IMineView;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.CircleImageView;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.github.easyguide.EasyGuideManager;
import com.github.easyguide.client.ILayerController;
import com.github.easyguide.layer.CommonGuideLayer;
import com.github.easyguide.layer.Location;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jiguang.chat.utils.SharePreferenceManager;

import supplier.activity.SupplierOperatorActivity;

/**
 * Implements both IMineView and IMerchantView, so one fragment receives callbacks from its own
 * MinePresenter and from the MerchantPresenter that switchMerchant creates on demand.
 */
public class NewMineFragment extends MvpFragment<IMineView, MinePresenter> implements IMineView, IMerchantView {

    /**
     * The view fields below are filled by NewMineFragment$$ViewBinder during ButterKnife.bind and
     * set to null on unbind. They are only usable between onCreateView and onDestroyView.
     */
    ImageView imgDesign;
    CircleImageView imghead;
    TextView tvName;
    TextView layoutVipCenter;
    TextView layoutCituSta;
    TextView layoutNotify;
    ImageView imgNotifyPoint;
    RelativeLayout rlMyOrderPurchase;
    TextView layoutMyOrderPurchase;
    TextView layoutMyOrderService;
    RelativeLayout rlMyOrder;
    TextView layoutMyOrder;
    TextView layoutNews;
    SmartRefreshLayout refresh;
    TextView layoutInvitation;
    RelativeLayout rl_banner;
    MyBanner banner;
    TextView layoutMaterials;
    RecyclerView rv_mine;
    TextView tv_bt;
    /**
     * 是否登录
     */
    boolean isLogin;

    /**
     * When false, a click on rlMyOrder shows a toast instead of opening the order list. It starts
     * true.
     */
    private boolean isExist = true;
    /**
     * Set to getActivity() in onCreateView. Glide, SharedUtils, the grid adapter and the
     * navigation helpers read it after that point.
     */
    private Context mContext;
    private List<OrderBean> mList;
    private SingleReAdpt<OrderBean> adapter;

    public static boolean hasUnreadMsg;

    /**
     * Checked for null in onCreateView. The guide layer's next button dismisses it, so it must be
     * set before that button can be pressed.
     */
    private EasyGuideManager easyGuideManager;

    @Override
    public MinePresenter createPresenter() {
        // The presenter is built from getActivity(), so this needs the fragment to be attached.
        return new MinePresenter(getActivity());
    }

    private int[] nameBgArr = {R.drawable.bk_vip_name6, R.drawable.bk_vip_name1,
            R.drawable.bk_vip_name2, R.drawable.bk_vip_name3, R.drawable.bk_vip_name4,
            R.drawable.bk_vip_name5, R.drawable.bk_vip_name6, R.drawable.bk_vip_name7};

    @Override
    public int getContentViewLayoutId() {
        // Layout inflated for this fragment. It must contain every id that
        // NewMineFragment$$ViewBinder requires, or bind throws.
        return R.layout.new_fragment_mine;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getVipGrowSuccuss(GrowResult result) {
        if (Constant.accountResult != null && Constant.accountResult.getData() != null && result != null &&
                result.getBody() != null) {
            Constant.accountResult.getData();
            result.getBody();
        }
    }

    @Override
    public void getRankNumFail(String message) {
    }

    @Override
    public void getRankNumSuccuss(RankUtilsResults results) {


    }

    @Override
    public void getCodeFail(String message) {
    }

    @Override
    public void getVipGrowFail(String message) {
    }

    @Override
    public void getCodeSuccuss(CodeResult result) {
    }

    public void setNoticeMsg() {

    }

    @Override
    public void userInfoSuccuss(LoginResult accountResult) {
        // Stops the pull-to-refresh spinner first, whatever the error code. The logged-in branch
        // of onRefresh in initView leaves the spinner running until this callback.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // errorCode "0" means success. "018" and "019" each show a one-button dialog whose button
        // logs the user out. Any other code changes nothing except the materials button, through
        // refreshStatus below.
        if (accountResult.getErrorCode().equals("0")) {//成功
            // Persists the login in the "loginType" store and caches the whole result under
            // "userData". refreshData can then restore Constant.accountResult later without a
            // network call.
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            // initData redraws name, avatar and subsidy from the new Constant.accountResult and
            // re-requests the activity icon and subsidy info.
            initData();
        } else if (accountResult.getErrorCode().equals("018")) {//会员过期
            dissLoading();
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true).setContest("您的公司会员已过期，请联系管理员前往后台续费！")
                    .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog baseNiceDialog) {
                    // Closes every tracked activity, clears the saved and static login state, then
                    // opens the login screen. The "019" dialog runs the same sequence.
                    ActivityCollector.finishAll();
                    SharedUtils.init(getActivity(), "loginType");
                    SharedUtils.put("isLogin", false);
                    Constant.accountResult = null;
                    BaseUtils.with(getActivity()).into(NewLoginIndexActivity.class);
                    baseNiceDialog.dismiss();
                }
            }).show(true);

        } else if (accountResult.getErrorCode().equals("019")) {
            dissLoading();
            // The message embeds getData().getCityMobile(), so a "019" response must still carry
            // data.
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true).setContest("您的公司暂未开通会员，请前往后台交费后使用，详情请咨询当地合伙人(电话:" + accountResult.getData().getCityMobile() + ")")
                    .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog baseNiceDialog) {
                    ActivityCollector.finishAll();
                    SharedUtils.init(getActivity(), "loginType");
                    SharedUtils.put("isLogin", false);
                    Constant.accountResult = null;
                    BaseUtils.with(getActivity()).into(NewLoginIndexActivity.class);
                    baseNiceDialog.dismiss();
                }
            }).show(true);

        }
        // Runs for every code, so the materials button follows whatever role
        // Constant.accountResult now holds; that field is only replaced on success.
        refreshStatus();
    }

    @Override
    public void getOrderListFail(String message) {

    }

    @Override
    public void getOrderListSuccuss(OrderNumberBean bean) {
    }

    @Override
    public void getTradingRecordListFail(String message) {
    }

    @Override
    public void getTradingRecordListSuccuss(OrderRecordResult result) {
    }

    @Override
    public void getActivityIconSuccess(ActivityIconResult result) {
        //活动图标
        if (result.getErrorCode().equals("0")) {
            if (result.getData() != null) {
                String myIconImg = result.getData().getMyIconImg();
                String activityIconImg = result.getData().getActivityIconImg();
                String hasNewActive = result.getData().getHasNewActive();

                // Writes the icon URL and new-activity flag into the third grid entry, and only
                // when recyclerBeans has at least three entries; otherwise the response is
                // dropped.
                if (recyclerBeans != null && recyclerBeans.size() > 2) {
                    recyclerBeans.get(2).setIconUrl(activityIconImg);
                    recyclerBeans.get(2).setHasNewActive(hasNewActive);
                    // notifyDataSetChanged makes BindAdapterData reload the icon through
                    // GlideUtils and show item_point_icon when the flag is "1".
                    singleReAdpt.notifyDataSetChanged();
                }


            }
        }
    }

    @Override
    public void getAdvListSuccess(AdvListResult result) {
        // Null data and an empty list both clear imagesAdv, and setBanner then hides rl_banner.
        // getMyList() must be non-null whenever data is present.
        if (result.getData() != null && result.getData().getMyList().size() > 0) {
            //成功
            imagesAdv.clear();
            // Clearing before addAll replaces the list rather than appending to it, so repeated
            // refreshes do not duplicate slides.
            imagesAdv.addAll(result.getData().getMyList());

        } else {
            imagesAdv.clear();
        }
        setBanner();
    }

    @Override
    public void getAdvListFail(String message) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluated on every resume because Constant.loginType and Constant.accountResult are
        // static and can change while other screens are in front; switchMode, for one, changes
        // loginType.
        refreshStatus();
    }

    /**
     * 刷新材料选购按钮信息
     */
    private void refreshStatus() {
        //刷新材料信息按钮
        if (Constant.loginType == 1 && Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
            // Visible only for loginType 1, with a worker whose jobType is neither 999 nor 4 and
            // whose costMoneyLookFlag prints as "1". Example: loginType 1, jobType 2, flag 1 gives
            // VISIBLE; jobType 4, or loginType 4, gives GONE. getData() must be non-null whenever
            // accountResult is set.
            if (Constant.accountResult.getData().getWorker().getCostMoneyLookFlag() != null &&
                    Constant.accountResult.getData().getWorker().getCostMoneyLookFlag().toString().equals("1")) {
                layoutMaterials.setVisibility(View.VISIBLE);
            } else {
                layoutMaterials.setVisibility(View.GONE);
            }
        } else {
            layoutMaterials.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the activity-icon and subsidy requests, fills the header from Constant.accountResult,
     * then redraws the banner from whatever imagesAdv holds at that moment.
     */
    @Override
    protected void initData() {

        presenter.getActivityIcon();

        presenter.getSubsidedInfo();
        SharedUtils.init(mContext, "loginType");

        // The header is filled only when a store exists. With no store, the previous name, avatar
        // and subsidy text stay as they were.
        if (Constant.accountResult != null && Constant.accountResult.getData().getStore() != null) {
            tvName.setText(Constant.accountResult.getData().getStore().getName());
            // Overwrites the store name set on the line above, so the worker's real name is what
            // shows.
            tvName.setText(Constant.accountResult.getData().getWorker().getRealName());
            // One drawable serves as both placeholder and error image: default_round, or
            // img_customer_def_woman when sex is 2.
            int id = R.drawable.default_round;
            if (Constant.accountResult.getData().getWorker().getSex() == 2) {
                id = R.drawable.img_customer_def_woman;//女
            }
            // The avatar URL is CommonUrl.IMGOSS, a slash, then the worker's headUrl. dontAnimate
            // loads it without Glide's default crossfade.
            Glide.with(mContext)
                    .load(CommonUrl.IMGOSS + "/" + Constant.accountResult.getData().getWorker().getHeadUrl())
                    .error(id)
                    .placeholder(id).dontAnimate()
                    .into(imghead);
            // Placeholder text until getSubsidedInfoSuccess writes the real amount.
            tv_bt.setText("已获取补贴0元");
        }
        // imagesAdv may still be empty here if getAdvList has not answered yet; the banner then
        // stays hidden until getAdvListSuccess calls setBanner again.
        setBanner();
    }

    /**
     * Hides rl_banner when there are no ads. Otherwise it builds the full image URLs in the same
     * order as imagesAdv, so a click position indexes straight back into imagesAdv.
     */
    private void setBanner() {
        if (imagesAdv.size() == 0) {
            rl_banner.setVisibility(View.GONE);
        } else {
            rl_banner.setVisibility(View.VISIBLE);
            List<String> lists = new ArrayList<>();
            for (int i = 0; i < imagesAdv.size(); i++) {
                lists.add(CommonUrl.IMGOSS + "/" + imagesAdv.get(i).getAdvertImg());
            }
            banner.setImages(lists);
            // The loader, indicator style and click listener are set again on every call, before
            // start().
            banner.setImageLoader(new GlideImageLoaderUtils());
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // whetherCanShare "2" opens the link in H5ActiveActivity with isShowShare
                    // true, and any other value opens it with false. An empty or null link opens
                    // nothing in either branch.
                    if (TextUtils.equals("2", imagesAdv.get(position).getWhetherCanShare())) {
                        if (!StringUtil.isEmpty(imagesAdv.get(position).getAdvertLink())) {
                            BaseUtils.with(getActivity()).put("url", imagesAdv.get(position).getAdvertLink())
                                    .put("isShowShare", true)
                                    .into(H5ActiveActivity.class);
                        }
                    } else {
                        if (!StringUtil.isEmpty(imagesAdv.get(position).getAdvertLink())) {
                            BaseUtils.with(getActivity()).put("url", imagesAdv.get(position).getAdvertLink())
                                    .put("isShowShare", false)
                                    .into(H5ActiveActivity.class);
                        }
                    }
                }
            });

            // start() comes after setImages and setImageLoader, so the banner has both the images
            // and the loader that draws them.
            banner.start();
        }
    }

    private void getAdvList() {
        // Sends an empty parameter map. The answer arrives in getAdvListSuccess or getAdvListFail.
        HashMap<String, Object> hashMap = new HashMap<>();
        presenter.getAdvList(hashMap);
    }

    /**
     * Ads currently shown. It is initialised when the fragment is constructed, so setBanner can
     * run safely before the first response.
     */
    private List<AdvBean> imagesAdv = new ArrayList<>();

    /**
     * Used by onHiddenChanged. When logged in, it restores Constant.accountResult and Constant.key
     * from disk and redraws; otherwise it opens the login flow. Either way the spinner is stopped
     * at once, unlike the swipe path, which waits for userInfoSuccuss.
     */
    public void refreshData() {
        SharedUtils.init(mContext, "loginType");
        if (SharedUtils.getBoolean("isLogin")) {
            // The cast expects "userData" to hold the LoginResult that userInfoSuccuss saved.
            Constant.accountResult = (LoginResult) saveObjectUtils.getBean(mContext, "userData", "user");
            Constant.key = SharedUtils.getString("key");
            initData();
            refresh.finishRefresh();
        } else {
            GotoLoginUtil.dialog = null;
            GotoLoginUtil.gotoLogin(mContext);
            refresh.finishRefresh();
        }
    }

    private String hasNewActive;

    public void setHasNewActive(String hasNewActive) {
        this.hasNewActive = hasNewActive;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind must come before initView, which touches layoutMaterials, refresh and
        // rv_mine. mContext is also set before initView because the adapter and the refresh
        // listener use it.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        initView();

        if (Constant.loginType == 4) {
            // "isOpenGuide" is set to true by the guide's next button in getLayer0.
            boolean b = SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide");
            if (!b && easyGuideManager == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 300);
            }
        }
        return view;
    }

    /**
     * Builds a guide overlay with three highlights: layoutMyOrder and layoutMyOrderPurchase, each
     * with an extra view to its right, and the icon of grid item 1 with bottomMsg above it.
     * rv_mine must already be laid out with a view at position 1, since findViewByPosition(1) must
     * return non-null.
     */
    private CommonGuideLayer getLayer0() {
        View bottomMsg = LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_43, null);
        CommonGuideLayer commonGuideLayer0 = new CommonGuideLayer(getActivity())
                .addHighlightTarget(layoutMyOrder)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_40, null), 0, 0, Location.TO_RIGHT)
                .addHighlightTarget(layoutMyOrderPurchase)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_41, null), 0, 0, Location.TO_RIGHT)
                .addHighlightTarget(rv_mine.getLayoutManager().findViewByPosition(1).findViewById(R.id.imgHead))
                .withExtraView(bottomMsg, 80, 20, Location.TO_TOP, Location.ALIGN_LEFT);
        // The next button marks the guide as seen in both SpUtils and SharedPreferencesUtil, posts
        // EVENT_GUIDE_FINISH on EventBus, and dismisses easyGuideManager.
        bottomMsg.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.getInstance(getActivity()).putBoolean("isOpenGuide", true);
                EventCenter<Integer> mEventCenter = new EventCenter<>(EventConstant.EVENT_GUIDE_FINISH);
                EventBus.getDefault().post(mEventCenter);
                SharedPreferencesUtil.putBoolean(getActivity(), "first_open", false);
                easyGuideManager.dismiss();
            }
        });
        commonGuideLayer0.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int i, ILayerController iLayerController) {
            }
        });
        //可以自己实现高亮区域的绘制
        commonGuideLayer0.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int i, Rect rect, Canvas canvas, Paint paint) {
                // Highlight indexes 0 and 1 get rounded rectangles with 10 px corners. Indexes 2
                // and 3 get a circle around the target's centre whose radius is half the larger
                // side plus 10. Example: a 60 x 40 rect gives max(30, 20) + 10 = 40.
                switch (i) {
                    case 0:
                    case 1:
                        canvas.drawRoundRect(new RectF(rect), 10, 10, paint);
                        break;
                    case 2:
                    case 3:
                        canvas.drawCircle((rect.left + rect.right) / 2,
                                (rect.top + rect.bottom) / 2, Math.max((rect.right - rect.left) / 2, (rect.bottom - rect.top) / 2) + 10, paint);
                        break;
                }
            }
        });
        return commonGuideLayer0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null, so code that runs later must not use them.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onReceiverEvent(EventCenter mEventCenter) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isLogin = SharedUtils.getBoolean("isLogin");
        // Runs when the host shows or hides this fragment. Becoming visible while "isLogin" is
        // true reloads the page from saved state through refreshData.
        if (!hidden && isLogin) {
            refreshData();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Entries for the tools grid. The list is built in initView and shared with singleReAdpt, so
     * an edit followed by notifyDataSetChanged shows in the grid.
     */
    private List<HomeFragmentRecyclerBean> recyclerBeans;
    private app.vision.com.zbb.widget.recycler.SingleReAdpt<HomeFragmentRecyclerBean> singleReAdpt;

    /**
     * Starts the ad request, sets the materials button by the same rule as refreshStatus, hides
     * layoutCituSta, builds the grid list, and configures pull-to-refresh before wiring the grid.
     */
    private void initView() {


        getAdvList();
        //刷新材料信息按钮
        if (Constant.loginType == 1 && Constant.accountResult != null && Constant.accountResult.getData().getWorker().getJobType() != 999 && Constant.accountResult.getData().getWorker().getJobType() != 4) {
            if (Constant.accountResult.getData().getWorker().getCostMoneyLookFlag() != null &&
                    Constant.accountResult.getData().getWorker().getCostMoneyLookFlag().toString().equals("1")) {
                layoutMaterials.setVisibility(View.VISIBLE);
            } else {
                layoutMaterials.setVisibility(View.GONE);
            }
        } else {
            layoutMaterials.setVisibility(View.GONE);
        }

        if (Constant.loginType == 4) {
            layoutCituSta.setVisibility(View.GONE);
        } else {
            layoutCituSta.setVisibility(View.GONE);
        }

        // Must exist before initRecycler, which passes this list to the adapter.
        recyclerBeans = new ArrayList<>();
        recyclerBeans.add(new HomeFragmentRecyclerBean(R.drawable.icon_dz, "地址管理"));

        // Load-more is turned off; only pull-to-refresh is used.
        refresh.setEnableAutoLoadmore(false);
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A logged-in refresh re-fetches user info, ads, activity icon and subsidy, and
                // userInfoSuccuss stops the spinner later. Constant.accountResult must be non-null
                // whenever "isLogin" is true, since its worker id is read here. When logged out,
                // it opens login and stops the spinner immediately.
                SharedUtils.init(mContext, "loginType");
                if (SharedUtils.getBoolean("isLogin")) {
                    presenter.getUserInfo(Constant.accountResult.getData().getWorker().getId(), Constant.key);
                    getAdvList();

                    presenter.getActivityIcon();

                    presenter.getSubsidedInfo();
                } else {
                    GotoLoginUtil.gotoLogin(mContext);
                    refresh.finishRefresh();
                    refreshStatus();
                }
            }
        });
        initRecycler();
    }

    private void initRecycler() {
        // A four-column grid whose cells are bound from the HomeFragmentRecyclerBean entries in
        // recyclerBeans.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 4);
        rv_mine.setLayoutManager(manager1);

        singleReAdpt = new app.vision.com.zbb.widget.recycler.SingleReAdpt<HomeFragmentRecyclerBean>(mContext, recyclerBeans, R.layout.item_mine_tools) {
            @Override
            public void BindAdapterData(BaseReHolder baseViewHolder, int pos, HomeFragmentRecyclerBean adapterentity) {
                TextView tvName = (TextView) baseViewHolder.getView(R.id.tvName);
                ImageView imgHead = (ImageView) baseViewHolder.getView(R.id.imgHead);
                ImageView item_point_icon = (ImageView) baseViewHolder.getView(R.id.item_point_icon);

                // The red point shows only when hasNewActive is exactly "1". Empty, null or any
                // other value hides it with INVISIBLE, which keeps the cell's layout unchanged.
                if (!TextUtils.isEmpty(adapterentity.getHasNewActive())) {
                    if (TextUtils.equals("1", adapterentity.getHasNewActive())) {
                        item_point_icon.setVisibility(View.VISIBLE);
                    } else {
                        item_point_icon.setVisibility(View.INVISIBLE);
                    }
                } else {
                    item_point_icon.setVisibility(View.INVISIBLE);
                }

                tvName.setText(adapterentity.getTitle());
                // A remote icon URL takes precedence, with the bean's drawable id used as both
                // placeholder and error image. Without a URL, the drawable is set directly.
                if (!TextUtils.isEmpty(adapterentity.getIconUrl())) {
                    GlideUtils.load(mContext, adapterentity.getIconUrl(), imgHead, adapterentity.getIcon(), adapterentity.getIcon());
                } else {
                    imgHead.setImageResource(adapterentity.getIcon());
                }
            }
        };
        rv_mine.setAdapter(singleReAdpt);
        // Dispatch is by adapter position: 0 opens BuyerConstructionActivity as address manager, 1
        // ActivityCenterActivity, 2 MyWalletActivity through myWallet, 3 DiscountCoupons2Activity,
        // and 4 the selectBrandOrService dialog.
        singleReAdpt.setOnItemSingleClickListen((recyclerView, itemView, position) -> {
            switch (position) {
                case 0:
                    BaseUtils.with(getActivity()).put("fromWhere", 0).put("isAddressManage", true).into(BuyerConstructionActivity.class);
                    break;
                case 1:
                    BaseUtils.with(getActivity()).into(ActivityCenterActivity.class);
                    // Clears the new-activity flag on entry 2, the entry that
                    // getActivityIconSuccess writes, so its point hides on the next bind.
                    recyclerBeans.get(2).setHasNewActive("");
                    singleReAdpt.notifyDataSetChanged();
                    break;
                case 2:
                    myWallet();
                    break;
                case 3:
                    BaseUtils.with(getActivity()).into(DiscountCoupons2Activity.class);
                    break;
                case 4:
                    selectBrandOrService();
                    break;


            }
        });

    }

    /**
     * 选择品牌服务商选项
     */
    private void selectBrandOrService() {
        // The left option switches to merchant type 1 and the right option to type 2. Each
        // dismisses the dialog before switchMerchant starts the request.
        NiceDialog.init().setLayoutId(R.layout.dialog_select_brand_service)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout ll_left = holder.getView(R.id.ll_left);
                        LinearLayout ll_right = holder.getView(R.id.ll_right);
                        ll_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                                switchMerchant(1);
                            }
                        });

                        ll_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null)
                                    dialog.dismiss();
                                switchMerchant(2);
                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setWidthF(0.8)
                .setShowBottom(false)
                .show(getFragmentManager());
    }

    /**
     * Holds the type passed to switchMerchant so switchMerchantSuccess can choose the
     * type-specific screen. A second switch before the first one answers overwrites it.
     */
    private int merchantType;

    /**
     * Creates a new MerchantPresenter on each call and attaches it to this fragment, so the result
     * arrives in switchMerchantSuccess or switchMerchantFail. The type is sent as the string "1"
     * or "2".
     */
    private void switchMerchant(int type) {
        merchantType = type;
        MerchantPresenter merchantPresenter = new MerchantPresenter(getActivity());
        merchantPresenter.attachView(this);
        merchantPresenter.switchMerchant(type + "");
    }

    private void myWallet() {
        BaseUtils.with(getActivity()).into(MyWalletActivity.class);
    }

    /**
     * Asks the user to confirm logout. On confirm it calls presenter.loginOut. With no cached
     * account it only opens login. Otherwise it also posts EVENT_SELECT_HOME, clears saved and
     * static login state, logs out of JMessage and cancels notifications, then opens login and
     * closes all tracked activities.
     */
    private void ExitAPP() {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setRightContest("确定")
                .setTitle("退出登录", true)
                .setContest("是否确定退出当前登录账号？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();

                        // 退出
                        presenter.loginOut();

                        if (Constant.accountResult == null) {
                            BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                            ActivityCollector.finishAll();

                        } else {
                            EventCenter<Integer> mEventCenter = new EventCenter<>(EventConstant.EVENT_SELECT_HOME);
                            EventBus.getDefault().post(mEventCenter);
                            SharedUtils.init(mContext, "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            Logout();
                            cancelNotification();
                            BaseUtils.with(mContext).put("fromType", 1).into(NewLoginIndexActivity.class);
                            ActivityCollector.finishAll();

                        }
                    }
                }).show(false);
    }

    /**
     * Before logging out of JMessage, caches the user name and, when present, the avatar file path
     * in SharePreferenceManager. With no current JMessage user it does nothing.
     */
    public void Logout() {
        Intent intent = new Intent();
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (null != myInfo) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            File avatarFile = myInfo.getAvatarFile();
            if (null != avatarFile) {
                SharePreferenceManager.setCachedAvatarPath(avatarFile.getAbsolutePath());
            }
            JMessageClient.logout();
        }
    }

    public void cancelNotification() {
        NotificationManager manager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only chat ones.
        manager.cancelAll();
    }

    private void getRankResult() {
        // The result arrives in getRankNumSuccuss or getRankNumFail.
        presenter.getRankValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives every debounced click set up by the ViewBinder. Each case opens one activity, and
     * ids without a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDesign:
                BaseUtils.with(mContext).into(MoreAct.class);
                break;
            case R.id.imghead:
                // Staff info and materials both need Constant.accountResult and show a
                // not-logged-in toast when it is null.
                if (Constant.accountResult == null) {
                    ToastUtils.show("您还未登录，请先登录！");
                } else {
                    BaseUtils.with(mContext).into(StaffInfoAct.class);
                }
                break;
            case R.id.rlMyOrder:
                if (!isExist) {
                    ToastUtils.show("暂无订单记录");
                    return;
                }
                BaseUtils.with(getActivity()).into(MyOrderListAct.class);
                break;
            case R.id.layoutMyOrderService:// 我的服务
                BaseUtils.with(getActivity()).into(OrderServiceAct.class);
                break;
            case R.id.rlMyOrderPurchase:// 我的购买
                BaseUtils.with(getActivity()).into(SupplierPurchaseAct.class);
                break;
            case R.id.layoutInvitation://邀请好友获取补贴
                BaseUtils.with(mContext).into(MyInviteCodeAct.class);
                break;
            case R.id.layoutNews:
                BaseUtils.with(getActivity()).into(MyInviteAct.class);
                break;

            case R.id.layoutVipCenter://会员中心
                BaseUtils.with(getActivity()).into(NewVipCenterAct.class);
                break;

            //服务商状态
            case R.id.layoutCituSta:
                BaseUtils.with(getActivity()).into(SupplierOperatorActivity.class);
                break;

            case R.id.layoutMaterials: {
                if (Constant.accountResult == null) {
                    ToastUtils.show("您还未登录，请先登录！");
                } else {
                    BaseUtils.with(mContext).into(NewMaterialsBuyer3Activity.class);
                }
            }

            break;

        }
    }

    /**
     * After confirmation, toggles Constant.loginType and saves the new value under "uersType".
     * Example: 1 becomes 4 and opens HomeBuyerActivity; any other value becomes 1 and opens
     * HomeActivity.
     */
    private void switchMode(final String modeName) {
        TipDialogUtils.init(mContext, getActivity().getSupportFragmentManager())
                .setRightContest("确定")
                .setTitle("切换模式", false)
                .setContest("是否切换到\"" + modeName + "\"模式？")
                .setLeftContest("取消")
                .setTipDialogListen(new TipDialogUtils.tipDialogListen() {
                    @Override
                    public void btnLeft(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                    }

                    @Override
                    public void btnRight(BaseNiceDialog baseNiceDialog) {
                        baseNiceDialog.dismiss();
                        if (Constant.loginType == 1) {
                            Constant.loginType = 4;
                            BaseUtils.with(getActivity()).into(HomeBuyerActivity.class);
                            SharedUtils.put("uersType", 4);
                        } else {
                            Constant.loginType = 1;
                            BaseUtils.with(getActivity()).into(HomeActivity.class);
                            SharedUtils.put("uersType", 1);
                        }

                        // A pending to-do flag on HomeActivity moves to
                        // HomeBuyerActivity.hasNoReadToDo and is cleared, whichever direction the
                        // switch went.
                        if (HomeActivity.hasToDo) {
                            HomeBuyerActivity.hasNoReadToDo = true;
                            HomeActivity.hasToDo = false;
                        }

                    }
                }).show(false);
    }

    private void showCallDialog(String phone, String name) {
        // Bottom dialog showing name and phone with four actions: cancel, call, copy to clipboard
        // and save to contacts. Each action dismisses the dialog after it runs.
        NiceDialog.init().setLayoutId(R.layout.dialog_call_layout).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPhone = holder.getView(R.id.tvPhone);
                TextView tvCance = holder.getView(R.id.tvCance);
                TextView tv_call = holder.getView(R.id.tvCall);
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
                tv_call.setOnClickListener(new View.OnClickListener() {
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
        }).setWidth(1)
                .setShowBottom(true)
                .show(getFragmentManager());
    }

    /**
     * 拨号
     */
    private void callPhone(String call) {
        // Dials only when CALL_PHONE is already granted. Otherwise it shows a toast when the
        // system says a rationale is due, or requests the permission with code 9; in both cases
        // this call does not dial.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            //如果App的权限申请曾经被用户拒绝过，就需要在这里跟用户做出解释
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                ToastUtils.show("未得到权限允许，请授权！");
            } else {
                //申请权限，字符串数组内是一个或多个要申请的权限，9是申请权限结果的返回参数，在onRequestPermissionsResult可以得知申请结果
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 9);
            }
        } else {
            //权限已经被授予，在这里直接写要执行的相应方法即可
            CallPhoneUtils.callPhone(call, getActivity());
        }
    }

    /**
     * 保存到通讯录
     */
    private void saveAddressBook(String call, String name) {
        // Storage read, contacts read and contacts write must all be granted. If any one is
        // missing, all three are requested together with code 10 and nothing is saved on this
        // call.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(getActivity(), new
                    String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,//SD卡读写
                            Manifest.permission.READ_CONTACTS,//访问联系人
                            Manifest.permission.WRITE_CONTACTS
                    }, 10);
        } else {
            CallPhoneUtils.saveAddressBook(call, name, getActivity());
        }
    }

    @Override
    public void bindMerchantSuccess(GsonBaseProtocol progressResult) {

    }

    @Override
    public void bindMerchantFail(String message) {

    }

    @Override
    public void switchMerchantSuccess(NewLoginServiceResult result) {
        // Dispatches on errorCode. "0" stores the new token and user id and fetches the JMessage
        // user; "10000" opens registration step 1; "21" shows a waiting dialog; "22" opens the
        // audit-failure screen; "23" opens the details step. Other codes do nothing.
        if (result != null) {
            String errorCode = result.getErrorCode();
            switch (errorCode) {
                case "0":
                    // "uersType" becomes 2 for brand (type 1) or 99 for service (type 2).
                    if (merchantType == 1) {
                        SharedUtils.put("uersType", 2);
                    } else if (merchantType == 2) {
                        SharedUtils.put("uersType", 99);
                    }
                    // Saves Constant.userId before the lines below replace it, so SpUtils keeps
                    // the previous id under "userId".
                    SpUtils.getInstance(getActivity()).putString("userId", Constant.userId);

                    //存token
                    SharedUtils.put("key", result.getData().getAccessToken());
                    Constant.isGys = true;
                    Constant.key = result.getData().getAccessToken();
                    Constant.userId = result.getData().getUserId();
                    JMessagePresenter jMessagePresenter = new JMessagePresenter(getActivity());
                    jMessagePresenter.getUserInfo();
                    break;
                case "10000": // 未注册
                    // isAdded avoids starting an activity after the fragment is detached, when
                    // getActivity() would return null.
                    if (isAdded()) {
                        if (merchantType == 1)
                            //品牌
                            BaseUtils.with(getActivity()).into(RegisterBrandStep1NewActivity.class);
                        else if (merchantType == 2)
                            //服务
                            BaseUtils.with(getActivity()).into(RegisterServiceStep1NewActivity.class);
                    }
                    break;
                case "21": // 待审核
                    dissLoading();
                    TipDialogUtils.init(getActivity(), getFragmentManager())
                            .setTitle("提示", true).setContest("资料已上传，请耐心等待审核!")
                            .setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog baseNiceDialog) {
                            baseNiceDialog.dismiss();
                        }
                    }).show(true);
                    break;
                case "22"://审核不通过
                    // Maps merchantType to the user type used in the success branch: 1 gives 2, 2
                    // gives 99, and anything else stays 0.
                    int type = 0;
                    if (merchantType == 1)
                        //品牌
                        type = 2;
                    else if (merchantType == 2)
                        //服务
                        type = 99;
                    BaseUtils.with(getActivity()).put("type", type).put("NewLoginResult", result.getData()).into(AuditingFailNewActivity.class);
                    break;
                case "23": // 待完善资料
                    // Both branches pass type 1 and the login data, and merchantType chooses
                    // between the brand form and the service form.
                    if (merchantType == 1)
                        //品牌
                        BaseUtils.with(getActivity()).put("type", 1).put("NewLoginResult", result.getData()).into(RegisterBrandStep2NewActivity.class);
                    else if (merchantType == 2)
                        //服务
                        BaseUtils.with(getActivity()).put("type", 1).put("NewLoginResult", result.getData()).into(UploadRegisterPictureServiceActivity.class);
                    break;

            }
        }
    }

    @Override
    public void switchMerchantFail(String msg) {
        // Any failure shows a toast and, if the fragment is still attached, opens brand
        // registration step 1 whatever merchantType is, with an empty extra.
        ToastUtil.showToast("切换商户失败");
        if (isAdded()) {
            BaseUtils.with(getActivity()).put("", "").into(RegisterBrandStep1NewActivity.class);
        }
    }

    @Override
    public void switchUserSuccess(NewLoginResult result) {

    }

    @Override
    public void switchUserFail(String msg) {

    }

    @Override
    public void getSubsidedInfoSuccess(SubsidedInfoBean bean) {
        // Only errorCode "0" replaces the placeholder text set in initData. The amount is placed
        // as returned between the fixed prefix and suffix, so 12.5 shows as 12.5.
        if (bean != null && bean.getErrorCode().equals("0")) {
            //总补贴金额
            tv_bt.setText("已获取补贴" + bean.getData().getSubsidedAmount() + "元");
        }
    }

}
