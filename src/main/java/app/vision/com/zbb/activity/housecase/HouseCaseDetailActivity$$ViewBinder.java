/*
 * Wires the case detail screen's views to the activity's fields and sends three clicks to one
 * handler. bind looks up each id in source, casts the view and stores it on target. The share row
 * and the consult text are both stored and clickable, while the back row is only clickable. All
 * three listeners call target.onViewClicked, which switches on the view id. unbind clears the four
 * stored fields but leaves the listeners set on the views.
 */
package app.vision.com.zbb.activity.housecase;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HouseCaseDetailActivity$$ViewBinder<T extends HouseCaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so activity_house_case_detials must contain every id bound here.
    target.webviewHouseCaseDetail = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_house_case_detail, "field 'webviewHouseCaseDetail'"), R.id.webview_house_case_detail, "field 'webviewHouseCaseDetail'");
    target.webviewProgressbar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.webview_progressbar, "field 'webviewProgressbar'"), R.id.webview_progressbar, "field 'webviewProgressbar'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_share_house_case_detials, "field 'll_share_house_case_detials' and method 'onViewClicked'");
    target.ll_share_house_case_detials = (LinearLayout) finder.castView(view, R.id.ll_share_house_case_detials, "field 'll_share_house_case_detials'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap on share opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_consult, "field 'tv_consult' and method 'onViewClicked'");
    target.tv_consult = (TextView) finder.castView(view, R.id.tv_consult, "field 'tv_consult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row has no field, so only its listener is set, and unbind has nothing of it to
    // clear.
    view = (View) finder.findRequiredView(source, R.id.ll_finish_house_case_detials, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webviewHouseCaseDetail = null;
    target.webviewProgressbar = null;
    target.ll_share_house_case_detials = null;
    target.tv_consult = null;
  }
}
