/*
 * Wires the bind-merchant screen's views to the activity's fields once its layout exists. Clicks
 * on the back button, the two option rows, the get-code button and the submit button all go to the
 * single onViewClicked handler, which branches on view id. bind looks each id up in source through
 * the finder, casts the view to the field's type and stores it on target, and unbind later clears
 * those same fields. unbind is meant to run only after bind.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindMercheantActivity$$ViewBinder<T extends BindMercheantActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup, so each setOnClickListener call attaches to
   * the view found just above it. Moving a listener block below a later lookup would put it on the
   * wrong view. The quoted description strings are what ButterKnife puts into its error when an id
   * is absent or the view's class does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast double
    // tap on back or submit reaches onViewClicked once. p0 is the clicked view, and the handler
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.iv_left_check, "field 'ivLeftCheck'");
    target.ivLeftCheck = finder.castView(view, R.id.iv_left_check, "field 'ivLeftCheck'");
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.iv_right_check, "field 'ivRightCheck'");
    target.ivRightCheck = finder.castView(view, R.id.iv_right_check, "field 'ivRightCheck'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edRefereePhone, "field 'edRefereePhone'");
    target.edRefereePhone = finder.castView(view, R.id.edRefereePhone, "field 'edRefereePhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
    target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled, and the click listeners set in bind stay attached to
   * their views. After this call, any code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.ivLeft = null;
    target.ivLeftCheck = null;
    target.llLeft = null;
    target.ivRight = null;
    target.ivRightCheck = null;
    target.llRight = null;
    target.edRefereePhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.llCode = null;
    target.tvSumbit = null;
  }
}
