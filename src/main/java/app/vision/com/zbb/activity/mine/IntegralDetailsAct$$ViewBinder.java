/*
 * Connects the points-detail screen's views to the fields of IntegralDetailsAct through
 * ButterKnife's Finder, and releases them again. bind looks up each required id, casts the view to
 * its field's type, and assigns it. The back button also gets a click listener that calls the
 * activity's onViewClicked. unbind nulls the same eight fields.
 */
package app.vision.com.zbb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class IntegralDetailsAct$$ViewBinder<T extends IntegralDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Kept in a local so one lookup both fills btnLeftBack and receives the click listener.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener ignores a tap made while a previous one is still pending, so finish
    // is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each findRequiredView fails with its description string if the id is absent, so
    // act_integral_details must contain all of these ids.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.layoutNoRecord = finder.castView(finder.findRequiredView(source, R.id.layoutNoRecord, "field 'layoutNoRecord'"), R.id.layoutNoRecord, "field 'layoutNoRecord'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, so the activity no longer refers to its views once
    // unbound.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.recycler = null;
    target.layoutNoRecord = null;
  }
}
