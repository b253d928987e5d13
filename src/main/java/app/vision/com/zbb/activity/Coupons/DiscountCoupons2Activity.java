/*
 * Shows two coupon lists as swipeable pages, each with a tab whose label comes from titles.
 * initData fills fragmentList. onCreate binds the views, and initView then gives the pager an
 * adapter that serves those fragments and links the tab strip to it. The back arrow finishes the
 * activity.
 */
package app.vision.com.zbb.activity.Coupons;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.fragment.coupon.CouponFragment;
import app.vision.com.zbb.fragment.coupon.DiscountFragment;

import butterknife.ButterKnife;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscountCoupons2Activity extends BaseActivity {


    /**
     * These fields are not private because the view binder assigns them directly.
     */
    ImageView ivBack;
    TabLayout tablayout;
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The titles run parallel to fragmentList: titles[0] labels DiscountFragment and titles[1]
     * labels CouponFragment.
     */
    private String[] titles = new String[]{"优惠券", "代金券"};

    @Override
    public void initBefore(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_discount_coupons_2;
    }

    @Override
    public void initData() {
        // The order of these adds sets the page order and which title each page gets.
        fragmentList.add(new DiscountFragment());
        fragmentList.add(new CouponFragment());
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {

    }

    @Override
    public void initListener() {

    }

    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must stay below titles.length (2), so titles must grow along with
            // fragmentList.
            return titles[position];
        }
    }

    private void initView() {
        MyFragmentPagerAdapter myFragmentPagerAdapter=new MyFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myFragmentPagerAdapter);
        // This creates one tab per page that the adapter reports, labelled by getPageTitle, and
        // keeps tab selection and swiping in step.
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarLightMode();
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences viewPager and tablayout; they are
        // null until bound.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Invoked by the binder's click listener on the back arrow.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onToLogin() {

    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }


}
