/*
 * Binds the node image upload screen's views into its fields and wires the back arrow to the
 * activity's click handler. bind looks up each view by id in the layout, casts it and assigns it;
 * ButterKnife.bind in the activity's onCreate runs it, and unbind releases the references. Only
 * the back arrow gets a listener here; the add and confirm buttons are wired by hand in onCreate.
 */
package supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NodesPicUploadActivity$$ViewBinder<T extends supplier.activity.NodesPicUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the inflated layout, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials' and method 'onViewClicked'");
    target.ivFinishSeePurchaseOrderMaterials = finder.castView(view, R.id.iv_finish_see_purchase_order_materials, "field 'ivFinishSeePurchaseOrderMaterials'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps closes the screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSeePurchaseOrderMaterialsTitle = finder.castView(finder.findRequiredView(source, R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'"), R.id.tv_see_purchase_order_materials_title, "field 'tvSeePurchaseOrderMaterialsTitle'");
    target.recyclerSeePurchaseOrderMaterialsImage = finder.castView(finder.findRequiredView(source, R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'"), R.id.recycler_see_purchase_order_materials_image, "field 'recyclerSeePurchaseOrderMaterialsImage'");
    target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    target.tv_add = finder.castView(finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'"), R.id.tv_add, "field 'tv_add'");
    target.tv_comfirm = finder.castView(finder.findRequiredView(source, R.id.tv_comfirm, "field 'tv_comfirm'"), R.id.tv_comfirm, "field 'tv_comfirm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the views be released; the activity must not touch them after
    // unbind.
    target.ivFinishSeePurchaseOrderMaterials = null;
    target.tvSeePurchaseOrderMaterialsTitle = null;
    target.recyclerSeePurchaseOrderMaterialsImage = null;
    target.imgNoRecord = null;
    target.tv_add = null;
    target.tv_comfirm = null;
  }
}
