/*
 * Shows clearance-sale materials in a two-column grid that pages through the presenter. The user
 * can narrow it by category, brand, price order and a search term. Each filter, search, refresh
 * and load-more action stores its value in a field, sets pageNum, and calls the same
 * getClearanceAactivitiesPage request. The success and fail callbacks read pageNum to decide
 * whether to replace or append mList and which refresh indicator to stop. A separate request fills
 * the category and brand lists that the category popup and the lazily built brand popup need.
 * Their choices come back through onSureClick and the confirm button.
 */
package app.vision.com.zbb.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.BrandsBean;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.presenter.SupplyAndDemandPresenter;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.PriceNumberFormatUtils;
import app.vision.com.zbb.view.SupplyAndDemandView;
import app.vision.com.zbb.widget.CategoryPopupWindow;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.CommonUrl;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.pickerimage.utils.ScreenUtil;
import jiguang.chat.utils.ToastUtil;

/**
 * Description：清仓处理
 */
public class ClearanceSaleActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter> implements SupplyAndDemandView, CategoryPopupWindow.OnSureListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    TextView tvCategory;
    EditText etSearch;
    ImageView ivPrice;
    ImageView ivCategory;
    TextView tvBrand;
    ImageView ivBrand;
    TextView imgNoRecord;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    //全部商品品牌
    private List<String> mBrands;
    //材料分类
    private List<ClearanceCategoryAndBrandBean.DataBean.CategoryBean> categorys;
    //商品列表数据
    private List<SADHomeBean.DataBean.ClearanceActivitiesBean> mList;
    /**
     * The adapter is built over the mList instance itself, and the callbacks only clear and refill
     * that list before notifyDataSetChanged, so mList must never be reassigned.
     */
    private SingleReAdpt<SADHomeBean.DataBean.ClearanceActivitiesBean> mAdapter;
    /**
     * This category chooser reports the chosen index back through onSureClick, because the
     * activity passes itself as the listener.
     */
    private CategoryPopupWindow popupWindow = new CategoryPopupWindow();
    /**
     * This page counter is shared by every request path. The result callbacks treat 1 as a fresh
     * list, so any action that changes the query must reset it to 1 before requesting.
     */
    private int pageNum = 1;
    /**
     * These four query values are sent with every page request. An empty brand or category means
     * no filter, which is what the prepended "全部" entry and an empty brand confirm produce.
     */
    private String brandName = "";
    private String categoryId = "";
    private String priceSort = "desc";
    private String materialsName = "";
    //设置分类字段，如果需要用到全部分类的功能，就手动在list的第一条数据加一个“全部”；这样做的好处是如果不需要“全部”的，就不用加
    //记录当前被选中的分类
    private int curPos = 0;
    /**
     * This list wraps each brand name with a selected flag, and the brand popup's adapter and
     * click handlers read and change these flags in place.
     */
    private List<BrandsBean> mBrandList;
    /**
     * The brand popup is created on first use and kept, so its content, adapter and listeners are
     * built only once.
     */
    private PopupWindow mPopupWindow;
    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_clearance_sale;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }


    @Override
    public SupplyAndDemandPresenter createPresenter() {
        return new SupplyAndDemandPresenter(this);
    }

    /**
     * bind must run before initRecyclerView, which uses recyclerView, refresh and etSearch. Then
     * the first page and the filter data are requested independently.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRecyclerView();
        presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
        presenter.getClearanceActivitiesBrandAndCateGory();
    }

    @Override
    public void initData() {

    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        // With auto load-more off, the next page is requested only when the user pulls up.
        refresh.setEnableAutoLoadmore(false);
        mList = new ArrayList<>();
        mAdapter = new SingleReAdpt<SADHomeBean.DataBean.ClearanceActivitiesBean>(this, mList, R.layout.item_clear) {
            @Override
            public void BindAdapterData(BaseReHolder helper, int position, SADHomeBean.DataBean.ClearanceActivitiesBean item) {
                ImageView imgMain = (ImageView) helper.getView(R.id.imgMain);
                TextView tvMaterName = (TextView) helper.getView(R.id.tvMaterName);
                TextView tvCount = (TextView) helper.getView(R.id.item_tv_count);
                TextView tvPrice = (TextView) helper.getView(R.id.item_tv_price);
                // The image path from the item is appended to CommonUrl.IMGOSS with a "/", and the
                // same default drawable is shown while loading and on failure.
                Glide.with(ClearanceSaleActivity.this)
                        .load(CommonUrl.IMGOSS + "/" + item.getMaterials().getImageUrl())
                        .error(R.drawable.default_materials_img)
                        .placeholder(R.drawable.default_materials_img)
                        .into(imgMain);
                tvMaterName.setText(item.getMaterialsName());
                tvPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(item.getPrice()),true));
                tvCount.setText("数量" + item.getMaterialsCount() + "件");
            }
        };
        // The clicked position indexes mList directly, which matches the grid because the adapter
        // displays that same list.
        mAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                BaseUtils.with(getActivity())
                        .put("fromType", 103)
                        .put("materialsId",mList.get(position).getMaterialsId())
                        .put("entranceType", 1)
                        .put("skuId",mList.get(position).getSkuId())
                        .put("seeAllMaterial", false)
                        .put("designSeePrice", false)
                        .into(MaterialsDetails3Activity.class);
            }
        });
        recyclerView.setAdapter(mAdapter);
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, page 1 is showing, so this asks for page 2. If that fails, the fail
                // callback sets pageNum back to 1 so the next pull asks for page 2 again.
                pageNum++;
                presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reuses the current filters and only restarts paging.
                pageNum = 1;
                presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key applies the typed text, so edits not confirmed with search
                // leave materialsName, and with it later refreshes and sorts, on the last searched
                // term.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // This toggles the soft keyboard, which closes it in the usual case where it
                    // is open while the user types.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    materialsName = etSearch.getText().toString();
                    pageNum = 1;
                    presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
                    // Returning true consumes the search action; other editor actions fall
                    // through.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getSadHomeDataSuccess(SADHomeBean sadHomeBean) {

    }

    @Override
    public void getSadHomeDataFail(String msg) {

    }

    @Override
    public void getClearanceAactivitiesPageSuccess(ClearanceSaleBean activityBeans) {
        List<SADHomeBean.DataBean.ClearanceActivitiesBean> records = activityBeans.getData().getRecords();
        // Page 1 replaces the list. Clearing happens before the null/empty check, so an empty
        // first page empties the grid and shows the no-record view.
        if (pageNum == 1) {
            refresh.finishRefresh();
            mList.clear();
            if (records != null&&records.size()>0) {
                mList.addAll(records);
            }
        } else {
            // Later pages append; an empty or null later page leaves the list as it was.
            refresh.finishLoadmore();
            if (records != null&&records.size()>0) {
                mList.addAll(records);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The empty-state view follows the list size after every result, whether it replaced or
        // appended.
        if (mList.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void getClearanceAactivitiesPageFail(String msg) {
        // A failed load-more steps pageNum back so the page that failed is requested again. A
        // failed first page keeps whatever list was already shown.
        if (pageNum == 1) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadmore();
            pageNum--;
        }
        if (mList.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
        ToastUtil.shortToast(this, msg);
    }

    @Override
    public void getPromotionalMaterialsSuccess(PromotionalBean promotionalBean) {

    }

    @Override
    public void getPromotionalMaterialsFail(String msg) {

    }

    @Override
    public void getPromotionalMaterialsBrandSuccess(List<String> brands) {

    }

    @Override
    public void getPromotionalMaterialsBrandFail(String msg) {

    }

    @Override
    public void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> categorys) {

    }

    @Override
    public void getPromotionalMaterialsCateGoryFail(String msg) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean clearanceCategoryBean) {
        // The brand names and category list come from one response.
        mBrands = clearanceCategoryBean.getData().getBrandName();
        categorys = clearanceCategoryBean.getData().getCategory();
        // The inserted "全部" entry has an empty id, so picking it sends categoryId "" and removes
        // the category filter. Placing it at index 0 matches curPos's starting value.
        categorys.add(0, new ClearanceCategoryAndBrandBean.DataBean.CategoryBean("", "全部", false));
        // Each brand becomes a new unselected BrandsBean. If the response has no brand list,
        // mBrandList stays null and the brand button only shows a toast.
        if (mBrands != null) {
            mBrandList = new ArrayList<>();
            for (String brandStr : mBrands) {
                mBrandList.add(new BrandsBean(brandStr, false));
            }
        }
    }

    @Override
    public void getClearanceActivitiesBrandAndCateGoryFail(String msg) {
        ToastUtil.shortToast(this, msg);
    }

    /**
     * All four clickable views bound by the ViewBinder route here and are told apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_price:
                //切换价格排序规则
                if (priceSort.equals("asc")) {
                    priceSort = "desc";
                    ivPrice.setImageResource(R.drawable.gzlb_icon_arrow);
                } else {
                    priceSort = "asc";
                    ivPrice.setImageResource(R.drawable.gzlb_icon_arrow_up);
                }
                pageNum = 1;
                presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
                break;
            case R.id.tv_category:
                // Until the filter-data request succeeds, categorys is null and the popup is not
                // opened.
                if (categorys == null || categorys.isEmpty()) {
                    ToastUtil.shortToast(this, "没有分类数据");
                    return;
                }
                // curPos is passed so the popup can mark the current choice. The arrow turns up
                // here and goes back down in onSureClick.
                popupWindow.initPopupWindow(this, tvCategory, R.layout.item_service_popwindow, categorys, curPos, this);
                popupWindow.show();
                ivCategory.setImageResource(R.drawable.gzlb_icon_arrow_up);
                break;
            case R.id.tv_brand:
                if (mBrandList == null || mBrandList.isEmpty() ) {
                    ToastUtil.shortToast(this, "没有品牌数据");
                    return;
                }
                // When a brand filter is active, the brand label is highlighted before the popup
                // opens.
                if (!brandName.equals("")) {
                    ivBrand.setImageResource(R.drawable.hygl_icon_sx_select);
                    tvBrand.setTextColor(Color.parseColor("#2FD4A7"));
                }
                showPopupWindowView();
                break;
        }
    }

    @Override
    public void onSureClick(int curPos) {
        // categorys.get(curPos).getId() becomes the filter, so index 0 ("全部") sends an empty id.
        this.curPos = curPos;
        tvCategory.setText(categorys.get(curPos).getName());
        categoryId = categorys.get(curPos).getId();
        ivCategory.setImageResource(R.drawable.gzlb_icon_arrow);
        pageNum = 1;
        presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
    }

    /**
     * 展示品牌筛选弹窗
     */
    private void showPopupWindowView() {
        // flowAdapter is assigned only while the popup is being built, and the listeners created
        // in that same block are the only code that uses it.
        SingleReAdpt flowAdapter;
        if (mPopupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.filter_brand, null, false);
            mPopupWindow = new PopupWindow();
            mPopupWindow.setContentView(contentView);
            // The popup is 285dp wide and as tall as the screen, and is placed at the window's end
            // edge below.
            mPopupWindow.setWidth(ScreenUtil.dip2px(285));
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); //设置整个屏幕显示
            // Being focusable and outside-touchable, with a background drawable set, lets a tap
            // outside or the back key dismiss the popup.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            // The popup's background is a semi-transparent black.
            ColorDrawable dw = new ColorDrawable(0x4D000000);
            mPopupWindow.setBackgroundDrawable(dw);
            // This dims the activity behind the popup; the dismiss listener restores full opacity
            // however the popup closes.
            setBackGroundLevel(0.5f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackGroundLevel(1);
                }
            });
            RecyclerView brandRecyclerView = contentView.findViewById(R.id.brand_recyclerView);
            TextView tvReset = mPopupWindow.getContentView().findViewById(R.id.tv_reset);
            TextView tvConfirm = mPopupWindow.getContentView().findViewById(R.id.tv_confirm);

            brandRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            flowAdapter = new SingleReAdpt<BrandsBean>(this, mBrandList, R.layout.item_brand) {
                @Override
                public void BindAdapterData(BaseReHolder helper, int position, BrandsBean item) {
                    TextView tvName = (TextView) helper.getView(R.id.item_tv_brand);
                    tvName.setText(item.getName());
                    if (item.isSelected()) {
                        tvName.setTextColor(getResources().getColor(R.color.white));
                        helper.getRootView().setBackgroundResource(R.drawable.bg_brand_selected);
                    } else {
                        tvName.setTextColor(getResources().getColor(R.color.color_black_333333));
                        helper.getRootView().setBackgroundResource(R.drawable.bg_brand);
                    }
                }
            };
            brandRecyclerView.setAdapter(flowAdapter);
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset only clears the flags in the list. brandName and the query stay
                    // unchanged until confirm is pressed.
                    for (BrandsBean brandsBean : mBrandList) {
                        brandsBean.setSelected(false);
                    }
                    flowAdapter.notifyDataSetChanged();

                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected names are joined with commas, and the trailing comma is
                    // removed. For example, selected A and C give "A,C," and then "A,C". With
                    // nothing selected, the filter becomes "" and the label goes back to "品牌".
                    StringBuilder builder = new StringBuilder();
                    for (BrandsBean brandbean : mBrandList) {
                        if (brandbean.isSelected()) {
                            builder.append(brandbean.getName()).append(",");
                        }
                    }
                    if (builder.length() == 0) {
                        brandName = "";
                        tvBrand.setText("品牌");

                    } else {
                        brandName = builder.deleteCharAt(builder.length() - 1).toString();
                        tvBrand.setText(brandName);

                    }
                    ivBrand.setImageResource(R.drawable.hygl_icon_sx_select);
                    pageNum = 1;
                    presenter.getClearanceAactivitiesPage(brandName, categoryId, priceSort, materialsName, pageNum);
                    // Dismissing the popup fires the dismiss listener, which undims the window.
                    mPopupWindow.dismiss();
                }
            });
            flowAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    // Tapping a brand flips its flag. Several brands can be selected at once, and
                    // nothing is requested until confirm.
                    if (mBrandList.get(position).isSelected()) {
                        mBrandList.get(position).setSelected(false);
                    } else {
                        mBrandList.get(position).setSelected(true);
                    }
                    flowAdapter.notifyDataSetChanged();
                }
            });
        }
        // The window is dimmed on every opening, because each dismiss resets it to full opacity.
        setBackGroundLevel(0.5f);
        // tvBrand only supplies the window token. Gravity.END with zero offsets pins the popup to
        // the screen's end edge.
        mPopupWindow.showAtLocation(tvBrand, Gravity.END,0,0 );

    }

    /**
     * 设置背景的透明度
     *
     * @param level 透明度
     */
    private void setBackGroundLevel(float level) {
        // Setting alpha on the activity window's attributes fades the whole screen behind the
        // popup, where 0.5 dims it and 1 restores it.
        mWindow = getWindow();
        WindowManager.LayoutParams windowLayoutParams = mWindow.getAttributes();
        windowLayoutParams.alpha = level;
        mWindow.setAttributes(windowLayoutParams);
    }



}
