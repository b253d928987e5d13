/*
 * Shows category entries as selectable text tiles for a filter pop-up, styling each tile by its
 * bean's choice flag and passing taps to a registered listener. The adapter only reads the choice
 * flags and never changes them. The listener gets the tapped view and the position captured at
 * bind time. For a tap to change what is highlighted, the caller has to update the beans and then
 * notify the adapter.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.ClearanceCategoryAndBrandBean;

import java.util.List;

/**
 * 筛选
 */
public class CategoryPopWindowAdapter extends RecyclerView.Adapter<CategoryPopWindowAdapter.ScreenViewHolder> {
    private Context mContext;
    private ScreenItemClickListener mScreenItemClickListener;
    /**
     * Kept by reference and read directly by binding and getItemCount, so the caller's later edits
     * to this list show after a notify call.
     */
    private List<ClearanceCategoryAndBrandBean.DataBean.CategoryBean> categoryBeanList;

    public CategoryPopWindowAdapter(Context mContext, List<ClearanceCategoryAndBrandBean.DataBean.CategoryBean> categoryBeanList) {
        this.mContext = mContext;
        this.categoryBeanList = categoryBeanList;
    }

    @Override
    public ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_materials_screen_item, parent, false);
        return new ScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScreenViewHolder holder, final int position) {

        holder.tvName.setText(categoryBeanList.get(position).getName());
        //根据是否选中，设置ITEM背景颜色
        if (!categoryBeanList.get(position).isChoice()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_black_color2));
            holder.tvName.setBackground(null);
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            holder.tvName.setBackgroundResource(R.drawable.filt_unclick_green);
        }

        // Long names get a smaller text size so they fit the tile: a seven-character name is drawn
        // at 10 sp and a six-character one at 12 sp.
        if (categoryBeanList.get(position).getName().length() > 6){
            holder.tvName.setTextSize(10);
        }else {
            holder.tvName.setTextSize(12);
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. The position passed on is the one
                // captured when this row was bound.
                if (mScreenItemClickListener != null) {
                    mScreenItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeanList.size();
    }

    class ScreenViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_screen_item_content);
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns tap handling off. It can be set before
     * or after the list is shown, because it is read only when a tap happens.
     */
    public void setMyOnItemClickListener(ScreenItemClickListener listener) {
        this.mScreenItemClickListener = listener;
    }

    public interface ScreenItemClickListener {
        void OnItemClick(View v, int position);
    }
}
