/*
 * Adds tap and long-press detection to a RecyclerView without consuming touches. Each intercepted
 * event is copied to a gesture detector whose listener gets both the RecyclerView and this object.
 * Subclasses put their behaviour in onItemClick and onLongClick.
 */
package app.vision.com.zbb.myListener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * 专门检测手势的类，该类可以检测一系列的手势。
     */
    private GestureDetectorCompat mGestureDetectorCompat;
    /**
     * RecyclerView对象，其实就是与GestureDetectorCompat对象绑在一起而已。
     */
    private RecyclerView mRecyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView){
        mRecyclerView = recyclerView;
        // The detector's listener is given the RecyclerView and this listener, which ties the
        // detected gestures to the abstract callbacks below.
        mGestureDetectorCompat = new GestureDetectorCompat(recyclerView.getContext(),
                new ItemTouchHelperGestureListener(recyclerView, this));
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
        // Returning false lets the event keep flowing to the item views and to RecyclerView's own
        // scrolling; the detector only watches the stream.
        return false;
    }


    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetectorCompat.onTouchEvent(e);
    }

    /**
     * Requests to stop intercepting are ignored, so the detector keeps seeing events.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * 当RecyclerView的item被点击了之后会触发该回调函数
     *
     * @param vh
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * 当RecyclerView的item被长按了之后会触发该回调函数
     *
     * @param vh
     */
    public abstract void onLongClick(RecyclerView.ViewHolder vh);

}
