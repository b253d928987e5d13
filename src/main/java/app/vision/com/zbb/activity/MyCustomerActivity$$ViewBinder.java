/*
 * Binds each view field of the customer list screen to its layout view by id, and gives three of
 * them click listeners that all forward to the screen's onViewClicked. unbind clears the same
 * eight fields. bind has to run against an inflated layout, because findRequiredView throws when
 * an id is not found, and the description strings name the field and method in that error.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCustomerActivity$$ViewBinder<T extends MyCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and then cast to its declared type. Reusing the single local view is
   * what lets the click listener attach to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.et_search_customer, "field 'etSearchCustomer'");
    target.etSearchCustomer = finder.castView(view, R.id.et_search_customer, "field 'etSearchCustomer'");
    // The description names both the field and the method, so a missing view reports that the
    // click binding fails too.
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    // DebouncingOnClickListener drops a second click that arrives while the first is still being
    // handled. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_finish_customer, "field 'ivFinishCustomer' and method 'onViewClicked'");
    target.ivFinishCustomer = finder.castView(view, R.id.iv_finish_customer, "field 'ivFinishCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_title, "field 'tvCustomerTitle'");
    target.tvCustomerTitle = finder.castView(view, R.id.tv_customer_title, "field 'tvCustomerTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_customer, "field 'tvAddCustomer' and method 'onViewClicked'");
    target.tvAddCustomer = finder.castView(view, R.id.tv_add_customer, "field 'tvAddCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the screen stops holding its views after unbinding. Click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.imgNoRecord = null;
    target.refreshLayout = null;
    target.etSearchCustomer = null;
    target.imgCance = null;
    target.ivFinishCustomer = null;
    target.tvCustomerTitle = null;
    target.tvAddCustomer = null;
  }
}
