/*
 * Drives a drawer where the user narrows a material list by up to three category levels and a
 * spec. setData hands in the category tree, and onCreate builds the first section with a leading
 * "全部" row. Each later call to refreshData marks a row, drops the deeper sections and appends the
 * next level as a GridInfoSectionCategoryAdapter inside the shared groupAdapter. onShow snapshots
 * the chosen rows and ids, and the working fields start from that snapshot. Confirm reports
 * changed ids to the hosting activity; any other dismissal rebuilds the sections from the
 * snapshot, so abandoned choices are undone.
 */
package com.lxj.xpopupdemo.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.NewMaterialsBrand3Activity;
import app.vision.com.zbb.activity.brand.bean.BrandCategoryBean;
import app.vision.com.zbb.myListener.OnRecyclerItemClickListener;

import com.jarvis.grouprecycler.CategoryBean;
import com.jarvis.grouprecycler.CategorySecordBean;
import com.jarvis.grouprecycler.GroupRecycleViewAdapter;
import com.jarvis.grouprecycler.SectionSpanSizeLookup;
import com.lxj.xpopup.core.DrawerPopupView;

import groupview.adapter.GridInfoSectionCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomDrawerPopupView extends DrawerPopupView {
    RecyclerView recycler_view;
    TextView tv_close;
    TextView tv_confirm;
    private Context mContext;
    /**
     * categoryId and specId are the working selection sent on confirm. An empty string means no
     * restriction, as set for "全部" and by refreshData type 1.
     */
    private String categoryId;
    /**
     * Snapshot of categoryId taken in onShow. Confirm compares against it, and resetGroupData
     * restores the sections from the matching *Select indexes.
     */
    private String categoryIdSelect;
    private String specId;
    private String specIdSelect;
    /**
     * Set only by the confirm button and cleared in onShow, so onDismiss can tell a confirmed
     * close from any other.
     */
    private boolean isConfirm;
    /**
     * firstIndex indexes categoryBean and is one less than its row in section 0, because row 0 is
     * "全部"; -1 means "全部". secondIndex, thirdIndex and specIndex are row numbers in sections 1 to
     * 3, equal to the indexes in the model lists.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    private int specIndex;
    /**
     * Copies of the four indexes taken in onShow, with -1 where that section has no chosen row.
     */
    private int firstIndexSelect;
    private int secondIndexSelect;
    private int thirdIndexSelect;
    private int specIndexSelect;
    public CustomDrawerPopupView(Context context) {
        super(context);
        mContext = context;
    }
    private List<BrandCategoryBean.BodyBean.DataBean> categoryBean;
    /**
     * Static, so one adapter is shared by every instance of this class, and initAdapter replaces
     * it on each onCreate. Sections are addressed by index: 0 is the first level, 1 the second, 2
     * the third and 3 the spec.
     */
    public static GroupRecycleViewAdapter groupAdapter;

    /**
     * Must be called before onCreate builds the first level. A null list gives a section holding
     * only "全部".
     */
    public void setData(List<BrandCategoryBean.BodyBean.DataBean> categoryBean) {
        this.categoryBean = categoryBean;
    }

    /**
     * Order matters: the views must be found before the adapter is attached, and the adapter must
     * exist before initDate fills it.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        Log.e("tag","CustomDrawerPopupView onCreate");
        initView();
        initAdapter();
        initDate();
    }

    private void initView() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_close = (TextView) findViewById(R.id.tv_close);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isConfirm = true;
                // The activity is told to reload only when the category or spec id differs from
                // the onShow snapshot. Either way the popup is dismissed with isConfirm set, so
                // onDismiss keeps the new choice.
                if (!TextUtils.equals(categoryIdSelect, categoryId) || !TextUtils.equals(specIdSelect, specId)) {
                    // The context must be one of these two activities. Any context that is not
                    // NewMaterialsBrand3Activity is cast to NewMaterials3Activity.
                    if (mContext instanceof NewMaterialsBrand3Activity) {
                        ((NewMaterialsBrand3Activity) mContext).refreshMaterialData(categoryId, specId);
                    } else {
                        ((NewMaterials3Activity)mContext).refreshMaterialData(categoryId,specId);
                    }
                }
                dismiss();
            }
        });

        // Close hands control to the activity through refreshFiltData(2, 0) and does not dismiss
        // the popup here.
        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof NewMaterialsBrand3Activity) {
                    ((NewMaterialsBrand3Activity) mContext).refreshFiltData(2, 0);
                } else {
                    ((NewMaterials3Activity)mContext).refreshFiltData(2,0);
                }
            }
        });
    }

    private void initAdapter() {
        groupAdapter =new GroupRecycleViewAdapter();
        recycler_view.setAdapter(groupAdapter);
        // Three columns. SectionSpanSizeLookup receives both the adapter and the manager to decide
        // how many columns each row spans.
        GridLayoutManager manager = new GridLayoutManager(mContext ,3);
        manager.setSpanSizeLookup(new SectionSpanSizeLookup (groupAdapter, manager));
        recycler_view.setLayoutManager(manager);

        // Item taps are only logged by this listener.
        recycler_view.addOnItemTouchListener(new OnRecyclerItemClickListener(recycler_view) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Log.e("","onItemClick:" +  vh.getAdapterPosition() + "1");
            }


            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void initDate() {
        // Empties any sections left in groupAdapter before type 1 builds the first level.
        groupAdapter.clearSectionAdapter();
        refreshData(1, 0);
    }

    /**
     * Builds one section for the given level and appends it to groupAdapter, so callers must first
     * remove the deeper sections or the new one lands after stale ones. Level 1 makes fresh
     * CategoryBean copies, while levels 2 to 4 place the model's own beans in a new list, so
     * setChoice on those rows changes categoryBean itself. Every level clears all choice flags in
     * its list before display.
     */
    private void intiGroupData(int level, int firstIndex, int secondIndex, int thirdIndex) {
        GridInfoSectionCategoryAdapter gridAdapter = new GridInfoSectionCategoryAdapter(mContext);
        CategorySecordBean categorySecordBean = new CategorySecordBean();
        List<CategoryBean> datalist = new ArrayList<CategoryBean>();
        if (level==1) {
            categorySecordBean.setId("" + 1);
            categorySecordBean.setTitle("一级分类");
            //默认全部选项
            CategoryBean categoryBean0 = new CategoryBean();
            categoryBean0.setId("");
            categoryBean0.setName("全部");
            datalist.add(categoryBean0);
            for (int i = 0; categoryBean!=null&&i < categoryBean.size(); i++) {
                CategoryBean categoryBean = new CategoryBean();
                categoryBean.setChoice(false);
                categoryBean.setId(this.categoryBean.get(i).getId());
                categoryBean.setName(this.categoryBean.get(i).getName());
                datalist.add(categoryBean);
            }
            // The count includes "全部": nine categories give ten rows and turn showMore on, while
            // eight give nine rows and leave it off.
            if(datalist.size()>9){
                categorySecordBean.setShowMore(true);
            }else {
                categorySecordBean.setShowMore(false);
            }
            gridAdapter.setHeader(categorySecordBean);
            gridAdapter.setContentData(datalist);
        }else if (level==2) {
            categorySecordBean.setId("" + 2);
            categorySecordBean.setTitle("二级分类");
            // firstIndex must be a valid categoryBean index here. The -1 of "全部" would not be,
            // which is why type 2 with i of 0 never builds this level.
            List<CategoryBean> secondlist = this.categoryBean.get(firstIndex).getCategoryList();
            for (int i = 0; i < secondlist.size(); i++) {
                secondlist.get(i).setChoice(false);
            }
            if(secondlist.size()>9){
                categorySecordBean.setShowMore(true);
            }else {
                categorySecordBean.setShowMore(false);
            }
            gridAdapter.setHeader(categorySecordBean);
            List<CategoryBean> data = new ArrayList<CategoryBean>();
            if (secondlist != null) {
                data.addAll(secondlist);
            }
            gridAdapter.setContentData(data);
        } else if (level==3) {
            categorySecordBean.setId("" + 3);
            categorySecordBean.setTitle("三级分类");
            List<CategoryBean> thirdlist = this.categoryBean.get(firstIndex).getCategoryList().get(secondIndex).getCategoryList();
            for (int i = 0; i < thirdlist.size(); i++) {
                thirdlist.get(i).setChoice(false);
            }
            if(thirdlist.size()>9){
                categorySecordBean.setShowMore(true);
            }else {
                categorySecordBean.setShowMore(false);
            }

            gridAdapter.setHeader(categorySecordBean);
            List<CategoryBean> data = new ArrayList<CategoryBean>();
            if (thirdlist != null) {
                data.addAll(thirdlist);
            }
            gridAdapter.setContentData(data);
        }else if (level==4) {
            categorySecordBean.setId("" + 4);
            categorySecordBean.setTitle("规格");
            // Specs hang off the chosen third-level category, so all three indexes must be valid.
            List<CategoryBean> foursecondlist = this.categoryBean.get(firstIndex).getCategoryList().get(secondIndex).getCategoryList().get(thirdIndex).getSpecDataList();
            for (int i = 0; i < foursecondlist.size(); i++) {
                foursecondlist.get(i).setChoice(false);
            }
            // With no specs the header and content stay unset, yet the empty adapter is still
            // added below, so a spec section exists at index 3.
            if(foursecondlist.size()!=0){
                if(foursecondlist.size()>9){
                    categorySecordBean.setShowMore(true);
                }else {
                    categorySecordBean.setShowMore(false);
                }
                gridAdapter.setHeader(categorySecordBean);
                List<CategoryBean> data = new ArrayList<CategoryBean>();
                if (foursecondlist != null) {
                    data.addAll(foursecondlist);
                }
                gridAdapter.setContentData(data);
            }
        }
        groupAdapter.addSectionAdapter(gridAdapter);
    }

    /**
     * Applies one selection. Type 1 resets to the first level only. Types 2 to 4 take row i in
     * sections 0 to 2, mark it, drop the deeper sections and build the next level. Type 5 picks a
     * spec row. Each case deselects the previous row by its stored index before marking the new
     * one, and every path ends with a single notifyDataSetChanged.
     */
    public void refreshData(int type, int i) {
        switch (type) {
            case 1:
                this.categoryId = "";
                this.specId = "";
                intiGroupData(1,firstIndex,secondIndex,thirdIndex);
                break;
            case 2:
                // Any new category choice voids the chosen spec.
                this.specId = "";
                // Row 0 is "全部": the category is cleared, that row is marked and sections 1 to 3
                // are dropped, leaving firstIndex at -1.
                if(i==0){
                    this.categoryId = "";
                    if (groupAdapter.getAdapter(0) !=null&&groupAdapter.getAdapter(0).getContentData()!=null) {
                        // The old row is firstIndex + 1. With firstIndex at -1 this is row 0, the
                        // "全部" row.
                        if((firstIndex+1) > -1&&(firstIndex+1)<groupAdapter.getAdapter(0).getContentData().size()){
                            groupAdapter.getAdapter(0).getContentData().get((firstIndex+1)).setChoice(false);
                        }
                    }
                    groupAdapter.getAdapter(0).getContentData().get(0).setChoice(true);
                    firstIndex = -1;
                    removeIndexAdapter(2);
                }else {
                    if (groupAdapter.getAdapter(0) !=null&&groupAdapter.getAdapter(0).getContentData()!=null) {
                        if((firstIndex+1) > -1&&(firstIndex+1)<groupAdapter.getAdapter(0).getContentData().size()){
                            groupAdapter.getAdapter(0).getContentData().get((firstIndex+1)).setChoice(false);
                        }
                    }
                    groupAdapter.getAdapter(0).getContentData().get(i).setChoice(true);

                    // The second-level row is deselected while its section still exists, before
                    // removeIndexAdapter drops it.
                    if (groupAdapter.getAdapter(1) !=null&&groupAdapter.getAdapter(1).getContentData()!=null) {
                        if(groupAdapter.getItemCountForSection(0)>1){
                            if(secondIndex > -1&&secondIndex<groupAdapter.getAdapter(1).getContentData().size()){
                                groupAdapter.getAdapter(1).getContentData().get(secondIndex).setChoice(false);
                            }
                        }
                    }
                    removeIndexAdapter(2);
                    // Row i maps to categoryBean index i - 1. For example, tapping row 3 selects
                    // categoryBean.get(2), and its id becomes categoryId.
                    firstIndex = i-1;
                    this.categoryId = categoryBean.get(firstIndex).getId();
                    intiGroupData(2,firstIndex,secondIndex,thirdIndex);
                }
                break;
            case 3:
                this.specId = "";
                if (groupAdapter.getAdapter(1) !=null&&groupAdapter.getAdapter(1).getContentData()!=null) {
                    if(secondIndex > -1&&secondIndex<groupAdapter.getAdapter(1).getContentData().size()){
                        groupAdapter.getAdapter(1).getContentData().get(secondIndex).setChoice(false);
                    }
                }
                groupAdapter.getAdapter(1).getContentData().get(i).setChoice(true);

                if (groupAdapter.getAdapter(2) !=null&&groupAdapter.getAdapter(2).getContentData()!=null) {
                    if(groupAdapter.getItemCountForSection(0)>2){
                        if(thirdIndex > -1&&thirdIndex<groupAdapter.getAdapter(2).getContentData().size()){
                            groupAdapter.getAdapter(2).getContentData().get(thirdIndex).setChoice(false);
                        }
                    }
                }

                removeIndexAdapter(3);
                // Second-level rows have no "全部" row, so i is used as is. categoryId narrows to
                // the deepest chosen level.
                secondIndex = i;
                this.categoryId = categoryBean.get(firstIndex).getCategoryList().get(secondIndex).getId();
                intiGroupData(3,firstIndex,secondIndex,thirdIndex);
                break;
            case 4:
                this.specId = "";

                if (groupAdapter.getAdapter(2) !=null&&groupAdapter.getAdapter(2).getContentData()!=null) {
                    if(thirdIndex > -1&&thirdIndex<groupAdapter.getAdapter(2).getContentData().size()){
                        groupAdapter.getAdapter(2).getContentData().get(thirdIndex).setChoice(false);
                    }
                }
                groupAdapter.getAdapter(2).getContentData().get(i).setChoice(true);

                if (groupAdapter.getAdapter(3) !=null&&groupAdapter.getAdapter(3).getContentData()!=null) {
                    if(groupAdapter.getItemCountForSection(0)>3){
                        if(specIndex > -1 && specIndex < groupAdapter.getAdapter(3).getContentData().size()){
                            groupAdapter.getAdapter(3).getContentData().get(specIndex).setChoice(false);
                        }
                    }
                }
                removeIndexAdapter(4);
                thirdIndex = i;
                this.categoryId = categoryBean.get(firstIndex).getCategoryList().get(secondIndex).getCategoryList().get(thirdIndex).getId();
                intiGroupData(4,firstIndex,secondIndex,thirdIndex);
                break;
            // A spec choice sets only specId. categoryId stays at the third level chosen before.
            case 5:
                if (groupAdapter.getAdapter(3) !=null&&groupAdapter.getAdapter(3).getContentData()!=null) {
                    if(specIndex > -1 && specIndex < groupAdapter.getAdapter(3).getContentData().size()){
                        groupAdapter.getAdapter(3).getContentData().get(specIndex).setChoice(false);
                    }
                }
                groupAdapter.getAdapter(3).getContentData().get(i).setChoice(true);
                specIndex = i;
                this.specId = categoryBean.get(firstIndex).getCategoryList().get(secondIndex).getCategoryList().get(thirdIndex).getSpecDataList().get(specIndex).getId();
                break;
        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Removes the given level and everything deeper: 2 drops sections 1 to 3, 3 drops 2 and 3, and
     * 4 drops 3. Removal starts at index 3 and moves down, so if removing a section shifts later
     * ones, the lower indexes still name the intended sections.
     */
    private void removeIndexAdapter(int index) {
        switch (index) {
            case 2:
                groupAdapter.removeAdapter(3);
                groupAdapter.removeAdapter(2);
                groupAdapter.removeAdapter(1);
                break;
            case 3:
                groupAdapter.removeAdapter(3);
                groupAdapter.removeAdapter(2);
                break;
            case 4:
                groupAdapter.removeAdapter(3);
                break;
        }
    }

    /**
     * Runs on each show and records the chosen row of every existing section. Each later section
     * overwrites categoryIdSelect, so it ends up as the id of the deepest chosen category level.
     */
    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag","CustomDrawerPopupView onShow");
        isConfirm = false;
        firstIndexSelect = -1;
        secondIndexSelect = -1;
        thirdIndexSelect = -1;
        specIndexSelect = -1;
        categoryIdSelect = "";
        specIdSelect = "";
        for (int i = 0; groupAdapter.getAdapter(0) !=null&&groupAdapter.getAdapter(0).getContentData()!=null&&i < groupAdapter.getAdapter(0).getContentData().size(); i++) {
            if (groupAdapter.getAdapter(0).getContentData().get(i).isChoice()) {
                // The row minus one gives the categoryBean index, matching firstIndex. Choosing
                // "全部" gives -1 and an empty id.
                firstIndexSelect = i-1;
                categoryIdSelect = groupAdapter.getAdapter(0).getContentData().get(i).getId();
                break;
            }
        }
        for (int i = 0; groupAdapter.getAdapter(1) !=null&&groupAdapter.getAdapter(1).getContentData()!=null&&i < groupAdapter.getAdapter(1).getContentData().size(); i++) {
            if (groupAdapter.getAdapter(1).getContentData().get(i).isChoice()) {
                secondIndexSelect = i;
                categoryIdSelect = groupAdapter.getAdapter(1).getContentData().get(i).getId();
                break;
            }
        }
        for (int i = 0; groupAdapter.getAdapter(2) !=null&&groupAdapter.getAdapter(2).getContentData()!=null&&i < groupAdapter.getAdapter(2).getContentData().size(); i++) {
            if (groupAdapter.getAdapter(2).getContentData().get(i).isChoice()) {
                thirdIndexSelect = i;
                categoryIdSelect = groupAdapter.getAdapter(2).getContentData().get(i).getId();
                break;
            }
        }
        for (int i = 0; groupAdapter.getAdapter(3) !=null&&groupAdapter.getAdapter(3).getContentData()!=null&&i < groupAdapter.getAdapter(3).getContentData().size(); i++) {
            if (groupAdapter.getAdapter(3).getContentData().get(i).isChoice()) {
                specIndexSelect = i;
                specIdSelect = groupAdapter.getAdapter(3).getContentData().get(i).getId();
                break;
            }
        }
        // The working state starts equal to the snapshot, so without further taps the confirm
        // button sees no change.
        firstIndex = firstIndexSelect;
        secondIndex = secondIndexSelect;
        thirdIndex = thirdIndexSelect;
        specIndex = specIndexSelect;
        categoryId = categoryIdSelect;
        specId = specIdSelect;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag","CustomDrawerPopupView onDismiss");
        // Only a dismissal without confirm rolls the choices back.
        if (!isConfirm) {
            resetGroupData();
        }
    }

    /**
     * Rebuilds sections 0 to 3 from the *Select snapshot. Example: with firstIndexSelect 1,
     * secondIndexSelect 0 and thirdIndexSelect -1, row 2 of section 0 is marked, and section 1 is
     * built for categoryBean.get(1) with its row 0 marked. Section 2 is then built for that row's
     * children with nothing marked, and no spec section is built.
     */
    private void resetGroupData() {
        groupAdapter.clearSectionAdapter();
        // Runs after the clear, so section 0 is touched only if groupAdapter still returns one at
        // index 0.
        if((firstIndex+1) > -1){
            if(groupAdapter.getAdapter(0) != null && (firstIndex+1)<groupAdapter.getAdapter(0).getContentData().size()){
                groupAdapter.getAdapter(0).getContentData().get((firstIndex+1)).setChoice(false);
            }
        }
        intiGroupData(1,firstIndexSelect,secondIndexSelect,thirdIndexSelect);
        if((firstIndexSelect+1) > -1){
            if(groupAdapter.getAdapter(0) != null && (firstIndexSelect+1)<groupAdapter.getAdapter(0).getContentData().size()){
                groupAdapter.getAdapter(0).getContentData().get((firstIndexSelect+1)).setChoice(true);
                // A snapshot of -1 still marks row 0, "全部", but builds no second level.
                if(firstIndexSelect>-1){
                    intiGroupData(2,firstIndexSelect,secondIndexSelect,thirdIndexSelect);
                }
            }
        }
        // Clears the abandoned row's flag before the snapshot row is marked. Levels 2 to 4 share
        // their beans with categoryBean.
        if(secondIndex > -1){
            if(groupAdapter.getAdapter(1) != null && secondIndex<groupAdapter.getAdapter(1).getContentData().size()){
                groupAdapter.getAdapter(1).getContentData().get(secondIndex).setChoice(false);
            }
        }
        if(secondIndexSelect > -1){
            if(groupAdapter.getAdapter(1) != null && secondIndexSelect<groupAdapter.getAdapter(1).getContentData().size()){
                groupAdapter.getAdapter(1).getContentData().get(secondIndexSelect).setChoice(true);
                intiGroupData(3,firstIndexSelect,secondIndexSelect,thirdIndexSelect);
            }
        }
        if(thirdIndex > -1){
            if(groupAdapter.getAdapter(2) != null && thirdIndex<groupAdapter.getAdapter(2).getContentData().size()){
                groupAdapter.getAdapter(2).getContentData().get(thirdIndex).setChoice(false);
            }
        }
        if(thirdIndexSelect > -1){
            if(groupAdapter.getAdapter(2) != null && thirdIndexSelect<groupAdapter.getAdapter(2).getContentData().size()){
                groupAdapter.getAdapter(2).getContentData().get(thirdIndexSelect).setChoice(true);
                intiGroupData(4,firstIndexSelect,secondIndexSelect,thirdIndexSelect);
            }
        }
        if(specIndex > -1){
            if(groupAdapter.getAdapter(3) != null && specIndex<groupAdapter.getAdapter(3).getContentData().size()){
                groupAdapter.getAdapter(3).getContentData().get(specIndex).setChoice(false);
            }
        }
        if(specIndexSelect > -1){
            if(groupAdapter.getAdapter(3) != null && specIndexSelect<groupAdapter.getAdapter(3).getContentData().size()){
                groupAdapter.getAdapter(3).getContentData().get(specIndexSelect).setChoice(true);
            }
        }
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * The drawer inflates this layout as its content. initView looks up recycler_view, tv_close
     * and tv_confirm in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_drawer_popup;
    }

}
