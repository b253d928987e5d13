/*
 * Finds the five views that PlatformHostingActivity uses by id and stores them in its fields; the
 * back icon is also wired to the activity's onViewClicked through a debouncing listener, and
 * unbind clears all five. Field names differ from the ids, for example rv_list fills recyclerView
 * and refresh_list fills smartRefreshLayout. A renamed id must therefore be changed in both lines
 * of its pair.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PlatformHostingActivity$$ViewBinder<T extends app.vision.com.zbb.activity.platformHosting.PlatformHostingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_hosting, "field 'tabHosting'");
    target.tabHosting = finder.castView(view, R.id.tab_hosting, "field 'tabHosting'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh_list, "field 'smartRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tabHosting = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
