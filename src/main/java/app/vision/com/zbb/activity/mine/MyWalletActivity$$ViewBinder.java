/*
 * Connects MyWalletActivity to its layout. bind finds fourteen views by resource id and stores
 * each one in the matching activity field. Five of them get a debouncing click listener that
 * forwards to onViewClicked: the back button, tvTx, tvTxjl, tvSymx and tvFx. unbind sets the same
 * fourteen fields back to null.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener is attached right after its view is found, before the
    // variable moves on to the next view.
    View view;
    // findRequiredView fails with the quoted text if btn_left_back is missing from the layout,
    // naming both the field and the method that needed it.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    // castView checks that the found view matches the field's type, ImageView here, and reports a
    // mismatch using the quoted name.
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    // lieanTitle and titleBar are AutoLinearLayout fields, so castView here expects that layout
    // type.
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = finder.castView(view, R.id.tv_tx, "field 'tvTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_txjl, "field 'tvTxjl' and method 'onViewClicked'");
    target.tvTxjl = finder.castView(view, R.id.tv_txjl, "field 'tvTxjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_symx, "field 'tvSymx' and method 'onViewClicked'");
    target.tvSymx = finder.castView(view, R.id.tv_symx, "field 'tvSymx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fx, "field 'tvFx' and method 'onViewClicked'");
    target.tvFx = finder.castView(view, R.id.tv_fx, "field 'tvFx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three amount views get no listener; MyWalletActivity.setData fills them from the wallet
    // info.
    view = finder.findRequiredView(source, R.id.tv_accountAmount, "field 'tvAccountAmount'");
    target.tvAccountAmount = finder.castView(view, R.id.tv_accountAmount, "field 'tvAccountAmount'");
    view = finder.findRequiredView(source, R.id.tv_accountTotalAmount, "field 'tvAccountTotalAmount'");
    target.tvAccountTotalAmount = finder.castView(view, R.id.tv_accountTotalAmount, "field 'tvAccountTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdrawAmount, "field 'tvWithdrawAmount'");
    target.tvWithdrawAmount = finder.castView(view, R.id.tv_withdrawAmount, "field 'tvWithdrawAmount'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set; the listeners on the views are left in place.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.tvMoney = null;
    target.tvTx = null;
    target.tvTxjl = null;
    target.tvSymx = null;
    target.tvFx = null;
    target.tvAccountAmount = null;
    target.tvAccountTotalAmount = null;
    target.tvWithdrawAmount = null;
  }
}
