/*
 * Connects the views of the fragment's layout to the fragment's fields and sends their clicks to
 * it, using ButterKnife. bind looks up each view by id in source, casts it to its field's type and
 * stores it on target. For the search field, the clear icon and the scan layout it also adds a
 * click listener that calls target.onViewClicked. unbind sets every field that bind filled back to
 * null, so bind has to run before the fields are used and unbind after the view is gone.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMaterialsFragment3$$ViewBinder<T extends app.vision.com.zbb.fragment.NewMaterialsFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_padding, "field 'tv_padding'");
    target.tv_padding = finder.castView(view, R.id.tv_padding, "field 'tv_padding'");
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    // A DebouncingOnClickListener skips a repeat click that fires before the one before it has
    // been handled, so a quick double tap reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.main_left_rv, "field 'main_left_rv'");
    target.main_left_rv = finder.castView(view, R.id.main_left_rv, "field 'main_left_rv'");
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    // The field name and the layout id differ here: materialFragmentRecycler is bound to
    // R.id.recycler_view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'");
    target.materialFragmentRecycler = finder.castView(view, R.id.recycler_view, "field 'materialFragmentRecycler'");
    view = finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    target.materialFragmentRefresh = finder.castView(view, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    view = finder.findRequiredView(source, R.id.layout_scan, "field 'layoutScan' and method 'onViewClicked'");
    target.layoutScan = finder.castView(view, R.id.layout_scan, "field 'layoutScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_padding = null;
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.main_left_rv = null;
    target.imgNoRecord = null;
    target.materialFragmentRecycler = null;
    target.materialFragmentRefresh = null;
    target.layoutScan = null;
  }
}
