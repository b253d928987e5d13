/*
 * Binds the header, the padding view and the two lists of CertifiedBrandActivity from its inflated
 * layout, and routes clicks on the close and apply views to its onViewClicked. bind looks up each
 * id with findRequiredView, which fails with the quoted field or method description when the view
 * is absent. castView then checks the view type before the view is assigned. unbind clears the
 * four field references but leaves the click listeners on the views.
 */
package app.vision.com.zbb.activity.zxsh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CertifiedBrandActivity$$ViewBinder<T extends app.vision.com.zbb.activity.zxsh.CertifiedBrandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_padding, "field 'tv_padding'");
    target.tv_padding = (TextView) finder.castView(view, R.id.tv_padding, "field 'tv_padding'");
    view = (View) finder.findRequiredView(source, R.id.rv_left, "field 'mRvLeft'");
    target.mRvLeft = (RecyclerView) finder.castView(view, R.id.rv_left, "field 'mRvLeft'");
    view = (View) finder.findRequiredView(source, R.id.rv_right, "field 'mRvRight'");
    target.mRvRight = (RecyclerView) finder.castView(view, R.id.rv_right, "field 'mRvRight'");
    // Both click targets get debouncing listeners and share one handler, which tells them apart by
    // view id.
    view = (View) finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rl_title = null;
    target.tv_padding = null;
    target.mRvLeft = null;
    target.mRvRight = null;
  }
}
