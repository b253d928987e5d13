/*
 * Connects SupplyAndDemandOrderListAct's view fields to its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it on the target. It also sends clicks on
 * the back and search icons to the target's onViewClicked. unbind sets the same seven fields back
 * to null, so it only makes sense after a bind on the same target.
 */
package app.vision.com.zbb.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplyAndDemandOrderListAct$$ViewBinder<T extends SupplyAndDemandOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from
    // source, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // Both icons call the same target method, which tells them apart by view id; the debouncing
    // listener drops a click that arrives right after one it has just handled.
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
    view = finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    target.tabSupplierPurchase = finder.castView(view, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    view = finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    target.ivSupplierPurchaseNoData = finder.castView(view, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    view = finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    target.recyclerViewSupplierPurchase = finder.castView(view, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    view = finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    target.refreshSupplierPurchase = finder.castView(view, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
  }

  /**
   * Clears exactly the fields bind assigned, so the activity keeps no view references after
   * onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.ivFinishSupplierForPurchase = null;
    target.ivSearchPurchaseOrder = null;
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
  }
}
