/*
 * Lays the row and its menu children side by side in one strip wider than the view and reveals the
 * menu by scrolling the view's content, not by moving children: scrollX runs from 0, closed, to
 * menuWidth, open. Touch handling tells a horizontal drag from a vertical scroll of the parent,
 * follows the finger while dragging, then settles with a 200 ms animation. The static viewCache is
 * shared by all instances; expanding and closing keep it pointing at the one open row or at null.
 */
package app.vision.com.zbb.widget.customerview.swipMenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a swipe menu: the first child is the row, the other children (delete buttons and
 * the like) sit hidden to its right. Dragging left shows them; on release the menu opens if it was
 * dragged past half its width, else it closes. Only one menu is open at a time: opening one closes
 * the last, and getViewCache() returns the open one so lists can close it on their own touches.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so it spans every list and screen and holds its row until that row closes or
     * detaches.
     */
    private static SwipeMenuLayout viewCache;

    private boolean swipeEnable = true;
    /**
     * Sum of the measured widths of the visible menu children, recomputed on each measure; the
     * upper bound for scrollX.
     */
    private int menuWidth;
    /**
     * Pixels a finger must move before a move counts as a drag, scaled to the screen by the
     * platform.
     */
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set by whichever of intercept or touch first sees a horizontal move past the slop; cleared
     * on down in intercept and on release.
     */
    private boolean dragging;
    /**
     * Only the latest animation runs; a new one cancels the old so two never fight over scrollX.
     */
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling snaps an open menu shut at once, without animation.
        if (!swipeEnable) {
            quickClose();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset before summing, so a menu item turned GONE stops counting.
        menuWidth = 0;
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                // The row is measured against the parent's specs with its margins; its height then
                // sets the height of every menu item, and if the row is GONE they get zero height.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                // Menu items are as tall as the row.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
                // Example: two menu buttons of 80px and 60px give menuWidth 140, so the view
                // scrolls between 0 and 140.
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The width fits the row only, so the menu lies past the right edge until scrolled in; the
        // height ignores the parent's height spec.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from the left padding; the menu starts where the row's right
        // margin ends.
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, getPaddingTop() + lp.topMargin,
                        left + lp.leftMargin + child.getMeasuredWidth(), getPaddingTop() + lp.topMargin + child.getMeasuredHeight());
                left = child.getRight() + lp.rightMargin;
            } else {
                // Menu items ignore margins and sit at the top padding.
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the values stay valid while scrollX shifts
                // the view's own coordinates.
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getRawX() - downX);
                // Takes over only a mostly horizontal move past the slop: with slop 8, dx 20 and
                // dy 5 intercepts, while dx 20 and dy 30 is left to the child or the parent.
                if (dx > touchSlop && dx > Math.abs(ev.getRawY() - downY)) {
                    dragging = true;
                    // Keeps the parent from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the row while its menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() + getScrollX() < getWidth()) {
                    // Consuming the up keeps the row's own click from firing.
                    smoothClose();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Disabled: touches are handled as in a plain ViewGroup.
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                // Claiming the down keeps the later moves coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getRawX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX: scrollX 30, lastX 300 and a new x of
                    // 280 give 50.
                    int scroll = (int) (getScrollX() + lastX - ev.getRawX());
                    // Clamped to 0..menuWidth, so the row can neither slide right nor pass the end
                    // of the menu.
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                }
                lastX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel settles the menu the same way as a release, so a gesture taken away
            // mid-drag does not leave it half open.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: with menuWidth 140, release at scrollX 71 opens and at 70 closes.
                    if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothExpand() {
        // The row that was open closes with its own animation while this one opens.
        if (viewCache != null && viewCache != this) {
            viewCache.smoothClose();
        }
        viewCache = this;
        animateTo(menuWidth);
    }

    public void smoothClose() {
        // Clears viewCache only if this row holds it, so closing another row leaves the open row's
        // record in place.
        if (viewCache == this) {
            viewCache = null;
        }
        animateTo(0);
    }

    private void quickClose() {
        if (viewCache == this) {
            viewCache = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Any running animation is cancelled first so it cannot scroll the row away from 0 after
        // the jump.
        scrollTo(0, 0);
    }

    private void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current scrollX, so after a release mid-drag only the remaining distance
        // is animated.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    /**
     * A row recycled or removed while open comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        quickClose();
        super.onDetachedFromWindow();
    }

    /**
     * Margin params throughout, because measure and layout cast the row's params to read its
     * margins.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
