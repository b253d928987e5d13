/*
 * Connects WorkersListAct to its layout through ButterKnife. bind looks up each required view by
 * id, casts it into the activity's field of the same name, and attaches click listeners to the
 * back button, the area and type filter rows and the two sort labels. Every listener forwards to
 * the one onViewClicked(View) method, which tells the clicks apart by view id. unbind clears the
 * same fields, so ButterKnife.bind must run before the fields are read.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WorkersListAct$$ViewBinder<T extends WorkersListAct> implements ButterKnife.ViewBinder<T> {
    /**
     * finder supplies the lookups, and source is the object searched, here the activity. Each
     * description string goes into the exception message if a view is missing or has the wrong
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails on an absent id instead of returning null, so a layout without
        // iv_back makes binding throw rather than leave the field empty.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener drops a click that arrives while another debounced click is
        // still pending, so a double tap on back or on a filter row produces one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one expression. castView throws if the
        // view cannot be assigned to the field's type, for example if tv_title were not a
        // TextView.
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");

        target.iv_bg = finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'"), R.id.iv_bg, "field 'iv_bg'");

        target.homeFragmentRecycler = finder.castView((View) finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
        target.homeSrl = finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
        target.cv_home_baopin = finder.castView((View) finder.findRequiredView(source, R.id.cv_home_baopin, "field 'cv_home_baopin'"), R.id.cv_home_baopin, "field 'cv_home_baopin'");

        view = (View) finder.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
        target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_area_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_area_name, "field 'tv_area_name'"), R.id.tv_area_name, "field 'tv_area_name'");
        target.iv_area_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_area_icon, "field 'iv_area_icon'"), R.id.iv_area_icon, "field 'iv_area_icon'");

        view = (View) finder.findRequiredView(source, R.id.ll_type, "field 'll_type' and method 'onViewClicked'");
        target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_type_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'"), R.id.tv_type_name, "field 'tv_type_name'");
        target.iv_type_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_type_icon, "field 'iv_type_icon'"), R.id.iv_type_icon, "field 'iv_type_icon'");

        // tv_sort is bound even though onCreate hides it for one worker type, because a hidden
        // view is still found by id.
        view = (View) finder.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
        target.tv_sort = finder.castView(view, R.id.tv_sort, "field 'tv_sort'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onViewClicked'");
        target.tv_hot = finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field that bind set, so the activity stops referencing its views. The click
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {

        target.iv_back = null;
        target.tv_title = null;
        target.iv_bg = null;
        target.homeFragmentRecycler = null;
        target.homeSrl = null;
        target.cv_home_baopin = null;

        target.ll_area = null;
        target.tv_area_name = null;
        target.iv_area_icon = null;

        target.ll_type = null;
        target.tv_type_name = null;
        target.iv_type_icon = null;

        target.tv_sort = null;
        target.tv_hot = null;
    }
}
