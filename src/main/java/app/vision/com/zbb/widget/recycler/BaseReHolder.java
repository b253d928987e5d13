package app.vision.com.zbb.widget.recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of SingleReAdpt. Views are looked up once per id and then served from a cache.
 */
public class BaseReHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseReHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: asking for the wrong view type fails where the caller assigns the result.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The row's own view, the root of the inflated item layout.
     */
    public View getRootView() {
        return itemView;
    }
}
