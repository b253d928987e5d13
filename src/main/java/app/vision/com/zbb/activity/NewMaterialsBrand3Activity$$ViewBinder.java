/*
 * Connects the activity's view fields to the views in its layout and sends taps on ten of those
 * views to the activity's single onViewClicked handler. bind finds each view by resource id in the
 * given source through the Finder, casts it to the field's type and stores it on the target, and
 * for clickable ids it also installs a debouncing click listener. unbind nulls every field that
 * bind set. bind must therefore run before any of these fields is read, and no field should be
 * touched after unbind.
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

/**
 * The type parameter accepts NewMaterialsBrand3Activity or any subclass, so one binder can serve
 * them all.
 */
public class NewMaterialsBrand3Activity$$ViewBinder<T extends app.vision.com.zbb.activity.NewMaterialsBrand3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view between steps, because views that need a click listener are used
    // twice: once for the field and once for the listener.
    View view;
    // findRequiredView throws if the id is absent from the inflated layout. The description string
    // names the field and method so that the error points at the broken binding.
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener calls the same method. The activity tells the views apart by switching on
        // the clicked view's id.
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
    view = finder.findRequiredView(source, R.id.ll_sort_filt, "field 'll_sort_filt' and method 'onViewClicked'");
    target.ll_sort_filt = finder.castView(view, R.id.ll_sort_filt, "field 'll_sort_filt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one expression, because the view is not
    // needed again.
    target.tv_sort_filt = finder.castView(finder.findRequiredView(source, R.id.tv_sort_filt, "field 'tv_sort_filt'"), R.id.tv_sort_filt, "field 'tv_sort_filt'");
    target.iv_sort_filt_icon = finder.castView(finder.findRequiredView(source, R.id.iv_sort_filt_icon, "field 'iv_sort_filt_icon'"), R.id.iv_sort_filt_icon, "field 'iv_sort_filt_icon'");
    target.iv_sort_filt_line = finder.castView(finder.findRequiredView(source, R.id.iv_sort_filt_line, "field 'iv_sort_filt_line'"), R.id.iv_sort_filt_line, "field 'iv_sort_filt_line'");
    target.ll_sort = finder.castView(finder.findRequiredView(source, R.id.ll_sort, "field 'll_sort'"), R.id.ll_sort, "field 'll_sort'");
    target.ll_sort_drop = finder.castView(finder.findRequiredView(source, R.id.ll_sort_drop, "field 'll_sort_drop'"), R.id.ll_sort_drop, "field 'll_sort_drop'");
    target.ll_sort_new = finder.castView(finder.findRequiredView(source, R.id.ll_sort_new, "field 'll_sort_new'"), R.id.ll_sort_new, "field 'll_sort_new'");
    view = finder.findRequiredView(source, R.id.tv_sort_def, "field 'tv_sort_def' and method 'onViewClicked'");
    target.tv_sort_def = finder.castView(view, R.id.tv_sort_def, "field 'tv_sort_def'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_sort_def = finder.castView(finder.findRequiredView(source, R.id.iv_sort_def, "field 'iv_sort_def'"), R.id.iv_sort_def, "field 'iv_sort_def'");
    view = finder.findRequiredView(source, R.id.tv_sort_new, "field 'tv_sort_new' and method 'onViewClicked'");
    target.tv_sort_new = finder.castView(view, R.id.tv_sort_new, "field 'tv_sort_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_sort_new = finder.castView(finder.findRequiredView(source, R.id.iv_sort_new, "field 'iv_sort_new'"), R.id.iv_sort_new, "field 'iv_sort_new'");
    target.tv_sort_price = finder.castView(finder.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price'"), R.id.tv_sort_price, "field 'tv_sort_price'");
    target.iv_sort_price = finder.castView(finder.findRequiredView(source, R.id.iv_sort_price, "field 'iv_sort_price'"), R.id.iv_sort_price, "field 'iv_sort_price'");
    target.iv_sort_price_up = finder.castView(finder.findRequiredView(source, R.id.iv_sort_price_up, "field 'iv_sort_price_up'"), R.id.iv_sort_price_up, "field 'iv_sort_price_up'");
    target.iv_sort_price_down = finder.castView(finder.findRequiredView(source, R.id.iv_sort_price_down, "field 'iv_sort_price_down'"), R.id.iv_sort_price_down, "field 'iv_sort_price_down'");
    view = finder.findRequiredView(source, R.id.tv_filt_category, "field 'tv_filt_category' and method 'onViewClicked'");
    target.tv_filt_category = finder.castView(view, R.id.tv_filt_category, "field 'tv_filt_category'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filt_brand, "field 'tv_filt_brand' and method 'onViewClicked'");
    target.tv_filt_brand = finder.castView(view, R.id.tv_filt_brand, "field 'tv_filt_brand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filt_spe, "field 'tv_filt_spe' and method 'onViewClicked'");
    target.tv_filt_spe = finder.castView(view, R.id.tv_filt_spe, "field 'tv_filt_spe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    // The field name does not match its id (recycler_view). Renaming either the layout id or the
    // field means changing this line to match.
    target.materialFragmentRecycler = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'"), R.id.recycler_view, "field 'materialFragmentRecycler'");
    target.materialFragmentRefresh = finder.castView(finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'"), R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    // iv_finish and ll_sort_price only get a click listener. No field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.ll_sort_filt = null;
    target.tv_sort_filt = null;
    target.iv_sort_filt_icon = null;
    target.iv_sort_filt_line = null;
    target.ll_sort = null;
    target.ll_sort_drop = null;
    target.ll_sort_new = null;
    target.tv_sort_def = null;
    target.iv_sort_def = null;
    target.tv_sort_new = null;
    target.iv_sort_new = null;
    target.tv_sort_price = null;
    target.iv_sort_price = null;
    target.iv_sort_price_up = null;
    target.iv_sort_price_down = null;
    target.tv_filt_category = null;
    target.tv_filt_brand = null;
    target.tv_filt_spe = null;
    target.imgNoRecord = null;
    target.materialFragmentRecycler = null;
    target.materialFragmentRefresh = null;
  }
}
