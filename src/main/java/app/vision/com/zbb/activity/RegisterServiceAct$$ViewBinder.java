/*
 * Binds the views of RegisterServiceAct's layout to the activity's fields by resource id. It also
 * routes clicks on the close icon and on both registration rows to the activity's onViewClicked.
 * bind looks up each view as required and casts it to the field's type, and unbind clears the same
 * seven fields. ButterKnife.bind(this) in RegisterServiceAct.onCreate runs bind, so the fields are
 * usable only after that call.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterServiceAct$$ViewBinder<T extends RegisterServiceAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string appears in the error that findRequiredView raises when the layout
        // has no view with this id, so a renamed id fails at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish' and method 'onViewClicked'");
        target.iv_finish = finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // double tap on a row cannot run onViewClicked twice and open two register screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one expression, without keeping
        // the view in a local.
        target.tv_customer_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_title, "field 'tv_customer_title'"), R.id.tv_customer_title, "field 'tv_customer_title'");
        view = finder.findRequiredView(source, R.id.ll_register_person, "field 'll_register_person' and method 'onViewClicked'");
        target.ll_register_person = finder.castView(view, R.id.ll_register_person, "field 'll_register_person'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_register_company, "field 'll_register_company' and method 'onViewClicked'");
        target.ll_register_company = finder.castView(view, R.id.ll_register_company, "field 'll_register_company'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_register_company = finder.castView((View) finder.findRequiredView(source, R.id.iv_register_company, "field 'iv_register_company'"), R.id.iv_register_company, "field 'iv_register_company'");
        target.tv_company_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_company_hint, "field 'tv_company_hint'"), R.id.tv_company_hint, "field 'tv_company_hint'");
        target.tv_person_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_person_hint, "field 'tv_person_hint'"), R.id.tv_person_hint, "field 'tv_person_hint'");
    }

    /**
     * Unbind nulls every field that bind assigned, so the activity no longer holds views; any use
     * of these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        target.iv_finish = null;
        target.tv_customer_title = null;
        target.ll_register_person = null;
        target.ll_register_company = null;
        target.iv_register_company = null;
        target.tv_company_hint = null;
        target.tv_person_hint = null;
    }
}
