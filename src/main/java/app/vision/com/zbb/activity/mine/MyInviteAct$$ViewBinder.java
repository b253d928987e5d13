/*
 * Binds the invitation screen's ten views from the source into the target activity's fields.
 * Clicks on the back button and the title-right text go to the target's onViewClicked. unbind sets
 * all ten fields back to null.
 */
package app.vision.com.zbb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.ObservableScrollView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class MyInviteAct$$ViewBinder<T extends MyInviteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, when the layout lacks the id.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener drops rapid repeated taps, so a double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // btnRight is bound as a field only; no click handler is attached to it.
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    // The scroll view is bound here; the activity then registers itself as its scroll listener.
    target.scroolView = finder.castView(finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'"), R.id.scroolView, "field 'scroolView'");
    target.tvInterials = finder.castView(finder.findRequiredView(source, R.id.tvInterials, "field 'tvInterials'"), R.id.tvInterials, "field 'tvInterials'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'"), R.id.tvCount, "field 'tvCount'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The two click listeners stay on their views.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.recycler = null;
    target.scroolView = null;
    target.tvInterials = null;
    target.tvCount = null;
  }
}
