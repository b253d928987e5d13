/*
 * Looks up each view of the worker details screen by id, stores it in the matching field of the
 * target activity, and routes clicks on the back, certificate, chat and call views to the target's
 * onViewClicked. bind must run once the layout is in place so every lookup finds its view. unbind
 * clears each field that bind set, so the activity keeps no view references after it ends.
 * ButterKnife.bind and ButterKnife.unbind in the activity drive these two calls.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WorkersDetailsAct$$ViewBinder<T extends WorkersDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the id is absent from the source, the finder fails with the
    // quoted text naming the field. A layout change that drops one of these views therefore breaks
    // binding at once instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onViewClicked only once. All four clickable views share that one
    // method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tv_remarks'");
    target.tv_remarks = finder.castView(view, R.id.tv_remarks, "field 'tv_remarks'");
    view = finder.findRequiredView(source, R.id.iv_cir, "field 'iv_cir' and method 'onViewClicked'");
    target.iv_cir = finder.castView(view, R.id.iv_cir, "field 'iv_cir'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_works, "field 'tv_works'");
    target.tv_works = finder.castView(view, R.id.tv_works, "field 'tv_works'");
    view = finder.findRequiredView(source, R.id.tv_services, "field 'tv_services'");
    target.tv_services = finder.castView(view, R.id.tv_services, "field 'tv_services'");
    view = finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.imgHead, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_years, "field 'tv_years'");
    target.tv_years = finder.castView(view, R.id.tv_years, "field 'tv_years'");
    view = finder.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onViewClicked'");
    target.imgChat = finder.castView(view, R.id.imgChat, "field 'imgChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'");
    target.homeSrl = finder.castView(view, R.id.home_srl, "field 'homeSrl'");
    view = finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    target.homeFragmentRecycler = finder.castView(view, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
    view = finder.findRequiredView(source, R.id.recycler_case, "field 'recycler_case'");
    target.recycler_case = finder.castView(view, R.id.recycler_case, "field 'recycler_case'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fourteen fields that bind set, in the same order, so the destroyed activity
    // holds no references to its old views.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_remarks = null;
    target.iv_cir = null;
    target.tv_works = null;
    target.tv_services = null;
    target.imgHead = null;
    target.tvName = null;
    target.tv_years = null;
    target.imgChat = null;
    target.imgCall = null;
    target.homeSrl = null;
    target.homeFragmentRecycler = null;
    target.recycler_case = null;
  }
}
