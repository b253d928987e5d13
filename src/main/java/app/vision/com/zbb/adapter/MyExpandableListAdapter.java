/*
 * Lists material categories as expandable groups, with their subcategories as children. A group or
 * child flagged as chosen shows a checkmark; a group that is not chosen shows an up or down arrow
 * by its expanded state. Expanding a group is also passed on to an optional OnGroupExpanded
 * listener set through setOnGroupExPanded.
 */
package app.vision.com.zbb.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.fragment.bean.MaterialClassifyBean;
import app.vision.com.zbb.fragment.bean.MaterialClassifyChildBean;

import java.util.List;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    private List<MaterialClassifyBean.BodyBean.DataBean> list;
    private Context mContext;

    public MyExpandableListAdapter(List<MaterialClassifyBean.BodyBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getGroupCount() {
        // The list must be non-null here, since its size is read directly.
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null child list reports zero children, so the list never asks
        // getChildView for it; getChildView reads the child list without a null check.
        return list.get(groupPosition).getChildDatas() == null ? 0 : list.get(groupPosition).getChildDatas().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildDatas() == null ? Integer.valueOf(0) : list.get(groupPosition).getChildDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        convertView = convertView == null ? View.inflate(mContext, R.layout.item_expandable_list, null) : convertView;
        TextView tvNameclassify = (TextView) convertView.findViewById(R.id.tvNameclassify);
        ImageView imgDown = (ImageView) convertView.findViewById(R.id.imgDown);
        tvNameclassify.setText(list.get(groupPosition).getName());
        // The chosen mark takes precedence over the expand arrow, so a chosen group shows no arrow
        // whether it is expanded or not.
        if (list.get(groupPosition).isChoice()) {
            imgDown.setImageResource(R.drawable.choice_crook_img);
        } else if (isExpanded) {
            imgDown.setImageResource(R.drawable.arrow_up_big_img);
        } else {
            imgDown.setImageResource(R.drawable.arrow_down_big_img);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        convertView = convertView == null ? View.inflate(mContext, R.layout.item_popup_second_left, null) : convertView;
        MaterialClassifyChildBean.BodyBean.DataBean childDataBean = list.get(groupPosition).getChildDatas().get(childPosition);
        TextView tvNameclassify = (TextView) convertView.findViewById(R.id.tvNameclassify);
        ImageView imgDown = (ImageView) convertView.findViewById(R.id.imgDown);
        if (childDataBean.isChoice()) {
            imgDown.setVisibility(View.VISIBLE);
        } else {
            imgDown.setVisibility(View.GONE);
        }
        tvNameclassify.setText(childDataBean.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Runs when the list expands a group; after the base handling, it tells the listener, if one
     * is set, which group opened.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        Log.d("", "onGroupExpanded() called with: groupPosition = [" + groupPosition + "]");
        if (listenter != null) {
            listenter.onGroupExpanded(groupPosition);
        }
    }

    /**
     * Null until setOnGroupExPanded is called; calling it again replaces the previous listener.
     */
    OnGroupExpanded listenter;

    public interface OnGroupExpanded {
        public void onGroupExpanded(int groupPosition);
    }

    public void setOnGroupExPanded(OnGroupExpanded listenter) {
        this.listenter = listenter;
    }

}
