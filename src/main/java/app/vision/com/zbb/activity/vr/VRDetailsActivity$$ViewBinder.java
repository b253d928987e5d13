/*
 * Binds the views and click handlers of VRDetailsActivity through ButterKnife's Finder. bind looks
 * up each required view in source and casts it into the matching field of target. For the close
 * icon, the share icon and the order button it attaches a debouncing listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind clears the four view fields
 * afterwards.
 */
package app.vision.com.zbb.activity.vr;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VRDetailsActivity$$ViewBinder<T extends VRDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id used
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'webviewProgressbar'");
    target.webviewProgressbar = finder.castView(view, R.id.webview_progressbar, "field 'webviewProgressbar'");
    view = finder.findRequiredView(source, R.id.webview_vr_details, "field 'webviewVrDetails'");
    target.webviewVrDetails = finder.castView(view, R.id.webview_vr_details, "field 'webviewVrDetails'");
    view = finder.findRequiredView(source, R.id.iv_finish_vr_details, "field 'ivFinishVrDetails' and method 'onViewClicked'");
    target.ivFinishVrDetails = finder.castView(view, R.id.iv_finish_vr_details, "field 'ivFinishVrDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_vr, "field 'tvShareVr' and method 'onViewClicked'");
    target.tvShareVr = finder.castView(view, R.id.tv_share_vr, "field 'tvShareVr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The order button has no field and only keeps its click listener, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_vr_order, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webviewProgressbar = null;
    target.webviewVrDetails = null;
    target.ivFinishVrDetails = null;
    target.tvShareVr = null;
  }
}
