/*
 * Binds the views of the integral withdrawal code screen to fields of its activity, and wires the
 * clickable ones to its single click handler. bind looks up each view by resource id in the given
 * source, casts it to the field's type and stores it on the target. The back button, the clear
 * icon, the get-code text and the confirm text also get a debouncing listener that passes the
 * clicked view to onViewClicked, which tells them apart by id. unbind clears every field that bind
 * set.
 */
package app.vision.com.zbb.activity.mine;

import android.view.View;

import app.vision.com.zbb.R;

public class IntegralWithDrawalCodeAct$$ViewBinder<T extends app.vision.com.zbb.activity.mine.IntegralWithDrawalCodeAct> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each lookup carries a string naming the field and, where there is one, the handler.
     * ButterKnife puts that string in the error it raises when a required view is missing from the
     * layout, so bind fails at once instead of leaving a field null.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // DebouncingOnClickListener drops clicks that arrive before the current one has been
        // dispatched, so a double tap on back or confirm calls onViewClicked only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are looked up and cast in one expression, because no
        // listener needs the view in between.
        target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'"), R.id.tvPhone, "field 'tvPhone'");
        target.edCode = finder.castView(finder.findRequiredView(source, R.id.edCode, "field 'edCode'"), R.id.edCode, "field 'edCode'");
        view = finder.findRequiredView(source, R.id.imgCance, "field 'imgCance' and method 'onViewClicked'");
        target.imgCance = finder.castView(view, R.id.imgCance, "field 'imgCance'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvSureWithDraw, "field 'tvSureWithDraw' and method 'onViewClicked'");
        target.tvSureWithDraw = finder.castView(view, R.id.tvSureWithDraw, "field 'tvSureWithDraw'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets all eleven bound fields to null; the click listeners set in bind stay attached to the
     * views themselves.
     */
    @Override public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.tvPhone = null;
        target.edCode = null;
        target.imgCance = null;
        target.tvGetCode = null;
        target.tvSureWithDraw = null;
    }
}
