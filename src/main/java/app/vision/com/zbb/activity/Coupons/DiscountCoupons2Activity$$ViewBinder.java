/*
 * Looks up the back arrow, tab strip and pager in the activity's layout and stores them in the
 * target's fields. It also makes a click on the back arrow call the target's onViewClicked. unbind
 * sets the same three fields back to null.
 */
package app.vision.com.zbb.activity.Coupons;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DiscountCoupons2Activity$$ViewBinder<T extends app.vision.com.zbb.activity.Coupons.DiscountCoupons2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view is a hard failure, and this description string names the field and method in
    // the error it raises.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops extra taps that arrive in quick succession, so one tap closes
    // the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
