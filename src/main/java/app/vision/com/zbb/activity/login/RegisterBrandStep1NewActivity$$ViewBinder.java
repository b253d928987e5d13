/*
 * Wires every view field of RegisterBrandStep1NewActivity to its layout view by resource id, and
 * routes clicks on thirteen of those views to the activity's single onViewClicked, which tells
 * them apart by view id. bind must run against an inflated layout. Each lookup is required, so a
 * missing id or a view of the wrong type stops binding with an exception whose text names the
 * field. unbind clears the same twenty-two fields, so the activity holds no view references
 * afterwards.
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

/**
 * Typed on T so the same binder can fill the fields of RegisterBrandStep1NewActivity or of any
 * subclass. The fields it writes are assigned directly, so they must stay non-private in the
 * activity.
 */
public class RegisterBrandStep1NewActivity$$ViewBinder<T extends RegisterBrandStep1NewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches in; when bound through ButterKnife.bind(this) it is
   * the activity itself. Fields are written one at a time, so an exception part way through leaves
   * the earlier fields set and the later ones null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, and castView checks the found view against
    // the field's declared type. Renaming an id in the layout or changing a widget class must
    // therefore be matched here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
    target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.edSurePassword, "field 'edSurePassword'");
    target.edSurePassword = finder.castView(view, R.id.edSurePassword, "field 'edSurePassword'");
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    // The description text names both the field and onViewClicked because this view carries a
    // click handler. It is used only in the error message when the id is absent.
    view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched. This keeps a quick double tap from, for example, requesting two SMS codes or
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the clicked view on unchanged, so the activity must switch on its
        // id. A new clickable view needs both a case there and a listener here.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
    target.imgRegister = finder.castView(view, R.id.imgRegister, "field 'imgRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
    target.tvAgreement_enter = finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne' and method 'onViewClicked'");
    target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvChoiceCity, "field 'tvChoiceCity' and method 'onViewClicked'");
    target.tvChoiceCity = finder.castView(view, R.id.tvChoiceCity, "field 'tvChoiceCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Here the layout id is snake case while the field is camel case, as it also is for the two
    // show-password icons and the company name and service phone inputs. The id, not the field
    // name, decides which view is found.
    view = finder.findRequiredView(source, R.id.iv_finish_register, "field 'ivFinishRegister' and method 'onViewClicked'");
    target.ivFinishRegister = finder.castView(view, R.id.iv_finish_register, "field 'ivFinishRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
    target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo' and method 'onViewClicked'");
    target.ivShowPwdTwo = finder.castView(view, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onViewClicked'");
    target.tvOperator = finder.castView(view, R.id.tvOperator, "field 'tvOperator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onViewClicked'");
    target.tvCompanyType = finder.castView(view, R.id.tvCompanyType, "field 'tvCompanyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_code and the two inputs after it get no listener; they are bound as fields only.
    view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
    target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
    view = finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'");
    target.edCompanyName = finder.castView(view, R.id.ed_company_name, "field 'edCompanyName'");
    view = finder.findRequiredView(source, R.id.ed_service_telephone, "field 'edServiceTelephone'");
    target.edServiceTelephone = finder.castView(view, R.id.ed_service_telephone, "field 'edServiceTelephone'");
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onViewClicked'");
    target.tv_bind = finder.castView(view, R.id.tv_bind, "field 'tv_bind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls exactly the twenty-two fields that bind assigns, in the same order. It does not remove
   * the click listeners from the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.edAccount = null;
    target.edPassword = null;
    target.edSurePassword = null;
    target.edPhone = null;
    target.edCode = null;
    target.tvGetCode = null;
    target.imgRegister = null;
    target.tvAgreement = null;
    target.tvAgreement_enter = null;
    target.tvRegister = null;
    target.imgCanceOne = null;
    target.tvChoiceCity = null;
    target.ivFinishRegister = null;
    target.ivShowPwd = null;
    target.ivShowPwdTwo = null;
    target.tvOperator = null;
    target.tvCompanyType = null;
    target.ll_code = null;
    target.edCompanyName = null;
    target.edServiceTelephone = null;
    target.tv_bind = null;
  }
}
