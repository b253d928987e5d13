// Stand-in for grouprecycler's com.jarvis.grouprecycler.SectionDelegateAdapter: one section of a
// GroupRecycleViewAdapter (a header row when a header is set, then one row per content item), whose subclass
// makes and fills the rows.
package com.jarvis.grouprecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionDelegateAdapter {

    private Object header;
    private List<CategoryBean> contentData = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, Object header);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, int contentPosition, Object content);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, Object footer);

    public void setHeader(Object header) {
        this.header = header;
    }

    Object getHeader() {
        return header;
    }

    public List<CategoryBean> getContentData() {
        return contentData;
    }

    public void setContentData(List<CategoryBean> contentData) {
        this.contentData = contentData == null ? new ArrayList<CategoryBean>() : contentData;
    }

    /** The number of content items. */
    public int getItemCount() {
        return contentData.size();
    }
}
