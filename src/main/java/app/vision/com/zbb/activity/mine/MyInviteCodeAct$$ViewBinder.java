/*
 * Connects MyInviteCodeAct to its layout. bind looks up the back button and the title text by
 * resource id and stores them in the activity's fields. It routes clicks on the back button and
 * the save area to onViewClicked. unbind clears the two fields.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyInviteCodeAct$$ViewBinder<T extends MyInviteCodeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when this id is absent from the layout,
    // so the layout and the fields must stay in step.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The save area gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layoutSave, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
  }
}
