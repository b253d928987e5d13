/*
 * Connects TabOrderFragment's package-visible view fields to the views of an inflated layout, and
 * clears them again. bind looks up each of 23 ids under the source, casts each view to the
 * declared type of its field and stores it on the target. unbind sets the same 23 fields back to
 * null. The fragment reaches both methods through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields hold views only between those two calls.
 */
package app.vision.com.zbb.fragment;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

/**
 * T is bounded by TabOrderFragment so the assignments below can write its fields directly; those
 * fields are package-private, and this class is in the same package.
 */
public class TabOrderFragment$$ViewBinder<T extends TabOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.rl_cur_material, "field 'rl_cur_material'");
    // castView infers the target type from the field being assigned, so a view whose class does
    // not match the field's type fails here, naming the field, instead of failing at first use.
    target.rl_cur_material = finder.castView(view, R.id.rl_cur_material, "field 'rl_cur_material'");
    view = finder.findRequiredView(source, R.id.no_material, "field 'no_material'");
    target.no_material = finder.castView(view, R.id.no_material, "field 'no_material'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan'");
    target.iv_scan = finder.castView(view, R.id.iv_scan, "field 'iv_scan'");
    view = finder.findRequiredView(source, R.id.alter_materail, "field 'alter_materail'");
    target.alter_materail = finder.castView(view, R.id.alter_materail, "field 'alter_materail'");
    view = finder.findRequiredView(source, R.id.ll_filt, "field 'll_filt'");
    target.ll_filt = finder.castView(view, R.id.ll_filt, "field 'll_filt'");
    view = finder.findRequiredView(source, R.id.tv_filt, "field 'tv_filt'");
    target.tv_filt = finder.castView(view, R.id.tv_filt, "field 'tv_filt'");
    view = finder.findRequiredView(source, R.id.iv_filt, "field 'iv_filt'");
    target.iv_filt = finder.castView(view, R.id.iv_filt, "field 'iv_filt'");
    view = finder.findRequiredView(source, R.id.iv_scan_float, "field 'iv_scan_float'");
    target.iv_scan_float = finder.castView(view, R.id.iv_scan_float, "field 'iv_scan_float'");
    view = finder.findRequiredView(source, R.id.rl_cur_material_float, "field 'rl_cur_material_float'");
    target.rl_cur_material_float = finder.castView(view, R.id.rl_cur_material_float, "field 'rl_cur_material_float'");
    view = finder.findRequiredView(source, R.id.tv_hint_float, "field 'tv_hint_float'");
    target.tv_hint_float = finder.castView(view, R.id.tv_hint_float, "field 'tv_hint_float'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv_material_name, "field 'tv_material_name'");
    target.tv_material_name = finder.castView(view, R.id.tv_material_name, "field 'tv_material_name'");
    view = finder.findRequiredView(source, R.id.ll_filt_cur, "field 'll_filt_cur'");
    target.ll_filt_cur = finder.castView(view, R.id.ll_filt_cur, "field 'll_filt_cur'");
    view = finder.findRequiredView(source, R.id.tv_filt_cur, "field 'tv_filt_cur'");
    target.tv_filt_cur = finder.castView(view, R.id.tv_filt_cur, "field 'tv_filt_cur'");
    view = finder.findRequiredView(source, R.id.iv_filt_cur, "field 'iv_filt_cur'");
    target.iv_filt_cur = finder.castView(view, R.id.iv_filt_cur, "field 'iv_filt_cur'");
    view = finder.findRequiredView(source, R.id.filt_recycler_cur, "field 'filt_recycler_cur'");
    target.filt_recycler_cur = finder.castView(view, R.id.filt_recycler_cur, "field 'filt_recycler_cur'");
    // The id main_left_rv is stored in mLeftRvRecyclerView; this is the only pair whose id and
    // field names differ.
    view = finder.findRequiredView(source, R.id.main_left_rv, "field 'mLeftRvRecyclerView'");
    target.mLeftRvRecyclerView = finder.castView(view, R.id.main_left_rv, "field 'mLeftRvRecyclerView'");
    view = finder.findRequiredView(source, R.id.rc_layout, "field 'rc_layout'");
    target.rc_layout = finder.castView(view, R.id.rc_layout, "field 'rc_layout'");
    view = finder.findRequiredView(source, R.id.goodsListview, "field 'goodsListview'");
    target.goodsListview = finder.castView(view, R.id.goodsListview, "field 'goodsListview'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.noChoiceHint, "field 'noChoiceHint'");
    target.noChoiceHint = finder.castView(view, R.id.noChoiceHint, "field 'noChoiceHint'");
    view = finder.findRequiredView(source, R.id.filt_recycler, "field 'filt_recycler'");
    target.filt_recycler = finder.castView(view, R.id.filt_recycler, "field 'filt_recycler'");
    view = finder.findRequiredView(source, R.id.material_recycler, "field 'material_recycler'");
    target.material_recycler = finder.castView(view, R.id.material_recycler, "field 'material_recycler'");
  }

  @Override
  public void unbind(T target) {
    target.rl_cur_material = null;
    target.no_material = null;
    target.iv_scan = null;
    target.alter_materail = null;
    target.ll_filt = null;
    target.tv_filt = null;
    target.iv_filt = null;
    target.iv_scan_float = null;
    target.rl_cur_material_float = null;
    target.tv_hint_float = null;
    target.tv_hint = null;
    target.tv_material_name = null;
    target.ll_filt_cur = null;
    target.tv_filt_cur = null;
    target.iv_filt_cur = null;
    target.filt_recycler_cur = null;
    target.mLeftRvRecyclerView = null;
    target.rc_layout = null;
    target.goodsListview = null;
    target.scrollview = null;
    target.noChoiceHint = null;
    target.filt_recycler = null;
    target.material_recycler = null;
  }
}
