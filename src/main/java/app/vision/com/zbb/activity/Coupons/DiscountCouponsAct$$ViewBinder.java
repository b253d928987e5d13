/*
 * Wires the coupon screen's views into a DiscountCouponsAct instance and later clears them. bind
 * looks up each view by resource id through the ButterKnife Finder and casts it into the matching
 * target field. For the back arrow, the four status tabs and the info icon, it also attaches a
 * click listener that forwards to target.onViewClicked. unbind nulls every field that bind set, so
 * the activity keeps no view references afterwards.
 */
package app.vision.com.zbb.activity.Coupons;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountCouponsAct$$ViewBinder<T extends DiscountCouponsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the inflated
    // layout. The description string names the field and method that needed the view, and it
    // appears in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous one, which limits rapid double taps on a tab to a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler. onViewClicked tells them apart by view id, so the
        // id looked up here is what selects its branch.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression. The cast type is
    // inferred from the field's declared type, so refresh becomes a SmartRefreshLayout and
    // rv_coupons a RecyclerView.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_unselect, "field 'll_unselect' and method 'onViewClicked'");
    target.ll_unselect = finder.castView(view, R.id.ll_unselect, "field 'll_unselect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_unselect = finder.castView(finder.findRequiredView(source, R.id.tv_unselect, "field 'tv_unselect'"), R.id.tv_unselect, "field 'tv_unselect'");
    target.iv_unselect = finder.castView(finder.findRequiredView(source, R.id.iv_unselect, "field 'iv_unselect'"), R.id.iv_unselect, "field 'iv_unselect'");
    view = finder.findRequiredView(source, R.id.ll_used, "field 'll_used' and method 'onViewClicked'");
    target.ll_used = finder.castView(view, R.id.ll_used, "field 'll_used'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_used = finder.castView(finder.findRequiredView(source, R.id.tv_used, "field 'tv_used'"), R.id.tv_used, "field 'tv_used'");
    target.iv_used = finder.castView(finder.findRequiredView(source, R.id.iv_used, "field 'iv_used'"), R.id.iv_used, "field 'iv_used'");
    view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onViewClicked'");
    target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_select = finder.castView(finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
    target.iv_select = finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'"), R.id.iv_select, "field 'iv_select'");
    view = finder.findRequiredView(source, R.id.ll_inactive, "field 'll_inactive' and method 'onViewClicked'");
    target.ll_inactive = finder.castView(view, R.id.ll_inactive, "field 'll_inactive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_inactive = finder.castView(finder.findRequiredView(source, R.id.tv_inactive, "field 'tv_inactive'"), R.id.tv_inactive, "field 'tv_inactive'");
    target.iv_inactive = finder.castView(finder.findRequiredView(source, R.id.iv_inactive, "field 'iv_inactive'"), R.id.iv_inactive, "field 'iv_inactive'");
    view = finder.findRequiredView(source, R.id.iv_introduce, "field 'iv_introduce' and method 'onViewClicked'");
    target.iv_introduce = finder.castView(view, R.id.iv_introduce, "field 'iv_introduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_coupons = finder.castView(finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'"), R.id.rv_coupons, "field 'rv_coupons'");
    target.imgNoRecord = finder.castView(finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eighteen fields that bind assigned. The click listeners set in bind remain
    // on the views themselves.
    target.iv_back = null;
    target.tv_title = null;
    target.refresh = null;
    target.ll_unselect = null;
    target.tv_unselect = null;
    target.iv_unselect = null;
    target.ll_used = null;
    target.tv_used = null;
    target.iv_used = null;
    target.ll_select = null;
    target.tv_select = null;
    target.iv_select = null;
    target.ll_inactive = null;
    target.tv_inactive = null;
    target.iv_inactive = null;
    target.iv_introduce = null;
    target.rv_coupons = null;
    target.imgNoRecord = null;
  }
}
