/*
 * Connects the supplier-company screen's layout views to SupplierCompanyActivity's fields and
 * releases them again. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. Five of the views also get a click listener, and all five forward to the
 * one target.onViewClicked, which tells them apart by view id. unbind clears the same twenty
 * fields, so it pairs with an earlier bind on the same target.
 */
package supplier.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.widget.MyImageViewHead;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Works for SupplierCompanyActivity or any subclass, as the bound on T allows; it keeps no state
 * of its own, so one instance can serve many targets.
 */
public class SupplierCompanyActivity$$ViewBinder<T extends SupplierCompanyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up the views in a fixed order and stops at the first problem. findRequiredView rejects
     * a missing id and castView rejects a view of the wrong class, and each error names the field.
     * A layout change that drops or retypes one of these ids therefore fails binding instead of
     * leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holder for views that need both a field and a click listener; it is overwritten before
        // each such pair.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_finish_supplier_company, "field 'ivFinishSupplierCompany' and method 'onViewClicked'");
        target.ivFinishSupplierCompany = (ImageView) finder.castView(view, R.id.iv_finish_supplier_company, "field 'ivFinishSupplierCompany'");
        // The debouncing listener drops a repeat click that arrives before it resets, so a double
        // tap on the close icon calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views from here to the next listener only get a field; the activity fills the header
        // image, contact name and company name later.
        target.ivSupplierCompanyHear = (MyImageViewHead) finder.castView((View) finder.findRequiredView(source, R.id.iv_supplier_company_hear, "field 'ivSupplierCompanyHear'"), R.id.iv_supplier_company_hear, "field 'ivSupplierCompanyHear'");
        target.tvSupplierCompanyContacts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_contacts, "field 'tvSupplierCompanyContacts'"), R.id.tv_supplier_company_contacts, "field 'tvSupplierCompanyContacts'");
        target.ivSupplierCompanyName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_supplier_company_name, "field 'ivSupplierCompanyName'"), R.id.iv_supplier_company_name, "field 'ivSupplierCompanyName'");
        target.rl_customer_service = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_customer_service, "field 'rl_customer_service'"), R.id.rl_customer_service, "field 'rl_customer_service'");
        target.tvSupplierCompanyPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_phone, "field 'tvSupplierCompanyPhone'"), R.id.tv_supplier_company_phone, "field 'tvSupplierCompanyPhone'");
        // The main call icon forwards to onViewClicked, which reads the phone text beside it to
        // build the call dialog.
        view = (View) finder.findRequiredView(source, R.id.iv_supplier_company_call, "field 'ivSupplierCompanyCall' and method 'onViewClicked'");
        target.ivSupplierCompanyCall = (ImageView) finder.castView(view, R.id.iv_supplier_company_call, "field 'ivSupplierCompanyCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Order-contact row; onViewClicked reads its phone text when the call icon bound next is
        // tapped.
        target.rl_order_contact = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_order_contact, "field 'rl_order_contact'"), R.id.rl_order_contact, "field 'rl_order_contact'");
        target.tvSupplierCompanyPhone_order_contact = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_phone_order_contact, "field 'tvSupplierCompanyPhone_order_contact'"), R.id.tv_supplier_company_phone_order_contact, "field 'tvSupplierCompanyPhone_order_contact'");
        view = (View) finder.findRequiredView(source, R.id.iv_supplier_company_call_order_contact, "field 'ivSupplierCompanyCall_order_contact' and method 'onViewClicked'");
        target.ivSupplierCompanyCall_order_contact = (ImageView) finder.castView(view, R.id.iv_supplier_company_call_order_contact, "field 'ivSupplierCompanyCall_order_contact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The buyer and seller rows, their phone texts and their call icons are bound as fields
        // only; with no listener, tapping these icons never reaches onViewClicked.
        target.rl_buyer = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_buyer, "field 'rl_buyer'"), R.id.rl_buyer, "field 'rl_buyer'");
        target.tvSupplierCompanyPhone_buyer = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_phone_buyer, "field 'tvSupplierCompanyPhone_buyer'"), R.id.tv_supplier_company_phone_buyer, "field 'tvSupplierCompanyPhone_buyer'");
        target.ivSupplierCompanyCall_buyer = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_supplier_company_call_buyer, "field 'ivSupplierCompanyCall_buyer'"), R.id.iv_supplier_company_call_buyer, "field 'ivSupplierCompanyCall_buyer'");
        target.rl_seller = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_seller, "field 'rl_seller'"), R.id.rl_seller, "field 'rl_seller'");
        target.tvSupplierCompanyPhone_seller = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_phone_seller, "field 'tvSupplierCompanyPhone_seller'"), R.id.tv_supplier_company_phone_seller, "field 'tvSupplierCompanyPhone_seller'");
        target.ivSupplierCompanyCall_seller = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_supplier_company_call_seller, "field 'ivSupplierCompanyCall_seller'"), R.id.iv_supplier_company_call_seller, "field 'ivSupplierCompanyCall_seller'");
        target.tv_supplier_company_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supplier_company_address, "field 'tv_supplier_company_address'"), R.id.tv_supplier_company_address, "field 'tv_supplier_company_address'");
        // The qualification text is clickable too; onViewClicked uses it to request the company's
        // qualification picture.
        view = (View) finder.findRequiredView(source, R.id.tv_supplier_company_qualification, "field 'tv_supplier_company_qualification' and method 'onViewClicked'");
        target.tv_supplier_company_qualification = (TextView) finder.castView(view, R.id.tv_supplier_company_qualification, "field 'tv_supplier_company_qualification'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_phone_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_type, "field 'tv_phone_type'"), R.id.tv_phone_type, "field 'tv_phone_type'");
        // tv_jb opens the report dialog through onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.tv_jb, "field 'tv_jb' and method 'onViewClicked'");
        target.tv_jb = (TextView) finder.castView(view, R.id.tv_jb, "field 'tv_jb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    /**
     * Sets every field that bind assigned back to null, so the activity no longer holds its views;
     * the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivFinishSupplierCompany = null;
        target.ivSupplierCompanyHear = null;
        target.tvSupplierCompanyContacts = null;
        target.ivSupplierCompanyName = null;
        target.rl_customer_service = null;
        target.tvSupplierCompanyPhone = null;
        target.ivSupplierCompanyCall = null;
        target.rl_order_contact = null;
        target.tvSupplierCompanyPhone_order_contact = null;
        target.ivSupplierCompanyCall_order_contact = null;
        target.rl_buyer = null;
        target.tvSupplierCompanyPhone_buyer = null;
        target.ivSupplierCompanyCall_buyer = null;
        target.rl_seller = null;
        target.tvSupplierCompanyPhone_seller = null;
        target.ivSupplierCompanyCall_seller = null;
        target.tv_supplier_company_address = null;
        target.tv_supplier_company_qualification = null;
        target.tv_phone_type = null;
        target.tv_jb = null;
    }
}
