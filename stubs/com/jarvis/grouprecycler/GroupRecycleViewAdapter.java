// Stand-in for grouprecycler's com.jarvis.grouprecycler.GroupRecycleViewAdapter: a RecyclerView adapter that
// shows its sections one after another, each section's rows made and filled by its SectionDelegateAdapter.
// Callers notify it after changing the sections.
package com.jarvis.grouprecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SectionDelegateAdapter> sections = new ArrayList<>();
    /** View types: the section class that makes the row, and whether it is a header row. */
    private final List<String> viewTypes = new ArrayList<>();

    public void addSectionAdapter(SectionDelegateAdapter adapter) {
        sections.add(adapter);
    }

    /** The section at index, or null when there is none. */
    public SectionDelegateAdapter getAdapter(int index) {
        return index >= 0 && index < sections.size() ? sections.get(index) : null;
    }

    public void removeAdapter(int index) {
        if (index >= 0 && index < sections.size()) {
            sections.remove(index);
        }
    }

    public void clearSectionAdapter() {
        sections.clear();
    }

    /** Rows of the section: its header row, if any, and its content rows. */
    public int getItemCountForSection(int section) {
        SectionDelegateAdapter adapter = getAdapter(section);
        return adapter == null ? 0 : (adapter.getHeader() != null ? 1 : 0) + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < sections.size(); i++) {
            count += getItemCountForSection(i);
        }
        return count;
    }

    /** {section index, row in section (-1: header)} of an adapter position. */
    private int[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int rows = getItemCountForSection(i);
            if (position < rows) {
                return new int[]{i, sections.get(i).getHeader() != null ? position - 1 : position};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("No row at position " + position);
    }

    /** Whether the row at position is a header (it spans the whole width). */
    boolean isHeader(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        String type = sections.get(at[0]).getClass().getName() + (at[1] < 0 ? "#header" : "#content");
        if (!viewTypes.contains(type)) {
            viewTypes.add(type);
        }
        return viewTypes.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String type = viewTypes.get(viewType);
        for (SectionDelegateAdapter section : sections) {
            if (type.startsWith(section.getClass().getName() + "#")) {
                return type.endsWith("#header") ? section.onCreateHeaderViewHolder(parent)
                        : section.onCreateContentViewHolder(parent);
            }
        }
        throw new IllegalStateException("No section makes rows of type " + type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        SectionDelegateAdapter section = sections.get(at[0]);
        if (at[1] < 0) {
            section.onBindHeaderViewHolder(holder, section.getHeader());
        } else {
            section.onBindContentViewHolder(holder, at[1], section.getContentData().get(at[1]));
        }
    }
}
