/*
 * Shows one brand's details and a two-column, paged grid of its products, loaded through
 * AreaProductPresenter for the brandId intent extra. initData sends brandId, page number and page
 * size to the presenter. getBrandProductSuccess or getBrandProductFaild then ends the refresh or
 * load-more animation; on success the brand detail and the product page are stored and drawn.
 * pageNo is shared state: refresh resets it to 1, load-more increments it, and a failed load-more
 * steps it back. The back button, the store label and the navigation icon go through onViewClicked
 * to finish, open store details, or offer a choice of map app for the brand's coordinates.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.MaterialsDetails3Activity;
import app.vision.com.zbb.activity.areaproduct.presenter.AreaProductPresenter;
import app.vision.com.zbb.activity.areaproduct.view.IAreaProductView;
import app.vision.com.zbb.bean.AreaAdvertResultBean;
import app.vision.com.zbb.bean.AreaBrandResultBean;
import app.vision.com.zbb.bean.BaseResultInfo;
import app.vision.com.zbb.bean.BrandProductListResultBean;
import app.vision.com.zbb.bean.BrandProductResultBean;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.StoreDetailResultBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the MVP view and the screen: createPresenter hands this to the presenter, which
 * reports back through the IAreaProductView callbacks below.
 */
public class ProductDetailActivity extends MvpActivity<IAreaProductView, AreaProductPresenter> implements IAreaProductView {
    // 以下视图由 ProductDetailActivity$$ViewBinder 绑定
    SmartRefreshLayout smartRefresh;
    ImageView btnLeftBack;
    TextView tvTitle;
    TextView tvStoreRenzheng;
    ImageView img;
    RecyclerView rvList;
    TextView tvBrandProductName;
    ImageView ivImg;
    TextView tv_serviceAddress;
    TextView tvProductService;
    TextView tvManufacturer;
    TextView tvDetailAddress;
    ImageView iv_daohang;
    RatingBar ratingbar;
    private List<DataBean> mData = new ArrayList<>();
    private String brandId;
    /**
     * Page requested by the next initData call; starts at 1 and changes only in the refresh and
     * load-more listeners and in a failed load-more.
     */
    private int pageNo = 1;
    /**
     * Set from the latest successful response and read by setBrandData, selectMapDialog and the
     * adapter's brand label; the first two return early and the label shows an empty name while it
     * is null.
     */
    private BrandProductResultBean.DataBean.BrandDetailBean brandDetail;
    /**
     * Collects products across pages; it is cleared and refilled in place, never reassigned, so
     * the list handed to ProductAdapter in initView is the one being edited.
     */
    private List<BrandProductResultBean.DataBean.ProductPageBean.RecordsBean> records = new ArrayList<>();
    private BrandProductResultBean.DataBean.ProductPageBean productPage;

