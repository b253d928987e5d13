/*
 * Wires the views of a ServiceBuyerFragment layout into the fragment's fields and routes taps to
 * its click handler. bind fills five fields from the layout, and two of them also get click
 * listeners. unbind sets the same five fields back to null. Any view whose id is not found in the
 * layout makes bind fail at that point instead of leaving a null field.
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

public class ServiceBuyerFragment$$ViewBinder<T extends ServiceBuyerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    // ButterKnife's debouncing listener drops extra clicks that arrive in quick succession. The
    // search field and the cancel icon both go to the one onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three views below are bound without listeners, so they are display-only from the
    // binder's side.
    target.imgNoRecord = finder.castView((View) finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    target.materialFragmentRecycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'"), R.id.recycler_view, "field 'materialFragmentRecycler'");
    target.materialFragmentRefresh = finder.castView((View) finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'"), R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
  }

  @Override
  public void unbind(T target) {
    // These clears are what make the fragment's view fields null after onDestroyView calls
    // ButterKnife.unbind.
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.imgNoRecord = null;
    target.materialFragmentRecycler = null;
    target.materialFragmentRefresh = null;
  }
}
