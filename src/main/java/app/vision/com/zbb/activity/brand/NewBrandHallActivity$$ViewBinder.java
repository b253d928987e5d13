/*
 * Binds the three view fields of NewBrandHallActivity from its inflated layout and clears them
 * again. bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. The back image also gets a click listener that calls the activity's onViewClicked.
 * unbind sets the same three fields to null, so nothing may use them after it runs.
 */
package app.vision.com.zbb.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.yokeyword.indexablerv.IndexableLayout;

public class NewBrandHallActivity$$ViewBinder<T extends NewBrandHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_brand_hall, "field 'ivFinishBrandHall' and method 'onViewClicked'");
    target.ivFinishBrandHall = finder.castView(view, R.id.iv_finish_brand_hall, "field 'ivFinishBrandHall'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks, so a quick double tap on
    // the back image reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.indexableLayout, "field 'indexableLayout'");
    view = finder.findRequiredView(source, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
    target.ivSupplierPurchaseNoData = finder.castView(view, R.id.iv_supplier_purchase_no_data, "field 'ivSupplierPurchaseNoData'");
  }

  @Override public void unbind(T target) {
    target.ivFinishBrandHall = null;
    target.indexableLayout = null;
    target.ivSupplierPurchaseNoData = null;
  }
}
