// Stand-in for grouprecycler's com.jarvis.grouprecycler.SectionSpanSizeLookup: in a grid, a section's header
// row takes the whole width and each content item one cell.
package com.jarvis.grouprecycler;

import android.support.v7.widget.GridLayoutManager;

public class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GroupRecycleViewAdapter adapter;
    private final GridLayoutManager layoutManager;

    public SectionSpanSizeLookup(GroupRecycleViewAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
    }
}
