/*
 * Binds the views of the pay-credential upload screen for ButterKnife. bind looks up each required
 * view by resource id in the source and casts it into the matching field of the target activity.
 * Five of those views get a debouncing click listener that forwards to the target's single
 * onViewClicked handler. unbind sets the same eleven fields back to null. bind must run before the
 * target touches any of these fields, and findRequiredView fails on a missing id rather than
 * leaving a field null.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so that subclasses of the activity can use this binder; the target's fields must
 * be package-visible because they are assigned directly.
 */
public class UploadPayCredentialsPictureActivity$$ViewBinder<T extends UploadPayCredentialsPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView call receives the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click target here calls the same onViewClicked, which tells the views apart by
        // their id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit' and method 'onViewClicked'");
    target.imgPermit = finder.castView(view, R.id.imgPermit, "field 'imgPermit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'");
    target.layoutPermit = finder.castView(view, R.id.layoutPermit, "field 'layoutPermit'");
    view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
    target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit' and method 'onViewClicked'");
    target.btnImgPermit = finder.castView(view, R.id.btnImgPermit, "field 'btnImgPermit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNotSubmit is forwarded like the others; whether anything happens is decided by the cases
    // in onViewClicked.
    view = finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit' and method 'onViewClicked'");
    target.tvNotSubmit = finder.castView(view, R.id.tvNotSubmit, "field 'tvNotSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the activity stops holding
    // references to the views once it is unbound.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.imgPermit = null;
    target.layoutPermit = null;
    target.tvSumbit = null;
    target.btnImgPermit = null;
    target.tvNotSubmit = null;
  }
}
