/*
 * Runs the regional product home screen: an advert banner, a five-column grid of ten fixed
 * categories and a paged, pull-to-refresh list of nearby brands. Coordinates come from values
 * cached in SpUtils or from a location fix started once permission is granted. Each successful fix
 * is saved, shown in tv_city and triggers requestApi. requestApi asks the presenter for adverts
 * and one page of brands, and the presenter answers through the IAreaProductView callbacks, which
 * fill images or records and refresh the views. The page counter current is shared by refresh,
 * load-more and those callbacks.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.H5ActiveActivity;
import app.vision.com.zbb.activity.areaproduct.presenter.AreaProductPresenter;
import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.adapter.AreaPrdAdapter;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductRecord;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.fragment.bean.HomeFragmentRecyclerBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.loader.GlideImageLoaderUtils;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PermissionsUtil;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.DialogUtils;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * description: "区域产品"主页
 */
public class AreaProductIndexActivity extends MvpActivity<IAreaProductView, AreaProductPresenter> implements IAreaProductView {

    ImageView btnLeftBack;
    TextView tvSearchMaterials;
    MyBanner banner;
    RecyclerView rvAppIcon;
    RecyclerView rvList;
    SmartRefreshLayout smartRefresh;
    TextView tv_city;
    View ll_nodata;
    ImageView iv_default;
    CardView cv_adv;
    private Context mContext;
    /**
     * Item type codes that the delegate classes compare against the Integer items they receive in
     * isForViewType.
     */
    private int ITEM_HEAD = 1;
    private int ITEM_PRODUCT = 2;
    private int ITEM_HOTSTORE = 3;
    private List<Integer> mDatas = new ArrayList<>();
    /**
     * Backs the category grid and is filled once in initData; AppIconItemClickListener indexes it
     * by the clicked position, so its order must match the grid's order.
     */
    private List<HomeFragmentRecyclerBean> productLists = new ArrayList<>();
    /**
     * Backs the brand list: getAreaBrandListSuccess clears it for page 1 and appends to it for
     * later pages, and the list's item click reads it by position.
     */
    private List<BrandProductRecord> records = new ArrayList<>();
    /**
     * Full advert image URLs handed to the banner; getAdvertSuccess clears and rebuilds the list
     * on each successful result.
     */
    private List<String> images = new ArrayList<>();

    /**
     * icons and productName are parallel arrays read with the same index in initData, so both need
     * the same length and order; the loop there is bounded by icons.length.
     */
    private int[] icons = {R.mipmap.icon_cfwy, R.mipmap.icon_qdml, R.mipmap.icon_dq, R.mipmap.icon_djds, R.mipmap.icon_qwdz, R.mipmap.icon_zsfl,
            R.mipmap.icon_jjjs, R.mipmap.icon_shyp, R.mipmap.icon_ztwl, R.mipmap.icon_all};
    private String[] productName = {"厨房卫浴", "墙地面类", "电器", "灯具灯饰", "全屋定制", "装饰辅料", "家具家饰", "生活用品", "展厅物料", "全部"};
    private EmptyWrapper emptyWrapper = null;
    /**
     * 1-based page number sent with each brand request; refresh resets it to 1, load-more
     * increments it before requesting, and a failed load-more steps it back.
     */
    private int current = 1;
    Map<String, Object> parmars = new HashMap<>();

