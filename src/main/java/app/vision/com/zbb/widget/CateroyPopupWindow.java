/*
 * Drives a two-level pick over a shared category tree. curIndex and cur3Index hold the committed
 * pick, and shownIndex is the left row whose children currently fill the right list. mark()
 * rewrites every choice flag in the tree and refills subList. pick() commits the choice, reports
 * it to NewMaterials3Activity and hides the window. The dismiss listener uses isSure to tell a
 * committed close from an abandoned one: after an abandoned close it puts the committed marks
 * back. initPopupWindow must run before show().
 */
package app.vision.com.zbb.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.adapter.MaterialsPopWindowAdapter;

import com.jarvis.grouprecycler.CategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-level category drop-down of the materials screen: categories on the left, the tapped
 * category's sub-categories (getCategoryList) on the right, the chosen one ticked. Tapping a
 * sub-category, or a category without any, hands the pick to
 * NewMaterials3Activity.refreshMaterialData3(category, sub-category or -1, -1); tapping the chosen
 * sub-category again keeps only its category. Closing without a pick puts the marks back and
 * tells the screen to restore its tab (dissPopWindow).
 */
public class CateroyPopupWindow extends PopupWindow {
    public PopupWindow popupWindow = null;
    private Activity activity;
    private View view;
    private List<CategoryBean> categoryList;
    /**
     * The one list behind rightAdapter. mark() clears and refills it in place, so the adapter
     * keeps the same reference.
     */
    private final List<CategoryBean> subList = new ArrayList<>();
    private MaterialsPopWindowAdapter leftAdapter;
    private MaterialsPopWindowAdapter rightAdapter;
    private int curIndex;
    /**
     * Holds -1 when a category is chosen without a sub-category.
     */
    private int cur3Index;
    /**
     * May differ from curIndex while the user browses other categories before picking.
     */
    private int shownIndex;
    /**
     * Cleared on each show() and set by pick(). The dismiss caused by pick's own hidden()
     * therefore keeps the new marks.
     */
    private boolean isSure;

    public void initPopupWindow(final Activity activity, View view, int layoutRes, List<CategoryBean> categoryList, int index, int index3, int filtType) {
        this.activity = activity;
        this.view = view;
        this.categoryList = categoryList;
        this.curIndex = index;
        this.cur3Index = index3;
        this.isSure = false;
        View popupview = LayoutInflater.from(activity).inflate(layoutRes, null);
        RecyclerView rvLeft = (RecyclerView) popupview.findViewById(R.id.new_materials_screen_recycler_frist);
        RecyclerView rvRight = (RecyclerView) popupview.findViewById(R.id.rv_cate_second);
        leftAdapter = new MaterialsPopWindowAdapter(activity, categoryList, filtType, false);
        rightAdapter = new MaterialsPopWindowAdapter(activity, subList, filtType, true);
        rvLeft.setLayoutManager(new LinearLayoutManager(activity));
        rvLeft.setAdapter(leftAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(activity));
        rvRight.setAdapter(rightAdapter);
        // For example, index 2 and index3 1 tick category 2 and its second child, and the right
        // list shows category 2's children.
        mark(index, index3);
        leftAdapter.setMyOnItemClickListener(new MaterialsPopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                List<CategoryBean> children = CateroyPopupWindow.this.categoryList.get(position).getCategoryList();
                if (children == null || children.isEmpty()) {
                    pick(position, -1);
                } else {
                    // A category that has children is only shown, not picked. The sub-category
                    // tick comes back only on returning to curIndex. With curIndex 1 and cur3Index
                    // 0, tapping row 3 calls mark(3, -1), and tapping row 1 again calls mark(1,
                    // 0).
                    mark(position, position == curIndex ? cur3Index : -1);
                }
            }
        });
        rightAdapter.setMyOnItemClickListener(new MaterialsPopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                // With curIndex 1 and cur3Index 2, and row 1 shown: tapping position 2 calls
                // pick(1, -1), which keeps only category 1, while tapping position 0 calls pick(1,
                // 0).
                pick(shownIndex, shownIndex == curIndex && position == cur3Index ? -1 : position);
            }
        });
        popupview.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismiss, including the one started by pick(). Only a close without
                // a pick rolls the marks back to curIndex and cur3Index.
                if (!isSure) {
                    mark(curIndex, cur3Index);
                }
                if (activity instanceof NewMaterials3Activity) {
                    ((NewMaterials3Activity) activity).dissPopWindow();
                }
            }
        });
    }

    private void pick(int index, int index3) {
        // The fields and isSure are set before hidden() so that the dismiss listener sees the new
        // pick as committed.
        curIndex = index;
        cur3Index = index3;
        isSure = true;
        mark(index, index3);
        if (activity instanceof NewMaterials3Activity) {
            ((NewMaterials3Activity) activity).refreshMaterialData3(index, index3, -1);
        }
        hidden();
    }

    /**
     * Marks category index (shown on the right) and its sub-category index3; -1 marks none.
     */
    private void mark(int index, int index3) {
        // Every flag at both levels is rewritten, so at most one category and one of its
        // sub-categories end up marked.
        for (int i = 0; i < categoryList.size(); i++) {
            categoryList.get(i).setChoice(i == index);
            List<CategoryBean> children = categoryList.get(i).getCategoryList();
            for (int j = 0; children != null && j < children.size(); j++) {
                children.get(j).setChoice(i == index && j == index3);
            }
        }
        shownIndex = index;
        subList.clear();
        // An out-of-range index such as -1, or a category with null children, leaves the right
        // list empty instead of throwing.
        if (index > -1 && index < categoryList.size() && categoryList.get(index).getCategoryList() != null) {
            subList.addAll(categoryList.get(index).getCategoryList());
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    public boolean hasShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(int dropView) {
        // Does nothing if the window is already open, if initPopupWindow has not run, or if the
        // activity is finishing.
        if (hasShowing() || popupWindow == null || activity == null || activity.isFinishing()) {
            return;
        }
        // Each opening starts without a pick, so closing it through the backdrop or an outside
        // touch restores the committed marks.
        isSure = false;
        popupWindow.showAsDropDown(view);
    }

    public void hidden() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
