/*
 * Wires VRActivity's views to its fields. bind looks up each required view by id in the source,
 * casts it and stores it in the matching field of the target. The close icon also gets a click
 * listener that calls onViewClicked. unbind clears the same four fields so the target stops
 * holding the views. findRequiredView throws if an id is missing, and the quoted description names
 * the field in that error.
 */
package app.vision.com.zbb.activity.vr;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VRActivity$$ViewBinder<T extends VRActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish_vr, "field 'ivFinishVr' and method 'onViewClicked'");
    target.ivFinishVr = finder.castView(view, R.id.iv_finish_vr, "field 'ivFinishVr'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one another, so rapid
    // taps finish the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_not_data, "field 'tvShowNotData'");
    target.tvShowNotData = finder.castView(view, R.id.tv_show_not_data, "field 'tvShowNotData'");
    view = finder.findRequiredView(source, R.id.rv_vr, "field 'rvVr'");
    target.rvVr = finder.castView(view, R.id.rv_vr, "field 'rvVr'");
    view = finder.findRequiredView(source, R.id.srl_vr, "field 'srlVr'");
    target.srlVr = finder.castView(view, R.id.srl_vr, "field 'srlVr'");
  }

  @Override public void unbind(T target) {
    target.ivFinishVr = null;
    target.tvShowNotData = null;
    target.rvVr = null;
    target.srlVr = null;
  }
}
