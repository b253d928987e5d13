/*
 * Looks up thirteen views of PackageOrderNewAct by resource id and stores them in its fields, then
 * clears those same fields on unbind. bind must run after the activity's layout is in place,
 * because every lookup is required and fails, naming the field, when its id is not found in
 * source.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

/**
 * Binds the @BindView fields of PackageOrderNewAct (its clicks are set in code).
 */
public class PackageOrderNewAct$$ViewBinder<T extends PackageOrderNewAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls: findRequiredView locates the view, and castView converts it to the
   * field's declared type. A layout view of the wrong type therefore fails here rather than at
   * first use, and the quoted text is the description used in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnLeftBack, "field 'btnLeftBack'");
    target.btnLeftBack = finder.castView(view, R.id.btnLeftBack, "field 'btnLeftBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    target.layoutSubmitOrder = finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    // The field names layutBottom1 and, below, tvExceutionNum must match the activity's fields
    // exactly; renaming only one side stops compilation.
    view = finder.findRequiredView(source, R.id.layutBottom1, "field 'layutBottom1'");
    target.layutBottom1 = finder.castView(view, R.id.layutBottom1, "field 'layutBottom1'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    target.tvMaterialsNum = finder.castView(view, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    view = finder.findRequiredView(source, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    target.tvExceutionNum = finder.castView(view, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabReflex, "field 'tabReflex'");
    target.tabReflex = finder.castView(view, R.id.tabReflex, "field 'tabReflex'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'iv_add'");
    target.iv_add = finder.castView(view, R.id.iv_add, "field 'iv_add'");
    view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
  }

  /**
   * unbind sets the same thirteen fields to null. Any field added to bind must be added here too,
   * or that view stays referenced after the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.layoutSubmitOrder = null;
    target.layutBottom1 = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvMaterialsNum = null;
    target.tvExceutionNum = null;
    target.viewpager = null;
    target.tabReflex = null;
    target.iv_add = null;
    target.tvOrderPrice = null;
  }
}
