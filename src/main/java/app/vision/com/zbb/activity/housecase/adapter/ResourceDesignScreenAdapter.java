/*
 * Shows the entries of one static list on ResourcesDesignListActivity as selectable text rows,
 * with the look set by the constructor. The screen position picks the list: 1 is sortListBeans, 2
 * typesListBeans, 3 airListBeans. filtType picks the row layout: 1 inflates
 * new_materials_sort_item, which has a check mark, and any other value inflates item_popup_crash.
 * Each entry's name and isChoice flag are read straight from the activity, so changes there show
 * only after setData. Taps go to the MyOnItemClickListener by position.
 */
package app.vision.com.zbb.activity.housecase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.listener.MyOnItemClickListener;
import app.vision.com.zbb.activity.serviceStore.ResourcesDesignListActivity;

public class ResourceDesignScreenAdapter extends RecyclerView.Adapter<ResourceDesignScreenAdapter.HouseCaseViewHolder> {


    private Context mContext;
    private int mScreenPosition;
    /**
     * Read in onCreateViewHolder to pick the layout and in the view holder to decide whether
     * iv_selected is looked up. The value never changes, so every row of one adapter has the same
     * layout.
     */
    private int filtType;

    public ResourceDesignScreenAdapter(Context mContext, int mScreenPosition,int filtType) {
        this.mContext = mContext;
        this.mScreenPosition = mScreenPosition;
        this.filtType = filtType;
    }

    /**
     * The argument is not read. This only makes RecyclerView rebind every row from the current
     * static list, which is how edited isChoice flags show up.
     */
    public void setData(int screenPosition){
        notifyDataSetChanged();
    }



    @Override
    public HouseCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = null;
        if (filtType == 1) {
          // Passing the parent with attachToRoot false keeps the row root's layout attributes and
          // leaves attaching the view to RecyclerView.
          view = LayoutInflater.from(mContext).inflate(R.layout.new_materials_sort_item, parent, false);
        } else {
           view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_crash, parent, false);
        }

        return new HouseCaseViewHolder(view);
    }

    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(HouseCaseViewHolder holder, final int position) {

        // getItemCount switches on the same value, so position lies within the list read here.
        // Values outside 1 to 3 give a count of 0, so binding never runs for them.
        switch (mScreenPosition){
            case 1:
                holder.tvName.setText(ResourcesDesignListActivity.sortListBeans.get(position).getName());
                // This case shows choice with the check mark and a text color, and it calls
                // iv_selected, which is only looked up when filtType is 1. Screen position 1
                // therefore requires filtType 1.
                if (ResourcesDesignListActivity.sortListBeans.get(position).isChoice()){
                    holder.iv_selected.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.green_text_2f));
                }else {
                    holder.iv_selected.setVisibility(View.GONE);
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor6));
                }

                break;
            case 2:
                holder.tvName.setText(ResourcesDesignListActivity.typesListBeans.get(position).getName());
                if (ResourcesDesignListActivity.typesListBeans.get(position).isChoice()){
                    // Cases 2 and 3 mark choice with text color and background instead. Each
                    // branch sets both, so a recycled row never keeps the look of the entry it
                    // showed before.
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape_select));
                }else {
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape));
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }

                break;
            case 3:

                holder.tvName.setText(ResourcesDesignListActivity.airListBeans.get(position).getName());
                if (ResourcesDesignListActivity.airListBeans.get(position).isChoice()){
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape_select));
                }else {
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape));
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }
                break;


        }


        // Set anew on each bind with that bind's position. Taps are dropped until
        // setMyOnItemClickListener has been called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mMyOnItemClickListener != null) {
                    mMyOnItemClickListener.OnItemClick(view, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Returns 0 while the chosen list is null, so the list view can be attached before the
        // activity fills it.
        int count = 0;
        switch (mScreenPosition){
            case 1:
                if (ResourcesDesignListActivity.sortListBeans !=null){
                    count = ResourcesDesignListActivity.sortListBeans.size();
                }

                break;
            case 2:
                if (ResourcesDesignListActivity.typesListBeans !=null){
                    count = ResourcesDesignListActivity.typesListBeans.size();
                }
                break;
            case 3:
                if (ResourcesDesignListActivity.airListBeans !=null){
                    count = ResourcesDesignListActivity.airListBeans.size();
                }
                break;


        }

        return count;
    }

    class HouseCaseViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        ImageView iv_selected;
        public HouseCaseViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvBrandName);

            // only the sort layout has the selection marker
            if (filtType == 1){
                iv_selected = view.findViewById(R.id.iv_selected);
            }
        }
    }


}
