/*
 * Binds the activity's view fields to views found by resource id and sends clicks on five of those
 * views to a single handler. bind looks up each required view through the finder and casts it into
 * the matching field. For iv_back, ll_area, ll_type, tv_sort and tv_hot it also installs a
 * debouncing listener that forwards the view to target.onViewClicked. unbind later clears each
 * field that bind set. bind must run before the activity reads any of these fields, because until
 * then they are null.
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

public class RoleCompanyActivity$$ViewBinder<T extends RoleCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The description
    // string names both the field and the click method, so that failure says which binding broke.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type. A layout view of another type
    // therefore fails here, not later when the field is used.
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops clicks that arrive while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single expression, without keeping
    // them in the view local.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.iv_bg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"), R.id.iv_bg, "field 'iv_bg'");
    target.homeFragmentRecycler = finder.castView(finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    target.homeSrl = finder.castView(finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_area_name = finder.castView(finder.findRequiredView(source, R.id.tv_area_name, "field 'tv_area_name'"), R.id.tv_area_name, "field 'tv_area_name'");
    target.iv_area_icon = finder.castView(finder.findRequiredView(source, R.id.iv_area_icon, "field 'iv_area_icon'"), R.id.iv_area_icon, "field 'iv_area_icon'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type_name = finder.castView(finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
    target.iv_type_icon = finder.castView(finder.findRequiredView(source, R.id.iv_type_icon, "field 'iv_type_icon'"), R.id.iv_type_icon, "field 'iv_type_icon'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onViewClicked'");
    target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_nodata = finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"), R.id.ll_nodata, "field 'll_nodata'");
  }

  /**
   * Clears only the fields that bind assigned. It does not detach the click listeners that bind
   * installed.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_title = null;
    target.iv_bg = null;
    target.homeFragmentRecycler = null;
    target.homeSrl = null;
    target.ll_area = null;
    target.tv_area_name = null;
    target.iv_area_icon = null;
    target.ll_type = null;
    target.tv_type_name = null;
    target.iv_type_icon = null;
    target.tv_sort = null;
    target.tv_hot = null;
    target.ll_nodata = null;
  }
}
