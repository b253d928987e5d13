/*
 * Connects PassWordAct's widget fields to views in the activity's layout and sends taps on five of
 * them to the activity's single onViewClicked handler. bind must run after the layout is in place,
 * because each lookup is by resource id inside source. unbind clears every field that bind set.
 * Each description string passed to the finder appears in the error raised when a view is missing
 * or has the wrong type.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * The class is typed on T, so subclasses of PassWordAct reuse the same field writes. The fields
 * must be non-private for these direct assignments to compile.
 */
public class PassWordAct$$ViewBinder<T extends PassWordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in the shared local so that the same instance gets both the field cast and
    // the click listener. findRequiredView fails immediately if btn_left_back is not in the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener filters repeated taps in quick succession, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one nested call. The cast fails if the
    // view type in the layout differs from the field's declared type.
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
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.edOldPassword = finder.castView(finder.findRequiredView(source, R.id.edOldPassword, "field 'edOldPassword'"), R.id.edOldPassword, "field 'edOldPassword'");
    target.edNewPassword = finder.castView(finder.findRequiredView(source, R.id.edNewPassword, "field 'edNewPassword'"), R.id.edNewPassword, "field 'edNewPassword'");
    target.edSurePassword = finder.castView(finder.findRequiredView(source, R.id.edSurePassword, "field 'edSurePassword'"), R.id.edSurePassword, "field 'edSurePassword'");
    // layoutSave is the save row, and tapping it starts password validation in onViewClicked.
    view = finder.findRequiredView(source, R.id.layoutSave, "field 'layoutSave' and method 'onViewClicked'");
    target.layoutSave = finder.castView(view, R.id.layoutSave, "field 'layoutSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three clear icons go through the same handler, which tells them apart by id and empties
    // the matching input.
    view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne' and method 'onViewClicked'");
    target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCanceTwo, "field 'imgCanceTwo' and method 'onViewClicked'");
    target.imgCanceTwo = finder.castView(view, R.id.imgCanceTwo, "field 'imgCanceTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCanceThree, "field 'imgCanceThree' and method 'onViewClicked'");
    target.imgCanceThree = finder.castView(view, R.id.imgCanceThree, "field 'imgCanceThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row containers get no listener. The activity only recolours their backgrounds when
    // focus changes.
    target.ll_newPassword = finder.castView(finder.findRequiredView(source, R.id.ll_newPassword, "field 'll_newPassword'"), R.id.ll_newPassword, "field 'll_newPassword'");
    target.ll_OldPassword = finder.castView(finder.findRequiredView(source, R.id.ll_OldPassword, "field 'll_OldPassword'"), R.id.ll_OldPassword, "field 'll_OldPassword'");
    target.ll_surePassword = finder.castView(finder.findRequiredView(source, R.id.ll_surePassword, "field 'll_surePassword'"), R.id.ll_surePassword, "field 'll_surePassword'");
  }

  /**
   * Nulls exactly the sixteen fields that bind assigned. The click listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.edOldPassword = null;
    target.edNewPassword = null;
    target.edSurePassword = null;
    target.layoutSave = null;
    target.imgCanceOne = null;
    target.imgCanceTwo = null;
    target.imgCanceThree = null;
    target.ll_newPassword = null;
    target.ll_OldPassword = null;
    target.ll_surePassword = null;
  }
}
