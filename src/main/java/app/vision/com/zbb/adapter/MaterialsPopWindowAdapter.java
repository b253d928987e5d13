/*
 * Lists filter options from CategoryBean items in a RecyclerView. Each bind styles the name by the
 * item's isChoice flag and sizes it by name length and filtType, then forwards row clicks to the
 * registered listener with the bound position. The adapter never changes isChoice itself, so the
 * listener must update the beans and notify the adapter for the style to change.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.jarvis.grouprecycler.CategoryBean;

import java.util.List;

/**
 * 筛选条目列表适配器
 */

public class MaterialsPopWindowAdapter extends RecyclerView.Adapter<MaterialsPopWindowAdapter.ScreenViewHolder> {

    private Context mContext;
    private List<CategoryBean> categoryBeanList;
    private ScreenItemClickListener mScreenItemClickListener;
    /**
     * When false, iv_sel is never touched, so it keeps the visibility set in the layout.
     */
    private boolean isCategoryThree;
    private int filtType;

    public MaterialsPopWindowAdapter(Context mContext, List<CategoryBean> categoryBeanList,int filtType, boolean isCategoryThree) {
        this.mContext = mContext;
        this.categoryBeanList = categoryBeanList;
        this.isCategoryThree = isCategoryThree;
        this.filtType = filtType;
    }

    @Override
    public ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_materials_screen_item, parent, false);
        return new ScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreenViewHolder holder, final int position) {
        // Chosen items are bold in the dark color, and the rest are normal weight in gray.
        holder.tvName.setText(categoryBeanList.get(position).getName());
        if (categoryBeanList.get(position).isChoice()) {
            if (isCategoryThree) {
                holder.iv_sel.setVisibility(View.VISIBLE);
            }
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.black13));
            holder.tvName.setTypeface(null, Typeface.BOLD);
        } else {
            if (isCategoryThree) {
                holder.iv_sel.setVisibility(View.GONE);
            }
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.gray_6f7));
            holder.tvName.setTypeface(null, Typeface.NORMAL);
        }

        // For filtType 3, names over 12 characters get size 9, names of 7 to 12 get size 11 and
        // shorter ones size 12; for example an 8-character name gets size 11. Other types use 12
        // above 12 characters and 14 otherwise.
        if (filtType == 3) {
            if (categoryBeanList.get(position).getName().length() > 12) {
                holder.tvName.setTextSize(9);
            } else if (categoryBeanList.get(position).getName().length() > 6) {
                holder.tvName.setTextSize(11);
            } else {
                holder.tvName.setTextSize(12);
            }
        } else {
            if (categoryBeanList.get(position).getName().length() > 12) {
                holder.tvName.setTextSize(12);
            } else {
                holder.tvName.setTextSize(14);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before a listener is registered are ignored; the position passed is the
                // one captured at bind time.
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


    /**
     * 设置选中条目监听
     */
    public void setMyOnItemClickListener(ScreenItemClickListener screenItemClickListener) {
        this.mScreenItemClickListener = screenItemClickListener;
    }

    /**
     * 筛选条目点击接口
     */
    public interface ScreenItemClickListener {

        void OnItemClick(View view, int position);

    }


    class ScreenViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView iv_sel;

        public ScreenViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_screen_item_content);
            iv_sel = (ImageView) view.findViewById(R.id.iv_sel);
        }
    }
}
