/*
 * Connects SubsidyApplyActivity to its layout: bind looks up each of sixteen views by id and casts
 * it into the matching package-visible field of the target. Eight of them (back, the six photo
 * slots and submit) share one listener that forwards to onViewClicked. unbind nulls the same
 * sixteen fields, so the activity must bind before using them and unbind when it is destroyed, as
 * its onCreate and onDestroy do.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubsidyApplyActivity$$ViewBinder<T extends app.vision.com.zbb.activity.decorationSubsidy.SubsidyApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One debouncing listener serves all eight clickable views; a tap is forwarded as the clicked
    // view, and onViewClicked tells them apart by id or by identity.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    // findRequiredView throws when the id is absent from the layout, with the quoted description
    // in the message, so a renamed view fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(click);
    // Text fields get no listener; only views listed with 'onViewClicked' do.
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    // Each photo slot is bound and then given the shared listener; SubsidyApplyActivity builds its
    // imageViews array from these six fields after bind returns.
    view = finder.findRequiredView(source, R.id.iv_area, "field 'iv_area' and method 'onViewClicked'");
    target.iv_area = finder.castView(view, R.id.iv_area, "field 'iv_area'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_unit, "field 'iv_unit' and method 'onViewClicked'");
    target.iv_unit = finder.castView(view, R.id.iv_unit, "field 'iv_unit'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_indoor, "field 'iv_indoor' and method 'onViewClicked'");
    target.iv_indoor = finder.castView(view, R.id.iv_indoor, "field 'iv_indoor'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_invoice, "field 'iv_invoice' and method 'onViewClicked'");
    target.iv_invoice = finder.castView(view, R.id.iv_invoice, "field 'iv_invoice'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_outbound, "field 'iv_outbound' and method 'onViewClicked'");
    target.iv_outbound = finder.castView(view, R.id.iv_outbound, "field 'iv_outbound'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.iv_to_house, "field 'iv_to_house' and method 'onViewClicked'");
    target.iv_to_house = finder.castView(view, R.id.iv_to_house, "field 'iv_to_house'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_payee, "field 'et_payee'");
    target.et_payee = finder.castView(view, R.id.et_payee, "field 'et_payee'");
    view = finder.findRequiredView(source, R.id.et_payer, "field 'et_payer'");
    target.et_payer = finder.castView(view, R.id.et_payer, "field 'et_payer'");
    view = finder.findRequiredView(source, R.id.et_invoice_amount, "field 'et_invoice_amount'");
    target.et_invoice_amount = finder.castView(view, R.id.et_invoice_amount, "field 'et_invoice_amount'");
    view = finder.findRequiredView(source, R.id.et_invoice_time, "field 'et_invoice_time'");
    target.et_invoice_time = finder.castView(view, R.id.et_invoice_time, "field 'et_invoice_time'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(click);
  }

  /**
   * Clears every bound field so the activity no longer holds its views; listeners set in bind stay
   * attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_idcard = null;
    target.et_address = null;
    target.iv_area = null;
    target.iv_unit = null;
    target.iv_indoor = null;
    target.iv_invoice = null;
    target.iv_outbound = null;
    target.iv_to_house = null;
    target.et_payee = null;
    target.et_payer = null;
    target.et_invoice_amount = null;
    target.et_invoice_time = null;
    target.tv_submit = null;
  }
}
