/*
 * Connects each view of the BaseInfoActivity registration form to the matching activity field by
 * resource id, and sends clicks on ten of those views to the activity's single onViewClicked
 * handler, which tells them apart by view id. bind must run before the activity reads any of these
 * fields. unbind clears every field that bind assigned, so the activity holds no view references
 * after it. Both methods work through the Butter Knife Finder, so the same code serves whatever
 * source object the finder searches.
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

import com.zhy.autolayout.AutoLinearLayout;

public class BaseInfoActivity$$ViewBinder<T extends app.vision.com.zbb.activity.login.BaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout stops binding with an
   * error that quotes the description string passed beside it. castView then casts the view to the
   * declared type of the target field, for example include_submit to a LinearLayout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view in turn, so a listener must be attached right after its own
    // lookup, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a quick double tap on back or submit runs the handler once. Every listener
    // passes the clicked view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three title texts and the two title layouts are bound as fields only and get no click
    // handling.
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
    // edAccount, imgCanceOne, edPassword and edSurePassword are read or changed by the activity
    // but get no click listener here.
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
    view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne'");
    target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edSurePassword, "field 'edSurePassword'");
    target.edSurePassword = finder.castView(view, R.id.edSurePassword, "field 'edSurePassword'");
    view = finder.findRequiredView(source, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo' and method 'onViewClicked'");
    target.ivShowPwdTwo = finder.castView(view, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChoiceCity, "field 'tvChoiceCity' and method 'onViewClicked'");
    target.tvChoiceCity = finder.castView(view, R.id.tvChoiceCity, "field 'tvChoiceCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onViewClicked'");
    target.tvOperator = finder.castView(view, R.id.tvOperator, "field 'tvOperator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
    target.imgRegister = finder.castView(view, R.id.imgRegister, "field 'imgRegister'");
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
    view = finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreementEnter' and method 'onViewClicked'");
    target.tvAgreementEnter = finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreementEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // include_submit is the container of the submit button. The activity looks up its inner text
    // view to set the label, and the whole container receives the click.
    view = finder.findRequiredView(source, R.id.include_submit, "field 'include_submit' and method 'onViewClicked'");
    target.include_submit = finder.castView(view, R.id.include_submit, "field 'include_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the same nineteen fields that bind assigned back to null. The click listeners stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.edAccount = null;
    target.imgCanceOne = null;
    target.tvSex = null;
    target.edPassword = null;
    target.ivShowPwd = null;
    target.edSurePassword = null;
    target.ivShowPwdTwo = null;
    target.tvChoiceCity = null;
    target.tvOperator = null;
    target.imgRegister = null;
    target.tvAgreement = null;
    target.tvAgreementEnter = null;
    target.include_submit = null;
  }
}
