/*
 * Wires the views of the activity's layout into AddCustomServiceAct's fields and sends clicks on
 * the back button, the category row, the unit row and the save row to its single onViewClicked
 * handler. bind looks up each view in the source by resource id, casts it to the field's declared
 * type, assigns it, and attaches click listeners where a method is named. unbind clears the same
 * fifteen fields. bind has to run after the layout is set, or the lookups by id find nothing.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so any subclass of AddCustomServiceAct can use this binder. Fields are assigned
 * directly, so they can't be private in the activity.
 */
public class AddCustomServiceAct$$ViewBinder<T extends AddCustomServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup is followed by a cast into the matching
    // field.
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // missing from the source, so every one of these views has to exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are bound for field access only.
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
    view = finder.findRequiredView(source, R.id.edMaterialName, "field 'edMaterialName'");
    target.edMaterialName = finder.castView(view, R.id.edMaterialName, "field 'edMaterialName'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.edretailPrice, "field 'edretailPrice'");
    target.edretailPrice = finder.castView(view, R.id.edretailPrice, "field 'edretailPrice'");
    view = finder.findRequiredView(source, R.id.tvOneScreen, "field 'tvOneScreen'");
    target.tvOneScreen = finder.castView(view, R.id.tvOneScreen, "field 'tvOneScreen'");
    // Same pattern as the back button. layoutOneScreen, layoutUnitType and layoutSave all share
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.layoutOneScreen, "field 'layoutOneScreen' and method 'onViewClicked'");
    target.layoutOneScreen = finder.castView(view, R.id.layoutOneScreen, "field 'layoutOneScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUnitType, "field 'tvUnitType'");
    target.tvUnitType = finder.castView(view, R.id.tvUnitType, "field 'tvUnitType'");
    view = finder.findRequiredView(source, R.id.layoutUnitType, "field 'layoutUnitType' and method 'onViewClicked'");
    target.layoutUnitType = finder.castView(view, R.id.layoutUnitType, "field 'layoutUnitType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edRemark, "field 'edRemark'");
    target.edRemark = finder.castView(view, R.id.edRemark, "field 'edRemark'");
    view = finder.findRequiredView(source, R.id.layoutSave, "field 'layoutSave' and method 'onViewClicked'");
    target.layoutSave = finder.castView(view, R.id.layoutSave, "field 'layoutSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every reference that bind set, so the activity no longer holds its views after
    // unbinding.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.edMaterialName = null;
    target.textView2 = null;
    target.edretailPrice = null;
    target.tvOneScreen = null;
    target.layoutOneScreen = null;
    target.tvUnitType = null;
    target.layoutUnitType = null;
    target.edRemark = null;
    target.layoutSave = null;
  }
}
