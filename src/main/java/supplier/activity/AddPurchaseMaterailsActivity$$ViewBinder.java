/*
 * Binds the add-purchase-materials screen's views to the activity's fields and sends clicks on
 * three of them to its onViewClicked method. bind finds each view by resource id in the given
 * source, casts it to the field's type and stores it on the target. unbind clears the same six
 * fields, so the activity holds no view references afterward.
 */
package supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The binder is typed on the activity subclass T so the anonymous listeners can call
 * target.onViewClicked and write the activity's package-visible fields directly.
 */
public class AddPurchaseMaterailsActivity$$ViewBinder<T extends AddPurchaseMaterailsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when the id is missing from the layout, so
        // a renamed id breaks binding at once instead of leaving a null field. The local view is
        // reused for each clickable view.
        view = (View) finder.findRequiredView(source, R.id.iv_finish_add_purchase_materials, "field 'ivFinishAddPurchaseMaterials' and method 'onViewClicked'");
        target.ivFinishAddPurchaseMaterials = (ImageView) finder.castView(view, R.id.iv_finish_add_purchase_materials, "field 'ivFinishAddPurchaseMaterials'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_add_purchase_materials_search, "field 'etAddPurchaseMaterialsSearch' and method 'onViewClicked'");
        target.etAddPurchaseMaterialsSearch = (TextView) finder.castView(view, R.id.et_add_purchase_materials_search, "field 'etAddPurchaseMaterialsSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_add_purchase_materials_reset_search, "field 'tvAddPurchaseMaterialsResetSearch' and method 'onViewClicked'");
        // The reset control is cast to ImageView, so the layout element and the activity field
        // must both match that type or castView fails.
        target.tvAddPurchaseMaterialsResetSearch = (ImageView) finder.castView(view, R.id.tv_add_purchase_materials_reset_search, "field 'tvAddPurchaseMaterialsResetSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three views get no listeners, so their lookup and cast are written on one line
        // each.
        target.recyclerPurchaseAddMaterials = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_purchase_add_materials, "field 'recyclerPurchaseAddMaterials'"), R.id.recycler_purchase_add_materials, "field 'recyclerPurchaseAddMaterials'");
        target.refreshPurchaseAddMaterials = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_purchase_add_materials, "field 'refreshPurchaseAddMaterials'"), R.id.refresh_purchase_add_materials, "field 'refreshPurchaseAddMaterials'");
        target.ivAddPurchaseMaterialsNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add_purchase_materials_no_data, "field 'ivAddPurchaseMaterialsNoData'"), R.id.iv_add_purchase_materials_no_data, "field 'ivAddPurchaseMaterialsNoData'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind sets, so a new binding in bind needs a matching line
        // here.
        target.ivFinishAddPurchaseMaterials = null;
        target.etAddPurchaseMaterialsSearch = null;
        target.tvAddPurchaseMaterialsResetSearch = null;
        target.recyclerPurchaseAddMaterials = null;
        target.refreshPurchaseAddMaterials = null;
        target.ivAddPurchaseMaterialsNoData = null;
    }
}
