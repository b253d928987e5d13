/*
 * Builds a three-column grid of categories that drops down below a view, with one entry marked as
 * chosen. initPopupWindow sets the marks from curPos, wires up the taps and creates the inner
 * popupWindow that is actually displayed. show() then anchors that window below the view passed to
 * initPopupWindow. Until initPopupWindow has run, show() does nothing. The list is shared with the
 * adapter, so the choice flags written here are what the grid draws.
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
import app.vision.com.zbb.adapter.CategoryPopWindowAdapter;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;

import java.util.List;

/**
 * Drop-down grid of clearance-sale categories. It opens with the current entry marked; a tap
 * marks the tapped entry, closes the window and passes the position to OnSureListener.onSureClick.
 */
public class CategoryPopupWindow extends PopupWindow {
    /**
     * The window that is displayed, rather than this object. It is created at the end of
     * initPopupWindow and used by show() and both tap handlers.
     */
    private PopupWindow popupWindow;
    private View view;

    public void initPopupWindow(Activity activity, View view, int layoutRes, final List<ClearanceCategoryAndBrandBean.DataBean.CategoryBean> categorys, int curPos, final OnSureListener listener) {
        this.view = view;
        // Only the entry at curPos is flagged. A curPos outside 0..size-1 leaves every entry
        // unmarked.
        for (int i = 0; i < categorys.size(); i++) {
            categorys.get(i).setChoice(i == curPos);
        }
        View popupview = LayoutInflater.from(activity).inflate(layoutRes, null);
        RecyclerView recyclerView = (RecyclerView) popupview.findViewById(R.id.new_materials_screen_recycler_frist);
        final CategoryPopWindowAdapter adapter = new CategoryPopWindowAdapter(activity, categorys);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        adapter.setMyOnItemClickListener(new CategoryPopWindowAdapter.ScreenItemClickListener() {
            @Override
            public void OnItemClick(View v, int position) {
                for (int i = 0; i < categorys.size(); i++) {
                    categorys.get(i).setChoice(i == position);
                }
                adapter.notifyDataSetChanged();
                // popupWindow is assigned further down in initPopupWindow, but a tap can only
                // arrive once the window is showing, so the field is set by then.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSureClick(position);
                }
            }
        });
        // A tap on the backdrop closes the window without calling the listener and without
        // changing any marks.
        popupview.findViewById(R.id.v_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, here fully transparent, together with outside-touchable lets a
        // touch outside the window close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public void show() {
        // Skips a second showAsDropDown while the window is open, and any call made before
        // initPopupWindow.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    public interface OnSureListener {
        void onSureClick(int curPos);
    }
}
