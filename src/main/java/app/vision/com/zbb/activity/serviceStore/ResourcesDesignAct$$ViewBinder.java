/*
 * Connects ResourcesDesignAct to its layout. bind finds seven views by id, casts them and stores
 * them in the activity's fields. It attaches debouncing click listeners to the design-case row,
 * the design-soft row, the "more" text and the back button. Each listener calls onViewClicked,
 * which tells them apart by view id. The back button gets a listener but no field, and unbind
 * nulls the seven stored fields.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ResourcesDesignAct$$ViewBinder<T extends app.vision.com.zbb.activity.serviceStore.ResourcesDesignAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for each clickable view, so the same lookup feeds both castView and
    // setOnClickListener.
    View view;
    // findRequiredView fails if the id is missing from the layout, so every view here must exist;
    // castView then casts the view to the field's declared type.
    target.homeFragmentRecycler = finder.castView((View) finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    target.homeSrl = finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
    target.cv_home_baopin = finder.castView((View) finder.findRequiredView(source, R.id.cv_home_baopin, "field 'cv_home_baopin'"), R.id.cv_home_baopin, "field 'cv_home_baopin'");
    target.rv_hot = finder.castView((View) finder.findRequiredView(source, R.id.rv_hot, "field 'rv_hot'"), R.id.rv_hot, "field 'rv_hot'");
    view = finder.findRequiredView(source, R.id.ll_design_case, "field 'll_design_case' and method 'onViewClicked'");
    target.ll_design_case = finder.castView(view, R.id.ll_design_case, "field 'll_design_case'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_design_soft, "field 'll_design_soft' and method 'onViewClicked'");
    target.ll_design_soft = finder.castView(view, R.id.ll_design_soft, "field 'll_design_soft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resource_more, "field 'tv_resource_more' and method 'onViewClicked'");
    target.tv_resource_more = finder.castView(view, R.id.tv_resource_more, "field 'tv_resource_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on their views; only the field references are cleared here.
    target.homeFragmentRecycler = null;
    target.homeSrl = null;
    target.cv_home_baopin = null;
    target.rv_hot = null;
    target.ll_design_case = null;
    target.ll_design_soft = null;
    target.tv_resource_more = null;
  }
}
