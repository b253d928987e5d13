/*
 * Binds ApplyRecordActivity's views by id and wires its two image buttons to onViewClicked. bind
 * looks up each required view, casts it to the field's type and stores it in the target. The close
 * and search views also get a DebouncingOnClickListener that forwards the clicked view. unbind
 * clears the same six fields, so the activity no longer holds references to the views.
 */
package app.vision.com.zbb.activity.decorationSubsidy;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ApplyRecordActivity$$ViewBinder<T extends ApplyRecordActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // The listener passes the clicked view itself, so onViewClicked tells the two buttons apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder' and method 'onViewClicked'");
    target.ivSearchPurchaseOrder = finder.castView(view, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tabSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'"), R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    target.ivSupplierPurchaseNoData = finder.castView(finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'"), R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    target.recyclerViewSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'"), R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    target.refreshSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'"), R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.ivFinishSupplierForPurchase = null;
    target.ivSearchPurchaseOrder = null;
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
  }
}
