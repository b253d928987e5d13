/*
 * Shows a paged, pull-to-refresh list of group-buy invitation records that can be narrowed by a
 * row of category tabs and by a multi-select brand popup. onCreate binds the views and builds the
 * list and its handlers. It then asks the presenter for categories, the first page and the brand
 * list, and the presenter answers through the callbacks here. Every list request reuses the one
 * map parmars, so page, size, category and brand values set by one action stay in force for later
 * requests. currentPage tells the callbacks whether a reply is a first page to replace the list or
 * a later page to append.
 */
package app.vision.com.zbb.activity.supply;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.supply.bean.BrandsResultBean;
import app.vision.com.zbb.activity.supply.bean.GroupInvitationListBean;
import app.vision.com.zbb.activity.supply.presenter.GroupInvitationListPresenter;
import app.vision.com.zbb.activity.supply.view.GroupInvitationListView;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;
import app.vision.com.zbb.bean.ClearanceSaleBean;
import app.vision.com.zbb.bean.PromotionalBean;
import app.vision.com.zbb.bean.PromotionalCategoryBean;
import app.vision.com.zbb.bean.SADHomeBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.GlideUtils;
import app.vision.com.zbb.utils.MyUtil;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jiguang.chat.pickerimage.utils.ScreenUtil;
import jiguang.chat.utils.ToastUtil;

/**
 * Serves as both the screen and the view the presenter calls back into. Several interface
 * callbacks for promotional, clearance and home data have empty bodies here.
 */
public class GroupInvitationListActivity extends MvpActivity<GroupInvitationListView, GroupInvitationListPresenter> implements GroupInvitationListView {

    /**
     * These views are filled by ButterKnife.bind in onCreate and set back to null by the binder's
     * unbind, so nothing may use them before binding.
     */
    TabLayout tlTabTitle;
    TextView tv_title;
    TextView tvBrand;
    LinearLayout llBrand;
    TextView imgNoRecord;
    RecyclerView recyclerView;
    SmartRefreshLayout refresh;
    ImageView iv_banner;

    /**
     * Holds promotional materials and is used only by the getPromotionalMaterials callbacks; the
     * invitation rows come from mInvitationList.
     */
    private List<PromotionalBean.MaterialBean> mList;
    private SingleReAdpt<GroupInvitationListBean.DataBean.RecordsBean> mAdapter;//适配器

    /**
     * Holds the tab data in the same order as the tabs, so tab position i reads entry i for its
     * category id.
     */
    private List<MaterialCategoryBean.DataBean> mCategoryList = new ArrayList<>();
    /**
     * This is the list mAdapter shows. Callbacks must change it in place, because the adapter
     * keeps the list object it was built with.
     */
    List<GroupInvitationListBean.DataBean.RecordsBean> mInvitationList = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private List<String> mBrands = new ArrayList<>();
    /**
     * Holds the brands shown in the popup. Each entry carries its own selected flag, so a
     * selection survives closing and reopening the popup until getBrandsSuccess refills the list.
     */
    private List<BrandsResultBean.DataBean> mBrandList = new ArrayList<>();
    /**
     * This is the index of the current category tab. initTabLayout selects it again after building
     * the tabs, so it must stay below the tab count.
     */
    private int selectPosition = 0;
    /**
     * Holds the confirmed brand ids joined by commas, or an empty string when no brand is
     * selected.
     */
    private String filterBrandName = "";
    /**
     * These parameters are sent with every list request. Keys are never removed, so a later tab,
     * filter or page action changes one value and keeps the rest.
     */
    private Map<String, Object> parmars = new HashMap<>();
    /**
     * This is the page number of the latest list request, starting at 1. Page 1 replaces the list
     * and higher pages append to it.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_promotional;
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {

    }

    /**
     * Builds one tab per entry of mCategoryList and starts listening for tab changes.
     */
    private void initTabLayout() {
        // When no categories are loaded, this single entry with an empty id keeps at least one
        // tab, so getTabAt(selectPosition) with index 0 finds a tab.
        if (mCategoryList.isEmpty()) {//一个也没有添加全部
            MaterialCategoryBean.DataBean bean = new MaterialCategoryBean.DataBean();
            bean.setId("");
            bean.setName("全部");
            mCategoryList.add(bean);
        }
        for (int i = 0; i < mCategoryList.size(); i++) {
            tlTabTitle.addTab(tlTabTitle.newTab().setText(mCategoryList.get(i).getName()));
        }
        tlTabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change restarts paging at page 1 with the chosen tab's category id. The
                // brand filter and page size already in parmars stay as they are.
                selectPosition = tab.getPosition();
                String categoryID = mCategoryList.get(selectPosition).getId();
                parmars.put("categoryaId", categoryID);
                currentPage = 1;
                parmars.put("current", currentPage);
                presenter.getGroupInvitationList(parmars);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // getTabAt returns null for an index past the last tab, so selectPosition must point at an
        // existing tab.
        tlTabTitle.getTabAt(selectPosition).select();
    }

