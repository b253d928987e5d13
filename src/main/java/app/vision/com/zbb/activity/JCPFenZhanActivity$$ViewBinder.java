/*
 * Assigns the activity's view fields from views looked up by id in the source, and clears those
 * fields again on unbind. bind finds each id with findRequiredView, casts it to the field's type
 * and stores it on the target. Only the back button and the clear icon get click listeners, and
 * both forward to the activity's onViewClicked, which tells them apart by view id. unbind nulls
 * every field that bind set, so the activity must not use these views after unbinding.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JCPFenZhanActivity$$ViewBinder<T extends JCPFenZhanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so the bound layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.et_search_customer, "field 'etSearchCustomer'");
    target.etSearchCustomer = finder.castView(view, R.id.et_search_customer, "field 'etSearchCustomer'");
    // The clear icon shares onViewClicked with the back button; adding another clickable id means
    // adding a case there too.
    view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
    target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'");
    target.ll_nodata = finder.castView(view, R.id.ll_nodata, "field 'll_nodata'");
    view = finder.findRequiredView(source, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    target.tabSupplierPurchase = finder.castView(view, R.id.tab_supplier_purchase, "field 'tabSupplierPurchase'");
    view = finder.findRequiredView(source, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    target.recyclerViewSupplierPurchase = finder.castView(view, R.id.recyclerView_supplier_purchase, "field 'recyclerViewSupplierPurchase'");
    view = finder.findRequiredView(source, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
    target.refreshSupplierPurchase = finder.castView(view, R.id.refresh_supplier_purchase, "field 'refreshSupplierPurchase'");
  }

  @Override
  public void unbind(T target) {
    // Releases every reference set in bind, in the same set of fields, so the views are not held
    // after the activity is torn down.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.etSearchCustomer = null;
    target.imgCance = null;
    target.ll_nodata = null;
    target.tabSupplierPurchase = null;
    target.recyclerViewSupplierPurchase = null;
    target.refreshSupplierPurchase = null;
  }
}
