package app.vision.com.zbb.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll by itself, so it rides along in the page that holds it.
 */
public class NoSmoothLineanLayoutManager extends LinearLayoutManager {

    public NoSmoothLineanLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
