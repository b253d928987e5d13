/*
 * Wires the views of OrderServiceFragment's layout to its package-visible fields after inflation,
 * and clears them again on teardown. bind looks up each of seven ids in the source, casts the view
 * to the field's type and assigns it. unbind sets the same seven fields to null.
 * OrderServiceFragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, and ButterKnife routes those calls to these two methods.
 */
package supplier.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded by OrderServiceFragment so its fields can be assigned directly, which only works
 * because those fields are not private.
 */
public class OrderServiceFragment$$ViewBinder<T extends supplier.fragment.OrderServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent from the
        // source, so a layout missing any of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // The id refresh is bound to a field with a different name, refreshSpell; the description
        // string names the field, not the id.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refreshSpell'");
        target.refreshSpell = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refreshSpell'");
        view = finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
        target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
        view = finder.findRequiredView(source, R.id.tl_order_manage, "field 'tl_order_manage'");
        target.tl_order_manage = (TabLayout) finder.castView(view, R.id.tl_order_manage, "field 'tl_order_manage'");
        view = finder.findRequiredView(source, R.id.tv_no_data_order, "field 'tv_no_data_order'");
        target.tv_no_data_order = (TextView) finder.castView(view, R.id.tv_no_data_order, "field 'tv_no_data_order'");
        view = finder.findRequiredView(source, R.id.spell_group_recycler, "field 'spell_group_recycler'");
        target.spell_group_recycler = (RecyclerView) finder.castView(view, R.id.spell_group_recycler, "field 'spell_group_recycler'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind field for field, so the fragment keeps no references to views after its
        // view is destroyed.
        target.iv_back = null;
        target.tv_title = null;
        target.refreshSpell = null;
        target.ll_tab = null;
        target.tl_order_manage = null;
        target.tv_no_data_order = null;
        target.spell_group_recycler = null;
    }
}