    @Override
    public AreaProductPresenter createPresenter() {
        // The presenter receives this activity as its view, so its results arrive through the
        // IAreaProductView callbacks further down.
        return new AreaProductPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and before initView, because initView reads
        // smartRefresh, tv_city and the RecyclerViews that binding fills in.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        initPermision();
        // Builds the ten category tiles in display order; each pairs icons[i] with productName[i],
        // and the switch assigns the id for that position, with the last tile getting "all".
        for (int i = 0; i < icons.length; i++) {
            HomeFragmentRecyclerBean homeFragmentRecyclerBean = new HomeFragmentRecyclerBean(icons[i], productName[i]);
            // 各分类对应的id
            switch (i) {
                case 0:
                    homeFragmentRecyclerBean.setId("80942a00c5ae4ca087fc599007428419");
                    break;
                case 1:
                    homeFragmentRecyclerBean.setId("b1d583e8cc5c4ca5875e5b7b2358ff9d");
                    break;
                case 2:
                    homeFragmentRecyclerBean.setId("4a71ee0953ee45c1b4fd657a290e9785");
                    break;
                case 3:
                    homeFragmentRecyclerBean.setId("968caf46346446d3a746318fb7808436");
                    break;
                case 4:
                    homeFragmentRecyclerBean.setId("db5ba32fc01b4e54b2b4a27e6a432f77");
                    break;
                case 5:
                    homeFragmentRecyclerBean.setId("a8fbc5cf077b4083ad08643dd26d5946");
                    break;
                case 6:
                    homeFragmentRecyclerBean.setId("ff7fc76bdfe843659ba5f83e9108824d");
                    break;
                case 7:
                    homeFragmentRecyclerBean.setId("becb1633cc3d0a1e61c944df0ea27265");
                    break;
                case 8:
                    homeFragmentRecyclerBean.setId("1155696493ed21916cba11669a707a40");
                    break;
                case 9:
                    homeFragmentRecyclerBean.setId("all");
                    break;
                default:
                    break;

            }
            productLists.add(homeFragmentRecyclerBean);
        }
        // The map is empty, so this advert request carries no location and can go out before any
        // fix is known.
        HashMap<String, Object> paramas4Adv = new HashMap<>();
        presenter.regionalAdvertImg(paramas4Adv); //区域产品图片
    }

