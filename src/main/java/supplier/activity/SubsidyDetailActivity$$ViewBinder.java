/*
 * Binds the subsidy detail screen's views to the activity's fields by resource id, and routes taps
 * on the back image to the activity's click handler. unbind clears the same twelve fields that
 * bind fills.
 */
package supplier.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife looks up this companion class for SubsidyDetailActivity when the activity calls
 * ButterKnife.bind(this). The bound value T must be that activity or one of its subclasses.
 */
public class SubsidyDetailActivity$$ViewBinder<T extends SubsidyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted text names the
    // field and the method that needed the view, so the failure message can point to them.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener drops repeated taps that arrive close together, then passes the tap
    // to onViewClicked. onViewClicked tells the source apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is looked up the same way and cast to its declared type. castView fails
    // if the view in the layout is of a different class.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'");
    target.tv_idcard = finder.castView(view, R.id.tv_idcard, "field 'tv_idcard'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_file, "field 'tv_file'");
    target.tv_file = finder.castView(view, R.id.tv_file, "field 'tv_file'");
    view = finder.findRequiredView(source, R.id.rv_images, "field 'rv_images'");
    target.rv_images = finder.castView(view, R.id.rv_images, "field 'rv_images'");
    view = finder.findRequiredView(source, R.id.rv_images2, "field 'rv_images2'");
    target.rv_images2 = finder.castView(view, R.id.rv_images2, "field 'rv_images2'");
    view = finder.findRequiredView(source, R.id.rv_images3, "field 'rv_images3'");
    target.rv_images3 = finder.castView(view, R.id.rv_images3, "field 'rv_images3'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null means the activity keeps no view references after unbind. The
    // click listener set in bind stays on the view itself.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_status = null;
    target.tv_money = null;
    target.tv_idcard = null;
    target.tv_mobile = null;
    target.tv_address = null;
    target.tv_file = null;
    target.rv_images = null;
    target.rv_images2 = null;
    target.rv_images3 = null;
  }
}
