/*
 * Wires ZxshActivity's view fields to its layout: bind looks up each view by id, casts it to the
 * field's type and stores it on the target, and for the back button and the four zxsh tiles it
 * also attaches a click listener that forwards to target.onViewClicked. unbind reverses this by
 * clearing every field that bind set, so the activity no longer holds the views.
 */
package app.vision.com.zbb.activity.zxsh;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ZxshActivity$$ViewBinder<T extends ZxshActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the source layout, so
    // a layout without btn_left_back makes binding fail instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener filters rapid repeat taps; all five listeners hand the tapped view
    // to the same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title-bar views are bound without a listener, and of them the activity writes only
    // tvTitle.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.zxsh_1, "field 'zxsh_1' and method 'onViewClicked'");
    target.zxsh_1 = finder.castView(view, R.id.zxsh_1, "field 'zxsh_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zxsh_2, "field 'zxsh_2' and method 'onViewClicked'");
    target.zxsh_2 = finder.castView(view, R.id.zxsh_2, "field 'zxsh_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zxsh_3, "field 'zxsh_3' and method 'onViewClicked'");
    target.zxsh_3 = finder.castView(view, R.id.zxsh_3, "field 'zxsh_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zxsh_4, "field 'zxsh_4' and method 'onViewClicked'");
    target.zxsh_4 = finder.castView(view, R.id.zxsh_4, "field 'zxsh_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners attached in bind remain on the views.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.zxsh_1 = null;
    target.zxsh_2 = null;
    target.zxsh_3 = null;
    target.zxsh_4 = null;
  }
}
