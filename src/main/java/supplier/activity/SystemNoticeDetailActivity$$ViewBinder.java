/*
 * Binds SystemNoticeDetailActivity's views. It looks up the required web view and stores it in the
 * target field. It attaches a debounced click listener to the back button, which passes the
 * clicked view on to onViewClicked. Unbind clears only the web view field; the listener stays on
 * the button.
 */
package supplier.activity;

import android.view.View;
import android.webkit.WebView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SystemNoticeDetailActivity$$ViewBinder<T extends SystemNoticeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btn_left_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
