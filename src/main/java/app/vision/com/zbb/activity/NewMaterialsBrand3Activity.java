/*
 * Shows a paged, sortable list of materials in one of two modes, chosen by the isBrandHall intent
 * extra. In brand-hall mode the user searches within one brand and filters through a right-side
 * drawer. In category mode the user filters by category, brand and specification through a popup
 * opened under three tabs. initData reads the intent and starts the first requests, onCreate binds
 * the views and then init and initMaterialsAdapter configure the screen, and MaterialPresenter
 * answers through the MaterialView callbacks implemented here. Click, refresh and event handlers
 * set the shared paging, sort, search and selection fields. The refreshMaterialData overloads then
 * send each list request, and getMaterialSuccuss replaces or appends materialsDatas, the list the
 * adapter draws.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.MaterialsActivty;
import app.vision.com.zbb.activity.supply.TeamInvitationActivity;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.bean.StoreBrandBean;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.constant.EventConstant;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.presenter.MaterialPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.utils.SelfDimissDialogUtils;
import app.vision.com.zbb.utils.SpUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.PriorityPopupWindow;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jarvis.grouprecycler.CategoryBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopupdemo.custom.CustomDrawerPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 品牌馆点击后进入的选材料界面
 */
public class NewMaterialsBrand3Activity extends MvpActivity<MaterialView, MaterialPresenter> implements MaterialView {

    @Bind(R.id.et_search_materials)
    TextView etSearchMaterials;
    @Bind(R.id.imgCance)
    ImageView imgCance;
    @Bind(R.id.ll_sort_filt)
    LinearLayout ll_sort_filt; // 筛选tab按钮
    @Bind(R.id.tv_sort_filt)
    TextView tv_sort_filt;
    @Bind(R.id.iv_sort_filt_icon)
    ImageView iv_sort_filt_icon;
    @Bind(R.id.iv_sort_filt_line)
    ImageView iv_sort_filt_line;

    @Bind(R.id.ll_sort)
    LinearLayout ll_sort;
    @Bind(R.id.ll_sort_drop)
    LinearLayout ll_sort_drop; // 排序项：综合排序、价格排序
    @Bind(R.id.ll_sort_new)
    LinearLayout ll_sort_new;
    @Bind(R.id.tv_sort_def)
    TextView tv_sort_def; // 综合排序
    @Bind(R.id.iv_sort_def)
    ImageView iv_sort_def;
    @Bind(R.id.tv_sort_new)
    TextView tv_sort_new; // 最新上架排序
    @Bind(R.id.iv_sort_new)
    ImageView iv_sort_new;
    @Bind(R.id.tv_sort_price)
    TextView tv_sort_price; // 价格排序
    @Bind(R.id.iv_sort_price)
    ImageView iv_sort_price;
    @Bind(R.id.iv_sort_price_up)
    ImageView iv_sort_price_up; // 价格升序
    @Bind(R.id.iv_sort_price_down)
    ImageView iv_sort_price_down; // 价格降序

    @Bind(R.id.tv_filt_category)
    TextView tv_filt_category;
    @Bind(R.id.tv_filt_brand)
    TextView tv_filt_brand;
    @Bind(R.id.tv_filt_spe)
    TextView tv_filt_spe;

    /**
     * Empty-state view. It is shown instead of the recycler whenever materialsDatas is empty after
     * a material response.
     */
    @Bind(R.id.imgNoRecord)
    TextView imgNoRecord;
    @Bind(R.id.recycler_view)
    RecyclerView materialFragmentRecycler;
    @Bind(R.id.material_fragment_refresh)
    SmartRefreshLayout materialFragmentRefresh;

    private String brandName = ""; //品牌名
    private String brandId = "";   //品牌id
    private String brandType = ""; // 品牌类型

    /**
     * Used only in category mode: it is sent to getBrandInfoNew on start and again on every
     * pull-to-refresh.
     */
    private String secondCagoryId;
    /**
     * Taken from the contentData extra. The entry at categotyPostion carries choice true. The list
     * also caches, per category, the brand list built in refreshBrandAndSpecData and the spec list
     * that came with the intent.
     */
    private List<CategoryBean> categoryData; // 分类数据

    private String merchantId = "";              // 商户id
    /**
     * brandData and specData are copies of the current category's lists. The popup and the
     * tab-click guards read them, and brandPostion and specPostion index into them.
     */
    private List<CategoryBean> brandData = new ArrayList<>();        // 品牌数据
    private List<CategoryBean> specData = new ArrayList<>();         // 规格数据
    /**
     * Drawer data for brand-hall mode. It stays empty until getCategoryInfoSuccuss fills it, and
     * the filter tab refuses to open the drawer while it is empty.
     */
    private List<BrandCategoryBean.BodyBean.DataBean> categoryBean; // 分类筛选项，按照一级分类来

    private int categotyPostion; // 分类选项下标
    /**
     * A value of -1 means nothing is chosen. In that case refreshMaterialData sends an empty brand
     * name or spec id.
     */
    private int brandPostion = -1;   // 品牌选项下标
    private int specPostion = -1;    // 规格选项下标

