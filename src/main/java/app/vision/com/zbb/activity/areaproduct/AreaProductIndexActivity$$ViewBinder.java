/*
 * Connects an AreaProductIndexActivity to the views of its layout. bind looks up each id in
 * source, casts the view to the field's type and stores it on the target. For the back button,
 * search text, banner and city text it also installs a click listener that forwards to
 * target.onViewClicked. unbind clears the same ten fields.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AreaProductIndexActivity$$ViewBinder<T extends app.vision.com.zbb.activity.areaproduct.AreaProductIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id used here must exist there; the string only names the field and method for that
    // error.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_materials, "field 'tvSearchMaterials' and method 'onViewClicked'");
    target.tvSearchMaterials = finder.castView(view, R.id.tv_search_materials, "field 'tvSearchMaterials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAppIcon = finder.castView(finder.findRequiredView(source, R.id.rv_app_icon, "field 'rvAppIcon'"), R.id.rv_app_icon, "field 'rvAppIcon'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rvList, "field 'rvList'"), R.id.rvList, "field 'rvList'");
    target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_nodata is declared as a plain View, so the found view is stored without a cast.
    target.ll_nodata = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.iv_default = finder.castView(finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'"), R.id.iv_default, "field 'iv_default'");
    target.cv_adv = finder.castView(finder.findRequiredView(source, R.id.cv_adv, "field 'cv_adv'"), R.id.cv_adv, "field 'cv_adv'");
  }

  /**
   * Nulls every field bind set, so the activity no longer holds these views; any of them read
   * afterwards is null.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvSearchMaterials = null;
    target.banner = null;
    target.rvAppIcon = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tv_city = null;
    target.ll_nodata = null;
    target.iv_default = null;
    target.cv_adv = null;
  }
}
