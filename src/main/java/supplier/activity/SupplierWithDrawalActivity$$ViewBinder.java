/*
 * Binds the withdrawal screen's views to the activity's package-private fields and hooks up its
 * clicks. bind looks up each id in the source and casts it into the matching field. For the back,
 * withdraw-all, confirm and title-right views it also attaches a listener that forwards to
 * onViewClicked, where the view id decides the action. unbind nulls the same ten fields so the
 * activity keeps no view references after unbinding.
 */
package supplier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierWithDrawalActivity$$ViewBinder<T extends SupplierWithDrawalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which helps keep a fast double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get no listener; the activity sets their text itself.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tv_bank_card'");
    target.tv_bank_card = finder.castView(view, R.id.tv_bank_card, "field 'tv_bank_card'");
    view = finder.findRequiredView(source, R.id.ed_withdral, "field 'ed_withdral'");
    target.ed_withdral = finder.castView(view, R.id.ed_withdral, "field 'ed_withdral'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_poundage, "field 'tv_withdraw_poundage'");
    target.tv_withdraw_poundage = finder.castView(view, R.id.tv_withdraw_poundage, "field 'tv_withdraw_poundage'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    target.tv_withdraw_money = finder.castView(view, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_all, "field 'tv_withdraw_all' and method 'onViewClicked'");
    target.tv_withdraw_all = finder.castView(view, R.id.tv_withdraw_all, "field 'tv_withdraw_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_config, "field 'tv_config' and method 'onViewClicked'");
    target.tv_config = finder.castView(view, R.id.tv_config, "field 'tv_config'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The refresh layout is bound last; the activity attaches its pull-to-refresh listener in
    // onCreate after bind returns.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  /**
   * Listeners set in bind stay on the views; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.tv_bank_card = null;
    target.ed_withdral = null;
    target.tv_withdraw_poundage = null;
    target.tv_withdraw_money = null;
    target.tv_withdraw_all = null;
    target.tv_config = null;
    target.tvTitleRight = null;
    target.refresh = null;
  }
}
