/*
 * Binds the review-failed screen's views into an AuditingFailActivity. The back arrow, the
 * tvLookDetails button and the tvUpdataInfo button are stored in target fields, and all three
 * forward clicks to the one onViewClicked handler, which tells them apart by id. tv_reason is only
 * stored.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AuditingFailActivity$$ViewBinder<T extends AuditingFailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Any of the four ids missing from the layout makes findRequiredView fail with its description,
   * before later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvLookDetails, "field 'tvLookDetails' and method 'onViewClicked'");
    target.tvLookDetails = finder.castView(view, R.id.tvLookDetails, "field 'tvLookDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvUpdataInfo, "field 'tvUpdataInfo' and method 'onViewClicked'");
    target.tvUpdataInfo = finder.castView(view, R.id.tvUpdataInfo, "field 'tvUpdataInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reason text view gets no listener; the activity only writes the failure reason into it.
    target.tv_reason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tv_reason'"), R.id.tv_reason, "field 'tv_reason'");
  }

  /**
   * Nulls the four view fields; listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    target.tvLookDetails = null;
    target.tvUpdataInfo = null;
    target.tv_reason = null;
  }
}
