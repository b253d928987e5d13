/*
 * Looks up the no-data text, the list and the refresh layout of a PayRecordActivity by id, stores
 * them in its package-visible fields, and routes clicks on the back icon to its onViewClicked.
 * findRequiredView fails when the layout lacks an id, and the quoted text names the field in that
 * error.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayRecordActivity$$ViewBinder<T extends app.vision.com.zbb.activity.platformHosting.PayRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh_list, "field 'smartRefreshLayout'");
    // The back icon gets no field; only its click listener holds the target, and unbind clears the
    // three fields but leaves this listener in place.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
