/*
 * Shows one section of a shopping cart in a ListView through a CartListAdapter. curPos picks the
 * section: 0 takes the first entry of the list passed to setCarList, and any other value takes the
 * second. The adapter posts messages to the inner handler, which copies the adapter's list back
 * into mDataList and forwards codes 100 and 101 to the handler given by the parent.
 */
package app.vision.com.zbb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.adapter.CartListAdapter;
import app.vision.com.zbb.bean.CartListEntity;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TabCarFragment extends Fragment {
    ListView cartListView;

    /**
     * setCarList clears and refills this list in place, while the inner handler replaces it with
     * the adapter's own list.
     */
    private List<CartListEntity> mDataList = new ArrayList<>();
    private CartListAdapter mCartAdapter;
    private Context mContext;
    private Handler mOneHandler;
    private int curPos;
    /**
     * Leaves curPos at 0 and sets no parent handler.
     */
    public TabCarFragment() {
    }

    public TabCarFragment(Handler handler, int curPos) {
        this.mOneHandler = handler;
        this.curPos = curPos;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_fragment_car, container, false);
        ButterKnife.bind(this, v);
        mContext = getActivity();
        initListView();
        return v;
    }

    private void initListView() {
        // The inner handler field is assigned when the instance is created, so it already exists
        // when it is given to the adapter here.
        mCartAdapter = new CartListAdapter(mContext, mDataList, handler);
        cartListView.setAdapter(mCartAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }

    public void setCarList(List<CartListEntity> mList) {

        if (mList.size() == 0) {
            mDataList.clear();
            // Before onCreateView the adapter is still null. The list is updated anyway, so the
            // first bind shows it.
            if (mCartAdapter != null) {
                mCartAdapter.resetSelectNum();
                mCartAdapter.notifyDataSetChanged();
            }
        } else {
            mDataList.clear();
            // Precondition: a non-zero curPos needs mList to hold at least two entries, because it
            // reads index 1.
            if (curPos == 0) {
                mDataList.add(new CartListEntity("主材", mList.get(0).getmList()));
            } else {
                mDataList.add(new CartListEntity("施工", mList.get(1).getmList()));
            }
            if (mCartAdapter != null) {
                mCartAdapter.resetSelectNum();
                mCartAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<CartListEntity> getCarList() {
        return mDataList;
    }

    // Relays adapter messages to the parent handler after syncing the data list
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Syncs mDataList with the adapter's list before the parent is told, so
                    // getCarList returns what the adapter holds.
                    mDataList = mCartAdapter.getDataList();
                    Message msgOne = Message.obtain();
                    msgOne.what = 100;
                    mOneHandler.sendMessage(msgOne);
                    break;

                case 101:

                    mDataList = mCartAdapter.getDataList();
                    Message msgMoney = Message.obtain();
                    msgMoney.what = 101;
                    // Only obj and arg2 are passed on to the parent message, and arg1 is dropped.
                    msgMoney.obj = msg.obj;
                    msgMoney.arg2 = msg.arg2;
                    mOneHandler.sendMessage(msgMoney);
                    break;
            }
        }
    };

}
