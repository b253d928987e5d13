/*
 * Binds category entries to item_main_left rows, showing each entry's category name and
 * highlighting the one row whose adapter position equals selectPos. The highlight is only applied
 * while rows are bound. A caller that changes the selection through setSelectPos must rebind the
 * rows, for example with notifyDataSetChanged, before the change shows.
 */
package app.vision.com.zbb.adapter;

import android.graphics.Color;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.MaterialResultBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewLeftMaterialAdapter extends BaseQuickAdapter<MaterialResultBean.BodyBean.Data0Bean> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectPos = 0;

    public NewLeftMaterialAdapter(List<MaterialResultBean.BodyBean.Data0Bean> mlsit) {
        super(R.layout.item_main_left, mlsit);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialResultBean.BodyBean.Data0Bean item) {
        // Both branches set the background, the text color and the indicator, so a recycled row
        // never keeps another row's highlight.
        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_main_left_bg, true);
            helper.convertView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#23AC38"));
        } else {
            helper.convertView.setBackgroundColor(Color.TRANSPARENT);
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#333333"));
            helper.setVisible(R.id.item_main_left_bg, false);
        }
        helper.setText(R.id.item_main_left_type, item.getCategoryName());
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

}
