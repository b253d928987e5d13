/*
 * Sets up the activity's views after its layout is inflated, and releases them afterwards.
 * ButterKnife's finder looks up each required id in the source view tree and casts it to the
 * field's type, storing the result on the target. The back button is also wired to the activity's
 * click handler here.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubsidyPolicyActivity$$ViewBinder<T extends SubsidyPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the view is missing, the quoted description names the field in the error that
    // findRequiredView raises.
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_list, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.refresh_list, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared, and the click listener stays on iv_back.
    target.tvNoData = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
