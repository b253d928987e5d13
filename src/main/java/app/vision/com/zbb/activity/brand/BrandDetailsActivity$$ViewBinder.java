/*
 * Attaches BrandDetailsActivity's view fields to their layout views and routes clicks on three of
 * them to onViewClicked. bind must run after the activity's layout is set, because
 * findRequiredView looks up each id in it. unbind nulls the same six fields so that the activity
 * no longer holds those views. The fields are assigned directly, so they cannot be private in the
 * activity.
 */
package app.vision.com.zbb.activity.brand;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BrandDetailsActivity$$ViewBinder<T extends BrandDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each clickable view so that its listener can be set after the field
        // is assigned.
        View view;
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field and method for that failure message.
        view = (View) finder.findRequiredView(source, R.id.iv_finish_brand_details, "field 'ivFinishBrandDetails' and method 'onViewClicked'");
        target.ivFinishBrandDetails = (ImageView) finder.castView(view, R.id.iv_finish_brand_details, "field 'ivFinishBrandDetails'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // rapid double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views only receive their fields and get no click handling.
        target.wvBrandDetails = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_brand_details, "field 'wvBrandDetails'"), R.id.wv_brand_details, "field 'wvBrandDetails'");
        target.tvBrandDetailsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_brand_details_title, "field 'tvBrandDetailsTitle'"), R.id.tv_brand_details_title, "field 'tvBrandDetailsTitle'");
        target.webviewProgressbar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.webview_progressbar, "field 'webviewProgressbar'"), R.id.webview_progressbar, "field 'webviewProgressbar'");
        view = (View) finder.findRequiredView(source, R.id.iv_brand_detail_share, "field 'ivBrandDetailShare' and method 'onViewClicked'");
        target.ivBrandDetailShare = (ImageView) finder.castView(view, R.id.iv_brand_detail_share, "field 'ivBrandDetailShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'onViewClicked'");
        target.ll_other = (LinearLayout) finder.castView(view, R.id.ll_other, "field 'll_other'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls exactly the fields that bind assigned; any field added to bind must also be cleared
     * here.
     */
    @Override public void unbind(T target) {
        target.ivFinishBrandDetails = null;
        target.wvBrandDetails = null;
        target.tvBrandDetailsTitle = null;
        target.webviewProgressbar = null;
        target.ivBrandDetailShare = null;
        target.ll_other = null;
    }
}
