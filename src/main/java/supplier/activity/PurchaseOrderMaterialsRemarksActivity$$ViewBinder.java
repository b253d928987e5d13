/*
 * Connects the views in the material-remarks layout to the activity's fields, and routes taps on
 * three of them to one click handler. bind finds each view by resource id in the source, casts it
 * to the field's type and stores it in the target; unbind clears the same thirteen fields. The
 * activity's view fields stay null until bind has run, so it must be bound before any of them is
 * read.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve the activity or any subclass of it. The fields it
 * writes have no access modifier, so the binder must stay in the activity's package to reach them.
 */
public class PurchaseOrderMaterialsRemarksActivity$$ViewBinder<T extends supplier.activity.PurchaseOrderMaterialsRemarksActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if an id is missing from the source, findRequiredView fails and
   * reports the quoted description. A layout change that drops any of these ids therefore breaks
   * binding when the screen opens, not later when the field is used.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each click listener is attached right after
    // its own lookup, before the next lookup overwrites the variable.
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials' and method 'onViewClicked'");
    // castView converts the found view to the declared field type. For example, the three remark
    // fields become EditText and the number field a plain TextView, so a layout widget of an
    // incompatible type fails at this point.
    target.ivFinishSeePurchaseOrderMaterials = finder.castView(view, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials'");
    // The back icon, the save text and the quantity field all forward to the same onViewClicked,
    // which tells them apart by view id. The debouncing wrapper collapses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'");
    target.tvSeePurchaseOrderMaterialsTitle = finder.castView(view, R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'");
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_save, "field 'tvSeePurchaseOrderMaterialsSave' and method 'onViewClicked'");
    target.tvSeePurchaseOrderMaterialsSave = finder.castView(view, R.id.tv_see_purchase_order_materials_save, "field 'tvSeePurchaseOrderMaterialsSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price1, "field 'tvSeePurchaseOrderMaterialsPrice1'");
    target.tvSeePurchaseOrderMaterialsPrice1 = finder.castView(view, R.id.tv_see_purchase_order_materials_price1, "field 'tvSeePurchaseOrderMaterialsPrice1'");
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price3, "field 'tvSeePurchaseOrderMaterialsPrice3'");
    target.tvSeePurchaseOrderMaterialsPrice3 = finder.castView(view, R.id.tv_see_purchase_order_materials_price3, "field 'tvSeePurchaseOrderMaterialsPrice3'");
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks1, "field 'tvSeePurchaseOrderMaterialsRemarks1'");
    target.tvSeePurchaseOrderMaterialsRemarks1 = finder.castView(view, R.id.tv_see_purchase_order_materials_remarks1, "field 'tvSeePurchaseOrderMaterialsRemarks1'");
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks2, "field 'tvSeePurchaseOrderMaterialsRemarks2'");
    target.tvSeePurchaseOrderMaterialsRemarks2 = finder.castView(view, R.id.tv_see_purchase_order_materials_remarks2, "field 'tvSeePurchaseOrderMaterialsRemarks2'");
    view = finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks3, "field 'tvSeePurchaseOrderMaterialsRemarks3'");
    target.tvSeePurchaseOrderMaterialsRemarks3 = finder.castView(view, R.id.tv_see_purchase_order_materials_remarks3, "field 'tvSeePurchaseOrderMaterialsRemarks3'");
    view = finder.findRequiredView(source, R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'");
    target.recyclerSeePurchaseOrderMaterialsImage = finder.castView(view, R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'");
    view = finder.findRequiredView(source, R.id.et_see_purchase_order_materials_number, "field 'etSeePurchaseOrderMaterialsNumber' and method 'onViewClicked'");
    target.etSeePurchaseOrderMaterialsNumber = finder.castView(view, R.id.et_see_purchase_order_materials_number, "field 'etSeePurchaseOrderMaterialsNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_purchase_order_materials_number, "field 'llSeePurchaseOrderMaterialsNumber'");
    target.llSeePurchaseOrderMaterialsNumber = finder.castView(view, R.id.ll_see_purchase_order_materials_number, "field 'llSeePurchaseOrderMaterialsNumber'");
    view = finder.findRequiredView(source, R.id.rl_see_purchase_order_materials_price1, "field 'rlSeePurchaseOrderMaterialsPrice1'");
    target.rlSeePurchaseOrderMaterialsPrice1 = finder.castView(view, R.id.rl_see_purchase_order_materials_price1, "field 'rlSeePurchaseOrderMaterialsPrice1'");
    view = finder.findRequiredView(source, R.id.rl_see_purchase_order_materials_price2, "field 'rlSeePurchaseOrderMaterialsPrice2'");
    target.rlSeePurchaseOrderMaterialsPrice2 = finder.castView(view, R.id.rl_see_purchase_order_materials_price2, "field 'rlSeePurchaseOrderMaterialsPrice2'");
  }

  /**
   * Clears every field that bind assigned, so any code that reads them afterwards gets null. The
   * click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivFinishSeePurchaseOrderMaterials = null;
    target.tvSeePurchaseOrderMaterialsTitle = null;
    target.tvSeePurchaseOrderMaterialsSave = null;
    target.tvSeePurchaseOrderMaterialsPrice1 = null;
    target.tvSeePurchaseOrderMaterialsPrice3 = null;
    target.tvSeePurchaseOrderMaterialsRemarks1 = null;
    target.tvSeePurchaseOrderMaterialsRemarks2 = null;
    target.tvSeePurchaseOrderMaterialsRemarks3 = null;
    target.recyclerSeePurchaseOrderMaterialsImage = null;
    target.etSeePurchaseOrderMaterialsNumber = null;
    target.llSeePurchaseOrderMaterialsNumber = null;
    target.rlSeePurchaseOrderMaterialsPrice1 = null;
    target.rlSeePurchaseOrderMaterialsPrice2 = null;
  }
}
