/*
 * Serves as the generic adapter of the linked lists. onCreateViewHolder inflates the layout that
 * the subclass names for each view type and has getHolder wrap the view. onBindViewHolder passes
 * each list item and its position to the holder's bindHolder.
 */
package app.vision.com.zbb.widget.MyCusLinkList.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.vision.com.zbb.widget.MyCusLinkList.listener.RvItemClickListener;

import java.util.List;

/**
 * Adapter of the linked lists: subclasses give the layout and the holder per view type, and the
 * holder binds each row.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder> {

    protected Context mContext;
    /**
     * The list is kept as passed, and getItemCount treats null as empty.
     */
    protected List<T> list;
    protected RvItemClickListener listener;

    public BaseAdapter(Context mContext, List<T> list, RvItemClickListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    protected abstract BaseHolder getHolder(View view, int viewType);

    protected abstract int getLayoutId(int viewType);

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to parent, because RecyclerView adds rows itself. parent only
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // BaseHolder is used raw, so the item reaches bindHolder unchecked. getHolder must return
        // a holder whose type matches this list's items.
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
