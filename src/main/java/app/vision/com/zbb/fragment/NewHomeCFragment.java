/*
 * Shows a home screen with an image banner, a four-cell shortcut grid, three activity tiles and a
 * list of house cases, and opens other activities on taps. onCreateView binds the views and builds
 * both adapters, then requestApi asks the presenter for user info, house cases and the ad
 * carousel. The presenter answers through the HomeFragmentCView callbacks here. They refill the
 * shared lists images, bannerList and materialsNewDatas, refresh adapters and stop the
 * pull-to-refresh spinner. Login state lives in SharedUtils and Constant.accountResult, and
 * onResume reloads cases when the stored flag says logged in.
 */
package app.vision.com.zbb.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.NewMaterialsActiveActivity;
import app.vision.com.zbb.activity.brand.NewBrandHallActivity;
import app.vision.com.zbb.activity.buyer.BuyerConstructionActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseActivity;
import app.vision.com.zbb.activity.housecase.HouseCaseDetailActivity;
import app.vision.com.zbb.activity.housecase.bean.HouseCaseBean;
import app.vision.com.zbb.activity.login.NewLoginIndexActivity;
import app.vision.com.zbb.activity.vr.VRActivity;
import app.vision.com.zbb.base.MvpFragment;
import app.vision.com.zbb.bean.AdvBean;
import app.vision.com.zbb.bean.AdvListResult;
import app.vision.com.zbb.bean.BackImglListBean;
import app.vision.com.zbb.bean.LoginResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.presenter.HomeFragmentCPresenter;
import app.vision.com.zbb.fragment.view.HomeFragmentCView;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.SharedUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.TipDialogUtils;
import app.vision.com.zbb.utils.saveObjectUtils;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.recycler.SingleReAdpt;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import java.util.HashMap;
import java.util.List;

public class NewHomeCFragment extends MvpFragment<HomeFragmentCView, HomeFragmentCPresenter> implements HomeFragmentCView, OnBannerListener {
    @Bind(R.id.banner)
    MyBanner banner;
    @Bind(R.id.home_fragment_recycler)
    RecyclerView homeFragmentRecycler;
    @Bind(R.id.home_srl)
    SmartRefreshLayout homeSrl;
    @Bind(R.id.rv_new)
    RecyclerView rv_new;
    @Bind(R.id.cv_home_new)
    LinearLayout cv_home_new;
    @Bind(R.id.tv_case_more)
    TextView tv_case_more;

    @Bind(R.id.rl_mod_1)
    RelativeLayout rl_mod_1;
    @Bind(R.id.rl_mod_2)
    RelativeLayout rl_mod_2;
    @Bind(R.id.rl_mod_3)
    RelativeLayout rl_mod_3;



    /**
     * Holds the text after the comma in each comma-separated background value: slot 0 for backImg,
     * 1 for cityBackImg, 2 for storeBackImg.
     */
    private String[] downloadurl = new String[3];
    /**
     * Banner image URLs; getBackImgInfoSuccuss and getAdvListSuccess both clear and refill it, so
     * whichever answers last decides what the banner shows.
     */
    private List<String> images = new ArrayList<>();
    private List<HomeFragmentRecyclerBean> recyclerBeans;
    private SingleReAdpt<HomeFragmentRecyclerBean> singleReAdpt;
    /**
     * titlesButton and icons are read by the same index in initRecyclerData, so they must keep the
     * same length and order; that order also fixes which activity each grid position opens.
     */
    private String[] titlesButton = new String[]{"品牌馆", "示范案例","VR设计","工地管理"};
    private int[] icons = {R.drawable.icon_ppg, R.drawable.icon_sfal, R.drawable.icon_vrsj,R.drawable.icon_gdgl};
    private app.vision.com.zbb.widget.recyclerview.SingleReAdpt<HouseCaseBean.BodyBean.DataBean> singleReAdpt2;
    /**
     * Backing list of singleReAdpt2; it is only cleared and refilled, never reassigned, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<HouseCaseBean.BodyBean.DataBean> materialsNewDatas = new ArrayList<>();
    private boolean isLogin;

    /**
     * Ads from the carousel list; OnBannerClick reads it by banner position to find the tapped
     * ad's link.
     */
    private List<AdvBean> bannerList = new ArrayList<>();

