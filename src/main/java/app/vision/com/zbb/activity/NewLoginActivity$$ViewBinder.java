/*
 * Connects the login screen's layout to a NewLoginActivity instance. bind looks up each view by
 * resource id in source, stores it in an activity field, and gives twelve of those views a click
 * listener that forwards to the single method onViewClicked. unbind later sets all 26 fields back
 * to null. Every lookup is required, so bind must run after the layout holding these ids is in
 * place.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T lets this binder serve NewLoginActivity or any subclass of it. Every field it
 * writes, and onViewClicked, must be reachable from this class, so none of them can be private.
 */
public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must stay directly
    // after its own findRequiredView. Moved below the next lookup, it would attach the listener to
    // the wrong view.
    View view;
    // findRequiredView throws, quoting this description, when the id is absent from source. A
    // missing view therefore fails at bind time instead of causing a later null dereference. The
    // text names both the field and the click method because this view feeds both.
    view = finder.findRequiredView(source, R.id.iv_finish_login, "field 'ivFinishLogin' and method 'onViewClicked'");
    // castView converts the found View to the field's declared type. If the layout has a view of
    // another class at this id, binding fails here with the same description.
    target.ivFinishLogin = finder.castView(view, R.id.iv_finish_login, "field 'ivFinishLogin'");
    // After one accepted click, a DebouncingOnClickListener ignores further clicks until a reset
    // posted to the main thread has run. This keeps a double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen calls the same onViewClicked with the clicked view.
        // The view passed in is the handler's only hint of which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_pwd_login, "field 'llSelectPwdLogin' and method 'onViewClicked'");
    target.llSelectPwdLogin = finder.castView(view, R.id.ll_select_pwd_login, "field 'llSelectPwdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select_code_login, "field 'llSelectCodeLogin' and method 'onViewClicked'");
    target.llSelectCodeLogin = finder.castView(view, R.id.ll_select_code_login, "field 'llSelectCodeLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a field but no listener, so clicks on it never reach onViewClicked through
    // this binder.
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.iv_pwdlogin_delete_username, "field 'ivPwdloginDeleteUsername' and method 'onViewClicked'");
    target.ivPwdloginDeleteUsername = finder.castView(view, R.id.iv_pwdlogin_delete_username, "field 'ivPwdloginDeleteUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_history, "field 'ivShowHistory' and method 'onViewClicked'");
    target.ivShowHistory = finder.castView(view, R.id.iv_show_history, "field 'ivShowHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_login_account, "field 'llAccountLoginAccount'");
    target.llAccountLoginAccount = finder.castView(view, R.id.ll_account_login_account, "field 'llAccountLoginAccount'");
    view = finder.findRequiredView(source, R.id.iv_pwdlogin_delete_pwd, "field 'ivPwdloginDeletePwd' and method 'onViewClicked'");
    target.ivPwdloginDeletePwd = finder.castView(view, R.id.iv_pwdlogin_delete_pwd, "field 'ivPwdloginDeletePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_login_pwd, "field 'llAccountLoginPwd'");
    target.llAccountLoginPwd = finder.castView(view, R.id.ll_account_login_pwd, "field 'llAccountLoginPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id ends in an underscore while the field is tvRegister. The id has to match the
    // layout and the field name has to match the activity, each on its own.
    view = finder.findRequiredView(source, R.id.tv_register_, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register_, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_account_login_pwd, "field 'etAccountLoginPwd'");
    target.etAccountLoginPwd = finder.castView(view, R.id.et_account_login_pwd, "field 'etAccountLoginPwd'");
    view = finder.findRequiredView(source, R.id.et_code_login_pwd, "field 'etCodeLoginPwd'");
    target.etCodeLoginPwd = finder.castView(view, R.id.et_code_login_pwd, "field 'etCodeLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_code_login_pwd, "field 'llCodeLoginPwd'");
    target.llCodeLoginPwd = finder.castView(view, R.id.ll_code_login_pwd, "field 'llCodeLoginPwd'");
    view = finder.findRequiredView(source, R.id.ll_login_layout_code_user, "field 'llLoginLayoutCodeUser'");
    target.llLoginLayoutCodeUser = finder.castView(view, R.id.ll_login_layout_code_user, "field 'llLoginLayoutCodeUser'");
    view = finder.findRequiredView(source, R.id.tv_login_layout_title, "field 'tvLoginLayoutTitle'");
    target.tvLoginLayoutTitle = finder.castView(view, R.id.tv_login_layout_title, "field 'tvLoginLayoutTitle'");
    // From here on, the field names copy the resource ids exactly rather than using camel case.
    // Renaming a field means editing both its line here and its line in unbind.
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tv_password'");
    target.tv_password = finder.castView(view, R.id.tv_password, "field 'tv_password'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.ll_other = finder.castView(view, R.id.ll_other, "field 'll_other'");
    view = finder.findRequiredView(source, R.id.ll_wx_alipay, "field 'll_wx_alipay'");
    target.ll_wx_alipay = finder.castView(view, R.id.ll_wx_alipay, "field 'll_wx_alipay'");
    view = finder.findRequiredView(source, R.id.ll_check_box, "field 'll_check_box'");
    target.ll_check_box = finder.castView(view, R.id.ll_check_box, "field 'll_check_box'");
    view = finder.findRequiredView(source, R.id.check_box_pwd, "field 'check_box_pwd'");
    target.check_box_pwd = finder.castView(view, R.id.check_box_pwd, "field 'check_box_pwd'");
    view = finder.findRequiredView(source, R.id.iv_login_wx, "field 'iv_login_wx' and method 'onViewClicked'");
    target.iv_login_wx = finder.castView(view, R.id.iv_login_wx, "field 'iv_login_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_ali, "field 'iv_login_ali' and method 'onViewClicked'");
    target.iv_login_ali = finder.castView(view, R.id.iv_login_ali, "field 'iv_login_ali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind clears each field that bind set, so the activity no longer holds these views. The
   * twelve click listeners stay attached to the views, and after this call every bound field reads
   * null.
   */
  @Override
  public void unbind(T target) {
    target.ivFinishLogin = null;
    target.llSelectPwdLogin = null;
    target.llSelectCodeLogin = null;
    target.etAccount = null;
    target.ivPwdloginDeleteUsername = null;
    target.ivShowHistory = null;
    target.llAccountLoginAccount = null;
    target.ivPwdloginDeletePwd = null;
    target.ivShowPwd = null;
    target.llAccountLoginPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.etAccountLoginPwd = null;
    target.etCodeLoginPwd = null;
    target.tvGetCode = null;
    target.llCodeLoginPwd = null;
    target.llLoginLayoutCodeUser = null;
    target.tvLoginLayoutTitle = null;
    target.tv_password = null;
    target.tv_code = null;
    target.ll_other = null;
    target.ll_wx_alipay = null;
    target.ll_check_box = null;
    target.check_box_pwd = null;
    target.iv_login_wx = null;
    target.iv_login_ali = null;
  }
}
