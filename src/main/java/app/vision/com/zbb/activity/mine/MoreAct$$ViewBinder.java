/*
 * Connects MoreAct's view fields to the views in its layout and sends clicks on nine of those
 * views to MoreAct.onViewClicked. bind looks up each id in the source through the Finder, casts
 * the view to the field's type and stores it on the target. unbind later sets the stored fields
 * back to null. bind must run before any of these fields is read, and MoreAct calls it through
 * ButterKnife.bind in onCreate.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MoreAct$$ViewBinder<T extends MoreAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when the id is absent from the source, so a
   * layout without any one of these ids fails here and not later on a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused because this view is stored in a field and also given a click
    // listener; the listener is attached to the same instance.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no listener are looked up and cast in one expression.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle' and method 'onViewClicked'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutPassword, "field 'layoutPassword' and method 'onViewClicked'");
    target.layoutPassword = finder.castView(view, R.id.layoutPassword, "field 'layoutPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCleanRubbish, "field 'layoutCleanRubbish' and method 'onViewClicked'");
    target.layoutCleanRubbish = finder.castView(view, R.id.layoutCleanRubbish, "field 'layoutCleanRubbish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutVersionCode, "field 'layoutVersionCode' and method 'onViewClicked'");
    target.layoutVersionCode = finder.castView(view, R.id.layoutVersionCode, "field 'layoutVersionCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutExitApp, "field 'layoutExitApp' and method 'onViewClicked'");
    target.layoutExitApp = finder.castView(view, R.id.layoutExitApp, "field 'layoutExitApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPhone = finder.castView(finder.findRequiredView(source, R.id.layoutPhone, "field 'layoutPhone'"), R.id.layoutPhone, "field 'layoutPhone'");
    target.tvCleanRubbish = finder.castView(finder.findRequiredView(source, R.id.tvCleanRubbish, "field 'tvCleanRubbish'"), R.id.tvCleanRubbish, "field 'tvCleanRubbish'");
    target.tvVersionCode = finder.castView(finder.findRequiredView(source, R.id.tvVersionCode, "field 'tvVersionCode'"), R.id.tvVersionCode, "field 'tvVersionCode'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    // view1, view2 and view3 are declared as plain View, so they are stored without a cast.
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.layoutHelp = finder.castView(finder.findRequiredView(source, R.id.layoutHelp, "field 'layoutHelp'"), R.id.layoutHelp, "field 'layoutHelp'");
    view = finder.findRequiredView(source, R.id.layoutYszc, "field 'layoutYszc' and method 'onViewClicked'");
    target.layoutYszc = finder.castView(view, R.id.layoutYszc, "field 'layoutYszc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutChangeUser, "field 'layoutChangeUser' and method 'onViewClicked'");
    target.layoutChangeUser = finder.castView(view, R.id.layoutChangeUser, "field 'layoutChangeUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutZx gets a click listener but no field; init looks it up again with findViewById when
    // it needs to hide it.
    view = finder.findRequiredView(source, R.id.layoutZx, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the click listeners stay on the views, and each one still
   * refers to the target.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.layoutPassword = null;
    target.layoutCleanRubbish = null;
    target.layoutVersionCode = null;
    target.layoutExitApp = null;
    target.layoutPhone = null;
    target.tvCleanRubbish = null;
    target.tvVersionCode = null;
    target.tvPhone = null;
    target.view1 = null;
    target.view2 = null;
    target.titleBar = null;
    target.view3 = null;
    target.layoutHelp = null;
    target.layoutYszc = null;
    target.layoutChangeUser = null;
  }
}
