/*
 * Connects SmsActivity's view fields to the views in its inflated layout and routes their clicks
 * to a single handler. bind looks up each required id through the Finder, casts the view into the
 * matching field on the target, and on six ids installs a DebouncingOnClickListener that passes
 * the clicked View to target.onViewClicked, where the id chooses the action. unbind nulls the
 * fourteen fields that bind set, so the activity no longer holds those views afterwards.
 */
package app.vision.com.zbb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SmsActivity$$ViewBinder<T extends app.vision.com.zbb.activity.login.SmsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView carries the quoted description into its error when an id is absent from the
     * layout, so a layout missing any of these ids fails here at bind time instead of later with a
     * null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
        target.imgRegister = finder.castView(view, R.id.imgRegister, "field 'imgRegister'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap on
        // the checkbox icon does not toggle it twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
        target.tvAgreement_enter = finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // This text view only gets a field and no listener; SmsActivity fills it with the target
        // number when the countdown starts.
        view = finder.findRequiredView(source, R.id.tv_show_phone_send_text, "field 'tvShowPhoneSendText'");
        target.tvShowPhoneSendText = finder.castView(view, R.id.tv_show_phone_send_text, "field 'tvShowPhoneSendText'");
        // The resend view is both stored and clickable; SmsActivity disables it while the
        // countdown runs, which blocks clicks through this listener too.
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The six code boxes get fields only; SmsActivity attaches its own TextWatchers to chain
        // focus between them.
        view = finder.findRequiredView(source, R.id.et_code_1, "field 'etCode1'");
        target.etCode1 = finder.castView(view, R.id.et_code_1, "field 'etCode1'");
        view = finder.findRequiredView(source, R.id.et_code_2, "field 'etCode2'");
        target.etCode2 = finder.castView(view, R.id.et_code_2, "field 'etCode2'");
        view = finder.findRequiredView(source, R.id.et_code_3, "field 'etCode3'");
        target.etCode3 = finder.castView(view, R.id.et_code_3, "field 'etCode3'");
        view = finder.findRequiredView(source, R.id.et_code_4, "field 'etCode4'");
        target.etCode4 = finder.castView(view, R.id.et_code_4, "field 'etCode4'");
        view = finder.findRequiredView(source, R.id.et_code_5, "field 'etCode5'");
        target.etCode5 = finder.castView(view, R.id.et_code_5, "field 'etCode5'");
        view = finder.findRequiredView(source, R.id.et_code_6, "field 'etCode6'");
        target.etCode6 = finder.castView(view, R.id.et_code_6, "field 'etCode6'");
        view = finder.findRequiredView(source, R.id.tv_is_register, "field 'tvIsRegister'");
        target.tvIsRegister = finder.castView(view, R.id.tv_is_register, "field 'tvIsRegister'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        // The included submit layout is the click target, not its inner text, so a tap anywhere on
        // the bar reaches onViewClicked with the ll_include_submit id.
        view = finder.findRequiredView(source, R.id.ll_include_submit, "field 'll_include_submit' and method 'onViewClicked'");
        target.ll_include_submit = finder.castView(view, R.id.ll_include_submit, "field 'll_include_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        // The back button gets a click listener but no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.btn_left_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
      }

  /**
   * Clears the same fields bind assigned; tv_submit, which SmsActivity looks up itself, is left as
   * it is.
   */
  @Override public void unbind(T target) {
    target.imgRegister = null;
    target.tvAgreement = null;
    target.tvAgreement_enter = null;
    target.tvShowPhoneSendText = null;
    target.tvGetCode = null;
    target.etCode1 = null;
    target.etCode2 = null;
    target.etCode3 = null;
    target.etCode4 = null;
    target.etCode5 = null;
    target.etCode6 = null;
    target.tvIsRegister = null;
    target.tvText = null;
    target.ll_include_submit = null;
  }
}
