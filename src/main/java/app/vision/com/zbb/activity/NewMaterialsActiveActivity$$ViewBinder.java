/*
 * Binds the views of NewMaterialsActiveActivity's layout to its fields and sends their clicks to
 * one handler. bind looks up each id in the given source, casts the view to the field's type and
 * stores it on the target. For clickable views it also attaches a listener that passes the clicked
 * view to target.onViewClicked, which then branches on the view id. unbind clears the same fifteen
 * fields so the activity stops holding the views. bind must run after the layout exists, because
 * every lookup is required and fails when its id is absent.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMaterialsActiveActivity$$ViewBinder<T extends NewMaterialsActiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source, and the quoted text names
        // the field and method in that error. The local view is reused so the listener below goes
        // on the view just found.
        view = finder.findRequiredView(source, R.id.iv_finish_brand_details, "field 'iv_finish_brand_details' and method 'onViewClicked'");
        target.iv_finish_brand_details = finder.castView(view, R.id.iv_finish_brand_details, "field 'iv_finish_brand_details'");
        // Each listener in bind forwards to the same onViewClicked. DebouncingOnClickListener
        // drops a further tap that arrives before the previous one has been handled, so a quick
        // double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one expression and get no listener.
        target.tv_brand_details_title = finder.castView(finder.findRequiredView(source, R.id.tv_brand_details_title, "field 'tv_brand_details_title'"), R.id.tv_brand_details_title, "field 'tv_brand_details_title'");
        view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
        target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
        target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOk = finder.castView(finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'"), R.id.tvOk, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.tv_material_go_construction, "field 'tvMaterialGoConstruction' and method 'onViewClicked'");
        target.tvMaterialGoConstruction = finder.castView(view, R.id.tv_material_go_construction, "field 'tvMaterialGoConstruction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSysBrand = finder.castView(finder.findRequiredView(source, R.id.tv_sys_brand, "field 'tvSysBrand'"), R.id.tv_sys_brand, "field 'tvSysBrand'");
        target.tvSelfBrand = finder.castView(finder.findRequiredView(source, R.id.tv_self_brand, "field 'tvSelfBrand'"), R.id.tv_self_brand, "field 'tvSelfBrand'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
        target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llScreen = finder.castView(finder.findRequiredView(source, R.id.ll_screen, "field 'llScreen'"), R.id.ll_screen, "field 'llScreen'");
        target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
        target.tvNoRecord = finder.castView(finder.findRequiredView(source, R.id.tvNoRecord, "field 'tvNoRecord'"), R.id.tvNoRecord, "field 'tvNoRecord'");
        target.materialFragmentRecycler = finder.castView(finder.findRequiredView(source, R.id.material_fragment_recycler, "field 'materialFragmentRecycler'"), R.id.material_fragment_recycler, "field 'materialFragmentRecycler'");
        target.materialFragmentRefresh = finder.castView(finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'"), R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
        // Stored as a plain View, so no cast to a narrower type is needed.
        target.viewSearchPopuWindow = finder.findRequiredView(source, R.id.view_search_popuwindow, "field 'viewSearchPopuWindow'");
        // The two brand layouts get a click listener but no field, so the activity keeps no
        // reference to them after bind.
        view = finder.findRequiredView(source, R.id.ll_sys_brand, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_self_brand, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The listeners set in bind stay on the views, and the two
        // brand layouts have no field, so nothing here touches them.
        target.iv_finish_brand_details = null;
        target.tv_brand_details_title = null;
        target.etSearchMaterials = null;
        target.imgCance = null;
        target.tvOk = null;
        target.tvMaterialGoConstruction = null;
        target.tvSysBrand = null;
        target.tvSelfBrand = null;
        target.tvOne = null;
        target.llScreen = null;
        target.imgNoRecord = null;
        target.tvNoRecord = null;
        target.materialFragmentRecycler = null;
        target.materialFragmentRefresh = null;
        target.viewSearchPopuWindow = null;
    }
}
