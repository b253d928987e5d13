/*
 * Runs the home tab: a header banner, a twelve-entry shortcut grid and three product lists, filled
 * by a presenter that calls back into the HomeFragmentView methods here. onCreateView binds the
 * views and then wires click handlers, pull-to-refresh and the adapters, so later callbacks can
 * rely on those fields and adapters existing. onResume asks the presenter for material lists and
 * banner images, and a refresh also asks for user info. getMaterialSuccuss refills the lists in
 * place, and getBackImgInfoSuccuss rebuilds the banner along with a link for each banner position.
 * Login state lives in static Constant fields and SharedUtils preferences: the login callbacks and
 * switchMode write it, and onResume and the click handlers read it.
 */
package app.vision.com.zbb.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.HomeActivity;
import app.vision.com.zbb.activity.HomeBuyerActivity;
import app.vision.com.zbb.activity.mine.MoreAct;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.MyCustomerActivity;
import app.vision.com.zbb.activity.NewLoginActivity;
import app.vision.com.zbb.activity.RoleActivity;
import app.vision.com.zbb.activity.RoleCompanyActivity;
import app.vision.com.zbb.activity.SupplyAndDemandActivity;
import app.vision.com.zbb.activity.brand.NewBrandHallActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseActivity;
import app.vision.com.zbb.activity.order.MyOrderListAct;
import app.vision.com.zbb.activity.serviceStore.ResourcesDesignAct;
import app.vision.com.zbb.activity.serviceStore.ResourcesWorkersAct;
import app.vision.com.zbb.activity.vr.VRActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.Active;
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
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.net.CommonUrl;
import com.base.library.util.ActivityCollector;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFragment extends MvpFragment<HomeFragmentView, HomeFragmentPresenter> implements HomeFragmentView, OnBannerListener {

    private WebView mWebView;
    /**
     * These view fields are package-private because the generated NewHomeFragment$$ViewBinder in
     * this package assigns them directly. They are set by ButterKnife.bind in onCreateView and
     * become null in onDestroyView.
     */
    MyBanner banner;
    RecyclerView homeFragmentRecycler;
    SmartRefreshLayout homeSrl;
    RecyclerView homeFragmentPackRecycler;
    private SingleReAdpt packAdapter;
    /**
     * Mirrors the stored login flag: onResume reloads it from preferences, and the successful
     * login callbacks set it to true.
     */
    private boolean isLogin;
    /**
     * Set to true by the shop-card event in onReceiverEvent and reset to false in onResume.
     */
    private boolean isGoShop;

    /**
     * Shortcut grid items, built once in initRecyclerData by pairing titlesButton and icons index
     * by index.
     */
    private List<HomeFragmentRecyclerBean> recyclerBeans;
    /**
     * One link per banner position, in the order the images were added to the banner.
     */
    private String[] downloadurl = new String[3];
    /**
     * Full banner image URLs, rebuilt on every banner result; the entry at index i here belongs
     * with downloadurl[i].
     */
    private List<String> images = new ArrayList<>();
    private List<Integer> imagesInt = new ArrayList<>();

    /**
     * Grid labels. Each index must stay aligned with icons and with the case numbers in the grid
     * click handler, which navigates by position; for example, index 3 opens RoleActivity with
     * roleType 4.
     */
    private String[] titlesButton = {"品牌馆", "设计师", "工人", "仓储物流", "装饰公司", "订单管理", "客户管理", "工地管理", "示范案例", "VR设计", "供需市场", "保险金融"};
    /**
     * Holds twelve entries, the same as titlesButton. initRecyclerData indexes this array with
     * titlesButton's indices, so a shorter array would throw there.
     */
    private int[] icons = {R.drawable.icon_brand, R.drawable.home_icon_sjs, R.drawable.home_icon_gr, R.drawable.home_icon_ccwl, R.drawable.home_icon_zxal, R.drawable.icon_order, R.drawable.icon_client, R.drawable.home_icon_gdgl, R.drawable.icon_case, R.drawable.icon_vr, R.drawable.home_icon_gxgl, R.drawable.home_icon_jrgl};
    private SingleReAdpt<HomeFragmentRecyclerBean> singleReAdpt;
    private List<PackageListResult.BodyBean.DataBean> mList = new ArrayList<>();
    private List<WheelListBean.BodyBean.DataBean> wheelList = new ArrayList<>();
    private int spacePx  = 20;
    private boolean isCity = false;
    /**
     * Backing lists for the material adapters: materialsDatas for homeFragmentPackRecycler,
     * materialsNewDatas for rv_new and materialsHotDatas for rv_hot. They are only cleared and
     * refilled, never reassigned, so they remain the same objects handed to the adapters in
     * initPackageRecycler.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();
    private List<DataBean> materialsNewDatas = new ArrayList<>();
    private List<DataBean> materialsHotDatas = new ArrayList<>();
    RecyclerView rv_new;
    LinearLayout cv_home_baopin;
    RecyclerView rv_hot;
    LinearLayout cv_home_new;
    CardView cvHome;

    /**
     * Acts on the material response by error code. "008" empties both visible lists, "015" only
     * ends a load-more with a toast, and "0" replaces both lists from the payload. Any other code
     * leaves the lists and the refresh state as they are. The loading indicator shown in
     * onCreateView is dismissed first, for every code.
     */
    @Override
    public void getMaterialSuccuss(MaterialsResultHomeBean resultBean) {
        dissLoading();

        if (resultBean.getErrorCode().equals("008")) {
            if (homeSrl.isRefreshing())
                homeSrl.finishRefresh();
            materialsNewDatas.clear();
            // Each clear is followed by its adapter's notifyDataSetChanged, so the list stops
            // showing rows whose data is gone.
            singleReAdpt2.notifyDataSetChanged();
            materialsHotDatas.clear();
            singleReAdpt3.notifyDataSetChanged();

            // Both lists were just cleared, so both empty-state layouts always become visible in
            // this branch; the size checks only decide anything in the "0" branch below.
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
            if (materialsNewDatas.size() == 0) {
                cv_home_new.setVisibility(View.VISIBLE);
            } else {
                cv_home_new.setVisibility(View.GONE);
            }
        } else if (resultBean.getErrorCode().equals("015")) {
            if (homeSrl.isLoading())
                homeSrl.finishLoadmore();
            ToastUtil.showToast("暂无更多数据");
        } else if (resultBean.getErrorCode().equals("0")) {
            // Ends whichever gesture is active, checking refresh first; only one of the two is
            // finished per response.
            if (homeSrl.isRefreshing())
                homeSrl.finishRefresh();
            else if (homeSrl.isLoading())
                homeSrl.finishLoadmore();

            materialsNewDatas.clear();
            // getData3 feeds rv_new through singleReAdpt2, and getData2 feeds rv_hot through
            // singleReAdpt3.
            materialsNewDatas.addAll(resultBean.getData().getData3());
            singleReAdpt2.notifyDataSetChanged();
            materialsHotDatas.clear();
            materialsHotDatas.addAll(resultBean.getData().getData2());
            singleReAdpt3.notifyDataSetChanged();
            // An empty hot list shows cv_home_baopin and a non-empty one hides it; cv_home_new
            // follows materialsNewDatas the same way. For example, data2 with 4 items and an empty
            // data3 leaves only cv_home_new visible.
            if (materialsHotDatas.size() == 0) {
                cv_home_baopin.setVisibility(View.VISIBLE);
            } else {
                cv_home_baopin.setVisibility(View.GONE);
            }
            if (materialsNewDatas.size() == 0) {
                cv_home_new.setVisibility(View.VISIBLE);
            } else {
                cv_home_new.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A successful add shows an auto-dismissing dialog only when Constant.loginType is 1 or 4; for
     * any other type, success shows nothing. A non-zero code shows the server message instead.
     */
    @Override
    public void addShopCardSuccuss(Active resultBean, String isFromBuyNow) {
        if (resultBean.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(getContext(), getActivity().getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(getContext(), getActivity().getSupportFragmentManager(), "加入购物车成功");
                    break;
            }
        } else {
            ToastUtils.show(resultBean.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Stores the online version in Constant.onLineCode. When MoreAct.compareVersion reports it
     * newer than Constant.versionName, getIsrequired 0 opens the optional update dialog (type 2)
     * and 1 opens the forced one (type 1); any other value shows no dialog.
     */
    @Override
    public void versionSuccuss(VersionCodeResult resultBean) {
        VersionCodeResult.DataBean data = resultBean.getData();
        // Versions are compared part by part as integers. For example "2.1.10" is newer than
        // "2.1.9", which offers an update. A version with characters other than digits and dots
        // makes parseInt throw.
        int clientVerCode = Integer.parseInt(Constant.versionName.replace(".", ""));
        if (null == resultBean || null == resultBean.getData() || resultBean.getData().getVer() == null) {
            return;
        }
        int verCode = Integer.parseInt(data.getVer().replace(".", ""));
        // Recorded before the comparison, so Constant.onLineCode is updated even when no dialog
        // follows.
        Constant.onLineCode = data.getVer();
        Log.e("verCode", clientVerCode + "  " + verCode);
        if (MoreAct.compareVersion(data.getVer(), Constant.versionName) > 0) {
            if (data.getIsrequired() == 0) {
                //非强制更新
                updataApp(getActivity(), data, 2);
            } else if (data.getIsrequired() == 1) {
                //强制更新
                updataApp(getActivity(), data, 1);
            }

        }

    }

    /**
     * Ends a pending refresh, then acts on the user-info code. "0" stores the login in
     * preferences, in Constant and in the saved "userData" bean. "010" asks the presenter to log
     * in again, and that result arrives in automaticLoginSuccuss. "018" and "019" show a dialog
     * whose only button logs the user out.
     */
    @Override
    public void userInfoSuccuss(LoginResult accountResult) {
        if (homeSrl.isRefreshing()) {
            homeSrl.finishRefresh();
        }
        if (accountResult.getErrorCode().equals("0")) {
            // The puts follow SharedUtils.init with "loginType", the same name the logout dialogs
            // pass before clearing "isLogin". The "userData" bean saved below is what onResume
            // restores into Constant.accountResult.
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin = true;
        } else if (accountResult.getErrorCode().equals("010")) {
            // The worker id comes from the Constant.accountResult already in memory; onResume
            // restores that object from the saved bean when the login flag is set.
            presenter.automaticLogin(Constant.accountResult.getData().getWorker().getId());
        } else if (accountResult.getErrorCode().equals("018")) {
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
                            // Logging out closes every activity through ActivityCollector, clears
                            // the login flag and the in-memory account, and opens
                            // NewLoginActivity; the dialog is dismissed last.
                            ActivityCollector.finishAll();
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();
                        }
                    }).show(true);
        } else if (accountResult.getErrorCode().equals("019")) {
            // Same logout dialog as "018", but the message also carries the partner phone from
            // getCityMobile().
            dissLoading();
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
                    .setTitle("提示", true)
                    .setContest("您的公司暂未开通会员，请前往后台交费后使用，详情请咨询当地合伙人(电话:"
                            + accountResult.getData().getCityMobile() + ")")
                    .setBottomtest("确定")
                    .setShowBottom(true)
                    .setShowChoiceBtn(false)
                    .setBottomListen(new TipDialogUtils.bottomCheckListen() {
                        @Override
                        public void bottomListen(BaseNiceDialog dialog) {
                            ActivityCollector.finishAll();
                            SharedUtils.init(getActivity(), "loginType");
                            SharedUtils.put("isLogin", false);
                            Constant.accountResult = null;
                            BaseUtils.with(getActivity()).into(NewLoginActivity.class);
                            dialog.dismiss();
                        }
                    }).show(true);
        }
    }

    /**
     * Receives the result of the "010" re-login started in userInfoSuccuss. On "0" it stores the
     * account exactly as that method's "0" branch does; on any other code it does nothing.
     */
    @Override
    public void automaticLoginSuccuss(LoginResult accountResult) {
        if (accountResult.getErrorCode().equals("0")) {
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin = true;
        }
    }

    @Override
    public void getPackageListSuccuss(PackageListResult result, int fromThisType) {

    }

    @Override
    public void getPackageListFail(String s) {
        ToastUtil.showToast(s);
    }

    @Override
    public void getContractInfoSuccuss(ContractInfoBean contractInfoBean) {

    }

    @Override
    public void getMembersInfoSuccuss(MembersInfoBean membersInfoBean) {

    }

    /**
     * Rebuilds the banner from up to three optional images, taken in a fixed order: backImg,
     * cityBackImg, storeBackImg. images and downloadurl are reset first so a previous result
     * leaves no stale entries. Each image takes the next banner position, and a link is recorded
     * only for values that carry one. With an empty backImg and a cityBackImg of "c.jpg,page", the
     * city image becomes position 0 and downloadurl[0] becomes "page".
     */
    @Override
    public void getBackImgInfoSuccuss(BackImglListBean bean) {
        images.clear();
        // Each of the three blocks below adds at most one image, so images.size() - 1 stays within
        // 0 to 2, the bounds of this array.
        downloadurl = new String[3];
        if (bean != null) {
            String backImg = bean.getData().getBackImg();
            if (!StringUtil.isEmpty(backImg)) {
                // A value is either an image path or "path,link". With "img/a.jpg,page" the banner
                // loads IMGOSS + "/img/a.jpg" and downloadurl gets "page" at that image's banner
                // position.
                if (backImg.contains(",")) {
                    // A limit of -1 keeps trailing empty parts, so "a.jpg," still yields a
                    // split[1], here an empty string. Only the first two parts are used, so
                    // "a.jpg,page,x" links to "page".
                    String[] split = backImg.split(",", -1);
                    // With an empty path before the comma, neither an image nor a link is added,
                    // and later images move up one position.
                    if (!StringUtil.isEmpty(split[0])) {
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[images.size() - 1] = split[1];
                    }
                } else {
                    // A value without a comma adds an image and records no link, so its
                    // downloadurl slot stays null.
                    images.add(CommonUrl.IMGOSS + "/" + backImg);
                }
            }
            String cityBackImg = bean.getData().getCityBackImg();
            if (!StringUtil.isEmpty(cityBackImg)) {
                if (cityBackImg.contains(",")) {
                    String[] split = cityBackImg.split(",", -1);
                    if (!StringUtil.isEmpty(split[0])) {
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[images.size() - 1] = split[1];
                    }
                } else {
                    images.add(CommonUrl.IMGOSS + "/" + cityBackImg);
                }
            }
            String storeBackImg = bean.getData().getStoreBackImg();
            if (!StringUtil.isEmpty(storeBackImg)) {
                if (storeBackImg.contains(",")) {
                    String[] split = storeBackImg.split(",", -1);
                    if (!StringUtil.isEmpty(split[0])) {
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[images.size() - 1] = split[1];
                    }
                } else {
                    images.add(CommonUrl.IMGOSS + "/" + storeBackImg);
                }
            }
        }
        // The banner is restarted even when bean is null or gives no images, which hands it an
        // empty list. This fragment is registered as the click listener, so OnBannerClick receives
        // the clicked page position.
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoaderUtils());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setOnBannerListener(this);
        banner.start();
    }

    @Override
    public void getBackImgInfoFail(String error) {

    }

    /**
     * Calls the page function sum with 1 and 2 in mWebView. evaluateJavascript returns at once,
     * and the callback later receives the result as a JSON-encoded string, which is only logged.
     */
    public void onClick(View view) {
        mWebView.evaluateJavascript("sum(1,2)", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String value) {
                Log.e("", "onReceiveValue value=" + value);
            }
        });
    }

    public class JsInteration {
        @JavascriptInterface
        public String back() {
            return "hello world";
        }
    }

    @Override
    public void getUserContractInfoSuccuss(ContractInfoBean contractInfoBean) {

    }

    /**
     * getActivity() is passed in, and it returns null when the fragment is not attached, so the
     * presenter receives whatever activity is attached at this moment.
     */
    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter(getActivity());
    }

    @Override
    public void getMsgCountSuccess(MsgCountBean msgCountBean) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_home_fragment;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only EVENT_HOME_GOTO_SHOPCARD is handled; it sets isGoShop, which onResume later resets.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD) {
            isGoShop = true;
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * The order matters here. ButterKnife.bind must follow the inflation by super.onCreateView and
     * come before the init calls, because each of those dereferences bound view fields.
     * initRecyclerData must also build recyclerBeans before it creates the grid adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The loading indicator shown below is dismissed in getMaterialSuccuss and in the "018"
        // and "019" branches of userInfoSuccuss.
        ButterKnife.bind(this, view);
        this.showLoading(getActivity());
        initOnclick();
        initRefresh();
        initRecyclerData();
        initPackageRecycler();
        return view;
    }

    @Override
    public void initListener() {

    }

    /**
     * Three shortcut rows outside the grid, each opening the same screen as a grid item: designers
     * with roleType 1 (grid index 1), workers (index 2) and house cases (index 8).
     */
    private void initOnclick() {
        ll_designer_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.with(getActivity()).put("roleType", 1).into(ResourcesDesignAct.class);
            }
        });
        ll_worker_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.with(getActivity()).into(ResourcesWorkersAct.class);
            }
        });
        ll_case_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.with(getActivity()).into(HouseCaseActivity.class);
            }
        });
    }

    private void initRefresh() {
        // Only pull-to-refresh is enabled. Each refresh fires three independent requests.
        // getMaterialSuccuss (for codes other than "015") and userInfoSuccuss each end the refresh
        // if it is still running, so whichever returns first stops it.
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getMaterialInfo();
                presenter.getUserInfo();
                presenter.getBackImgInfo();
            }
        });
    }

    TextView timeShow;
    LinearLayout ll_seckill;
    TextView tv_seckill_hour;
    TextView tv_seckill_min;
    TextView tv_seckill_sec;
    private long second;
    private String currentTime;
    private int isStart;
    /**
     * Bound in onCreateView and given their click handlers in initOnclick.
     */
    LinearLayout ll_designer_local;
    LinearLayout ll_worker_local;
    LinearLayout ll_case_module;
    LinearLayout ll_sec;

    /**
     * Sets up the three material lists, each with its own adapter, layout manager and click
     * handler. homeFragmentPackRecycler is a one-column grid over materialsDatas, rv_new is a
     * vertical list over materialsNewDatas, and rv_hot is a two-column grid over
     * materialsHotDatas. All three pick prices from Constant.loginType at bind time, so a change
     * of type shows on the next rebind.
     */
    private void initPackageRecycler() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        homeFragmentPackRecycler.setLayoutManager(gridLayoutManager);
        singleReAdpt1 = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<DataBean>(getActivity(), materialsDatas, R.layout.item_material_home_kill) {//秒杀
            @Override
            public void BindAdapterData(BaseReHolder vh, int position, DataBean bean) {
                ImageView img = (ImageView) vh.getView(R.id.imgMain);
                // Disk caching is off, so each bind reloads the image from IMGOSS; the default
                // image shows while it loads and when loading fails.
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + bean.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(img);
                TextView tvMaterName = vh.getView(R.id.tvMaterName);
                tvMaterName.setText(bean.getName());

                TextView tvPrice = vh.getView(R.id.tvPrice);
                TextView tvPrice2 = vh.getView(R.id.tvPrice2);
                TextView tvBrand = vh.getView(R.id.tvBrand);
                tvBrand.setText("品牌：" + bean.getBrandName());
                TextView tvAddCart = vh.getView(R.id.imgAddCart);
                tvAddCart.setVisibility(View.GONE);

                TextView priceShow = vh.getView(R.id.price_show);
                ImageView goods_img = vh.getView(R.id.goods_img);

                // Login types 2, 3 and 4 show getPriceSupplyMin as the member price. Any other
                // type falls through to the retail branch, which getIsOneSell decides.
                if (Constant.loginType == 4) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    // setFlags(0) clears a strike-through that an earlier row in the retail branch
                    // may have left on this recycled view; it also drops anti-aliasing.
                    tvPrice.getPaint().setFlags(0);

                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 2) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);

                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 3) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else {
                    // With isOneSell 2, the struck-through market price goes in tvPrice2,
                    // goods_img is shown and tvPrice is emptied. Any other value puts the price
                    // from MyUtil.getPriceStr in tvPrice2 and the struck-through market price in
                    // tvPrice.
                    if (bean.getIsOneSell() == 2) {
                        goods_img.setVisibility(View.VISIBLE);
                        priceShow.setText("市场价");
                        tvPrice2.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                        tvPrice.setText("");
                    } else {
                        goods_img.setVisibility(View.GONE);
                        priceShow.setText("秒杀价");
                        // Resetting tvPrice2 to anti-aliasing only removes a strike-through left
                        // by a reused row.
                        tvPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        tvPrice2.setText("¥" + MyUtil.getPriceStr(bean.getPriceCustom(), bean.getPriceSellMin()));
                        tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                    }
                }


            }


        };
        homeFragmentPackRecycler.setAdapter(singleReAdpt1);
        singleReAdpt1.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Passes the clicked item's type and id, with seeAllMaterial set to true, to
                // MaterialsDetails3Activity; position indexes materialsDatas directly. The other
                // two lists do the same with their own data.
                BaseUtils.with(getActivity()).put("BrandType", materialsDatas.get(position).getType()).put("materialsId", materialsDatas.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);
            }
        });

        rv_new.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleReAdpt2 = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<DataBean>(getActivity(), materialsNewDatas, R.layout.item_material_home_hot) {//最新
            @Override
            public void BindAdapterData(BaseReHolder vh, int position, DataBean bean) {
                ImageView img = (ImageView) vh.getView(R.id.imgMain);
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + bean.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(img);
                TextView tvMaterName = vh.getView(R.id.tvMaterName);
                tvMaterName.setText(bean.getName());

                TextView tvPrice = vh.getView(R.id.tvPrice);
                TextView tvPrice2 = vh.getView(R.id.tvPrice2);
                TextView tvAddCart = vh.getView(R.id.tvAddCart);
                TextView priceShow = vh.getView(R.id.price_show);

                ImageView goods_img = vh.getView(R.id.goods_img);
                // The label is set before the branches so the member types keep it; only the
                // isOneSell 2 case replaces it.
                priceShow.setText("专享价：");
                if (Constant.loginType == 4) {
                    goods_img.setVisibility(View.GONE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 2) {
                    goods_img.setVisibility(View.GONE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 3) {
                    goods_img.setVisibility(View.GONE);
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else {
                    if (bean.getIsOneSell() == 2) {
                        goods_img.setVisibility(View.VISIBLE);
                        priceShow.setText("市场价：");
                        tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        // In this case the struck-through market price goes in tvPrice. The other
                        // case puts the selling price in tvPrice and the labelled, struck-through
                        // market price in tvPrice2.
                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                    } else {
                        goods_img.setVisibility(View.GONE);
                        tvPrice.getPaint().setFlags(0);
                        tvPrice.setText("¥" + MyUtil.getPriceStr(bean.getPriceCustom(), bean.getPriceSellMin()));
                        tvPrice2.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        tvPrice2.setText("市场价：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                    }
                }

            }


        };
        rv_new.setAdapter(singleReAdpt2);
        singleReAdpt2.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                BaseUtils.with(getActivity()).put("BrandType", materialsNewDatas.get(position).getType()).put("materialsId", materialsNewDatas.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);
            }
        });
        // Two columns, so hot items are laid out in pairs.
        GridLayoutManager gridLayoutManager_empty3 = new GridLayoutManager(getActivity(), 2);
        rv_hot.setLayoutManager(gridLayoutManager_empty3);
        singleReAdpt3 = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<DataBean>(getActivity(), materialsHotDatas, R.layout.item_material_home_new) {//热销
            @Override
            public void BindAdapterData(BaseReHolder vh, int position, DataBean bean) {
                ImageView img = (ImageView) vh.getView(R.id.imgMain);
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + bean.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(img);
                TextView tvMaterName = vh.getView(R.id.tvMaterName);
                tvMaterName.setText(bean.getName());

                TextView tvPrice = vh.getView(R.id.tvPrice);
                TextView tvPrice2 = vh.getView(R.id.tvPrice2);
                TextView tvBrand = vh.getView(R.id.tvBrand);
                tvBrand.setText("品牌：" + bean.getBrandName());
                // For every row, whatever the login type, the supply price row and the text
                // add-to-cart are hidden and the image add-to-cart is shown.
                LinearLayout llPriceSupply = vh.getView(R.id.llPriceSupply);
                llPriceSupply.setVisibility(View.GONE);
                TextView tvAddCart = vh.getView(R.id.tvAddCart);
                tvAddCart.setVisibility(View.GONE);
                ImageView imgAddCart = vh.getView(R.id.imgAddCart);
                imgAddCart.setVisibility(View.VISIBLE);

                TextView priceShow = vh.getView(R.id.price_show);
                ImageView goods_img = vh.getView(R.id.goods_img);


                if (Constant.loginType == 4) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);

                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 2) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else if (Constant.loginType == 3) {
                    goods_img.setVisibility(View.GONE);
                    priceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceSupplyMin()), true));
                } else {
                    if (bean.getIsOneSell() == 2) {
                        goods_img.setVisibility(View.VISIBLE);
                        priceShow.setText("市场价：");
                        tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                    } else {
                        goods_img.setVisibility(View.GONE);
                        priceShow.setText("销售价：");
                        tvPrice.getPaint().setFlags(0);
                        tvPrice.setText("¥" + MyUtil.getPriceStr(bean.getPriceCustom(), bean.getPriceSellMin()));
                        tvPrice2.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        tvPrice2.setText("市场价：¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(bean.getPriceShow()), true));
                    }
                }
            }


        };
        rv_hot.setAdapter(singleReAdpt3);
        singleReAdpt3.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                BaseUtils.with(getActivity()).put("BrandType", materialsHotDatas.get(position).getType()).put("materialsId", materialsHotDatas.get(position).getId()).put("seeAllMaterial", true).into(MaterialsDetails3Activity.class);
            }
        });
    }

    /**
     * Assigned in initPackageRecycler. getMaterialSuccuss calls notifyDataSetChanged on
     * singleReAdpt2 and singleReAdpt3, so those calls need onCreateView to have run first.
     */
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt singleReAdpt1;
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt singleReAdpt2;
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt singleReAdpt3;

    /**
     * Pairs titlesButton[i] with icons[i]; for example, i = 0 gives icon_brand with the first
     * label.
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
     * Four columns, so the twelve items fill three rows.
     */
    private void initRecycler() {
        //设置布局样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        homeFragmentRecycler.setLayoutManager(gridLayoutManager);
        singleReAdpt = new SingleReAdpt<HomeFragmentRecyclerBean>(getActivity(), recyclerBeans, R.layout.home_fragment_item) {
            @Override
            public void BindAdapterData(app.vision.com.zbb.widget.recycler.BaseReHolder vh, int position, HomeFragmentRecyclerBean homeFragmentRecyclerBean) {
                TextView title = (TextView) vh.getView(R.id.home_fragment_item_title);
                ImageView pointIcon = (ImageView) vh.getView(R.id.item_point_icon);
                ImageView icon = (ImageView) vh.getView(R.id.home_fragment_item_icon);
                title.setText(homeFragmentRecyclerBean.getTitle());
                // getIcon() holds a drawable resource id, which Glide loads like any other source.
                Glide.with(getActivity())
                        .load(homeFragmentRecyclerBean.getIcon())
                        .into(icon);
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // Constant.key is restored from preferences before any navigation whenever it is
                // null.
                if (Constant.key == null) {
                    Constant.key = SharedUtils.getString("key");
                }
                // Each case number is the item's index in titlesButton, so reordering the arrays
                // changes where a tap leads. Cases 3 and 11 both open RoleActivity and differ only
                // by roleType, 4 and 5.
                switch (position) {
                    case 0:
                        BaseUtils.with(getActivity()).into(NewBrandHallActivity.class);
                        break;
                    case 1:
                        BaseUtils.with(getActivity()).put("roleType", 1).into(ResourcesDesignAct.class);
                        break;
                    case 2:
                        BaseUtils.with(getActivity()).into(ResourcesWorkersAct.class);
                        break;
                    case 3:
                        BaseUtils.with(getActivity()).put("roleType", 4).into(RoleActivity.class);
                        break;
                    case 4:
                        BaseUtils.with(getActivity()).into(RoleCompanyActivity.class);
                        break;
                    case 5:
                        BaseUtils.with(getActivity()).into(MyOrderListAct.class);
                        break;
                    case 6:
                        if (Constant.key == null) {
                            Constant.key = SharedUtils.getString("key");
                        }
                        BaseUtils.with(getActivity()).into(MyCustomerActivity.class);
                        break;
                    case 7:
                        BaseUtils.with(getActivity()).put("fromType", 2).put("isAddressManage", true).into(BuyerConstructionActivity.class);
                        break;
                    case 8:
                        BaseUtils.with(getActivity()).into(HouseCaseActivity.class);
                        break;
                    case 9:
                        BaseUtils.with(getActivity()).into(VRActivity.class);
                        break;
                    case 10:
                        BaseUtils.with(getActivity()).into(SupplyAndDemandActivity.class);
                        break;
                    case 11:
                        BaseUtils.with(getActivity()).put("roleType", 5).into(RoleActivity.class);
                        break;
                }

            }
        });
    }

    @Override
    public void bannerSuccuss(BannerResultBean bannerResultBean) {

    }

    @Override
    public void baseInfoSuccuss(BaseResultInfo baseResultInfo) {

    }

    @Override
    public void getMaterialSecondSuccuss(MaterialSecondBean materialSecondBean) {

    }

    @Override
    public void getAdvListSuccess(AdvListResult advListResult) {

    }

    @Override
    public void getAdvListFail(String msg) {

    }

    @Override
    public void getCurrentTimeSuccuss(CurrentTimeBean currentTimeBean) {

    }

    @Override
    public void getCurrentTimeFail(String error) {

    }

    @Override
    public void getWheelListSuccuss(WheelListBean wheelListBean) {

    }

    @Override
    public void getWheelListFail(String msg) {

    }

    /**
     * Asks for confirmation, then toggles Constant.loginType. A value of 1 becomes 4 and opens
     * HomeBuyerActivity; any other value becomes 1 and opens HomeActivity. The new type is also
     * saved under "uersType".
     */
    private void switchMode(String mode) {
        TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager())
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
                        // In either direction, a pending HomeActivity.hasToDo is moved to
                        // HomeBuyerActivity.hasNoReadToDo and then cleared.
                        if (HomeActivity.hasToDo) {
                            HomeBuyerActivity.hasNoReadToDo = true;
                            HomeActivity.hasToDo = false;
                        }
                    }
                }).show(false);
    }

    /**
     * position is the banner page index. A non-empty link opens H5ActiveActivity with "?type=0"
     * appended, so "page" becomes "page?type=0"; a page without a link does nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        Log.e("H5ActiveActivity", "OnBannerClick:" + position);
        if (!StringUtil.isEmpty(downloadurl[position])) {
            BaseUtils.with(getActivity()).put("url", downloadurl[position] + "?type=0").into(H5ActiveActivity.class);
        }
    }

    /**
     * ButterKnife.unbind runs the generated unbind, which sets every bound view field to null once
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Reloads the login flag on every resume. When logged in and
     * NewBrandHallActivity.isWatchOtherMat is false, it restores Constant.accountResult from the
     * saved "userData" bean if that field is null, then requests materials and banner images. When
     * either check fails, nothing is requested.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLogin = SharedUtils.getBoolean("isLogin");
        if (isLogin && !NewBrandHallActivity.isWatchOtherMat) {
            if (Constant.accountResult == null) {
                Constant.accountResult = (LoginResult) saveObjectUtils.getBean(getActivity(), "userData", "user");
            }
            presenter.getMaterialInfo();
            isGoShop = false;
            presenter.getBackImgInfo();
        }
    }

    /**
     * type 1 shows liean_1 and type 2 shows liean_2, each hiding the other; any other type changes
     * neither. must_update and tv_update both pass getDownloadurl() to toWebUpdata, while
     * no_update only dismisses the dialog.
     */
    public void updataApp(FragmentActivity activity,  VersionCodeResult.DataBean dataBean, int type) {
        BaseNiceDialog dialog = NiceDialog
                .init()
                .setLayoutId(R.layout.dialogview)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        LinearLayout linean_1 = holder.getView(R.id.liean_1);
                        LinearLayout linean_2 = holder.getView(R.id.liean_2);
                        TextView no_update = holder.getView(R.id.tv_no_update);
                        TextView must_update = holder.getView(R.id.tv_must_update);
                        TextView tv_update = holder.getView(R.id.tv_update);
                        TextView tvInfo = holder.getView(R.id.tvInfo);
                        tvInfo.setText(dataBean.getInfo());
                        if (type == 1) {
                            linean_2.setVisibility(View.GONE);
                            linean_1.setVisibility(View.VISIBLE);
                        } else if (type == 2) {
                            linean_2.setVisibility(View.VISIBLE);
                            linean_1.setVisibility(View.GONE);
                        }

                        must_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String dowmUrl = dataBean.getDownloadurl();
                                toWebUpdata(dowmUrl, dialog);
                            }
                        });
                        no_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tv_update.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String downloadurl = dataBean.getDownloadurl();
                                toWebUpdata(downloadurl, dialog);
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .show(activity.getSupportFragmentManager());
        // setCancelable(false) applies to both types, while setOutCancel(false) is added only for
        // a forced update (type 1).
        dialog.setCancelable(false);
        if (type == 1) {
            dialog.setOutCancel(false);
        }
    }

    /**
     * Hands the link to whatever app can view it, through ACTION_VIEW. If parsing or starting the
     * activity throws, for example because no app handles the URI, a toast is shown instead. The
     * dialog is dismissed either way.
     */
    private void toWebUpdata(final String downloadurl, BaseNiceDialog dialog) {
        try {
            Log.e("dowmUrl", downloadurl);
            Uri uri = Uri.parse(downloadurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            dialog.dismiss();
        } catch (Exception e) {
            ToastUtils.show("更新异常");
            dialog.dismiss();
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
     * Redraws the shortcut grid; the null check lets callers invoke this before onCreateView has
     * built the adapter.
     */
    public void notifyNotice() {
        if (singleReAdpt != null) {
            singleReAdpt.notifyDataSetChanged();
        }
    }
}
