/*
 * Shows one page of goods in a ListView through GoodsCombineAdapter. The constructor stores a
 * Handler, a page index and an activity type, and onCreateView hands all three, with the shared
 * mDataList, to the adapter. setCombineList refills mDataList at any time and notifies the adapter
 * once it exists.
 */
package app.vision.com.zbb.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.GoodsCombineAdapter;
import app.vision.com.zbb.bean.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one CombineOrderAct tab. GoodsCombineAdapter posts 100 (price) and 101 (selection)
 * to the handler given by CombineOrderAct.
 */
public class TabCombineFragment extends Fragment {
    ListView goodsListView;

    /**
     * Created once and only refilled in place, never replaced, so the adapter built in
     * onCreateView keeps seeing the same list object.
     */
    private List<DataBean> mDataList = new ArrayList<>();
    private GoodsCombineAdapter mAdapter;
    private Handler mHandler;
    private int curPos;
    private int activityType;

    /**
     * Leaves mHandler null and curPos and activityType at 0.
     */
    public TabCombineFragment() {
    }

    public TabCombineFragment(Handler handler, int curPos, int activityType) {
        this.mHandler = handler;
        this.curPos = curPos;
        this.activityType = activityType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_goods, container, false);
        goodsListView = (ListView) v.findViewById(R.id.goodsListView);
        // Receives the same list object that setCombineList later refills, plus the handler and
        // the two ints from the constructor.
        mAdapter = new GoodsCombineAdapter(getActivity(), mDataList, mHandler, curPos, activityType);
        goodsListView.setAdapter(mAdapter);
        return v;
    }

    /**
     * Shows mList. Before onCreateView the items wait in mDataList until the adapter is built.
     */
    public void setCombineList(List<DataBean> mList) {
        // mList must not be null, since addAll would throw; clearing first makes each call replace
        // the contents rather than append.
        mDataList.clear();
        mDataList.addAll(mList);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
