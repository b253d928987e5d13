/*
 * Binds HelpCenterDetailAct's view fields to the views found by ID in the source. It also sends
 * clicks on the back button and title bar to the target's onViewClicked. bind looks up each
 * required view, casts it to the field's type and stores it, adding a debouncing listener where a
 * method is named. unbind nulls the same eight fields. Any ID missing from the layout makes
 * binding fail.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HelpCenterDetailAct$$ViewBinder<T extends HelpCenterDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holds each view that needs both a field and a listener, so the listener is set on the
        // object just stored.
        View view;
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // Forwards a click only after filtering out rapid repeat taps, so back finishes the screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        // The title bar is forwarded as well, but the target's switch has no case for liean_title,
        // so its clicks have no effect.
        view = (View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle' and method 'onViewClicked'");
        target.lieanTitle = (LinearLayout) finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Name and content fields are plain lookups with no listener; the target fills them from
        // intent extras.
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
    }

    /**
     * Nulls only the fields; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.tv_name = null;
        target.tv_content = null;
    }
}
