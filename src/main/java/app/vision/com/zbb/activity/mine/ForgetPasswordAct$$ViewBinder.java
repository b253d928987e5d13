/*
 * Connects the password-reset screen's fields to views found by id in source, and sends clicks on
 * five of those views to target.onViewClicked. The activity calls bind before it touches any
 * field. Each lookup is required, so a layout missing one of these ids makes bind fail, and the
 * quoted field description appears in the error. unbind sets all sixteen fields back to null so
 * the target no longer holds any views.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * The fields are written directly on target, so they must stay non-private in ForgetPasswordAct
 * and the two classes must share a package.
 */
public class ForgetPasswordAct$$ViewBinder<T extends app.vision.com.zbb.activity.mine.ForgetPasswordAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused for every lookup. The castView call right after each lookup
    // converts the view to the field's declared type. The description string is used only in the
    // error text if the id or the cast fails.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls onViewClicked once. onViewClicked then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar views from here on get no listener; only their fields are set.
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
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'll_phone'");
    target.ll_phone = finder.castView(view, R.id.ll_phone, "field 'll_phone'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'll_password'");
    target.ll_password = finder.castView(view, R.id.ll_password, "field 'll_password'");
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    // The cast target follows the activity's field types: edPhone is a TextView, while edPassword
    // and edCode are EditText.
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    // layoutSave, tvCode and the two clear icons share the back button's handler. Which action
    // runs depends only on the clicked view's id.
    view = finder.findRequiredView(source, R.id.layoutSave, "field 'layoutSave' and method 'onViewClicked'");
    target.layoutSave = finder.castView(view, R.id.layoutSave, "field 'layoutSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne' and method 'onViewClicked'");
    target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCanceTwo, "field 'imgCanceTwo' and method 'onViewClicked'");
    target.imgCanceTwo = finder.castView(view, R.id.imgCanceTwo, "field 'imgCanceTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing every bound field lets the views be released. Any later code that reads these fields
   * gets null.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.ll_phone = null;
    target.ll_password = null;
    target.ll_code = null;
    target.edPhone = null;
    target.edPassword = null;
    target.edCode = null;
    target.layoutSave = null;
    target.tvCode = null;
    target.imgCanceOne = null;
    target.imgCanceTwo = null;
  }
}
