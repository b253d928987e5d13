/*
 * Wires ServiceFragment's view fields for ButterKnife. bind finds each of five views by id in
 * source, casts it to the field's type and assigns it. unbind sets those same five fields back to
 * null. The fields are valid only between ServiceFragment's bind call after inflation and its
 * unbind call in onDestroyView.
 */
package app.vision.com.zbb.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws, naming the quoted field, if the id is missing from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    target.homeFragmentRecycler = finder.castView(view, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    view = finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'");
    target.homeSrl = finder.castView(view, R.id.home_srl, "field 'homeSrl'");
    view = finder.findRequiredView(source, R.id.cv_home_baopin, "field 'cv_home_baopin'");
    target.cv_home_baopin = finder.castView(view, R.id.cv_home_baopin, "field 'cv_home_baopin'");
    view = finder.findRequiredView(source, R.id.rv_hot, "field 'rv_hot'");
    target.rv_hot = finder.castView(view, R.id.rv_hot, "field 'rv_hot'");
    view = finder.findRequiredView(source, R.id.tl_reflex, "field 'tabReflex'");
    target.tabReflex = finder.castView(view, R.id.tl_reflex, "field 'tabReflex'");
  }

  @Override
  public void unbind(T target) {
    target.homeFragmentRecycler = null;
    target.homeSrl = null;
    target.cv_home_baopin = null;
    target.rv_hot = null;
    target.tabReflex = null;
  }
}
