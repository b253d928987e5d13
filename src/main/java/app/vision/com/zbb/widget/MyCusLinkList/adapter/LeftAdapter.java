/*
 * Shows a list of strings in which exactly the row at checkedPosition is drawn as selected and
 * every other row is drawn plain. setCheckedPosition stores the new index and refreshes the whole
 * list, so each holder is bound again and compares its position with the current checkedPosition.
 * The context, list and listener passed to the constructor go to BaseAdapter, and this class fills
 * in the holder and the layout for each row.
 */
package app.vision.com.zbb.widget.MyCusLinkList.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.MyCusLinkList.base.BaseAdapter;
import app.vision.com.zbb.widget.MyCusLinkList.base.BaseHolder;
import app.vision.com.zbb.widget.MyCusLinkList.listener.RvItemClickListener;

import java.util.List;

/**
 * <pre>
 *     desc   : 左列表适配器
 * </pre>
 */
public class LeftAdapter extends BaseAdapter<String> {


    /**
     * Starts at 0, so the first row is highlighted until a caller sets another index. A value
     * outside the list range leaves every row unhighlighted.
     */
    private int checkedPosition;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // A full refresh is used because both the old and the new selected row must be bound
        // again. Setting the field alone would leave the visible rows showing the previous
        // selection.
        notifyDataSetChanged();
    }


    public LeftAdapter(Context mContext, List<String> list, RvItemClickListener listener) {
        super(mContext, list, listener);
    }

    @Override
    protected BaseHolder getHolder(View view, int viewType) {
        // One holder class and one layout serve every view type.
        return new SortHolder(view, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_left_detail;
    }

    /**
     * Non-static inner class, so bindHolder can read the adapter's checkedPosition and mContext.
     */
    private class SortHolder extends BaseHolder<String> {

        private TextView tvName,tv_sel_line;
        private ImageView iv_sel_bg_top,iv_sel_bg_bottom;

        SortHolder(View itemView, RvItemClickListener listener) {
            super(itemView, listener);
            tvName = itemView.findViewById(R.id.tv_sort);
            tv_sel_line = itemView.findViewById(R.id.tv_sel_line);
            iv_sel_bg_top = itemView.findViewById(R.id.iv_sel_bg_top);
            iv_sel_bg_bottom = itemView.findViewById(R.id.iv_sel_bg_bottom);

        }

        @Override
        public void bindHolder(String s, int position) {
            tvName.setText(s);
            // Both branches set every view property because holders are recycled. If either branch
            // skipped one, a reused row could keep the bold text or the visible markers from its
            // earlier position.
            if (position == checkedPosition) {
                iv_sel_bg_top.setVisibility(View.VISIBLE);
                iv_sel_bg_bottom.setVisibility(View.VISIBLE);
                tv_sel_line.setVisibility(View.VISIBLE);
                tvName.setTextColor(mContext.getResources().getColor(R.color.black13));
                tvName.setTypeface(null, Typeface.BOLD);
                tvName.setBackgroundResource(R.drawable.left_sel_shape);
            } else {
                iv_sel_bg_top.setVisibility(View.GONE);
                iv_sel_bg_bottom.setVisibility(View.GONE);
                tv_sel_line.setVisibility(View.GONE);
                tvName.setTextColor(mContext.getResources().getColor(R.color.color_666));
                tvName.setTypeface(null, Typeface.NORMAL);
                // Clears the left_sel_shape background that the selected branch may have set on
                // this recycled view.
                tvName.setBackground(null);
            }

        }
    }
}
