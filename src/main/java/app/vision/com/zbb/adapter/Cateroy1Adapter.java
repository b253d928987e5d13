/*
 * Binds category entries, each with an icon and a name, and highlights the one row whose adapter
 * position equals the stored selection index. Selection is only this index. setSelectPos stores
 * the new value without refreshing anything, so the caller has to rebind the old and new rows to
 * move the highlight.
 */
package app.vision.com.zbb.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.SampleEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class Cateroy1Adapter extends BaseQuickAdapter<SampleEntity> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row is selected at first. It is
     * not range-checked, so an index outside the list highlights no row.
     */
    private int selectPos = 0;

    public Cateroy1Adapter(List<SampleEntity> data) {
        super(R.layout.item_fenlei, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SampleEntity item) {
        final TextView iv_name = (TextView)holder.convertView.findViewById(R.id.iv_name);
        final ImageView imageView = (ImageView)holder.convertView.findViewById(R.id.iv_fl);
        final RelativeLayout rl_fl = (RelativeLayout)holder.convertView.findViewById(R.id.rl_fl);
        // Both branches set the typeface, row background, text colour and frame background, so a
        // recycled view carries no styling over from the row it showed before.
        if (selectPos == holder.getAdapterPosition()) {
            iv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.convertView.setBackgroundColor(0xffffffff);
            holder.setTextColor(R.id.iv_name, Color.parseColor("#007E41"));
            rl_fl.setBackground(mContext.getResources().getDrawable(R.drawable.bk_bt_shape));
        } else {
            holder.convertView.setBackgroundColor(00000000);
            holder.setTextColor(R.id.iv_name, Color.parseColor("#6F7A75"));
            iv_name.setTypeface(Typeface.DEFAULT);
            rl_fl.setBackground(null);
        }
        // The value from getPic is used directly as a drawable resource id.
        imageView.setImageResource(item.getPic());
        iv_name.setText(item.getName());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
