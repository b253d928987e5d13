/*
 * Shows child options as tappable labels whose background and text colour follow each bean's
 * checked flag. A tap flips the tapped bean's flag and redraws every row. If the tapped bean is
 * marked single-check, all other items are unchecked first, so after that tap no other item is
 * left checked. All state lives in the beans, so it outlasts this adapter being rebuilt.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CheckBoxChildBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CheckBoxChildAdapter extends CommonAdapter<CheckBoxChildBean> {
    /**
     * The same list is handed to the superclass, so the flags cleared by resetData are the ones
     * drawn on rebind.
     */
    private List<CheckBoxChildBean> datas;

    public CheckBoxChildAdapter(Context context, int layoutId, List<CheckBoxChildBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final CheckBoxChildBean checkBoxChildBean, final int position) {
        TextView textView = holder.getView(R.id.tv_brand_name);
        textView.setText(checkBoxChildBean.getChildName());
        if (checkBoxChildBean.isChecked()) {
            textView.setBackgroundResource(R.drawable.bg_brand_checked);
            textView.setTextColor(Color.parseColor("#2FD4A7"));
        } else {
            textView.setBackgroundResource(R.drawable.bg_brand_uncheck);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting comes before the toggle and skips the tapped item. A checked
                // single-check item that is tapped becomes unchecked, leaving none checked, while
                // an unchecked one becomes the only checked item.
                if (checkBoxChildBean.isSingleCheck()) {
                    //是否是单选，单选的话将其他条目的选择状态全部重置
                    resetData(position);
                }
                //刷新View
                refreshView(checkBoxChildBean);
            }
        });
    }

    /**
     * 将其他条目状态全部重置
     */
    private void resetData(int position) {
        // A null or empty list leaves nothing to reset.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (position != i) {
                    datas.get(i).setChecked(false);
                }
            }
        }
    }

    /**
     * 刷新View
     */
    private void refreshView(CheckBoxChildBean checkBoxChildBean) {
        checkBoxChildBean.setChecked(!checkBoxChildBean.isChecked());
        // The whole list is redrawn, not one row, because resetData may have changed the flags of
        // several rows.
        notifyDataSetChanged();
    }
}
