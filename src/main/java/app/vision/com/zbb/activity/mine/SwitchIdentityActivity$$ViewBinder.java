/*
 * Looks up the seven views SwitchIdentityActivity uses and stores them in its fields, wiring the
 * change and back views to onViewClicked(View); unbind sets every one of those fields back to
 * null.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SwitchIdentityActivity$$ViewBinder<T extends app.vision.com.zbb.activity.mine.SwitchIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, quoting its description string, when the id is missing from the layout,
    // so activity_switch_identity must provide all seven ids.
    view = finder.findRequiredView(source, R.id.view_line_identity, "field 'viewLineIdentity'");
    // The field is typed View, so the found view is stored as is; the other fields go through
    // castView, which fails if the view's class differs from the field type.
    target.viewLineIdentity = view;
    view = finder.findRequiredView(source, R.id.iv_switch_identity_img, "field 'ivSwitchIdentityImg'");
    target.ivSwitchIdentityImg = finder.castView(view, R.id.iv_switch_identity_img, "field 'ivSwitchIdentityImg'");
    view = finder.findRequiredView(source, R.id.tv_switch_identity_text, "field 'tvSwitchIdentityText'");
    target.tvSwitchIdentityText = finder.castView(view, R.id.tv_switch_identity_text, "field 'tvSwitchIdentityText'");
    view = finder.findRequiredView(source, R.id.tv_switch_identity_identity, "field 'tvSwitchIdentityIdentity'");
    target.tvSwitchIdentityIdentity = finder.castView(view, R.id.tv_switch_identity_identity, "field 'tvSwitchIdentityIdentity'");
    view = finder.findRequiredView(source, R.id.tv_switch_identity_change, "field 'tvSwitchIdentityChange' and method 'onViewClicked'");
    target.tvSwitchIdentityChange = finder.castView(view, R.id.tv_switch_identity_change, "field 'tvSwitchIdentityChange'");
    // The debouncing listener ignores repeat clicks within one frame, so a double tap toggles the
    // mode once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardview_identity_one, "field 'cardviewIdentityOne'");
    target.cardviewIdentityOne = finder.castView(view, R.id.cardview_identity_one, "field 'cardviewIdentityOne'");
    view = finder.findRequiredView(source, R.id.tv_switch_identity_back, "field 'tvSwitchIdentityBack' and method 'onViewClicked'");
    target.tvSwitchIdentityBack = finder.castView(view, R.id.tv_switch_identity_back, "field 'tvSwitchIdentityBack'");
    // Back shares the same handler; onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewLineIdentity = null;
    target.ivSwitchIdentityImg = null;
    target.tvSwitchIdentityText = null;
    target.tvSwitchIdentityIdentity = null;
    target.tvSwitchIdentityChange = null;
    target.cardviewIdentityOne = null;
    target.tvSwitchIdentityBack = null;
  }
}
