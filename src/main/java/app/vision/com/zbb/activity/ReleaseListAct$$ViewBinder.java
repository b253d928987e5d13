/*
 * Connects ReleaseListAct's view fields to its layout: bind finds each required view by id in
 * source, casts it to the field's type, assigns it, and adds click handling to the back and search
 * icons. unbind sets the same seven fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate runs bind, and ButterKnife.unbind in onDestroy runs unbind, so the fields hold views
 * only between those two calls.
 */
package app.vision.com.zbb.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReleaseListAct$$ViewBinder<T extends ReleaseListAct>  implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails when the view is not of the field's type, so a layout
        // mismatch shows up at bind time rather than as a null field later.
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase' and method 'onViewClicked'");
        target.ivFinishSupplierForPurchase = (ImageView) finder.castView(view, R.id.iv_finish_supplier_for_purchase, "field 'ivFinishSupplierForPurchase'");
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a
        // double tap on back or search reaches onViewClicked once. Both icons share that method,
        // which branches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder' and method 'onViewClicked'");
        target.ivSearchPurchaseOrder = (ImageView) finder.castView(view, R.id.iv_search_purchase_order, "field 'ivSearchPurchaseOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabSupplierPurchase = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'"), R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
        target.ivSupplierPurchaseNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'"), R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
        target.recyclerViewSupplierPurchase = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'"), R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
        target.refreshSupplierPurchase = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'"), R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is released here, so reading any of them after unbind yields
        // null.
        target.tv_name = null;
        target.ivFinishSupplierForPurchase = null;
        target.ivSearchPurchaseOrder = null;
        target.tabSupplierPurchase = null;
        target.ivSupplierPurchaseNoData = null;
        target.recyclerViewSupplierPurchase = null;
        target.refreshSupplierPurchase = null;
    }
}
