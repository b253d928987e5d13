/*
 * Swaps views inside the target's parent. The first show records the parent and the target's
 * position; after that, each state page replaces whatever sits there and takes the target's layout
 * params, and restore puts the target back. current tracks the view in place, so repeated calls
 * replace the page instead of stacking pages.
 */
package com.base.library.util.loding;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a state page (loading, no network, timeout, no data, other error) in the place of a target
 * view, and puts the target back on restore.
 */
public class VaryViewHelperController {
    private final View target;
    private ViewGroup parent;
    private int index;
    private View current;
    /**
     * Tag that marks a page as the loading page; disLoading compares it by identity.
     */
    private static final Object LOADING = new Object();

    public VaryViewHelperController(View target) {
        this.target = target;
        current = target;
    }

    public void showLoading(String msg) {
        LinearLayout layout = page(msg, null, 0);
        // The spinner goes first, above the message.
        layout.addView(new ProgressBar(target.getContext()), 0);
        layout.setTag(LOADING);
        show(layout);
    }

    public void showNoNetworkError(String msg, View.OnClickListener onRetry, int imageId) {
        show(page(msg, onRetry, imageId));
    }

    public void showNetworkTimeoutError(String msg, View.OnClickListener onRetry, int imageId) {
        show(page(msg, onRetry, imageId));
    }

    public void showNoDataError(String msg, View.OnClickListener onRetry, int imageId) {
        show(page(msg, onRetry, imageId));
    }

    public void showOtherWrong(String msg, View.OnClickListener onRetry, int imageId) {
        show(page(msg, onRetry, imageId));
    }

    /**
     * Ends the loading page; any other page stays.
     */
    public void disLoading() {
        // Only a page tagged LOADING is removed, so an error page shown after loading stays.
        if (current != target && current.getTag() == LOADING) {
            restore();
        }
    }

    public void restore() {
        show(target);
    }

    private LinearLayout page(String msg, View.OnClickListener onRetry, int imageId) {
        LinearLayout layout = new LinearLayout(target.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // An imageId of 0 means no picture; the page is then only the text.
        if (imageId != 0) {
            ImageView image = new ImageView(target.getContext());
            image.setImageResource(imageId);
            layout.addView(image);
        }
        TextView text = new TextView(target.getContext());
        text.setText(msg);
        layout.addView(text);
        if (onRetry != null) {
            // The whole page takes the tap, not only the text; without a listener a tap does
            // nothing.
            layout.setOnClickListener(onRetry);
        }
        return layout;
    }

    private void show(View view) {
        if (parent == null) {
            parent = (ViewGroup) target.getParent();
            // If the target has no parent yet, show does nothing; parent stays null, so the next
            // call tries again.
            if (parent == null) {
                return;
            }
            index = parent.indexOfChild(target);
        }
        // Showing the view already in place is a no-op, for example restore while the target is
        // showing.
        if (view == current) {
            return;
        }
        parent.removeView(current);
        parent.addView(view, index, target.getLayoutParams());
        current = view;
    }
}
