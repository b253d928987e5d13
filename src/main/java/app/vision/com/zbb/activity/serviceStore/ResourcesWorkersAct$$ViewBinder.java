/*
 * Binds the views of a ResourcesWorkersAct from its layout ids into the activity's fields, and
 * sends clicks on four of them to the activity's single onViewClicked handler. bind has to run
 * before the activity touches any of these fields, and unbind clears them again. Each lookup is a
 * required one, so an id missing from the inflated layout fails during bind instead of surfacing
 * later as a null field.
 */
package app.vision.com.zbb.activity.serviceStore;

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

/**
 * The generic bound lets one binder serve ResourcesWorkersAct and any subclass of it, while still
 * assigning the fields declared on ResourcesWorkersAct.
 */
public class ResourcesWorkersAct$$ViewBinder<T extends ResourcesWorkersAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only goes into the error raised when the id is missing, and it
        // names both the field and the click method tied to this view.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, and onViewClicked tells them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_more_case, "field 'tv_more_case' and method 'onViewClicked'");
        target.tv_more_case = (TextView) finder.castView(view, R.id.tv_more_case, "field 'tv_more_case'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_more_worker, "field 'tv_more_worker' and method 'onViewClicked'");
        target.tv_more_worker = (TextView) finder.castView(view, R.id.tv_more_worker, "field 'tv_more_worker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, most views only get a field and no listener; tv_more further down is the
        // one exception.
        view = (View) finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
        target.homeFragmentRecycler = (RecyclerView) finder.castView(view, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
        view = (View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'");
        target.homeSrl = (SmartRefreshLayout) finder.castView(view, R.id.home_srl, "field 'homeSrl'");
        view = (View) finder.findRequiredView(source, R.id.cv_home_baopin, "field 'cv_home_baopin'");
        target.cv_home_baopin = (LinearLayout) finder.castView(view, R.id.cv_home_baopin, "field 'cv_home_baopin'");
        view = (View) finder.findRequiredView(source, R.id.rv_hot, "field 'rv_hot'");
        target.rv_hot = (RecyclerView) finder.castView(view, R.id.rv_hot, "field 'rv_hot'");
        // The id tl_reflex is stored in the field tabReflex, so the layout id and the field name
        // differ here.
        view = (View) finder.findRequiredView(source, R.id.tl_reflex, "field 'tabReflex'");
        target.tabReflex = (TabLayout) finder.castView(view, R.id.tl_reflex, "field 'tabReflex'");
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
        target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recycler_case, "field 'recycler_case'");
        target.recycler_case = (RecyclerView) finder.castView(view, R.id.recycler_case, "field 'recycler_case'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls the same ten fields that bind assigned, but it does not remove the click
        // listeners attached to the views.
        target.iv_back = null;
        target.tv_more_case = null;
        target.tv_more_worker = null;
        target.homeFragmentRecycler = null;
        target.homeSrl = null;
        target.cv_home_baopin = null;
        target.rv_hot = null;
        target.tabReflex = null;
        target.tv_more = null;
        target.recycler_case = null;

    }
}
