/*
 * Builds the login screen's widget references for the target activity by looking up each required
 * view by id in the source through the ButterKnife finder, casting it to its widget type and
 * storing it on the matching target field. Seven of those views, plus the register row that has no
 * field, also get a debouncing click listener that forwards the clicked view to
 * target.onViewClicked, where the view id picks the action. unbind reverses only the field
 * assignments.
 */
package app.vision.com.zbb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generated-style ButterKnife binder; ButterKnife.bind(this) in the activity's onCreate reaches
 * this class, so every field it assigns is null until that call has run.
 */
public class NewLoginIndexActivity$$ViewBinder<T extends app.vision.com.zbb.activity.login.NewLoginIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Temporary slot reused for each view that needs both a field and a click listener, so the
    // same instance is cast and then given its listener.
    View view;
    // findRequiredView fails when the id is absent and castView fails when the widget type
    // differs; either way the quoted description ends up in the exception text, so a layout change
    // surfaces at bind time rather than as a later NullPointerException.
    target.llMobile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_mobile, "field 'llMobile'"), R.id.ll_mobile, "field 'llMobile'");
    target.llUserPwd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_user_pwd, "field 'llUserPwd'"), R.id.ll_user_pwd, "field 'llUserPwd'");
    target.ll_include_mobile = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_include_mobile, "field 'll_include_mobile'"), R.id.ll_include_mobile, "field 'll_include_mobile'");
    target.ll_include_username = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_include_username, "field 'll_include_username'"), R.id.ll_include_username, "field 'll_include_username'");
    target.ll_include_password = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_include_password, "field 'll_include_password'"), R.id.ll_include_password, "field 'll_include_password'");
    // edit_text and iv_look are searched across the whole source, so these two fields get
    // whichever matching view the search reaches first; the activity reaches each include row's
    // own copy through its container instead.
    target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_text, "field 'editText'"), R.id.edit_text, "field 'editText'");
    target.ivLook = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_look, "field 'ivLook'"), R.id.iv_look, "field 'ivLook'");
    view = (View) finder.findRequiredView(source, R.id.iv_click, "field 'iv_click' and method 'onViewClicked'");
    target.iv_click = (ImageView) finder.castView(view, R.id.iv_click, "field 'iv_click'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
    target.tvAgreement_enter = (TextView) finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named tv_btn but its id is tv_text; onViewClicked switches on R.id.tv_text to
    // start login, so renaming either side must keep the id.
    view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    target.ll_swich_bg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_swich_bg, "field 'll_swich_bg'"), R.id.ll_swich_bg, "field 'll_swich_bg'");
    view = (View) finder.findRequiredView(source, R.id.rl_switch_password, "field 'rl_switch_password' and method 'onViewClicked'");
    target.rl_switch_password = (RelativeLayout) finder.castView(view, R.id.rl_switch_password, "field 'rl_switch_password'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_switch_code, "field 'rl_switch_code' and method 'onViewClicked'");
    target.rl_switch_code = (RelativeLayout) finder.castView(view, R.id.rl_switch_code, "field 'rl_switch_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_index0 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index0, "field 'tv_index0'"), R.id.tv_index0, "field 'tv_index0'");
    target.tv_index1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_index1, "field 'tv_index1'"), R.id.tv_index1, "field 'tv_index1'");
    // The register row is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the 18 fields set in bind; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.llMobile = null;
    target.llUserPwd = null;
    target.ll_include_mobile = null;
    target.ll_include_username = null;
    target.ll_include_password = null;
    target.editText = null;
    target.ivLook = null;
    target.iv_click = null;
    target.tvAgreement = null;
    target.tvAgreement_enter = null;
    target.tv_btn = null;
    target.tvGetCode = null;
    target.et_code = null;
    target.ll_swich_bg = null;
    target.rl_switch_password = null;
    target.rl_switch_code = null;
    target.tv_index0 = null;
    target.tv_index1 = null;
  }
}
