/*
 * Connects the activity's views to its fields and click handlers. bind looks up each required view
 * in source by resource id and casts it into the matching target field. Clicks on the back icon
 * and on the apply text both go to target.onViewClicked. unbind clears the five view fields, so
 * the activity keeps no views after teardown.
 */
package app.vision.com.zbb.activity.zxsh;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DesignDrawingRzActivity$$ViewBinder<T extends app.vision.com.zbb.activity.zxsh.DesignDrawingRzActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view feeds both a field and the click handler, so the description names both;
    // ButterKnife puts the description in the error it raises when the id is not found.
    view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
    target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
    // DebouncingOnClickListener collapses clicks that arrive in quick succession into one, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'"), R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    target.ivSupplierPurchaseNoData = finder.castView(finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'"), R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    target.recyclerViewSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'"), R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    target.refreshSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'"), R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    // tv_apply has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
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
    target.tabSupplierPurchase = null;
    target.ivSupplierPurchaseNoData = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
  }
}
