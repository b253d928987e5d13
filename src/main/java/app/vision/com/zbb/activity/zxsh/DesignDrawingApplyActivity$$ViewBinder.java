/*
 * Connects the activity's layout views to its fields and routes taps to its click handler. For
 * each id it finds the view through the Finder, casts it into the matching field on the target,
 * and for the back button, the drawing image and the submit button also attaches a debouncing
 * click listener that calls target.onViewClicked. bind must run before the activity touches these
 * fields. unbind clears the same nine fields afterwards.
 */
package app.vision.com.zbb.activity.zxsh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

public class DesignDrawingApplyActivity$$ViewBinder<T extends DesignDrawingApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a holder for each view that needs both a field and a listener, so one lookup
        // serves the cast and the listener.
        View view;
        // findRequiredView fails with an exception when the id is missing from the layout; the
        // description string names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The ButterKnife debouncing listener drops further clicks that arrive while a previous
        // click is still being dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only read or written get a field binding without a listener; castView
        // reports the field name if the view has the wrong type.
        target.tvTitleLeft = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.tvTitleRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
        target.lieanTitle = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
        target.et_name = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'et_name'"), R.id.et_name, "field 'et_name'");
        view = (View) finder.findRequiredView(source, R.id.iv_zgzs, "field 'iv_zgzs' and method 'onViewClicked'");
        target.iv_zgzs = (ImageView) finder.castView(view, R.id.iv_zgzs, "field 'iv_zgzs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_btn_submit, "field 'iv_btn_submit' and method 'onViewClicked'");
        target.iv_btn_submit = (ImageView) finder.castView(view, R.id.iv_btn_submit, "field 'iv_btn_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.et_name = null;
        target.iv_zgzs = null;
        target.iv_btn_submit = null;
    }
}
