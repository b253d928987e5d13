/*
 * Wires the site-list activity's layout views into its fields and attaches its click handling,
 * then clears those fields again. bind looks up each view by id from the source, casts it to the
 * field's type and stores it on the target, reusing one local for every lookup. The back button
 * and the right title text both send clicks to the target's onViewClicked. unbind nulls the same
 * ten fields so the target keeps no view references afterwards.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class MyConstructionActivity$$ViewBinder<T extends MyConstructionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view is
    // reported against everything that needed it.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // onViewClicked runs once per gesture.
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
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");
    view = finder.findRequiredView(source, R.id.recyclerSite, "field 'recyclerSite'");
    target.recyclerSite = finder.castView(view, R.id.recyclerSite, "field 'recyclerSite'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.imgNoRecord = null;
    target.recyclerSite = null;
    target.refresh = null;
    target.layout = null;
  }
}
