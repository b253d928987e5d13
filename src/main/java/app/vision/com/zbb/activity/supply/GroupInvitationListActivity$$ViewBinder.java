/*
 * Attaches the views of GroupInvitationListActivity's layout to the activity's fields and routes
 * clicks on two views to its onViewClicked. bind must run before the activity reads those fields.
 * unbind clears the fields again.
 */
package app.vision.com.zbb.activity.supply;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Dont modify !
 */
public class GroupInvitationListActivity$$ViewBinder<T extends GroupInvitationListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id in source and throws if the view is missing, with the
   * quoted text naming the field in the error. castView then casts the found view to the field's
   * type.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tlTabTitle, "field 'tlTabTitle'");
    target.tlTabTitle = finder.castView(view, R.id.tlTabTitle, "field 'tlTabTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
    target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = finder.castView(view, R.id.ll_filter, "field 'llBrand'");
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a double tap opens the filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
    // The back icon only gets a click handler and has no field.
    view = finder.findRequiredView(source, R.id.iv_back_sad, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  public void unbind(T target) {
    target.tlTabTitle = null;
    target.tv_title = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.imgNoRecord = null;
    target.recyclerView = null;
    target.refresh = null;
    target.iv_banner = null;
  }
}
