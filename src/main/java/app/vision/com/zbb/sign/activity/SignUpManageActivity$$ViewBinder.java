/*
 * ButterKnife view binder for SignUpManageActivity. bind looks up each of six required views by id
 * in source and casts it into the matching field of target. unbind sets the same six fields back
 * to null, so bind and unbind must stay in step with the activity's fields.
 */
package app.vision.com.zbb.sign.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

public class SignUpManageActivity$$ViewBinder<T extends app.vision.com.zbb.sign.activity.SignUpManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in the message, if the id is missing from source.
    view = finder.findRequiredView(source, R.id.iv_finish_sign_up, "field 'ivFinishSignUp'");
    // castView casts the found view to the field's declared type, so a layout view of another type
    // fails here.
    target.ivFinishSignUp = finder.castView(view, R.id.iv_finish_sign_up, "field 'ivFinishSignUp'");
    view = finder.findRequiredView(source, R.id.tv_add_sign, "field 'tvAddSign'");
    target.tvAddSign = finder.castView(view, R.id.tv_add_sign, "field 'tvAddSign'");
    view = finder.findRequiredView(source, R.id.tv_screen_sign, "field 'tvScreenSign'");
    target.tvScreenSign = finder.castView(view, R.id.tv_screen_sign, "field 'tvScreenSign'");
    view = finder.findRequiredView(source, R.id.et_search_sign, "field 'etSearchSign'");
    target.etSearchSign = finder.castView(view, R.id.et_search_sign, "field 'etSearchSign'");
    view = finder.findRequiredView(source, R.id.iv_cancel_search_sign, "field 'ivCancelSearchSign'");
    target.ivCancelSearchSign = finder.castView(view, R.id.iv_cancel_search_sign, "field 'ivCancelSearchSign'");
    view = finder.findRequiredView(source, R.id.recycler_sign_table, "field 'recyclerSignTable'");
    target.recyclerSignTable = finder.castView(view, R.id.recycler_sign_table, "field 'recyclerSignTable'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field releases the activity's view references after unbinding.
    target.ivFinishSignUp = null;
    target.tvAddSign = null;
    target.tvScreenSign = null;
    target.etSearchSign = null;
    target.ivCancelSearchSign = null;
    target.recyclerSignTable = null;
  }
}
