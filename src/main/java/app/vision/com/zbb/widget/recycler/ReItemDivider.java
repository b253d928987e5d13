/*
 * Reserves a strip of size pixels on one side of every row through getItemOffsets and paints that
 * strip in onDraw, under the rows. Both methods must pick the same side, or the line lands outside
 * the gap that was made for it.
 */
package app.vision.com.zbb.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px divider lines in one colour. VERTICAL lays a line below each row (a vertical list);
 * HORIZONTAL lays a line right of each cell (columns of a grid). A grid adds both.
 */
public class ReItemDivider extends RecyclerView.ItemDecoration {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private Paint paint = new Paint();
    private Orientation orientation;
    /**
     * Line thickness in pixels; fixed at 1 and not scaled with density.
     */
    private int size = 1;

    public ReItemDivider(Context context, int color, Orientation orientation) {
        this.orientation = orientation;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == Orientation.VERTICAL) {
            // Bottom offset for every row, the last one included.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, so rows off screen cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == Orientation.VERTICAL) {
                // Drawn just past the child's bottom margin, inside the gap the offset added; the
                // line spans only the child's width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
            }
        }
    }
}
