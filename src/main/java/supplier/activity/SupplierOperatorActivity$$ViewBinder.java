package supplier.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the substation screen's views. The back button, phone, introduce and service views route
 * clicks to onViewClicked, while title, name and location are fields only. A missing id in the
 * layout makes findRequiredView fail during bind.
 */
public class SupplierOperatorActivity$$ViewBinder<T extends supplier.activity.SupplierOperatorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // Debouncing listener: a second click arriving before the first has been handled is
        // dropped. This applies across all such listeners, so quick taps on two different views
        // count as one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_substation_name, "field 'tv_substation_name'");
        target.tv_substation_name = finder.castView(view, R.id.tv_substation_name, "field 'tv_substation_name'");
        view = finder.findRequiredView(source, R.id.tv_substation_phone, "field 'tv_substation_phone' and method 'onViewClicked'");
        target.tv_substation_phone = finder.castView(view, R.id.tv_substation_phone, "field 'tv_substation_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_substation_location, "field 'tv_substation_location'");
        target.tv_substation_location = finder.castView(view, R.id.tv_substation_location, "field 'tv_substation_location'");
        view = finder.findRequiredView(source, R.id.tv_substation_introduce, "field 'tv_substation_introduce' and method 'onViewClicked'");
        target.tv_substation_introduce = finder.castView(view, R.id.tv_substation_introduce, "field 'tv_substation_introduce'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_substation_sercive, "field 'tv_substation_sercive' and method 'onViewClicked'");
        target.tv_substation_sercive = finder.castView(view, R.id.tv_substation_sercive, "field 'tv_substation_sercive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field, so none may be used after unbind.
        target.btnLeftBack = null;
        target.tvTitle = null;
        target.tv_substation_name = null;
        target.tv_substation_phone = null;
        target.tv_substation_location = null;
        target.tv_substation_introduce = null;
        target.tv_substation_sercive = null;
    }
}
