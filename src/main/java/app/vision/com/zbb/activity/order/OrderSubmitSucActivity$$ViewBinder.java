/*
 * Binds OrderSubmitSucActivity's amount label and its order button by id, sends clicks on the
 * button through a debouncing listener to target.onViewClicked, and clears both fields again in
 * unbind.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderSubmitSucActivity$$ViewBinder<T extends OrderSubmitSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    // Each id must be in the layout, or findRequiredView fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_order_toview, "field 'tv_order_toview' and method 'onViewClicked'");
    target.tv_order_toview = (TextView) finder.castView(view, R.id.tv_order_toview, "field 'tv_order_toview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_amount = null;
    target.tv_order_toview = null;
  }
}
