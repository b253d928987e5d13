/*
 * Adapter that shows a list of city entries as tappable text items, one per row, each from the
 * same item layout. Each bind writes the entry's short name, colours it by its isChoice flag
 * (theme colour on a green background, otherwise dark text on gray), and picks a text size from
 * the name's length using thresholds chosen by filtType. Taps go to an optional listener with the
 * item's position.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.SubstationCityBean;

import java.util.List;

public class ServicePopWindowAdapter extends RecyclerView.Adapter<ServicePopWindowAdapter.ScreenViewHolder> {

    private Context mContext;
    private List<SubstationCityBean.DataBean> categoryBeanList;
    private ScreenItemClickListener mScreenItemClickListener;
    /**
     * A value of 3 selects a three-step size scale. Any other value uses a two-step scale.
     */
    private int filtType;

    public ServicePopWindowAdapter(Context mContext, List<SubstationCityBean.DataBean> categoryBeanList, int filtType) {
        this.mContext = mContext;
        this.categoryBeanList = categoryBeanList;
        this.filtType = filtType;
    }

    @Override
    public ServicePopWindowAdapter.ScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_service_screen_item, parent, false);
        return new ScreenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreenViewHolder holder, final int position) {
        // The short name must not be null, because its length() is read below to choose the size.
        holder.tvName.setText(categoryBeanList.get(position).getShortName());

        if (categoryBeanList.get(position).isChoice()) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
            holder.tvName.setBackgroundResource(R.drawable.filt_unclick_green);
        } else {
            holder.tvName.setBackgroundResource(R.drawable.filt_unclick_gray);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.text_black_color2));
        }

        // Shrink the text for longer names so they fit in the item
        if (filtType == 3) {
            // With type 3, a 13-character name gets size 9, an 8-character name gets 11, and a
            // 6-character name gets 12.
            if (categoryBeanList.get(position).getShortName().length() > 12) {
                holder.tvName.setTextSize(9);
            } else if (categoryBeanList.get(position).getShortName().length() > 6) {
                holder.tvName.setTextSize(11);
            } else {
                holder.tvName.setTextSize(12);
            }
        } else {
            // With other types, a 7-character name gets size 10 and a 6-character name gets 12.
            if (categoryBeanList.get(position).getShortName().length() > 6) {
                holder.tvName.setTextSize(10);
            } else {
                holder.tvName.setTextSize(12);
            }
        }
        // The position is captured when the item is bound. A tap made before a listener is set is
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mScreenItemClickListener != null) {
                    mScreenItemClickListener.OnItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return categoryBeanList.size();
    }

    /**
     * The click handler reads this field at tap time, so setting it after binding still takes
     * effect.
     */
    public void setMyOnItemClickListener(ScreenItemClickListener screenItemClickListener) {
        this.mScreenItemClickListener = screenItemClickListener;
    }

    public interface ScreenItemClickListener {
        void OnItemClick(View v, int pos);
    }

    class ScreenViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            tvName = (TextView) itemView.findViewById(R.id.tv_screen_item_content);
        }
    }
}
