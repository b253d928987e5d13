/*
 * Connects the registration screen's layout to NewRegisterActivity. bind looks up each view by
 * resource id in source, casts it to the declared field type and assigns it to target. For
 * thirteen of the views it also installs a click listener that forwards to target.onViewClicked,
 * which tells the views apart by id. unbind clears the same twenty-four fields. The ids and
 * description strings must stay in step with the layout and the activity's field names, because a
 * missing view or a wrong type stops bind with an exception naming the field.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The bound T extends NewRegisterActivity lets the binder assign the activity's package-private
 * view fields directly, since both classes share a package; making those fields private would
 * break every assignment here.
 */
public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once the layout is in place. A single reused local view carries each lookup into its
     * cast and, where present, its listener. Lookups run in field order, so the first missing id
     * in that order is the one reported.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and castView throws when the
        // view is not the field's type; the quoted text is what those errors print to identify the
        // field.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.edAccount, "field 'edAccount'");
        target.edAccount = finder.castView(view, R.id.edAccount, "field 'edAccount'");
        view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
        target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
        view = finder.findRequiredView(source, R.id.edSurePassword, "field 'edSurePassword'");
        target.edSurePassword = finder.castView(view, R.id.edSurePassword, "field 'edSurePassword'");
        view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
        target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
        view = finder.findRequiredView(source, R.id.edRefereePhone, "field 'edRefereePhone'");
        target.edRefereePhone = finder.castView(view, R.id.edRefereePhone, "field 'edRefereePhone'");
        view = finder.findRequiredView(source, R.id.edCode, "field 'edCode'");
        target.edCode = finder.castView(view, R.id.edCode, "field 'edCode'");
        // The description names both the field and onViewClicked because this view serves both, so
        // a failure here also means its click handling is lost.
        view = finder.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tvGetCode, "field 'tvGetCode'");
        // DebouncingOnClickListener drops a repeated click that arrives before it re-enables
        // itself, so a quick double tap on tvGetCode or tvRegister sends one request instead of
        // two.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // p0 is the tapped view; onViewClicked switches on its id, so this same
                        // forwarding body works for every clickable view below.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imgRegister, "field 'imgRegister' and method 'onViewClicked'");
        target.imgRegister = finder.castView(view, R.id.imgRegister, "field 'imgRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
        target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // tvAgreement_enter opens the privacy terms page (type 4), while tvAgreement opens an
        // agreement whose type depends on Constant.loginType.
        view = finder.findRequiredView(source, R.id.tvAgreement_enter, "field 'tvAgreement_enter' and method 'onViewClicked'");
        target.tvAgreement_enter = finder.castView(view, R.id.tvAgreement_enter, "field 'tvAgreement_enter'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.imgCanceOne, "field 'imgCanceOne' and method 'onViewClicked'");
        target.imgCanceOne = finder.castView(view, R.id.imgCanceOne, "field 'imgCanceOne'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvChoiceCity, "field 'tvChoiceCity' and method 'onViewClicked'");
        target.tvChoiceCity = finder.castView(view, R.id.tvChoiceCity, "field 'tvChoiceCity'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // The layout id iv_finish_register differs from the field name ivFinishRegister; renaming
        // either side needs a matching change here and in onViewClicked's switch, which uses the
        // id.
        view = finder.findRequiredView(source, R.id.iv_finish_register, "field 'ivFinishRegister' and method 'onViewClicked'");
        target.ivFinishRegister = finder.castView(view, R.id.iv_finish_register, "field 'ivFinishRegister'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Eye icons beside the two password fields; onViewClicked uses their ids to flip each
        // field between hidden and visible text.
        view = finder.findRequiredView(source, R.id.iv_show_pwd, "field 'ivShowPwd' and method 'onViewClicked'");
        target.ivShowPwd = finder.castView(view, R.id.iv_show_pwd, "field 'ivShowPwd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo' and method 'onViewClicked'");
        target.ivShowPwdTwo = finder.castView(view, R.id.iv_show_pwd_two, "field 'ivShowPwdTwo'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // tvOperator, tvCompanyType and tvServiceType open the shared option picker in
        // onViewClicked, each with its own list.
        view = finder.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onViewClicked'");
        target.tvOperator = finder.castView(view, R.id.tvOperator, "field 'tvOperator'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onViewClicked'");
        target.tvCompanyType = finder.castView(view, R.id.tvCompanyType, "field 'tvCompanyType'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tvServiceType, "field 'tvServiceType' and method 'onViewClicked'");
        target.tvServiceType = finder.castView(view, R.id.tvServiceType, "field 'tvServiceType'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // Stored as a plain View with no cast, since the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.vCompanyType, "field 'vCompanyType'");
        target.vCompanyType = view;
        view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
        target.ll_code = finder.castView(view, R.id.ll_code, "field 'll_code'");
        view = finder.findRequiredView(source, R.id.etNickname, "field 'etNickname'");
        target.etNickname = finder.castView(view, R.id.etNickname, "field 'etNickname'");
        // Like vCompanyType, kept as a bare View; its visibility follows etNickname's in
        // initEditView.
        view = finder.findRequiredView(source, R.id.tvNicknameView, "field 'tvNicknameView'");
        target.tvNicknameView = view;
    }

    /**
     * Nulls all twenty-four fields in the same order as bind so the activity stops holding its
     * views; the click listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.edAccount = null;
        target.edPassword = null;
        target.edSurePassword = null;
        target.edPhone = null;
        target.edRefereePhone = null;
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
        target.tvServiceType = null;
        target.vCompanyType = null;
        target.ll_code = null;
        target.etNickname = null;
        target.tvNicknameView = null;
    }
}
