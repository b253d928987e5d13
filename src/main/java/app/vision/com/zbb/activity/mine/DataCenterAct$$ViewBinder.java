/*
 * Wires the data-center screen's title bar, refresh layout, list and empty-state views to the
 * activity's fields, casting each view to its field's type. Only the back button gets a click
 * listener, which is debounced and routed to onViewClicked. unbind clears the same eight fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataCenterAct$$ViewBinder<T extends DataCenterAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all eight ids. A missing id, or a view of
   * the wrong class, fails here with the quoted field name in the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.recycler_center_data, "field 'recycler_center_data'");
    target.recycler_center_data = finder.castView(view, R.id.recycler_center_data, "field 'recycler_center_data'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
  }

  /**
   * Listeners set in bind are left in place; only the field references become null.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.refresh = null;
    target.recycler_center_data = null;
    target.ll_no_data = null;
  }
}
