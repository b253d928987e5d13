/*
 * Lists materials in a paged two-column grid and lets the user narrow them by category, sort
 * order, price range, brand and attribute filters. initData reads mode flags from the launching
 * intent: subsidy (isBt), brand hall, self-support and store. Those flags decide which filter bars
 * init shows and which category or merchant keys refreshMaterialDataNew puts into the request map.
 * Each user action either resets pageNo and requestType or advances them, then calls
 * refreshMaterialDataNew, whose result returns through getMaterialSuccuss to refill
 * materialsDatas. Category trees, brand lists and attribute lists arrive through the other
 * presenter callbacks and are kept in fields that the popups and the filter drawer read later.
 * Picks made in popups come back through MyHandler messages or the public refresh methods.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.activity.supply.MaterialsActivty;
import app.vision.com.zbb.activity.supply.TeamInvitationActivity;
import app.vision.com.zbb.adapter.Cateroy1Adapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.DataBean;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.bean.SalesVolume;
import app.vision.com.zbb.bean.SampleEntity;
import app.vision.com.zbb.bean.ScreenCacheInfo;
import app.vision.com.zbb.bean.ScreenInfoRequest;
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
import app.vision.com.zbb.widget.CateroyPopupWindow;
import app.vision.com.zbb.widget.FlowSpaceItemDecoration;
import app.vision.com.zbb.widget.PriorityPopupWindow;
import app.vision.com.zbb.widget.SalesVolumePopWindow;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.ReItemDivider;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.base.library.net.GsonBaseProtocol;
import com.base.library.util.JsonUtil;
import com.base.library.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jarvis.grouprecycler.CategoryBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopupdemo.custom.CustomDrawerPopupView;
import com.lxj.xpopupdemo.custom.ScreenDrawerPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 材料筛选查询
 * */
