/*
 * Binds ActivityCenterActivity's title bar views, RecyclerView and SmartRefreshLayout by resource
 * id, and unbind clears those fields again. bind looks up each id with findRequiredView, so a
 * missing view fails with the quoted field description, and castView turns it into the field's
 * declared type. Only the back button gets a click listener, and that listener calls the
 * activity's onViewClicked.
 */
package app.vision.com.zbb.activity.memberbenefits;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded by ActivityCenterActivity so bind and unbind can write that activity's
 * package-private view fields directly.
 */
public class ActivityCenterActivity$$ViewBinder<T extends app.vision.com.zbb.activity.memberbenefits.ActivityCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button is kept in a local because it is used twice: once to assign the field and
    // once to attach the click listener.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
    target.rvContainer = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rvContainer'"), R.id.rv_container, "field 'rvContainer'");
    target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here. The back button's listener stays on the view itself.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.titleBar = null;
    target.rvContainer = null;
    target.smartRefresh = null;
  }
}
