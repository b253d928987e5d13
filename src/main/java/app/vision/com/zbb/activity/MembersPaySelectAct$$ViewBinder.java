/*
 * Connects a MembersPaySelectAct's views to its fields and click handling. bind looks up six views
 * by resource id in the given source and casts each one into the matching field. The close button,
 * the right-hand text and the pay row also get a debouncing listener that forwards the click to
 * the target's onViewClicked. unbind sets the same six fields back to null, so the activity may
 * only use them between bind and unbind.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MembersPaySelectAct$$ViewBinder<T extends MembersPaySelectAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the id is missing from the
    // source. The layout must therefore contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_finish_pay, "field 'iv_finish_pay' and method 'onViewClicked'");
    target.iv_finish_pay = finder.castView(view, R.id.iv_finish_pay, "field 'iv_finish_pay'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_config_pay_members, "field 'tv_config_pay_members'");
    target.tv_config_pay_members = finder.castView(view, R.id.tv_config_pay_members, "field 'tv_config_pay_members'");
    view = finder.findRequiredView(source, R.id.tv_config_pay_members_info, "field 'tv_config_pay_members_info'");
    target.tv_config_pay_members_info = finder.castView(view, R.id.tv_config_pay_members_info, "field 'tv_config_pay_members_info'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onViewClicked'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_vip, "field 'rv_vip'");
    target.rv_vip = finder.castView(view, R.id.rv_vip, "field 'rv_vip'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments any access to the views through the activity's fields throws a
    // NullPointerException.
    target.iv_finish_pay = null;
    target.tv_config_pay_members = null;
    target.tv_config_pay_members_info = null;
    target.tv_right = null;
    target.ll_pay = null;
    target.rv_vip = null;
  }
}
