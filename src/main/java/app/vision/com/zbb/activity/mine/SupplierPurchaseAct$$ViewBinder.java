/*
 * Wires the purchase-order screen's layout views into SupplierPurchaseAct's fields by resource id,
 * and routes two of them to its click handler. bind looks up each required view, casts it to the
 * field's type and assigns it; unbind sets the same six fields back to null so the activity stops
 * holding views after ButterKnife.unbind runs.
 */
package app.vision.com.zbb.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupplierPurchaseAct$$ViewBinder<T extends SupplierPurchaseAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout has no view with this id, and the description
        // string names the field and method in that error message.
        view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
        target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
        // DebouncingOnClickListener drops extra clicks that arrive in the same burst, so a double
        // tap runs onViewClicked once; both clickable views share that one handler, which tells
        // them apart by id.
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
        // These four views only need a field, with no listener, so lookup and cast are done in one
        // expression.
        target.tabSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'"), R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
        target.ivSupplierPurchaseNoData = finder.castView(finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'"), R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
        target.recyclerViewSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'"), R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
        target.refreshSupplierPurchase = finder.castView(finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'"), R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    }

    @Override
    public void unbind(T target) {
        // Covers every field assigned in bind; a field added there but not here would keep its
        // view after unbinding.
        target.ivFinishSupplierForPurchase = null;
        target.ivSearchPurchaseOrder = null;
        target.tabSupplierPurchase = null;
        target.ivSupplierPurchaseNoData = null;
        target.recyclerViewSupplierPurchase = null;
        target.refreshSupplierPurchase = null;
    }
}
