/*
 * Binds the pager, back button and title of ImgViewPagerActivity, and routes the back button's
 * clicks to onViewClicked. Each id is looked up once into view and then cast into its field.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ImgViewPagerActivity$$ViewBinder<T extends ImgViewPagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, app.vision.com.zbb.R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, app.vision.com.zbb.R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, app.vision.com.zbb.R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, app.vision.com.zbb.R.id.btn_left_back, "field 'btnLeftBack'");
        // target is final so this listener can call it; the debouncing base filters repeated
        // clicks before doClick forwards them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, app.vision.com.zbb.R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, app.vision.com.zbb.R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears the three view references; the click listener stays on the view itself.
        target.mViewPager = null;
        target.btnLeftBack = null;
        target.tvTitle = null;
    }
}
