// Stand-in for BaseRecyclerViewAdapterHelper 1.x's com.chad.library.adapter.base.listener.SimpleClickListener:
// added to a RecyclerView as an item touch listener, it reports a tap or long press on a row with the row's
// adapter position. (Child clicks need child ids registered with the holder, which the app never does.)
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = recyclerView.findChildViewUnder(ev.getX(), ev.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick((BaseQuickAdapter) recyclerView.getAdapter(), child, position);
                    }
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent ev) {
                    View child = recyclerView.findChildViewUnder(ev.getX(), ev.getY());
                    int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), child, position);
                    }
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    /**
     * Empty in this stub, unlike the library, which passes the event to its gesture detector.
     * Because onInterceptTouchEvent here always returns false, RecyclerView sends no later events
     * of a gesture to this method anyway.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
}
