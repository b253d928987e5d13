/*
 * Wires the staff-profile screen's views into the fields of a StaffInfoAct instance and routes the
 * screen's tappable views to its single onViewClicked handler. bind looks up every view by
 * resource id inside source, casts it to the field's declared type and stores it. Where the id has
 * a click handler, it also attaches a listener that forwards the tapped view. unbind later clears
 * the same fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets one binder serve StaffInfoAct or any subclass of it, since it only
 * touches fields and the handler declared there.
 */
public class StaffInfoAct$$ViewBinder<T extends StaffInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for ids that need both a field and a listener, so the looked-up view can be cast
    // and then given its listener without a second lookup.
    View view;
    // findRequiredView fails at bind time when the id is absent from the inflated layout, and the
    // quoted description is the text that failure names. The same applies to each lookup below.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // ButterKnife's debouncing listener drops a repeat tap that arrives while a click is still
    // being handled. This keeps a double tap from, for example, finishing the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings, with no listener attached, for views that the activity only reads or
    // fills.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle' and method 'onViewClicked'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = finder.castView(finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'"), R.id.imgHead, "field 'imgHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'"), R.id.tvUserName, "field 'tvUserName'");
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
    target.tvSix = finder.castView(finder.findRequiredView(source, R.id.tvSix, "field 'tvSix'"), R.id.tvSix, "field 'tvSix'");
    view = finder.findRequiredView(source, R.id.sex_rl, "field 'sex_rl' and method 'onViewClicked'");
    target.sex_rl = finder.castView(view, R.id.sex_rl, "field 'sex_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirth = finder.castView(finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth'"), R.id.tvBirth, "field 'tvBirth'");
    view = finder.findRequiredView(source, R.id.layoutBirth, "field 'layoutBirth' and method 'onViewClicked'");
    target.layoutBirth = finder.castView(view, R.id.layoutBirth, "field 'layoutBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edQQ = finder.castView(finder.findRequiredView(source, R.id.edQQ, "field 'edQQ'"), R.id.edQQ, "field 'edQQ'");
    view = finder.findRequiredView(source, R.id.remark_rl, "field 'remark_rl' and method 'onViewClicked'");
    target.remark_rl = finder.castView(view, R.id.remark_rl, "field 'remark_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'"), R.id.tvRemark, "field 'tvRemark'");
    // This id gets a listener but no field, so it is looked up only to make the avatar row open
    // the picture flow in onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_user_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets all 17 bound fields to null. Listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvSix = null;
    target.sex_rl = null;
    target.tvBirth = null;
    target.layoutBirth = null;
    target.edQQ = null;
    target.remark_rl = null;
    target.tvRemark = null;
  }
}
