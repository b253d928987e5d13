package app.vision.com.zbb.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

/**
 * Room pages of an order, one fragment per room, in the array's key order. The fragment manager
 * finds a page's fragment by its item id, which is the array key: rebuilt rooms get new keys, so
 * a refresh shows the new fragments instead of old ones kept by the manager.
 */
public class OrderPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<? extends Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, SparseArray<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.valueAt(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return fragments.keyAt(position);
    }
}
