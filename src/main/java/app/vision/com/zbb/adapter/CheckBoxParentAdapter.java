/*
 * Lists parent groups, each with a title and a nested three-column grid of its children. Each grid
 * is backed by a new CheckBoxChildAdapter built over that parent's child list. Because checked
 * state is kept in the child beans and not in the inner adapter, it stays the same when a parent
 * row is rebound and its adapter is created again.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.bean.CheckBoxParentBean;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CheckBoxParentAdapter extends CommonAdapter<CheckBoxParentBean> {

    /**
     * Stored because each bind needs a Context for the grid layout manager and the child adapter.
     */
    private Context mContext;

    public CheckBoxParentAdapter(Context context, int layoutId, List<CheckBoxParentBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final CheckBoxParentBean checkBoxParentBean, int position) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(checkBoxParentBean.getParentName());
        RecyclerView recyclerView = holder.getView(R.id.rv_List);
        // The nested grid is only set up when there are children. A null or empty list clears the
        // inner RecyclerView's adapter.
        if (checkBoxParentBean.getChildBeanList() != null && checkBoxParentBean.getChildBeanList().size() > 0) {
            // A new layout manager and adapter are set on every bind, because a recycled row's
            // inner RecyclerView may still show another parent's children.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(new CheckBoxChildAdapter(mContext, R.layout.item_checkbox_child, checkBoxParentBean.getChildBeanList()));
        } else {
            recyclerView.setAdapter(null);
        }
    }
}
