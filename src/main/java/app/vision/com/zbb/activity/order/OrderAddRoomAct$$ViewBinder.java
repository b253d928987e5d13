/*
 * Connects the view fields of OrderAddRoomAct to the inflated layout, and later releases them.
 * bind looks up each view by resource id through the Finder, casts it to the field's type and
 * assigns it to the target. The quoted string names the field for error messages. Every view here
 * is required, so a layout that lacks one of these ids fails during binding rather than leaving a
 * null field. unbind sets the same twelve fields back to null.
 */
package app.vision.com.zbb.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

public class OrderAddRoomAct$$ViewBinder<T extends OrderAddRoomAct> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the object the views are searched in; for ButterKnife.bind(this) on an activity it
   * is the activity itself, the same object as target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is passed straight to
    // castView with the same id and field name.
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack'");
    target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");

    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    view = finder.findRequiredView(source, R.id.mode_type_ll, "field 'mode_type_ll'");
    target.mode_type_ll = (AutoLinearLayout) finder.castView(view, R.id.mode_type_ll, "field 'mode_type_ll'");

    view = finder.findRequiredView(source, R.id.mode_type_1, "field 'mode_type_1'");
    target.mode_type_1 = (TextView) finder.castView(view, R.id.mode_type_1, "field 'mode_type_1'");

    view = finder.findRequiredView(source, R.id.mode_type_2, "field 'mode_type_2'");
    target.mode_type_2 = (TextView) finder.castView(view, R.id.mode_type_2, "field 'mode_type_2'");

    view = finder.findRequiredView(source, R.id.mode_type_3, "field 'mode_type_3'");
    target.mode_type_3 = (TextView) finder.castView(view, R.id.mode_type_3, "field 'mode_type_3'");

    view = finder.findRequiredView(source, R.id.mode_ind_1, "field 'mode_ind_1'");
    target.mode_ind_1 = (ImageView) finder.castView(view, R.id.mode_ind_1, "field 'mode_ind_1'");

    view = finder.findRequiredView(source, R.id.mode_ind_2, "field 'mode_ind_2'");
    target.mode_ind_2 = (ImageView) finder.castView(view, R.id.mode_ind_2, "field 'mode_ind_2'");

    view = finder.findRequiredView(source, R.id.mode_ind_3, "field 'mode_ind_3'");
    target.mode_ind_3 = (ImageView) finder.castView(view, R.id.mode_ind_3, "field 'mode_ind_3'");

    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'll_confirm'");
    target.ll_confirm = (AutoLinearLayout) finder.castView(view, R.id.ll_confirm, "field 'll_confirm'");

    view = finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'");
    target.imgNoRecord = (ImageView) finder.castView(view, R.id.imgNoRecord, "field 'imgNoRecord'");

    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    // castView checks the found view against the field's type, so binding an id to a different
    // view class fails at this point rather than later.
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * After this the activity's view fields are null, so no listener or runnable may touch them
   * afterwards.
   */
  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.mode_type_ll = null;
    target.mode_type_1 = null;
    target.mode_type_2 = null;
    target.mode_type_3 = null;
    target.mode_ind_1 = null;
    target.mode_ind_2 = null;
    target.mode_ind_3 = null;
    target.ll_confirm = null;
    target.imgNoRecord = null;
    target.recycler = null;
  }
}
