/*
 * Connects SearchActivity's layout to its fields and click handler through ButterKnife. bind looks
 * up seven views by id and casts six of them into the target's fields. Five of them get a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked, which tells
 * them apart by id. unbind sets the six fields back to null.
 */
package app.vision.com.zbb.activity.material;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted field description when the id
   * is absent, so every listed view must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = finder.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_material_search_history, "field 'ivClearMaterialSearchHistory' and method 'onViewClicked'");
    target.ivClearMaterialSearchHistory = finder.castView(view, R.id.iv_clear_material_search_history, "field 'ivClearMaterialSearchHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_material_search, "field 'rvMaterialSearch'");
    target.rvMaterialSearch = finder.castView(view, R.id.rv_material_search, "field 'rvMaterialSearch'");
    // The field keeps its underscore name, which must match the field declared in SearchActivity
    // for this assignment to compile.
    view = finder.findRequiredView(source, R.id.tv_type_select, "field 'tv_type_select' and method 'onViewClicked'");
    target.tv_type_select = finder.castView(view, R.id.tv_type_select, "field 'tv_type_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view only gets a listener and no field holds it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_finish_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the target's references to the six bound views; it leaves the click listeners that bind
   * set.
   */
  @Override public void unbind(T target) {
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.tvCancelSearch = null;
    target.ivClearMaterialSearchHistory = null;
    target.rvMaterialSearch = null;
    target.tv_type_select = null;
  }
}
