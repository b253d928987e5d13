/*
 * Wires NewVipCenterAct's view fields to its layout through ButterKnife. For each field, bind
 * looks up the required view by resource id in the source, casts it to the field's type and stores
 * it on the target. unbind sets every one of those fields back to null. Two of the views, the back
 * button and the right-hand title text, also get a debouncing click listener. That listener
 * forwards to the target's single onViewClicked handler, which tells the two views apart by id.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

public class NewVipCenterAct$$ViewBinder<T extends app.vision.com.zbb.activity.mine.NewVipCenterAct> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView name the field, and where
   * relevant the method, for ButterKnife's error message when an id is absent from the source or
   * the view's type does not match the field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener debounces rapid repeat taps before calling doClick, so a quick
    // double tap on back reaches onViewClicked only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // This uses the same handler as the back button, and onViewClicked switches on the view id to
    // tell the two apart.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.imghead, "field 'imghead'");
    target.imghead = finder.castView(view, R.id.imghead, "field 'imghead'");
    view = finder.findRequiredView(source, R.id.tvCompanyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tvCompanyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tvDot, "field 'tvDot'");
    target.tvDot = finder.castView(view, R.id.tvDot, "field 'tvDot'");
    view = finder.findRequiredView(source, R.id.tvDot_arrow, "field 'tvDot_arrow'");
    target.tvDot_arrow = finder.castView(view, R.id.tvDot_arrow, "field 'tvDot_arrow'");
    view = finder.findRequiredView(source, R.id.rl_progress, "field 'rl_progress'");
    target.rl_progress = finder.castView(view, R.id.rl_progress, "field 'rl_progress'");
    view = finder.findRequiredView(source, R.id.progreesBar, "field 'progreesBar'");
    target.progreesBar = finder.castView(view, R.id.progreesBar, "field 'progreesBar'");
    view = finder.findRequiredView(source, R.id.tvLV1, "field 'tvLV1'");
    target.tvLV1 = finder.castView(view, R.id.tvLV1, "field 'tvLV1'");
    view = finder.findRequiredView(source, R.id.tvLV1Name, "field 'tvLV1Name'");
    target.tvLV1Name = finder.castView(view, R.id.tvLV1Name, "field 'tvLV1Name'");
    view = finder.findRequiredView(source, R.id.tvLV2Name, "field 'tvLV2Name'");
    target.tvLV2Name = finder.castView(view, R.id.tvLV2Name, "field 'tvLV2Name'");
    view = finder.findRequiredView(source, R.id.tvLV2, "field 'tvLV2'");
    target.tvLV2 = finder.castView(view, R.id.tvLV2, "field 'tvLV2'");
    view = finder.findRequiredView(source, R.id.tvLV3, "field 'tvLV3'");
    target.tvLV3 = finder.castView(view, R.id.tvLV3, "field 'tvLV3'");
    view = finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'");
    target.scroolView = finder.castView(view, R.id.scroolView, "field 'scroolView'");
  }

  /**
   * Clears exactly the eighteen fields set in bind, so the activity stops holding references to
   * its views. The click listeners set on the two views are not removed here.
   */
  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.imghead = null;
    target.tvCompanyName = null;
    target.tvDot = null;
    target.tvDot_arrow = null;
    target.rl_progress = null;
    target.progreesBar = null;
    target.tvLV1 = null;
    target.tvLV1Name = null;
    target.tvLV2Name = null;
    target.tvLV2 = null;
    target.tvLV3 = null;
    target.scroolView = null;
  }
}
