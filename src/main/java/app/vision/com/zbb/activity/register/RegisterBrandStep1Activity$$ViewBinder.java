/*
 * Connects RegisterBrandStep1Activity's view fields to the views in the inflated source, and
 * attaches click handling, through ButterKnife's Finder. `bind` looks up each id as a required
 * view, casts it to the field's type, and stores it on the target. Clickable views also get a
 * DebouncingOnClickListener that calls back into the activity. `unbind` clears the same fields
 * afterwards, so the order is `bind` first and `unbind` last.
 */
package app.vision.com.zbb.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T may be RegisterBrandStep1Activity or a subclass, so the fields assigned here must stay
 * reachable (non-private) on that class.
 */
public class RegisterBrandStep1Activity$$ViewBinder<T extends RegisterBrandStep1Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the source, and castView throws if the
        // view's class differs from the field type. The quoted description only labels those
        // errors; it has no effect on lookup.
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.edAccount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'"), R.id.edAccount, "field 'edAccount'");
        target.edPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'"), R.id.edPassword, "field 'edPassword'");
        target.edSurePassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edSurePassword, "field 'edSurePassword'"), R.id.edSurePassword, "field 'edSurePassword'");
        target.edPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
        target.edCode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edCode, "field 'edCode'"), R.id.edCode, "field 'edCode'");
        // The description names both the field and 'onViewClicked' because this view is used
        // twice: stored on the target and wired for clicks. A missing view therefore fails for
        // both needs at once.
        View view2 = (View) finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = (TextView) finder.castView(view2, R.id.tvGetCode, "field 'tvGetCode'");
        // DebouncingOnClickListener drops a second click that arrives while an earlier one is
        // still being handled, so a fast double tap does not run the handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here routes to the same target.onViewClicked. The activity
                // tells them apart by switching on v.getId(), so each id wired here needs a
                // matching case there.
                target.onViewClicked(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
        target.imgRegister = (ImageView) finder.castView(view3, R.id.imgRegister, "field 'imgRegister'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = (TextView) finder.castView(view4, R.id.tvAgreement, "field 'tvAgreement'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
        target.tvAgreement_enter = (TextView) finder.castView(view5, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = (TextView) finder.castView(view6, R.id.tvRegister, "field 'tvRegister'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne' and method 'onViewClicked'");
        target.imgCanceOne = (ImageView) finder.castView(view7, R.id.imgCanceOne, "field 'imgCanceOne'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.tvChoiceCity, "field 'tvChoiceCity' and method 'onViewClicked'");
        target.tvChoiceCity = (TextView) finder.castView(view8, R.id.tvChoiceCity, "field 'tvChoiceCity'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id iv_finish_register differs from the field name ivFinishRegister. The
        // activity's switch must test R.id.iv_finish_register, not a name built from the field.
        View view9 = (View) finder.findRequiredView(source, R.id.iv_finish_register, "field 'ivFinishRegister' and method 'onViewClicked'");
        target.ivFinishRegister = (ImageView) finder.castView(view9, R.id.iv_finish_register, "field 'ivFinishRegister'");
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = (View) finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
        target.ivShowPwd = (ImageView) finder.castView(view10, R.id.iv_show_pwd, "field 'ivShowPwd'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = (View) finder.findRequiredView(source, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo' and method 'onViewClicked'");
        target.ivShowPwdTwo = (ImageView) finder.castView(view11, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view12 = (View) finder.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onViewClicked'");
        target.tvOperator = (TextView) finder.castView(view12, R.id.tvOperator, "field 'tvOperator'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view13 = (View) finder.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onViewClicked'");
        target.tvCompanyType = (TextView) finder.castView(view13, R.id.tvCompanyType, "field 'tvCompanyType'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last three views are stored without click listeners, so taps on them never reach
        // onViewClicked.
        target.ll_code = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_code, "field 'll_code'"), R.id.ll_code, "field 'll_code'");
        target.edCompanyName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_company_name, "field 'edCompanyName'"), R.id.ed_company_name, "field 'edCompanyName'");
        target.edServiceTelephone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_service_telephone, "field 'edServiceTelephone'"), R.id.ed_service_telephone, "field 'edServiceTelephone'");
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.edAccount = null;
        target.edPassword = null;
        target.edSurePassword = null;
        target.edPhone = null;
        target.edCode = null;
        target.tvGetCode = null;
        target.imgRegister = null;
        target.tvAgreement = null;
        target.tvAgreement_enter = null;
        target.tvRegister = null;
        target.imgCanceOne = null;
        target.tvChoiceCity = null;
        target.ivFinishRegister = null;
        target.ivShowPwd = null;
        target.ivShowPwdTwo = null;
        target.tvOperator = null;
        target.tvCompanyType = null;
        target.ll_code = null;
        target.edCompanyName = null;
        target.edServiceTelephone = null;
    }
}
