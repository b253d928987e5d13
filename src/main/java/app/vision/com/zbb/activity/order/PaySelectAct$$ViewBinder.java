/*
 * Binds the payment-selection screen's layout views to the fields of PaySelectAct and routes its
 * clickable views to a single handler. bind looks up each view id in source, casts it to the
 * field's declared type and stores it on the target. Seven views (the close icon, the four
 * payment-channel rows, the confirm button and the voucher row) also get a debouncing click
 * listener that calls target.onViewClicked. unbind sets all twenty-two fields back to null, so
 * bind must run before the activity touches any of them.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind(this) in PaySelectAct.onCreate uses this binder; the type parameter lets any
 * subclass of PaySelectAct be bound with the same field set.
 */
public class PaySelectAct$$ViewBinder<T extends PaySelectAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; after each findRequiredView it holds the view that the following
    // castView and, where present, setOnClickListener act on.
    View view;
    // findRequiredView throws with this description when the id is absent from the inflated
    // layout, so every id listed here must exist in the content layout.
    view = finder.findRequiredView(source, R.id.iv_finish_pay, "field 'iv_finish_pay' and method 'onViewClicked'");
    // castView converts to the field's declared type (ImageView for this field); a layout element
    // of another type makes binding fail instead of leaving a wrongly typed field.
    target.iv_finish_pay = finder.castView(view, R.id.iv_finish_pay, "field 'iv_finish_pay'");
    // Each clickable view gets its own DebouncingOnClickListener, which ignores further clicks
    // until the main thread has run its next posted task, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views share this callback; PaySelectAct.onViewClicked tells them
        // apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_money_product, "field 'tv_money_product'");
    target.tv_money_product = finder.castView(view, R.id.tv_money_product, "field 'tv_money_product'");
    view = finder.findRequiredView(source, R.id.tv_money_service, "field 'tv_money_service'");
    target.tv_money_service = finder.castView(view, R.id.tv_money_service, "field 'tv_money_service'");
    view = finder.findRequiredView(source, R.id.tv_money_coupon, "field 'tv_money_coupon'");
    target.tv_money_coupon = finder.castView(view, R.id.tv_money_coupon, "field 'tv_money_coupon'");
    view = finder.findRequiredView(source, R.id.tv_money_hint, "field 'tv_money_hint'");
    target.tv_money_hint = finder.castView(view, R.id.tv_money_hint, "field 'tv_money_hint'");
    view = finder.findRequiredView(source, R.id.rl_pay_quick, "field 'rl_pay_quick' and method 'onViewClicked'");
    target.rl_pay_quick = finder.castView(view, R.id.rl_pay_quick, "field 'rl_pay_quick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_quick, "field 'iv_pay_quick'");
    target.iv_pay_quick = finder.castView(view, R.id.iv_pay_quick, "field 'iv_pay_quick'");
    view = finder.findRequiredView(source, R.id.rl_pay_wx, "field 'rl_pay_wx' and method 'onViewClicked'");
    target.rl_pay_wx = finder.castView(view, R.id.rl_pay_wx, "field 'rl_pay_wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_wx, "field 'iv_pay_wx'");
    target.iv_pay_wx = finder.castView(view, R.id.iv_pay_wx, "field 'iv_pay_wx'");
    view = finder.findRequiredView(source, R.id.rl_pay_ali, "field 'rl_pay_ali' and method 'onViewClicked'");
    target.rl_pay_ali = finder.castView(view, R.id.rl_pay_ali, "field 'rl_pay_ali'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_ali, "field 'iv_pay_ali'");
    target.iv_pay_ali = finder.castView(view, R.id.iv_pay_ali, "field 'iv_pay_ali'");
    view = finder.findRequiredView(source, R.id.rl_pay_balance, "field 'rl_pay_balance' and method 'onViewClicked'");
    target.rl_pay_balance = finder.castView(view, R.id.rl_pay_balance, "field 'rl_pay_balance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_balance, "field 'tv_pay_balance'");
    target.tv_pay_balance = finder.castView(view, R.id.tv_pay_balance, "field 'tv_pay_balance'");
    view = finder.findRequiredView(source, R.id.iv_pay_balance, "field 'iv_pay_balance'");
    target.iv_pay_balance = finder.castView(view, R.id.iv_pay_balance, "field 'iv_pay_balance'");
    view = finder.findRequiredView(source, R.id.tv_config_pay, "field 'tv_config_pay' and method 'onViewClicked'");
    target.tv_config_pay = finder.castView(view, R.id.tv_config_pay, "field 'tv_config_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_info, "field 'll_order_info'");
    target.ll_order_info = finder.castView(view, R.id.ll_order_info, "field 'll_order_info'");
    view = finder.findRequiredView(source, R.id.ll_voucher, "field 'll_voucher' and method 'onViewClicked'");
    target.ll_voucher = finder.castView(view, R.id.ll_voucher, "field 'll_voucher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two radio buttons and their group are bound without listeners; PaySelectAct.initView
    // attaches the group's checked-change listener itself.
    view = finder.findRequiredView(source, R.id.radio_d, "field 'radioD'");
    target.radioD = finder.castView(view, R.id.radio_d, "field 'radioD'");
    view = finder.findRequiredView(source, R.id.radio_y, "field 'radioY'");
    target.radioY = finder.castView(view, R.id.radio_y, "field 'radioY'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.tv_voucher_name, "field 'tv_voucher_name'");
    target.tv_voucher_name = finder.castView(view, R.id.tv_voucher_name, "field 'tv_voucher_name'");
  }

  /**
   * Clears every field that bind assigned so the target no longer holds view references; calling
   * methods on those fields afterwards throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.iv_finish_pay = null;
    target.tv_money = null;
    target.tv_money_product = null;
    target.tv_money_service = null;
    target.tv_money_coupon = null;
    target.tv_money_hint = null;
    target.rl_pay_quick = null;
    target.iv_pay_quick = null;
    target.rl_pay_wx = null;
    target.iv_pay_wx = null;
    target.rl_pay_ali = null;
    target.iv_pay_ali = null;
    target.rl_pay_balance = null;
    target.tv_pay_balance = null;
    target.iv_pay_balance = null;
    target.tv_config_pay = null;
    target.ll_order_info = null;
    target.ll_voucher = null;
    target.radioD = null;
    target.radioY = null;
    target.radioGroup = null;
    target.tv_voucher_name = null;
  }
}
