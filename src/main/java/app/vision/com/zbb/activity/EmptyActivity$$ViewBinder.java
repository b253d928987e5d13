/*
 * Binds EmptyActivity's back button and title by id and gives the back button a debouncing
 * listener that calls the no-argument onViewClicked, and unbind clears both fields.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EmptyActivity$$ViewBinder<T extends EmptyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, since this screen has only one click target.
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
  }
}
