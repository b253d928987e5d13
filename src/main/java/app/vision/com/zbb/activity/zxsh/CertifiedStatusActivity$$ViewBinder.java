/*
 * Wires the views of CertifiedStatusActivity's layout into the activity's fields and routes their
 * clicks to one handler. bind looks up each view by id in source, casts it to the field's declared
 * type and assigns it, so it needs the layout already inflated. unbind later clears the same
 * thirteen fields. Four views get click listeners, and every one of them calls
 * target.onViewClicked, which tells them apart by view id.
 */
package app.vision.com.zbb.activity.zxsh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class CertifiedStatusActivity$$ViewBinder<T extends CertifiedStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is absent, so every id
    // listed here must exist in the layout; this one gets both a field and a click listener.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap does not run onViewClicked twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single expression, with the same
    // field description used for both steps.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.iv_icon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'"), R.id.iv_icon, "field 'iv_icon'");
    target.tv_hint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'"), R.id.tv_hint, "field 'tv_hint'");
    target.tv_rej = finder.castView(finder.findRequiredView(source, R.id.tv_rej, "field 'tv_rej'"), R.id.tv_rej, "field 'tv_rej'");
    target.tv_res = finder.castView(finder.findRequiredView(source, R.id.tv_res, "field 'tv_res'"), R.id.tv_res, "field 'tv_res'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onViewClicked'");
    target.tv_modify = finder.castView(view, R.id.tv_modify, "field 'tv_modify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_suc = finder.castView(finder.findRequiredView(source, R.id.ll_suc, "field 'll_suc'"), R.id.ll_suc, "field 'll_suc'");
    // tv_look is looked up only to attach its listener; the activity has no field for it, so
    // unbind has nothing to clear for this view.
    view = finder.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views themselves.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.iv_icon = null;
    target.tv_hint = null;
    target.tv_rej = null;
    target.tv_res = null;
    target.tv_copy = null;
    target.tv_modify = null;
    target.ll_suc = null;
  }
}
