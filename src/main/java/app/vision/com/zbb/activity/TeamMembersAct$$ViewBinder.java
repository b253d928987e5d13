/*
 * Connects the view fields of TeamMembersAct to the views in its layout, and clears them again.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * target. The back arrow also gets a debouncing click listener that forwards to onViewClicked.
 * unbind sets the same five fields back to null, so it is meant to run after bind.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeamMembersAct$$ViewBinder<T extends TeamMembersAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description when source lacks the id, so every id bound
        // here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The debouncing listener ignores repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.homeSrl = finder.castView(finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
        target.rv_data = finder.castView(finder.findRequiredView(source, R.id.rv_data, "field 'rv_data'"), R.id.rv_data, "field 'rv_data'");
        target.ll_nodata = finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"), R.id.ll_nodata, "field 'll_nodata'");
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.tv_title = null;
        target.homeSrl = null;
        target.rv_data = null;
        target.ll_nodata = null;
    }
}
