/*
 * Connects FenzhanTaiyuanActivity's view fields to its layout: bind looks up each id in the
 * source, casts the view to the field's type and assigns it, and unbind clears the same fields.
 * Only the back image also gets a click listener, which forwards the tap to the activity's
 * onViewClicked.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FenzhanTaiyuanActivity$$ViewBinder<T extends FenzhanTaiyuanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_finish_buyerconstruction, "field 'ivFinishBuyerconstruction' and method 'onViewClicked'");
    target.ivFinishBuyerconstruction = finder.castView(view, R.id.iv_finish_buyerconstruction, "field 'ivFinishBuyerconstruction'");
    // The debouncing listener filters out repeated clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tvAddBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.tv_add_buyer_construction, "field 'tvAddBuyerConstruction'"), R.id.tv_add_buyer_construction, "field 'tvAddBuyerConstruction'");
    target.etSearchConstruction = finder.castView(finder.findRequiredView(source, R.id.et_search_construction, "field 'etSearchConstruction'"), R.id.et_search_construction, "field 'etSearchConstruction'");
    target.recyclerBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.recycler_buyer_construction, "field 'recyclerBuyerConstruction'"), R.id.recycler_buyer_construction, "field 'recyclerBuyerConstruction'");
    target.tvBuyerConstructionNoData = finder.castView(finder.findRequiredView(source, R.id.tv_buyer_construction_no_data, "field 'tvBuyerConstructionNoData'"), R.id.tv_buyer_construction_no_data, "field 'tvBuyerConstructionNoData'");
    target.refreshBuyerConstruction = finder.castView(finder.findRequiredView(source, R.id.refresh_buyer_construction, "field 'refreshBuyerConstruction'"), R.id.refresh_buyer_construction, "field 'refreshBuyerConstruction'");
  }

  @Override public void unbind(T target) {
    // Each field set in bind is reset to null here, releasing the views the activity was holding.
    target.ivFinishBuyerconstruction = null;
    target.tv_title = null;
    target.tvAddBuyerConstruction = null;
    target.etSearchConstruction = null;
    target.recyclerBuyerConstruction = null;
    target.tvBuyerConstructionNoData = null;
    target.refreshBuyerConstruction = null;
  }
}
