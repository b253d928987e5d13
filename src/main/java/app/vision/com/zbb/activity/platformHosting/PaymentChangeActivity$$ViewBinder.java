/*
 * Looks up the activity's no-data label, list and refresh container by id and casts each into the
 * matching target field. It also routes back-button clicks to onViewClicked. unbind clears the
 * three view fields but leaves the click listener on the back view.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaymentChangeActivity$$ViewBinder<T extends app.vision.com.zbb.activity.platformHosting.PaymentChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh_list, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a click that arrives before the previous one has been posted
    // through, so a rapid double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
