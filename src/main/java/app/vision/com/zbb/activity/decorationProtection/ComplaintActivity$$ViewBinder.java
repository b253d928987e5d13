/*
 * Connects a ComplaintActivity instance to its layout. bind finds each view by id and stores it in
 * the matching field. It routes taps on the back icon, the type row and the confirm button to the
 * single onViewClicked handler, which tells them apart by view id. unbind clears the stored
 * fields, so it belongs after bind once the views are no longer needed.
 */
package app.vision.com.zbb.activity.decorationProtection;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ComplaintActivity$$ViewBinder<T extends ComplaintActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the quoted description if the id is absent from
        // the source, so a layout lacking any of these ids stops binding at that point.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener drops a tap that arrives before the previous one's handling
        // has been released, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_type, "field 'rl_type' and method 'onViewClicked'");
        target.rl_type = finder.castView(view, R.id.rl_type, "field 'rl_type'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_object, "field 'rl_object'");
        target.rl_object = finder.castView(view, R.id.rl_object, "field 'rl_object'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.et_describe, "field 'et_describe'");
        target.et_describe = finder.castView(view, R.id.et_describe, "field 'et_describe'");
        view = finder.findRequiredView(source, R.id.et_object, "field 'et_object'");
        target.et_object = finder.castView(view, R.id.et_object, "field 'et_object'");
        view = finder.findRequiredView(source, R.id.rv_images, "field 'rv_images'");
        target.rv_images = finder.castView(view, R.id.rv_images, "field 'rv_images'");
        // The confirm button is wired to the handler but not kept in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_btn_confirm, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.iv_back = null;
        target.rl_type = null;
        target.rl_object = null;
        target.tv_type = null;
        target.et_describe = null;
        target.et_object = null;
        target.rv_images = null;
    }
}
