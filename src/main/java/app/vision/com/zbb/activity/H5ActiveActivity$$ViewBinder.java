/*
 * Connects H5ActiveActivity's view fields to their layout ids, casting each found view to its
 * field type, and clears them again in unbind. The back image and the share image both get a click
 * listener that passes the tapped view to the activity's onViewClicked, which tells them apart by
 * id.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.ObservableWebView;

public class H5ActiveActivity$$ViewBinder<T extends H5ActiveActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_h5_load, "field 'ivFinishH5Load' and method 'onViewClicked'");
    target.ivFinishH5Load = finder.castView(view, R.id.iv_finish_h5_load, "field 'ivFinishH5Load'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvH5LoadTitle = finder.castView(finder.findRequiredView(source, R.id.tv_h5_load_title, "field 'tvH5LoadTitle'"), R.id.tv_h5_load_title, "field 'tvH5LoadTitle'");
    // view is reused for the second clickable view; the share image must exist in the layout like
    // every other id bound here.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.progressbarH5Load = finder.castView(finder.findRequiredView(source, R.id.progressbar_h5_load, "field 'progressbarH5Load'"), R.id.progressbar_h5_load, "field 'progressbarH5Load'");
    // The web view is cast to ObservableWebView, so the layout must declare that type for this id
    // or the cast fails.
    target.webViewH5Load = finder.castView(finder.findRequiredView(source, R.id.webView_h5_load, "field 'webViewH5Load'"), R.id.webView_h5_load, "field 'webViewH5Load'");
  }

  @Override public void unbind(T target) {
    target.ivFinishH5Load = null;
    target.tvH5LoadTitle = null;
    target.iv_share = null;
    target.progressbarH5Load = null;
    target.webViewH5Load = null;
  }
}
