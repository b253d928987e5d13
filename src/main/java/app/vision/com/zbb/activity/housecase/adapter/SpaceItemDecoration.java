/*
 * Adds fixed pixel gaps around each item of a RecyclerView that uses a LinearLayoutManager or a
 * subclass of it. onDraw adds no drawing of its own.
 */
package app.vision.com.zbb.activity.housecase.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Any other layout manager makes this cast throw ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // Ordinary items get only the leading gap, and the last item also gets the trailing
            // gap, so the gaps never double. With topBottom 10 and three vertical items, there are
            // 10 pixels above the first item, between each pair and below the last.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }

            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }

    }

}
