/*
 * Connects the material list layout to a NewMaterials3Activity instance. bind fetches each
 * required view by id from source and stores 28 of them in activity fields. It also attaches a
 * click listener that forwards to onViewClicked on twelve views, two of which have no field at
 * all. Every id must exist in source before bind runs, or the first missing one throws and stops
 * the remaining bindings. unbind nulls the 28 fields and leaves all listeners in place.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T may be NewMaterials3Activity or a subclass of it. Each field written below, and onViewClicked,
 * must be visible to this class.
 */
public class NewMaterials3Activity$$ViewBinder<T extends NewMaterials3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An edit field receives a click listener as well as a field, so taps on it go through
    // onViewClicked while it still takes text input.
    view = finder.findRequiredView(source, R.id.et_search_materials, "field 'etSearchMaterials' and method 'onViewClicked'");
    target.etSearchMaterials = finder.castView(view, R.id.et_search_materials, "field 'etSearchMaterials'");
    // Each wrapper debounces: after one accepted click, further clicks are dropped until a reset
    // posted to the main thread has run, so a quick double tap reaches onViewClicked once. All
    // twelve listeners call the same method, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgCance is used unchanged as both resource id and field name. The quoted description is
    // what the exception message shows if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvSearch is bound without a listener, so this binder routes no click on it to onViewClicked.
    view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_sort_filt, "field 'll_sort_filt' and method 'onViewClicked'");
    target.ll_sort_filt = finder.castView(view, R.id.ll_sort_filt, "field 'll_sort_filt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_filt, "field 'tv_sort_filt'");
    target.tv_sort_filt = finder.castView(view, R.id.tv_sort_filt, "field 'tv_sort_filt'");
    view = finder.findRequiredView(source, R.id.iv_sort_filt_icon, "field 'iv_sort_filt_icon'");
    target.iv_sort_filt_icon = finder.castView(view, R.id.iv_sort_filt_icon, "field 'iv_sort_filt_icon'");
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'll_sort'");
    target.ll_sort = finder.castView(view, R.id.ll_sort, "field 'll_sort'");
    view = finder.findRequiredView(source, R.id.ll_sort_drop, "field 'll_sort_drop'");
    target.ll_sort_drop = finder.castView(view, R.id.ll_sort_drop, "field 'll_sort_drop'");
    view = finder.findRequiredView(source, R.id.ll_sort_new, "field 'll_sort_new'");
    target.ll_sort_new = finder.castView(view, R.id.ll_sort_new, "field 'll_sort_new'");
    view = finder.findRequiredView(source, R.id.ll_filt_category, "field 'll_filt_category'");
    target.ll_filt_category = finder.castView(view, R.id.ll_filt_category, "field 'll_filt_category'");
    view = finder.findRequiredView(source, R.id.ll_sales_volume, "field 'll_sales_volume' and method 'onViewClicked'");
    target.ll_sales_volume = finder.castView(view, R.id.ll_sales_volume, "field 'll_sales_volume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_def, "field 'tv_sort_def' and method 'onViewClicked'");
    target.tv_sort_def = finder.castView(view, R.id.tv_sort_def, "field 'tv_sort_def'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sort_def, "field 'iv_sort_def'");
    target.iv_sort_def = finder.castView(view, R.id.iv_sort_def, "field 'iv_sort_def'");
    view = finder.findRequiredView(source, R.id.tv_sort_new, "field 'tv_sort_new' and method 'onViewClicked'");
    target.tv_sort_new = finder.castView(view, R.id.tv_sort_new, "field 'tv_sort_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort_price, "field 'tv_sort_price'");
    target.tv_sort_price = finder.castView(view, R.id.tv_sort_price, "field 'tv_sort_price'");
    view = finder.findRequiredView(source, R.id.iv_sort_price_up, "field 'iv_sort_price_up'");
    target.iv_sort_price_up = finder.castView(view, R.id.iv_sort_price_up, "field 'iv_sort_price_up'");
    view = finder.findRequiredView(source, R.id.iv_sort_price_down, "field 'iv_sort_price_down'");
    target.iv_sort_price_down = finder.castView(view, R.id.iv_sort_price_down, "field 'iv_sort_price_down'");
    view = finder.findRequiredView(source, R.id.tv_filt_category, "field 'tv_filt_category' and method 'onViewClicked'");
    target.tv_filt_category = finder.castView(view, R.id.tv_filt_category, "field 'tv_filt_category'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filt_brand, "field 'tv_filt_brand' and method 'onViewClicked'");
    target.tv_filt_brand = finder.castView(view, R.id.tv_filt_brand, "field 'tv_filt_brand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filt_spe, "field 'tv_filt_spe' and method 'onViewClicked'");
    target.tv_filt_spe = finder.castView(view, R.id.tv_filt_spe, "field 'tv_filt_spe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filt_category_new, "field 'tv_filt_category_new' and method 'onViewClicked'");
    target.tv_filt_category_new = finder.castView(view, R.id.tv_filt_category_new, "field 'tv_filt_category_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sort_def_c, "field 'iv_sort_def_c'");
    target.iv_sort_def_c = finder.castView(view, R.id.iv_sort_def_c, "field 'iv_sort_def_c'");
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    // The layout id recycler_view differs from the field name materialFragmentRecycler. The id
    // must match the layout, the field must match the activity, and the description quotes the
    // field so errors name it.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'materialFragmentRecycler'");
    target.materialFragmentRecycler = finder.castView(view, R.id.recycler_view, "field 'materialFragmentRecycler'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'll_data'");
    target.ll_data = finder.castView(view, R.id.ll_data, "field 'll_data'");
    // This view is only fetched and cast. If its class in the layout does not match the field
    // type, castView throws here and the rest of bind never runs.
    view = finder.findRequiredView(source, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    target.materialFragmentRefresh = finder.castView(view, R.id.material_fragment_refresh, "field 'materialFragmentRefresh'");
    view = finder.findRequiredView(source, R.id.tv_sales_volume, "field 'tv_sales_volume'");
    target.tv_sales_volume = finder.castView(view, R.id.tv_sales_volume, "field 'tv_sales_volume'");
    view = finder.findRequiredView(source, R.id.rv_fenlei, "field 'rv_fenlei'");
    target.rv_fenlei = finder.castView(view, R.id.rv_fenlei, "field 'rv_fenlei'");
    // iv_finish and ll_sort_price are looked up only to attach a listener. Without a field, the
    // activity cannot reach them through this binder and unbind has nothing to clear for them. The
    // lookup still throws if either id is missing.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort_price, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind nulls the 28 fields in the order bind assigned them. The two field-less views and all
   * twelve listeners are left as they are, so any click the views still deliver reaches
   * onViewClicked with these fields already null.
   */
  @Override
  public void unbind(T target) {
    target.etSearchMaterials = null;
    target.imgCance = null;
    target.tvSearch = null;
    target.ll_sort_filt = null;
    target.tv_sort_filt = null;
    target.iv_sort_filt_icon = null;
    target.ll_sort = null;
    target.ll_sort_drop = null;
    target.ll_sort_new = null;
    target.ll_filt_category = null;
    target.ll_sales_volume = null;
    target.tv_sort_def = null;
    target.iv_sort_def = null;
    target.tv_sort_new = null;
    target.tv_sort_price = null;
    target.iv_sort_price_up = null;
    target.iv_sort_price_down = null;
    target.tv_filt_category = null;
    target.tv_filt_brand = null;
    target.tv_filt_spe = null;
    target.tv_filt_category_new = null;
    target.iv_sort_def_c = null;
    target.imgNoRecord = null;
    target.materialFragmentRecycler = null;
    target.ll_data = null;
    target.materialFragmentRefresh = null;
    target.tv_sales_volume = null;
    target.rv_fenlei = null;
  }
}
