/*
 * Connects the certificate list screen's views to its fields. bind looks up each required view by
 * id, casts it into the matching field on the target activity, and gives the back button a
 * debounced click listener that forwards to onViewClicked. unbind sets the same five fields back
 * to null.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CertificateListAct$$ViewBinder<T extends CertificateListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error that findRequiredView raises when the layout
        // lacks this id, so a missing view fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.homeSrl = finder.castView(finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
        target.rv_data = finder.castView(finder.findRequiredView(source, R.id.rv_data, "field 'rv_data'"), R.id.rv_data, "field 'rv_data'");
        target.ll_nodata = finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"), R.id.ll_nodata, "field 'll_nodata'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set in bind stays on the back button
        // view.
        target.iv_back = null;
        target.tv_title = null;
        target.homeSrl = null;
        target.rv_data = null;
        target.ll_nodata = null;
    }
}
