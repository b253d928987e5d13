/*
 * Binds HomeActivity's two bottom-bar views to its fields by resource id and clears them on
 * unbind. findRequiredView makes a missing view fail at bind time, and the quoted text names the
 * field in that error.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
    target.bottom_ll = finder.castView(view, R.id.bottom_ll, "field 'bottom_ll'");
    view = finder.findRequiredView(source, R.id.bottom_rg, "field 'mRadioButtonRg'");
    target.mRadioButtonRg = finder.castView(view, R.id.bottom_rg, "field 'mRadioButtonRg'");
  }

  @Override public void unbind(T target) {
    target.bottom_ll = null;
    target.mRadioButtonRg = null;
  }
}
