package app.vision.com.zbb.widget.recyclerview;

import android.content.Context;

/**
 * The same divider as widget.recycler.ReItemDivider, under the name the recyclerview lists use.
 */
public class ReItemDivider extends app.vision.com.zbb.widget.recycler.ReItemDivider {

    public ReItemDivider(Context context, int color, Orientation orientation) {
        super(context, color, orientation);
    }
}
