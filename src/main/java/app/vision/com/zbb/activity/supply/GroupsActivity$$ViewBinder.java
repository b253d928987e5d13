/*
 * Connects GroupsActivity to its inflated layout. bind finds each view by id in source, casts it
 * to the field's type and stores it on the target. The back button also gets a click listener that
 * forwards to onViewClicked. unbind clears the same five fields, so bind has to run before the
 * activity touches any of them.
 */
package app.vision.com.zbb.activity.supply;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GroupsActivity$$ViewBinder<T extends GroupsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the back button, which needs both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    // 类型辅助转化的作用
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked, which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // source 相当于 view 的宿主
    target.tvTitle = finder.castView(
      finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");

    target.imgNoRecord = finder.castView(
      finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
    target.rvList = finder.castView(
      finder.findRequiredView(source, R.id.rvList, "field 'rvList'"), R.id.rvList, "field 'rvList'");
    target.smartRefresh = finder.castView(
      finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    // 没有保留source的引用
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.imgNoRecord = null;
    target.rvList = null;
    target.smartRefresh = null;

  }
}