    private SingleReAdpt singleReAdpt;
    /**
     * One popup instance is shared by all three filter tabs. setSelectState opens it for a tab, or
     * closes it if it is already showing.
     */
    private PriorityPopupWindow popupWindow = new PriorityPopupWindow();
    /**
     * Sent as the materials-type argument in category mode only. Brand-hall requests pass "3"
     * instead.
     */
    private String materialsType = "1";
    private String searchContent = "";

    private int pageNo = 1;       // 查询页码
    /**
     * getMaterialSuccuss receives this value as its type: 1 clears the list before adding the
     * response, any other value appends to it.
     */
    private int requestType = 1;  // 请求类型（1,刷新；2,加载更多）
    private int sortType = 1; // 排序类型：1、综合排序 2、价格正序 3、价格倒序 4、最新上架 5、筛选
    private List<DataBean> materialsDatas = new ArrayList<>();
    private boolean designSeePrice; // 是否可看价格
    /**
     * Brand-hall filter values, set by refreshMaterialData(String, String) and reused for later
     * pages and sorts. In category mode specId is recomputed from specPostion on every request,
     * and categoryId is not sent.
     */
    private String categoryId = "", specId = "";

    private boolean isBrandHall; // 是否是从品牌馆进来的
    private boolean isAscending; // 是否是升序（<-false可见up箭头、true可见down箭头->），用于价格排序的显示和切换

