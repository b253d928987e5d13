/*
 * Lays items out in wrapping rows. onLayoutChildren measures every item once and stores its frame
 * in unscrolled content coordinates, together with totalHeight. fill() then attaches only the
 * items whose frame meets the window shifted by scrollOffset. scrollVerticallyBy clamps the offset
 * to the content and calls fill() again, so scrolling reuses the stored frames without measuring
 * the whole list.
 */
package app.vision.com.zbb.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out like words in a paragraph: left to right, starting a new line when the next item
 * does not fit the width. The lines scroll vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * One frame per adapter position, at the same index, in content coordinates before scrolling.
     */
    private final List<Rect> itemFrames = new ArrayList<>();
    private int totalHeight;
    /**
     * Pixels scrolled from the top, kept within 0..max(0, totalHeight - getHeight()).
     */
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        itemFrames.clear();
        if (getItemCount() == 0) {
            totalHeight = 0;
            scrollOffset = 0;
            return;
        }
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // A wrap happens only when the row already holds an item, so an item wider than the
            // row sits alone on its own line. With a width of 300 and no padding, items of 120,
            // 120 and 120 get x = 0 and 120, and then 240 + 120 > 300 moves the third to a new
            // line at x = 0.
            if (x + width > right && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            itemFrames.add(new Rect(x, y, x + width, y + height));
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // The views attached for measuring are all scrapped, and fill() adds back only the visible
        // ones.
        detachAndScrapAttachedViews(recycler);
        // Keeps the offset valid after the content shrinks. For example, a totalHeight of 500 in
        // an 800-pixel view gives a maximum of 0, so the offset resets to 0.
        scrollOffset = Math.min(scrollOffset, Math.max(0, totalHeight - getHeight()));
        fill(recycler);
    }

    /**
     * Adds the items that show in the scrolled window and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < itemFrames.size(); i++) {
            Rect frame = itemFrames.get(i);
            // Skips frames lying fully above or below the window. A frame that only touches an
            // edge is still laid out.
            if (frame.bottom - scrollOffset < 0 || frame.top - scrollOffset > getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // The views are measured again here because fill() can receive fresh views from the
            // recycler while scrolling.
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, totalHeight - getHeight());
        // With totalHeight 1000 and height 400, the maximum is 600. An offset of 550 with dy = 100
        // consumes 50, and an offset of 20 with dy = -100 consumes -20. Returning less than dy
        // tells RecyclerView that the edge was reached.
        int consumed = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += consumed;
        fill(recycler);
        return consumed;
    }
}
