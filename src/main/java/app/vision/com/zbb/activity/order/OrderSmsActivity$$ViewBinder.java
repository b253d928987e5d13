/*
 * Binds the verification-code screen's views to an OrderSmsActivity. bind looks up each required
 * view in source by its id, casts it and stores it in the matching target field. It also puts a
 * debouncing click listener on the resend link, the submit area and the back button, each
 * forwarding to target.onViewClicked. unbind sets the same fields back to null so the activity no
 * longer holds its views; the listeners stay on the views.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderSmsActivity$$ViewBinder<T extends OrderSmsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so every id bound here must exist in the layout the activity loads.
    view = finder.findRequiredView(source, R.id.tv_show_phone_send_text, "field 'tvShowPhoneSendText'");
    target.tvShowPhoneSendText = (TextView) finder.castView(view, R.id.tv_show_phone_send_text, "field 'tvShowPhoneSendText'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code_1, "field 'etCode1'");
    target.etCode1 = (EditText) finder.castView(view, R.id.et_code_1, "field 'etCode1'");
    view = finder.findRequiredView(source, R.id.et_code_2, "field 'etCode2'");
    target.etCode2 = (EditText) finder.castView(view, R.id.et_code_2, "field 'etCode2'");
    view = finder.findRequiredView(source, R.id.et_code_3, "field 'etCode3'");
    target.etCode3 = (EditText) finder.castView(view, R.id.et_code_3, "field 'etCode3'");
    view = finder.findRequiredView(source, R.id.et_code_4, "field 'etCode4'");
    target.etCode4 = (EditText) finder.castView(view, R.id.et_code_4, "field 'etCode4'");
    view = finder.findRequiredView(source, R.id.et_code_5, "field 'etCode5'");
    target.etCode5 = (EditText) finder.castView(view, R.id.et_code_5, "field 'etCode5'");
    view = finder.findRequiredView(source, R.id.et_code_6, "field 'etCode6'");
    target.etCode6 = (EditText) finder.castView(view, R.id.et_code_6, "field 'etCode6'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = (TextView) finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ll_include_submit, "field 'll_include_submit' and method 'onViewClicked'");
    target.ll_include_submit = (LinearLayout) finder.castView(view, R.id.ll_include_submit, "field 'll_include_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_left_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvShowPhoneSendText = null;
    target.tvGetCode = null;
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.etCode5 = null;
    target.etCode6 = null;
    target.tvText = null;
    target.ll_include_submit = null;
  }
}
