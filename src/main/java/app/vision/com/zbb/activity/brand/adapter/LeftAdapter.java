/*
 * Renders a list of LeftBean titles in which the row at selectPos is highlighted with a white
 * background, an accent text color and a visible marker view. Every other row gets a transparent
 * background, the default text color and a hidden marker. Position 0 starts out selected.
 */
package app.vision.com.zbb.activity.brand.adapter;

import android.graphics.Color;

import app.vision.com.zbb.R;
import app.vision.com.zbb.activity.brand.bean.LeftBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<LeftBean> {

    private int selectPos = 0;

    public LeftAdapter(List<LeftBean> data) {
        super(R.layout.item_main_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftBean item) {

        if (selectPos == helper.getAdapterPosition()) {
            helper.setVisible(R.id.item_main_left_bg, true);
            helper.convertView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#23AC38"));
        } else {
            helper.convertView.setBackgroundColor(Color.TRANSPARENT);
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#333333"));
            helper.setVisible(R.id.item_main_left_bg, false);
        }

        helper
                .setText(R.id.item_main_left_type, item.getTitle());
    }

    public int getSelectPos() {
        return selectPos;
    }


    /**
     * Only stores the index. Rows already bound keep their look until the adapter rebinds them,
     * for example through notifyDataSetChanged.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
