/*
 * Looks up each widget of the points-withdrawal screen by resource id, casts it to the type of the
 * matching target field and stores it there, so the activity can use those fields only after bind
 * has run. Three views, the back button, the withdraw-all text and the confirm text, also get a
 * click listener that forwards to the target's single onViewClicked, which branches on the view
 * id. unbind clears the same fields again.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The generic bound lets this binder serve the activity or a subclass, since it only touches
 * fields and a method declared there.
 */
public class IntegralWithDrawalAct$$ViewBinder<T extends IntegralWithDrawalAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source. Its description string names
    // the field and method that needed the view, so the error points at them. Every lookup below
    // follows this pattern.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first, so a fast double tap does not call onViewClicked twice.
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
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.tvApiAccount, "field 'tvApiAccount'");
    target.tvApiAccount = finder.castView(view, R.id.tvApiAccount, "field 'tvApiAccount'");
    view = finder.findRequiredView(source, R.id.edInterials, "field 'edInterials'");
    target.edInterials = finder.castView(view, R.id.edInterials, "field 'edInterials'");
    // This view shares the back button's handler. onViewClicked tells the views apart by getId, so
    // a new clickable view needs both a listener here and a case there.
    view = finder.findRequiredView(source, R.id.tvWithDrawAll, "field 'tvWithDrawAll' and method 'onViewClicked'");
    target.tvWithDrawAll = finder.castView(view, R.id.tvWithDrawAll, "field 'tvWithDrawAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCanUserInterials, "field 'tvCanUserInterials'");
    target.tvCanUserInterials = finder.castView(view, R.id.tvCanUserInterials, "field 'tvCanUserInterials'");
    view = finder.findRequiredView(source, R.id.tvSureWithDraw, "field 'tvSureWithDraw' and method 'onViewClicked'");
    target.tvSureWithDraw = finder.castView(view, R.id.tvSureWithDraw, "field 'tvSureWithDraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edRealName, "field 'edRealName'");
    target.edRealName = finder.castView(view, R.id.edRealName, "field 'edRealName'");
    view = finder.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layoutContent, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.tvConversion, "field 'tvConversion'");
    target.tvConversion = finder.castView(view, R.id.tvConversion, "field 'tvConversion'");
    view = finder.findRequiredView(source, R.id.tvCanWithDrawMoney, "field 'tvCanWithDrawMoney'");
    target.tvCanWithDrawMoney = finder.castView(view, R.id.tvCanWithDrawMoney, "field 'tvCanWithDrawMoney'");
  }

  /**
   * Clears exactly the fields bind set, dropping the activity's references to the views; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.tvApiAccount = null;
    target.edInterials = null;
    target.tvWithDrawAll = null;
    target.tvCanUserInterials = null;
    target.tvSureWithDraw = null;
    target.edRealName = null;
    target.layoutContent = null;
    target.tvConversion = null;
    target.tvCanWithDrawMoney = null;
  }
}
