/*
 * Looks up each view that OrderServiceAct uses by its layout id inside the given source, casts it
 * and stores it in the matching field of the target; unbind clears those same fields.
 * findRequiredView fails with the quoted description when an id is missing, so every id listed
 * here must exist in the layout. Only iv_back gets a click handler, which forwards to the target's
 * onViewClicked. The view with id refresh is stored in the field refreshSpell.
 */
package app.vision.com.zbb.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderServiceAct$$ViewBinder<T extends OrderServiceAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshSpell'");
    target.refreshSpell = finder.castView(view, R.id.refresh, "field 'refreshSpell'");
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = finder.castView(view, R.id.ll_tab, "field 'll_tab'");
    view = finder.findRequiredView(source, R.id.tl_order_manage, "field 'tl_order_manage'");
    target.tl_order_manage = finder.castView(view, R.id.tl_order_manage, "field 'tl_order_manage'");
    view = finder.findRequiredView(source, R.id.tv_no_data_order, "field 'tv_no_data_order'");
    target.tv_no_data_order = finder.castView(view, R.id.tv_no_data_order, "field 'tv_no_data_order'");
    view = finder.findRequiredView(source, R.id.spell_group_recycler, "field 'spell_group_recycler'");
    target.spell_group_recycler = finder.castView(view, R.id.spell_group_recycler, "field 'spell_group_recycler'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference set in bind, so the target no longer holds the views after
    // unbinding.
    target.iv_back = null;
    target.tv_title = null;
    target.refreshSpell = null;
    target.ll_tab = null;
    target.tl_order_manage = null;
    target.tv_no_data_order = null;
    target.spell_group_recycler = null;
  }
}
