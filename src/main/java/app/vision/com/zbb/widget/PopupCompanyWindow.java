/*
 * Builds a three-column grid popup from the given layout over the caller's list, closes it on a
 * tap on an entry or on the v_bg view, and reports each close to the host screen. initPopupWindow
 * has to run before show, since show returns early while the inner window is null, and each call
 * builds a fresh window and adapter. The entries' choice flags are shared with the screen: a tap
 * moves them, and the dismiss listener uses the isSure flag, set only by a tap, to decide whether
 * to put back the index given at init.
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
import app.vision.com.zbb.activity.RoleCompanyActivity;
import app.vision.com.zbb.adapter.ServicePopWindowAdapter;
import app.vision.com.zbb.bean.SubstationCityBean;

import java.util.List;

/**
 * Drop-down grid of the company list's area (filtType 2) and company-type (3) filters, the
 * company-list twin of PriorityPopupServiceWindow. A tap marks the entry and hands its position
 * to RoleCompanyActivity.refreshMaterialData(position, filtType); closing without a tap puts the
 * marks back as they were and tells the screen to restore its arrows (dissPopWindow).
 */
public class PopupCompanyWindow extends PopupWindow {
    /**
     * The window actually shown; show, hidden and hasShowing all act on this field, not on the
     * PopupWindow this class extends.
     */
    public PopupWindow popupWindow = null;
    private Activity activity;
    private View view;
    private List<SubstationCityBean.DataBean> categoryBeanList;
    private ServicePopWindowAdapter adapter;
    /**
     * Entry that was chosen when the grid was built; marked again on a close without a tap.
     */
    private int curIndex;
    /**
     * Set by a tap so the dismiss listener keeps the new mark; reset to false on each init.
     */
    private boolean isSure;

    public void initPopupWindow(final Activity activity, View view, int layoutRes, final List<SubstationCityBean.DataBean> categoryBeanList, int index, final int filtType) {
        this.activity = activity;
        this.view = view;
        this.categoryBeanList = categoryBeanList;
        this.curIndex = index;
        this.isSure = false;
        // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
        // below, not from the layout root's params.
        View popupview = LayoutInflater.from(activity).inflate(layoutRes, null);
        RecyclerView recyclerView = (RecyclerView) popupview.findViewById(R.id.new_materials_screen_recycler_frist);
        adapter = new ServicePopWindowAdapter(activity, categoryBeanList, filtType);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(new ServicePopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                mark(position);
                // Set before hidden(), because dismissing runs the dismiss listener, which reads
                // this flag.
                isSure = true;
                // A host of another type gets the mark and the close but no refresh.
                if (activity instanceof RoleCompanyActivity) {
                    ((RoleCompanyActivity) activity).refreshMaterialData(position, filtType);
                }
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
        // A background is set so the outside-touch flag can close the window on taps outside it;
        // focusable lets the back key close it as well.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Example: built with index 2; a tap on 5 sets isSure, so entry 5 stays marked;
                // closing by v_bg, outside touch or back leaves isSure false and mark(2) makes
                // entry 2 the only marked entry again.
                if (!isSure) {
                    mark(curIndex);
                }
                if (activity instanceof RoleCompanyActivity) {
                    ((RoleCompanyActivity) activity).dissPopWindow();
                }
            }
        });
    }

    /**
     * Single choice: only the entry at position stays marked; -1 marks none.
     */
    private void mark(int position) {
        // Walks every entry, so at most one flag ends true; a position outside the list leaves all
        // of them false.
        for (int i = 0; i < categoryBeanList.size(); i++) {
            categoryBeanList.get(i).setChoice(i == position);
        }
        // Redraws the whole grid, since any entry's flag may have changed.
        adapter.notifyDataSetChanged();
    }

    public boolean hasShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(int dropView) {
        // Does nothing before initPopupWindow, while already showing, or once the activity is
        // finishing; dropView is not used, the grid always drops below the view given at init.
        if (hasShowing() || popupWindow == null || activity == null || activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(view);
    }

    public void hidden() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