    /**
     * Layout params for the category, brand and spec tabs. They are created only in category mode,
     * in init. setSelectState and dissPopWindow change their margins and apply them again.
     */
    private LinearLayout.LayoutParams params1;
    private LinearLayout.LayoutParams params2;
    private LinearLayout.LayoutParams params3;

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        // Only the purchase, shop-card and search events are handled. Every other event code is
        // ignored.
        int eventcode = eventCenter.getEventCode();
        switch (eventcode) {
            case EventConstant.EVENT_HOME_GOTO_PURCHASE:
            case EventConstant.EVENT_HOME_GOTO_SHOPCARD:
                // Either navigation event closes this screen.
                finish();
                break;
            case EventConstant.EVENT_SEARCH:// 材料搜索
                // The search text arrives as the event's data object, converted with toString.
                searchContent = eventCenter.getEventData().toString();
                etSearchMaterials.setText(searchContent);
                pageNo = 1;
                requestType = 1;
                // autoRefresh starts the refresh header. Its listener resets paging again and
                // calls refreshMaterialData, so the new searchContent goes out from there.
                materialFragmentRefresh.autoRefresh();
                // The clear button is visible only while there is search text to clear.
                if (TextUtils.isEmpty(searchContent)) {
                    imgCance.setVisibility(View.GONE);
                } else {
                    imgCance.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_material_new3;
    }

    private CustomDrawerPopupView drawerPopupView;

    @Override
    public void initData() {
        // Together with Constant.loginType, this decides the item layout and which prices each row
        // shows.
        designSeePrice = getIntent().getBooleanExtra("designSeePrice", false);
        categoryBean = new ArrayList<>();
        // The drawer is built once here and reopened on each filter-tab click.
        // getCategoryInfoSuccuss and refreshFiltData push data into it.
        drawerPopupView = new CustomDrawerPopupView(this);
        new XPopup.Builder(this)
            .popupPosition(PopupPosition.Right)//右边
            .hasStatusBarShadow(true) // 添加StatusBar
            .asCustom(drawerPopupView);

        // init, initMaterialsAdapter's refresh listener and refreshMaterialData all branch on
        // isBrandHall. It and the extras below must therefore be read before any of them runs.
        isBrandHall = getIntent().getBooleanExtra("isBrandHall", false);
        if (isBrandHall) {
            brandName = getIntent().getStringExtra("brandName");
            // Missing extras are turned into empty strings, so requests never carry null for brand
            // name, id or type.
            if (brandName == null) brandName = "";
            brandId = getIntent().getStringExtra("brandId");
            if (TextUtils.isEmpty(brandId)) brandId = "";
            brandType = getIntent().getStringExtra("brandType");
            if (brandType == null) brandType = "";
            // The filter drawer offers the categories of the brand's type.
            presenter.getCategoryInfo(brandType);
        } else {
            secondCagoryId = getIntent().getStringExtra("secondCagoryId");
            // This is an unchecked cast of the serialized list. categoryData must be non-null and
            // contain index contentPostion (default 0), or the next line throws.
            categoryData = (List<CategoryBean>) getIntent().getSerializableExtra("contentData");
            categotyPostion = getIntent().getIntExtra("contentPostion", 0);
            // Marks the starting category as chosen. refreshMaterialData(int, int) clears this
            // flag before marking another category.
            categoryData.get(categotyPostion).setChoice(true);
            // Asks for the brands under the second-level category. The answer arrives in
            // getBrandInfoNew, which rebuilds the brand lists.
            presenter.getBrandInfoNew(secondCagoryId);
        }
        // Requests the first page with the starting values: page 1, requestType 1 (replace) and
        // sortType 1.
        refreshMaterialData();
    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean bean) {
    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean, String resultBeanTagId, boolean b) {
    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean resultBean, int type) {
        dissLoading();
        // Code "008" updates the list exactly as code "0" does, but returns before the empty-state
        // check, so imgNoRecord keeps whatever visibility it had.
        if (resultBean.getErrorCode().equals("008")) {
            if (type == 1) {
                // The header is closed only if it is actually refreshing. The first load comes
                // straight from initData without the header.
                if (materialFragmentRefresh.isRefreshing()) materialFragmentRefresh.finishRefresh();
                this.materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) materialFragmentRefresh.finishLoadmore();
            }
            // Records are added after the optional clear. For example, ten rows on screen plus a
            // ten-row second page give twenty rows, while a type 1 answer with ten records leaves
            // exactly ten.
            this.materialsDatas.addAll(resultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            return;
        }
        // Code "015" only closes the load-more footer and shows a "no more data" toast. The list
        // is left as it was.
        if (resultBean.getErrorCode().equals("015")) {
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        }
        if (resultBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (type == 1) {
                if (materialFragmentRefresh.isRefreshing()) materialFragmentRefresh.finishRefresh();
                this.materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) materialFragmentRefresh.finishLoadmore();
            }
            this.materialsDatas.addAll(resultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
        }
        // This check runs after code "0" and after any code not handled above. For example, an
        // unknown code on the first load leaves the list empty, so the empty view is shown.
        if (materialsDatas.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean bean) {
        dissLoading();
        if (bean.getErrorCode().equals("0")) {
            // Reading the body and data can throw when parts of the response are missing. Any
            // exception is caught and shown as a "data error" toast, and the previous categoryBean
            // is kept.
            try {
                this.categoryBean = bean.getBody().getData();
                // The drawer gets the same list that the filter-tab guard checks for emptiness.
                drawerPopupView.setData(categoryBean);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "数据获取异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getBrandDetailsFail(String errorStr) {
        ToastUtils.show(errorStr);
    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean resultBean) {
    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean resultBean) {
    }

    @Override
    public void addShopCardSuccuss(Active active) {
        // On success, only login types 1 and 4 see the self-dismissing "added to cart" dialog. Any
        // other login type gets no feedback. A failure shows the server message instead.
        if (active.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(getActivity(), getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(getActivity(), getSupportFragmentManager(), "加入购物车成功");
                    break;
            }
        } else {
            ToastUtils.show(active.getMsg());
        }
    }

    @Override
    public void addShopCArdFail(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void getFenLeiSuccuss(MerchantBean bean, int type) {
    }

    @Override
    public void checkBuyerSuccuss(CheckCard card, int operType) {
    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean resultBean) {
    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean bean, int requestType) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, because init changes their hints, visibility and text
        // straight away.
        ButterKnife.bind(this);
        // init reads isBrandHall, categoryData and categotyPostion, which initData sets from the
        // intent.
        init();
        initMaterialsAdapter();
    }

    private void init() {
        // Sent with every material request. A missing extra becomes an empty string.
        merchantId = getIntent().getStringExtra("merchantId");
        if (merchantId == null) merchantId = "";
        // Brand hall shows only the filter tab and hides the sort rows. Category mode does the
        // opposite and shows the chosen category's name on its tab, in the selected colour with a
        // down arrow.
        if (isBrandHall) {
            etSearchMaterials.setHint("请输入产品名");
            ll_sort_filt.setVisibility(View.VISIBLE);
            ll_sort_new.setVisibility(View.GONE);
            ll_sort.setVisibility(View.GONE);
            ll_sort_drop.setVisibility(View.GONE);
        } else {
            etSearchMaterials.setHint("请输入产品名/品牌名");
            ll_sort_filt.setVisibility(View.GONE);
            ll_sort_new.setVisibility(View.VISIBLE);
            ll_sort.setVisibility(View.VISIBLE);
            ll_sort_drop.setVisibility(View.VISIBLE);
            // 设置分类
            tv_filt_category.setText(categoryData.get(categotyPostion).getName());
            tv_filt_category.setTextColor(getResources().getColor(R.color.oranange_color));
            tv_filt_category.setBackgroundResource(R.drawable.filt_unclick_green);
            Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_sel);
            tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
            // The tab layout params exist only in category mode. setSelectState and dissPopWindow
            // use them without a null check.
            params1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            params3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 材料列表适配器
     */
    private void initMaterialsAdapter() {
        int layoutType;
        // Login type 4, or type 1 with designSeePrice, gets a one-column list with the buyer item
        // layout, which has price and unit rows. Everyone else gets a two-column grid.
        if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            materialFragmentRecycler.setLayoutManager(layoutManager);
            layoutType = R.layout.item_material_buyer_store;
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            materialFragmentRecycler.setLayoutManager(layoutManager);
            layoutType = R.layout.item_material_store;
        }
        // Adds three decorations: gray horizontal dividers, gray vertical dividers, and 8dp item
        // spacing.
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.background_gray),
            ReItemDivider.Orientation.HORIZONTAL));
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), getResources().getColor(R.color.background_gray),
            ReItemDivider.Orientation.VERTICAL));
        materialFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(8)));
        // materialsDatas is only cleared and refilled, never reassigned. Every change is followed
        // by notifyDataSetChanged so the adapter redraws.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, layoutType) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int postion, DataBean dataBean) {
                ImageView imgMain = (ImageView) holder.getView(R.id.imgMain);
                // The image URL is the IMGOSS base, a slash and the item's relative path. Disk
                // caching is off, and the default image is shown both while loading and on
                // failure.
                Glide.with(NewMaterialsBrand3Activity.this.getActivity())
                    .load(CommonUrl.IMGOSS + "/" + dataBean.getImageUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.default_materials_img)
                    .error(R.drawable.default_materials_img)
                    .into(imgMain);
                ((TextView) holder.getView(R.id.tvMaterName)).setText(dataBean.getName());
                TextView tvPrice2 = (TextView) holder.getView(R.id.tvPrice2);
                TextView tvPrice = (TextView) holder.getView(R.id.tvPrice);
                ((TextView) holder.getView(R.id.tvBrand)).setText("品牌：" + dataBean.getBrandName());
                ImageView imgAddCart = (ImageView) holder.getView(R.id.imgAddCart);
                // tvUnit is looked up only for the list layout, and price_show only for the grid
                // layout. The one that is not looked up stays null.
                TextView tvUnit = null; // 单位
                TextView price_show = null; // 价格类型
                // The add-to-cart icon is hidden on every row, and no branch below shows it.
                imgAddCart.setVisibility(View.GONE);
                if (Constant.loginType == 4 || (Constant.loginType == 1 && designSeePrice)) {
                    tvUnit = (TextView) holder.getView(R.id.tvUnit);
                    try {
                        // VIP type 1 hides the member-price row. Any exception while reading
                        // preferences is caught so the rest of the row still binds.
                        if (SpUtils.getInstance(NewMaterialsBrand3Activity.this.getActivity()).getVipType() == 1) { // 1，普通会员 不显示会员价
                            ((LinearLayout) holder.getView(R.id.ll_vip_price)).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    price_show = (TextView) holder.getView(R.id.price_show);
                }
                ImageView goods_img = (ImageView) holder.getView(R.id.goods_img);
                if (Constant.loginType == 4) {
                    // setFlags(0) clears any strike-through left on a recycled holder, because
                    // rows are reused for different items.
                    tvPrice2.getPaint().setFlags(0);
                    // When isOneSell is 2, the supply price is masked as *** and the goods_img
                    // marker is shown. Any other value shows the formatted supply price.
                    if (dataBean.getIsOneSell() == 2) { // 1,正常；2,停售
                        goods_img.setVisibility(View.VISIBLE);
                        tvPrice2.setText("***");
                    } else {
                        goods_img.setVisibility(View.GONE);
                        tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataBean.getPriceSupplyMin2()), true));
                    }
                    // tvPrice shows the value MyUtil.getPriceStr derives from the custom price and
                    // the minimum sell price.
                    tvPrice.setText("¥" + MyUtil.getPriceStr(dataBean.getPriceCustom(), dataBean.getPriceSellMin()));
                    // The unit label falls back to "无" (none) when getUnitTypeStr returns an empty
                    // string for the item's unit type.
                    if (!MyUtil.getUnitTypeStr(dataBean.getUnitType() + "").equals(""))
                        tvUnit.setText("单位：" + MyUtil.getUnitTypeStr(dataBean.getUnitType() + ""));
                    else {
                        tvUnit.setText("单位：" + "无");
                    }
                } else {
                    // Login types 2, 3 and 99 get a "member price" label with the plain supply
                    // price in tvPrice, and no masking for isOneSell.
                    switch (Constant.loginType) {
                        case 2:
                        case 3:
                        case 99:
                            imgAddCart.setVisibility(View.GONE);
                            goods_img.setVisibility(View.GONE);
                            price_show.setText("会员价");
                            tvPrice.getPaint().setFlags(0);
                            tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataBean.getPriceSupplyMin2()), true));
                            break;
                        default:
                            // With designSeePrice, all other login types get the same price and
                            // unit rows as login type 4.
                            if (designSeePrice) {
                                imgAddCart.setVisibility(View.GONE);
                                if (dataBean.getIsOneSell() == 2) { // 停售
                                    goods_img.setVisibility(View.VISIBLE);
                                    tvPrice2.setText("***");
                                } else {
                                    goods_img.setVisibility(View.GONE);
                                    tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataBean.getPriceSupplyMin2()), true));
                                }
                                tvPrice.setText("¥" + MyUtil.getPriceStr(dataBean.getPriceCustom(), dataBean.getPriceSellMin()));
                                if (!MyUtil.getUnitTypeStr(dataBean.getUnitType() + "").equals(""))
                                    tvUnit.setText("单位：" + MyUtil.getUnitTypeStr(dataBean.getUnitType() + ""));
                                else {
                                    tvUnit.setText("单位：" + "无");
                                }
                            } else if (dataBean.getIsOneSell() == 2) { // 停售时只显示划线的市场价
                                goods_img.setVisibility(View.VISIBLE);
                                imgAddCart.setVisibility(View.GONE);
                                price_show.setText("市场价");
                                tvPrice2.getPaint().setAntiAlias(true);// 抗锯齿
                                // setFlags replaces the whole flag set, so anti-aliasing is passed
                                // here together with strike-through.
                                tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvPrice2.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataBean.getPriceShow()), true));
                                tvPrice.setText("");
                            } else {
                                // An item on sale shows the plain sale price under a "sale price"
                                // label, with the struck-through market price beside it in
                                // tvPrice.
                                goods_img.setVisibility(View.GONE);
                                imgAddCart.setVisibility(View.GONE);
                                price_show.setText("销售价");
                                tvPrice2.getPaint().setFlags(0);
                                tvPrice2.setText("¥" + MyUtil.getPriceStr(dataBean.getPriceCustom(), dataBean.getPriceSellMin()));
                                tvPrice.getPaint().setAntiAlias(true);// 抗锯齿
                                tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(dataBean.getPriceShow()), true));
                            }
                            break;
                    }
                }
            }
        };
        materialFragmentRecycler.setAdapter(singleReAdpt);
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int positon) {
                // When MaterialsActivty reports the team-invitation flow, the tapped DataBean is
                // posted on EventBus, TeamInvitationActivity opens and this screen closes. Outside
                // that flow, the details page opens only when designSeePrice is false, so with
                // designSeePrice true a tap does nothing.
                if (MaterialsActivty.isFromTeamInvitation()) {
                    EventBus.getDefault().post(new EventCenter(EventConstant.EVENT_MATERIALSITMECLICK, materialsDatas.get(positon)));
                    BaseUtils.with(NewMaterialsBrand3Activity.this).into(TeamInvitationActivity.class);
                    finish();
                    return;
                }
                // 跳转材料详情页
                if (!designSeePrice)
                    BaseUtils.with(getActivity())
                        .put("BrandType", materialsDatas.get(positon).getType())
                        .put("materialsId", materialsDatas.get(positon).getId())
                        .put("designSeePrice", designSeePrice)
                        .into(MaterialsDetails3Activity.class);
            }
        });

        // With auto load-more off, the next page loads only when the user pulls up the footer, not
        // on reaching the end of the list.
        materialFragmentRefresh.setEnableAutoLoadmore(false);
        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // requestType 2 makes getMaterialSuccuss append. pageNo moves on by one, for
                // example from 1 to 2.
                requestType = 2;
                pageNo++;
                refreshMaterialData();
            }
        });
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh goes back to page 1 and replaces the list. In category mode it
                // also asks for the brands again, and that answer clears the brand and spec
                // choices in refreshBrandAndSpecData.
                requestType = 1;
                pageNo = 1;
                if (!isBrandHall)
                    presenter.getBrandInfoNew(secondCagoryId);
                refreshMaterialData();
            }
        });
    }

    /**
     * 查询筛选材料
     */
    private void refreshMaterialData() {
        // Brand hall sends the intent's brandId and brandName, the drawer's categoryId and specId,
        // and type "3". Category mode leaves brandId at its empty default and derives the rest
        // from the current choices.
        if (isBrandHall) {
            presenter.getMaterialInfo3(pageNo, searchContent, merchantId, brandId, brandName, categoryId, specId, "0", "3", requestType, sortType);
        } else {
            // The brand is sent by name, not id. For example, with brandPostion 2 the request
            // carries brandData.get(2).getName(), and with -1 it carries an empty name.
            if (brandPostion > -1)
                brandName = brandData.get(brandPostion).getName();
            else
                brandName = "";
            if (specPostion > -1)
                specId = specData.get(specPostion).getId();
            else
                specId = "";
            // The category id always comes from the entry at categotyPostion, so categoryData must
            // contain that index.
            presenter.getMaterialInfo3(pageNo, searchContent, merchantId, brandId, brandName, categoryData.get(categotyPostion).getId(), specId, "0",
                materialsType, requestType, sortType);
        }
    }

    public void refreshMaterialData(String cate, String spec) {
        // Stores the drawer's choice, so later pages and sorts sent by refreshMaterialData() reuse
        // it. The current sortType is kept, for example 5 after the filter tab opened the drawer.
        categoryId = cate;
        specId = spec;
        requestType = 1;
        pageNo = 1;
        // This request always asks for page 1 with requestType 1, so the list is replaced, and it
        // passes "3" as the materials type, as the brand-hall path does.
        presenter.getMaterialInfo3(pageNo, searchContent, merchantId, brandId, brandName, cate, spec, "0", "3", requestType, sortType);
    }

    /**
     * @param type <-----1,分类 ----- 2、品牌 ------- 3、规格 -------->
     */
    public void setSelectState(int type) {
        // A tap on any tab while the popup is showing only closes it and restores all tabs. A
        // second tap is needed to open a different tab.
        if (popupWindow.hasShowing()) {
            dissPopWindow();
            popupWindow.hidden();
        } else {
            switch (type) {
                case 1: // 分类布局背景更改（绿色->白色）
                    // The opened tab gets the clicked background, an up arrow, 20dp bottom padding
                    // and no margin. The other two tabs keep a 12dp bottom margin, and their
                    // background is green only when something is chosen in them.
                    tv_filt_category.setBackgroundResource(R.drawable.filt_click);

                    Drawable categoryIcon = getResources().getDrawable(R.drawable.arrow_up_sel);
                    tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, categoryIcon, null);

                    // 判断品牌、规格布局背景
                    if (brandPostion > -1) {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
                    }
                    if (specPostion > -1) {
                        tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
                    }
                    // The padding is converted to pixels. At density 2.0, 16, 8, 16 and 20 dp
                    // become 32, 16, 32 and 40 px.
                    tv_filt_category.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 20f));
                    params1.setMargins(0, 0, 0, 0);
                    tv_filt_category.setLayoutParams(params1);

                    params2.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_brand.setLayoutParams(params2);

                    params3.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_spe.setLayoutParams(params3);
                    // The popup receives the list, the current position and the tab type. The
                    // index passed to show is the type minus one.
                    popupWindow.initPopupWindow(this, tv_filt_category, R.layout.item_materials_popwindow, categoryData, categotyPostion, 1);
                    popupWindow.show(0);
                    break;
                case 2: // 品牌布局背景更改（绿色）
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_click);

                    Drawable brandUpIcon = getResources().getDrawable(R.drawable.arrow_up_unsel);
                    // The brand tab's up arrow uses the selected icon only when a brand is chosen.
                    if (brandPostion > -1) {
                        brandUpIcon = getResources().getDrawable(R.drawable.arrow_up_sel);
                    }
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, brandUpIcon, null);
                    // 判断规格布局背景
                    if (specPostion > -1) {
                        tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
                    }

                    params1.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_category.setLayoutParams(params1);
                    tv_filt_brand.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 20f));
                    params2.setMargins(0, 0, 0, 0);
                    tv_filt_brand.setLayoutParams(params2);

                    params3.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_spe.setLayoutParams(params3);

                    popupWindow.initPopupWindow(this, tv_filt_brand, R.layout.item_materials_popwindow, brandData, brandPostion, 2);
                    popupWindow.show(1);
                    break;
                case 3: // 规格布局背景更改（绿色）
                    // 判断品牌布局背景
                    if (brandPostion > -1) {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
                    }

                    tv_filt_spe.setBackgroundResource(R.drawable.filt_click);

                    Drawable specUpIcon = getResources().getDrawable(R.drawable.arrow_up_unsel);
                    if (specPostion > -1) {
                        specUpIcon = getResources().getDrawable(R.drawable.arrow_up_sel);
                    }
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, specUpIcon, null);

                    params1.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_category.setLayoutParams(params1);
                    params2.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_brand.setLayoutParams(params2);

                    tv_filt_spe.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 20f));
                    params3.setMargins(0, 0, 0, 0);
                    tv_filt_spe.setLayoutParams(params3);

                    popupWindow.initPopupWindow(this, tv_filt_spe, R.layout.item_materials_popwindow, specData, specPostion, 3);
                    popupWindow.show(2);
                    break;
            }
        }

    }

    /**
     * 关闭筛选弹框
     */
    public void dissPopWindow() {
        // Restores every tab to 8dp padding, a 12dp bottom margin and a down arrow. Brand and spec
        // use the selected icon and green background only when chosen.
        Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
        if (brandPostion > -1) {
            brandIcon = getResources().getDrawable(R.drawable.arrow_down_sel);
        }
        Drawable specIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
        if (specPostion > -1) {
            specIcon = getResources().getDrawable(R.drawable.arrow_down_sel);
        }
        // The category tab always uses the selected arrow and green background, because one
        // category is always chosen.
        tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.arrow_down_sel), null);
        tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
        tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, specIcon, null);
        tv_filt_category.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));
        tv_filt_brand.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));
        tv_filt_spe.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));

        // 判断分类、品牌、规格布局背景
        if (brandPostion > -1) {
            tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
        } else {
            tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
        }
        if (specPostion > -1) {
            tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick_green);
        } else {
            tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
        }
        tv_filt_category.setBackgroundResource(R.drawable.filt_unclick_green);

        params1.setMargins(0, 0, 0, dip2px(this, 12f));
        tv_filt_category.setLayoutParams(params1);
        params2.setMargins(0, 0, 0, dip2px(this, 12f));
        tv_filt_brand.setLayoutParams(params2);
        params3.setMargins(0, 0, 0, dip2px(this, 12f));
        tv_filt_spe.setLayoutParams(params3);

    }

    /**
     * 刷新选择的项
     * 1,分类，2,品牌；3,规格
     */
    public void refreshMaterialData(int choicePostion, int type) {
        // Every choice goes back to page 1 and replaces the list.
        requestType = 1;
        pageNo = 1;
        switch (type) {
            case 1:
                // The old entry's choice flag is cleared before the new one is set, so exactly one
                // category stays marked.
                categoryData.get(categotyPostion).setChoice(false);
                categotyPostion = choicePostion;
                categoryData.get(categotyPostion).setChoice(true);
                tv_filt_category.setText(categoryData.get(categotyPostion).getName());
                // A new category drops the brand and spec choices and reloads both lists from that
                // category's cached data. byParent false means no server data is used here.
                refreshBrandAndSpecData(null, false);
                refreshMaterialData();
                break;
            case 2:
                // A choicePostion of -1 clears the brand. For example, going from 3 to -1 unmarks
                // entry 3, resets the tab to its "品牌" placeholder and sends an empty brand name.
                if (brandPostion > -1) brandData.get(brandPostion).setChoice(false);
                brandPostion = choicePostion;
                if (brandPostion > -1) {
                    brandData.get(brandPostion).setChoice(true);
                    tv_filt_brand.setText(brandData.get(brandPostion).getName());
                    tv_filt_brand.setTextColor(getResources().getColor(R.color.oranange_color));
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
                    Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_sel);
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
                } else {
                    tv_filt_brand.setText("品牌");
                    tv_filt_brand.setTextColor(getResources().getColor(R.color.text_black_color2));
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
                    Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
                }

                refreshMaterialData();
                break;
            case 3:
                // Same steps as for brands. The default tab text here is "规格".
                if (specPostion > -1) specData.get(specPostion).setChoice(false);
                specPostion = choicePostion;
                if (specPostion > -1) {
                    specData.get(specPostion).setChoice(true);
                    tv_filt_spe.setText(specData.get(specPostion).getName());
                    tv_filt_spe.setTextColor(getResources().getColor(R.color.oranange_color));
                    tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick_green);
                    Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_sel);
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
                } else {
                    tv_filt_spe.setText("规格");
                    tv_filt_spe.setTextColor(getResources().getColor(R.color.text_black_color2));
                    tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
                    Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
                }

                refreshMaterialData();
                break;
        }
    }

    @OnClick({R.id.iv_finish, // 返回
        R.id.et_search_materials, // 搜索材料
        R.id.imgCance, // 取消搜索
        R.id.ll_sort_filt, // 筛选
        R.id.tv_sort_def, // 综合排序
        R.id.tv_sort_new, // 最新上架
        R.id.ll_sort_price,// 价格排序
        R.id.tv_filt_category, // 按分类筛选
        R.id.tv_filt_brand, // 按品牌筛选
        R.id.tv_filt_spe// 按规格筛选
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_materials:
                // Opens SearchActivity with fromType 1. This screen takes search text only from
                // the EVENT_SEARCH case in onReceiverEvent.
                BaseUtils.with(getActivity()).put("fromType", 1).into(SearchActivity.class);
                break;
            case R.id.imgCance:
                // Clearing resets the text, paging and button. autoRefresh's listener then sends
                // the request without search text.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
            case R.id.tv_filt_category:
                setSelectState(1);
                break;
            case R.id.tv_filt_brand:
                // The brand popup opens only when the current category has brands. Otherwise a "no
                // matching brand" toast is shown. Spec works the same way below.
                if (brandData.size() == 0) {
                    Toast.makeText(this, "没有相应品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSelectState(2);
                break;
            case R.id.tv_filt_spe:
                if (specData.size() == 0) {
                    Toast.makeText(this, "没有相应规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSelectState(3);
                break;
            case R.id.ll_sort_filt: // 以下是排序项
                // The drawer opens only after getCategoryInfoSuccuss has delivered data. Otherwise
                // a "no filter data for this brand" toast is shown.
                if (categoryBean == null || categoryBean.size() <= 0) {
                    Toast.makeText(this, "该品牌没有可筛选数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting sortType 5 only resets the other sort indicators, highlights the filter
                // tab and opens the drawer. No request is sent until the drawer's choice comes
                // back.
                sortType = 5;
                iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                tv_sort_def.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_def.setVisibility(View.GONE);
                tv_sort_price.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_price.setVisibility(View.GONE);
                tv_sort_new.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_new.setVisibility(View.GONE);

                iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_sel);
                tv_sort_filt.setTextColor(getResources().getColor(R.color.text_black_color2));
                iv_sort_filt_line.setVisibility(View.VISIBLE);
                drawerPopupView.show();
                break;
            case R.id.tv_sort_def: // 综合排序
                // isAscending is not reset here, so the next price tap continues the toggle from
                // its last value.
                sortType = 1;
                requestType = 1;
                pageNo = 1;
                refreshMaterialData();
                iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                tv_sort_def.setTextColor(getResources().getColor(R.color.text_black_color2));
                iv_sort_def.setVisibility(View.VISIBLE);
                tv_sort_price.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_price.setVisibility(View.GONE);
                tv_sort_new.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_new.setVisibility(View.GONE);

                iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_unsel);
                tv_sort_filt.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_filt_line.setVisibility(View.GONE);
                break;
            case R.id.tv_sort_new: // 最新上架
                requestType = 1;
                pageNo = 1;
                sortType = 4;
                refreshMaterialData();
                iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                tv_sort_def.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_def.setVisibility(View.GONE);
                tv_sort_price.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_price.setVisibility(View.GONE);
                tv_sort_new.setTextColor(getResources().getColor(R.color.text_black_color2));
                iv_sort_new.setVisibility(View.VISIBLE);

                iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_unsel);
                tv_sort_filt.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_filt_line.setVisibility(View.GONE);
                break;
            case R.id.ll_sort_price: // 价格排序
                requestType = 1;
                pageNo = 1;
                // isAscending starts false. The first tap sets it to true with sortType 2 and
                // highlights the down arrow. The second tap sets it to false with sortType 3 and
                // highlights the up arrow, and so on.
                if (isAscending) { // 正序, 应该设置为逆序up
                    isAscending = false;
                    sortType = 3;
                    iv_sort_price_up.setImageResource(R.drawable.arrow_up_sel);
                    iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                } else { // 逆序，应该设置为正序down
                    isAscending = true;
                    sortType = 2;
                    iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                    iv_sort_price_down.setImageResource(R.drawable.arrow_down_sel);
                }
                // The request goes out with the new sortType before the tab colours are updated.
                // The result arrives later in getMaterialSuccuss.
                refreshMaterialData();
                tv_sort_def.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_def.setVisibility(View.GONE);
                tv_sort_price.setTextColor(getResources().getColor(R.color.text_black_color2));
                iv_sort_price.setVisibility(View.VISIBLE);
                tv_sort_new.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_new.setVisibility(View.GONE);

                iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_unsel);
                tv_sort_filt.setTextColor(getResources().getColor(R.color.textColor));
                iv_sort_filt_line.setVisibility(View.GONE);
                break;
            case R.id.iv_finish: // 返回
                finish();
                break;
        }
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * 刷新品牌数据
     *
     * @param byParent true, 根据层级关系查询
     */
    private void refreshBrandAndSpecData(GetBrandResultBean bean, boolean byParent) {
        // Any brand or spec choice is cleared first, because the lists are about to be replaced
        // and an old position would point into different data.
        if (brandPostion > -1) { // 品牌布局背景没有被选中
            brandPostion = -1;
            tv_filt_brand.setText("品牌");
            tv_filt_brand.setTextColor(getResources().getColor(R.color.text_black_color2));
            tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
            Drawable brandIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
            tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, brandIcon, null);
        }
        if (specPostion > -1) { // 规格布局背景没有被选中
            specPostion = -1;
            tv_filt_spe.setText("规格");
            tv_filt_spe.setTextColor(getResources().getColor(R.color.text_black_color2));
            tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
            Drawable specIcon = getResources().getDrawable(R.drawable.arrow_down_unsel);
            tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, specIcon, null);

        }

        try {
            // Rebuilds brand lists from the server response. Every category's list is emptied
            // first, then each brand is added to each category whose second parentIds entry
            // appears in the brand's comma-separated brandType. For example, a category with
            // parentIds "0,12,34" takes a brand with brandType "5,12".
            if (byParent) {
                for (int i = 0; i < categoryData.size(); i++) {
                    if (categoryData.get(i).getBrandList() != null) {
                        categoryData.get(i).getBrandList().clear();
                    }
                }
                List<StoreBrandBean> storeBrandList = bean.getData();
                for (int i = 0; i < storeBrandList.size(); i++) {  //拿后台给的品牌列表
                    for (int j = 0; j < categoryData.size(); j++) {//拿本地展示的列表
                        List<CategoryBean> brandList = categoryData.get(j).getBrandList();//判断本地列表中是否有品牌列表
                        // A fresh list is attached to the category only when a brand actually
                        // matches.
                        if (brandList == null) brandList = new ArrayList<>();
                        String[] array = categoryData.get(j).getParentIds().split(",");//获取本地展示的父级id
                        String str = "";
                        if (array.length > 1) str = array[1];                       //获取本地展示的父父级id
                        if (Arrays.asList(storeBrandList.get(i).getBrandType().split(",")).contains(str)) {
                            CategoryBean brand_bean = new CategoryBean();
                            brand_bean.setId(storeBrandList.get(i).getId());
                            brand_bean.setName(storeBrandList.get(i).getBrandName());
                            brandList.add(brand_bean);
                            categoryData.get(j).setBrandList(brandList);
                        }
                    }
                }
            }
            // brandData and specData are copied from the current category. A missing list is
            // replaced by an empty one, so the tab guards see size 0 and show their toasts.
            brandData.clear();
            if (categoryData.get(categotyPostion).getBrandList() == null) {
                categoryData.get(categotyPostion).setBrandList(new ArrayList<CategoryBean>());
            }
            brandData.addAll(categoryData.get(categotyPostion).getBrandList());

            specData.clear();
            if (categoryData.get(categotyPostion).getSpecList() == null) {
                categoryData.get(categotyPostion).setSpecList(new ArrayList<CategoryBean>());
            }
            // Spec lists are never built here. They come only from categoryData as passed in the
            // intent.
            specData.addAll(categoryData.get(categotyPostion).getSpecList());
        } catch (Exception ex) {
            // Any failure while rebuilding shows a "data error" toast. brandData and specData may
            // then be left only partly filled.
            ex.printStackTrace();
            Toast.makeText(this, "数据获取异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean bean) {
        dissLoading();
        // Only code "0" with non-null data rebuilds the lists. Otherwise the current brand and
        // spec state is kept.
        if (bean.getErrorCode().equals("0")) {
            if (bean.getData()!=null)
            refreshBrandAndSpecData(bean, true);
        }
    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean bean) {

    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol bean) {

    }

    @Override
    public void shelvesServiceFail(String errorStr) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public void initListener() {

    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 12dp at density 2.75 gives 33.5, which becomes 33 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public MaterialPresenter createPresenter() {
        // The presenter is built with this activity and answers through the MaterialView methods
        // above.
        return new MaterialPresenter(getActivity());
    }


    public void refreshFiltData(int type, int checkPostion) {
        // Filter types 1 to 5 are passed unchanged to the drawer, together with the checked
        // position. Any other type value is ignored.
        switch (type) {
            case 1:
                drawerPopupView.refreshData(1, checkPostion);
                break;
            case 2:
                drawerPopupView.refreshData(2, checkPostion);
                break;
            case 3:
                drawerPopupView.refreshData(3, checkPostion);
                break;
            case 4:
                drawerPopupView.refreshData(4, checkPostion);
                break;
            case 5:
                drawerPopupView.refreshData(5, checkPostion);
                break;
        }
    }
}
