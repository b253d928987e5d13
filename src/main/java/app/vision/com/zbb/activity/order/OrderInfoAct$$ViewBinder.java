/*
 * Copies seven views of an OrderInfoAct into its fields by resource id, and clears them again, in
 * the form ButterKnife expects of a ViewBinder. bind looks up each view with findRequiredView and
 * then casts it with castView to the field's type; unbind sets the same fields back to null.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

public class OrderInfoAct$$ViewBinder<T extends OrderInfoAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the activity's layout is set, since each lookup is by id in source;
   * OrderInfoAct calls ButterKnife.bind right after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_custom, "field 'rl_custom'");
    target.rl_custom = finder.castView(view, R.id.rl_custom, "field 'rl_custom'");
    view = finder.findRequiredView(source, R.id.tv_custom, "field 'tv_custom'");
    target.tv_custom = finder.castView(view, R.id.tv_custom, "field 'tv_custom'");
    view = finder.findRequiredView(source, R.id.rl_house, "field 'rl_house'");
    target.rl_house = finder.castView(view, R.id.rl_house, "field 'rl_house'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tv_house'");
    target.tv_house = finder.castView(view, R.id.tv_house, "field 'tv_house'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm'");
    target.ll_confirm = finder.castView(view, R.id.ll_confirm, "field 'll_confirm'");
  }

  /**
   * Nulls every field that bind set.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.rl_custom = null;
    target.tv_custom = null;
    target.rl_house = null;
    target.tv_house = null;
    target.ll_confirm = null;
  }
}
