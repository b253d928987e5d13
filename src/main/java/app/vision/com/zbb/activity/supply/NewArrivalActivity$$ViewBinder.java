/*
 * Connects NewArrivalActivity to its layout. bind looks up seven views by id in source, casts each
 * to its field's type and stores it on the target. Four of them also get a debouncing listener
 * that forwards to onViewClicked, where the view id decides the action: the back icon, the banner
 * and the two tab labels. unbind nulls the same seven fields but leaves the listeners attached to
 * the views.
 */
package app.vision.com.zbb.activity.supply;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NewArrivalActivity$$ViewBinder<T extends NewArrivalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings are used only in the error ButterKnife raises when an id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.iv_back_sad, "field 'ivBackSad' and method 'onViewClicked'");
    // 类型辅助转化的作用
    target.ivBackSad = finder.castView(view, R.id.iv_back_sad, "field 'ivBackSad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner forwards clicks too, but onViewClicked has no case for banner_sad, so taps on it
    // have no effect.
    view = finder.findRequiredView(source, R.id.banner_sad, "field 'bannerSad' and method 'onViewClicked'");
    target.bannerSad = finder.castView(view, R.id.banner_sad, "field 'bannerSad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // source 相当于 view 的宿主
    target.rvList = finder.castView(
      finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");

    target.smartRefresh = finder.castView(
      finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
    // tv_xpxh and tv_xpyg are the two tab labels; onViewClicked maps them to toggleView(0) and
    // toggleView(1).
    view = finder.findRequiredView(source, R.id.tv_xpxh, "field 'tvXpxh' and method 'onViewClicked'");
    // 类型辅助转化的作用
    target.tvXpxh = finder.castView(view, R.id.tv_xpxh, "field 'tvXpxh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xpyg, "field 'tvXpyg' and method 'onViewClicked'");
    // 类型辅助转化的作用
    target.tvXpyg = finder.castView(view, R.id.tv_xpyg, "field 'tvXpyg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // source 相当于 view 的宿主
    target.tvShowNotData = finder.castView(
      finder.findRequiredView(source, R.id.tv_show_not_data, "field 'tvShowNotData'"), R.id.tv_show_not_data, "field 'tvShowNotData'");
  }

  @Override
  public void unbind(T target) {
    // 没有保留source的引用
    target.ivBackSad = null;
    target.bannerSad = null;
    target.rvList = null;
    target.smartRefresh = null;
    target.tvXpxh = null;
    target.tvXpyg = null;
    target.tvShowNotData = null;

  }
}
