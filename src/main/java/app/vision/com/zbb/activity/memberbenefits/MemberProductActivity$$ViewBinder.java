/*
 * Binds MemberProductActivity's list, refresh layout, back button, title and banner by resource
 * id, and clears them again on unbind. Each lookup stands on its own, so their order does not
 * matter. As in the activity center binder, a missing id fails in findRequiredView.
 */
package app.vision.com.zbb.activity.memberbenefits;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberProductActivity$$ViewBinder<T extends app.vision.com.zbb.activity.memberbenefits.MemberProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rvContainer = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rvContainer'"), R.id.rv_container, "field 'rvContainer'");
    target.smartRefresh = finder.castView(finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'");
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // Only the back button gets a listener, and it is debounced so rapid taps call onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is nulled here, so the activity must not touch these views
    // after unbind.
    target.rvContainer = null;
    target.smartRefresh = null;
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.banner = null;
  }
}
