/*
 * Connects NetworkInformationSubmitActivity's view fields to the views of an inflated layout and
 * sends clicks back to it. bind looks up each view by resource id in source through the Finder,
 * casts it to the field's declared type and stores it on the target. Five of the views (the two
 * account tabs, tvBack, tvSubmit and btn_left_back) also get a click listener that forwards to
 * target.onViewClicked, which tells them apart by view id. unbind clears each field that bind set,
 * so the target no longer holds the views.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic in T so the same binder serves subclasses of the activity; it writes straight into the
 * target's fields, so those fields must keep package access and this class must stay in the same
 * package.
 */
public class NetworkInformationSubmitActivity$$ViewBinder<T extends NetworkInformationSubmitActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an exception whose message includes the quoted description. castView fails the same way
   * if a view's class does not fit the field type. Each listener is attached to the view found
   * just before it, held in the reused local variable view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    view = finder.findRequiredView(source, R.id.line_private, "field 'linePrivate'");
    // No castView here because the field is declared as a plain View.
    target.linePrivate = view;
    view = finder.findRequiredView(source, R.id.ll_privite, "field 'llPrivite' and method 'onViewClicked'");
    target.llPrivite = finder.castView(view, R.id.ll_privite, "field 'llPrivite'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable task posted
    // after the first click has run, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity's switch on view id decides the
        // action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tvPublic'");
    target.tvPublic = finder.castView(view, R.id.tv_public, "field 'tvPublic'");
    view = finder.findRequiredView(source, R.id.line_public, "field 'linePublic'");
    target.linePublic = view;
    view = finder.findRequiredView(source, R.id.ll_public, "field 'llPublic' and method 'onViewClicked'");
    target.llPublic = finder.castView(view, R.id.ll_public, "field 'llPublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.edit_1, "field 'edit1'");
    target.edit1 = finder.castView(view, R.id.edit_1, "field 'edit1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.edit_2, "field 'edit2'");
    target.edit2 = finder.castView(view, R.id.edit_2, "field 'edit2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.edit_3, "field 'edit3'");
    target.edit3 = finder.castView(view, R.id.edit_3, "field 'edit3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.edit_4, "field 'edit4'");
    target.edit4 = finder.castView(view, R.id.edit_4, "field 'edit4'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit's handler leads to validation and the network request, so the debouncing here also
    // helps keep a double tap from sending two submissions.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btn_left_back' and method 'onViewClicked'");
    target.btn_left_back = finder.castView(view, R.id.btn_left_back, "field 'btn_left_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two content containers are bound last; the activity toggles their visibility to show one
    // account form at a time.
    view = finder.findRequiredView(source, R.id.ll_content_private, "field 'llContentPrivate'");
    target.llContentPrivate = finder.castView(view, R.id.ll_content_private, "field 'llContentPrivate'");
    view = finder.findRequiredView(source, R.id.tv_1_public, "field 'tv1Public'");
    target.tv1Public = finder.castView(view, R.id.tv_1_public, "field 'tv1Public'");
    view = finder.findRequiredView(source, R.id.edit_1_public, "field 'edit1Public'");
    target.edit1Public = finder.castView(view, R.id.edit_1_public, "field 'edit1Public'");
    view = finder.findRequiredView(source, R.id.tv_2_public, "field 'tv2Public'");
    target.tv2Public = finder.castView(view, R.id.tv_2_public, "field 'tv2Public'");
    view = finder.findRequiredView(source, R.id.edit_2_public, "field 'edit2Public'");
    target.edit2Public = finder.castView(view, R.id.edit_2_public, "field 'edit2Public'");
    view = finder.findRequiredView(source, R.id.tv_3_public, "field 'tv3Public'");
    target.tv3Public = finder.castView(view, R.id.tv_3_public, "field 'tv3Public'");
    view = finder.findRequiredView(source, R.id.edit_3_public, "field 'edit3Public'");
    target.edit3Public = finder.castView(view, R.id.edit_3_public, "field 'edit3Public'");
    view = finder.findRequiredView(source, R.id.tv_4_public, "field 'tv4Public'");
    target.tv4Public = finder.castView(view, R.id.tv_4_public, "field 'tv4Public'");
    view = finder.findRequiredView(source, R.id.edit_4_public, "field 'edit4Public'");
    target.edit4Public = finder.castView(view, R.id.edit_4_public, "field 'edit4Public'");
    view = finder.findRequiredView(source, R.id.ll_content_public, "field 'llContentPublic'");
    target.llContentPublic = finder.castView(view, R.id.ll_content_public, "field 'llContentPublic'");
  }

  /**
   * Only the field references are cleared here; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPrivate = null;
    target.linePrivate = null;
    target.llPrivite = null;
    target.tvPublic = null;
    target.linePublic = null;
    target.llPublic = null;
    target.tv1 = null;
    target.edit1 = null;
    target.tv2 = null;
    target.edit2 = null;
    target.tv3 = null;
    target.edit3 = null;
    target.tv4 = null;
    target.edit4 = null;
    target.tvBack = null;
    target.tvSubmit = null;
    target.btn_left_back = null;
    target.llContentPrivate = null;
    target.tv1Public = null;
    target.edit1Public = null;
    target.tv2Public = null;
    target.edit2Public = null;
    target.tv3Public = null;
    target.edit3Public = null;
    target.tv4Public = null;
    target.edit4Public = null;
    target.llContentPublic = null;
  }
}
