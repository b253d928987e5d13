/*
 * Connects the fragment's five view fields to views in its inflated layout. bind looks up each id
 * with findRequiredView, which throws an exception naming the field if the id is absent. unbind
 * clears the same five fields.
 */
package supplier.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManageServiceFragment$$ViewBinder<T extends ManageServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.iv_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // refreshSpell is bound to R.id.refresh, not to an id that matches the field name, so
        // renaming that id in the layout must be repeated here.
        target.refreshSpell = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refreshSpell'"), R.id.refresh, "field 'refreshSpell'");
        target.tv_no_data_order = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data_order, "field 'tv_no_data_order'"), R.id.tv_no_data_order, "field 'tv_no_data_order'");
        target.spell_group_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.spell_group_recycler, "field 'spell_group_recycler'"), R.id.spell_group_recycler, "field 'spell_group_recycler'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the old view tree be garbage-collected once the fragment's view
        // is destroyed.
        target.iv_back = null;
        target.tv_title = null;
        target.refreshSpell = null;
        target.tv_no_data_order = null;
        target.spell_group_recycler = null;
    }
}
