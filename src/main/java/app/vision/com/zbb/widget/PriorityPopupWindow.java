/*
 * Builds a three-column grid popup over the caller's category list, sends each tap to one of two
 * materials screens and tells the same screen when it closes. initPopupWindow has to run first:
 * show returns early while the inner window is null, and each call replaces the window and
 * adapter. No method here sets choice flags; after the screen handles a tap the grid is only
 * redrawn and closed.
 */
package app.vision.com.zbb.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.NewMaterials3Activity;
import app.vision.com.zbb.activity.NewMaterialsBrand3Activity;
import app.vision.com.zbb.adapter.MaterialsPopWindowAdapter;

import com.jarvis.grouprecycler.CategoryBean;

import java.util.List;

/**
 * Drop-down grid of the materials screens' category (filtType 1), brand (2) and spec (3) filters.
 * A tap hands the position to the screen's refreshMaterialData(position, filtType), which moves
 * the choice flags; tapping the chosen brand or spec again hands -1, which clears that filter.
 * Closing tells the screen to restore its filter tabs (dissPopWindow).
 */
public class PriorityPopupWindow extends PopupWindow {
    /**
     * The window actually shown; show, hidden and hasShowing all act on this field, not on the
     * PopupWindow this class extends.
     */
    public PopupWindow popupWindow = null;
    private Activity activity;
    private View view;
    private List<CategoryBean> categoryBeanList;
    private MaterialsPopWindowAdapter adapter;
    /**
     * Compared with the tapped position to spot a repeat tap; not changed after init.
     */
    private int curIndex;
    /**
     * Kept in a field because the click listener reads it through PriorityPopupWindow.this, while
     * the parameter of the same name is not final.
     */
    private int filtType;

    public void initPopupWindow(final Activity activity, View view, int layoutRes, List<CategoryBean> categoryBeanList, int index, int filtType) {
        this.activity = activity;
        this.view = view;
        this.categoryBeanList = categoryBeanList;
        this.curIndex = index;
        this.filtType = filtType;
        // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
        // below, not from the layout root's params.
        View popupview = LayoutInflater.from(activity).inflate(layoutRes, null);
        RecyclerView recyclerView = (RecyclerView) popupview.findViewById(R.id.new_materials_screen_recycler_frist);
        adapter = new MaterialsPopWindowAdapter(activity, categoryBeanList, filtType, false);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(new MaterialsPopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                // Example: curIndex 4 and filtType 2, a tap on 4 gives -1; the same tap with
                // filtType 1 gives 4, so a category choice cannot be cleared; a tap on 6 gives 6
                // for every type.
                int picked = position == curIndex && PriorityPopupWindow.this.filtType != 1 ? -1 : position;
                // A host of any other type gets the redraw and the close but no refresh.
                if (activity instanceof NewMaterials3Activity) {
                    ((NewMaterials3Activity) activity).refreshMaterialData(picked, PriorityPopupWindow.this.filtType);
                } else if (activity instanceof NewMaterialsBrand3Activity) {
                    ((NewMaterialsBrand3Activity) activity).refreshMaterialData(picked, PriorityPopupWindow.this.filtType);
                }
                // Redrawn after the screen's refresh so the grid shows the flags as the screen
                // left them.
                adapter.notifyDataSetChanged();
                // Closing here also runs the dismiss listener, so the screen restores its tabs
                // after every tap.
                hidden();
            }
        });
        popupview.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background and outside-touch flag let taps outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Focusable also lets the back key close the window, which runs the same dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, whether by a tap, v_bg, outside touch or back.
                if (activity instanceof NewMaterials3Activity) {
                    ((NewMaterials3Activity) activity).dissPopWindow();
                } else if (activity instanceof NewMaterialsBrand3Activity) {
                    ((NewMaterialsBrand3Activity) activity).dissPopWindow();
                }
            }
        });
    }

    public boolean hasShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Drops the grid below the tab given to initPopupWindow; the tab index is not needed.
     */
    public void show(int dropView) {
        // Guards against a second show, a missing init and a finishing activity.
        if (hasShowing() || popupWindow == null || activity == null || activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(view);
    }

    /**
     * Safe to call before init; the null check makes it a no-op then.
     */
    public void hidden() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
