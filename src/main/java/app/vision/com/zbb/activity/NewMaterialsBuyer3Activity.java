/*
 * Shows a two-pane category browser. The left list holds the names of the top-level categories,
 * and the right grid shows the selected category's children as sections, each filled with that
 * child's own children. Loading starts from parent id "1": a top-level reply replaces categoryBean
 * and requests the children of the entry at curIndex, and a child reply is copied into
 * CategoryBean objects, cached on its parent entry and drawn by refreshDate. Clicking a left item
 * reuses that cache or fetches it, and pull-to-refresh reloads from the top level. categoryBean,
 * curIndex and the static groupAdapter are the state all these paths share.
 */
package app.vision.com.zbb.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.activity.material.SearchActivity;
import app.vision.com.zbb.adapter.NewLeftMaterial3Adapter;
import app.vision.com.zbb.bean.Active;
import app.vision.com.zbb.bean.BrandAttrBean;
import app.vision.com.zbb.bean.CheckCard;
import app.vision.com.zbb.bean.GetBrandResultBean;
import app.vision.com.zbb.bean.MaterialResultBean;
import app.vision.com.zbb.bean.MerchantBean;
import app.vision.com.zbb.fragment.bean.MaterialCategoryBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialsFzResultBean;
import app.vision.com.zbb.fragment.bean.MaterialsResultBean;
import app.vision.com.zbb.fragment.presenter.MaterialPresenter;
import app.vision.com.zbb.myListener.OnRecyclerItemClickListener;
import app.vision.com.zbb.utils.BaseUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.view.MaterialView;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.MvpActivity;
import com.base.library.net.GsonBaseProtocol;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jarvis.grouprecycler.CategoryBean;
import com.jarvis.grouprecycler.CategorySecordBean;
import com.jarvis.grouprecycler.GroupRecycleViewAdapter;
import com.jarvis.grouprecycler.SectionSpanSizeLookup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import groupview.adapter.GridInfoSectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewMaterialsBuyer3Activity extends MvpActivity<MaterialView,MaterialPresenter> implements MaterialView {

    // bound in NewMaterialsBuyer3Activity$$ViewBinder
    RelativeLayout rl_title;
    TextView tv_padding;
    TextView etSearchMaterials;
    ImageView imgCance;
    RecyclerView main_left_rv;
    TextView imgNoRecord;
    RecyclerView materialFragmentRecycler;
    SmartRefreshLayout materialFragmentRefresh;

    /**
     * Reset to 1, together with requestType, by pull-to-refresh and by clearing the search.
     */
    private int pageNo = 1;
    private int requestType = 1; //  1 下拉刷新
    /**
     * Emptied when the search is cleared through imgCance.
     */
    private String searchContent = "";

    private NewLeftMaterial3Adapter leftAdapter;
    /**
     * Names shown by leftAdapter, one per entry of categoryBean and in the same order, so a left
     * position is also an index into categoryBean. refreshDate(true) rebuilds it.
     */
    private List<String> leftList;
    /**
     * Static, so it outlives this activity. onDestroy drops it only while it is still the adapter
     * of this instance's grid.
     */
    public static GroupRecycleViewAdapter groupAdapter;
    /**
     * Top-level entries from the latest successful top-level reply. Each entry's getCategoryList
     * also serves as the cache that child replies fill.
     */
    private List<MaterialCategoryBean.DataBean> categoryBean;
    /**
     * Index into categoryBean. It is kept across pull-to-refresh while still in range, so the
     * reload fetches children for the same position.
     */
    private int curIndex;


    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter(getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the visibility calls and the adapter setup below, which all
        // dereference the bound fields.
        ButterKnife.bind(this);
        tv_padding.setVisibility(View.GONE);
        rl_title.setVisibility(View.VISIBLE);
        // The reply handlers write into leftList and groupAdapter, so both are created here.
        initAdapter();
        initMaterialsAdapter();
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static groupAdapter with its own. Comparing it
        // with this recycler's adapter keeps that newer one.
        if (materialFragmentRecycler != null && groupAdapter == materialFragmentRecycler.getAdapter()) {
            groupAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }
    
    @Override
    public void initData() {
        // Every reply handler dismisses the loader first. Parent id "1" is the value the reply
        // handler checks to tell top-level replies from child replies.
        showLoading(getActivity());
        presenter.getMaterialCategoryListDataById(false, "1", true, 1);
    }

    private void initMaterialsAdapter() {
        groupAdapter = new GroupRecycleViewAdapter();
        materialFragmentRecycler.setAdapter(groupAdapter);

        // Three columns. SectionSpanSizeLookup, given the group adapter, decides how many of them
        // each position takes.
        GridLayoutManager c_gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        c_gridLayoutManager.setSpanSizeLookup(new SectionSpanSizeLookup(groupAdapter, c_gridLayoutManager));
        materialFragmentRecycler.setLayoutManager(c_gridLayoutManager);

        //点击事件
        materialFragmentRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(materialFragmentRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Log.e("", "onItemClick:" + vh.getAdapterPosition() + "1");

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        });


        // Only pull-to-refresh is enabled, and it reloads the whole tree rather than paging.
        materialFragmentRefresh.setEnableLoadmore(false);
        materialFragmentRefresh.setOnRefreshListener(new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets paging and repeats the initial top-level request. Whichever reply handler
            // receives the answer stops the spinner.
            requestType = 1;
            pageNo = 1;
            showLoading(getActivity());
            presenter.getMaterialCategoryListDataById(false, "1", true, 1);
        }
    });
    }

    public void initAdapter() {
        // The reply handlers clear and refill this list in place and then notify leftAdapter,
        // which was given this instance.
        leftList = new ArrayList<>();
        leftAdapter = new NewLeftMaterial3Adapter(leftList);

        main_left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        main_left_rv.setAdapter(leftAdapter);

        // 左侧item 点击
        SimpleClickListener listener = new SimpleClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position matches the index in categoryBean because refreshDate(true) fills
                // leftList in that order.
                curIndex = position;

                leftAdapter.setSelectPos(position);
                leftAdapter.notifyDataSetChanged();

                // Children already cached on the entry are drawn at once with refreshDate(false),
                // which leaves the left names untouched. An entry with a null or empty list is
                // fetched by its id instead. For example, clicking position 2 with an empty list
                // shows the loader and requests the children of categoryBean.get(2).getId().
                if(categoryBean.get(curIndex).getCategoryList() != null && categoryBean.get(curIndex).getCategoryList().size() > 0){
                    refreshDate(false);
                }else {
                    showLoading(getActivity());
                    presenter.getMaterialCategoryListDataById(false, categoryBean.get(curIndex).getId(), false, 1);

                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        main_left_rv.addOnItemTouchListener(listener);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_material_new3;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void shelvesServiceSuccuss(GsonBaseProtocol bean) {

    }

    @Override
    public void shelvesServiceFail(String msg) {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    public void getBrandDetailsFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void getMaterialCategoryListDataSuccuss(MaterialCategoryBean bean) {
        dissLoading();
        // Error code "008" is treated as no data: the left list is emptied and imgNoRecord
        // replaces the grid. Code "0" stores the entries and redraws both panes with
        // refreshDate(true).
        if (bean.getErrorCode().equals("008")) {
            if(materialFragmentRefresh.isRefreshing()){
                materialFragmentRefresh.finishRefresh();
            }

            leftList.clear();
            leftAdapter.notifyDataSetChanged();

            imgNoRecord.setVisibility(View.VISIBLE);
            materialFragmentRecycler.setVisibility(View.GONE);

        } else if (bean.getErrorCode().equals("0")) {
            imgNoRecord.setVisibility(View.GONE);
            materialFragmentRecycler.setVisibility(View.VISIBLE);
            if(materialFragmentRefresh.isRefreshing()){
                materialFragmentRefresh.finishRefresh();
            }
            categoryBean = bean.getData();

            refreshDate(true);
        }
    }

    @Override
    public void getMaterialCategoryListDataByIdSuccuss(MaterialCategoryBean bean, String parentIds, boolean isAll) {
        dissLoading();
        // Any value other than "1" is the id of the entry whose children came back.
        if(parentIds.equals("1")){ // 查询最外层
            if (bean.getErrorCode().equals("008")) {
                if(materialFragmentRefresh.isRefreshing()){
                    materialFragmentRefresh.finishRefresh();
                }

                leftList.clear();
                leftAdapter.notifyDataSetChanged();

                imgNoRecord.setVisibility(View.VISIBLE);
                materialFragmentRecycler.setVisibility(View.GONE);

            } else if (bean.getErrorCode().equals("0")) {
                imgNoRecord.setVisibility(View.GONE);
                materialFragmentRecycler.setVisibility(View.VISIBLE);
                if(materialFragmentRefresh.isRefreshing()){
                    materialFragmentRefresh.finishRefresh();
                }
                categoryBean = bean.getData();

                // With curIndex 4 and a reply of three entries, curIndex drops to 0 and the left
                // highlight follows. An empty reply also sets 0, and the empty check below keeps
                // that index from being used.
                if (curIndex >= categoryBean.size()) {
                    curIndex = 0;
                    leftAdapter.setSelectPos(curIndex);
                }

                // An empty top-level list ends the chain here. Otherwise that reply's handler
                // rebuilds the left names only when its isAll is true.
                if (categoryBean.isEmpty()) {
                    leftList.clear();
                    leftAdapter.notifyDataSetChanged();

                    imgNoRecord.setVisibility(View.VISIBLE);
                    materialFragmentRecycler.setVisibility(View.GONE);
                } else {
                    showLoading(getActivity());
                    // A reply shorter than the selected position moves the selection back to the
                    // first entry.
                    presenter.getMaterialCategoryListDataById(false, categoryBean.get(curIndex).getId(), true,1);
                }
            } else if (materialFragmentRefresh.isRefreshing()) {
                materialFragmentRefresh.finishRefresh();
            }
        }else{
            // A child reply is stored on the entry whose id matches parentIds, and shown only if
            // that entry is still selected.
            if (bean.getErrorCode().equals("0")) {
                imgNoRecord.setVisibility(View.GONE);
                materialFragmentRecycler.setVisibility(View.VISIBLE);
                if(materialFragmentRefresh.isRefreshing()){
                    materialFragmentRefresh.finishRefresh();
                }

                // Each child is copied into the grid library's CategoryBean, keeping its own child
                // list for the section items. The loop's local categoryBean shadows the field only
                // inside the loop body, so the field is the one used after it.
                List<MaterialCategoryBean.DataBean> subList = bean.getData();

                List<CategoryBean> list = new ArrayList<>();

                for(int i=0;i<subList.size();i++){
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(subList.get(i).getId());
                    categoryBean.setName(subList.get(i).getName());
                    categoryBean.setParentIds(subList.get(i).getParentIds());
                    categoryBean.setLogoUrl(subList.get(i).getLogoUrl());
                    categoryBean.setCategoryList(subList.get(i).getCategoryList());

                    list.add(categoryBean);
                }

                // Example: a reply for the entry at index 1 that arrives after the user selected
                // index 3 is cached on entry 1. It is drawn later, when entry 1 is clicked,
                // through the cached-list path of the left click handler.
                int index = indexOfCategory(parentIds);
                if (index >= 0) {
                    categoryBean.get(index).setCategoryList(list);
                }
                if (index == curIndex) {
                    refreshDate(isAll);
                }
            } else if (bean.getErrorCode().equals("008")) {
                if(materialFragmentRefresh.isRefreshing()){
                    materialFragmentRefresh.finishRefresh();
                }
                if (indexOfCategory(parentIds) == curIndex) {
                    refreshDate(isAll);
                }
            }
        }
    }

    /**
     * Linear search by id. Returns -1 when no entry matches or when no top-level reply has been
     * stored yet.
     */
    private int indexOfCategory(String id) {
        for (int i = 0; categoryBean != null && i < categoryBean.size(); i++) {
            if (id.equals(categoryBean.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Rebuilds the right grid from scratch: all sections are removed, then one section is added
     * per child of categoryBean.get(curIndex). Each section is headed by the child's id and name
     * and filled with that child's own children. Callers must have set categoryBean and a curIndex
     * within its range.
     */
    private void refreshDate(boolean isRefreshLeft){ // 刷新显示二级分类列表 isRefreshLeft刷新左侧列表
        if(isRefreshLeft){
            leftList.clear();
            for(int j = 0;categoryBean != null && j < categoryBean.size(); j++){
                leftList.add(categoryBean.get(j).getName());
            }
            leftAdapter.notifyDataSetChanged();
        }

        groupAdapter.clearSectionAdapter();

        List<CategoryBean> categoryBeanSub = categoryBean.get(curIndex).getCategoryList();
        for (int i = 0; categoryBeanSub != null && i < categoryBeanSub.size(); i++) {
            GridInfoSectionAdapter sectionAdapter = new GridInfoSectionAdapter(getActivity(),true);
            CategorySecordBean headInfo = new CategorySecordBean();
            headInfo.setId(categoryBeanSub.get(i).getId());
            headInfo.setTitle(categoryBeanSub.get(i).getName());
            List<CategoryBean> categoryBeanSubSub = categoryBeanSub.get(i).getCategoryList();

            // More than nine grandchildren turns on the header's show-more flag: 10 items give
            // true, 9 give false.
            if(categoryBeanSubSub != null && categoryBeanSubSub.size()>9){
                headInfo.setShowMore(true);
            }else{
                headInfo.setShowMore(false);
            }
            sectionAdapter.setHeader(headInfo);
            // The content is a fresh copy of the grandchild list, or an empty list when it is
            // null, so the section never holds the cached list itself.
            List<CategoryBean> categoryBeanContent = new ArrayList<>();
            if (categoryBeanSubSub != null)
                categoryBeanContent.addAll(categoryBeanSubSub);

            sectionAdapter.setContentData(categoryBeanContent);
            groupAdapter.addSectionAdapter(sectionAdapter);

        }
        // One notify after all sections are added redraws the whole grid.
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandInfoNew(GetBrandResultBean bean) {

    }

    @Override
    public void getFenLeiSuccuss(MerchantBean bean, int type) {

    }

    @Override
    public void getBrandAttrsNewSuccess(BrandAttrBean btb) {

    }

    @Override
    public void getBrandDetailsSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getBrandScreenSuccuss(MaterialResultBean bean) {

    }

    @Override
    public void getMtaterialClassifySuccuss(MaterialClassifyBean bean) {

    }

    @Override
    public void getMaterialFzSuccuss(MaterialsFzResultBean datas, int buyCarId) {

    }

    @Override
    public void getMaterialSuccuss(MaterialsResultBean bean, int buyCarId) {

    }

    @Override
    public void addShopCArdFail(String msg) {

    }

    @Override
    public void addShopCardSuccuss(Active bean) {

    }

    @Override
    public void checkBuyerSuccuss(CheckCard bean, int logout) {

    }

    @Override
    public void getCategoryInfoSuccuss(BrandCategoryBean bean) {

    }

    @Override
    protected void onToLogin() {

    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    public void onViewClicked(View view) {
        // Shared by the three views that the binder wires to this method.
        switch (view.getId()) {
            case R.id.imgCance:
                // Clearing the search resets paging, hides this clear icon and starts a
                // pull-to-refresh through the layout, which runs the listener set in
                // initMaterialsAdapter.
                etSearchMaterials.setText("");
                pageNo = 1;
                requestType = 1;
                searchContent = "";
                imgCance.setVisibility(View.GONE);
                materialFragmentRefresh.autoRefresh();
                break;
            case R.id.et_search_materials:
                // A tap on the search box opens SearchActivity with fromType 103.
                BaseUtils.with(getActivity()).put("fromType", 103).into(SearchActivity.class);
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }
}
