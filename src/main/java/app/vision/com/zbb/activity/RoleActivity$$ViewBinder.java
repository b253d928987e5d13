/*
 * Binds RoleActivity's layout views to its fields and sends clicks to it. bind looks up each
 * required view by id and casts it to the field's declared type. It attaches a debouncing click
 * listener to the back icon and to the two title tabs, and each listener forwards the clicked view
 * to onViewClicked, which switches on its id. unbind nulls all eleven fields that bind set, so the
 * activity must not use them after unbinding.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoleActivity$$ViewBinder<T extends RoleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView requires the id to be present under source; the description string
        // names the field in its failure message. castView then converts the view to the field's
        // type.
        target.rl_title = finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'"), R.id.rl_title, "field 'rl_title'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.rl_title_tab = finder.castView((View) finder.findRequiredView(source, R.id.rl_title_tab, "field 'rl_title_tab'"), R.id.rl_title_tab, "field 'rl_title_tab'");
        // The same view instance is stored in the field and given the listener, so the field and
        // the click target are one object.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The debouncing listener ignores rapid repeat taps before it reaches doClick, so a double
        // tap on back or on a tab runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view1 = (View) finder.findRequiredView(source, R.id.tv_title_designer, "field 'tv_title_designer' and method 'onViewClicked'");
        target.tv_title_designer = finder.castView(view1, R.id.tv_title_designer, "field 'tv_title_designer'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.tv_title_studio, "field 'tv_title_studio' and method 'onViewClicked'");
        target.tv_title_studio = finder.castView(view2, R.id.tv_title_studio, "field 'tv_title_studio'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These casts must match RoleActivity's declared types: SmartRefreshLayout for
        // refresh_role and RecyclerView for recycler_role.
        target.refresh_role = finder.castView((View) finder.findRequiredView(source, R.id.refresh_role, "field 'refresh_role'"), R.id.refresh_role, "field 'refresh_role'");
        target.recycler_role = finder.castView((View) finder.findRequiredView(source, R.id.recycler_role, "field 'recycler_role'"), R.id.recycler_role, "field 'recycler_role'");
        target.ll_nodata = finder.castView((View) finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"), R.id.ll_nodata, "field 'll_nodata'");
        target.iv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'"), R.id.iv_nodata, "field 'iv_nodata'");
        target.tv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    }

    @Override
    public void unbind(T target) {
        target.rl_title = null;
        target.tv_title = null;
        target.rl_title_tab = null;
        target.iv_back = null;
        target.tv_title_designer = null;
        target.tv_title_studio = null;
        target.refresh_role = null;
        target.recycler_role = null;
        target.ll_nodata = null;
        target.iv_nodata = null;
        target.tv_nodata = null;
    }
}
