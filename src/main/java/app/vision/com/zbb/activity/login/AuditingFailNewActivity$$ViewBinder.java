/*
 * Binds the audit failure screen's views into AuditingFailNewActivity fields with ButterKnife and
 * clears them again. bind looks up each required view by id and casts it into its field. It also
 * wires the back icon and the two text buttons to onViewClicked through debouncing listeners.
 * unbind nulls the same six fields so the activity's views can be released.
 */
package app.vision.com.zbb.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AuditingFailNewActivity$$ViewBinder<T extends AuditingFailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and the method, for use in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onViewClicked once. All three buttons share that handler, which tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookDetails, "field 'tvLookDetails' and method 'onViewClicked'");
    target.tvLookDetails = finder.castView(view, R.id.tvLookDetails, "field 'tvLookDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUpdataInfo, "field 'tvUpdataInfo' and method 'onViewClicked'");
    target.tvUpdataInfo = finder.castView(view, R.id.tvUpdataInfo, "field 'tvUpdataInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three views are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'");
    target.tv_reason = finder.castView(view, R.id.tv_reason, "field 'tv_reason'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tvLookDetails = null;
    target.tvUpdataInfo = null;
    target.tv_reason = null;
    target.tvTitle = null;
    target.llProgress = null;
  }
}