    @Override
    public AreaProductPresenter createPresenter() {
        return new AreaProductPresenter(this);
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_product_detail;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initData() {
        if (this.getIntent() != null) {

            // brandId is read again on every call, so refresh and load-more rebuild the same query
            // with only current changed, e.g. current 3 after two load-mores from a fresh start.
            brandId = getIntent().getStringExtra("brandId");

            Map<String, Object> mParams = new HashMap<>();
            mParams.put("brandId", brandId);
            mParams.put("current", pageNo);
            mParams.put("size", Constant.PAGESIZE);

            presenter.queryRegionBrandProductPage(mParams);
        }
    }

    @Override
    public void initBefore( Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: it fills smartRefresh and the other fields the following lines
        // dereference.
        ButterKnife.bind(this);
        // With auto load-more off, a further page is requested only when the user pulls up past
        // the end.
        smartRefresh.setEnableAutoLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 lets setHotBrandProduct clear the list when the response
                // reports current 1, so the new first page replaces the old items rather than
                // appending.
                pageNo = 1;
                initData();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; getBrandProductFaild undoes it if this load
                // fails.
                pageNo++;
                initData();
            }
        });

        initView();
    }

    ProductAdapter mAdapter;
    EmptyWrapper emptyWrapper = null;

    private void initView() {
        tvTitle.setText("品牌详情");

        rvList.setLayoutManager(new GridLayoutManager(this, 2));// 垂直排列
        mAdapter = new ProductAdapter(this, R.layout.item_material_home_tehui_b, records);
        // The wrapper, not mAdapter, is set on the list and notified later, so item_no_data is
        // shown while records is empty.
        emptyWrapper = new EmptyWrapper<DataBean>(mAdapter);
        emptyWrapper.setEmptyView(R.layout.item_no_data);
        rvList.setAdapter(emptyWrapper);
        /**
         * recycler view的条目点击事件处理
         */
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (records == null) return;

                // position indexes records, the same list the adapter displays; the clicked
                // product's id opens MaterialsDetails3Activity with seeAllMaterial set to true.
                BrandProductResultBean.DataBean.ProductPageBean.RecordsBean ptemp = records.get(position);


                BaseUtils.with(ProductDetailActivity.this)
                        .put("materialsId", ptemp.getId())
                        .put("seeAllMaterial", true)
                        .into(MaterialsDetails3Activity.class);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 设置品牌信息
     */
    private void setBrandData() {
        // Runs after every successful response, later pages included, so the header is rewritten
        // from the newest brand detail each time.
        if (brandDetail == null) return;
        tvBrandProductName.setText(brandDetail.getBrandName());
        //头像
        GlideUtils.load(this, brandDetail.getBrandImg(), ivImg, 0, 0);
        tv_serviceAddress.setText("服务区域：" + brandDetail.getServiceRegion());

        String praise = brandDetail.getPraise();

        // Null, empty or non-numeric text leaves the rating as it is, and the rest of this method
        // still runs.
        if (!TextUtils.isEmpty(praise)) {
            try {
                ratingbar.setRating(Float.valueOf(praise));
            } catch (NumberFormatException e) {
            }
        }


        String brandProtection = brandDetail.getBrandProtection();//产品服务
        StringBuffer sb = new StringBuffer("产品服务：");
        // An empty value leaves tvProductService with whatever text it already had.
        if (!TextUtils.isEmpty(brandProtection)) {
            // Codes are resolved whether or not the value holds a comma. For example, "1,3" with
            // labels A and C for those codes gives "产品服务：A、C". A code with no match adds nothing,
            // and a repeated code adds its label again.
            String[] split = brandProtection.split(",");

            // Labels come from Constant.baseInfo; if it or its list is missing, no code resolves
            // and the text stays at the bare prefix.
            List<BaseResultInfo.ServiceTypeBean> list = Constant.baseInfo == null ? null : Constant.baseInfo.getBody().getBrandProtectionList();
            if (list != null) {
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];

                    for (int j = 0; j < list.size(); j++) {
                        BaseResultInfo.ServiceTypeBean serviceTypeBean = list.get(j);
                        String value = serviceTypeBean.getValue();
                        if (s.equals(value)) {
                            sb.append(serviceTypeBean.getLabel());
                            sb.append("、");
                        }
                    }
                }
            }

            String s2 = sb.toString();

            // Each matched label is followed by 、, so when at least one matched, the last
            // character is that separator and is cut; with no match there is no 、 and the prefix
            // is shown as built.
            if (s2.contains("、")) {
                s2 = sb.substring(0, sb.length() - 1);
            }

            tvProductService.setText(s2);
        }

        // Without a merchant name the manufacturer text is left unchanged.
        if (!TextUtils.isEmpty(brandDetail.getProductMerchant())) {
            tvManufacturer.setText("厂商：" + brandDetail.getProductMerchant());
        }

        tvDetailAddress.setText(brandDetail.getMerchantAddress());//设置地址

        String stars = brandDetail.getPraise();
    }

    /**
     * 弹出选择高德百度地图
     */
    private void selectMapDialog() {
        if (brandDetail == null) return;

        // Both map URIs need the two coordinates, so without either of them a toast is shown and
        // no dialog opens.
        if (TextUtils.isEmpty(brandDetail.getLatitude()) || TextUtils.isEmpty(brandDetail.getLongitude())) {
            ToastUtil.showToast("无法获取位置请重试");
            return;
        }

        // Bottom sheet with a 0.3 dim that offers the two map apps; each button calls its own
        // handler.
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_map_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView gaoDeView = holder.getView(R.id.map_gaode);
                        TextView baiduView = holder.getView(R.id.map_baidu);
                        gaoDeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gaoDe();

                            }
                        });
                        baiduView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baidu();

                            }
                        });
                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void gaoDe() {
        // The map app is detected by package name; when present, Intent.getIntent parses the
        // navigation URI built from the brand's lat and lon, and a malformed URI is only logged.
        if (isAvilible(ProductDetailActivity.this, "com.autonavi.minimap"))//传入指定应用包名
        {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=优装宝" +
                        "&poiname=" +
                        "&lat=" + brandDetail.getLatitude() +
                        "&lon=" + brandDetail.getLongitude() +
                        "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {//未安装
            //市场上没有安装地图软件，跳转到应用商店
            Toast.makeText(ProductDetailActivity.this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    private void baidu() {
        if (isAvilible(ProductDetailActivity.this, "com.baidu.BaiduMap")) {//传入指定应用包名
            // The URI carries location as latitude,longitude, e.g. latitude 30.1 and longitude
            // 120.2 give location=30.1,120.2&type=TIME.
            StringBuffer stringBuffer = new StringBuffer("baidumap://map/navi?location=")//固定写法
                    .append(brandDetail.getLatitude())//传入纬度
                    .append(",").append(brandDetail.getLongitude())// 经度
                    .append("&type=TIME");// 导航类型
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
            // setPackage restricts the intent to the checked map app instead of any handler of the
            // scheme.
            intent.setPackage("com.baidu.BaiduMap");
            startActivity(intent);

        } else {//未安装
            //market为路径，id为包名
            //显示手机上所有的market商店
            Toast.makeText(ProductDetailActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        // Collects the name of every installed package this app can see and tests for an exact
        // match; a null list gives false.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                pName.add(packName);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 设置热销产品
     */
    private void setHotBrandProduct() {
        if (productPage == null) return;

        // An empty or missing page changes nothing, so a load-more past the end leaves the grid as
        // it was. Otherwise page 1 replaces the list and later pages append, e.g. 10 items then 10
        // more gives 20.
        if (productPage.getRecords() != null && productPage.getRecords().size() > 0) {
            if (productPage.getCurrent() == 1) {
                records.clear();
            }
            records.addAll(productPage.getRecords());
            emptyWrapper.notifyDataSetChanged();
        }

    }

    @Override
    protected void onToLogin() {

    }


    public void onViewClicked(View view) {
        // These ids are the three views that the ViewBinder gives click listeners; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.iv_daohang:
                selectMapDialog();
                break;
            case R.id.tv_store_renzheng:
                openStoreDetail();
                break;
            default:
                break;
        }
    }

    private void openStoreDetail() {
        // Passes the same brandId on to StoreDetailActivity under the key brandId.
        BaseUtils.with(this)
                .put("brandId", brandId)
                .into(StoreDetailActivity.class);

    }

    /**
     * Inner class, so convert can read the activity's current brandDetail for every row's brand
     * label.
     */
    public class ProductAdapter extends CommonAdapter<BrandProductResultBean.DataBean.ProductPageBean.RecordsBean> {

        /**
         * 构造方法
         */
        public ProductAdapter(Context context, int layoutId, List<BrandProductResultBean.DataBean.ProductPageBean.RecordsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, BrandProductResultBean.DataBean.ProductPageBean.RecordsBean recordBean, int position) {

            //热销产品
            ImageView imgMain = holder.getView(R.id.imgMain);
            // The image path is joined to CommonUrl.IMGOSS with a slash; the default drawable is
            // shown while loading and on failure.
            Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + recordBean.getImageUrl())
                    .placeholder(R.drawable.default_materials_img)
                    .error(R.drawable.default_materials_img).into(imgMain);

            holder.<TextView>getView(R.id.tvMaterName).setText(recordBean.getName());

            TextView tvPrice = holder.getView(R.id.tvPrice);
            TextView tvPrice2 = holder.getView(R.id.tvPrice2);


            holder.<TextView>getView(R.id.tvBrand).setText("品牌："+(brandDetail == null ? "" : brandDetail.getBrandName()));

            // Rows are recycled, so every bind sets each view's visibility again: supply price,
            // add-cart text, goods image and price label hidden, add-cart icon shown.
            holder.<LinearLayout>getView(R.id.llPriceSupply).setVisibility(View.GONE);
            holder.<TextView>getView(R.id.tvAddCart).setVisibility(View.GONE);

            holder.<ImageView>getView(R.id.imgAddCart).setVisibility(View.VISIBLE);

            TextView priceShow = holder.getView(R.id.price_show);
            ImageView goodsImg = holder.getView(R.id.goods_img);

            goodsImg.setVisibility(View.GONE);
            priceShow.setVisibility(View.GONE);
            priceShow.setText("会员价");

            // Setting the paint flags to 0 removes any strike-through left on a recycled price
            // view.
            tvPrice.getPaint().setFlags(0);

            // A unit type with no name maps to an empty string and is shown as 无; the price text
            // is ¥, the formatted minimum supply price, a slash and the unit.
            String unit = (MyUtil.getUnitTypeStr(recordBean.getUnitType() + "").equals("")) ?
                    "无" : MyUtil.getUnitTypeStr(recordBean.getUnitType() + "");

            String str_price = "¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(recordBean.getPriceSupplyMin()), true) +  //最小销售价
                    "/" + unit;

            tvPrice.setText(str_price);

        }

    }

    /**
     * This screen leaves the other IAreaProductView callbacks empty; only the brand product result
     * callbacks have bodies.
     */
    @Override
    public void getAdvertSuccess(AreaAdvertResultBean resultInfo) {

    }

    @Override
    public void getAdvertFaild(String msg) {

    }

    @Override
    public void getAreaBrandListSuccess(AreaBrandResultBean resultInfo) {

    }

    @Override
    public void getAreaBrandListFaild(String msg) {

    }

    @Override
    public void getBrandProductSuccess(BrandProductResultBean resultInfo) {
        // Whichever animation is running is ended before the result is checked, so the layout is
        // released even for an error code.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
        }

        // An errorCode of "0" counts as success; any other code shows a toast and leaves the
        // displayed data as it was.
        if (resultInfo.getErrorCode().equals("0")) {
            if (resultInfo.getData() != null) {
                brandDetail = resultInfo.getData().getBrandDetail();
                productPage = resultInfo.getData().getProductPage();
                // A runtime exception from either renderer is swallowed here; one from
                // setBrandData also skips setHotBrandProduct.
                try {
                    setBrandData();//设置品牌数据
                    setHotBrandProduct();
                } catch (Exception e) {
                }
            }
        } else {
            ToastUtil.showToast("获取品牌详情失败");
        }

    }

    @Override
    public void getBrandProductFaild(String msg) {
        // A failed refresh keeps pageNo at 1; only a failed load-more changes it.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
        if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            // The failed page was not loaded, so step back to the last page shown.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void getBrandProductListSuccess(BrandProductListResultBean resultInfo) {

    }

    @Override
    public void getBrandProductListFaild(String msg) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean resultInfo) {

    }

    @Override
    public void getStoreDetailSuccess(StoreDetailResultBean resultInfo) {

    }

    @Override
    public void getStoreDetailFaild(String msg) {

    }
}
