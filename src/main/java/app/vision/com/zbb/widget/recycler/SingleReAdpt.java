package app.vision.com.zbb.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter for lists with one row layout. The list is held by reference, so callers change it in
 * place and then notify. A tap on a row goes to the listener set with setOnItemSingleClickListen.
 */
public abstract class SingleReAdpt<T> extends RecyclerView.Adapter<BaseReHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;
    private RecyclerView recyclerView;
    private OnItemClickListener<T> onItemClickListener;

    public SingleReAdpt(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    public abstract void BindAdapterData(BaseReHolder holder, int position, T item);

    protected BaseReHolder createHolder(View itemView) {
        return new BaseReHolder(itemView);
    }

    @Override
    public BaseReHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        final BaseReHolder holder = createHolder(itemView);
        // The position is read at tap time, so rows moved by notify calls report where they are now.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(recyclerView, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseReHolder holder, int position) {
        BindAdapterData(holder, position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setOnItemSingleClickListen(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Most callers use it raw; the type argument, when given, names the adapter's item type.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(RecyclerView parent, View itemView, int position);
    }
}
