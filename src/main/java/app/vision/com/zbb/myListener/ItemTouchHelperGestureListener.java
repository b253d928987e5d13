/*
 * A GestureDetector built with this listener receives the RecyclerView's touch events. Each tap or
 * long press is turned into a row lookup at the event's coordinates, and the matching ViewHolder
 * is passed to the listener.
 */
package app.vision.com.zbb.myListener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap or a long press on a RecyclerView into the item callbacks of OnRecyclerItemClickListener,
 * for the row under the finger.
 */
public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final RecyclerView recyclerView;
    private final OnRecyclerItemClickListener listener;

    public ItemTouchHelperGestureListener(RecyclerView recyclerView, OnRecyclerItemClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // null when the touch lands between rows or in padding, and in that case no callback
        // fires.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            listener.onItemClick(recyclerView.getChildViewHolder(child));
        }
        // Returns true even when no row was hit, so the tap still counts as consumed.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The same hit test as a tap; a long press outside any row is ignored.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            listener.onLongClick(recyclerView.getChildViewHolder(child));
        }
    }
}
