/*
 * Connects the phone-change screen's layout to SupplierChangePhoneNewActivity. bind looks up seven
 * views by id, casts each one to its field's type and stores it on the target. It also wires the
 * back, code and confirm views to the activity's shared onViewClicked handler. unbind sets the
 * same seven fields back to null, so the activity no longer holds its views.
 */
package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SupplierChangePhoneNewActivity$$ViewBinder<T extends supplier.activity.SupplierChangePhoneNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names this description if the layout lacks the
        // id, so every id bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The debouncing listener lets one tap through and drops further taps until it re-enables
        // itself, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
        target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
        view = finder.findRequiredView(source, R.id.edCode2, "field 'edCode2'");
        target.edCode2 = finder.castView(view, R.id.edCode2, "field 'edCode2'");
        view = finder.findRequiredView(source, R.id.imgCanceOne2, "field 'imgCanceOne2'");
        target.imgCanceOne2 = finder.castView(view, R.id.imgCanceOne2, "field 'imgCanceOne2'");
        // The code and confirm views share one handler, and onViewClicked tells them apart by view
        // id.
        view = finder.findRequiredView(source, R.id.tv_code2, "field 'tv_code2' and method 'onViewClicked'");
        target.tv_code2 = finder.castView(view, R.id.tv_code2, "field 'tv_code2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_config, "field 'tv_config' and method 'onViewClicked'");
        target.tv_config = finder.castView(view, R.id.tv_config, "field 'tv_config'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitle = null;
        target.edPhone = null;
        target.edCode2 = null;
        target.imgCanceOne2 = null;
        target.tv_code2 = null;
        target.tv_config = null;
    }
}
