/*
 * Shows a paged product list loaded through MaterialsFragmentPresenter and filtered by search
 * text, brand name, category and a one-sell flag. initData reads the filters from the Intent and
 * sends the first request. Pull-to-refresh, load-more, the search event, the clear button and the
 * one-sell toggle each reset or advance pageNo and requestType, then call getMaterialInfoFz when
 * Constant.loginType is 3 and getMaterialInfo otherwise. The success callbacks replace or extend
 * the shared materialsDatas list, and the adapter built in initMaterialsAdapter renders it with a
 * layout and price display chosen by loginType and designSeePrice.
 */
package app.vision.com.zbb.activity;

import android.graphics.Color;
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
import app.vision.com.zbb.activity.supply.MaterialsActivty;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表
 */
public class NewMaterialsActivity extends MvpActivity<MaterialsFragmentView, MaterialsFragmentPresenter> implements MaterialsFragmentView {

    /**
     * Starts at 1; every refresh-type action resets it to 1 and load-more increments it before
     * requesting.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and handed back to the success callbacks, whose parameter of the same
     * name decides between clearing and appending.
     */
    private int requestType = 1;//1刷新  2分页加载
    private String searchContent = "";
    private String category = "";
    /**
     * Toggled between "0" and "1" by the tv_one click and sent with every request, so the filter
     * survives refreshes and searches.
     */
    private String isOneSell = "0";
    /**
     * Never changed in this class; it is sent unchanged with every request.
     */
    private String materialsType = "1";
    /**
     * The one list the adapter displays and the callbacks mutate in place before
     * notifyDataSetChanged, so it must not be reassigned once the adapter holds it.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    /**
     * These three are static, so one value is shared across all instances and outlives this
     * screen; initData overwrites them on each entry and resets them to "" when the Intent lacks
     * the value. brandName is sent with every request.
     */
    public static String brandName = "";//如果是进入品牌列表，这个字段传值
    public static String brandId = "";//如果是进入品牌列表，这个字段传值
    public static String merchantId = "";//如果是进入品牌列表，这个字段传值
    /**
     * Static flag that onCreate resets to false; nothing in this class reads it.
     */
    public static boolean isHomeSelect = false;
    /**
     * Read from the Intent in onCreate, forwarded to the detail screen, and when true this screen
     * finishes after opening a product detail.
     */
    private boolean seeAllMaterial;
    /**
     * Besides price display, it picks the one-column buyer layout for loginType 1, and when true
     * it stops item taps from opening the detail screen.
     */
    private boolean designSeePrice;//是否显示设计师价格

    /**
     * Assigned by NewMaterialsActivity$$ViewBinder during ButterKnife.bind and nulled by
     * ButterKnife.unbind in onDestroy; package-private so the binder can write them.
     */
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

    @Override
    public MaterialsFragmentPresenter createPresenter() {
        return new MaterialsFragmentPresenter(getActivity());
    }

