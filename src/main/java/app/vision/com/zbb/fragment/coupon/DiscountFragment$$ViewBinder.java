/*
 * Wires a DiscountFragment to its inflated layout. bind looks up each view by resource ID in
 * source, casts it to the type of the matching field and stores it on target. It also attaches
 * click listeners to the four tab rows and the back button, and all of them forward to
 * target.onViewClicked. unbind clears the same seventeen fields so the fragment stops holding the
 * views. bind has to run before the fragment touches any of these fields. Every lookup is
 * required, so a layout missing one of the IDs fails inside bind instead of leaving a null field.
 */
package app.vision.com.zbb.fragment.coupon;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets this binder serve DiscountFragment or a subclass. target is final so the
 * anonymous listeners below can call back into it.
 */
public class DiscountFragment$$ViewBinder<T extends DiscountFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is used only in the error thrown when the view is missing or
        // cannot be cast to the field's type.
        target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        // Holds the raw View of each clickable row, so its listener can be attached after the
        // field has been assigned.
        View view;
        view = (View) finder
                .findRequiredView(source, R.id.ll_unselect, "field 'll_unselect' and method 'onViewClicked'");
        target.ll_unselect = finder.castView(view, R.id.ll_unselect, "field 'll_unselect'");
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has been handled, so a fast double tap triggers one reload and not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_unselect = finder.castView((View) finder.findRequiredView(source, R.id.tv_unselect, "field 'tv_unselect'"), R.id.tv_unselect, "field 'tv_unselect'");
        target.iv_unselect = finder.castView((View) finder.findRequiredView(source, R.id.iv_unselect, "field 'iv_unselect'"), R.id.iv_unselect, "field 'iv_unselect'");
        view = (View) finder.findRequiredView(source, R.id.ll_used, "field 'll_used' and method 'onViewClicked'");
        target.ll_used = finder.castView(view, R.id.ll_used, "field 'll_used'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_used = finder.castView((View) finder.findRequiredView(source, R.id.tv_used, "field 'tv_used'"), R.id.tv_used, "field 'tv_used'");
        target.iv_used = finder.castView((View) finder.findRequiredView(source, R.id.iv_used, "field 'iv_used'"), R.id.iv_used, "field 'iv_used'");
        view = (View) finder
                .findRequiredView(source, R.id.ll_select, "field 'll_select' and method 'onViewClicked'");
        target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_select = finder.castView((View) finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'"), R.id.tv_select, "field 'tv_select'");
        target.iv_select = finder.castView((View) finder.findRequiredView(source, R.id.iv_select, "field 'iv_select'"), R.id.iv_select, "field 'iv_select'");
        view = (View) finder
                .findRequiredView(source, R.id.ll_inactive, "field 'll_inactive' and method 'onViewClicked'");
        target.ll_inactive = finder.castView(view, R.id.ll_inactive, "field 'll_inactive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_inactive = finder.castView((View) finder.findRequiredView(source, R.id.tv_inactive, "field 'tv_inactive'"), R.id.tv_inactive, "field 'tv_inactive'");
        target.iv_inactive = finder.castView((View) finder.findRequiredView(source, R.id.iv_inactive, "field 'iv_inactive'"), R.id.iv_inactive, "field 'iv_inactive'");
        target.iv_introduce = finder.castView((View) finder.findRequiredView(source, R.id.iv_introduce, "field 'iv_introduce'"), R.id.iv_introduce, "field 'iv_introduce'");
        target.rv_coupons = finder.castView((View) finder.findRequiredView(source, R.id.rv_coupons, "field 'rv_coupons'"), R.id.rv_coupons, "field 'rv_coupons'");
        target.imgNoRecord = finder.castView((View) finder.findRequiredView(source, R.id.imgNoRecord, "field 'imgNoRecord'"), R.id.imgNoRecord, "field 'imgNoRecord'");
        target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
        // The back button gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder
                .findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears exactly the fields that bind assigns, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.refresh = null;
        target.ll_unselect = null;
        target.tv_unselect = null;
        target.iv_unselect = null;
        target.ll_used = null;
        target.tv_used = null;
        target.iv_used = null;
        target.ll_select = null;
        target.tv_select = null;
        target.iv_select = null;
        target.ll_inactive = null;
        target.tv_inactive = null;
        target.iv_inactive = null;
        target.iv_introduce = null;
        target.rv_coupons = null;
        target.imgNoRecord = null;
        target.radioGroup = null;
    }
}
