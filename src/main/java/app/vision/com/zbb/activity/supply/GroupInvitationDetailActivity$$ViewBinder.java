/*
 * Wires the activity's views from a ButterKnife finder. bind looks up each required view by id,
 * casts it into the matching field on the target, and attaches click listeners to the back button
 * and the right title text, both routing to the target's onViewClicked. unbind clears the same
 * five fields, so bind must run before those fields are read.
 */
package app.vision.com.zbb.activity.supply;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GroupInvitationDetailActivity$$ViewBinder<T extends GroupInvitationDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing-view error reports
        // which binding failed.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // A debouncing listener, so rapid repeat taps do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = (TextView) finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webView, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // their views.
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.webView = null;
    }
}