    /**
     * Codes 015 and 008 only stop the spinner, with a no-more-data toast for pages after the
     * first. Code 0 replaces the list on page 1 and appends on page 2; other page numbers leave
     * the list as it is.
     */
    @Override
    public void getHouseCaseSuccuss(HouseCaseBean bean,int currentPage) {
        if (bean.getErrorCode().equals("015")||bean.getErrorCode().equals("008")){
            if (currentPage == 1){
                if (homeSrl != null)
                    homeSrl.finishRefresh();
            }else {
                if (homeSrl != null) {
                    ToastUtil.showToast("暂无更多数据");
                    homeSrl.finishLoadmore();
                }
            }
        }
        if (bean.getErrorCode().equals("0")){
            if (currentPage==1){
                materialsNewDatas.clear();
                materialsNewDatas.addAll(bean.getData().getRecords());
                singleReAdpt2.notifyDataSetChanged();
                if (homeSrl != null)
                    homeSrl.finishRefresh();
            }else if (currentPage==2){
                materialsNewDatas.addAll(bean.getData().getRecords());
                singleReAdpt2.notifyDataSetChanged();
                if (homeSrl != null)
                    homeSrl.finishLoadmore();
            }
            // Example: page 1 returning zero records leaves the list empty and shows cv_home_new;
            // one or more records hide it.
            if (materialsNewDatas.size()==0){
                cv_home_new.setVisibility(View.VISIBLE);
            }else {
                cv_home_new.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Stops a running refresh first, because the refresh listener reruns requestApi and this is
     * one of its answers. Code 0 stores the session, 010 asks the presenter to log in again, and
     * 018 and 019 show a one-button dialog that ends the session.
     */
    @Override
    public void userInfoSuccuss(LoginResult accountResult) {
        if (homeSrl != null && homeSrl.isRefreshing()){
            homeSrl.finishRefresh();
        }

        if (accountResult.getErrorCode().equals("0")) {
            //保存登录信息到本地
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin=true;
        }else if (accountResult.getErrorCode().equals("010")){
            // Uses the worker id from the earlier login still held in Constant.accountResult,
            // which onResume restores from saved storage when it is null.
            presenter.automaticLogin(Constant.accountResult.getData().getWorker().getId());
        }else if (accountResult.getErrorCode().equals("018")){
            dissLoading();
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager()).setTitle("提示",true)
                    .setContest("您的公司会员已过期，请联系管理员前往后台续费！").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog dialog) {
                    // Every collected activity is closed, then the login flag and
                    // Constant.accountResult are cleared, so the login screen opens with no stored
                    // session.
                    ActivityCollector.finishAll();
                    SharedUtils.init(getActivity(), "loginType");
                    SharedUtils.put("isLogin", false);
                    Constant.accountResult=null;
                    BaseUtils.with(getActivity()).into(NewLoginIndexActivity.class);
                    dialog.dismiss();
                }
            }).show(true);
        }else if (accountResult.getErrorCode().equals("019")){
            dissLoading();
            // Same flow as the 018 dialog; only the message differs, and it appends the city
            // contact number from the response.
            TipDialogUtils.init(getActivity(), getActivity().getSupportFragmentManager()).setTitle("提示",true)
                    .setContest("您的公司暂未开通会员，请前往后台交费后使用，详情请咨询当地合伙人(电话:"+accountResult.getData().getCityMobile()+")").setBottomtest("确定").setShowBottom(true).setShowChoiceBtn(false).setBottomListen(new TipDialogUtils.bottomCheckListen() {
                @Override
                public void bottomListen(BaseNiceDialog dialog) {
                    ActivityCollector.finishAll();
                    SharedUtils.init(getActivity(), "loginType");
                    SharedUtils.put("isLogin", false);
                    Constant.accountResult=null;
                    BaseUtils.with(getActivity()).into(NewLoginIndexActivity.class);
                    dialog.dismiss();
                }
            }).show(true);
        }
    }

    /**
     * Result of the re-login started in the 010 branch; only code 0 is handled, saving the session
     * the same way userInfoSuccuss does, and other codes change nothing.
     */
    @Override
    public void automaticLoginSuccuss(LoginResult accountResult) {
        if (accountResult.getErrorCode().equals("0")) {
            //保存登录信息到本地
            SharedUtils.init(getActivity(), "loginType");
            SharedUtils.put("isLogin", true);
            SharedUtils.put("phone", accountResult.getData().getWorker().getMobile());
            SharedUtils.put("key", Constant.key);
            Constant.accountResult = accountResult;
            saveObjectUtils.putBean(getActivity(), "userData", accountResult, "user");
            isLogin=true;
        }
    }

    /**
     * Builds the banner from up to three values: backImg, cityBackImg and storeBackImg. Each is a
     * bare file name or a name, a comma and extra text. The name becomes an IMGOSS URL and the
     * extra text goes into downloadurl. Example: 'a.jpg,x' adds IMGOSS + '/a.jpg' and stores 'x';
     * ',x' adds nothing because the name is empty.
     */
    @Override
    public void getBackImgInfoSuccuss(BackImglListBean bean) {
        // Cleared even when bean is null, so a null answer starts the banner with no images.
        images.clear();
        if (bean!=null){
            String backImg = bean.getData().getBackImg();
            if (!StringUtil.isEmpty(backImg)){
                if (backImg.contains(",")){
                    // The -1 limit keeps trailing empty parts, and because the value contains a
                    // comma the array has at least two entries, so split[1] always exists.
                    String[] split = backImg.split(",", -1);
                    if (!StringUtil.isEmpty(split[0])){
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[0]=split[1];
                    }
                }else {
                    images.add(CommonUrl.IMGOSS + "/" +backImg);
                }
            }
            String cityBackImg = bean.getData().getCityBackImg();
            if (!StringUtil.isEmpty(cityBackImg)){
                if (cityBackImg.contains(",")){
                    String[] split = cityBackImg.split(",", -1);
                    if (!StringUtil.isEmpty(split[0])){
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[1]=split[1];
                    }
                }else {
                    images.add(CommonUrl.IMGOSS + "/" +cityBackImg);
                }
            }

            String storeBackImg = bean.getData().getStoreBackImg();
            if (!StringUtil.isEmpty(storeBackImg)){
                if (storeBackImg.contains(",")){
                    String[] split = storeBackImg.split(",", -1);
                    if (!StringUtil.isEmpty(split[0])){
                        images.add(CommonUrl.IMGOSS + "/" + split[0]);
                        downloadurl[2]=split[1];
                    }
                }else {
                    images.add(CommonUrl.IMGOSS + "/" +storeBackImg);
                }
            }

        }

        // The banner is reconfigured and restarted on every call, so the new image list replaces
        // whatever it was showing.
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoaderUtils());
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置点击事件
        banner.setOnBannerListener(NewHomeCFragment.this);

        //轮播
        banner.start();
    }

    @Override
    public void getBackImgInfoFail(String errorMsg) {

    }

    /**
     * Replaces the banner only when at least one carousel ad arrives; an empty or missing list
     * leaves the current images, including any background images, in place.
     */
    @Override
    public void getAdvListSuccess(AdvListResult result) {
        if (result.getData() != null && result.getData().getCarouselList().size() > 0) {
            images.clear();
            bannerList.clear();

            bannerList.addAll(result.getData().getCarouselList());

            // images is built in bannerList order, so banner position i matches bannerList index
            // i, which OnBannerClick depends on.
            for (int i = 0; i < bannerList.size(); i++) {
                images.add(CommonUrl.IMGOSS + "/" + bannerList.get(i).getAdvertImg());
            }

            banner.setImages(images);
            banner.setImageLoader(new GlideImageLoaderUtils());
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置点击事件
            banner.setOnBannerListener(NewHomeCFragment.this);
            //轮播
            banner.start();
        }
    }

    @Override
    public void getAdvListFail(String errorMsg) {

    }

    @Override
    public HomeFragmentCPresenter createPresenter() {
        return new HomeFragmentCPresenter(getActivity());
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        eventCenter.getEventCode();
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * ButterKnife.bind must come before the init methods because they use the bound views.
     * requestApi comes last because its callbacks use singleReAdpt2 and the banner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this,view);
        initRefresh();
        initRecyclerData();
        initPackageRecycler();
        requestApi();
        return view;
    }
    /**
     * Runs on creation and on every pull-to-refresh; onResume repeats the same getHouseCase
     * arguments, and the ad request sends an empty parameter map.
     */
    private void requestApi() {
        presenter.getUserInfo();
        presenter.getHouseCase(1, 1,"","","","","","","");
        HashMap<String,Object> map = new HashMap<>();
        presenter.getAdvList(map);
    }

    /**
     * Load-more is turned off; pulling down reruns requestApi, and userInfoSuccuss or
     * getHouseCaseSuccuss stops the spinner.
     */
    private void initRefresh() {
        homeSrl.setEnableLoadmore(false);
        homeSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestApi();
            }
        });
    }

    /**
     * Each row shows the case's main image, a 'style | remarks' line and the community name from
     * materialsNewDatas.
     */
    private void initPackageRecycler() {
        rv_new.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleReAdpt2 = new app.vision.com.zbb.widget.recyclerview.SingleReAdpt<HouseCaseBean.BodyBean.DataBean>(getActivity(), materialsNewDatas, R.layout.item_home_case_c) {

            @Override
            public void BindAdapterData(BaseReHolder holder, int position, HouseCaseBean.BodyBean.DataBean bean) {
                ImageView ivMaterials = (ImageView) holder.getView(R.id.imgMain);
                // DiskCacheStrategy.NONE keeps Glide from reading or writing its disk cache for
                // these images; the default image covers both loading and failure.
                Glide.with(NewHomeCFragment.this.getActivity())
                        .load(CommonUrl.IMGOSS+ "/" + bean.getMainImgUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img)
                        .into(ivMaterials);
                TextView tvMaterName = (TextView) holder.getView(R.id.tvMaterName);
                // A missing style name becomes an empty string, giving ' | remarks'; remarks is
                // used as it comes.
                tvMaterName.setText((TextUtils.isEmpty(bean.getCaseStyleName()) ? "" : bean.getCaseStyleName()) + " | " + bean.getCaseRemarks());
                TextView tvMaterAddress = (TextView) holder.getView(R.id.tvMaterAddress);
                tvMaterAddress.setText(bean.getCommunityName());
            }

        };
        rv_new.setAdapter(singleReAdpt2);
        singleReAdpt2.setOnItemSingleClickListen(new app.vision.com.zbb.widget.recyclerview.SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View view, int position) {
                // Passes the tapped case's fields to the detail screen; the main image URL is sent
                // under both houseCaseLogo and hoseCaseThumb.
                BaseUtils.with(getActivity())
                        .put("houseCaseId", materialsNewDatas.get(position).getId())
                        .put("houseCaseUrl", materialsNewDatas.get(position).getUrl())
                        .put("houseCaseName", materialsNewDatas.get(position).getCaseRemarks())
                        .put("houseCaseLogo", materialsNewDatas.get(position).getMainImgUrl())
                        .put("hoseCaseThumb", materialsNewDatas.get(position).getMainImgUrl())
                        .put("hoseCaseUserName", materialsNewDatas.get(position).getUserName())
                        .put("hoseCaseStyleName",TextUtils.isEmpty(materialsNewDatas.get(position).getCaseStyleName()) ? "" :materialsNewDatas.get(position).getCaseStyleName())
                        .into(HouseCaseDetailActivity.class);
            }
        });
    }

    /**
     * Pairs icons[i] with titlesButton[i] into one bean per grid cell, then builds the grid over
     * that list.
     */
    private void initRecyclerData() {
        recyclerBeans = new ArrayList<>();
        for (int i = 0; i < titlesButton.length; i++) {
            HomeFragmentRecyclerBean homeFragmentRecyclerBean = new HomeFragmentRecyclerBean(icons[i], titlesButton[i]);
            recyclerBeans.add(homeFragmentRecyclerBean);
        }
        initRecycler();
    }

    private void initRecycler() {
        // Four columns, so the four shortcuts fill exactly one row.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 4);
        homeFragmentRecycler.setLayoutManager(layout);
        singleReAdpt = new SingleReAdpt<HomeFragmentRecyclerBean>(getActivity(), recyclerBeans, R.layout.home_fragment_item) {

            @Override
            public void BindAdapterData(app.vision.com.zbb.widget.recycler.BaseReHolder holder, int i, HomeFragmentRecyclerBean homeFragmentRecyclerBean) {
                TextView siteTv = (TextView) holder.getView(R.id.home_fragment_item_title);
                ImageView viewById = (ImageView) holder.getView(R.id.item_point_icon);
                ImageView siteImg = (ImageView) holder.getView(R.id.home_fragment_item_icon);
                siteTv.setText(homeFragmentRecyclerBean.getTitle());
                siteImg.setImageResource(homeFragmentRecyclerBean.getIcon());
            }
        };
        homeFragmentRecycler.setAdapter(singleReAdpt);

        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView rv, View view, int i) {
                // Loads the key from SharedUtils when Constant.key is still null, before any
                // shortcut screen opens.
                if (Constant.key==null) {
                    Constant.key = SharedUtils.getString("key");
                }
                // Positions follow the order of titlesButton; any position outside 0 to 3 opens
                // nothing.
                switch (i){
                    case 0:
                        BaseUtils.with(getActivity()).into(NewBrandHallActivity.class);
                        break;
                    case 1:
                        BaseUtils.with(getActivity()).into(HouseCaseActivity.class);
                        break;
                    case 2:
                        BaseUtils.with(getActivity()).into(VRActivity.class);
                        break;
                    case 3:
                        // Same extras as tv_my_home in onViewClicked, so both open
                        // BuyerConstructionActivity in the same mode.
                        BaseUtils.with(getActivity()).put("fromType",2).put("isAddressManage",true).into(BuyerConstructionActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Reached through the binder's debouncing listeners for these five ids; rl_mod_1 to rl_mod_3
     * open the same activity and differ only in homeActivityType 1, 2 or 3.
     */
    @OnClick({R.id.tv_case_more,R.id.tv_my_home,R.id.rl_mod_1,R.id.rl_mod_2,R.id.rl_mod_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_case_more:
                //查看更多
                BaseUtils.with(getActivity()).into(HouseCaseActivity.class);
                break;
            case R.id.tv_my_home:
                BaseUtils.with(getActivity()).put("fromType",2).put("isAddressManage",true).into(BuyerConstructionActivity.class);
                break;
            case R.id.rl_mod_1:
                BaseUtils.with(getActivity()).put("homeActivityType",1).into(NewMaterialsActiveActivity.class);
                break;
            case R.id.rl_mod_2:
                BaseUtils.with(getActivity()).put("homeActivityType",2).into(NewMaterialsActiveActivity.class);
                break;
            case R.id.rl_mod_3:
                BaseUtils.with(getActivity()).put("homeActivityType",3).into(NewMaterialsActiveActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Sharing is offered only when whetherCanShare is exactly '2'. If no ads have loaded,
     * bannerList is empty and a tap does nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        Log.e("H5ActiveActivity", "OnBannerClick:" + position);
        if (bannerList != null && bannerList.size() > 0) {
            AdvBean advBean = bannerList.get(position);
            String advertLink = advBean.getAdvertLink();
            boolean isShowShare = TextUtils.equals("2", advBean.getWhetherCanShare());

            BaseUtils.with(getActivity())
                    .put("url", advertLink)
                    .put("isShowShare", isShowShare)
                    .into(H5ActiveActivity.class);

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * The layout must contain every id looked up by NewHomeCFragment$$ViewBinder, or bind fails.
     */
    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_home_fragment_c;
    }

    /**
     * Unbinding nulls the view fields, which is why several callbacks check homeSrl for null
     * before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onFragmentFirstVisible() {


    }

    /**
     * Re-reads the login flag on every resume. When logged in and
     * NewBrandHallActivity.isWatchOtherMat is false, it restores a null Constant.accountResult
     * from saved storage and reloads the case list.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLogin = SharedUtils.getBoolean("isLogin");
        if (isLogin&&!NewBrandHallActivity.isWatchOtherMat) {
            if (Constant.accountResult==null){
                Constant.accountResult = (LoginResult) saveObjectUtils.getBean(getActivity(), "userData", "user");
            }
            presenter.getHouseCase(1, 1,"","","","","","","");
        }
    }

    /**
     * Redraws the shortcut grid on request; the null check covers calls made before initRecycler
     * has created the adapter.
     */
    public void notifyNotice(){
        if (singleReAdpt!=null) {
            singleReAdpt.notifyDataSetChanged();
        }
    }
}
