/*
 * Binds ProductDetailActivity's view fields to the views in its inflated layout and sends three
 * views' clicks to its onViewClicked. bind looks up each id in source and casts the view into the
 * matching field of target. For the back button, the store label and the navigation icon, it also
 * installs a click listener. unbind later clears the same fourteen fields, and bind has to run
 * before the activity reads any of them.
 */
package app.vision.com.zbb.activity.areaproduct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed on T so the same binder serves ProductDetailActivity and any subclass, whose inherited
 * fields it fills directly.
 */
public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout missing one of these views stops binding there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'");
    target.smartRefresh = finder.castView(view, R.id.smartRefresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; each of the three
    // listeners passes the clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_store_renzheng, "field 'tvStoreRenzheng' and method 'onViewClicked'");
    target.tvStoreRenzheng = finder.castView(view, R.id.tv_store_renzheng, "field 'tvStoreRenzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.tv_brand_product_name, "field 'tvBrandProductName'");
    target.tvBrandProductName = finder.castView(view, R.id.tv_brand_product_name, "field 'tvBrandProductName'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_serviceAddress, "field 'tv_serviceAddress'");
    target.tv_serviceAddress = finder.castView(view, R.id.tv_serviceAddress, "field 'tv_serviceAddress'");
    view = finder.findRequiredView(source, R.id.tv_product_service, "field 'tvProductService'");
    target.tvProductService = finder.castView(view, R.id.tv_product_service, "field 'tvProductService'");
    view = finder.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer'");
    target.tvManufacturer = finder.castView(view, R.id.tv_manufacturer, "field 'tvManufacturer'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    // Third and last clickable view; onViewClicked handles these same three ids.
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang' and method 'onViewClicked'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
  }

  /**
   * Clears only the field references; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.smartRefresh = null;
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.tvStoreRenzheng = null;
    target.img = null;
    target.rvList = null;
    target.tvBrandProductName = null;
    target.ivImg = null;
    target.tv_serviceAddress = null;
    target.tvProductService = null;
    target.tvManufacturer = null;
    target.tvDetailAddress = null;
    target.iv_daohang = null;
    target.ratingbar = null;
  }
}
