/*
 * Connects NewReleaseListAct's view fields to the views of its inflated layout, and disconnects
 * them again. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target. The close and search icons also get click listeners that forward to
 * target.onViewClicked. unbind sets the same nine fields back to null, so the activity must not
 * touch them after unbinding.
 */
package app.vision.com.zbb.activity.supply;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewReleaseListAct$$ViewBinder<T extends NewReleaseListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. If an id is missing from source, findRequiredView fails the
    // whole binding with an error naming the field described in its last argument, so every listed
    // id must exist in the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a quick double tap calls onViewClicked once. The view passed on lets
    // onViewClicked tell the two icons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder' and method 'onViewClicked'");
    target.ivSearchPurchaseOrder = finder.castView(view, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder'");
    // This is the same forwarding as for the close icon; onViewClicked switches on the id to open
    // search instead.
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
    view = finder.findRequiredView(source, R.id.recyclerView_new, "field 'recyclerViewNew'");
    target.recyclerViewNew = finder.castView(view, R.id.recyclerView_new, "field 'recyclerViewNew'");
    view = finder.findRequiredView(source, R.id.recyclerView_vip, "field 'recyclerViewVip'");
    target.recyclerViewVip = finder.castView(view, R.id.recyclerView_vip, "field 'recyclerViewVip'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.tv_name = null;
    target.ivFinishSupplierForPurchase = null;
    target.ivSearchPurchaseOrder = null;
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
    target.recyclerViewNew = null;
    target.recyclerViewVip = null;
  }
}
