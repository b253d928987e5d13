package app.vision.com.zbb.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.ContractSignActivity;
import app.vision.com.zbb.activity.FenzhanTaiyuanActivity;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.H5JsActivity;
import app.vision.com.zbb.activity.H5ShareActivity;
import app.vision.com.zbb.activity.JCPFenZhanActivity;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.MembersPaySelectAct;
import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.NewMaterialsActiveActivity;
import app.vision.com.zbb.activity.SigningStatusActivity;
import app.vision.com.zbb.activity.SupplyAndDemandActivity;
import app.vision.com.zbb.activity.brand.NewBrandHallActivity;
import app.vision.com.zbb.activity.decorationProtection.DecorationProtectionActivity;
import app.vision.com.zbb.activity.decorationSubsidy.DecorationSubsidyActivity;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.platformHosting.PlatformHostingActivity;
import app.vision.com.zbb.activity.zxsh.ZxshActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.AdvBean;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.ContractInfoBean;
import app.vision.com.zbb.bean.CurrentTimeBean;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.bean.MaterialSecondBean;
import app.vision.com.zbb.bean.MembersInfoBean;
import app.vision.com.zbb.bean.MsgCountBean;
import app.vision.com.zbb.bean.PackageListResult;
import app.vision.com.zbb.bean.VersionCodeResult;
import app.vision.com.zbb.bean.WheelListBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultHomeBean;
import app.vision.com.zbb.fragment.presenter.HomeFragmentPresenter;
import app.vision.com.zbb.fragment.view.HomeFragmentView;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GotoLoginUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SharedPreferencesUtil;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.GridSpaceItemDecoration;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.base.library.util.DateUtil;
import com.base.library.util.ThreadUtils;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jiguang.chat.activity.MainActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

import message.Activity.MessageActivity;

/**
 * Home tab. The RecyclerView's data source is a list of section type codes (the ITEM_* values).
 * Each code is drawn by one ItemViewDelegate whose isForViewType matches it, and each delegate
 * pulls its content from fields set before notifyItemChanged.
 */
public class NewHomeBFragment2 extends MvpFragment<HomeFragmentView, HomeFragmentPresenter> implements HomeFragmentView {



    @Bind(R.id.rv_home)
    RecyclerView mRvContainer;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    //静态Item
    private final int ITEM_HEADER = 1;
    //功能Item
    private final int ITEM_APPICON = 2;
    //补贴商品Item
    private final int ITEM_GROUPBUY = 3;
    //最新商品Item
    private final int ITEM_NEWPRODUCT = 4;
    //人气商品Item
    private final int ITEM_HOTPRODUCT = 5;
    //广告Item
    private final int ITEM_ADV = 6;
    //特惠专区Item
    private final int ITEM_PREFERENTIAL = 7;

    private NewHomeBFragment2.HeaderItemDelagate mHeaderItemDelagate;
    private NewHomeBFragment2.AppIconItemDelagate mAppIconItemDelagate;
    private NewHomeBFragment2.GroupBuyItemDelagate mGroupBuyItemDelagate;
    private NewHomeBFragment2.NewProductItemDelagate mNewProductItemDelagate;

    private NewHomeBFragment2.HotItemDelagate mHotItemDelagate;//人气商品
    private NewHomeBFragment2.PreferentialItemDelagate mPreferentialItemDelagate;//特惠专区
    private NewHomeBFragment2.AdvItemDelagate mAdvItemDelagate;
    /**
     * Link targets for the three header background images, in slot order back, city, store; filled
     * by setBackImglListData.
     */
    private String[] downloadurl = new String[3];

    /**
     * Image address list shared by both carousel builders; each clears and refills it before
     * passing it to a banner.
     */
    private List<String> images = new ArrayList<>();
    private List<MaterialsResultHomeBean.BodyBean.AdvertBean> imagesAdv = new ArrayList<>();
    /**
     * Set from each material response; passed on when the 北京分站 icon is tapped.
     */
    private String jcpCitySubstationId;//分站id
    private String tyCitySubstationId;//太原分站id
    private String memberUpgradeUrl;

    //recyclerView数据源（第一项为静态数据）
    private List<Integer> mDatas;
    /**
     * Parallel to icons: entry i of both arrays makes grid cell i. AppIconItemClickListener
     * switches on the same positions 0–7, so both arrays and that switch must change together.
     */
    private String[] mAppTitlesButton = {"家装补贴", "资信审核", "安全监管", "装修维权", "家装托管", "星级评价", "太原分站", "北京分站"};
    /**
     * Must have the same length as mAppTitlesButton, or initAppIconData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons = {R.drawable.home_icon_sqbt, R.drawable.home_icon_zxsh, R.drawable.home_icon_aqjg, R.drawable.home_icon_wxwq,
            R.drawable.home_icon_tgpt, R.drawable.home_icon_xjpj, R.drawable.home_icon_tyfz,R.drawable.home_icon_fz};

    private List<HomeFragmentRecyclerBean> mAppIconDatas;//功能需求Item数据

    private List<DataBean> mHotProductDatas = new ArrayList<>();//人气商品数据

    private List<DataBean> mNewProductDatas = new ArrayList<>();//最新商品数据

    private List<DataBean> mBtDatas = new ArrayList<>();//补贴商品数据

    private List<DataBean> mPreferentialData = new ArrayList<>(); //特惠专区数据

    private com.zhy.adapter.recyclerview.MultiItemTypeAdapter multiItemTypeAdapter;
    private boolean isGoShop;
    /**
     * Gates the login-only actions. Refreshed from storage in onResume and set true after a
     * successful user-info or auto-login response.
     */
    private boolean isLogin;
    private MsgCountBean msgCountBean;
    /**
     * These lists keep the same objects for the fragment's life and are only cleared and refilled,
     * because delegates read them by reference.
     */
    private List<AdvBean> indexTopAdvList=new ArrayList<>();
    private List<AdvBean> indexBottomAdvList=new ArrayList<>();
    private List<AdvBean> indexMyAdvList=new ArrayList<>();

    private EasyGuideManager easyGuideManager;
    private WebView mWebView;


    /**
     * The order matters. Icon data must exist before initRecyclerView hands the list to its
     * delegate. The adapter and delegates must exist before cached or live data calls the setters,
     * since every setter dereferences them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);


        initAppIconData();
        initRecyclerView();
        getCacheData();
        requestApi();
        initRefresh();
        return rootView;
    }


    @Override
    protected void onFragmentFirstVisible() {

    }

    private void initRecyclerView() {
        showLoading(getActivity());
        /**
         * 设置一些属性
         */
        mSmartRefresh.setEnableAutoLoadmore(false);
        // Seven matches the number of section type codes, so every section can keep its bound view
        // while off screen.
        mRvContainer.setItemViewCacheSize(7);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        mRvContainer.setRecycledViewPool(pool);

        //默认为竖直方向
        mRvContainer.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始设置
        mDatas = new ArrayList<>();
        // Only these four sections exist at start. ITEM_ADV and ITEM_PREFERENTIAL are appended
        // later, when their data first arrives.
        mDatas.add(ITEM_HEADER);
        mDatas.add(ITEM_APPICON);
        mDatas.add(ITEM_GROUPBUY);
        mDatas.add(ITEM_NEWPRODUCT);

        multiItemTypeAdapter = new MultiItemTypeAdapter(getActivity(), mDatas);
        mHeaderItemDelagate = new NewHomeBFragment2.HeaderItemDelagate();
        multiItemTypeAdapter.addItemViewDelegate(mHeaderItemDelagate);

        mAppIconItemDelagate = new NewHomeBFragment2.AppIconItemDelagate();
        mAppIconItemDelagate.setAppIconDatas(mAppIconDatas);
        multiItemTypeAdapter.addItemViewDelegate(mAppIconItemDelagate);

        mGroupBuyItemDelagate = new GroupBuyItemDelagate();

        multiItemTypeAdapter.addItemViewDelegate(mGroupBuyItemDelagate);

