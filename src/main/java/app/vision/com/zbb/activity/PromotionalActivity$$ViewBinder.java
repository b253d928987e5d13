/*
 * Binds PromotionalActivity's tab bar, brand label, brand filter row, empty-state text, list and
 * refresh layout to their fields. It routes clicks on the filter row and the back icon to
 * onViewClicked through a debouncing listener. The back icon gets only a listener and no field, so
 * unbind clears six fields while bind touches seven views.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PromotionalActivity$$ViewBinder<T extends PromotionalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tlTabTitle, "field 'tlTabTitle'");
    target.tlTabTitle = finder.castView(view, R.id.tlTabTitle, "field 'tlTabTitle'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llBrand' and method 'onViewClicked'");
    // The field name differs from its id ll_filter; onViewClicked switches on the id, so its case
    // must use R.id.ll_filter.
    target.llBrand = finder.castView(view, R.id.ll_filter, "field 'llBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // Only the listener keeps this view; the matching case in onViewClicked finishes the activity.
    view = finder.findRequiredView(source, R.id.iv_back_sad, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tlTabTitle = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.imgNoRecord = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
