/*
 * Shows one tab's order lines in a ListView through OrderDetailCombineAdapter. setCarList refills
 * the shared mDataList and notifies the adapter if the view exists.
 * getListViewHeightBasedOnChildren measures every row, so an outer container can be sized to fit
 * the whole list without scrolling. It needs onCreateView to have run first; before that it
 * returns 0.
 */
package app.vision.com.zbb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.OrderDetailCombineAdapter;
import app.vision.com.zbb.bean.ProductEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one OrderDetailsAct tab (0 主材, 1 施工).
 */
public class TabOrderDetailFragment extends Fragment {
    ListView goodsListView;

    private List<ProductEntity> mDataList = new ArrayList<>();
    private OrderDetailCombineAdapter mAdapter;
    private int curPos;

    public TabOrderDetailFragment() {
    }

    public TabOrderDetailFragment(int curPos) {
        this.curPos = curPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_goods, container, false);
        goodsListView = (ListView) v.findViewById(R.id.goodsListView);
        mAdapter = new OrderDetailCombineAdapter(getActivity(), mDataList);
        goodsListView.setAdapter(mAdapter);
        return v;
    }

    /**
     * mList must not be null, since addAll would throw; the clear makes each call replace rather
     * than append.
     */
    public void setCarList(List<ProductEntity> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The height in pixels of all rows and dividers, so the activity can size its ViewPager to
     * this page. 0 before the view exists.
     */
    public int getListViewHeightBasedOnChildren() {
        if (goodsListView == null) {
            return 0;
        }
        ListAdapter adapter = goodsListView.getAdapter();
        // AT_MOST screen width lets each row choose its width up to the screen, so wrapped text is
        // measured at a realistic width.
        int width = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView builds a fresh row view for each position on every call,
            // so the cost grows with the number of rows.
            View item = adapter.getView(i, null, goodsListView);
            // UNSPECIFIED height lets each row report its full natural height.
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        // Dividers sit only between rows: for example, 3 rows of 100 px with a 2 px divider give
        // 300 + 2 × 2 = 304. An empty list gives max(−1, 0) = 0 dividers and a height of 0.
        return height + goodsListView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
    }
}
