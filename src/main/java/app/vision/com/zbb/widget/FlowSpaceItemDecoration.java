package app.vision.com.zbb.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the space on every side of each item, so neighbours end up the whole space apart.
 */
public class FlowSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public FlowSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
