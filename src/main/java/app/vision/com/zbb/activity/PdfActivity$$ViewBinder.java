/*
 * Binds PdfActivity's views to its fields. bind finds each id in the source, casts it to the
 * field's type and stores it, and attaches a debouncing click listener only to btn_left_back,
 * which forwards to onViewClicked. unbind sets the same fields back to null.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PdfActivity$$ViewBinder<T extends PdfActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is declared up front so the back button's found view can serve both the field cast
        // and the listener.
        View view;
        // findRequiredView throws if the layout lacks this id, so bind stops here and none of the
        // later fields is set.
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are field-only, so this binder forwards no taps from btnRight or the
        // title texts.
        target.tvTitleLeft = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.lieanTitle = finder.castView((View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        target.iv1 = finder.castView((View) finder.findRequiredView(source, R.id.iv1, "field 'iv1'"), R.id.iv1, "field 'iv1'");
        target.ll2 = finder.castView((View) finder.findRequiredView(source, R.id.ll2, "field 'll2'"), R.id.ll2, "field 'll2'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set; the listener stays on the back button view.
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.iv1 = null;
        target.ll2 = null;
    }
}
