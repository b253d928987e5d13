/*
 * Binds RegisterActivity's views when ButterKnife.bind runs. Each required view is looked up by id
 * in source, cast to its widget type and written straight into the activity's package-visible
 * field. Six views get a debounced listener that forwards to onViewClicked; five of them are also
 * stored in fields. unbind only clears the stored fields and leaves the listeners on the views.
 * RegisterActivity calls ButterKnife.bind in onCreate before initView, which is the order these
 * fields require.
 */
package app.vision.com.zbb.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T, so one binder serves RegisterActivity and its subclasses. Fields are assigned
 * directly, so they must stay non-private in the activity.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is absent from the
        // inflated layout, so every id here must exist in the activity's content view.
        view = (View) finder.findRequiredView(source, R.id.iv_click, "field 'iv_click' and method 'onViewClicked'");
        target.iv_click = (ImageView) finder.castView(view, R.id.iv_click, "field 'iv_click'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same handler; RegisterActivity.onViewClicked tells
                // them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = (TextView) finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
        target.tvAgreement_enter = (TextView) finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view with id tv_text is stored as tv_btn, and onViewClicked switches on R.id.tv_text
        // for it, so renaming either side must keep the id.
        view = (View) finder.findRequiredView(source, R.id.tv_text, "field 'tv_btn' and method 'onViewClicked'");
        target.tv_btn = (TextView) finder.castView(view, R.id.tv_text, "field 'tv_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = (TextView) finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four inputs get only a field and no listener; their text watchers are added in
        // RegisterActivity.initView.
        target.et_code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
        target.et_mobile = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'et_mobile'"), R.id.et_mobile, "field 'et_mobile'");
        target.et_pwd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'"), R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd_again = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd_again, "field 'et_pwd_again'"), R.id.et_pwd_again, "field 'et_pwd_again'");
        // tv_to_login gets no field, only a click listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_to_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the nine fields set in bind so the target no longer holds its views through them; the
     * click listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.iv_click = null;
        target.tvAgreement = null;
        target.tvAgreement_enter = null;
        target.tv_btn = null;
        target.tvGetCode = null;
        target.et_code = null;
        target.et_mobile = null;
        target.et_pwd = null;
        target.et_pwd_again = null;
    }
}
