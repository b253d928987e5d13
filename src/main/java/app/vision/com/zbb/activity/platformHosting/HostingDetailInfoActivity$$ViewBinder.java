/*
 * Connects the hosting detail layout's views to HostingDetailInfoActivity's fields and its click
 * handler. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. tv_btn and iv_back also get debouncing listeners that both route to
 * onViewClicked, which tells them apart by view id. unbind clears the same fields, so it pairs
 * with a bind done earlier on the same target.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on the activity so its fields and onViewClicked can be set and called directly; they must
 * stay non-private for these assignments to compile.
 */
public class HostingDetailInfoActivity$$ViewBinder<T extends HostingDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find is followed at once by its cast, so the
    // pairs must stay together.
    View view;
    // The quoted text names the member that wanted the view, so a failed lookup or cast can say
    // which field it was for.
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'rl_reason'");
    target.rl_reason = finder.castView(view, R.id.rl_reason, "field 'rl_reason'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tvOrderNo, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tvOrderNo, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tvFws, "field 'tvFws'");
    target.tvFws = finder.castView(view, R.id.tvFws, "field 'tvFws'");
    view = finder.findRequiredView(source, R.id.tvYwlx, "field 'tvYwlx'");
    target.tvYwlx = finder.castView(view, R.id.tvYwlx, "field 'tvYwlx'");
    view = finder.findRequiredView(source, R.id.tvNameCus, "field 'tvNameCus'");
    target.tvNameCus = finder.castView(view, R.id.tvNameCus, "field 'tvNameCus'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvXq, "field 'tvXq'");
    target.tvXq = finder.castView(view, R.id.tvXq, "field 'tvXq'");
    view = finder.findRequiredView(source, R.id.tvZfy, "field 'tvZfy'");
    target.tvZfy = finder.castView(view, R.id.tvZfy, "field 'tvZfy'");
    view = finder.findRequiredView(source, R.id.tvLdfh, "field 'tvLdfh'");
    target.tvLdfh = finder.castView(view, R.id.tvLdfh, "field 'tvLdfh'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvHtfj, "field 'tvHtfj'");
    target.tvHtfj = finder.castView(view, R.id.tvHtfj, "field 'tvHtfj'");
    view = finder.findRequiredView(source, R.id.tvDownload, "field 'tvDownload'");
    target.tvDownload = finder.castView(view, R.id.tvDownload, "field 'tvDownload'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    // tv_btn is both a field and a click source, so its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = finder.castView(view, R.id.tv_btn, "field 'tv_btn'");
    // DebouncingOnClickListener filters rapid repeat taps, so one quick double tap on the
    // terminate button opens one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    // iv_back has no field on the activity; it is only looked up to attach the back click, which
    // onViewClicked turns into finish().
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind; the listeners on tv_btn and iv_back are left on the views.
    target.tvStatus = null;
    target.rl_reason = null;
    target.tvReason = null;
    target.tvOrderNo = null;
    target.tvFws = null;
    target.tvYwlx = null;
    target.tvNameCus = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvXq = null;
    target.tvZfy = null;
    target.tvLdfh = null;
    target.tvTime = null;
    target.tvHtfj = null;
    target.tvDownload = null;
    target.tvShare = null;
    target.tv_btn = null;
  }
}