        mNewProductItemDelagate = new NewProductItemDelagate();
        multiItemTypeAdapter.addItemViewDelegate(mNewProductItemDelagate);

        mRvContainer.setAdapter(multiItemTypeAdapter);

        if (isAdded()) {
            try {
                showGuide();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Deferred 2 s so the page can settle first; showAdvDialog applies its own once-per-day
        // rule.
        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showAdvDialog();// 自动弹出弹窗广告，
            }
        },2000);

    }

    /**
     * Shows the invite advert at most once per calendar day per user. The key holds the last shown
     * date as yyyy-MM-dd, and any stored value that differs from today's string counts as not
     * shown today.
     */
    private void showAdvDialog() {
        if(Constant.accountResult==null){
            return;
        }
        // With no account there is no advert. With account data present, isShowAdv false also
        // suppresses it. Null data lets it through.
        if(Constant.accountResult.getData()!=null&&!Constant.accountResult.getData().isShowAdv()){
            return;
        }
        String currentTime = DateUtil.getCurDateStr("yyyy-MM-dd");
        SpUtils spUtils = SpUtils.getInstance(getActivity());
        String cashTime = "adv_show_time_"+ Constant.userId;
        String olderTime = SpUtils.getInstance(getActivity()).getString(cashTime);
        if(TextUtils.isEmpty(olderTime)||!TextUtils.equals(currentTime,olderTime)){//当天未展示过
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_home_adv)
                    .setConvertListener(new ViewConvertListener() {

                        @Override
                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            ImageView ivAdv = holder.getView(R.id.iv_adv);
                            ImageView ivClose = holder.getView(R.id.iv_close);
                            ivClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(dialog!=null) {
                                        dialog.dismiss();
                                    }
                                }
                            });
                            ivAdv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(dialog!=null) {
                                        dialog.dismiss();
                                    }
                                    // isApp=1 is appended to the invite page address before
                                    // opening it without the share button.
                                    String invitationUrl = CommonUrl.getBaseH5Url() + "other/jcd-active-h5/#/invite-friends"+"?isApp=1";
                                    BaseUtils.with(getActivity()).put("url",invitationUrl).put("isShowShare",false).into(H5ActiveActivity.class);
                                }
                            });


                        }
                    })
                    .setShowBottom(false)
                    .setOutCancel(false)
                    .setWidthF(0.8)//屏幕宽度*0.8
                    .show(getActivity().getSupportFragmentManager());
            // The date is written right after show(), so closing the dialog without tapping the
            // image still uses up the day.
            spUtils.putString(cashTime,currentTime);


        }
    }

    /**
     * A null bean leaves the header untouched; otherwise the header row is rebound with the new
     * backgrounds.
     */
    private void setBackImgList(BackImglListBean backImglListBean) {
        if (backImglListBean != null) {
            mHeaderItemDelagate.setBackImglListBean(backImglListBean);
        } else {
            return;
        }
        int index = mDatas.indexOf(ITEM_HEADER);
        // RecyclerView throws IllegalStateException if the adapter is notified during a layout
        // pass, so in that case the notify is retried once after 500 ms. The index is captured
        // now, so the section must still sit at that position when the runnable fires.
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    private void setAdvImgList(List<AdvBean> carouselList) {
        if (carouselList == null || carouselList.size() <= 0) {
            return;
        }
        mHeaderItemDelagate.setAdvList(carouselList);
        int index = mDatas.indexOf(ITEM_HEADER);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }
    /**
     * The group-buy delegate reads indexTopAdvList directly, so this only has to rebind that row.
     * Null or empty input skips the rebind.
     */
    private void setTopAdvList(List<AdvBean> list){
        if (list == null || list.size() <= 0) {
            return;
        }
        int index = mDatas.indexOf(ITEM_GROUPBUY);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    private void setUnReadNum(int allUnReadMsgCount) {
        mHeaderItemDelagate.setUnReadNum(allUnReadMsgCount);
        int index = mDatas.indexOf(ITEM_HEADER);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    /**
     * The parameter shadows the field. Here mDatas is the product list, and this.mDatas is the
     * list of section types.
     */
    private void setBtData(List<DataBean> mDatas ) {
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }

        mGroupBuyItemDelagate.setBtDatas(mDatas);
        int index = this.mDatas.indexOf(ITEM_GROUPBUY);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    private void setNewProductData(List<DataBean> mDatas) {
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }
        mNewProductItemDelagate.setNewProductDatas(mDatas);
        int index = this.mDatas.indexOf(ITEM_NEWPRODUCT);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    private void setHotProductData(List<DataBean> mDatas) {
        if (mDatas == null || mDatas.size() <= 0) {
            return;
        }
        mHotItemDelagate.setHotProductData(mDatas);
        int index = this.mDatas.indexOf(ITEM_HOTPRODUCT);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    /**
     * The advert section is appended once and its delegate registered once, on the first non-empty
     * list. The contains and null checks keep repeat calls from adding a second row or delegate.
     */
    private void setAdvData(List<AdvBean> advList ) {

        if (advList == null || advList.size() <= 0) {
            return;
        }

            if(!mDatas.contains(ITEM_ADV)){
                mDatas.add(ITEM_ADV);
            }

            if(mAdvItemDelagate==null){
                mAdvItemDelagate = new AdvItemDelagate();
                multiItemTypeAdapter.addItemViewDelegate(mAdvItemDelagate);
            }

            // The delegate keeps this list object itself, so later clear/addAll on
            // indexBottomAdvList changes what it draws.
            mAdvItemDelagate.setAdvData(advList);

        int index = this.mDatas.indexOf(ITEM_ADV);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Unlike the other setters, this one appends the section even for an empty list, in which case
     * the delegate shows its no-data view.
     */
    private void setPreferentialData(List<DataBean> preferentialData) {

        if (!mDatas.contains(ITEM_PREFERENTIAL)) {
            mDatas.add(ITEM_PREFERENTIAL);
        }

        if (mPreferentialItemDelagate == null) {
            mPreferentialItemDelagate = new NewHomeBFragment2.PreferentialItemDelagate();
            multiItemTypeAdapter.addItemViewDelegate(mPreferentialItemDelagate);
        }

        // Null or empty data keeps whatever list the delegate already holds.
        if(preferentialData!=null&&preferentialData.size()>0) {
            mPreferentialItemDelagate.setPreferentialData(preferentialData);
        }
        int index = this.mDatas.indexOf(ITEM_PREFERENTIAL);
        if (mRvContainer.isComputingLayout()) {
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    multiItemTypeAdapter.notifyItemChanged(index);
                }
            }, 500);

        } else {
            multiItemTypeAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void initData() {

        isGoShop = false;
    }

    @Override
    public void initListener() {
    }


    /**
     * Runs on first load and on every pull-to-refresh. The unread count is requested 2 s later on
     * a background thread; the other three requests go out at once.
     */
    private void requestApi() {
        ThreadUtils.runOnBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getTotalUnReadMsgNum();
            }
        }, 2000);

        presenter.getMaterialInfo();

        presenter.getUserInfo();

        // An empty map sends the advert request with no extra parameters.
        HashMap<String, Object> hashMap = new HashMap<>();
        presenter.getAdvList(hashMap);
    }


    /**
     * Fills the page from the last saved responses before live data arrives. The reads run off the
     * main thread.
     */
    private void getCacheData() {
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                MaterialsResultHomeBean cachBean = SpUtils.getInstance(getActivity()).getObject("materials_key",MaterialsResultHomeBean.class);

                if(cachBean!=null){
                    // Cached material data is applied after 1000 ms; live data in
                    // getMaterialSuccuss uses no delay.
                    setMaterialsData(cachBean,1000);
                }

                AdvListResult advListResult = SpUtils.getInstance(getActivity()).getObject("adv_list_key",AdvListResult.class);
                if(advListResult!=null&&advListResult.getData()!=null){
                    setAdvImgList(advListResult.getData().getCarouselList());
                }
            }
        });
    }


    /**
     * Shows the share dialog once. The app must not be on its first open, and the "sencond_open"
     * flag, true by default, must still be set. The flag is cleared right after showing.
     */
    private void showShareDialogDelayed() {
        boolean senondOpen = SharedPreferencesUtil.getBoolean(getActivity(), "sencond_open", true);
        if (!Constant.isFirstOpen&&senondOpen) {
            showShareDialog();
            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    SharedPreferencesUtil.putBoolean(getActivity(), "sencond_open", false);
                }
            });
        }
    }


    @Override
    public void getMaterialSuccuss(final MaterialsResultHomeBean materialsResultBean) {
        // Timing log for non-online builds: elapsed ms since the stored "startTime".
        if (!Constant.isOnLineFlag) {
            long endTime = System.currentTimeMillis();
            long startTime = SpUtils.getInstance(getActivity()).getLong("startTime");

            long a = endTime - startTime;
            Log.d("time", "endTime:" + endTime);
            Log.d("time diff", "diff:" + a);
        }
        // "0" is the success code. Only on success is the refresh or load-more indicator stopped,
        // the response cached and the sections refilled.
        if (materialsResultBean.getErrorCode().equals("0")) {
            if(mSmartRefresh.isRefreshing()){
                mSmartRefresh.finishRefresh();
            }else if(mSmartRefresh.isLoading()){
                mSmartRefresh.finishLoadmore();
            }

            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    SpUtils spUtils = SpUtils.getInstance(getActivity());
                    spUtils.saveObject("materials_key",materialsResultBean);
                }
            });

            setMaterialsData(materialsResultBean,0);



        }
    }



    /**
     * 关闭加载框并读取引导开关
     */

    private void showGuide() {
        dissLoading();
        SpUtils.getInstance(getActivity()).getBoolean("isOpenGuide");
    }




    /**
     * Builds the guide layer over live child views. getChildAt takes a child index, and it equals
     * the section index only while the list sits at the top with the header, icon and group-buy
     * rows laid out. Otherwise a lookup returns null and the chained findViewById throws.
     */
    private CommonGuideLayer getLayer0() {
        View layer6 = LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_6, null);

        View cycleItemView = mRvContainer.getChildAt(mDatas.indexOf(ITEM_HEADER));
        // Children 0, 1 and 6 of the icon grid are the first, second and seventh entries of
        // mAppTitlesButton, so reordering that array changes which icons the guide points at.
        RecyclerView row1RecyclerView = (RecyclerView) mRvContainer.getChildAt(mDatas.indexOf(ITEM_APPICON)).findViewById(R.id.rv_app_icon);
        View btnView = mRvContainer.getChildAt(mDatas.indexOf(ITEM_GROUPBUY)).findViewById(R.id.ll_modle);

        CommonGuideLayer layer = new CommonGuideLayer(getActivity())
                .addHighlightTarget(cycleItemView.findViewById(R.id.tv_search_materials))
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_0, null), 0, 0, Location.TO_BOTTOM, Location.ALIGN_LEFT)
                .addHighlightTarget(cycleItemView.findViewById(R.id.iv_msg))
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_1, null), 0, 0, Location.TO_BOTTOM, Location.ALIGN_RIGHT)

                .addHighlightTarget(row1RecyclerView.getChildAt(0).findViewById(R.id.home_fragment_item_icon))
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_3, null), 0, 0, Location.TO_TOP, Location.ALIGN_LEFT)
                .addHighlightTarget(row1RecyclerView.getChildAt(1).findViewById(R.id.home_fragment_item_icon))
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_4, null), 0, 0, Location.TO_RIGHT, Location.ALIGN_TOP)
                .addHighlightTarget(row1RecyclerView.getChildAt(6).findViewById(R.id.home_fragment_item_icon))
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_2, null), 0, 0, Location.TO_RIGHT, Location.ALIGN_TOP)
                .addHighlightTarget(btnView)
                .withExtraView(LayoutInflater.from(getActivity()).inflate(R.layout.layer_multi_5, null), 0, 0, Location.TO_TOP)
                .addHighlightTarget(getActivity().findViewById(R.id.bottom_material_rb))
                .withExtraView(layer6, 0, 0, Location.TO_TOP, Location.ALIGN_LEFT);
        ((TextView) layer6.findViewById(R.id.tv_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyGuideManager.dismiss();

                // Event code 307 is posted only when the last guide step is closed through its
                // "next" button.
                EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_HOME_GOTO_PRODUCE));

            }
        });



        layer.setOnLayerClickListener(new CommonGuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int i, ILayerController iLayerController) {
            }
        });

        // The index follows the order in which targets were added. 0–1 are the search box and
        // message button, drawn as rounded rects of radius 31. 2–4 are the three icons, drawn as
        // circles. 5–6 are the group-buy block and the bottom tab, drawn as rounded rects of
        // radius 10.
        layer.setOnHighLightDrawListener(new CommonGuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int index, Rect rectF, Canvas canvas, Paint paint) {
                switch (index) {
                    case 0:
                    case 1:
                        canvas.drawRoundRect(new RectF(rectF), 31f, 31f, paint);
                        break;
                    case 2:
                    case 3:
                    case 4:
                        // The radius is half the larger side plus 10 px, centred on the rect. An
                        // 80×60 rect gives 40 + 10 = 50.
                        canvas.drawCircle((rectF.left + rectF.right) / 2, (rectF.top + rectF.bottom) / 2, Math.max((rectF.right - rectF.left) / 2, (rectF.bottom - rectF.top) / 2) + 10, paint);
                        break;
                    case 5:
                    case 6:
                        canvas.drawRoundRect(new RectF(rectF), 10, 10, paint);
                        break;
                }
            }
        });

        return layer;
    }


    @Override
    public void addShopCardSuccuss(Active active, String materialsId) {
        if (active.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:

                    SelfDimissDialogUtils.showDimissDialog(getContext(), getActivity().getSupportFragmentManager(), "加入购物车成功");
                    break;

                case 4:
                    SelfDimissDialogUtils.showDimissDialog(getContext(), getActivity().getSupportFragmentManager(), "加入购物车成功");
                    break;
            }

        } else {
            ToastUtils.show(active.getMsg());

        }
    }

    @Override
    public void addShopCArdFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Versions are compared by removing the dots and parsing the rest as an int, e.g. "1.2.3"
     * becomes 123. A version with non-digit characters makes parseInt throw.
     */
    @Override
    public void versionSuccuss(VersionCodeResult result) {
        VersionCodeResult.DataBean body = result.getData();


        int verCode = Integer.parseInt(Constant.versionName.replace(".", ""));
        if (result != null && result.getData() != null && result.getData().getVer() != null) {

            int onLineCode = Integer.parseInt(body.getVer().replace(".", ""));

            Constant.onLineCode = body.getVer();

            Log.e("verCode", verCode + "  " + onLineCode);
            if (onLineCode > verCode) {
                // isrequired 0 opens the optional dialog (type 2) and 1 the forced one (type 1).
                // Any other value shows no dialog, even when the online version is newer.
                if (body.getIsrequired() == 0) {//非强制
                    updataApp(getActivity(), body, 2);//更新
                } else if (body.getIsrequired() == 1) {//强制更新
                    updataApp(getActivity(), body, 1);//更新
                }
            }
        }
    }

    /**
     * Error codes: "0" saves the session; "010" retries with automatic login; "018" means the
     * company membership expired; "019" means it was never opened. The last two show a blocking
     * dialog that logs out.
     */
    @Override
    public void userInfoSuccuss(final LoginResult accountResult) {
        if (accountResult.getErrorCode().equals("0")) {

            SharedUtils.init(getActivity(), "loginType");

            SharedUtils.put("isLogin", true);//已登录

            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);

            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin = true;
        } else if (accountResult.getErrorCode().equals("010")) {//自动登录
             // Uses the worker id of the account already held in Constant.accountResult, which
             // onResume restores from storage.
             presenter.automaticLogin(Constant.accountResult.getData().getWorker().getId());

        } else if (accountResult.getErrorCode().equals("018")) {//账号到期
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
                            // Every activity is closed and the login flag and in-memory account
                            // are cleared before the login screen opens, so nothing stays logged
                            // in behind it.
                            ActivityCollector.finishAll();
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);//未登录
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();

                        }
                    })
                    .show(true);

        } else if (accountResult.getErrorCode().equals("019")) {//账号未开通不能登录
            dissLoading();
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司暂未开通会员，请前往后台交费后使用，详情请咨询当地合伙人(电话:" + accountResult.getData().getCityMobile() + ")")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);//未登录
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();
                        }
                    })
                    .show(true);
        }

    }


    @Override
    public void automaticLoginSuccuss(LoginResult accountResult) {
        if (accountResult.getErrorCode().equals("0")) {//自动登录
            SharedUtils.init(getActivity(), "loginType");

            SharedUtils.put("isLogin", true);//已登录

            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);

            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin = true;

        }

    }

    @Override
    public void getPackageListFail(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Rebinds the header only when an image differs from the cached copy. The new result is cached
     * in either case.
     */
    @Override
    public void getBackImgInfoSuccuss(final BackImglListBean result) {
        if (result != null) {
            final BackImglListBean cacheBackImglListBean = SpUtils.getInstance(getActivity()).getObject("backImgInfo_key",BackImglListBean.class);
            boolean isChanged = checkBackImgInfo(result, cacheBackImglListBean);
            if (isChanged){
                setBackImgList(result);
            }

            ThreadUtils.runOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    SpUtils spUtils = SpUtils.getInstance(getActivity());
                     spUtils.saveObject("backImgInfo_key",result);
                }
            });
        }
    }

    @Override
    public void getBackImgInfoFail(String msg) {
    }

    /**
     * Returns true when there is no cached copy, or when any of the three image strings differs.
     * TextUtils.equals treats two nulls as equal, so null on both sides counts as unchanged.
     */
    private boolean checkBackImgInfo(BackImglListBean result, BackImglListBean backImglListBean) {
        if(backImglListBean==null){
            return true;
        }
        if(result==null){
            return false;
        }

        if(!TextUtils.equals(result.getData().getBackImg(),backImglListBean.getData().getBackImg())){
            return true;
        }
        if(!TextUtils.equals(result.getData().getCityBackImg(),backImglListBean.getData().getCityBackImg())){
            return true;
        }
        if(!TextUtils.equals(result.getData().getStoreBackImg(),backImglListBean.getData().getStoreBackImg())){
            return true;
        }

        return false;
    }

    @Override
    public void getCurrentTimeSuccuss(CurrentTimeBean bean) {

    }

    @Override
    public void getCurrentTimeFail(String msg) {

    }

    public void onClick(final View v) {
        mWebView.evaluateJavascript("sum(1,2)", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e("", "onReceiveValue value=" + value);
            }
        });
    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean bean) {
        if (bean.getErrorCode().equals("0")) {
            BaseUtils.with(getActivity()).put("membersBean", bean.getData()).put("quickType", 2).put("isUpgrade", true).into(MembersPaySelectAct.class);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void baseInfoSuccuss(BaseResultInfo info) {


    }

    @Override
    public void bannerSuccuss(BannerResultBean bean) {
    }

    @Override
    public void getMaterialSecondSuccuss(MaterialSecondBean bean) {
    }


    /**
     * The badge total is the server message count plus the chat client's unread count, e.g. 3 + 2
     * = 5. The chat part is also written into the bean that the message page receives.
     */
    @Override
    public void getMsgCountSuccess(MsgCountBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getErrorCode().equals("0")) {
            msgCountBean = bean;
            if (bean.getData() != null) {
                int unReadMsgCount = bean.getData().getMsgCount();

                int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
                bean.getData().setImUnReadMsgCount(allUnReadMsgCount);
                int count = unReadMsgCount + allUnReadMsgCount;
                setUnReadNum(count);

                try {
                    // On devices reporting "xiaomi" no launcher badge is set here. Elsewhere
                    // ShortcutBadger sets it, and if anything throws, the error is toasted and the
                    // badge is set again.
                    if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                        if (isAdded()) {

                        }
                    } else {
                        ShortcutBadger.applyCount(getActivity(), count);
                    }
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                    ShortcutBadger.applyCount(getActivity(), count);
                }
            }
        }
    }

    /**
     * Success requires a non-null result with code "0". The carousel goes to the header, the top
     * list to the group-buy row, the bottom list to the advert section and the third list to
     * SpUtils.
     */
    @Override
    public void getAdvListSuccess(AdvListResult result) {
        if (result == null || !result.getErrorCode().equals("0")) {
            return;
        }

        if (result.getData() != null && result.getData().getCarouselList().size() > 0) {
            setAdvImgList(result.getData().getCarouselList());

        }

        // The whole result is cached, including its lists, even when getData() is null.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                SpUtils spUtils = SpUtils.getInstance(getActivity());
                spUtils.saveObject("adv_list_key",result);
            }
        });


        // The lists are cleared and refilled in place because delegates hold these same objects.
        // An empty response empties them as well.
        if(result.getData()!=null&&result.getData().getIndexTopList().size()>0){//顶部的。
            indexTopAdvList.clear();
            indexTopAdvList.addAll(result.getData().getIndexTopList());
            setTopAdvList(indexTopAdvList);
        }else {
            indexTopAdvList.clear();
            setTopAdvList(indexTopAdvList);
        }

          if(result.getData()!=null&&result.getData().getIndexBottomList().size()>0){ //底部的
              indexBottomAdvList.clear();
              indexBottomAdvList.addAll(result.getData().getIndexBottomList());
              setAdvData(indexBottomAdvList);
          }else {
              indexBottomAdvList.clear();
              setAdvData(indexBottomAdvList);
          }

        if(result.getData()!=null&&result.getData().getMyList().size()>0){ //动态广告位
            indexMyAdvList.clear();
            indexMyAdvList.addAll(result.getData().getMyList());
        }else if(result.getData()!=null&&result.getData().getMyList().size()==0){
            indexMyAdvList.clear();
        }
        SpUtils.getInstance(getActivity()).setAdvList(indexMyAdvList);
    }


    @Override
    public void getPackageListSuccuss(PackageListResult result, int from) {

    }

    /**
     * No contract data means none was ever created, so the failure status page opens. signStatus 2
     * opens signing with type 111 and 3 the success page. Other statuses do nothing.
     */
    @Override
    public void getContractInfoSuccuss(final ContractInfoBean bean) {
        if (bean.getErrorCode().equals("0")) {
            if (bean.getData() == null) { // 之前没有新增过合同
                BaseUtils.with(getActivity()).put("isSuc", false).into(SigningStatusActivity.class);
                return;
            }
            switch (bean.getData().getSignStatus()) {
                case 2:
                    BaseUtils.with(getActivity()).put("type", 111).put("url", bean.getData().getUrl()).put("id", bean.getData().getId()).into(ContractSignActivity.class);
                    break;
                case 3:
                    BaseUtils.with(getActivity()).put("isSuc", true).into(SigningStatusActivity.class);
                    break;
            }
        } else {
            Toast.makeText(getActivity(), StringUtil.isEmpty(bean.getMsg())?"获取合同失败":bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUserContractInfoSuccuss(final ContractInfoBean bean) {
    }

    @Override
    public void getWheelListSuccuss(WheelListBean bean) {
    }

    @Override
    public void getWheelListFail(String msg) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_home_fragment2_b;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(getActivity());
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 1281 refetches the unread count, 1283 refetches user info, and 19 sets isGoShop, which
     * initData clears.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventConstant.EVENT_GETALLUNREADCOUNT:
                presenter.getTotalUnReadMsgNum();
                break;
            case EventConstant.EVENT_REFRESHUSERINGO:
                presenter.getUserInfo();
                break;

            case EventConstant.EVENT_HOME_GOTO_SHOPCARD:
                isGoShop = true;
                break;



        }

    }

    @Override
    public void getAdvListFail(String msg) {

    }

    /************************************************************************************************/
    public class BtAdapter extends CommonAdapter<DataBean> {
        public BtAdapter(Context context, int layoutId, List<DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DataBean item, int position) {
            ImageView imgMain = holder.getView(R.id.imgMain);//封面
            Glide.with(getActivity()).load(CommonUrl.IMGOSSPro + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
            TextView textView = holder.getView(R.id.tvMaterName);
            textView.setText(item.getName());
            TextView tv_supply_price = holder.getView(R.id.tv_supply_price);// 补贴比例
            // The ratio is a fraction shown as a percentage: 0.25 × 100.0 prints " 25.0%". Double
            // concatenation always keeps at least one decimal.
            tv_supply_price.setText(" " + (item.getSubsidyRatio() * 100.0) + "%");

        }
    }//补贴商品 适配器
    public class PreferentialAdapter extends CommonAdapter<DataBean> {
        public PreferentialAdapter(Context context, int layoutId, List<DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DataBean item, int position) {
            ImageView imgMain = holder.getView(R.id.imgMain);//封面
            Glide.with(getActivity()).load(CommonUrl.IMGOSSPro + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
            ImageView ivBt = holder.getView(R.id.ivBt);//补贴
            TextView textView = holder.getView(R.id.tvMaterName);
            // Only subsidy == 1 shows the subsidy badge. Recycled views need the GONE branch so an
            // earlier badge does not stay.
            if (item.getSubsidy() == 1) {
                ivBt.setVisibility(View.VISIBLE);
            }else {
                ivBt.setVisibility(View.GONE);
            }
            textView.setText(item.getName());

            TextView tv_supply_price = holder.getView(R.id.tv_supply_price);// 供应价
            TextView tv_sell_price = holder.getView(R.id.tv_sell_price);// 销售价
            TextView tv_price_show = holder.getView(R.id.tv_price_show);// 展示价
            tv_price_show.setText("" + PriceNumberFormatUtils.getPrice2(item.getPriceShow(), true));
            tv_price_show.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_supply_price.setText("￥" + PriceNumberFormatUtils.getPrice2(item.getPriceSupplyMin2(), true));
            tv_sell_price.setText("￥" + PriceNumberFormatUtils.getPrice2(item.getPriceSellMin(), true));
            tv_sell_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Items that cannot be bought singly hide the supply price behind "￥***". The
            // struck-through list and sell prices still show.
            if (item.getIsOneSell() == 2) {//不可单买
                tv_supply_price.setText("￥***");
            }
        }
    }//特惠专区 适配器
    public class AppIconAdapter extends CommonAdapter<HomeFragmentRecyclerBean> {
        public AppIconAdapter(Context context, int layoutId, List<HomeFragmentRecyclerBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HomeFragmentRecyclerBean item, int position) {
            TextView textView = holder.getView(R.id.home_fragment_item_title);
            ImageView imageView = holder.getView(R.id.home_fragment_item_icon);
            //赋值
            textView.setText(item.getTitle());
            imageView.setImageResource(item.getIcon());
        }
    }//功能需求 适配器
    public class NewProductAdapter extends CommonAdapter<DataBean> {
        public NewProductAdapter(Context context, int layoutId, List<DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DataBean item, int position) {
            ImageView imgMain = holder.getView(R.id.imgMain);//封面
            Glide.with(getActivity()).load(CommonUrl.IMGOSSPro + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
            TextView textView = holder.getView(R.id.tvMaterName);
            textView.setText(item.getName());
            TextView tv_supply_price = holder.getView(R.id.tv_supply_price);// 供应价
            TextView tv_sell_price = holder.getView(R.id.tv_sell_price);// 销售价
            tv_supply_price.setText(" " + PriceNumberFormatUtils.getPrice2(item.getPriceSupplyMin2(), true));
            tv_sell_price.setText(" " + PriceNumberFormatUtils.getPrice2(item.getPriceSellMin(), true));
            tv_sell_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            if (item.getIsOneSell() == 2) {//不可单买
                // vipType 1 hides the sell price. For items that cannot be bought singly, the
                // supply price is masked for every vip type.
                if (SpUtils.getInstance(mContext).getVipType() == 1) {
                    tv_sell_price.setVisibility(View.GONE);
                    tv_supply_price.setText("***");
                } else {
                    tv_supply_price.setText("***");
                }
            } else {
                if (SpUtils.getInstance(mContext).getVipType() == 1) {
                    tv_sell_price.setVisibility(View.GONE);
                    tv_supply_price.setText(" " + PriceNumberFormatUtils.getPrice2(item.getPriceSupplyMin2(), true));
                }
            }
        }
    }//最新商品 适配器
    public class HotProductAdapter extends CommonAdapter<DataBean> {
        public HotProductAdapter(Context context, int layoutId, List<DataBean> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, DataBean item, int position) {
            ImageView imgMain = holder.getView(R.id.imgMain);//封面
            Glide.with(getActivity()).load(CommonUrl.IMGOSSPro + "/" + item.getImageUrl()).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
            TextView textView = holder.getView(R.id.tvMaterName);
            textView.setText(item.getName());
            TextView tv_sell_price = holder.getView(R.id.tvPrice);// 销售价
            TextView tv_new = holder.getView(R.id.goods_img);// 材料
            tv_new.setText("NEW");
            // Flags are reset to 0, so no strike-through carries over on a reused view.
            tv_sell_price.getPaint().setFlags(0);
                tv_sell_price.setText("" + PriceNumberFormatUtils.getPrice2(item.getPriceSupplyMin2(), true));
            if (item.getIsOneSell() == 2) {//不可单买
                tv_sell_price.setText("***");
            }
        }
    }//人气商品 适配器

    /**
     * First section: carousel, search box, message button and unread badge. The setters only store
     * values; the owner must notify the header row afterwards.
     */
    public class HeaderItemDelagate implements ItemViewDelegate<Integer>, View.OnClickListener {
        private List<AdvBean> advList;
        private BackImglListBean backImglListBean;
        private int unReadNum;

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public void setAdvList(List<AdvBean> advList) {
            this.advList = advList;
        }

        public void setBackImglListBean(BackImglListBean backImglListBean) {
            this.backImglListBean = backImglListBean;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_header_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {

            return item == ITEM_HEADER;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {
            // Search and message clicks are wired only once the carousel list has been set. Before
            // that, the header shows just the unread badge.
            if (advList != null) {
                MyBanner mBannerBackImgl = holder.getView(R.id.banner); //topfragmeng的banner轮播图
                setAdvlListData(advList,mBannerBackImgl);
                TextView tv_search_materials = holder.getView(R.id.tv_search_materials);//搜索框
                tv_search_materials.setOnClickListener(this);
                ImageView msg_btn = holder.getView(R.id.iv_msg);//消息按钮
                msg_btn.setOnClickListener(this);
            }
            TextView unReadTv = holder.getView(R.id.tv_unread);
            // Zero or negative counts hide the badge.
            if (unReadNum > 0) {
                unReadTv.setVisibility(View.VISIBLE);
                unReadTv.setText(String.valueOf(unReadNum));
            } else {
                unReadTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_msg: {
                    // Opening messages requires login; otherwise the login flow starts.
                    if(!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    BaseUtils.with(getActivity()).put("msgCountBean", msgCountBean).into(MessageActivity.class);
                }
                break;
                case R.id.tv_search_materials://开始搜索
                    BaseUtils.with(getActivity()).put("fromType", 100).into(SearchActivity.class);
                    break;

            }
        }
    }//recyclerview第一项
    /**
     * Second section: a four-column grid of feature icons. One adapter is created on first bind
     * and reused; it holds the list given to setAppIconDatas.
     */
    public class AppIconItemDelagate implements ItemViewDelegate<Integer> {
        private AppIconAdapter appIconAdapter;
        private List<HomeFragmentRecyclerBean> appIconDatas;

        public AppIconAdapter getAppIconAdapter() {
            if (appIconAdapter == null) {
                appIconAdapter = new AppIconAdapter(getActivity(), R.layout.home_fragment_item, appIconDatas);
            }
            return appIconAdapter;
        }

        public void setAppIconDatas(List<HomeFragmentRecyclerBean> appIconDatas) {
            this.appIconDatas = appIconDatas;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_app_icon_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {

            return item == ITEM_APPICON;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {
            if (appIconDatas != null && appIconDatas.size() > 0) {
                RecyclerView recyclerView = holder.getView(R.id.rv_app_icon);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

                AppIconAdapter adapter = getAppIconAdapter();
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new AppIconItemClickListener());
            }
        }
    }//recyclerview第二项
    /**
     * Positions follow mAppTitlesButton. All entries except 2 (safety supervision) and 5 (star
     * rating) require login and start the login flow when logged out.
     */
    public class AppIconItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            switch (position) {
                case 0://家装补贴
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    BaseUtils.with(getActivity()).into(DecorationSubsidyActivity.class);
                    break;

                case 2: //安全监管
                    BaseUtils.with(getActivity()).put("title", "安全监管").put("isShowShare",false).put("url", CommonUrl.H5Ym + "/tabs-safety-supervision").into(H5JsActivity.class);
                    break;
                case 3: // 装修维权
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    BaseUtils.with(getActivity()).into(DecorationProtectionActivity.class);
                    break;
                case 5: // 星级评价
                    BaseUtils.with(getActivity()).put("title", "星级评价").put("isShowShare",false).put("url", CommonUrl.H5Ym + "/tabs-user-evaluate").into(H5JsActivity.class);
                    break;

                case 1: //资信审核
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }else {
                        BaseUtils.with(getActivity()).into(ZxshActivity.class);
                    }
                    break;

                case 6: // 太原分站
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    BaseUtils.with(getActivity()).into(FenzhanTaiyuanActivity.class);

                    break;
                case 4: // 家装托管
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    BaseUtils.with(getActivity()).into(PlatformHostingActivity.class);
                    break;
                case 7: //北京分站
                    if (!isLogin){
                        GotoLoginUtil.gotoLogin(getActivity());
                        return;
                    }
                    // Passes the substation id taken from the last material data. It stays null
                    // until that data has been applied.
                    BaseUtils.with(getActivity()).put("id",jcpCitySubstationId).into(JCPFenZhanActivity.class);
                    break;
            }


        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }//recyclerview第二项的接口实现类
    /**
     * Third section: subsidised products in a three-column grid, the top advert carousel and the
     * shortcut tiles. A new product adapter is built on each bind.
     */
    public class GroupBuyItemDelagate implements ItemViewDelegate<Integer>, View.OnClickListener {
        private BtAdapter btAdapter;
        private List<DataBean> btDatas;

        public BtAdapter getBtAdapter() {

            return new BtAdapter(getContext(), R.layout.item_home_bt, btDatas);


        }

        public void setBtDatas(List<DataBean> btDatas) {
            this.btDatas = btDatas;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_group_buy_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {

            return item == ITEM_GROUPBUY;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {

            TextView tv_vip_up = holder.getView(R.id.tv_vip_up);//升级vip

            RelativeLayout relativeLayout1 = holder.getView(R.id.rl_mod_1);
            RelativeLayout relativeLayout2 = holder.getView(R.id.rl_mod_2);
            RelativeLayout relativeLayout3 = holder.getView(R.id.rl_mod_3);
            RelativeLayout relativeLayout12 = holder.getView(R.id.rl_adv);

            LinearLayout ll_vip = holder.getView(R.id.ll_vip);//会员区域
            LinearLayout ll_no_data = holder.getView(R.id.ll_no_data);//无数据区域
            RecyclerView recyclerView = holder.getView(R.id.rv_cp);

            // Null or empty product data shows the no-data view and leaves the grid untouched.
            if (btDatas != null && btDatas.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                BtAdapter adapter = getBtAdapter();
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        BaseUtils.with(getActivity()).put("BrandType", btDatas.get(position).getType()).put("materialsId", btDatas.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }


            // The advert area appears only when the top list is non-empty.
            if(indexTopAdvList==null||indexTopAdvList.size()==0){
                relativeLayout12.setVisibility(View.GONE);
            }else {
                relativeLayout12.setVisibility(View.VISIBLE);
                MyBanner mBannerBackImgl = holder.getView(R.id.banner); //topfragmeng的banner轮播图
                setAdvlListData(indexTopAdvList,mBannerBackImgl);
            }


            relativeLayout1.setOnClickListener(this);
            relativeLayout2.setOnClickListener(this);
            relativeLayout3.setOnClickListener(this);
            ll_vip.setOnClickListener(this);
            tv_vip_up.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_vip: {//补贴商品
                    BaseUtils.with(getActivity()).put("isBrandHall",false).put("storeType",0).put("isBt",true).into(NewMaterials3Activity.class);
                }
                break;

                case R.id.tv_vip_up: {//会员升级
                    if (Constant.accountResult.getData().getYzbVip().getVipType()==7){
                        Toast.makeText(getActivity(),"当前为最高等级!",Toast.LENGTH_SHORT).show();
                    }else {
                        presenter.getMembersInfo("");
                    }
                }
                break;

                // All three tiles open the same supply-and-demand screen.
                case R.id.rl_mod_1://家裝需求
                    BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                    break;
                case R.id.rl_mod_2://供应资源
                    BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                    break;
                case R.id.rl_mod_3:
                    BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                    break;
            }
        }
    }//带按钮的轮播栏
    /**
     * Popular products section, three columns. A new adapter is built on each bind.
     */
    public class HotItemDelagate implements ItemViewDelegate<Integer> {
        private HotProductAdapter hotProductAdapter;
        private List<DataBean> hotProductData;

        public HotProductAdapter getHotProductAdapter() {
            return new HotProductAdapter(getActivity(), R.layout.item_material_home_new_b, hotProductData);
        }

        public void setHotProductData(List<DataBean> hotProductData) {
            this.hotProductData = hotProductData;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_hot_product_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {

            return item == ITEM_HOTPRODUCT;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {
            LinearLayout ll_no_data = (LinearLayout) holder.getView(R.id.ll_no_data);
            if (hotProductData != null && hotProductData.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
                RecyclerView recyclerView = holder.getView(R.id.rv_hot_product);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

                HotProductAdapter adapter = getHotProductAdapter();
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        BaseUtils.with(getActivity()).put("BrandType", hotProductData.get(position).getType()).put("materialsId", hotProductData.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }

        }
    }//热销商品
    /**
     * Newest products section, three columns. A new adapter is built on each bind; tapping the
     * header opens the full list with homeActivityType 1.
     */
    public class NewProductItemDelagate implements ItemViewDelegate<Integer>, View.OnClickListener {
        private NewProductAdapter newProductAdapter;
        private List<DataBean> newProductDatas;

        public NewProductAdapter getNewProductAdapter() {
            return new NewProductAdapter(getContext(), R.layout.item_home_product, newProductDatas);
        }

        public void setNewProductDatas(List<DataBean> newProductDatas) {
            this.newProductDatas = newProductDatas;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_new_product_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {

            return item == ITEM_NEWPRODUCT;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {
            RelativeLayout relativeLayout = holder.getView(R.id.rl_new);//最新商品
            relativeLayout.setOnClickListener(this);
            RecyclerView recyclerView = holder.getView(R.id.rv_new_product);
            LinearLayout ll_no_data = holder.getView(R.id.ll_no_data);
            if (newProductDatas != null && newProductDatas.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

                NewProductAdapter adapter = getNewProductAdapter();
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        BaseUtils.with(getActivity()).put("BrandType", newProductDatas.get(position).getType()).put("materialsId", newProductDatas.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                recyclerView.setAdapter(adapter);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_new:// 最新商品
                    BaseUtils.with(getActivity()).put("homeActivityType", 1).into(NewMaterialsActiveActivity.class);
                    break;
            }
        }
    }//最新商品
    /**
     * Special-offer section, two columns. The adapter is built once and keeps the list from the
     * first bind, which is mPreferentialData, refilled in place.
     */
    public class PreferentialItemDelagate implements ItemViewDelegate<Integer> {
        private PreferentialAdapter preferentialAdapter;
        private List<DataBean> preferentialData;
        private boolean isScroll = false;

        public void setScroll(boolean scroll) {
            isScroll = scroll;
        }

        public PreferentialAdapter getPreferentialAdapter() {
            if (preferentialAdapter == null) {
                preferentialAdapter = new PreferentialAdapter(getActivity(), R.layout.item_home_product_thzq, preferentialData);
            }
            return preferentialAdapter;
        }

        public void setPreferentialData(List<DataBean> preferentialData) {
            this.preferentialData = preferentialData;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_preferential_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return item == ITEM_PREFERENTIAL;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {

                if (preferentialData != null && preferentialData.size() > 0) {
                    RecyclerView recyclerView = holder.getView(R.id.rv_preferential);
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    // Two columns with 30 px spacing on both axes.
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 30, 30));
                    PreferentialAdapter adapter = getPreferentialAdapter();
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            BaseUtils.with(getActivity()).put("BrandType", preferentialData.get(position).getType()).put("materialsId", preferentialData.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                } else {
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_no_data);
                    linearLayout.setVisibility(View.VISIBLE);
                }

        }
    }//特惠专区
    /**
     * Bottom advert section. isForViewType matches only when data is non-empty, so the row has no
     * delegate until ads arrive.
     */
    public class AdvItemDelagate implements ItemViewDelegate<Integer> {
        private List<AdvBean> advData;

        public void setAdvData(List<AdvBean> advData) {
            this.advData = advData;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_adv_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return advData != null && advData.size() != 0 && item == ITEM_ADV;
        }

        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Integer item, int position) {
            if (advData != null && advData.size() > 0) {//防止空指针
                RelativeLayout viewById = (RelativeLayout) holder.getView(R.id.rl_banner_adv);
                viewById.setVisibility(View.VISIBLE);
                MyBanner banner = holder.getView(R.id.banner_adv);//下横幅广告
                List images = new ArrayList<String>();

                // Only the first advert's image enters the banner, so pos is always 0 here.
                images.add(CommonUrl.IMGOSS + "/" + advData.get(0).getAdvertImg());
                banner.setImages(images);
                banner.setImageLoader(new GlideImageLoaderUtils());
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(final int pos) {
                        if (!StringUtil.isEmpty(advData.get(pos).getAdvertLink())) {
                            // "2" in whetherCanShare enables sharing on the opened page.
                            final boolean isShowShare = TextUtils.equals("2",advData.get(0).getWhetherCanShare());
                                BaseUtils.with(getActivity()).put("url", advData.get(pos).getAdvertLink()).put("isShowShare",isShowShare).into(H5ActiveActivity.class);

                        }
                    }
                });
                banner.start();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Reloads the login flag on every return. When logged in with no account in memory, the saved
     * account is restored, unless NewBrandHallActivity.isWatchOtherMat is set.
     */
    @Override
    public void onResume() {
        super.onResume();

        isLogin = SharedUtils.getBoolean("isLogin");
        if (isLogin) {
            if(!NewBrandHallActivity.isWatchOtherMat) {
                if (Constant.accountResult == null) {
                    LoginResult accountResult = (LoginResult) saveObjectUtils.getBean(getActivity(), "userData", "user");
                    Constant.accountResult = accountResult;
                }
            }
        }

    }

    /**
     * Applies material data on the main thread after delay ms; null data or a null body is
     * ignored. The section lists are cleared and refilled in place because their delegates hold
     * the same objects.
     */
    private void setMaterialsData(final MaterialsResultHomeBean materialsResultBean,long delay) {

        ThreadUtils.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (materialsResultBean == null || materialsResultBean.getData() == null) {
                    return;
                }
                jcpCitySubstationId = materialsResultBean.getData().getJcpCitySubstationId();


                mNewProductDatas.clear();
                // The newest-products list is capped at its first three items; five in gives three
                // shown.
                if (materialsResultBean.getData().getData3().size() > 3) {
                    List<DataBean> dataList = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        DataBean dataBean = materialsResultBean.getData().getData3().get(i);
                        dataList.add(dataBean);
                    }
                    mNewProductDatas.addAll(dataList);
                } else {
                    mNewProductDatas.addAll(materialsResultBean.getData().getData3());
                }
                setNewProductData(mNewProductDatas);


                mBtDatas.clear();
               // Subsidised products are capped at three in the same way. A null list leaves
               // mBtDatas empty, and the row shows no data.
               if(materialsResultBean.getData().getData4()!=null) {
                   if (materialsResultBean.getData().getData4().size() > 3) {
                       List<DataBean> dataList = new ArrayList<>();
                       for (int i = 0; i < 3; i++) {
                           DataBean dataBean = materialsResultBean.getData().getData4().get(i);
                           dataList.add(dataBean);
                       }
                       mBtDatas.addAll(dataList);
                   } else {
                       mBtDatas.addAll(materialsResultBean.getData().getData4());
                   }
               }

                setBtData(mBtDatas);

                // Special offers are not capped. A null list leaves the section as it was.
                if(materialsResultBean.getData().getData2()!=null){ //特惠
                    mPreferentialData.clear();
                    mPreferentialData.addAll(materialsResultBean.getData().getData2());
                    setPreferentialData(mPreferentialData);
                }


                memberUpgradeUrl = CommonUrl.getBaseH5Url() + "other/jcd-active-h5/#/vipModernMinded";

            }
        },delay);


    }

    /**
     * Each of the three fields is either "image" or "image,link". For "pic.png,page", the banner
     * shows IMGOSS + "/pic.png" and a click opens "page". Slots 0–2 of downloadurl hold the links
     * for back, city and store images.
     */
    private void setBackImglListData(final BackImglListBean backImglListBean, final MyBanner banner) {
        Log.d("=====","setBackImglListData");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                images.clear();
                String back1 = backImglListBean.getData().getBackImg();
                if (!StringUtil.isEmpty(back1)) {
                    if (back1.contains(",")) {
                        String[] split = back1.split(",");
                        if (!StringUtil.isEmpty(split[0])) {
                            images.add(CommonUrl.IMGOSS + "/" + split[0]);
                            downloadurl[0] = split[1];//链接地址
                        }
                    } else {
                        images.add(CommonUrl.IMGOSS + "/" + back1);
                    }

                }
                String back2 = backImglListBean.getData().getCityBackImg();
                if (!StringUtil.isEmpty(back2)) {
                    if (back2.contains(",")) {
                        String[] split = back2.split(",");
                        if (!StringUtil.isEmpty(split[0])) {
                            images.add(CommonUrl.IMGOSS + "/" + split[0]);
                            downloadurl[1] = split[1];//链接地址
                        }
                    } else {
                        images.add(CommonUrl.IMGOSS + "/" + back2);
                    }
                }
                String back3 = backImglListBean.getData().getStoreBackImg();
                if (!StringUtil.isEmpty(back3)) {
                    if (back3.contains(",")) {
                        String[] split = back3.split(",");
                        if (!StringUtil.isEmpty(split[0])) {
                            images.add(CommonUrl.IMGOSS + "/" + split[0]);
                            downloadurl[2] = split[1];//链接地址
                        }
                    } else {
                        images.add(CommonUrl.IMGOSS + "/" + back3);
                    }

                }


                banner.setImages(images);
                banner.setImageLoader(new GlideImageLoaderUtils());
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // type=0 is appended with & when the link already has a query string, e.g.
                        // "page?x=1" becomes "page?x=1&type=0" and "page" becomes "page?type=0".
                        if (!StringUtil.isEmpty(downloadurl[position])) {
                            if (downloadurl[position].contains("?")) {
                                BaseUtils.with(getActivity()).put("url", downloadurl[position] + "&type=0").into(H5ActiveActivity.class);
                            } else {
                                BaseUtils.with(getActivity()).put("url", downloadurl[position] + "?type=0").into(H5ActiveActivity.class);
                            }
                        }

                    }
                });
                banner.start();

            }
        });
    }


    /**
     * 动态广告位
     * @param advList
     * @param banner
     */
    private void setAdvlListData(final   List<AdvBean> advList, final MyBanner banner) {
        Log.d("=====","setBackImglListData");
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                images.clear();
                if(advList==null||advList.size()==0)return;
                for(int i=0;i<advList.size();i++){
                    AdvBean bean = advList.get(i);
                    images.add(CommonUrl.IMGOSS + "/" + bean.getAdvertImg());
                }

                banner.setImages(images);
                banner.setImageLoader(new GlideImageLoaderUtils());
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Sharing is shown only when whetherCanShare is "2". Links get type=0 the
                        // same way as in setBackImglListData.
                        final boolean isShowShare = TextUtils.equals("2",advList.get(position).getWhetherCanShare());
                        if (!StringUtil.isEmpty(advList.get(position).getAdvertLink())) {
                            if (advList.get(position).getAdvertLink().contains("?")) {
                                BaseUtils.with(getActivity()).put("url",advList.get(position).getAdvertLink()+ "&type=0").put("isShowShare", isShowShare).into(H5ActiveActivity.class);
                            } else {
                                BaseUtils.with(getActivity()).put("url", advList.get(position).getAdvertLink() + "?type=0").put("isShowShare", isShowShare).into(H5ActiveActivity.class);
                            }
                        }
                    }
                });
                banner.start();

            }
        });
    }

    /**
     * Invite dialog with a transparent background, centred, width = screen width − 80 px.
     */
    private void showShareDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.home_share_dialog, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_invitation = (TextView) view.findViewById(R.id.tv_invitation);

        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        window.setGravity(Gravity.CENTER);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Set after show(), because the dialog window applies its own layout when shown.
        p.width = display.getWidth() - 80;   //宽度为屏幕宽度减80
        window.setAttributes(p);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tv_invitation.setOnClickListener(new View.OnClickListener() { //邀请好友
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Online builds open the release invite page, others the test one.
                if (Constant.isOnLineFlag) {//线上
                    BaseUtils.with(getActivity()).put("url", CommonUrl.invitationUrlRelease).put("title", "分享有礼").into(H5ShareActivity.class);
                } else {
                    BaseUtils.with(getActivity()).put("url", CommonUrl.invitationUrl).put("title", "分享有礼").into(H5ShareActivity.class);
                }
            }
        });
    }

    /**
     * Load-more is off. A pull re-runs every request in requestApi, and getMaterialSuccuss stops
     * the indicator only on a successful response.
     */
    private void initRefresh() {
        mSmartRefresh.setEnableLoadmore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestApi();
            }
        });
    }

    private void initAppIconData() {
        mAppIconDatas = new ArrayList<>();
        for (int i = 0; i < mAppTitlesButton.length; i++) {
            HomeFragmentRecyclerBean bean = new HomeFragmentRecyclerBean(icons[i], mAppTitlesButton[i]);
            mAppIconDatas.add(bean);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isGoShop) {
        }
    }



    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Posts a notification on channel "badge" carrying the count, for launchers that read badges
     * from notifications. Returns false only when there is no NotificationManager.
     */
    public static boolean setNotificationBadge(int number, Context context) {
        int badgeCount = number;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) return false;

        // Notification channels exist from Android 8.0. Creating one that already exists is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0
            NotificationChannel notificationChannel = null;
                notificationChannel = new NotificationChannel(
                        "badge",
                        "badge",
                        NotificationManager.IMPORTANCE_DEFAULT
                );
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent intent = new Intent(context, MainActivity.class);
        //设置启动Activity，可以为MainActivity，如果是跳转到其它页面，可以设置对应的Activity
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Notification notification = new NotificationCompat.Builder(context, "badge")
                .setContentTitle("应用角标")
                .setContentText("您有" + badgeCount  + "条未读消息")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setChannelId("badge")
                .setNumber(number)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .build();

        // The extraNotification field exists only on some device builds. Elsewhere the lookup
        // throws, only the stack trace is printed, and the method still returns true.
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, badgeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * updateType 1 shows only the forced-update button; 2 also offers "no update". Any other value
     * leaves the layout's default visibility.
     */
    public void updataApp(final FragmentActivity activity, final VersionCodeResult.DataBean body, final int updateType) {//type==1 强制更新    type==2普通更新
        BaseNiceDialog showDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialogview)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        LinearLayout linean_1 = holder.getView(R.id.liean_1);//强制更新
                        LinearLayout linean_2 = holder.getView(R.id.liean_2);//普通更新
                        final TextView tvMustUpdate = holder.getView(R.id.tv_must_update);//强制更新
                        TextView updateTv = holder.getView(R.id.tv_update);//普通更新
                        TextView tv_no_update = holder.getView(R.id.tv_no_update);//不更新

                        TextView tvInfo = holder.getView(R.id.tvInfo);//内容
                        tvInfo.setText(body.getInfo());

                        if(updateType==1){//强制更新
                            linean_2.setVisibility(View.GONE);
                            linean_1.setVisibility(View.VISIBLE);
                        }else if(updateType==2){//普通更新
                            linean_2.setVisibility(View.VISIBLE);
                            linean_1.setVisibility(View.GONE);
                        }
                        tvMustUpdate.setOnClickListener(new View.OnClickListener() {//强制跟新
                            @Override
                            public void onClick(View v) {
                                toWebUpdata(body.getDownloadurl(), dialog);
                            }
                        });

                        /*不更新，退出*/
                        tv_no_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        /*普通更新*/
                        updateTv.setOnClickListener(new View.OnClickListener() {//普通跟新
                            @Override
                            public void onClick(View v) {
                                toWebUpdata(body.getDownloadurl(), dialog);
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(activity.getSupportFragmentManager());
        //setCancelable以及setCanceledOnTouchOutside表示点击弹框外或back键是否能取消弹框
        showDialog.setCancelable(false);//屏幕点击和返回键

        if(updateType==1){
            showDialog.setOutCancel(false);

        }


    }

    /**
     * Opens the download address with ACTION_VIEW. Any failure, such as no app to handle it, shows
     * a toast, and the dialog closes either way.
     */
    private void toWebUpdata(String dowmUrl, BaseNiceDialog dialog) {
        try {
            Log.e("dowmUrl",dowmUrl);
            Uri uri = Uri.parse(dowmUrl);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
            dialog.dismiss();
        } catch (Exception e) {
            ToastUtils.show("更新异常");
            dialog.dismiss();
        }

    }


    // 暂时不用
    private void showVipTip(final String tip, final boolean isShowOpen) {//是否展示开通按钮
        NiceDialog.init()
                .setLayoutId(R.layout.vip_tip)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_tip = holder.getView(R.id.tv_content);
                        tv_tip.setText(tip);

                        TextView tv_btn = holder.getView(R.id.tv_btn);
                        TextView btn_cancel = holder.getView(R.id.btn_cancel);
                        if(isShowOpen){
                            btn_cancel.setVisibility(View.VISIBLE);
                            tv_btn.setText("立即开通");
                            btn_cancel.setText("取 消");
                        }else{
                            tv_btn.setText("我知道了");
                            btn_cancel.setVisibility(View.GONE);
                        }
                        tv_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                if(isShowOpen) {
                                    BaseUtils.with(getActivity()).put("isUpgrade",true).into(MembersPaySelectAct.class);
                                }
                            }
                        });
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setShowBottom(false)
                .setWidthF(0.8)//屏幕宽度*0.8
                .show(getActivity().getSupportFragmentManager());

    }
}