    /**
     * Result of getMaterialInfo. It hides the loading dialog and stops whichever refresh or
     * load-more animation is running, then branches on the error code. The requestType parameter
     * decides between clear and append: on "0" a refresh replaces the rows, while a load-more
     * appends them. For example, page 2 with 10 records after 20 shown gives 30 rows. Codes other
     * than "0", "008" and "015" leave the list and the empty view unchanged.
     */
    @Override
    public void getMaterialSuccuss(MaterialsResultBean model, int requestType) {
        dissLoading();
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }
        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }

        if (model.getErrorCode().equals("008")) {
//          无数据
            if (requestType == 1) {
                materialsDatas.clear();
                imgNoRecord.setVisibility(View.VISIBLE);
            }
            singleReAdpt.notifyDataSetChanged();
        } else if (model.getErrorCode().equals("015")) {
            // On 015 the rows are kept and a toast reports no more data; the empty view appears
            // only when nothing has been loaded at all.
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            if (materialsDatas.size() == 0) {
                imgNoRecord.setVisibility(View.VISIBLE);
            }
        } else if (model.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);

            if (requestType == 1) {
                materialsDatas.clear();
            }
            // Each level is null-checked, so a response without data or records still refreshes
            // the adapter. On a refresh it leaves an empty list.
            if ((model.getData() != null) && (model.getData().getRecords() != null) && (model.getData().getRecords().size() > 0)) {
                materialsDatas.addAll(model.getData().getRecords());
            }
            singleReAdpt.notifyDataSetChanged();
            // Checked after appending, so a successful refresh that returns zero records still
            // shows the empty view.
            if (materialsDatas.size() == 0) {
                imgNoRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same flow as getMaterialSuccuss, for the getMaterialInfoFz request used when loginType is 3.
     * Records are read from data.page.records instead of data.records. Neither code 015 nor an
     * empty result on code "0" shows the empty view.
     */
    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean model, int requestType) {
        dissLoading();
        if (materialFragmentRefresh.isRefreshing()) {
            materialFragmentRefresh.finishRefresh();
        }
        if (materialFragmentRefresh.isLoading()) {
            materialFragmentRefresh.finishLoadmore();
        }

        if (model.getErrorCode().equals("008")) {
//          无数据
            if (requestType == 1) {
                materialsDatas.clear();
                imgNoRecord.setVisibility(View.VISIBLE);
            }
            singleReAdpt.notifyDataSetChanged();
        } else if (model.getErrorCode().equals("015")) {
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
        } else if (model.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);

            if (requestType == 1) {
                materialsDatas.clear();
            }
            materialsDatas.addAll(model.getData().getPage().getRecords());

            singleReAdpt.notifyDataSetChanged();

        }
    }

    /**
     * This screen only issues getMaterialInfo and getMaterialInfoFz requests, so these callbacks
     * of the shared view interface do nothing here.
     */
    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean model) {

    }

    @Override
    public void getMaterialActiveSuccuss(MaterialsActiveResultBean model, int requestType) {

    }

    @Override
    public void getMtaterialChildClassifySuccuss(MaterialClassifyBean dataBeans, String parentId, boolean isChildAll) {

    }

    //加入购物车成功
    @Override
    public void addShopCardSuccuss(Active model, String productId) {
        // On "0" the self-dismissing success dialog appears only for loginType 1 and 4, and other
        // types get no feedback. Any other code shows the server's message as a toast.
        if (model.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(NewMaterialsActivity.this, getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(NewMaterialsActivity.this, getSupportFragmentManager(), "加入购物车成功");
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.show(model.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void checkBuyerSuccuss(CheckCard model, int checkType) {

    }

    @Override
    public void getBrandScreenSuccuss(BannerResultBean model) {

    }

    @Override
    public void getSelfBannerSuccuss(BannerResultBean model) {

    }

    /**
     * The two navigation events close this screen and also the brand details screen held in
     * BrandDetailsActivity's static field, if it is still open. Event code 2 only logs. The search
     * event replaces the query and reloads from page 1 as a refresh. The brand, category and
     * one-sell filters stay as they are.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD
                || eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
            //销毁品牌详情
            if (BrandDetailsActivity.bandDetailsActivity != null && !BrandDetailsActivity.bandDetailsActivity.isFinishing()) {
                BrandDetailsActivity.bandDetailsActivity.finish();
            }
        } else if (eventCenter.getEventCode() == 2) {
            Log.e("NewMaterialsActivity", "NewMaterialsActivity onReceiverEvent");
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_SEARCH) {
            // The payload's toString becomes the new query, so an empty payload string removes the
            // text filter and hides the clear button below.
            searchContent=eventCenter.getEventData().toString();
            etSearchMaterials.setText(searchContent);
            pageNo = 1;
            requestType = 1;
            if (Constant.loginType == 3) {
                presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                        category, isOneSell, materialsType, requestType);
            } else {
                presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                        category, isOneSell, materialsType, requestType);
            }
            if (TextUtils.isEmpty(searchContent)) {
                imgCance.setVisibility(View.GONE);
            } else {
                imgCance.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.new_materials_fragment;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Reads the filters from the Intent, then sends the first request with the defaults pageNo 1
     * and requestType 1, so the first result replaces the list. A missing string extra resets its
     * field to "", so static values left by an earlier visit are not reused. The brandId extra is
     * copied into both brandId and merchantId.
     */
    @Override
    public void initData() {
        //是否要显示价格
        designSeePrice = getIntent().getBooleanExtra("designSeePrice", false);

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
        // The loading dialog shown here is dismissed at the top of either success callback.
        showLoading(this);
        // loginType 3 uses the Fz request, whose result arrives in getMaterialFzSuccuss; every
        // other type uses getMaterialInfo. The same choice repeats in every request path below.
        if (Constant.loginType == 3) {
            presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                    category, isOneSell, materialsType, requestType);
        } else {
            presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                    category, isOneSell, materialsType, requestType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder looks views up in this activity, so bind has to run after the layout is set
        // and before any view field is used below.
        ButterKnife.bind(this);
        seeAllMaterial = getIntent().getBooleanExtra("seeAllMaterial", false);
        // The title prefers the search text and falls back to the brand name; if both are empty
        // the layout's own title text stays.
        if (!StringUtil.isEmpty(searchContent)) {
            tv_brand_details_title.setText(searchContent);
        } else if (!StringUtil.isEmpty(brandName)) {
            tv_brand_details_title.setText(brandName);
        }
        isHomeSelect = false;
        // initMaterialsAdapter reads loginType and designSeePrice once, so the layout manager and
        // item layout stay fixed for this instance.
        initMaterialsAdapter();
    }

    @Override
    public void initListener() {

    }

    /**
     * Applied on every resume. Types 2 and 3 hide the construction button and the screen filter
     * row and set their own hints. Types 1 and 4 only set the hint. Any other value leaves the
     * hint and visibility as they were.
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
        // Clears the view fields assigned by ButterKnife.bind in onCreate.
        ButterKnife.unbind(this);
    }

    /**
     * Shared target of the binder's click listeners, dispatched on view id. The search box does
     * not take typing here; a tap opens SearchActivity with fromType 1. Ids without a case fall to
     * default and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_brand_details:
                finish();
                break;
            case R.id.et_search_materials:
                BaseUtils.with(getActivity()).put("fromType", 1)
                        .into(SearchActivity.class);
                break;
            case R.id.imgCance:
                // Clearing restarts at page 1 as a refresh with an empty query, and keeps the
                // brand, category and one-sell filters.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                if (Constant.loginType == 3) {
                    presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                } else {
                    presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                }
                break;
            case R.id.tv_one:
                // Toggle: "0" becomes "1" with the selected icon and theme colour, "1" goes back
                // to "0" with the unselected look, and the list reloads from page 1 as a refresh.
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
                if (Constant.loginType == 3) {
                    presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                } else {
                    presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the list UI once. loginType 4, or loginType 1 with designSeePrice, gets a one-column
     * LinearLayoutManager and item_material_buyer_store. Every other case gets a two-column grid
     * and item_material_store. It also registers the item click, load-more and refresh listeners,
     * which all read the current filter fields when they fire.
     */
    private void initMaterialsAdapter() {
        if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            materialFragmentRecycler.setLayoutManager(linearLayoutManager);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            materialFragmentRecycler.setLayoutManager(gridLayoutManager);
        }

        // Dividers in both directions plus an 8 dp gap between items; DensityUtil.dp2px converts
        // the gap to pixels for the screen density.
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(),
                getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.HORIZONTAL));
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(),
                getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.VERTICAL));

        materialFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(8)));
        int layoutId;
        if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
            layoutId = R.layout.item_material_buyer_store;
        } else {
            layoutId = R.layout.item_material_store;
        }
        // The adapter is given materialsDatas itself, so the callbacks only need to mutate that
        // list and call notifyDataSetChanged.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, layoutId) {
            @Override
            public void BindAdapterData(BaseReHolder holder, final int RealPosition, DataBean content) {
                ImageView imgMain = holder.getView(R.id.imgMain);
                // The image URL is CommonUrl.IMGOSS, a slash and the item's image path. Disk
                // caching is off, and the default image shows while loading and on error.
                Glide.with(getActivity()).load(CommonUrl.IMGOSS + "/" + content.getImageUrl()).
                        asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.drawable.default_materials_img).error(R.drawable.default_materials_img).into(imgMain);
                ((TextView) holder.getView(R.id.tvMaterName)).setText(content.getName());
                TextView tvPrice = holder.getView(R.id.tvPrice);
                TextView tvPrice2 = holder.getView(R.id.tvPrice2);
                TextView tvPriceSupply = holder.getView(R.id.tvPriceSupply);
                ((TextView) holder.getView(R.id.tvBrand)).setText("品牌：" + content.getBrandName());
                TextView tvUnit = null;
                ImageView imgAddCart = holder.getView(R.id.imgAddCart);
                imgAddCart.setVisibility(View.GONE);
                TextView product_type = holder.getView(R.id.product_type);
                product_type.setVisibility(View.GONE);
                if (content.getIsSelfSupport() == 1) {
                    product_type.setVisibility(View.VISIBLE);
                    product_type.setText("自营");
                    product_type.setBackground(getResources().getDrawable(R.drawable.shape_ziying));
                }

                TextView price_name2 = holder.getView(R.id.price_name2);
                TextView price_show = null;
                // tvUnit is fetched only under the list-layout condition and price_show only under
                // the grid-layout condition, matching the layout chosen in initMaterialsAdapter.
                if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
                    tvUnit = holder.getView(R.id.tvUnit);
                } else {
                    price_show = holder.getView(R.id.price_show);
                }
                ImageView goods_img = holder.getView(R.id.goods_img);
                // Clears tvPrice2's paint flags first because the VIP branch below may have struck
                // through this recycled row. isOneSell 2 shows goods_img and hides the supply
                // price as "***". For VIP type 1, both prices are then overwritten: tvPrice2 shows
                // the struck-through getPriceShow market price in grey, and tvPrice shows the
                // plain minimum sell price.
                if (Constant.loginType == 4) {
                    tvPrice2.getPaint().setFlags(0);
                    if (content.getIsOneSell() == 2) {
                        goods_img.setVisibility(View.VISIBLE);
                        tvPrice2.setText("***");
                    } else {
                        goods_img.setVisibility(View.GONE);
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceSupplyMin2()), true));
                    }
                    tvPrice.setText("¥" + MyUtil.getPriceStr(content.getPriceCustom(), content.getPriceSellMin()));
                    // An empty unit string from MyUtil.getUnitTypeStr is shown as "无" (none)
                    // instead of an empty label.
                    if (!MyUtil.getUnitTypeStr(content.getUnitType() + "").equals("")) {
                        tvUnit.setText("单位：" + MyUtil.getUnitTypeStr(content.getUnitType() + ""));
                    } else {
                        tvUnit.setText("单位：无");
                    }
                    imgAddCart.setVisibility(View.GONE);
                    //会员vip 显示市场价
                    if (SpUtils.getInstance(NewMaterialsActivity.this).getVipType() == 1) {
                        price_name2.setText("市场价");
                        price_name2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceShow()), true));
                        tvPrice2.setTextColor(Color.parseColor("#666666"));
                        tvPrice.setText("¥" + content.getPriceSellMin());
                        tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                    }
                } else if (Constant.loginType == 2 || Constant.loginType == 99) {
                    imgAddCart.setVisibility(View.GONE);
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceSupplyMin2()), true));
                } else if (Constant.loginType == 3) {
                    imgAddCart.setVisibility(View.GONE);
                    goods_img.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceSupplyMin2()), true));
                } else {
                    // Remaining types: with designSeePrice the row matches the loginType 4 row
                    // minus the VIP override. Without it, isOneSell 2 blanks tvPrice and shows
                    // only a struck-through market price in tvPrice2. Other items show the
                    // struck-through getPriceShow in tvPrice and the custom or minimum sell price
                    // in tvPrice2.
                    if (designSeePrice) {
                        if (content.getIsOneSell() == 2) {
                            goods_img.setVisibility(View.VISIBLE);
                            tvPrice2.setText("***");
                        } else {
                            goods_img.setVisibility(View.GONE);
                            tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceSupplyMin2()), true));
                        }
                        tvPrice.setText("¥" + MyUtil.getPriceStr(content.getPriceCustom(), content.getPriceSellMin()));
                        if (!MyUtil.getUnitTypeStr(content.getUnitType() + "").equals("")) {
                            tvUnit.setText("单位：" + MyUtil.getUnitTypeStr(content.getUnitType() + ""));
                        } else {
                            tvUnit.setText("单位：无");
                        }
                        imgAddCart.setVisibility(View.GONE);
                    } else {
                        if (content.getIsOneSell() == 2) {
                            goods_img.setVisibility(View.VISIBLE);
                            price_show.setText("市场价");
                            tvPrice.setText("");
                            tvPrice2.getPaint().setAntiAlias(true);//抗锯齿
                            tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                            tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceShow()), true));
                        } else {
                            goods_img.setVisibility(View.GONE);
                            price_show.setText("销售价");
                            imgAddCart.setVisibility(View.GONE);
                            tvPrice.setVisibility(View.VISIBLE);
                            tvPrice.getPaint().setAntiAlias(true);//抗锯齿
                            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                            tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(content.getPriceShow()), true));
                            // Setting only ANTI_ALIAS_FLAG removes a strikethrough that a recycled
                            // isOneSell 2 row may have left on tvPrice2.
                            tvPrice2.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                            tvPrice2.setTextColor(getResources().getColor(R.color.screenColor));
                            tvPrice2.setText("¥" + MyUtil.getPriceStr(content.getPriceCustom(), content.getPriceSellMin()));
                        }
                    }
                }
            }
        };


        materialFragmentRecycler.setAdapter(singleReAdpt);
        // position indexes materialsDatas directly, which matches because the adapter shows that
        // same list. In the team-invitation flow the tapped item is posted as
        // EVENT_MATERIALSITMECLICK and this screen closes. Otherwise, MaterialsDetails3Activity
        // opens with the item's type and id, but only when designSeePrice is false.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (MaterialsActivty.isFromTeamInvitation()) {
                    EventBus.getDefault().post(new
                            EventCenter<DataBean>(EventConstant.EVENT_MATERIALSITMECLICK, materialsDatas.get(position)));
                    finish();
                } else {
                    if (!designSeePrice) {
                        BaseUtils.with(getActivity()).put("BrandType", materialsDatas.get(position).getType())
                                .put("materialsId", materialsDatas.get(position).getId())
                                .put("seeAllMaterial", seeAllMaterial)
                                .put("designSeePrice", designSeePrice)
                                .into(MaterialsDetails3Activity.class);
                        if (seeAllMaterial) {
                            finish();
                        }
                    }
                }
            }
        });
        // With auto load-more off, the next page loads only when the user pulls up at the bottom.
        materialFragmentRefresh.setEnableAutoLoadmore(false);
        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // requestType 2 makes the callback append, and pageNo is advanced before the
                // request; for example, after pages 1 and 2 the next pull asks for page 3.
                requestType = 2;
                pageNo++;
                if (Constant.loginType == 3) {
                    presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                } else {
                    presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                }
            }
        });
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1 with requestType 1 so the result replaces the list, keeping
                // the current query and filters.
                requestType = 1;
                pageNo = 1;
                if (Constant.loginType == 3) {
                    presenter.getMaterialInfoFz(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                } else {
                    presenter.getMaterialInfo(pageNo, searchContent, NewMaterialsActivity.brandName,
                            category, isOneSell, materialsType, requestType);
                }
            }
        });
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws nothing without bounds. The icon is placed at the right
     * of the text.
     */
    private void setDrawable(int resId, TextView view) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    protected void onToLogin() {

    }
}