public class NewMaterials3Activity extends MvpActivity<MaterialView, MaterialPresenter> implements MaterialView {
    /**
     * Clear-search button. It is shown in place of tvSearch whenever searchContent is non-empty,
     * and hidden again when the keyword is cleared.
     */
    @BindView(R.id.imgCance)
    ImageView imgCance;
    /**
     * Not edited in place: a tap opens SearchActivity, and the keyword comes back as an
     * EVENT_SEARCH event that is written here. refreshMaterialDataNew reads this view's text as
     * the name filter, so whatever it shows is what gets searched.
     */
    @BindView(R.id.et_search_materials)
    TextView etSearchMaterials;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Two-column material grid backed by materialsDatas through singleReAdpt.
     */
    @BindView(R.id.materialFragmentRecycler)
    RecyclerView materialFragmentRecycler;
    /**
     * Pull-to-refresh and load-more container. Its listeners drive paging: a pull reloads page 1,
     * a push loads the next page.
     */
    @BindView(R.id.materialFragmentRefresh)
    SmartRefreshLayout materialFragmentRefresh;
    @BindView(R.id.tv_filt_category)
    TextView tv_filt_category;
    @BindView(R.id.tv_filt_brand)
    TextView tv_filt_brand;
    @BindView(R.id.tv_filt_spe)
    TextView tv_filt_spe;
    /**
     * Empty-state view. getMaterialSuccuss swaps it with the grid whenever materialsDatas ends up
     * with zero items.
     */
    @BindView(R.id.img_no_record)
    TextView imgNoRecord;
    @BindView(R.id.tv_sort_def)
    TextView tv_sort_def;
    @BindView(R.id.iv_sort_def)
    ImageView iv_sort_def;
    @BindView(R.id.tv_sort_price)
    TextView tv_sort_price;
    @BindView(R.id.iv_sort_price_up)
    ImageView iv_sort_price_up;
    @BindView(R.id.iv_sort_price_down)
    ImageView iv_sort_price_down;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_filt_category)
    LinearLayout ll_filt_category;
    @BindView(R.id.ll_sort_filt)
    LinearLayout ll_sort_filt;
    @BindView(R.id.ll_sort)
    LinearLayout ll_sort;
    @BindView(R.id.tv_sort_filt)
    TextView tv_sort_filt;
    @BindView(R.id.iv_sort_filt_icon)
    ImageView iv_sort_filt_icon;
    @BindView(R.id.tv_sort_new)
    TextView tv_sort_new;
    @BindView(R.id.ll_sales_volume)
    LinearLayout ll_sales_volume;
    @BindView(R.id.tv_sales_volume)
    TextView tv_sales_volume;
    @BindView(R.id.ll_sort_drop)
    LinearLayout ll_sort_drop;
    @BindView(R.id.ll_sort_new)
    LinearLayout ll_sort_new;
    /**
     * Category label of the subsidy-mode bar. It shows the most specific chosen category name, or
     * the default label when nothing is chosen.
     */
    @BindView(R.id.tv_filt_category_new)
    TextView tv_filt_category_new;//新筛选分类
    /**
     * Horizontal strip of top-level category tabs. init makes it visible only in subsidy mode.
     */
    @BindView(R.id.rv_fenlei)
    RecyclerView rv_fenlei;//新分类
    @BindView(R.id.iv_sort_def_c)
    ImageView iv_sort_def_c;

    /**
     * Brand name and type from the intent in brand-hall mode. Only the older refreshMaterialData
     * paths send brandName.
     */
    private String brandName = "";
    private String brandType = "";
    private String merchantId = "";
    /**
     * Second-level categories currently offered. In the default mode they come from the intent's
     * contentData; in subsidy mode they are the child list of the selected top-level tab. Each
     * entry may carry its own third-level list, brand list and spec list.
     */
    private List<CategoryBean> categoryData;
    /**
     * Two-level category picker used by the subsidy-mode category bar. setCateroryState fills it
     * with categoryData and the current second- and third-level indexes.
     */
    private CateroyPopupWindow popupWindowCate = new CateroyPopupWindow();

    /**
     * Dropdown shared by the category, brand and spec bars of the default mode. setSelectState
     * fills it with categoryData, brandData or specData and type code 1, 2 or 3, matching the
     * cases of refreshMaterialData(int,int).
     */
    private PriorityPopupWindow popupWindow = new PriorityPopupWindow();

    /**
     * Sent only by the older refreshMaterialData request. refreshMaterialDataNew always sends "1"
     * for this key.
     */
    private String materialsType = "1";//1 是主材查询  2是辅材查询
    private String searchContent = "";
    /**
     * Sort code for the older request path. Opening the filter drawer sets it to 5, while
     * refreshMaterialDataNew sends sortTypeNew instead.
     */
    private int sortType = 1;//排序类型
    /**
     * Index into categoryData of the chosen second-level category, or -1 for none in subsidy mode.
     * The default mode indexes categoryData with it directly, so it must point at a real entry
     * there.
     */
    private int categotyPostion;//分类的选择
    /**
     * Index of the chosen third-level category inside the child list of
     * categoryData.get(categotyPostion), or -1 for none. It only has meaning while categotyPostion
     * is not -1.
     */
    private int categoty3Postion;//三级分类的选择
    /**
     * Index into brandData of the picked brand; -1 means no brand is picked and the brand bar
     * shows its default label.
     */
    private int brandPostion = -1;//品牌的选择
    private List<CategoryBean> brandData = new ArrayList<>();//品牌数据
    /**
     * Index into specData of the picked spec; -1 means no spec is picked.
     */
    private int specPostion = -1;//规格的选择
    private List<CategoryBean> specData = new ArrayList<>();//规格数据
    /**
     * One-based page number sent as "current". Every new query resets it to 1 and load-more adds
     * one.
     */
    private int pageNo = 1;
    /**
     * Mode of the next request: 1 replaces the list and 2 appends to it. It is handed to the
     * presenter, and getMaterialSuccuss clears materialsDatas only when the requestType it
     * receives is 1.
     */
    private int requestType = 1;//刷新的类型
    /**
     * Backing list of the grid adapter. It is cleared and refilled in place so the adapter keeps
     * seeing the same list instance.
     */
    private List<DataBean> materialsDatas = new ArrayList<>();
    private SingleReAdpt singleReAdpt;
    /**
     * Category and spec ids stored by refreshMaterialData(String, String) for brand-hall style
     * requests.
     */
    private String categoryId = "";
    private String specId = "";
    //是否可以查看价格
    private boolean isOpenPrice;
    //是否是品牌厅
    private boolean isBrandHall;
    //是否自营商品
    private int isSelfSupport;
    //是否选择的补贴类型
    private boolean isBt = false;
    //是否选择的店铺
    private boolean isStore = false;
    //价格是否为升序点击状态
    private boolean isAscending;

    /**
     * Second-level category id from the intent. The default mode loads its brand list with it.
     */
    private String secondCagoryId;//二级分类的id
    /**
     * Request map reused by every refreshMaterialDataNew call. It is cleared each time before
     * being refilled.
     */
    private Map<String, Object> parmars = new HashMap<>();//请求的参数
    /**
     * Layout params of the three old filter bars. Only init's default-mode branch creates them,
     * and setSelectState and the non-subsidy branch of dissPopWindow use them.
     */
    private LinearLayout.LayoutParams params1;
    private LinearLayout.LayoutParams params2;
    private LinearLayout.LayoutParams params3;
    /**
     * Brand categories handed to the side drawer by getCategoryInfoSuccuss.
     */
    private List<BrandCategoryBean.BodyBean.DataBean> categoryBean;
    /**
     * Brand list for the filter drawer, filled by getBrandInfoNew. The drawer opens only when this
     * list or attrDataList holds at least one item.
     */
    private List<StoreBrandBean> storeBrandBean;

    /**
     * Two event codes close the screen. EVENT_SEARCH carries a new keyword, which is written into
     * the search view so the next request filters by it; autoRefresh then starts the pull-refresh
     * listener, which reloads page 1.
     */
    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_SHOPCARD
                ||
                eventCenter.getEventCode() == EventConstant.EVENT_HOME_GOTO_PURCHASE) {
            finish();
        } else if (eventCenter.getEventCode() == EventConstant.EVENT_SEARCH) {//刷新主材数据
            searchContent = eventCenter.getEventData().toString();//刷新搜大厅的全局变量
            etSearchMaterials.setText(searchContent);
            // Page 1 in replace mode, so the keyword's results replace the old list instead of
            // being appended to it.
            pageNo = 1;
            requestType = 1;
            materialFragmentRefresh.autoRefresh();//开启自动下拉刷新
            // An empty keyword shows the search label and hides the clear button; a non-empty
            // keyword does the reverse.
            if (TextUtils.isEmpty(searchContent)) {
                imgCance.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
            } else {
                imgCance.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getContentViewLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_material_new3;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public MaterialPresenter createPresenter() {
        // Presenter that issues every network request; its results return through the MaterialView
        // callbacks implemented below.
        return new MaterialPresenter(getActivity());
    }

    /**
     * Reads the mode from the intent and fires the first requests. Precedence is isBt first, then
     * isBrandHall, then isSelfSupport == 1, then isStore, and otherwise the default category mode.
     * The default mode needs contentData and contentPostion in the intent.
     */
    @Override
    public void initData() {
        isOpenPrice = getIntent().getBooleanExtra("designSeePrice", false);
        categoryBean = new ArrayList<>();
        // The drawer is built and attached to an XPopup builder but not shown here.
        // getCategoryInfoSuccuss and refreshFiltData feed it data later.
        drawerPopupView = new CustomDrawerPopupView(this);
        new XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(drawerPopupView);
        isBrandHall = getIntent().getBooleanExtra("isBrandHall", false);//是否为品牌厅
        isSelfSupport = getIntent().getIntExtra("isSelfSupport", 0);//是否为自营专区，1 为自营
        isBt = getIntent().getBooleanExtra("isBt", false);//是否为补贴类型商品
        isStore = getIntent().getBooleanExtra("isStore", false);//是否为店铺
        // A missing merchantId becomes an empty string, so the store request never puts null into
        // the map.
        merchantId = getIntent().getStringExtra("merchantId");
        if (merchantId == null) {
            merchantId = "";
        }
        // Subsidy mode starts with no category chosen (-1, -1) and first loads the top-level list
        // with request id "1". getMaterialCategoryListDataByIdSuccuss then loads the first tab's
        // children and only afterwards requests materials, which is why the material refresh at
        // the end of this method is skipped in this mode.
        if (isBt) {
            showLoading(getActivity());
            categotyPostion = -1;
            categoty3Postion = -1;
            presenter.getMaterialCategoryListDataById(isBt, "1", true, 1);
        } else if (isBrandHall) {
            brandName = getIntent().getStringExtra("brandName");
            brandType = getIntent().getStringExtra("brandType");
            if (brandName == null) {
                brandName = "";
            }
            if (brandType == null) {
                brandType = "";
            }
        } else {
            if (isSelfSupport == 1) {
                brandName = "";
                brandType = "";
            } else {
                if (!isStore) {
                    secondCagoryId = getIntent().getStringExtra("secondCagoryId");//二级分类的id
                    // contentData must be present and longer than contentPostion (default 0),
                    // because setChoice is called on that entry straight away.
                    categoryData = (List<CategoryBean>) getIntent().getSerializableExtra("contentData");
                    categotyPostion = getIntent().getIntExtra("contentPostion", 0);
                    categoryData.get(categotyPostion).setChoice(true);
                    // Loads the filter drawer's brand list for the second-level category passed in
                    // by the intent.
                    presenter.getBrandInfoNew(secondCagoryId);
                }
            }
        }
        // Attribute filters are requested here only outside store and subsidy modes, and only when
        // isSelfSupport is 0. Subsidy mode requests them once its category children arrive.
        if (!isStore&&!isBt) {
            if (isSelfSupport == 0) {
                getAttrData();
            }
        }
        // First page for every mode except subsidy, with the loading indicator shown until
        // getMaterialSuccuss hides it.
        if (!isBt) {
            showLoading(this);
            refreshMaterialDataNew();//刷新主材数据
        }

    }

    /**
     * Views are bound before init, initTab and initMaterialsAdapter touch them. init also reads
     * the mode flags that initData sets, so it depends on initData having run first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
        initTab();//分类tab
        initMaterialsAdapter();
    }

    /**
     * Tab entries shown in rv_fenlei, rebuilt by refreshDate from categoryBeanAll.
     */
    private List<SampleEntity> leftList;
    private Cateroy1Adapter leftAdapter;
/**
 * Index of the selected top-level tab in categoryBeanAll; it starts at 0, so the first tab is
 * loaded first.
 */
private int curIndex;
    /**
     * Top-level categories, each with a lazily filled child list. Only subsidy-mode callbacks
     * assign it.
     */
    private List<MaterialCategoryBean.DataBean> categoryBeanAll;
    /**
     * Sets up the horizontal tab strip. Only a plain item click acts; the child and long-click
     * callbacks are left empty.
     */
    private void initTab() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fenlei.setLayoutManager(linearLayoutManager);
        leftList = new ArrayList<>();
        leftAdapter = new Cateroy1Adapter(leftList);
        rv_fenlei.setAdapter(leftAdapter);

        rv_fenlei.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            // Switching tabs clears the choice flags left in the old tab, resets the selection to
            // none and the paging to page 1, and highlights the new tab. If the new tab's children
            // are already cached they are reused at once; otherwise they are requested with
            // isCallBack false so the tab strip is not rebuilt.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old flags must be cleared before curIndex changes, because both lookups go
                // through categoryBeanAll.get(curIndex).
                if (categotyPostion != -1) {
                    if (categoty3Postion != -1) {
                        categoryBeanAll.get(curIndex).getCategoryList().get(categotyPostion).getCategoryList().get(categoty3Postion).setChoice(false);
                    }
                    categoryBeanAll.get(curIndex).getCategoryList().get(categotyPostion).setChoice(false);

                }
                categotyPostion = -1;
                categoty3Postion = -1;
                requestType = 1;
                pageNo = 1;
                curIndex=position;
                leftAdapter.setSelectPos(position);
                leftAdapter.notifyDataSetChanged();
                if (categoryBeanAll.get(curIndex).getCategoryList() != null && categoryBeanAll.get(curIndex).getCategoryList().size() > 0) {
                    // Cached children become the offered second-level list. The attributes, brand
                    // list and materials are then reloaded for the new tab.
                    categoryData=categoryBeanAll.get(curIndex).getCategoryList();
                    getAttrData();
                    presenter.getBrandInfoNew(categoryBeanAll.get(curIndex).getId());
                    // categotyPostion was just set to -1 above, so the label is reset to its
                    // default text here.
                    if (categotyPostion == -1) {
                        tv_filt_category_new.setText("分类");
                        tv_filt_category_new.setTextColor(getResources().getColor(R.color.color_666));
                        tv_filt_category_new.setTypeface(null, Typeface.NORMAL);
                        iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                    } else {
                        tv_filt_category_new.setText(categoryData.get(categotyPostion).getCategoryList().get(categoty3Postion).getName());
                        tv_filt_category_new.setTextColor(getResources().getColor(R.color.black13));
                        tv_filt_category_new.setTypeface(null, Typeface.BOLD);
                        iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                    }
                    refreshMaterialDataNew();//刷新主材数据
                }else{
                    showLoading(getActivity());
                    // Fetches the tab's children. The callback then loads attributes, brands and
                    // the first material page.
                    presenter.getMaterialCategoryListDataById(isBt,categoryBeanAll.get(curIndex).getId(), false, 1);
                }
            }
        });

    }

    private CustomDrawerPopupView drawerPopupView;

    /**
     * Shows the filter and sort bars for each mode, using the same precedence as initData. Only
     * the default category branch builds params1 to params3 and labels the old category bar with
     * the chosen name, so it needs categoryData and categotyPostion set.
     */
    private void init() {
        if (isBt) {
            rv_fenlei.setVisibility(View.VISIBLE);
        } else {
            rv_fenlei.setVisibility(View.GONE);
        }
        if (isBt) {
            etSearchMaterials.setHint("输入产品名称搜索");
            ll_sort_filt.setVisibility(View.VISIBLE);
            ll_sort_new.setVisibility(View.GONE);
            ll_sort.setVisibility(View.VISIBLE);
            ll_sort_drop.setVisibility(View.GONE);
            ll_filt_category.setVisibility(View.VISIBLE);
            ll_sales_volume.setVisibility(View.GONE);
            tv_filt_category_new.setText("分类");
        } else {
            if (isBrandHall) {
                etSearchMaterials.setHint("请输入产品名");
                ll_sort_filt.setVisibility(View.VISIBLE);
                ll_sort_new.setVisibility(View.GONE);
                ll_sort.setVisibility(View.GONE);
                ll_sort_drop.setVisibility(View.GONE);
            } else {
                if (isSelfSupport == 1) {
                    etSearchMaterials.setHint("请输入产品名");
                    ll_sort_filt.setVisibility(View.GONE);
                    ll_sort_new.setVisibility(View.GONE);
                    ll_sort.setVisibility(View.VISIBLE);
                    ll_sort_drop.setVisibility(View.GONE);
                } else {
                    if (isStore) {
                        etSearchMaterials.setHint("请输入产品名");
                        ll_sort_filt.setVisibility(View.GONE);
                        ll_sort_new.setVisibility(View.GONE);
                        ll_sort.setVisibility(View.VISIBLE);
                        ll_sort_drop.setVisibility(View.GONE);
                    } else {
                        etSearchMaterials.setHint("请输入产品名/品牌名");
                        ll_sort_filt.setVisibility(View.VISIBLE);
                        ll_sort_new.setVisibility(View.GONE);
                        ll_sort.setVisibility(View.VISIBLE);
                        ll_sort_drop.setVisibility(View.GONE);
                        tv_filt_category.setText(categoryData.get(categotyPostion).getName());
                        tv_filt_category.setTextColor(getResources().getColor(R.color.oranange_color));
                        tv_filt_category.setBackgroundResource(R.drawable.filt_unclick_green);
                        Drawable drawable = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
                        tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        }
    }

    /**
     * Two-column grid with horizontal and vertical dividers and an 8dp gap between items.
     */
    private void initMaterialsAdapter() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        materialFragmentRecycler.setLayoutManager(linearLayoutManager);
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), this.getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.HORIZONTAL));
        materialFragmentRecycler.addItemDecoration(new ReItemDivider(getActivity(), this.getResources().getColor(R.color.background_gray), ReItemDivider.Orientation.VERTICAL));
        materialFragmentRecycler.addItemDecoration(new FlowSpaceItemDecoration(DensityUtil.dp2px(8)));
        // Binds one material card. The image URL is the OSS base joined to the item's relative
        // path; with DiskCacheStrategy.NONE, Glide writes nothing to disk, so an image not in
        // memory is fetched again.
        singleReAdpt = new SingleReAdpt<DataBean>(getActivity(), materialsDatas, R.layout.item_material_store) {
            @Override
            public void BindAdapterData(BaseReHolder baseReHolder, int position, DataBean itemData) {
                ImageView imgMain = (ImageView) baseReHolder.getView(R.id.imgMain);//商品图片
                Glide.with(getActivity())
                        .load(CommonUrl.IMGOSSPro + "/" + itemData.getImageUrl())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.default_materials_img)//预览图
                        .error(R.drawable.default_materials_img)
                        .into(imgMain);
                //商品名称
                TextView tvMaterName = (TextView) baseReHolder.getView(R.id.tvMaterName);
                //补贴图标
                ImageView ivBt = (ImageView) baseReHolder.getView(R.id.ivBt);
                // A subsidy value of 1 shows the subsidy icon, and the leading spaces push the
                // name text right while ivBt is visible.
                if (itemData.getSubsidy() == 1) {
                    ivBt.setVisibility(View.VISIBLE);
                    tvMaterName.setText("          " + itemData.getName());
                } else {
                    ivBt.setVisibility(View.GONE);
                    tvMaterName.setText(itemData.getName());
                }
                TextView tvPrice = (TextView) baseReHolder.getView(R.id.tvPrice);
                TextView tvPrice2 = (TextView) baseReHolder.getView(R.id.tvPrice2);//价格
                TextView tvBrand = (TextView) baseReHolder.getView(R.id.tvBrand);//材料品牌
                tvBrand.setText("品牌：" + itemData.getBrandName());
                //加入车按钮
                ImageView imgAddCart = (ImageView) baseReHolder.getView(R.id.imgAddCart);
                // The add-to-cart button is hidden on every card in every branch below.
                imgAddCart.setVisibility(View.GONE);
                //店铺
                ImageView ivStore = (ImageView) baseReHolder.getView(R.id.ivStore);
                TextView tvStoreName = (TextView) baseReHolder.getView(R.id.tvStoreName);
                tvStoreName.setText(itemData.getMerchantName());
                //是否是自营
                TextView product_type = (TextView) baseReHolder.getView(R.id.product_type);
                // The badge is reset to GONE first because RecyclerView reuses holders, so a card
                // that showed the badge could otherwise keep it for a non-self-support item.
                product_type.setVisibility(View.GONE);
                if (itemData.getIsSelfSupport() == 1) {
                    product_type.setVisibility(View.VISIBLE);
                    product_type.setText("自营");
                    product_type.setBackground(getResources().getDrawable(R.drawable.shape_ziying));
                }
                //单位显示
                TextView tvUnit = null;
                TextView price_show = null;//切换价格时使用
                //是否为设计师并设计师开启权限 或者管理员身份可以查看价格
                if (Constant.loginType == 4 || (Constant.loginType == 1 && isOpenPrice)) {
                    tvUnit = (TextView) baseReHolder.getView(R.id.tvUnit);
                    price_show = (TextView) baseReHolder.getView(R.id.price_show);
                } else {
                    price_show = (TextView) baseReHolder.getView(R.id.price_show);
                }

                ImageView goodsImg = (ImageView) baseReHolder.getView(R.id.goods_img);
                // For loginType 4, tvPrice2 holds the minimum supply price and tvPrice the show
                // price struck through.
                if (Constant.loginType == 4) {
                    goodsImg.setVisibility(View.GONE);
                    //会员底价
                    tvPrice2.setText("" + PriceNumberFormatUtils.getPrice2(itemData.getPriceSupplyMin(), true));
                    price_show.setText("会员价");
                    //market price
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(itemData.getPriceShow(), true));
                    tvPrice.getPaint().setAntiAlias(true); //抗锯齿
                    // setFlags replaces every paint flag, so the strike-through stays on a reused
                    // holder until another branch calls setFlags(0). That is why the branches
                    // below reset the flags before writing a price.
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    MyUtil.getUnitTypeStr(itemData.getUnitType() + "").equals("");
                } else if (Constant.loginType == 2 || Constant.loginType == 99) {//顾客(2) 用户
                    imgAddCart.setVisibility(View.GONE);
                    goodsImg.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(itemData.getPriceSupplyMin(), true));
                } else if (Constant.loginType == 3) {
                    //经销商：会员底价
                    imgAddCart.setVisibility(View.GONE);
                    goodsImg.setVisibility(View.GONE);
                    price_show.setText("会员价");
                    tvPrice.getPaint().setFlags(0);
                    tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(itemData.getPriceSupplyMin(), true));
                } else {//未登录或设计师
                    // Other login types with isOpenPrice: tvPrice2 masks the price for items whose
                    // isOneSell is 2 and otherwise shows the minimum supply price. tvPrice shows
                    // the custom or sell price chosen by MyUtil.getPriceStr, and tvUnit shows the
                    // unit name.
                    if (isOpenPrice) {//如果设计师打开了权限
                        //设计师：是否为自售品
                        imgAddCart.setVisibility(View.GONE);
                        if (itemData.getIsOneSell() == 2) {
                            goodsImg.setVisibility(View.VISIBLE);
                            tvPrice2.setText("***");
                        } else {
                            goodsImg.setVisibility(View.GONE);
                            tvPrice2.setText("" + PriceNumberFormatUtils.getPrice2(itemData.getPriceSupplyMin(), true));
                        }
                        tvPrice.setText("¥" + MyUtil.getPriceStr(itemData.getPriceCustom(), itemData.getPriceSellMin()));
                        String unitTypeStr = MyUtil.getUnitTypeStr(itemData.getUnitType() + "");
                        // An empty unit name from MyUtil.getUnitTypeStr shows the label for no
                        // unit instead of a blank.
                        if (unitTypeStr.equals("")) {
                            tvUnit.setText("单位：无");
                        } else {
                            tvUnit.setText("单位：" + unitTypeStr);
                        }
                    } else {
                        // Without isOpenPrice, items whose isOneSell is 2 show only the struck
                        // show price in tvPrice2 and leave tvPrice blank. Other items show the
                        // custom or second supply price in tvPrice2 and the struck show price in
                        // tvPrice.
                        if (itemData.getIsOneSell() == 2) {
                            goodsImg.setVisibility(View.VISIBLE);
                            imgAddCart.setVisibility(View.GONE);
                            price_show.setText("市场价");
                            tvPrice2.getPaint().setAntiAlias(true); //抗锯齿
                            tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                            tvPrice2.setText(PriceNumberFormatUtils.getPrice2(itemData.getPriceShow(), true));
                            tvPrice.setText("");
                        } else {
                            goodsImg.setVisibility(View.GONE);
                            imgAddCart.setVisibility(View.GONE);
                            price_show.setText("销售价");
                            tvPrice2.getPaint().setFlags(0);
                            tvPrice2.setText(MyUtil.getPriceStr(itemData.getPriceCustom(), itemData.getPriceSupplyMin2()));
                            tvPrice.getPaint().setAntiAlias(true); //抗锯齿
                            tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                            tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(itemData.getPriceShow(), true));
                        }
                    }
                }
            }
        };
        materialFragmentRecycler.setAdapter(singleReAdpt);
        // When MaterialsActivty.isFromTeamInvitation() is true, the tapped item is posted on
        // EventBus, TeamInvitationActivity opens and this screen closes. Otherwise the detail
        // screen opens only while isOpenPrice is false; with it true, a tap does nothing.
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (MaterialsActivty.isFromTeamInvitation()) {
                    EventBus.getDefault().post(new EventCenter<>(EventConstant.EVENT_MATERIALSITMECLICK, materialsDatas.get(position)));
                    BaseUtils.with(NewMaterials3Activity.this).into(TeamInvitationActivity.class);
                    finish();
                    return;
                }
                if (!isOpenPrice) {
                    //点击材料跳转材料详情页
                    BaseUtils.with(getActivity()).put("BrandType", materialsDatas.get(position).getType())
                            .put("materialsId", materialsDatas.get(position).getId()).
                            put("designSeePrice", isOpenPrice).into(MaterialsDetails3Activity.class);
                }
            }
        });
        // With auto load-more off, the next page loads only when the user pulls up at the end of
        // the grid.
        materialFragmentRefresh.setEnableAutoLoadmore(false);//是否开启自动加载功能（非必须）
        materialFragmentRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Append mode with the page advanced by one; for example, after page 1 the request
                // sends current 2.
                requestType = 2;
                pageNo = pageNo + 1;
                refreshMaterialDataNew();
            }
        });
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestType = 1;
                pageNo = 1;
                // In the default category mode, a pull also reloads the drawer's brand list for
                // the chosen second-level category before fetching page 1.
                if (!isStore && !isBt&&!isBrandHall&&isSelfSupport !=1) {
                    presenter.getBrandInfoNew(categoryData.get(categotyPostion).getId());
                }
                refreshMaterialDataNew();

            }
        });
    }

    /**
     * Sort and filter clicks reset paging to page 1 in replace mode and restyle the sort bar. The
     * active control turns bold and dark while the others go gray and normal.
     */
    @OnClick({R.id.iv_finish, R.id.imgCance, R.id.et_search_materials, R.id.tv_filt_category, R.id.tv_filt_category_new,
            R.id.tv_sort_def,
            R.id.ll_sort_price,
            R.id.ll_sort_filt,
            R.id.ll_sales_volume,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish://返回
                finish();
                break;
            case R.id.et_search_materials:
                // fromType 1 opens the search screen; the keyword comes back as an EVENT_SEARCH
                // event handled in onReceiverEvent.
                BaseUtils.with(getActivity()).put("fromType", 1).into(SearchActivity.class);
                break;
            case R.id.ll_sales_volume:
                // Sales-volume sort code. It also clears the price arrows and the default-sort
                // styling.
                sortTypeNew = 9;
                requestType = 1;
                pageNo = 1;
                iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                tv_sales_volume.setTextColor(getResources().getColor(R.color.black13));
                tv_sales_volume.setTypeface(null, Typeface.BOLD);
                tv_sort_def.setTextColor(getResources().getColor(R.color.color_666));
                tv_sort_def.setTypeface(null, Typeface.NORMAL);
                iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                tv_sort_price.setTextColor(getResources().getColor(R.color.color_666));
                tv_sort_price.setTypeface(null, Typeface.NORMAL);
                showLoading(this);
                refreshMaterialDataNew();
                break;
            case R.id.ll_sort_filt:
                // The drawer opens only when there is a brand or attribute list to show. Otherwise
                // a toast appears and no request is made.
                if ((storeBrandBean != null && storeBrandBean.size() > 0) || (attrDataList != null && attrDataList.size() > 0)) {
                    sortType = 5;
                    tv_sales_volume.setTextColor(getResources().getColor(R.color.color_666));
                    tv_sales_volume.setTypeface(null, Typeface.NORMAL);
                    iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                    iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                    iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                    tv_sort_def.setTextColor(getResources().getColor(R.color.color_666));
                    tv_sort_def.setTypeface(null, Typeface.NORMAL);
                    tv_sort_price.setTextColor(getResources().getColor(R.color.color_666));
                    tv_sort_price.setTypeface(null, Typeface.NORMAL);
                    // Created lazily and shared with the sort popup, so both popups report to the
                    // same MyHandler.
                    if (myHandler == null) {
                        myHandler = new MyHandler();
                    }
                    // A new drawer is built on every open and given the last applied cacheInfo, so
                    // earlier choices appear again. MyHandler's cases 100 and 101 take its
                    // results.
                    popup = new ScreenDrawerPopup(this, storeBrandBean, attrDataList, myHandler);
                    new XPopup.Builder(this)
                            .popupPosition(PopupPosition.Right)//右边
                            .hasStatusBarShadow(true) //启用状态栏阴影
                            .asCustom(popup);
                    popup.setCacheInfo(cacheInfo);
                    popup.show();
                } else {
                    Toast.makeText(NewMaterials3Activity.this, "该品牌没有可筛选数据", Toast.LENGTH_SHORT).show();
                    return;
                }

                break;
            // Toggles price order. isAscending starts false, so the first tap sets it true with
            // code 3 (5 for login type 4) and the down arrow highlighted. A second tap sets it
            // false with code 4 (6) and the up arrow highlighted.
            case R.id.ll_sort_price:
                requestType = 1;
                pageNo = 1;
                if (isAscending) {
                    isAscending = false;
                    iv_sort_price_up.setImageResource(R.drawable.arrow_up_sel);
                    iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                    // The login type here comes from SpUtils, while card rendering reads
                    // Constant.loginType.
                    if (SpUtils.getInstance(this).getLoginType() == 4) {
                        sortTypeNew = 6;
                    } else {
                        sortTypeNew = 4;
                    }
                } else {
                    isAscending = true;
                    if (SpUtils.getInstance(this).getLoginType() == 4) {
                        sortTypeNew = 5;
                    } else {
                        sortTypeNew = 3;
                    }
                    iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                    iv_sort_price_down.setImageResource(R.drawable.arrow_down_sel);
                }
                showLoading(this);
                refreshMaterialDataNew();
                // Styling runs after the request is sent; the response arrives later through
                // getMaterialSuccuss.
                iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                tv_sales_volume.setTextColor(getResources().getColor(R.color.color_666));
                tv_sales_volume.setTypeface(null, Typeface.NORMAL);
                tv_sort_def.setTextColor(getResources().getColor(R.color.color_666));
                tv_sort_def.setTypeface(null, Typeface.NORMAL);
                tv_sort_price.setTextColor(getResources().getColor(R.color.black13));
                tv_sort_price.setTypeface(null, Typeface.BOLD);
                break;
            case R.id.tv_filt_category:
                // Reloads categoryData from the current tab's child list before the old category
                // dropdown opens.
                categoryData =categoryBeanAll.get(curIndex).getCategoryList();
                setSelectState(1);
                break;
            case R.id.tv_filt_category_new:
                setCateroryState();
                break;
            case R.id.tv_sort_def:
                requestType = 1;
                pageNo = 1;
                // The arrow points up while the sort popup is open; the popup's dismiss listener
                // sets it back.
                showSalesVolumePopWindow();
                iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_gray_up);
                iv_sort_price_up.setImageResource(R.drawable.arrow_up_unsel);
                iv_sort_price_down.setImageResource(R.drawable.arrow_down_unsel);
                tv_sort_price.setTextColor(getResources().getColor(R.color.color_666));
                tv_sort_price.setTypeface(null, Typeface.NORMAL);
                tv_sales_volume.setTextColor(getResources().getColor(R.color.color_666));
                tv_sales_volume.setTypeface(null, Typeface.NORMAL);
                break;
            // Clears the keyword in both the view and searchContent. autoRefresh then runs the
            // pull listener, which requests page 1 with no name filter.
            case R.id.imgCance://清空搜索
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                tvSearch.setVisibility(View.VISIBLE);
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
        }
    }

    /**
     * 综合、新品 排序弹窗
     */
    private SalesVolumePopWindow sVpopWindow;
    /**
     * Sort options of the popup. Index 0 maps to sortTypeNew 1 and index 1 to 7 in MyHandler.
     */
    private List<SalesVolume> mSalesVolumes;

    /**
     * Builds the two options once, then shows a new popup below ll_sort sized to ll_data's height.
     * If a popup is already showing, the call does nothing.
     */
    private void showSalesVolumePopWindow() {
        // 创建对象
        if (mSalesVolumes == null) {
            mSalesVolumes = new ArrayList<>();
            SalesVolume salesVolume1 = new SalesVolume();
            salesVolume1.setName("综合");
            SalesVolume salesVolume2 = new SalesVolume();
            salesVolume2.setName("新品");
            mSalesVolumes.add(salesVolume1);
            mSalesVolumes.add(salesVolume2);
        }
        // 设置监听
        if (myHandler == null) {
            myHandler = new MyHandler();
        }
        try {
            // 判断是否在显示
            if (sVpopWindow != null && sVpopWindow.isShowing()) {
                return;
            } else if (sVpopWindow == null || !sVpopWindow.isShowing()) {
                sVpopWindow = new SalesVolumePopWindow(NewMaterials3Activity.this, mSalesVolumes,myHandler);
                // The height is 0 until ll_data has been laid out, so the popup gets its height
                // from the current layout.
                int data1 = ll_data.getHeight();
                // 设置pop窗体的高
                sVpopWindow.setHeight(data1);
                // 位置
                sVpopWindow.showAsDropDown(ll_sort);
                sVpopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The arrow stays highlighted only while one of this popup's options (1 or
                        // 7) is the active sort.
                        if (sortTypeNew == 1 || sortTypeNew == 7) {
                            iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                        } else {
                            iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setBackGroundLevel(float level) {
        mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = level;
        mWindow.setAttributes(lp);
    }

    // 刷新品牌和规格数据
    private void refreshBrandAndSpecData(GetBrandResultBean getBrandResultBean, boolean isRefresh) {
        if (brandPostion > -1) {
            brandPostion = -1;
            tv_filt_brand.setText("品牌");
            tv_filt_brand.setTextColor(getResources().getColor(R.color.text_black_color2));
            tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
            tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (specPostion > -1) {
            specPostion = -1;
            tv_filt_spe.setText("规格");
            tv_filt_spe.setTextColor(getResources().getColor(R.color.text_black_color2));
            tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
            tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        try {
            // Existing brand and spec lists are emptied first, so rebuilding does not duplicate
            // brands from an earlier response.
            if (isRefresh) {//当前为刷新品牌和规格数据，则先将categoryData中的品牌数据清空
                for (int i = 0; i < categoryData.size(); i++) {
                    if (categoryData.get(i).getBrandList() != null) {
                        categoryData.get(i).getBrandList().clear();
                    }
                    if (categoryData.get(i).getSpecList() != null) {
                        categoryData.get(i).getSpecList().clear();
                    }
                }
                List<StoreBrandBean> stBrandBeanList = getBrandResultBean.getData();
                //将新获取的品牌数据赋值到categoryData这
                for (int i = 0; i < stBrandBeanList.size(); i++) {
                    for (int j = 0; j < categoryData.size(); j++) {
                        List<CategoryBean> brandBeanList = categoryData.get(j).getBrandList();
                        if (brandBeanList == null) {
                            brandBeanList = new ArrayList<>();
                        }
                        // The second comma-separated part of parentIds is the parent key matched
                        // against brand types; for example "a,b,c" gives "b". With fewer than two
                        // parts, pId stays empty.
                        String[] parentId = categoryData.get(j).getParentIds().split(",");
                        String pId = "";
                        if (parentId.length > 1) {
                            pId = parentId[1];
                        }
                        // A brand joins every category whose pId appears in its comma-separated
                        // brandType, so one brand can be added to several categories.
                        if (Arrays.asList(stBrandBeanList.get(i).getBrandType().split(",")).contains(pId)) {
                            //应该属于此种类
                            CategoryBean brandDataBean = new CategoryBean();
                            brandDataBean.setId(stBrandBeanList.get(i).getId());
                            brandDataBean.setName(stBrandBeanList.get(i).getBrandName());
                            brandBeanList.add(brandDataBean);
                            categoryData.get(j).setBrandList(brandBeanList);
                        }
                    }

                }
            }
            //将选取到的分类 的准备得品牌和规格数据加载到品牌列表中
            brandData.clear();
            // Null lists are replaced with empty ones stored back on the category. addAll then
            // never receives null, and later lookups get the same list.
            if (categoryData.get(categotyPostion).getBrandList() == null) {
                categoryData.get(categotyPostion).setBrandList(new ArrayList<CategoryBean>());
            }
            brandData.addAll(categoryData.get(categotyPostion).getBrandList());
            specData.clear();
            if (categoryData.get(categotyPostion).getSpecList() == null) {
                categoryData.get(categotyPostion).setSpecList(new ArrayList<CategoryBean>());
            }
            specData.addAll(categoryData.get(categotyPostion).getSpecList());

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "数据获取异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Result handler for material requests. Codes "008" and "0" finish the pull or load state,
     * clear the list when requestType is 1, and append the page's records. "015" only ends
     * load-more with a toast. Other codes go straight to the empty-state check.
     */
    @Override
    public void getMaterialSuccuss(MaterialsResultBean materialsResultBean, int requestType) {
        dissLoading();
        // This branch returns before the empty-state check, so the empty view keeps whatever state
        // it had before.
        if (materialsResultBean.getErrorCode().equals("008")) {//服务器未返回值
            if (requestType == 1) {//刷新
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();
                }
                materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) {
                    materialFragmentRefresh.finishLoadmore();
                }
            }
            materialsDatas.addAll(materialsResultBean.getData().getRecords());
            singleReAdpt.notifyDataSetChanged();
            return;
        } else if (materialsResultBean.getErrorCode().equals("015")) {//没有更多数据
            materialFragmentRefresh.finishLoadmore();
            ToastUtils.show("暂无更多数据");
            return;
        } else if (materialsResultBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (requestType == 1) {//刷新
                if (materialFragmentRefresh.isRefreshing()) {
                    materialFragmentRefresh.finishRefresh();
                }
                materialsDatas.clear();
            } else {
                if (materialFragmentRefresh.isLoading()) {
                    materialFragmentRefresh.finishLoadmore();
                }
            }
            // A missing data object leaves the list as it is after the clear, so a refresh with no
            // data ends up empty.
            if (materialsResultBean.getData() != null) {
                materialsDatas.addAll(materialsResultBean.getData().getRecords());
            }
            singleReAdpt.notifyDataSetChanged();
        }
        // Shows the empty view in place of the grid whenever the list holds zero items after this
        // response.
        int size = materialsDatas.size();
        if (size == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean materialClassifyBean) {

    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean materialsFzResultBean, int requestType) {

    }

    @Override
    public void checkBuyerSuccuss(CheckCard merchantResultBean, int which) {

    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean materialResultBean) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean materialResultBean) {

    }

    /**
     * Passes the category data to the side drawer when the code is "0"; other codes only hide the
     * loading indicator.
     */
    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean brandCategoryBean) {
        dissLoading();
        if (brandCategoryBean.getErrorCode().equals("0")) {
            try {
                categoryBean = brandCategoryBean.getBody().getData();
                drawerPopupView.setData(categoryBean);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "数据获取异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getBrandDetailsFail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * On success, a confirmation dialog appears only for login types 1 and 4; types 2 and 3
     * succeed silently. A failure shows the server's message.
     */
    @Override
    public void addShopCardSuccuss(Active money) {

        if (money.getErrorCode().equals("0")) {
            switch (Constant.loginType) {
                case 2:
                    break;
                case 1:
                    SelfDimissDialogUtils.showDimissDialog(getActivity(), getSupportFragmentManager(), "加入购物车成功");
                    break;
                case 3:
                    break;
                case 4:
                    SelfDimissDialogUtils.showDimissDialog(getActivity(), getSupportFragmentManager(), "加入购物车成功");
                    break;
            }
        } else {
            ToastUtils.show(money.getMsg());
        }


    }

    @Override
    public void addShopCArdFail(String smg) {
        ToastUtils.show(smg);
    }

    @Override
    public void getFenLeiSuccuss(MerchantBean merchantBean, int requestType) {

    }

    private MyHandler myHandler;

    /**
     * Handler() binds to the Looper of the thread that creates it. Both creation points run in
     * click handlers on the main thread, so its messages may update views directly.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 carries the picked option's index. Only that option is marked checked,
                // the popup closes, and tv_sort_def takes the option's name. Index 0 maps to sort
                // code 1 and any other index to 7.
                case 1:
                    int position = (int) msg.obj;
                    for (int i = 0; i < mSalesVolumes.size(); i++) {
                        if (i == position) {
                            mSalesVolumes.get(i).setChecked(true);
                        } else {
                            mSalesVolumes.get(i).setChecked(false);
                        }
                    }
                    if (sVpopWindow != null && sVpopWindow.isShowing())
                        sVpopWindow.dismiss();
                    tv_sort_def.setText(mSalesVolumes.get(position).getName());
                    tv_sort_def.setTextColor(getResources().getColor(R.color.black13));
                    tv_sort_def.setTypeface(null, Typeface.BOLD);
                    iv_sort_def.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                    if (position == 0) {//综合
                        sortTypeNew = 1;
                    } else {//新品
                        sortTypeNew = 7;
                    }
                    showLoading(NewMaterials3Activity.this);
                    refreshMaterialDataNew();
                    break;
                // Message 100 keeps the drawer's cache so reopening shows the same choices. It
                // stores the request that refreshMaterialDataNew reads, highlights the filter
                // icon, and reloads page 1.
                case 100://筛选的回调
                    requestType = 1;
                    pageNo = 1;
                    ScreenInfoRequest request = null;
                    if (popup != null) {
                        cacheInfo = popup.getCacheInfo();
                    }
                    // request is replaced only when obj is a ScreenInfoRequest; otherwise the
                    // previously applied filter stays in force.
                    if (msg.obj != null && msg.obj instanceof ScreenInfoRequest) {
                        request = (ScreenInfoRequest) msg.obj;
                        NewMaterials3Activity.this.request = request;
                    }
                    iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_sel);
                    tv_sort_filt.setTextColor(getResources().getColor(R.color.black13));
                    tv_sort_filt.setTypeface(null, Typeface.BOLD);
                    showLoading(NewMaterials3Activity.this);
                    refreshMaterialDataNew();
                    break;
                // Message 101 drops the cached drawer state and unhighlights the filter icon, then
                // reloads page 1 with whatever request obj carries.
                case 101:
                    cacheInfo = null;
                    requestType = 1;
                    pageNo = 1;
                    ScreenInfoRequest request2 = null;
                    if (msg.obj != null && msg.obj instanceof ScreenInfoRequest) {
                        request2 = (ScreenInfoRequest) msg.obj;
                        NewMaterials3Activity.this.request = request2;
                    }
                    iv_sort_filt_icon.setImageResource(R.mipmap.icon_filter_unsel);
                    tv_sort_filt.setTextColor(getResources().getColor(R.color.color_666));
                    tv_sort_filt.setTypeface(null, Typeface.NORMAL);
                    showLoading(NewMaterials3Activity.this);
                    refreshMaterialDataNew();
                    break;
            }
        }
    }

    /**
     * Toggles the shared dropdown. A second tap closes it and restores bar styles through
     * dissPopWindow. Otherwise position 1, 2 or 3 picks the category, brand or spec bar to open
     * below, and popupWindow.show receives the bar's zero-based index.
     */
    public void setSelectState(int position) {
        if (popupWindow.hasShowing()) {
            dissPopWindow();
            popupWindow.hidden();
        } else {
            switch (position) {
                case 1:
                    // The open bar gets the clicked background, an up arrow, zero bottom margin
                    // and 20dp bottom padding. The other two keep a 12dp bottom margin and show
                    // the green background only when they hold a pick.
                    tv_filt_category.setBackgroundResource(R.drawable.filt_click);
                    Drawable drawable22 = getResources().getDrawable(R.drawable.arrow_up_sel);
                    tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable22, null);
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
                    // dip2px turns 16dp into 32 pixels at density 2.0 (16 × 2 + 0.5 = 32.5,
                    // truncated).
                    tv_filt_category.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 20f));
                    params1.setMargins(0, 0, 0, 0);
                    tv_filt_category.setLayoutParams(params1);
                    params2.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_brand.setLayoutParams(params2);
                    params3.setMargins(0, 0, 0, dip2px(this, 12f));
                    tv_filt_spe.setLayoutParams(params3);
                    popupWindow.initPopupWindow(this, tv_filt_category, R.layout.item_materials_popwindow, categoryData, categotyPostion, 1);
                    popupWindow.show(0);
                    break;
                case 2:
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_click);
                    Drawable drawable3 = getResources().getDrawable(R.drawable.arrow_up_unsel);
                    // The brand arrow is highlighted only when a brand is already picked;
                    // otherwise it stays in the unselected style.
                    if (brandPostion > -1) {
                        drawable3 = getResources().getDrawable(R.drawable.arrow_up_sel);
                    }
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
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
                case 3:
                    if (brandPostion > -1) {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
                    }
                    tv_filt_spe.setBackgroundResource(R.drawable.filt_click);
                    Drawable drawable4 = getResources().getDrawable(R.drawable.arrow_up_unsel);
                    if (specPostion > -1) {
                        drawable4 = getResources().getDrawable(R.drawable.arrow_up_sel);
                    }
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable4, null);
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
     * Toggles the subsidy-mode category picker. The arrow is set to up on every call, including
     * the call that hides the picker.
     */
    public void setCateroryState() {
        iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_gray_up);
        if (popupWindowCate.hasShowing()) {
            popupWindowCate.hidden();
        } else {
            // Passes both the second- and third-level indexes so the picker can mark the current
            // choice; type code 11 matches case 11 of refreshMaterialData(int,int).
            popupWindowCate.initPopupWindow(this, tv_filt_category_new, R.layout.item_materials_popwindow_cate, categoryData, categotyPostion, categoty3Postion, 11);
            popupWindowCate.show(0);
        }
    }

    /**
     * Restores the bar styling after a dropdown closes. In subsidy mode, the category arrow is
     * highlighted while any category level is chosen.
     */
    public void dissPopWindow() {
        if(isBt){
            if(categoty3Postion!=-1){
                iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
            }else{
                if(categotyPostion !=-1){
                    iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                }else{
                    iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                }
            }
        }else{
            // In the other modes, all three bars return to 8dp vertical padding and a 12dp bottom
            // margin. The brand and spec bars turn green only when they hold a pick.
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
            Drawable drawable3 = getResources().getDrawable(R.drawable.arrow_down_unsel);
            if (brandPostion > -1) {
                drawable = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
            }
            if (specPostion > -1) {
                drawable3 = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
            }
            Drawable drawable2 = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
            tv_filt_category.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
            tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable3, null);
            tv_filt_category.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));
            tv_filt_brand.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));
            tv_filt_spe.setPadding(dip2px(this, 16f), dip2px(this, 8f), dip2px(this, 16f), dip2px(this, 8f));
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
    }

    @Override
    protected void onToLogin() {
    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol gsonBaseProtocol) {

    }

    @Override
    public void shelvesServiceFail(String msg) {
    }

    @Override
    public void initListener() {
    }

    /**
     * Replaces the contents of storeBrandBean in place when the code is "0" and data is present.
     * On any other result, the previous brand list stays.
     */
    @Override
    public void getBrandInfoNew(GetBrandResultBean getBrandResultBean) {
        dissLoading();
        if (getBrandResultBean.getErrorCode().equals("0")) {
            if (getBrandResultBean.getData() != null) {
                if (storeBrandBean == null) {
                    storeBrandBean = new ArrayList<>();
                }
                if (storeBrandBean.size() > 0) {
                    storeBrandBean.clear();
                }
                storeBrandBean.addAll(getBrandResultBean.getData());
            }
        }
    }

    /**
     * Sort code sent as "sortType". It is 0 until the user chooses; the popup sets 1 or 7, the
     * price toggle sets 3 to 6, and the sales bar sets 9.
     */
    private int sortTypeNew;//排序类型

    /**
     * Filter drawer last opened; MyHandler reads its cache after the drawer reports message 100.
     */
    private ScreenDrawerPopup popup;
    /**
     * Filter last applied from the drawer. It stays null until the first apply, and
     * refreshMaterialDataNew adds filter keys only while it is set.
     */
    private ScreenInfoRequest request;
    private ScreenCacheInfo cacheInfo;//缓存数据

    /**
     * Builds the material request from the current page, sort code, mode, category choice,
     * keyword, city and drawer filters. The page size is fixed at 10. The presenter's answer comes
     * back through getMaterialSuccuss.
     */
    private void refreshMaterialDataNew() {
        if(parmars==null){
            parmars = new HashMap<>();
        }
        // Cleared on every call, so keys from an earlier query, such as a removed keyword or price
        // limit, are not sent again.
        parmars.clear();
        parmars.put("current", pageNo);
        parmars.put("size", "10");//一页的个数
        parmars.put("sortType", sortTypeNew);//排序
        // Subsidy mode sends only the most specific chosen level. With nothing chosen it sends
        // categoryaId of the tab; with a second level, categorybId; with a third level,
        // categorycId.
        if (isBt) {//补贴
            parmars.put("subsidy", 1);//补贴商品
            if (categotyPostion == -1) {//主页分类
                parmars.put("categoryaId", categoryBeanAll.get(curIndex).getId());
            } else if (categoty3Postion == -1) {
                parmars.put("categorybId", categoryData.get(categotyPostion).getId());
            } else {//三级分类
                parmars.put("categorycId", categoryData.get(categotyPostion).getCategoryList().get(categoty3Postion).getId());
            }
        } else if (isStore) {//店铺搜索
            parmars.put("merchantId", merchantId);
        }else{
            // In the default mode, the chosen second-level category id is sent under categorycId
            // only when isSelfSupport is 0.
            if (isSelfSupport == 0) {
                parmars.put("categorycId", categoryData.get(categotyPostion).getId());//分类ID
            }
        }
        parmars.put("materialsType",  "1");//1 是主材查询  2是辅材查询
        String productKeyWord = ViewUtils.getTextValue(etSearchMaterials);//搜索框的关键字
        // The keyword is read from the search view, not from searchContent, and an empty keyword
        // sends no name key.
        if (!TextUtils.isEmpty(productKeyWord)) {
            parmars.put("name", productKeyWord);//产品名称
        }
        // The built-in city id and substation are used unless the account's store provides them.
        // Any exception while reading the account keeps the fallback city.
        String cityId = "430100";//市
        String substationld = "1";//分站地址
        try {
            if (Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCityId() != null)
                cityId = Constant.accountResult.getData().getStore().getCityId();
        } catch (Exception e) {
        }
        parmars.put("cityId", cityId);
        // Outside subsidy mode, the substation becomes empty when the store or its substation is
        // missing, or when reading them throws. In subsidy mode it keeps the built-in value.
        if (!isBt) {
            try {
                if (Constant.accountResult.getData().getStore() != null && Constant.accountResult.getData().getStore().getCitySubstation() != null)
                    substationld = Constant.accountResult.getData().getStore().getCitySubstation();
                else
                    substationld = "";
            } catch (Exception e) {
                substationld = "";
            }
        }
        parmars.put("substationld", substationld);
        // 是否是自售品，默认传0
        parmars.put("isOneSell", "0");

        // 以下为筛选涉及的字段
        if (request != null) {
            // Login type 4 filters by supply price; every other login type filters by sell price.
            // Each limit is sent only when the drawer set it.
            int loginType = SpUtils.getInstance(this).getLoginType();
            if (request.getPriceMin() != null) {
                if (loginType == 4) {
                    parmars.put("priceSupplyMin", request.getPriceMin());//底价低
                } else {
                    parmars.put("priceSellMin", request.getPriceMin());//销售价低
                }
            }
            if (request.getPriceMax() != null) {
                if (loginType == 4) {
                    parmars.put("priceSupplyMax", request.getPriceMax());//底价高
                } else {
                    parmars.put("priceSellMax", request.getPriceMax());//销售价高
                }
            }
            // Brand and attribute filters are sent only when non-empty and only when isSelfSupport
            // is 0.
            if (!TextUtils.isEmpty(request.getBrandIds()) && isSelfSupport == 0) {
                parmars.put("brandIds", request.getBrandIds());//品牌列表
            }
            if (!TextUtils.isEmpty(request.getAttrDataStr()) && isSelfSupport == 0) {
                parmars.put("attrDataStr", request.getAttrDataStr());//其他筛选项参数
            }
        }
        presenter.getMaterialInfo3New(parmars, requestType, isSelfSupport);
    }

    /**
     * Older request path. Brand-hall mode sends the brand name from the intent with materials type
     * "3". Otherwise it resolves brandName and specId from the brand and spec picks and sends the
     * chosen second-level category with materialsType. The Log line tags each call.
     */
    private void refreshMaterialData() {
        Log.e("刷新主材数据  已废弃", "refreshMaterialData");
        if (isBrandHall) {//品牌厅获取数据
            presenter.getMaterialInfo3(pageNo, searchContent, "", merchantId, brandName, categoryId, specId, "0", "3", requestType, sortType);
        } else {
            if (brandPostion > -1) {
                brandName = brandData.get(brandPostion).getName();
            } else {
                brandName = "";
            }
            if (specPostion > -1) {
                specId = specData.get(specPostion).getId();
            } else {
                specId = "";
            }
            presenter.getMaterialInfo3(pageNo, searchContent, "", merchantId, brandName, categoryData.get(categotyPostion).getId(), specId, "0", materialsType, requestType, sortType);

        }
    }

    /**
     * Stores the category and spec ids and reloads page 1 through the older request with materials
     * type "3".
     */
    public void refreshMaterialData(String categoryId, String specID) {
        this.categoryId = categoryId;
        this.specId = specID;
        requestType = 1;
        pageNo = 1;
        presenter.getMaterialInfo3(pageNo, searchContent, "", merchantId, brandName, categoryId, specID, "0", "3", requestType, sortType);

    }

    /**
     * Applies a pick from the subsidy category picker and reloads page 1. The label shows the
     * third-level name when one is chosen, else the second-level name, else the default label.
     */
    public void refreshMaterialData3(int categotyPostion, int categoty3Postion, int categoty4Postion) {
        requestType = 1;
        pageNo = 1;
        this.categotyPostion = categotyPostion;
        this.categoty3Postion = categoty3Postion;
        if (categoty3Postion != -1) {
            tv_filt_category_new.setText(categoryData.get(categotyPostion).getCategoryList().get(categoty3Postion).getName());
            tv_filt_category_new.setTextColor(getResources().getColor(R.color.black13));
            tv_filt_category_new.setTypeface(null, Typeface.BOLD);
            iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
        } else {
            if (categotyPostion != -1) {
                tv_filt_category_new.setText(categoryData.get(categotyPostion).getName());
                tv_filt_category_new.setTextColor(getResources().getColor(R.color.black13));
                tv_filt_category_new.setTypeface(null, Typeface.BOLD);
                iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
            } else {
                tv_filt_category_new.setText("分类");
                tv_filt_category_new.setTextColor(getResources().getColor(R.color.color_666));
                tv_filt_category_new.setTypeface(null, Typeface.NORMAL);
                iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
            }
        }
        refreshMaterialDataNew();
    }

    /**
     * Applies a pick from the dropdowns; whichType selects the bar, and a position of -1 clears a
     * brand or spec pick. Cases 1 to 3 reload through the older request, and case 11 through
     * refreshMaterialDataNew.
     */
    public void refreshMaterialData(int categotyPostion, int whichType) {
        requestType = 1;
        pageNo = 1;
        switch (whichType) {
            case 1://一级
                // this.categotyPostion still holds the old index here, so its flag is cleared
                // before the field is overwritten. It must not be -1 at this point.
                categoryData.get(this.categotyPostion).setChoice(false);
                this.categotyPostion = categotyPostion;
                categoryData.get(this.categotyPostion).setChoice(true);
                tv_filt_category.setText(categoryData.get(categotyPostion).getName());
                // Brand and spec lists belong to the category, so switching category drops any
                // brand or spec pick and reloads both lists from the new category.
                refreshBrandAndSpecData(null, false);
                refreshMaterialData();
                break;
            case 2:
                // The old brand's choice flag is cleared before the index moves, so at most one
                // brand entry stays marked.
                if (brandPostion > -1) {
                    brandData.get(brandPostion).setChoice(false);
                }
                this.brandPostion = categotyPostion;
                if (brandPostion > -1) {
                    brandData.get(brandPostion).setChoice(true);
                    tv_filt_brand.setText(brandData.get(brandPostion).getName());
                    tv_filt_brand.setTextColor(getResources().getColor(R.color.oranange_color));
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick_green);
                    Drawable drawable = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    tv_filt_brand.setText("品牌");
                    tv_filt_brand.setTextColor(getResources().getColor(R.color.text_black_color2));
                    tv_filt_brand.setBackgroundResource(R.drawable.filt_unclick);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
                    tv_filt_brand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                refreshMaterialData();
                break;
            case 3:
                if (specPostion > -1) {
                    specData.get(specPostion).setChoice(false);
                }
                this.specPostion = categotyPostion;
                if (specPostion > -1) {
                    specData.get(specPostion).setChoice(true);
                    tv_filt_spe.setText(specData.get(specPostion).getName());
                    tv_filt_spe.setTextColor(getResources().getColor(R.color.oranange_color));
                    tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick_green);
                    Drawable drawable = getResources().getDrawable(R.drawable.ddxq_icon_arrow_z_down);
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    tv_filt_spe.setText("规格");
                    tv_filt_spe.setTextColor(getResources().getColor(R.color.text_black_color2));
                    tv_filt_spe.setBackgroundResource(R.drawable.filt_unclick);
                    Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_unsel);
                    tv_filt_spe.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                refreshMaterialData();
                break;
            case 11:
                categoryData.get(this.categotyPostion).setChoice(false);
                this.categotyPostion = categotyPostion;
                categoryData.get(this.categotyPostion).setChoice(true);
                tv_filt_category_new.setText(categoryData.get(categotyPostion).getName());
                tv_filt_category_new.setTextColor(getResources().getColor(R.color.black13));
                tv_filt_category_new.setTypeface(null, Typeface.BOLD);
                iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                refreshMaterialDataNew();
                break;
        }

    }

    /**
     * Forwards a filter pick to the side drawer. Types 1 to 5 pass through unchanged, and any
     * other type is ignored.
     */
    public void refreshFiltData(int type, int position) {
        switch (type) {
            case 1:
                drawerPopupView.refreshData(1, position);
                break;
            case 2:
                drawerPopupView.refreshData(2, position);
                break;
            case 3:
                drawerPopupView.refreshData(3, position);
                break;
            case 4:
                drawerPopupView.refreshData(4, position);
                break;
            case 5:
                drawerPopupView.refreshData(5, position);
                break;
        }
    }

    /**
     * Handles category loading in two stages, split by requestId. Stage "1" stores the top-level
     * list and fetches the children of tab curIndex with isCallBack true. The other stage converts
     * those children, caches them in the tab, rebuilds the tabs when isCallBack is true, and loads
     * attributes, brands and the first material page.
     */
    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean materialCategoryBean, String requestId,boolean isCallBack) {
        dissLoading();
        if(requestId.equals("1")){
            // "008" clears the tab strip and stops, so no child or material request follows.
            if (materialCategoryBean.getErrorCode().equals("008")) {//服务器未返回值
                leftList.clear();
                leftAdapter.notifyDataSetChanged();
                return;
            } else if (materialCategoryBean.getErrorCode().equals("0")) {
                categoryBeanAll=materialCategoryBean.getData();
                showLoading(getActivity());
                presenter.getMaterialCategoryListDataById(isBt,categoryBeanAll.get(curIndex).getId(), true, 1);
            }
        }else{
            // This path requests materials even when the code is not "0", using whatever
            // categoryData held before.
            String errorCode = materialCategoryBean.getErrorCode();
            if (errorCode.equals("0")) {
                List<MaterialCategoryBean.DataBean> data = materialCategoryBean.getData();
                List<CategoryBean> date = new ArrayList<>();
                // Each child becomes a CategoryBean carrying its id, name, parentIds and logo,
                // with its third-level list carried over as it is.
                for (int i = 0; i < data.size(); i++) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(data.get(i).getId());
                    categoryBean.setName(data.get(i).getName());
                    categoryBean.setParentIds(data.get(i).getParentIds());
                    categoryBean.setLogoUrl(data.get(i).getLogoUrl());
                    categoryBean.setCategoryList(data.get(i).getCategoryList());
                    date.add(categoryBean);
                }
                categoryBeanAll.get(curIndex).setCategoryList(date);
                categoryData=date;
                refreshDate(isCallBack);
                getAttrData();
                // With no second level chosen, the brand list loads for the whole tab; otherwise
                // it loads for the chosen second-level category.
                if (categotyPostion == -1) {
                    tv_filt_category_new.setText("分类");
                    tv_filt_category_new.setTextColor(getResources().getColor(R.color.color_666));
                    tv_filt_category_new.setTypeface(null, Typeface.NORMAL);
                    iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_gray_down);
                    presenter.getBrandInfoNew(categoryBeanAll.get(curIndex).getId());
                } else {
                    tv_filt_category_new.setText(categoryData.get(categotyPostion).getCategoryList().get(categoty3Postion).getName());
                    tv_filt_category_new.setTextColor(getResources().getColor(R.color.black13));
                    tv_filt_category_new.setTypeface(null, Typeface.BOLD);
                    iv_sort_def_c.setImageResource(R.drawable.ddxq_icon_arrow_z_down);
                    presenter.getBrandInfoNew(categoryData.get(categotyPostion).getId());
                }
            }
            showLoading(this);
            refreshMaterialDataNew();
        }

    }

    /**
     * Result of a whole-list category request. "008" empties the tabs and shows the empty view;
     * "0" stores the list and rebuilds the tabs.
     */
    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean materialCategoryBean) {
        dissLoading();
        if (materialCategoryBean.getErrorCode().equals("008")) {//服务器未返回值
            if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();
            }
            leftList.clear();
            leftAdapter.notifyDataSetChanged();
            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);
            return;
        } else if (materialCategoryBean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();
            }
            categoryBeanAll=materialCategoryBean.getData();
            refreshDate(true);
        }
    }

    /**
     * Rebuilds the tab strip only when isCallBack is true. Each top-level category takes the icon
     * at the same index in rec, so the list must hold no more than eleven entries.
     */
    private void refreshDate(boolean isCallBack) {
        if(isCallBack){
            int[] rec = {R.drawable.fl1, R.drawable.fl2, R.drawable.fl3, R.drawable.fl4, R.drawable.fl5, R.drawable.fl6, R.drawable.fl7, R.drawable.fl8, R.drawable.fl9
                    , R.drawable.fl10, R.drawable.fl11};
            leftList.clear();
            for (int i = 0; categoryBeanAll!=null&&i < categoryBeanAll.size(); i++) {
                leftList.add(new SampleEntity(categoryBeanAll.get(i).getId(), categoryBeanAll.get(i).getName(),categoryBeanAll.get(i).getLogoUrl(), rec[i]));
            }
            leftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the same attrDataList instance and clears and refills it on code "0". Any other result
     * leaves the previous attributes in place.
     */
    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean brandAttrBean) {
        if (brandAttrBean != null && brandAttrBean.getErrorCode().equals("0")) {
            // 此处对筛选第二部分的数据进行赋值
            if (attrDataList == null) {
                attrDataList = new ArrayList<>();
            }
            if (attrDataList.size() > 0) {
                attrDataList.clear();
            }
            if (brandAttrBean.getData() != null && brandAttrBean.getData().getAttrDataList() != null && brandAttrBean.getData().getAttrDataList().size() > 0) {
                attrDataList.addAll(brandAttrBean.getData().getAttrDataList());
            }

        }
    }

    private List<BrandAttrBean.DataBean.AttrDataListBean> attrDataList;

    private void makeTestData() {
        BrandAttrBean brandAttrBean = JsonUtil.parseJsonToBean("{\"code\":0,\"msg\":\"成功\",\"data\":{\"id\":\"76d1afcff2196b280071a761f0cf12a0\",\"createBy\":null,\"createDate\":\"2020-11-13 09:58:48\",\"updateBy\":\"1\",\"updateDate\":\"2020-11-13 10:20:45\",\"remarks\":null,\"delFlag\":\"0\",\"classificationName\":\"浴室柜\",\"sortNo\":200,\"attrs\":\"安装方式,材质,风格,表面工艺,环保等级\",\"type\":\"1\",\"categoryaId\":\"80942a00c5ae4ca087fc599007428419\",\"categorybId\":\"375462e9689d45fc8697208cf1487568\",\"categorycId\":\"58c1784ebc1642fe8fa6250398e74f20\",\"attrDataList\":[{\"id\":\"e6811c1a48177a6a44b58d811d1d9a60\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 09:59:31\",\"updateBy\":\"1\",\"updateDate\":\"2020-11-13 10:20:15\",\"remarks\":null,\"delFlag\":\"0\",\"classificationId\":\"76d1afcff2196b280071a761f0cf12a0\",\"attrName\":\"安装方式\",\"attrValue\":\"[{\\\"id\\\":\\\"839b44bc3434e4b21332fdefe79119fb\\\",\\\"attrName\\\":\\\"悬挂式\\\",\\\"sort\\\":300},{\\\"id\\\":\\\"01da77e0265f6380f5bdbfc800f2db60\\\",\\\"attrName\\\":\\\"落地式\\\",\\\"sort\\\":1},{\\\"id\\\":\\\"b8f23ab98f3d18e04d230a5cbd8bfc77\\\",\\\"attrName\\\":\\\"其他\\\",\\\"sort\\\":0}]\",\"sortNo\":500,\"isMandatory\":0,\"attrDataValueList\":[{\"id\":\"839b44bc3434e4b21332fdefe79119fb\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:15\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"e6811c1a48177a6a44b58d811d1d9a60\",\"attrName\":\"悬挂式\",\"sort\":300,\"flag\":0},{\"id\":\"01da77e0265f6380f5bdbfc800f2db60\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:20:15\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"e6811c1a48177a6a44b58d811d1d9a60\",\"attrName\":\"落地式\",\"sort\":1,\"flag\":0},{\"id\":\"b8f23ab98f3d18e04d230a5cbd8bfc77\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:15\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"e6811c1a48177a6a44b58d811d1d9a60\",\"attrName\":\"其他\",\"sort\":0,\"flag\":0}],\"joinType\":null,\"values\":[]},{\"id\":\"27b327798261c3f7806c410c7f7f1f73\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 09:59:52\",\"updateBy\":\"1\",\"updateDate\":\"2020-11-13 10:20:32\",\"remarks\":null,\"delFlag\":\"0\",\"classificationId\":\"76d1afcff2196b280071a761f0cf12a0\",\"attrName\":\"材质\",\"attrValue\":\"[{\\\"id\\\":\\\"67e44747b12228816b1865508ebe12ef\\\",\\\"attrName\\\":\\\"实木颗粒板\\\",\\\"sort\\\":600},{\\\"id\\\":\\\"535adb8b6aa08dbe7e66a5e2be9f3f8c\\\",\\\"attrName\\\":\\\"PVC\\\",\\\"sort\\\":500},{\\\"id\\\":\\\"d8a6e85f7a0203125271f1075244843b\\\",\\\"attrName\\\":\\\"模压板\\\",\\\"sort\\\":500},{\\\"id\\\":\\\"3c42640be65409464bc6a208819be5ad\\\",\\\"attrName\\\":\\\"铝合金\\\",\\\"sort\\\":200},{\\\"id\\\":\\\"019791829e70872ed0a501a5485af298\\\",\\\"attrName\\\":\\\"烤漆\\\",\\\"sort\\\":30},{\\\"id\\\":\\\"0d4530e1208c2f812b9fa2283381014d\\\",\\\"attrName\\\":\\\"实木\\\",\\\"sort\\\":20},{\\\"id\\\":\\\"5c5d25a689c1cb2d2e421ffe9b4c34b4\\\",\\\"attrName\\\":\\\"不锈钢\\\",\\\"sort\\\":20},{\\\"id\\\":\\\"cae023986d0bc2b9963f7cd8ea313c70\\\",\\\"attrName\\\":\\\"其他\\\",\\\"sort\\\":0}]\",\"sortNo\":400,\"isMandatory\":0,\"attrDataValueList\":[{\"id\":\"67e44747b12228816b1865508ebe12ef\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"实木颗粒板\",\"sort\":600,\"flag\":0},{\"id\":\"535adb8b6aa08dbe7e66a5e2be9f3f8c\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"PVC\",\"sort\":500,\"flag\":0},{\"id\":\"d8a6e85f7a0203125271f1075244843b\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"模压板\",\"sort\":500,\"flag\":0},{\"id\":\"3c42640be65409464bc6a208819be5ad\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"铝合金\",\"sort\":200,\"flag\":0},{\"id\":\"019791829e70872ed0a501a5485af298\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"烤漆\",\"sort\":30,\"flag\":0},{\"id\":\"0d4530e1208c2f812b9fa2283381014d\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"实木\",\"sort\":20,\"flag\":0},{\"id\":\"5c5d25a689c1cb2d2e421ffe9b4c34b4\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"不锈钢\",\"sort\":20,\"flag\":0},{\"id\":\"cae023986d0bc2b9963f7cd8ea313c70\",\"createBy\":null,\"createDate\":\"2020-11-13 10:20:32\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"27b327798261c3f7806c410c7f7f1f73\",\"attrName\":\"其他\",\"sort\":0,\"flag\":0}],\"joinType\":null,\"values\":[]},{\"id\":\"c762b721c72733437d064d136f8c4528\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:07:37\",\"updateBy\":\"1\",\"updateDate\":\"2020-11-13 10:20:45\",\"remarks\":null,\"delFlag\":\"0\",\"classificationId\":\"76d1afcff2196b280071a761f0cf12a0\",\"attrName\":\"风格\",\"attrValue\":\"[{\\\"id\\\":\\\"15edbe90c8292e417b66a5cf7c553641\\\",\\\"attrName\\\":\\\"中式\\\",\\\"sort\\\":30},{\\\"id\\\":\\\"7fe2cfff83e293cec7563d1b1a24cfe7\\\",\\\"attrName\\\":\\\"欧式\\\",\\\"sort\\\":20},{\\\"id\\\":\\\"1ccdc8b0a618f7317a198e7d728692b1\\\",\\\"attrName\\\":\\\"现代简约\\\",\\\"sort\\\":10}]\",\"sortNo\":320,\"isMandatory\":0,\"attrDataValueList\":[{\"id\":\"15edbe90c8292e417b66a5cf7c553641\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:20:45\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"c762b721c72733437d064d136f8c4528\",\"attrName\":\"中式\",\"sort\":30,\"flag\":0},{\"id\":\"7fe2cfff83e293cec7563d1b1a24cfe7\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:20:45\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"c762b721c72733437d064d136f8c4528\",\"attrName\":\"欧式\",\"sort\":20,\"flag\":0},{\"id\":\"1ccdc8b0a618f7317a198e7d728692b1\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:20:45\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"c762b721c72733437d064d136f8c4528\",\"attrName\":\"现代简约\",\"sort\":10,\"flag\":0}],\"joinType\":null,\"values\":[]},{\"id\":\"581aff7b198ee322ee0f60ac2909c2d1\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:08:31\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"classificationId\":\"76d1afcff2196b280071a761f0cf12a0\",\"attrName\":\"表面工艺\",\"attrValue\":\"[{\\\"attrName\\\":\\\"平板\\\",\\\"sort\\\":\\\"1\\\"},{\\\"attrName\\\":\\\"雕花\\\",\\\"sort\\\":\\\"20\\\"}]\",\"sortNo\":300,\"isMandatory\":0,\"attrDataValueList\":[{\"id\":\"9fde45dcbcb8819cfa55ab1d65ea3cdc\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:08:31\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"581aff7b198ee322ee0f60ac2909c2d1\",\"attrName\":\"雕花\",\"sort\":20,\"flag\":0},{\"id\":\"3ed434f306f2dd89c41cea437a7f8a22\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:08:31\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"581aff7b198ee322ee0f60ac2909c2d1\",\"attrName\":\"平板\",\"sort\":1,\"flag\":0}],\"joinType\":null,\"values\":[]},{\"id\":\"b410342901f93e480344fd66d5e3df1a\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:09:25\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"classificationId\":\"76d1afcff2196b280071a761f0cf12a0\",\"attrName\":\"环保等级\",\"attrValue\":\"[{\\\"attrName\\\":\\\"E2\\\",\\\"sort\\\":\\\"100\\\"},{\\\"attrName\\\":\\\"E1\\\",\\\"sort\\\":\\\"200\\\"},{\\\"attrName\\\":\\\"E0\\\",\\\"sort\\\":\\\"300\\\"}]\",\"sortNo\":0,\"isMandatory\":0,\"attrDataValueList\":[{\"id\":\"5dcb44d3d8f9f29112a55e756a48d5e5\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:09:25\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"b410342901f93e480344fd66d5e3df1a\",\"attrName\":\"E0\",\"sort\":300,\"flag\":0},{\"id\":\"c6931f416e638b83544cb1cd64c71242\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:09:25\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"b410342901f93e480344fd66d5e3df1a\",\"attrName\":\"E1\",\"sort\":200,\"flag\":0},{\"id\":\"860ec083c48f7e846098ec344d76a941\",\"createBy\":\"1\",\"createDate\":\"2020-11-13 10:09:25\",\"updateBy\":null,\"updateDate\":null,\"remarks\":null,\"delFlag\":\"0\",\"attrDataId\":\"b410342901f93e480344fd66d5e3df1a\",\"attrName\":\"E2\",\"sort\":100,\"flag\":0}],\"joinType\":null,\"values\":[]}],\"categoryaName\":null,\"categorybName\":null,\"categorycName\":null}}"
                , BrandAttrBean.class);
        attrDataList = brandAttrBean.getData().getAttrDataList();
    }

    /**
     * Requests the attribute filters for the chosen category. In subsidy mode, that is the tab
     * when nothing is chosen; otherwise it is the third-level entry, so categoty3Postion must be
     * valid whenever categotyPostion is not -1. The default mode uses the chosen second-level
     * entry.
     */
    private void getAttrData() {
        String brandId = "";
        if (isBt) {
            if (categotyPostion == -1) {
                brandId = categoryBeanAll.get(curIndex).getId();
            } else {//三级分类
                brandId=categoryData.get(categotyPostion).getCategoryList().get(categoty3Postion).getId();
            }
        } else {
            brandId = categoryData.get(categotyPostion).getId();
        }
        presenter.getBrandAttrsNew(brandId);
    }

    /**
     * Converts dp to pixels with rounding; for example, 12dp at density 1.5 gives 12 × 1.5 + 0.5 =
     * 18.5, truncated to 18.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
