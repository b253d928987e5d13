/*
 * Shows a paged, pull-to-refresh list of materials for one home-page section, picked by the
 * homeActivityType intent extra. initData reads the intent extras and asks the presenter for page
 * 1 through getMaterialActiveInfo. The presenter replies through getMaterialActiveSuccuss, which
 * changes materialsDatas and refreshes singleReAdpt, the adapter that reads that same list.
 * Refresh, load-more, the clear button, the one-sell toggle and a search event each reset or
 * advance pageNo and send the same request again. Constant.loginType and designSeePrice decide the
 * layout manager, the item layout and which prices each row shows.
 */
package app.vision.com.zbb.activity;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.BrandDetailsActivity;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BannerResultBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsActiveResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.presenter.MaterialsFragmentPresenter;
import app.vision.com.zbb.fragment.view.MaterialsFragmentView;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.StringUtil;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMaterialsActiveActivity extends MvpActivity<MaterialsFragmentView, MaterialsFragmentPresenter> implements MaterialsFragmentView {
    ImageView iv_finish_brand_details;
    TextView tv_brand_details_title;
    TextView etSearchMaterials;
    ImageView imgCance;
    TextView tvOk;
    TextView tvMaterialGoConstruction;
    TextView tvSysBrand;
    TextView tvSelfBrand;
    TextView tvOne;
    LinearLayout llScreen;
    TextView imgNoRecord;
    TextView tvNoRecord;
    RecyclerView materialFragmentRecycler;
    SmartRefreshLayout materialFragmentRefresh;
    View viewSearchPopuWindow;
    /**
     * Created in initMaterialsAdapter over materialsDatas. Each result handler changes that list
     * and then calls notifyDataSetChanged on this adapter.
     */
    private SingleReAdpt singleReAdpt;
    /**
     * The page sent with the next request. Refresh, search, clear and the one-sell toggle set it
     * to 1, and each load-more raises it by one.
     */
    private int pageNo = 1;
    /**
     * Sent to getMaterialActiveInfo. Every path in this class sets it to 1.
     */
    private int requestType = 1;
    /**
     * Keyword shown in the title and search field. After initData it is a string, never null,
     * because a missing extra becomes "".
     */
    private String searchContent = "";
    private String category = "";
    /**
     * Switches between "0" and "1" on each tv_one tap and decides tvOne's icon and colour.
     */
    private String isOneSell = "0";
    private String materialsType = "1";
    /**
     * The list shared by the adapter and the item click listener. Adapter positions index straight
     * into it.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();
    /**
     * Static, so one value is shared by every instance. onCreate sets it back to false.
     */
    public static boolean isHomeSelect = false;
    /**
     * Static fields that each initData overwrites from the intent, so a later instance replaces
     * the values an earlier one set. brandId and merchantId both take the brandId extra.
     */
    public static String brandId = "";
    public static String merchantId = "";
    public static String brandName = "";
    /**
     * Read from the designSeePrice extra. With loginType 1 it selects the one-column buyer layout,
     * and while it is true item taps do nothing.
     */
    private boolean designSeePrice;
    private int homeActivityType;//1 -> 新品专区  2 -> 本期主推 3 -> 口碑热销
    /**
     * Read from the seeAllMaterial extra in onCreate and passed on to the details screen. When it
     * is true, this screen finishes after opening that screen.
     */
    private boolean seeAllMaterial;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_materials_fragment;
    }

    @Override
    public void initBefore(Bundle savedInstanceSate) {
    }

    /**
     * Two event codes close this screen, and also the static BrandDetailsActivity instance if it
     * is set and not already finishing. Code 2 only logs. The search event reloads the list with
     * its keyword.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD ||
                eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
            if (BrandDetailsActivity.bandDetailsActivity != null && !BrandDetailsActivity.bandDetailsActivity.isFinishing())
                BrandDetailsActivity.bandDetailsActivity.finish();
        } else if (eventCenter.getEventCode() == 2) {
            Log.e("NewMaterialsActivity", "NewMaterialsActivity onReceiverEvent");
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_SEARCH) {
            //按搜索关键字重新加载
            searchContent = eventCenter.getEventData().toString();
            // getEventData().toString() throws if the search event carries no data, so that event
            // must carry a value.
            etSearchMaterials.setText(searchContent);
            // The list starts again from page 1, so the next load-more asks for page 2.
            pageNo = 1;
            requestType = 1;
            presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);

            // An empty keyword hides the clear button and any other keyword shows it. For example,
            // "" hides it and "tile" shows it.
            if (TextUtils.isEmpty(searchContent)) {
                imgCance.setVisibility(View.GONE);
            } else {
                imgCance.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onToLogin() {
    }

    @Override
    public void initData() {
        // homeActivityType is 0 when the extra is missing. That matches no title case in onCreate
        // but is still sent to the presenter.
        designSeePrice = getIntent().getBooleanExtra("designSeePrice", false);
        homeActivityType = getIntent().getIntExtra("homeActivityType", 0);
        // Each string extra falls back to "", so later isEmpty checks and string joins never see
        // null.
        if (getIntent().getStringExtra("searchContent") != null) {
            searchContent = getIntent().getStringExtra("searchContent");
        } else {
            searchContent = "";
        }

        if (getIntent().getStringExtra("brandName") != null) {
            brandName = getIntent().getStringExtra("brandName");
        } else {
            brandName = "";
        }

        if (getIntent().getStringExtra("category") != null) {
            category = getIntent().getStringExtra("category");
        } else {
            category = "";
        }

        // Both static ids come from the same brandId extra and are cleared together when it is
        // absent.
        if (getIntent().getStringExtra("brandId") != null) {
            brandId = getIntent().getStringExtra("brandId");
            merchantId = getIntent().getStringExtra("brandId");
        } else {
            brandId = "";
            merchantId = "";
        }

        Log.e("initData", "initData searchContent = " + searchContent + ",brandId = " + brandId);
        if (StringUtil.isEmpty(searchContent)) {
            searchContent = "";
        }

        // The loading indicator appears before the first request, and each success handler calls
        // dissLoading to hide it.
        showLoading(this);
        presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must be bound here, before the title code and initMaterialsAdapter below use
        // them.
        ButterKnife.bind(this);

        //是否从查看全部进来的标记
        seeAllMaterial = getIntent().getBooleanExtra("seeAllMaterial", false);

        // The title uses searchContent first and brandName second; initData fills both from the
        // intent. The section switch that follows overrides them. For example, homeActivityType 2
        // with a keyword still ends with the case-2 title.
        if (!StringUtil.isEmpty(searchContent)) {
            tv_brand_details_title.setText(searchContent);
        } else {
            if (!StringUtil.isEmpty(brandName)) {
                tv_brand_details_title.setText(brandName);
            }
        }

        switch (homeActivityType) {
            case 1:
                tv_brand_details_title.setText("新品专区");
                break;
            case 2:
                tv_brand_details_title.setText("本期主推");
                break;
            case 3:
                tv_brand_details_title.setText("口碑热销");
                break;
        }

        isHomeSelect = false;

        // Must come after ButterKnife.bind because it configures the bound recycler and refresh
        // layout.
        initMaterialsAdapter();
    }

    @Override
    public MaterialsFragmentPresenter createPresenter() {
        // The presenter gets the activity as its context, and all list requests go through it.
        return new MaterialsFragmentPresenter(getActivity());
    }

    @Override
    public View getLoadingTargeView() {
        // Returns null, so the base class is given no view to mark as loading.
        return null;
    }

    /**
     * Follows the same steps as getMaterialActiveSuccuss, but reads the records from a nested page
     * object and sets the empty view only in its "008" and "0" branches.
     */
    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean resultBean, int flag) {
        dissLoading();
        // Both the refresh and the load-more spinners are stopped first, whichever one started the
        // request, so neither keeps spinning after a reply.
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }

        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }

        // Code "008" empties the list and shows the empty view only when flag is 1; with any other
        // flag the current rows stay. Code "015" ends the load-more and shows a toast without
        // touching the list. Code "0" appends the records, after clearing the list first when flag
        // is 1.
        if (resultBean.getErrorCode().equals("008")) {
            if (flag == 1) {
                materialsDatas.clear();
                imgNoRecord.setVisibility(View.VISIBLE);
            }
            singleReAdpt.notifyDataSetChanged();
            return;
        } else if (resultBean.getErrorCode().equals("015")) {
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        } else if (resultBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            if (flag == 1) {
                materialsDatas.clear();
            }
            // getData().getPage().getRecords() is read without null checks, so a "0" reply must
            // include that whole chain.
            materialsDatas.addAll(resultBean.getData().getPage().getRecords());
            singleReAdpt.notifyDataSetChanged();
        }
    }

    /**
     * Same handling as getMaterialFzSuccuss, except the records come straight from getData. After
     * the "0" branch, or any unrecognised code, the empty view follows the final list size. "008"
     * and "015" return before that check.
     */
    @Override
    public void getMaterialActiveSuccuss(MaterialsActiveResultBean resultBean, int flag) {
        dissLoading();
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }

        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }

        if (resultBean.getErrorCode().equals("008")) {
            if (flag == 1) {
                materialsDatas.clear();
                imgNoRecord.setVisibility(View.VISIBLE);
            }
            singleReAdpt.notifyDataSetChanged();
            return;
        } else if (resultBean.getErrorCode().equals("015")) {
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        } else if (resultBean.getErrorCode().equals("0")) {
            if (flag == 1) {
                materialsDatas.clear();
            }
            // Rows are appended, not merged, so a page delivered twice appears twice.
            materialsDatas.addAll(resultBean.getData());

            singleReAdpt.notifyDataSetChanged();
        }
        // Example: a flag-1 reply of "0" with no records clears the list, adds nothing and so
        // shows the empty view.
        if (materialsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    /**
     * With code "0" the success dialog appears only for loginType 1 or 4, and other login types
     * get no feedback. Any other code shows the server's message in a toast.
     */
    @Override
    public void addShopCardSuccuss(Active active, String materialsName) {
        if (active.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(this, getSupportFragmentManager(), "加入购物车成功");
                    break;
            }
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String message) {
        ToastUtils.show(message);
    }

    /**
     * The remaining MaterialsFragmentView callbacks have empty bodies, so replies of those kinds
     * change nothing on this screen.
     */
    @Override
    public void getMaterialSuccuss(MaterialsResultBean resultBean, int flag) {

    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean classifyBean) {

    }

    @Override
    public void getMtaterialChildClassifySuccuss(MaterialClassifyBean classifyBean, String childClassifyUrl, boolean isPopuSelected) {

    }

    @Override
    public void checkBuyerSuccuss(CheckCard checkCard, int storeType) {

    }

    @Override
    public void getBrandScreenSuccuss(BannerResultBean resultBean) {

    }

    @Override
    public void getSelfBannerSuccuss(BannerResultBean bannerResultBean) {
    }

    /**
     * Runs each time the screen returns, so the search hint and the visibility of the construction
     * button and filter row follow the current Constant.loginType. Types 2 and 3 hide both views.
     * Types 1 and 4 change only the hint, and other values change nothing.
     */
    @Override
    public void onResume() {
        super.onResume();

        switch (Constant.loginType) {
            case 1:
                etSearchMaterials.setHint("请输入产品名称");
                break;
            case 2:
                tvMaterialGoConstruction.setVisibility(View.GONE);
                //隐藏筛选栏
                llScreen.setVisibility(View.GONE);
                etSearchMaterials.setHint("请输入产品名称/品牌名");
                break;
            case 3:
                tvMaterialGoConstruction.setVisibility(View.GONE);
                llScreen.setVisibility(View.GONE);
                etSearchMaterials.setHint("请输入产品名称");
                break;
            case 4:
                etSearchMaterials.setHint("请输入产品名称");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Handles every bound click by view id. An id with no case here, such as the two brand
     * layouts, does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_brand_details:
                finish();
                break;
            // Tapping the search field opens SearchActivity with fromType 1 instead of editing
            // text in place. onReceiverEvent handles the search event that carries a keyword.
            case R.id.et_search_materials:

                //页面跳转
                BaseUtils.with(getActivity())
                        .put("fromType", 1)
                        .into(SearchActivity.class);
                break;
            case R.id.imgCance:
                // Clearing resets the keyword and the page, hides the clear button and reloads
                // page 1 for the same section.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";

                imgCance.setVisibility(View.GONE);

                presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);
                break;
            case R.id.tv_one:
                // "0" becomes "1" with the one-sell icon and the theme colour. "1" goes back to
                // "0" with the other icon and colour. The list then reloads from page 1.
                if (isOneSell.equals("0")) {
                    setDrawable(R.drawable.materials_one_sell, tvOne);
                    tvOne.setTextColor(getActivity().getResources().getColor(R.color.colorTheme));
                    isOneSell = "1";
                } else {
                    setDrawable(R.drawable.materials_not_one_sell, tvOne);
                    tvOne.setTextColor(getActivity().getResources().getColor(R.color.screenColorTheme));
                    isOneSell = "0";
                }

                pageNo = 1;
                requestType = 1;
                presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);
                break;
        }
    }

    /**
     * 初始化列表适配器及刷新、加载监听
     */
    private void initMaterialsAdapter() {
        // The layout manager and item layout are chosen together. loginType 4, or loginType 1 with
        // designSeePrice, gets a one-column list with item_material_buyer_store. Every other case
        // gets a two-column grid with item_material_store. The binding code below looks up
        // different views for each layout, so the two choices must stay in step.
        int itemLayout = -1;
        if (Constant.loginType == 4) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            materialFragmentRecycler.setLayoutManager(linearLayoutManager);
            itemLayout = R.layout.item_material_buyer_store;
        } else if (Constant.loginType == 1) {
            if (designSeePrice) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                materialFragmentRecycler.setLayoutManager(linearLayoutManager);
                itemLayout = R.layout.item_material_buyer_store;
            } else {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                materialFragmentRecycler.setLayoutManager(gridLayoutManager);
                itemLayout = R.layout.item_material_store;
            }
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            materialFragmentRecycler.setLayoutManager(gridLayoutManager);

            itemLayout = R.layout.item_material_store;
        }

        //水平方向分割线
        ReItemDivider hItemDecorationLeft = new ReItemDivider(getActivity(), getResources().
                getColor(R.color.background_gray), ReItemDivider.Orientation.HORIZONTAL);
        materialFragmentRecycler.addItemDecoration(hItemDecorationLeft);

        //垂直方向分割线
        ReItemDivider vItemDecorationLeft = new ReItemDivider(getActivity(), getResources().
                getColor(R.color.background_gray), ReItemDivider.Orientation.VERTICAL);
        materialFragmentRecycler.addItemDecoration(vItemDecorationLeft);
        // The spacing decoration adds 8 dp, converted to pixels by DensityUtil, on top of the two
        // dividers above.
        materialFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(8)));

        // Binds one DataBean per row. Image, name and brand are always set, and the price views
        // then depend on loginType and designSeePrice. tvUnit and llVipPrice are looked up only
        // for the buyer layout and tvPriceShow only for the grid layout, so each branch must use
        // only the views fetched for its case.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, itemLayout) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, DataBean classifyBean) {
                ImageView imgMain = holder.getView(R.id.imgMain);
                // The image URL is the CommonUrl.IMGOSSPro base, then "/", then the item's
                // imageUrl. Disk caching is off, and the default image shows while loading and on
                // error.
                String imgUrl = CommonUrl.IMGOSSPro + "/" + classifyBean.getImageUrl();
                Glide.with(getActivity()).load(imgUrl).asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img)
                        .into(imgMain);
                TextView tvMaterName = holder.getView(R.id.tvMaterName);
                tvMaterName.setText(classifyBean.getName());

                TextView tvPrice = holder.getView(R.id.tvPrice);
                TextView tvPrice2 = holder.getView(R.id.tvPrice2);
                TextView tvPriceSupply = holder.getView(R.id.tvPriceSupply);
                TextView tvBrand = holder.getView(R.id.tvBrand);
                tvBrand.setText("品牌：" + classifyBean.getBrandName());

                //加入购物车
                ImageView imgAddCart = holder.getView(R.id.imgAddCart);
                //隐藏
                imgAddCart.setVisibility(View.GONE);

                TextView tvUnit = null;
                TextView tvPriceShow = null;
                LinearLayout llVipPrice = null;
                // This is the same test that chose item_material_buyer_store, so the lookups match
                // the layout that was inflated.
                if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
                    tvUnit = holder.getView(R.id.tvUnit);
                    llVipPrice = holder.getView(R.id.ll_vip_price);
                } else {
                    tvPriceShow = holder.getView(R.id.price_show);
                }
                ImageView goodsImg = holder.getView(R.id.goods_img);
                // Setting the paint flags to 0 removes any strike-through left from an earlier
                // bind of this recycled row.
                if (Constant.loginType == 4) {
                    tvPrice2.getPaint().setFlags(0);

                    // An isOneSell value of 2 shows the goods_img badge and masks the supply price
                    // as "***". Any other value hides the badge and shows priceSupplyMin2
                    // formatted by getPrice2.
                    if (classifyBean.getIsOneSell() == 2) {
                        //一件代发商品
                        goodsImg.setVisibility(View.VISIBLE);
                        tvPrice2.setText("***");
                    } else {
                        //不是一件代发商品
                        goodsImg.setVisibility(View.GONE);
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceSupplyMin2())
                                , true));
                    }

                    //最终售价
                    tvPrice.setText("¥" + MyUtil
                            .getPriceStr(classifyBean.getPriceCustom(), classifyBean.getPriceSellMin()));

                    // The unit type is turned into a string before lookup. An empty result prints
                    // the label with "无" instead of a unit name.
                    String unitTypeStr = MyUtil.getUnitTypeStr(classifyBean.getUnitType() + "");
                    if (!unitTypeStr.equals("")) {
                        //单位
                        tvUnit.setText("单位：" + unitTypeStr);
                    } else {
                        tvUnit.setText("单位：无");
                    }

                    //加入购物车隐藏
                    imgAddCart.setVisibility(View.GONE);

                    // A getVipType() of 1 hides the llVipPrice row, which exists only in the buyer
                    // layout.
                    if (SpUtils.getInstance(getActivity()).getVipType() == 1) {
                        //开通了会员，隐藏最终售价
                        if (llVipPrice != null) {
                            llVipPrice.setVisibility(View.GONE);
                        }
                    }
                } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                    imgAddCart.setVisibility(View.GONE);
                    goodsImg.setVisibility(View.GONE);
                    tvPriceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    //供货价
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceSupplyMin2())
                            , true));
                } else if (Constant.loginType == 3) {
                    imgAddCart.setVisibility(View.GONE);
                    goodsImg.setVisibility(View.GONE);
                    tvPriceShow.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    //供货价
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceSupplyMin2())
                            , true));
                } else if (designSeePrice) {
                    if (classifyBean.getIsOneSell() == 2) {
                        //一件代发商品
                        goodsImg.setVisibility(View.VISIBLE);
                        tvPrice2.setText("***");
                    } else {
                        //不是一件代发商品
                        goodsImg.setVisibility(View.GONE);
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceSupplyMin2())
                                , true));
                    }

                    //最终售价
                    tvPrice.setText("¥" + MyUtil
                            .getPriceStr(classifyBean.getPriceCustom(), classifyBean.getPriceSellMin()));

                    String unitTypeStr = MyUtil.getUnitTypeStr(classifyBean.getUnitType() + "");
                    if (!unitTypeStr.equals("")) {
                        //单位
                        tvUnit.setText("单位：" + unitTypeStr);
                    } else {
                        tvUnit.setText("单位：无");
                    }

                    //加入购物车隐藏
                    imgAddCart.setVisibility(View.GONE);

                    if (SpUtils.getInstance(getActivity()).getVipType() == 1) {
                        //开通了会员，隐藏最终售价
                        if (llVipPrice != null) {
                            llVipPrice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Grid layout default. A one-sell item shows priceShow struck through in
                    // tvPrice2 and empties tvPrice. Any other item shows priceShow struck through
                    // in tvPrice and the final price, unstruck, in tvPrice2. For example,
                    // priceShow 120 goes through getPrice2 into tvPrice with a line through it.
                    if (classifyBean.getIsOneSell() == 2) {
                        //一件代发商品
                        goodsImg.setVisibility(View.VISIBLE);
                        tvPriceShow.setText("市场价");
                        tvPrice.setText("");
                        tvPrice2.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceShow())
                                , true));
                    } else {
                        //不是一件代发商品
                        goodsImg.setVisibility(View.GONE);
                        tvPriceShow.setText("销售价");
                        imgAddCart.setVisibility(View.GONE);

                        tvPrice.setVisibility(View.VISIBLE);
                        tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                        tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(classifyBean.getPriceShow())
                                , true));
                        tvPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        tvPrice2.setTextColor(getResources().getColor(R.color.screenColor));
                        tvPrice2.setText("¥" + MyUtil
                                .getPriceStr(classifyBean.getPriceCustom(), classifyBean.getPriceSellMin()));
                    }

                    if (SpUtils.getInstance(getActivity()).getVipType() == 1) {
                        //开通了会员，隐藏最终售价
                        if (llVipPrice != null) {
                            llVipPrice.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };

        // The adapter is attached before the listeners are set, and it already holds
        // materialsDatas, so later appends show after notifyDataSetChanged.
        materialFragmentRecycler.setAdapter(singleReAdpt);

        // Positions index materialsDatas directly. While designSeePrice is true a tap does
        // nothing. Otherwise it opens MaterialsDetails3Activity with the row's type and id and
        // both flags, and closes this screen when seeAllMaterial is set.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (!designSeePrice) {
                    //商品详情
                    BaseUtils.with(getActivity())
                            .put("BrandType", materialsDatas.get(position).getType())
                            .put("materialsId", materialsDatas.get(position).getId())
                            .put("seeAllMaterial", seeAllMaterial)
                            .put("designSeePrice", designSeePrice)
                            .into(MaterialsDetails3Activity.class);

                    if (seeAllMaterial) {
                        finish();
                    }
                }
            }
        });

        // Auto load-more is off, so the next page is requested only when the user pulls up past
        // the end.
        materialFragmentRefresh.setEnableAutoLoadmore(false);

        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestType = 1;
                // Each load-more asks for the next page; for example, after page 3 it sends 4.
                // pageNo is raised before the reply arrives, whatever that reply is.
                pageNo = pageNo + 1;
                presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);
            }
        });

        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh starts again at page 1 for the same homeActivityType.
                requestType = 1;
                pageNo = 1;
                presenter.getMaterialActiveInfo(pageNo, homeActivityType, requestType);
            }
        });
    }

    /**
     * setCompoundDrawables draws the drawable within its own bounds, set here to its minimum size.
     * Passing null for the other three sides removes any icon there.
     */
    private void setDrawable(int icon, TextView textview) {
        Drawable drawable = getResources().getDrawable(icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //这一步必须要做,否则不会显示.
        textview.setCompoundDrawables(null, null, drawable, null); //设置右图标
    }
}