    private void initPermision() {
        // Runtime permission requests apply only from API level M; below that, location is
        // initialised and started at once.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            PermissionsUtil.checkAndRequestPermissions(this, new PermissionsUtil.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    LogUtil.d("initPermision onPermissionsGranted");
                    initLocation();
                    startLocation();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    LogUtil.d("initPermision onPermissionsDenied");

                }
            });
        }else{
            initLocation();
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled, and only the first permission name and first result are
        // read; the name chooses the label shown in the settings dialog. Example: a denied
        // ACCESS_COARSE_LOCATION gives grantResults[0] of -1 and the label "位置信息".
        if(requestCode == 1){
            if(permissions[0].equals("android.permission.ACCESS_COARSE_LOCATION")){  //位置信息
                startPermission(grantResults[0], "位置信息");
            }
            // Both storage permissions map to the same label.
            if(permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE")){
                startPermission(grantResults[0], "存储空间");
            }
            if(permissions[0].equals("android.permission.READ_EXTERNAL_STORAGE")){
                startPermission(grantResults[0], "存储空间");
            }
            if(permissions[0].equals("android.permission.CALL_PHONE")){
                startPermission(grantResults[0], "电话");
            }
            if(permissions[0].equals("android.permission.CAMERA")){
                startPermission(grantResults[0], "照相机");
            }
        }
    }

    private void startPermission(int grantResult, String permissonName){
        // 0 is PackageManager.PERMISSION_GRANTED. When granted, the check runs again and location
        // starts from its grant callback; otherwise a dialog sends the user to the app's
        // permission settings.
        if(grantResult == 0){
            PermissionsUtil.checkAndRequestPermissions(AreaProductIndexActivity.this, new PermissionsUtil.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    LogUtil.d("startPermission onPermissionsGranted");
                    initLocation();
                    startLocation();
                }

                @Override
                public void onPermissionsDenied(int requestCode, List<String> perms) {
                    LogUtil.d("startPermission onPermissionsDenied");
                }
            });
        }else{
            createLoadedAlertDialog("在设置-应用-" + getString(R.string.app_name) + "-权限中开启" + permissonName + "权限，以正常使用App功能");
        }
    }

    /**
     * show() runs before the window's content is set, so the custom layout replaces what the
     * dialog puts in place when first shown. Both buttons close the dialog and also finish this
     * activity.
     */
    public void createLoadedAlertDialog(String msg) {
        AlertDialog adlg = new AlertDialog.Builder(mContext).create();
        if (!adlg.isShowing()) {
            adlg.show();
        }
        adlg.setCancelable(true);
        Window window = adlg.getWindow();
        window.setContentView(R.layout.permisiion_dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with views in the custom
        // dialog layout.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView textViewTitle = (TextView) window.findViewById(R.id.title_tv);
        TextView titleNotice = (TextView) window.findViewById(R.id.title_notice_tv);
        titleNotice.setText("权限申请");
        textViewTitle.setText(msg);
        TextView cancel = (TextView) window.findViewById(R.id.cancel_tv);
        TextView finish = (TextView) window.findViewById(R.id.ok_tv);
        cancel.setText("取消");
        finish.setText("去设置");

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adlg.cancel();
                finish();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's details page in system settings, addressed by a package: URI
                // built from getPackageName. Request code 2 is passed, and the activity finishes
                // right after.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 2);
                finish();
                adlg.cancel();
            }
        });
    }

    /**
     * Sends the advert request and one brand page for the stored coordinates and current page;
     * size is passed as the string "10", so a page holds up to ten brands.
     */
    private void requestApi() {
        Map<String, Object> paramas = new HashMap<>();
        presenter.regionalAdvertImg(paramas);
        paramas.put("latitude", latitude); //纬度
        paramas.put("longitude", longitude);//经度
        paramas.put("current", current); //当前页
        paramas.put("size", "10"); //每页条数
        presenter.queryAreaBrand(paramas);
    }

    private void initView() {
        try {
            // Restores the last saved fix; these three strings are written by the location
            // listener, and the coordinates are parsed with Double.valueOf.
            String city_ca = SpUtils.getInstance(this).getString("city");
            String longitude_ca = SpUtils.getInstance(this).getString("longitude");
            String latitude_ca = SpUtils.getInstance(this).getString("latitude");
            if (!TextUtils.isEmpty(city_ca)) {
                city = city_ca;
                initCityTetxView();
            }
            if (!TextUtils.isEmpty(longitude_ca)) {
                longitude = Double.valueOf(longitude_ca);
            }
            if (!TextUtils.isEmpty(latitude_ca)) {
                latitude = Double.valueOf(latitude_ca);
            }
            // Both coordinates must be positive for the cached request to go out, so a missing or
            // zero value waits for a fresh fix. A value that fails to parse jumps to the empty
            // catch and skips the remaining cached steps, but the view setup below still runs.
            if (longitude >0 && latitude > 0) {
                requestApi();
            }
        } catch (Exception e) {

        }

        // With auto load-more off, the next page is fetched only when the user pulls up and
        // onLoadmore fires.
        smartRefresh.setEnableAutoLoadmore(false);
        initIconView();
        intHotView();
        addListener();
    }

    private void initCityTetxView() {
        tv_city.setText(city);
    }

    private void addListener() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over at page 1, which makes getAreaBrandListSuccess clear records
                // before adding the new results.
                current = 1;
                requestApi();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request; getAreaBrandListFaild steps it back if
                // that page fails to load.
                current++;
                requestApi();
            }
        });
    }

    /**
     * Sets up the bound banner from images with a Glide loader, circle indicators and a click
     * listener with an empty body.
     */
    private void initHeadView() {
        banner.setImages(images);
        banner.setImageLoader(new GlideImageLoaderUtils());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void initIconView() {

        // Five columns, so the ten categories fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
        rvAppIcon.setLayoutManager(layoutManager);
        AppIconAdapter niftyGoodApdapter = new AppIconAdapter(mContext, R.layout.home_fragment_item, productLists);
        rvAppIcon.setAdapter(niftyGoodApdapter);
        niftyGoodApdapter.setOnItemClickListener(new AppIconItemClickListener());
    }

    private void intHotView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        AreaPrdAdapter hotStoreAdapter = new AreaPrdAdapter(mContext, R.layout.item_hot_store, records);
        // The RecyclerView holds the EmptyWrapper, not hotStoreAdapter, so list changes must be
        // announced on emptyWrapper, as getAreaBrandListSuccess does.
        emptyWrapper = new EmptyWrapper(hotStoreAdapter);
        rvList.setAdapter(emptyWrapper);

        hotStoreAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns when records is empty; otherwise position indexes records, the list the
                // adapter was given, and the brand id goes to ProductDetailActivity under
                // "brandId".
                if (records == null || records.size() == 0) {
                    return;
                }
                BrandProductRecord info = records.get(position);
                BaseUtils.with(mContext)
                        .put("brandId", info.getId())
                        .into(ProductDetailActivity.class);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Delegate for the header item type: it binds the search text, back button and banner inside a
     * list row and wires them the same way onViewClicked and getAdvertSuccess do.
     */
    class HeadItemViewDalegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.area_prd_header_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return item == ITEM_HEAD;
        }

        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
            final TextView tv_search_materials = holder.getView(R.id.tv_search_materials);
            tv_search_materials.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseUtils.with(getActivity())
                            .put("fromType", 104)
                            .into(SearchActivity.class);
                }
            });

            ImageView btnLeftBack = holder.getView(R.id.btn_left_back);
            btnLeftBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            MyBanner banner = holder.getView(R.id.banner);
            banner.setImages(images);
            banner.setImageLoader(new GlideImageLoaderUtils());
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * Delegate that renders the category grid inside a list row, built the same way as
     * initIconView with a new adapter over productLists.
     */
    class ProductItemViewDalegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.home_app_icon_item_delegate;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return item == ITEM_PRODUCT;
        }

        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {

            RecyclerView rvAppIcon = holder.getView(R.id.rv_app_icon);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 5);
            rvAppIcon.setLayoutManager(layoutManager);
            AppIconAdapter niftyGoodApdapter = new AppIconAdapter(mContext, R.layout.home_fragment_item, productLists);
            rvAppIcon.setAdapter(niftyGoodApdapter);
            niftyGoodApdapter.setOnItemClickListener(new AppIconItemClickListener());
        }
    }

    /**
     * Delegate for the hot-store item type; it inflates its layout but binds nothing into it.
     */
    class HotStoresItemViewDalegate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.itemview_hotstore_list;
        }

        @Override
        public boolean isForViewType(Integer item, int position) {
            return item == ITEM_HOTSTORE;
        }

        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {

        }
    }

    /**
     * Opens SearchAreaProductActivity with the whole clicked category bean under "info", so the
     * target receives the title, icon and id set in initData, including "all" for the last tile.
     */
    class AppIconItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            HomeFragmentRecyclerBean info = productLists.get(position);
            BaseUtils.with(mContext)
                    .put("info", info)
                    .into(SearchAreaProductActivity.class);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }

    /**
     * Grid adapter that writes each category's title and drawable resource into its cell; the
     * category id is not displayed.
     */
    public class AppIconAdapter extends CommonAdapter<HomeFragmentRecyclerBean> {

        public AppIconAdapter(Context context, int layoutId, List<HomeFragmentRecyclerBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HomeFragmentRecyclerBean homeFragmentRecyclerBean, int position) {
            TextView textView = holder.getView(R.id.home_fragment_item_title);
            ImageView imageView = holder.getView(R.id.home_fragment_item_icon);

            textView.setText(homeFragmentRecyclerBean.getTitle());
            imageView.setImageResource(homeFragmentRecyclerBean.getIcon());
        }
    }

    public void onViewClicked(View view) {
        // Reached from the bound click listeners, with the view id choosing the action. Tapping
        // the city text shows a loading indicator and requests a new fix; the location listener
        // hides the indicator on its first callback.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_search_materials:
                // fromType 104 is the same value the header delegate passes to SearchActivity.
                BaseUtils.with(getActivity())
                        .put("fromType", 104)
                        .into(SearchActivity.class);
                break;
            case R.id.tv_city: // 定位
                showLoading(this);
                startLocation();
                break;
        }
    }


    /**
     * These view callbacks do nothing on this screen; only the brand list and advert results
     * change the UI.
     */
    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean info) {

    }

    @Override
    public void getBrandProductListSuccess(BrandProductListResultBean info) {

    }

    @Override
    public void getBrandProductListFaild(String msg) {

    }

    @Override
    public void getStoreDetailSuccess(StoreDetailResultBean info) {

    }

    @Override
    public void getStoreDetailFaild(String msg) {

    }

    @Override
    public void getBrandProductSuccess(BrandProductResultBean info) {

    }

    @Override
    public void getBrandProductFaild(String msg) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_area_prd_index;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void getAreaBrandListSuccess(AreaBrandResultBean info) {
        // Any errorCode other than "0" leaves the list unchanged and ends the refresh or load-more
        // as a failure.
        if (info.getErrorCode().equals("0")) {  //请求成功
            // The refresh or load-more animation is ended before the list changes, whichever of
            // the two started this request.
            if (smartRefresh.isRefreshing()) {
                smartRefresh.finishRefresh();
            }
            if (smartRefresh.isLoading()) {
                smartRefresh.finishLoadmore();
            }
            // Page 1 replaces the list and later pages append. Example: after a refresh loads 10
            // records, a load-more with current at 2 that returns 4 leaves 14.
            if (current == 1) {
                records.clear();

            }
            if (info.getData() != null && info.getData().getRecords() != null) {
                records.addAll(info.getData().getRecords());
            }

            // ll_nodata depends on the whole accumulated list, not just the page that just
            // arrived.
            if (records.size() == 0) {
                ll_nodata.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.GONE);
            }

            emptyWrapper.notifyDataSetChanged();
        } else {
            getAreaBrandListFaild(info.getMsg());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location updates stop while the screen is paused.
        stopLocation();
    }
    @Override
    public void getAreaBrandListFaild(String msg) {

        // A failed refresh only ends the animation, keeping the previous records and page 1.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            // The failed page was not loaded, so step back to the last page shown.
            if (current > 1) {
                current--;
            }
        }
    }

    @Override
    public void getAdvertSuccess(AreaAdvertResultBean info) {

        // The advert card shows only when errorCode is "0" and data has at least one entry; any
        // other result shows the default image in its place.
        if (info.getErrorCode().equals("0") && info != null && info.getData() != null && info.getData().size() > 0) {
            iv_default.setVisibility(View.GONE);
            cv_adv.setVisibility(View.VISIBLE);
            // Each image URL is CommonUrl.IMGOSS, then "/", then advertImg, so advertImg is a path
            // relative to that base. Example: advertImg "a.jpg" becomes IMGOSS + "/a.jpg".
            String imgPreUrl = CommonUrl.IMGOSS + "/";
            images.clear();
            for (int i = 0; i < info.getData().size(); i++) {
                images.add(imgPreUrl + info.getData().get(i).getAdvertImg());
            }
            banner.setImages(images);
            banner.setImageLoader(new GlideImageLoaderUtils());
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });

            // advList is final so the click listener can capture it, and a banner position indexes
            // it in the same order as images. isShowShare is true only when whetherCanShare is
            // exactly "2", and an advert with an empty link does not open H5ActiveActivity.
            final List<AreaAdvertResultBean.DataBean> advList = info.getData();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    boolean isShowShare = TextUtils.equals("2", advList.get(position).getWhetherCanShare());
                    if (StringUtil.isEmpty(advList.get(position).getAdvertLink())) {
                        return;
                    }
                    BaseUtils.with(AreaProductIndexActivity.this)
                            .put("url", advList.get(position).getAdvertLink())
                            .put("isShowShare", isShowShare)
                            .into(H5ActiveActivity.class);
                }
            });

            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }else {
            iv_default.setVisibility(View.VISIBLE);
            cv_adv.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAdvertFaild(String msg) {

    }
    @Override
    protected void onDestroy() {
        // Stops, then destroys the client and clears both fields, so a later stopLocation call
        // sees null and does nothing.
        super.onDestroy();
        stopLocation();
        destroyLocation();
    }

    /**
     * Static, so the values stay in the process after this activity is gone and are what
     * getlocation returns; both start at 0, which initView treats as no usable fix.
     */
    private static double longitude;  //经度
    private static double latitude; //纬度
    private String city; //位置
    /**
     * Returns a new two-element array with longitude first, then latitude.
     */
    public static double[] getlocation() {
        return new double[]{longitude, latitude};
    }
    /**
     * 声明AMapLocationClient类对象
     */
    private AMapLocationClient locationClient = null;
    /**
     * 声明AMapLocationClientOption对象
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * 声明定位回调监听器
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Hides the loading indicator on every callback, whether or not a city tap showed it.
            dissLoading();
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                // Error code 0 is success; only then are city and coordinates replaced, saved as
                // strings for initView to restore later, shown in tv_city and used for a new
                // request.
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");
                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");

                    city = amapLocation.getCity();
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    SpUtils.getInstance(AreaProductIndexActivity.this).putString("city", city);
                    SpUtils.getInstance(AreaProductIndexActivity.this).putString("longitude", String.valueOf(longitude));
                    SpUtils.getInstance(AreaProductIndexActivity.this).putString("latitude", String.valueOf(latitude));
                    initCityTetxView();
                    // requestApi runs for each successful fix, and stopLocation right after keeps
                    // the 1000 ms interval from delivering further fixes and further requests.
                    requestApi();
                    stopLocation();


                } else {
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");


                    // The failure detail is shown in a dialog only when it is non-empty.
                    if (!TextUtils.isEmpty(amapLocation.getLocationDetail())) {
                        showLocationFailMsg(amapLocation.getLocationDetail());
                    }

                }

                // The quality report and the text built above go only to the debug log.
                sb.append("***定位质量报告***").append("\n");
                sb.append("* WIFI开关：").append(amapLocation.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS星数：").append(amapLocation.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + amapLocation.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + amapLocation.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                LogUtil.d(sb.toString());
                // Stops after any non-null result, success or failure, so a failed fix is not
                // retried until startLocation runs again.
                stopLocation();
            } else {
                LogUtil.d("定位失败");
            }

        }
    };

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Base settings applied when the client is created; startLocation later overwrites several
        // of them through resetOption, including turning address lookup on and cutting the timeout
        // to 3000 ms.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(5000);//设置网络请求超时时间
        mOption.setInterval(1000);//设置定位间隔
        mOption.setNeedAddress(false);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so the HTTP choice is not tied to mOption alone.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(false); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    private void showLocationFailMsg(String msg) {
        DialogUtils.showDialog(this, "温馨提示", msg, "知道了", null);
    }

    /**
     * 重新设置定位参数
     */
    private void resetOption() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(true);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        // 设置是否单次定位
        locationOption.setOnceLocation(false);
        // 设置是否等待设备wifi刷新
        locationOption.setOnceLocationLatest(false);
        // 设置是否使用传感器
        locationOption.setSensorEnable(false);
        // 设置定位间隔,单位毫秒
        locationOption.setInterval(1000);
        // The timeout setter is wrapped in a catch for any Throwable, which is printed and
        // ignored, so a failure there leaves the settings above in place.
        try {
            // 设置网络请求超时时间
            locationOption.setHttpTimeOut(3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // resetOption must run before setLocationOption so the client receives the updated option;
        // locationClient has to exist already, which initLocation ensures on both permission
        // paths.
        resetOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        // 停止定位
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 销毁定位
     *
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }
}
