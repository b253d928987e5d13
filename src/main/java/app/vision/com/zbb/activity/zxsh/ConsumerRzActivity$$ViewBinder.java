/*
 * Binds the consumer certification screen's layout views into the activity's fields and wires its
 * click handling. bind looks up eleven view ids through the finder, casts each one into the
 * matching field on the target, and attaches click listeners to the back button and the submit
 * image. Both listeners route to the activity's onViewClicked. unbind clears the same eleven
 * fields. bind must run before the activity reads any of these fields.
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

/**
 * T may be ConsumerRzActivity or a subclass, so the same binder fills the inherited fields of
 * either.
 */
public class ConsumerRzActivity$$ViewBinder<T extends ConsumerRzActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, and the quoted
        // text names the field and method in that error; the cast call uses its text the same way
        // when the view has the wrong type.
        view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
        target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been handled, so one double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged because onViewClicked tells the back
                // button and the submit image apart by their view ids.
                target.onViewClicked(p0);
            }
        });
        // These title views and the form's text fields get no listeners; they are only stored on
        // the target.
        view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
        target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
        target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
        target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
        view = finder.findRequiredView(source, R.id.iv_submit, "field 'iv_submit' and method 'onViewClicked'");
        target.iv_submit = finder.castView(view, R.id.iv_submit, "field 'iv_submit'");
        // Submit shares the same handler as the back button, so every clickable view here ends up
        // in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling each field lets the activity drop its view references; the activity calls this
        // from onDestroy through ButterKnife.unbind.
        target.btnLeftBack = null;
        target.tvTitleLeft = null;
        target.tvTitle = null;
        target.btnRight = null;
        target.tvTitleRight = null;
        target.lieanTitle = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_idcard = null;
        target.et_address = null;
        target.iv_submit = null;
    }
}
