/*
 * Shows a three-column grid of choices in a drop-down popup below an anchor view and reports the
 * picked index back to the hosting activity. initPopupWindow inflates the layout, fills it through
 * createPopupWindow, then wraps it in the inner popupWindow field; all showing and dismissing go
 * through that field, not through this object. Clicking an item marks it chosen, sets isSure,
 * calls refreshMaterialData and dismisses. A dismissal without a pick restores the choice flags
 * instead. initPopupWindow must run before show.
 */
package app.vision.com.zbb.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.RoleCompanyActivity;
import app.vision.com.zbb.activity.serviceStore.WorkersListAct;
import app.vision.com.zbb.adapter.ServicePopWindowAdapter;
import app.vision.com.zbb.bean.SubstationCityBean;

import java.util.ArrayList;
import java.util.List;

public class PriorityPopupServiceWindow extends PopupWindow {
    public PopupWindow popupWindow = null;
    /**
     * curIndex is the latest picked position, changeIndex the index passed to initPopupWindow; -1
     * means no choice.
     */
    private int curIndex, changeIndex;
    private RecyclerView gvCoditionList;
    private List<SubstationCityBean.DataBean> categoryBeanList;
    private ServicePopWindowAdapter brandBuyerDesignerAdapter;
    private View vBg;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * 是否执行了滚动
     */
    protected boolean isScroll = false;
    protected View view = null;
    private int filtType;

    public void initPopupWindow(final Activity activity, View view, int layoutRes, List<SubstationCityBean.DataBean> categoryBeanList, int index, int filtType) {
        this.view = view;
        this.activity = activity;
        this.curIndex = index;
        this.changeIndex = curIndex;
        this.filtType = filtType;
        //分类的数据源
        if (this.categoryBeanList == null) {
            this.categoryBeanList = new ArrayList<>();
        }
        // The window keeps the caller's list itself, so setChoice changes made here are visible to
        // the caller.
        this.categoryBeanList = categoryBeanList;
        this.inflater = LayoutInflater.from(activity);
        View popupview = inflater.inflate(layoutRes, null);
        // createPopupWindow builds the adapter and listeners before popupWindow exists; the
        // listeners only read popupWindow when they fire.
        createPopupWindow(popupview);
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isSure is true only when the dismissal came from an item click; otherwise the
                // flag at curIndex is cleared and the one at changeIndex set again, undoing any
                // change.
                if (!isSure) {
                    if (curIndex > -1) {
                        PriorityPopupServiceWindow.this.categoryBeanList.get(curIndex).setChoice(false);
                    }
                    if (changeIndex > -1) {
                        PriorityPopupServiceWindow.this.categoryBeanList.get(changeIndex).setChoice(true);
                    }
                    brandBuyerDesignerAdapter.notifyDataSetChanged();
                } else {
                    // Reset so the next dismissal starts out as a cancel again.
                    isSure = false;
                }
                if (activity instanceof WorkersListAct) {
                    ((WorkersListAct) activity).dissPopWindow();
                } else if (activity instanceof RoleCompanyActivity) {
                    ((RoleCompanyActivity) activity).dissPopWindow();
                }
                PriorityPopupServiceWindow.this.hidden();
                // Focus is dropped on dismissal and update() applies it; the touch interceptor
                // turns it back on.
                popupWindow.setFocusable(false);
                popupWindow.update();
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch go on to the popup's views after focus is
                // restored.
                isScroll = false;
                popupWindow.setFocusable(true);
                popupWindow.update();
                return false;
            }
        });
    }

    private void createPopupWindow(View view) {
        initView(view);
        initData();
        setListener();
    }

    private void initView(View popupview) {
        gvCoditionList = (RecyclerView) popupview.findViewById(R.id.new_materials_screen_recycler_frist);
        vBg = popupview.findViewById(R.id.v_bg);
    }

    public void initData() {
        brandBuyerDesignerAdapter = new ServicePopWindowAdapter(activity, categoryBeanList, filtType);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gvCoditionList.setLayoutManager(gridLayoutManager);
        gvCoditionList.setAdapter(brandBuyerDesignerAdapter);
        //限制列表最大高度为240dp
        gvCoditionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (gvCoditionList.getHeight() > dip2px(activity, 240)) {
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layout.height = dip2px(activity, 240);
                    gvCoditionList.setLayoutParams(layout);

                }

            }
        });
        //分类点击事件
        brandBuyerDesignerAdapter.setMyOnItemClickListener(new ServicePopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Clearing every flag first keeps at most one item chosen.
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    categoryBeanList.get(i).setChoice(false);
                }
                curIndex = position;
                categoryBeanList.get(position).setChoice(true);
                brandBuyerDesignerAdapter.notifyDataSetChanged();
                isSure = true;
                // filtType is passed with the index so the activity knows which filter the pick
                // belongs to.
                if (activity instanceof WorkersListAct) {
                    ((WorkersListAct) activity).refreshMaterialData(curIndex, filtType);
                } else if (activity instanceof RoleCompanyActivity) {
                    ((RoleCompanyActivity) activity).refreshMaterialData(curIndex, filtType);
                }
                PriorityPopupServiceWindow.this.hidden();
            }
        });
    }

    public void notifyAdapter() {
        if (brandBuyerDesignerAdapter != null) {
            brandBuyerDesignerAdapter.notifyDataSetChanged();
        }
    }

    private void setListener() {
        vBg.setOnClickListener(new ViewClickListener());
    }

    class ViewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v_bg) {
                hidden();
            }
        }
    }

    /**
     * Set by an item click and read by the dismiss listener.
     */
    private boolean isSure;

    public boolean hasShowing() {
        return popupWindow == null ? false : popupWindow.isShowing();
    }

    public void show(int dropView) {
        // Returns if already visible or the activity is gone; a null anchor falls back to the
        // window's decor view.
        if (hasShowing()) return;
        if (activity == null || activity.isFinishing()) return;
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        // On API 25 the popup drops down with a 12dp vertical gap. On API 24 it is placed at
        // absolute screen coordinates just under the anchor. For example, an anchor at y=300 with
        // height 120 puts the popup at y=420.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            popupWindow.showAsDropDown(view, 0, dip2px(activity, 12));
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] + view.getHeight());
        } else {
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * On API 24 and later, this sets the popup height to the space between the anchor's visible
     * bottom and the screen bottom. With heightPixels 1920 and bottom 400, the height is 1520.
     */
    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels
                    - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 12dp at density 2.75 gives 33.5,
     * which becomes 33.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void hidden() {
        // Does nothing before initPopupWindow has created the inner window.
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }

    /**
     * Returns the inner window that is actually shown, not this object.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
