/*
 * Connects NodesCheckActivity to its layout. Ten views are found by id and stored in the
 * activity's fields. The back icon and the two views with ids tv_pass and tv_refuse share one
 * click listener, which forwards to the activity's onViewClicked, where they are told apart by id.
 * unbind clears the ten fields.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NodesCheckActivity$$ViewBinder<T extends app.vision.com.zbb.activity.platformHosting.NodesCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One DebouncingOnClickListener instance serves all three clickable views, so taps that follow
    // one another too quickly are dropped instead of each reaching onViewClicked.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_bl, "field 'tv_bl'");
    target.tv_bl = finder.castView(view, R.id.tv_bl, "field 'tv_bl'");
    view = finder.findRequiredView(source, R.id.tv_je, "field 'tv_je'");
    target.tv_je = finder.castView(view, R.id.tv_je, "field 'tv_je'");
    view = finder.findRequiredView(source, R.id.tv_df, "field 'tv_df'");
    target.tv_df = finder.castView(view, R.id.tv_df, "field 'tv_df'");
    view = finder.findRequiredView(source, R.id.tv_zx, "field 'tv_zx'");
    target.tv_zx = finder.castView(view, R.id.tv_zx, "field 'tv_zx'");
    view = finder.findRequiredView(source, R.id.tv_bz, "field 'tv_bz'");
    target.tv_bz = finder.castView(view, R.id.tv_bz, "field 'tv_bz'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_btn'");
    target.ll_btn = finder.castView(view, R.id.ll_btn, "field 'll_btn'");
    // tv_pass and tv_refuse only receive the listener and are not stored in fields, so the
    // activity cannot change them directly; it shows or hides their row through ll_btn.
    view = finder.findRequiredView(source, R.id.tv_pass, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_bl = null;
    target.tv_je = null;
    target.tv_df = null;
    target.tv_zx = null;
    target.tv_bz = null;
    target.ll_btn = null;
  }
}
