/*
 * Connects the fragment's layout to its fields and its click handler. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. For five of the ids
 * it also attaches a listener that forwards clicks to target.onViewClicked. unbind clears the nine
 * view fields, so the fragment stops holding them after its view is destroyed.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeCFragment$$ViewBinder<T extends NewHomeCFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the inflated view, and castView fails when a
   * view has the wrong type; the quoted text names the field or method in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.banner = (MyBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.homeFragmentRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    target.homeSrl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
    target.rv_new = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_new, "field 'rv_new'"), R.id.rv_new, "field 'rv_new'");
    target.cv_home_new = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cv_home_new, "field 'cv_home_new'"), R.id.cv_home_new, "field 'cv_home_new'");
    // One local is reused for each clickable view because it is needed twice: once to cast into
    // the field and once to attach the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_case_more, "field 'tv_case_more' and method 'onViewClicked'");
    target.tv_case_more = (TextView) finder.castView(view, R.id.tv_case_more, "field 'tv_case_more'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a fast double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_mod_1, "field 'rl_mod_1' and method 'onViewClicked'");
    target.rl_mod_1 = (RelativeLayout) finder.castView(view, R.id.rl_mod_1, "field 'rl_mod_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_mod_2, "field 'rl_mod_2' and method 'onViewClicked'");
    target.rl_mod_2 = (RelativeLayout) finder.castView(view, R.id.rl_mod_2, "field 'rl_mod_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_mod_3, "field 'rl_mod_3' and method 'onViewClicked'");
    target.rl_mod_3 = (RelativeLayout) finder.castView(view, R.id.rl_mod_3, "field 'rl_mod_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_home has a click handler but no field, so only the listener is attached and unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tv_my_home, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView; it only nulls fields and leaves
   * the listeners on the views.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.homeFragmentRecycler = null;
    target.homeSrl = null;
    target.rv_new = null;
    target.cv_home_new = null;
    target.tv_case_more = null;
    target.rl_mod_1 = null;
    target.rl_mod_2 = null;
    target.rl_mod_3 = null;
  }
}
