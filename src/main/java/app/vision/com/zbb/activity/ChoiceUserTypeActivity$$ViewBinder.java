/*
 * Connects the four user-type rows on the choice screen to their fields. bind looks up each
 * required view by id, stores it on the target and attaches a debounced click listener that passes
 * the clicked view to onViewClicked, which switches on its id. unbind sets the four fields back to
 * null.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChoiceUserTypeActivity$$ViewBinder<T extends ChoiceUserTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The view variable is reused for each of the four lookups. Each listener is set before
        // the variable is reassigned, so it ends up on the row just found.
        View view;
        view = finder.findRequiredView(source, R.id.rl_choice_for_main, "field 'rlChoiceForMain' and method 'onViewClicked'");
        target.rlChoiceForMain = finder.castView(view, R.id.rl_choice_for_main, "field 'rlChoiceForMain'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_choice_for_purchase, "field 'rlChoiceForPurchase' and method 'onViewClicked'");
        target.rlChoiceForPurchase = finder.castView(view, R.id.rl_choice_for_purchase, "field 'rlChoiceForPurchase'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row's field keeps the underscore name rl_choice_for_service. The string names it
        // the same way, so errors report it as written.
        view = finder.findRequiredView(source, R.id.rl_choice_for_service, "field 'rl_choice_for_service' and method 'onViewClicked'");
        target.rl_choice_for_service = finder.castView(view, R.id.rl_choice_for_service, "field 'rl_choice_for_service'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_choice_for_city, "field 'rlChoiceForCity' and method 'onViewClicked'");
        target.rlChoiceForCity = finder.castView(view, R.id.rl_choice_for_city, "field 'rlChoiceForCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the listeners stay on the views.
        target.rlChoiceForMain = null;
        target.rlChoiceForPurchase = null;
        target.rl_choice_for_service = null;
        target.rlChoiceForCity = null;
    }
}
