/*
 * Binds a list of category names for a left-side menu. The row at selectPos gets a white
 * background, bold text and a visible marker, and every other row gets a transparent background,
 * normal text and no marker.
 */
package app.vision.com.zbb.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 左侧材料列表
 */
public class NewLeftMaterial3Adapter extends BaseQuickAdapter<String> {
    private int selectPos = 0;

    public NewLeftMaterial3Adapter(List<String> list) {
        super(R.layout.item_main_left, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches set all three styles, so a recycled row drops the highlight of the row it
        // showed before.
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_main_left_bg, true);
            helper.convertView.setBackgroundColor(Color.WHITE);
            ((TextView) helper.convertView.findViewById(R.id.item_main_left_type)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            helper.convertView.setBackgroundColor(Color.TRANSPARENT);
            ((TextView) helper.convertView.findViewById(R.id.item_main_left_type)).setTypeface(Typeface.DEFAULT);
            helper.setVisible(R.id.item_main_left_bg, false);
        }
        helper.setText(R.id.item_main_left_type, item);
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; rows restyle when they are next bound, so the caller must refresh the
     * list for the change to show.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

}
