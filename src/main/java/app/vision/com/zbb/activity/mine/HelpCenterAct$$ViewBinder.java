/*
 * Binds HelpCenterAct's view fields to the views found by ID in the source and sends clicks on
 * three of those views to the target's onViewClicked. bind looks up each required view, casts it
 * to the field's type, stores it on the target and, where a method is named in the description
 * string, attaches a debouncing click listener. unbind nulls the same nine fields that bind
 * filled. Because every lookup is required, binding fails if the inflated layout lacks any of
 * these IDs.
 */
package app.vision.com.zbb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterAct$$ViewBinder<T extends HelpCenterAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that gets both a field and a listener, so the listener goes on the
        // same object just stored in the field.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // DebouncingOnClickListener drops rapid repeat taps before forwarding, so one tap on back
        // calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        // The title bar is bound and forwarded to onViewClicked too, but the target's switch only
        // acts on btn_left_back, so these clicks do nothing.
        view = (View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle' and method 'onViewClicked'");
        target.lieanTitle = (LinearLayout) finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.refresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.tv_help_no_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_help_no_data, "field 'tv_help_no_data'"), R.id.tv_help_no_data, "field 'tv_help_no_data'");
        target.rv_help = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_help, "field 'rv_help'"), R.id.rv_help, "field 'rv_help'");
        // The contact-service view gets a listener but no field, which is why unbind has nothing
        // to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_contact_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Clears only the fields; listeners stay attached to the views, which still hold the target
     * through the listeners' closures.
     */
    @Override public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.refresh = null;
        target.tv_help_no_data = null;
        target.rv_help = null;
    }
}
