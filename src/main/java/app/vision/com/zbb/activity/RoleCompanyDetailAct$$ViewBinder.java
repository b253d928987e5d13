/*
 * Connects RoleCompanyDetailAct's layout views to its fields and its click handler through
 * ButterKnife. bind looks up each view by id inside source, casts it to the field's declared type
 * and assigns it on target. Six of the views (back, more cases, more team, see more, call and
 * customer service) also get a click listener, and every one of those listeners forwards to the
 * single target.onViewClicked. unbind sets every assigned field back to null, so the activity must
 * not touch these fields after unbind has run.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife selects this binder for RoleCompanyDetailAct when ButterKnife.bind(this) runs in the
 * activity's onCreate. T may be a subclass, so the casts here are checked only against the view
 * types, not the exact activity class.
 */
public class RoleCompanyDetailAct$$ViewBinder<T extends RoleCompanyDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Needs the content view to be inflated already, because every lookup is required and fails if
   * its id is absent from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as scratch for each clickable view, so the same found instance can be both cast into
    // the field and given a listener, without a second lookup.
    View view;
    // findRequiredView throws when the id is missing and puts the description string into its
    // error message. The 'and method' wording names the click binding that depends on this view as
    // well.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    // castView fails with its own description when the found view is not an ImageView, which keeps
    // a layout/field type mismatch from surfacing later as a ClassCastException.
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener ignores further clicks until it has reset itself on the main
    // thread, so a fast double tap runs onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives the clicked view, and onViewClicked tells the six sources
        // apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in a single expression and never touch the
    // shared view variable.
    target.banner = (MyBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.iv_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'"), R.id.iv_head, "field 'iv_head'");
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_cases = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cases, "field 'tv_cases'"), R.id.tv_cases, "field 'tv_cases'");
    target.tv_sites = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sites, "field 'tv_sites'"), R.id.tv_sites, "field 'tv_sites'");
    target.tv_years = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_years, "field 'tv_years'"), R.id.tv_years, "field 'tv_years'");
    target.tv_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
    target.tv_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
    target.tv_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
    target.tv_introduce = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tv_introduce'"), R.id.tv_introduce, "field 'tv_introduce'");
    target.ll_introduce_nodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_introduce_nodata, "field 'll_introduce_nodata'"), R.id.ll_introduce_nodata, "field 'll_introduce_nodata'");
    target.ll_certificate_nodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_certificate_nodata, "field 'll_certificate_nodata'"), R.id.ll_certificate_nodata, "field 'll_certificate_nodata'");
    target.ll_case_nodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_case_nodata, "field 'll_case_nodata'"), R.id.ll_case_nodata, "field 'll_case_nodata'");
    target.ll_team_nodata = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_team_nodata, "field 'll_team_nodata'"), R.id.ll_team_nodata, "field 'll_team_nodata'");
    // Same pattern as the back button: look up once, cast into the field, then attach a debounced
    // listener that forwards to onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_more_case, "field 'tv_more_case' and method 'onViewClicked'");
    target.tv_more_case = (TextView) finder.castView(view, R.id.tv_more_case, "field 'tv_more_case'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more_team, "field 'tv_more_team' and method 'onViewClicked'");
    target.tv_more_team = (TextView) finder.castView(view, R.id.tv_more_team, "field 'tv_more_team'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'onViewClicked'");
    target.tv_see_more = (TextView) finder.castView(view, R.id.tv_see_more, "field 'tv_see_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id (homeSrl vs home_srl), and the description strings name
    // the field, not the id.
    target.homeSrl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
    target.ll_evaluation = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_evaluation, "field 'll_evaluation'"), R.id.ll_evaluation, "field 'll_evaluation'");
    target.recycler_case = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_case, "field 'recycler_case'"), R.id.recycler_case, "field 'recycler_case'");
    target.recycler_certificate = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_certificate, "field 'recycler_certificate'"), R.id.recycler_certificate, "field 'recycler_certificate'");
    target.recycler_team = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_team, "field 'recycler_team'"), R.id.recycler_team, "field 'recycler_team'");
    // tv_call and tv_kefu are the last two clickable views; the listener code is identical, only
    // the id decides the branch in onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onViewClicked'");
    target.tv_call = (TextView) finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'onViewClicked'");
    target.tv_kefu = (TextView) finder.castView(view, R.id.tv_kefu, "field 'tv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy. It only drops the activity's
   * references to its views; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.banner = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_cases = null;
    target.tv_sites = null;
    target.tv_years = null;
    target.tv_phone = null;
    target.tv_num = null;
    target.tv_address = null;
    target.tv_introduce = null;
    target.ll_introduce_nodata = null;
    target.ll_certificate_nodata = null;
    target.ll_case_nodata = null;
    target.ll_team_nodata = null;
    target.tv_more_case = null;
    target.tv_more_team = null;
    target.tv_see_more = null;
    target.homeSrl = null;
    target.ll_evaluation = null;
    target.recycler_case = null;
    target.recycler_certificate = null;
    target.recycler_team = null;
    target.tv_call = null;
    target.tv_kefu = null;
  }
}
