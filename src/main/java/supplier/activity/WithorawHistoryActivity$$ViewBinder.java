/*
 * Binds WithorawHistoryActivity's refresh layout, back image, recycler view and no-data view into
 * its fields. Each is found with findRequiredView, so ButterKnife throws at bind time if the
 * layout lacks any of these ids. The back image also gets a debounced click listener that calls
 * onViewClicked with no argument. Unbind sets all four fields back to null.
 */
package supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithorawHistoryActivity$$ViewBinder<T extends WithorawHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    // One lookup serves both the field assignment and the click listener, so the field and the
    // clickable view are the same object.
    view = finder.findRequiredView(source, R.id.iv_finish_withoraw_history, "field 'ivFinishWithorawHistory' and method 'onViewClicked'");
    target.ivFinishWithorawHistory = finder.castView(view, R.id.iv_finish_withoraw_history, "field 'ivFinishWithorawHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_withoraw_history, "field 'recyclerWithorawHistory'");
    target.recyclerWithorawHistory = finder.castView(view, R.id.recycler_withoraw_history, "field 'recyclerWithorawHistory'");
    // castView returns whatever type the target field declares; here that is the activity's
    // TextView field.
    view = finder.findRequiredView(source, R.id.iv_withoraw_history_no_data, "field 'ivWithorawHistoryNoData'");
    target.ivWithorawHistoryNoData = finder.castView(view, R.id.iv_withoraw_history_no_data, "field 'ivWithorawHistoryNoData'");
  }

  @Override
  public void unbind(T target) {
    target.refresh = null;
    target.ivFinishWithorawHistory = null;
    target.recyclerWithorawHistory = null;
    target.ivWithorawHistoryNoData = null;
  }
}
