/*
 * Binds the order payment screen's views into the matching fields of OrderPayActivity and clears
 * them again. The bind method looks up each of thirteen view ids in the source and assigns the
 * cast view to the same-named field. The unbind method nulls those same thirteen fields. Both run
 * through ButterKnife: bind when the activity calls ButterKnife.bind, unbind when it calls
 * ButterKnife.unbind.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

/**
 * ViewBinder for OrderPayActivity; T is bound to that activity or a subclass, so every field
 * written here must exist on it with a view type that matches the layout.
 */
public class OrderPayActivity$$ViewBinder<T extends app.vision.com.zbb.activity.order.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view, which fails with an exception naming the field if
   * the id is absent from the source, then casts it to the field's declared type. The whole bind
   * therefore stops on the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btn_left_back'");
    target.btn_left_back = finder.castView(view, R.id.btn_left_back, "field 'btn_left_back'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = finder.castView(view, R.id.tv_amount, "field 'tv_amount'");
    view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo'");
    target.tv_orderNo = finder.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'");
    view = finder.findRequiredView(source, R.id.tv_orderTime, "field 'tv_orderTime'");
    target.tv_orderTime = finder.castView(view, R.id.tv_orderTime, "field 'tv_orderTime'");
    view = finder.findRequiredView(source, R.id.rl_wx_sel, "field 'rl_wx_sel'");
    target.rl_wx_sel = finder.castView(view, R.id.rl_wx_sel, "field 'rl_wx_sel'");
    view = finder.findRequiredView(source, R.id.rl_ysf_sel, "field 'rl_ysf_sel'");
    target.rl_ysf_sel = finder.castView(view, R.id.rl_ysf_sel, "field 'rl_ysf_sel'");
    view = finder.findRequiredView(source, R.id.tv_wx_sel, "field 'tv_wx_sel'");
    target.tv_wx_sel = finder.castView(view, R.id.tv_wx_sel, "field 'tv_wx_sel'");
    view = finder.findRequiredView(source, R.id.rl_ye_sel, "field 'rl_ye_sel'");
    target.rl_ye_sel = finder.castView(view, R.id.rl_ye_sel, "field 'rl_ye_sel'");
    view = finder.findRequiredView(source, R.id.tv_ye_sel, "field 'tv_ye_sel'");
    target.tv_ye_sel = finder.castView(view, R.id.tv_ye_sel, "field 'tv_ye_sel'");
    view = finder.findRequiredView(source, R.id.tv_ysf_sel, "field 'tv_ysf_sel'");
    target.tv_ysf_sel = finder.castView(view, R.id.tv_ysf_sel, "field 'tv_ysf_sel'");
    view = finder.findRequiredView(source, R.id.tv_btn_confirm, "field 'tv_btn_confirm'");
    target.tv_btn_confirm = finder.castView(view, R.id.tv_btn_confirm, "field 'tv_btn_confirm'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.ll_orderinfo, "field 'll_orderinfo'");
    target.ll_orderinfo = finder.castView(view, R.id.ll_orderinfo, "field 'll_orderinfo'");
  }

  /**
   * Drops every reference set in bind so the activity no longer holds the views after it is torn
   * down.
   */
  @Override public void unbind(T target) {
    target.btn_left_back = null;
    target.tv_amount = null;
    target.tv_orderNo = null;
    target.tv_orderTime = null;
    target.rl_wx_sel = null;
    target.rl_ysf_sel = null;
    target.tv_wx_sel = null;
    target.rl_ye_sel = null;
    target.tv_ye_sel = null;
    target.tv_ysf_sel = null;
    target.tv_btn_confirm = null;
    target.tv_type_name = null;
    target.ll_orderinfo = null;
  }
}
