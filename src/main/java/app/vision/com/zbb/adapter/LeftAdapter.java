/*
 * Draws the left menu rows from DrugBean items with the item_main_left layout, highlighting the
 * row whose adapter position equals selectPos. In edit mode each title also shows that item's
 * selectNum, and a status icon follows selectStatus. The setters only store values; the new state
 * shows on the next rebind.
 */
package app.vision.com.zbb.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.vision.com.zbb.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 左边菜单列表适配器
 */
public class LeftAdapter extends BaseQuickAdapter<DrugBean> {

    private int selectPos = 0;
    private boolean isEdit = false;
    private List<DrugBean> data;

    public LeftAdapter(List<DrugBean> data) {
        super(R.layout.item_main_left, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DrugBean s) {
        //单项的背景布局
        ImageView itemMainLeftBg = (ImageView) helper.getView(R.id.item_main_left_bg);
        // The chosen row gets the gray background, a visible indicator and the accent text color;
        // other rows hide the indicator with INVISIBLE, which keeps its space.
        if (selectPos == helper.getAdapterPosition()) {
            //当前选中的position 则进行该操作
            itemMainLeftBg.setVisibility(View.VISIBLE);
            helper.convertView.setBackgroundColor(mContext.getResources().getColor(R.color.left_gray));
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#F75122"));
        } else {
            helper.convertView.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.item_main_left_type, Color.parseColor("#333333"));
            itemMainLeftBg.setVisibility(View.INVISIBLE);
        }
        if (isEdit) {
            // For example, a title "A" with selectNum 2 shows "A(2)".
            helper.setText(R.id.item_main_left_type, s.getTitle() + "(" + s.getSelectNum() + ")");
        } else {
            helper.setText(R.id.item_main_left_type, s.getTitle());
        }

        ImageView selectUnplotedImage = (ImageView) helper.getView(R.id.select_room);
        // Status 0 hides the icon, 1 shows it unchecked and 2 shows it checked; any other value
        // leaves the icon as the reused view had it.
        switch (s.getSelectStatus()) {
            case 0:
                selectUnplotedImage.setVisibility(View.GONE);
                break;
            case 1:
                selectUnplotedImage.setVisibility(View.VISIBLE);
                selectUnplotedImage.setImageResource(R.drawable.unchecked);
                break;
            case 2:
                selectUnplotedImage.setVisibility(View.VISIBLE);
                selectUnplotedImage.setImageResource(R.drawable.checked);
                break;
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Does not notify the adapter, so the caller must refresh for the highlight to move.
        this.selectPos = selectPos;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
