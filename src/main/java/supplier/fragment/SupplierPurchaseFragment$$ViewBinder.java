/*
 * Binds the six view fields of SupplierPurchaseFragment from its inflated layout and clears them
 * again. bind looks up each required id and casts it into the matching field. It gives the close
 * and search icons debounced click listeners, and both forward to the fragment's onViewClicked,
 * which tells them apart by view id. unbind nulls every field, so the fragment keeps no view
 * references once its view is destroyed.
 */
package supplier.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed on T extends the fragment, so the same binder also serves subclasses that inherit these
 * fields.
 */
public class SupplierPurchaseFragment$$ViewBinder<T extends SupplierPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; findRequiredView throws with the given description if
    // the id is absent from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // Debouncing drops a second click that arrives before the first is handled, so a quick double
    // tap opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder' and method 'onViewClicked'");
    target.ivSearchPurchaseOrder = finder.castView(view, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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

  @Override
  public void unbind(T target) {
    // Reached through ButterKnife.unbind in the fragment's onDestroyView; afterwards
    // tabSupplierPurchase is null, which the fragment's event handler checks before touching any
    // view.
    target.ivFinishSupplierForPurchase = null;
    target.ivSearchPurchaseOrder = null;
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
  }
}
