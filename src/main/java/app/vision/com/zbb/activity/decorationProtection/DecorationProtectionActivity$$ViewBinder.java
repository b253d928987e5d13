/*
 * Connects DecorationProtectionActivity's view fields to the views in its layout and sends clicks
 * back to it. bind looks up each required view by id and casts it into the matching target field.
 * For three of the image buttons it also installs a debouncing listener that forwards each click
 * to target.onViewClicked, which tells the buttons apart by view id. unbind nulls the same seven
 * fields, so it only makes sense after bind, and the target cannot reach the views afterwards.
 */
package app.vision.com.zbb.activity.decorationProtection;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DecorationProtectionActivity$$ViewBinder<T extends DecorationProtectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent, so a layout
    // missing any of these ids breaks binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // dispatched, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder' and method 'onViewClicked'");
    target.ivSearchPurchaseOrder = finder.castView(view, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler here; the activity wires up the tab layout, list and
    // refresh layout itself.
    target.tabSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'"), R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    target.ivSupplierPurchaseNoData = finder.castView(finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'"), R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    target.recyclerViewSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'"), R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    target.refreshSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'"), R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    view = finder.findRequiredView(source, R.id.iv_to_complaint, "field 'iv_to_complaint' and method 'onViewClicked'");
    target.iv_to_complaint = finder.castView(view, R.id.iv_to_complaint, "field 'iv_to_complaint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivFinishSupplierForPurchase = null;
    target.ivSearchPurchaseOrder = null;
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
    target.iv_to_complaint = null;
  }
}
