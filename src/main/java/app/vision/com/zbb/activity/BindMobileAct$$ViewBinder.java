/*
 * Wires a BindMobileAct's fields to its layout. bind looks up each required view by resource id,
 * casts it into the matching field on the target, and gives five clickable views (close icon,
 * clear-account icon, login button, get-code text, help text) a debouncing listener that forwards
 * to target.onViewClicked. unbind sets the same ten fields back to null but leaves the listeners
 * on the views. bind has to run before the activity reads any of these fields, and BindMobileAct
 * calls it through ButterKnife.bind in initData.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class BindMobileAct$$ViewBinder<T extends BindMobileAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing id gives a
    // readable error. The same view local is then cast into the field and used for the listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_finish_login, "field 'ivFinishLogin' and method 'onViewClicked'");
    target.ivFinishLogin = finder.castView(view, R.id.iv_finish_login, "field 'ivFinishLogin'");
    // A DebouncingOnClickListener ignores further clicks until the current one has been
    // dispatched, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single expression, with no local.
    target.etAccount = finder.castView((View) finder.findRequiredView(source, R.id.et_account, "field 'etAccount'"), R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.iv_pwdlogin_delete_username, "field 'ivPwdloginDeleteUsername' and method 'onViewClicked'");
    target.ivPwdloginDeleteUsername = finder.castView(view, R.id.iv_pwdlogin_delete_username, "field 'ivPwdloginDeleteUsername'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccountLoginAccount = finder.castView((View) finder.findRequiredView(source, R.id.ll_account_login_account, "field 'llAccountLoginAccount'"), R.id.ll_account_login_account, "field 'llAccountLoginAccount'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodeLoginPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_code_login_pwd, "field 'etCodeLoginPwd'"), R.id.et_code_login_pwd, "field 'etCodeLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCodeLoginPwd = finder.castView((View) finder.findRequiredView(source, R.id.ll_code_login_pwd, "field 'llCodeLoginPwd'"), R.id.ll_code_login_pwd, "field 'llCodeLoginPwd'");
    target.tvLoginLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_login_layout_title, "field 'tvLoginLayoutTitle'"), R.id.tv_login_layout_title, "field 'tvLoginLayoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onViewClicked'");
    target.tv_help = finder.castView(view, R.id.tv_help, "field 'tv_help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding the views. The click
   * listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.ivFinishLogin = null;
    target.etAccount = null;
    target.ivPwdloginDeleteUsername = null;
    target.llAccountLoginAccount = null;
    target.btnLogin = null;
    target.etCodeLoginPwd = null;
    target.tvGetCode = null;
    target.llCodeLoginPwd = null;
    target.tvLoginLayoutTitle = null;
    target.tv_help = null;
  }
}
