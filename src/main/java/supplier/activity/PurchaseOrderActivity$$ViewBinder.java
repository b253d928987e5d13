/*
 * Connects PurchaseOrderActivity's view fields to its inflated layout. bind looks up each id with
 * findRequiredView, casts it with castView and stores it in the matching field. For the back icon
 * and the search field it also installs a click listener that forwards to target.onViewClicked.
 * unbind later clears the same eight fields. bind has to run before the activity reads any of
 * these fields, and the quoted descriptions only feed the message raised when a required view is
 * absent.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by PurchaseOrderActivity so the binder can write that class's package-private view
 * fields directly and call its onViewClicked.
 */
public class PurchaseOrderActivity$$ViewBinder<T extends PurchaseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase_order, "field 'ivFinishSupplierForPurchaseOrder' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchaseOrder = finder.castView(view, R.id.iv_finish_supplier_for_purchase_order, "field 'ivFinishSupplierForPurchaseOrder'");
    // DebouncingOnClickListener suppresses rapid repeated taps before delegating to doClick, so a
    // quick double tap on the back icon does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The title and search containers are only bound to fields; they get no listener here.
    view = finder.findRequiredView(source, R.id.rl_purchase_title, "field 'rlPurchaseTitle'");
    target.rlPurchaseTitle = finder.castView(view, R.id.rl_purchase_title, "field 'rlPurchaseTitle'");
    view = finder.findRequiredView(source, R.id.et_search_purchase_order_content, "field 'etSearchPurchaseOrderContent' and method 'onViewClicked'");
    target.etSearchPurchaseOrderContent = finder.castView(view, R.id.et_search_purchase_order_content, "field 'etSearchPurchaseOrderContent'");
    // Uses the same handler as the back icon; onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_reset_search_purchase_order_content, "field 'ivResetSearchPurchaseOrderContent'");
    target.ivResetSearchPurchaseOrderContent = finder.castView(view, R.id.iv_reset_search_purchase_order_content, "field 'ivResetSearchPurchaseOrderContent'");
    view = finder.findRequiredView(source, R.id.rl_purchase_search, "field 'rlPurchaseSearch'");
    target.rlPurchaseSearch = finder.castView(view, R.id.rl_purchase_search, "field 'rlPurchaseSearch'");
    view = finder.findRequiredView(source, R.id.iv_supplier_purchase_order_no_data, "field 'ivSupplierPurchaseOrderNoData'");
    target.ivSupplierPurchaseOrderNoData = finder.castView(view, R.id.iv_supplier_purchase_order_no_data, "field 'ivSupplierPurchaseOrderNoData'");
    view = finder.findRequiredView(source, R.id.recyclerView_supplier_purchase_order, "field 'recyclerViewSupplierPurchaseOrder'");
    target.recyclerViewSupplierPurchaseOrder = finder.castView(view, R.id.recyclerView_supplier_purchase_order, "field 'recyclerViewSupplierPurchaseOrder'");
    view = finder.findRequiredView(source, R.id.refresh_supplier_purchase_order, "field 'refreshSupplierPurchaseOrder'");
    target.refreshSupplierPurchaseOrder = finder.castView(view, R.id.refresh_supplier_purchase_order, "field 'refreshSupplierPurchaseOrder'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners installed in bind stay on the
    // views themselves.
    target.ivFinishSupplierForPurchaseOrder = null;
    target.rlPurchaseTitle = null;
    target.etSearchPurchaseOrderContent = null;
    target.ivResetSearchPurchaseOrderContent = null;
    target.rlPurchaseSearch = null;
    target.ivSupplierPurchaseOrderNoData = null;
    target.recyclerViewSupplierPurchaseOrder = null;
    target.refreshSupplierPurchaseOrder = null;
  }
}
