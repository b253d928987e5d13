/*
 * Lists promotional materials page by page, filtered by a category chosen in a tab bar and by
 * brands chosen in a side popup. onCreate builds the list and its adapter, then asks the presenter
 * for categories and brands, and the category callback builds the tabs. Each tab change,
 * pull-down, pull-up or brand confirm calls getPromotionalMaterials with the current brand string,
 * the selected category id and pageNum. The success and failure callbacks read pageNum to decide
 * between replacing and appending results and which refresh animation to stop, so pageNum,
 * selectPosition and filterBrandName are state shared by every request.
 */
package app.vision.com.zbb.activity;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PromotionalActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter> implements SupplyAndDemandView {


    TabLayout tlTabTitle;
    TextView tvBrand;
    LinearLayout llBrand;
    TextView imgNoRecord;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;

    /**
     * Category entries in tab order, so an index equals a tab position; entry 0 is a placeholder
     * with an empty id that the callbacks put first.
     */
    private List<PromotionalCategoryBean.CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * Raw brand names from the presenter; mBrandList wraps each one with a selected flag for the
     * popup grid.
     */
    private List<String> mBrands = new ArrayList<>();
    private List<BrandsBean> mBrandList = new ArrayList<>();
    /**
     * Backing list of the adapter, created in initRecyclerView; it is changed in place because the
     * adapter keeps this same instance.
     */
    private List<PromotionalBean.MaterialBean> mList;
    /**
     * One-based page number, reset to 1 for a fresh query and raised by one on each pull-up.
     */
    private int pageNum = 1;
    private int selectPosition = 0;
    private SingleReAdpt<PromotionalBean.MaterialBean> mAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Comma-joined names of the confirmed brands, empty when none is selected, sent with every
     * request.
     */
    private String filterBrandName = "";

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_promotional;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getSadHomeDataSuccess(SADHomeBean bean) {

    }

    @Override
    public void getSadHomeDataFail(String message) {

    }

    @Override
    public void getClearanceAactivitiesPageSuccess(ClearanceSaleBean bean) {

    }

    @Override
    public void getClearanceAactivitiesPageFail(String message) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean bean) {

    }

    @Override
    public void getClearanceActivitiesBrandAndCateGoryFail(String message) {

    }

    /**
     * A null or empty response leaves the tabs unbuilt; otherwise the list becomes the placeholder
     * followed by the returned categories. Example: 5 returned categories give 6 entries, more
     * than 5, so the tab bar scrolls instead of squeezing all tabs into its width.
     */
    @Override
    public void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> secondCategory) {
        if (secondCategory != null && secondCategory.size() > 0) {
            mCategoryList.clear();
            mCategoryList.add(new PromotionalCategoryBean.CategoryBean("", "全部"));
            mCategoryList.addAll(secondCategory);
            if (mCategoryList.size() > 5) {
                tlTabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            initTabLayout();
        }
    }

    /**
     * Adds one tab per entry and a listener that restarts paging at page 1 for the chosen
     * category, then selects the tab at selectPosition. It runs from both the success and the
     * failure callback, and if the list is still empty the placeholder is added so at least one
     * tab exists and getTabAt(selectPosition) finds a tab for position 0.
     */
    private void initTabLayout() {
        if (mCategoryList.isEmpty()) {
            mCategoryList.add(new PromotionalCategoryBean.CategoryBean("", "全部"));
        }
        for (int i = 0; i < mCategoryList.size(); i++) {
            tlTabTitle.addTab(tlTabTitle.newTab().setText(mCategoryList.get(i).getName()));
        }
        tlTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectPosition = tab.getPosition();
                pageNum = 1;
                // The isEmpty check guards get(selectPosition); the same guard is repeated at
                // every request site.
                presenter.getPromotionalMaterials(filterBrandName, mCategoryList.isEmpty() ? "" : mCategoryList.get(selectPosition).getId(), pageNum);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlTabTitle.getTabAt(selectPosition).select();
    }

    /**
     * On failure the tabs are still built from what the list holds, at least the placeholder, so
     * the screen keeps one selectable tab.
     */
    @Override
    public void getPromotionalMaterialsCateGoryFail(String message) {
        ToastUtil.shortToast(this, message);
        initTabLayout();
    }

    /**
     * Appends the returned names to mBrands, then wraps every name in mBrands as unselected into
     * mBrandList, which the popup grid displays.
     */
    @Override
    public void getPromotionalMaterialsBrandSuccess(List<String> data) {
        if (data != null && !data.isEmpty()) {
            mBrands.addAll(data);
        }
        for (String s : mBrands) {
            mBrandList.add(new BrandsBean(s, false));
        }
    }

    @Override
    public void getPromotionalMaterialsBrandFail(String message) {
        ToastUtil.shortToast(this, message);
    }

    /**
     * pageNum tells which request answered: page 1 stops the pull-down animation and replaces the
     * list, and any later page stops the pull-up animation and appends. The empty-state text is
     * visible only while the combined list has no rows.
     */
    @Override
    public void getPromotionalMaterialsSuccess(PromotionalBean promotionalBean) {
        if (pageNum == 1) {
            refresh.finishRefresh();
            mList.clear();
            // Null or empty records on page 1 leave the list empty, which then shows the
            // empty-state text.
            if (promotionalBean.getData().getRecords() != null && !promotionalBean.getData().getRecords().isEmpty()) {
                mList.addAll(promotionalBean.getData().getRecords());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            refresh.finishLoadmore();
            if (promotionalBean.getData().getRecords() != null && !promotionalBean.getData().getRecords().isEmpty()) {
                mList.addAll(promotionalBean.getData().getRecords());
            }
            mAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }

    }

    /**
     * A failed later page steps pageNum back so the next pull-up asks for the same page again; for
     * example page 3 fails, pageNum returns to 2, and the next pull-up requests 3 again. A failed
     * page 1 keeps the rows already shown.
     */
    @Override
    public void getPromotionalMaterialsFail(String message) {
        ToastUtil.shortToast(this, message);
        if (pageNum == 1) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadmore();
            pageNum--;
        }
    }

    @Override
    public SupplyAndDemandPresenter createPresenter() {
        return new SupplyAndDemandPresenter(this);
    }

    @Override
    public void initData() {

    }

    /**
     * initRecyclerView runs before the two presenter requests because the results that follow them
     * use mList, mAdapter and the refresh layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRecyclerView();
        presenter.getPromotionalMaterialsCateGory();
        presenter.getPromotionalMaterialsBrand();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Load-more then fires only on an explicit pull-up, not on its own when the list end is
        // reached.
        refresh.setEnableAutoLoadmore(false);
        refresh.autoRefresh();
        mList = new ArrayList<>();
        // Each row shows the image under the IMGOSS base joined with "/", the name, the promotion
        // price, the struck-through supply price and the sold count.
        mAdapter = new SingleReAdpt<PromotionalBean.MaterialBean>(this, mList, R.layout.item_promotion) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, PromotionalBean.MaterialBean itemData) {
                ImageView ivPromotional = (ImageView) holder.getView(R.id.iv_promotional);
                TextView tvPromotionalName = (TextView) holder.getView(R.id.tv_promotional_name);
                TextView tvPromotionalNum = (TextView) holder.getView(R.id.tv_promotional_num);
                TextView tvPromotionalPrice = (TextView) holder.getView(R.id.tv_promotional_price);
                TextView tvPromotionalOldPrice = (TextView) holder.getView(R.id.tv_promotional_old_price);
                Glide.with(PromotionalActivity.this).
                        load(CommonUrl.IMGOSS + "/" + itemData.getImageUrl())
                        .error(R.drawable.default_materials_img)
                        .placeholder(R.drawable.default_materials_img)
                        .into(ivPromotional);
                tvPromotionalName.setText(itemData.getMaterialsName());
                // Both prices go through getPrice2 and get a yen sign in front.
                tvPromotionalPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(itemData.getPromotionPrice()), true));
                tvPromotionalOldPrice.setText("¥" + PriceNumberFormatUtils.getPrice2(Double.valueOf(itemData.getPriceSupply()), true));
                tvPromotionalOldPrice.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's whole flag set, so anti-aliasing is set again
                // alongside strike-through.
                tvPromotionalOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                tvPromotionalNum.setText("已售" + itemData.getSaleNum() + "件");
            }
        };
        // Opens the material detail screen for the tapped row, passing its materialsId and
        // activityId with fixed values for the other extras; position indexes mList, the adapter's
        // own list.
        mAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                BaseUtils.with(getActivity())
                        .put("fromType", 102)
                        .put("materialsId", mList.get(position).getMaterialsId())
                        .put("entranceType", 2)
                        .put("activityId",mList.get(position).getActivityId())
                        .put("seeAllMaterial", false)
                        .put("designSeePrice", false)
                        .into(MaterialsDetails3Activity.class);
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Each pull-up asks for the next page with the current filters; a failure undoes the
        // increment in getPromotionalMaterialsFail.
        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                presenter.getPromotionalMaterials(filterBrandName, mCategoryList.isEmpty() ? "" : mCategoryList.get(selectPosition).getId(), pageNum);
            }
        });
        // Pull-down restarts at page 1, so the success callback replaces the list instead of
        // appending.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                presenter.getPromotionalMaterials(filterBrandName, mCategoryList.isEmpty() ? "" : mCategoryList.get(selectPosition).getId(), pageNum);
            }
        });
    }


    /**
     * The ids come from the binder's listeners: the back icon closes the screen and the filter row
     * opens the brand popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_sad:
                finish();
                break;
            case R.id.ll_filter:
                showPopupWindowView();
                break;
        }
    }

    /**
     * Builds the popup only on the first call and reuses it after that, so its grid adapter and
     * listeners stay tied to mBrandList. Every call dims the window and shows the popup at the end
     * edge, full height and 285 dp wide.
     */
    private void showPopupWindowView() {
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.filter_brand, null, false);
            mPopupWindow = new PopupWindow();
            mPopupWindow.setContentView(view);
            mPopupWindow.setWidth(ScreenUtil.dip2px(285));
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable and outside-touchable, so a tap outside or the back key dismisses it, and
            // the dismiss listener then restores full window brightness.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            int color = 0x4D000000;//半透明黑色
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
            setBackGroundLevel(0.5f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackGroundLevel(1f);
                }
            });

            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.brand_recyclerView);
            TextView tvReset = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_reset);
            TextView tvConfirm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_confirm);
            // Two-column grid; each cell colors its text and background by the brand's selected
            // flag.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            SingleReAdpt<BrandsBean> flowAdapter = new SingleReAdpt<BrandsBean>(this, mBrandList, R.layout.item_brand) {
                @Override
                public void BindAdapterData(BaseReHolder holder, int p, BrandsBean itemData) {
                    TextView textView = (TextView) holder.getView(R.id.item_tv_brand);
                    textView.setText(itemData.getName());
                    if (itemData.isSelected()) {
                        textView.setTextColor(getResources().getColor(R.color.colorTheme));
                        holder.getRootView().setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.color_black_333333));
                        holder.getRootView().setBackgroundResource(R.drawable.bg_brand);
                    }
                }
            };
            mRecyclerView.setAdapter(flowAdapter);

            // Reset clears every selection in the grid but leaves filterBrandName and the list
            // unchanged; only confirm applies a filter.
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (BrandsBean b : mBrandList) {
                        b.setSelected(false);
                    }
                    flowAdapter.notifyDataSetChanged();
                }
            });
            // Confirm joins the selected names with commas and drops the trailing one, e.g. A and
            // B selected give "A,B," then "A,B", which becomes both the label and the filter. With
            // nothing selected the filter becomes empty and the label returns to its default text.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (BrandsBean b : mBrandList) {
                        if (b.isSelected()) {
                            stringBuilder.append(b.getName()).append(",");
                        }
                    }
                    if (stringBuilder.length() == 0) {
                        filterBrandName = "";
                        tvBrand.setText("品牌");
                    } else {
                        filterBrandName = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
                        tvBrand.setText(filterBrandName);
                    }
                    // Reloads with the new filter from page 1.
                    pageNum = 1;
                    presenter.getPromotionalMaterials(filterBrandName, mCategoryList.isEmpty() ? "" : mCategoryList.get(selectPosition).getId(), pageNum);
                    mPopupWindow.dismiss();
                }
            });

            // Flips the tapped brand's flag and redraws the grid; the filter changes only on
            // confirm.
            flowAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, View itemView, int position) {
                    if (mBrandList.get(position).isSelected()) {
                        mBrandList.get(position).setSelected(false);
                    } else {
                        mBrandList.get(position).setSelected(true);
                    }
                    flowAdapter.notifyDataSetChanged();
                }
            });
        }
        // Dims before every show; the dismiss listener undoes it.
        setBackGroundLevel(0.5f);
        mPopupWindow.showAtLocation(tvBrand, Gravity.END, 0, 0);
    }

    /**
     * Sets the alpha of the activity window's attributes, 0.5 while the popup is open and 1 after
     * it closes, storing the window in the inherited mWindow field first.
     */
    private void setBackGroundLevel(float level) {
        mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = level;
        mWindow.setAttributes(lp);
    }
}
