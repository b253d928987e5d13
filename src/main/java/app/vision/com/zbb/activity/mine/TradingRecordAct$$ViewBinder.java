/*
 * Finds the title bar, expandable list, empty-state, tip and refresh views of TradingRecordAct and
 * stores them in its fields. Only the left back button gets a click listener, and it calls the
 * no-argument onViewClicked. unbind clears all ten fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TradingRecordAct$$ViewBinder<T extends app.vision.com.zbb.activity.mine.TradingRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the quoted description, and castView throws when the view is not of
    // the field's type, e.g. if refresh were not a SmartRefreshLayout.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // Debounced so that several taps within one frame call onViewClicked, and thus finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // btnRight and tvTitleRight are bound without listeners, so taps on them do nothing through
    // this binder.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.expandListView, "field 'expandListView'");
    target.expandListView = finder.castView(view, R.id.expandListView, "field 'expandListView'");
    view = finder.findRequiredView(source, R.id.layoutNoRecord, "field 'layoutNoRecord'");
    target.layoutNoRecord = finder.castView(view, R.id.layoutNoRecord, "field 'layoutNoRecord'");
    view = finder.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tvTip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so code touching them later must check, as
    // getTradingRecordListSuccuss does for refresh.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.expandListView = null;
    target.layoutNoRecord = null;
    target.tvTip = null;
    target.refresh = null;
  }
}
