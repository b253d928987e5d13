/*
 * Wires the views of IntegralExChangeAct's exchange form to its fields at bind time and clears
 * them again at unbind. The back button, the region row and the confirm text each get a debounced
 * click listener that forwards the clicked view to the one shared onViewClicked(View) handler,
 * which then branches on the view id.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IntegralExChangeAct$$ViewBinder<T extends IntegralExChangeAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the layout lacks that id, and its quoted text names the
   * field in that error, so a layout missing any of these views fails here rather than later as a
   * null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, with no listener, so a tap on any of them does nothing
    // through this binder.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.edContact = finder.castView(finder.findRequiredView(source, R.id.edContact, "field 'edContact'"), R.id.edContact, "field 'edContact'");
    target.edPhone = finder.castView(finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'"), R.id.tvCity, "field 'tvCity'");
    // The region row must be both stored and clickable, so the found view is kept in view and
    // reused for the listener instead of being looked up twice.
    view = finder.findRequiredView(source, R.id.layoutCity, "field 'layoutCity' and method 'onViewClicked'");
    target.layoutCity = finder.castView(view, R.id.layoutCity, "field 'layoutCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edDetailsAddress = finder.castView(finder.findRequiredView(source, R.id.edDetailsAddress, "field 'edDetailsAddress'"), R.id.edDetailsAddress, "field 'edDetailsAddress'");
    // Tapping the confirm text is what starts validation and the exchange request in the activity.
    view = finder.findRequiredView(source, R.id.tvSureExchange, "field 'tvSureExchange' and method 'onViewClicked'");
    target.tvSureExchange = finder.castView(view, R.id.tvSureExchange, "field 'tvSureExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set; the listeners stay on the views themselves, which are not
   * touched here.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.edContact = null;
    target.edPhone = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.edDetailsAddress = null;
    target.tvSureExchange = null;
  }
}
