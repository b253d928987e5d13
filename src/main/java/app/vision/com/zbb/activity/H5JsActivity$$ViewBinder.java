/*
 * Connects the views of the H5JsActivity layout to the activity. bind looks up each required view
 * by id in source and stores it in the matching target field. Clicks on the close icon, the share
 * icon and the two extra buttons all go to target.onViewClicked, which picks the action by view
 * id. unbind clears all seven fields, so the activity stops holding the views. bind must run
 * before any of those fields is read.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class H5JsActivity$$ViewBinder<T extends app.vision.com.zbb.activity.H5JsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id used
    // here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.iv_finish_h5_load, "field 'ivFinishH5Load' and method 'onViewClicked'");
    target.ivFinishH5Load = finder.castView(view, R.id.iv_finish_h5_load, "field 'ivFinishH5Load'");
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap on close or share fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_h5_load_title, "field 'tvH5LoadTitle'");
    target.tvH5LoadTitle = finder.castView(view, R.id.tv_h5_load_title, "field 'tvH5LoadTitle'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.progressbar_h5_load, "field 'progressbarH5Load'");
    target.progressbarH5Load = finder.castView(view, R.id.progressbar_h5_load, "field 'progressbarH5Load'");
    view = finder.findRequiredView(source, R.id.webView_h5_load, "field 'webViewH5Load'");
    target.webViewH5Load = finder.castView(view, R.id.webView_h5_load, "field 'webViewH5Load'");
    view = finder.findRequiredView(source, R.id.btzc1, "field 'btzc1' and method 'onViewClicked'");
    // btzc1 and btzc2 are declared as plain View, so the found view is stored without a cast.
    target.btzc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btzc2, "field 'btzc2' and method 'onViewClicked'");
    target.btzc2 = view;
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
    target.ivFinishH5Load = null;
    target.tvH5LoadTitle = null;
    target.iv_share = null;
    target.progressbarH5Load = null;
    target.webViewH5Load = null;
    target.btzc1 = null;
    target.btzc2 = null;
  }
}
