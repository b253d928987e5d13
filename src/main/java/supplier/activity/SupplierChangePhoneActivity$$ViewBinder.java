/*
 * Binds the change-phone screen's views to the activity's fields by resource id. It sends taps on
 * the back button, the code button, and the confirm button to the activity's single click handler.
 * unbind clears the seven fields that bind fills.
 */
package supplier.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SupplierChangePhoneActivity$$ViewBinder<T extends SupplierChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field and method in its message, when the layout lacks
    // this id. The back button is both stored in a field and wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener ignores repeated taps that come close together before it calls
    // onViewClicked. That method branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
    target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
    view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne'");
    target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
    // The code button gets its own listener. The activity also turns its clickability off while
    // the resend countdown runs.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the confirm button also go to onViewClicked. There the entered code is checked
    // before the presenter is called.
    view = finder.findRequiredView(source, R.id.tv_config, "field 'tv_config' and method 'onViewClicked'");
    target.tv_config = finder.castView(view, R.id.tv_config, "field 'tv_config'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity holds no view references. The listeners stay attached to the
    // views.
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.edCode = null;
    target.imgCanceOne = null;
    target.tv_code = null;
    target.tv_config = null;
  }
}
