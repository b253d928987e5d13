/*
 * Wires the review-pending screen's views into an AuditingActivity. bind finds five views by id,
 * stores each in the matching target field, and sends clicks on the back arrow and on tvUpdataInfo
 * to the one onViewClicked handler. unbind drops the field references.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AuditingActivity$$ViewBinder<T extends AuditingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string when the layout has no view with
   * that id, so a renamed id breaks binding at once.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener ignores quick repeat clicks, so a double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city_mobile = finder.castView(finder.findRequiredView(source, R.id.city_mobile, "field 'city_mobile'"), R.id.city_mobile, "field 'city_mobile'");
    view = finder.findRequiredView(source, R.id.tvUpdataInfo, "field 'tvUpdataInfo' and method 'onViewClicked'");
    target.tvUpdataInfo = finder.castView(view, R.id.tvUpdataInfo, "field 'tvUpdataInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ll_progress = finder.castView(finder.findRequiredView(source, R.id.ll_progress, "field 'll_progress'"), R.id.ll_progress, "field 'll_progress'");
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.city_mobile = null;
    target.tvUpdataInfo = null;
    target.tvTitle = null;
    target.ll_progress = null;
  }
}
