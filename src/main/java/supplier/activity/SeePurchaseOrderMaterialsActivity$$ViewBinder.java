/*
 * Connects the views of the materials-detail layout to the activity's fields and wires two click
 * handlers. bind looks up each view by resource id in the given source, checks its type and stores
 * it on the target. The back icon and the save text also get a debouncing listener that forwards
 * to target.onViewClicked, which tells them apart by id. unbind sets the same fifteen fields back
 * to null, so target code that touches them afterwards sees null.
 */
package supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over the activity type, so the same binder fills the fields of that activity or of a
 * subclass of it.
 */
public class SeePurchaseOrderMaterialsActivity$$ViewBinder<T extends supplier.activity.SeePurchaseOrderMaterialsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view between its lookup and its listener setup, and is reused only for the
    // two clickable views.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method in that failure. castView then checks that the view is an ImageView.
    view = (View) finder.findRequiredView(source, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials' and method 'onViewClicked'");
    target.ivFinishSeePurchaseOrderMaterials = (ImageView) finder.castView(view, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials'");
    // Debouncing drops a second click that arrives right after the first, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }

    });

    // Views with no click handler are looked up and cast in one expression, with no local kept.
    target.tvSeePurchaseOrderMaterialsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'"), R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'");

    view = (View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_save, "field 'tvSeePurchaseOrderMaterialsSave' and method 'onViewClicked'");
    target.tvSeePurchaseOrderMaterialsSave = (TextView) finder.castView(view, R.id.tv_see_purchase_order_materials_save, "field 'tvSeePurchaseOrderMaterialsSave'");
    // Same debounced forwarding as the back icon. Here the click leads to validating and
    // submitting the quantity and remarks.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override

      public void doClick(View v) {
        target.onViewClicked(v);
      }

    });

    target.tvSeePurchaseOrderMaterialsPrice1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price1, "field 'tvSeePurchaseOrderMaterialsPrice1'"), R.id.tv_see_purchase_order_materials_price1, "field 'tvSeePurchaseOrderMaterialsPrice1'");

    target.tvSeePurchaseOrderMaterialsPrice2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price2, "field 'tvSeePurchaseOrderMaterialsPrice2'"), R.id.tv_see_purchase_order_materials_price2, "field 'tvSeePurchaseOrderMaterialsPrice2'");

    target.tvSeePurchaseOrderMaterialsPrice3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price3, "field 'tvSeePurchaseOrderMaterialsPrice3'"), R.id.tv_see_purchase_order_materials_price3, "field 'tvSeePurchaseOrderMaterialsPrice3'");

    target.tvSeePurchaseOrderMaterialsPrice4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_price4, "field 'tvSeePurchaseOrderMaterialsPrice4'"), R.id.tv_see_purchase_order_materials_price4, "field 'tvSeePurchaseOrderMaterialsPrice4'");

    // The remark fields are EditText even though their names start with tv. castView fails if the
    // layout element at this id is not an EditText.
    target.tvSeePurchaseOrderMaterialsRemarks1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks1, "field 'tvSeePurchaseOrderMaterialsRemarks1'"), R.id.tv_see_purchase_order_materials_remarks1, "field 'tvSeePurchaseOrderMaterialsRemarks1'");

    target.tvSeePurchaseOrderMaterialsRemarks2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks2, "field 'tvSeePurchaseOrderMaterialsRemarks2'"), R.id.tv_see_purchase_order_materials_remarks2, "field 'tvSeePurchaseOrderMaterialsRemarks2'");

    target.tvSeePurchaseOrderMaterialsRemarks3 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_remarks3, "field 'tvSeePurchaseOrderMaterialsRemarks3'"), R.id.tv_see_purchase_order_materials_remarks3, "field 'tvSeePurchaseOrderMaterialsRemarks3'");

    // Grid of attached images. The activity sets its layout manager and adapter only when the
    // material has file URLs.
    target.recyclerSeePurchaseOrderMaterialsImage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'"), R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'");

    // Quantity input whose input type and text the activity sets from the order status and the
    // unit type.
    target.etSeePurchaseOrderMaterialsNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_see_purchase_order_materials_number, "field 'etSeePurchaseOrderMaterialsNumber'"), R.id.et_see_purchase_order_materials_number, "field 'etSeePurchaseOrderMaterialsNumber'");

    // Container rows that the activity hides when the order status is not 1 or 2.
    target.llSeePurchaseOrderMaterialsNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_see_purchase_order_materials_number, "field 'llSeePurchaseOrderMaterialsNumber'"), R.id.ll_see_purchase_order_materials_number, "field 'llSeePurchaseOrderMaterialsNumber'");

    target.rlSeePurchaseOrderMaterialsPrice1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_see_purchase_order_materials_price1, "field 'rlSeePurchaseOrderMaterialsPrice1'"), R.id.rl_see_purchase_order_materials_price1, "field 'rlSeePurchaseOrderMaterialsPrice1'");

    target.rlSeePurchaseOrderMaterialsPrice2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_see_purchase_order_materials_price2, "field 'rlSeePurchaseOrderMaterialsPrice2'"), R.id.rl_see_purchase_order_materials_price2, "field 'rlSeePurchaseOrderMaterialsPrice2'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field assigned in bind, in the same order. The views and their click listeners
    // are not touched.
    target.ivFinishSeePurchaseOrderMaterials = null;

    target.tvSeePurchaseOrderMaterialsTitle = null;

    target.tvSeePurchaseOrderMaterialsSave = null;

    target.tvSeePurchaseOrderMaterialsPrice1 = null;

    target.tvSeePurchaseOrderMaterialsPrice2 = null;

    target.tvSeePurchaseOrderMaterialsPrice3 = null;

    target.tvSeePurchaseOrderMaterialsPrice4 = null;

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
