/*
 * Connects NewMaterialsBuyer3Activity to its layout. bind looks up each required view by id in
 * source, casts it to the target field's type and stores it. It also wires three views, the search
 * box, imgCance and iv_finish, to the activity's one onViewClicked handler through debouncing
 * listeners. unbind clears the eight view fields that bind set, so bind must run before any of
 * them are read.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMaterialsBuyer3Activity$$ViewBinder<T extends NewMaterialsBuyer3Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from source, and the quoted description is
        // what that error names. A layout without rl_title therefore fails at bind time rather
        // than later with a null field.
        target.rl_title = finder.castView(finder.<View>findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.tv_padding = finder.castView(finder.<View>findRequiredView(source, R.id.tv_padding, "field 'tv_padding'"), R.id.tv_padding, "field 'tv_padding'");
        View view;
        view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
        target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
        // DebouncingOnClickListener ignores further taps until the current click has been handled,
        // so a quick double tap on the search box runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
        target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.main_left_rv = finder.castView(finder.<View>findRequiredView(source, R.id.main_left_rv, "field 'main_left_rv'"), R.id.main_left_rv, "field 'main_left_rv'");
        target.imgNoRecord = finder.castView(finder.<View>findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
        // The field name differs from the layout id here: materialFragmentRecycler is bound to
        // R.id.recycler_view.
        target.materialFragmentRecycler = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'"), R.id.recycler_view, "field 'materialFragmentRecycler'");
        target.materialFragmentRefresh = finder.castView(finder.<View>findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'"), R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
        // iv_finish is looked up only to attach the click listener. No field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rl_title = null;
        target.tv_padding = null;
        target.etSearchMaterials = null;
        target.imgCance = null;
        target.main_left_rv = null;
        target.imgNoRecord = null;
        target.materialFragmentRecycler = null;
        target.materialFragmentRefresh = null;
    }
}
