package app.vision.com.zbb.widget.MyCusLinkList.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vision.com.zbb.widget.MyCusLinkList.listener.RvItemClickListener;

/**
 * Row of the linked lists. A tap on the row reports its view type and position to the listener.
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    protected RvItemClickListener listener;

    public BaseHolder(View itemView, RvItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (BaseHolder.this.listener != null && position != RecyclerView.NO_POSITION) {
                    BaseHolder.this.listener.onItemClick(getItemViewType(), position);
                }
            }
        });
    }

    public abstract void bindHolder(T t, int position);
}
