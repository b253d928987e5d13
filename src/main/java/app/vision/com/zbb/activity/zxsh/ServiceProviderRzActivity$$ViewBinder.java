/*
 * Binds the activity's view fields and click handling through ButterKnife's generated-binder
 * contract. bind looks up each view by id in source, casts it to the field type and stores it on
 * the target. It routes clicks on two views to the target's single onViewClicked(View) handler,
 * which tells them apart by id. unbind clears the stored view fields afterwards.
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

public class ServiceProviderRzActivity$$ViewBinder<T extends ServiceProviderRzActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description when the id is not in the layout, so a
        // renamed or removed view fails at bind time and not later.
        view = finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
        target.ivFinishSupplierForPurchase = finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a double tap does not close the screen twice.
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
        // The apply button has no field; only its click listener is bound, so it shares the same
        // handler.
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
        // Only fields are cleared; the click listeners stay on the views.
        target.ivFinishSupplierForPurchase = null;
        target.tabSupplierPurchase = null;
        target.ivSupplierPurchaseNoData = null;
        target.recyclerViewSupplierPurchase = null;
        target.refreshSupplierPurchase = null;
    }
}