    @Override
    public void getPromotionalMaterialsCateGorySuccess(List<PromotionalCategoryBean.CategoryBean> list) {

    }


    @Override
    public void getPromotionalMaterialsBrandSuccess(List<String> list) {

    }

    /**
     * Even after a failure the tabs are built; with mCategoryList empty this gives the single
     * fallback tab.
     */
    @Override
    public void getPromotionalMaterialsCateGoryFail(String s) {
        ToastUtil.shortToast(this, s);
        initTabLayout();
    }

    @Override
    public void getPromotionalMaterialsBrandFail(String s) {
        ToastUtil.shortToast(this, s);
    }

    /**
     * A reply for page 1 stops the refresh animation and replaces mList, while a later page stops
     * load-more and appends. Null or empty records leave the list unchanged, and the no-record
     * view then follows the list's final size.
     */
    @Override
    public void getPromotionalMaterialsSuccess(PromotionalBean promotionalBeanList) {
        if (currentPage == 1) {
            refresh.finishRefresh();
            mList.clear();
            if (promotionalBeanList.getData().getRecords() == null || promotionalBeanList.getData().getRecords().isEmpty()) {

            } else {
                mList.addAll(promotionalBeanList.getData().getRecords());
            }
            mAdapter.notifyDataSetChanged();
        } else {
            refresh.finishLoadmore();
            if (promotionalBeanList.getData().getRecords() == null || promotionalBeanList.getData().getRecords().isEmpty()) {

            } else {
                mList.addAll(promotionalBeanList.getData().getRecords());
            }
            mAdapter.notifyDataSetChanged();
        }
        if (mList.size() == 0) {
            imgNoRecord.setVisibility(View.VISIBLE);
        } else {
            imgNoRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPromotionalMaterialsFail(String s) {
        ToastUtil.shortToast(this, s);
        // The animation to stop is chosen from currentPage rather than from the layout's own
        // state.
        if (currentPage == 1) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadmore();
        }
    }

    @Override
    public void getSadHomeDataSuccess(SADHomeBean bean) {}

    @Override
    public void getSadHomeDataFail(String error) {}

    @Override
    public void getClearanceAactivitiesPageSuccess(ClearanceSaleBean result) {}

    @Override
    public void getClearanceAactivitiesPageFail(String error) {}

    @Override
    public void getClearanceActivitiesBrandAndCateGorySuccess(ClearanceCategoryAndBrandBean result) {}

    @Override
    public void getClearanceActivitiesBrandAndCateGoryFail(String error) {}

    /**
     * Only a non-empty result rebuilds the tabs. Index 0 is an entry named 全部 with an empty id,
     * followed by the server categories in order. For example, 5 categories give 6 entries, which
     * is more than 5, so the tabs switch to scrollable mode instead of sharing a fixed width.
     */
    @Override
    public void getCategoryListSuccess(List<MaterialCategoryBean.DataBean> result) {
        if (result != null && result.size() > 0) {
            if (result != null && result.size() > 0) {
                mCategoryList.clear();
                MaterialCategoryBean.DataBean bean = new MaterialCategoryBean.DataBean();
                bean.setId("");
                bean.setName("全部");
                mCategoryList.add(bean);
                mCategoryList.addAll(result);
                if (mCategoryList.size() > 5) {
                    tlTabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
            initTabLayout();
        }

    }

    @Override
    public void getCategoryListFail(String error) {}

    /**
     * Page 1 first clears the list, so a refresh or a new filter replaces the rows. A non-empty
     * page is appended and the list is made visible. If the list is still empty afterwards, the
     * no-record view takes its place. Finally, whichever animation the layout reports as running,
     * refresh or load-more, is stopped.
     */
    @Override
    public void getGroupInvitationListSuccess(GroupInvitationListBean.DataBean bean) {
        if (mInvitationList == null) {
            mInvitationList = new ArrayList<>();
        }
        if (currentPage == 1) {
            mInvitationList.clear();
        }
        if (bean != null && bean.getRecords() != null && bean.getRecords().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            imgNoRecord.setVisibility(View.GONE);
            mInvitationList.addAll(bean.getRecords());
            mAdapter.notifyDataSetChanged();
        }
        if (mInvitationList.size() == 0) {
            if (imgNoRecord != null) {
                imgNoRecord.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView reads the bound views.
        ButterKnife.bind(this);
        initView();
        presenter.getMaterialCategoryListDataById("1", 1);

        if (parmars == null) {
            parmars = new HashMap<>();
        }
        // The first request carries only the page and the size. Category and brand keys are added
        // later by tab and filter actions and then stay in the map.
        parmars.put("current", currentPage);
        parmars.put("size", pageSize);
        presenter.getGroupInvitationList(parmars);
        // Fetches the brands in advance so the filter popup has entries when it is first opened.
        presenter.getBrands();

    }

    @Override
    protected void onReceiverEvent(EventCenter event) {

    }

    @Override
    protected void onToLogin() {

    }

    /**
     * Stops whichever animation is running. The no-record view appears only when nothing is
     * loaded, so a failed refresh keeps the rows already on screen.
     */
    @Override
    public void getGroupInvitationListFail(String error) {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadmore();
            // The page that did not load is requested again on the next load more.
            if (currentPage > 1) {
                currentPage--;
            }
        }
        if (mInvitationList.isEmpty()) {
            if (imgNoRecord != null) {
                imgNoRecord.setVisibility(View.VISIBLE);
            }
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty reply keeps the previous brands. Otherwise the same list object is refilled
     * in place, and the popup adapter, which holds this list, reads the new entries.
     */
    @Override
    public void getBrandsSuccess(BrandsResultBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            mBrandList.clear();
            mBrandList.addAll(bean.getData());
        }
    }

    @Override
    public void getBrandsFail(String error) {

    }


    @Override
    public GroupInvitationListPresenter createPresenter() {
        return new GroupInvitationListPresenter(this);
    }

    private void initView() {
        tv_title.setText("团购邀请");
        iv_banner.setImageResource(R.mipmap.banner_group_invatation);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Load-more runs only on an explicit pull-up, not automatically when the list reaches its
        // end.
        refresh.setEnableAutoLoadmore(false);

        // The adapter is built on this list, so the list must exist before the adapter is created.
        mInvitationList = new ArrayList<>();
        mAdapter = new SingleReAdpt<GroupInvitationListBean.DataBean.RecordsBean>(this, mInvitationList, R.layout.item_group_invatation_list) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, GroupInvitationListBean.DataBean.RecordsBean bean) {
                if (bean == null) {
                    return;
                }
                ImageView iv_small = (ImageView) holder.getView(R.id.iv_small);
                //标题
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                tv_title.setText(bean.getTitle());
                //商品图片
                ImageView iv_big = (ImageView) holder.getView(R.id.iv_big);
                // The main product image is loaded from the record's materials with GlideUtils.
                GlideUtils.load(GroupInvitationListActivity.this, bean.getMaterials().getImageUrl(), iv_big, 0, 0);
                //商品名称
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(bean.getMaterials().getName());
                int groupNum = bean.getGroupNum();//成团数量
                int alreadyGroupNum = bean.getAlreadyGroupNum();//已报名数量
                //进度条
                ProgressBar progress = (ProgressBar) holder.getView(R.id.progress);
                // The fill is the signed-up count as a share of the group size. For example, 3
                // signed up out of 10 gives 0.3 × 100, so 30; the cast to int drops any fraction.
                // ProgressBar clamps values above its maximum.
                progress.setProgress((int) ((double) alreadyGroupNum / (double) groupNum * 100));
                //已报名数量
                TextView tv_yibaoming = (TextView) holder.getView(R.id.tv_yibaoming);
                tv_yibaoming.setText("已报名" + alreadyGroupNum + "件");
                //规格
                TextView tv_num = (TextView) holder.getView(R.id.tv_num);
                // MyUtil.getSpecStr2 formats the SKU attributes into the spec text shown here.
                String skuSPecs = MyUtil.getSpecStr2(bean.getSkuAttr());
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(skuSPecs);
                //现价
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                //成团件数
                TextView tv_group_num = (TextView) holder.getView(R.id.tv_group_num);
                // Shows the group size followed by 件成团, the group price and the supply price, each
                // price prefixed with ￥.
                tv_group_num.setText(bean.getGroupNum() + "件成团");
                tv_price.setText("￥" + bean.getGroupPrice());
                //原价
                TextView tv_old_price = (TextView) holder.getView(R.id.tv_old_price);
                tv_old_price.setText("￥" + bean.getPriceSupply());
                // The supply price is drawn struck through; setFlags replaces the paint's whole
                // flag set with this one flag.
                tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                int status = bean.getStatus();
                // Status 0 gets the red 参团详情 label and status 1 the green 组团成功 label.
                if (status == 0) {
                    tv_status.setText("参团详情");
                    tv_status.setBackgroundResource(R.drawable.bg_red_round);
                } else if (status == 1) {
                    tv_status.setText("组团成功");
                    tv_status.setBackgroundResource(R.drawable.bg_green_round);
                }
            }
        };
        mAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                // The position can index mInvitationList directly, since the adapter shows that
                // same list. The tapped record is passed under the key info to
                // GroupInvitationDetailActivity through BaseUtils.
                GroupInvitationListBean.DataBean.RecordsBean recordsBean = mInvitationList.get(position);
                BaseUtils.with(GroupInvitationListActivity.this).put("info", recordsBean).into(GroupInvitationDetailActivity.class);
            }
        });
        recyclerView.setAdapter(mAdapter);

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page. If that request fails, getGroupInvitationListFail moves
                // currentPage back, so the same page is asked for again.
                currentPage++;
                parmars.put("current", currentPage);
                presenter.getGroupInvitationList(parmars);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 and keeps the current category and brand filters.
                currentPage = 1;
                parmars.put("current", currentPage);
                presenter.getGroupInvitationList(parmars);
            }
        });

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    /**
     * Handles clicks for both the back icon and the brand filter row, which the binder wires to
     * this method. Any other id does nothing.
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


    private void showPopupWindowView() {
        // The popup is built only on first use and then reused. Later calls only dim the window
        // and show it again, so its views, adapter and listeners are set up just once.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.filter_brand, null, false);
            mPopupWindow = new PopupWindow();
            mPopupWindow.setContentView(contentView);
            // The popup is 285 dp wide, converted to pixels, and as tall as its parent.
            mPopupWindow.setWidth(ScreenUtil.dip2px(285));
            mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x4D000000);
            mPopupWindow.setBackgroundDrawable(dw);
            //调暗窗口背景
            setBackGroundLevel(0.5f);
            // However the popup is dismissed, this restores the window to full opacity.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackGroundLevel(1.0f);
                }
            });
            RecyclerView brand_recyclerView = (RecyclerView) contentView.findViewById(R.id.brand_recyclerView);
            TextView tvReset = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_reset);
            TextView tvConfirm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_confirm);

            // Lays out the brands in a two-column grid.
            brand_recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // The selected flag on each brand picks the theme color with the green outline, or
            // black text on the plain brand background.
            SingleReAdpt flowAdapter = new SingleReAdpt<BrandsResultBean.DataBean>(this, mBrandList, R.layout.item_brand) {
                @Override
                public void BindAdapterData(BaseReHolder holder, int position, BrandsResultBean.DataBean bean) {
                    TextView tv_brand = (TextView) holder.getView(R.id.item_tv_brand);
                    tv_brand.setText(bean.getBrandName());
                    //是否点击
                    boolean isSelect = bean.isSelected();
                    if (isSelect) {
                        tv_brand.setTextColor(getResources().getColor(R.color.colorTheme));
                        holder.getRootView().setBackgroundResource(R.drawable.filt_unclick_green);
                    } else {
                        tv_brand.setTextColor(getResources().getColor(R.color.color_black_333333));
                        holder.getRootView().setBackgroundResource(R.drawable.bg_brand);
                    }
                }
            };
            brand_recyclerView.setAdapter(flowAdapter);

            // Reset only clears the selection inside the popup. No request is made, and the filter
            // in use stays until Confirm is pressed.
            tvReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全部置为未选中
                    for (BrandsResultBean.DataBean bean : mBrandList) {
                        bean.setSelected(false);
                    }
                    flowAdapter.notifyDataSetChanged();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the ids of the selected brands, each followed by a comma. For example,
                    // ids 4 and 7 give "4,7," and removing the trailing comma gives "4,7".
                    StringBuilder sbValue = new StringBuilder();
                    for (BrandsResultBean.DataBean bean : mBrandList) {
                        if (bean.isSelected()) {
                            sbValue.append(bean.getId()).append(",");
                        }
                    }
                    // When nothing is selected, the filter is cleared and the label goes back to
                    // 品牌.
                    if (sbValue.length() == 0) {
                        filterBrandName = "";
                        tvBrand.setText("品牌");
                    } else {
                        filterBrandName = sbValue.deleteCharAt(sbValue.length() - 1).toString();
                    }
                    // The brand filter is applied from page 1, and the current category is kept.
                    parmars.put("brandIds", filterBrandName);
                    currentPage = 1;
                    parmars.put("current", currentPage);
                    presenter.getGroupInvitationList(parmars);
                    mPopupWindow.dismiss();
                }
            });
            flowAdapter.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, View view, int position) {
                    // Each tap flips that brand's selected flag and redraws the grid.
                    if (mBrandList.get(position).isSelected()) {
                        mBrandList.get(position).setSelected(false);
                    } else {
                        mBrandList.get(position).setSelected(true);
                    }
                    flowAdapter.notifyDataSetChanged();
                }
            });
        }
        // The window is dimmed and the popup is shown against the end edge of the screen, with no
        // offset.
        setBackGroundLevel(0.5f);
        mPopupWindow.showAtLocation(tvBrand, Gravity.END, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the popup is open and 1.0 after it is
     * dismissed.
     */
    private void setBackGroundLevel(float level) {
        mWindow = getWindow();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.alpha = level;
        mWindow.setAttributes(layoutParams);
    }

}
