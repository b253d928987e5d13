/*
 * Shows the entries of one static list on HouseCaseActivity as text rows, each styled chosen or
 * not by the entry's isChoice flag. The constructor's screen position picks the list once: 1 is
 * styleTypeListBeans, 2 houseTypesListBeans, 3 houseAreaListBeans. No copy of the data is kept
 * here, so whoever edits that list or its flags must call setData to redraw the rows. A tap only
 * reports the row position to the MyOnItemClickListener, and no flag is changed here.
 */
package app.vision.com.zbb.activity.housecase.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.housecase.HouseCaseActivity;
import app.vision.com.zbb.activity.housecase.listener.MyOnItemClickListener;

public class HoseCaseScreenAdapter extends RecyclerView.Adapter<HoseCaseScreenAdapter.HouseCaseViewHolder> {


    private Context mContext;
    /**
     * Fixed for the adapter's life. Any value other than 1, 2 or 3 matches no case, so
     * getItemCount returns 0 and no row is ever bound.
     */
    private int mScreenPosition;

    public HoseCaseScreenAdapter(Context mContext, int mScreenPosition) {
        this.mContext = mContext;
        this.mScreenPosition = mScreenPosition;
    }

    /**
     * The argument is not read. The call only makes RecyclerView rebind every row from the current
     * contents of the chosen static list, which is how changed isChoice flags become visible.
     */
    public void setData(int screenPosition){
        notifyDataSetChanged();
    }



    @Override
    public HouseCaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout attributes on the row's root element are not applied, and
        // RecyclerView gives the view default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_crash, null);
        return new HouseCaseViewHolder(view);
    }

    /**
     * Null until setMyOnItemClickListener is called; taps before that are dropped by the check in
     * the click handler.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener mMyOnItemClickListener) {
        this.mMyOnItemClickListener = mMyOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(HouseCaseViewHolder holder, final int position) {

        // getItemCount switches on the same mScreenPosition, so position falls within the list
        // read here as long as that list has not changed since the last notify.
        switch (mScreenPosition){
            case 1:
                holder.tvName.setText(HouseCaseActivity.styleTypeListBeans.get(position).getLabel());
                // Both branches set text color and background because row views are recycled.
                // Without the else branch, a row that once showed a chosen entry would keep the
                // chosen look when rebound to an unchosen one.
                if (HouseCaseActivity.styleTypeListBeans.get(position).isChoice()){
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape_select));
                }else {
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape));
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }

                break;
            case 2:
                holder.tvName.setText(HouseCaseActivity.houseTypesListBeans.get(position).getLabel());
                if (HouseCaseActivity.houseTypesListBeans.get(position).isChoice()){
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape_select));
                }else {
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape));
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }

                break;
            case 3:

                holder.tvName.setText(HouseCaseActivity.houseAreaListBeans.get(position).getLabel());
                if (HouseCaseActivity.houseAreaListBeans.get(position).isChoice()){
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.colorTheme));
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape_select));
                }else {
                    holder.tvName.setBackground(mContext.getResources().getDrawable(R.drawable.construction_screen_item_shape));
                    holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor));
                }
                break;


        }


        // A new listener is set on every bind and captures that bind's position, which is what
        // OnItemClick receives.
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
        // Stays 0 while the chosen list is still null, so the RecyclerView can be shown before the
        // activity fills its static lists.
        int count = 0;
        switch (mScreenPosition){
            case 1:
                if (HouseCaseActivity.styleTypeListBeans!=null){
                    count = HouseCaseActivity.styleTypeListBeans.size();
                }

                break;
            case 2:
                if (HouseCaseActivity.houseTypesListBeans!=null){
                    count = HouseCaseActivity.houseTypesListBeans.size();
                }
                break;
            case 3:
                if (HouseCaseActivity.houseAreaListBeans!=null){
                    count = HouseCaseActivity.houseAreaListBeans.size();
                }
                break;


        }

        return count;
    }

    class HouseCaseViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public HouseCaseViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvBrandName);
        }
    }


}
