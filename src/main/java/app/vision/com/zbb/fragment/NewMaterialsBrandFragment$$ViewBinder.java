/*
 * Wires the fragment's views to its fields and its click handling. bind looks up each required
 * view by id in source, casts it into the matching field, and gives the search field and the clear
 * icon a debouncing listener that forwards the click to onViewClicked. unbind sets the same five
 * fields back to null.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMaterialsBrandFragment$$ViewBinder<T extends NewMaterialsBrandFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id used
    // here must exist in the view that source holds.
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    // Both click listeners call the same onViewClicked, which tells the two views apart by their
    // id.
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
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'");
    target.materialFragmentRecycler = finder.castView(view, R.id.recycler_view, "field 'materialFragmentRecycler'");
    view = finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    target.materialFragmentRefresh = finder.castView(view, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the five fields that bind sets; any field added to bind needs a matching line
    // here.
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.imgNoRecord = null;
    target.materialFragmentRecycler = null;
    target.materialFragmentRefresh = null;
  }
}
