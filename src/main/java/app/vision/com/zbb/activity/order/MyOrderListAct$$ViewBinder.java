/*
 * Connects MyOrderListAct's view fields to the views in a layout source and later clears them.
 * bind looks up each required view by its id, casts it to the field's type and stores it on the
 * target, and also wires the back button to the target's click handler. unbind sets the same ten
 * fields back to null, so the activity must not touch them after that call.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyOrderListAct$$ViewBinder<T extends app.vision.com.zbb.activity.order.MyOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is looked up once and the result is reused both for the field and for the
    // click listener. If the id is missing from the layout, the lookup reports an error that uses
    // the description string.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener filters rapid repeated clicks, so onViewClicked, which finishes the
    // activity, runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field follows the same find-then-cast pattern with no listener attached.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.mTitles = finder.castView(finder.findRequiredView(source, R.id.tlTabTitle, "field 'mTitles'"), R.id.tlTabTitle, "field 'mTitles'");
    target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to views, and any later use of these fields
    // throws a NullPointerException.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.mTitles = null;
    target.imgNoRecord = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
