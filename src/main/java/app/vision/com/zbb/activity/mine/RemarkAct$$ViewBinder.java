/*
 * Connects RemarkAct's title bar, remark input and character counter to views in its layout. Taps
 * on the back button and the right title text are forwarded to onViewClicked. unbind nulls the six
 * fields that bind set.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RemarkAct$$ViewBinder<T extends RemarkAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // tv_title_right acts as the done button. Its debounced tap makes the activity return the
    // edited remark to its caller.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onViewClicked'");
    target.tv_title_right = finder.castView(view, R.id.tv_title_right, "field 'tv_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edRemark and remarkLimit get no listener here. The activity attaches a TextWatcher that
    // keeps the count in remarkLimit up to date.
    target.edRemark = finder.castView(finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'"), R.id.edRemark, "field 'edRemark'");
    target.remarkLimit = finder.castView(finder.findRequiredView(source, R.id.remarkLimit, "field 'remarkLimit'"), R.id.remarkLimit, "field 'remarkLimit'");
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tv_title_right = null;
    target.edRemark = null;
    target.remarkLimit = null;
  }
}
