package app.vision.com.zbb.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself, so it rides along in the page that holds it.
 */
public class NoSmoothGridLayoutManager extends GridLayoutManager {

    public NoSmoothGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
